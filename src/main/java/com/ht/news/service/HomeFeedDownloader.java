/*
 * A bound service that downloads the detail page of every story in a home section's content, one
 * low-priority request per story, and stops itself once as many results have come back as requests
 * were queued. Clients bind, get the running instance through the binder's getService, then call
 * downloadHomeFeed. The two counters live on the service instance and are shared by every call and
 * callback. A success and a failure both count as a finished item.
 */
package com.ht.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ht.news.dto.HomeSection;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.StoryDetailNews;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.utils.Utils;

public class HomeFeedDownloader extends Service {
    public static final String TAG = "HomeFeedDownloader";

    private final IBinder mBinder = new HomeFeedDownloaderBinder();
    /**
     * Results received so far, successes and failures alike; checkForDownloadComplete compares it
     * with totalItem.
     */
    private int mDownloadedItemCount = 0;
    /**
     * Detail requests queued by downloadHomeFeed; it is never reset, so a second call adds to the
     * target.
     */
    private int totalItem = 0;

    @Override
    public IBinder onBind(Intent intent) {
        Utils.Log(TAG, "onBind");
        return mBinder;
    }

    public class HomeFeedDownloaderBinder extends Binder {

        public HomeFeedDownloader getService() {
            Utils.Log(TAG, "getService");
            return HomeFeedDownloader.this;
        }
    }

    /**
     * Null content, null item lists, null stories and stories without a detail URL are skipped;
     * each remaining story raises totalItem by one before its request is queued.
     */
    public void downloadHomeFeed(HomeSection.Content homeSectionContent) {
        Utils.Log(TAG, "downloadHomeFeed");
        if (homeSectionContent != null && homeSectionContent.sectionItems != null) {
            for (HomeSection.Content.SectionItem sectionItem : homeSectionContent.sectionItems) {
                if (sectionItem.blockItems != null) {
                    for (SectionStory storyItem : sectionItem.blockItems) {
                        if (storyItem != null && storyItem.detailFeedURL != null) {
                            totalItem++;
                            NewsDetailManager.getInstance().getDetailNews(storyItem.detailFeedURL, getNewsDetailDownloadListener(), Request.Priority.LOW);
                        }
                    }
                }
            }
        }
    }

    /**
     * A new listener is made per request, and both outcomes go to the same completion check so a
     * failed story still counts toward stopping.
     */
    private NewsDetailManager.OnNewsDetailDownload getNewsDetailDownloadListener() {
        return new NewsDetailManager.OnNewsDetailDownload() {

            @Override
            public void onSuccessNewsDetailDownload(StoryDetailNews response) {
                Utils.Log(TAG, "Story downloaded");
                checkForDownloadComplete();
            }

            @Override
            public void onFailureNewsDetailDownload(VolleyError error) {
                Utils.Log(TAG, "Story download failed");
                checkForDownloadComplete();
            }
        };
    }

    private void checkForDownloadComplete() {
        mDownloadedItemCount++;
        Utils.Log("number of items downloaded", "" + mDownloadedItemCount);
        // Example: 3 requests queued and 3 results back gives 3 >= 3, so the service stops; if no
        // story was queued, no result arrives and this check never runs.
        if (mDownloadedItemCount >= totalItem) {
            Utils.Log(TAG, "Killing serview");
            stopSelf();
        }
    }
}
