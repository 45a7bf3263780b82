/*
 * Lazily created singleton that queues downloads of a fever playlist's track list on the shared
 * Volley queue. cleanUp cancels them and drops the instance.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ht.news.dto.TrackModel;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

/**
 * Singleton that downloads the track list of a fever playlist.
 */
public class FeverTrackManager extends BaseManager {

    private static final String TAG_TRACKS = "feverTracks";

    private static FeverTrackManager sInstance;

    private FeverTrackManager() {
    }

    public static FeverTrackManager getInstance() {
        if (sInstance == null) {
            sInstance = new FeverTrackManager();
        }
        return sInstance;
    }

    /**
     * Despite its name, this downloads a TrackModel and passes it straight to the listener,
     * without caching it.
     */
    public void getConfig(String url, Response.Listener<TrackModel> listener, Response.ErrorListener errorListener) {
        GsonRequest<TrackModel> request = new GsonRequest<TrackModel>(Request.Method.GET, url, TrackModel.class,
                listener, errorListener);
        request.setTag(TAG_TRACKS);
        VolleyHelper.getRequestQueue().add(request);
    }

    @Override
    public void cleanUp() {
        // Cancels only this manager's track requests and then drops the singleton.
        VolleyHelper.getRequestQueue().cancelAll(TAG_TRACKS);
        sInstance = null;
        super.cleanUp();
    }
}
