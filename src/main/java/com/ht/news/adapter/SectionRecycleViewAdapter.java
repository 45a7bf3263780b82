/*
 * Renders a section page in a RecyclerView. Each NewsItem row points through BlockItemMetaInfo
 * indices to block items inside the NewsSection that HomeManager returns for the section URL.
 * getItemViewType turns the row's code, and for 1002 rows helper-chosen codes, into holder kinds
 * from ViewHolderFactory. onBindViewHolder then fills a six-card header tile, a two-card row, a
 * single card or a section header. Cards and star buttons carry their data in view tags, and the
 * single onClick sends star taps to favorite toggling and card taps to the news, video or photo
 * screen.
 */
package com.ht.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.BlockItemMetaInfo;
import com.ht.news.dto.NewsItem;
import com.ht.news.dto.NewsSection;
import com.ht.news.helper.SectionUIHelper;
import com.ht.news.manager.HomeManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.ui.NewsDetailActivity;
import com.ht.news.ui.PhotoLandingActivity;
import com.ht.news.ui.VideoLandingActivity;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class SectionRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private List<NewsItem> mNewsItemList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    /**
     * Passed through to the NewsDetailActivity bundle when a news card is opened.
     */
    private int mFromScreen;
    /**
     * Chooses the image field and thumbnail size, and for 1002 rows the view type helper.
     */
    private int mOrientation;
    private Context mContext;
    private String mSectionUrl;
    private NewsSection mNewsSection;
    private PhotoLandingAdapter.MenuClickListener mMenuClickListener;

    public SectionRecycleViewAdapter(Context context, String url, int fromScreen, List<NewsItem> newsList, int orientation, PhotoLandingAdapter.MenuClickListener menuClickListener) {
        mNewsItemList = newsList;
        mSectionUrl = url;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mFromScreen = fromScreen;
        mOrientation = orientation;
        mMenuClickListener = menuClickListener;
        mInflater = LayoutInflater.from(context);
        // The section is resolved once here and read at bind time. If it is null, getBlockItem
        // returns empty BlockItems and section headers stay blank.
        mNewsSection = HomeManager.getInstance().getNewsSection(mSectionUrl);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts each holder by view code, so the factory's holder for each code
        // must match those casts.
        return new ViewHolderFactory().getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Code 1 is the big tile; 2, 4, 5 and 6 are single cards; 3 is a two-card row; 0 is a
        // header. Any other code binds nothing.
        final int viewType = getItemViewType(position);
        final NewsItem newsItem = mNewsItemList.get(position);
        switch (viewType) {

            case 1:
                // bind data for big news card
                bindBigNewsTile((ViewHolderFactory.NewsFirstItemHolder) holder, position);

                break;

            case 2:
            case 4:
            case 5:
            case 6:
                bindNormalNewsItem((ViewHolderFactory.SectionViewHolder) holder, newsItem);
                break;

            case 3:
                bindTwoNewsItems((ViewHolderFactory.TwoNewsHolder) holder, newsItem);
                break;

            case 0:
                bindSectionHeader((ViewHolderFactory.SectionHeaderHolder) holder, newsItem);
                break;

            default:
                break;

        }
    }


    /**
     * The name is looked up by actualSectionId, and the size check keeps the index in range. With
     * 3 section items and id 3, the header shows an empty string.
     */
    private void bindSectionHeader(ViewHolderFactory.SectionHeaderHolder holder, NewsItem newsItem) {
        String sectionName = "";
        if (mNewsSection != null
                && mNewsSection.content != null
                && mNewsSection.content.sectionItems != null
                && mNewsSection.content.sectionItems.size() > newsItem.blockItemMetaInfo1.actualSectionId) {
            sectionName = mNewsSection.content.sectionItems.get(newsItem.blockItemMetaInfo1.actualSectionId).blockName;
        }
        holder.sectionNameTV.setText(sectionName);
        holder.sectionNameTV.setVisibility(View.VISIBLE);

    }


    /**
     * Each star gets two tags. The BlockItem goes under the default key for toggling. The meta
     * info goes under the news_header_first_large id, which serves only as a unique tag key and
     * lets handleFavoriteClick pick the unfavorited star colour.
     */
    private void bindTwoNewsItems(ViewHolderFactory.TwoNewsHolder holder, NewsItem newsItem) {

        BlockItem blockItem1 = getBlockItem(newsItem.blockItemMetaInfo1) ;

        // The card's tag is its meta info, which onCardViewClick resolves to the screen to open.
        holder.newsCardView1.setTag(newsItem.blockItemMetaInfo1);
        holder.newsCardView1.setOnClickListener(this);

        holder.titleTextView1.setText(blockItem1.headLine);
        holder.pdateTextView1.setText(blockItem1.publishedDate);

        initFavouritIcon(holder.mMoreBtn1, blockItem1, newsItem.blockItemMetaInfo1.referenceBlockItemId);
        holder.mMoreBtn1.setOnClickListener(this);
        holder.mMoreBtn1.setTag(blockItem1);
        holder.mMoreBtn1.setTag(com.ht.news.R.layout.news_header_first_large, newsItem.blockItemMetaInfo1);

        BlockItem blockItem2 = getBlockItem(newsItem.blockItemMetaInfo2) ;

        holder.newsCardView2.setTag(newsItem.blockItemMetaInfo2);
        holder.newsCardView2.setOnClickListener(this);

        holder.titleTextView2.setText(blockItem2.headLine);
        holder.pdateTextView2.setText(blockItem2.publishedDate);

        initFavouritIcon(holder.mMoreBtn2, blockItem2, newsItem.blockItemMetaInfo2.referenceBlockItemId);
        holder.mMoreBtn2.setOnClickListener(this);
        holder.mMoreBtn2.setTag(blockItem2);
        holder.mMoreBtn2.setTag(com.ht.news.R.layout.news_header_first_large, newsItem.blockItemMetaInfo2);


    }

    /**
     * Fills six cards from the row's six meta infos; only the first uses the large-card binding.
     */
    private void bindBigNewsTile(ViewHolderFactory.NewsFirstItemHolder holder, int position) {
        NewsItem newsItem = mNewsItemList.get(position);

        this.bindHeaderFirstNews(holder.firstItem, newsItem.blockItemMetaInfo1);
        this.bindHeaderNews(holder.secondItem, newsItem.blockItemMetaInfo2);
        this.bindHeaderNews(holder.thirdItem, newsItem.blockItemMetaInfo3);
        this.bindHeaderNews(holder.fourthItem, newsItem.blockItemMetaInfo4);
        this.bindHeaderNews(holder.fifthItem, newsItem.blockItemMetaInfo5);
        this.bindHeaderNews(holder.sixthItem, newsItem.blockItemMetaInfo6);
    }

    /**
     * In portrait the thumbnail shows mediumRes. In landscape it shows wallpaperLarge at half the
     * device width with height width/1.77: a 1080 px wide device gives 540 by 305 (540/1.77 =
     * 305.08, truncated).
     */
    private void bindHeaderFirstNews(CardView newsCardView, BlockItemMetaInfo blockItemMetaInfo) {

        BlockItem blockItem = getBlockItem(blockItemMetaInfo);


        newsCardView.setTag(blockItemMetaInfo);
        newsCardView.setOnClickListener(this);

        TextView title = (TextView) newsCardView.findViewById(com.ht.news.R.id.txt_title);
        TextView time = (TextView) newsCardView.findViewById(com.ht.news.R.id.txt_time);
        ImageButton moreButton = (ImageButton) newsCardView.findViewById(com.ht.news.R.id.more);
        initFavouritIcon(moreButton, blockItem, blockItemMetaInfo.referenceBlockItemId);
        moreButton.setOnClickListener(this);
        moreButton.setTag(blockItem);
        moreButton.setTag(com.ht.news.R.layout.news_header_first_large, blockItemMetaInfo);

        NetworkImageView newsThumbnail = (NetworkImageView) newsCardView.findViewById(com.ht.news.R.id.image);

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (newsThumbnail != null) {
                newsThumbnail.setImageUrl(blockItem.mediumRes, mImageLoader);
            }
        } else {
            int width = Utils.getDeviceWidthPixel(mInflater.getContext().getApplicationContext()) / 2;
            int height = (int) (width / 1.77);

            newsThumbnail.setMinimumWidth(width);
            newsThumbnail.setMinimumHeight(height);
            if (newsThumbnail != null) {
                newsThumbnail.setImageUrl(blockItem.wallpaperLarge, mImageLoader);
            }
        }

        if (title != null) {
            title.setText(blockItem.headLine);
        }
        if (time != null) {
            time.setText(blockItem.publishedDate);
        }
    }

    /**
     * Smaller header cards get a 180 px minimum width. The height is 180/1.34 = 134 in portrait,
     * showing mediumRes, and 180/1.77 = 101 in landscape, showing wallpaperLarge.
     */
    private void bindHeaderNews(CardView newsCardView, BlockItemMetaInfo blockItemMetaInfo) {


        BlockItem blockItem = getBlockItem(blockItemMetaInfo);


        newsCardView.setTag(blockItemMetaInfo);
        newsCardView.setOnClickListener(this);

        TextView title = (TextView) newsCardView.findViewById(com.ht.news.R.id.txt_title);
        TextView time = (TextView) newsCardView.findViewById(com.ht.news.R.id.txt_time);
        ImageButton moreButton = (ImageButton) newsCardView.findViewById(com.ht.news.R.id.more);
        initFavouritIcon(moreButton, blockItem, blockItemMetaInfo.referenceBlockItemId);
        moreButton.setOnClickListener(this);
        moreButton.setTag(blockItem);
        moreButton.setTag(com.ht.news.R.layout.news_header_first_large, blockItemMetaInfo);


        NetworkImageView newsThumbnail = (NetworkImageView) newsCardView.findViewById(com.ht.news.R.id.image);
        ImageView contentLogo = (ImageView) newsCardView.findViewById(R.id.type_logo);

        if (title != null) {
            title.setText(blockItem.headLine);
        }
        if (time != null) {
            time.setText(blockItem.publishedDate);
        }

        // Cards whose layout has no image view skip the thumbnail entirely.
        if (null != newsThumbnail) {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                int width = 180;
               int height = (int) (width / 1.34);


                newsThumbnail.setMinimumWidth(width);
                newsThumbnail.setMinimumHeight(height);

                newsThumbnail.setImageUrl(blockItem.mediumRes, mImageLoader);
            } else {
                int width = 180;
                int height = (int) (width / 1.77);
                newsThumbnail.setMinimumWidth(width);
                newsThumbnail.setMinimumHeight(height);
                newsThumbnail.setImageUrl(blockItem.wallpaperLarge, mImageLoader);
            }
        }
    }

    /**
     * Binds one card from blockItemMetaInfo1.
     */
    private void bindNormalNewsItem(ViewHolderFactory.SectionViewHolder sectionViewHolder
            , NewsItem newsItem) {

        BlockItem blockItem = getBlockItem(newsItem.blockItemMetaInfo1);

        sectionViewHolder.newsCardView.setTag(newsItem.blockItemMetaInfo1);
        sectionViewHolder.newsCardView.setOnClickListener(this);

        sectionViewHolder.title.setText(blockItem.headLine);
        sectionViewHolder.time.setText(blockItem.publishedDate);
        sectionViewHolder.newsThumbnail.setImageUrl(blockItem.mediumRes, mImageLoader);

        // Non-photo, non-video types clear the badge with 0, so a recycled holder does not keep
        // the old icon.
        if (blockItem.contentType.equalsIgnoreCase("PhotoGallery")) {
            sectionViewHolder.mImgLogoType.setBackgroundResource(R.drawable.icn_photo_slideshow);
        } else if (blockItem.contentType.equalsIgnoreCase("AudioVideo")) {
            sectionViewHolder.mImgLogoType.setBackgroundResource(R.drawable.icn_video_play);
        } else {
            sectionViewHolder.mImgLogoType.setBackgroundResource(0);
        }
        // set favorite icon

        initFavouritIcon(sectionViewHolder.mMoreBtn, blockItem, newsItem.blockItemMetaInfo1.referenceBlockItemId);
        sectionViewHolder.mMoreBtn.setOnClickListener(this);
        sectionViewHolder.mMoreBtn.setTag(blockItem);
        sectionViewHolder.mMoreBtn.setTag(com.ht.news.R.layout.news_header_first_large, newsItem.blockItemMetaInfo1);


    }


    @Override
    public int getItemCount() {
        return mNewsItemList.size();
    }

    @Override
    public int getItemViewType(int itemPosInList) {

        // Defaults to 1, so code 1000 falls through to the big tile.
        int viewType = 1;
        NewsItem newsItem = mNewsItemList.get(itemPosInList);
        switch (newsItem.viewType) {
            case 1000:
                // big news tile
                break;

            // 1001 becomes a two-card row.
            case 1001:
                viewType = 3;
                break;


            // 9999 becomes a section header.
            case 9999:
                viewType = 0;
                break;

            // For 1002 rows, SectionUIHelper chooses the code from referenceBlockItemId, using
            // separate portrait and landscape rules for photo or video items.
            case 1002:

                BlockItemMetaInfo blockItemMetaInfo = newsItem.blockItemMetaInfo1;

                if (blockItemMetaInfo.isPhotoVideo) {
                    //Photo, vdo
                    if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        // portrait mode
                        viewType = SectionUIHelper.getPhotoPortraitViewType(blockItemMetaInfo.referenceBlockItemId);
                    } else {
                        // landscape mode
                        viewType = SectionUIHelper.getPhotoLandscapeViewType(blockItemMetaInfo.referenceBlockItemId);
                    }

                } else {
                    // news
                    viewType = SectionUIHelper.getNewsViewType(blockItemMetaInfo.referenceBlockItemId);
                }
                break;

            // Any unrecognised row code is shown as a single card.
            default:
                viewType = 6;
                break;
        }

        return viewType;
    }


    @Override
    public void onClick(View view) {


        int i = view.getId();
        // Both star ids, more and more2, go to favorite handling; any other clicked view is
        // treated as a card.
        if (i == com.ht.news.R.id.more || i == com.ht.news.R.id.more2) {
            // Reads back the two tags set at bind time.
            handleFavoriteClick(view, (BlockItem) view.getTag(), (BlockItemMetaInfo) view.getTag(R.layout.news_header_first_large));
        } else {
            onCardViewClick(view);
        }

    }

    private void onCardViewClick(View view) {

        final Object tag = view.getTag();
        // Only views tagged with meta info navigate; other tags are ignored.
        if (tag instanceof BlockItemMetaInfo) {
            BlockItemMetaInfo metaInfo = (BlockItemMetaInfo) tag;
            Class<? extends Activity> cls = null;
            Bundle bundle = null;
            BlockItem blockItem = getBlockItem(metaInfo);

            // This string switch is case-sensitive, unlike the equalsIgnoreCase checks used for
            // the badges.
            switch (blockItem.contentType) {
                case "News":
                    cls = NewsDetailActivity.class;
                    bundle = NewsDetailActivity.getBundle(mSectionUrl, mFromScreen, metaInfo.actualSectionId, metaInfo.actualBlockItemId);
                    break;

                case "AudioVideo":
                    cls = VideoLandingActivity.class;
                    // The first argument of each landing bundle is 9000, passed as given.
                    bundle = VideoLandingActivity.getBundle(9000, mSectionUrl, metaInfo.actualSectionId, metaInfo.actualBlockItemId);
                    break;

                case "PhotoGallery":
                    bundle = PhotoLandingActivity.getBundle(9000, mSectionUrl, metaInfo.actualSectionId, metaInfo.actualBlockItemId);
                    cls = PhotoLandingActivity.class;
                    break;
            }

            // Content types with no matching case leave cls null and start nothing.
            if (cls == null || bundle == null) {
                return;
            }
            Intent intent = new Intent(view.getContext(), cls);
            intent.putExtras(bundle);
            // The cast requires the clicked view's context to be an Activity.
            ActivityHelper.startActivity((Activity) view.getContext(), intent);
        }
    }

    /**
     * actualSectionId selects the section item and actualBlockItemId the block within it; both
     * must be in range of those lists. If section data is missing, it returns an empty BlockItem
     * so binding still runs.
     */
    private BlockItem getBlockItem(BlockItemMetaInfo metaInfo) {

        return mNewsSection == null || mNewsSection.content == null || mNewsSection.content.sectionItems == null ?
                new BlockItem() : mNewsSection.content.sectionItems
                        .get(metaInfo.actualSectionId).blockItems.get(metaInfo.actualBlockItemId);
    }

    /**
     * The position argument is referenceBlockItemId. Favorites always show yellow; otherwise 0
     * gets a white star and any other value grey.
     */
    private void initFavouritIcon(ImageButton view, BlockItem blockItem, int position) {

        if (isArticleFavorited(blockItem)) {
            view.setImageResource(R.drawable.icn_star_yellow);
        } else {
            if (position == 0) {
                view.setImageResource(R.drawable.icn_star_white);
            } else {
                view.setImageResource(R.drawable.icn_star_grey);
            }
        }

    }

    /**
     * Mirrors initFavouritIcon: unfavoriting restores white for referenceBlockItemId 0 and grey
     * otherwise. Adding happens only while isOverFlowed is false. The inflater's context is used
     * for FavoriteHelper.
     */
    public void handleFavoriteClick(View view, BlockItem blockItem, BlockItemMetaInfo blockItemMetaInfo) {
        if (isArticleFavorited(blockItem)) {
            FavoriteHelper.getInstance().unFavoriteArticle(blockItem, mInflater.getContext(), "SectionPage");
            if (blockItemMetaInfo.referenceBlockItemId == 0) {
                ((ImageButton) view).setImageResource(R.drawable.icn_star_white);
            } else {
                ((ImageButton) view).setImageResource(R.drawable.icn_star_grey);
            }

        } else {
            if (!FavoriteHelper.getInstance().isOverFlowed(mInflater.getContext())) {

                FavoriteHelper.getInstance().addArticleToFavorite(blockItem, mInflater.getContext(), "SectionPage");
                ((ImageButton) view).setImageResource(R.drawable.icn_star_yellow);
            }
        }
    }


    private boolean isArticleFavorited(BlockItem blockItem) {
        return FavoriteHelper.getInstance().isArticleFavorited(blockItem);
    }
}
