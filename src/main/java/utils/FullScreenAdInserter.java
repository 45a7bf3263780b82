/*
 * Builds a new list and leaves the caller's list unchanged. No ad follows a story before the
 * opened position, and no ad follows the last story.
 */
package utils;

import app.util.AppConstants;

import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.fbAds.FBNativeInterstitialAds;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * Puts full-screen native ad pages into a story pager's list: one after every swipeCount stories
 * counted from the opened one, each carrying the config's placement id as its item id.
 */
public final class FullScreenAdInserter {

    private FullScreenAdInserter() {
    }

    public static ArrayList<BlockItem> insertAds(ArrayList<BlockItem> stories, int position, Config config) {
        FBNativeInterstitialAds ads = config.getFullScreenFBNativeADAndroid();
        // The swipe count must be above zero, since it is used as a modulus.
        int every = ads.getSwipeCount();
        ArrayList<BlockItem> result = new ArrayList<>();
        for (int i = 0; i < stories.size(); i++) {
            result.add(stories.get(i));
            // after counts stories from the opened one. With position 1 and every 2 over six
            // stories, ads follow indexes 2 and 4, giving s0 s1 s2 ad s3 s4 ad s5.
            int after = i - position + 1;
            // i >= position keeps index position-1, where after is 0, from getting an ad; the size
            // check keeps an ad from being the final page.
            if (i >= position && after % every == 0 && i < stories.size() - 1) {
                BlockItem ad = new BlockItem();
                ad.setContentType(AppConstants.sectionTypes[5]);
                ad.setItemId(ads.getPlacementId());
                result.add(ad);
            }
        }
        return result;
    }
}
