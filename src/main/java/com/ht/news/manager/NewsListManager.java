/*
 * Fetches a section's story list as a SectionStoryList through the shared Volley queue and
 * remembers the latest successful response. It also holds a per-key cache of story lists that
 * callers fill and read themselves. getNewsDetails(url, listener) wires a GsonRequest to the
 * callbacks from getSuccessListener and getErrorListener. On success the list is stored before the
 * listener is notified; on failure the listener is notified without the VolleyError. cleanUp
 * cancels pending list requests by tag and drops the singleton, so the next getInstance starts
 * with an empty cache and no stored list.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.SectionStoryList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.HashMap;
import java.util.Map;

public class NewsListManager extends BaseManager {

    // /////////////////////////////////////////////////////////////////////
    //
    // DATA MEMEBER
    //
    // ////////////////////////////////////////////////////////////////////
    /**
     * Single ton instance to be shared among application.
     * */
    private static NewsListManager sNewsDetailsManager;
    /**
     * Public, and written by the success callback; getNewsDetails() with no arguments returns it,
     * and it is null until a download succeeds.
     */
    public SectionStoryList mSectionList;

    private final String NEWS_LIST_TAG = "newsList";

    // Story lists cached by key.
    private Map<String, SectionStoryList> mStories = new HashMap<>();

    // //////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    // //////////////////////////////////////////////////////////////////////////
    /**
     * Private constructor
     * */
    private NewsListManager() {

    }

    // //////////////////////////////////////////////////////////////////////////
    //
    // METHODS
    //
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Get an instance of NewsListManager
     * */
    public static NewsListManager getInstance() {
        if (sNewsDetailsManager == null) {
            sNewsDetailsManager = new NewsListManager();
        }
        return sNewsDetailsManager;
    }

    /**
     * Method to get the news list.
     * 
     * @param url
     *            - url for fetching the news list.
     * @param newslistListener
     *            - listener for callback.
     * */
    public void getNewsDetails(String url,
            final OnNewsListDownload newslistListener) {
        RequestQueue queue = VolleyHelper.getRequestQueue();
        GsonRequest<SectionStoryList> gsonObjRequest = new GsonRequest<SectionStoryList>(
                Request.Method.GET, url, SectionStoryList.class,
                getSuccessListener(newslistListener),
                getErrorListener(newslistListener));

        gsonObjRequest.setTag(NEWS_LIST_TAG);

        queue.add(gsonObjRequest);
    }

    /**
     * Get the last downloaded news list
     * */
    public SectionStoryList getNewsDetails() {
        return mSectionList;
    }

    public interface OnNewsListDownload {
        void onSuccessNewsListDownload(SectionStoryList newsList);

        /**
         * Takes no arguments, because the error callback discards the VolleyError, so callers
         * learn only that the request failed, not why.
         */
        void onFailureNewsListDownload();
    }

    @Override
    public void cleanUp() {
        VolleyHelper.getRequestQueue().cancelAll(NEWS_LIST_TAG);
        // The cached story lists are not cleared here, but the next getInstance call builds a new
        // instance with an empty map.
        sNewsDetailsManager = null;
        super.cleanUp();
    }

    public Response.Listener<SectionStoryList> getSuccessListener(
            final OnNewsListDownload listener) {
        return new Response.Listener<SectionStoryList>() {
            @Override
            public void onResponse(SectionStoryList response) {
                // Stored before the listener runs so the listener can read it back through
                // getNewsDetails().
                mSectionList = response;
                if (listener != null) {
                    listener.onSuccessNewsListDownload(response);
                }
            }
        };
    }

    public Response.ErrorListener getErrorListener(final OnNewsListDownload listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailureNewsListDownload();
                }
            }
        };
    }

    public void setStories(String storyId, SectionStoryList list) {
        // Replaces any list already stored under the same storyId.
        mStories.put(storyId, list);
    }

    public SectionStoryList getStory(String storyId) {
        // Returns null when nothing is stored under storyId, or when the entry was removed by
        // clearStories or clearStory.
        return mStories.get(storyId);
    }

    public void clearStories(String storyId) {
        mStories.remove(storyId);
    }
    
    public void clearStory() {
        mStories.clear();
    }
}
