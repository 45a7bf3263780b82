/*
 * Describes one scheduled match as flat strings from a JSON feed: ids, series and tour names, both
 * teams, venue, city, toss, and start and end date and time. Gson fills the fields through the
 * annotated keys, or an empty instance can be filled by setters. For passing between components it
 * parcels every field as a string. The Parcel constructor reads them back in the same sequence
 * that writeToParcel writes them.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpcomingMatchesPOJO implements Parcelable {

	/**
	 * Every field is a String, so dates, times, numbers and ids keep the exact text of the feed,
	 * and any parsing falls to the caller.
	 */
	@SerializedName("daynight")
	private String daynight;

	@SerializedName("matchId")
	private String matchId;

	@SerializedName("matchfile")
	private String matchfile;

	@SerializedName("matchnumber")
	private String matchnumber;

	@SerializedName("matchstatus")
	private String matchstatus;

	/**
	 * Start date and start time come under separate keys; nothing here joins or checks them.
	 */
	@SerializedName("matchdate_ist")
	private String matchdateIst;

	@SerializedName("matchtime_ist")
	private String matchtimeIst;

	/**
	 * End date and time follow the same split as the start pair and may stay null when the feed
	 * omits them.
	 */
	@SerializedName("end_matchdate_ist")
	private String endMatchdateIst;

	@SerializedName("end_matchtime_ist")
	private String endMatchtimeIst;

	@SerializedName("matchtype")
	private String matchtype;

	@SerializedName("seriesname")
	private String seriesname;

	@SerializedName("series_short_display_name")
	private String seriesShortDisplayName;

	/**
	 * Key casing is mixed, as in series_Id, teama_Id and teamb_Id. Gson matches names exactly, so
	 * each annotation must keep the feed's spelling.
	 */
	@SerializedName("series_Id")
	private String seriesId;

	/**
	 * Each team has a name, an id and a short name as three unrelated strings; nothing here keeps
	 * them consistent.
	 */
	@SerializedName("teama")
	private String teamA;

	@SerializedName("teama_Id")
	private String teamAId;

	@SerializedName("teama_short")
	private String teamAShort;

	@SerializedName("teamb")
	private String teamB;

	@SerializedName("teamb_Id")
	private String teamBId;

	/**
	 * tourname is declared, read and written between teamBId and teamBShort. Keep that slot in all
	 * three places when reordering the team fields.
	 */
	@SerializedName("tourname")
	private String tourname;

	@SerializedName("teamb_short")
	private String teamBShort;

	@SerializedName("venue")
	private String venue;

	@SerializedName("city")
	private String city;

	@SerializedName("toss_won_by")
	private String tossWonBy;

	/**
	 * Same key, toss_elected_to, as tossSelection in MatchResultPOJO.
	 */
	@SerializedName("toss_elected_to")
	private String tossElectedTo;

	@SerializedName("match_day")
	private String matchDay;

	@SerializedName("language")
	private String language;
	
	@SerializedName("league")
	private String league;
	
	/**
	 * Reads each field at the position writeToParcel wrote it. Because every field is a String, a
	 * mismatch raises no error but shifts values. For example, swapping the venue and city reads
	 * would show the city as the venue.
	 */
	public UpcomingMatchesPOJO(Parcel in) {

		daynight = in.readString();
		matchId = in.readString();
		matchfile = in.readString();
		matchnumber = in.readString();
		matchstatus = in.readString();
		matchdateIst = in.readString();
		matchtimeIst = in.readString();
		endMatchdateIst = in.readString();
		endMatchtimeIst = in.readString();
		matchtype = in.readString();
		seriesname = in.readString();
		seriesShortDisplayName = in.readString();
		seriesId = in.readString();
		teamA = in.readString();
		teamAId = in.readString();
		teamAShort = in.readString();
		teamB = in.readString();
		teamBId = in.readString();
		tourname = in.readString();
		teamBShort = in.readString();
		venue = in.readString();

		// The stream continues straight from venue to city; the blank line only separates groups.
		city = in.readString();
		tossWonBy = in.readString();
		tossElectedTo = in.readString();
		matchDay = in.readString();
		language = in.readString();
		league = in.readString();

	}

	/**
	 * Empty instance for filling by setters. Every field starts null and is parceled as null until
	 * set.
	 */
	public UpcomingMatchesPOJO() {

	}

	/**
	 * Rebuilds instances from a parcel through the Parcel constructor; newArray leaves every slot
	 * null.
	 */
	public static final Creator<UpcomingMatchesPOJO> CREATOR = new Creator<UpcomingMatchesPOJO>() {
		@Override
		public UpcomingMatchesPOJO createFromParcel(Parcel in) {
			return new UpcomingMatchesPOJO(in);
		}

		@Override
		public UpcomingMatchesPOJO[] newArray(int size) {
			return new UpcomingMatchesPOJO[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCity() {
		return city;
	}

	public String getDaynight() {
		return daynight;
	}

	public String getEndMatchdateIst() {
		return endMatchdateIst;
	}

	public String getEndMatchtimeIst() {
		return endMatchtimeIst;
	}

	public String getLanguage() {
		return language;
	}

	public String getLeague() {
		return league;
	}

	public String getMatchDay() {
		return matchDay;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getMatchdateIst() {
		return matchdateIst;
	}

	public String getMatchfile() {
		return matchfile;
	}

	public String getMatchnumber() {
		return matchnumber;
	}

	public String getMatchstatus() {
		return matchstatus;
	}

	public String getMatchtimeIst() {
		return matchtimeIst;
	}

	public String getMatchtype() {
		return matchtype;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public String getSeriesShortDisplayName() {
		return seriesShortDisplayName;
	}

	public String getSeriesname() {
		return seriesname;
	}

	public String getTeamA() {
		return teamA;
	}

	public String getTeamAId() {
		return teamAId;
	}

	public String getTeamAShort() {
		return teamAShort;
	}

	public String getTeamB() {
		return teamB;
	}

	public String getTeamBId() {
		return teamBId;
	}

	public String getTeamBShort() {
		return teamBShort;
	}

	public String getTossElectedTo() {
		return tossElectedTo;
	}

	public String getTossWonBy() {
		return tossWonBy;
	}

	public String getTourname() {
		return tourname;
	}

	public String getVenue() {
		return venue;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDaynight(String daynight) {
		this.daynight = daynight;
	}

	public void setEndMatchdateIst(String endMatchdateIst) {
		this.endMatchdateIst = endMatchdateIst;
	}

	public void setEndMatchtimeIst(String endMatchtimeIst) {
		this.endMatchtimeIst = endMatchtimeIst;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setMatchDay(String matchDay) {
		this.matchDay = matchDay;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchdateIst(String matchdateIst) {
		this.matchdateIst = matchdateIst;
	}

	public void setMatchfile(String matchfile) {
		this.matchfile = matchfile;
	}

	public void setMatchnumber(String matchnumber) {
		this.matchnumber = matchnumber;
	}

	public void setMatchstatus(String matchstatus) {
		this.matchstatus = matchstatus;
	}

	public void setMatchtimeIst(String matchtimeIst) {
		this.matchtimeIst = matchtimeIst;
	}

	public void setMatchtype(String matchtype) {
		this.matchtype = matchtype;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	public void setSeriesShortDisplayName(String seriesShortDisplayName) {
		this.seriesShortDisplayName = seriesShortDisplayName;
	}

	public void setSeriesname(String seriesname) {
		this.seriesname = seriesname;
	}

	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	public void setTeamAId(String teamAId) {
		this.teamAId = teamAId;
	}

	public void setTeamAShort(String teamAShort) {
		this.teamAShort = teamAShort;
	}

	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

	public void setTeamBId(String teamBId) {
		this.teamBId = teamBId;
	}

	public void setTeamBShort(String teamBShort) {
		this.teamBShort = teamBShort;
	}

	public void setTossElectedTo(String tossElectedTo) {
		this.tossElectedTo = tossElectedTo;
	}

	public void setTossWonBy(String tossWonBy) {
		this.tossWonBy = tossWonBy;
	}

	public void setTourname(String tourname) {
		this.tourname = tourname;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	/**
	 * Chained form of setEndMatchtimeIst that returns this same object; no other field has one.
	 */
	public UpcomingMatchesPOJO withEndMatchtimeIst(String endMatchtimeIst) {
		this.endMatchtimeIst = endMatchtimeIst;
		return this;
	}

	/**
	 * A new field must be written here and read in the constructor at the same position. A null
	 * string is written as a null marker and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {

		parcel.writeString(daynight);
		parcel.writeString(matchId);
		parcel.writeString(matchfile);
		parcel.writeString(matchnumber);
		parcel.writeString(matchstatus);
		parcel.writeString(matchdateIst);
		parcel.writeString(matchtimeIst);
		parcel.writeString(endMatchdateIst);
		parcel.writeString(endMatchtimeIst);
		parcel.writeString(matchtype);
		parcel.writeString(seriesname);
		parcel.writeString(seriesShortDisplayName);
		parcel.writeString(seriesId);
		parcel.writeString(teamA);
		parcel.writeString(teamAId);
		parcel.writeString(teamAShort);
		parcel.writeString(teamB);
		parcel.writeString(teamBId);
		parcel.writeString(tourname);
		parcel.writeString(teamBShort);
		parcel.writeString(venue);

		parcel.writeString(city);
		parcel.writeString(tossWonBy);
		parcel.writeString(tossElectedTo);
		parcel.writeString(matchDay);
		parcel.writeString(language);
		// league is the last value in the stream, matching the final read in the constructor.
		parcel.writeString(league);

	}

}
