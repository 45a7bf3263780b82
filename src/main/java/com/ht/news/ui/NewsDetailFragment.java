/*
 * Container fragment for a news item that always hosts a story fragment and, only for from_screen
 * 9000 in portrait, a related-news fragment as well. Both children are built from the same four
 * arguments supplied by newInstance. A child is added only when its container is empty, so a
 * recreated fragment keeps the children the child fragment manager restored. Visibility hints set
 * on this fragment are passed down to the story fragment.
 */
package com.ht.news.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ht.news.R;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

/**
 * Fragment class containing Story and Related News Fragment.
 */
public class NewsDetailFragment extends Fragment {
    /**
     * Related News Fragment
     */
    private RelatedNewsFragment mRelatedNewsFragment;

    /**
     * Section id
     */
    private int mSectionId;
    
    /**
     * url for this category
     */
    private String mSectionUrl;

    /**
     * Feed item position in list, used here to load story in related news
     */
    private int mBlockItemId;

    private int mFromScreen;

    /**
     * The keys written here are the ones extractArguments reads back, so both must change
     * together.
     */
    public static NewsDetailFragment newInstance (String url, int fromScreen, int sectionId, int itemId) {
        Bundle args = new Bundle();
        args.putString("feedUrl", url);
        args.putInt("section_id", sectionId);
        args.putInt("block_id", itemId);
        args.putInt("from_screen", fromScreen);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        return view;
    }


    /**
     * Called while tab has changed, in this case required to forward current fragment status visibility
     * to its child fragment
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding is skipped until the fragment is attached. The cast assumes the
        // story_container child is a NewsStoryFragment.
        if (getActivity() != null){
            NewsStoryFragment fragment = (NewsStoryFragment) getChildFragmentManager().findFragmentById(R.id.story_container);
            if(fragment != null && fragment.isAdded()) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        extractArguments(getArguments());

        // The null check avoids adding a second story fragment when the child manager has already
        // restored one, for example after rotation.
        if(getChildFragmentManager().findFragmentById(R.id.story_container) == null)
            FragmentHelper.replaceChildFragment(this, R.id.story_container , getNewsStoryFragment(), "newsStoryFragment");

        // related news only for screen 9000 in portrait orientation
        if ((9000 == mFromScreen) && Utils.getDeviceOrientaion(getActivity()) == Configuration.ORIENTATION_PORTRAIT) {
            if (getChildFragmentManager().findFragmentById(R.id.related_container) == null)
                FragmentHelper.replaceChildFragment(this, R.id.related_container, getRelatedNewsFragment(), "releatedNewsFragment");
        } else {
                // For other screens or in landscape, the related container is hidden if this
                // layout has one.
                if (getView().findViewById(R.id.related_container) != null)
                        getView().findViewById(R.id.related_container).setVisibility(View.GONE);
        }
    }
    
    private Fragment getRelatedNewsFragment() {
        mRelatedNewsFragment = RelatedNewsFragment.newInstance(mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
        return mRelatedNewsFragment;
    }
    
    private Fragment getNewsStoryFragment(){
    	return NewsStoryFragment.newInstance(mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
    }

    /**
     * Arguments must be set; absent int keys read as 0 and a missing feedUrl reads as null.
     */
    private void extractArguments(Bundle bundle) {
    	mSectionUrl = bundle.getString("feedUrl");
    	mSectionId = bundle.getInt("section_id");
        mBlockItemId = bundle.getInt("block_id");
        mFromScreen = bundle.getInt("from_screen");
    }

    /**
     * Empty hook; derived classes may override it.
     */
    protected void onStoryLoaded() {
    }
}
