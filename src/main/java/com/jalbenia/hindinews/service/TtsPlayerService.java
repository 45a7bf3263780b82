package com.jalbenia.hindinews.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;
import androidx.media.MediaBrowserServiceCompat;

import c8.g0_2;
import c8.l0_2;
import c8.p_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.DeepLinkActivity;
import com.jalbenia.hindinews.R;

import d8.x_2;

import data.AppRepository;

import databinding.TtsControlsBinding;
import databinding.TtsPlayerWidgetBinding;

import events.PlaybackEventListener;

import i6.a1_2;
import i6.b1_2;
import i6.c1_2;
import i6.e1_2;
import i6.m1_2;
import i6.n0_2;
import i6.s0_2;

import j6.t0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import l7.b0_2;
import l7.c0_2;
import l7.h0_2;
import l7.q_2;

import livedata.EventObserver;

import logging.ErrorLogger;

import media.MediaTypes;

import observers.MetadataObserver;

import playback.MediaPlaybackController;
import playback.MediaSessionDescriptionAdapter;
import playback.PlayerEventRelay;
import playback.PlayerViewController;
import playback.TtsLiveData;

import tasks.SmsTaskSuccessListener;

import tts.ActionButtonListener;
import tts.CloseButtonListener;
import tts.PlaybackRequestHandler;
import tts.ProgressUpdateHandler;
import tts.TtsQueueNavigator;
import tts.WidgetDragListener;
import tts.WidgetStateObserver;

import ui.ToastHelper;

import util.NetworkUtils;
import util.PreferenceStore;
import util.StringUtils;

/**
 * Media browser service that plays one article through the player, publishes a media session with
 * a notification, and floats a player widget over other apps. It is its own LifecycleOwner so its
 * LiveData observers follow the service.
 */
public class TtsPlayerService extends MediaBrowserServiceCompat implements LifecycleOwner, com.google.android.exoplayer2.ui.i_2.e_2, e1_2.d_2 {
    public static final int defaultValue = 0;
    public m1_2 player;
    /**
     * Static, so it outlives the instance; it holds the last duration seen in state 3 and is reset
     * to 0 whenever the service stops or is destroyed.
     */
    public static long playDuration;
    public PlayerViewController playerViewController;
    /**
     * Lifecycle events are forwarded from onCreate, onBind, onStart and onDestroy; the LiveData
     * observers registered in onCreate use this service as owner.
     */
    public final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);
    public TtsPlayerWidgetBinding widgetBinding;
    public WindowManager windowManager;
    public int windowType = 0;
    public boolean playing = false;
    public DisplayMetrics displayMetrics;
    public WindowManager.LayoutParams layoutParams;
    public final StringBuilder timeBuilder = new StringBuilder();
    public Formatter formatter;
    public Point screenSize;
    public TtsControlsBinding playerLayout;
    public boolean serviceActive = false;
    public boolean childrenLoaded = false;
    public MediaSessionCompat mediaSession;
    public o6.a_2 sessionConnector;
    public boolean paused = false;
    public boolean nightModeActive;
    public boolean flagA = false, flagB = false, flagC = false;

    /**
     * Every client gets the same root, and h() recognizes only this id.
     */
    @Override
    public final MediaBrowserServiceCompat.BrowserRoot e() {
        ErrorLogger.debug("TtsPlayerService", "onGetRoot");
        return new MediaBrowserServiceCompat.BrowserRoot("media_root_id", null);
    }

    @Override
    public final void k0(boolean isPlaying) {
        ErrorLogger.debug("TtsPlayerService", "onIsPlayingChanged " + isPlaying);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleDispatcher.a;
    }

    /**
     * Answers only the root id returned by e(); the single playable item mirrors
     * MediaPlaybackController.metadata, which must be set before any browser loads children.
     */
    @Override
    public final void h(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        if ("media_root_id".equals(parentId)) {
            ErrorLogger.debug("TtsPlayerService", "onLoadChildren");
            ArrayList mediaItems = new ArrayList<>();
            MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
            builder.h = Uri.parse(MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_URI"));
            builder.b = MediaPlaybackController.metadata.getString("android.media.metadata.TITLE");
            builder.c = MediaPlaybackController.metadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            builder.a = MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_ID");
            builder.f = Uri.parse(MediaPlaybackController.metadata.getString("android.media.metadata.DISPLAY_ICON_URI"));
            MediaDescriptionCompat description = builder.build();
            mediaItems.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            // The one-item list is sent before playback is prepared, so the browser gets its
            // answer even when the player is null.
            result.b(mediaItems);
            // childrenLoaded limits preparation and x(true) to the first browse request of this
            // service instance; later requests only get the item list, so preparePlayback and its
            // relay registration never repeat.
            if (!childrenLoaded) {
                preparePlayback();
                if (this.player != null) {
                    this.player.x(true);
                }
                childrenLoaded = true;
            }
        }
    }

    /**
     * Replaces whatever the player had queued with a single source built from the current
     * MEDIA_URI. Does nothing once the player has been released.
     */
    public final void preparePlayback() {
        m1_2 player = this.player;
        if (player != null) {
            Context applicationContext = getApplicationContext();
            String versionName = "?";
            try {
                String packageName = applicationContext.getPackageName();
                versionName = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String release = Build.VERSION.RELEASE;
            // If the package lookup fails on an Android 12 device, the agent reads
            // "com.example.reader/? (Linux;Android 12) ExoPlayerLib/2.14.2".
            String userAgent = "com.example.reader" + "/" + versionName + " (Linux;Android " + release + ") "
                    + "ExoPlayerLib/2.14.2";
            b8.n_2 dataSourceFactory = new b8.n_2(applicationContext, userAgent);
            p6.f_2 extractorsFactory = new p6.f_2();
            c0_2 extractorFactory = new c0_2(extractorsFactory);
            new com.google.android.exoplayer2.drm.a_2();
            com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy = new com.google.android.exoplayer2.upstream.a_2();
            String media = MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_URI");
            s0_2.b_2 mediaItemBuilder = new s0_2.b_2();
            // A missing MEDIA_URI leaves the URI null rather than throwing here.
            mediaItemBuilder.b = media != null ? Uri.parse(media) : null;
            s0_2 mediaItem = mediaItemBuilder.a();
            // Fails here with NullPointerException when mediaItem.b is null, before the source is
            // built.
            mediaItem.b.getClass();
            com.google.android.exoplayer2.drm.d_2 drmSessionManager = com.google.android.exoplayer2.drm.d_2.a;
            b0_2 mediaSource = new b0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576);
            player.b0();
            i6.j0_2 exoPlayer = player.d;
            List mediaSources = Collections.singletonList(mediaSource);
            com.jalbenia.hindinews.R();
            exoPlayer.getCurrentPosition();
            exoPlayer.u++;
            // Drop any previously queued sources before adding the new one
            if (!exoPlayer.l.isEmpty()) {
                int size = exoPlayer.l.size();
                // Removing from the tail keeps the remaining indices valid while the list shrinks.
                for (int index = size - 1; index >= 0; index--) {
                    exoPlayer.l.remove(index);
                }
                exoPlayer.y = exoPlayer.y.c(size);
            }
            ArrayList holders = new ArrayList<>();
            for (int index = 0; index < mediaSources.size(); index++) {
                q_2 source = (q_2) mediaSources.get(index);
                boolean useLazyPreparation = exoPlayer.m;
                a1_2.c_2 holder = new a1_2.c_2(source, useLazyPreparation);
                holders.add(holder);
                ArrayList snapshots = exoPlayer.l;
                Object uid = holder.b;
                l7.m_2.a_2 timeline = holder.a.n;
                // The list was emptied above, so index + 0 appends entries in source order
                // starting at 0.
                snapshots.add(index + 0, new i6.j0_2.a_2(timeline, uid));
            }
            exoPlayer.y = exoPlayer.y.f(holders.size());
            i6.g1_2 playlistTimeline = new i6.g1_2(exoPlayer.l, exoPlayer.y);
            if (!playlistTimeline.p() && -1 >= playlistTimeline.f) {
                throw new IllegalSeekPositionException();
            }
            int windowIndex = playlistTimeline.a(exoPlayer.t);
            b1_2 playbackInfo = exoPlayer.W(exoPlayer.B, playlistTimeline, exoPlayer.T(playlistTimeline, windowIndex, -9223372036854775807L));
            int state = playbackInfo.e;
            // Only when windowIndex is not -1 and the state is not 1: the state becomes 2 when p()
            // is false and windowIndex is below f, otherwise 4. A -1 index or state 1 keeps the
            // state from playbackInfo.
            if (windowIndex != -1 && state != 1) {
                if (!playlistTimeline.p() && windowIndex < playlistTimeline.f) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            b1_2 newPlaybackInfo = playbackInfo.g(state);
            n0_2 internalPlayer = exoPlayer.h;
            long startPositionUs = i6.g_2.a(-9223372036854775807L);
            h0_2 shuffleOrder = exoPlayer.y;
            c8.l_2 handler = internalPlayer.g;
            n0_2.a_2 message = new n0_2.a_2(holders, shuffleOrder, windowIndex, startPositionUs);
            ((g0_2) handler).a(17, message).a();
            exoPlayer.b0(newPlaybackInfo, 0, 1, false, !exoPlayer.B.b.a.equals(newPlaybackInfo.b.a) && !exoPlayer.B.a.p(), 4, exoPlayer.Q(newPlaybackInfo), -1);
            this.player.S();
            this.player.e(0, 0L);
            m1_2 currentPlayer = this.player;
            PlayerEventRelay eventRelay = new PlayerEventRelay();
            t0_2 analyticsCollector = currentPlayer.l;
            p_2 listeners = analyticsCollector.f;
            // The relay is added only while listeners.g is false; otherwise it is dropped without
            // notice.
            if (!listeners.g) {
                listeners.d.add(new p_2.c_2<>(eventRelay));
            }
        }
    }

    /**
     * Offline, the error only produces a toast and the player is left as it is; online,
     * player.i(false) is called, or the service is torn down if the player is already gone. The
     * error is recorded in both cases.
     */
    @Override
    public final void s(ExoPlaybackException error) {
        boolean network = NetworkUtils.isNetworkAvailable(getApplicationContext());
        String message = network ? "Uh.. Can't play the article right now. Please try again later" : getString(R.string.no_internet_connection);
        ToastHelper.show(getApplicationContext(), message);
        if (network) {
            if (this.player != null) {
                this.player.i(false);
            } else {
                stopPlayback();
            }
        }
        ErrorLogger.recordException(error);
    }

    /**
     * Each released field is set to null right after its release, so a second call (stopPlayback
     * followed by onDestroy) skips the work already done instead of repeating it.
     */
    public final void releasePlayer() {
        if (this.player != null)
            this.player.x(false);
        try {
            if (mediaSession != null) {
                mediaSession.d(false);
                mediaSession.c();
                mediaSession = null;
            }
            if (playerViewController != null) {
                com.google.android.exoplayer2.ui.i_2 notificationManager = playerViewController.notificationManager;
                if (notificationManager != null) {
                    notificationManager.b(null);
                }
                playerViewController = null;
            }
            if (this.player != null) {
                this.player.m(this);
                this.player.U();
                this.player = null;
            }
            if (this.sessionConnector != null) {
                this.sessionConnector.f(null);
                this.sessionConnector = null;
            }
            TtsLiveData liveData = MediaPlaybackController.liveData;
            if (liveData != null) {
                liveData.metadata.k(this);
                MediaPlaybackController.liveData.playbackEvent.k(this);
                MediaPlaybackController.liveData.playerState.k(this);
                MediaPlaybackController.liveData.mediaType.k(this);
                MediaPlaybackController.liveData.widgetState.k(this);
            }
            MediaPlaybackController.clear();
        } catch (Exception e) {
            ErrorLogger.logException("TtsPlayerService", e);
        }
        // Kept in its own try so the overlay is still removed when the cleanup above throws; the
        // view removed is the same root added to the window manager in onCreate.
        try {
            if (widgetBinding != null) {
                windowManager.removeView(widgetBinding.e);
                widgetBinding = null;
            }
        } catch (Exception e) {
            ErrorLogger.logException("TtsPlayerService", e);
        }
    }

    /**
     * stopSelf leads to onDestroy, which runs releasePlayer again; the nulled fields make that
     * pass skip what is already released.
     */
    public final void stopPlayback() {
        ErrorLogger.debug("TtsPlayerService", "Stop foreground service.");
        releasePlayer();
        stopForeground(true);
        serviceActive = false;
        playDuration = 0;
        stopSelf();
    }

    @Override
    public final void v(int reason, boolean playWhenReady) {
        ErrorLogger.debug("TtsPlayerService", "onPlayWhenReadyChanged " + playWhenReady);
    }

    /**
     * Values 3 and 2 are the only ones that keep the service running: 3 stores the duration when
     * f() is true, 2 does nothing. 4 tears the service down, and any other value hands null to the
     * notification manager, undoing b(player) from onCreate.
     */
    @Override
    public final void x(int state) {
        if (state != 3 && state != 2) {
            if (state == 4) {
                stopPlayback();
            } else {
                com.google.android.exoplayer2.ui.i_2 notificationManager = playerViewController.notificationManager;
                if (notificationManager != null) {
                    notificationManager.b(null);
                }
            }
        } else if (state == 3) {
            if (this.player != null && this.player.f()) {
                playDuration = this.player.getDuration();
            }
        }
    }

    /**
     * ON_START is sent from both onBind and onStart, so the lifecycle starts however the service
     * is reached.
     */
    @Override
    public final IBinder onBind(final Intent intent) {
        lifecycleDispatcher.a(Lifecycle.Event.ON_START);
        return super.onBind(intent);
    }

    /**
     * The default Service.onStartCommand calls onStart, which is where ON_START is dispatched for
     * started rather than bound use.
     */
    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        lifecycleDispatcher.a(Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }

    /**
     * isNightModeActive exists only from API 30, hence the SDK check. The widget is restyled only
     * when auto_night_mode is on, the night flag actually changed and the overlay is still
     * attached.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogger.debug("TtsPlayerService", "onConfigurationChanged");
        if (Build.VERSION.SDK_INT > 29 && PreferenceStore.getBoolean(getApplicationContext(), "auto_night_mode")) {
            boolean night = newConfig.isNightModeActive();
            if (this.nightModeActive != night) {
                this.nightModeActive = night;
                if (widgetBinding != null) {
                    widgetBinding.setNightMode(this.nightModeActive);
                    if (playerLayout != null) {
                        updateControls(playerLayout, playing);
                    }
                }
            }
        }

    }

    /**
     * Removing the task does not stop a live player: only i(false) is called, and the service
     * stops itself only when the player is already gone.
     */
    @Override
    public final void onTaskRemoved(final Intent rootIntent) {
        ErrorLogger.debug("TtsPlayerService", "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        if (this.player != null) {
            this.player.i(false);
        } else {
            stopPlayback();
        }
    }

    /**
     * ON_CREATE is dispatched before super.onCreate. The session must exist before its token is
     * published and handed to PlayerViewController, and the player must exist before the connector
     * and control view are bound to it.
     */
    @Override
    public final void onCreate() {
        lifecycleDispatcher.a(Lifecycle.Event.ON_CREATE);
        super.onCreate();
        AppRepository repository = ((AppController) getApplicationContext()).appComponent.repository;
        m1_2.a_2 playerBuilder = new m1_2.a_2(getApplicationContext());
        // q is checked to be false and then set, marking this builder as used.
        c8.a_2.e(!playerBuilder.q);
        playerBuilder.q = true;
        m1_2 newPlayer = new m1_2(playerBuilder);
        this.player = newPlayer;
        // The attributes and the control dispatcher live in static MediaPlaybackController fields,
        // so later instances of the service reuse the same objects.
        if (MediaPlaybackController.audioAttributes == null) {
            k6.e_2.a_2 attributesBuilder = new k6.e_2.a_2();
            attributesBuilder.a = 1;
            attributesBuilder.b = 1;
            MediaPlaybackController.audioAttributes = new k6.e_2(attributesBuilder.a, attributesBuilder.b, attributesBuilder.c);
        }
        k6.e_2 audioAttributes = MediaPlaybackController.audioAttributes;
        newPlayer.b0();
        if (!newPlayer.J) {
            // Attributes are reapplied only when they differ from the player's current D.
            if (!l0_2.a(newPlayer.D, audioAttributes)) {
                newPlayer.D = audioAttributes;
                newPlayer.W(audioAttributes, 1, 3);
                newPlayer.o.b(l0_2.q(audioAttributes.c));
                newPlayer.l.j0(audioAttributes);
                for (k6.g_2 audioListener : newPlayer.h) {
                    audioListener.j0(audioAttributes);
                }
            }
            newPlayer.n.c(audioAttributes);
            boolean playWhenReady = newPlayer.f();
            int playerCommand = newPlayer.n.e(newPlayer.X(), playWhenReady);
            // Third argument: 2 when playWhenReady is true and playerCommand is not 1, otherwise
            // 1; for example, playWhenReady false always gives 1.
            newPlayer.a0(playerCommand, playWhenReady, playWhenReady && playerCommand != 1 ? 2 : 1);
        }
        this.player.b0();
        if (!this.player.J) {
            this.player.m.a(true);
        }
        mediaSession = new MediaSessionCompat(getApplicationContext());
        updateSessionActivity();
        mediaSession.d(true);
        MediaSessionCompat.Token token = mediaSession.a.b;
        // The session token may be stored in f only once per service instance; onCreate runs once,
        // so a non-null f here means the token was already set and the service fails fast.
        if (token == null) {
            throw new IllegalArgumentException("Session token may not be null");
        }
        if (f != null) {
            throw new IllegalStateException("The session token has already been set");
        }
        f = token;
        MediaBrowserServiceCompat.e_2 browserImpl = a;
        e.a(new androidx.media.b_2(browserImpl, token));
        this.playerViewController = new PlayerViewController(this, mediaSession.a.b, this);
        MediaSessionDescriptionAdapter descriptionAdapter = new MediaSessionDescriptionAdapter(new PlaybackRequestHandler(this));
        this.sessionConnector = new o6.a_2(mediaSession);
        this.sessionConnector.f(this.player);
        o6.a_2.e_2 currentPreparer = this.sessionConnector.k;
        // descriptionAdapter was just constructed, so this branch always runs: the previous
        // preparer is removed from d, the new one is added at most once, and e() is called.
        if (currentPreparer != descriptionAdapter) {
            if (currentPreparer != null) {
                this.sessionConnector.d.remove(currentPreparer);
            }
            this.sessionConnector.k = descriptionAdapter;
            if (!this.sessionConnector.d.contains(descriptionAdapter)) {
                this.sessionConnector.d.add(descriptionAdapter);
            }
            this.sessionConnector.e();
        }
        // Same swap for the queue navigator; this branch also always runs because the navigator is
        // new.
        TtsQueueNavigator queueNavigator = new TtsQueueNavigator(mediaSession);
        o6.a_2.f_2 currentNavigator = this.sessionConnector.l;
        if (currentNavigator != queueNavigator) {
            if (currentNavigator != null) {
                this.sessionConnector.d.remove(currentNavigator);
            }
            this.sessionConnector.l = queueNavigator;
            if (!this.sessionConnector.d.contains(queueNavigator)) {
                this.sessionConnector.d.add(queueNavigator);
            }
        }
        if (MediaPlaybackController.controlDispatcher == null) {
            MediaPlaybackController.controlDispatcher = new i6.i_2(10000L, 10000L);
        }
        i6.i_2 controlDispatcher = MediaPlaybackController.controlDispatcher;
        if (this.sessionConnector.f != controlDispatcher) {
            this.sessionConnector.f = controlDispatcher;
            this.sessionConnector.e();
        }
        this.player.w(this);
        com.google.android.exoplayer2.ui.i_2 notificationManager = this.playerViewController.notificationManager;
        if (notificationManager != null) {
            notificationManager.b(this.player);
        }
        playing = false;
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics = new DisplayMetrics();
        this.screenSize = new Point();
        this.windowManager.getDefaultDisplay().getSize(screenSize);
        this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        // Apps on API 26 and later must use TYPE_APPLICATION_OVERLAY; either type needs the
        // draw-over-other-apps permission for addView below to succeed.
        if (Build.VERSION.SDK_INT >= 26) {
            this.windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE lets key input and the keyboard go to the window underneath; -3 is
        // the pixel-format argument, PixelFormat.TRANSLUCENT.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, -3);
        // Pinned to the right edge and centered vertically.
        this.layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        this.nightModeActive = StringUtils.isNightMode(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because the root is attached straight to the window manager
        // below.
        widgetBinding = (TtsPlayerWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.tts_player_widget, null, false, null);
        widgetBinding.setNightMode(nightModeActive);
        widgetBinding.setAudioStory(playing);
        // controlLayout must be present and be a data-binding layout; getWidgetBinding throws
        // otherwise.
        playerLayout = getWidgetBinding(widgetBinding.playerControlView.findViewById(R.id.controlLayout));
        widgetBinding.playerControlView.setPlayer(this.player);
        if (playerLayout != null) {
            updateControls(playerLayout, playing);
        }
        // The widget is styled before it is attached, so it never shows unstyled.
        this.windowManager.addView(widgetBinding.e, this.layoutParams);
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        // Each LiveData gets its observer only while d() is false, and all five use this service
        // as owner; releasePlayer passes this to k on the same five fields.
        if (MediaPlaybackController.liveData != null) {
            if (!MediaPlaybackController.liveData.metadata.d()) {
                MediaPlaybackController.liveData.metadata.e(this, new EventObserver<>(new MetadataObserver(this)));
            }
            if (!MediaPlaybackController.liveData.playerState.d()) {
                MediaPlaybackController.liveData.playerState.e(this, new EventObserver<>(new SmsTaskSuccessListener(1, this)));
            }
            if (!MediaPlaybackController.liveData.mediaType.d()) {
                MediaPlaybackController.liveData.mediaType.e(this, new EventObserver<>(new MediaTypes(1, this)));
            }
            if (!MediaPlaybackController.liveData.playbackEvent.d()) {
                MediaPlaybackController.liveData.playbackEvent.e(this, new EventObserver<>(new PlaybackEventListener(this)));
            }
            if (!MediaPlaybackController.liveData.widgetState.d()) {
                MediaPlaybackController.liveData.widgetState.e(this, new EventObserver<>(new WidgetStateObserver(this)));
            }
        }
        this.widgetBinding.dragArea.setOnTouchListener(new WidgetDragListener(this));
        this.widgetBinding.actionButton.setOnClickListener(new ActionButtonListener(this));
        this.widgetBinding.closeButton.setOnClickListener(new CloseButtonListener(this));
        this.widgetBinding.playerControlView.setProgressUpdateListener(new ProgressUpdateHandler(this));
    }

    /**
     * The lifecycle reaches ON_STOP and ON_DESTROY before release. Cleanup repeats what
     * stopPlayback does, so destruction without stopPlayback still removes the overlay and the
     * session.
     */
    @Override
    public final void onDestroy() {
        lifecycleDispatcher.a(Lifecycle.Event.ON_STOP);
        lifecycleDispatcher.a(Lifecycle.Event.ON_DESTROY);
        ErrorLogger.debug("TtsPlayerService", "onDestroy");
        releasePlayer();
        stopForeground(true);
        serviceActive = false;
        playDuration = 0;
        super.onDestroy();
    }

    /**
     * A tap on the session opens the current story through DeepLinkActivity when metadata carries
     * STORY_LINK, otherwise the app's launch screen. Does nothing while mediaSession is null.
     */
    public final void updateSessionActivity() {
        if (mediaSession != null) {
            Intent sessionIntent;
            if (MediaPlaybackController.metadata != null && MediaPlaybackController.metadata.getString("android.media.metadata.STORY_LINK") != null) {
                sessionIntent = new Intent(getApplicationContext(), DeepLinkActivity.class);
                sessionIntent.setData(Uri.parse(MediaPlaybackController.metadata.getString("android.media.metadata.STORY_LINK")));
            } else {
                sessionIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            }
            PendingIntent pendingIntent;
            // API 31 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there; earlier versions use FLAG_UPDATE_CURRENT, so a matching PendingIntent with
            // request code 0 takes the new extras.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mediaSession.a.a.setSessionActivity(pendingIntent);
        }
    }

    @Override
    public final void q(List list) {

    }

    @Override
    public final void P(List list) {

    }

    @Override
    public final void B(boolean b) {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void Y(l7.l0_2 trackGroups, a8.k_2 trackSelections) {

    }

    @Override
    public final void b() {

    }

    @Override
    public final void F(s0_2 mediaItem, int i) {

    }

    @Override
    public final void d0(int i, int i1) {

    }

    @Override
    public final void x0(int i) {

    }

    @Override
    public final void G(int i) {

    }

    @Override
    public final void k(x_2 videoSize) {

    }

    @Override
    public final void a() {

    }

    @Override
    public final void j0(k6.e_2 audioAttributes) {

    }

    @Override
    public final void g(boolean b) {

    }

    @Override
    public final void n(int i) {

    }

    @Override
    public final void V(float v, int i, int i1, int i2) {

    }

    @Override
    public final void c() {

    }

    @Override
    public final void a0(b7.a_2 metadata) {

    }

    @Override
    public final void H() {

    }

    @Override
    public final void t(boolean b) {

    }

    @Override
    public final void Q() {

    }

    @Override
    public final void f() {

    }

    @Override
    public final void i0(i6.t0_2 mediaMetadata) {

    }

    @Override
    public final void R(int i, boolean b) {

    }

    @Override
    public final void z(c1_2 playbackParameters) {

    }

    @Override
    public final void K(e1_2 player, e1_2.c_2 events) {

    }

    @Override
    public final void N() {

    }

    @Override
    public final void o(int i, e1_2.e_2 oldPosition, e1_2.e_2 newPosition) {

    }

    /**
     * isAudioStory true shows the position text, time bar, seek buttons and large play and pause
     * icons in night or day colors; false hides them and shows the label instead. The time bar is
     * always disabled, so the user cannot scrub.
     */
    public final void updateControls(TtsControlsBinding playerLayout, boolean isAudioStory) {
        if (isAudioStory) {
            if (nightModeActive) {
                playerLayout.forwardButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.tts_fwd_icon_dark));
                playerLayout.rewindButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.tts_bkwd_icon_dark));

                playerLayout.positionText.setTextColor(Color.WHITE);
                playerLayout.timeBar.setBufferedColor(Color.parseColor("#999999"));
                playerLayout.timeBar.setUnplayedColor(Color.BLACK);
            } else {
                playerLayout.forwardButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.tts_noti_fwd));
                playerLayout.rewindButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.tts_noti_bkwd));
                playerLayout.positionText.setTextColor(Color.parseColor("#212121"));
                playerLayout.timeBar.setBufferedColor(h0.a_2.b(this, R.color.colorTtsBuffered));
                playerLayout.timeBar.setUnplayedColor(h0.a_2.b(this, R.color.colorTtsUnplayed));
            }

            playerLayout.positionText.setVisibility(View.VISIBLE);
            playerLayout.timeBar.setVisibility(View.VISIBLE);
            playerLayout.labelText.setVisibility(View.GONE);
            playerLayout.playButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.ic_tts_play_big_icon));
            playerLayout.pauseButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.ic_tts_pause_big_icon));
        } else {
            playerLayout.positionText.setVisibility(View.GONE);
            playerLayout.timeBar.setVisibility(View.GONE);
            playerLayout.labelText.setTextColor(!nightModeActive ? Color.parseColor("#212121") : Color.WHITE);
            playerLayout.labelText.setVisibility(View.VISIBLE);
            playerLayout.playButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.ic_tts_play_icon));
            playerLayout.pauseButton.setImageDrawable(h0.a_2.c_2.b(this, R.drawable.ic_tts_pause_icon));
        }
        widgetBinding.playerControlView.setShowFastForwardButton(isAudioStory);
        widgetBinding.playerControlView.setShowRewindButton(isAudioStory);
        playerLayout.timeBar.setEnabled(false);
    }

    /**
     * Uses the binding already stored on the view when there is one; otherwise a string tag must
     * name a known binding layout, and any other tag throws IllegalArgumentException.
     */
    private TtsControlsBinding getWidgetBinding(View v) {
        ViewDataBinding binding = null;
        if (v != null) {
            binding = (ViewDataBinding) v.getTag(a1.a_2.dataBinding);
        }
        if (binding == null) {
            Object tag = v.getTag();
            if (tag instanceof String) {
                String tagString = (String) tag;
                int layoutId = DataBindingUtil.a.getLayoutId(tagString);
                if (layoutId != 0) {
                    binding = DataBindingUtil.a.getDataBinder(null, v, layoutId);
                } else {
                    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                }
            } else {
                throw new IllegalArgumentException("View is not a binding layout");
            }
        }
        return (TtsControlsBinding) binding;
    }
}
