/*
 * Represents one block in a home-feed section as Gson maps it from JSON: the block's own headline,
 * links and images, plus the BlockItem entries shown inside it. Content holds a list of these.
 * Each is written to a Parcel by writeToParcel and rebuilt by CREATOR through the Parcel
 * constructor, which must read values in the same order they were written. Apart from the Parcel
 * code, members only read or assign fields.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionItem implements Parcelable {

    /**
     * Kept as the string the JSON gives; it is not converted to a boolean here.
     */
    @SerializedName("isBlockPhotosVideos")
    private String isBlockPhotosVideos;

    @SerializedName("blockName")
    private String blockName;

    @SerializedName("blockItems")
    private List<BlockItem> blockItems = null;

    /**
     * A boxed Integer, unlike the string itemId in BlockItem, so it is null rather than 0 when the
     * JSON omits the key.
     */
    @SerializedName("itemId")
    private Integer itemId;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("publishedDate")
    private String publishedDate;

    @SerializedName("headLine")
    private String headLine;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("thumbImage")
    private String thumbImage;

    @SerializedName("mediumRes")
    private String mediumRes;

    @SerializedName("detailFeedURL")
    private String detailFeedURL;

    @SerializedName("url")
    private String url;

    @SerializedName("websiteURL")
    private String websiteURL;

    @SerializedName("wallpaperLarge")
    private String wallpaperLarge;

    @SerializedName("type")
    private String type;

    /**
     * section_type is a separate JSON key from type, and both are stored and parcelled
     * independently.
     */
    @SerializedName("section_type")
    private String section_type;

    /**
     * Without a SerializedName, Gson fills this only from a JSON key spelled place_holder;
     * otherwise it comes from the setter.
     */
    private String place_holder;

    @SerializedName("feedURL")
    private String feedURL;

    @SerializedName("webType")
    private String webtype;

    @SerializedName("sectionID")
    private String sectionID;


    /**
     * Also reached when Content rebuilds its sectionItems list from a Parcel.
     */
    public static final Creator<SectionItem> CREATOR = new Creator<SectionItem>() {
        @Override
        public SectionItem createFromParcel(Parcel source) {
            return new SectionItem(source);
        }

        @Override
        public SectionItem[] newArray(int size) {
            return new SectionItem[size];
        }
    };


    public SectionItem() {

    }

    /**
     * The read order differs from the field declaration order, with blockName and sectionID first,
     * and it is the writeToParcel order that counts. Every field is read here, so a full round
     * trip keeps all values.
     */
    public SectionItem(Parcel in) {
        this.blockName = in.readString();
        this.sectionID = in.readString();
        this.isBlockPhotosVideos = in.readString();
        // Each BlockItem is rebuilt with BlockItem.CREATOR, so the read and write order in
        // BlockItem must also line up for this list to decode; a null list comes back null.
        this.blockItems = in.createTypedArrayList(BlockItem.CREATOR);
        // readValue pairs with writeValue, which records a type tag, so a null itemId comes back
        // null.
        this.itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contentType = in.readString();
        this.publishedDate = in.readString();
        this.headLine = in.readString();
        this.shortDescription = in.readString();
        this.thumbImage = in.readString();
        this.mediumRes = in.readString();
        this.detailFeedURL = in.readString();
        this.url = in.readString();
        this.section_type = in.readString();
        this.websiteURL = in.readString();
        this.wallpaperLarge = in.readString();
        this.type = in.readString();
        this.place_holder = in.readString();
        this.feedURL = in.readString();
        this.webtype = in.readString();
    }

    /**
     * Returns the stored list itself, so changes made through it change this item.
     */
    public List<BlockItem> getBlockItems() {
        return blockItems;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDetailFeedURL() {
        return detailFeedURL;
    }

    public String getFeedURL() {
        return feedURL;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getIsBlockPhotosVideos() {
        return isBlockPhotosVideos;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getMediumRes() {
        return mediumRes;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getSection_type() {
        return section_type;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWallpaperLarge() {
        return wallpaperLarge;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public String getWebtype() {
        return webtype;
    }

    public void setBlockItems(List<BlockItem> blockItems) {
        this.blockItems = blockItems;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDetailFeedURL(String detailFeedURL) {
        this.detailFeedURL = detailFeedURL;
    }

    public void setFeedURL(String feedURL) {
        this.feedURL = feedURL;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setIsBlockPhotosVideos(String isBlockPhotosVideos) {
        this.isBlockPhotosVideos = isBlockPhotosVideos;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setMediumRes(String mediumRes) {
        this.mediumRes = mediumRes;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWallpaperLarge(String wallpaperLarge) {
        this.wallpaperLarge = wallpaperLarge;
    }

    public void setWebsiteURL(String websiteURL) {
        this.websiteURL = websiteURL;
    }

    public void setWebtype(String webtype) {
        this.webtype = webtype;
    }

    /**
     * Returns 0; no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor line for line: 20 values, starting with blockName and
     * sectionID. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blockName);
        dest.writeString(this.sectionID);
        dest.writeString(this.isBlockPhotosVideos);
        // Writes a count and then each BlockItem's own parcel data, or -1 for a null list.
        dest.writeTypedList(this.blockItems);
        dest.writeValue(this.itemId);
        dest.writeString(this.contentType);
        dest.writeString(this.publishedDate);
        dest.writeString(this.headLine);
        dest.writeString(this.shortDescription);
        dest.writeString(this.thumbImage);
        dest.writeString(this.mediumRes);
        dest.writeString(this.detailFeedURL);
        dest.writeString(this.url);
        dest.writeString(this.section_type);
        dest.writeString(this.websiteURL);
        dest.writeString(this.wallpaperLarge);
        dest.writeString(this.type);
        dest.writeString(this.place_holder);
        dest.writeString(this.feedURL);
        dest.writeString(this.webtype);
    }

}
