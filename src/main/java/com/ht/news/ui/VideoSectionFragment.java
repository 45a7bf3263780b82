/*
 * Lists the videos of one feed in a grid, using VideoListManager for the download and
 * PhotoLandingAdapter for display. The fragment is its own download listener. On success it hides
 * the progress and refresh indicators, installs a new adapter and stores the result back into the
 * manager under the feed URL. On failure it shows either a no-network banner and dialog or an
 * error toast. Pull-to-refresh repeats the same request. The grid's span sizes depend on the
 * orientation captured at attach time, and item menus open a popup for comment, share and bookmark
 * actions.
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
import com.ht.news.dto.VideoItemList;
import com.ht.news.manager.VideoListManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class VideoSectionFragment extends Fragment implements VideoListManager.IVideoListDownloadListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Adapter position of the header item, which gets a wider span than the other items.
     */
    private static final int HEADER_POS = 0;
    /**
     * Span values returned by the lookup. They must fit within the grid's column count, which is
     * read from R.integer.photo_section_span_count.
     */
    private static final int DEFAULT_SPAN_COUNT       = 2;
    private static final int LAND_DEFAULT_SPAN_COUNT = 5;
    private static final int CHILD_SPAN_COUNT        = 1;

	private GridLayoutManager          mGridLayoutManager;
    private RecyclerView               mVideosRecycleList;
	private PhotoLandingAdapter        mPhotoLandingAdapter;
    private int                        mDeviceOrientation;
    private ProgressBar                mProgressBar;
	private String                     mUrl;
    private SwipeRefreshLayout         mSwipeRefreshLayout;
    private TextView                   mTxtNoContentAvailable;
    private TextView                   mTxtNoNetworkAvailable;
    /**
     * Starts true and is set false only when a download fails while offline. While it is false,
     * setUserVisibleHint shows the network dialog again whenever the page becomes visible and the
     * device is still offline.
     */
    private boolean                    isDataDownloading = true;


	public static  Fragment newInstance(String url) {
		VideoSectionFragment videoSectionFragment = new VideoSectionFragment();
		Bundle bundle = new Bundle();
		bundle.putString( "feedUrl", url );
		videoSectionFragment.setArguments( bundle );
		return videoSectionFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recycle_view_layout, container, false);

        // Views must be bound here, because onActivityCreated and the download callbacks use them.
        initViews( view );
        return view;
	}

    private void initViews(View view) {
        mVideosRecycleList     = (RecyclerView)view.findViewById(R.id.recycle_list);
        mProgressBar           = (ProgressBar)view.findViewById(R.id.progressBar);
        mTxtNoContentAvailable = (TextView)view.findViewById(R.id.txt_no_content_available);
        mTxtNoNetworkAvailable = (TextView)view.findViewById(R.id.txt_no_network_available);
        mSwipeRefreshLayout    = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener( this );
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured once at attach time and read by the span-size lookup.
        mDeviceOrientation = Utils.getDeviceOrientaion(activity);
    }

    @Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        extractBundle(getArguments());

		// The request is issued before the layout manager is set; the adapter is attached only in
		// the success callback.
		VideoListManager.getInstance().getVideoList(mUrl,this);

        setAdapterSetting();
	}

	private void extractBundle(Bundle bundle) {
		if(bundle != null){
			// Reads from getArguments(), which is the same bundle passed in. A null bundle leaves
			// mUrl null.
			mUrl       = getArguments().getString( "feedUrl" );
		}
	}

    @Override
    public void onRefresh() {

        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing( true );
        }
        if(mProgressBar != null){
            mProgressBar.setVisibility( View.VISIBLE );
        }

        // The no-network banner is hidden before retrying; the error callback shows it again if
        // the device is still offline.
        mTxtNoNetworkAvailable.setVisibility(View.GONE);

        VideoListManager.getInstance().getVideoList(mUrl,this);
    }

    @Override
	public void onSucessVideoListDownload(VideoItemList videoItemList) {

        // Callbacks that arrive after the fragment is detached are ignored, since getActivity()
        // and resources would not be usable then.
        if(isAdded()){
            if (mProgressBar != null && mProgressBar.getVisibility()==View.VISIBLE) {
                mProgressBar.setVisibility( View.GONE );
            }
            if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing( false );
            }

            // Any null level or an empty list shows the no-content text and leaves the current
            // adapter in place. For example, a response with zero section items keeps whatever
            // list was shown before.
            if( videoItemList != null && videoItemList.content != null && videoItemList.content.sectionItems !=null && videoItemList.content.sectionItems.size() > 0 ){
                mPhotoLandingAdapter =  new PhotoLandingAdapter(getActivity(), videoItemList.content.sectionItems, mUrl, mDeviceOrientation, mMenuClickListener);
                mVideosRecycleList.setAdapter(mPhotoLandingAdapter);
                mTxtNoContentAvailable.setVisibility( View.GONE );

                // Only non-empty results are stored in the manager, keyed by this fragment's feed
                // URL.
                VideoListManager.getInstance().setVideoMap( mUrl, videoItemList);

            }else {
                mTxtNoContentAvailable.setVisibility( View.VISIBLE );
            }
        }
	}

    @Override
	public void onErrorVideoListDownload() {

        if(isAdded()){
            if(mProgressBar != null && mProgressBar.getVisibility()==View.VISIBLE){
                mProgressBar.setVisibility(View.GONE);
            }
            if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing( false );
            }

            // Offline failures set the flag and show the dialog; failures while online show only
            // the error_loading toast.
            if (!Utils.isInternetOn(getActivity())) {
                isDataDownloading = false;
                showNetworkAlertDialog();
            } else {
                Utils.showToast(getActivity(), getResources().getString(R.string.error_loading));
            }

        }
	}

	private void setAdapterSetting() {

        if(!isAdded()){
            return;
        }

        // GridLayoutManager rejects an item whose span is larger than this count. For example,
        // with a count of 2 in portrait, the header fills the first row and the other items follow
        // two per row. In landscape, position 0 asks for 5 spans and position 1 for 2.
        int defaultSpanCount = getResources().getInteger(R.integer.photo_section_span_count);
        mGridLayoutManager = new GridLayoutManager(getActivity(), defaultSpanCount);
        mVideosRecycleList.setLayoutManager(mGridLayoutManager);
		mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int spanCount = DEFAULT_SPAN_COUNT;
                if(mDeviceOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    switch (position) {
                        case HEADER_POS:
                            spanCount = DEFAULT_SPAN_COUNT;
                            break;
                        default:
                            spanCount = CHILD_SPAN_COUNT;
                            break;
                    }
                }else {
                    switch (position) {
                        case HEADER_POS:
                            spanCount = LAND_DEFAULT_SPAN_COUNT;
                            break;
                        case 1:
                            spanCount = DEFAULT_SPAN_COUNT;
                            break;
                        default:
                            spanCount = CHILD_SPAN_COUNT;
                            break;
                    }
                }
                return spanCount;

            }
        });
    }

    private PhotoLandingAdapter.MenuClickListener mMenuClickListener = new PhotoLandingAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(View view, BlockItem item) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_spinner_layout, null);
            ItemMenuPopupWindow itemMenuPopupWindow =new ItemMenuPopupWindow(contentView, view, mMenuItemClickListener, item, FavoriteHelper.getInstance().isArticleFavorited(item));
            itemMenuPopupWindow.showPopup();
        }
    };

    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
        @Override
        public void onCommentClick(BlockItem item) {
            commentClicked(item);
        }

        @Override
        public void onShareClick(BlockItem item) {
            shareClicked(item);
        }

        @Override
        public void onBookmarkClick(BlockItem item) {
            // Bookmarks are passed to FavoriteHelper with the "SectionPage" source label.
            FavoriteHelper.getInstance().handleFavoriteClick(getActivity(),item,"SectionPage");
        }
    };

    private void commentClicked(BlockItem item) {
        Utils.commentClick(getActivity(), item);
    }

    private void shareClicked(BlockItem item) {
        // Sharing needs a non-empty website URL; a null item or an empty URL does nothing.
        if(item != null && !TextUtils.isEmpty(item.websiteURL)){
            Utils.shareApplication(getActivity(), item.headLine, item.websiteURL);
        }
    }

    private void showNetworkAlertDialog() {
        // Nothing is shown while the fragment is not marked visible; setUserVisibleHint repeats
        // the check when it becomes visible.
        if (getUserVisibleHint()) {
            mTxtNoNetworkAvailable.setVisibility(View.VISIBLE);
            FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(),
                    "networkAlertDialog");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The dialog is shown again only if the device is offline and an earlier download
            // already failed for that reason.
            if (!Utils.isInternetOn(getActivity())&&!isDataDownloading) {
                showNetworkAlertDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the current list each time the fragment resumes.
        notifyData();
    }

    public void notifyData() {
        if(mPhotoLandingAdapter!=null&&mVideosRecycleList!=null)
            mPhotoLandingAdapter.notifyDataSetChanged();
    }
}
