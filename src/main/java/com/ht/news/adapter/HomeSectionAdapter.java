/*
 * Feeds a RecyclerView with the home page by flattening every block item of every section of the
 * given HomeSection into one list of rows. Row data is pulled lazily from the HomeContentManager
 * singleton by flat position and cached per position. Each row's content type picks one of three
 * layouts: a large lead tile at position 0, a story card, or a section header block. Binding a
 * story tile sets its image, time, favorite star, day or night colors and, when the first
 * section's config asks for it, an embedded HTML page. Tapping a tile turns the flat position back
 * into section and block numbers for the story listener, and header blocks send taps to the
 * left-menu listener that opens the matching section.
 */
package com.ht.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.ht.news.dto.HomeSection;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.dto.SectionStory;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.ui.LeftMenuFragment;
import com.ht.news.ui.WebViewActivity;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.ArrayList;

public class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Section configuration taken from ConfigManager at construction; binding only uses it as a
	 * non-null gate before showing the HTML web view.
	 */
	private SectionCategoryList sectionList;
	private LeftMenuFragment.ILeftMenuItemClickListener mILeftMenuItemClickListener;
	private HomeGridAdapter.MenuClickListener mMenuClickListener;
	private Context mContext;
	/**
	 * Stories already fetched, keyed by flat adapter position; entries are only added and never
	 * removed here, so they persist for the adapter's lifetime.
	 */
	private SparseArray<SectionStory> mStorySparseArray = new SparseArray<SectionStory>();
	/**
	 * Block name of the section that owns each header row, filled once per position during header
	 * binding.
	 */
	private SparseArray<String> mSectionNamesMap = new SparseArray<String>();
	private LayoutInflater mInflater;
	private ImageLoader mImageLoader;
	private HomeSection mHomeSection;
	private IHomeStorySelectedListener mHomeStorySelectedListener;
	private PreferenceManager mPref;
	/**
	 * Refreshed from preferences on every tile bind rather than fixed at construction.
	 */
	private boolean isNightMode;

	public HomeSectionAdapter(Context context, HomeSection section, LeftMenuFragment.ILeftMenuItemClickListener listener, HomeGridAdapter.MenuClickListener menuClickListener){
		mInflater = LayoutInflater.from(context);
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
		mHomeSection = section;
		// The context must implement IHomeStorySelectedListener, otherwise this cast throws
		// ClassCastException when the adapter is built.
		mHomeStorySelectedListener = (IHomeStorySelectedListener)context;
		mILeftMenuItemClickListener = listener;
		mMenuClickListener = menuClickListener;
		mContext = context;
		mPref = PreferenceManager.getInstance(mContext);
		sectionList = ConfigManager.getInstance().mSectionCategoryList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		View view = null;
		// Both story types share TileHolder and differ only in layout; getItemViewType only yields
		// HEADER_NEWS, CARD_VIEW and HEADER_BLOCK, so HEADER_WEB has no layout here.
		switch (viewType){
			case VIEW_TYPE.HEADER_NEWS:
                view = mInflater.inflate(R.layout.news_big_tile2, viewGroup, false);
                viewHolder = new TileHolder(view);
                break;

			case VIEW_TYPE.CARD_VIEW:
				view = mInflater.inflate(R.layout.news_item_card_layout, viewGroup, false);
				viewHolder = new TileHolder(view);
				break;
			case VIEW_TYPE.HEADER_BLOCK:
				view = mInflater.inflate(R.layout.home_block_item, viewGroup, false);
				viewHolder = new BlockHolder(view);
				break;
			default:
				break;

		}
		return viewHolder;
	}

	/**
	 * Returns the story at a flat position and asks HomeContentManager only on a cache miss; a
	 * null answer is not stored, so the manager is asked again on the next call. Type lookup and
	 * both binders call this, so after the first call a row is served from the cache.
	 */
	public SectionStory getItem(int position) {
		if(mStorySparseArray.get(position) == null){
			SectionStory storyItem = HomeContentManager.getInstance().getSectionStory(position);
			mStorySparseArray.put(position, storyItem);
		}

		return mStorySparseArray.get(position);
	}

	/**
	 * Shares getItem's cache but fills it from getSectionStoryForSpan, returning null without
	 * caching when the manager has no story there; an entry already cached by getItem is returned
	 * as is.
	 */
	public SectionStory getItemForSpan(int position) {
		if(mStorySparseArray.get(position) == null){
			if(HomeContentManager.getInstance().getSectionStoryForSpan(position) != null){
				SectionStory storyItem = HomeContentManager.getInstance().getSectionStoryForSpan(position);
				mStorySparseArray.put(position, storyItem);
				return mStorySparseArray.get(position);
			}else
				return null;
		}

		return mStorySparseArray.get(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Dispatch uses the same type lookup that chose the holder in onCreateViewHolder, so each
		// cast matches the holder built for that type.
		switch (getItemViewType(position)) {
			case VIEW_TYPE.HEADER_NEWS:
				setNewsItemData((TileHolder) viewHolder, position);
				break;
			case VIEW_TYPE.CARD_VIEW:
				setNewsItemData((TileHolder) viewHolder, position);
				break;
			case VIEW_TYPE.HEADER_BLOCK:
				setBlockItemData((BlockHolder) viewHolder, position);
				break;
			default:
				break;
		}
	}

	/**
	 * Views of both story layouts; htmlWebView is null when the inflated layout lacks that id,
	 * which setNewsItemData checks before use.
	 */
	public static class TileHolder extends RecyclerView.ViewHolder {
		public TextView mTitle;
		public NetworkImageView mThumb;
		public ImageButton mMore;
		public TextView mTimeElapsed;
        public ImageView mNewsImageLogo;
        public LinearLayout homeLinearLayout;
		public WebView htmlWebView;
		public TileHolder(View view) {
			super(view);
			homeLinearLayout = (LinearLayout)view.findViewById(R.id.homeLinearLayout);
			mTitle = (TextView) view.findViewById(R.id.title);
			mThumb = (NetworkImageView) view.findViewById(R.id.thumb);
			mMore = (ImageButton) view.findViewById(R.id.more);
			mTimeElapsed = (TextView) view.findViewById(R.id.time_elapsed);
			mNewsImageLogo = (ImageView) view.findViewById(R.id.type_logo);
			htmlWebView = (WebView)view.findViewById(R.id.htmlWebView);
		}
	}

	public static class BlockHolder extends RecyclerView.ViewHolder {
		public TextView mTitle;
		public TextView mMore;

		public BlockHolder(View view) {
			super(view);
			mTitle = (TextView) view.findViewById(R.id.block_name);
			mMore = (TextView) view.findViewById(R.id.more);
		}
	}

	@Override
	public int getItemCount() {
		return getCount();
	}

	/**
	 * Row count is the sum of block item counts across sections, e.g. sections holding 3 and 4
	 * block items give 7 rows; it reads mHomeSection, while getSection walks HomeContentManager's
	 * data.
	 */
	private int getCount() {
		int count = 0;
		for(HomeSection.Content.SectionItem sectionItem:mHomeSection.content.sectionItems) {
			count = count + sectionItem.blockItems.size();
		}

		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 is always the lead tile, whatever its content type.
		if(position == 0)
			return VIEW_TYPE.HEADER_NEWS;
		// Content type "header" marks a section header row and "News" a story card; any other
		// value falls back to the lead tile layout. A null contentType throws NullPointerException
		// in this string switch.
		switch (getItem(position).contentType){
			case  "header":
				return VIEW_TYPE.HEADER_BLOCK;
			case "News":
				return VIEW_TYPE.CARD_VIEW;
			default:
				return VIEW_TYPE.HEADER_NEWS;
		}
	}

	public interface VIEW_TYPE {
		int HEADER_NEWS = 0;
		int CARD_VIEW = 1;
		int HEADER_BLOCK = 2;
		int HEADER_WEB = 3;
	}

	/**
	 * Header rows show the block headline and tag both the title and the "more" view with the
	 * section ID, which the click handlers resolve through ConfigManager.
	 */
	private void setBlockItemData(final BlockHolder viewHolder, final int position) {
		viewHolder.mTitle.setText(getItem(position).getHeadLine());
		if(mSectionNamesMap.get(position) == null){
			mSectionNamesMap.put(position, getSection(position).blockName);
		}
		viewHolder.mTitle.setTag(getItem(position).sectionID);
		viewHolder.mMore.setTag(getItem(position).sectionID);

		viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // A section with a sub-category list opens the sub-section menu; otherwise the
                // section opens with its feed URL. Both calls pass -1 as the index, and an ID that
                // ConfigManager does not know does nothing.
                SectionCategoryList.Section sectionData = ConfigManager.getInstance().
                        getSectionBySectionId((String)viewHolder.mTitle.getTag());

                if(sectionData != null){
                    if(ConfigManager.getInstance().getSectionSubCategoryList(sectionData.displayName) != null){
                        mILeftMenuItemClickListener.onMenuSubSectionSelected(sectionData.displayName, -1);
                    }else {
                        mILeftMenuItemClickListener.onMenuSectionSelected(sectionData.displayName, sectionData.feedURL, -1);
                    }
                }

			}
		});

		viewHolder.mMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same routing as the title tap, so either view opens the section.
				SectionCategoryList.Section sectionData = ConfigManager.getInstance().
						getSectionBySectionId((String)viewHolder.mMore.getTag());

                if(sectionData != null){
                    if(ConfigManager.getInstance().getSectionSubCategoryList(sectionData.displayName) != null){
                        mILeftMenuItemClickListener.onMenuSubSectionSelected(sectionData.displayName, -1);
                    }else {
                        mILeftMenuItemClickListener.onMenuSectionSelected(sectionData.displayName, sectionData.feedURL, -1);
                    }
                }
			}
		});
	}

	private void setNewsItemData(TileHolder viewHolder, final int position) {
		final BaseItem story = getItem(position);
		if(!TextUtils.isEmpty(story.getHeadLine()))
			viewHolder.mTitle.setText(Html.fromHtml(story.getHeadLine()));
        String thumbUrl;
		// The lead tile uses the large wallpaper image, other tiles the medium-resolution one.
		if(position == 0) {
            thumbUrl = story.getWallPaperLarge();
        }else{
            thumbUrl = story.getMediumRes();
        }

		viewHolder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);
		// An empty URL passes null to setImageUrl, which drops any earlier image request so a
		// recycled view shows the placeholder.
		if (!TextUtils.isEmpty(thumbUrl)) {
			if(position == 0) {
				int deviceWidth = Utils.getDeviceWidthPixel(mInflater.getContext());
				viewHolder.mThumb.setMinimumWidth(deviceWidth);
				// Sets a minimum size before the image loads: a 1080 px wide screen gives a
				// minimum height of 1080 / 1.77, truncated to 610 px.
				viewHolder.mThumb.setMinimumHeight((int) (deviceWidth/1.77));
				viewHolder.mThumb.setImageUrl(thumbUrl, mImageLoader);
			}else
				viewHolder.mThumb.setImageUrl(thumbUrl, mImageLoader);

		} else
			viewHolder.mThumb.setImageUrl(null, mImageLoader);
		if (!TextUtils.isEmpty(story.getPublishedDate()))
			viewHolder.mTimeElapsed.setText(story.getPublishedDate());

        // The embedded HTML block depends on the first section of the home data, not on this row,
        // so every tile with a web view shows the same page when that section's displayHtml is 1.
        if (viewHolder.htmlWebView != null && sectionList != null) {
            SectionCategoryList.Section sectionData = ConfigManager.getInstance().getSectionBySectionId(mHomeSection.content.sectionItems.get(0).sectionID);
            if (sectionData != null && sectionData.displayHtml == 1) {
                viewHolder.htmlWebView.setVisibility(View.VISIBLE);
                viewHolder.htmlWebView.loadUrl(sectionData.displayHtmlurl);
                final String htmlurl = sectionData.displayHtmlurl;
                viewHolder.htmlWebView.getSettings().setJavaScriptEnabled(true);
                viewHolder.htmlWebView.setWebChromeClient(new WebChromeClient());
                viewHolder.htmlWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Links to the configured page, or to its variant with "www" replaced by
                        // "m", load inside this web view; any other link opens WebViewActivity
                        // with "?utm=Inapp" appended, which needs mContext to be an Activity.
                        // Returning true tells the WebView that the app handled the URL.
                        if (url.equals(htmlurl) || url.equals(htmlurl.replace("www", "m"))) {
                            view.loadUrl(url);
                        } else {
                            // Other links open in the in-app web view screen
                            ActivityHelper.startActivity((Activity) mContext, new Intent(mContext, WebViewActivity.class).putExtra("web_url", url + "?utm=Inapp"));
                        }

                        return true;
                    }
                });
            }else{
                // Hidden explicitly so a recycled holder does not keep a page from an earlier
                // bind.
                viewHolder.htmlWebView.setVisibility(View.GONE);
            }
        }

		//IS FAVORITE
		initFavouritIcon(viewHolder.mMore, story, position);
		// The click toggles favorite state for the story captured at bind time.
		viewHolder.mMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleFavoriteClick(v, story, position);
			}
		});
		isNightMode = mPref.getNightModeEnable();
		if(isNightMode){
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_night_background));
			// Row 0 keeps its layout's title color; only other rows switch between white and
			// black.
			if((position != 0)){
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
			}
		}else{
			viewHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_day_background));
			if((position != 0)) {
				viewHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.black));
			}
		}
		// The position is stored on the view and read back in the click handler, where a local
		// variable of the same name shadows the bound parameter.
		viewHolder.itemView.setTag(position);
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String storyId = story.getStoryId();
				// Records the story ID through the application's database adapter before the
				// listener is told.
				SamacharApplication.newDBAdapter.insertRowTopic(storyId);

				int position = (Integer) v.getTag();
				Utils.Log("HomeSectionAdapter", "Position Number "+position);
				// Maps the flat position back to a section index and a block index within that
				// section.
				int sectionNumber = HomeContentManager.getInstance().getSectionNumber(position);
				Utils.Log("HomeSectionAdapter", "Section Number "+sectionNumber);

				int blockNumber = HomeContentManager.getInstance().getBlockNumber(sectionNumber, position);
				Utils.Log("HomeSectionAdapter", "Block Item Number "+HomeContentManager.getInstance().getBlockNumber(sectionNumber, position)+"\n\n");
				if(sectionNumber > 0) {
					blockNumber--;   // Excluding Block header
				}
				if (mHomeStorySelectedListener != null)
					mHomeStorySelectedListener.onHomeStorySelected("home", sectionNumber, blockNumber);
			}
		});
	}

	public interface IHomeStorySelectedListener{
		void onHomeStorySelected(String sectionTitle, int sectionNumber, int storyNumber);
	}

	/**
	 * Finds the section whose blocks contain a flat position by adding up block counts, while
	 * sizeCount drops by one per section passed. With sections of 3 and 4 blocks, position 2 gives
	 * sizeCount 3 against count 3 and returns the first; position 4 gives 5 against 3, then 4
	 * against 7, and returns the second. Returns null when HomeContentManager has no section data
	 * or no section matches.
	 */
	private HomeSection.Content.SectionItem getSection(int position){
		ArrayList<Integer> sizesList = new ArrayList<Integer>();
		int sizeCount = position+1;
		int count = 0;
		HomeSection homeSectionData = HomeContentManager.getInstance().mHomeSectionData;
		if(homeSectionData == null || homeSectionData.content == null || homeSectionData.content.sectionItems == null)
			return null;
		for (HomeSection.Content.SectionItem sectionItem:homeSectionData.content.sectionItems){
			count = count + sectionItem.blockItems.size();
			if(sizeCount <= count)
				return sectionItem;
			sizeCount--;
		}

		return null;
	}

	/**
	 * A yellow star means favorited; otherwise the lead tile uses a white star and other rows a
	 * grey one, matching handleFavoriteClick.
	 */
	private void initFavouritIcon(ImageButton imgBtn, BaseItem story, int position){
		if (isArticleFavorited(story)) {
			imgBtn.setImageResource(R.drawable.icn_star_yellow);
		} else {
			if(position == 0)
				imgBtn.setImageResource(R.drawable.icn_star_white);
			else
				imgBtn.setImageResource(R.drawable.icn_star_grey);
		}
	}

	/**
	 * Toggles favorite state through FavoriteHelper with the "SectionPage" source label. When
	 * adding and isOverFlowed reports true, it returns with the icon unchanged and no favorite
	 * stored.
	 */
	public void handleFavoriteClick(View v, BaseItem story, int position) {
		if (isArticleFavorited(story)) {
			FavoriteHelper.getInstance().unFavoriteArticle(story,
					mInflater.getContext(), "SectionPage");
			if(position == 0)
				((ImageButton) v).setImageResource(R.drawable.icn_star_white);
			else
				((ImageButton) v).setImageResource(R.drawable.icn_star_grey);
		} else {
			if (FavoriteHelper.getInstance().isOverFlowed(
					mInflater.getContext())) {
				return;
			}
			FavoriteHelper.getInstance().addArticleToFavorite(story,
					mInflater.getContext(), "SectionPage");
			((ImageButton) v).setImageResource(R.drawable.icn_star_yellow);
		}
	}

	private boolean isArticleFavorited(BaseItem story) {
		return FavoriteHelper.getInstance().isArticleFavorited(story);
	}
}
