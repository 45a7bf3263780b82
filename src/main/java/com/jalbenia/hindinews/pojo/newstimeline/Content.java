package com.jalbenia.hindinews.pojo.newstimeline;

import java.util.ArrayList;

public class Content {

    /**
     * Stays null, not empty, until setItem is called, so callers must check before iterating.
     */
    private ArrayList<Item> item = null;
    private int newsTimeline;
    private String sectionName;
    private String sectionUrl;

    /**
     *
     * @return
     * The item
     */
    public ArrayList<Item> getItem() {
        return item;
    }

    /**
     *
     * @return
     * The newsTimeline
     */
    public int getNewsTimeline() {
        return newsTimeline;
    }

    /**
     *
     * @return
     * The sectionName
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     *
     * @return
     * The sectionUrl
     */
    public String getSectionUrl() {
        return sectionUrl;
    }

    /**
     *
     * @param item
     * The item
     */
    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }

    /**
     *
     * @param newsTimeline
     * The newsTimeline
     */
    public void setNewsTimeline(int newsTimeline) {
        this.newsTimeline = newsTimeline;
    }

    /**
     *
     * @param sectionName
     * The sectionName
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     *
     * @param sectionUrl
     * The sectionUrl
     */
    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }
}
