/*
 * Takes each cricket matches response it observes and fills the cricket widget adapter's three
 * lists so that together they hold at most two matches. Live matches are picked first, then
 * upcoming matches starting within six hours, then finished results. Each stage counts what the
 * earlier stages already took. The adapter also keeps the whole response, and is told to redraw
 * only when its config says the widget is shown.
 */
package app.home.cricket;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.home.blocks.CricketWidgetAdapter;
import app.home.blocks.HomeBlockAdapter;
import app.util.CommonMethods;

import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.pojo.cricket.MatchResultPOJO;
import com.jalbenia.hindinews.pojo.cricket.UpcomingMatchesPOJO;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CricketMatchesObserver implements Observer {
    public final HomeFragment fragment;

    public CricketMatchesObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // A null response, or a fragment whose block adapter or cricket adapter is not yet
        // created, leaves the widget unchanged.
        HomeFragment homeFragment = this.fragment;
        CricketMatchesResponsePOJO response = (CricketMatchesResponsePOJO) o;
        if (response != null) {
            HomeBlockAdapter blockAdapter = homeFragment.blockAdapter;
            if (blockAdapter != null) {
                CricketWidgetAdapter cricketAdapter = blockAdapter.cricketAdapter;
                if (cricketAdapter != null) {
                    cricketAdapter.matchesResponse = response;

                    // at most two live matches
                    List<LiveMatchesPOJO> liveMatches = response.getLiveMatches();
                    // Each list is replaced by a fresh one on every update, so stale matches from
                    // the previous response never survive.
                    cricketAdapter.liveMatches = new ArrayList<>();
                    if (liveMatches != null && !liveMatches.isEmpty()) {
                        for (LiveMatchesPOJO liveMatch : liveMatches) {
                            // Live entries without match detail are skipped, and once two are kept
                            // the rest of the loop adds nothing.
                            if (liveMatch.getMatchDetail() != null && cricketAdapter.liveMatches.size() < 2) {
                                cricketAdapter.liveMatches.add(liveMatch);
                            }
                        }
                    }

                    // upcoming matches starting within the next six hours fill the remaining slots
                    List<UpcomingMatchesPOJO> upcomingMatches = cricketAdapter.matchesResponse.getUpcomingMatches();
                    cricketAdapter.upcomingMatches = new ArrayList<>();
                    if (upcomingMatches != null && upcomingMatches.size() > 0) {
                        // These are the slots used by live matches; with two live matches the
                        // upcoming loop is skipped entirely.
                        int count = cricketAdapter.getLiveMatches().size();
                        if (count < 2) {
                            for (UpcomingMatchesPOJO upcomingMatch : upcomingMatches) {
                                if (count < 2) {
                                    TimeUnit unit = TimeUnit.MILLISECONDS;
                                    // Date and time are joined with a space to fit the pattern
                                    // below. They are read with English month names in the fixed
                                    // +05:30 zone, so the device's own zone doesn't shift the
                                    // start instant.
                                    String matchTime = upcomingMatch.getMatchdateIst() + " " + upcomingMatch.getMatchtimeIst();
                                    Date matchDate = null;
                                    if (CommonMethods.isNotBlank(matchTime) && CommonMethods.isNotBlank("dd MMM yyyy hh:mm a")) {
                                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a",
                                                Locale.ENGLISH);
                                        if (CommonMethods.isNotBlank("GMT+05:30")) {
                                            format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                                        }
                                        try {
                                            matchDate = format.parse(matchTime);
                                        } catch (Exception e) {
                                            Log.e("utils", e.getLocalizedMessage());
                                        }
                                    }
                                    // An unparsable time falls back to now, which gives zero or
                                    // negative seconds and so keeps that match out.
                                    if (matchDate == null) {
                                        matchDate = Calendar.getInstance().getTime();
                                    }
                                    long secondsToStart = unit.toSeconds(matchDate.getTime()
                                            - Calendar.getInstance().getTime().getTime());
                                    // 21600 seconds is six hours, so a match three hours away
                                    // (10800) is kept, while one seven hours away (25200) or
                                    // already started is not. toSeconds truncates, so a match less
                                    // than a second away counts as zero and is dropped.
                                    if (secondsToStart > 0L && secondsToStart <= 21600L) {
                                        cricketAdapter.upcomingMatches.add(upcomingMatch);
                                        count++;
                                    }
                                }
                            }
                        }
                    }

                    // match results fill whatever is left of the two slots
                    List<MatchResultPOJO> matchesResult = cricketAdapter.matchesResponse.getMatchesResult();
                    cricketAdapter.matchResults = new ArrayList<>();
                    if (matchesResult != null && matchesResult.size() > 0) {
                        int liveCount = cricketAdapter.getLiveMatches().size();
                        // Results only fill slots left over by the live and upcoming picks; for
                        // example, one live and one upcoming match leave none.
                        int count = cricketAdapter.getUpcomingMatches().size() + liveCount;
                        if (count < 2) {
                            for (MatchResultPOJO matchResult : matchesResult) {
                                if (matchResult.getMatchDetail() != null && count < 2) {
                                    cricketAdapter.matchResults.add(matchResult);
                                    count++;
                                }
                            }
                        }
                    }

                    CricketConfig cricketConfig = cricketAdapter.cricketConfig;
                    // Without a config, or with showWidget other than "1", the lists are still
                    // stored but nothing is redrawn here.
                    if (cricketConfig != null && "1".equalsIgnoreCase(cricketConfig.getShowWidget())) {
                        cricketAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
