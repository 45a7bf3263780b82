/*
 * Top-level app configuration model. Gson fills config, sections and hashtags from the keys named
 * in @SerializedName, and the class can be passed between components as a Parcelable. The Parcel
 * carries only config, hashtags and sectionList, so a copy rebuilt from a Parcel has sections null
 * and the inherited errorMessage and responceCode at null and 0.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.ArrayList;
import java.util.List;

public class AppConfig extends ApiStatus implements Parcelable {

    @SerializedName("config")
    private Config config;
    @SerializedName("sections")
    private List<List<Section>> sections = null;
    @SerializedName("hashtags")
    private List<Hashtag> hashtags = null;

    /**
     * Carries no @SerializedName key, unlike the fields above. It starts as an empty list, not null.
     */
    public List<Section> sectionList=new ArrayList<>();

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setSectionList(List<Section> sectionList) {
        this.sectionList = sectionList;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    public List<Hashtag> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<Hashtag> hashtags) {
        this.hashtags = hashtags;
    }

    /**
     * The bottom navigation tabs, which come inside the "config" settings (so the stored settings
     * carry them); null when there are none.
     */
    public List<BottomNavigationSection> getBottomNavSection() {
        // Null-safe on config, so callers get null rather than an exception before the config has
        // been set.
        return config != null ? config.getBottomNavSection() : null;
    }

    public List<List<Section>> getSections() {
        return sections;
    }

    public void setSections(List<List<Section>> sections) {
        this.sections = sections;
    }

    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel parcel) {
            return new AppConfig(parcel);
        }

        @Override
        public AppConfig[] newArray(int i) {
            return new AppConfig[i];
        }
    };

    public AppConfig() {
    }

    /**
     * Reads must follow writeToParcel exactly: config, hashtags, sectionList. A null list written
     * by writeTypedList comes back as null, so after a round trip sectionList can be null even
     * though the field starts as an empty list.
     */
    public AppConfig(Parcel in) {
        config = in.readParcelable(Config.class.getClassLoader());
        hashtags = in.createTypedArrayList(Hashtag.CREATOR);
        sectionList = in.createTypedArrayList(Section.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags value is passed through so the nested Config writes with the same flags.
        parcel.writeParcelable(config, i);
        parcel.writeTypedList(hashtags);
        parcel.writeTypedList(sectionList);
    }
}
