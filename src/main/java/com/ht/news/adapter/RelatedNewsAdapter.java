/*
 * Lists related news in a RecyclerView. Each NewsItem row holds either two small cards or one
 * section card with a thumbnail, chosen from the item's viewType. Rows store only
 * BlockItemMetaInfo references, which HomeManager resolves to full BlockItems with the section URL
 * at bind time. The adapter itself is the click listener for every card and star button. A star
 * tap toggles the article in FavoriteHelper and updates the icon. A card tap posts a
 * RELATED_ITEM_CLICK MessageEvent carrying the card's BlockItemMetaInfo on the application event
 * bus.
 */
package com.ht.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.android.volley.toolbox.ImageLoader;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.BlockItemMetaInfo;
import com.ht.news.dto.NewsItem;
import com.ht.news.manager.HomeManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.MessageEvent;

import java.util.List;

/**
 * list adapter for {@link RecyclerView} for showing related news list
 */
public class RelatedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Each entry describes one row: its viewType picks the layout, and its meta infos point at the
     * articles to show.
     */
    private List<NewsItem> mBlockItemList;
    private ImageLoader mImageLoader;
    private PhotoLandingAdapter.MenuClickListener mMenuClickListener;
    private String mSectionUrl;

    public RelatedNewsAdapter(String sectionUrl, List<NewsItem> blockItemList, PhotoLandingAdapter.MenuClickListener
            menuClickListener) {
        this.mBlockItemList = blockItemList;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mMenuClickListener = menuClickListener;
        mSectionUrl = sectionUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A new factory is created on each call, and the code from getItemViewType is passed to it
        // unchanged.
        ViewHolderFactory holderFactory = new ViewHolderFactory();
        return holderFactory.getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // Codes 3 and 4 match getItemViewType; any other code would leave the holder unbound, but
        // getItemViewType never returns one.
        switch (type) {
            case 3:
                bindTwoNewsItems((ViewHolderFactory.TwoNewsHolder) holder, mBlockItemList.get(position));
                break;
            case 4:
                bindSectionViewHolder((ViewHolderFactory.SectionViewHolder) holder, mBlockItemList.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the full article for a meta info within this adapter's section URL.
     */
    private BlockItem getBlockItem(BlockItemMetaInfo blockItemMetaInfo) {
        return HomeManager.getInstance().getBlockItem(mSectionUrl, blockItemMetaInfo);
    }

    private void bindTwoNewsItems(ViewHolderFactory.TwoNewsHolder holder, NewsItem newsItem) {

        // Both halves of the two-card row are bound the same way. The card is tagged with its meta
        // info for the tap event. The star button gets the BlockItem as its plain tag and the meta
        // info under the layout-id key, and onClick reads both back.
        BlockItem blockItem1 = getBlockItem(newsItem.blockItemMetaInfo1);
        holder.newsCardView1.setTag(newsItem.blockItemMetaInfo1);
        holder.newsCardView1.setOnClickListener(this);
        holder.titleTextView1.setText(blockItem1.headLine);
        holder.pdateTextView1.setText(blockItem1.publishedDate);
        initFavouritIcon(holder.mMoreBtn1, blockItem1, newsItem.blockItemMetaInfo1.referenceBlockItemId);
        holder.mMoreBtn1.setOnClickListener(this);
        holder.mMoreBtn1.setTag(blockItem1);
        holder.mMoreBtn1.setTag(R.layout.news_header_first_large, newsItem.blockItemMetaInfo1);


        BlockItem blockItem2 = getBlockItem(newsItem.blockItemMetaInfo2);
        holder.newsCardView2.setTag(newsItem.blockItemMetaInfo2);
        holder.newsCardView2.setOnClickListener(this);
        holder.titleTextView2.setText(blockItem2.headLine);
        holder.pdateTextView2.setText(blockItem2.publishedDate);
        initFavouritIcon(holder.mMoreBtn2, blockItem2, newsItem.blockItemMetaInfo2.referenceBlockItemId);
        holder.mMoreBtn2.setOnClickListener(this);
        holder.mMoreBtn2.setTag(blockItem2);
        holder.mMoreBtn2.setTag(R.layout.news_header_first_large, newsItem.blockItemMetaInfo2);


    }

    private void bindSectionViewHolder(ViewHolderFactory.SectionViewHolder sectionViewHolder, NewsItem newsItem) {
        BlockItem blockItem = getBlockItem(newsItem.blockItemMetaInfo1);
        sectionViewHolder.newsCardView.setTag(newsItem.blockItemMetaInfo1);
        sectionViewHolder.newsCardView.setOnClickListener(this);
        sectionViewHolder.title.setText(blockItem.headLine);
        sectionViewHolder.time.setText(blockItem.publishedDate);
        // Only the section row loads a thumbnail; the two-card row shows text and a star.
        sectionViewHolder.newsThumbnail.setImageUrl(blockItem.mediumRes, mImageLoader);
        initFavouritIcon(sectionViewHolder.mMoreBtn, blockItem, newsItem.blockItemMetaInfo1.referenceBlockItemId);
        sectionViewHolder.mMoreBtn.setOnClickListener(this);
        sectionViewHolder.mMoreBtn.setTag(blockItem);
        sectionViewHolder.mMoreBtn.setTag(R.layout.news_header_first_large, newsItem.blockItemMetaInfo1);
    }

    @Override
    public int getItemCount() {
        return mBlockItemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1001 is the two-small-items row, everything else is a section row
        switch (mBlockItemList.get(position).viewType) {
            case 1001:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public void onClick(View view) {

        // Star buttons are recognised by id, so they must keep the ids more or more2 in both row
        // layouts. Any other clicked view counts as a card and acts only if its tag is a
        // BlockItemMetaInfo.
        switch (view.getId()) {
            case R.id.more:
            case R.id.more2:
                // Reads back the BlockItem and meta info tags that were set at bind time.
                handleFavoriteClick(view, (BlockItem) view.getTag(), (BlockItemMetaInfo) view.getTag(R.layout.news_header_first_large));
                break;
            default:
                Object tag = view.getTag();
                if (tag instanceof BlockItemMetaInfo) {
                    BlockItemMetaInfo blockItemMetaInfo = (BlockItemMetaInfo) tag;
                    MessageEvent<BlockItemMetaInfo> relateItemClickMsg = new MessageEvent<>();
                    relateItemClickMsg.event = MessageEvent.Event.RELATED_ITEM_CLICK;
                    relateItemClickMsg.data = blockItemMetaInfo;
                    // The event is posted on the application-wide event bus; no callback on this
                    // adapter is involved.
                    SamacharApplication.getApplication(view.getContext()).getEventBus().post(relateItemClickMsg);
                }
                break;
        }
    }

    /**
     * Chooses the star from the article's current favorite state: yellow when saved, grey
     * otherwise.
     */
    private void initFavouritIcon(ImageButton view, BlockItem blockItem, int referenceBlockItemId) {
        if (isArticleFavorited(blockItem)) {
            view.setImageResource(R.drawable.icn_star_yellow);
        } else {
            view.setImageResource(R.drawable.icn_star_grey);
        }
    }

    /**
     * Saved articles are removed and their star turns grey. Unsaved ones are added and turn yellow
     * only while FavoriteHelper reports that favorites are not overflowed; otherwise the click
     * changes nothing. The view must be an ImageButton, because it is cast to one to update the
     * icon.
     */
    public void handleFavoriteClick(View view, final BlockItem blockItem, BlockItemMetaInfo blockItemMetaInfo) {
        if (isArticleFavorited(blockItem)) {
            FavoriteHelper.getInstance().unFavoriteArticle(blockItem, view.getContext(), "ArticlePage");
            ((ImageButton) view).setImageResource(R.drawable.icn_star_grey);
        } else {
            if (!FavoriteHelper.getInstance().isOverFlowed(view.getContext())) {
                FavoriteHelper.getInstance().addArticleToFavorite(blockItem, view.getContext(), "ArticlePage");
                ((ImageButton) view).setImageResource(R.drawable.icn_star_yellow);
            }
        }
    }

    /**
     * Favorite state comes from the FavoriteHelper singleton, the same one that
     * FavoriteListAdapter deletes through.
     */
    private boolean isArticleFavorited(BlockItem blockItem) {
        return FavoriteHelper.getInstance().isArticleFavorited(blockItem);
    }
}
