package com.ht.news.gcm;

import com.ht.news.dto.SectionStory;

/**
 * Holds the story a push (or the widget) opened, for the story screen that shows it.
 */
public class GCMHelper {

    private static SectionStory sSectionStory;

    private GCMHelper() {
    }

    public static SectionStory getmSectionStory() {
        return sSectionStory;
    }

    public static void setmSectionStory(SectionStory sectionStory) {
        sSectionStory = sectionStory;
    }
}
