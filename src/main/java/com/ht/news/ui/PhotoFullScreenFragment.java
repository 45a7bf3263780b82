/*
 * Full-screen, swipeable viewer for the photos of one album, with close, share, comment and
 * favorite buttons and left and right arrows. onActivityCreated runs a fixed sequence: it sets the
 * status bar by orientation, reads the arguments, resolves the album BlockItem for the screen it
 * came from, shows the favorite state and builds the ViewPager. The pages come from the shared
 * PhotoDetailManager list, not from the arguments. Page callbacks keep PhotoDetailManager's index,
 * the arrow drawables and a tracking count in step with the page on screen.
 */
package com.ht.news.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.adapter.PhotoFullScreenPagerAdapter;
import com.ht.news.dto.BlockItem;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.manager.PhotoDetailManager;
import com.ht.news.manager.PhotoLandingManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.Utils;
import com.ht.news.utils.ZedoTrackingHelper;

import java.util.List;

public class PhotoFullScreenFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, BaseActivity.FavoriteListener {

	/**
	 * Both arrows are hidden while a page is being dragged and shown again with active or inactive
	 * drawables once it settles.
	 */
	private ImageButton mLeftArrow, mRightArrow;
	private ImageView mImgFavorite;
	private ViewPager mViewpager;
	
	/**
	 * Target of share, comment and favorite. It stays null when mFromScreen matches no case in
	 * initAlbumUrl, and then share and favorite do nothing.
	 */
	private BlockItem mAlbumBlockItem;
	/**
	 * Index into the source list chosen by initAlbumUrl, read from the "block_id" argument.
	 */
	private int mCurrentIndex;
	private String mAlbumUrl;
	private int mFromScreen;
	private int mSectionId;
	private int mAlbumItemPosition;
	/**
	 * Same list the pager adapter shows; setSwipeButtonVisibility uses its size to find the last
	 * page.
	 */
	private List<BlockItem> mBlockItems;

	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.photo_zoom_fragment_layout, container, false);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		mViewpager = (ViewPager) view.findViewById(R.id.photo_pager);
		mImgFavorite = (ImageView) view.findViewById(R.id.img_favorite);
		mLeftArrow = (ImageButton) view.findViewById(R.id.image_button_swipe_left);
		mRightArrow = (ImageButton) view.findViewById(R.id.image_button_swipe_right);
		
		mLeftArrow.setOnClickListener(this);
		mRightArrow.setOnClickListener(this);
		mImgFavorite.setOnClickListener(this);
		
		view.findViewById(R.id.btn_close).setOnClickListener(this);
		view.findViewById(R.id.img_favorite).setOnClickListener(this);
		view.findViewById(R.id.img_comment).setOnClickListener(this);
		view.findViewById(R.id.img_share).setOnClickListener(this);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Portrait keeps the status bar; any other orientation sets FLAG_FULLSCREEN to hide it.
		if (Utils.getDeviceOrientaion(getActivity()) == Configuration.ORIENTATION_PORTRAIT) {
			showStatusbar();
		} else {
			hideStatusBar();
		}
		// extractBundle must run before initAlbumUrl, which switches on the fields it fills in.
		extractBundle();
		initAlbumUrl();
		setFavoriteImage(FavoriteHelper.getInstance().isArticleFavorited(mAlbumBlockItem));
		initViewPager();
	}
	
	private void initViewPager() {
		// PhotoDetailManager's list must already be loaded when this runs; the fragment reads it
		// directly.
		mBlockItems = PhotoDetailManager.getInstance().mPhotoDetailList.content.sectionItems;
		mViewpager.setAdapter(new PhotoFullScreenPagerAdapter(getChildFragmentManager(), mBlockItems));
		// The page listener is added after this initial jump, so the jump does not call
		// onPageSelected and does not update the index or the tracking count.
		mViewpager.setCurrentItem(mAlbumItemPosition);
		mViewpager.addOnPageChangeListener(this);
	}
	
	private void extractBundle() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mCurrentIndex = bundle.getInt("block_id");
			mAlbumUrl = bundle.getString("feedUrl");
			mFromScreen = bundle.getInt("from_screen");
			mSectionId = bundle.getInt("section_id");
			mAlbumItemPosition = bundle.getInt("album_poisition");
		}
	}
	
	/**
	 * Resolves the album item according to the screen it was opened from.
	 */
	private void initAlbumUrl() {
		// For example, with mFromScreen 9002 and mCurrentIndex 3 the album is SearchManager's
		// mSearchList.get(3). mCurrentIndex must be a valid index in the chosen list, or get
		// throws IndexOutOfBoundsException.
		switch (mFromScreen) {
		case 9000:
			mAlbumBlockItem = NewsDetailManager.getNewsItem(mAlbumUrl, mFromScreen, mSectionId, mCurrentIndex);
			break;
		case 9001:
			mAlbumBlockItem = FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mCurrentIndex);
			break;

		case 9002:
			mAlbumBlockItem = SearchManager.getInstance().mSearchList.get(mCurrentIndex);
			break;

		case 9004:
			mAlbumBlockItem = PhotoLandingManager.getInstance().getPhotoItemByUrl(mAlbumUrl).content.sectionItems.get(mCurrentIndex);
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_comment:
			Utils.commentClick(getActivity(), mAlbumBlockItem);
			break;
		case R.id.img_share:
			// Sharing is skipped when there is no album or it has no website URL.
			if (mAlbumBlockItem != null && !TextUtils.isEmpty(mAlbumBlockItem.websiteURL)) {
				Utils.shareApplication(getActivity(), mAlbumBlockItem.headLine, mAlbumBlockItem.websiteURL);
			}
			break;
		case R.id.img_favorite:
			// Passing true makes the click toggle the stored favorite state rather than only
			// redraw the icon.
			handleFavoriteClick(true, mAlbumBlockItem);
			break;
		case R.id.btn_close:
			if(getActivity() != null){
				getActivity().finish();
			}
			break;
		case R.id.image_button_swipe_left:
			// ViewPager clamps out-of-range items, so pressing left on page 0 asks for -1 and
			// stays on 0; the same happens for right on the last page.
			mViewpager.setCurrentItem(mViewpager.getCurrentItem() -1);
			break;
		case R.id.image_button_swipe_right:
			mViewpager.setCurrentItem(mViewpager.getCurrentItem() +1);
			break;
		default:
			break;
		}

	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// A nonzero pixel offset means the page is mid-swipe. At offset 0 the arrows come back
		// with drawables for the settled position.
		if (positionOffsetPixels > 0) {
			hideSwipeArrow();
		} else {
			setSwipeButtonVisibility(position);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Stores the visible page in the shared manager so other code reading PhotoDetailManager
		// sees the current photo.
		PhotoDetailManager.getInstance().setIndex(position);
		setSwipeButtonVisibility(position);
		// Every newly selected page adds one to the tracking count.
		ZedoTrackingHelper.incrementZedoCount(getActivity());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * With 5 items, page 0 gets an inactive left and active right arrow, page 4 an active left and
	 * inactive right, and pages 1 to 3 both active. A single-item list matches the first branch,
	 * so its right arrow stays active.
	 */
	private void setSwipeButtonVisibility(int position) {
		mRightArrow.setVisibility(View.VISIBLE);
		mLeftArrow.setVisibility(View.VISIBLE);
		if (position == 0) {
			mLeftArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_inactive);
			mRightArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_active);
		} else if (position == mBlockItems.size() - 1) {
			mRightArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_inactive);
			mLeftArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
		} else {
			mRightArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_active);
			mLeftArrow.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
		}
	}

	private void hideSwipeArrow() {
		mRightArrow.setVisibility(View.GONE);
		mLeftArrow.setVisibility(View.GONE);
	}
	
	/**
	 * When isUserClick is true, the stored state is toggled through FavoriteHelper and the icon
	 * follows. Adding only turns the icon on if addArticleToFavorite returns true. When false,
	 * nothing is stored and the icon is just synced to the current state.
	 */
	private void handleFavoriteClick(boolean isUserClick, final BlockItem mBlockItem) {
		if (mBlockItem != null) {
			if (FavoriteHelper.getInstance().isNewsFavorised(mBlockItem)) {
				if (isUserClick) {
					FavoriteHelper.getInstance().unFavoriteNews(mBlockItem, getActivity(), this, false,
							"ArticlePage");
					// The icon is reset right away. This fragment is also passed to unFavoriteNews
					// as the listener, so it may be called back through onUnFavorite.
					onUnFavorite("");
				} else {
					onFavourite();
				}
			} else {
				if (isUserClick) {
					boolean result = FavoriteHelper.getInstance().addArticleToFavorite(mBlockItem, getActivity(),
							"ArticlePage");
					if (result) {
						onFavourite();
					}
				} else {
					onUnFavorite("");
				}
			}
		}

	}
	
	private void setFavoriteImage(final boolean isFavorised) {
		if (isFavorised) {
			mImgFavorite.setImageResource(R.drawable.icn_fav_photo_fullscreen_selected);
		} else {
			mImgFavorite.setImageResource(R.drawable.icn_fav_photo_fullscreen);
		}
	}

	@Override
	public void onUnFavorite(String itemId) {
		mImgFavorite.setImageResource(R.drawable.icn_fav_photo_fullscreen);
	}

	@Override
	public void onFavourite() {
		mImgFavorite.setImageResource(R.drawable.icn_fav_photo_fullscreen_selected);
	}
	
	private void hideStatusBar() {
		// Needs an attached activity. Here it is only called from onActivityCreated, where one
		// exists.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private void showStatusbar() {
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
