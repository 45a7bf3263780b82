package com.ht.news.dto;

import java.util.List;

/**
 * This class is responsible for parsing of Home section list json.
 *
 */
public class HomeSection {
    public Content content;

    public class Content {
        public String sectionName;
        /**
         * Each block reuses SectionStory for its items. Blocks therefore share the story fields
         * and their database mapping.
         */
        public List<SectionItem> sectionItems;

        public class SectionItem {
            public String sectionID;
            public String blockName;
            public List<SectionStory> blockItems;
            public boolean isBlockPhotosVideos;
        }
    }

}
