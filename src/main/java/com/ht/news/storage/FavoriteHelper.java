/*
 * A process-wide singleton that stores the user's favorite news stories, photo albums and videos
 * in the three ORMLite tables of DatabaseHelper, with a combined cap of 50 rows. initDatabase must
 * run first: it builds the helper and the three DAOs on the application's database executor, and
 * the DAO fields are null until that task has run. Add methods check the cap, log an analytics
 * event, stamp favoriteCreateTime and queue the insert on that executor; remove methods log,
 * delete in an AsyncTask and then tell a listener on the main thread. getAllFavoriteItems merges
 * the tables newest first into mAllItems, and the BaseItem methods at the end route by content
 * type string.
 */
package com.ht.news.storage;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.VideoItem;
import com.ht.news.ui.FavoriteDialogFragment;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FavoriteHelper {
    /**
     * Combined limit over all three tables, checked by isOverFlowed before each add.
     */
    private static final int MAX_ITEMS = 50;
    private DatabaseHelper mHelper;
    /**
     * Each DAO is keyed by a String id and is set only inside initDatabase's background task.
     */
    private Dao<SectionStory, String> mNewsDao;
    private Dao<AlbumItem, String> mPhotoDao;
    private Dao<VideoItem, String> mVideoDao;
    /**
     * The three lists cache the last result of getFavoriteNews, getFavoritePhoto and
     * getFavoriteVideo, returned by the getFavoriteSaved methods without a database query.
     */
    private List<SectionStory> mSectionStories;
    private List<AlbumItem> mAlbumItems;
    private List<VideoItem> mVideoItems;
    /**
     * Merged, sorted list from getAllFavoriteItems; refilled in place after each fetch and shrunk
     * by unFavoriteArticle.
     */
    private List<BaseItem> mAllItems = new ArrayList<>();
    private static FavoriteHelper sFavoriteHelper;

    /**
     * Private constructor
     */
    private FavoriteHelper() {

    }

    /**
     * Return a singleton instance of FavoriteHelper.
     */
    public synchronized static FavoriteHelper getInstance() {
        if (sFavoriteHelper == null) {
            sFavoriteHelper = new FavoriteHelper();
        }
        return sFavoriteHelper;
    }

    /**
     * Runs on the database executor, so this returns before the DAOs exist; until then the
     * isFavorised checks give false. On SQLException the trace is printed and any DAO not yet
     * assigned stays null.
     */
    public void initDatabase(final Context context) {
        SamacharApplication.getApplication(context).getDatabaseThreadExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        mHelper = new DatabaseHelper(context);
                        try {
                            mNewsDao = mHelper.getDao(SectionStory.class);
                            mPhotoDao = mHelper.getDao(AlbumItem.class);
                            mVideoDao = mHelper.getDao(VideoItem.class);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sums the row counts of all three tables; e.g. 30 stories + 15 albums + 5 videos = 50 >= 50,
     * so the limit dialog is shown and true returned. If counting throws, totalCount stays 0 and
     * the add goes ahead. The context must be a FragmentActivity for the cast.
     */
    public boolean isOverFlowed(final Context context) {
        long totalCount = 0;
        try {
            totalCount = mNewsDao.countOf() + mPhotoDao.countOf() + mVideoDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (totalCount >= MAX_ITEMS) {
            FragmentHelper.showDialogFragment(((FragmentActivity) context).getSupportFragmentManager(), new FavoriteDialogFragment(), "favorite_fargment");
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null story gives false with no event. True means the insert was queued, not that it has
     * run, so an immediate isNewsFavorised may still give false.
     */
    public boolean addNewsToFavorite(final SectionStory favItem, Context context, String whichFragment) {
        if (favItem != null) {
            if (isOverFlowed(context)) {
                return false;
            }

            HashMap<String, Object> contentParams = new HashMap<>();
            // Builds "/section/subsection", leaving out each empty part; e.g. section "india" with
            // an empty subsection gives "/india". Both static names must be non-null.
            String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                    (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
            contentParams.put("Details", analyticsSectionStr);
            if (!TextUtils.isEmpty(favItem.getStoryId()))
                contentParams.put("StoryId", favItem.getStoryId());
            if (!TextUtils.isEmpty(favItem.getHeadLine()))
                contentParams.put("Title", favItem.getHeadLine());
            // The context must be an Activity for the cast; the event category is whichFragment,
            // "/" and the favorite title string.
            AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_added), contentParams);
            // Stamped before the insert is queued so the stored row carries it; the merged list is
            // sorted on this value.
            favItem.favoriteCreateTime = System.currentTimeMillis();
            SamacharApplication.getApplication(context).getDatabaseThreadExecutorService()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mNewsDao.create(favItem);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks the story up by storyId as the primary key; gives false for a null item, a DAO not yet
     * built, or a query error.
     */
    public boolean isNewsFavorised(SectionStory favItem) {
        try {
            return favItem != null && mNewsDao != null && mNewsDao.idExists(favItem.storyId);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null item skips only the analytics event; the delete task still runs. The listener gets
     * the storyId on the main thread after the delete attempt, even if the delete threw.
     */
    public void unFavoriteNews(final SectionStory newsItem, Context context, final BaseActivity.FavoriteListener favoriteListener, String whichFragment) {
        if (newsItem != null) {
            HashMap<String, Object> contentParams = new HashMap<>();
            String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                    (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
            contentParams.put("Details", analyticsSectionStr);
            if (!TextUtils.isEmpty(newsItem.getStoryId()))
                contentParams.put("StoryId", newsItem.getStoryId());
            if (!TextUtils.isEmpty(newsItem.getHeadLine()))
                contentParams.put("Title", newsItem.getHeadLine());
            AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_deleted), contentParams);
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mNewsDao.deleteById(newsItem.storyId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (favoriteListener != null)
                    favoriteListener.onUnFavorite(newsItem.storyId);
            }
        }.execute();

    }

    /**
     * Runs on the caller's thread. The list made or cleared here is replaced by the query result;
     * on an error null is returned and the cache is left as an empty list.
     */
    public List<SectionStory> getFavoriteNews() {
        try {
            if (mSectionStories == null) {
                mSectionStories = new ArrayList<>();
            } else {
                mSectionStories.clear();
            }
            mSectionStories = mNewsDao.queryForAll();
            return mSectionStories;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the list from the last getFavoriteNews call, or null if it hasn't run.
     */
    public List<SectionStory> getFavoriteSavedNews() {
        return mSectionStories;
    }

    /**
     * The item must be non-null, since it is read for the analytics event before any other use.
     */
    public boolean addPhotoToFavorite(final AlbumItem favItem, Context context, String whichFragment) {
        if (isOverFlowed(context)) {
            return false;
        }
        HashMap<String, Object> contentParams = new HashMap<>();
        String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
        contentParams.put("Details", analyticsSectionStr);
        if (!TextUtils.isEmpty(favItem.getStoryId()))
            contentParams.put("StoryId", favItem.getStoryId());
        if (!TextUtils.isEmpty(favItem.getHeadLine()))
            contentParams.put("Title", favItem.getHeadLine());
        AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_added), contentParams);

        favItem.favoriteCreateTime = System.currentTimeMillis();
        SamacharApplication.getApplication(context).getDatabaseThreadExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mPhotoDao.create(favItem);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return true;
    }

    /**
     * Photos are keyed by itemId rather than storyId.
     */
    public boolean isPhotoFavorised(AlbumItem favItem) {
        try {
            return favItem != null && mPhotoDao != null && mPhotoDao.idExists(favItem.itemId);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow as unFavoriteNews, with the delete and the listener both keyed by itemId.
     */
    public void unFavoritePhoto(final AlbumItem newsItem, Context context, final BaseActivity.FavoriteListener favoriteListener, String whichFragment) {
        if (newsItem != null) {
            HashMap<String, Object> contentParams = new HashMap<>();
            String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                    (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
            contentParams.put("Details", analyticsSectionStr);
            if (!TextUtils.isEmpty(newsItem.getStoryId()))
                contentParams.put("StoryId", newsItem.getStoryId());
            if (!TextUtils.isEmpty(newsItem.getHeadLine()))
                contentParams.put("Title", newsItem.getHeadLine());
            AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_deleted), contentParams);
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mPhotoDao.deleteById(newsItem.itemId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (favoriteListener != null)
                    favoriteListener.onUnFavorite(newsItem.itemId);
            }
        }.execute();
    }

    /**
     * Same pattern as getFavoriteNews: the cache is replaced by the query result, and on error
     * null is returned with an empty cache left.
     */
    public List<AlbumItem> getFavoritePhoto() {
        try {
            if (mAlbumItems == null) {
                mAlbumItems = new ArrayList<>();
            } else {
                mAlbumItems.clear();
            }
            mAlbumItems = mPhotoDao.queryForAll();
            return mAlbumItems;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AlbumItem> getFavoriteSavedPhoto() {
        return mAlbumItems;
    }

    /**
     * Here the time is stamped before the analytics event; in both orders it is set before the
     * insert is queued.
     */
    public boolean addVideoToFavorite(final VideoItem favItem, Context context, String whichFragment) {
        if (isOverFlowed(context)) {
            return false;
        }
        favItem.favoriteCreateTime = System.currentTimeMillis();
        HashMap<String, Object> contentParams = new HashMap<>();
        String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
        contentParams.put("Details", analyticsSectionStr);
        if (!TextUtils.isEmpty(favItem.getStoryId()))
            contentParams.put("StoryId", favItem.getStoryId());
        if (!TextUtils.isEmpty(favItem.getHeadLine()))
            contentParams.put("Title", favItem.getHeadLine());
        AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_added), contentParams);
        SamacharApplication.getApplication(context).getDatabaseThreadExecutorService()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mVideoDao.create(favItem);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return true;
    }

    /**
     * Videos are keyed by itemId; false for a null item, a DAO not yet built, or a query error.
     */
    public boolean isVideoFavorised(VideoItem favItem) {
        try {
            return favItem != null && mVideoDao != null && mVideoDao.idExists(favItem.itemId);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow as unFavoriteNews on the video table, keyed by itemId.
     */
    public void unFavoriteVideo(final VideoItem videoItem, Context context, final BaseActivity.FavoriteListener favoriteListener, String whichFragment) {
        if (videoItem != null) {
            HashMap<String, Object> contentParams = new HashMap<>();
            String analyticsSectionStr = (!SamacharApplication.sSectionName.isEmpty() ? "/" + SamacharApplication.sSectionName : "") +
                    (!SamacharApplication.sSubSectionName.isEmpty() ? "/" + SamacharApplication.sSubSectionName : "");
            contentParams.put("Details", analyticsSectionStr);
            if (!TextUtils.isEmpty(videoItem.getStoryId()))
                contentParams.put("StoryId", videoItem.getStoryId());
            if (!TextUtils.isEmpty(videoItem.getHeadLine()))
                contentParams.put("Title", videoItem.getHeadLine());
            AnalyticsTrackingHelper.trackEvent((Activity) context, whichFragment + "/" + context.getResources().getString(R.string.favorite_title), context.getResources().getString(R.string.favorite_deleted), contentParams);
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    mVideoDao.deleteById(videoItem.itemId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (favoriteListener != null) {
                    favoriteListener.onUnFavorite(videoItem.itemId);
                }
            }
        }.execute();
    }

    /**
     * Same pattern as getFavoriteNews for the video table.
     */
    public List<VideoItem> getFavoriteVideo() {
        try {
            if (mVideoItems == null) {
                mVideoItems = new ArrayList<>();
            } else {
                mVideoItems.clear();
            }
            mVideoItems = mVideoDao.queryForAll();
            return mVideoItems;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<VideoItem> getFavoriteSavedVideo() {
        return mVideoItems;
    }

    /**
     * Abstract with a no-op default, so callers override only the callback they need.
     */
    public abstract static class FavoriteHelperListener {
        public void onFetchAllFavorites(List<BaseItem> items) {

        }
    }

    /**
     * Orders items oldest first by favoriteCreateTime, with null items before any item.
     */
    private Comparator<BaseItem> mFavoriteComparator = new Comparator<BaseItem>() {
        @Override
        public int compare(BaseItem item1, BaseItem item2) {
            if (item1 == null && item2 == null) {
                return 0;
            }
            if (item1 == null) {
                return -1;
            }
            if (item2 == null) {
                return 1;
            }
            // E.g. times 1000 and 2000 give -1; equal times give 1.
            if (item1.favoriteCreateTime < item2.favoriteCreateTime) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    /**
     * Returns the list from the last completed getAllFavoriteItems, empty before then; the same
     * list object is kept across fetches.
     */
    public List<BaseItem> getAllSavedFavoriteItems() {
        return mAllItems;
    }

    /**
     * The three queries run in the background through the getFavorite methods, which also refresh
     * their caches. onPostExecute runs on the main thread, refills mAllItems and then calls the
     * listener, which must be non-null.
     */
    public void getAllFavoriteItems(final FavoriteHelperListener favoriteHelperListener) {
        new AsyncTask<Void, Void, List<BaseItem>>() {

            @Override
            protected List<BaseItem> doInBackground(Void... params) {
                List<BaseItem> baseItems = new ArrayList<>();
                List<SectionStory> sectionStoryList = getFavoriteNews();
                List<AlbumItem> albumItems = getFavoritePhoto();
                List<VideoItem> videoItems = getFavoriteVideo();
                baseItems.addAll(sectionStoryList);
                baseItems.addAll(albumItems);
                baseItems.addAll(videoItems);

                // reverseOrder turns the oldest-first comparator into newest first; e.g. times
                // 100, 300 and 200 come out as 300, 200, 100.
                Collections.sort(baseItems, Collections.reverseOrder(mFavoriteComparator));
                return baseItems;
            }

            @Override
            protected void onPostExecute(List<BaseItem> baseItems) {
                super.onPostExecute(baseItems);
                mAllItems.clear();
                mAllItems.addAll(baseItems);
                favoriteHelperListener.onFetchAllFavorites(baseItems);
            }
        }.execute();
    }

    /**
     * The item leaves the cached merged list at once, and the row is deleted later with no
     * listener. For a content type other than the ones listed, only the cached list changes.
     */
    public void unFavoriteArticle(BaseItem baseItem, Context context, String whichFragment) {
        mAllItems.remove(baseItem);
        // The content type picks the cast, so the item must be of the class its type names; "News"
        // and "Story" both go to the story table.
        switch (baseItem.getContentType()) {
            case "News":
            case "Story":
                unFavoriteNews((SectionStory) baseItem, context, null, whichFragment);
                break;
            case "AudioVideo":
                unFavoriteVideo((VideoItem) baseItem, context, null, whichFragment);
                break;
            case "PhotoGallery":
                unFavoritePhoto((AlbumItem) baseItem, context, null, whichFragment);
                break;
        }
    }

    /**
     * A content type other than the ones listed gives false.
     */
    public boolean isArticleFavorited(BaseItem baseItem) {
        boolean isFavorited = false;
        switch (baseItem.getContentType()) {
            case "News":
            case "Story":
                // The story branch casts without an instanceof check, while the video and photo
                // branches give false when the class doesn't match.
                isFavorited = isNewsFavorised((SectionStory) baseItem);
                break;
            case "AudioVideo":
                isFavorited = baseItem instanceof VideoItem && isVideoFavorised((VideoItem) baseItem);
                break;
            case "PhotoGallery":
                isFavorited = baseItem instanceof AlbumItem && isPhotoFavorised((AlbumItem) baseItem);
                break;
        }
        return isFavorited;
    }

    /**
     * "News" and "Story" both add to the story table; any other content type gives false with no
     * event and no insert.
     */
    public boolean addArticleToFavorite(BaseItem baseItem, Context context, String whichFragment) {
        boolean favorited = false;
        switch (baseItem.getContentType()) {
            case "News":
                favorited = addNewsToFavorite((SectionStory) baseItem, context, whichFragment);
                break;
            case "Story":
                favorited = addNewsToFavorite((SectionStory) baseItem, context, whichFragment);
                break;
            case "AudioVideo":
                favorited = addVideoToFavorite((VideoItem) baseItem, context, whichFragment);
                break;
            case "PhotoGallery":
                favorited = addPhotoToFavorite((AlbumItem) baseItem, context, whichFragment);
                break;
        }
        return favorited;
    }
}
