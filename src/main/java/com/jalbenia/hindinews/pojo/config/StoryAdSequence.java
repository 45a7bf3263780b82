/*
 * Holds settings read from JSON by Gson for placing ads within a story: a list of ad ids, an
 * on/off flag, three word counts and a position. It lets these settings travel as a Parcelable.
 * The list, the flag and the four ints are written and read in the same fixed order.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoryAdSequence implements Parcelable {
    @SerializedName("sequenceAdIds")
    private List<String> sequenceAdIds;

    /**
     * Gson sets this from the key "isShowAdd". The accessors are named isShowAdd and setShowAdd,
     * but Gson reads and writes the field directly and does not go through them.
     */
    @SerializedName("isShowAdd")
    private boolean isShowAdd;

    @SerializedName("firstAddsWords")
    private int firstAddsWords;

    @SerializedName("nextAddsWords")
    private int nextAddsWords;

    @SerializedName("defaultAddsWords")
    private int defaultAddsWords;

    /**
     * Filled from the JSON key "webMrecPosition", not "mrecPosition".
     */
    @SerializedName("webMrecPosition")
    private int mrecPosition;

    public static final Creator<StoryAdSequence> CREATOR = new Creator<StoryAdSequence>() {
        @Override
        public StoryAdSequence createFromParcel(Parcel in) {
            return new StoryAdSequence(in);
        }

        @Override
        public StoryAdSequence[] newArray(int size) {
            return new StoryAdSequence[size];
        }
    };

    public int getDefaultAddsWords() {
        return defaultAddsWords;
    }

    public int getFirstAddsWords() {
        return firstAddsWords;
    }

    public int getMrecPosition() {
        return mrecPosition;
    }

    public int getNextAddsWords() {
        return nextAddsWords;
    }

    public List<String> getSequenceAdIds() {
        return sequenceAdIds;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setDefaultAddsWords(int defaultAddsWords) {
        this.defaultAddsWords = defaultAddsWords;
    }

    public void setFirstAddsWords(int firstAddsWords) {
        this.firstAddsWords = firstAddsWords;
    }

    public void setMrecPosition(int mrecPosition) {
        this.mrecPosition = mrecPosition;
    }

    public void setNextAddsWords(int nextAddsWords) {
        this.nextAddsWords = nextAddsWords;
    }

    public void setSequenceAdIds(List<String> sequenceAdIds) {
        this.sequenceAdIds = sequenceAdIds;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public StoryAdSequence(Parcel in) {
        // writeStringList writes a null list as a marker that createStringArrayList turns back
        // into null, so a missing list stays null rather than becoming empty.
        sequenceAdIds = in.createStringArrayList();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        isShowAdd = in.readByte() != 0;
        firstAddsWords = in.readInt();
        nextAddsWords = in.readInt();
        defaultAddsWords = in.readInt();
        mrecPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(sequenceAdIds);
        dest.writeByte((byte) (isShowAdd ? 1 : 0));
        dest.writeInt(firstAddsWords);
        dest.writeInt(nextAddsWords);
        dest.writeInt(defaultAddsWords);
        dest.writeInt(mrecPosition);
    }
}
