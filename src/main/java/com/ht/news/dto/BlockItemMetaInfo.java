/*
 * Points one list entry at a block item, keeping its reference and actual section and item ids
 * plus a photo/video flag.
 */
package com.ht.news.dto;

public class BlockItemMetaInfo {

    public int referenceSectionId;
    public int referenceBlockItemId;
    public int actualSectionId;
    public int actualBlockItemId;
    public boolean isPhotoVideo;
    /**
     * Used as actualBlockItemId to mark a section title; NewsItem turns such entries into its
     * SECTION_TITLE row type.
     */
    public static final int SECTION_TITLE_ITEM = 9999;

    public BlockItemMetaInfo(boolean isPhotoVideo, int referenceSectionId, int referenceBlockItemId, int actualSectionId, int actualBlockItemId) {
        this.referenceSectionId = referenceSectionId;
        this.referenceBlockItemId = referenceBlockItemId;
        this.actualSectionId = actualSectionId;
        this.actualBlockItemId = actualBlockItemId;
        this.isPhotoVideo = isPhotoVideo;
    }
}
