/*
 * Names one team of a match (short name, full name, id), mapped by Gson from the annotated keys
 * and parceled as three strings in that order. The with methods let callers set several fields in
 * one chained expression.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamDetail implements Parcelable {

	@SerializedName("name_Short")
	private String nameShort;
	@SerializedName("name_Full")	
	private String nameFull;
	@SerializedName("team_Id")
	private String teamId;

	/**
	 * The only constructor takes a Parcel. It reads short name, full name, then id, mirroring
	 * writeToParcel.
	 */
	public TeamDetail(Parcel in) {
		nameShort = in.readString();
		nameFull = in.readString();
		teamId = in.readString();

	}

	public static final Creator<TeamDetail> CREATOR = new Creator<TeamDetail>() {
		@Override
		public TeamDetail createFromParcel(Parcel in) {
			return new TeamDetail(in);
		}

		@Override
		public TeamDetail[] newArray(int size) {
			return new TeamDetail[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNameFull() {
		return nameFull;
	}

	public String getNameShort() {
		return nameShort;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setNameFull(String nameFull) {
		this.nameFull = nameFull;
	}

	public void setNameShort(String nameShort) {
		this.nameShort = nameShort;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	/**
	 * Mutates this instance and returns it, so detail.withNameShort(a).withTeamId(b) changes one
	 * object rather than building copies.
	 */
	public TeamDetail withNameFull(String nameFull) {
		this.nameFull = nameFull;
		return this;
	}

	public TeamDetail withNameShort(String nameShort) {
		this.nameShort = nameShort;
		return this;
	}

	public TeamDetail withTeamId(String teamId) {
		this.teamId = teamId;
		return this;
	}

	/**
	 * Write order must stay short name, full name, id to match the constructor.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(nameShort);
		out.writeString(nameFull);
		out.writeString(teamId);

	}
}
