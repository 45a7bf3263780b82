/*
 * Pairs a team id with an image URL, filled by Gson from url and team_id and parceled as two
 * strings.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamIcon implements Parcelable {

	@SerializedName("url")
	private String url;
	@SerializedName("team_id")
	private String teamId;

	/**
	 * Leaves both fields null until the setters run.
	 */
	public TeamIcon() {
	}

	/**
	 * Reads team id before url, matching writeToParcel, although the fields are declared the other
	 * way round.
	 */
	public TeamIcon(Parcel in) {
		teamId = in.readString();
		url = in.readString();
	}

	public static final Creator<TeamIcon> CREATOR = new Creator<TeamIcon>() {
		@Override
		public TeamIcon createFromParcel(Parcel in) {
			return new TeamIcon(in);
		}

		@Override
		public TeamIcon[] newArray(int size) {
			return new TeamIcon[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getUrl() {
		return url;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(teamId);
		out.writeString(url);
	}
}
