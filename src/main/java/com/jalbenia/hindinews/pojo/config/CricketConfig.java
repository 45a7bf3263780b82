/*
 * Cricket settings nested in Config under "cricket": a widget switch, the feed and redirect URLs,
 * team icons and a home widget count. Gson fills it by the JSON keys. It is written as a
 * Parcelable inside Config's Parcel, so its values sit in the middle of that larger stream, and
 * any mismatch between its own reads and writes would shift every Config value read after it.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.cricket.TeamIcon;

import java.util.List;

public class CricketConfig implements Parcelable {
    /**
     * A String, not a boolean, so the widget switch is whatever text the JSON carries; nothing
     * here converts it.
     */
    @SerializedName("showWidget")
    private String showWidget;
    @SerializedName("cricket_url")
    private String cricketUrl;
    /**
     * Stays null when the key is missing; a null list written by writeTypedList reads back as
     * null.
     */
    @SerializedName("teamIcon")
    private List<TeamIcon> teamIcon = null;
    @SerializedName("cricketRedirectUrl")
    private String cricketRedirectUrl;
    /**
     * A primitive int, so a missing key gives 0.
     */
    @SerializedName("homeWidgetCount")
    private int homeWidgetCount;

    public String getCricketRedirectUrl() {
        return cricketRedirectUrl;
    }

    public void setCricketRedirectUrl(String cricketRedirectUrl) {
        this.cricketRedirectUrl = cricketRedirectUrl;
    }

    public String getShowWidget() {
        return showWidget;
    }

    public void setShowWidget(String showWidget) {
        this.showWidget = showWidget;
    }

    public String getCricketUrl() {
        return cricketUrl;
    }

    public void setCricketUrl(String cricketUrl) {
        this.cricketUrl = cricketUrl;
    }

    /** How many match cards the home cricket widget holds. */
    public int getHomeWidgetCount() {
        return homeWidgetCount;
    }

    public List<TeamIcon> getTeamIcon() {
        return teamIcon;
    }

    public void setTeamIcon(List<TeamIcon> teamIcon) {
        this.teamIcon = teamIcon;
    }


    public static final Creator<CricketConfig> CREATOR = new Creator<CricketConfig>() {
        @Override
        public CricketConfig createFromParcel(Parcel parcel) {
            return new CricketConfig(parcel);
        }

        @Override
        public CricketConfig[] newArray(int i) {
            return new CricketConfig[i];
        }
    };

    /**
     * Gson uses this constructor, so the null initializer on teamIcon applies before the JSON
     * values are copied in.
     */
    public CricketConfig() {
    }

    /**
     * Parcel order is cricketUrl, teamIcon, showWidget, cricketRedirectUrl, homeWidgetCount. This differs from
     * declaration order but matches writeToParcel; change both together.
     */
    public CricketConfig(Parcel in) {
        cricketUrl = in.readString();
        // Each TeamIcon is rebuilt through TeamIcon.CREATOR, so it depends on TeamIcon reading
        // what it wrote.
        teamIcon = in.createTypedArrayList(TeamIcon.CREATOR);
        showWidget = in.readString();
        cricketRedirectUrl = in.readString();
        homeWidgetCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the order the Parcel constructor reads, not the order the fields are declared.
        parcel.writeString(cricketUrl);
        parcel.writeTypedList(teamIcon);
        parcel.writeString(showWidget);
        parcel.writeString(cricketRedirectUrl);
        parcel.writeInt(homeWidgetCount);
    }
}
