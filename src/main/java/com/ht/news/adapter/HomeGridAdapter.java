/*
 * Binds a list of BaseItem stories into a RecyclerView whose first row is a big header tile and
 * whose other rows are news or photo cards, chosen by the news type passed in. For news type 100
 * the header can also show an HTML banner in a WebView, configured per section or subsection
 * through ConfigManager. Each row has a favourite star kept in step with FavoriteHelper. A row tap
 * records the story id in the app database, calls the exchange callback, then reports the story to
 * the hosting context as an IStorySelectionListener. Night mode is read from PreferenceManager on
 * each bind.
 */
package com.ht.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.ui.WebViewActivity;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.TileHolder>
{
	private List<? extends BaseItem> mStories;
	private LayoutInflater mInLayoutInflater;
	private ImageLoader mImageLoader;
	private String mTag;
	private int mNewsType;
	private static final int HEADER_VIEW = 0;
	private static final int NORMAL_VIEW = 1;
	private IpreprareForExchange mIpreprareForExchange;
	private IStorySelectionListener mSelectionListener;
	private MenuClickListener mMenuClickListener;
	private PreferenceManager mPref;
	private boolean isNightMode;
	private Context mContext;
	private int displayHtml = 0;
	private String sectionName;
	private String displayHtmlUrl;


	/**
	 * The context must implement IStorySelectionListener, because it is cast here and any other
	 * context throws ClassCastException. It must also be an Activity, since banner links cast it
	 * to open WebViewActivity. This constructor leaves sectionName null, so the banner lookup runs
	 * with a null name.
	 */
	public HomeGridAdapter(Context ctx, List<? extends BaseItem> stories, String tag, IpreprareForExchange ipreprareForExchange, int newsType, MenuClickListener menuClickListener)
	{
		mInLayoutInflater = LayoutInflater.from(ctx);
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
		mSelectionListener = (IStorySelectionListener) ctx;

		mStories = stories;
		this.mTag = tag;
		this.mIpreprareForExchange = ipreprareForExchange;
		this.mNewsType = newsType;
		this.mMenuClickListener = menuClickListener;

		mContext = ctx;
		mPref = PreferenceManager.getInstance(ctx);
	}

	/**
	 * Same setup plus sectionName, which selects the header banner. A name containing "/" picks a
	 * section and one of its subcategories; any other name picks a top-level section.
	 */
	public HomeGridAdapter(Context ctx, List<? extends BaseItem> stories, String tag, IpreprareForExchange ipreprareForExchange, int newsType, MenuClickListener menuClickListener,String sectionName)
	{
		mInLayoutInflater = LayoutInflater.from(ctx);
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
		mSelectionListener = (IStorySelectionListener) ctx;

		mStories = stories;
		this.mTag = tag;
		this.mIpreprareForExchange = ipreprareForExchange;
		this.mNewsType = newsType;
		this.displayHtml = displayHtml;
		this.displayHtmlUrl = displayHtmlUrl;
		this.mMenuClickListener = menuClickListener;

		mContext = ctx;
		this.sectionName = sectionName;
		mPref = PreferenceManager.getInstance(ctx);
	}

	@Override
	public TileHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View holder = null ;
		//here check if big tile return big else small
		int layout = 0;
		switch(viewType)
		{
			case HEADER_VIEW:
				 layout = R.layout.news_big_tile;
				 break;

			case NORMAL_VIEW:
				 // Type 100 uses the news card layout. Every other type, including 101 video and
				 // 102 photos, uses the photo card layout.
				 layout =  mNewsType == 100? R.layout.news_item_card_layout : R.layout.photo_item_card_layout;
				 break;
		}
		holder = mInLayoutInflater.inflate(layout, parent, false);
		TileHolder tileHolder= new TileHolder(holder);
		return tileHolder;
	}

	@Override
	public void onBindViewHolder(TileHolder viewHolder, final int position)
	{

		final BaseItem story = mStories.get(position);

		if (!TextUtils.isEmpty(story.getHeadLine()))
			viewHolder.mTitle.setText(Html.fromHtml(story.getHeadLine()));

		/* News type 100 = news
		   News type 101 = video
		   News type 102 = photos */
		if (position == 0 && viewHolder.htmlWebView != null) {
			if(mNewsType == 100 ) {
				if (sectionName != null && sectionName.contains("/")) {
					// For "News/Sports", separated[0] is "News" and separated[1] is "Sports". The
					// section is looked up by the first part, and the subcategory is matched by
					// displayName against the second.
					String[] separated = sectionName.split("/");

					SectionCategoryList.Section sections = ConfigManager.getInstance().getSectionBySectionName(separated[0]);
					// i stays 0 when no subcategory name matches, so the first subcategory's
					// banner settings are used. When several names match, the last one wins.
					int i = 0;
					if (sections != null && sections.subcategory != null) {
						for (int j = 0; j < sections.subcategory.size(); j++) {
							if (sections.subcategory.get(j).displayName.equals(separated[1])) {
								i = j;
							}
						}


						if (sections.subcategory != null && sections.subcategory.get(i) != null && sections.subcategory.get(i).displayHtml == 1) {
							final String htmlurl = sections.subcategory.get(i).displayHtmlurl;
							viewHolder.htmlWebView.setVisibility(View.VISIBLE);
							viewHolder.htmlWebView.loadUrl(sections.subcategory.get(i).displayHtmlurl);
							viewHolder.htmlWebView.getSettings().setJavaScriptEnabled(true);

							viewHolder.htmlWebView.setWebChromeClient(new WebChromeClient());

							// Returning true stops the WebView from following links by itself. A
							// link to the configured URL, or to that URL with every "www" replaced
							// by "m", reloads in place. Any other link opens WebViewActivity with
							// "?utm=Inapp" appended.
							viewHolder.htmlWebView.setWebViewClient(new WebViewClient() {
								@Override
								public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

									if (!url.equals(htmlurl) && !url.equals(htmlurl.replace("www", "m"))) {
										ActivityHelper.startActivity((Activity) mContext, new Intent(mContext, WebViewActivity.class).putExtra("web_url", url + "?utm=Inapp"));
									} else {
										view.loadUrl(url);
									}
									return true;
								}
							});
						} else {
							// A subcategory whose displayHtml is not 1 hides the banner view.
							viewHolder.htmlWebView.setVisibility(View.GONE);
						}
					}
				}
				else {
					// A name without "/" is treated as a top-level section. A missing section, or
					// a displayHtml other than 1, hides the banner.
					SectionCategoryList.Section sectionBySectionName = ConfigManager.getInstance().getSectionBySectionName(sectionName);
					if (sectionBySectionName != null && sectionBySectionName.displayHtml == 1)
					{
						final String htmlurl = sectionBySectionName.displayHtmlurl;
						viewHolder.htmlWebView.setVisibility(View.VISIBLE);
						viewHolder.htmlWebView.loadUrl(sectionBySectionName.displayHtmlurl);
						viewHolder.htmlWebView.getSettings().setJavaScriptEnabled(true);

						viewHolder.htmlWebView.setWebChromeClient(new WebChromeClient());

						viewHolder.htmlWebView.setWebViewClient(new WebViewClient() {
							@Override
							public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

								if (!url.equals(htmlurl) && !url.equals(htmlurl.replace("www", "m"))) {
									ActivityHelper.startActivity((Activity) mContext, new Intent(mContext, WebViewActivity.class).putExtra("web_url", url + "?utm=Inapp"));
								} else {
									view.loadUrl(url);
								}
								return true;
							}
						});
					} else {
						viewHolder.htmlWebView.setVisibility(View.GONE);
					}
				}

			}
		}

		String mediumRes = null;

		// The header uses the large wallpaper image and other rows the medium-resolution one.
		// Volley's NetworkImageView shows the default placeholder set below when the URL is empty.
		if (position == 0)
		{
			mediumRes = story.getWallPaperLarge();
		} else
		{
			mediumRes = story.getMediumRes();
		}


		{
			viewHolder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);

			if (position == 0)
			{
				// Header height is width / 1.77 truncated to an int. For example, 720 px wide
				// gives 406 px tall.
				final int width = Utils.getDeviceWidthPixel(mInLayoutInflater.getContext());
				viewHolder.mThumb.setMinimumWidth(width);
				viewHolder.mThumb.setMinimumHeight((int)(width/1.77));

				if (Utils.isHindiAppFlavour()){

					if(TextUtils.isEmpty(mediumRes))
						viewHolder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);
				}
				viewHolder.mThumb.setImageUrl(mediumRes, mImageLoader);
			} else
			{
				viewHolder.mThumb.setImageUrl(mediumRes, mImageLoader);
			}
		}
		// An empty date leaves the recycled view's existing text in place.
		if(!TextUtils.isEmpty(story.getPublishedDate())) {
			viewHolder.mTimeElapsed.setText(story.getPublishedDate());
		}

		// Only photo (102) and video (101) rows get a type badge. Other types keep the logo
		// background as inflated.
		if (mNewsType == 102) {
			viewHolder.mNewsImageLogo.setBackgroundResource(R.drawable.icn_photo_slideshow);
		} else if (mNewsType == 101) {
			viewHolder.mNewsImageLogo.setBackgroundResource(R.drawable.icn_video_play);
		}

		// Star state is recomputed from FavoriteHelper on every bind, so changes made elsewhere
		// show once the row rebinds.
		initFavouritIcon(viewHolder.mMore, story,position);

		viewHolder.mMore.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleFavoriteClick(v, story, position);

					}
				});

		// The position is stored as a tag and read back in the click handler to index mStories, so
		// it is refreshed on each bind.
		viewHolder.itemView.setTag(position);

		viewHolder.itemView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Order of steps: record the id through newDBAdapter.insertRowTopic, let
						// mIpreprareForExchange prepare if it is set, then pass the story, its
						// position and mTag to the selection listener.
						String storyId = story.getStoryId();

						SamacharApplication.newDBAdapter.insertRowTopic(storyId);

						if (mIpreprareForExchange != null) {
							mIpreprareForExchange.onPrepareExchange();
						}

						if (null != mSelectionListener) {
							int position = (Integer) view.getTag();
							mSelectionListener.onStorySelected(mStories.get(position), position, mTag);
						}
					}
				});

		// Read on each bind so a night-mode switch applies as rows rebind. In both modes the
		// header keeps its layout's title colour.
		isNightMode = mPref.getNightModeEnable();

		if (isNightMode) {
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_night_background));
			if (position != 0) {
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
			}
		} else {
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_day_background));

			if (position != 0) {
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.black));
			}
		}
	}

	@Override
	public int getItemCount()
	{ return mStories.size(); }

    /**
     * The star is yellow when the story is favourited. Otherwise it is white on the header or on a
     * "PhotoGallery" item (compared ignoring case), and grey elsewhere. handleFavoriteClick
     * repeats the same rule, so the two must change together.
     */
    public void initFavouritIcon(ImageButton bookMark, BaseItem item, int position) {
        if (isArticleFavorited(item)) {
            bookMark.setImageResource(R.drawable.icn_star_yellow);
        } else {
            if (position == 0 || item.getContentType().equalsIgnoreCase("PhotoGallery")) {
                bookMark.setImageResource(R.drawable.icn_star_white);
            } else {
                bookMark.setImageResource(R.drawable.icn_star_grey);
            }

        }
    }

    /**
     * Toggles the favourite and updates the tapped star directly, without a rebind. Removing
     * restores white or grey by the same rule as initFavouritIcon. Adding is skipped entirely,
     * leaving the star unchanged, when FavoriteHelper reports isOverFlowed. Both paths pass
     * "SectionPage" to FavoriteHelper.
     */
    public void handleFavoriteClick(View v, BaseItem item, int position) {

        if (isArticleFavorited(item)) {
//		remove favorites
            FavoriteHelper.getInstance().unFavoriteArticle(item, mInLayoutInflater.getContext(), "SectionPage");
            ImageButton bookmarkbtn = (ImageButton) v;
            if (position == 0 || item.getContentType().equalsIgnoreCase("PhotoGallery")) {
                bookmarkbtn.setImageResource(R.drawable.icn_star_white);
            } else {
                bookmarkbtn.setImageResource(R.drawable.icn_star_grey);
            }
        } else {
            if(FavoriteHelper.getInstance().isOverFlowed(mInLayoutInflater.getContext()) == true) {
                return;
            }
            FavoriteHelper.getInstance().addArticleToFavorite(item, mInLayoutInflater.getContext(), "SectionPage");
            ImageButton bookmarkbtn = (ImageButton) v;
            bookmarkbtn.setImageResource(R.drawable.icn_star_yellow);

        }
    }

    private boolean isArticleFavorited(BaseItem story) {
        return FavoriteHelper.getInstance().isArticleFavorited(story);

    }


	@Override
	public int getItemViewType(int position) {
		return (position == 0) ? HEADER_VIEW : NORMAL_VIEW;
	}

	public static class TileHolder extends RecyclerView.ViewHolder
	{
		public TextView mTitle;
		public NetworkImageView mThumb;
		public ImageButton mMore;
		public TextView mTimeElapsed;
		public ImageView mNewsImageLogo;
		public LinearLayout homeLinearLayout;
		public WebView htmlWebView;

		/**
		 * Views missing from the inflated layout stay null. Bind code uses mTitle, mThumb, mMore,
		 * mTimeElapsed, mNewsImageLogo and homeLinearLayout without null checks, so every layout
		 * used must contain them; only htmlWebView is checked.
		 */
		public TileHolder(View itemView)
		{
			super(itemView);
			homeLinearLayout = (LinearLayout) itemView.findViewById(R.id.homeLinearLayout);
			mTitle = (TextView) itemView.findViewById(R.id.title);
			mThumb = (NetworkImageView) itemView.findViewById(R.id.thumb);
			mMore = (ImageButton) itemView.findViewById(R.id.more);

			mTimeElapsed = (TextView) itemView.findViewById(R.id.time_elapsed);

			mNewsImageLogo = (ImageView) itemView.findViewById(R.id.type_logo);
			htmlWebView =(WebView) itemView.findViewById(R.id.htmlWebView);
		}
	}

	public interface MenuClickListener
	{
		void onMenuClick(View view,BaseItem story, int mHomeSize);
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
