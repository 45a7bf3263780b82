/*
 * Plays one article's audio with ExoPlayer, exposes it to media browsers and a MediaSession, and
 * shows a floating overlay widget with playback controls. onCreate builds the player, session,
 * session connector, notification link, overlay window and LiveData observers. onLoadChildren
 * answers the browse root with one item taken from MediaPlaybackController.metadata and, on the
 * first request, prepares a progressive source from its URI and starts playback. Player callbacks
 * stop the player or the service on errors and on state 4; releasePlayer undoes what onCreate
 * built. Static MediaPlaybackController fields (metadata, liveData, audioAttributes,
 * controlDispatcher) carry state shared with other classes and with later instances of this
 * service.
 */
package com.jalbenia.hindinews.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.DeepLinkActivity;
import com.jalbenia.hindinews.R;

import data.AppRepository;

import databinding.TtsControlsBinding;
import databinding.TtsPlayerWidgetBinding;

import events.PlaybackEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import livedata.EventObserver;

import logging.ErrorLogger;

import observers.MetadataObserver;

import playback.MediaPlaybackController;
import playback.MediaSessionDescriptionAdapter;
import playback.PlayerEventRelay;
import playback.PlayerViewController;
import playback.TtsLiveData;

import tts.ActionButtonListener;
import tts.CloseButtonListener;
import tts.PlaybackRequestHandler;
import tts.ProgressUpdateHandler;
import tts.TtsQueueNavigator;
import tts.WidgetDragListener;
import tts.WidgetStateObserver;

import ph.ToastHelper;

import app.util.NetworkUtils;
import utils.PreferenceStore;
import utils.StringUtils;

public class TtsPlayerService extends MediaBrowserServiceCompat implements LifecycleOwner, PlayerNotificationManager.NotificationListener, Player.Listener {
    public static final int defaultValue = 0;
    public SimpleExoPlayer player;
    /**
     * Static, so it can be read without a service instance; set in onPlaybackStateChanged once the
     * player is ready and set to play, and reset to 0 by stopPlayback and onDestroy.
     */
    public static long playDuration;
    public PlayerViewController playerViewController;
    /**
     * Turns service callbacks into Lifecycle events; each onServicePreSuper* call must come before
     * the matching super call so that LiveData observers owned by this service see the right state
     * and are dropped at destroy.
     */
    public final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);
    public TtsPlayerWidgetBinding widgetBinding;
    public WindowManager windowManager;
    public int windowType = 0;
    /**
     * Holds whether the loaded media is an article's audio, as set by onMediaTypeEvent, rather
     * than whether audio is sounding; it is passed to updateControls as isAudioStory.
     */
    public boolean playing = false;
    public DisplayMetrics displayMetrics;
    public WindowManager.LayoutParams layoutParams;
    public final StringBuilder timeBuilder = new StringBuilder();
    /**
     * Created at the end of onCreate, writing into timeBuilder.
     */
    public Formatter formatter;
    public Point screenSize;
    public TtsControlsBinding playerLayout;
    public boolean serviceActive = false;
    /**
     * Starts false for each service instance; see the check in onLoadChildren.
     */
    public boolean childrenLoaded = false;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector sessionConnector;
    public boolean paused = false;
    /**
     * Seeded from StringUtils.isNightMode in onCreate and afterwards changed only by
     * onConfigurationChanged.
     */
    public boolean nightModeActive;
    public boolean flagA = false, flagB = false, flagC = false;

    /**
     * Every client gets the same root, and onLoadChildren() recognizes only this id.
     */
    @Override
    public final MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        ErrorLogger.debug("TtsPlayerService", "onGetRoot");
        return new MediaBrowserServiceCompat.BrowserRoot("media_root_id", null);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ErrorLogger.debug("TtsPlayerService", "onIsPlayingChanged " + isPlaying);
    }

    /**
     * Returning the dispatcher's lifecycle is what lets onCreate pass this service as the owner in
     * observe() calls.
     */
    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleDispatcher.getLifecycle();
    }

    /**
     * Answers only the root id returned by onGetRoot(); the single playable item mirrors
     * MediaPlaybackController.metadata, which must be set before any browser loads children.
     */
    @Override
    public final void onLoadChildren(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        if ("media_root_id".equals(parentId)) {
            ErrorLogger.debug("TtsPlayerService", "onLoadChildren");
            // Holds exactly one item, since the service browses a single article.
            ArrayList mediaItems = new ArrayList<>();
            MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
            // Uri.parse does not accept null, so the MEDIA_URI and DISPLAY_ICON_URI strings must
            // both be present in the metadata.
            builder.setMediaUri(Uri.parse(MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_URI")));
            builder.setTitle(MediaPlaybackController.metadata.getString("android.media.metadata.TITLE"));
            builder.setSubtitle(MediaPlaybackController.metadata.getString("android.media.metadata.DISPLAY_SUBTITLE"));
            builder.setMediaId(MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_ID"));
            builder.setIconUri(Uri.parse(MediaPlaybackController.metadata.getString("android.media.metadata.DISPLAY_ICON_URI")));
            MediaDescriptionCompat description = builder.build();
            // Marked playable and not browsable, so clients see a flat list with nothing to open.
            mediaItems.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            result.sendResult(mediaItems);
            // childrenLoaded limits preparation and setPlayWhenReady(true) to the first browse request of this
            // service instance; later requests only get the item list, so preparePlayback and its
            // relay registration never repeat.
            if (!childrenLoaded) {
                preparePlayback();
                if (this.player != null) {
                    this.player.setPlayWhenReady(true);
                }
                childrenLoaded = true;
            }
        }
    }

    /**
     * Builds a progressive source from the MEDIA_URI in the shared metadata, prepares the player,
     * seeks to the start and attaches a new PlayerEventRelay; does nothing when the player has
     * already been released.
     */
    public final void preparePlayback() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            Context applicationContext = getApplicationContext();
            // Stays "?" when the package lookup throws, because the empty catch keeps this
            // default.
            String versionName = "?";
            try {
                String packageName = applicationContext.getPackageName();
                versionName = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String release = Build.VERSION.RELEASE;
            // For a version name v and Android release r this gives "com.example.reader/v
            // (Linux;Android r) ExoPlayerLib/2.14.2".
            String userAgent = "com.example.reader" + "/" + versionName + " (Linux;Android " + release + ") "
                    + "ExoPlayerLib/2.14.2";
            // DefaultDataSourceFactory reads both network and local URIs, so MEDIA_URI may name
            // either kind.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(applicationContext, userAgent);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            String media = MediaPlaybackController.metadata.getString("android.media.metadata.MEDIA_URI");
            // A progressive source plays one plain media file rather than an adaptive stream
            // manifest.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(media));
            player.setMediaSource(mediaSource);
            this.player.prepare();
            // Window index 0 at position 0 ms starts the single item from its beginning.
            this.player.seekTo(0, 0L);
            SimpleExoPlayer currentPlayer = this.player;
            PlayerEventRelay eventRelay = new PlayerEventRelay();
            // Each call adds one more relay as an analytics listener, which is why onLoadChildren
            // calls this method only once.
            currentPlayer.addAnalyticsListener(eventRelay);
        }
    }

    /**
     * Offline, the error only produces a toast and the player is left as it is; online,
     * player.stop(false) is called, or the service is torn down if the player is already gone. The
     * error is recorded in both cases.
     */
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        boolean network = NetworkUtils.isNetworkAvailable(getApplicationContext());
        // The network check picks the message: a generic retry text when online, the no-connection
        // string when offline.
        String message = network ? "Uh.. Can't play the article right now. Please try again later" : getString(R.string.no_internet_connection);
        ToastHelper.show(getApplicationContext(), message);
        if (network) {
            if (this.player != null) {
                this.player.stop(false);
            } else {
                stopPlayback();
            }
        }
        ErrorLogger.recordException(error);
    }

    /**
     * Tears down in order: pause, session, notification link, player, session connector, LiveData
     * observers, shared controller state, then the overlay view. Each field is nulled after use,
     * so a second call, such as onDestroy after stopPlayback, skips what is already gone.
     */
    public final void releasePlayer() {
        // Playback stops before the session is deactivated and the player is released.
        if (this.player != null)
            this.player.setPlayWhenReady(false);
        try {
            if (mediaSession != null) {
                mediaSession.setActive(false);
                mediaSession.release();
                mediaSession = null;
            }
            if (playerViewController != null) {
                PlayerNotificationManager notificationManager = playerViewController.notificationManager;
                if (notificationManager != null) {
                    // Detaching the player lets the notification manager drop its notification
                    // before the player is released.
                    notificationManager.setPlayer(null);
                }
                playerViewController = null;
            }
            if (this.player != null) {
                // The listener is removed before release so no further player callbacks reach this
                // service during teardown.
                this.player.removeListener(this);
                this.player.release();
                this.player = null;
            }
            if (this.sessionConnector != null) {
                this.sessionConnector.setPlayer(null);
                this.sessionConnector = null;
            }
            TtsLiveData liveData = MediaPlaybackController.liveData;
            if (liveData != null) {
                liveData.metadata.removeObservers(this);
                MediaPlaybackController.liveData.playbackEvent.removeObservers(this);
                MediaPlaybackController.liveData.playerState.removeObservers(this);
                MediaPlaybackController.liveData.mediaType.removeObservers(this);
                MediaPlaybackController.liveData.widgetState.removeObservers(this);
            }
            // Runs only after the observers above have been removed from the shared LiveData
            // fields.
            MediaPlaybackController.clear();
        } catch (Exception e) {
            ErrorLogger.logException("TtsPlayerService", e);
        }
        // A separate try block lets the overlay be removed even if an earlier step threw.
        try {
            if (widgetBinding != null) {
                windowManager.removeView(widgetBinding.getRoot());
                widgetBinding = null;
            }
        } catch (Exception e) {
            ErrorLogger.logException("TtsPlayerService", e);
        }
    }

    /**
     * Used when playback is over: by onPlaybackStateChanged on state 4, and by onPlayerError and
     * onTaskRemoved when the player is already null. stopForeground(true) also removes the
     * notification, and stopSelf then leads to onDestroy, which repeats the teardown on fields
     * that are already null.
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
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ErrorLogger.debug("TtsPlayerService", "onPlayWhenReadyChanged " + playWhenReady);
    }

    /**
     * Values 3 and 2 are the only ones that keep the service running: 3 stores the duration when
     * getPlayWhenReady() is true, 2 does nothing. 4 tears the service down, and any other value hands null to the
     * notification manager, undoing setPlayer(player) from onCreate.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        // These are the Player state constants: 2 buffering, 3 ready, 4 ended, and 1 idle, which
        // stop(false) leads to.
        if (state != 3 && state != 2) {
            if (state == 4) {
                stopPlayback();
            } else {
                PlayerNotificationManager notificationManager = playerViewController.notificationManager;
                if (notificationManager != null) {
                    notificationManager.setPlayer(null);
                }
            }
        } else if (state == 3) {
            if (this.player != null && this.player.getPlayWhenReady()) {
                // The duration is in milliseconds and can be C.TIME_UNSET while the media length
                // is still unknown.
                playDuration = this.player.getDuration();
            }
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // ServiceLifecycleDispatcher expects this call before super.onBind.
        lifecycleDispatcher.onServicePreSuperOnBind();
        return super.onBind(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // Service.onStartCommand calls onStart by default, so the dispatcher gets its start event
        // here even though onStartCommand only delegates.
        lifecycleDispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogger.debug("TtsPlayerService", "onConfigurationChanged");
        // Configuration.isNightModeActive needs an API level above Q, and the user preference must
        // allow following the system theme. For example, with the preference on and the device
        // switching to dark, nightModeActive becomes true, the widget gets the night flag and the
        // controls are redrawn with dark icons.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && PreferenceStore.getBoolean(getApplicationContext(), "auto_night_mode")) {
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
     * Removing the task keeps the service alive: only stop(false) is called, and the service
     * stops itself only when the player is already gone.
     */
    @Override
    public final void onTaskRemoved(final Intent rootIntent) {
        ErrorLogger.debug("TtsPlayerService", "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        if (this.player != null) {
            this.player.stop(false);
        } else {
            stopPlayback();
        }
    }

    @Override
    public final void onCreate() {
        // Must precede super.onCreate so the lifecycle reaches CREATED before observers are added
        // below.
        lifecycleDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
        AppRepository repository = ((AppController) getApplicationContext()).appComponent.repository;
        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getApplicationContext());
        SimpleExoPlayer newPlayer = playerBuilder.build();
        this.player = newPlayer;
        // The attributes are built once and kept in a static field, so later service instances
        // reuse them.
        if (MediaPlaybackController.audioAttributes == null) {
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setContentType(1);
            attributesBuilder.setUsage(1);
            MediaPlaybackController.audioAttributes = attributesBuilder.build();
        }
        AudioAttributes audioAttributes = MediaPlaybackController.audioAttributes;
        // The true argument makes the player manage audio focus itself, pausing or ducking when
        // another app takes focus.
        newPlayer.setAudioAttributes(audioAttributes, true);
        // The player pauses when audio output becomes noisy, such as when headphones are
        // unplugged.
        this.player.setHandleAudioBecomingNoisy(true);
        mediaSession = new MediaSessionCompat(getApplicationContext(), "TtsPlayerService");
        // Runs before any metadata may be set, so at this point the session activity usually falls
        // back to the launcher intent.
        updateSessionActivity();
        mediaSession.setActive(true);
        MediaSessionCompat.Token token = mediaSession.getSessionToken();
        // Media browser clients connect through this token, so it is set before any onGetRoot
        // result reaches a client.
        setSessionToken(token);
        this.playerViewController = new PlayerViewController(this, mediaSession.getSessionToken(), this);
        MediaSessionDescriptionAdapter descriptionAdapter = new MediaSessionDescriptionAdapter(new PlaybackRequestHandler(this));
        this.sessionConnector = new MediaSessionConnector(mediaSession);
        this.sessionConnector.setPlayer(this.player);
        // Prepare and play requests from session controllers go to the adapter, which passes them
        // to a PlaybackRequestHandler bound to this service.
        this.sessionConnector.setPlaybackPreparer(descriptionAdapter);
        TtsQueueNavigator queueNavigator = new TtsQueueNavigator(mediaSession);
        this.sessionConnector.setQueueNavigator(queueNavigator);
        if (MediaPlaybackController.controlDispatcher == null) {
            // The arguments are the fast-forward and rewind increments in milliseconds, so each
            // skip moves 10 seconds; like the audio attributes, the dispatcher is created once and
            // shared.
            MediaPlaybackController.controlDispatcher = new DefaultControlDispatcher(10000L, 10000L);
        }
        DefaultControlDispatcher controlDispatcher = MediaPlaybackController.controlDispatcher;
        this.sessionConnector.setControlDispatcher(controlDispatcher);
        // This registration is what drives onPlaybackStateChanged and onPlayerError below.
        this.player.addListener(this);
        PlayerNotificationManager notificationManager = this.playerViewController.notificationManager;
        if (notificationManager != null) {
            notificationManager.setPlayer(this.player);
        }
        // The widget starts in the compact layout until a media-type event reports an article's
        // audio.
        playing = false;
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics = new DisplayMetrics();
        this.screenSize = new Point();
        this.windowManager.getDefaultDisplay().getSize(screenSize);
        this.windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        // From API 26 an overlay window must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE. Either way, addView below needs the permission to draw over other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE lets key input and the keyboard go to the window underneath.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The widget sits against the end edge, centred vertically.
        this.layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        this.nightModeActive = StringUtils.isNightMode(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because the root becomes its own window in addView below.
        widgetBinding = (TtsPlayerWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.tts_player_widget, null, false, null);
        widgetBinding.setNightMode(nightModeActive);
        widgetBinding.setAudioStory(playing);
        // The control layout inside the player control view is bound separately so updateControls
        // can reach its child views.
        playerLayout = getWidgetBinding(widgetBinding.playerControlView.findViewById(R.id.controlLayout));
        widgetBinding.playerControlView.setPlayer(this.player);
        if (playerLayout != null) {
            updateControls(playerLayout, playing);
        }
        // The layout params are complete here, so the window is added with its final type, flags
        // and gravity.
        this.windowManager.addView(widgetBinding.getRoot(), this.layoutParams);
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        // Each LiveData gets its observer only while hasObservers() is false, and all five use this service
        // as owner; releasePlayer passes this to removeObservers on the same five fields.
        if (MediaPlaybackController.liveData != null) {
            if (!MediaPlaybackController.liveData.metadata.hasObservers()) {
                MediaPlaybackController.liveData.metadata.observe(this, new EventObserver<>(new MetadataObserver(this)));
            }
            if (!MediaPlaybackController.liveData.playerState.hasObservers()) {
                MediaPlaybackController.liveData.playerState.observe(this, new EventObserver<>(this::onPlayerStateEvent));
            }
            if (!MediaPlaybackController.liveData.mediaType.hasObservers()) {
                MediaPlaybackController.liveData.mediaType.observe(this, new EventObserver<>(this::onMediaTypeEvent));
            }
            if (!MediaPlaybackController.liveData.playbackEvent.hasObservers()) {
                MediaPlaybackController.liveData.playbackEvent.observe(this, new EventObserver<>(new PlaybackEventListener(this)));
            }
            if (!MediaPlaybackController.liveData.widgetState.hasObservers()) {
                MediaPlaybackController.liveData.widgetState.observe(this, new EventObserver<>(new WidgetStateObserver(this)));
            }
        }
        // Listeners are wired last, after the widget, player and observers exist, since they act
        // on this service's fields.
        this.widgetBinding.dragArea.setOnTouchListener(new WidgetDragListener(this));
        this.widgetBinding.actionButton.setOnClickListener(new ActionButtonListener(this));
        this.widgetBinding.closeButton.setOnClickListener(new CloseButtonListener(this));
        this.widgetBinding.playerControlView.setProgressUpdateListener(new ProgressUpdateHandler(this));
    }

    @Override
    public final void onDestroy() {
        // Must precede super.onDestroy so observers owned by this service are removed while the
        // service is still valid.
        lifecycleDispatcher.onServicePreSuperOnDestroy();
        ErrorLogger.debug("TtsPlayerService", "onDestroy");
        releasePlayer();
        stopForeground(true);
        serviceActive = false;
        playDuration = 0;
        super.onDestroy();
    }

    /**
     * Points the session activity, which opens when the user taps the session or its notification,
     * at DeepLinkActivity with the story link when the metadata has one, and at the app's launch
     * intent otherwise. Request code 0 is reused, but intents with a different data URI still
     * count as distinct PendingIntents.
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
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there and FLAG_UPDATE_CURRENT on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mediaSession.setSessionActivity(pendingIntent);
        }
    }

    /**
     * The empty overrides from here on satisfy Player.Listener and
     * PlayerNotificationManager.NotificationListener; the player events this service reacts to are
     * handled above.
     */
    @Override
    public final void onCues(List list) {

    }

    @Override
    public final void onStaticMetadataChanged(List list) {

    }

    @Override
    public final void onIsLoadingChanged(boolean b) {

    }

    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public final void onSeekProcessed() {

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {

    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i1) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {

    }

    @Override
    public final void onRepeatModeChanged(int i) {

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public final void onAudioSessionIdChanged(int i) {

    }

    @Override
    public final void onVideoSizeChanged(int i, int i1, int i2, float v) {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public final void onMetadata(Metadata metadata) {

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean b) {

    }

    @Override
    public final void onPositionDiscontinuity(int reason) {

    }

    /**
     * Dismissing the notification changes nothing here, so the service and player keep running.
     */
    @Override
    public final void onNotificationCancelled(int notificationId, boolean dismissedByUser) {

    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onPlayerStateChanged(boolean b, int i) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public final void onEvents(Player player, Player.Events events) {

    }

    @Override
    public final void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    /**
     * Switches the control layout between two modes. For an article's audio it shows the position
     * text and time bar, the large play and pause icons and the forward and rewind buttons, with
     * dark icons and white text at night. Otherwise it hides those and shows the label with small
     * icons. widgetBinding must be non-null, which both callers check first.
     */
    public final void updateControls(TtsControlsBinding playerLayout, boolean isAudioStory) {
        if (isAudioStory) {
            if (nightModeActive) {
                playerLayout.forwardButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tts_fwd_icon_dark));
                playerLayout.rewindButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tts_bkwd_icon_dark));

                playerLayout.positionText.setTextColor(Color.WHITE);
                playerLayout.timeBar.setBufferedColor(Color.parseColor("#999999"));
                playerLayout.timeBar.setUnplayedColor(Color.BLACK);
            } else {
                playerLayout.forwardButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tts_noti_fwd));
                playerLayout.rewindButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tts_noti_bkwd));
                playerLayout.positionText.setTextColor(Color.parseColor("#212121"));
                playerLayout.timeBar.setBufferedColor(ContextCompat.getColor(this, R.color.colorTtsBuffered));
                playerLayout.timeBar.setUnplayedColor(ContextCompat.getColor(this, R.color.colorTtsUnplayed));
            }

            playerLayout.positionText.setVisibility(View.VISIBLE);
            playerLayout.timeBar.setVisibility(View.VISIBLE);
            playerLayout.labelText.setVisibility(View.GONE);
            playerLayout.playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tts_play_big_icon));
            playerLayout.pauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tts_pause_big_icon));
        } else {
            playerLayout.positionText.setVisibility(View.GONE);
            playerLayout.timeBar.setVisibility(View.GONE);
            playerLayout.labelText.setTextColor(!nightModeActive ? Color.parseColor("#212121") : Color.WHITE);
            playerLayout.labelText.setVisibility(View.VISIBLE);
            playerLayout.playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tts_play_icon));
            playerLayout.pauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tts_pause_icon));
        }
        // Forward and rewind appear only for an article's audio; they jump by the dispatcher's
        // 10-second increments.
        widgetBinding.playerControlView.setShowFastForwardButton(isAudioStory);
        widgetBinding.playerControlView.setShowRewindButton(isAudioStory);
        // Disabled in both modes, so the bar shows progress but cannot be dragged to seek.
        playerLayout.timeBar.setEnabled(false);
    }

    /**
     * A media-type event: true when an article's audio is loaded, which shows the full controls.
     */
    public final void onMediaTypeEvent(Boolean isAudioStory) {
        // Boolean.TRUE.equals makes a null event count as false, which selects the compact layout.
        playing = Boolean.TRUE.equals(isAudioStory);
        if (widgetBinding != null) {
            widgetBinding.setAudioStory(playing);
            if (playerLayout != null) {
                updateControls(playerLayout, playing);
            }
        }
    }

    /**
     * A player-state event: the widget's button shows pause while the article plays, play
     * otherwise.
     */
    public final void onPlayerStateEvent(Integer state) {
        if (widgetBinding != null && player != null) {
            // For example, state 3 with playWhenReady false (paused while ready) shows the play
            // icon, and state 2 shows it as well.
            boolean playingNow = state == Player.STATE_READY && player.getPlayWhenReady();
            widgetBinding.actionButton.setImageDrawable(ContextCompat.getDrawable(this,
                    playingNow ? R.drawable.ic_tts_pause_icon : R.drawable.ic_tts_play_icon));
        }
    }

    /**
     * Attaches a binding to a view that is already inflated instead of inflating a new one.
     */
    private TtsControlsBinding getWidgetBinding(View v) {
        return DataBindingUtil.bind(v);
    }
}
