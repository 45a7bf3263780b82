/*
 * Describes one row of the news list: up to six block references plus a view type that the
 * constructors choose from what they receive.
 */
package com.ht.news.dto;

public class NewsItem {

    public int viewType;
    public BlockItemMetaInfo blockItemMetaInfo1;
    public BlockItemMetaInfo blockItemMetaInfo2;
    public BlockItemMetaInfo blockItemMetaInfo3;
    public BlockItemMetaInfo blockItemMetaInfo4;
    public BlockItemMetaInfo blockItemMetaInfo5;
    public BlockItemMetaInfo blockItemMetaInfo6;

    public boolean isPhotoVideo;


    /**
     * Row types stored in viewType. SECTION_TITLE has the same value, 9999, as
     * BlockItemMetaInfo.SECTION_TITLE_ITEM.
     */
    public static final int NEWS_BIG_TILE = 1000;
    public static final int TWO_NEWS_ITEM = 1001;
    public static final int NORMAL_ITEM = 1002;
    public static final int SECTION_TITLE = 9999;


    /**
     * Leaves viewType at 0 and every reference null until the caller sets them.
     */
    public NewsItem() {}

    public void setViewType(int viewType){
        this.viewType=viewType;
    }
    /**
     * Single-item row: the title marker id gives SECTION_TITLE and any other id gives NORMAL_ITEM.
     * isPhotoVideo is copied from the item.
     */
    public NewsItem(BlockItemMetaInfo blockItemMetaInfo1) {

        this.blockItemMetaInfo1 = blockItemMetaInfo1;
        this.blockItemMetaInfo2 = null;
        this.isPhotoVideo = blockItemMetaInfo1.isPhotoVideo;

        if (blockItemMetaInfo1.actualBlockItemId == BlockItemMetaInfo.SECTION_TITLE_ITEM) {
            this.viewType = SECTION_TITLE;
        } else {
            this.viewType = NORMAL_ITEM;
        }
    }



    /**
     * Pair row: the title check runs first, so a title item gives SECTION_TITLE even when a second
     * item is present. A null second item gives NORMAL_ITEM; otherwise the row is TWO_NEWS_ITEM.
     */
    public NewsItem(BlockItemMetaInfo blockItemMetaInfo1, BlockItemMetaInfo blockItemMetaInfo2) {

        this.blockItemMetaInfo1 = blockItemMetaInfo1;
        this.blockItemMetaInfo2 = blockItemMetaInfo2;
        this.isPhotoVideo = blockItemMetaInfo1.isPhotoVideo;

        if (blockItemMetaInfo1.actualBlockItemId == BlockItemMetaInfo.SECTION_TITLE_ITEM) {
            this.viewType = SECTION_TITLE;
        }

        else if(blockItemMetaInfo1 == null || blockItemMetaInfo2 == null){
            this.viewType = NORMAL_ITEM;
        }
        else {
            this.viewType = TWO_NEWS_ITEM;
        }
    }


}
