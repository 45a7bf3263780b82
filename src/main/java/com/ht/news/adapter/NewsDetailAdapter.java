/*
 * Feeds a RecyclerView with an article page. Position 0 is a header with the story's headline,
 * byline, image, action buttons and body in a WebView, and later positions are cards for related
 * stories. The hosting Context must implement both nested listener interfaces, because the
 * constructor casts it to each. Binding the header stores its holder in mNewsDetailHolder. The
 * shared button listener, the favorite icon methods and the WebView client all reach the header
 * through that field, so those paths rely on the header having been bound first. Night mode is
 * re-read from PreferenceManager on every bind, and the header's favorite state is read and
 * written through element 0 of the related-story list.
 */
package com.ht.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.StoryDetailNews;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.ui.CommentActivity;
import com.ht.news.ui.NewsLandingFragment;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.HashMap;
import java.util.List;

/*
 * News detail page grid adapter
 */
public class NewsDetailAdapter extends RecyclerView.Adapter<NewsDetailGridHolder> implements View.OnClickListener {
    /**
     * Minimum font sizes for the three zoom steps, applied below KitKat. mIndex indexes both this
     * array and TEXT_SIZE_NEW, so the two must keep the same length.
     */
    public static final int[] TEXT_SIZE = new int[]{16, 19, 21};
    /**
     * WebView text sizes for the same three steps. They are used on KitKat and above, and for the
     * two increase steps on every version.
     */
    public static final WebSettings.TextSize[] TEXT_SIZE_NEW = new WebSettings.TextSize[]{WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};
    private Context mContext;
    private LayoutInflater mInflater;
    private StoryDetailNews mSectionDetailNews;
    private List<SectionStory> mListRelatedStories;
    /**
     * Holder of the most recently bound header. It is set in setHeaderView and read by the button
     * listener, the favorite icon methods and InsideWebViewClient.
     */
    private NewsDetailGridHolder mNewsDetailHolder;
    private ImageLoader mImageLoader;
    /**
     * Current zoom step, from 0 to 2. It starts at 0, the normal size, and wraps back to 0 after
     * the largest.
     */
    private int mIndex;
    private onNewsSelectedListener mNewsSelectedListener;
    private boolean isNewsFromHome;
    /**
     * Snapshot of the related-list size taken in the constructor; later changes to the list do not
     * change the item count.
     */
    private int ITEM_COUNT;
    private OpenLinkedStory mOpenLinkedStory;
    private HomeGridAdapter.MenuClickListener mMenuClickListener;
    private NewsLandingFragment.onFavoriteClickListener mOnFavoriteClickListener;
    private boolean isNightMode;
    private PreferenceManager mPref;
    /**
     * Processed article HTML kept from the last header bind, so a pre-KitKat zoom reset can reload
     * it without converting it again.
     */
    private String mStoryText;

    /**
     * Same as the other constructor, and also keeps a listener that is told when the header's
     * favorite state toggles.
     */
    public NewsDetailAdapter(Context context, StoryDetailNews sectionDetailNews,
                             List<SectionStory> listRelatedStories,
                             HomeGridAdapter.MenuClickListener onMenuClickListener, NewsLandingFragment.onFavoriteClickListener onFavoriteClickListener,
                             boolean isNewsFromHome) {
        this(context, sectionDetailNews, listRelatedStories, onMenuClickListener, isNewsFromHome);
        mOnFavoriteClickListener = onFavoriteClickListener;
    }

    /**
     * The list must be non-null because its size is read here. Context must implement both
     * onNewsSelectedListener and OpenLinkedStory, or the casts throw ClassCastException.
     */
    public NewsDetailAdapter(Context context, StoryDetailNews sectionDetailNews,
                             List<SectionStory> listRelatedStories,
                             HomeGridAdapter.MenuClickListener onMenuClickListener, boolean isNewsFromHome) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mListRelatedStories = listRelatedStories;
        mSectionDetailNews = sectionDetailNews;
        this.isNewsFromHome = isNewsFromHome;
        mNewsSelectedListener = (onNewsSelectedListener) context;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        ITEM_COUNT = mListRelatedStories.size();
        mOpenLinkedStory = (OpenLinkedStory) context;
        if (onMenuClickListener != null)
            mMenuClickListener = onMenuClickListener;
        mPref = PreferenceManager.getInstance(context);

    }

    /**
     * Exposes the shared header-button listener so views outside the list can route clicks with
     * the ids handled below, such as action_text_zoom, to the same logic.
     */
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    /**
     * Dispatches by view id. Every branch reads the article from mSectionDetailNews. The zoom
     * branch also needs mNewsDetailHolder, which setHeaderView assigns before it attaches this
     * listener.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.img_comment:
                    // Passes the article's id, web URL and image URL to CommentActivity; the
                    // inflater's context must be an Activity for the cast below.
                    final Intent commentIntent = new Intent(mInflater.getContext(), CommentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("newsItemId",
                            mSectionDetailNews.content.sectionItems.itemId);
                    bundle.putString("web_url",
                            mSectionDetailNews.content.sectionItems.websiteURL);
                    bundle.putString("imageUrl",
                            mSectionDetailNews.content.sectionItems.mediumRes);
                    commentIntent.putExtras(bundle);
                    ActivityHelper.startActivity((Activity) mInflater.getContext(), commentIntent);
                    break;
                case R.id.img_favorite:
                    handleFavoriteClick();
                    break;
                case R.id.img_share:
                    Utils.shareApplication(mInflater.getContext(),
                            mSectionDetailNews.content.sectionItems.headLine,
                            mSectionDetailNews.content.sectionItems.websiteURL,
                            mSectionDetailNews.content.sectionItems.contentType,
                            mSectionDetailNews.content.sectionItems.itemId);
                    break;
                case R.id.action_text_zoom:
                case R.id.img_font_size:
                    // Cycles 0→1→2→0. On a fresh page the taps give LARGER, then LARGEST, then
                    // back to NORMAL. Landing on 0 sends a decrease event, and any other step
                    // sends an increase event.
                    mIndex = (mIndex + 1) % TEXT_SIZE.length;
                    if (mIndex == 0) {
                        sendFavoriteAddOrDeleteData(mContext.getResources().getString(R.string.font_decrease), mSectionDetailNews.content.sectionItems.headLine, mSectionDetailNews.content.sectionItems.itemId);
                        if (Utils.isAndroidKitKatAndAbove()) {
                            mNewsDetailHolder.mHeaderHolder.mWebView.getSettings().setTextSize(TEXT_SIZE_NEW[mIndex]);
                        } else {
                            //loading of base URL
                            if (mPref.getNightModeEnable()) {
                                // Below KitKat, the return to the smallest step reloads the cached
                                // HTML with the night or day template and sets the minimum font
                                // size to 16.
                                mNewsDetailHolder.mHeaderHolder.mWebView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructureNight.html", mStoryText, "text/html", "utf-8", null);
                            } else {
                                mNewsDetailHolder.mHeaderHolder.mWebView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructure.html", mStoryText, "text/html", "utf-8", null);
                            }
                            mNewsDetailHolder.mHeaderHolder.mWebView.getSettings().setMinimumFontSize(TEXT_SIZE[mIndex]);
                            // This rebinds the header as well, which loads the article again
                            // through setWebViewSetting and restarts the progress-bar cycle in
                            // InsideWebViewClient.
                            notifyDataSetChanged();
                        }
                    } else {
                        sendFavoriteAddOrDeleteData(mContext.getResources().getString(R.string.font_increase), mSectionDetailNews.content.sectionItems.headLine, mSectionDetailNews.content.sectionItems.itemId);
                        // Increase steps set the text size directly on every Android version.
                        mNewsDetailHolder.mHeaderHolder.mWebView.getSettings().setTextSize(TEXT_SIZE_NEW[mIndex]);
                    }
                    break;

            }
        }

    };

    /**
     * Type 0 inflates the article header layout and type 1 a related-story card; getItemViewType
     * returns only these two.
     */
    @Override
    public NewsDetailGridHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        switch (viewType) {
            case 0:
                itemView = mInflater.inflate(R.layout.news_details_header_layout, viewGroup, false);
                break;
            case 1:
                itemView = mInflater.inflate(R.layout.news_item_card_layout, viewGroup, false);
                break;
            default:
                break;

        }
        return new NewsDetailGridHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(NewsDetailGridHolder newsDetailGridHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                setHeaderView(newsDetailGridHolder, position);
                break;
            case 1:
                setReleatedItemView(newsDetailGridHolder, position);
                break;
        }
    }

    /* set recyler view items
    * @param holder postion
    * */
    private void setReleatedItemView(NewsDetailGridHolder holder, final int position) {

        // Cards index the related list by adapter position directly, so position 1 shows element 1
        // and element 0 never appears as a card. Colors follow the night-mode flag read on each
        // bind.
        isNightMode = mPref.getNightModeEnable();

        if (isNightMode) {
            holder.mItemHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_night_background));
            holder.mItemHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            holder.mItemHolder.homeLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_day_background));
            holder.mItemHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.mItemHolder.mTitle.setText(mListRelatedStories.get(position).getHeadLine());
        if (!TextUtils.isEmpty(mListRelatedStories.get(position).getMediumRes())) {
            // Without an image URL the card falls back to the small placeholder background.
            holder.mItemHolder.mImage.setImageUrl(mListRelatedStories.get(position).getMediumRes(), mImageLoader);
        } else {
            holder.mItemHolder.mImage.setBackgroundResource(R.drawable.home_small_card_placeholder);
        }
        holder.mItemHolder.mPubDate.setText(mListRelatedStories.get(position).getPublishedDate());

        // The story id stored as the tag is read back in onClick to open that story.
        holder.itemView.setTag(mListRelatedStories.get(position).getStoryId());

        // The star shows yellow when the article is already favorited and grey otherwise. Tapping
        // it toggles this card's story through handleFavoriteClick(View, BaseItem).
        initFavouritIcon(holder.mItemHolder.mMore, mListRelatedStories.get(position));
        holder.mItemHolder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavoriteClick(v, mListRelatedStories.get(position));
            }
        });
        // Taps anywhere on the card go to this adapter's onClick.
        holder.itemView.setOnClickListener(this);

    }

    /**
     * header view.
     * set the detail news data on view.
     */
    private void setHeaderView(final NewsDetailGridHolder newsDetailGridHolder, int position) {

        // Night mode is re-read so a preference change applies at the next rebind.
        isNightMode = mPref.getNightModeEnable();

        if (isNightMode) {
            newsDetailGridHolder.mHeaderHolder.newsParentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_night_background));
            newsDetailGridHolder.mHeaderHolder.view_line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            newsDetailGridHolder.mHeaderHolder.mTxtHeadlines.setTextColor(mContext.getResources().getColor(R.color.white));
            newsDetailGridHolder.mHeaderHolder.mTxtCaption.setTextColor(mContext.getResources().getColor(R.color.white));
            newsDetailGridHolder.mHeaderHolder.mTxtMoreNews.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            newsDetailGridHolder.mHeaderHolder.newsParentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_big_image_day_background));
            newsDetailGridHolder.mHeaderHolder.view_line.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            newsDetailGridHolder.mHeaderHolder.mTxtHeadlines.setTextColor(mContext.getResources().getColor(R.color.black));
            newsDetailGridHolder.mHeaderHolder.mTxtCaption.setTextColor(mContext.getResources().getColor(R.color.black));
            newsDetailGridHolder.mHeaderHolder.mTxtMoreNews.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Stored before the listeners are attached and before setFavoriteImage below, because both
        // dereference it.
        mNewsDetailHolder = newsDetailGridHolder;

        // With only one item there are no related cards, so the "more news" label is hidden but
        // keeps its space.
        if (ITEM_COUNT == 1) {
            newsDetailGridHolder.mHeaderHolder.mTxtMoreNews.setVisibility(View.INVISIBLE);
        } else {
            newsDetailGridHolder.mHeaderHolder.mTxtMoreNews.setVisibility(View.VISIBLE);
        }
        StoryDetailNews.StoryContent storyContent = mSectionDetailNews.content.sectionItems;
        if (storyContent.headLine != null) {
            newsDetailGridHolder.mHeaderHolder.mTxtHeadlines.setText(Html.fromHtml(storyContent.headLine));
        }
        newsDetailGridHolder.mHeaderHolder.mLinearProgressBar.setVisibility(View.VISIBLE);

        // The byline picks the fullest pattern available and always ends with the grey formatted
        // date. For example, author "A", agency "B" and an empty city give "A, B | date". Only the
        // first branch checks the published date. With author, agency and city all set but no
        // date, none of the first four branches match, and only the grey date is shown.
        if (!TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city) && !TextUtils.isEmpty(storyContent.publishedDate)) {
            newsDetailGridHolder.mHeaderHolder.mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.agencyName + ", " + storyContent.city + "<font color=\"#919191\"> | " + Utils.getFormattedDate(storyContent.publishedDate) + "</font>"));
        } else if (!TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && TextUtils.isEmpty(storyContent.city)) {
            newsDetailGridHolder.mHeaderHolder.mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.agencyName + "<font color=\"#919191\"> | " + Utils.getFormattedDate(storyContent.publishedDate) + "</font>"));
        } else if (!TextUtils.isEmpty(storyContent.authorName) && TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city)) {
            newsDetailGridHolder.mHeaderHolder.mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.city + "<font color=\"#919191\"> | " + Utils.getFormattedDate(storyContent.publishedDate) + "</font>"));

        } else if (TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city)) {
            newsDetailGridHolder.mHeaderHolder.mTxtAuthor.setText(Html.fromHtml(storyContent.agencyName + ", " + storyContent.city + "<font color=\"#919191\"> | " + Utils.getFormattedDate(storyContent.publishedDate) + "</font>"));

        } else {
            newsDetailGridHolder.mHeaderHolder.mTxtAuthor.setText(Html.fromHtml("<font color=\"#919191\">" + Utils.getFormattedDate(storyContent.publishedDate) + "</font>"));
        }

        // An empty caption is hidden with GONE.
        if (!TextUtils.isEmpty(storyContent.caption)) {
            newsDetailGridHolder.mHeaderHolder.mTxtCaption.setText(Html.fromHtml(storyContent.caption));
        } else {
            newsDetailGridHolder.mHeaderHolder.mTxtCaption.setVisibility(View.GONE);
        }

        // The image's minimum size is the screen width less 60 px, with the height at about a 4:3
        // ratio. A 1080 px wide screen gives 1020 by 765.
        int width = Utils.getDeviceWidthPixel(mInflater.getContext()) - 60;
        int height = (int) (width / 1.333);

        Utils.Log("width and height is", width + " : " + height);
        newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setMinimumWidth(width);
        newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setMinimumHeight(height);

        // The Hindi flavour stretches the image with FIT_XY; other flavours show a placeholder
        // background behind it instead.
        if (Utils.isHindiAppFlavour()) {
            newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setBackgroundResource(R.drawable.placeholder_news_detail);
        }
        // With no image URL, the image view is hidden entirely.
        if (TextUtils.isEmpty(storyContent.mediumRes)) {
            newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setVisibility(View.GONE);
        } else {
            newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setVisibility(View.VISIBLE);
            newsDetailGridHolder.mHeaderHolder.mDetailNewsImage.setImageUrl(storyContent.mediumRes, mImageLoader);
        }

        setWebViewSetting(newsDetailGridHolder, storyContent);
        newsDetailGridHolder.mHeaderHolder.mImgComment.setOnClickListener(mOnClickListener);
        newsDetailGridHolder.mHeaderHolder.mImgShare.setOnClickListener(mOnClickListener);
        newsDetailGridHolder.mHeaderHolder.mImgFontSize.setOnClickListener(mOnClickListener);
        newsDetailGridHolder.mHeaderHolder.mImgFavorite.setOnClickListener(mOnClickListener);
        // The header favorite icon reflects whether element 0 of the related list is favorited.
        if (mListRelatedStories != null)
            setFavoriteImage(FavoriteHelper.getInstance().isNewsFavorised(mListRelatedStories.get(0)));

        // Banner ad loading is delegated to Utils.
        Utils.showBannerAds(newsDetailGridHolder.mHeaderHolder.publisherAdView);
    }

    /**
     * JavaScript is enabled for the article HTML. InsideWebViewClient intercepts tapped links and
     * drives the header's progress bar.
     */
    private void setWebViewSetting(NewsDetailGridHolder newsDetailGridHolder, StoryDetailNews.StoryContent storyContent) {
        isNightMode = mPref.getNightModeEnable();
        newsDetailGridHolder.mHeaderHolder.mWebView.getSettings().setJavaScriptEnabled(true);
        newsDetailGridHolder.mHeaderHolder.mWebView.getSettings().setUseWideViewPort(false);
        newsDetailGridHolder.mHeaderHolder.mWebView.setWebViewClient(new InsideWebViewClient());
        // The converted HTML is cached in mStoryText for the pre-KitKat zoom reset. The base URL
        // picks the night or day asset template, and relative references in the HTML resolve
        // against it.
        mStoryText = Utils.replaceHtmlContent(mInflater.getContext(), storyContent.storyText, isNightMode);
        if (isNightMode) {
            newsDetailGridHolder.mHeaderHolder.mWebView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructureNight.html", mStoryText, "text/html", "utf-8", null);
        } else {
            newsDetailGridHolder.mHeaderHolder.mWebView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructure.html", mStoryText, "text/html", "utf-8", null);
        }
        newsDetailGridHolder.mHeaderHolder.mWebView.setFocusableInTouchMode(false);
        newsDetailGridHolder.mHeaderHolder.mWebView.setLongClickable(true);
        newsDetailGridHolder.mHeaderHolder.mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // swallow move events so the WebView itself does not scroll
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                } else
                    return false;
            }
        });
        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        newsDetailGridHolder.mHeaderHolder.mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                return true;
            }
        });
    }


    /**
     * Re-reads the favorite state of element 0 from FavoriteHelper and pushes it to the header
     * icon and the favorite listener. It does nothing when that element is null, and it needs the
     * header to have been bound.
     */
    public void onFavoriteChanged() {
        if (mListRelatedStories != null && mListRelatedStories.get(0) != null) {
            onFavoriteChanged(FavoriteHelper.getInstance().isNewsFavorised(mListRelatedStories.get(0)));
        }
    }

    /**
     * Only swaps the header icon. Unlike onFavoriteChanged(boolean), it does not notify
     * mOnFavoriteClickListener, so binding does not fire listener callbacks.
     */
    private void setFavoriteImage(boolean isFavorite) {

        if (isFavorite) {
            mNewsDetailHolder.mHeaderHolder.mImgFavorite.setImageResource(R.drawable.icn_detail_black_fav_selected);
        } else {
            mNewsDetailHolder.mHeaderHolder.mImgFavorite.setImageResource(R.drawable.icn_detail_black_fav);
        }
    }

    /**
     * Updates the header icon and reports the new state to the optional listener.
     */
    private void onFavoriteChanged(boolean isFavorite) {
        if (isFavorite) {
            mNewsDetailHolder.mHeaderHolder.mImgFavorite.setImageResource(R.drawable.icn_detail_black_fav_selected);
            if (mOnFavoriteClickListener != null)
                mOnFavoriteClickListener.onFavoriteClicked();

        } else {
            mNewsDetailHolder.mHeaderHolder.mImgFavorite.setImageResource(R.drawable.icn_detail_black_fav);
            if (mOnFavoriteClickListener != null)
                mOnFavoriteClickListener.onUnFavoriteClicked();

        }
    }

    /*
    * fav icon handling
    * */
    public void handleFavoriteClick() {
        // Toggles element 0. Removing always updates the icon, while adding updates it only when
        // addNewsToFavorite returns true.
        if (FavoriteHelper.getInstance().isNewsFavorised(mListRelatedStories.get(0))) {
            FavoriteHelper.getInstance().unFavoriteNews(mListRelatedStories.get(0), mInflater.getContext(), null, "ArticlePage");
            onFavoriteChanged(false);
        } else {
            if (FavoriteHelper.getInstance().addNewsToFavorite(mListRelatedStories.get(0), mInflater.getContext(), "ArticlePage"))
                onFavoriteChanged(true);
        }
    }

    @Override
    public int getItemCount() {
        // The header takes position 0 within this same count, so there are ITEM_COUNT minus one
        // cards.
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0) and every other position is a card (type 1).
        if (ITEM_COUNT == 1) {
            return 0;
        } else {
            if (isPositionHeader(position)) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the tapped related story using the id tagged in setReleatedItemView; the final
        // true marks the request as coming from the details page.
        if (mNewsSelectedListener != null) {
            String storyId = (String) v.getTag();
            mNewsSelectedListener.onNewsSelected(storyId, isNewsFromHome, true);
        }
    }

    /**
     * Routes article links away from the WebView and toggles the header's progress bar around page
     * loads.
     */
    public class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL that starts with "http" (this includes https) and does not contain "market"
            // goes to the host through OpenLinkedStory. A URL containing "market" opens through an
            // ACTION_VIEW intent when the com.android.vending package is installed. In every other
            // case, returning false lets the WebView load the URL itself.
            if (mOpenLinkedStory != null && !TextUtils.isEmpty(url) && url.startsWith("http") && !url.contains("market")) {
                mOpenLinkedStory.onOpenLinkedStory(url);
                return true;
            } else if (!TextUtils.isEmpty(url) && url.contains("market")) {
                if (Utils.isAppInstalled(mInflater.getContext(), "com.android.vending")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    mInflater.getContext().startActivity(intent);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Fires for the first load and for every reload, including the pre-KitKat zoom reset.
            // It hides mLinearLayout behind the progress bar.
            if (mNewsDetailHolder != null) {
                mNewsDetailHolder.mHeaderHolder.mLinearProgressBar.setVisibility(View.VISIBLE);
                mNewsDetailHolder.mHeaderHolder.mLinearLayout.setVisibility(View.GONE);

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mNewsDetailHolder != null) {
                // After a fixed 2000 ms delay, a Handler on the calling thread's looper shows the
                // content and hides the bar. When cards exist, it also rebinds the positions from
                // 1 on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mNewsDetailHolder.mHeaderHolder.mLinearLayout.setVisibility(View.VISIBLE);
                        mNewsDetailHolder.mHeaderHolder.mLinearProgressBar.setVisibility(View.GONE);
                        if (ITEM_COUNT > 1) {
                            NewsDetailAdapter.this.notifyItemRangeChanged(1, mListRelatedStories.size());
                        }
                    }
                }, 2000);
            }
        }


    }

    /**
     * Stops the load, swaps in a blank page and clears the cache including disk files, then drops
     * the holder's WebView reference. The null check makes repeated calls do nothing.
     */
    public void clearWebView() {
        if (mNewsDetailHolder != null && mNewsDetailHolder.mHeaderHolder.mWebView != null) {
            mNewsDetailHolder.mHeaderHolder.mWebView.stopLoading();
            mNewsDetailHolder.mHeaderHolder.mWebView.loadUrl("about:blank");
            mNewsDetailHolder.mHeaderHolder.mWebView.reload();
            mNewsDetailHolder.mHeaderHolder.mWebView.clearCache(true);
            mNewsDetailHolder.mHeaderHolder.mWebView = null;
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Implemented by the hosting Context; msid receives the story id taken from a card's tag.
     */
    public interface onNewsSelectedListener {
        void onNewsSelected(String msid, boolean isTrendingNews, boolean isFromNewsDetails);
    }

    /**
     * Implemented by the hosting Context; it receives the http links tapped inside the article.
     */
    public interface OpenLinkedStory {
        void onOpenLinkedStory(String url);
    }

    /**
     * Sends an analytics event under the story-detail category; in this class it is used for
     * font-size taps, with the increase or decrease label. Details holds the section path: section
     * "India" and subsection "Delhi" give "/India/Delhi", an empty subsection gives "/India", and
     * both empty give "". Both static names must be non-null, and mContext must be an Activity.
     */
    private void sendFavoriteAddOrDeleteData(String favoriteActionType, String headline, String storyId) {
        HashMap dataMap = new HashMap<>();
        dataMap.put("Details", (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") + (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : ""));
        dataMap.put("Title:", headline);
        dataMap.put("StoryId", storyId);
        AnalyticsTrackingHelper.trackEvent((Activity) mContext, mContext.getResources().getString(R.string.story_detail_page), favoriteActionType, dataMap);
    }

    /*
    * favorite icon intialization
    * */
    private void initFavouritIcon(ImageButton view, BaseItem item) {
        // Same yellow and grey convention as the card star toggle below, so the icon set here
        // matches what a tap produces.
        if (isArticleFavorited(item)) {
            view.setImageResource(R.drawable.icn_star_yellow);
        } else {
            view.setImageResource(R.drawable.icn_star_grey);
        }
    }

    /*
    * fav icon click handling
    * */
    public void handleFavoriteClick(View v, BaseItem item) {
        // Card star toggle. Removing always greys the star. Adding returns without any change when
        // FavoriteHelper.isOverFlowed returns true, and otherwise saves the article and turns the
        // star yellow.
        if (isArticleFavorited(item)) {
            FavoriteHelper.getInstance().unFavoriteArticle(item, mInflater.getContext(), "ArticlePage");
            ((ImageButton) v).setImageResource(R.drawable.icn_star_grey);
        } else {
            if (FavoriteHelper.getInstance().isOverFlowed(mInflater.getContext())) {
                return;
            }
            FavoriteHelper.getInstance().addArticleToFavorite(item, mInflater.getContext(), "ArticlePage");
            ((ImageButton) v).setImageResource(R.drawable.icn_star_yellow);

        }
    }

    private boolean isArticleFavorited(BaseItem item) {
        return FavoriteHelper.getInstance().isArticleFavorited(item);
    }


    boolean isAdsShow;

    void addAdsLayout(LinearLayout llAdds) {
        if (!isAdsShow)
        {
            isAdsShow = true;
        }

    }
}
