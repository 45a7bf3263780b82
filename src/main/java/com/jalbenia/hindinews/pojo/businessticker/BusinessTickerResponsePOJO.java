/*
 * Response wrapper that holds the BusinessTickerPojo rows under the JSON key Table, with the
 * ApiStatus fields inherited. It parcels by writing the rows as a typed list.
 */
package com.jalbenia.hindinews.pojo.businessticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BusinessTickerResponsePOJO extends ApiStatus implements Parcelable {

    @SerializedName("Table")
    private List<BusinessTickerPojo> Table;

    public List<BusinessTickerPojo> getTable() {
        return Table;
    }

    public void setTable(List<BusinessTickerPojo> table) {
        Table = table;
    }

    public BusinessTickerResponsePOJO() {
    }


    public static final Creator<BusinessTickerResponsePOJO> CREATOR = new Creator<BusinessTickerResponsePOJO>() {
        @Override
        public BusinessTickerResponsePOJO createFromParcel(Parcel in) {
            return new BusinessTickerResponsePOJO(in);
        }

        @Override
        public BusinessTickerResponsePOJO[] newArray(int size) {
            return new BusinessTickerResponsePOJO[size];
        }
    };

    @SuppressWarnings("WeakerAccess")
    public BusinessTickerResponsePOJO(@NonNull Parcel in) {
        // createTypedArrayList calls BusinessTickerPojo.CREATOR once per row, so the rows come
        // back in the count and order written; a Table written as null is read back as null.
        Table = in.createTypedArrayList(BusinessTickerPojo.CREATOR);
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        // writeTypedList flattens each row with its own writeToParcel and stores no class names,
        // so the reader must use the same BusinessTickerPojo.CREATOR.
        dest.writeTypedList(Table);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
