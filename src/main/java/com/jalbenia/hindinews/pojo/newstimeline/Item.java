/*
 * Holds one dated group of BlockItem entries for the list kept by Content; the accessors store and
 * return the given date and list reference unchanged.
 */
package com.jalbenia.hindinews.pojo.newstimeline;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

public class Item {

    private String date;
    /**
     * Stays null until setSectionItems is called, so callers must handle null rather than an empty
     * list.
     */
    private ArrayList<BlockItem> sectionItems = null;

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        return date;
    }

    /**
     *
     * @return
     * The sectionItems
     */
    public ArrayList<BlockItem> getSectionItems() {
        return sectionItems;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @param sectionItems
     * The sectionItems
     */
    public void setSectionItems(ArrayList<BlockItem> sectionItems) {
        this.sectionItems = sectionItems;
    }
}
