/*
 * Adds or removes one story detail item in the local favourites database and returns the new
 * favourite state. StoryDetailFragment runs it through Observable.fromCallable on the io scheduler
 * and hands the returned Boolean to FavouriteConsumer on the main thread, which writes it back
 * into fragment.isFavourite. Because it reads fragment.isFavourite and fragment.feedUrl only when
 * call() runs, those fields at that moment decide whether the row is inserted or deleted.
 */
package app.story.detail;

import app.story.dao.StoryDaoImpl;
import app.story.model.Story;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;

import com.google.android.material.snackbar.Snackbar;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.Calendar;
import java.util.concurrent.Callable;

public final class FavouriteCallable implements Callable {
    public final StoryDetailFragment fragment;
    public final BlockItem item;

    public FavouriteCallable(StoryDetailFragment fragment, BlockItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object call() {
        StoryDetailFragment fragment = this.fragment;
        BlockItem item = this.item;
        final String feedUrl = fragment.feedUrl;
        // The state read before the toggle: false leads to an insert, true to a delete.
        boolean isFavourite = fragment.isFavourite;
        Story story = new Story();
        story.storyId = item.getItemId();
        story.contentType = item.getContentType();
        story.publishedDate = item.getPublishedDate();
        story.headLine = item.getHeadLine();
        // For content of the first section type that has non-blank story text, the full text is
        // saved as the description; any other item keeps its short description.
        story.shortDescription = AppConstants.sectionTypes[0].equalsIgnoreCase(item.getContentType()) && CommonMethods.isNotBlank(item.getStoryText()) ? item.getStoryText() : item.getShortDescription();
        story.thumbImage = item.getThumbImage();
        story.wallpaperLarge = item.getWallpaperLarge();
        story.detailFeedURL = feedUrl;
        story.webSiteUrl = item.getWebsiteURL();
        story.videoScript = item.getVideoScript();
        story.addedOn = Calendar.getInstance().getTime();
        boolean result = false;
        // Not yet a favourite: insert the story, confirm with a snackbar and return true.
        if (!isFavourite) {
            ((StoryDaoImpl) AppDb.getInstance(fragment.getActivity()).storyDao()).insertStory(story);
            String message = fragment.getString(R.string.snackbar_message_generic);
            // The news-specific message replaces the generic one only for the first section type.
            if (AppConstants.sectionTypes[0].equalsIgnoreCase(item.getContentType())) {
                message = fragment.getString(R.string.snackbar_message_news_content);
            }
            final Snackbar snackbar = Snackbar.make(fragment.binding.recyclerView, message, Snackbar.LENGTH_SHORT);
            // Tapping the snackbar action runs UndoClickListener with this fragment and snackbar.
            UndoClickListener callback = new UndoClickListener(fragment, snackbar);
            snackbar.setAction(R.string.favourite_snackbar_dismiss_text, callback);
            snackbar.show();
            AnalyticsLogger.logItemEvent(fragment.getActivity(), "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "\u092b\u0947\u0935\u0930\u0947\u091f \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e");
            result = true;
        } else {
            ((StoryDaoImpl) AppDb.getInstance(fragment.getActivity()).storyDao()).deleteStory(story);
            AnalyticsLogger.logItemEvent(fragment.getActivity(), "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "\u092b\u0947\u0935\u0930\u0947\u091f \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e");
        }
        // Stays false on the delete branch, so the consumer marks the item as no longer favourite.
        return result;
    }
}
