/*
 * Shows one news story: the arguments choose where its list item comes from, NewsDetailManager
 * fetches the detail feed, and the result fills a header image, headline, byline and a WebView
 * body. Clicks on the footer icons, and matching events on the application's event bus (registered
 * from onStart to onStop), both lead to the same comment, favourite, share and font handlers. Most
 * icon and favourite updates act only while the parent fragment's user-visible hint is true.
 * Analytics for a story may be requested before its detail arrives; the request is then held in
 * fields and sent from onNewsDetailDownload.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.GCMMessage;
import com.ht.news.dto.SectionItem;
import com.ht.news.dto.StoryDetailNews;
import com.ht.news.manager.HomeManager;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.MessageEvent;
import com.ht.news.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

public class NewsStoryFragment extends Fragment implements NewsDetailManager.NewsDetailDownloadListener, View.OnClickListener {
    /**
     * Minimum font sizes that the font button cycles through; onFontClick indexes this with mIndex
     * modulo 4, which matches its length, and intiWebView starts at the first entry.
     */
    public static final int[] TEXT_SIZE = {23, 25, 27, 29};
    private int mSectionId;
    private String mSectionUrl;
    private BlockItem mBlockItem;
    private NetworkImageView mDetailNewsImage;
    private TextView mTxtHeadlines;
    private TextView mTxtAuthor;
    private TextView mTxtCaption;
    private ImageView mImgComment;
    private ImageView mImgFavorite;
    private ImageView mImgShare;
    private ImageView mImgFontSize;
    private WebView mWebView;
    private ImageLoader mImageLoader;
    private StoryDetailNews mStoryDetailNews;
    private int mFromScreen;
    private IOpenLinkedStoryListener mOpenLinkStoryListener;
    private LinearLayout mLinearIcons;
    private LinearLayout mLinearProgress;
    private String mStoryTextWithAd;
    private String mHeadline;
    private String mStoryId;
    /**
     * Position of the item in its source list, and -1 until extractArguments reads it;
     * showRelatedItems posts nothing while it is still -1.
     */
    private int mBlockItemId = -1;
    /**
     * Set when analytics are requested before the story detail has loaded; onNewsDetailDownload
     * then sends the held mHeadline and mStoryId and clears the flag.
     */
    private boolean mShouldBeTracked;
    /**
     * Current position in TEXT_SIZE, starting at 0 for each new fragment.
     */
    private int mIndex;
    private int mDeviceOrientation;

    /**
     * Packs the feed URL, source screen code, section id and item position into the arguments;
     * extractArguments reads them back by the same keys, so the two methods must use matching
     * keys.
     */
    public static NewsStoryFragment newInstance(String url, int fromScreen, int sectionId, int blockId) {
        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", url);
        bundle.putInt("section_id", sectionId);
        bundle.putInt("block_id", blockId);
        bundle.putInt("from_screen", fromScreen);
        NewsStoryFragment newsStoryFragment = new NewsStoryFragment();
        newsStoryFragment.setArguments(bundle);
        return newsStoryFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement IOpenLinkedStoryListener, or this cast throws
        // ClassCastException; onDetach clears the reference.
        mOpenLinkStoryListener = (IOpenLinkedStoryListener) activity;
        mDeviceOrientation = Utils.getDeviceOrientaion(activity);
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means bus events reach
        // onActionBarClickEvent only while the fragment is started.
        super.onStart();
        ((SamacharApplication) getActivity().getApplicationContext()).getEventBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_story, container, false);
        // The loader must exist before onNewsDetailDownload calls setHeaderView, which passes it
        // to the NetworkImageView.
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mWebView = (WebView) view.findViewById(R.id.web_view);
        mDetailNewsImage = (NetworkImageView) view.findViewById(R.id.img_news);
        mTxtHeadlines = (TextView) view.findViewById(R.id.txt_headlines);
        mTxtAuthor = (TextView) view.findViewById(R.id.txt_author);
        mTxtCaption = (TextView) view.findViewById(R.id.txt_caption);
        mImgComment = (ImageView) view.findViewById(R.id.img_comment);
        mImgFavorite = (ImageView) view.findViewById(R.id.img_favorite_inside);
        mImgShare = (ImageView) view.findViewById(R.id.img_share);
        mImgFontSize = (ImageView) view.findViewById(R.id.img_font_size);
        mLinearIcons = (LinearLayout) view.findViewById(R.id.linear_icons);
        mLinearProgress = (LinearLayout) view.findViewById(R.id.linear_progress);
        // All four icons share onClick, which dispatches on the view id.
        mImgComment.setOnClickListener(this);
        mImgShare.setOnClickListener(this);
        mImgFontSize.setOnClickListener(this);
        mImgFavorite.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: getBlockItem switches on mFromScreen and indexes by mBlockItemId, so the
        // arguments must be read first, and the item must exist before its detail URL is fetched.
        extractArguments(getArguments());
        mBlockItem = getBlockItem();
        // The views exist here because onCreateView runs first; the progress state lasts until
        // StoryWebViewClient.onPageFinished hides it.
        showLoadingDialog();
        // The result comes back through onNewsDetailDownload, with this fragment as the listener.
        NewsDetailManager.getInstance().getDetailNews(mBlockItem.detailFeedURL, this);
        Utils.Log("url is ", mBlockItem.detailFeedURL);
        setFavoriteImage(FavoriteHelper.getInstance().isNewsFavorised(mBlockItem));
        showRelatedItems();
    }

    private void showRelatedItems() {
        // Posts STORY_CHANGE with the item position only when the parent fragment is visible and a
        // position was supplied, so fragments created while their parent is hidden post nothing.
        if (getParentFragment() != null && getParentFragment().getUserVisibleHint() && mBlockItemId != -1) {
            MessageEvent<Integer> messageEvent = new MessageEvent<>();
            messageEvent.event = MessageEvent.Event.STORY_CHANGE;
            messageEvent.data = mBlockItemId;
            ((SamacharApplication) getActivity().getApplicationContext()).getEventBus().post(messageEvent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the favourite icons and posts STORY_CHANGE again; the
        // getActivity check skips calls that arrive before attachment, when mBlockItem and the bus
        // are not yet reachable.
        if (isVisibleToUser && getActivity() != null) {
            setFavoriteImage(FavoriteHelper.getInstance().isNewsFavorised(mBlockItem));
            showRelatedItems();
        }
    }

    private void extractArguments(Bundle bundle) {
        mSectionUrl = bundle.getString("feedUrl");
        mSectionId = bundle.getInt("section_id");
        mBlockItemId = bundle.getInt("block_id");
        mFromScreen = bundle.getInt("from_screen");
    }

    private void setCaption() {
        StoryDetailNews.StoryContent storyContent = mStoryDetailNews.content.storyContent;
        // Builds the byline from author, agency and city joined by commas, with the published date
        // after a bar in grey. The first branch needs all three names and a date; each of the next
        // three needs exactly two names with the third empty; any other mix, such as an author
        // alone, falls through to the date only. Example: author "A", empty agency and city "C"
        // give "A, C | date".
        if (!TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city) && !TextUtils.isEmpty(storyContent.publishedDate)) {
            mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.agencyName + ", " + storyContent.city + "<font color=\"#919191\"> | " + storyContent.publishedDate + "</font>"));
        } else if (!TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && TextUtils.isEmpty(storyContent.city)) {
            mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.agencyName + "<font color=\"#919191\"> | " + storyContent.publishedDate + "</font>"));
        } else if (!TextUtils.isEmpty(storyContent.authorName) && TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city)) {
            mTxtAuthor.setText(Html.fromHtml(storyContent.authorName + ", " + storyContent.city + "<font color=\"#919191\"> | " + storyContent.publishedDate + "</font>"));
        } else if (TextUtils.isEmpty(storyContent.authorName) && !TextUtils.isEmpty(storyContent.agencyName) && !TextUtils.isEmpty(storyContent.city)) {
            mTxtAuthor.setText(Html.fromHtml(storyContent.agencyName + ", " + storyContent.city + "<font color=\"#919191\"> | " + storyContent.publishedDate + "</font>"));
        } else {
            mTxtAuthor.setText(Html.fromHtml("<font color=\"#919191\">" + storyContent.publishedDate + "</font>"));
        }
        mTxtCaption.setText(Html.fromHtml(storyContent.caption));
    }

    private void setHeaderView() {
        mTxtHeadlines.setText(Html.fromHtml(mBlockItem.headLine));
        // Without a large wallpaper URL, the image and its caption are hidden together.
        if (mStoryDetailNews.content.storyContent.wallpaperLarge != null && !mStoryDetailNews.content.storyContent.wallpaperLarge.isEmpty()) {
            mDetailNewsImage.setImageUrl(mStoryDetailNews.content.storyContent.wallpaperLarge, mImageLoader);
        } else {
            mDetailNewsImage.setVisibility(View.GONE);
            mTxtCaption.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the WebView and loads the story. Move events are consumed and long clicks are
     * swallowed, so the WebView neither scrolls on its own nor offers text selection; link taps go
     * through StoryWebViewClient.
     */
    private void intiWebView(WebView webView, String storyText, String imgUrl, String caption) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView fetch its resources fresh instead of reading its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new StoryWebViewClient());
        webView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            // Setting on Long Click listener for the WebView
            @Override
            public boolean onLongClick(View v) {
                // Consume long clicks so no selection menu appears
                return true;
            }
        });
        // The story HTML, merged with the image and caption, is kept in mStoryTextWithAd so that
        // onFontClick can reload the same content.
        mStoryTextWithAd = Utils.replaceHtmlContent(getActivity(), storyText, imgUrl, caption);
        webView.getSettings().setMinimumFontSize(TEXT_SIZE[0]);
        // The asset base URL lets relative references in the HTML resolve against the app's
        // bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructure.html", mStoryTextWithAd, "text/html", "utf-8", null);
    }

    /**
     * Routes link taps. Links starting with "http" and not containing "market" go to the host
     * activity's listener. Any URL containing "market" opens through an ACTION_VIEW intent.
     * Everything else, including http links while the listener is null, is left for the WebView to
     * load.
     */
    public class StoryWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isHandled = false;
            if (mOpenLinkStoryListener != null && !TextUtils.isEmpty(url) && url.startsWith("http") && !url.contains("market")) {
                mOpenLinkStoryListener.onOpenLinkedStory(url);
                isHandled = true;
            } else if (!TextUtils.isEmpty(url) && url.contains("market")) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                isHandled = true;
            }
            return isHandled;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The finished page ends the progress state begun in showLoadingDialog, then calls the
            // page's loadingImg script, which relies on JavaScript being enabled in intiWebView.
            hideLoadingDialog();
            view.loadUrl("javascript:loadingImg()");
        }
    }

    @Override
    public void onNewsDetailDownload(StoryDetailNews storyDetailNews) {
        // The download callback may arrive after the fragment has left its activity; both checks
        // drop the result then, because the code below needs the activity and its resources.
        if (getActivity() != null && isAdded()) {
            if (storyDetailNews != null) {
                mStoryDetailNews = storyDetailNews;
                // For screen code 9003, getBlockItem built the item from a push message, so its
                // headline, links, images and date are filled from the downloaded detail before
                // setHeaderView reads the headline.
                if (mFromScreen == 9003) {
                    updatePNBlockItem(storyDetailNews);
                }
                setHeaderView();
                setCaption();
                // Sends analytics that sendGoogleAnalyticsForStoryDetails deferred. A block-name
                // suffix is added only for screen code 9000, when the position falls inside the
                // section's item list and that block has a name; for example, position 2 with
                // blockName "Top" gives "/Top".
                if (mShouldBeTracked) {
                    String blockItemName = "";
                    if (mSectionUrl != null) {
                        List<SectionItem> sectionItemList = HomeManager.getInstance().getNewsSection(mSectionUrl).content.sectionItems;
                        if (mFromScreen == 9000 && (mBlockItemId < HomeManager.getInstance().getNewsSection(mSectionUrl).content.sectionItems.size() && !sectionItemList.get(mBlockItemId).blockName.isEmpty())) {
                            blockItemName = "/" + sectionItemList.get(mBlockItemId).blockName;
                        }
                        sendGoogleAnalyticsForStoryDetails(mHeadline, mStoryId, false, blockItemName);
                        mShouldBeTracked = false;
                    }
                }
                // The body is loaded last, so onPageFinished, which hides the progress state,
                // follows the header and byline setup.
                intiWebView(mWebView, mStoryDetailNews.content.storyContent.storyText, mStoryDetailNews.content.storyContent.mediumRes, mStoryDetailNews.content.storyContent.caption);
            } else {
                // A null result shows the network dialog when offline and a generic error toast
                // otherwise.
                if (!Utils.isInternetOn(getActivity())) {
                    showNetworkAlertDialog();
                } else {
                    Utils.showToast(getActivity(), getResources().getString(R.string.error_loading));
                }
            }
        }
    }

    @Override
    public void onNewsDetailDownloadFail(VolleyError volleyError) {
    }

    /**
     * Copies fields from the detail into mBlockItem, so that sharing, commenting and favouriting,
     * which all read mBlockItem, get full data; it also sets isPNStory.
     */
    private void updatePNBlockItem(StoryDetailNews storyDetailNews) {
        mBlockItem.headLine = storyDetailNews.content.storyContent.headLine;
        mBlockItem.websiteURL = storyDetailNews.content.storyContent.websiteURL;
        mBlockItem.thumbImage = storyDetailNews.content.storyContent.thumbImage;
        mBlockItem.publishedDate = storyDetailNews.content.storyContent.publishedDate;
        mBlockItem.mediumRes = storyDetailNews.content.storyContent.mediumRes;
        mBlockItem.isPNStory = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        ((SamacharApplication) getActivity().getApplicationContext()).getEventBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, StoryWebViewClient stops forwarding http links and leaves them to
        // the WebView.
        mOpenLinkStoryListener = null;
    }

    /**
     * Implemented by the host activity to open an http link tapped inside the story.
     */
    public interface IOpenLinkedStoryListener {
        public void onOpenLinkedStory(String url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_font_size:
                onFontClick();
                break;
            case R.id.img_favorite_inside:
                handleFavoriteClick();
                break;
            case R.id.img_comment:
                commentClick();
                break;
            case R.id.img_share:
                shareClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only while the parent fragment is visible, so only the story on screen responds to
     * action-bar commands; events other than these four are ignored.
     */
    @Subscribe
    public void onActionBarClickEvent(MessageEvent messageEvent) {
        if (getParentFragment().getUserVisibleHint()) {
            if (messageEvent.event == MessageEvent.Event.COMMENT) {
                commentClick();
            } else if (messageEvent.event == MessageEvent.Event.FAVORITE) {
                handleFavoriteClick();
            } else if (messageEvent.event == MessageEvent.Event.SHARE) {
                shareClicked();
            } else if (messageEvent.event == MessageEvent.Event.FONT) {
                onFontClick();
            }
        }
    }

    private void onFontClick() {
        // Steps the index through 0, 1, 2, 3 and back to 0; for example, 3 becomes (3+1)%4 = 0,
        // which is size 23. Only when it wraps back to 0 on devices below KitKat is the content
        // reloaded before the size is set; in every other case, only the minimum font size
        // changes.
        mIndex = (mIndex + 1) % 4;
        if (mIndex == 0) {
            if (Utils.isAndroidKitKatAndAbove()) {
                mWebView.getSettings().setMinimumFontSize(TEXT_SIZE[mIndex]);
            } else {
                mWebView.loadDataWithBaseURL("file:///android_asset/articleDetailsStructure.html", mStoryTextWithAd, "text/html", "utf-8", null);
                mWebView.getSettings().setMinimumFontSize(TEXT_SIZE[mIndex]);
            }
        } else {
            mWebView.getSettings().setMinimumFontSize(TEXT_SIZE[mIndex]);
        }
    }

    /**
     * Toggles the saved state, but only for the visible story. Removal always updates the icons;
     * an add updates them only when addArticleToFavorite returns true, so a failed add keeps the
     * unselected icon.
     */
    private void handleFavoriteClick() {
        if (getParentFragment().getUserVisibleHint()) {
            if (FavoriteHelper.getInstance().isNewsFavorised(mBlockItem)) {
                FavoriteHelper.getInstance().unFavoriteNews(mBlockItem, getActivity(), null, "ArticlePage");
                setFavoriteImage(false);
            } else {
                boolean isfav = FavoriteHelper.getInstance().addArticleToFavorite(mBlockItem, getActivity(), "ArticlePage");
                if (isfav) {
                    setFavoriteImage(true);
                }
            }
        }
    }

    private void commentClick() {
        Utils.commentClick(getActivity(), mBlockItem);
    }

    private void shareClicked() {
        Utils.shareApplication(getActivity(), mBlockItem.headLine, mBlockItem.websiteURL);
    }

    /**
     * Keeps the action-bar icon and the footer icon showing the same favourite state.
     */
    private void setFavoriteImage(boolean isFavorised) {
        setActionBarFavImg(isFavorised);
        setFooterBarFavoriteImg(isFavorised);
    }

    private void setFooterBarFavoriteImg(boolean isFavorised) {
        // Only the visible story changes its icon, so hidden fragments leave the icons alone.
        if (getParentFragment().getUserVisibleHint()) {
            if (mImgFavorite != null) {
                if (isFavorised) {
                    mImgFavorite.setImageResource(R.drawable.icn_fav_photo_fullscreen_selected);
                } else {
                    mImgFavorite.setImageResource(R.drawable.icn_fav_photo_gallery);
                }
            }
        }
    }

    private void setActionBarFavImg(boolean isFavorised) {
        // The action-bar icon is looked up in the activity's layout, so any fragment could reach
        // it; the visibility check limits the change to the shown story, and the mImgFavorite
        // check only confirms that this fragment's views exist.
        if (getParentFragment().getUserVisibleHint()) {
            if (mImgFavorite != null) {
                if (isFavorised) {
                    ((ImageView) getActivity().findViewById(R.id.img_favorite)).setImageResource(R.drawable.icn_fav_photo_fullscreen_selected);
                } else {
                    ((ImageView) getActivity().findViewById(R.id.img_favorite)).setImageResource(R.drawable.icn_fav_photo_gallery);
                }
            }
        }
    }

    /**
     * Resolves the item from mFromScreen: code 9000 asks NewsDetailManager with the section data,
     * 9001 reads the saved favourites, and 9002 reads SearchManager's list, each at position
     * mBlockItemId; 9003 builds it from the push message, which needs the host to be a
     * NewsDetailActivity. Any other code returns null.
     */
    public BlockItem getBlockItem() {
        BlockItem blockItem = null;
        switch (mFromScreen) {
            case 9000:
                blockItem = NewsDetailManager.getNewsItem(mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
                break;
            case 9001:
                blockItem = (BlockItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mBlockItemId);
                break;
            case 9002:
                blockItem = SearchManager.getInstance().mSearchList.get(mBlockItemId);
                break;
            case 9003:
                GCMMessage gcmMessage;
                gcmMessage = ((NewsDetailActivity) getActivity()).getPushMessage();
                blockItem = new BlockItem(gcmMessage);
                break;
        }
        return blockItem;
    }

    /**
     * The null check covers calls made before onCreateView; the footer icons stay hidden until
     * onPageFinished shows them again.
     */
    private void showLoadingDialog() {
        if (mLinearProgress != null) {
            mLinearProgress.setFocusable(false);
            mLinearIcons.setFocusable(false);
            mLinearProgress.setVisibility(View.VISIBLE);
            mLinearIcons.setVisibility(View.GONE);
        }
    }

    private void hideLoadingDialog() {
        if (mLinearProgress != null) {
            mLinearProgress.setVisibility(View.GONE);
            mLinearIcons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is released here, after the fragment's view is gone.
        if (mWebView != null) {
            clearWebView();
        }
    }

    private void clearWebView() {
        if (mWebView != null) {
            // Stops any load, swaps in a blank page, clears the cache including disk files, and
            // drops the reference so that later calls find null.
            mWebView.stopLoading();
            mWebView.loadUrl("about:blank");
            mWebView.reload();
            mWebView.clearCache(true);
            mWebView = null;
        }
    }

    private void showNetworkAlertDialog() {
        // Shown as a child dialog only while this story is the visible one, so hidden fragments
        // don't open dialogs of their own.
        if (isAdded() && getUserVisibleHint()) {
            FragmentHelper.showDialogFragment(getChildFragmentManager(), new NetworkAlertDialogFragment(), "networkAlertDialog");
        }
    }

    /**
     * Sends an analytics event and a page view for the story. When called before the detail has
     * arrived, it only stores the headline and id and sets mShouldBeTracked; onNewsDetailDownload
     * then calls it again. The path is "/favourite" for code 9001 and "/search" for 9002;
     * otherwise it joins the application's section and subsection names with blockItemName.
     * Example: section "india", empty subsection and "/Top" give "/india/Top", and the page view
     * "/india/Top/read detailed article".
     */
    public void sendGoogleAnalyticsForStoryDetails(String headLine, String storyId, boolean isSwiped, String blockItemName) {
        if (mStoryDetailNews == null) {
            mShouldBeTracked = true;
            mHeadline = headLine;
            mStoryId = storyId;
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            String swiped = "";
            // A swipe adds "/swiped" to the event action.
            if (isSwiped) {
                swiped = "/swiped";
            }
            String detailsGA = "";
            if (mFromScreen != 9001 && mFromScreen != 9002) {
                String mSectionNameGA = "";
                String mSubSectionNameGA = "";
                if (!SamacharApplication.sSectionName.isEmpty()) {
                    mSectionNameGA = "/" + SamacharApplication.sSectionName;
                }
                if (!SamacharApplication.sSubSectionName.isEmpty()) {
                    mSubSectionNameGA = "/" + SamacharApplication.sSubSectionName;
                }
                detailsGA = mSectionNameGA + mSubSectionNameGA + blockItemName;
            } else if (mFromScreen == 9001) {
                detailsGA = "/favourite";
            } else {
                detailsGA = "/search";
            }
            map.put("Details", detailsGA);
            if (!TextUtils.isEmpty(headLine)) {
                map.put("Title", headLine);
            }
            if (!TextUtils.isEmpty(storyId)) {
                map.put("StoryId", storyId);
            }
            // Author and city come from the loaded detail, which this branch can rely on because
            // mStoryDetailNews is non-null here.
            if (!TextUtils.isEmpty(mStoryDetailNews.content.storyContent.authorName)) {
                map.put("AuthorName", mStoryDetailNews.content.storyContent.authorName);
            }
            if (!TextUtils.isEmpty(mStoryDetailNews.content.storyContent.city)) {
                map.put("Location", mStoryDetailNews.content.storyContent.city);
            }
            // Tracking needs the activity and its resources, so it is skipped once the fragment is
            // detached.
            if (isAdded()) {
                AnalyticsTrackingHelper.trackEvent(getActivity(), getResources().getString(R.string.story_detail_page), "read detailed article" + swiped, map);
                AnalyticsTrackingHelper.trackPageView(getActivity(), detailsGA + "/" + "read detailed article", storyId);
            }
        }
    }
}
