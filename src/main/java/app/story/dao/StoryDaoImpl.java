/*
 * Room data access for the story table. Inserts and deletes run at once inside a transaction,
 * while the two reads return RxJava Singles that run their query when subscribed. The two adapters
 * are built once against the shared database, each holding its SQL and binding Story fields to
 * positional parameters. Null fields become SQL NULL, and addedOn is stored as epoch milliseconds
 * and rebuilt as a Date on read. getStoryById emits EmptyResultSetException when no row matches,
 * while getAllStories emits a possibly empty list with the newest addedOn first.
 */
package app.story.dao;

import android.database.Cursor;

import app.story.model.Story;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StoryDaoImpl implements FavoriteDao {
  /**
   * Shared by both adapters, both transactions and both queries.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Story> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Story> deletionAdapter;

  public StoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Story>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key replace the old row instead of
        // failing the insert. The eleven placeholders follow the column order that bind uses.
        return "INSERT OR REPLACE INTO `story` (`storyId`,`contentType`,`publishedDate`,`headLine`,`shortDescription`,`thumbImage`,`detailFeedURL`,`webSiteUrl`,`wallpaperLarge`,`videoScript`,`addedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Parameter indexes are 1-based and must match the column positions in createQuery. For
        // example, storyId is bound at 1 and addedOn at 11.
        if (value.storyId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.storyId);
        }
        if (value.contentType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentType);
        }
        if (value.publishedDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.publishedDate);
        }
        if (value.headLine == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headLine);
        }
        if (value.shortDescription == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.shortDescription);
        }
        if (value.thumbImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.thumbImage);
        }
        if (value.detailFeedURL == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.detailFeedURL);
        }
        if (value.webSiteUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.webSiteUrl);
        }
        if (value.wallpaperLarge == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.wallpaperLarge);
        }
        if (value.videoScript == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoScript);
        }

        final Long _tmp;
        // Converts the Date to epoch milliseconds, so new Date(1000) is stored as 1000 and a null
        // addedOn is stored as NULL.
        _tmp = value.addedOn == null ? null : value.addedOn.getTime();
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Story>(database) {
      @Override
      public String createQuery() {
        // Matches on storyId alone, so the other fields of the passed Story play no part in the
        // delete.
        return "DELETE FROM `story` WHERE `storyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        if (value.storyId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.storyId);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because addedOn is converted inline in bind and in both
    // readers.
    return Collections.emptyList();
  }

  @Override
  public void insertStory(Story story) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the transaction back.
      insertionAdapter.insert(story);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteStory(Story story) {
    int total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that storyId.
      total += deletionAdapter.handle(story);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return total;
  }

  @Override
  public Single<Story> getStoryById(String id) {
    // In SQLite, == means the same as =.
    final String _sql = "Select * from story where storyId== ?";
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and storyId == NULL is never true in SQL. Such a Single therefore
    // always fails with EmptyResultSetException.
    if (id == null) {
      sql.bindNull(_argIndex);
    } else {
      sql.bindString(_argIndex, id);
    }
    Callable<Story> callable = new Callable<Story>() {
      @Override
      public Story call() throws Exception {
        // Runs on each subscription, so every subscriber reads the current state of the table.
        final Cursor _cursor = DBUtil.query(database, sql, false, null);
        try {
          // Each lookup throws if its column is missing from the result, for example when the
          // table schema does not match these names.
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfHeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "headLine");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
          final int _cursorIndexOfDetailFeedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "detailFeedURL");
          final int _cursorIndexOfWebSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteUrl");
          final int _cursorIndexOfWallpaperLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperLarge");
          final int _cursorIndexOfVideoScript = CursorUtil.getColumnIndexOrThrow(_cursor, "videoScript");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final Story _result;
          // Only the first row is read, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Story();
            _result.storyId = _cursor.getString(_cursorIndexOfStoryId);
            _result.contentType = _cursor.getString(_cursorIndexOfContentType);
            _result.publishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            _result.headLine = _cursor.getString(_cursorIndexOfHeadLine);
            _result.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            _result.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
            _result.detailFeedURL = _cursor.getString(_cursorIndexOfDetailFeedURL);
            _result.webSiteUrl = _cursor.getString(_cursorIndexOfWebSiteUrl);
            _result.wallpaperLarge = _cursor.getString(_cursorIndexOfWallpaperLarge);
            _result.videoScript = _cursor.getString(_cursorIndexOfVideoScript);
            final Long _tmp;
            // The NULL check keeps a missing addedOn as null instead of reading 0 and turning it
            // into new Date(0).
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _result.addedOn = _tmp == null ? null : new Date(_tmp);
          } else {
            _result = null;
          }
          if(_result == null) {
            // Throwing inside the callable makes the Single emit this error instead of a value.
            throw new EmptyResultSetException("Query returned empty result set: " + sql.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping or the empty-result check throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to Room's pool only when the callable is garbage collected, so
        // repeated subscriptions can reuse the bound query.
        sql.release();
      }
    };
    return RxRoom.createSingle(callable);
  }

  @Override
  public Single<List<Story>> getAllStories() {
    // SQLite sorts NULL as the smallest value, so stories without addedOn come last in this
    // descending order.
    final String _sql = "Select * from story ORDER BY addedOn DESC";
    final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(_sql, 0);
    Callable<List<Story>> callable = new Callable<List<Story>>() {
      @Override
      public List<Story> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, sql, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfHeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "headLine");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
          final int _cursorIndexOfDetailFeedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "detailFeedURL");
          final int _cursorIndexOfWebSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteUrl");
          final int _cursorIndexOfWallpaperLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperLarge");
          final int _cursorIndexOfVideoScript = CursorUtil.getColumnIndexOrThrow(_cursor, "videoScript");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          // The cursor count only presizes the list, and the list grows as rows are added.
          final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // returns false at once when there are no rows.
          while(_cursor.moveToNext()) {
            final Story _item;
            _item = new Story();
            _item.storyId = _cursor.getString(_cursorIndexOfStoryId);
            _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            _item.publishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            _item.headLine = _cursor.getString(_cursorIndexOfHeadLine);
            _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            _item.thumbImage = _cursor.getString(_cursorIndexOfThumbImage);
            _item.detailFeedURL = _cursor.getString(_cursorIndexOfDetailFeedURL);
            _item.webSiteUrl = _cursor.getString(_cursorIndexOfWebSiteUrl);
            _item.wallpaperLarge = _cursor.getString(_cursorIndexOfWallpaperLarge);
            _item.videoScript = _cursor.getString(_cursorIndexOfVideoScript);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _item.addedOn = _tmp == null ? null : new Date(_tmp);
            _result.add(_item);
          }
          // With no matching rows this is an empty list, not an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        sql.release();
      }
    };
    return RxRoom.createSingle(callable);
  }
}
