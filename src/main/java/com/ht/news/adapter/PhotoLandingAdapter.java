/*
 * Lays out a photo album screen in a RecyclerView: position 0 is a header holding a ViewPager over
 * the album's photos, position 1 is a title row, and each later position is a card for a related
 * album. The header tracks the current photo in mPagerPosition, so a rebind returns the pager to
 * the same page. Its arrow buttons and page listener keep the counter, description and arrow icons
 * in step with the pager. Album cards open through the activity's OnPhotoLandingPageClickListener
 * and toggle favourites through FavoriteHelper. A second constructor builds a header-only list
 * with no album cards.
 */
package com.ht.news.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ht.news.R;
import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class PhotoLandingAdapter extends RecyclerView.Adapter<PhotoLandingGridHolder> implements View.OnClickListener {

	private OnPhotoLandingPageClickListener mPhotoPagerListener;

	private List<PhotoDetailsList.Photos> mPhotosList;
	private List<AlbumItem> mAlbumList;
	private Context mContext;

	/**
	 * The album count plus the header and title rows, or 1 when only the header is shown.
	 */
	private int ITEM_COUNT;
	private static final String SPECIAL_CHAR_SLASH = "/";
	private BaseItem mBaseItem;
	private String mAlbumTitle;
	private HomeGridAdapter.MenuClickListener mMenuClickListener;
	private LayoutInflater mLayoutInflater;
	private ViewPager mPhotoViewPager;
	private PhotoLandingGridHolder mPhotoLandingGridHolder;

	public PhotoLandingAdapter(Context context,
			List<PhotoDetailsList.Photos> photoList, List<AlbumItem> albumList,
			BaseItem baseItem, String albumTitle, HomeGridAdapter.MenuClickListener menuClick) {
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		// The context must implement OnPhotoLandingPageClickListener, or this cast throws.
		this.mPhotoPagerListener = (OnPhotoLandingPageClickListener) context;
		this.mPhotosList = photoList;
		this.mAlbumList = albumList;
		// Example: 3 albums give 5 rows, which are the header, the title and three cards.
		this.ITEM_COUNT = this.mAlbumList.size() + 2;
		this.mBaseItem = baseItem;
		Utils.Log("ITEM_COUNT", ITEM_COUNT + " Count");
		this.mMenuClickListener = menuClick;
		this.mAlbumTitle = albumTitle;
	}
	
	public PhotoLandingAdapter(Context context,List<PhotoDetailsList.Photos> photosList,BaseItem baseItem,String albumTitle)
	{
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		this.mPhotosList = photosList;
		// No album list or click listener is set here, so only the header row is ever requested.
		this.ITEM_COUNT = 1;
		this.mBaseItem = baseItem;
		this.mAlbumTitle = albumTitle;
	}

	@Override
	public PhotoLandingGridHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		View view = null;

		switch (viewType) {
		case PhotoLandingGridHolder.ViewType.GRID_HEADER:

			view = mLayoutInflater.inflate(R.layout.photo_landing_header,
					parent, false);

			break;

		case PhotoLandingGridHolder.ViewType.GRID_ITEMS_TITLE:

			view = mLayoutInflater.inflate(R.layout.photo_landing_items_title,
					parent, false);

			break;

		case PhotoLandingGridHolder.ViewType.GRID_ITEM:

			view = mLayoutInflater.inflate(R.layout.photo_item_card_layout,
					parent, false);
			break;
		}

		return new PhotoLandingGridHolder(view, viewType);
	}

	@Override
	public void onBindViewHolder(PhotoLandingGridHolder holder, int position) {

		// The title row has nothing to bind. Album rows are offset by 2, so position 2 shows album
		// 0 and position 4 shows album 2.
		switch (getItemViewType(position)) {
		case PhotoLandingGridHolder.ViewType.GRID_HEADER:

			setHeaderViews(holder, position);
			setListenersForHeaderViews(holder);

			break;

		case PhotoLandingGridHolder.ViewType.GRID_ITEM:

			setListenerForItemViews(holder);
			// The album id stored as the tag is what onClick later hands to the listener.
			holder.itemView.setTag(mAlbumList.get(position - 2).itemId);
			setItemViews(holder, position - 2);

			break;
		}
	}

	private void setHeaderViews(PhotoLandingGridHolder holder, final int position) {
		if (!TextUtils.isEmpty(mAlbumTitle)) {
			holder.mHeaderHolder.mAlbumTitle.setText(mAlbumTitle);
		}

		// The pager and holder are kept so that setViewPagerPhotoAt can move the pager and update
		// the arrows from outside a bind.
		mPhotoViewPager = holder.mHeaderHolder.mPager;
		mPhotoLandingGridHolder = holder;
		holder.mHeaderHolder.mPager.setAdapter(new PhotoPagerAdapter(mContext, mPhotosList, 1,mBaseItem));
		// mPagerPosition survives rebinding, so a recycled header reopens on the last photo seen.
		// The counter is one-based, so page 0 of 8 shows as "1/8".
		holder.mHeaderHolder.mPager.setCurrentItem(mPagerPosition);
		holder.mHeaderHolder.mPagerPosition.setText(mPagerPosition + 1 + "/" + mPhotosList.size());
		// The header is bound only at position 0, so these reads take the first photo's
		// description, agency and date.
		if (!TextUtils.isEmpty(mPhotosList.get(position).getShortDescription()))
			holder.mHeaderHolder.mPhotoDesc.setText(Html.fromHtml(mPhotosList
					.get(position).getShortDescription()));

		if (!TextUtils.isEmpty(mPhotosList.get(position).agencyName)) {
			holder.mHeaderHolder.mTxtAgencyName
					.setText(mPhotosList.get(position).agencyName + " |");
		} else {
			holder.mHeaderHolder.mTxtAgencyName.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(mPhotosList.get(position).getPublishedDate())) {
			holder.mHeaderHolder.mTxtAlbumPublishDate.setText(Utils
					.getFormattedDate(mPhotosList.get(position)
							.getPublishedDate()));
		}

	}

	private void setItemViews(PhotoLandingGridHolder holder, final int position) {
		holder.mItemHolder.mImgLogo
				.setBackgroundResource(R.drawable.icn_photo_slideshow);
		if ((mAlbumList.get(position).mediumRes) != null) {
			holder.mItemHolder.mImage.setImageUrl(mAlbumList.get(position).mediumRes,
					ImageCacheManager.INSTANCE.getImageLoader());

		}
		if (!TextUtils.isEmpty(mAlbumList.get(position).headLine))
			holder.mItemHolder.mTitle
					.setText(mAlbumList.get(position).headLine);
		if (!TextUtils.isEmpty(mAlbumList.get(position).getPublishedDate()))
			holder.mItemHolder.mPubDate
					.setText(mAlbumList.get(position).getPublishedDate());

		// The star reflects the saved state at bind time; the click handler below flips it.
		initFavouritIcon(holder.mItemHolder.mMore, mAlbumList.get(position));

		// More Button Click Listener
		holder.mItemHolder.mMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleFavoriteClick(v, mAlbumList.get(position));
			}
		});


	}

	@Override
	public int getItemCount() {
		return ITEM_COUNT;
	}

	@Override
	public int getItemViewType(int position) {

		/* If there is only one element then it will be Photo Header i.e. PhotoDetail */

		if(ITEM_COUNT == 1)
			return PhotoLandingGridHolder.ViewType.GRID_HEADER;

		// Positions 0 and 1 are fixed rows, so everything from 2 on is an album card.
		if (position > 1)
			return PhotoLandingGridHolder.ViewType.GRID_ITEM;
		else
			if(position == 1)
				return PhotoLandingGridHolder.ViewType.GRID_ITEMS_TITLE;
			else
				return PhotoLandingGridHolder.ViewType.GRID_HEADER;

	}

	@Override
	public void onClick(View view) {
		if (mPhotoPagerListener != null) {
			// The tag is the album id set in onBindViewHolder; header rows never get this
			// listener.
			mPhotoPagerListener.onPhotoItemClicked((String) view.getTag());
		}
	}

	private void setListenersForHeaderViews(final PhotoLandingGridHolder holder) {
		holder.mHeaderHolder.mSwipeLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ViewPager clamps the index, so pressing left on the first photo stays on it.
				holder.mHeaderHolder.mPager
						.setCurrentItem(holder.mHeaderHolder.mPager
								.getCurrentItem() - 1);
			}
		});
		holder.mHeaderHolder.mSwipeRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.mHeaderHolder.mPager
						.setCurrentItem(holder.mHeaderHolder.mPager
								.getCurrentItem() + 1);
			}
		});

		holder.mHeaderHolder.mPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int state) {

					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						// A zero pixel offset means the pager has settled on a page, so the arrows
						// come back; while dragging, they are hidden.
						if (positionOffsetPixels == 0)
							setSwipeButtonVisibility(holder, position);
						else
							hideSwipeVisibility(holder);

						Utils.Log("position offset", positionOffset + "::"
								+ positionOffsetPixels);

					}

					@Override
					public void onPageSelected(int position) {
						setSwipeButtonVisibility(holder, position);
						// Recorded so that the next header bind restores this page.
						mPagerPosition = position;
						holder.mHeaderHolder.mPagerPosition
								.setText(position + 1 + "/"
										+ mPhotosList.size());
						if (!TextUtils
								.isEmpty(mPhotosList.get(position).getShortDescription()))
							holder.mHeaderHolder.mPhotoDesc
									.setText(Html.fromHtml(mPhotosList.get(position).getShortDescription()));
					}

				});
	}

	private void setSwipeButtonVisibility(PhotoLandingGridHolder holder,
			int position) {
		holder.mHeaderHolder.mSwipeRight.setVisibility(View.VISIBLE);
		holder.mHeaderHolder.mSwipeLeft.setVisibility(View.VISIBLE);
		// The first photo dims the left arrow and the last photo dims the right arrow; any middle
		// photo shows both active. With 5 photos, position 4 dims the right arrow.
		if (position == 0) {
			holder.mHeaderHolder.mSwipeLeft
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_inactive);
			holder.mHeaderHolder.mSwipeRight
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_active);
		} else if (position == mPhotosList.size() - 1) {
			holder.mHeaderHolder.mSwipeRight
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_inactive);
			holder.mHeaderHolder.mSwipeLeft
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
		} else {
			holder.mHeaderHolder.mSwipeRight
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_right_active);
			holder.mHeaderHolder.mSwipeLeft
					.setBackgroundResource(R.drawable.icn_photolanding_arrow_left_active);
		}
	}

	private void hideSwipeVisibility(PhotoLandingGridHolder holder) {
		holder.mHeaderHolder.mSwipeRight.setVisibility(View.INVISIBLE);
		holder.mHeaderHolder.mSwipeLeft.setVisibility(View.INVISIBLE);
	}

	private void setListenerForItemViews(PhotoLandingGridHolder holder) {
		holder.itemView.setOnClickListener(this);
	}

    private void initFavouritIcon(ImageButton favButton, BaseItem item) {

        if (isArticleFavorited(item)) {
            favButton.setImageResource(R.drawable.icn_star_yellow);
        } else {
            favButton.setImageResource(R.drawable.icn_star_white);
        }
    }

    public void handleFavoriteClick(View more, BaseItem item) {

        // Tapping an item that is already a favourite removes it and turns the star white.
        if (isArticleFavorited(item)) {
            FavoriteHelper.getInstance().unFavoriteArticle(item,
                    mLayoutInflater.getContext(), "ArticlePage");
            ((ImageButton) more).setImageResource(R.drawable.icn_star_white);
        } else {
            // When the favourite store is full, nothing is added and the star stays white.
            if (FavoriteHelper.getInstance().isOverFlowed(
                    mLayoutInflater.getContext())) {
                return;
            }
            FavoriteHelper.getInstance().addArticleToFavorite(item,
                    mLayoutInflater.getContext(), "ArticlePage");
            ((ImageButton) more).setImageResource(R.drawable.icn_star_yellow);
        }
    }

    /**
     * Both the bind path and the click path ask FavoriteHelper directly, so the icon follows the
     * stored state rather than a cached flag.
     */
    private boolean isArticleFavorited(BaseItem item) {
        return FavoriteHelper.getInstance().isArticleFavorited(item);
    }

	public interface OnPhotoLandingPageClickListener {
		public void onPhotoItemClicked(String id);
	}

	/**
	 * Index of the photo shown in the header pager. It starts at 0 and is updated on each page
	 * selection.
	 */
	private int mPagerPosition;

	public void setViewPagerPhotoAt(int position) {
		// Does nothing until the header has been bound, since the pager is captured there.
		if (mPhotoViewPager != null) {
			mPhotoViewPager.setCurrentItem(position, true);
			if (mPhotoLandingGridHolder != null)
				setSwipeButtonVisibility(mPhotoLandingGridHolder, position);
		}

	}

}
