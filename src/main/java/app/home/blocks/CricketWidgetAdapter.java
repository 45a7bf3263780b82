/*
 * Builds the cricket cards of a RecyclerView from three lists that callers assign after injection:
 * live matches, upcoming matches and match results. getItemViewType and getItemCount treat the
 * lists as one sequence in that order, and onBindViewHolder finds its list entry by subtracting
 * the sizes of the lists that come before it. Every card inflates the same data-binding layout, so
 * the holder class picked in onCreateViewHolder is the only thing that selects the live, upcoming
 * or result branch of the bind. The Context captured when a holder is created is shared by
 * binding, logo loading and the click handlers, which log an analytics event and open a scorecard
 * link.
 */
package app.home.blocks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CricketWidgetBinding;
import app.util.AnalyticsLogger;
import app.util.CommonMethods;
import app.util.GlideRequestBuilder;
import app.util.GlideRequestManager;
import app.util.GlideRequestManagers;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.cricket.InningsDetail;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.pojo.cricket.MatchResultPOJO;
import com.jalbenia.hindinews.pojo.cricket.Superover;
import com.jalbenia.hindinews.pojo.cricket.UpcomingMatchesPOJO;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * All three card kinds share one layout and RecyclerView reuses holders between positions, so a
 * view keeps whatever text and visibility its last binding gave it. That is why each branch below
 * sets visibility explicitly on the views it relies on instead of trusting the layout defaults.
 */
public class CricketWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Acts as the switch for the whole widget: getItemCount returns 0 unless this is non-null and
     * its show-widget value equals "1", ignoring case. loadTeamLogo also passes it to the
     * team-icon lookup.
     */
    public CricketConfig cricketConfig;
    /**
     * Assigned from the parent in onCreateViewHolder and read by onBindViewHolder, loadTeamLogo's
     * callers and openScorecardUrl. Binding therefore depends on a holder having been created
     * first, which RecyclerView always does before it binds. The click handlers cast it to
     * Activity.
     */
    public Context context;
    public CricketMatchesResponsePOJO matchesResponse;

    /**
     * Prefix of every scorecard link. Binding appends "-", then the home team slug, "-vs-", the
     * away team slug, "-" and the match code.
     */
    public String scorecardBaseUrl = "https://news.example/cricket/live-full-scorecard";

    /**
     * No-argument injectable constructor. The config and the match lists stay null until a caller
     * assigns them, and the null-safe getters together with the config check in getItemCount make
     * an adapter that has not been filled report zero items.
     */
    @Inject
    public CricketWidgetAdapter() { }

    @Override
    public int getItemViewType(int position) {
        // Live matches come first, then upcoming matches, then results
        int itemType = 0;
        // A position below the live count is a live match. The next band, up to live plus
        // upcoming, is upcoming, and every later position is a result.
        if (getLiveMatches().size() > position) {
            itemType = 0;
        } else if (getLiveMatches().size() + getUpcomingMatches().size() > position) {
            itemType = 1;
        } else {
            itemType = 2;
        }
        return itemType;
    }

    @Override
    public int getItemCount() {
        return cricketConfig != null && "1".equalsIgnoreCase(cricketConfig.getShowWidget()) ?
                Math.min(getLiveMatches().size() + getUpcomingMatches().size() + getMatchResults().size(), 2) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Refreshed on every holder creation. All holders come from the same parent, so the stored
        // context is the parent's context whichever holder set it last.
        this.context = parent.getContext();

        if (viewType == 0) {
            CricketWidgetBinding scoreCardWidgetBinding = (CricketWidgetBinding)
                    DataBindingUtil.inflate(inflater, R.layout.item_scorecard_widget, parent, false);
            return new LiveMatchViewHolder(scoreCardWidgetBinding);
        } else if (viewType == 1) {
            CricketWidgetBinding scoreCardWidgetBinding = (CricketWidgetBinding)
                    DataBindingUtil.inflate(inflater, R.layout.item_scorecard_widget, parent, false);
            return new UpcomingMatchViewHolder(scoreCardWidgetBinding);
        } else {
            CricketWidgetBinding scoreCardWidgetBinding = (CricketWidgetBinding)
                    DataBindingUtil.inflate(inflater, R.layout.item_scorecard_widget, parent, false);

            // Both arms return a result holder, so type 2 and any other value not handled above
            // bind through the result branch.
            if (viewType == 2){
                return new ResultMatchViewHolder(scoreCardWidgetBinding);
            } else {
                return new ResultMatchViewHolder(scoreCardWidgetBinding);
            }
        }
    }

    /**
     * Both card click listeners route here after logging. The link goes into a Bundle under "url"
     * with the fixed int 4 under "TYPE", and CommonMethods.openUrl receives that bundle along with
     * the adapter's stored context.
     */
    private void openScorecardUrl(String scorecardUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString("url", scorecardUrl);
        bundle.putInt("TYPE", 4);
        CommonMethods.openUrl(context, bundle);
    }

    /**
     * Resolves the icon URL for a team code through CommonMethods.getTeamIconUrl and the current
     * cricketConfig. An empty or null result means no request is made and the ImageView is not
     * touched. Otherwise it builds a Glide request on a request manager obtained for the
     * application context and sends it into the given view.
     */
    public final void loadTeamLogo(final String teamShort, final ImageView ivTeamLogo) {
        String icon = CommonMethods.getTeamIconUrl(teamShort, cricketConfig);

        if (!TextUtils.isEmpty(icon)) {
            GlideRequestManager requestManager = GlideRequestManagers.getRequestManager(AppController.appContext);
            // The "android" User-Agent header is attached through LazyHeaders and wrapped with the
            // icon URL in a GlideUrl, so Glide sends it with the image fetch.
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("User-Agent", "android")
                    .build();
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder.load(new GlideUrl(icon, headers));
            ((GlideRequestBuilder) requestBuilder).into(ivTeamLogo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Set in the live and result branches from the match type compared with "Test", ignoring
        // case. It decides how innings are assigned to slots, feeds both suffix helpers, and
        // blocks the super-over handling, which runs only when it is false.
        boolean isTest = false;

        if (viewHolder instanceof LiveMatchViewHolder) {
            LiveMatchViewHolder holder = ((LiveMatchViewHolder)viewHolder);

            // Live matches fill the first positions, so i needs no offset here.
            final LiveMatchesPOJO pojo = getLiveMatches().get(i);
            holder.binding.matchTypeLabel.setVisibility(View.VISIBLE);

            // The label starts as the live string for every live match, and only Test matches can
            // replace it below.
            String statusText = context.getString(R.string.live_txt);
            holder.binding.matchTypeLabel.setText(statusText);
            isTest = "Test".equalsIgnoreCase(pojo.getMatchDetail().getMatch().getType());
            String statusId = pojo.getMatchDetail().getStatusId();
            // For Test matches, a status id equal to the fixed value "120" picks the stumps string
            // and any other id keeps the live string. When the day field is not blank, both are
            // combined through generic_with_day_txt; otherwise the status text is shown alone.
            if (isTest){
                if ("120".equals(statusId)) {
                    statusText = context.getString(R.string.stumps_txt);
                } else {
                    statusText = context.getString(R.string.live_txt);
                }
                if (CommonMethods.isNotBlank(pojo.getMatchDetail().getDay())) {

                    holder.binding.matchTypeLabel.setText(context.getString(R.string.generic_with_day_txt, pojo.getMatchDetail().getDay(), statusText));
                }else {

                    holder.binding.matchTypeLabel.setText(statusText);
                }
            }

            // The home team code stands for team one and the away code for team two. Each innings'
            // batting team is matched against these two codes, and they are also used for logo
            // lookup, short names and the scorecard slug.
            final String fav_team = pojo.getMatchDetail().getTeamHome();
            String team2 = pojo.getMatchDetail().getTeamAway();

            holder.binding.seriesName.setText(pojo.getSeriesShortName());
            // Null match detail or null match gives an empty number, and the venue is guarded the
            // same way. orEmpty is applied again before formatting match_number_venue_txt.
            String matchNumber = pojo.getMatchDetail() != null && pojo.getMatchDetail().getMatch() != null
                    ? pojo.getMatchDetail().getMatch().getNumber() : "";
            String venueName = pojo.getMatchDetail() != null && pojo.getMatchDetail().getVenue() != null ?
                    pojo.getMatchDetail().getVenue().getName() : "";
            holder.binding.matchVenue.setText(context.getString(R.string.match_number_venue_txt,
                    CommonMethods.orEmpty(matchNumber), CommonMethods.orEmpty(venueName)));

            loadTeamLogo(fav_team, holder.binding.teamOneLogo);
            loadTeamLogo(team2, holder.binding.teamTwoLogo);

            // When the league equals the value checked here, ignoring case, the text names are
            // hidden and only the logos identify the teams. For every other league the short names
            // come from CommonMethods.getTeamShortName over the match's team details.
            if ("IPL".equalsIgnoreCase(pojo.getMatchDetail().getMatch().getLeague())) {
                holder.binding.teamOneName.setVisibility(View.GONE);
                holder.binding.teamTwoName.setVisibility(View.GONE);
            } else {
                holder.binding.teamOneName.setVisibility(View.VISIBLE);
                holder.binding.teamTwoName.setVisibility(View.VISIBLE);
                holder.binding.teamOneName.setText(CommonMethods.getTeamShortName(fav_team, pojo.getTeamDetails()));
                holder.binding.teamTwoName.setText(CommonMethods.getTeamShortName(team2, pojo.getTeamDetails()));
            }

            // Score views are filled only when there is at least one innings. A null or empty list
            // falls to the final else branch, which hides every score view and the overlay button.
            if (pojo.getInningsDetails() != null && pojo.getInningsDetails().size() > 0) {

                // Per-team slots for the first and second innings: score text, overs, declared
                // flag and, from the first innings only, the follow-on flag. An empty string means
                // no innings was found, and the isNotBlank checks below rely on that.
                String team1_inn1_score = "";
                String team1_inn1_overs = "";

                String team1_inn2_score = "";

                String team2_inn1_score = "";
                String team2_inn1_overs = "";

                String team2_inn2_score = "";

                String team1_inn2_overs = "";
                String team2_inn2_overs = "";

                boolean team1_inn1_declared = false;
                boolean team2_inn1_declared = false;

                boolean team1_inn2_declared = false;
                boolean team2_inn2_declared = false;

                boolean team1_inn1_followed = false;
                boolean team2_inn1_followed = false;

                // Each innings goes to the team whose code equals its batting team. In a Test,
                // innings numbered "Third" or "Fourth" fill the second slot and every other
                // innings fills the first; outside Tests every innings fills the first slot, so
                // the last matching one wins. An innings whose batting team matches neither code
                // is skipped. For example, home innings "First" and "Third" of a Test fill the
                // home first and second slots.
                for (InningsDetail details : pojo.getInningsDetails()) {
                    if (details.getBattingteam().equals(fav_team)) {
                        if (isTest && ("Third".equalsIgnoreCase(details.getNumber()) || "Fourth".equalsIgnoreCase(details.getNumber()))){
                            // team_score formats the total and wickets of this innings into one
                            // string. The overs are stored separately and placed in brackets or
                            // through overs_text later.
                            team1_inn2_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team1_inn2_overs =  details.getOvers();
                            team1_inn2_declared = details.isDeclared();
                        } else {
                            team1_inn1_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team1_inn1_overs =  details.getOvers();
                            team1_inn1_declared = details.isDeclared();
                            team1_inn1_followed = details.isHasFollowedOn();
                        }

                    } else if (details.getBattingteam().equals(team2)) {
                        if (isTest && ("Third".equalsIgnoreCase(details.getNumber()) || "Fourth".equalsIgnoreCase(details.getNumber()))){
                            team2_inn2_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team2_inn2_overs =  details.getOvers();
                            team2_inn2_declared = details.isDeclared();
                        } else {
                            team2_inn1_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team2_inn1_overs =  details.getOvers();
                            team2_inn1_declared = details.isDeclared();
                            team2_inn1_followed = details.isHasFollowedOn();
                        }

                    }
                }

                //Check if the team has declared
                team1_inn1_score = CommonMethods.appendDaySuffix(isTest, team1_inn1_declared, team1_inn1_score);
                team2_inn1_score = CommonMethods.appendDaySuffix(isTest, team2_inn1_declared, team2_inn1_score);

                team1_inn2_score = CommonMethods.appendDaySuffix(isTest, team1_inn2_declared, team1_inn2_score);
                team2_inn2_score = CommonMethods.appendDaySuffix(isTest, team2_inn2_declared, team2_inn2_score);

                // These run after the declared pass above. The follow-on flag read from a team's
                // first innings goes into the call that builds that team's second-innings text,
                // not the first.
                team1_inn2_score = CommonMethods.appendOversSuffix(isTest, team1_inn1_followed, team1_inn2_score);
                team2_inn2_score = CommonMethods.appendOversSuffix(isTest, team2_inn1_followed, team2_inn2_score);
                //Shows scores for both teams
                if (isTest){
                    if(CommonMethods.isNotBlank(team1_inn1_score)){
                        holder.binding.teamOneScore.setText(team1_inn1_score);
                        holder.binding.teamOneOvers.setText(context.getString(R.string.overs_text, team1_inn1_overs));
                        holder.binding.teamOneScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                    } else {
                        // INVISIBLE keeps the score view's space in the row so the yet-to-bat view
                        // lines up, while the overs view collapses completely.
                        holder.binding.teamOneScore.setVisibility(View.INVISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.GONE);
                        holder.binding.teamOneYetToBat.setVisibility(View.VISIBLE);
                    }

                    if(CommonMethods.isNotBlank(team2_inn1_score)) {
                        holder.binding.teamTwoScore.setText(team2_inn1_score);
                        holder.binding.teamTwoOvers.setText(context.getString(R.string.overs_text, team2_inn1_overs));
                        holder.binding.teamTwoScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                    } else {
                        holder.binding.teamTwoScore.setVisibility(View.INVISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.GONE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.VISIBLE);
                    }

                    // These run after the first-innings checks, so a present second innings
                    // overrides the visibility those checks chose for team one.
                    if(CommonMethods.isNotBlank(team1_inn2_score)) {
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setText(team1_inn1_score + "(" + team1_inn1_overs + ")");
                        holder.binding.teamOneSecondRow.setVisibility(View.VISIBLE);
                        holder.binding.teamOneSecondScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneSecondScore.setText(team1_inn2_score + "(" + team1_inn2_overs + ")");
                    }

                    if(CommonMethods.isNotBlank(team2_inn2_score)) {
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setText(team2_inn1_score + "(" + team2_inn1_overs + ")");
                        holder.binding.teamTwoSecondRow.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoSecondScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoSecondScore.setText(team2_inn2_score + "(" + team2_inn2_overs + ")");
                    }

                } else {
                    // Outside Tests, the slots built above are not used. Scores and overs come
                    // from CommonMethods.getInningsScore and getInningsOvers over the whole
                    // innings list, and the "YTB" value returned for a team switches the card to
                    // its yet-to-bat view.
                    if (!CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                        holder.binding.teamOneScore.setText(CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()));
                        holder.binding.teamOneOvers.setText(context.getString(R.string.overs_text, CommonMethods.getInningsOvers(fav_team, pojo.getInningsDetails())));
                        holder.binding.teamOneScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                    } else {
                        holder.binding.teamOneScore.setVisibility(View.INVISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.GONE);
                        holder.binding.teamOneYetToBat.setVisibility(View.VISIBLE);
                    }

                    if (!CommonMethods.getInningsScore(team2, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                        holder.binding.teamTwoScore.setText(CommonMethods.getInningsScore(team2, pojo.getInningsDetails()));
                        holder.binding.teamTwoOvers.setText(context.getString(R.string.overs_text, CommonMethods.getInningsOvers(team2, pojo.getInningsDetails())));
                        holder.binding.teamTwoScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                    } else {
                        holder.binding.teamTwoScore.setVisibility(View.INVISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.GONE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.VISIBLE);
                    }
                }
                // With innings present the overlay button is shown. A Test match whose status id
                // equals the same fixed "120" value used for the stumps label hides it again,
                // keeping its space.
                holder.binding.overlayButton.setVisibility(View.VISIBLE);
                if (isTest){
                    if ("120".equalsIgnoreCase(statusId)){
                        holder.binding.overlayButton.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // No innings: every score, overs and yet-to-bat view collapses and the overlay
                // button becomes invisible, so the card shows only names, logos, status and
                // equation.
                holder.binding.teamOneScore.setVisibility(View.GONE);
                holder.binding.teamTwoScore.setVisibility(View.GONE);
                holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                holder.binding.teamOneOvers.setVisibility(View.GONE);
                holder.binding.teamTwoOvers.setVisibility(View.GONE);
                holder.binding.overlayButton.setVisibility(View.INVISIBLE);
            }
            holder.binding.matchStatus.setVisibility(View.VISIBLE);
            // The live status text is set with no blank check, unlike the result branch.
            holder.binding.matchStatus.setText(pojo.getMatchDetail().getStatus());

            // A non-blank equation wins. Otherwise a toss sentence is built when both the toss
            // winner's short name and the toss decision are non-blank; for example, short name
            // "ABC" and decision "bat" give "ABC won the toss and elected to bat". Failing both,
            // the text is cleared and the view kept INVISIBLE so the layout does not shift.
            if (CommonMethods.isNotBlank(pojo.getMatchDetail().getEquation())){
                holder.binding.matchEquation.setText(pojo.getMatchDetail().getEquation());
                holder.binding.matchEquation.setVisibility(View.VISIBLE);
            } else {

                if (CommonMethods.isNotBlank(CommonMethods.getTeamShortName(pojo.getMatchDetail().getTosswonby(),
                        pojo.getTeamDetails())) && CommonMethods.isNotBlank(pojo.getMatchDetail().getTossElectedTo())) {
                    String toss = CommonMethods.getTeamShortName(pojo.getMatchDetail().getTosswonby(),
                            pojo.getTeamDetails()) + " won the toss and elected to " +
                            pojo.getMatchDetail().getTossElectedTo();

                    holder.binding.matchEquation.setText(toss);
                    holder.binding.matchEquation.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.matchEquation.setText("");
                    holder.binding.matchEquation.setVisibility(View.INVISIBLE);
                }
            }
            // Super-over rows are considered only for non-Test matches. When several super overs
            // exist, only the last entry in the list is shown.
            if (!isTest) {
                if (pojo.getSuperovers() != null && !pojo.getSuperovers().isEmpty()) {
                    Superover superover = pojo.getSuperovers().get(pojo.getSuperovers().size() - 1);
                    if (superover != null) {
                        // With a super over, the main scores move into the overs views as
                        // "score(overs)", or "-" for a team whose main innings score is "YTB".
                        // This frees the second row for the super-over score.
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                        holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);

                        if (!CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                            holder.binding.teamOneOvers.setText(CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(fav_team, pojo.getInningsDetails()) + ")");
                        } else {
                            holder.binding.teamOneOvers.setText("-");
                        }
                        if (!CommonMethods.getInningsScore(team2, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                            holder.binding.teamTwoOvers.setText(CommonMethods.getInningsScore(team2, pojo.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(team2, pojo.getInningsDetails()) + ")");
                        } else {
                            holder.binding.teamTwoOvers.setText("-");
                        }

                        // A super over that has innings fills per-team slots in one pass. Totals
                        // and wickets use team_score and overs use team_superover_overs. An
                        // innings whose batting team matches neither code is ignored.
                        if (superover.getInningsDetails() != null && superover.getInningsDetails().size() > 0) {
                            String team1_superoverScore = "";
                            String team1_superoverOver = "";
                            String team2_superoverScore = "";
                            String team2_superoverOver = "";

                            for (InningsDetail details : superover.getInningsDetails()) {
                                if (details.getBattingteam().equals(fav_team)) {
                                    team1_superoverScore = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                                    team1_superoverOver = context.getString(R.string.team_superover_overs, details.getOvers());
                                } else if (details.getBattingteam().equals(team2)) {
                                    team2_superoverScore = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                                    team2_superoverOver = context.getString(R.string.team_superover_overs, details.getOvers());
                                }
                            }


                            holder.binding.teamOneSecondRow.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSecondRow.setVisibility(View.VISIBLE);
                            holder.binding.teamOneSecondScore.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSecondScore.setVisibility(View.VISIBLE);
                            holder.binding.teamOneSuperOverOvers.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSuperOverOvers.setVisibility(View.VISIBLE);

                            // With one super-over innings played, the team that has no innings
                            // shows the literal "YTB" and its super-over overs collapse. With two,
                            // a team with no innings shows blank text. Only counts of one and two
                            // set these texts.
                            if (superover.getInningsDetails().size() == 1) {

                                if (!team1_superoverScore.isEmpty()) {
                                    holder.binding.teamOneSecondScore.setText(team1_superoverScore);
                                    holder.binding.teamOneSuperOverOvers.setText(team1_superoverOver);
                                } else {
                                    holder.binding.teamOneSecondScore.setText("YTB");
                                    holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                                }
                                if (!team2_superoverScore.isEmpty()) {
                                    holder.binding.teamTwoSecondScore.setText(team2_superoverScore);
                                    holder.binding.teamTwoSuperOverOvers.setText(team2_superoverOver);
                                } else {
                                    holder.binding.teamTwoSecondScore.setText("YTB");
                                    holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                                }

                            } else if (superover.getInningsDetails().size() == 2) {

                                if (!team1_superoverScore.isEmpty()) {
                                    holder.binding.teamOneSecondScore.setText(team1_superoverScore);
                                    holder.binding.teamOneSuperOverOvers.setText(team1_superoverOver);
                                } else {
                                    holder.binding.teamOneSecondScore.setText("");
                                    holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                                }
                                if (!team2_superoverScore.isEmpty()) {
                                    holder.binding.teamTwoSecondScore.setText(team2_superoverScore);
                                    holder.binding.teamTwoSuperOverOvers.setText(team2_superoverOver);
                                } else {
                                    holder.binding.teamTwoSecondScore.setText("");
                                    holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A super over with no innings list, or an empty one, collapses every
                            // second-row view.
                            holder.binding.teamOneSecondRow.setVisibility(View.GONE);
                            holder.binding.teamTwoSecondRow.setVisibility(View.GONE);
                            holder.binding.teamOneSecondScore.setVisibility(View.GONE);
                            holder.binding.teamTwoSecondScore.setVisibility(View.GONE);
                            holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                            holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // No super overs in a non-Test match: the second rows and super-over views
                    // collapse, so a recycled card that showed a super over earlier is reset.
                    holder.binding.teamOneSecondRow.setVisibility(View.GONE);
                    holder.binding.teamTwoSecondRow.setVisibility(View.GONE);
                    holder.binding.teamOneSecondScore.setVisibility(View.GONE);
                    holder.binding.teamTwoSecondScore.setVisibility(View.GONE);
                    holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                    holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                }
            }

            // Live cards keep the View Details text view collapsed, so the root listener below is
            // the way the user reaches the scorecard.
            holder.binding.viewDetails.setVisibility(View.GONE);
            holder.binding.viewDetails.setText(R.string.text_view_details);

            // Each team's short name is lowercased, trimmed, and has every single space replaced
            // by a hyphen. For example, "Team A" and "Team B" with match code "m12" give the
            // prefix followed by "-team-a-vs-team-b-m12". Trimming first keeps hyphens off the
            // ends, and each space maps to its own hyphen.
            final String scorecardUrl = scorecardBaseUrl + "-" +
                    CommonMethods.orEmpty(CommonMethods.getTeamShortName(fav_team, pojo.getTeamDetails()).toLowerCase().
                            trim().replaceAll(" ", "-")) + "-vs-" +
                    CommonMethods.orEmpty(CommonMethods.getTeamShortName(team2, pojo.getTeamDetails()).toLowerCase().
                            trim().replaceAll(" ", "-")) + "-" +
                    pojo.getMatchDetail().getMatch().getCode();

            // Both listeners log the same analytics event and then open the same link. The cast to
            // Activity needs the context captured in onCreateViewHolder to be an Activity.
            holder.binding.viewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logItemEvent((Activity) context, "Cricket widget", "Cricket description", "Cricket description");
                    openScorecardUrl(scorecardUrl);
                }
            });
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logItemEvent((Activity) context, "Cricket widget", "Cricket description", "Cricket description");
                    openScorecardUrl(scorecardUrl);
                }
            });

            // The overlay listener receives this adapter and the bound live match, so a click acts
            // on the match at this position.
            holder.binding.overlayButton.setOnClickListener(new OverlayPermissionClickListener(CricketWidgetAdapter.this, pojo));


        } else if (viewHolder instanceof ResultMatchViewHolder) {

            ResultMatchViewHolder holder = ((ResultMatchViewHolder)viewHolder);
            // Results follow live and upcoming matches, so both counts are subtracted. For
            // example, 1 live and 0 upcoming put position 1 at results index 0. Because
            // getItemCount caps the total at two, this index never exceeds 1.
            final MatchResultPOJO pojo = getMatchResults().get(i - getLiveMatches().size() - getUpcomingMatches().size());

            isTest = "Test".equalsIgnoreCase(pojo.getMatchDetail().getMatch().getType());

            holder.binding.matchTypeLabel.setVisibility(View.VISIBLE);
            // Result cards get the result background colour and label on every bind, replacing
            // whatever a recycled holder showed.
            holder.binding.matchTypeLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.iplWidgetResultStatusBgColor));
            holder.binding.matchTypeLabel.setText(context.getString(R.string.cricket_match_type_results));

            final String fav_team = pojo.getMatchDetail().getTeamHome();
            String team2 = pojo.getMatchDetail().getTeamAway();

            holder.binding.seriesName.setText(pojo.getSeriesShortName());

            String matchNumber = pojo.getMatchDetail() != null && pojo.getMatchDetail().getMatch() != null
                    ? pojo.getMatchDetail().getMatch().getNumber() : "";
            String venueName = pojo.getMatchDetail() != null && pojo.getMatchDetail().getVenue() != null ?
                    pojo.getMatchDetail().getVenue().getName() : "";
            holder.binding.matchVenue.setText(context.getString(R.string.match_number_venue_txt,
                    CommonMethods.orEmpty(matchNumber), CommonMethods.orEmpty(venueName)));

            loadTeamLogo(fav_team, holder.binding.teamOneLogo);
            loadTeamLogo(team2, holder.binding.teamTwoLogo);

            if ("IPL".equalsIgnoreCase(pojo.getMatchDetail().getMatch().getLeague())) {
                holder.binding.teamOneName.setVisibility(View.GONE);
                holder.binding.teamTwoName.setVisibility(View.GONE);
            } else {
                holder.binding.teamOneName.setVisibility(View.VISIBLE);
                holder.binding.teamTwoName.setVisibility(View.VISIBLE);
                holder.binding.teamOneName.setText(CommonMethods.getTeamShortName(fav_team, pojo.getTeamDetails()));
                holder.binding.teamTwoName.setText(CommonMethods.getTeamShortName(team2, pojo.getTeamDetails()));
            }

            if (pojo.getInningsDetails() != null && pojo.getInningsDetails().size() > 0) {

                String team1_inn1_score = "";
                String team1_inn1_overs = "";

                String team1_inn2_score = "";

                String team2_inn1_score = "";
                String team2_inn1_overs = "";

                String team2_inn2_score = "";

                String team1_inn2_overs = "";
                String team2_inn2_overs = "";

                boolean team1_inn1_declared = false;
                boolean team2_inn1_declared = false;

                boolean team1_inn2_declared = false;
                boolean team2_inn2_declared = false;

                boolean team1_inn1_followed = false;
                boolean team2_inn1_followed = false;


                // Same innings assignment as the live branch: Test innings numbered "Third" or
                // "Fourth" fill the second slot, all others the first, and unmatched batting teams
                // are skipped.
                for (InningsDetail details : pojo.getInningsDetails()) {
                    if (details.getBattingteam().equals(fav_team)) {
                        if (isTest && ("Third".equalsIgnoreCase(details.getNumber()) || "Fourth".equalsIgnoreCase(details.getNumber()))){
                            team1_inn2_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team1_inn2_overs =  details.getOvers();
                            team1_inn2_declared = details.isDeclared();
                        } else {
                            team1_inn1_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team1_inn1_overs =  details.getOvers();
                            team1_inn1_declared = details.isDeclared();
                            team1_inn1_followed = details.isHasFollowedOn();
                        }

                    } else if (details.getBattingteam().equals(team2)) {
                        if (isTest && ("Third".equalsIgnoreCase(details.getNumber()) || "Fourth".equalsIgnoreCase(details.getNumber()))){
                            team2_inn2_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team2_inn2_overs =  details.getOvers();
                            team2_inn2_declared = details.isDeclared();
                        } else {
                            team2_inn1_score = context.getString(R.string.team_score, details.getTotal(), details.getWickets());
                            team2_inn1_overs =  details.getOvers();
                            team2_inn1_declared = details.isDeclared();
                            team2_inn1_followed = details.isHasFollowedOn();
                        }
                    }
                }

                //Check if the team has declared
                team1_inn1_score = CommonMethods.appendDaySuffix(isTest, team1_inn1_declared, team1_inn1_score);
                team2_inn1_score = CommonMethods.appendDaySuffix(isTest, team2_inn1_declared, team2_inn1_score);

                team1_inn2_score = CommonMethods.appendDaySuffix(isTest, team1_inn2_declared, team1_inn2_score);
                team2_inn2_score = CommonMethods.appendDaySuffix(isTest, team2_inn2_declared, team2_inn2_score);

                team1_inn2_score = CommonMethods.appendOversSuffix(isTest, team1_inn1_followed, team1_inn2_score);
                team2_inn2_score = CommonMethods.appendOversSuffix(isTest, team2_inn1_followed, team2_inn2_score);

                // Finished Test matches never show a yet-to-bat view. A team with no first innings
                // has its score and overs collapsed instead of switching to yet to bat as live
                // cards do.
                if (isTest){
                    holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                    holder.binding.teamTwoYetToBat.setVisibility(View.GONE);

                    if(CommonMethods.isNotBlank(team1_inn1_score)) {
                        holder.binding.teamOneScore.setText(team1_inn1_score);
                        holder.binding.teamOneOvers.setText(context.getString(R.string.overs_text, team1_inn1_overs));
                        holder.binding.teamOneScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamOneOvers.setVisibility(View.GONE);
                    }

                    if(CommonMethods.isNotBlank(team2_inn1_score)) {
                        holder.binding.teamTwoScore.setText(team2_inn1_score);
                        holder.binding.teamTwoOvers.setText(context.getString(R.string.overs_text, team2_inn1_overs));
                        holder.binding.teamTwoScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.GONE);
                    }

                    // A second innings moves the first into the overs view as "score(overs)" and
                    // opens the second row. This works just as in the live branch, except that the
                    // yet-to-bat views stay hidden.
                    if(CommonMethods.isNotBlank(team1_inn2_score)) {
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setText(team1_inn1_score + "(" + team1_inn1_overs + ")");
                        holder.binding.teamOneSecondRow.setVisibility(View.VISIBLE);
                        holder.binding.teamOneSecondScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneSecondScore.setText(team1_inn2_score + "(" + team1_inn2_overs + ")");
                    }

                    if(CommonMethods.isNotBlank(team2_inn2_score)) {
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setText(team2_inn1_score + "(" + team2_inn1_overs + ")");
                        holder.binding.teamTwoSecondRow.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoSecondScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoSecondScore.setText(team2_inn2_score + "(" + team2_inn2_overs + ")");
                    }
                } else {
                    // Outside Tests, scores come from getInningsScore and getInningsOvers over the
                    // full innings list. A "YTB" result collapses the views, and the yet-to-bat
                    // views are hidden afterwards in every case.
                    if (!CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                        holder.binding.teamOneScore.setText(CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()));
                        holder.binding.teamOneOvers.setText(context.getString(R.string.overs_text, CommonMethods.getInningsOvers(fav_team, pojo.getInningsDetails())));
                        holder.binding.teamOneScore.setVisibility(View.VISIBLE);
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamOneOvers.setVisibility(View.GONE);
                    }
                    holder.binding.teamOneYetToBat.setVisibility(View.GONE);

                    if (!CommonMethods.getInningsScore(team2, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                        holder.binding.teamTwoScore.setText(CommonMethods.getInningsScore(team2, pojo.getInningsDetails()));
                        holder.binding.teamTwoOvers.setText(context.getString(R.string.overs_text, CommonMethods.getInningsOvers(team2, pojo.getInningsDetails())));
                        holder.binding.teamTwoScore.setVisibility(View.VISIBLE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.GONE);
                    }
                    holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                }
            } else {
                holder.binding.teamOneScore.setVisibility(View.GONE);
                holder.binding.teamTwoScore.setVisibility(View.GONE);
                holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                holder.binding.teamOneOvers.setVisibility(View.GONE);
                holder.binding.teamTwoOvers.setVisibility(View.GONE);
            }

            holder.binding.matchStatus.setVisibility(View.VISIBLE);
            // The status is written only when it is non-blank, so a blank status leaves the text
            // view as it was.
            if (pojo.getMatchDetail() != null && !CommonMethods.isBlank(pojo.getMatchDetail().getStatus())) {
                holder.binding.matchStatus.setText(CommonMethods.orEmpty(pojo.getMatchDetail().getStatus()));
            }

            // Result cards use the equation alone, with no toss fallback. Otherwise the text is
            // cleared and the view kept INVISIBLE to hold its space.
            if (pojo.getMatchDetail() != null && !TextUtils.isEmpty(pojo.getMatchDetail().getEquation())){
                holder.binding.matchEquation.setText(pojo.getMatchDetail().getEquation());
                holder.binding.matchEquation.setVisibility(View.VISIBLE);
            } else {
                holder.binding.matchEquation.setText("");
                holder.binding.matchEquation.setVisibility(View.INVISIBLE);
            }

            // For non-Test results with super overs, only the last super over is used. Its scores
            // come from getInningsScore and getInningsOvers applied to that super over's own
            // innings list, not from a manual loop.
            if (!isTest) {
                if (pojo.getSuperovers() != null && !pojo.getSuperovers().isEmpty()) {
                    Superover superover = pojo.getSuperovers().get(pojo.getSuperovers().size() - 1);
                    if (superover != null) {
                        holder.binding.teamOneScore.setVisibility(View.GONE);
                        holder.binding.teamTwoScore.setVisibility(View.GONE);
                        holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
                        holder.binding.teamOneYetToBat.setVisibility(View.GONE);
                        holder.binding.teamOneOvers.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.GONE);
                        holder.binding.teamTwoOvers.setVisibility(View.VISIBLE);
                        // These end visible: the main scores are written into the overs views as
                        // "score(overs)", or "-" when a team's main innings score is "YTB".
                        holder.binding.teamOneOvers.setVisibility(View.VISIBLE);

                        if (!CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                            holder.binding.teamOneOvers.setText(CommonMethods.getInningsScore(fav_team, pojo.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(fav_team, pojo.getInningsDetails()) + ")");
                        } else {
                            holder.binding.teamOneOvers.setText("-");
                        }
                        if (!CommonMethods.getInningsScore(team2, pojo.getInningsDetails()).equalsIgnoreCase("YTB")) {
                            holder.binding.teamTwoOvers.setText(CommonMethods.getInningsScore(team2, pojo.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(team2, pojo.getInningsDetails()) + ")");
                        } else {
                            holder.binding.teamTwoOvers.setText("-");
                        }

                        if (superover.getInningsDetails() != null && superover.getInningsDetails().size() > 0) {
                            holder.binding.teamOneSecondRow.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSecondRow.setVisibility(View.VISIBLE);
                            holder.binding.teamOneSecondScore.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSecondScore.setVisibility(View.VISIBLE);
                            holder.binding.teamOneSuperOverOvers.setVisibility(View.VISIBLE);
                            holder.binding.teamTwoSuperOverOvers.setVisibility(View.VISIBLE);


                            // A team whose super-over score is "YTB" shows that text and loses its
                            // super-over overs view. Otherwise the overs are formatted through
                            // team_superover_overs.
                            if (!"YTB".equalsIgnoreCase(CommonMethods.getInningsScore(fav_team, superover.getInningsDetails()))) {
                                holder.binding.teamOneSecondScore.setText(CommonMethods.getInningsScore(fav_team, superover.getInningsDetails()));
                                holder.binding.teamOneSuperOverOvers.setText(context.getString(R.string.team_superover_overs, CommonMethods.getInningsOvers(fav_team, superover.getInningsDetails())));
                            } else {

                                holder.binding.teamOneSecondScore.setText("YTB");
                                holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                            }

                            if (!"YTB".equalsIgnoreCase(CommonMethods.getInningsScore(team2, superover.getInningsDetails()))) {
                                holder.binding.teamTwoSecondScore.setText(CommonMethods.getInningsScore(team2, superover.getInningsDetails()));
                                holder.binding.teamTwoSuperOverOvers.setText(context.getString(R.string.team_superover_overs, CommonMethods.getInningsOvers(team2, superover.getInningsDetails())));
                            } else {
                                holder.binding.teamTwoSecondScore.setText("YTB");
                                holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty or missing super-over innings list collapses the second row
                            // and every super-over view.
                            holder.binding.teamOneSecondRow.setVisibility(View.GONE);
                            holder.binding.teamTwoSecondRow.setVisibility(View.GONE);
                            holder.binding.teamOneSecondScore.setVisibility(View.GONE);
                            holder.binding.teamTwoSecondScore.setVisibility(View.GONE);
                            holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                            holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.binding.teamOneSecondRow.setVisibility(View.GONE);
                    holder.binding.teamTwoSecondRow.setVisibility(View.GONE);
                    holder.binding.teamOneSecondScore.setVisibility(View.GONE);
                    holder.binding.teamTwoSecondScore.setVisibility(View.GONE);
                    holder.binding.teamOneSuperOverOvers.setVisibility(View.GONE);
                    holder.binding.teamTwoSuperOverOvers.setVisibility(View.GONE);
                }
            }
            // Results show View Details with a literal label, while live cards use the string
            // resource and keep it hidden.
            holder.binding.viewDetails.setVisibility(View.VISIBLE);
            holder.binding.viewDetails.setText("View Details");

            // Unlike live cards, the slug uses full team names. For example, full names "Team
            // Alpha" and "Team Beta" give "-team-alpha-vs-team-beta-" followed by the match code.
            final String scorecardUrl = scorecardBaseUrl + "-" +
                    CommonMethods.orEmpty(CommonMethods.getTeamFullName(fav_team, pojo.getTeamDetails()).toLowerCase().
                            trim().replaceAll(" ", "-")) + "-vs-" +
                    CommonMethods.orEmpty(CommonMethods.getTeamFullName(team2, pojo.getTeamDetails()).toLowerCase().
                            trim().replaceAll(" ", "-")) + "-" +
                    pojo.getMatchDetail().getMatch().getCode();

            holder.binding.viewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logItemEvent((Activity) context, "Cricket widget", "Cricket description", "Cricket description");
                    openScorecardUrl(scorecardUrl);
                }
            });

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logItemEvent((Activity) context, "Cricket widget", "Cricket description", "Cricket description");
                    openScorecardUrl(scorecardUrl);
                }
            });
            // Finished matches never offer the overlay button.
            holder.binding.overlayButton.setVisibility(View.GONE);

        } else if (viewHolder instanceof UpcomingMatchViewHolder) {

            UpcomingMatchViewHolder holder = ((UpcomingMatchViewHolder)viewHolder);

            // Upcoming matches follow live ones, so only the live count is subtracted. For
            // example, with 1 live match, position 1 maps to upcoming index 0.
            final UpcomingMatchesPOJO pojo = getUpcomingMatches().get(i - getLiveMatches().size());

            holder.binding.matchTypeLabel.setVisibility(View.VISIBLE);
            holder.binding.matchTypeLabel.setText(context.getString(R.string.cricket_match_type_upcoming));
            holder.binding.matchTypeLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.iplWidgetResultStatusBgColor));

            // Upcoming matches carry team ids directly. They are used only for the logo lookup,
            // and the display names come from the separate short-name fields.
            final String fav_team = pojo.getTeamAId();
            String team2 = pojo.getTeamBId();

            holder.binding.seriesName.setText(pojo.getSeriesShortDisplayName());

            holder.binding.matchVenue.setText(context.getString(R.string.match_number_venue_txt,
                    CommonMethods.orEmpty(pojo.getMatchnumber()), CommonMethods.orEmpty(pojo.getVenue())));

            loadTeamLogo(fav_team, holder.binding.teamOneLogo);
            loadTeamLogo(team2, holder.binding.teamTwoLogo);

            if ("IPL".equalsIgnoreCase(pojo.getLeague())) {
                holder.binding.teamOneName.setVisibility(View.GONE);
                holder.binding.teamTwoName.setVisibility(View.GONE);
            } else {
                holder.binding.teamOneName.setVisibility(View.VISIBLE);
                holder.binding.teamTwoName.setVisibility(View.VISIBLE);
                holder.binding.teamOneName.setText(pojo.getTeamAShort());
                holder.binding.teamTwoName.setText(pojo.getTeamBShort());
            }
            // The short names are assigned whatever the league, while visibility stays as decided
            // in the branch above.
            holder.binding.teamOneName.setText(pojo.getTeamAShort());
            holder.binding.teamTwoName.setText(pojo.getTeamBShort());

            // An upcoming match has no scores, so every score, overs and yet-to-bat view
            // collapses. The status view is INVISIBLE so it still holds its place.
            holder.binding.teamOneScore.setVisibility(View.GONE);
            holder.binding.teamTwoScore.setVisibility(View.GONE);
            holder.binding.teamOneYetToBat.setVisibility(View.GONE);
            holder.binding.teamTwoYetToBat.setVisibility(View.GONE);
            holder.binding.teamOneOvers.setVisibility(View.GONE);
            holder.binding.teamTwoOvers.setVisibility(View.GONE);
            holder.binding.matchStatus.setVisibility(View.INVISIBLE);
            holder.binding.matchEquation.setVisibility(View.VISIBLE);
            // orDefault receives the match status plus a fallback built as time + "(IST), " + date
            // from the IST fields. For example, time T and date D give "T(IST), D".
            holder.binding.matchEquation.setText(CommonMethods.orDefault(pojo.getMatchstatus(), pojo.getMatchtimeIst() + "(IST), " + pojo.getMatchdateIst()));
            // No click listeners are assigned in this branch, and View Details and the overlay
            // button are both hidden.
            holder.binding.viewDetails.setVisibility(View.INVISIBLE);
            holder.binding.viewDetails.setText("View Details");
            holder.binding.overlayButton.setVisibility(View.GONE);
        }
    }


    public interface WidgetListener {

    }

    /**
     * Holder for upcoming cards. It exposes the shared binding so onBindViewHolder can reach every
     * view directly, and its class is what routes binding to the upcoming branch.
     */
    public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {


        public CricketWidgetBinding binding;

        public UpcomingMatchViewHolder(CricketWidgetBinding scoreCardWidgetBinding) {
            super(scoreCardWidgetBinding.getRoot());
            binding = scoreCardWidgetBinding;
        }
    }

    /**
     * Holder for finished matches and for any view type other than 0 or 1. It is structured like
     * the other two holders and differs only in class.
     */
    public class ResultMatchViewHolder extends RecyclerView.ViewHolder {


        public CricketWidgetBinding binding;

        public ResultMatchViewHolder(CricketWidgetBinding scoreCardWidgetBinding) {
            super(scoreCardWidgetBinding.getRoot());
            binding = scoreCardWidgetBinding;
        }
    }

    /**
     * Holder for live matches, created for view type 0. It wraps the same binding type so all
     * three branches address identical view names.
     */
    public class LiveMatchViewHolder extends RecyclerView.ViewHolder {


        public CricketWidgetBinding binding;

        public LiveMatchViewHolder(CricketWidgetBinding scoreCardWidgetBinding) {
            super(scoreCardWidgetBinding.getRoot());
            binding = scoreCardWidgetBinding;
        }
    }


    /**
     * A null field yields a new empty list on each call. Position arithmetic then counts it as
     * zero, but anything added to that returned list is not kept by the adapter.
     */
    public ArrayList<LiveMatchesPOJO> getLiveMatches() {
        return this.liveMatches != null ? liveMatches : new ArrayList<LiveMatchesPOJO>();
    }

    /**
     * Same null handling as the live getter. Results sit last in the position order.
     */
    public ArrayList<MatchResultPOJO> getMatchResults() {
        return this.matchResults != null ? matchResults : new ArrayList<MatchResultPOJO>();
    }

    /**
     * Same null handling. Upcoming matches sit between the live matches and the results.
     */
    public ArrayList<UpcomingMatchesPOJO> getUpcomingMatches() {
        return this.upcomingMatches != null ? upcomingMatches : new ArrayList<UpcomingMatchesPOJO>();
    }

    /**
     * Assigned directly by callers. Counts, types and binds all re-read these lists, so they must
     * stay consistent with what RecyclerView was last told, or the subtracted indexes in
     * onBindViewHolder can fall outside a list.
     */
    public ArrayList<UpcomingMatchesPOJO> upcomingMatches;
    public ArrayList<MatchResultPOJO> matchResults;
    public ArrayList<LiveMatchesPOJO> liveMatches;

    public WidgetListener listener;
}
