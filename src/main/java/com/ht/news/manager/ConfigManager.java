/*
 * Lazily created singleton that downloads the config, fever and banner feeds through the shared
 * Volley queue. It caches the config and fever feed in public fields before telling the caller.
 * Section lookups search the cached config's nested section groups and return null until a config
 * has arrived. cleanUp cancels pending downloads and drops the instance, so the next getInstance
 * starts again with empty caches.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ht.news.dto.BannerFeed;
import com.ht.news.dto.FeverFeed;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.List;

/**
 * Singleton for the app config (the menu sections, hashtags and settings), the fever feed and the
 * event banner feed. The last config and fever feed downloaded stay here for every screen.
 */
public class ConfigManager extends BaseManager {

    /**
     * All three downloads share this tag, so one cancelAll in cleanUp stops them all.
     */
    private static final String TAG_CONFIG = "config";

    /**
     * Created on the first getInstance and cleared by cleanUp.
     */
    private static ConfigManager sInstance;

    /** The last config downloaded, or null before the first. */
    public SectionCategoryList mSectionCategoryList;
    /** The last fever feed downloaded, or null before the first. */
    public FeverFeed mFeverFeed;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    /**
     * Downloads the config. It is kept before the listener hears of it.
     */
    public void getConfig(String url, final Response.Listener<SectionCategoryList> listener, Response.ErrorListener errorListener) {
        GsonRequest<SectionCategoryList> request = new GsonRequest<SectionCategoryList>(Request.Method.GET, url,
                SectionCategoryList.class, new Response.Listener<SectionCategoryList>() {
            @Override
            public void onResponse(SectionCategoryList response) {
                // The field is set first, so a listener that calls the lookup methods already sees
                // the new config.
                mSectionCategoryList = response;
                // The listener must not be null, since it is called with no check.
                listener.onResponse(response);
            }
        }, errorListener);
        request.setTag(TAG_CONFIG);
        VolleyHelper.getRequestQueue().add(request);
    }

    /**
     * Downloads the event banner feed.
     */
    public void getConfigBannerFeed(String url, Response.Listener<BannerFeed> listener, Response.ErrorListener errorListener) {
        GsonRequest<BannerFeed> request = new GsonRequest<BannerFeed>(Request.Method.GET, url, BannerFeed.class,
                listener, errorListener);
        // The banner feed is passed straight to the caller and is not cached.
        request.setTag(TAG_CONFIG);
        VolleyHelper.getRequestQueue().add(request);
    }

    /**
     * Downloads the fever feed. It is kept before the listener hears of it.
     */
    public void getConfigFeverFeed(String url, final Response.Listener<FeverFeed> listener, Response.ErrorListener errorListener) {
        GsonRequest<FeverFeed> request = new GsonRequest<FeverFeed>(Request.Method.GET, url, FeverFeed.class,
                new Response.Listener<FeverFeed>() {
                    @Override
                    public void onResponse(FeverFeed response) {
                        // Cached before the callback, in the same way as getConfig.
                        mFeverFeed = response;
                        listener.onResponse(response);
                    }
                }, errorListener);
        request.setTag(TAG_CONFIG);
        VolleyHelper.getRequestQueue().add(request);
    }

    /**
     * The section whose display name is the given one, ignoring case, or null (also before the
     * config has arrived).
     */
    public SectionCategoryList.Section getSectionBySectionName(String sectionName) {
        // A missing config, a missing section list or a null name all give null rather than an
        // exception.
        if (mSectionCategoryList == null || mSectionCategoryList.sections == null || sectionName == null) {
            return null;
        }
        for (List<SectionCategoryList.Section> group : mSectionCategoryList.sections) {
            for (SectionCategoryList.Section section : group) {
                // Groups are searched in order and the first match wins, so of two sections with
                // the same name in different case, the earlier one is returned.
                if (sectionName.equalsIgnoreCase(section.displayName)) {
                    return section;
                }
            }
        }
        return null;
    }

    /**
     * The section with the given id, or null.
     */
    public SectionCategoryList.Section getSectionBySectionId(String sectionId) {
        if (mSectionCategoryList == null || mSectionCategoryList.sections == null || sectionId == null) {
            return null;
        }
        for (List<SectionCategoryList.Section> group : mSectionCategoryList.sections) {
            for (SectionCategoryList.Section section : group) {
                // Ids are compared exactly, unlike names.
                if (sectionId.equals(section.sectionID)) {
                    return section;
                }
            }
        }
        return null;
    }

    /**
     * The feed URL of the named section, or null.
     */
    public String getSectionUrlBySectionName(String sectionName) {
        // Null when no section has that name, such as before the config has loaded.
        SectionCategoryList.Section section = getSectionBySectionName(sectionName);
        return section != null ? section.feedURL : null;
    }

    /**
     * The sub-sections of the named section, or null when it has none.
     */
    public List<SectionCategoryList.Section.Subcategory> getSectionSubCategoryList(String sectionName) {
        SectionCategoryList.Section section = getSectionBySectionName(sectionName);
        return section != null ? section.subcategory : null;
    }

    @Override
    public void cleanUp() {
        // Pending requests are cancelled before the instance is dropped, so no late reply writes
        // into a discarded object.
        VolleyHelper.getRequestQueue().cancelAll(TAG_CONFIG);
        sInstance = null;
        super.cleanUp();
    }
}
