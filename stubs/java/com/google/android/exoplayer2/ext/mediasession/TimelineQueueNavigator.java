/*
 * Stand-in for TimelineQueueNavigator of com.google.android.exoplayer:extension-mediasession 2.14.2
 * (not served here; see MediaSessionConnector). A queue navigator that publishes one queue item per
 * window of the player's timeline, described by getMediaDescription, and skips between windows.
 */
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** The description of the window at windowIndex, shown as its queue item. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        int windows = player.getCurrentTimeline().getWindowCount();
        // Two or more windows give all three skip actions and fewer give none; ExoPlayer's class
        // also weighs ads and seekability, so a single window there can still offer skip to
        // previous.
        return windows > 1 ? PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS : 0;
    }

    @Override
    public void onTimelineChanged(Player player) {
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Every window becomes a queue item here, while ExoPlayer caps the queue at maxQueueSize
        // windows around the current one.
        for (int i = 0; i < player.getCurrentTimeline().getWindowCount(); i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        mediaSession.setQueue(queue);
    }

    @Override
    public void onCurrentWindowIndexChanged(Player player) {
    }

    @Override
    public long getActiveQueueItemId(@Nullable Player player) {
        return player == null ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchPrevious(player);
    }

    @Override
    public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {
        controlDispatcher.dispatchSeekTo(player, (int) id, 0);
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchNext(player);
    }

    @Override
    public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command,
                             @Nullable Bundle extras, @Nullable ResultReceiver cb) {
        return false;
    }
}
