/*
 * Listener base whose two callbacks default to no-ops; HomeManager calls onHomeFeedDownLoad,
 * passing null on failure.
 */
package com.ht.news.manager;

import com.ht.news.dto.MultimediaSection;
import com.ht.news.dto.NewsSection;

public abstract class IHomeManagerListener {
    public void onHomeFeedDownLoad(NewsSection sectionContent) {
    }

    public void onMultiMediaFeedDownLoad(MultimediaSection multimediaSection) {
    }
}
