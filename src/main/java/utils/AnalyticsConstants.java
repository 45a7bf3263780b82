package utils;

import app.util.AppConstants;

/**
 * Content types of feed items as the newer screens compare them (0 news, 1 video, 2 photo gallery,
 * 12 live blog), and image placeholder keys.
 */
public interface AnalyticsConstants {

    /**
     * 0 to 7 are {@link AppConstants#sectionTypes}, 8 to 11 {@link AppConstants#contentTypes}; 12
     * is matched with contains().
     */
    String[] CONTENT_TYPES = new String[]{"News", "AudioVideo", "PhotoGallery", "podcast", "Ads", "NativeAds",
            "HomeDisplayAds", "CricketWidget", "video", "photo", "podcast", "news", "LiveBlog"};

    /**
     * The placeholder keys that ImageLoader.loadImage takes, {@link AppConstants#textSizeLabels}.
     */
    String[] PLACEHOLDERS = AppConstants.textSizeLabels;
}
