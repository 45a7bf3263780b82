/*
 * Fragment pager adapter that creates one StoryDetailFragment per block in the list. Every
 * fragment receives the same full block list, the screen type settings and its own position, so it
 * can pick its item out of the shared list. FragmentStatePagerAdapter saves and rebuilds fragments
 * as pages leave and return, so getItem must build a new fragment each time it is called.
 */
package app.news.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.story.detail.StoryDetailFragment;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<BlockItem> blocks;
    public int type;
    public int subScreenType;
    public boolean isPhotoVideo;
    public boolean isHome;


    public SectionPagerAdapter(FragmentManager fragmentManager, ArrayList<BlockItem> blocks, int type, int subScreenType, boolean isPhotoVideo, boolean isHome) {
        super(fragmentManager);
        this.blocks = blocks;
        this.type = type;
        this.subScreenType = subScreenType;
        this.isPhotoVideo = isPhotoVideo;
        this.isHome = isHome;

    }

    @Override
    public Fragment getItem(final int position) {
        final Bundle bundle = new Bundle();
        bundle.putString("FROM_SCREEN", "sectionWithSubSection");
        bundle.putInt("TYPE", this.type);
        bundle.putInt("SUBSCREENTYPE", this.subScreenType);
        bundle.putBoolean("isSectionPhotoVideo", this.isPhotoVideo);
        bundle.putBoolean("isHome", this.isHome);
        // The page index tells the fragment which entry of sectionList it is showing.
        bundle.putInt("pos", position);
        bundle.putParcelableArrayList("sectionList", this.blocks);

        final StoryDetailFragment fragment = new StoryDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        // blocks must be non-null; the page count follows its size.
        return this.blocks.size();
    }
}
