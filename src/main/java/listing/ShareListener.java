/*
 * Implemented by the list's owner and called when a row's share icon is tapped.
 */
package listing;

import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

/**
 * Shares one story of the RFU list.
 */
public interface ShareListener {

    void shareArticle(RelatedNewsPOJO news);
}
