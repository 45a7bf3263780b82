/*
 * Shows the news items of one section feed in a grid, with pull-to-refresh, a progress bar, and
 * messages for no content and no network. On onActivityCreated, or on a refresh, the section is
 * downloaded through HomeManager, and the result comes back to mIHomeManagerListener. On success,
 * that listener asks HomeManager to build the item list, which is delivered to
 * mBlockProcessListener. That listener stores the list by orientation, installs a new adapter and
 * may show an upgrade prompt. The grid's span lookup reads the stored list, so items must be
 * stored before the adapter is set. On Wi-Fi, the home feed (content type 0) is also handed to the
 * bound HomeFeedDownloader service.
 */
package com.ht.news.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.adapter.PhotoLandingAdapter;
import com.ht.news.adapter.SectionRecycleViewAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.BlockItemMetaInfo;
import com.ht.news.dto.NewsItem;
import com.ht.news.dto.NewsSection;
import com.ht.news.helper.SectionUIHelper;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeManager;
import com.ht.news.manager.IHomeManagerListener;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.service.HomeFeedDownloader;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for displaying list of news items, based on Section Feed
 */
public class NewsSectionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private ProgressBar mProgressBar;
	protected RecyclerView mRecyclerView;
	private SectionRecycleViewAdapter mSectionRecycleViewAdapter;
	protected String mUrl;
	private GridLayoutManager mManager;
	/**
	 * Maps the orientation value from onAttach to the list built for it. getSpanSize reads the
	 * entry for the current orientation.
	 */
	private SparseArray<List<NewsItem>> mNewsItemListMap = new SparseArray<>();
	protected int mFeedContentType;
	private HomeFeedDownloader mHomeFeedDownloader;
	private int mOrientation;
	/**
	 * Starts true and is cleared only when a download fails while offline. setUserVisibleHint
	 * checks it so that it can show the network alert once the page becomes visible.
	 */
	private boolean isDataDownloding = true;
	private TextView mTxtContentNotAvailable;
	private TextView mTxtNoNetworkAvailable;
	private int mFromScreen;
	/**
	 * Section/Section Block item UI refresh when HomeFeed response available
	 */
	private IHomeManagerListener mIHomeManagerListener = new IHomeManagerListener() {
		@Override
		public void onHomeFeedDownLoad(NewsSection newsSection) {
			// The isAdded checks drop results that arrive after the fragment is detached. If the
			// section is null while offline, the network alert is shown. If it is null while
			// online, an error toast is shown instead.
			if (null != newsSection && isAdded()) {
				if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
					mProgressBar.setVisibility(View.GONE);
				if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing())
					mSwipeRefreshLayout.setRefreshing(false);
				getBlockItemList();
			} else if (isAdded()) {
				if (!Utils.isInternetOn(getActivity())) {
					isDataDownloding = false;
					showNetworkAlertDialog();
					if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing())
						mSwipeRefreshLayout.setRefreshing(false);
				} else {
					if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
						mProgressBar.setVisibility(View.GONE);
					if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing())
						mSwipeRefreshLayout.setRefreshing(false);
					Utils.showToast(getActivity(), getResources().getString(R.string.error_loading));
				}
			}
		}
	};
	/**
	 * After inserting merge view data items, notify UI of data update.
	 */
	private BlockProcessListener mBlockProcessListener = new BlockProcessListener() {
		@Override
		public void onBlockProcess(List<NewsItem> newsItems) {
			if (isAdded() && null != getActivity()) {
				if (null != newsItems && newsItems.size() > 0) {
					// The list is stored before the adapter is created, because the span lookup
					// reads mNewsItemListMap as the grid lays out. An empty or null list shows the
					// no-content text and keeps the previous adapter.
					mNewsItemListMap.put(mOrientation, newsItems);
					mTxtContentNotAvailable.setVisibility(View.GONE);
					mSectionRecycleViewAdapter = new SectionRecycleViewAdapter(getActivity(), mUrl, mFromScreen,
							newsItems, mOrientation, mMenuClickListener);
					mRecyclerView.setAdapter(mSectionRecycleViewAdapter);
					checkAppUpgrade();
				} else {
					mTxtContentNotAvailable.setVisibility(View.VISIBLE);
				}
				// Runs whether or not items were found. cacheHomePageFeed decides on its own
				// whether to start caching.
				cacheHomePageFeed();
			}
		}
	};

	private PhotoLandingAdapter.MenuClickListener mMenuClickListener =  new PhotoLandingAdapter.MenuClickListener() {
		@Override
		public void onMenuClick(View view, BlockItem blockItem) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			View menuLayout = layoutInflater.inflate(R.layout.item_menu_spinner_layout, null);
			// The popup is told whether the item is already a favorite, and its clicks go to
			// mMenuItemClickListener.
			ItemMenuPopupWindow itemMenuPopupWindow = new ItemMenuPopupWindow(menuLayout, view, mMenuItemClickListener, blockItem, FavoriteHelper.getInstance().isArticleFavorited(blockItem));
			itemMenuPopupWindow.showPopup();
		}
	};

	private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
		@Override
		public void onCommentClick(BlockItem blockItem) {
            Utils.commentClick(getActivity(),blockItem);
		}

		@Override
		public void onShareClick(BlockItem blockItem) {
			// Sharing is skipped for a null item or one without a website URL.
			if(blockItem != null && !TextUtils.isEmpty(blockItem.websiteURL)) {
				Utils.shareApplication(getActivity(), blockItem.headLine, blockItem.websiteURL);
			}
		}

		@Override
		public void onBookmarkClick(BlockItem blockItem) {
			FavoriteHelper.getInstance().handleFavoriteClick(getActivity(), blockItem, "SectionPage");
		}
	};

	/**
	 * Creates a section fragment for the given feed.
	 *
	 * @param fromScreen       Screen the fragment is opened from
	 * @param feedUrl          Feed URL to load
	 * @param feedContentType  Type of feed content; 0 is the home feed
	 * @return A new instance of the fragment
	 */
	public static Fragment newInstance(int fromScreen,String feedUrl, int feedContentType) {
		NewsSectionFragment homeSectionFragment = new NewsSectionFragment();
		Bundle bundle = new Bundle();
		bundle.putString("feedUrl", feedUrl);
		bundle.putInt("feed_content_type", feedContentType);
		bundle.putInt("from_screen", fromScreen);
		homeSectionFragment.setArguments(bundle);
		return homeSectionFragment;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The orientation is read once per attach and used as the key for both storing and reading
		// the item list.
		mOrientation = Utils.getDeviceOrientaion(activity);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recycle_view_layout, container, false);
		initView(view);
		return view;
	}

	/**
	 * Initialize views
	 */
	private void initView(View view) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_list);
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		mProgressBar.setVisibility(View.VISIBLE);
		mTxtContentNotAvailable = (TextView) view.findViewById(R.id.txt_no_content_available);
		mTxtNoNetworkAvailable = (TextView) view.findViewById(R.id.txt_no_network_available);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_dark);
		mRecyclerView.setHasFixedSize(true);
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		extractBundle(getArguments());
		setAdapter();
		HomeManager.getInstance().downloadNewsSection(mUrl, mIHomeManagerListener, true);
	}

	/**
	 * Method to set Adapter for RecyclerView, containing span count and span size LookUp
	 */
	private void setAdapter() {
		// The column count comes from the home_span_count integer resource. getSpanLookUp decides
		// how many of those columns each item fills.
		mManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.home_span_count));
		mManager.setSpanSizeLookup(getSpanLookUp());
		mRecyclerView.setLayoutManager(mManager);
	}

	/**
	 * Returns an Object of SpanSizeLookup contains override method getSpanSize(), that specifies
	 * span size of item on the basis of Item position and orientation
	 */
	private GridLayoutManager.SpanSizeLookup getSpanLookUp() {
		return new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				BlockItemMetaInfo blockItemMetaInfo = mNewsItemListMap.get(mOrientation).get(position).blockItemMetaInfo1;
				return (mNewsItemListMap.get(mOrientation).get(position).viewType == 1000) ? getResources().getInteger(R.integer.home_span_count) :
						(blockItemMetaInfo.referenceBlockItemId == 9999) ? getResources().getInteger(R.integer.home_span_count) :
								(blockItemMetaInfo.isPhotoVideo) ? SectionUIHelper.getPhotoSpanCount(blockItemMetaInfo, mOrientation) : SectionUIHelper.getNewsSpanCount(blockItemMetaInfo, mOrientation);

			}
		};
	}


	/**
	 * Extract arguments passed and assign values to respective variables
	 *
	 * @param bundle - Contains feed URL, content type and source screen
	 */
	private void extractBundle(Bundle bundle) {
		if (bundle != null) {
			mUrl = bundle.getString("feedUrl");
			mFeedContentType = bundle.getInt("feed_content_type");
			mFromScreen = bundle.getInt("from_screen");
		}
	}

	/**
	 * Collects the merge positions and requests the news items, delivered to mBlockProcessListener
	 */
	private void getBlockItemList() {
		List<Integer> mergePosList = new ArrayList<>();
		// The merge positions come from the merge_item_pos resource array and are boxed into a
		// list for HomeManager. The result arrives asynchronously in mBlockProcessListener.
		final int[] mergePosArray = getResources().getIntArray(R.array.merge_item_pos);
		for (int i = 0; i < mergePosArray.length; i++) {
			mergePosList.add(mergePosArray[i]);
		}
		HomeManager.getInstance().getNewsItems(mBlockProcessListener, mUrl, mergePosList, mOrientation);
	}

	@Override
	public void onRefresh() {
		if (null != mProgressBar)
			mProgressBar.setVisibility(View.VISIBLE);
		if (null != mSwipeRefreshLayout)
			mSwipeRefreshLayout.setRefreshing(true);
		// Hides any earlier no-network message before downloading again. The outcome is handled in
		// mIHomeManagerListener as on first load.
		mTxtNoNetworkAvailable.setVisibility(View.GONE);
		HomeManager.getInstance().downloadNewsSection(mUrl, mIHomeManagerListener, true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The section is cleared only when the activity is not changing configuration, so its
		// cached data survives a rotation.
		if (null != getActivity() && !getActivity().isChangingConfigurations()) {
			HomeManager.getInstance().clearSection(mUrl);
		}
	}

	private void cacheHomePageFeed() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Only an active, connected Wi-Fi network qualifies, and only content type 0 binds the
		// downloader service.
		if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			if (mFeedContentType == 0) {
				Intent intent = new Intent(getActivity(), HomeFeedDownloader.class);
				getActivity().bindService(intent, mServerConn, Context.BIND_AUTO_CREATE);
			}
		}
	}

	/**
	 * Service manager connection to establish connection to the HomeFeedDownloader service
	 * and used to communicate with the service.
	 */
	protected ServiceConnection mServerConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d(HomeFeedDownloader.TAG, "onServiceConnected");
			// Once bound, the current section's content is handed to the downloader. Nothing is
			// sent if HomeManager no longer holds the section.
			mHomeFeedDownloader = ((HomeFeedDownloader.HomeFeedDownloaderBinder) binder).getService();
			if (HomeManager.getInstance().getNewsSection(mUrl) != null) {
				mHomeFeedDownloader.downloadHomeFeed(HomeManager.getInstance().getNewsSection(mUrl).content);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(HomeFeedDownloader.TAG, "onServiceDisconnected");
		}
	};

	/**
	 * A dialog, informing user about check no network connectivity etc
	 */
	private void showNetworkAlertDialog() {
		// Acts only while added and visible to the user. Otherwise the alert waits until
		// setUserVisibleHint is called with true.
		if (isAdded() && getUserVisibleHint()) {
			mTxtNoNetworkAvailable.setVisibility(View.VISIBLE);
			if (null != mProgressBar)
				mProgressBar.setVisibility(View.GONE);
			FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(), "networkAlertDialog");
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		// Shows the same no-network message and dialog as showNetworkAlertDialog when the page
		// becomes visible after a download has failed offline.
		if (isVisibleToUser && !Utils.isInternetOn(getActivity()) && !isDataDownloding) {
			mTxtNoNetworkAvailable.setVisibility(View.VISIBLE);
			if (null != mProgressBar)
				mProgressBar.setVisibility(View.GONE);
			FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(), "networkAlertDialog");
		}

	}


	/**
	 * Checks if version code is greater then old version, notify the user for new update
	 */
	private void checkAppUpgrade() {
		// The prompt needs both a newer server version and the first-launch flag. Either button
		// clears that flag, so the prompt does not return while the flag stays false.
		if (isAppUpgraded() && isFirstLaunch()) {
			Utils.displayAlertDialogWithTwoBtn(getActivity(), "", getActivity().getString(R.string.update_application_text),
					R.string.cancel, R.string.update_text, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PreferenceManager.getInstance(getActivity()).setAppFirstLaunchFlag(false);
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Utils.rateApplication(getActivity());
							PreferenceManager.getInstance(getActivity()).setAppFirstLaunchFlag(false);
						}
					}, false);
		}
	}


	private boolean isAppUpgraded() {
		// Compares the config's androidVersionCode with the installed version code. For example,
		// "25" against an installed 24 returns true. Any null link in the config chain returns
		// false, and a non-numeric code makes Integer.parseInt throw NumberFormatException.
		return ((ConfigManager.getInstance() != null) && (ConfigManager.getInstance().mSectionCategoryList != null)
                && (ConfigManager.getInstance().mSectionCategoryList.config != null)
				&& Integer.parseInt(ConfigManager.getInstance().mSectionCategoryList.config.androidVersionCode) > Utils.getApplicationVersionCode());
	}

	private boolean isFirstLaunch() {
		return PreferenceManager.getInstance(getActivity().getApplicationContext()).isAppFirstLanuch();
	}

	/**
	 * Receives the processed list of news items
	 */
	public interface BlockProcessListener {
		void onBlockProcess(List<NewsItem> newsItems);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the existing adapter on each resume, for example so that favorite state changed
		// on another screen is shown. Nothing happens before the first list arrives.
		notifyData();
	}

	/**
	 * Refresh the list, if its adapter is already set
	 */
	public void notifyData() {
		if (null != mSectionRecycleViewAdapter && null != mRecyclerView) {
			mSectionRecycleViewAdapter.notifyDataSetChanged();
		}
	}
}
