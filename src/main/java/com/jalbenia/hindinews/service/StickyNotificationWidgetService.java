/*
 * Polls a live cricket feed every 30 seconds and shows one match's score as an ongoing foreground
 * notification, with a collapsed and an expanded custom layout. onStartCommand reads the cached
 * app config and the intent extras into fields, then starts a single Timer whose ticks hop to the
 * main thread, drop the previous LiveData observer and observe a fresh fetch from the injected
 * CricketApiService through a CricketDataCallback bound to this service. The static
 * updateNotification takes the service, the parsed match data and the two team logos, and fills
 * both layouts with team names, innings scores, test-match later innings, super-over scores and a
 * status line. It then posts the notification and promotes the service to the foreground. A
 * missing config, an empty match id or match data without innings makes the service stop itself.
 */
package com.jalbenia.hindinews.service;

import json.GsonParser;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.cricket.InningsDetail;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.pojo.cricket.Superover;
import com.jalbenia.hindinews.pojo.cricket.TeamDetail;

import injection.ServiceInjector;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import utils.PreferenceStore;
import utils.StringUtils;

import collection.ListUtils;

import api.CricketApiService;

import callback.CricketDataCallback;
import callback.TeamLogoTarget;

/**
 * A LifecycleService lets the service act as the LifecycleOwner for LiveData observers. Its fields
 * are public because the static helpers below receive the service as a parameter and read them
 * directly.
 */
public class StickyNotificationWidgetService extends LifecycleService implements View.OnClickListener {

    // Score text used for a team that is yet to bat.
    private static final String YET_TO_BAT = "YTB";

    /**
     * The single polling timer. A non-null value means polling is already running, so a repeated
     * start command does not create a second timer. It is cancelled and cleared in onDestroy and
     * on the close click.
     */
    public Timer updateTimer;
    /**
     * Taken from the "matchId" extra. If it is null or empty, the next timer tick stops the
     * service instead of polling.
     */
    public String matchId;
    @Inject
    public CricketApiService cricketApiService;
    /**
     * Default feed address. onStartCommand replaces it only when the cached cricket config
     * supplies a non-empty URL.
     */
    public String cricketUrl = "https://www.news.example/static-content/10s/cricket-liupre_hin.json";
    /**
     * Refreshed on every start command. If it is null, the next tick stops the service.
     * updateNotification also compares its home widget count with the number of super-over
     * innings.
     */
    public CricketConfig cricketConfig;
    /**
     * Used as the timer's initial delay, so the first poll runs at once instead of after 30
     * seconds.
     */
    public static final int ZERO = 0;
    /**
     * Sent as the "detailsURL" extra of the tap intent, so tapping opens the match given by the
     * latest start command.
     */
    public String matchUrl;
    /**
     * Chooses between the test-match and limited-overs branches in updateNotification. It keeps
     * its last value when a later start command omits the "isTestMatch" extra.
     */
    public boolean testMatch = false;
    /**
     * The LiveData observed on the last tick. It is kept so its observers can be removed before
     * the next fetch, which stops results from earlier polls piling up callbacks.
     */
    private LiveData matchesLiveData;

    @Override
    public IBinder onBind(Intent intent) {

        // LifecycleService.onBind dispatches the lifecycle start event, so the call is kept even
        // though returning null means clients cannot bind; the service is only started.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        // Injection fills cricketApiService before the service's lifecycle begins, so it is set
        // before the first timer tick uses it.
        ServiceInjector.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks from posting work after destruction. The
        // LiveData observer tied to this lifecycle is dropped by LiveData once the lifecycle
        // reaches DESTROYED.
        super.onDestroy();
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // LifecycleService dispatches its start event here, which LiveData observers of this owner
        // depend on.
        super.onStartCommand(intent, flag, startId);
        // Reads the app config cached as JSON in preferences under "config". Its cricket section
        // decides the feed URL and whether the ticks poll at all.
        Config config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(getApplication().getApplicationContext(), "config"));
        cricketConfig = config.getCricketConfig();
        if (cricketConfig != null && StringUtils.isNotEmpty(cricketConfig.getCricketUrl())) {
            cricketUrl = cricketConfig.getCricketUrl();
        }

        // Each extra overwrites its field only when present, so a later start command can change
        // just one value and keep the rest from earlier starts.
        if (intent.hasExtra("matchId")) {
            matchId = intent.getStringExtra("matchId");
        }
        if (intent.hasExtra("matchURL")) {
            matchUrl = intent.getStringExtra("matchURL");
        }
        if (intent.hasExtra("isTestMatch")) {
            testMatch = intent.getBooleanExtra("isTestMatch",false);
        }
        // Only the first start command creates the timer. Later ones just update the fields, which
        // the running ticks read on their next run.
        if (updateTimer == null) {
            updateTimer = new Timer();
            // Runs at delay ZERO and then every 30000 ms with fixed delay. The Timer thread is a
            // background thread, so each run posts its work to the main looper, because
            // LiveData.observe must be called on the main thread.
            updateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick removes the previous tick's observer and adds a new one
                            // owned by this service. The fields are
                            // read on every tick, so a later start command that changes matchId or
                            // cricketUrl affects the next poll.
                            if (cricketConfig != null && StringUtils.isNotEmpty(matchId)) {
                                if (matchesLiveData != null) {
                                    matchesLiveData.removeObservers(StickyNotificationWidgetService.this);
                                }
                                matchesLiveData = cricketApiService.fetchMatches(cricketUrl);
                                matchesLiveData.observe(StickyNotificationWidgetService.this, new CricketDataCallback(StickyNotificationWidgetService.this));
                            } else {
                                // With no cricket config or no match id there is nothing to poll.
                                // stopSelf leads to onDestroy, which cancels the timer.
                                stopSelf();
                            }
                        }
                    });
                }
            }, ZERO, 30000);
        }
        // If the process is killed, the system does not recreate the service until another
        // explicit start, so onStartCommand always gets the intent it reads extras from.
        return START_NOT_STICKY;
    }

    /**
     * Builds the same content into two RemoteViews, sets each value on both, then posts and
     * promotes the notification. Data that is null or has no innings stops the service instead.
     * Either logo may be null, which leaves the layout's default image.
     */
    public static void updateNotification(StickyNotificationWidgetService service, LiveMatchesPOJO data, Bitmap imgTeamA, Bitmap imgTeamB) {
        if (data != null && data.getInningsDetails() != null && data.getInningsDetails().size() > 0) {
            RemoteViews contentCollapseView = new RemoteViews(service.getApplicationContext().getPackageName(), R.layout.sticky_notification_score_card_collapse);
            RemoteViews contentExpandView = new RemoteViews(service.getApplicationContext().getPackageName(), R.layout.sticky_notification_score_card);
            if (imgTeamA != null) {
                contentCollapseView.setImageViewBitmap(R.id.imgTeamA, imgTeamA);
                contentExpandView.setImageViewBitmap(R.id.imgTeamA, imgTeamA);
            }

            if (imgTeamB != null) {
                contentCollapseView.setImageViewBitmap(R.id.imgTeamB, imgTeamB);
                contentExpandView.setImageViewBitmap(R.id.imgTeamB, imgTeamB);
            }
            // The home team is treated as team A and the away team as team B. Every later lookup
            // compares batting team ids with these two ids.
            String teamAId = data.getMatchDetail().getTeamHome();
            String teamBId = data.getMatchDetail().getTeamAway();
            String matchNumber = null;
            String matchVenue = null;
            if (data.getMatchDetail() != null) {
                if (data.getMatchDetail().getMatch() != null) {
                    matchNumber = data.getMatchDetail().getMatch().getNumber();
                }
                if (data.getMatchDetail().getVenue() != null) {
                    matchVenue = data.getMatchDetail().getVenue().getName();
                }
            }

            // Short names stay empty when no team detail matches an id. If several details share
            // an id, the last one wins.
            String teamANameShort = "", teamBNameShort = "";
            for (TeamDetail teamDetail : data.getTeamDetails()) {
                if (teamAId.equals(teamDetail.getTeamId())) {
                    teamANameShort = teamDetail.getNameShort();
                }
                if (teamBId.equals(teamDetail.getTeamId())) {
                    teamBNameShort = teamDetail.getNameShort();
                }
            }

            contentCollapseView.setTextViewText(R.id.txtTeamA, teamANameShort);
            contentExpandView.setTextViewText(R.id.txtTeamA, teamANameShort);
            contentCollapseView.setTextViewText(R.id.txtTeamB, teamBNameShort);
            contentExpandView.setTextViewText(R.id.txtTeamB, teamBNameShort);

            // Main slots hold each team's ordinary innings. The follow-on slots hold a test
            // match's third or fourth innings, and each score comes from the team_score string
            // with the total and wickets.
            String teamAScore = "";
            String teamAOvers = "";
            String teamBScore = "";
            String teamBOvers = "";
            String teamAScoreFollowOn = "";
            String teamBScoreFollowOn = "";
            String teamAOversFollowOn = "";
            String teamBOversFollowOn = "";
            boolean isDeclaredA = false, isDeclaredB = false, isDeclaredAFollowOn = false, isDeclaredBFollowOn = false, isFollowedOnA = false, isFollowedOnB = false;
            // In a test match, innings numbered "Third" or "Fourth" (in any case) go to the
            // follow-on slots and the rest go to the main slots. In other matches every innings
            // goes to the main slots, so the last innings listed for a team wins. Innings by a
            // batting team matching neither id are ignored. Example: a test with A First, B
            // Second, B Third fills teamAScore, teamBScore and teamBScoreFollowOn.
            for (InningsDetail inningsDetail : data.getInningsDetails()) {
                if (inningsDetail.getBattingteam().equals(teamAId)) {
                    if (service.testMatch && ("Third".equalsIgnoreCase(inningsDetail.getNumber()) || "Fourth".equalsIgnoreCase(inningsDetail.getNumber()))) {
                        teamAScoreFollowOn = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                        teamAOversFollowOn = inningsDetail.getOvers();
                        isDeclaredAFollowOn = inningsDetail.isDeclared();
                    } else {
                        teamAScore = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                        teamAOvers = inningsDetail.getOvers();
                        isDeclaredA = inningsDetail.isDeclared();
                        isFollowedOnA = inningsDetail.isHasFollowedOn();
                    }
                } else if (inningsDetail.getBattingteam().equals(teamBId)) {
                    if (service.testMatch && ("Third".equalsIgnoreCase(inningsDetail.getNumber()) || "Fourth".equalsIgnoreCase(inningsDetail.getNumber()))) {
                        teamBScoreFollowOn = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                        teamBOversFollowOn = inningsDetail.getOvers();
                        isDeclaredBFollowOn = inningsDetail.isDeclared();
                    } else {
                        teamBScore = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                        teamBOvers = inningsDetail.getOvers();
                        isDeclaredB = inningsDetail.isDeclared();
                        isFollowedOnB = inningsDetail.isHasFollowedOn();
                    }
                }
            }
            // StringUtils.formatDeclared receives each score with the test flag and that innings'
            // declared flag, and its result replaces the value on the left.
            teamAScore = StringUtils.formatDeclared(teamAScore, service.testMatch, isDeclaredA);
            teamBScore = StringUtils.formatDeclared(teamBScore, service.testMatch, isDeclaredB);
            teamAOversFollowOn = StringUtils.formatDeclared(teamAScoreFollowOn, service.testMatch, isDeclaredAFollowOn);
            teamBScoreFollowOn = StringUtils.formatDeclared(teamBScoreFollowOn, service.testMatch, isDeclaredBFollowOn);
            // The two formatFollowOn results decide below whether the test-match follow-on layout
            // is used. Only team A's text is checked there.
            String teamAFollowOnText = StringUtils.formatFollowOn(teamAOversFollowOn, service.testMatch, isFollowedOnA);
            String teamBOversFollowOnText = StringUtils.formatFollowOn(teamBScoreFollowOn, service.testMatch, isFollowedOnB);
            // Test match: a team's score and overs are written only when its score is non-empty.
            // Otherwise the views keep whatever they already showed.
            if (service.testMatch) {
                if (StringUtils.isNotEmpty(teamAScore)) {
                    contentCollapseView.setTextViewText(R.id.txtTeamAScore, teamAScore);
                    contentExpandView.setTextViewText(R.id.txtTeamAScore, teamAScore);
                    contentExpandView.setTextViewText(R.id.txtTeamAOvers, service.getString(R.string.overs_text, teamAOvers));
                    contentCollapseView.setTextViewText(R.id.txtTeamAOvers, service.getString(R.string.overs_text, teamAOvers));
                }
                if (StringUtils.isNotEmpty(teamBScore)) {
                    contentCollapseView.setTextViewText(R.id.txtTeamBScore, teamBScore);
                    contentExpandView.setTextViewText(R.id.txtTeamBScore, teamBScore);
                    contentExpandView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, teamBOvers));
                    contentCollapseView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, teamBOvers));
                }
                // When A's follow-on text is non-empty, A's score field is cleared and its overs
                // field shows "score(overs)". B's score and overs are written again in the normal
                // form.
                if(StringUtils.isNotEmpty(teamAFollowOnText)){
                    contentCollapseView.setTextViewText(R.id.txtTeamAScore,"");
                    contentExpandView.setTextViewText(R.id.txtTeamAScore,"");
                    contentCollapseView.setTextViewText(R.id.txtTeamAOvers,teamAScore +"("+teamAOvers+")");
                    contentExpandView.setTextViewText(R.id.txtTeamAOvers,teamAScore +"("+teamAOvers+")");

                    contentCollapseView.setTextViewText(R.id.txtTeamBScore,teamBScore);
                    contentExpandView.setTextViewText(R.id.txtTeamBScore,teamBScore);
                    contentCollapseView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, teamBOvers));
                    contentExpandView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, teamBOvers));
                }
            } else {
                // Limited overs: getTeamScore is compared with YET_TO_BAT ignoring case. A team
                // still to bat gets blank score and overs fields in both views instead of the
                // placeholder.
                if (!StringUtils.getTeamScore(teamAId, data.getInningsDetails()).equalsIgnoreCase(YET_TO_BAT)) {
                    contentCollapseView.setTextViewText(R.id.txtTeamAScore, StringUtils.getTeamScore(teamAId, data.getInningsDetails()));
                    contentExpandView.setTextViewText(R.id.txtTeamAScore, StringUtils.getTeamScore(teamAId, data.getInningsDetails()));
                    contentExpandView.setTextViewText(R.id.txtTeamAOvers, service.getString(R.string.overs_text, StringUtils.getTeamOvers(teamAId, data.getInningsDetails())));
                    contentCollapseView.setTextViewText(R.id.txtTeamAOvers, service.getString(R.string.overs_text, StringUtils.getTeamOvers(teamAId, data.getInningsDetails())));
                } else {
                    contentCollapseView.setTextViewText(R.id.txtTeamAScore, "");
                    contentExpandView.setTextViewText(R.id.txtTeamAScore, "");
                    contentCollapseView.setTextViewText(R.id.txtTeamAOvers, "");
                    contentExpandView.setTextViewText(R.id.txtTeamAOvers, "");
                }
                if (!StringUtils.getTeamScore(teamBId, data.getInningsDetails()).equalsIgnoreCase(YET_TO_BAT)) {
                    contentCollapseView.setTextViewText(R.id.txtTeamBScore, StringUtils.getTeamScore(teamBId, data.getInningsDetails()));
                    contentExpandView.setTextViewText(R.id.txtTeamBScore, StringUtils.getTeamScore(teamBId, data.getInningsDetails()));
                    contentCollapseView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, StringUtils.getTeamOvers(teamBId, data.getInningsDetails())));
                    contentExpandView.setTextViewText(R.id.txtTeamBOvers, service.getString(R.string.overs_text, StringUtils.getTeamOvers(teamBId, data.getInningsDetails())));
                } else {
                    contentCollapseView.setTextViewText(R.id.txtTeamBScore, "");
                    contentExpandView.setTextViewText(R.id.txtTeamBScore, "");
                    contentCollapseView.setTextViewText(R.id.txtTeamBOvers, "");
                    contentExpandView.setTextViewText(R.id.txtTeamBOvers, "");
                }
            }


            // Status line priority: the match equation if present. Otherwise, when the toss
            // winner's name and the toss choice are both non-empty, "<team> won the toss and
            // elected to <choice>". Otherwise it is blanked.
            if (StringUtils.isNotEmpty(data.getMatchDetail().getEquation())) {
                contentCollapseView.setTextViewText(R.id.txtMatchInfo, data.getMatchDetail().getEquation());
                contentExpandView.setTextViewText(R.id.txtMatchInfo, data.getMatchDetail().getEquation());
            } else if (StringUtils.isNotEmpty(StringUtils.getTeamName(data.getMatchDetail().getTosswonby(), data.getTeamDetails())) &&
                    StringUtils.isNotEmpty(data.getMatchDetail().getTossElectedTo())) {
                contentCollapseView.setTextViewText(R.id.txtMatchInfo, StringUtils.getTeamName(data.getMatchDetail().getTosswonby(), data.getTeamDetails()) + " won the toss and elected to " + data.getMatchDetail().getTossElectedTo());
                contentExpandView.setTextViewText(R.id.txtMatchInfo, StringUtils.getTeamName(data.getMatchDetail().getTosswonby(), data.getTeamDetails()) + " won the toss and elected to " + data.getMatchDetail().getTossElectedTo());
            } else {
                contentCollapseView.setTextViewText(R.id.txtMatchInfo, "");
                contentExpandView.setTextViewText(R.id.txtMatchInfo, "");
            }


            // Super overs are shown only for limited-overs matches, using the last entry in the
            // list. If that list is empty, the super-over views keep the expanded layout's default
            // visibility. A test match hides all six of them.
            if (!service.testMatch) {
                if (!ListUtils.isEmpty(data.getSuperovers())) {
                    Superover superover = data.getSuperovers().get((data.getSuperovers().size() - 1));
                    if (superover != null) {
                        String teamASuperOverScore = "";
                        String teamASuperOverOvers = "";
                        String teamBSuperOverScore = "";
                        String teamBSuperOverOvers = "";
                        // With a super over, the expanded view moves each team's main innings into
                        // its overs field as "score(overs)". A team still to bat shows "-" there.
                        contentExpandView.setTextViewText(R.id.txtTeamAOvers, "");
                        if (!StringUtils.getTeamScore(teamAId, data.getInningsDetails()).equalsIgnoreCase(YET_TO_BAT)) {
                            contentExpandView.setTextViewText(R.id.txtTeamAOvers, StringUtils.getTeamScore(teamAId, data.getInningsDetails()) + "(" + StringUtils.getTeamOvers(teamAId, data.getInningsDetails()) + ")");
                        } else {
                            contentExpandView.setTextViewText(R.id.txtTeamAOvers, "-");
                        }
                        if (!StringUtils.getTeamScore(teamBId, data.getInningsDetails()).equalsIgnoreCase(YET_TO_BAT)) {
                            contentExpandView.setTextViewText(R.id.txtTeamBOvers, StringUtils.getTeamScore(teamBId, data.getInningsDetails()) + "(" + StringUtils.getTeamOvers(teamBId, data.getInningsDetails()) + ")");
                        } else {
                            contentExpandView.setTextViewText(R.id.txtTeamBOvers, "-");
                        }

                        if (superover.getInningsDetails() != null && superover.getInningsDetails().size() > 0) {
                            // Each team's super-over score and overs are taken from that super
                            // over's innings. A later innings for the same team overwrites an
                            // earlier one.
                            for (InningsDetail inningsDetail : superover.getInningsDetails()) {
                                if (inningsDetail.getBattingteam().equals(teamAId)) {
                                    teamASuperOverScore = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                                    teamASuperOverOvers = service.getString(R.string.team_superover_overs, inningsDetail.getOvers());
                                } else if (inningsDetail.getBattingteam().equals(teamBId)) {
                                    teamBSuperOverScore = service.getString(R.string.team_score, inningsDetail.getTotal(), inningsDetail.getWickets());
                                    teamBSuperOverOvers = service.getString(R.string.team_superover_overs, inningsDetail.getOvers());
                                }
                            }

                            contentExpandView.setViewVisibility(R.id.llTeamASuperOverLayout, View.VISIBLE);
                            contentExpandView.setViewVisibility(R.id.llTeamBSuperOverLayout, View.VISIBLE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverScoreLeft, View.VISIBLE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverScoreRight, View.VISIBLE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverOversRight, View.VISIBLE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverOversLeft, View.VISIBLE);
                            // With one super-over innings, a team that has not batted shows
                            // YET_TO_BAT and its overs view is hidden. When the count equals the
                            // config's home widget count, a missing side shows blank instead.
                            // Example: one innings batted by A gives A's score on the left and
                            // "YTB" on the right. Other counts make the views visible without
                            // setting their text.
                            if (superover.getInningsDetails().size() == 1) {
                                if (!teamASuperOverScore.isEmpty()) {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreLeft, teamASuperOverScore);
                                    contentExpandView.setTextViewText(R.id.tvSuperOverOversLeft, teamASuperOverOvers);
                                } else {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreLeft, YET_TO_BAT);
                                    contentExpandView.setViewVisibility(R.id.tvSuperOverOversLeft, View.GONE);
                                }
                                if (!teamBSuperOverScore.isEmpty()) {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreRight, teamBSuperOverScore);
                                    contentExpandView.setTextViewText(R.id.tvSuperOverOversRight, teamBSuperOverOvers);
                                } else {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreRight, YET_TO_BAT);
                                    contentExpandView.setViewVisibility(R.id.tvSuperOverOversRight, View.GONE);
                                }

                            } else if (superover.getInningsDetails().size() == service.cricketConfig.getHomeWidgetCount()) {
                                if (!teamASuperOverScore.isEmpty()) {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreLeft, teamASuperOverScore);
                                    contentExpandView.setTextViewText(R.id.tvSuperOverOversLeft, teamASuperOverOvers);
                                } else {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreLeft, "");
                                    contentExpandView.setViewVisibility(R.id.tvSuperOverOversLeft, View.GONE);
                                }
                                if (!teamBSuperOverScore.isEmpty()) {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreRight, teamBSuperOverScore);
                                    contentExpandView.setTextViewText(R.id.tvSuperOverOversRight, teamBSuperOverOvers);
                                } else {
                                    contentExpandView.setTextViewText(R.id.tvSuperOverScoreRight, "");
                                    contentExpandView.setViewVisibility(R.id.tvSuperOverOversRight, View.GONE);
                                }

                            }
                        } else {
                            // A super over with no innings hides every super-over view in the
                            // expanded layout.
                            contentExpandView.setViewVisibility(R.id.llTeamASuperOverLayout, View.GONE);
                            contentExpandView.setViewVisibility(R.id.llTeamBSuperOverLayout, View.GONE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverScoreLeft, View.GONE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverScoreRight, View.GONE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverOversRight, View.GONE);
                            contentExpandView.setViewVisibility(R.id.tvSuperOverOversLeft, View.GONE);
                        }
                    }
                }
            }else{
                contentExpandView.setViewVisibility(R.id.llTeamASuperOverLayout, View.GONE);
                contentExpandView.setViewVisibility(R.id.llTeamBSuperOverLayout, View.GONE);
                contentExpandView.setViewVisibility(R.id.tvSuperOverScoreLeft, View.GONE);
                contentExpandView.setViewVisibility(R.id.tvSuperOverScoreRight, View.GONE);
                contentExpandView.setViewVisibility(R.id.tvSuperOverOversRight, View.GONE);
                contentExpandView.setViewVisibility(R.id.tvSuperOverOversLeft, View.GONE);
            }
            // Both actions are broadcasts to NotificationReceiver, told apart by the extra "1":
            // "detail" (which carries the match URL) for a tap, "delete" for the close icon.
            Intent launchIntent = new Intent(service.getApplicationContext(), NotificationReceiver.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntent.putExtra("1", "detail");
            launchIntent.putExtra("detailsURL", service.matchUrl);
            Intent deleteIntent = new Intent(service.getApplicationContext(), NotificationReceiver.class);
            deleteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            deleteIntent.putExtra("1", "delete");

            // From Android 12 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing PendingIntent, so a changed matchUrl reaches the
            // tap intent.
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // PendingIntent matching ignores extras, so the distinct request codes 1235 and 1234
            // keep the close and tap intents from replacing each other.
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 1235, deleteIntent, flag);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 1234, launchIntent, flag);

            // The close icon and the root row get the same handlers in both layouts, so they work
            // whether the notification is collapsed or expanded.
            contentCollapseView.setOnClickPendingIntent(R.id.imgClose, deletePendingIntent);
            contentExpandView.setOnClickPendingIntent(R.id.imgClose, deletePendingIntent);
            contentCollapseView.setOnClickPendingIntent(R.id.rl_childItem, pendingIntent);
            contentExpandView.setOnClickPendingIntent(R.id.rl_childItem, pendingIntent);

            String notificationChannelID = "ServiceChannel";
            // The user-visible name of the channel.
            CharSequence notificationChannelName = "NEWS APP";

            Notification notification;
            NotificationManager notificationManager = (NotificationManager) service.getApplicationContext()
                    .getSystemService(NOTIFICATION_SERVICE);

            // From Android 8 a notification needs a channel. Re-creating a channel with the same
            // id on every poll does not change an importance the user has already set.
            // Only-alert-once keeps the 30-second refresh from alerting each time, and ongoing
            // keeps the user from swiping it away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance;
                importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(notificationChannelID, notificationChannelName, importance);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(service.getApplicationContext(), notificationChannelID).setSmallIcon(R.drawable.icn_notification_msg)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getApplicationContext().getResources(), R.drawable.icn_notification_msg))
                        .setCustomContentView(contentCollapseView).setCustomBigContentView(contentExpandView)
                        .setOnlyAlertOnce(true).setOngoing(true).build();

            } else {
                // Before Android 8 the legacy setContent is used, so only the expanded layout is
                // shown.
                notification = new Notification.Builder(service.getApplicationContext())
                        .setSmallIcon(R.drawable.icn_notification_msg)
                        .setLargeIcon(BitmapFactory.decodeResource(service.getApplicationContext().getResources(), R.drawable.icn_notification_msg))
                        .setContentText("Notification")
                        .setContentTitle("Sticky")
                        .setContent(contentExpandView)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)
                        .build();
            }
            // Posting and startForeground use the same id, 1234, so each poll replaces one
            // notification and keeps the service in the foreground.
            notificationManager.notify(1234,
                    notification);
            service.startForeground(1234, notification);
        } else {
            // Data without innings, or no data at all, ends the service instead of showing an
            // empty card.
            service.stopSelf();
        }
    }

    /**
     * Closing via buttonClose cancels the timer before stopSelf, so no tick can fetch again while
     * the service shuts down.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.buttonClose) {
            if (updateTimer != null) {
                updateTimer.cancel();
                updateTimer = null;
            }
            stopSelf();
        }
    }

    /**
     * Glide loads the logo at urlImgLogoB as a bitmap into a TeamLogoTarget built from the
     * service, the match data and the bitmap passed in, which receives the decoded image.
     */
    public static void loadTeamImage(StickyNotificationWidgetService service, LiveMatchesPOJO data, String urlImgLogoB, Bitmap resource) {
        Glide.with(service).asBitmap().load(urlImgLogoB).into(new TeamLogoTarget(service, data, resource));
    }


}
