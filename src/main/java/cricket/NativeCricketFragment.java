/*
 * Loads the whole cricket feed from the URL in the stored config and picks out one match by
 * matchId. The fragment implements Retrofit's Callback itself, so onResponse and onFailure receive
 * the single enqueued call. The match is looked for among live matches first, then results, then
 * upcoming ones, and the first hit is drawn into one shared score card. showCard and showError are
 * the only places that switch between the card, the error text and the progress bar.
 */
package cricket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.network.di.ApiService;
import app.util.CommonUtils;
import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.cricket.MatchDetail;
import com.jalbenia.hindinews.pojo.nativecricket.CricketPojo;
import com.jalbenia.hindinews.pojo.nativecricket.Inning;
import com.jalbenia.hindinews.pojo.nativecricket.LiveResultMatch;
import com.jalbenia.hindinews.pojo.nativecricket.TeamList;
import com.jalbenia.hindinews.pojo.nativecricket.UpcomingMatch;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The native cricket screen: the score card of the match that the "matchId" argument names, read
 * from the cricket feed of the stored config. A live match shows its innings and equation, a
 * finished one its innings and result, an upcoming one its date and time. A match that the feed
 * does not hold shows CommonUtils' "not found" message; a failed load shows the message for its
 * status.
 */
public class NativeCricketFragment extends DaggerFragment implements Callback<CricketPojo> {

    /**
     * DaggerFragment injects this before onCreateView runs.
     */
    @Inject
    public ApiService apiService;
    public String matchId;
    public ProgressBar progressBar;
    public TextView errorText;
    public View scoreCard;
    public TextView seriesName;
    public TextView matchStatus;
    public TextView teamAName;
    public TextView teamAScore;
    public TextView teamBName;
    public TextView teamBScore;
    public TextView matchInfo;
    public TextView matchVenue;
    /**
     * Kept so that onDestroyView can cancel the request.
     */
    private Call<CricketPojo> scoreCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_cricket, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.txt_network_not_available);
        scoreCard = view.findViewById(R.id.llTopDetailsContainer);
        seriesName = view.findViewById(R.id.tvIPLHeading);
        matchStatus = view.findViewById(R.id.tvMatchStatus);
        teamAName = view.findViewById(R.id.tvTeamNameLeft);
        teamAScore = view.findViewById(R.id.tvScoreLeft);
        teamBName = view.findViewById(R.id.tvTeamNameRight);
        teamBScore = view.findViewById(R.id.tvScoreRight);
        matchInfo = view.findViewById(R.id.tvMatchEquation);
        matchVenue = view.findViewById(R.id.tvMatchNumberVenue);

        // Without arguments matchId is null. The find methods then match nothing and the screen
        // ends on the 404 message.
        matchId = getArguments() != null ? getArguments().getString("matchId") : null;
        // The config is read from a JSON preference on every view creation. When the preference is
        // missing, config is null and the else branch shows the error.
        Config config = new Gson().fromJson(PrefsHelper.getString(inflater.getContext(), "config"), Config.class);
        CricketConfig cricketConfig = config != null ? config.getCricketConfig() : null;
        if (cricketConfig != null && !TextUtils.isEmpty(cricketConfig.getCricketUrl())) {
            scoreCall = apiService.fetchCricketScores(cricketConfig.getCricketUrl());
            scoreCall.enqueue(this);
        } else {
            showError(CommonUtils.getErrorMessage(404));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (scoreCall != null) {
            // Cancelling stops a late response from writing into a view that has been destroyed.
            // The cancelled call reaches onFailure, which ignores it.
            scoreCall.cancel();
            scoreCall = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResponse(Call<CricketPojo> call, Response<CricketPojo> response) {
        // A non-2xx status, or a 2xx with an empty body, shows the message for that status code.
        if (!response.isSuccessful() || response.body() == null) {
            showError(CommonUtils.getErrorMessage(response.code()));
            return;
        }
        CricketPojo feed = response.body();
        LiveResultMatch live = find(feed.getLive());
        LiveResultMatch result = find(feed.getResults());
        UpcomingMatch upcoming = findUpcoming(feed.getUpcoming());
        // All three lists are searched, and a live match wins over a result, which wins over an
        // upcoming match with the same id.
        if (live != null) {
            showMatch(live, getString(R.string.live_txt), live.getMatchDetail().getEquation());
        } else if (result != null) {
            showMatch(result, getString(R.string.cricket_match_type_results), result.getMatchDetail().getResult());
        } else if (upcoming != null) {
            showUpcoming(upcoming);
        } else {
            showError(CommonUtils.getErrorMessage(404));
        }
    }

    @Override
    public void onFailure(Call<CricketPojo> call, Throwable t) {
        // The cancel made in onDestroyView ends here, and it must not touch the views.
        if (call.isCanceled()) {
            return;
        }
        // Every other failure, network or parsing, is reported with the 504 message.
        showError(CommonUtils.getErrorMessage(504));
    }

    public LiveResultMatch find(List<LiveResultMatch> matches) {
        if (matches != null) {
            for (LiveResultMatch match : matches) {
                // The id is matched without regard to case, and matches without a detail are
                // skipped, so showMatch can read getMatchDetail without a null check.
                if (match.getMatchId() != null && match.getMatchId().equalsIgnoreCase(matchId) && match.getMatchDetail() != null) {
                    return match;
                }
            }
        }
        return null;
    }

    public UpcomingMatch findUpcoming(List<UpcomingMatch> matches) {
        if (matches != null) {
            for (UpcomingMatch match : matches) {
                // Upcoming matches have no detail object, so only the id is checked.
                if (match.getMatchId() != null && match.getMatchId().equalsIgnoreCase(matchId)) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Each team's innings as "total/wickets (overs)", a second innings after " & "; the info line
     * falls back to the match status when the equation or result is blank.
     */
    public void showMatch(LiveResultMatch match, String status, String info) {
        MatchDetail detail = match.getMatchDetail();
        seriesName.setText(detail.getSeries() != null ? detail.getSeries().getName() : "");
        matchStatus.setText(status);
        teamAName.setText(teamName(detail.getTeamHome(), match.getTeamList()));
        teamAScore.setText(teamScore(detail.getTeamHome(), match.getInnings()));
        teamBName.setText(teamName(detail.getTeamAway(), match.getTeamList()));
        teamBScore.setText(teamScore(detail.getTeamAway(), match.getInnings()));
        // A null or empty equation or result falls back to the detail's status text.
        matchInfo.setText(TextUtils.isEmpty(info) ? detail.getStatus() : info);
        matchVenue.setText(getString(R.string.match_number_venue_txt,
                detail.getMatch() != null ? detail.getMatch().getNumber() : "",
                detail.getVenue() != null ? detail.getVenue().getName() : ""));
        showCard();
    }

    public void showUpcoming(UpcomingMatch match) {
        seriesName.setText(match.getSeriesName());
        matchStatus.setText(getString(R.string.cricket_match_type_upcoming));
        teamAName.setText(match.getTeamA());
        teamAScore.setText("");
        teamBName.setText(match.getTeamB());
        teamBScore.setText("");
        matchInfo.setText(match.getMatchDateIst() + " " + match.getMatchTimeIst());
        matchVenue.setText(getString(R.string.match_number_venue_txt, match.getMatchNumber(), match.getVenue()));
        showCard();
    }

    /**
     * Team ids are compared case-sensitively. An unknown team, or a null list, gives an empty
     * name.
     */
    public String teamName(String teamId, List<TeamList> teams) {
        if (teams != null) {
            for (TeamList team : teams) {
                if (team.getTeamId() != null && team.getTeamId().equals(teamId)) {
                    return team.getNameFull();
                }
            }
        }
        return "";
    }

    /**
     * Innings are taken in list order. Only those batted by teamId are kept, each formatted with
     * the team_score and overs_text strings.
     */
    public String teamScore(String teamId, List<Inning> innings) {
        StringBuilder score = new StringBuilder();
        if (innings != null) {
            for (Inning inning : innings) {
                if (inning.getBattingTeam() != null && inning.getBattingTeam().equals(teamId)) {
                    // The separator is written only before the second and later innings. A team
                    // with no innings gets an empty string.
                    if (score.length() > 0) {
                        score.append(" & ");
                    }
                    score.append(getString(R.string.team_score, inning.getTotal(), inning.getWickets()))
                            .append(' ').append(getString(R.string.overs_text, inning.getOvers()));
                }
            }
        }
        return score.toString();
    }

    /**
     * Hides the progress bar and the error text and shows the card. Every successful path ends
     * here.
     */
    public void showCard() {
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        scoreCard.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the card and the progress bar and shows the message. showCard is what reverses this.
     */
    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        scoreCard.setVisibility(View.GONE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}
