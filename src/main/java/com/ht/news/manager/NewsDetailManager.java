/*
 * Downloads a single story's detail as a StoryDetailNews through the shared Volley queue and keeps
 * the most recent successful result in one process-wide instance. getDetailNews builds a
 * GsonRequest whose callbacks come from getSuccessListener and getErrorListener. The success
 * callback caches the response before passing it to the caller's OnNewsDetailDownload. Every
 * request carries the same tag, so cleanUp can cancel all pending detail requests at once while
 * also dropping the cached story and the singleton.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.StoryDetailNews;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

public class NewsDetailManager extends BaseManager {

    // /////////////////////////////////////////////////////////////////////
    //
    // DATA MEMEBER
    //
    // ////////////////////////////////////////////////////////////////////
    /**
     * Single ton instance to be shared among application.
     * */
    private static NewsDetailManager sNewsDetailsManager;
    /**
     * Written only by the success callback and read by getDetailsNews; it is null until the first
     * response arrives and is set back to null by cleanUp.
     */
    private StoryDetailNews mSectionStoryList;

    /**
     * Shared by every detail request so that cancelAll in cleanUp reaches all of them, whichever
     * caller started them.
     */
    private final String NEWS_DETAIL_TAG = "newsDetail";

    // //////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Private constructor
     * */
    private NewsDetailManager() {

    }

    // //////////////////////////////////////////////////////////////////////////
    //
    // METHODS
    //
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Get an instance of NewsDetailManager
     * */
    public static NewsDetailManager getInstance() {
        // Created lazily; after cleanUp sets the static field to null, the next call builds a new
        // instance whose cached story starts as null.
        if (sNewsDetailsManager == null) {
            sNewsDetailsManager = new NewsDetailManager();
        }
        return sNewsDetailsManager;
    }

    /**
     * Method to get news details.
     * 
     * @param url
     *            - url for fetching the news detail.
     * @param lifestyleListener
     *            - listener for callback.
     * */
    public void getDetailNews(String url,
            final OnNewsDetailDownload lifestyleListener) {
        getDetailNews(url, lifestyleListener, Request.Priority.NORMAL);
    }

    /**
     * Method to get news details. The priority is not applied to the request.
     * 
     * @param url
     *            - url for fetching the news detail.
     * @param lifestyleListener
     *            - listener for callback.
     * */
    public void getDetailNews(String url,
            final OnNewsDetailDownload lifestyleListener, Request.Priority priority) {

        RequestQueue queue = VolleyHelper.getRequestQueue();
        GsonRequest<StoryDetailNews> gsonObjRequest = new GsonRequest<StoryDetailNews>(
                Request.Method.GET, url, StoryDetailNews.class,
                getSuccessListener(lifestyleListener),
                getErrorListener(lifestyleListener));

        gsonObjRequest.setTag(NEWS_DETAIL_TAG);
        queue.add(gsonObjRequest);
    }

    /**
     * Get the last downloaded detail news
     * */
    public StoryDetailNews getDetailsNews() {
        return mSectionStoryList;
    }

    public interface OnNewsDetailDownload {
        void onSuccessNewsDetailDownload(StoryDetailNews newsList);

        void onFailureNewsDetailDownload(VolleyError error);
    }

    public Response.Listener<StoryDetailNews> getSuccessListener(
            final OnNewsDetailDownload listener) {
        return new Response.Listener<StoryDetailNews>() {
            @Override
            public void onResponse(StoryDetailNews response) {
                // Cached before the listener runs, so a listener that calls getDetailsNews inside
                // its callback already sees this response.
                mSectionStoryList = response;
                // A null listener is allowed: the response is still cached, while on failure the
                // error callback simply does nothing.
                if (listener != null) {
                    listener.onSuccessNewsDetailDownload(response);
                }
            }
        };
    }

    public Response.ErrorListener getErrorListener(final OnNewsDetailDownload listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailureNewsDetailDownload(error);
                }
            }
        };
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        sNewsDetailsManager = null;
        mSectionStoryList = null;
        // Volley does not deliver responses for requests cancelled by tag, so listeners of pending
        // detail requests are not called after cleanUp.
        VolleyHelper.getRequestQueue().cancelAll(NEWS_DETAIL_TAG);
    }

}
