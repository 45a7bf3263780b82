/*
 * Models one web story news item, both as Gson reads it from JSON and as it travels between
 * Android components in a Parcel. user_profile is written as a nested Parcelable and rebuilt with
 * UserProfile's class loader. field_add_more_category and image come only from JSON and are not in
 * the Parcel layout, so a copy made through CREATOR has them null. parentIndex, itemIndex and
 * place_holder are set by callers rather than JSON, and they do cross the Parcel. The Parcel
 * constructor and writeToParcel must keep the same sixteen-slot order.
 */
package com.jalbenia.hindinews.pojo.webstory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class News implements Parcelable {
    /**
     * Gson accepts the value under either story_id or story_sid when reading; when writing JSON it
     * uses story_id.
     */
    @SerializedName(value = "story_id", alternate = "story_sid")
    private String story_id;
    @SerializedName("nid")
    private String nid;
    @SerializedName("created")
    private String created;
    @SerializedName("changed")
    private String changed;
    @SerializedName("title")
    private String title;
    @SerializedName("url_text")
    private String url_text;
    @SerializedName("site_url")
    private String site_url;
    @SerializedName("category")
    private String category;
    @SerializedName("site_name")
    private String site_name;
    /**
     * Goes through the Parcel as a nested Parcelable, so UserProfile's own writeToParcel and
     * constructor decide its inner layout.
     */
    @SerializedName("user_profile")
    private UserProfile user_profile;
    /**
     * Read from JSON as a plain int; a missing key leaves it 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("url")
    private String url;
    /**
     * Filled by Gson as a list of FieldAddMoreCategory. Although that element type is Parcelable,
     * this list is not written to the Parcel.
     */
    @SerializedName("field_add_more_category")
    private List<FieldAddMoreCategory> field_add_more_category;
    @SerializedName("image")
    private Image image;
    @SerializedName("shortDate")
    private String shortDate;

    /**
     * These three fields have no @SerializedName name and are set only through setters or a Parcel. Both
     * indices start at -1 until setParentIndex or setItemIndex, or a Parcel, supplies another
     * value.
     */
    private int parentIndex=-1;
    private int itemIndex=-1;
    private String place_holder;

    /**
     * For callers that build an item through setters. Every field starts null or 0, except the two
     * indices, which start at -1.
     */
    public News(){}

    /**
     * Reads the slots in the same order writeToParcel writes them. readParcelable needs
     * UserProfile's class loader so the Parcel can find that class's CREATOR, and it returns null
     * when null was written.
     */
    public News(Parcel in){
        this.story_id=in.readString();
        this.nid=in.readString();
        this.created=in.readString();
        this.changed=in.readString();
        this.title=in.readString();
        this.url_text=in.readString();
        this.site_url=in.readString();
        this.category=in.readString();
        this.site_name=in.readString();
        this.user_profile=in.readParcelable(UserProfile.class.getClassLoader());
        this.status=in.readInt();
        this.url=in.readString();
        this.shortDate=in.readString();
        this.parentIndex=in.readInt();
        this.itemIndex=in.readInt();
        this.place_holder=in.readString();
    }

    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        public News createFromParcel(Parcel in) {
            return new News(in);
        }
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getCategory() {
        return category;
    }

    public String getChanged() {
        return changed;
    }

    public String getCreated() {
        return created;
    }

    public List<FieldAddMoreCategory> getField_add_more_category() {
        return field_add_more_category;
    }

    public Image getImage() {
        return image;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getNid() {
        return nid;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    public String getShortDate() {
        return shortDate;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getSite_url() {
        return site_url;
    }

    public int getStatus() {
        return status;
    }

    public String getStory_id() {
        return story_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_text() {
        return url_text;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setField_add_more_category(List<FieldAddMoreCategory> field_add_more_category) {
        this.field_add_more_category = field_add_more_category;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_text(String url_text) {
        this.url_text = url_text;
    }

    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.story_id);
        dest.writeString(this.nid);
        dest.writeString(this.created);
        dest.writeString(this.changed);
        dest.writeString(this.title);
        dest.writeString(this.url_text);
        dest.writeString(this.site_url);
        dest.writeString(this.category);
        dest.writeString(this.site_name);
        // Writes the profile's class and data, or a null marker when user_profile is null, so the
        // reader at the tenth slot stays in step either way.
        dest.writeParcelable(this.user_profile, flags);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeString(this.shortDate);
        // The indices and place_holder close the layout; a -1 written here is read back as -1.
        dest.writeInt(this.parentIndex);
        dest.writeInt(this.itemIndex);
        dest.writeString(this.place_holder);
    }
}
