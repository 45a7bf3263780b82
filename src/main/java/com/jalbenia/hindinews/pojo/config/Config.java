/*
 * Settings object nested in AppConfig under "config": feature and feed URLs, contact addresses, ad
 * and push-category lists, version and force-update values, epaper and cricket settings, and the
 * sign-in endpoints. Gson fills it by the @SerializedName keys, and the class has setters only for
 * some fields. writeToParcel and the Parcel constructor copy a subset of the fields in one fixed
 * sequence of 31 values, and that shared sequence is the only link between them. Any field outside
 * it comes back null, 0 or false after a Parcel round trip.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalbenia.hindinews.pojo.crossapp.CrossAppDownloadURLs;

import java.util.List;

public class Config implements Parcelable {

    /**
     * Download links of the other apps (explore apps screen) and the tabs of the bottom sections.
     * Neither is parceled: these screens read the config from the stored JSON.
     */
    @SerializedName("crossAppDownloadURLs")
    private CrossAppDownloadURLs crossAppDownloadUrls;
    @SerializedName("bottomNavSection")
    private List<BottomNavigationSection> bottomNavSection;
    @SerializedName("search")
    private String search;
    @SerializedName("aboutus")
    private String aboutus;
    @SerializedName("privacypolicy")
    private String privacypolicy;
    @SerializedName("contactus")
    private String contactus;
    /**
     * Kept as a String, so any numeric use needs parsing by the reader.
     */
    @SerializedName("interstitialAdDisplayPageCount")
    private String interstitialAdDisplayPageCount;
    @SerializedName("SponserLogo")
    private String sponserLogo;
    /**
     * Both sponsor-logo timestamps are plain Strings; nothing here parses or compares them.
     */
    @SerializedName("SponsorLogoExpiry")
    private String sponsorLogoExpiry;
    @SerializedName("SponserLogoUpdated")
    private String sponserLogoUpdated;
    @SerializedName("comments_url")
    private String commentsUrl;
    @SerializedName("genericDetailFeedURL")
    private String genericDetailFeedURL;
    @SerializedName("genericVideoFeedURL")
    private String genericVideoFeedURL;
    @SerializedName("iOSVersion")
    private String iOSVersion;
    /**
     * A primitive int, so a missing JSON key leaves 0 rather than null.
     */
    @SerializedName("androidVersionCode")
    private int androidVersionCode;
    @SerializedName("feedbackEmailID")
    private String feedbackEmailID;
    @SerializedName("contactUsEmailID")
    private String contactUsEmailID;
    @SerializedName("notification1")
    private String notification1;
    @SerializedName("notification2")
    private String notification2;
    /**
     * Stays null when the key is missing; writeStringList of null is read back as null, so the
     * null survives the Parcel.
     */
    @SerializedName("PushnotificationCategories")
    private List<String> pushnotificationCategories = null;
    @SerializedName("NativePushnotificationCategories")
    private List<NativePushnotificationCategory> nativePushnotificationCategories = null;
    @SerializedName("nativebannerAdIdsAndroid")
    private List<String> nativebannerAdIdsAndroid = null;
    @SerializedName("epaper_url")
    private String epaper_url;
    /**
     * Like the other int fields, a missing key gives 0.
     */
    @SerializedName("ratingCount")
    private int ratingCount;
    @SerializedName("flag_epaper_android")
    private int flag_epaper_android;
    @SerializedName("cricket")
    private CricketConfig cricket;
    /**
     * Parcel has no boolean write used here, so this is stored as a byte 1 or 0 and read back as
     * true for any non-zero byte.
     */
    @SerializedName("allowAndroidForceUpdate")
    private boolean allowAndroidForceUpdate;

    public boolean isAllowAndroidForceUpdate() {
        return allowAndroidForceUpdate;
    }

    public void setAllowAndroidForceUpdate(boolean allowAndroidForceUpdate) {
        this.allowAndroidForceUpdate = allowAndroidForceUpdate;
    }

    /**
     * The field behind this getter is declared below under the key "androidVersion_forceUpdate".
     */
    public int getAndroidVersionForceUpdate() {
        return androidVersionForceUpdate;
    }

    public void setAndroidVersionForceUpdate(int androidVersionForceUpdate) {
        this.androidVersionForceUpdate = androidVersionForceUpdate;
    }

    /**
     * Written right after the force-update byte and read back in the same place.
     */
    @SerializedName("androidVersion_forceUpdate")
    private int androidVersionForceUpdate;

    /**
     * The sign-in server: every SSO path below (and those in MobileSSO) is appended to it.
     */
    @SerializedName("ssoBaseUrl")
    private String ssoBaseUrl;
    @SerializedName("securedSocialLogin")
    private String securedSocialLogin;
    @SerializedName("updateProfile")
    private String updateProfile;
    @SerializedName("logout")
    private String logout;
    /**
     * A nested Parcelable, written and read last in the sequence.
     */
    @SerializedName("MobileSSO")
    private MobileSSO mobileSSO;

    /**
     * ssoBaseUrl, securedSocialLogin, updateProfile and logout have no setters, so only Gson or
     * the Parcel constructor give them values.
     */
    public String getSsoBaseUrl() {
        return ssoBaseUrl;
    }

    public String getSecuredSocialLogin() {
        return securedSocialLogin;
    }

    public String getUpdateProfile() {
        return updateProfile;
    }

    public String getLogout() {
        return logout;
    }

    public MobileSSO getMobileSSO() {
        return mobileSSO;
    }

    public void setMobileSSO(MobileSSO mobileSSO) {
        this.mobileSSO = mobileSSO;
    }


    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public int getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(int androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getCommentsUrl() {
        return commentsUrl;
    }

    public void setCommentsUrl(String commentsUrl) {
        this.commentsUrl = commentsUrl;
    }

    public String getContactUsEmailID() {
        return contactUsEmailID;
    }

    public void setContactUsEmailID(String contactUsEmailID) {
        this.contactUsEmailID = contactUsEmailID;
    }

    public String getContactus() {
        return contactus;
    }

    public void setContactus(String contactus) {
        this.contactus = contactus;
    }

    /**
     * Named getCricketConfig although the JSON key is "cricket".
     */
    public CricketConfig getCricketConfig() {
        return cricket;
    }

    public void setCricketConfig(CricketConfig cricket) {
        this.cricket = cricket;
    }

    /**
     * Read-only, like getBottomNavSection; only Gson sets these two.
     */
    public CrossAppDownloadURLs getCrossAppDownloadUrls() {
        return crossAppDownloadUrls;
    }

    public List<BottomNavigationSection> getBottomNavSection() {
        return bottomNavSection;
    }

    public String getEpaper_url() {
        return epaper_url;
    }

    public void setEpaper_url(String epaper_url) {
        this.epaper_url = epaper_url;
    }

    public String getFeedbackEmailID() {
        return feedbackEmailID;
    }

    public void setFeedbackEmailID(String feedbackEmailID) {
        this.feedbackEmailID = feedbackEmailID;
    }

    public int getFlag_epaper_android() {
        return flag_epaper_android;
    }

    public void setFlag_epaper_android(int flag_epaper_android) {
        this.flag_epaper_android = flag_epaper_android;
    }

    public String getGenericDetailFeedURL() {
        return genericDetailFeedURL;
    }

    public void setGenericDetailFeedURL(String genericDetailFeedURL) {
        this.genericDetailFeedURL = genericDetailFeedURL;
    }

    public String getGenericVideoFeedURL() {
        return genericVideoFeedURL;
    }

    public void setGenericVideoFeedURL(String genericVideoFeedURL) {
        this.genericVideoFeedURL = genericVideoFeedURL;
    }

    public String getIOSVersion() {
        return iOSVersion;
    }

    public void setIOSVersion(String iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    public String getInterstitialAdDisplayPageCount() {
        return interstitialAdDisplayPageCount;
    }

    public void setInterstitialAdDisplayPageCount(String interstitialAdDisplayPageCount) {
        this.interstitialAdDisplayPageCount = interstitialAdDisplayPageCount;
    }

    public List<NativePushnotificationCategory> getNativePushnotificationCategories() {
        return nativePushnotificationCategories;
    }

    public void setNativePushnotificationCategories(List<NativePushnotificationCategory> nativePushnotificationCategories) {
        this.nativePushnotificationCategories = nativePushnotificationCategories;
    }

    public List<String> getNativebannerAdIdsAndroid() {
        return nativebannerAdIdsAndroid;
    }

    public void setNativebannerAdIdsAndroid(List<String> nativebannerAdIdsAndroid) {
        this.nativebannerAdIdsAndroid = nativebannerAdIdsAndroid;
    }

    public String getNotification1() {
        return notification1;
    }

    public void setNotification1(String notification1) {
        this.notification1 = notification1;
    }

    public String getNotification2() {
        return notification2;
    }

    public void setNotification2(String notification2) {
        this.notification2 = notification2;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public List<String> getPushnotificationCategories() {
        return pushnotificationCategories;
    }

    public void setPushnotificationCategories(List<String> pushnotificationCategories) {
        this.pushnotificationCategories = pushnotificationCategories;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSponserLogo() {
        return sponserLogo;
    }

    public void setSponserLogo(String sponserLogo) {
        this.sponserLogo = sponserLogo;
    }

    public String getSponserLogoUpdated() {
        return sponserLogoUpdated;
    }

    public void setSponserLogoUpdated(String sponserLogoUpdated) {
        this.sponserLogoUpdated = sponserLogoUpdated;
    }

    public String getSponsorLogoExpiry() {
        return sponsorLogoExpiry;
    }

    public void setSponsorLogoExpiry(String sponsorLogoExpiry) {
        this.sponsorLogoExpiry = sponsorLogoExpiry;
    }

    /**
     * Used by the Parcel constructor callers and by readParcelable in AppConfig; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel parcel) {
            return new Config(parcel);
        }

        @Override
        public Config[] newArray(int i) {
            return new Config[i];
        }
    };

    /**
     * Gson calls this no-argument constructor when it exists, so the "= null" initializers apply
     * before the JSON values are copied in.
     */
    public Config() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel, including its type.
     * Putting a read out of place shifts every later value, and a readInt where a String was
     * written misreads the stream.
     */
    public Config(Parcel in) {
        search = in.readString();
        aboutus = in.readString();
        privacypolicy = in.readString();
        contactus = in.readString();
        interstitialAdDisplayPageCount = in.readString();
        sponserLogo = in.readString();
        sponsorLogoExpiry = in.readString();
        sponserLogoUpdated = in.readString();
        commentsUrl = in.readString();
        genericDetailFeedURL = in.readString();
        genericVideoFeedURL = in.readString();
        iOSVersion = in.readString();
        // The first int in the stream, between two Strings; its position matters as much as its
        // value.
        androidVersionCode = in.readInt();
        feedbackEmailID = in.readString();
        contactUsEmailID = in.readString();
        notification1 = in.readString();
        notification2 = in.readString();
        // Null lists written with writeStringList or writeTypedList come back as null here rather
        // than empty.
        pushnotificationCategories = in.createStringArrayList();
        // Rebuilt through NativePushnotificationCategory.CREATOR, which must read the same two
        // strings that category wrote.
        nativePushnotificationCategories = in.createTypedArrayList(NativePushnotificationCategory.CREATOR);
        nativebannerAdIdsAndroid = in.createStringArrayList();
        epaper_url = in.readString();
        ratingCount = in.readInt();
        flag_epaper_android = in.readInt();
        // readParcelable reads the class name written by writeParcelable and uses this class
        // loader to find it; a null cricket comes back null.
        cricket = in.readParcelable(CricketConfig.class.getClassLoader());
        // Any non-zero byte means true; writeToParcel only ever writes 1 or 0.
        allowAndroidForceUpdate=in.readByte()!=0;
        androidVersionForceUpdate=in.readInt();
        ssoBaseUrl = in.readString();
        securedSocialLogin = in.readString();
        updateProfile = in.readString();
        logout = in.readString();
        mobileSSO = in.readParcelable(MobileSSO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same sequence as the Parcel constructor. A new field needs a write here and a read there
        // at the same position, or it stays out of the Parcel like the fields declared below.
        parcel.writeString(search);
        parcel.writeString(aboutus);
        parcel.writeString(privacypolicy);
        parcel.writeString(contactus);
        parcel.writeString(interstitialAdDisplayPageCount);
        parcel.writeString(sponserLogo);
        parcel.writeString(sponsorLogoExpiry);
        parcel.writeString(sponserLogoUpdated);
        parcel.writeString(commentsUrl);
        parcel.writeString(genericDetailFeedURL);
        parcel.writeString(genericVideoFeedURL);
        parcel.writeString(iOSVersion);
        parcel.writeInt(androidVersionCode);
        parcel.writeString(feedbackEmailID);
        parcel.writeString(contactUsEmailID);
        parcel.writeString(notification1);
        parcel.writeString(notification2);
        // Both string lists and the typed list accept null and write a marker that reads back as
        // null.
        parcel.writeStringList(pushnotificationCategories);
        parcel.writeTypedList(nativePushnotificationCategories);
        parcel.writeStringList(nativebannerAdIdsAndroid);
        parcel.writeString(epaper_url);
        parcel.writeInt(ratingCount);
        parcel.writeInt(flag_epaper_android);
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null.
        parcel.writeParcelable(cricket, i);
        // Same order as the Parcel constructor reads them
        parcel.writeByte((byte) (allowAndroidForceUpdate ? 1 : 0));
        parcel.writeInt(androidVersionForceUpdate);
        parcel.writeString(ssoBaseUrl);
        parcel.writeString(securedSocialLogin);
        parcel.writeString(updateProfile);
        parcel.writeString(logout);
        // Last value in the Parcel; AppConfig reads its own next field right after it.
        parcel.writeParcelable(mobileSSO, i);
    }

    // Story pager settings. The pagers read them from the saved config JSON; they are not written
    // to the Parcel.
    @SerializedName("genericPhotoFeedURL")
    private String genericPhotoFeedURL;
    @SerializedName("fullScreenFBNativeADAndroid")
    private com.jalbenia.hindinews.pojo.fbAds.FBNativeInterstitialAds fullScreenFBNativeADAndroid;
    @SerializedName("interstitialAdTimer")
    private InterstitialAdTimer interstitialAdTimer;
    /**
     * The JSON key keeps the "is" prefix while the field drops it; a missing key leaves false.
     */
    @SerializedName("isHorizontalSwipeEnabled")
    private boolean horizontalSwipeEnabled;

    /**
     * These four getters have no setters, so the values come only from Gson.
     */
    public String getGenericPhotoFeedURL() {
        return genericPhotoFeedURL;
    }

    public com.jalbenia.hindinews.pojo.fbAds.FBNativeInterstitialAds getFullScreenFBNativeADAndroid() {
        return fullScreenFBNativeADAndroid;
    }

    public InterstitialAdTimer getInterstitialAdTimer() {
        return interstitialAdTimer;
    }

    public boolean isHorizontalSwipeEnabled() {
        return horizontalSwipeEnabled;
    }
}
