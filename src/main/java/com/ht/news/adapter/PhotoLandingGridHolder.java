/*
 * Holds the views of one photo landing row, filling either a header group or an album card group
 * according to the view type. The constructor looks the views up once, and the adapter reads them
 * through mHeaderHolder or mItemHolder on every bind.
 */
package com.ht.news.adapter;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;

public class PhotoLandingGridHolder extends RecyclerView.ViewHolder
{

	/**
	 * Set only for GRID_HEADER rows, and null otherwise.
	 */
	public HeaderHolder mHeaderHolder;
	/**
	 * Set only for GRID_ITEM rows, and null otherwise.
	 */
	public ItemHolder mItemHolder;

	public PhotoLandingGridHolder(View itemView, int viewType)
	{
		super(itemView);
		// GRID_ITEMS_TITLE matches no case, so a title row leaves both groups null and only its
		// itemView is used.
		switch (viewType)
		{
		case ViewType.GRID_HEADER:
		{
			initHeaderViews(itemView);
			break;
		}
		case ViewType.GRID_ITEM:
		{
			initItemViews(itemView);
			break;
		}
		}

	}

	private void initHeaderViews(View itemView)
	{
		mHeaderHolder = new HeaderHolder();
		mHeaderHolder.mPager = (ViewPager) itemView.findViewById(R.id.photo_pager);
		mHeaderHolder.mSwipeLeft = (ImageButton) itemView.findViewById(R.id.image_button_swipe_left);
		mHeaderHolder.mAlbumTitle = (TextView)itemView.findViewById(R.id.text_view_header_album_title);
		mHeaderHolder.mSwipeRight = (ImageButton) itemView.findViewById(R.id.image_button_swipe_right);
		mHeaderHolder.mPagerPosition = (TextView) itemView.findViewById(R.id.text_view_grid_pager_position);
		mHeaderHolder.mPhotoDesc = (TextView) itemView.findViewById(R.id.text_view_header_photo_desc);
		mHeaderHolder.mTxtAgencyName = (TextView) itemView.findViewById(R.id.txt_agency_name);
		mHeaderHolder.mTxtAlbumPublishDate = (TextView) itemView.findViewById(R.id.txt_photo_publish_date);

	}

	private void initItemViews(View itemView)
	{
		mItemHolder = new ItemHolder();
		mItemHolder.mImage = (NetworkImageView) itemView.findViewById(R.id.thumb);
		mItemHolder.mTitle = (TextView) itemView.findViewById(R.id.title);
		mItemHolder.mPubDate = (TextView) itemView.findViewById(R.id.time_elapsed);
		mItemHolder.mMore = (ImageButton) itemView.findViewById(R.id.more);
		mItemHolder.mImgLogo = (ImageView) itemView.findViewById(R.id.type_logo);
	}

	/**
	 * These match the values getItemViewType returns: 0 for position 0, 1 for position 1, and 2
	 * for later positions when albums are shown.
	 */
	public interface ViewType
	{
		public int GRID_HEADER = 0;
		public int GRID_ITEMS_TITLE = 1;
		public int GRID_ITEM = 2;
	}

	static class ItemHolder
	{
		public NetworkImageView mImage;
		public TextView mTitle;
		public TextView mPubDate;
		public ImageButton mMore;
		public ImageView mImgLogo;

	}

	/**
	 * Views of the header: the photo pager, its two arrow buttons, the "n/total" counter, and the
	 * album title, description, agency and date labels.
	 */
	static class HeaderHolder
	{

		public ViewPager mPager;
		public ImageButton mSwipeLeft;
		public ImageButton mSwipeRight;
		public TextView mPagerPosition;
		public TextView mAlbumTitle;
		public TextView mPhotoDesc;
		public TextView mTxtAgencyName;
		public TextView mTxtAlbumPublishDate;
	}

}
