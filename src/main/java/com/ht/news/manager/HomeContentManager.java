/*
 * Lazily created singleton that downloads the home feed and caches it in mHomeSectionData before
 * telling the listener. The grid shows every block's rows, header rows included, back to back. So
 * a grid position maps to a block by adding up the earlier blocks' row counts. With blocks of 3
 * and 4 rows, position 5 is in block 1 at place 2. A missing feed counts as having no blocks.
 * cleanUp cancels the download and drops the instance.
 */
package com.ht.news.manager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.dto.HomeSection;
import com.ht.news.dto.SectionStory;
import com.ht.news.io.GsonRequest;
import com.ht.news.io.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for the home feed: its blocks (section items) of stories. The home grid shows the
 * stories of all blocks one after another, so a grid position is counted over the blocks in
 * order; the methods below turn a position into its block and its place in the block.
 */
public class HomeContentManager extends BaseManager {

    /**
     * Used both to tag requests and to cancel them in cleanUp.
     */
    private static final String TAG_HOME = "homeContent";

    private static HomeContentManager sInstance;

    /** The last home feed downloaded, or null before the first. */
    public HomeSection mHomeSectionData;

    private HomeContentManager() {
    }

    public static HomeContentManager getInstance() {
        if (sInstance == null) {
            sInstance = new HomeContentManager();
        }
        return sInstance;
    }

    /**
     * Downloads the home feed. It is kept before the listener hears of it.
     */
    public void getHomeContent(String url, final onHomeContentDownload listener) {
        GsonRequest<HomeSection> request = new GsonRequest<HomeSection>(Request.Method.GET, url, HomeSection.class,
                new Response.Listener<HomeSection>() {
                    @Override
                    public void onResponse(HomeSection response) {
                        // Cached first, so the listener's calls to the position methods see the
                        // new feed.
                        mHomeSectionData = response;
                        // A null listener is allowed; the feed is still cached.
                        if (listener != null) {
                            listener.onSucessHomeContentDownload(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFaliureHomeContentDownload(error);
                }
            }
        });
        request.setTag(TAG_HOME);
        VolleyHelper.getRequestQueue().add(request);
    }

    private List<HomeSection.Content.SectionItem> sectionItems() {
        if (mHomeSectionData == null || mHomeSectionData.content == null || mHomeSectionData.content.sectionItems == null) {
            // An empty list stands in for any missing level, so callers loop over nothing instead
            // of hitting null.
            return new ArrayList<>();
        }
        return mHomeSectionData.content.sectionItems;
    }

    /**
     * The stories of one block, without its header row.
     */
    public List<SectionStory> getSectionStoryBySectionNo(int sectionNo) {
        List<SectionStory> stories = new ArrayList<>();
        List<HomeSection.Content.SectionItem> items = sectionItems();
        // An out-of-range block number gives an empty list.
        if (sectionNo < 0 || sectionNo >= items.size()) {
            return stories;
        }
        for (SectionStory story : items.get(sectionNo).blockItems) {
            // Header rows are left out, so these indexes do not match grid positions when a block
            // has a header.
            if (!"header".equals(story.contentType)) {
                stories.add(story);
            }
        }
        return stories;
    }

    /**
     * The row at a grid position, header rows included; null past the end.
     */
    public SectionStory getSectionStory(int position) {
        int first = 0;
        for (HomeSection.Content.SectionItem item : sectionItems()) {
            // The running count "first" is the grid position of the block's first row. With blocks
            // of 3 and 4 rows, position 5 fails 5 < 3, then passes 5 < 7 and returns row 5 − 3 = 2
            // of block 1.
            if (position < first + item.blockItems.size()) {
                return item.blockItems.get(position - first);
            }
            first += item.blockItems.size();
        }
        return null;
    }

    /**
     * The row at a grid position for the span lookup, which asks before and past the rows; null
     * then.
     */
    public SectionStory getSectionStoryForSpan(int position) {
        if (position < 0) {
            // A negative position would reach the first block's get with a negative index, so it
            // is answered with null here.
            return null;
        }
        return getSectionStory(position);
    }

    /**
     * The block that holds a grid position; the last block past the end.
     */
    public int getSectionNumber(int position) {
        List<HomeSection.Content.SectionItem> items = sectionItems();
        int first = 0;
        for (int i = 0; i < items.size(); i++) {
            first += items.get(i).blockItems.size();
            // Here "first" already includes block i's rows. For blocks of 3 and 4 rows, position 5
            // fails 5 < 3 and passes 5 < 7, which gives block 1.
            if (position < first) {
                return i;
            }
        }
        // Positions past the end map to the last block, and with no blocks the result is −1.
        return items.size() - 1;
    }

    /**
     * The place of a grid position in its block (a header row counts as the block's first row).
     */
    public int getBlockNumber(int sectionNumber, int position) {
        List<HomeSection.Content.SectionItem> items = sectionItems();
        int first = 0;
        // Adds up the rows of the blocks before sectionNumber, stopping at the list's end. For
        // blocks of 3 and 4 rows with sectionNumber 1, first is 3.
        for (int i = 0; i < sectionNumber && i < items.size(); i++) {
            first += items.get(i).blockItems.size();
        }
        // Position 5 in block 1 gives 5 − 3 = 2. The result is negative if the position lies
        // before that block.
        return position - first;
    }

    public interface onHomeContentDownload {
        void onSucessHomeContentDownload(HomeSection section);

        void onFaliureHomeContentDownload(VolleyError error);
    }

    @Override
    public void cleanUp() {
        // Cancels the pending download before dropping the singleton; the next getInstance starts
        // again with no feed.
        VolleyHelper.getRequestQueue().cancelAll(TAG_HOME);
        sInstance = null;
        super.cleanUp();
    }
}
