/*
 * Holds one match result that Gson fills from JSON through the annotated keys, and lets it pass
 * between Android components as a Parcelable. The match detail, team list, innings list and super
 * overs are nested Parcelable types. Writing or reading this object therefore recurses into their
 * own writeToParcel and CREATOR. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and that order is not the declaration order.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchResultPOJO implements Parcelable {
 
	@SerializedName("matchdetail")
	private MatchDetail matchDetail;
    
    @SerializedName("teamlist")
    private List<TeamDetail> teamDetails;

    @SerializedName("innings")
    private List<InningsDetail> inningsDetails;

    /**
     * Filled from toss_elected_to; in the parcel it comes after seriesShortName, not third as
     * declared.
     */
    @SerializedName("toss_elected_to")
	private String tossSelection;

    @SerializedName("matchId")
	private String matchId;

    @SerializedName("seriesshortname")
	private String seriesShortName;
    
    /**
     * Both a list under superovers and a single object under superover are kept. Either stays null
     * when its key is missing, and a null value is parceled and read back as null.
     */
    @SerializedName("superovers")
    private List<Superover> superovers;
    
    @SerializedName("superover")
    private Superover superover;

    public MatchResultPOJO(Parcel in) {
		// read in the same order as writeToParcel writes
		matchDetail = in.readParcelable(MatchDetail.class.getClassLoader());
		// createTypedArrayList returns null when writeTypedList was given a null list, so a list
		// that was absent in the JSON stays null rather than becoming empty.
		teamDetails = in.createTypedArrayList(TeamDetail.CREATOR);
		inningsDetails = in.createTypedArrayList(InningsDetail.CREATOR);
    	matchId=in.readString();
    	seriesShortName=in.readString();
    	tossSelection=in.readString();
		superovers = in.createTypedArrayList(Superover.CREATOR);
		superover = in.readParcelable(Superover.class.getClassLoader());
	}

	/**
	 * Android calls CREATOR to rebuild instances and arrays when unmarshalling; newArray only
	 * allocates, leaving every slot null.
	 */
	public static final Creator<MatchResultPOJO> CREATOR = new Creator<MatchResultPOJO>() {
		@Override
		public MatchResultPOJO createFromParcel(Parcel in) {
			return new MatchResultPOJO(in);
		}

		@Override
		public MatchResultPOJO[] newArray(int size) {
			return new MatchResultPOJO[size];
		}
	};

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public List<InningsDetail> getInningsDetails() {
        return inningsDetails;
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSeriesShortName() {
        return seriesShortName;
    }

    public Superover getSuperover() {
		return superover;
	}

	public List<Superover> getSuperovers() {
		return superovers;
	}

	public List<TeamDetail> getTeamDetails() {
        return teamDetails;
    }

    public String getTossSelection() {
        return tossSelection;
    }

    public void setInningsDetails(List<InningsDetail> inningsDetails) {
        this.inningsDetails = inningsDetails;
    }

    public void setMatchDetail(MatchDetail matchDetail) {
        this.matchDetail = matchDetail;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSeriesShortName(String seriesShortName) {
        this.seriesShortName = seriesShortName;
    }

    public void setSuperover(Superover superover) {
		this.superover = superover;
	}
    
    public void setSuperovers(List<Superover> superovers) {
		this.superovers = superovers;
	}

    public void setTeamDetails(List<TeamDetail> teamDetails) {
        this.teamDetails = teamDetails;
    }

    public void setTossSelection(String tossSelection) {
        this.tossSelection = tossSelection;
    }

	/**
	 * Fixed write sequence mirrored by the Parcel constructor; a new field must go at the same
	 * position in both. The flags are passed on only to the two nested writeParcelable calls.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		
		parcel.writeParcelable(matchDetail, i);
		parcel.writeTypedList(teamDetails);
		parcel.writeTypedList(inningsDetails);
		parcel.writeString(matchId);
		parcel.writeString(seriesShortName);
		parcel.writeString(tossSelection);
		parcel.writeTypedList(superovers);
		parcel.writeParcelable(superover, i);
		
	}
	

}
