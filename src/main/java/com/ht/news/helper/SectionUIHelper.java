/*
 * Maps a block item's reference position and the screen orientation to a row view type and a grid
 * span count for the section list. News rows split on position 0 versus every other position,
 * while landscape photo rows repeat every four positions. The getters return ViewType codes, while
 * ViewLandScapePosition holds positions, several of which share the value 0.
 */
package com.ht.news.helper;

import android.content.res.Configuration;

import com.ht.news.dto.BlockItemMetaInfo;

public class SectionUIHelper {

    public interface ViewType {
        int SECTION_TITLE = 0;
        int NEWS_BIG_TILE = 1;
        int NEWS_FIRST_ITEM = 2;
        int NEWS_WITH_TWO_NEWS = 3;
        int NEWS_NORMAL = 4;
        int PHOTO_FIRST_ITEM = 5;
        int PHOTO_NORMAL = 6;
    }

    public interface ViewLandScapePosition {
        int HEADER = 0;
        int NEWS_FIRST_ITEM = 0;
        int NEWS_NORMAL = 2;
        int NEWS_WITH_TWO_NEWS = 4;
        int PHOTO_FIRST_ITEM = 0;
        int PHOTO_NORMAL = 2;
    }

    /**
     * Only position 0 yields NEWS_FIRST_ITEM; every other id, including 2 or 4, gives NEWS_NORMAL.
     */
    public static int getNewsViewType(int referenceBlockItemId) {
        switch (referenceBlockItemId) {
            case ViewLandScapePosition.NEWS_FIRST_ITEM:
                return ViewType.NEWS_FIRST_ITEM;
            default:
                return ViewType.NEWS_NORMAL;
        }
    }

    /**
     * Positions 0, 4, 8 and so on give PHOTO_FIRST_ITEM, and the positions between them give
     * PHOTO_NORMAL.
     */
    public static int getPhotoLandscapeViewType(int referenceBlockItemId) {
        switch (referenceBlockItemId % 4) {
            case 0:
                return ViewType.PHOTO_FIRST_ITEM;
        }
        return ViewType.PHOTO_NORMAL;
    }

    public static int getPhotoPortraitViewType(int referenceBlockItemId) {
        return ViewType.PHOTO_FIRST_ITEM;
    }

    public static int getPhotoSpanCount(BlockItemMetaInfo blockItemMetaInfo, int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? getPhotoLandScapeSpanCount(blockItemMetaInfo): getPhotoPortraitSpanCount();
    }

    /**
     * Uses the same four-position cycle: the first photo of each cycle spans 2 and the others span
     * 1.
     */
    private static int getPhotoLandScapeSpanCount(BlockItemMetaInfo blockItemMetaInfo) {
        switch (blockItemMetaInfo.referenceBlockItemId % 4) {
            case 0:
                return 2;
        }
        return 1;
    }

    private static int getPhotoPortraitSpanCount() {
        return 3;
    }

    public static int getNewsSpanCount(BlockItemMetaInfo blockItemMetaInfo, int orientation) {
        // Any orientation other than landscape doubles the landscape span, so position 0 spans 4
        // and every other position spans 2.
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? getNewsNormalSpanCount(blockItemMetaInfo) : getNewsNormalSpanCount(blockItemMetaInfo)*2;
    }

    private static int getNewsNormalSpanCount(BlockItemMetaInfo blockItemMetaInfo) {
        switch (blockItemMetaInfo.referenceBlockItemId) {
            case 0:
                return 2;
        }
        return 1;
    }
}
