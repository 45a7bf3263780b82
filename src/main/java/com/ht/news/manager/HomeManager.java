/*
 * Keeps a per-URL cache of downloaded news sections and flattens a cached section into the
 * NewsItem rows the section screen shows. downloadNewsSection answers from the cache or sends a
 * tagged Volley GsonRequest whose success listener caches the parsed section before notifying.
 * getNewsItems must follow with the same URL: a background task flattens each section item into
 * rows, adding section titles, a six-story lead row for the first block and merged pairs at
 * positions in mergePosList. Flattening trims and truncates the cached lists in place, so
 * getBlockItem indexes match the rows. cleanUp cancels requests, empties the cache and drops the
 * singleton.
 */
package com.ht.news.manager;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.BlockItemMetaInfo;
import com.ht.news.dto.NewsItem;
import com.ht.news.dto.NewsSection;
import com.ht.news.dto.SectionItem;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;
import com.ht.news.ui.NewsSectionFragment;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeManager extends BaseManager {
    private static final int FIRST_NEWS_BLOCK = 0;
    private static final int SECOND_BLOCK_ID = 1;
    /**
     * The first block opens with a lead row of this many stories, and its later reference
     * positions are counted from here.
     */
    private static final int FIRST_BLOCK_MIN_ITEMS = 6;
    public static final int BLOCK_SIZE = 10;
    /**
     * Photo/video blocks are clipped to multiples of 8, and news blocks to multiples of
     * BLOCK_SIZE.
     */
    private static final int PHOTO_VIDEO_BLOCK_SIZE = 8;

    private static HomeManager sHomeManager;
    /**
     * Set on every section request so cleanUp can cancel all pending ones together.
     */
    private String requestTag = "requestTag";
    /**
     * Keyed by feed URL; each value is replaced on each successful download and is mutated in
     * place by processAllBlocks.
     */
    private Map<String, NewsSection> mHomeSectionMap = new HashMap<>();

    private HomeManager() {}

    /**
     * Created lazily; cleanUp sets it back to null, so the next call yields a manager with an
     * empty cache.
     */
    public static HomeManager getInstance() {
        if (sHomeManager == null) {
            sHomeManager = new HomeManager();
        }
        return sHomeManager;
    }

    /**
     * With fetchFresh false, a cached section that has content and section items is delivered
     * synchronously and no request is made; otherwise the feed is fetched again even if it is
     * cached.
     */
    public void downloadNewsSection(final String url, final IHomeManagerListener iHomeManagerListener,boolean fetchFresh) {
        if(!fetchFresh) {
            NewsSection newsSection = mHomeSectionMap.get(url);
            if(newsSection != null && (newsSection.content != null && newsSection.content.sectionItems != null)) {
                iHomeManagerListener.onHomeFeedDownLoad(newsSection);
                return;
            }
        }
        GsonRequest<NewsSection> homeSectionRequest =  new GsonRequest<>(Request.Method.GET, url, NewsSection.class, getSuccessListener(url, iHomeManagerListener), getFailureListener(iHomeManagerListener));
        RequestQueue requestQueue = VolleyHelper.getRequestQueue();
        homeSectionRequest.setTag(requestTag);
        requestQueue.add(homeSectionRequest);
    }

    private Response.ErrorListener getFailureListener(final IHomeManagerListener iHomeManagerListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure reports null and leaves any cached section in place.
                iHomeManagerListener.onHomeFeedDownLoad(null);
            }
        };
    }

    private Response.Listener<NewsSection> getSuccessListener(final String url,final IHomeManagerListener iHomeManagerListener) {
        return new Response.Listener<NewsSection>() {
            @Override
            public void onResponse(NewsSection response) {
                // Caching before notifying lets the listener call getNewsItems or getBlockItem
                // with the same URL right away.
                mHomeSectionMap.put(url, response);
                iHomeManagerListener.onHomeFeedDownLoad(response);
            }
        };
    }

    /**
     * The list reaches the listener after the background step; it is null when nothing with
     * section items is cached for the URL.
     */
    public void getNewsItems(final NewsSectionFragment.BlockProcessListener blockProcessListener, final String url, final List<Integer> mergePosList, final int orientation) {
        new AsyncTask<Void, Void, List<NewsItem>>() {
            @Override
            protected List<NewsItem> doInBackground(Void... params) {
                NewsSection newsSection = mHomeSectionMap.get(url);
                return processAllBlocks(newsSection, mergePosList, orientation);
            }

            @Override
            protected void onPostExecute(List<NewsItem> blockItems) {
                super.onPostExecute(blockItems);
                blockProcessListener.onBlockProcess(blockItems);
            }
        }.execute();
    }

    private List<NewsItem> processAllBlocks(NewsSection newsSection, List<Integer> mergePosList, int orientation) {
        if(newsSection == null || newsSection.content == null || newsSection.content.sectionItems == null) return null;
        List<SectionItem> sectionItems = newsSection.content.sectionItems;
        List<NewsItem> newsItems = new ArrayList<>();
        // Null or empty section items are removed from the cached list itself, so actualSectionId
        // below indexes the trimmed list, as getBlockItem expects.
        trimEmptySetionItems(sectionItems);
        for (int actualSectionId = 0 ; actualSectionId < sectionItems.size() ; actualSectionId++) {
            int referenceSectionId = actualSectionId;
            SectionItem sectionItem = sectionItems.get(actualSectionId);
            sectionItem.sectionItemId = actualSectionId;
            convertSectionItemToNewsItems(sectionItem, newsItems, referenceSectionId, actualSectionId, mergePosList);
        }
        return newsItems;
    }

    private void convertSectionItemToNewsItems(SectionItem sectionItem, List<NewsItem> newsItems, int referenceSectionId, int actualSectionId, List<Integer> mergePosList) {
        int totalBlockItems = getTotalBlockItems(actualSectionId, sectionItem);
        // Replaces the cached list with a view of its leading items; for example, a news block of
        // 23 items keeps 20.
        sectionItem.blockItems = sectionItem.blockItems.subList(0, totalBlockItems);
        // Only named sections after the first get a title row; unnamed sections are neither titled
        // nor dropped.
        if (!TextUtils.isEmpty(sectionItem.blockName) && (actualSectionId != FIRST_NEWS_BLOCK)) {
            if(sectionItem.isBlockPhotosVideos || totalBlockItems >= BLOCK_SIZE) {
                // We have to add a section title
                NewsItem sectionTitleItem = getSectionTitleItem(false, referenceSectionId, 9999, actualSectionId, 9999);
                // 9999 marks the title row, both as its view type and in its block ids.
                sectionTitleItem.viewType = 9999;
                newsItems.add(sectionTitleItem);
            } else {
                // Ignore a news block that has fewer than BLOCK_SIZE items
                return;
            }
        }
        int actualBlockItemPos = 0;
        // The lead row takes items 0 to 5, so the loop then starts at position 6; a first block of
        // fewer than six items gets no lead row.
        if (actualSectionId == FIRST_NEWS_BLOCK && sectionItem.blockItems.size() >= FIRST_BLOCK_MIN_ITEMS) {
            NewsItem newsItem = constructFirstNewsItem();
            newsItems.add(newsItem);
            actualBlockItemPos = FIRST_BLOCK_MIN_ITEMS;
        }
        for (; actualBlockItemPos < totalBlockItems; actualBlockItemPos++) {
            int referenceBlockItemPos = getReferenceBlockItemId(actualSectionId, actualBlockItemPos);
            BlockItemMetaInfo blockItemMetaInfoNew = getBlockItemMetaInfo(sectionItem.isBlockPhotosVideos, referenceSectionId, referenceBlockItemPos, actualSectionId, actualBlockItemPos);
            BlockItemMetaInfo blockItemMetaInfoOld = null;
            // A non-photo item whose reference position is listed in mergePosList takes the
            // following item into the same row, and the loop skips that item. For example, with 2
            // listed, first-block position 8 (reference 2) pairs with 9. The last item is never
            // merged because no next item exists.
            if(!sectionItem.isBlockPhotosVideos && mergePosList.contains(referenceBlockItemPos) && sectionItem.blockItems.size() > actualBlockItemPos + 1) {
                actualBlockItemPos++;
                referenceBlockItemPos = getReferenceBlockItemId(actualSectionId, actualBlockItemPos);
                blockItemMetaInfoOld = getBlockItemMetaInfo(sectionItem.isBlockPhotosVideos, referenceSectionId, referenceBlockItemPos, actualSectionId, actualBlockItemPos);
            }
            NewsItem newsItem = new NewsItem(blockItemMetaInfoNew, blockItemMetaInfoOld);
            newsItems.add(newsItem);
        }
    }

    /**
     * Builds one row, with view type 1000, that points to the first six items of section 0 by
     * position; the first block must hold at least six items.
     */
    private NewsItem constructFirstNewsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.viewType = 1000;
        newsItem.blockItemMetaInfo1 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 0, FIRST_NEWS_BLOCK, 0);
        newsItem.blockItemMetaInfo2 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 1, FIRST_NEWS_BLOCK, 1);
        newsItem.blockItemMetaInfo3 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 2, FIRST_NEWS_BLOCK, 2);
        newsItem.blockItemMetaInfo4 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 3, FIRST_NEWS_BLOCK, 3);
        newsItem.blockItemMetaInfo5 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 4, FIRST_NEWS_BLOCK, 4);
        newsItem.blockItemMetaInfo6 = getBlockItemMetaInfo(false, FIRST_NEWS_BLOCK, 5, FIRST_NEWS_BLOCK, 5);
        return newsItem;
    }

    /**
     * Deletes through the iterator while walking, so the list passed in must support removal.
     */
    private void trimEmptySetionItems(List<SectionItem> sectionItems) {
        Iterator<SectionItem> sectionItemIterator = sectionItems.iterator();
        while (sectionItemIterator.hasNext()) {
            SectionItem sectionItem = sectionItemIterator.next();
            if(sectionItem == null || sectionItem.blockItems == null || sectionItem.blockItems.size() == 0) {
                sectionItemIterator.remove();
            }
        }
    }

    /**
     * Decides how many leading items survive. A first block of more than six items keeps whole
     * tens plus the six-item lead and drops a trailing partial ten: 27 gives 20+6=26, and 23 gives
     * 10+6=16. A first block of six or fewer keeps all its items. Other blocks round down to a
     * multiple of 8 (photo/video) or 10, so 19 photos give 16 and 9 news items give 0.
     */
    private int getTotalBlockItems(int actualSectionId, SectionItem sectionItem) {
        int photoVideoClipping;
        if(sectionItem.isBlockPhotosVideos) {
            photoVideoClipping = PHOTO_VIDEO_BLOCK_SIZE;
        } else {
            photoVideoClipping = BLOCK_SIZE;
        }
        int totalBlockItems;
        if (actualSectionId == FIRST_NEWS_BLOCK) {
            if (sectionItem.blockItems.size() > FIRST_BLOCK_MIN_ITEMS) {
                int size = sectionItem.blockItems.size();
                if (size % BLOCK_SIZE >= 6) {
                    totalBlockItems = (size / BLOCK_SIZE) * BLOCK_SIZE + 6;
                } else {
                    totalBlockItems = ((size - BLOCK_SIZE) / BLOCK_SIZE) * BLOCK_SIZE + 6;
                }
            } else {
                totalBlockItems = sectionItem.blockItems.size();
            }
        } else {
            totalBlockItems = sectionItem.blockItems.size() - sectionItem.blockItems.size() % photoVideoClipping;
        }
        return totalBlockItems;
    }

    /**
     * Gives the position within the block's repeating ten-item layout. The first block counts from
     * the end of its lead row, so actual 6 and 16 both map to 0, while in other blocks 13 maps to
     * 3.
     */
    private int getReferenceBlockItemId(int actualSectionId, int actualBlockItemPos) {
        int referenceBlockItemPos;
        if (actualSectionId == FIRST_NEWS_BLOCK) {
            referenceBlockItemPos = (actualBlockItemPos - FIRST_BLOCK_MIN_ITEMS) % BLOCK_SIZE;
        } else {
            referenceBlockItemPos = actualBlockItemPos % BLOCK_SIZE;
        }
        return referenceBlockItemPos;
    }

    /**
     * Both block ids are fixed at 9999, which marks the row as a title rather than a story.
     */
    private NewsItem getSectionTitleItem(boolean isBlockVideoPhotos, int referenceSectionId, int referenceBlockItemId, int actualSectionId, int actualBlockItemId) {
        BlockItemMetaInfo blockItemMetaInfo = getBlockItemMetaInfo(isBlockVideoPhotos, referenceSectionId, 9999, actualSectionId, 9999);
        NewsItem sectionTitleItem = new NewsItem(blockItemMetaInfo);
        return sectionTitleItem;
    }

    public static BlockItemMetaInfo getBlockItemMetaInfo(boolean isBlockVideoPhotos, int referenceSectionId, int referenceBlockItemId, int actualSectionId, int actualBlockItemId) {
        return new BlockItemMetaInfo(isBlockVideoPhotos, referenceSectionId, referenceBlockItemId, actualSectionId, actualBlockItemId);
    }

    /**
     * Looks up by the same key downloadNewsSection caches under, which is the feed URL.
     */
    public NewsSection getNewsSection(String catName) {
        return mHomeSectionMap.get(catName);
    }

    public void clearSection(String catName) {
        mHomeSectionMap.remove(catName);
    }

    /**
     * Requires a section to be cached for this URL; the indexes are those recorded by
     * processAllBlocks and refer to the trimmed and truncated cached lists.
     */
    public BlockItem getBlockItem(String newsSectionurl, BlockItemMetaInfo blockItemMetaInfo) {
        NewsSection newsSection = mHomeSectionMap.get(newsSectionurl);
        return newsSection.content.sectionItems.get(blockItemMetaInfo.actualSectionId).blockItems.get(blockItemMetaInfo.actualBlockItemId);
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        VolleyHelper.getRequestQueue().cancelAll(requestTag);
        mHomeSectionMap.clear();
        sHomeManager = null;
    }
}
