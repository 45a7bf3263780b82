/*
 * Describes one image of a story. Gson deserializes it from keys such as img_title and order, and
 * it is carried across Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share a fixed layout of seven strings and one int, with the int order in fourth
 * place. The story field is not in that layout, so an Image rebuilt through CREATOR has story
 * null. The getters and setters give plain access to each field.
 */
package com.jalbenia.hindinews.pojo.webstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {
    @SerializedName("free_v_s1")
    private String free_v_s1;
    @SerializedName("description")
    private String description;
    @SerializedName("keywords")
    private String keywords;
    /**
     * Travels through the Parcel with readInt/writeInt in slot four; if the JSON has no order key,
     * the field stays 0.
     */
    @SerializedName("order")
    private int order;
    @SerializedName("img_title")
    private String img_title;
    @SerializedName("img_alternate_text")
    private String img_alternate_text;
    @SerializedName("img_keywords")
    private String img_keywords;
    @SerializedName("img_description")
    private String img_description;
    /**
     * Because the field is typed Object, Gson fills it with whatever JSON sits under story, such
     * as a map for a JSON object. It is never written to or read from a Parcel.
     */
    @SerializedName("story")
    private Object story;

    /**
     * Reads in exactly the order writeToParcel writes. The readInt for order sits between keywords
     * and img_title, and moving it would shift every later string into the wrong field.
     */
    public Image(Parcel in){
        this.free_v_s1=in.readString();
        this.description=in.readString();
        this.keywords=in.readString();
        this.order=in.readInt();
        this.img_title=in.readString();
        this.img_alternate_text=in.readString();
        this.img_keywords=in.readString();
        this.img_description=in.readString();
    }

    public  static final Parcelable.Creator<Image> CREATOR=new Parcelable.Creator<Image>(){

        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is free_v_s1, description, keywords, order as an int, then the four img_ strings;
        // story is left out.
        dest.writeString(this.free_v_s1);
        dest.writeString(this.description);
        dest.writeString(this.keywords);
        dest.writeInt(this.order);
        dest.writeString(this.img_title);
        dest.writeString(this.img_alternate_text);
        dest.writeString(this.img_keywords);
        dest.writeString(this.img_description);
    }

    public String getDescription() {
        return description;
    }

    public String getFree_v_s1() {
        return free_v_s1;
    }

    public String getImg_alternate_text() {
        return img_alternate_text;
    }

    public String getImg_description() {
        return img_description;
    }

    public String getImg_keywords() {
        return img_keywords;
    }

    public String getImg_title() {
        return img_title;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getOrder() {
        return order;
    }

    public Object getStory() {
        return story;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFree_v_s1(String free_v_s1) {
        this.free_v_s1 = free_v_s1;
    }

    public void setImg_alternate_text(String img_alternate_text) {
        this.img_alternate_text = img_alternate_text;
    }

    public void setImg_description(String img_description) {
        this.img_description = img_description;
    }

    public void setImg_keywords(String img_keywords) {
        this.img_keywords = img_keywords;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStory(Object story) {
        this.story = story;
    }
}
