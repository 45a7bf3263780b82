/*
 * Describes one team row in a points table: position, names, id, the string fields p, w, l, t, nr,
 * pts and nrr, a qualified flag, a series form string and the team's list of matches. Gson fills
 * it from the SerializedName keys. writeToParcel and the Parcel constructor, reached through
 * CREATOR, carry the same fourteen fields in one fixed order, ending with the nested match list,
 * which is rebuilt through the match class's CREATOR.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PointsTableTeamPojo implements Parcelable {

    @SerializedName("pos")
    private String pos;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("id")
    private String id;
    /**
     * These values stay strings as received, and nothing here converts them to numbers or checks
     * them.
     */
    @SerializedName("p")
    private String p;
    @SerializedName("w")
    private String w;
    @SerializedName("l")
    private String l;
    @SerializedName("t")
    private String t;
    @SerializedName("nr")
    private String nr;
    @SerializedName("pts")
    private String pts;
    @SerializedName("nrr")
    private String nrr;
    /**
     * The only non-string scalar: Gson reads it from the JSON boolean is_qualified, and an absent
     * key leaves it false.
     */
    @SerializedName("is_qualified")
    private boolean isQualified;
    @SerializedName("series_form")
    private String seriesForm;
    @SerializedName("matches")
    private List<PointsTableMatchesPojo> matches;

    public PointsTableTeamPojo() {
    }

    public String getId() {
        return id;
    }

    public String getL() {
        return l;
    }

    public List<PointsTableMatchesPojo> getMatches() {
        return matches;
    }

    public String getName() {
        return name;
    }

    public String getNr() {
        return nr;
    }

    public String getNrr() {
        return nrr;
    }

    public String getP() {
        return p;
    }

    public String getPos() {
        return pos;
    }

    public String getPts() {
        return pts;
    }

    public String getSeriesForm() {
        return seriesForm;
    }

    public String getShortName() {
        return shortName;
    }

    public String getT() {
        return t;
    }

    public String getW() {
        return w;
    }

    public boolean isQualified() {
        return isQualified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setMatches(List<PointsTableMatchesPojo> matches) {
        this.matches = matches;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setNrr(String nrr) {
        this.nrr = nrr;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setPts(String pts) {
        this.pts = pts;
    }

    public void setQualified(boolean qualified) {
        isQualified = qualified;
    }

    public void setSeriesForm(String seriesForm) {
        this.seriesForm = seriesForm;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setW(String w) {
        this.w = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pos);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.id);
        dest.writeString(this.p);
        dest.writeString(this.w);
        dest.writeString(this.l);
        dest.writeString(this.t);
        dest.writeString(this.nr);
        dest.writeString(this.pts);
        dest.writeString(this.nrr);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isQualified ? (byte) 1 : (byte) 0);
        dest.writeString(this.seriesForm);
        // Written last, as its size and then each match, and a null list becomes size -1.
        dest.writeTypedList(this.matches);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, since a field added to only
     * one of the two methods misaligns every value after it.
     */
    public PointsTableTeamPojo(Parcel in) {
        this.pos = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.id = in.readString();
        this.p = in.readString();
        this.w = in.readString();
        this.l = in.readString();
        this.t = in.readString();
        this.nr = in.readString();
        this.pts = in.readString();
        this.nrr = in.readString();
        this.isQualified = in.readByte() != 0;
        this.seriesForm = in.readString();
        // Rebuilds the matches with PointsTableMatchesPojo.CREATOR, and a list written as null
        // comes back null rather than empty.
        this.matches = in.createTypedArrayList(PointsTableMatchesPojo.CREATOR);
    }

    /**
     * Used by PointsTableListPojo to rebuild its team list from a parcel.
     */
    public static final Parcelable.Creator<PointsTableTeamPojo> CREATOR = new Parcelable.Creator<PointsTableTeamPojo>() {
        @Override
        public PointsTableTeamPojo createFromParcel(Parcel source) {
            return new PointsTableTeamPojo(source);
        }

        @Override
        public PointsTableTeamPojo[] newArray(int size) {
            return new PointsTableTeamPojo[size];
        }
    };
}
