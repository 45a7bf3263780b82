/*
 * Room entity for one favourite story; FavoriteDao matches rows by storyId and sorts them by
 * addedOn.
 */
package app.story.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A story saved to favourites, one row of the story table. StoryDaoImpl writes and reads every
 * field by its column name; addedOn is stored as epoch milliseconds.
 */
@Entity(tableName = "story")
public class Story {
    /**
     * Primary key, so there is one row per story id; Room requires it to be non-null.
     */
    @PrimaryKey
    @NonNull
    public String storyId;
    public String contentType;
    public String publishedDate;
    public String headLine;
    public String shortDescription;
    public String thumbImage;
    public String detailFeedURL;
    public String webSiteUrl;
    public String wallpaperLarge;
    public String videoScript;
    /**
     * getAllStories lists the newest first.
     */
    public Date addedOn;
}
