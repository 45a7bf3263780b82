/*
 * Gson fills this from the JSON answer, with stories grouped into nested lists.
 */
package com.ht.news.dto;

import java.util.List;

/**
 * Answer of the story-URL lookup (mobileReturnurl.php?newsid=...): sections of stories, each story with
 * its web address.
 */
public class NotificationShare {

    /**
     * Outer list is the sections; each inner list holds that section's stories.
     */
    private List<List<Story>> sections;

    public List<List<Story>> getSections() {
        return sections;
    }

    public static class Story {
        private String storyurl;

        public String getStoryurl() {
            return storyurl;
        }
    }
}
