/*
 * Wraps the list of hashtag entries that Gson reads from the "hashtags" key, and its status part
 * comes from ApiStatus. The list is written with writeTypedList and rebuilt through
 * HashtagItemPojo.CREATOR, so each item is restored with its own field order.
 */
package com.jalbenia.hindinews.pojo.hashtag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

public class HashtagPojo extends ApiStatus implements Parcelable {
    public HashtagPojo() {
    }

    public List<HashtagItemPojo> getHashtagList() {
        return hashtagList;
    }

    public void setHashtagList(List<HashtagItemPojo> hashtagList) {
        this.hashtagList = hashtagList;
    }

    @SerializedName("hashtags")
    private List<HashtagItemPojo> hashtagList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(hashtagList);
    }

    public HashtagPojo(Parcel parcel) {
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // readers of getHashtagList must allow for null.
        hashtagList = parcel.createTypedArrayList(HashtagItemPojo.CREATOR);
    }
    public static final Creator<HashtagPojo> CREATOR = new Creator<HashtagPojo>() {
        @Override
        public HashtagPojo createFromParcel(Parcel parcel) {
            return new HashtagPojo(parcel);
        }

        @Override
        public HashtagPojo[] newArray(int i) {
            return new HashtagPojo[i];
        }
    };
}
