/*
 * Observes each cricket poll on behalf of the sticky notification service. It reads the service's
 * matchId and cricketConfig and hands off only through the service's static loadTeamImage or
 * updateNotification, so it keeps no state of its own between polls.
 */
package callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.CommonMethods;

import collection.ListUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.pojo.cricket.LiveMatchesPOJO;
import com.jalbenia.hindinews.service.StickyNotificationWidgetService;

/**
 * Takes one poll of the cricket feed for the sticky notification: finds the service's match among
 * the live matches, loads the home team's logo, then the away team's (loadTeamImage), and only then
 * updates the notification. A match that is not live (or a failed poll) goes to updateNotification
 * without data, which stops the service.
 */
public class CricketDataCallback implements Observer<CricketMatchesResponsePOJO> {
    public final StickyNotificationWidgetService service;

    public CricketDataCallback(StickyNotificationWidgetService service) {
        this.service = service;
    }

    @Override
    public void onChanged(CricketMatchesResponsePOJO response) {
        // The scan keeps going after a hit, so if two live entries share the id (case ignored),
        // the last one wins.
        LiveMatchesPOJO match = null;
        if (response != null && !ListUtils.isEmpty(response.getLiveMatches())) {
            for (LiveMatchesPOJO live : response.getLiveMatches()) {
                // matchId is the receiver, so the service must have it set before polls arrive; a
                // null live id simply does not match.
                if (service.matchId.equalsIgnoreCase(live.getMatchId())) {
                    match = live;
                }
            }
        }
        // A match without detail cannot supply the team names needed for the logos, so it is
        // handled exactly like no match.
        if (match == null || match.getMatchDetail() == null) {
            StickyNotificationWidgetService.updateNotification(service, null, null, null);
            return;
        }
        // Copied into a final local so that the anonymous Glide target can capture it.
        final LiveMatchesPOJO data = match;
        // The away logo's address is worked out now but is loaded only later, inside
        // loadTeamImage, once the home logo has settled.
        final String logoB = CommonMethods.getTeamIconUrl(data.getMatchDetail().getTeamAway(), service.cricketConfig);
        String logoA = CommonMethods.getTeamIconUrl(data.getMatchDetail().getTeamHome(), service.cricketConfig);
        // Both outcomes continue the chain, so a failed home logo still leads to a notification;
        // in that case null is passed instead of the bitmap.
        Glide.with(service).asBitmap().load(logoA).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                StickyNotificationWidgetService.loadTeamImage(service, data, logoB, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                StickyNotificationWidgetService.loadTeamImage(service, data, logoB, null);
            }

            // Nothing to release here: the bitmap has already been passed on, and this target
            // keeps no reference to it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
