/*
 * Keeps a live score card for one match floating over other apps. onCreate reads the stored config
 * and adds the overlay window. onStartCommand then checks its inputs, goes to the foreground,
 * attaches ScoreUpdateCallback to the LiveData the repository returns, and starts a timer whose
 * ticks are posted to the main thread to fetch again. onDestroy removes the timer and the window,
 * and outside code that receives the service reads the public view fields, as loadTeamLogo does.
 */
package com.jalbenia.hindinews.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import app.api.CricketMatchesCallback;
import app.util.CommonMethods;
import app.util.PrefsHelper;

import c.d.a.scores.ScoreUpdateCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Floating live score of one pinned match (extra "matchId"), drawn over other apps. It polls the
 * cricket feed of the stored config every 30 seconds; ScoreUpdateCallback fills the views and
 * stops the service once the match is no longer live. A tap opens the scorecard, the close button
 * stops the service. It runs in the foreground, which is how HomeFragment tells that a score is
 * already pinned.
 */
public class ScoreFloatingWidgetService extends LifecycleService {

    @Inject
    public CricketMatchesCallback scoreRepository;
    /**
     * Kept across starts: a later start without the extra reuses the earlier match id.
     */
    public String matchId;
    public String cricketUrl;
    public CricketConfig cricketConfig;
    public String scorecardUrl = "https://news.example/cricket/live-full-scorecard";
    /**
     * Never assigned in this class. While it is empty, taps on the card do nothing.
     */
    public String clickUrl;
    public View overlayView;
    public ImageView homeTeamLogo;
    public ImageView awayTeamLogo;
    public TextView homeScoreText;
    public TextView liveText;
    public TextView liveStatusText;
    /**
     * Null until the first valid start. Once set, it marks that the observer and the polling are
     * already running, so later starts skip that setup.
     */
    public Timer updateTimer;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that scoreRepository is set before the lifecycle
        // begins.
        AndroidInjection.inject(this);
        super.onCreate();
        // If the stored config parses to null, cricketConfig and cricketUrl stay null, and
        // onStartCommand then stops the service.
        Config config = new Gson().fromJson(PrefsHelper.getString(this, "config"), Config.class);
        cricketConfig = config != null ? config.getCricketConfig() : null;
        if (cricketConfig != null) {
            cricketUrl = cricketConfig.getCricketUrl();
            if (!TextUtils.isEmpty(cricketConfig.getCricketRedirectUrl())) {
                scorecardUrl = CommonMethods.orDefault(cricketConfig.getCricketRedirectUrl(), scorecardUrl);
            }
        }
        // The overlay is added once per service instance, here rather than on each start, so
        // repeated starts never stack windows.
        showOverlay();
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && intent.hasExtra("matchId")) {
            matchId = intent.getStringExtra("matchId");
        }
        // Stops when the match id or the feed URL is empty, or when showOverlay could not add the
        // window, for example without the overlay permission.
        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(cricketUrl) || overlayView == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Only the first valid start sets up the foreground notification, the observer and the
        // timer. A second start with a new matchId updates the field but adds no second timer or
        // observer.
        if (updateTimer == null) {
            startForeground(1235, foregroundNotification());
            // The first fetch also attaches the observer; the callback keeps one LiveData, so
            // later fetches only post into it.
            scoreRepository.fetchCricketMatches(cricketUrl).observe(this, new ScoreUpdateCallback(this));
            // Timer runs its task on its own background thread. Each tick is therefore posted to
            // the main looper, so fetchCricketMatches is always called on the main thread, as the
            // first call was.
            final Handler handler = new Handler(Looper.getMainLooper());
            updateTimer = new Timer();
            updateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scoreRepository.fetchCricketMatches(cricketUrl);
                        }
                    });
                }
            }, 30000, 30000);
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it, so a
        // pinned score ends with the process.
        return START_NOT_STICKY;
    }

    /** The ongoing notification that a foreground service must show, on the sticky score's channel. */
    public android.app.Notification foregroundNotification() {
        // Notification channels exist from Android O onward. Creating the same id again on a later
        // call leaves the existing channel's settings as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("ServiceChannel", "NEWS APP", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, "ServiceChannel")
                .setSmallIcon(R.drawable.icn_notification_msg)
                .setContentTitle(getString(R.string.cricket_pinned_score))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops further ticks from posting fetches into a service that is being
        // torn down.
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
        // The window is removed only if showOverlay added it, and clearing the field makes a
        // repeat call harmless.
        if (overlayView != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
            overlayView = null;
        }
        super.onDestroy();
    }

    /**
     * Adds the score card at the top end of the screen. Without the overlay permission the window
     * manager refuses the view and overlayView stays null.
     */
    public void showOverlay() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_score_floating_widget, null);
        homeTeamLogo = view.findViewById(R.id.imgTeamA);
        awayTeamLogo = view.findViewById(R.id.imgTeamB);
        homeScoreText = view.findViewById(R.id.txtTeamAScore);
        liveText = view.findViewById(R.id.tvMatchStatus);
        liveStatusText = view.findViewById(R.id.tvMatchEquation);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(clickUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", clickUrl);
                    bundle.putInt("TYPE", 4);
                    Intent intent = new Intent(ScoreFloatingWidgetService.this, WebViewActivity.class);
                    intent.putExtra("bundle", bundle);
                    // A service has no activity task, so the activity must be started in a new
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        try {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
            overlayView = view;
        } catch (RuntimeException e) {
            overlayView = null;
        }
    }

    /**
     * Loads the team's icon from the config's teamIcon list into imageView; a team without an icon
     * leaves the view as it is.
     */
    public static void loadTeamLogo(ScoreFloatingWidgetService service, String teamId, ImageView imageView) {
        if (service.cricketConfig == null || imageView == null) {
            return;
        }
        String iconUrl = CommonMethods.getTeamIconUrl(teamId, service.cricketConfig);
        if (!TextUtils.isEmpty(iconUrl)) {
            // Glide uses the application context so the load is not tied to an activity lifecycle,
            // which a service does not have.
            Glide.with(service.getApplicationContext()).load(iconUrl).into(imageView);
        }
    }
}
