package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionCategoryList {

    public Configuration config;
    /**
     * A list of lists, so sections arrive as groups.
     */
    public List<List<Section>> sections;
    public List<HashTag> hashtags;

    public class Configuration {
        /**
         * A plain int, so it is 0 when never set.
         */
        public int interstitialAdDisplayPageCount;

        /**
         * The JSON key keeps its own spelling, and the annotation binds it to this field.
         */
        @SerializedName("SponserLogo")
        public String sponserLogo;

        public String adrelated;

        public String feedbackEmailID;

        public String contactUsEmailID;

        @SerializedName("SponserLogoUpdated")
        public String sponserLogoUpdated;

        @SerializedName("aboutus")
        public String aboutUs;


        public String androidVersionCode;

        @SerializedName("privacypolicy")
        public String privatePolicy;

        /**
         * The comments_url key lands here.
         */
        @SerializedName("comments_url")
        public String disqusJavascriptUrl;

        /**
         * Each entry pairs a URL with an int display flag.
         */
        public List<HomeScreenHtml> HomescreenHtml;

        public String genericDetailFeedURL;

        @SerializedName("SponsorLogoExpiry")
        public String sponsorLogoExpiry;

        public String search;

        /**
         * Plain category names, while NativePushnotificationCategories pairs a subscribe name with
         * a display name.
         */
        public List<String> PushnotificationCategories;

        public List<NatPushNotCats> NativePushnotificationCategories;

        public class HomeScreenHtml {
            public String displayurl;
            public int display;

        }

        public class NatPushNotCats {
            public String subscribename;
            public String displayname;

        }
    }

    public class Section {
        public String feedURL;
        public String thumbnailURL;
        public String menuDefaultvalue;
        public String displayName;
        public String feedType;
        public String sectionID;
        /**
         * An int flag that, like displayHtmlurl, decides how a section is shown.
         */
        public int displayHtml;
        public List<Subcategory> subcategory;
        /**
         * Booleans default to false when not set.
         */
        public boolean isHomeFeedURL;
        public boolean isWebBasedSection;
        public String displayHtmlurl;
        public String menuType;

        /**
         * Carries the same feed, name and HTML display fields as its parent section, minus the
         * nesting.
         */
        public class Subcategory {
            public String feedURL;
            public String displayName;
            public int displayHtml;
            public String displayHtmlurl;

        }
    }


    public class HashTag {
        public String sectionID;
        public String displayName;
        public String type;
        public String url;
        public int displayHtml;
        public String displayHtmlurl;
    }
}
