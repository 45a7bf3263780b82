/*
 * Represents a widget feed response from Gson: a status string, a name and a list of WidgetItem
 * entries, in a class extending ApiStatus. writeToParcel writes its three fields in the order
 * status, name, items. The Parcel constructor reads them back in that same order and rebuilds each
 * item through WidgetItem.CREATOR.
 */
package com.jalbenia.hindinews.pojo.rfu;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeWidgetResponse extends ApiStatus implements Parcelable {

    public static final Creator<DeWidgetResponse> CREATOR = new Creator<DeWidgetResponse>() {
        @Override
        public DeWidgetResponse createFromParcel(Parcel in) {
            return new DeWidgetResponse(in);
        }

        @Override
        public DeWidgetResponse[] newArray(int size) {
            return new DeWidgetResponse[size];
        }
    };

    @SerializedName("status")
    private String statusString;

    @SerializedName("name")
    private String nameString;

    /**
     * A missing or null items array travels through the parcel as a null list, because
     * writeTypedList marks null and createTypedArrayList returns null for it.
     */
    @SerializedName("items")
    private List<WidgetItem> widgetItems;

    public DeWidgetResponse() {
    }

    public String getNameString() {
        return nameString;
    }

    public String getStatusString() {
        return statusString;
    }

    public List<WidgetItem> getWidgetItems() {
        return widgetItems;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public void setWidgetItems(List<WidgetItem> widgetItems) {
        this.widgetItems = widgetItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusString);
        dest.writeString(this.nameString);
        dest.writeTypedList(this.widgetItems);
    }

    public DeWidgetResponse(Parcel in) {
        this.statusString = in.readString();
        this.nameString = in.readString();
        this.widgetItems = in.createTypedArrayList(WidgetItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
