/*
 * Binds a list of FeverFeed.Program entries into a RecyclerView of tiles: position 0 is inflated
 * as a full-width big tile and every other position as a card. onBindViewHolder fills each tile's
 * title and thumbnail from its program and reads the night-mode preference from PreferenceManager
 * to colour the tile. It also wires a thumbnail tap that starts FeverTrackPlayActivity with the
 * program's playlist id, image and name. Images load through the Volley ImageLoader taken from
 * ImageCacheManager, so every tile uses that one loader.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.FeverFeed;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.ui.FeverTrackPlayActivity;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class FeverAdapter extends RecyclerView.Adapter<FeverAdapter.TileHolder1> implements View.OnClickListener
{

	Context ctx;

	private List<FeverFeed.Program> mStories;
	private LayoutInflater mInLayoutInflater;
	private ImageLoader mImageLoader;
	int newsType;
	private static final int HEADER_VIEW = 0;
	private static final int NORMAL_VIEW = 1;
	private MenuClickListener mMenuClickListener;
	private PreferenceManager mPref;
	private boolean isNightMode;

	private Context mContext;

	/**
	 * Keeps the context twice: ctx is used to start activities and mContext for resource lookups.
	 * The story list is held by reference, not copied.
	 */
	public FeverAdapter(Context ctx, List<FeverFeed.Program> stories, int newsType, MenuClickListener menuClickListener)
	{
		mInLayoutInflater = LayoutInflater.from(ctx);
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
		this.ctx = ctx;

		mStories = stories;
		mMenuClickListener = menuClickListener;

		mContext = ctx;
		mPref = PreferenceManager.getInstance(ctx);
	}

	/**
	 * Only swaps the list reference. getItemCount sees the new size at once, but rows show the new
	 * contents only when the adapter is notified or the rows are rebound.
	 */
	public void setmStories(List<FeverFeed.Program> mStories)
	{
		this.mStories = mStories;
	}

	@Override
	public TileHolder1 onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View holder = null;
		//here check if big tile return big else small
		int layout = 0;
		// viewType comes from getItemViewType, so only HEADER_VIEW and NORMAL_VIEW reach this
		// switch.
		switch (viewType)
		{
			case HEADER_VIEW:
				layout =  R.layout.news_big_tile;
				break;

			case NORMAL_VIEW:
				layout =  R.layout.news_item_card_layout;
				break;
		}
		holder = mInLayoutInflater.inflate(layout, parent, false);
		TileHolder1 tileHolder = new TileHolder1(holder);
		return tileHolder;
	}

	@Override
	public void onBindViewHolder(TileHolder1 viewHolder, final int position)
	{

		final FeverFeed.Program story = mStories.get(position);


		// Non-empty names are HTML-decoded and given a trailing newline. An empty or null Name
		// leaves a recycled holder's earlier title in place.
		if (!TextUtils.isEmpty(story.Name))
			viewHolder.mTitle.setText(Html.fromHtml(story.Name)+"\n");

		String mediumRes = null;

		mediumRes = story.image;



		{
			viewHolder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);

			// The header tile is stretched to the device width, with a height of width / 1.77
			// truncated to an int. For example, 1080 px wide gives 610 px tall.
			if (position == 0)
			{
				final int width = Utils.getDeviceWidthPixel(mInLayoutInflater.getContext());
				viewHolder.mThumb.setMinimumWidth(width);
				viewHolder.mThumb.setMinimumHeight((int) (width / 1.77));

				if (Utils.isHindiAppFlavour())
				{

					if (TextUtils.isEmpty(mediumRes))
						viewHolder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);
				}
				viewHolder.mThumb.setImageUrl( mediumRes, mImageLoader);
			} else
			{
				viewHolder.mThumb.setImageUrl(mediumRes, mImageLoader);
			}
		}

		// The tap opens the player for this row's program. story is captured at bind time, so a
		// rebound holder gets a new listener for its new program.
		viewHolder.mThumb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				final Intent intent = new Intent(ctx, FeverTrackPlayActivity.class);
				intent.putExtra("trackid", story.playlist_id);
				intent.putExtra("featured_img", story.image);
				intent.putExtra("title", story.Name);
				ctx.startActivity(intent);
			}
		});

		// The preference is read on every bind, so a night-mode change shows as rows are rebound.
		// In both modes the header's title colour is left to its layout.
		isNightMode = mPref.getNightModeEnable();

		if (isNightMode)
		{
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_night_background));
			if (position != 0)
			{
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
			}
		}
		else
		{
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_day_background));

			if (position != 0)
			{
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.black));
			}
		}
		viewHolder.itemView.setOnClickListener(this);
		viewHolder.itemView.setTag(position);
	}

	@Override
	public int getItemCount()
	{
		return mStories.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return (position == 0) ? HEADER_VIEW : NORMAL_VIEW;
	}

	public static class TileHolder1 extends RecyclerView.ViewHolder
	{
		public TextView mTitle;
		public NetworkImageView mThumb;
		public ImageButton mMore;
		public TextView mTimeElapsed;
		public ImageView mNewsImageLogo;
		public LinearLayout homeLinearLayout;

		/**
		 * Both inflated layouts must contain more and time_elapsed views, because they are hidden
		 * here with no null check. Fever tiles therefore show neither a menu button nor an elapsed
		 * time.
		 */
		public TileHolder1(View itemView)
		{
			super(itemView);
			homeLinearLayout = (LinearLayout) itemView.findViewById(R.id.homeLinearLayout);
			mTitle = (TextView) itemView.findViewById(R.id.title);
			mThumb = (NetworkImageView) itemView.findViewById(R.id.thumb);
			mMore = (ImageButton) itemView.findViewById(R.id.more);
			mMore.setVisibility(View.GONE);

			mTimeElapsed = (TextView) itemView.findViewById(R.id.time_elapsed);
			mTimeElapsed.setVisibility(View.GONE);


			mNewsImageLogo = (ImageView) itemView.findViewById(R.id.type_logo);
		}
	}

	@Override
	public void onClick(View v)
	{
	}


	public interface MenuClickListener
	{
		void onMenuClick(View view, BaseItem story, int mHomeSize);
	}

	public interface IpreprareForExchange
	{
		void onPrepareExchange();
	}

	public interface IStorySelectionListener
	{
		void onStorySelected(BaseItem story, int pos, String tag);
	}


}
