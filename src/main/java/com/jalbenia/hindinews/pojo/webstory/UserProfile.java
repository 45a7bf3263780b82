/*
 * Groups the two CreatedBy records, created_by and updated_by, that Gson reads for a news item and
 * that News nests inside its own Parcel. Both are written as nested Parcelables in that order and
 * read back with CreatedBy's class loader.
 */
package com.jalbenia.hindinews.pojo.webstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {

    @SerializedName("created_by")
    private CreatedBy created_by;
    @SerializedName("updated_by")
    private CreatedBy updated_by;

    /**
     * Reads created_by first and updated_by second to match writeToParcel; a null written for
     * either one is read back as null.
     */
    public UserProfile(Parcel in){
        this.created_by=in.readParcelable(CreatedBy.class.getClassLoader());
        this.updated_by=in.readParcelable(CreatedBy.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public CreatedBy getCreated_by() {
        return created_by;
    }

    public CreatedBy getUpdated_by() {
        return updated_by;
    }

    public void setCreated_by(CreatedBy created_by) {
        this.created_by = created_by;
    }

    public void setUpdated_by(CreatedBy updated_by) {
        this.updated_by = updated_by;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.created_by,flags);
        dest.writeParcelable(this.updated_by,flags);
    }
}
