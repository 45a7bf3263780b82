/*
 * Fetches a section's video list over Volley and keeps video lists in memory by key. getVideosList
 * parses the GET response into a VideoList through GsonRequest and reports the result to an
 * OnVideosListDownload. Nothing it downloads goes into the cache; only setVideos fills it. cleanUp
 * cancels every request tagged here and drops the singleton, so the next getInstance starts with
 * an empty cache.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.VideoList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton for video lists: the download of a section's videos and a per-key cache that callers
 * fill themselves.
 */
public class VideoListManager extends BaseManager {

    /**
     * Every list request carries this tag, so cleanUp can cancel all of them in one call without
     * touching other requests.
     */
    private static final String TAG_VIDEO_LIST = "videoList";

    private static VideoListManager sInstance;

    /**
     * Lists stored by callers; a key that was never set, or was cleared, reads as null.
     */
    private Map<String, VideoList> mVideos = new HashMap<>();

    private VideoListManager() {
    }

    /**
     * Creates the instance on the first call and again after cleanUp has cleared it.
     */
    public static VideoListManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoListManager();
        }
        return sInstance;
    }

    public void getVideosList(String url, final OnVideosListDownload listener) {
        GsonRequest<VideoList> request = new GsonRequest<VideoList>(Request.Method.GET, url, VideoList.class,
                new Response.Listener<VideoList>() {
                    @Override
                    public void onResponse(VideoList response) {
                        // With a null listener the parsed list is simply dropped; on error the
                        // VolleyError itself is not passed on.
                        if (listener != null) {
                            listener.onSuccessVideosListDownload(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailureVideosListDownload();
                }
            }
        });
        request.setTag(TAG_VIDEO_LIST);
        VolleyHelper.getRequestQueue().add(request);
    }

    /**
     * A second put under the same key replaces the earlier list.
     */
    public void setVideos(String key, VideoList list) {
        mVideos.put(key, list);
    }

    public VideoList getVideos(String key) {
        return mVideos.get(key);
    }

    public void clearVideos(String key) {
        mVideos.remove(key);
    }

    public interface OnVideosListDownload {
        void onSuccessVideosListDownload(VideoList videoslist);

        void onFailureVideosListDownload();
    }

    @Override
    public void cleanUp() {
        VolleyHelper.getRequestQueue().cancelAll(TAG_VIDEO_LIST);
        // Dropping the instance also drops mVideos, so lists stored before cleanUp are gone for
        // the next caller.
        sInstance = null;
        super.cleanUp();
    }
}
