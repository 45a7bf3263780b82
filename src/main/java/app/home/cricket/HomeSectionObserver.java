/*
 * Turns a home feed response into the flat list of rows the home block adapter shows, then swaps
 * in that list along with the breaking items and the section's display mode and web URL. Named
 * sections after the first each add an ad row and a header row before their items. Podcast
 * sections collapse into the header alone. An error response code only shows a toast and leaves
 * the adapter's earlier data in place.
 */
package app.home.cricket;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.home.blocks.HomeBlockAdapter;
import app.util.AppConstants;
import app.util.ImageLoader;

import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.home.Content;
import com.jalbenia.hindinews.pojo.home.HomePojo;
import com.jalbenia.hindinews.pojo.home.PodcastPojo;
import com.jalbenia.hindinews.pojo.home.SectionItem;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionObserver implements Observer {
    public final HomeFragment fragment;
    public final Section section;

    public HomeSectionObserver(HomeFragment fragment, Section section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onChanged(Object o) {
        HomePojo homePojo = (HomePojo) o;
        // The refresh spinner and progress bar are cleared first, so they stop on both error and
        // success.
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        if (homePojo.getResponceCode() != 0) {
            ImageLoader.showToast(fragment.getActivity(), homePojo.getErrorMessage());
        } else {
            Content content = homePojo.getContent();
            // The whole response is also stored on the application singleton, replacing any
            // earlier one.
            AppController.getInstance().homeData = homePojo;
            ArrayList<BlockItem> list = new ArrayList<>();
            List<SectionItem> sectionItems = content.getSectionItems();
            int size = sectionItems.size();
            for (int i = 0; i < size; i++) {
                SectionItem sectionItem = sectionItems.get(i);
                String blockName = sectionItem.getBlockName();
                String sectionID = sectionItem.getSectionID();
                String feedURL = sectionItem.getFeedURL();
                sectionItem.getIsBlockPhotosVideos();
                String webtype = sectionItem.getWebtype();
                boolean podcastBlock;
                // Index 0 and unnamed sections get no ad or header, so their items follow straight
                // on. Example: sections A, B (three items) and C give A's items, a marker, an ad,
                // B's header, B's three items, an ad, C's header, then C's items unless C is a
                // podcast.
                if (i > 0 && !TextUtils.isEmpty(blockName)) {
                    podcastBlock = true;
                    // The marker row of sectionTypes[7] is added once, just before section 1's ad,
                    // and only if that section is named.
                    if (i == 1) {
                        BlockItem firstItem = new BlockItem();
                        firstItem.setParentIndex(i);
                        firstItem.setContentType(AppConstants.sectionTypes[7]);
                        list.add(firstItem);
                    }
                    BlockItem headerItem = new BlockItem();
                    headerItem.setBlockName(blockName);
                    headerItem.setSectionID(sectionID);
                    headerItem.setSectionName(blockName);
                    headerItem.setSectionURL(feedURL);
                    if (!TextUtils.isEmpty(sectionItem.getSection_type())) {
                        headerItem.setBlock_type(sectionItem.getSection_type());
                    }
                    if (!TextUtils.isEmpty(sectionItem.getUrl())) {
                        headerItem.setSectionWebUrl(sectionItem.getUrl());
                    }
                    // podcast blocks are shown as one item holding the whole podcast list
                    if (!TextUtils.isEmpty(webtype) && webtype.equalsIgnoreCase(AppConstants.contentTypes[2])
                            || !TextUtils.isEmpty(blockName)
                            && blockName.toLowerCase().contains("\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f")) {
                        ArrayList<PodcastPojo> podcasts = new ArrayList<>();
                        // Each block item becomes a PodcastPojo with its medium image, headline
                        // and website URL; the block items themselves are not added as rows.
                        for (int j = 0; j < sectionItem.getBlockItems().size(); j++) {
                            PodcastPojo podcast = new PodcastPojo();
                            podcast.setImgurl(sectionItem.getBlockItems().get(j).getMediumRes());
                            podcast.setTitle(sectionItem.getBlockItems().get(j).getHeadLine());
                            podcast.setUrl(sectionItem.getBlockItems().get(j).getWebsiteURL());
                            podcasts.add(podcast);
                        }
                        headerItem.setPodCastslist(podcasts);
                    } else {
                        podcastBlock = false;
                    }
                    // The ad row always comes before its section's header, so the adapter sees ad,
                    // header, then items.
                    BlockItem adItem = new BlockItem();
                    adItem.setItemId("testw6vs28auh3");
                    adItem.setContentType(AppConstants.sectionTypes[4]);
                    list.add(adItem);
                    list.add(headerItem);
                } else {
                    podcastBlock = false;
                }
                if (!podcastBlock) {
                    List<BlockItem> blockItems = sectionItem.getBlockItems();
                    int itemCount = blockItems.size();
                    // These are the feed's own objects, changed in place with section index, block
                    // name, position and webtype before being added as rows.
                    for (int j = 0; j < itemCount; j++) {
                        BlockItem blockItem = blockItems.get(j);
                        blockItem.setParentIndex(i);
                        blockItem.setSectionName(blockName);
                        blockItem.setItemIndex(j);
                        blockItem.setWebtype(webtype);
                        list.add(blockItem);
                    }
                }
            }
            ArrayList<BlockItem> breakingItems = homePojo.getContent().getBreakingItems();
            if (breakingItems != null && breakingItems.size() > 0) {
                // Only the first breaking item gets the default content type sectionTypes[0], and
                // only when it has none.
                if (TextUtils.isEmpty(breakingItems.get(0).getContentType())) {
                    breakingItems.get(0).setContentType(AppConstants.sectionTypes[0]);
                }
                fragment.blockAdapter.breakingItems = breakingItems;
            } else {
                // Null, not an empty list, means no breaking news, and it clears any breaking
                // items set by an earlier response.
                fragment.blockAdapter.breakingItems = null;
            }
            HomeBlockAdapter blockAdapter = fragment.blockAdapter;
            blockAdapter.blockItems = list;
            blockAdapter.layoutMode = section.getDisplayHtml();
            fragment.blockAdapter.webUrl = section.getDisplayHtmlurl() != null ? section.getDisplayHtmlurl() : "";
            fragment.blockAdapter.notifyDataSetChanged();
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
