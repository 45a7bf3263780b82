/*
 * Enum singleton holding one Volley ImageLoader backed by an in-memory LruCache of bitmaps, sized
 * in bytes.
 */
package com.ht.news.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.ht.news.io.VolleyHelper;

/**
 * The one Volley image loader of the old screens, with a memory cache of the bitmaps loaded.
 */
public enum ImageCacheManager {
    INSTANCE;

    /**
     * 4 MiB, measured in bytes because sizeOf returns each bitmap's byte size.
     */
    private static final int CACHE_SIZE = 4 * 1024 * 1024;

    private ImageLoader mImageLoader;
    private BitmapCache mCache;

    /**
     * Built on first use under the instance lock; later calls get the same loader and cache.
     */
    public synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mCache = new BitmapCache(CACHE_SIZE);
            mImageLoader = new ImageLoader(VolleyHelper.getRequestQueue(), mCache);
        }
        return mImageLoader;
    }

    /**
     * Drops the cached bitmaps; the loader stays.
     */
    public synchronized void cleanUp() {
        // The cache is null until getImageLoader has run once.
        if (mCache != null) {
            mCache.evictAll();
        }
    }

    private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Bytes per row times rows; a 100x100 ARGB_8888 bitmap takes 400 * 100 = 40000 bytes,
            // so about a hundred of them fit.
            return value.getRowBytes() * value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
