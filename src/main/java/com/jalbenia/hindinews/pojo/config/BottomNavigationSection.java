/*
 * Describes one bottom-navigation entry from JSON config: identifiers, display texts, coach-mark
 * texts, badge settings, several flags and an optional nested Section. Gson fills the fields by
 * their @SerializedName keys, and the Parcelable side lets the object cross Android component
 * boundaries. The Parcel constructor and writeToParcel must stay in step field by field. The
 * getters and setters just expose the fields, without validation.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BottomNavigationSection implements Parcelable {

    /**
     * The Parcelable contract requires CREATOR. The framework calls createFromParcel, which runs
     * the Parcel constructor below.
     */
    public static final Creator<BottomNavigationSection> CREATOR = new Creator<BottomNavigationSection>() {
        @Override
        public BottomNavigationSection createFromParcel(Parcel in) {
            return new BottomNavigationSection(in);
        }

        @Override
        public BottomNavigationSection[] newArray(int size) {
            return new BottomNavigationSection[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("iconType")
    private String iconType;
    @SerializedName("template")
    private String template;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("displayNameEnglish")
    private String displayNameEnglish;
    /**
     * Gson maps the JSON key isHomeTab onto this field. The accessors are isHomeTab and
     * setHomeTab, so the setter name drops the is prefix.
     */
    @SerializedName("isHomeTab")
    private boolean isHomeTab;
    @SerializedName("showSection")
    private boolean showSection;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("coachMarkHeader")
    private String coachMarkHeader;
    @SerializedName("coachMarkDescription")
    private String coachMarkDescription;
    /**
     * The explicit null matches the default value. The section stays null when the JSON has no
     * sectionData or when null was parcelled.
     */
    @SerializedName("sectionData")
    private Section sectionData = null;
    @SerializedName("badgeText")
    private String badgeText;
    @SerializedName("showBadge")
    private boolean showBadge;

    /**
     * Reads the strings first, then the three boolean bytes, then the nested Section, mirroring
     * writeToParcel. The field declarations follow a different order, so these two methods alone
     * fix the parcel layout. For example, if badgeText were read after isHomeTab, every value from
     * that point on would be misread.
     */
    public BottomNavigationSection(Parcel in) {
        id = in.readString();
        iconType = in.readString();
        template = in.readString();
        displayName = in.readString();
        displayNameEnglish = in.readString();
        sectionName = in.readString();
        coachMarkHeader = in.readString();
        coachMarkDescription = in.readString();
        badgeText = in.readString();
        // Each flag is one byte, and any nonzero byte reads as true.
        isHomeTab = in.readByte() != 0;
        showSection = in.readByte() != 0;
        showBadge = in.readByte() != 0;
        // readParcelable uses Section's class loader to resolve the class name that
        // writeParcelable stored. It returns null if null was written.
        sectionData = in.readParcelable(Section.class.getClassLoader());
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public String getCoachMarkDescription() {
        return coachMarkDescription;
    }

    public void setCoachMarkDescription(String coachMarkDescription) {
        this.coachMarkDescription = coachMarkDescription;
    }

    public String getDisplayNameEnglish() {
        return displayNameEnglish;
    }

    public void setDisplayNameEnglish(String displayNameEnglish) {
        this.displayNameEnglish = displayNameEnglish;
    }

    public String getCoachMarkHeader() {
        return coachMarkHeader;
    }

    public void setCoachMarkHeader(String coachMarkHeader) {
        this.coachMarkHeader = coachMarkHeader;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isHomeTab() {
        return isHomeTab;
    }

    public void setHomeTab(boolean isHomeTab) {
        this.isHomeTab = isHomeTab;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowSection() {
        return showSection;
    }

    public void setShowSection(boolean showSection) {
        this.showSection = showSection;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Section getSectionData() {
        return sectionData;
    }

    public void setSectionData(Section sectionData) {
        this.sectionData = sectionData;
    }

    /**
     * 0 means no file descriptors are marshalled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These writes form the byte sequence the Parcel constructor replays. A new field needs a
        // write here and a read at the same position there.
        parcel.writeString(id);
        parcel.writeString(iconType);
        parcel.writeString(template);
        parcel.writeString(displayName);
        parcel.writeString(displayNameEnglish);
        parcel.writeString(sectionName);
        parcel.writeString(coachMarkHeader);
        parcel.writeString(coachMarkDescription);
        parcel.writeString(badgeText);
        parcel.writeByte((byte) (isHomeTab ? 1 : 0));
        parcel.writeByte((byte) (showSection ? 1 : 0));
        parcel.writeByte((byte) (showBadge ? 1 : 0));
        // Written last, so the nested object's bytes follow all the flat fields. The flags are
        // passed unchanged to Section's writeToParcel.
        parcel.writeParcelable(sectionData, flags);
    }
}
