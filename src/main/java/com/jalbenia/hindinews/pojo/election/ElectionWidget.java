/*
 * Forms the top of a three-level tree: a title and an external link, then a list of
 * ElectionCities, each of which nests ElectionData. Gson fills it from the keys "external_url",
 * "title" and "cities". The class extends ApiStatus, but writeToParcel and the Parcel constructor
 * handle only the three fields declared here. Unparcelling this object rebuilds the whole tree
 * through each level's CREATOR.
 */
package com.jalbenia.hindinews.pojo.election;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectionWidget extends ApiStatus implements Parcelable {

    public static final Parcelable.Creator<ElectionWidget> CREATOR = new Parcelable.Creator<ElectionWidget>() {
        @Override
        public ElectionWidget createFromParcel(Parcel in) {
            return new ElectionWidget(in);
        }

        @Override
        public ElectionWidget[] newArray(int size) {
            return new ElectionWidget[size];
        }
    };
    @SerializedName("external_url")
    private String externalUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("cities")
    private List<ElectionCities> electionCities;

    /**
     * Reads externalUrl, title and then the city list, the order writeToParcel uses.
     * ElectionCities.CREATOR rebuilds each city, and each city in turn rebuilds its own
     * ElectionData list.
     */
    public ElectionWidget(Parcel in) {
        externalUrl = in.readString();
        title = in.readString();
        electionCities = in.createTypedArrayList(ElectionCities.CREATOR);
    }

    /**
     * Used when the object is built without a Parcel; all three fields stay null until they are
     * set.
     */
    public ElectionWidget() {
    }

    public List<ElectionCities> getElectionCities() {
        return electionCities;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setElectionCities(List<ElectionCities> electionCities) {
        this.electionCities = electionCities;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(externalUrl);
        dest.writeString(title);
        // Each city writes its name, link, data list and checked byte in turn. A null list becomes
        // a -1 count.
        dest.writeTypedList(electionCities);
    }
}
