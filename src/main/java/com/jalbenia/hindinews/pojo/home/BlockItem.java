/*
 * Holds one news item as Gson maps it from feed JSON, plus state that callers set through setters,
 * such as list positions and a favourite flag. The item can also be passed between Android
 * components as a Parcelable. CREATOR rebuilds an item through the Parcel constructor, which must
 * read values in exactly the order writeToParcel writes them. Getters and setters only read and
 * assign fields, and none copies or checks its argument. Lists of these items are held by
 * SectionItem and Content in the same package.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value is a plain field that may be null, because Gson leaves a field untouched when the
 * JSON lacks its key; callers must expect null for any string here.
 */
public class BlockItem implements Parcelable {

    /**
     * Android uses this to rebuild items from a Parcel, including the typed blockItems list inside
     * SectionItem; newArray only allocates, leaving every slot null.
     */
    public static final Creator<BlockItem> CREATOR = new Creator<BlockItem>() {
        @Override
        public BlockItem createFromParcel(Parcel source) {
            return new BlockItem(source);
        }

        @Override
        public BlockItem[] newArray(int size) {
            return new BlockItem[size];
        }
    };

    /**
     * Both positions start at -1 until setParentIndex or setItemIndex assigns them, and they are
     * parcelled as ints, so the -1 default survives a round trip unchanged.
     */
    private int parentIndex = -1;
    private int itemIndex = -1;
    /**
     * These fields carry no SerializedName; Gson still matches a JSON key spelled exactly like the
     * field name, otherwise they are filled only by the setters.
     */
    private String place_holder;
    private boolean isAddedInFav;

    @SerializedName("itemId")
    private String itemId;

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

    @SerializedName("websiteURL")
    private String websiteURL;

    @SerializedName("wallpaperLarge")
    private String wallpaperLarge;

    @SerializedName("agencyName")
    private String agencyName;

    @SerializedName("videoScript")
    private String videoScript;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("blockName")
    private String blockName;

    @SerializedName("sectionID")
    private String sectionID;

    @SerializedName("storyText")
    private String storyText;

    @SerializedName("longHeadline")
    private String longHeadline;

    @SerializedName("bulletin_summary")
    private String bulletin_summary;

    @SerializedName("caption")
    private String caption;

    @SerializedName("authorName")
    private String authorName;

    @SerializedName("city")
    private String city;

    private String sectionURL;

    @SerializedName("type")
    private String type;

    private String blockURL;

    private String block_type;

    /**
     * sectionName is neither annotated nor written to the Parcel, so an item rebuilt from a Parcel
     * has it null even if it was set before; sectionWebUrl, by contrast, is parcelled.
     */
    private String sectionName;
    private String sectionWebUrl;

    @SerializedName("longDescription")
    private String longDescription;

    /**
     * Not written to the Parcel, so it is null in any item recreated by CREATOR.
     */
    private PhotoDetailContentPojo photoDetailContentPojo;

    /**
     * Parcelled with writeTypedList and read back with createTypedArrayList using
     * PodcastPojo.CREATOR, so a null list comes back null and an empty one comes back empty.
     */
    private ArrayList<PodcastPojo> podCastslist;

    @SerializedName("webType")
    private String webtype;
    /**
     * True when the item is to open as its web page rather than as a story (topic-tag lists).
     */
    @SerializedName("openWebView")
    private boolean openWebView;

    /**
     * Used by Gson and by callers building items by hand; the index fields then hold -1 and the
     * booleans false.
     */
    public BlockItem() {
    }

    /**
     * A Parcel holds no field names, so this constructor must read values in the same sequence
     * writeToParcel writes them. Inserting, removing or reordering a read here without the same
     * change there shifts every later value into the wrong field. For example, swapping the
     * sectionURL and sectionWebUrl reads would swap their contents.
     */
    public BlockItem(Parcel in) {
        this.itemId = in.readString();
        this.contentType = in.readString();
        this.publishedDate = in.readString();
        this.headLine = in.readString();
        this.shortDescription = in.readString();
        this.thumbImage = in.readString();
        this.mediumRes = in.readString();
        this.detailFeedURL = in.readString();
        this.websiteURL = in.readString();
        this.wallpaperLarge = in.readString();
        this.agencyName = in.readString();
        this.videoScript = in.readString();
        this.keywords = in.readString();
        this.blockName = in.readString();
        this.sectionURL = in.readString();
        this.sectionWebUrl = in.readString();
        this.sectionID = in.readString();
        this.storyText = in.readString();
        this.longHeadline = in.readString();
        this.bulletin_summary = in.readString();
        this.block_type = in.readString();
        this.caption = in.readString();
        this.authorName = in.readString();
        this.city = in.readString();
        this.type = in.readString();
        this.blockURL = in.readString();
        this.place_holder = in.readString();
        // The two ints sit between place_holder and isAddedInFav in the stream; reading them
        // anywhere else would turn string data into numbers.
        this.parentIndex = in.readInt();
        this.itemIndex = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.isAddedInFav = in.readByte() != 0;
        this.longDescription = in.readString();
        // Must use PodcastPojo.CREATOR to match the writeTypedList call in writeToParcel.
        this.podCastslist = in.createTypedArrayList(PodcastPojo.CREATOR);
        this.webtype = in.readString();
        this.openWebView = in.readByte() != 0;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBlockURL() {
        return blockURL;
    }

    public String getBlock_type() {
        return block_type;
    }

    public String getBulletin_summary() {
        return bulletin_summary;
    }

    public String getCaption() {
        return caption;
    }

    public String getCity() {
        return city;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDetailFeedURL() {
        return detailFeedURL;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getItemId() {
        return itemId;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLongHeadline() {
        return longHeadline;
    }

    public String getMediumRes() {
        return mediumRes;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public PhotoDetailContentPojo getPhotoDetailContentPojo() {
        return photoDetailContentPojo;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    /**
     * Returns the stored list itself, not a copy, typed as List although the field and setter use
     * ArrayList.
     */
    public List<PodcastPojo> getPodCastslist() {
        return podCastslist;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionURL() {
        return sectionURL;
    }

    public String getSectionWebUrl() {
        return sectionWebUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getStoryText() {
        return storyText;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getType() {
        return type;
    }

    public String getVideoScript() {
        return videoScript;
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

    public boolean isOpenWebView() {
        return openWebView;
    }

    public void setOpenWebView(boolean openWebView) {
        this.openWebView = openWebView;
    }

    public boolean isAddedInFav() {
        return isAddedInFav;
    }

    public void setAddedInFav(boolean addedInFav) {
        isAddedInFav = addedInFav;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBlockURL(String blockURL) {
        this.blockURL = blockURL;
    }

    public void setBlock_type(String block_type) {
        this.block_type = block_type;
    }

    public void setBulletin_summary(String bulletin_summary) {
        this.bulletin_summary = bulletin_summary;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDetailFeedURL(String detailFeedURL) {
        this.detailFeedURL = detailFeedURL;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setLongHeadline(String longHeadline) {
        this.longHeadline = longHeadline;
    }

    public void setMediumRes(String mediumRes) {
        this.mediumRes = mediumRes;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setPhotoDetailContentPojo(PhotoDetailContentPojo photoDetailContentPojo) {
        this.photoDetailContentPojo = photoDetailContentPojo;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public void setPodCastslist(ArrayList<PodcastPojo> podCastslist) {
        this.podCastslist = podCastslist;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionURL(String sectionURL) {
        this.sectionURL = sectionURL;
    }

    public void setSectionWebUrl(String sectionWebUrl) {
        this.sectionWebUrl = sectionWebUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStoryText(String storyText) {
        this.storyText = storyText;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoScript(String videoScript) {
        this.videoScript = videoScript;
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
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. A new field needs a write here and a
     * read there at the same position, and anything left out, such as sectionName and
     * photoDetailContentPojo, is lost in transit. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.contentType);
        dest.writeString(this.publishedDate);
        dest.writeString(this.headLine);
        dest.writeString(this.shortDescription);
        dest.writeString(this.thumbImage);
        dest.writeString(this.mediumRes);
        dest.writeString(this.detailFeedURL);
        dest.writeString(this.websiteURL);
        dest.writeString(this.wallpaperLarge);
        dest.writeString(this.agencyName);
        dest.writeString(this.videoScript);
        dest.writeString(this.keywords);
        dest.writeString(this.blockName);
        dest.writeString(this.sectionURL);
        dest.writeString(this.sectionWebUrl);
        dest.writeString(this.sectionID);
        dest.writeString(this.storyText);
        dest.writeString(this.longHeadline);
        dest.writeString(this.bulletin_summary);
        dest.writeString(this.block_type);
        dest.writeString(this.caption);
        dest.writeString(this.authorName);
        dest.writeString(this.city);
        dest.writeString(this.type);
        dest.writeString(this.blockURL);
        dest.writeString(this.place_holder);
        dest.writeInt(this.parentIndex);
        dest.writeInt(this.itemIndex);
        dest.writeByte(this.isAddedInFav ? (byte) 1 : (byte) 0);
        dest.writeString(this.longDescription);
        // Writes a count and then each podcast's own parcel data, or -1 when the list is null.
        dest.writeTypedList(this.podCastslist);
        dest.writeString(this.webtype);
        // Written last, so it is read last; any field added after it must follow it on both sides.
        dest.writeByte(this.openWebView ? (byte) 1 : (byte) 0);
    }
}
