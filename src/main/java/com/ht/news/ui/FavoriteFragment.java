/*
 * Shows the saved favourites in a grid with an article count, or an empty-state message when there
 * are none. Favourites are fetched through FavoriteHelper's callback both when the activity is
 * created and on every resume, and each result rebuilds the adapter. The getActivity check drops
 * results that arrive after the fragment is detached. The adapter calls back for taps, an emptied
 * list and favourite changes. Taps open a detail activity chosen by content type, but only when
 * the device is online.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.adapter.FavoriteListAdapter;
import com.ht.news.dto.BlockItem;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.util.List;

/**
 * A simple {@link Fragment} subclass. Fragment for Favorite tab.
 */
public class FavoriteFragment extends Fragment implements FavoriteListAdapter.FavoritesItemClickListener{

    private RecyclerView mFavoriteItemList;
    private TextView mTxtFavoriteNo;
    private TextView mTxtNoItemAvailable;
    private FavoriteListAdapter mFavoriteAdapter;
    private GridLayoutManager mGridLayoutManager;

    public FavoriteFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.favorite_layout, container, false);
        initView(v);
        return v;
    }

    private void initView(View v){
        mTxtFavoriteNo = (TextView)v.findViewById(R.id.txt_favorite_item);
        mFavoriteItemList = (RecyclerView)v.findViewById(R.id.recycle_list);
        mTxtNoItemAvailable = (TextView)v.findViewById(R.id.text_view_fav_empty);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsTrackingHelper.trackPageView(getActivity(), "/favourite");
        // The column count comes from the R.integer.search_grid_item resource, so it can differ
        // per device configuration.
        mGridLayoutManager = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.search_grid_item));
        mFavoriteItemList.setLayoutManager(mGridLayoutManager);
        FavoriteHelper.getInstance().getAllFavoriteItems(new FavoriteHelper.FavoriteHelperListener() {
            @Override
            public void onFetchAllFavorites(List<BlockItem> blockItems) {
                if(getActivity() != null) {
                    displayFavoritesList(blockItems);
                }
            }
        });
        AnalyticsTrackingHelper.trackPageView(getActivity(), "/favourite");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on resume picks up favourites changed elsewhere while this fragment was
        // not in the foreground.
        FavoriteHelper.getInstance().getAllFavoriteItems(new FavoriteHelper.FavoriteHelperListener() {
            @Override
            public void onFetchAllFavorites(List<BlockItem> blockItems) {
                if(getActivity() != null) {
                    displayFavoritesList(blockItems);
                }
            }
        });
    }

    public void displayFavoritesList(List<BlockItem> favouritesList) {
        // A null or empty list takes the empty-state path. Otherwise the count reads as the size
        // plus the text_articles string, for example 3 followed by that text, and a new adapter
        // replaces any earlier one.
        if (favouritesList != null && favouritesList.size() > 0) {
            mTxtFavoriteNo.setText(favouritesList.size() + " " + getResources().getString(R.string.text_articles));

            handleListEmpty(true);
            mFavoriteAdapter = new FavoriteListAdapter(getActivity(), favouritesList, this);
            mFavoriteItemList.setAdapter(mFavoriteAdapter);

        } else {
            handleListEmpty(false);
        }
    }

    /**
     * true means the list has items: it shows the list and count and hides the message as
     * INVISIBLE, so the message keeps its space. false shows the message and removes the list and
     * count with GONE, and that branch is skipped when the message view is null.
     */
    private void handleListEmpty(boolean isShowListEmpty) {
        if (isShowListEmpty) {
            mTxtNoItemAvailable.setVisibility(View.INVISIBLE);
            mFavoriteItemList.setVisibility(View.VISIBLE);
            mTxtFavoriteNo.setVisibility(View.VISIBLE);
        } else if(mTxtNoItemAvailable!= null) {
            mTxtNoItemAvailable.setVisibility(View.VISIBLE);
            mFavoriteItemList.setVisibility(View.GONE);
            mTxtFavoriteNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFavoritesItemClicked(int itemId, String contentType) {
        if(!Utils.isInternetOn(getActivity())) {
            showNetworkAlertDialog();
        }else {
            Intent intent = null;
            // Only the three content types below open a screen; any other type returns without
            // starting anything.
            switch (contentType){
                case "News":
                    intent = new Intent(getActivity(), NewsDetailActivity.class);
                    break;

                case "PhotoGallery":
                    intent = new Intent(getActivity(), PhotoLandingActivity.class);
                    break;

                case "AudioVideo":
                    intent = new Intent(getActivity(), VideoLandingActivity.class);
                    break;

                default:
                    return;
            }
            // Detail screens receive from_screen 9001 and the favourite's id as block_id.
            intent.putExtra("from_screen", 9001);
            intent.putExtra("block_id", itemId);
            ActivityHelper.startActivity(getActivity(), intent);
        }
    }

    @Override
    public void onListEmpty() {
        handleListEmpty(false);
    }

    @Override
    public void onChangeFavorite() {
        // Recounts from FavoriteHelper's saved list rather than from the list held by the adapter.
        mTxtFavoriteNo.setText(FavoriteHelper.getInstance().getAllSavedFavoriteItems().size() + " articles");
    }

    private void showNetworkAlertDialog(){
        FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(), "networkAlertDialog");
    }
}
