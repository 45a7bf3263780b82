/*
 * Feeds a RecyclerView of home-screen news blocks from the shared blockItems list. getItemViewType
 * picks a layout per item from its content type, block name and indices, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder fills it and routes taps to the
 * BlockClickListener. The first row can also carry an embedded web page, a banner ad and a
 * breaking-news strip. Ad rows load or reuse a native ad, and widget rows host the injected
 * cricket adapter. The owner must set activity, and appConfig for widget rows, before those rows
 * are created or bound; context is captured from the parent in onCreateViewHolder and reused by
 * later binds.
 */
package app.home.blocks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BlockContentBinding;
import app.databinding.BlockItemBinding;
import app.databinding.NewsCardBaseBinding;
import app.databinding.NewsItemBinding;
import app.databinding.PodcastBlockBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SimpleLayoutBinding;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.CommonUtils;
import app.util.ContextHolder;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.NativeAdHolder;
import app.util.NativeAdListener;
import app.util.NativeAdLoadedListener;
import app.util.PodcastClickListener;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.home.PodcastPojo;
import com.jalbenia.hindinews.util.RvLayoutManager;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; in this class
     * they are only compared for equality, so the gaps in the numbering do not matter.
     */
    private final int TYPE_BLOCK_HEADER = 0;
    private final int TYPE_BLOCK_CONTENT = 2;
    private final int TYPE_BLOCK_ITEM = 1;
    private final int TYPE_BLOCK_VIDEO_ITEM = 3;
    private final int TYPE_BLOCK_IMAGE_ITEM = 4;
    private final int TYPE_BLOCK_WIDGET_ITEM = 8;
    /**
     * Only the value 1 enables the embedded web page on the first row, and only when webUrl is
     * also non-empty.
     */
    public int layoutMode;
    /**
     * Page loaded into the first row's WebView; HomeWebViewClient also compares each navigation
     * against it to decide whether it stays in place.
     */
    public String webUrl;
    public BlockClickListener listener;
    public AdParam adParam;
    /**
     * Switches getItemViewType to the rules under which position 0 is always the top content row
     * and block headers and widgets can appear; it also gates the breaking strip.
     */
    public boolean hasBreakingBand = false;
    /**
     * Only the first entry is shown in the strip, but the whole list is handed to the listener on
     * tap.
     */
    public ArrayList<BlockItem> breakingItems;
    public ArrayList<BlockItem> blockItems;
    /**
     * One holder reused by every ad row for status text and the render layout, while the cached ad
     * and its load time are static on NativeAdHolder and so shared across instances.
     */
    public NativeAdHolder nativeAdHolder;
    /**
     * Overwritten with the parent's context on every onCreateViewHolder call, then used for the
     * network check, podcast inflation and the widget layout manager.
     */
    public Context context;
    /**
     * Must be set by the owner before ad or widget rows are created or bound, since those paths
     * dereference it directly.
     */
    public Activity activity;
    private final int TYPE_BLOCK_AD_ITEM = 5;
    /**
     * Filled by field injection after the constructor runs; every widget row installs this same
     * adapter instance.
     */
    @Inject
    public CricketWidgetAdapter cricketAdapter;

    /**
     * Starts with an empty item list, so getItemCount is 0 until the owner fills blockItems.
     */
    @Inject
    public HomeBlockAdapter(BlockClickListener listener) {
        this.listener = listener;
        this.blockItems = new ArrayList<>();

        this.nativeAdHolder = new NativeAdHolder();
    }


    @Override
    public int getItemCount() {
        return blockItems.size();
    }

    /**
     * With the breaking band on, position 0 is always top content, then a non-empty block name
     * means header, then content type and indices decide. Without the band only ad, video, image,
     * top content at position 0, or plain item are possible. For example, with no band a
     * video-type item at position 0 still returns TYPE_BLOCK_VIDEO_ITEM, because the content-type
     * checks run before the position test.
     */
    @Override
    public int getItemViewType(int position) {
        BlockItem blockItem = blockItems.get(position);
        if (hasBreakingBand) {
            if (position > 0) {
                // The block name is checked first, so a named row is a header whatever its content
                // type.
                if (!TextUtils.isEmpty(blockItem.getBlockName())) {
                    return TYPE_BLOCK_HEADER;
                } else if (blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[4])) {
                    return TYPE_BLOCK_AD_ITEM;
                } else if (blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[1]) && blockItem.getParentIndex() != 0) {
                    return TYPE_BLOCK_VIDEO_ITEM;
                } else if (blockItem.getContentType().equals(AppConstants.sectionTypes[2]) && blockItem.getParentIndex() != 0) {
                    return TYPE_BLOCK_IMAGE_ITEM;
                } else if (blockItem.getItemIndex() == 0) {
                    return TYPE_BLOCK_CONTENT;
                } else if (blockItem.getContentType() != null && blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[7])) {

                    return TYPE_BLOCK_WIDGET_ITEM;
                } else {
                    return TYPE_BLOCK_ITEM;
                }
            } else {
                return TYPE_BLOCK_CONTENT;
            }

        } else {
            // Content type alone decides here, so no headers or widgets are produced without the
            // band.
            if (blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[4])) {
                return TYPE_BLOCK_AD_ITEM;
            } else if (blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[1])) {
                return TYPE_BLOCK_VIDEO_ITEM;
            } else if (blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[2])) {
                return TYPE_BLOCK_IMAGE_ITEM;
            } else if (position == 0 && (!blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[2]) && !blockItem.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[1]))) {
                return TYPE_BLOCK_CONTENT;
            } else {
                return TYPE_BLOCK_ITEM;
            }
        }

    }

    /**
     * Any code not matched below, including TYPE_BLOCK_ITEM, falls to the section child card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Kept for later binds, which read this field rather than the holder's own view context.
        context = parent.getContext();
        // create a new view
        if (viewType == TYPE_BLOCK_HEADER) {
            PodcastBlockBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_home_block_header, parent, false);
            return new BlockHeaderViewHolder(binding);
        } else if (viewType == TYPE_BLOCK_CONTENT) {
            BlockContentBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_home_section_top, parent, false);
            return new SectionTopViewHolder(binding);
        } else if (viewType == TYPE_BLOCK_VIDEO_ITEM) {
            NewsItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.video_new, parent, false);
            return new VideoViewHolder(binding);
        } else if (viewType == TYPE_BLOCK_IMAGE_ITEM) {
            BlockItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_photo, parent, false);
            return new PhotoViewHolder(binding);
        } else if (viewType == TYPE_BLOCK_AD_ITEM) {
            SimpleLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_ads, parent, false);
            return new CardAdViewHolder(binding);
        } else if (viewType == TYPE_BLOCK_WIDGET_ITEM) {
            RecyclerListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_widget_container, parent, false);
            return new WidgetViewHolder(binding);

        } else {
            NewsCardBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_home_section_child, parent, false);
            return new SectionChildViewHolder(binding);
        }
    }

    /**
     * Binds by holder class rather than by type code, so the mapping in onCreateViewHolder fixes
     * which branch runs. Each click listener closes over the position and item at bind time and is
     * replaced on the next bind of that holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BlockItem blockItem = blockItems.get(position);
        if (holder instanceof SectionTopViewHolder) {
            SectionTopViewHolder sectionTopHolder = (SectionTopViewHolder) holder;
            // Top and photo rows store the first text-size label on the item and child and video
            // rows the second, written onto the shared BlockItem before it is bound.
            blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
            sectionTopHolder.binding.setBlockItem(blockItem);
            sectionTopHolder.binding.setClickHandler(displayConfig);
            sectionTopHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onItemClicked(position, sectionTopHolder.binding.getRoot(), "news_item", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                    }
                }
            });

            // The web page can appear only in the first row and only while a network is reported
            // available; every other case hides the WebView so a recycled holder does not keep it
            // visible.
            if (position == 0 && NetworkUtils.isNetworkAvailable(context)) {
                final WebView myWebView = sectionTopHolder.binding.webView;

                if (layoutMode == 1 && !TextUtils.isEmpty(webUrl)) {
                    myWebView.setVisibility(View.VISIBLE);
                    myWebView.getSettings().setJavaScriptEnabled(true);
                    myWebView.setWebChromeClient(new WebChromeClient());
                    myWebView.getSettings().setUseWideViewPort(false);
                    myWebView.setFocusableInTouchMode(false);
                    myWebView.setLongClickable(false);

                    myWebView.setFocusableInTouchMode(false);
                    myWebView.setLongClickable(false);
                    // With no caching, each bind that reaches here fetches the page afresh; link
                    // handling goes to HomeWebViewClient.
                    myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    myWebView.getSettings().setDomStorageEnabled(true);
                    myWebView.setWebViewClient(new HomeWebViewClient(this));
                    myWebView.loadUrl(webUrl);
                } else
                    myWebView.setVisibility(View.GONE);
            } else
                sectionTopHolder.binding.webView.setVisibility(View.GONE);

            ImageLoader.loadTypeIcon(blockItem, sectionTopHolder.binding.newsTypeIcon);
            sectionTopHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onMoreClicked(position, blockItem);
                    }
                }
            });

            // adParam is shared by the top, photo and video branches, so only the first of them to
            // bind at position 0 requests a banner; later binds just show the container.
            if (position == 0) {
                if (adParam == null) {
                    adParam = new AdParam.Builder().build();
                    CommonUtils.loadBannerAd(sectionTopHolder.binding.bannerView, adParam, false);

                }
                sectionTopHolder.binding.adsContainerLayout.setVisibility(View.VISIBLE);
            } else
                sectionTopHolder.binding.adsContainerLayout.setVisibility(View.GONE);


            // The strip shows only the first breaking item; a tap forwards the whole breakingItems
            // list but with the indices of this row's own block item.
            if (position == 0 && hasBreakingBand && breakingItems != null && breakingItems.size() > 0) {
                final BlockItem firstBreaking = breakingItems.get(0);
                sectionTopHolder.binding.tvBreakingNewsContent.setText(firstBreaking.getHeadLine());
                sectionTopHolder.binding.llBreakingBandContainer.setVisibility(View.VISIBLE);
                sectionTopHolder.binding.llBreakingBandContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items lacking either the detail feed URL or the website URL are treated
                        // as non-stories and only logged.
                        if (firstBreaking.getDetailFeedURL() != null && firstBreaking.getWebsiteURL() != null)

                        {
                            if (listener != null && listener instanceof BlockClickListener) {
                                listener.onItemClicked(position, sectionTopHolder.binding.getRoot(), "breakingBand", breakingItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                            }
                        } else
                            Log.e("BreakingItem", "Not an story item");
                    }
                });
            } else
                sectionTopHolder.binding.llBreakingBandContainer.setVisibility(View.GONE);
        } else if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
            photoViewHolder.binding.setBlockItem(blockItem);
            photoViewHolder.binding.setListener(displayConfig);
            photoViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onItemClicked(position, photoViewHolder.binding.getRoot(), "news_item", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                    }
                }
            });


            if (position == 0) {
                if (adParam == null) {
                    adParam = new AdParam.Builder().build();
                    CommonUtils.loadBannerAd(photoViewHolder.binding.adview300100, adParam, false);

                }
                photoViewHolder.binding.adsContainerLayout.setVisibility(View.VISIBLE);
            } else
                photoViewHolder.binding.adsContainerLayout.setVisibility(View.GONE);

        } else if (holder instanceof SectionChildViewHolder) {
            SectionChildViewHolder sectionChildViewHolder = (SectionChildViewHolder) holder;
            blockItem.setPlace_holder(AppConstants.textSizeLabels[1]);
            sectionChildViewHolder.binding.setItem(blockItem);
            sectionChildViewHolder.binding.setHandler(displayConfig);
            sectionChildViewHolder.binding.dateText.setText(CommonUtils.formatDate(blockItem.getPublishedDate()));
            sectionChildViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onItemClicked(position, sectionChildViewHolder.binding.getRoot(), "news_item", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                    }
                }
            });

            ImageLoader.loadTypeIcon(blockItem, sectionChildViewHolder.binding.newsTypeIcon);
            sectionChildViewHolder.binding.favouriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onMoreClicked(position, blockItem);
                    }
                }
            });

        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder sectionChildViewHolder = (VideoViewHolder) holder;
            blockItem.setPlace_holder(AppConstants.textSizeLabels[1]);
            sectionChildViewHolder.binding.setBlockItem(blockItem);
            sectionChildViewHolder.binding.setListener(displayConfig);
            sectionChildViewHolder.binding.date.setText(CommonUtils.formatDate(blockItem.getPublishedDate()));
            sectionChildViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onItemClicked(position, sectionChildViewHolder.binding.getRoot(), "news_item", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                    }
                }
            });

            ImageLoader.loadTypeIcon(blockItem, sectionChildViewHolder.binding.newsTypeIcon);
            sectionChildViewHolder.binding.fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onMoreClicked(position, blockItem);
                    }
                }
            });

            if (position == 0) {
                if (adParam == null) {
                    adParam = new AdParam.Builder().build();
                    CommonUtils.loadBannerAd(sectionChildViewHolder.binding.adview300100, adParam, false);

                }
                sectionChildViewHolder.binding.adsContainerLayout.setVisibility(View.VISIBLE);
            } else
                sectionChildViewHolder.binding.adsContainerLayout.setVisibility(View.GONE);


        } else if (holder instanceof CardAdViewHolder) {
            CardAdViewHolder cardAdViewHolder = (CardAdViewHolder) holder;
            LinearLayout adContainer = cardAdViewHolder.binding.container;
            // Status is cleared, then set to the loading text after either branch, so it reads
            // loading even when a cached ad is shown at once.
            nativeAdHolder.setStatus(null);
            nativeAdHolder.layoutId = R.layout.native_video_template;
            String adId = activity.getString(R.string.ad_id_native);
            NativeAd cachedAd = NativeAdHolder.cachedAd;
            // Integer division truncates: an ad loaded 29,999 ms ago gives 29 and is reused, while
            // 30,000 ms gives 30 and triggers a new load.
            long elapsedSeconds = (System.currentTimeMillis() - NativeAdHolder.lastLoadTime) / 1000L;
            Log.d("NativeAds", elapsedSeconds + " ");
            // reuse the cached ad while it is less than 30 seconds old
            if (elapsedSeconds < 30L && cachedAd != null) {
                // The cached ad is rendered straight into this row's container without a new
                // request.
                nativeAdHolder.showAd(NativeAdHolder.cachedAd, activity, adContainer, false);
            } else {
                // A fresh load reports through the loaded listener, which receives the holder,
                // activity and container to render into, and failures go to the ad listener.
                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, adId);
                builder.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdHolder, activity, adContainer))
                        .setAdListener(new NativeAdListener(nativeAdHolder, activity));
                builder.setNativeAdOptions(new NativeAdConfiguration.Builder().setChoicesPosition(2).build())
                        .build().loadAd(new AdParam.Builder().build());
            }
            nativeAdHolder.setStatus(activity.getString(R.string.status_ad_loading));
        } else if (holder instanceof WidgetViewHolder) {
            WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
            // appConfig must be set before a widget row binds; the cricket config is passed on
            // even when null.
            CricketConfig cricketConfig = appConfig.getConfig().getCricketConfig();
            cricketAdapter.cricketConfig = cricketConfig;
            // The scorecard base URL is overwritten only when a non-empty redirect URL is
            // configured; otherwise the adapter keeps its current value.
            if (cricketConfig != null && !TextUtils.isEmpty(cricketConfig.getCricketRedirectUrl())) {
                cricketAdapter.scorecardBaseUrl = CommonMethods.orDefault(cricketConfig.getCricketRedirectUrl(), cricketAdapter.scorecardBaseUrl);
            }
            // Every widget row gets the same adapter instance, so the config written above applies
            // to all of them.
            widgetViewHolder.binding.recyclerView.setAdapter(cricketAdapter);
        } else {
            // Only headers reach this branch, since every other holder class is matched above.
            BlockHeaderViewHolder blockHeaderView = (BlockHeaderViewHolder) holder;

            blockHeaderView.binding.setItem(blockItem);
            // With neither section URL set, the more-news link and the podcast list are hidden.
            if (TextUtils.isEmpty(blockItem.getSectionURL()) && TextUtils.isEmpty(blockItem.getSectionWebUrl())) {
                blockHeaderView.binding.moreNewsText.setVisibility(View.GONE);
                blockHeaderView.binding.podcastContainer.setVisibility(View.GONE);

            } else {
                blockHeaderView.binding.moreNewsText.setVisibility(View.VISIBLE);
                // Podcast views are rebuilt on every bind after the container is cleared, so a
                // recycled header does not stack old entries.
                if (blockItems.get(position).getPodCastslist() != null) {
                    blockHeaderView.binding.podcastContainer.setVisibility(View.VISIBLE);
                    LinearLayout podcastContainer = blockHeaderView.binding.podcastContainer;
                    // The list is cast to ArrayList, so getPodCastslist must return that type.
                    ArrayList<PodcastPojo> podcasts = (ArrayList<PodcastPojo>) blockItems.get(position).getPodCastslist();
                    Context podcastContext = context;
                    podcastContainer.removeAllViews();
                    for (int i = 0; i < podcasts.size(); i++) {
                        PodcastPojo podcast = podcasts.get(i);
                        ViewGroup podcastView = (ViewGroup) ((LayoutInflater) podcastContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.podcast_item, podcastContainer, false);
                        ImageLoader.loadImage((ImageView) podcastView.findViewById(R.id.img_podcast), podcast.getImgurl(), null);
                        // Each podcast view handles its own tap, separately from the header click.
                        podcastView.setOnClickListener(new PodcastClickListener(podcast, podcastContext));
                        podcastContainer.addView(podcastView);
                    }
                } else {
                    blockHeaderView.binding.podcastContainer.setVisibility(View.GONE);
                }

                // This listener is replaced by the one set just below, which is installed
                // regardless of the URLs, so headers stay clickable even when the more-news link
                // is hidden.
                blockHeaderView.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && listener instanceof BlockClickListener) {
                            listener.onItemClicked(position, blockHeaderView.binding.getRoot(), "block_header", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                        }
                    }
                });
            }

            blockHeaderView.binding.setHandler(displayConfig);
            blockHeaderView.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener instanceof BlockClickListener) {
                        listener.onItemClicked(position, blockHeaderView.binding.getRoot(), "block_header", blockItems, blockItem.getParentIndex(), blockItem.getItemIndex());
                    }
                }
            });


        }
    }


    /**
     * Header row holding the block title, the optional more-news link and the podcast strip.
     */
    public class BlockHeaderViewHolder extends RecyclerView.ViewHolder {

        public PodcastBlockBinding binding;

        public BlockHeaderViewHolder(PodcastBlockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SectionChildViewHolder extends RecyclerView.ViewHolder {

        public NewsCardBaseBinding binding;

        public SectionChildViewHolder(NewsCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public NewsItemBinding binding;

        public VideoViewHolder(NewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Top row of a block; at position 0 it also hosts the web page, the banner ad and the breaking
     * strip.
     */
    public class SectionTopViewHolder extends RecyclerView.ViewHolder {

        public BlockContentBinding binding;

        public SectionTopViewHolder(BlockContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public BlockItemBinding binding;

        public PhotoViewHolder(BlockItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the container that native ads are rendered into.
     */
    public class CardAdViewHolder extends RecyclerView.ViewHolder {

        public SimpleLayoutBinding binding;

        public CardAdViewHolder(SimpleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives row taps tagged news_item, breakingBand or block_header, with the item's
     * parentIndex and itemIndex passed as index and subIndex; onMoreClicked fires from the top
     * row's image or a card's favourite icon.
     */
    public interface BlockClickListener {
        void onItemClicked(int position, View sharedView, String sharedText, ArrayList<BlockItem> list, int index, int subIndex);

        void onMoreClicked(int parentPosition, BlockItem blockItem);
    }

    /**
     * Injected helper bound into every content layout as its click or display handler.
     */
    @Inject
    public ContextHolder displayConfig;
    /**
     * Not injected, so the owner must assign it before any widget row binds.
     */
    public AppConfig appConfig;

    public class WidgetViewHolder extends RecyclerView.ViewHolder {
        public RecyclerListBinding binding;

        /**
         * Reads the screen width from activity, so activity must be set before a widget row is
         * created; the width goes to RvLayoutManager for the horizontal list.
         */
        public WidgetViewHolder(RecyclerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width1 = metrics.widthPixels;
            Log.d("width1", width1 + "  ");

            binding.recyclerView.setLayoutManager(new RvLayoutManager(context, RecyclerView.HORIZONTAL, false, width1));
        }
    }
}
