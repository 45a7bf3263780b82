/*
 * Shows a grid of news items related to the current story, using a section feed URL, section id
 * and block id passed in as fragment arguments. onAttach records the device orientation, and
 * onActivityCreated reads the arguments, builds a grid with 1 column in landscape or 3 in
 * portrait, and asks NewsDetailManager for the list. Between onStart and onStop the fragment is
 * registered on the application event bus. A STORY_CHANGE event received while the fragment is
 * visible replaces the block id and rebuilds the adapter. Each item's menu button opens a popup
 * whose comment, share and bookmark actions go to Utils and FavoriteHelper.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.PhotoLandingAdapter;
import com.ht.news.adapter.RelatedNewsAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.NewsItem;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.MessageEvent;
import com.ht.news.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RelatedNewsFragment extends Fragment {
    private RecyclerView mRelatedNewsRV;
    private String mSectionUrl;
    private int mSectionId;
    /**
     * Position of the current story. It starts from the "block_id" argument and is overwritten by
     * STORY_CHANGE event data; setAdapter passes this value plus one to NewsDetailManager.
     */
    private int mBlockItemId;
    /**
     * Set in onAttach and read only when the grid's column count is chosen.
     */
    private int mOrientation;


    /**
     * Packs values under the same keys that extractArguments reads back. "from_screen" is stored
     * but not read by this class.
     */
    public static RelatedNewsFragment newInstance(String sectionUrl, int fromScren, int sectionId, int itemId) {
        Bundle b = new Bundle();
        b.putString("feedUrl", sectionUrl);
        b.putInt("section_id",sectionId);
        b.putInt("block_id", itemId);
        b.putInt("from_screen", fromScren);
        RelatedNewsFragment fragment = new RelatedNewsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root of the inflated layout is the RecyclerView itself, so it is cast and returned
        // directly without a findViewById lookup.
        mRelatedNewsRV = (RecyclerView)inflater.inflate(R.layout.fragment_related_news, container,false );
        mRelatedNewsRV.setFocusable(false);
        return  mRelatedNewsRV;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read here so the orientation is known before onActivityCreated builds the grid.
        mOrientation = Utils.getDeviceOrientaion(activity);
    }

    @Override
    public void onStart() {
        // Event delivery is limited to the started state, because onStop unregisters the fragment.
        super.onStart();
        ((SamacharApplication) getActivity().getApplicationContext()).getEventBus()
                .register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Must run before setAdapter, which depends on the URL, section id and block id read here.
        extractArguments(getArguments());

        int span = (mOrientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);

        // Every position takes exactly one column, so items fill rows in order: three per row in
        // portrait and one per row in landscape.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return 1;
            }
        });
        mRelatedNewsRV.setLayoutManager(gridLayoutManager);
        setAdapter();
    }


    private void setAdapter() {
        // Orientation is read again from the activity here rather than taken from mOrientation.
        // Example: block id 4 requests related news for position 5.
        List<NewsItem> mRelatedNewsList = NewsDetailManager.getRelatedNews(mSectionUrl, mSectionId,(mBlockItemId +1), Utils.getDeviceOrientaion(getActivity()));
        // Each call creates a new adapter, replacing the whole list shown before.
        mRelatedNewsRV.setAdapter(new RelatedNewsAdapter(mSectionUrl,mRelatedNewsList, mMenuClickListener));
    }

    private PhotoLandingAdapter.MenuClickListener mMenuClickListener = new PhotoLandingAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(View view, BlockItem item) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_spinner_layout, null);
            ItemMenuPopupWindow itemMenuPopupWindow = new ItemMenuPopupWindow(contentView, view, mMenuItemClickListener, item, FavoriteHelper.getInstance().isArticleFavorited(item));
            itemMenuPopupWindow.showPopup();
        }
    };

    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
        @Override
        public void onCommentClick(BlockItem item) {
            Utils.commentClick(getActivity(), item);
        }

        @Override
        public void onShareClick(BlockItem item) {
            // Sharing needs a non-empty website URL; a null item or an empty URL does nothing.
            if (item != null && !TextUtils.isEmpty(item.websiteURL)) {
                Utils.shareApplication(getActivity(), item.headLine, item.websiteURL);
            }
        }

        @Override
        public void onBookmarkClick(BlockItem item) {
            FavoriteHelper.getInstance().handleFavoriteClick(getActivity(), item, "SectionPage");
        }
    };

    /**
     * Expects a non-null bundle such as the one built by newInstance; an absent int key reads as
     * 0.
     */
    private void extractArguments(Bundle args) {
        mSectionUrl = args.getString("feedUrl");
        mSectionId = args.getInt("section_id");
        mBlockItemId = args.getInt("block_id");
    }

    @Override
    public void onStop() {
        super.onStop();
        ((SamacharApplication) getActivity().getApplicationContext()).getEventBus()
                .unregister(this);

    }


    @Subscribe
    public void onNewEvent(MessageEvent<Integer> event) {
        // Events that arrive while the fragment is hidden are dropped, so the list keeps its old
        // contents. The event data is the new story's position, unboxed from Integer.
        if (isVisible()) {
            if (event.event == MessageEvent.Event.STORY_CHANGE) {
                int position = event.data;
                mBlockItemId = position;
                setAdapter();
            }
        }
    }
}
