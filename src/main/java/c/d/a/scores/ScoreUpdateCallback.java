/*
 * Updates the floating live-score widget each time the observed value changes. The value is cast
 * to CricketMatchesResponsePOJO, and the match whose id equals the service's matchId is picked
 * out. The service's views are then filled in order: a status label from the status id, a
 * scorecard click URL, team logos, the batting side's score and a status line, and finally
 * super-over scores if present. If the response is null, has no live matches, or lacks the tracked
 * match, the service stops itself; every path that finds the match returns before that.
 */
package c.d.a.scores;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util.CommonMethods;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.cricket.InningsDetail;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.pojo.cricket.Superover;
import com.jalbenia.hindinews.pojo.cricket.TeamDetail;
import com.jalbenia.hindinews.service.ScoreFloatingWidgetService;

public class ScoreUpdateCallback implements Observer {
    public final ScoreFloatingWidgetService service;

    public ScoreUpdateCallback(ScoreFloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onChanged(Object responseData) {
        // Filled by the team loop below; an empty string means that team or the toss winner was
        // not found among the team details.
        String team1Short = "";
        String team1Full = "";
        String team2Short = "";
        String team2Full = "";
        String tossWonShort = "";

        // Throws ClassCastException for a non-null value of any other type.
        CricketMatchesResponsePOJO serverResponse =
            (CricketMatchesResponsePOJO) responseData;

        if (serverResponse != null && serverResponse.getLiveMatches() != null
            && !serverResponse.getLiveMatches().isEmpty()) {

            LiveMatchesPOJO scoreMatchDetails = null;

            // There is no break, so if several matches share the id, the last one wins; the id
            // comparison ignores case.
            for (LiveMatchesPOJO matchesPOJO : serverResponse.getLiveMatches()) {
                if (service.matchId.equalsIgnoreCase(matchesPOJO.getMatchId())) {
                    scoreMatchDetails = matchesPOJO;
                }
            }

            if (scoreMatchDetails != null) {
                // Only Test matches add the day to the live label; the stumps label adds the day
                // for any match type.
                boolean isTestMatch = "Test".equalsIgnoreCase(scoreMatchDetails.getMatchDetail().getMatch().getType());

                // Status id 114 hides the label; any other id shows it.
                if ("114".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setVisibility(View.GONE);
                } else {
                    service.liveText.setVisibility(View.VISIBLE);
                }

                // The match status id selects the label shown on the widget
                if ("119".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.timeout_txt));
                } else if ("110".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.break_txt));
                } else if ("18".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.drinks_txt));
                } else if ("112".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.lunch_txt));
                } else if ("122".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.tea_txt));
                } else if ("17".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    service.liveText.setText(service.getString(R.string.dinner_txt));
                } else if ("120".equals(scoreMatchDetails.getMatchDetail().getStatusId())) {
                    // With a non-blank day, the stumps text is combined with the day through
                    // generic_with_day_txt.
                    if (CommonMethods.isNotBlank(scoreMatchDetails.getMatchDetail().getDay())) {
                        service.liveText.setText(service.getString(R.string.generic_with_day_txt, scoreMatchDetails.getMatchDetail().getDay(), service.getString(R.string.stumps_txt)));
                    } else {
                        service.liveText.setText(service.getString(R.string.stumps_txt));
                    }
                } else {
                    if (isTestMatch && CommonMethods.isNotBlank(scoreMatchDetails.getMatchDetail().getDay())) {
                        service.liveText.setText(service.getString(R.string.generic_with_day_txt, scoreMatchDetails.getMatchDetail().getDay(), service.getString(R.string.live_txt)));
                    } else {
                        service.liveText.setText(service.getString(R.string.live_txt));
                    }

                }

                String team1 = scoreMatchDetails.getMatchDetail().getTeamHome();
                String team2 = scoreMatchDetails.getMatchDetail().getTeamAway();

                // Built as scorecardUrl-home-vs-away-code from short names that are lowercased,
                // trimmed and have spaces turned into hyphens; e.g. "New Zealand" and "India" with
                // code 123 give scorecardUrl + "-new-zealand-vs-india-123".
                service.clickUrl = service.scorecardUrl + "-" + CommonMethods
                    .orEmpty(
                        CommonMethods
                            .getTeamShortName(team1, scoreMatchDetails.getTeamDetails()).toLowerCase().trim().replaceAll(" ", "-"))
                    + "-vs-" + CommonMethods
                    .orEmpty(CommonMethods
                        .getTeamShortName(team2, scoreMatchDetails.getTeamDetails()).toLowerCase().trim().replaceAll(" ", "-"))
                    +
                    "-" + scoreMatchDetails.getMatchDetail().getMatch().getCode();

                ScoreFloatingWidgetService.loadTeamLogo(service, team1, service.homeTeamLogo);
                ScoreFloatingWidgetService.loadTeamLogo(service, team2, service.awayTeamLogo);

                InningsDetail inningsDetail;
                // Only the last innings decides which team is batting.
                if (scoreMatchDetails.getInningsDetails() != null && scoreMatchDetails.getInningsDetails().size() > 0
                    && (inningsDetail = scoreMatchDetails.getInningsDetails().get(scoreMatchDetails.getInningsDetails().size() - 1)) != null) {
                    service.homeScoreText.setVisibility(View.VISIBLE);
                    // homeScoreText always holds the batting team's score; the other team's logo
                    // is dimmed with a translucent white filter (alpha 180) and the batting team's
                    // filter is cleared.
                    if (team1.equalsIgnoreCase(inningsDetail.getBattingteam())) {
                        service.homeScoreText.setText(CommonMethods.getInningsScore(team1, scoreMatchDetails.getInningsDetails())
                            + " (" + CommonMethods.getInningsOvers(team1, scoreMatchDetails.getInningsDetails()).replace(" ovs", "") + ")");
                        service.awayTeamLogo.setColorFilter(Color.argb(180, 255, 255, 255));
                        service.homeTeamLogo.setColorFilter(null);
                    } else if (team2.equalsIgnoreCase(inningsDetail.getBattingteam())) {
                        service.homeScoreText.setText(CommonMethods.getInningsScore(team2, scoreMatchDetails.getInningsDetails()) + " (" + CommonMethods.getInningsOvers(team2, scoreMatchDetails.getInningsDetails()).replace(" ovs", "") + ")");
                        service.homeTeamLogo.setColorFilter(Color.argb(180, 255, 255, 255));
                        service.awayTeamLogo.setColorFilter(null);
                    }
                } else {
                    // With no innings yet, the score line is hidden.
                    service.homeScoreText.setVisibility(View.GONE);
                }

                // Maps the home, away and toss-winner ids to names; getTeamDetails is iterated
                // directly, so it must be non-null here.
                for (TeamDetail team : scoreMatchDetails.getTeamDetails()) {

                    if (team1.equals(team.getTeamId())) {
                        team1Full = team.getNameFull();
                        team1Short = team.getNameShort();
                    }
                    if (team2.equals(team.getTeamId())) {
                        team2Full = team.getNameFull();
                        team2Short = team.getNameShort();
                    }
                    // orEmpty turns a null tosswonby into "" before the id comparison.
                    if (CommonMethods.orEmpty(scoreMatchDetails.getMatchDetail().getTosswonby()).equals(team.getTeamId())) {
                        tossWonShort = team.getNameShort();
                    }
                }

                // The status line prefers the equation, then the toss result, then the raw status
                // text.
                if (CommonMethods.isNotBlank(scoreMatchDetails.getMatchDetail().getEquation())) {
                    String equation = scoreMatchDetails.getMatchDetail().getEquation();
                    if (CommonMethods.isNotBlank(team1Full) && CommonMethods.isNotBlank(team1Short)) {
                        // replaceAll treats the full name as a regular expression; e.g. mapping
                        // "India" to "IND" turns "India need 20 runs" into "IND need 20 runs".
                        equation = equation.replaceAll(team1Full, team1Short);
                    }
                    if (CommonMethods.isNotBlank(team2Full) && CommonMethods.isNotBlank(team2Short)) {
                        equation = equation.replaceAll(team2Full, team2Short);
                    }
                    service.liveStatusText.setText(equation);
                } else if (CommonMethods.isNotBlank(tossWonShort) && CommonMethods.isNotBlank(scoreMatchDetails.getMatchDetail().getTossElectedTo())) {
                    service.liveStatusText.setText(service.getString(R.string.pin_live_match_info_txt, tossWonShort, scoreMatchDetails.getMatchDetail().getTossElectedTo()));
                } else {
                    service.liveStatusText.setText(scoreMatchDetails.getMatchDetail().getStatus());
                }

                // A super over replaces the main-innings score set above, using the last super
                // over and its last innings; this text has no space before "(".
                if (scoreMatchDetails.getSuperovers() != null && !scoreMatchDetails.getSuperovers().isEmpty()) {
                    Superover superover = scoreMatchDetails.getSuperovers().get(scoreMatchDetails.getSuperovers().size() - 1);
                    if (superover != null && superover.getInningsDetails() != null && superover.getInningsDetails().size() > 0) {
                        InningsDetail superOverInnings = superover.getInningsDetails().get(superover.getInningsDetails().size() - 1);
                        if (superOverInnings != null) {
                            if (team1.equalsIgnoreCase(superOverInnings.getBattingteam())) {
                                service.homeScoreText.setText(CommonMethods.getInningsScore(team1, superover.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(team1, superover.getInningsDetails()).replace(" ovs", "") + ")");
                                service.awayTeamLogo.setColorFilter(Color.argb(180, 255, 255, 255));
                                service.homeTeamLogo.setColorFilter(null);
                                // These returns only end processing early; stopSelf is reached
                                // only when the match was not found.
                                return;
                            }
                            if (team2.equalsIgnoreCase(superOverInnings.getBattingteam())) {
                                service.homeScoreText.setText(CommonMethods.getInningsScore(team2, superover.getInningsDetails()) + "(" + CommonMethods.getInningsOvers(team2, superover.getInningsDetails()).replace(" ovs", "") + ")");
                                service.homeTeamLogo.setColorFilter(Color.argb(180, 255, 255, 255));
                                service.awayTeamLogo.setColorFilter(null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }

                return;
            }
        }

        service.stopSelf();
    }


}
