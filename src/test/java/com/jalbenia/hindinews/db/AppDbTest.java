/*
 * Stores one favourite through FavoriteDao, reads it back, counts it, deletes it and checks that
 * it is gone. Each call goes through RxJava on the io scheduler and blocks until it is done.
 */
package com.jalbenia.hindinews.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.EmptyResultSetException;

import app.story.dao.FavoriteDao;
import app.story.model.Story;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saves, reads back and deletes a favourite through the hand-written Room code, off the main thread as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDbTest {
    @Test
    public void savedStoryIsReadBackAndDeleted() {
        FavoriteDao dao = AppDb.getInstance(RuntimeEnvironment.getApplication()).storyDao();
        Story story = new Story();
        story.storyId = "101";
        story.headLine = "Saved headline";
        story.addedOn = new Date(1000L);
        // Runs the insert off the main thread and waits for it to finish before the row is read
        // back.
        Completable.fromAction(() -> dao.insertStory(story)).subscribeOn(Schedulers.io()).blockingAwait();
        Story read = dao.getStoryById("101").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Saved headline", read.headLine);
        // The stored date keeps its exact millisecond value.
        assertEquals(1000L, read.addedOn.getTime());
        assertEquals(1, dao.getAllStories().subscribeOn(Schedulers.io()).blockingGet().size());
        // deleteStory returns the number of rows it removed, so 1 means the one saved story was
        // deleted.
        assertEquals(1, (int) Single.fromCallable(() -> dao.deleteStory(story)).subscribeOn(Schedulers.io()).blockingGet());
        assertTrue(dao.getAllStories().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        // For an id with no row the Single fails with EmptyResultSetException instead of emitting
        // null; reaching the next line means the row was still there.
        try {
            dao.getStoryById("101").subscribeOn(Schedulers.io()).blockingGet();
            throw new AssertionError("still saved");
        } catch (EmptyResultSetException expected) {
        }
    }
}
