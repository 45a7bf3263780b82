package com.ht.news.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed of city sections, each listing programs with an image, playlist id and name. Lists start
 * empty rather than null.
 */
public class FeverFeed {
    public Content content;

    public class Content {
        public String sectionName;

        public String sectionUrl;

        public List<SectionItem> sectionItems = new ArrayList<FeverFeed.SectionItem>();
    }

    public class SectionItem {
        public String image;

        public String city_name;

        /**
         * Field named Program, the same as its element type.
         */
        public List<Program> Program = new ArrayList<FeverFeed.Program>();

        public String tag_line_english;

        public String tag_line_hindi;

        public String english_label;

        public String hindi_label;

        public String banner;

    }

    public class Program {
        public String image;

        public String playlist_id;

        public String Name;

    }
}
