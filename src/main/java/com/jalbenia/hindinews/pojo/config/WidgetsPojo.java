/*
 * Describes one widget read from JSON by Gson and lets it move between Android components as a
 * Parcelable. A widget has two URLs, a name, a section id, a position, enabled and home flags, and
 * a list of strings. The Parcel constructor reads the fields in the order writeToParcel writes
 * them: four strings, an int, two flag bytes, then the list.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WidgetsPojo implements Parcelable {
    @SerializedName("widget_url")
    private String widgetUrl;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("widget_name")
    private String widgetName;
    @SerializedName("widget_sectionID")
    private String widgetSectionID;
    /**
     * A missing widget_position key leaves this at 0, and missing flag keys leave the flags false,
     * since no field here has an initializer.
     */
    @SerializedName("widget_position")
    private int widgetPosition;
    @SerializedName("is_widget_enabled")
    private boolean isWidgetEnabled;
    @SerializedName("isHome")
    private boolean isHome;

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    /**
     * Declared after the isHome accessors but written last in the parcel. Its place among the
     * field declarations has no bearing on the parcel order.
     */
    @SerializedName("list")
    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public static final Creator<WidgetsPojo> CREATOR = new Creator<WidgetsPojo>() {
        @Override
        public WidgetsPojo createFromParcel(Parcel in) {
            return new WidgetsPojo(in);
        }

        @Override
        public WidgetsPojo[] newArray(int size) {
            return new WidgetsPojo[size];
        }
    };

    /**
     * Gson can use this no-argument constructor to create the object before filling its fields
     * from the JSON.
     */
    public WidgetsPojo() {
    }

    public WidgetsPojo(Parcel in) {
        widgetUrl = in.readString();
        redirectUrl = in.readString();
        widgetName = in.readString();
        widgetSectionID = in.readString();
        widgetPosition = in.readInt();
        // Each boolean takes one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isWidgetEnabled = in.readByte() != 0;
        isHome = in.readByte() != 0;
        // A null list written by writeStringList is read back as null, not as an empty list.
        list = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widgetUrl);
        dest.writeString(redirectUrl);
        dest.writeString(widgetName);
        dest.writeString(widgetSectionID);
        dest.writeInt(widgetPosition);
        dest.writeByte((byte) (isWidgetEnabled ? 1 : 0));
        dest.writeByte((byte) (isHome ? 1 : 0));
        dest.writeStringList(list);
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public int getWidgetPosition() {
        return widgetPosition;
    }

    public String getWidgetSectionID() {
        return widgetSectionID;
    }

    public String getWidgetUrl() {
        return widgetUrl;
    }

    public boolean isWidgetEnabled() {
        return isWidgetEnabled;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setWidgetEnabled(boolean widgetEnabled) {
        isWidgetEnabled = widgetEnabled;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetPosition(int widgetPosition) {
        this.widgetPosition = widgetPosition;
    }

    public void setWidgetSectionID(String widgetSectionID) {
        this.widgetSectionID = widgetSectionID;
    }

    public void setWidgetUrl(String widgetUrl) {
        this.widgetUrl = widgetUrl;
    }
}
