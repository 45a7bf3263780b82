/*
 * Holds one cricket entry that may carry a live match, an upcoming match or a match result, plus
 * an int type, a text and a countdown timer, all set through plain setters. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move every field except the timer in one fixed
 * order. Nothing here checks which match object is set or how type relates to it.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;

public class CricketTypePOJO implements Parcelable {

    private LiveMatchesPOJO liveMatchesPOJO;
    private UpcomingMatchesPOJO upcomingMatchesPOJO;
    private MatchResultPOJO matchResultPOJO;
    private int type;
    /**
     * Not written to the parcel, so an object rebuilt through CREATOR always has a null timer.
     */
    private CountDownTimer downTimer;
    private String text;

    public CricketTypePOJO() {
    }

    public CountDownTimer getDownTimer() {
        return downTimer;
    }

    public LiveMatchesPOJO getLiveMatchesPOJO() {
        return liveMatchesPOJO;
    }

    public MatchResultPOJO getMatchResultPOJO() {
        return matchResultPOJO;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public UpcomingMatchesPOJO getUpcomingMatchesPOJO() {
        return upcomingMatchesPOJO;
    }

    public void setDownTimer(CountDownTimer downTimer) {
        this.downTimer = downTimer;
    }

    public void setLiveMatchesPOJO(LiveMatchesPOJO liveMatchesPOJO) {
        this.liveMatchesPOJO = liveMatchesPOJO;
    }

    public void setMatchResultPOJO(MatchResultPOJO matchResultPOJO) {
        this.matchResultPOJO = matchResultPOJO;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpcomingMatchesPOJO(UpcomingMatchesPOJO upcomingMatchesPOJO) {
        this.upcomingMatchesPOJO = upcomingMatchesPOJO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its data, so a null match object
        // is allowed and reads back as null.
        dest.writeParcelable(this.liveMatchesPOJO, flags);
        dest.writeParcelable(this.upcomingMatchesPOJO, flags);
        dest.writeParcelable(this.matchResultPOJO, flags);
        dest.writeInt(this.type);
        dest.writeString(this.text);
    }

    public CricketTypePOJO(Parcel in) {
        // Reads must follow the write order exactly, and the class loader lets the stored class
        // names be resolved into the match types.
        this.liveMatchesPOJO = in.readParcelable(LiveMatchesPOJO.class.getClassLoader());
        this.upcomingMatchesPOJO = in.readParcelable(UpcomingMatchesPOJO.class.getClassLoader());
        this.matchResultPOJO = in.readParcelable(MatchResultPOJO.class.getClassLoader());
        this.type = in.readInt();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<CricketTypePOJO> CREATOR = new Parcelable.Creator<CricketTypePOJO>() {
        @Override
        public CricketTypePOJO createFromParcel(Parcel source) {
            return new CricketTypePOJO(source);
        }

        @Override
        public CricketTypePOJO[] newArray(int size) {
            return new CricketTypePOJO[size];
        }
    };
}
