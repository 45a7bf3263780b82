/*
 * Holds election widget settings that Gson reads from JSON. These are strings for years, date and
 * section id, boolean switches, integer positions, a countdown object, and two lists plus a button
 * object, all of type ElectionCountdown. It implements Parcelable so the whole set can be handed
 * between Android components. The Parcel constructor replays writeToParcel's sequence of strings,
 * bytes, ints, nested Parcelables and typed lists. The getters and setters only read and replace
 * fields, with no defaults or checks.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectionAndroid implements Parcelable {

    /**
     * The Parcelable contract requires CREATOR. createFromParcel runs the Parcel constructor, and
     * newArray allocates an array of nulls.
     */
    public static final Creator<ElectionAndroid> CREATOR = new Creator<ElectionAndroid>() {
        @Override
        public ElectionAndroid createFromParcel(Parcel in) {
            return new ElectionAndroid(in);
        }

        @Override
        public ElectionAndroid[] newArray(int size) {
            return new ElectionAndroid[size];
        }
    };

    /**
     * The field declaration order matches the parcel order here. Appending a new field at the end
     * of the declarations, the constructor and writeToParcel keeps all three in line.
     */
    @SerializedName("election_cartogram")
    private String electionCartogram;
    @SerializedName("electionDate")
    private String electionDate;
    @SerializedName("previousYear")
    private String previousYear;
    @SerializedName("currentYear")
    private String currentYear;
    @SerializedName("election_tally")
    private String electionTally;
    @SerializedName("election_section_Id")
    private String electionSectionId;
    @SerializedName("election_cartogram_flag")
    private boolean electionCartogramFlag;
    @SerializedName("election_tally_flag")
    private boolean electionTallyFlag;
    @SerializedName("election_tally_flag_section")
    private boolean electionTallyFlagSection;
    @SerializedName("enableElectionSeat")
    private boolean enableElectionSeat;
    /**
     * The field keeps its is prefix. Its accessors are isTallyRefresh and setTallyRefresh.
     */
    @SerializedName("isTallyRefresh")
    private boolean isTallyRefresh;
    @SerializedName("selectedYear")
    private String selectedYear;
    /**
     * The positions are plain ints that stay 0 when the JSON has no value for them.
     */
    @SerializedName("election_tally_position")
    private int electionTallyPosition;
    @SerializedName("election_tally_position_section")
    private int electionTallyPositionSection;
    @SerializedName("election_cartogram_position")
    private int electionCartogramPosition;
    @SerializedName("election_countdown")
    private ElectionCountdown electionCountdown;
    @SerializedName("showElectionCandidate")
    private boolean showElectionCandidate;
    @SerializedName("showElectionOption")
    private boolean showElectionOption;
    @SerializedName("electionoptionPosition")
    private int electionoptionPosition;
    /**
     * Both lists hold ElectionCountdown items, the same type as the countdown and button objects.
     * They stay null when their key is absent.
     */
    @SerializedName("electionCandidate")
    private List<ElectionCountdown> electionCandidate;
    @SerializedName("electionData")
    private List<ElectionCountdown> electionData;
    @SerializedName("election_Option_buttons")
    private ElectionCountdown election_Option_buttons;

    /**
     * The read sequence is six strings, five boolean bytes, selectedYear, three ints, the
     * countdown, two more bytes, an int, two typed lists and the button object. It must match
     * writeToParcel exactly, because Parcel stores no field names and one misplaced read shifts
     * every value after it.
     */
    public ElectionAndroid(Parcel in) {
        electionCartogram = in.readString();
        electionDate = in.readString();
        previousYear = in.readString();
        currentYear = in.readString();
        electionTally = in.readString();
        electionSectionId = in.readString();
        // Each flag is one byte, and any nonzero byte reads as true.
        electionCartogramFlag = in.readByte() != 0;
        electionTallyFlag = in.readByte() != 0;
        electionTallyFlagSection = in.readByte() != 0;
        enableElectionSeat = in.readByte() != 0;
        isTallyRefresh = in.readByte() != 0;
        selectedYear = in.readString();
        electionTallyPosition = in.readInt();
        electionTallyPositionSection = in.readInt();
        electionCartogramPosition = in.readInt();
        // readParcelable resolves the class name stored by writeParcelable with
        // ElectionCountdown's class loader. It returns null if null was written.
        electionCountdown = in.readParcelable(ElectionCountdown.class.getClassLoader());
        showElectionCandidate = in.readByte() != 0;
        showElectionOption = in.readByte() != 0;
        electionoptionPosition = in.readInt();
        // createTypedArrayList builds each element with ElectionCountdown.CREATOR, without
        // per-item class names. It returns null when writeTypedList was given null, so these lists
        // can still be null after unparcelling.
        electionCandidate = in.createTypedArrayList(ElectionCountdown.CREATOR);
        electionData = in.createTypedArrayList(ElectionCountdown.CREATOR);
        election_Option_buttons = in.readParcelable(ElectionCountdown.class.getClassLoader());
    }

    public int getElectionCartogramPosition() {
        return electionCartogramPosition;
    }

    public void setElectionCartogramPosition(int electionCartogramPosition) {
        this.electionCartogramPosition = electionCartogramPosition;
    }

    public ElectionCountdown getElectionCountdown() {
        return electionCountdown;
    }

    public void setElectionCountdown(ElectionCountdown electionCountdown) {
        this.electionCountdown = electionCountdown;
    }

    public boolean isEnableElectionSeat() {
        return enableElectionSeat;
    }

    public void setEnableElectionSeat(boolean enableElectionSeat) {
        this.enableElectionSeat = enableElectionSeat;
    }

    public String getElectionCartogram() {
        return electionCartogram;
    }

    public void setElectionCartogram(String electionCartogram) {
        this.electionCartogram = electionCartogram;
    }

    public boolean isElectionCartogramFlag() {
        return electionCartogramFlag;
    }

    public void setElectionCartogramFlag(boolean electionCartogramFlag) {
        this.electionCartogramFlag = electionCartogramFlag;
    }

    public String getElectionDate() {
        return electionDate;
    }

    public void setElectionDate(String electionDate) {
        this.electionDate = electionDate;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public String getPreviousYear() {
        return previousYear;
    }

    public void setPreviousYear(String previousYear) {
        this.previousYear = previousYear;
    }

    public String getElectionTally() {
        return electionTally;
    }

    public void setElectionTally(String electionTally) {
        this.electionTally = electionTally;
    }

    public String getElectionSectionId() {
        return electionSectionId;
    }

    public void setElectionSectionId(String electionSectionId) {
        this.electionSectionId = electionSectionId;
    }

    public boolean isElectionTallyFlag() {
        return electionTallyFlag;
    }

    public void setElectionTallyFlag(boolean electionTallyFlag) {
        this.electionTallyFlag = electionTallyFlag;
    }

    public boolean isElectionTallyFlagSection() {
        return electionTallyFlagSection;
    }

    public void setElectionTallyFlagSection(boolean electionTallyFlagSection) {
        this.electionTallyFlagSection = electionTallyFlagSection;
    }

    public boolean isTallyRefresh() {
        return isTallyRefresh;
    }

    /**
     * Assigns the isTallyRefresh field. The parameter name has no is prefix, so no this qualifier
     * is needed.
     */
    public void setTallyRefresh(boolean tallyRefresh) {
        isTallyRefresh = tallyRefresh;
    }

    public String getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(String selectedYear) {
        this.selectedYear = selectedYear;
    }

    public int getElectionTallyPosition() {
        return electionTallyPosition;
    }

    public void setElectionTallyPosition(int electionTallyPosition) {
        this.electionTallyPosition = electionTallyPosition;
    }

    public int getElectionTallyPositionSection() {
        return electionTallyPositionSection;
    }

    public void setElectionTallyPositionSection(int electionTallyPositionSection) {
        this.electionTallyPositionSection = electionTallyPositionSection;
    }

    public boolean isShowElectionCandidate() {
        return showElectionCandidate;
    }

    public void setShowElectionCandidate(boolean showElectionCandidate) {
        this.showElectionCandidate = showElectionCandidate;
    }

    public boolean isShowElectionOption() {
        return showElectionOption;
    }

    public void setShowElectionOption(boolean showElectionOption) {
        this.showElectionOption = showElectionOption;
    }

    public List<ElectionCountdown> getElectionCandidate() {
        return electionCandidate;
    }

    public void setElectionCandidate(List<ElectionCountdown> electionCandidate) {
        this.electionCandidate = electionCandidate;
    }

    public List<ElectionCountdown> getElectionData() {
        return electionData;
    }

    public void setElectionData(List<ElectionCountdown> electionData) {
        this.electionData = electionData;
    }

    public ElectionCountdown getElection_Option_buttons() {
        return election_Option_buttons;
    }

    public void setElection_Option_buttons(ElectionCountdown election_Option_buttons) {
        this.election_Option_buttons = election_Option_buttons;
    }

    public int getElectionoptionPosition() {
        return electionoptionPosition;
    }

    public void setElectionoptionPosition(int electionoptionPosition) {
        this.electionoptionPosition = electionoptionPosition;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the write side of the sequence read by the Parcel constructor. A field added
        // here needs a matching read at the same position there.
        dest.writeString(electionCartogram);
        dest.writeString(electionDate);
        dest.writeString(previousYear);
        dest.writeString(currentYear);
        dest.writeString(electionTally);
        dest.writeString(electionSectionId);
        // Booleans are stored as 1 or 0 bytes, since the reader treats any nonzero byte as true.
        dest.writeByte((byte) (electionCartogramFlag ? 1 : 0));
        dest.writeByte((byte) (electionTallyFlag ? 1 : 0));
        dest.writeByte((byte) (electionTallyFlagSection ? 1 : 0));
        dest.writeByte((byte) (enableElectionSeat ? 1 : 0));
        dest.writeByte((byte) (isTallyRefresh ? 1 : 0));
        dest.writeString(selectedYear);
        dest.writeInt(electionTallyPosition);
        dest.writeInt(electionTallyPositionSection);
        dest.writeInt(electionCartogramPosition);
        // Nested objects pass the same flags to ElectionCountdown's own writeToParcel.
        // writeParcelable also records the class name so the reader can find the CREATOR.
        dest.writeParcelable(electionCountdown, flags);
        dest.writeByte((byte) (showElectionCandidate ? 1 : 0));
        dest.writeByte((byte) (showElectionOption ? 1 : 0));
        dest.writeInt(electionoptionPosition);
        // writeTypedList writes the size and then each item, without class names. That is why the
        // reader has to name ElectionCountdown.CREATOR.
        dest.writeTypedList(electionCandidate);
        dest.writeTypedList(electionData);
        dest.writeParcelable(election_Option_buttons, flags);
    }
}
