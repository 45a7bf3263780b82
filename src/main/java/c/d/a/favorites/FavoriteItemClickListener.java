/*
 * Opens a saved story when its favorites row is tapped. Stories whose contentType equals
 * AppConstants.sectionTypes[3] go to their website URL through CommonMethods.openUrl. Every other
 * story is copied field by field into a BlockItem and passed as a one-item list to
 * StoryDetailActivity. The adapter's listener must be the FavoriteFragment, which supplies the
 * activity and starts the intent.
 */
package c.d.a.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.AppConstants;
import app.util.CommonMethods;

import app.story.model.Story;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;

public class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;
    public final Story story;

    public FavoriteItemClickListener(FavoritesAdapter adapter,
                                     int position, Story story) {
        this.adapter = adapter;
        this.position = position;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = (FavoriteFragment) adapter.listener;
        // Stories of this content type open their website URL instead of the story detail screen
        if (story.contentType.equals(AppConstants.sectionTypes[3])) {
            String websiteUrl = story.webSiteUrl;
            // An empty or null website URL makes the tap do nothing.
            if (!TextUtils.isEmpty(websiteUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", websiteUrl);
                bundle.putInt("TYPE", 4);
                // Nothing opens while the fragment has no activity.
                if (fragment.getActivity() != null) {
                    CommonMethods.openUrl(fragment.getActivity(), bundle);
                }
            }
        } else {
            // Only these fields reach the detail screen; any BlockItem field not copied here
            // arrives unset.
            BlockItem item = new BlockItem();
            item.setItemId(story.storyId);
            item.setContentType(story.contentType);
            item.setPublishedDate(story.publishedDate);
            item.setHeadLine(story.headLine);
            item.setShortDescription(story.shortDescription);
            item.setThumbImage(story.thumbImage);
            item.setWallpaperLarge(story.wallpaperLarge);
            item.setDetailFeedURL(story.detailFeedURL);
            item.setWebsiteURL(story.webSiteUrl);
            item.setVideoScript(story.videoScript);
            Intent intent = new Intent(fragment.getActivity(), StoryDetailActivity.class);
            ArrayList<BlockItem> storyList = new ArrayList<>();
            storyList.add(item);
            // A single-item list with itemPosition 0 and parentPosition 0 makes the detail screen
            // start on this story, the only one it holds.
            intent.putExtra("storyList", storyList);
            intent.putExtra("section_name_extra", "favourite");
            intent.putExtra("TYPE", 9000);
            intent.putExtra("itemPosition", 0);
            intent.putExtra("parentPosition", 0);
            fragment.startActivity(intent);
        }
    }
}
