/*
 * Models one statistics table response parsed by Gson: descriptive strings about the stat and its
 * series, a key_lookups list of strings, a single title row and a leaderboard list of rows, both
 * of type StateTitlePojo. It extends ApiStatus and implements Parcelable. writeToParcel writes the
 * fields declared here in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that order, handing each row to StateTitlePojo's own parcel code.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StatsTableResponsePOJO extends ApiStatus implements Parcelable {
    public StatsTableResponsePOJO()
    {
    }
    @SerializedName("stat_id")
    private String stat_id;
    @SerializedName("stat_name")
    private String stat_name;
    @SerializedName("display_name")
    private String display_name;
    @SerializedName("min_criteria")
    private String min_criteria;
    @SerializedName("series_id")
    private String series_id;
    @SerializedName("parent_series_id")
    private String parent_series_id;
    @SerializedName("comp_type")
    private String comp_type;
    @SerializedName("series_name")
    private String series_name;
    @SerializedName("series_short_name")
    private String series_short_name;
    @SerializedName("key_lookups")
    private List<String> key_lookups;
    /**
     * Has the same type as each leaderboard row, so it carries the same 34 string fields.
     */
    @SerializedName("title")
    private StateTitlePojo title;
    @SerializedName("leaderboard")
    private List<StateTitlePojo> leaderboard;

    public String getComp_type() {
        return comp_type;
    }

    public String getDisplay_name() {
        return display_name;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made by the caller show up
     * here.
     */
    public List<String> getKey_lookups() {
        return key_lookups;
    }

    public List<StateTitlePojo> getLeaderboard() {
        return leaderboard;
    }

    public String getMin_criteria() {
        return min_criteria;
    }

    public String getParent_series_id() {
        return parent_series_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeries_short_name() {
        return series_short_name;
    }

    public String getStat_id() {
        return stat_id;
    }

    public String getStat_name() {
        return stat_name;
    }

    public StateTitlePojo getTitle() {
        return title;
    }

    public void setComp_type(String comp_type) {
        this.comp_type = comp_type;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setKey_lookups(List<String> key_lookups) {
        this.key_lookups = key_lookups;
    }

    public void setLeaderboard(List<StateTitlePojo> leaderboard) {
        this.leaderboard = leaderboard;
    }

    public void setMin_criteria(String min_criteria) {
        this.min_criteria = min_criteria;
    }

    public void setParent_series_id(String parent_series_id) {
        this.parent_series_id = parent_series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSeries_short_name(String series_short_name) {
        this.series_short_name = series_short_name;
    }

    public void setStat_id(String stat_id) {
        this.stat_id = stat_id;
    }

    public void setStat_name(String stat_name) {
        this.stat_name = stat_name;
    }

    public void setTitle(StateTitlePojo title) {
        this.title = title;
    }

    public static final Creator<StatsTableResponsePOJO> CREATOR = new Creator<StatsTableResponsePOJO>() {
        @Override
        public StatsTableResponsePOJO createFromParcel(Parcel in) {
            return new StatsTableResponsePOJO(in);
        }

        @Override
        public StatsTableResponsePOJO[] newArray(int size) {
            return new StatsTableResponsePOJO[size];
        }
    };

    @Override

    public int describeContents() {

        return 0;

    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(stat_id);

        dest.writeString(stat_name);

        dest.writeString(display_name);

        dest.writeString(min_criteria);

        dest.writeString(series_id);

        dest.writeString(parent_series_id);

        dest.writeString(comp_type);

        dest.writeString(series_name);

        dest.writeString(series_short_name);

        // writeStringList writes the count followed by each string; a null list is written as
        // count -1 and comes back from createStringArrayList as null.
        dest.writeStringList(key_lookups);

        // writeParcelable records the class name before the row, or a null marker when title is
        // null, which is why the reader needs a class loader to find StateTitlePojo.
        dest.writeParcelable(title, flags);

        // writeTypedList writes the count, then each row's own writeToParcel output with no class
        // name; a three-row leaderboard becomes 3 followed by three blocks of 34 strings, and a
        // null list is written as -1.
        dest.writeTypedList(leaderboard);

    }

    public StatsTableResponsePOJO(Parcel in) {

        stat_id = in.readString();

        stat_name = in.readString();

        display_name = in.readString();

        min_criteria = in.readString();

        series_id = in.readString();

        parent_series_id = in.readString();

        comp_type = in.readString();

        series_name = in.readString();

        series_short_name = in.readString();

        key_lookups = in.createStringArrayList();

        // The class loader lets readParcelable resolve the class name written by writeParcelable;
        // a null title comes back as null.
        title = in.readParcelable(StateTitlePojo.class.getClassLoader());

        // Passes StateTitlePojo.CREATOR directly because the typed list carries no class names; a
        // count of -1 yields a null leaderboard.
        leaderboard = in.createTypedArrayList(StateTitlePojo.CREATOR);
    }
}
