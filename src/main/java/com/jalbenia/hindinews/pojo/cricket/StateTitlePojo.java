/*
 * Holds one row of cricket player statistics parsed by Gson from JSON, with each JSON key mapped
 * to a String field by @SerializedName. Every value, counts and rates included, is kept as text,
 * so callers parse numbers themselves and must expect null when a key is absent or null in the
 * JSON. The class also implements Android's Parcelable so rows can be passed between components:
 * writeToParcel flattens the 34 fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters only read or
 * replace single fields and share no other state.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Has no superclass, so a parcel of this type carries exactly the 34 fields declared below and
 * nothing else.
 */
public class StateTitlePojo  implements Parcelable
{
    /**
     * Gson can build instances through this no-arg constructor and then fill fields by reflection,
     * so every field starts as null until the JSON supplies a value for it.
     */
    public StateTitlePojo()
    {
    }

    /**
     * Fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them, which keeps the three lists easy to compare when a field is added.
     */
    @SerializedName("pos")
    private String pos;
    @SerializedName("player_id")
    private String player_id;
    @SerializedName("player_name")
    private String player_name;
    @SerializedName("matches_played")
    private String matches_played;
    @SerializedName("innings_played")
    private String innings_played;
    @SerializedName("not_outs")
    private String not_outs;
    @SerializedName("runs_scored")
    private String runs_scored;
    @SerializedName("average")
    private String average;
    @SerializedName("batting_strike_rate")
    private String batting_strike_rate;
    @SerializedName("thirties")
    private String thirties;
    @SerializedName("fifties")
    private String fifties;
    @SerializedName("hundred")
    private String hundred;
    @SerializedName("fours")
    private String fours;
    @SerializedName("sixes")
    private String sixes;
    @SerializedName("zeroes")
    private String zeroes;
    /**
     * As a String, a highest_score value that is not a plain number still deserializes without a
     * number-format error.
     */
    @SerializedName("highest_score")
    private String highest_score;
    /**
     * The vs_team_* and team_* fields are two separate groups of name, short name and id; each is
     * read and written on its own and nothing here checks that they agree.
     */
    @SerializedName("vs_team_name")
    private String vs_team_name;
    @SerializedName("vs_team_short_name")
    private String vs_team_short_name;
    @SerializedName("vs_team_id")
    private String vs_team_id;
    @SerializedName("team_name")
    private String team_name;
    @SerializedName("team_short_name")
    private String team_short_name;
    @SerializedName("team_id")
    private String team_id;
    /**
     * Batting fields end here and bowling fields begin, but the class treats them all the same
     * way: plain nullable strings with no cross-field rules.
     */
    @SerializedName("balls_faced")
    private String balls_faced;
    @SerializedName("overs")
    private String overs;
    @SerializedName("most_maidens")
    private String most_maidens;
    @SerializedName("runs_given")
    private String runs_given;
    @SerializedName("wickets")
    private String wickets;
    /**
     * The haul fields are declared three, five, four; both parcel methods follow this same order,
     * so reordering here without changing both methods would swap values after unparceling.
     */
    @SerializedName("three_wickets_haul")
    private String three_wickets_haul;
    @SerializedName("five_wickets_haul")
    private String five_wickets_haul;
    @SerializedName("four_wickets_haul")
    private String four_wickets_haul;
    @SerializedName("best_bowling_average")
    private String best_bowling_average;
    @SerializedName("bowling_strike_rate")
    private String bowling_strike_rate;
    @SerializedName("economy")
    private String economy;
    @SerializedName("best_bowling_figures")
    private String best_bowling_figures;

    /**
     * Each getter returns the stored reference, which is null when the field was neither in the
     * JSON nor set; a String needs no defensive copy because it is immutable.
     */
    public String getAverage() {
        return average;
    }

    public String getBalls_faced() {
        return balls_faced;
    }

    public String getBatting_strike_rate() {
        return batting_strike_rate;
    }

    public String getBest_bowling_average() {
        return best_bowling_average;
    }

    public String getBest_bowling_figures() {
        return best_bowling_figures;
    }

    public String getBowling_strike_rate() {
        return bowling_strike_rate;
    }

    public String getEconomy() {
        return economy;
    }

    public String getFifties() {
        return fifties;
    }

    public String getFive_wickets_haul() {
        return five_wickets_haul;
    }

    public String getFour_wickets_haul() {
        return four_wickets_haul;
    }

    public String getFours() {
        return fours;
    }

    public String getHighest_score() {
        return highest_score;
    }

    public String getHundred() {
        return hundred;
    }

    public String getInnings_played() {
        return innings_played;
    }

    public String getMatches_played() {
        return matches_played;
    }

    public String getMost_maidens() {
        return most_maidens;
    }

    public String getNot_outs() {
        return not_outs;
    }

    public String getOvers() {
        return overs;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPos() {
        return pos;
    }

    public String getRuns_given() {
        return runs_given;
    }

    public String getRuns_scored() {
        return runs_scored;
    }

    public String getSixes() {
        return sixes;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTeam_short_name() {
        return team_short_name;
    }

    public String getThirties() {
        return thirties;
    }

    public String getThree_wickets_haul() {
        return three_wickets_haul;
    }

    public String getVs_team_id() {
        return vs_team_id;
    }

    public String getVs_team_name() {
        return vs_team_name;
    }

    public String getVs_team_short_name() {
        return vs_team_short_name;
    }

    public String getWickets() {
        return wickets;
    }

    public String getZeroes() {
        return zeroes;
    }

    /**
     * Each setter replaces one field with no validation, so any text or null is accepted and will
     * later be written to a parcel unchanged.
     */
    public void setAverage(String average) {
        this.average = average;
    }

    public void setBalls_faced(String balls_faced) {
        this.balls_faced = balls_faced;
    }

    public void setBatting_strike_rate(String batting_strike_rate) {
        this.batting_strike_rate = batting_strike_rate;
    }

    public void setBest_bowling_average(String best_bowling_average) {
        this.best_bowling_average = best_bowling_average;
    }

    public void setBest_bowling_figures(String best_bowling_figures) {
        this.best_bowling_figures = best_bowling_figures;
    }

    public void setBowling_strike_rate(String bowling_strike_rate) {
        this.bowling_strike_rate = bowling_strike_rate;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public void setFive_wickets_haul(String five_wickets_haul) {
        this.five_wickets_haul = five_wickets_haul;
    }

    public void setFour_wickets_haul(String four_wickets_haul) {
        this.four_wickets_haul = four_wickets_haul;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setHighest_score(String highest_score) {
        this.highest_score = highest_score;
    }

    public void setHundred(String hundred) {
        this.hundred = hundred;
    }

    public void setInnings_played(String innings_played) {
        this.innings_played = innings_played;
    }

    public void setMatches_played(String matches_played) {
        this.matches_played = matches_played;
    }

    public void setMost_maidens(String most_maidens) {
        this.most_maidens = most_maidens;
    }

    public void setNot_outs(String not_outs) {
        this.not_outs = not_outs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setRuns_given(String runs_given) {
        this.runs_given = runs_given;
    }

    public void setRuns_scored(String runs_scored) {
        this.runs_scored = runs_scored;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTeam_short_name(String team_short_name) {
        this.team_short_name = team_short_name;
    }

    public void setThirties(String thirties) {
        this.thirties = thirties;
    }

    public void setThree_wickets_haul(String three_wickets_haul) {
        this.three_wickets_haul = three_wickets_haul;
    }

    public void setVs_team_id(String vs_team_id) {
        this.vs_team_id = vs_team_id;
    }

    public void setVs_team_name(String vs_team_name) {
        this.vs_team_name = vs_team_name;
    }

    public void setVs_team_short_name(String vs_team_short_name) {
        this.vs_team_short_name = vs_team_short_name;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setZeroes(String zeroes) {
        this.zeroes = zeroes;
    }

    /**
     * Android rebuilds instances from a parcel through this public static CREATOR field;
     * readParcelable and createTypedArrayList in StatsTableResponsePOJO both end up in
     * createFromParcel here.
     */
    public static final Creator<StateTitlePojo> CREATOR = new Creator<StateTitlePojo>() {
        @Override
        public StateTitlePojo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume exactly the 34 strings that
            // writeToParcel produced.
            return new StateTitlePojo(in);
        }

        @Override
        public StateTitlePojo[] newArray(int size) {
            // Allocates an array of the requested size filled with nulls; it creates no rows.
            return new StateTitlePojo[size];
        }
    };

    @Override

    public int describeContents() {

        // Zero means the flattened form holds no file descriptors, which fits since every field is
        // a String.
        return 0;

    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {

        // writeString records a null as a marker that readString turns back into null, so absent
        // stats survive the round trip. The sequence of these 34 writes is the whole parcel
        // format, with no keys, so the constructor must read in exactly this order.
        dest.writeString(pos);

        dest.writeString(player_id);

        dest.writeString(player_name);

        dest.writeString(matches_played);

        dest.writeString(innings_played);

        dest.writeString(not_outs);

        dest.writeString(runs_scored);

        dest.writeString(average);

        dest.writeString(batting_strike_rate);

        dest.writeString(thirties);

        dest.writeString(fifties);

        dest.writeString(hundred);

        dest.writeString(fours);

        dest.writeString(sixes);

        dest.writeString(zeroes);

        dest.writeString(highest_score);

        dest.writeString(vs_team_name);

        dest.writeString(vs_team_short_name);

        dest.writeString(vs_team_id);

        dest.writeString(team_name);

        dest.writeString(team_short_name);

        dest.writeString(team_id);

        dest.writeString(balls_faced);

        dest.writeString(overs);

        dest.writeString(most_maidens);

        dest.writeString(runs_given);

        dest.writeString(wickets);

        dest.writeString(three_wickets_haul);

        // five_wickets_haul is written before four_wickets_haul, as in the field and read order;
        // values are positional, so swapping them on one side only would put five-wicket values
        // into four_wickets_haul.
        dest.writeString(five_wickets_haul);

        dest.writeString(four_wickets_haul);

        dest.writeString(best_bowling_average);

        dest.writeString(bowling_strike_rate);

        dest.writeString(economy);

        // This is the last write, so a new field must either be appended here and read at the end
        // of the constructor or inserted at the same position in both methods.
        dest.writeString(best_bowling_figures);

    }

    /**
     * Reads fields in the order writeToParcel wrote them, so the first readString always fills
     * pos; CREATOR.createFromParcel calls this constructor.
     */
    public StateTitlePojo(Parcel in) {

        pos = in.readString();

        player_id = in.readString();

        player_name = in.readString();

        matches_played = in.readString();

        innings_played = in.readString();

        not_outs = in.readString();

        runs_scored = in.readString();

        average = in.readString();

        batting_strike_rate = in.readString();

        thirties = in.readString();

        fifties = in.readString();

        hundred = in.readString();

        fours = in.readString();

        sixes = in.readString();

        zeroes = in.readString();

        highest_score = in.readString();

        vs_team_name = in.readString();

        vs_team_short_name = in.readString();

        vs_team_id = in.readString();

        team_name = in.readString();

        team_short_name = in.readString();

        team_id = in.readString();

        balls_faced = in.readString();

        overs = in.readString();

        most_maidens = in.readString();

        runs_given = in.readString();

        wickets = in.readString();

        three_wickets_haul = in.readString();

        five_wickets_haul = in.readString();

        four_wickets_haul = in.readString();

        best_bowling_average = in.readString();

        bowling_strike_rate = in.readString();

        economy = in.readString();

        // After this read the parcel sits just past this row, which matters when rows are packed
        // back to back inside the typed list written by StatsTableResponsePOJO.
        best_bowling_figures = in.readString();

    }
    }
