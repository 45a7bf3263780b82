/*
 * Gson-mapped response that adds a list of campaign strings from the JSON key campaigns to the
 * ApiStatus fields, and can travel in a Parcel.
 */
package com.jalbenia.hindinews.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdsCampaignPojo extends ApiStatus implements Parcelable{

    public static final Creator<AdsCampaignPojo> CREATOR = new Creator<AdsCampaignPojo>() {
        @Override
        public AdsCampaignPojo createFromParcel(Parcel in) {
            return new AdsCampaignPojo(in);
        }

        @Override
        public AdsCampaignPojo[] newArray(int size) {
            return new AdsCampaignPojo[size];
        }
    };
    @SerializedName("campaigns")
   private ArrayList<String> campaignList;

   public AdsCampaignPojo(){

   }
    public ArrayList<String> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(ArrayList<String> campaignList) {
        this.campaignList = campaignList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
       // writeStringList writes a null list as a marker, and createStringArrayList in the Parcel
       // constructor reads that back as null rather than an empty list.
       dest.writeStringList(campaignList);
    }

    /**
     * Reads only the campaign list, matching the single value writeToParcel writes.
     */
    public AdsCampaignPojo(Parcel in){
        campaignList = in.createStringArrayList();
    }
}
