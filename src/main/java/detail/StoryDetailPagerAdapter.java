/*
 * Supplies the pages of a ViewPager2 that swipes through a list of stories, building one
 * StoryDetailFragment for each position. The constructor stores the list and the opening options.
 * createFragment copies them into a fresh argument Bundle for each page, together with the page's
 * index and the whole list. The page count follows the list's size.
 */
package detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.story.detail.StoryDetailFragment;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * ViewPager2 pages of the story pagers: one StoryDetailFragment per story, given the same
 * arguments SectionPagerAdapter gives the classic detail pager, plus how the pager was opened.
 */
public class StoryDetailPagerAdapter extends FragmentStateAdapter {

    /**
     * The list reference itself is kept, so a change made to it elsewhere changes what
     * getItemCount reports.
     */
    public final ArrayList<BlockItem> stories;
    public final int type;
    public final int subScreenType;
    public final boolean isSectionPhotoVideo;
    public final boolean isHome;
    public final boolean isHidePhoto;
    public final String sectionName;
    public final String subSectionName;
    public final boolean isRelated;
    public final boolean horizontalSwipe;

    public StoryDetailPagerAdapter(FragmentActivity activity, ArrayList<BlockItem> stories, int type, int subScreenType,
                                   boolean isSectionPhotoVideo, boolean isHome, boolean isHidePhoto, String sectionName,
                                   String subSectionName, boolean isRelated, boolean horizontalSwipe) {
        super(activity);
        this.stories = stories;
        this.type = type;
        this.subScreenType = subScreenType;
        this.isSectionPhotoVideo = isSectionPhotoVideo;
        this.isHome = isHome;
        this.isHidePhoto = isHidePhoto;
        this.sectionName = sectionName;
        this.subSectionName = subSectionName;
        this.isRelated = isRelated;
        this.horizontalSwipe = horizontalSwipe;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // The source screen is one of two strings: relatedStories when the pager was opened with
        // isRelated set, and storyDetail otherwise.
        bundle.putString("FROM_SCREEN", isRelated ? "relatedStories" : "storyDetail");
        bundle.putInt("TYPE", type);
        bundle.putInt("SUBSCREENTYPE", subScreenType);
        bundle.putBoolean("isSectionPhotoVideo", isSectionPhotoVideo);
        bundle.putBoolean("isHome", isHome);
        bundle.putBoolean("isHidePhoto", isHidePhoto);
        bundle.putBoolean("horizontalSwipe", horizontalSwipe);
        bundle.putString("section_name_extra", sectionName);
        bundle.putString("subsection_name_extra", subSectionName);
        // Each page gets the full list plus its own index, for example pos 3 for the fourth story,
        // rather than only its own item.
        bundle.putInt("pos", position);
        bundle.putParcelableArrayList("sectionList", stories);
        StoryDetailFragment fragment = new StoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return stories == null ? 0 : stories.size();
    }
}
