/*
 * Holds a grid of event banner entries, each with a logo and a link, as a list of rows of Section
 * objects.
 */
package com.ht.news.dto;

import java.util.ArrayList;

public class BannerFeed {

    /**
     * Starts as an empty list, so reading it before any set gives no rows rather than null. The
     * setter can still replace it with null.
     */
    private ArrayList<ArrayList<Section>> sections = new ArrayList<ArrayList<Section>>();

    public ArrayList<ArrayList<Section>> getSections() {
        return sections;
    }

    public void setSections(ArrayList<ArrayList<Section>> sections) {
        this.sections = sections;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BannerFeed.
     */
    public class Section {
        private String EventLogo;
        private String EventURL;

        /**
         * @return The EventLogo
         */
        public String getEventLogo() {
            return EventLogo;
        }

        /**
         * @param eventLogo The EventLogo
         */
        public void setEventLogo(String eventLogo) {
            this.EventLogo = eventLogo;
        }

        /**
         * @return The EventURL
         */
        public String getEventURL() {
            return EventURL;
        }

        /**
         * @param eventURL The EventURL
         */
        public void setEventURL(String eventURL) {
            this.EventURL = eventURL;
        }
    }
}
