package com.ht.news.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio track list; each Track has a title, stream URL, duration, play count and a user with an
 * avatar URL.
 */
public class TrackModel {
    public List<Track> tracks = new ArrayList<Track>();

    public class Track {

        public User user;
        public String title;
        public String stream_url;
        /**
         * Kept as strings and not parsed.
         */
        public String duration;
        public String playback_count;
    }
    public class User {
        public String avatar_url;
    }

}
