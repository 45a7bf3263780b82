/*
 * Shows a refreshable grid of photo albums for one feed URL. onActivityCreated reads the URL, asks
 * PhotoLandingManager for the list with this fragment as callback, and sets up grid span sizes. A
 * successful download builds the adapter and stores the list back in the manager. An error shows a
 * network notice and dialog when offline, or a toast when online. Swipe-to-refresh repeats the
 * request. Each item's menu popup offers share, comment and bookmark, and onResume redraws the
 * grid.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.adapter.PhotoLandingAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.PhotoItemList;
import com.ht.news.manager.PhotoLandingManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class PhotoSectionFragment extends Fragment implements PhotoLandingManager.IPhotoListDownloadListener,
		SwipeRefreshLayout.OnRefreshListener {
	
	/**
	 * Span sizes per item, measured against the total span count taken from the
	 * photo_section_span_count resource rather than these constants.
	 */
	private static final int CHILD_SPAN_COUNT = 1;
	private static final int DEFAULT_SPAN_COUNT = 2;
	private static final int LAND_DEFAULT_SPAN_COUNT = 5;
	private PhotoLandingAdapter mPhotoLandingAdapter;
    private RecyclerView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView mTxtNoContentAvailable;
    private TextView mTxtNoNetworkAvailable;
    private String mUrl;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Captured once in onAttach and used both by the span lookup and by the adapter.
     */
    private int mDeviceOrientation;
    /**
     * Starts true and is set false only by an offline download error; setUserVisibleHint shows the
     * offline notice only once it is false.
     */
    private boolean isDataDownloding = true;
    private static final int HEADER_POS = 0;

    /**
     * Gives the new instance of the <PhotoSectionFragment> with the url params
     * 
     * @param url
     * @return
     */
    public static Fragment newInstance(String url) {
        PhotoSectionFragment fragment = new PhotoSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycle_view_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
    	mListView = (RecyclerView) view.findViewById(R.id.recycle_list);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		mTxtNoContentAvailable = (TextView) view.findViewById(R.id.txt_no_content_available);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		mTxtNoNetworkAvailable = (TextView) view.findViewById(R.id.txt_no_network_available);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_dark);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        extractBundle(getArguments());
        // The request is made before the layout manager is set. The adapter itself is attached
        // only in the download callback.
        PhotoLandingManager.getInstance().getPhotosList(mUrl, this);
        setAdapterSpan();
    }

    private void extractBundle(Bundle bundle) {
        if (bundle != null) {
			mUrl = getArguments().getString("feedUrl");
		}
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDeviceOrientation = Utils.getDeviceOrientaion(activity);
    }

    /**
     * set the adapter span count
     */
    private void setAdapterSpan() {
		// getResources and getActivity need the fragment attached, so nothing is set up otherwise.
		if (isAdded()) {
			mGridLayoutManager = new GridLayoutManager(getActivity(),
					getResources().getInteger(R.integer.photo_section_span_count));
			mListView.setLayoutManager(mGridLayoutManager);
			mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Portrait example: position 0 spans 2, position 5 spans 1. Landscape example:
					// position 0 spans 5, position 1 spans 2, position 5 spans 1.
					if (mDeviceOrientation == Configuration.ORIENTATION_PORTRAIT) {
						return position == HEADER_POS ? DEFAULT_SPAN_COUNT : CHILD_SPAN_COUNT;
					} else {
						switch (position) {
						case HEADER_POS:
							return LAND_DEFAULT_SPAN_COUNT;

						case 1:
							return DEFAULT_SPAN_COUNT;

						default:
							return CHILD_SPAN_COUNT;
						}
					}
				}
			});
		}
	}

	/**
	 * This is the callback of the photo list download sucess listener.
	 */
	@Override
	public void onSucessPhotoListDownload(PhotoItemList photoItemList) {
		// The download can finish after the fragment has left its activity; this check keeps the
		// views and resources from being touched then.
		if (isAdded()) {
			if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
				mProgressBar.setVisibility(View.GONE);
			}
			if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}

			// Only a non-empty list builds a new adapter. A null or empty result just shows the
			// no-content text, and any adapter already set stays in place.
			if (photoItemList != null && photoItemList.content != null && photoItemList.content.sectionItems != null
					&& photoItemList.content.sectionItems.size() > 0) {
				mPhotoLandingAdapter = new PhotoLandingAdapter(getActivity(), photoItemList.content.sectionItems,
						mUrl, mDeviceOrientation, mMenuClickListener);
				mListView.setAdapter(mPhotoLandingAdapter);
				mTxtNoContentAvailable.setVisibility(View.GONE);
				// Stores the downloaded list in PhotoLandingManager under this fragment's feed
				// URL.
				PhotoLandingManager.getInstance().setPhotos(mUrl, photoItemList);
			} else {
				mTxtNoContentAvailable.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/** 
	 * This is the callback of the photo list download error listener.
	 */
	@Override
	public void onErrorPhotoListDownload() {
		if (isAdded()) {
			if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
				mProgressBar.setVisibility(View.GONE);
			}
			if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			// When offline, this shows the notice and dialog. When online, the error only shows a
			// toast.
			if (!Utils.isInternetOn(getActivity())) {
				// Marks that no download is in progress, so becoming visible later can show the
				// offline notice again.
				isDataDownloding = false;
				showNetworkAlertDialog();
			} else {
				Utils.showToast(getActivity(), getResources().getString(R.string.network_conn_err_msg));
			}
		}
	}

	@Override
	public void onRefresh() {
		if (mSwipeRefreshLayout != null) {
			// Both indicators are turned on here and turned off again by whichever download
			// callback runs.
			mSwipeRefreshLayout.setRefreshing(true);
		}
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		mTxtNoNetworkAvailable.setVisibility(View.GONE);
		PhotoLandingManager.getInstance().getPhotosList(mUrl, this);
	}
	
	private void showNetworkAlertDialog() {
		// Shown only when the pager marks this page visible to the user, so a page off screen does
		// not open the dialog.
		if (getUserVisibleHint()) {
			mTxtNoNetworkAvailable.setVisibility(View.VISIBLE);
			FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(),
					"networkAlertDialog");
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		/** if the network is not available and the data is not downloading at the moment,
		 * show the error text view on the screen.
		 */
		if (isVisibleToUser && !Utils.isInternetOn(getActivity()) && !isDataDownloding) {
			mTxtNoNetworkAvailable.setVisibility(View.VISIBLE);
			showNetworkAlertDialog();
		}
	}

	private PhotoLandingAdapter.MenuClickListener mMenuClickListener = new PhotoLandingAdapter.MenuClickListener() {
		
		@Override
		public void onMenuClick(View view, BlockItem blockItem) {
			// Inflated without a parent because the view becomes the content of a popup window,
			// not part of this layout.
			View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_spinner_layout, null);
			// The popup gets the item's current favorite state so it can show the bookmark option
			// to match.
			ItemMenuPopupWindow itemMenuPopupWindow = new ItemMenuPopupWindow(contentView, view, mMenuItemClickListener, blockItem, FavoriteHelper.getInstance().isArticleFavorited(blockItem));
			itemMenuPopupWindow.showPopup();
		}
	};
	
	private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
		
		@Override
		public void onShareClick(BlockItem blockItem) {
			if (blockItem != null && !TextUtils.isEmpty(blockItem.websiteURL)) {
				Utils.shareApplication(getActivity(), blockItem.headLine, blockItem.websiteURL);
			}
		}
		
		@Override
		public void onCommentClick(BlockItem blockItem) {
			Utils.commentClick(getActivity(), blockItem);		
		}
		
		@Override
		public void onBookmarkClick(BlockItem blockItem) {
			// FavoriteHelper toggles the bookmark, with "SectionPage" passed as the source label.
			FavoriteHelper.getInstance().handleFavoriteClick(getActivity(), blockItem, "SectionPage");

		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Redraws the bound items each time the fragment resumes, so they reflect the current
		// data.
		notifyData();
	}
	
	/**
	 * notify the adapter that the data has changed
	 */
	public void notifyData() {
		// The adapter is null until the first successful download, so there is nothing to notify
		// before then.
		if (mPhotoLandingAdapter != null && mListView != null) {
			mPhotoLandingAdapter.notifyDataSetChanged();
		}
	}
}
