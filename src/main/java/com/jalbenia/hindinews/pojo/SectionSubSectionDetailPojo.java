/*
 * Plain holder of two names with getters and setters; both are null until set.
 */
package com.jalbenia.hindinews.pojo;

/**
 * The section and sub-section a screen's banner ad is shown on.
 */
public class SectionSubSectionDetailPojo {

    private String sectionName;

    private String subSectionName;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSubSectionName() {
        return subSectionName;
    }

    public void setSubSectionName(String subSectionName) {
        this.subSectionName = subSectionName;
    }
}
