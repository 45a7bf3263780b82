/*
 * Renders a news story detail screen as a RecyclerView: position 0 is the story itself and
 * positions 1 onward show the related items in `items`, each shifted by one. `setData` supplies
 * the story, the related list and the night-mode preference, and `hasSecondaryMedia`,
 * `inlineVideo` and `textSizeIndex` are public fields set from outside. The header's view setup
 * branches on the story's content type: text articles render in a WebView, videos show a tappable
 * image, and photo stories get a nested photo list. Row taps, share taps and web links go to the
 * injected listeners, which must be a `StoryDetailFragment` because every callback casts to it.
 */
package app.news.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import app.util.NetworkUtils;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BlockItemBinding;
import app.databinding.HomeBlockBinding;
import app.databinding.NewsCardBaseBinding;
import app.databinding.NewsItemBinding;
import app.databinding.StoryDetailChildBinding;
import app.story.detail.StoryDetailFragment;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.PrefsHelper;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class StoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Row view types; onCreateViewHolder compares against the literal values 0, 2, 3 and 4, so
   * renumbering these means changing both places.
   */
  private final int TYPE_ARTICLE = 0;
  private final int TYPE_TEXT = 1;
  private final int TYPE_IMAGE = 2;
  private final int TYPE_VIDEO = 3;
  private final int TYPE_PHOTOS = 4;

  /**
   * Index into AppConstants.textSizeOptions used for the article WebView's text size; it must be a
   * valid index when the header is bound.
   */
  public int textSizeIndex;
  public boolean nightMode;
  public BlockItem blockItem;
  public ArrayList<BlockItem> items = new ArrayList<>();
  public Context context;
  /**
   * When true, rows after the header use the video or photo layouts chosen by the story's content
   * type instead of the plain news-card layout.
   */
  public boolean hasSecondaryMedia;
  public boolean inlineVideo;
  /**
   * The most recently bound header holder, shared with StoryWebViewClient so page-load callbacks
   * can toggle its podcastLayout.
   */
  public StoryDetailViewHolder holder;
  @Inject public NavigationListener navigationListener;
  @Inject public LinkListener linkListener;

  @Inject public StoryDetailAdapter(Context context) {
    this.context = context;
  }

  /**
   * Picks a layout from the position and the story's content type. Example: hasSecondaryMedia
   * false and three items give position 0 the article layout, position 1 the image layout and
   * positions 2 and 3 text. With hasSecondaryMedia true and a video story, every position from 1
   * on is video. blockItem is read here, so setData must run before the list is laid out.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_ARTICLE;
    } else if ((position == 1 && !hasSecondaryMedia) || (position == 1 && inlineVideo
        && blockItem.getContentType() != null && blockItem.getContentType()
        .equals(AppConstants.sectionTypes[1]) && !hasSecondaryMedia)) {
      return TYPE_IMAGE;
    } else if (hasSecondaryMedia && blockItem.getContentType() != null && blockItem.getContentType()
        .equals(AppConstants.sectionTypes[1])) {
      return TYPE_VIDEO;
    } else if (hasSecondaryMedia && blockItem.getContentType() != null && blockItem.getContentType()
        .equals(AppConstants.sectionTypes[2])) {
      return TYPE_PHOTOS;
    } else {
      return TYPE_TEXT;
    }
  }

  /**
   * One extra row for the story header at position 0, so items.get(position - 1) in
   * onBindViewHolder stays in range.
   */
  @Override public int getItemCount() {
    return items.size() + 1;
  }

  /**
   * The header binding gets blockItem at creation and again on every bind, so later setData calls
   * still reach a reused header.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (vt == 0) {
      final HomeBlockBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_story_detail, parent, false);
      StoryDetailViewHolder vh = new StoryDetailViewHolder(binding);
      vh.binding.setItem(blockItem);
      return vh;
    } else if (vt == 4) {
      final BlockItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_photo, parent, false);
      return new PhotoViewHolder(binding);
    } else if (vt == 3) {
      final NewsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_new, parent, false);
      return new VideoViewHolder(binding);
    } else if (vt == 2) {
      final StoryDetailChildBinding binding = DataBindingUtil.inflate(inflater, R.layout.story_detail_child_blue, parent, false);
      return new StoryChildViewHolder(binding);
    } else {
      final NewsCardBaseBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.list_item_home_section_child, parent, false);
      return new SectionChildViewHolder(binding);
    }
  }

  /**
   * Replaces the story and list and rereads night mode from preferences; it does not notify the
   * RecyclerView, so the caller must trigger a refresh afterwards.
   */
  public void setData(ArrayList<BlockItem> items, BlockItem blockItem) {
    this.nightMode = PrefsHelper.getBoolean(context, "night_mode");
    this.blockItem = blockItem;
    this.items = items;
  }

  @Override @SuppressLint({ "SetTextI18n", "ClickableViewAccessibility" })
  public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
    if (holder1 instanceof StoryDetailViewHolder) {
      holder = (StoryDetailViewHolder) holder1;
      final BlockItem block = blockItem;
      holder.binding.setItem(blockItem);

      // Builds the byline from author, agency, city and date, showing the date in grey after a
      // bar; the branches are tried in order, and the first that matches wins.
      if(!TextUtils.isEmpty(block.getAuthorName()) && !TextUtils.isEmpty(block.getAgencyName())
          && !TextUtils.isEmpty(block.getCity()) && !TextUtils.isEmpty(block.getPublishedDate())) {
        holder.binding.tvTitle.setText(Html.fromHtml(block.getAuthorName() + ", " + block.getAgencyName() + ", "
            + block.getCity() + "<font color=\"#919191\"> | " + CommonMethods.emptyIfNull(block.getPublishedDate()) + "</font>"));
      }
      else if(!TextUtils.isEmpty(block.getAuthorName()) && !TextUtils.isEmpty(block.getAgencyName())
          && TextUtils.isEmpty(block.getCity())){
        holder.binding.tvTitle.setText(Html.fromHtml(block.getAuthorName() + ", " + block.getAgencyName() +
            "<font color=\"#919191\"> | " +
            CommonMethods.emptyIfNull(block.getPublishedDate() + "</font>")));
      }
      else if(!TextUtils.isEmpty(block.getAuthorName())  && TextUtils.isEmpty(block.getAgencyName()) &&
          !TextUtils.isEmpty(block.getCity())){
        holder.binding.tvTitle.setText(Html.fromHtml(block.getAuthorName() + ", " + block.getCity() +
            "<font color=\"#919191\"> | " + CommonMethods.emptyIfNull(block.getPublishedDate() + "</font>")));
      }
      else if(!TextUtils.isEmpty(block.getAuthorName()) || TextUtils.isEmpty(block.getAgencyName())
          || TextUtils.isEmpty(block.getCity())){
        if(block.getContentType() != null && block.getContentType().equals(AppConstants.sectionTypes[2])){
          // For photo stories the date comes from the first section item, so the photo content's
          // item list must not be empty.
          if(block.getPhotoDetailContentPojo() != null)
            holder.binding.tvTitle.setText(Html.fromHtml("<font color=\"#919191\">" + CommonMethods.emptyIfNull(block.getPhotoDetailContentPojo().getContent().getSectionItems().get(0).getPublishedDate()) + "</font>"));
          else
            holder.binding.tvTitle.setText(Html.fromHtml("<font color=\"#919191\">" + CommonMethods.emptyIfNull(block.getPublishedDate()) + "</font>"));
        }
        else
          holder.binding.tvTitle.setText(Html.fromHtml("<font color=\"#919191\">" + CommonMethods.emptyIfNull(block.getPublishedDate()) + "</font>"));
      }
      else{
        holder.binding.tvTitle.setText(Html.fromHtml(block.getAgencyName() + ", " + block.getCity() +
            "<font color=\"#919191\"> | " + CommonMethods.emptyIfNull(block.getPublishedDate() + "</font>")));
      }
      // All content-specific setup below is skipped when the story has no content type.
      if (!TextUtils.isEmpty(block.getContentType())) {
        if (!block.getContentType().equals(AppConstants.sectionTypes[2])) {
          ImageLoader.load(block, holder.binding.staticSpinnerImage);
        } else {
          holder.binding.staticSpinnerImage.setVisibility(View.GONE);
        }
        // With secondary media, the count label reads "other videos" for video stories and "other
        // photos" otherwise.
        if (hasSecondaryMedia) {
          if (block.getContentType().equals(AppConstants.sectionTypes[1])) {
            holder.binding.tv_items_total.setText("अन्य वीडियो");
          } else {
            holder.binding.tv_items_total.setText("अन्य फोटो");
          }
          holder.binding.tv_items_total.setVisibility(View.VISIBLE);
        } else {
          holder.binding.tv_items_total.setVisibility(View.GONE);
        }
        // Text article: the body renders in the WebView with JavaScript enabled and links routed
        // through StoryWebViewClient.
        if (block.getContentType() != null && block.getContentType()
            .equals(AppConstants.sectionTypes[0])) {
          holder.binding.videoPlayer.getSettings().setJavaScriptEnabled(true);
          holder.binding.videoPlayer.getSettings().setUseWideViewPort(false);
          holder.binding.videoPlayer.setWebViewClient(new StoryWebViewClient());
          String temp = "<style>img{display: inline;height: auto;max-width: 100%; max-height: 100%;}</style>" +
              "<style>iframe{display: inline;height: auto;max-width: 100%;}</style>" +
              "<font color='";

          // Offline, only the short description is shown; online, the full story text is used.
          String text =
              !NetworkUtils.isNetworkAvailable(context) ? block.getShortDescription()
                  : block.getStoryText();

          String data = CommonMethods.loadArticleTemplate(context, text, nightMode);

          // When the article template produces HTML, it loads against the day or night asset page
          // as base URL. Otherwise a minimal page containing only an empty font tag in white for
          // night or black for day is loaded.
          if (!TextUtils.isEmpty(data)) {
            holder.binding.videoPlayer.loadDataWithBaseURL(
                nightMode ? "file:///android_asset/articleDetailsStructureNight.html"
                    : "file:///android_asset/articleDetailsStructure.html",
                data, "text/html", "utf-8",
                null);
          } else {
            data = temp + (nightMode ? "#fff" : "#000") + "'></font>";
            holder.binding.videoPlayer.loadDataWithBaseURL("https://www.dailynews.example/", data,
                "text/html", "utf-8", null);
          }

          holder.binding.videoPlayer.setFocusableInTouchMode(false);
          holder.binding.videoPlayer.setLongClickable(true);

          // MoveTouchListener returns true for move events, which keeps drags from reaching the
          // WebView while taps still do.
          holder.binding.videoPlayer.setOnTouchListener(new MoveTouchListener(this));
          holder.binding.videoPlayer.setOnLongClickListener(new ConsumeLongClickListener(this));

          // textSizeIndex selects the WebView text size each time the header binds, so changing it
          // takes effect on the next bind.
          holder.binding.videoPlayer.getSettings()
              .setTextSize(AppConstants.textSizeOptions[textSizeIndex]);
          holder.binding.videoPlayer.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(block.getCaption())) {
            holder.binding.tvSubTitle.setVisibility(View.VISIBLE);
            holder.binding.tvSubTitle.setText(Html.fromHtml(block.getCaption()));
          } else {
            holder.binding.tvSubTitle.setVisibility(View.GONE);
          }
          CommonUtils.setViewVisibility(holder.binding.adviewBanner, false);
        }
        else if(blockItem.getContentType() != null && blockItem.getContentType()
            .equals(AppConstants.sectionTypes[1])){
          if (!TextUtils.isEmpty(block.getShortDescription())) {
            holder.binding.tvSubTitle.setText(block.getShortDescription());
            holder.binding.tvSubTitle.setVisibility(View.VISIBLE);
          } else {
            holder.binding.tvSubTitle.setVisibility(View.GONE);
          }
          holder.binding.podcastLayout.setVisibility(View.GONE);
          holder.binding.videoPlayer.setVisibility(View.GONE);
          if (block.getContentType() != null && block.getContentType()
              .equals(AppConstants.sectionTypes[1])) {
            holder.binding.blockImage.setOnClickListener(new VideoClickListener(this, block));
          }
          holder.binding.adviewBanner.setVisibility(View.GONE);
        }
        else if(blockItem.getContentType() != null && blockItem.getContentType()
            .equals(AppConstants.sectionTypes[2])){
          holder.binding.rlWebViewContainer.setVisibility(View.GONE);
          holder.binding.blockImage.setVisibility(View.GONE);
          holder.binding.rvNewsBlock.setVisibility(View.VISIBLE);
          holder.binding.videoPlayer.setVisibility(View.GONE);
          if (block != null && block.getPhotoDetailContentPojo() != null) {
            // A new adapter and layout manager are attached on every bind of the header, built
            // from the photo content's section items.
            PhotoRecyclerAdapter photoRecyclerAdapter =
                new PhotoRecyclerAdapter(context,
                    block.getPhotoDetailContentPojo().getContent().getSectionItems(), true, block);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.binding.rvNewsBlock.setLayoutManager(linearLayoutManager);
            holder.binding.rvNewsBlock.setAdapter(photoRecyclerAdapter);
            holder.binding.podcastLayout.setVisibility(View.GONE);
          }
          holder.binding.tv_items_total.setVisibility(View.VISIBLE);
          holder.binding.tv_items_total.setText(context.getString(R.string.more_photo));
          holder.binding.toggleIcon.setVisibility(View.GONE);
          holder.binding.webViewImage.setVisibility(View.GONE);
          holder.binding.adviewBanner.setVisibility(View.GONE);
        }
      }
    } else if (holder1 instanceof StoryChildViewHolder) {
      StoryChildViewHolder vh = (StoryChildViewHolder) holder1;
      // Related rows are offset by one because position 0 is the header.
      BlockItem block = items.get(position - 1);
      block.setPlace_holder(AppConstants.textSizeLabels[1]);
      vh.binding.setBlockItem(block);
      vh.binding.dateView.setText(CommonUtils.formatDate(block.getPublishedDate()));
      // The click handler captures the bind-time position and the item, then passes that position
      // and the item's parent index, item index and content type to the fragment's selectPage.
      vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).selectPage(position, block.getParentIndex(), block.getItemIndex(), block.getContentType());
        }
      });
      // These rows show fixed Hindi labels for "next story" and "more news".
      vh.binding.next.setText("अगली खबर");
      vh.binding.moreNewsView.setText("और खबरें");
      vh.binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).shareItem(block, position);
        }
      });
      ImageLoader.load(block, vh.binding.newsTypeIcon);
    } else if (holder1 instanceof PhotoViewHolder) {
      PhotoViewHolder vh = (PhotoViewHolder) holder1;
      BlockItem block = items.get(position - 1);
      block.setPlace_holder(AppConstants.textSizeLabels[0]);
      vh.binding.setBlockItem(block);
      vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).selectPage(position, block.getParentIndex(), block.getItemIndex(), block.getContentType());
        }
      });
    } else if (holder1 instanceof VideoViewHolder) {
      VideoViewHolder vh = (VideoViewHolder) holder1;
      BlockItem block = items.get(position - 1);
      block.setPlace_holder(AppConstants.textSizeLabels[1]);
      vh.binding.setBlockItem(block);
      vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).selectPage(position, block.getParentIndex(), block.getItemIndex(), block.getContentType());
        }
      });
      vh.binding.fav.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).shareItem(block, position);
        }
      });
      ImageLoader.load(block, vh.binding.newsTypeIcon);
    } else {
      SectionChildViewHolder vh = (SectionChildViewHolder) holder1;
      BlockItem block = items.get(position - 1);
      block.setPlace_holder(AppConstants.textSizeLabels[1]);
      vh.binding.setItem(block);
      vh.binding.dateText.setText(CommonUtils.formatDate(block.getPublishedDate()));
      vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).selectPage(position, block.getParentIndex(), block.getItemIndex(), block.getContentType());
        }
      });
      vh.binding.favouriteIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ((StoryDetailFragment) navigationListener).shareItem(block, position);
        }
      });
      ImageLoader.load(block, vh.binding.newsTypeIcon);
    }
  }

  /**
   * Callbacks the adapter raises for row taps and share taps; they are invoked only after casting
   * the injected instance to StoryDetailFragment.
   */
  public interface NavigationListener {
    void selectPage(int tabType, int itemId, int headLine, String section_img_icon);

    void handleAction(BlockItem blockItem, int action);

    void shareItem(BlockItem blockItem, int headlineImageType);
  }

  public interface LinkListener {
    void openUrl(String url, int type);
  }

  public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public BlockItemBinding binding;

    public PhotoViewHolder(BlockItemBinding binding) {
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

  public class StoryChildViewHolder extends RecyclerView.ViewHolder {
    public StoryDetailChildBinding binding;

    public StoryChildViewHolder(StoryDetailChildBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public class StoryDetailViewHolder extends RecyclerView.ViewHolder {
    public HomeBlockBinding binding;

    public StoryDetailViewHolder(HomeBlockBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Shows the header's podcastLayout while an article page loads and hides it two seconds after
   * loading finishes; it acts only when a header has been bound.
   */
  public class StoryWebViewClient extends WebViewClient {
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      if (holder != null) {
        holder.binding.podcastLayout.setVisibility(View.VISIBLE);
      }
    }

    @Override public void onPageFinished(WebView view, String url) {
      if (holder != null) {
        // Handler() binds to the calling thread's looper, so the delayed hide runs on the same
        // thread that delivered onPageFinished.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            holder.binding.podcastLayout.setVisibility(View.GONE);
          }
        }, 2000);
      }
    }

    /**
     * Links starting with "http", which includes https, go to the fragment's openUrl with type 4,
     * and returning true stops the WebView from loading them. Other links return false and load in
     * place.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (linkListener != null && !TextUtils.isEmpty(url) && url.startsWith("http")) {
        ((StoryDetailFragment) linkListener).openUrl(url, 4);
        return true;
      }
      return false;
    }
  }

  public class VideoViewHolder extends RecyclerView.ViewHolder {

    public NewsItemBinding binding;

    public VideoViewHolder(NewsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
