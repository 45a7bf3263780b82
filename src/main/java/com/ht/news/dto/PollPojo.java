package com.ht.news.dto;

import java.util.List;

/**
 * Poll response: each Response holds a poll's metadata, creator and editor profiles, categories
 * and answer options with scores. Lists default to null and stay null when never set.
 */
public class PollPojo {
    public List<Response> response = null;

    public class Response {
        public String changed;
        public int status;
        public String created;
        public String uid;
        /**
         * Wraps who created and who last updated the poll.
         */
        public UserProfile user_profile;
        public String poll;
        public String type;
        public int nid;
        public String expirydate;
        /**
         * Integer flag rather than boolean.
         */
        public int showresult;
        /**
         * Stored as a plain int, so it is 0 when never set.
         */
        public int count;
        public List<FieldCategory> field_category = null;
        public List<FieldAddMoreCategory> field_add_more_category = null;
        public List<Option> options = null;
    }
    public class FieldAddMoreCategory {
        public String name;
        public String hindiName;
        /**
         * Typed int here, while FieldCategory holds tid as a String.
         */
        public int tid;
        public String url;
    }
    public class FieldCategory {
        public String tid;
        public String name;
        public String hindiName;
        public String url;
    }
    public class Option {
        public String text;
        /**
         * Per-option score, stored as a plain int.
         */
        public int score;
        public int flag;
    }
    public class CreatedBy {
        public String name;
        public String uid;
    }
    public class UserProfile {
        public UpdatedBy updated_by;
        public CreatedBy created_by;
    }
    public class UpdatedBy {
        public String name;
        public String uid;
    }
}
