/*
 * Room DAO for the story table: saves, removes and reads favourite stories, with the reads wrapped
 * in RxJava Singles.
 */
package app.story.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.story.model.Story;

import io.reactivex.Single;

import java.util.List;

/**
 * Saved stories. StoryDaoImpl is the implementation; the reads run when the Single is subscribed.
 */
@Dao
public interface FavoriteDao {
    /**
     * REPLACE means saving a story whose storyId already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStory(Story story);

    @Delete
    int deleteStory(Story story);

    @Query("Select * from story where storyId== :id")
    Single<Story> getStoryById(String id);

    @Query("Select * from story ORDER BY addedOn DESC")
    Single<List<Story>> getAllStories();
}
