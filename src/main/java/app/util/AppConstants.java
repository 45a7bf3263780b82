/*
 * Constant arrays looked up by position: CommonMethods reads sectionTypes at indexes 0, 1 and 2
 * and entryPointNames by a caller's index, so reordering entries changes what those calls produce.
 */
package app.util;

import android.webkit.WebSettings;

public interface AppConstants {

    int[] textSizes = new int[]{16, 19, 21};

    WebSettings.TextSize[] textSizeOptions = new WebSettings.TextSize[]{
            WebSettings.TextSize.NORMAL, WebSettings.TextSize.LARGER, WebSettings.TextSize.LARGEST};

    String[] textSizeLabels = new String[]{"big", "small", "none"};

    String[] contentTypes = new String[]{"video", "photo", "podcast", "news"};

    String[] sectionTypes = new String[]{"News", "AudioVideo", "PhotoGallery", "podcast","Ads","NativeAds","HomeDisplayAds","CricketWidget"};

    //entry point names
    interface EntryPoints{
        String[] entryPointNames = new String[]{"Section Page", "App Widget", "Push Notification","Hash Tag","News Brief","News Timeline"};
    }




}
