/*
 * Checks how Utils.getGCMMessage turns a push bundle into a GCMMessage. A non-empty story_id takes
 * precedence over target_uri. The detail feed comes from the config's genericDetailFeedURL, with
 * the id replacing "@oid", and falls back to a fixed story feed when the template has no such
 * placeholder. The config lives in a singleton, so each test sets it and @After clears it.
 */
package com.ht.news.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ht.news.dto.GCMMessage;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story a push or the widget names: its id and the detail feed the story page loads. */
@RunWith(RobolectricTestRunner.class)
public class GcmMessageTest {

    @After
    public void forgetTheConfig() {
        // ConfigManager is a process-wide singleton, so a config set by one test would otherwise
        // leak into the next.
        ConfigManager.getInstance().mSectionCategoryList = null;
    }

    @Test
    public void theStoryIdWinsOverTheTargetAndTheConfigsFeedTemplateIsUsed() {
        ConfigManager.getInstance().mSectionCategoryList = new Gson().fromJson(
                "{\"config\": {\"genericDetailFeedURL\": \"http://feed.test/story/@oid\"}}", SectionCategoryList.class);
        Bundle bundle = new Bundle();
        bundle.putString("story_id", "1002");
        bundle.putString("target_uri", "9999");
        GCMMessage message = Utils.getGCMMessage(bundle);
        assertEquals("1002", message.target_uri);
        assertEquals("http://feed.test/story/1002", message.detailedURL);
    }

    @Test
    public void withoutAStoryIdOrATemplateTheTargetGoesToTheFixedStoryFeed() {
        ConfigManager.getInstance().mSectionCategoryList = new Gson().fromJson(
                "{\"config\": {\"genericDetailFeedURL\": \"http://feed.test/story\"}}", SectionCategoryList.class);
        Bundle bundle = new Bundle();
        bundle.putString("story_id", "");
        bundle.putString("target_uri", "2001");
        GCMMessage message = Utils.getGCMMessage(bundle);
        assertEquals("2001", message.target_uri);
        assertEquals("https://feed.newsapp.example/mobi-feed/mobileStory.php?mid=2001", message.detailedURL);
    }

    @Test
    public void aPushNamingNoStoryGivesNoStory() {
        // No config is set here. The test checks only that no story is named when story_id is
        // empty and no target_uri is given.
        Bundle bundle = new Bundle();
        bundle.putString("story_id", "");
        bundle.putString("alert", "Headline only");
        assertNull(Utils.getGCMMessage(bundle).target_uri);
    }
}
