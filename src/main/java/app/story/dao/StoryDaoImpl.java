package app.story.dao;

import android.database.Cursor;

import app.story.model.Story;

import b.v.EmptyResultSetException;
import b.v.EntityDeletionOrUpdateAdapter;
import b.v.EntityInsertionAdapter;
import b.v.RoomDatabase;
import b.v.RoomSQLiteQuery;
import b.v.SharedSQLiteStatement;
import b.v.m;
import b.v.q.CursorUtil;
import b.v.q.DBUtil;
import b.x.a.SupportSQLiteDatabase;
import b.x.a.f.FrameworkSQLiteDatabase;
import b.x.a.f.FrameworkSQLiteStatement;

import e.a.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the story table: insert-or-replace, delete by storyId, and two reads returned as
 * Single. The read SQL runs inside call(), not when the method returns.
 */
@SuppressWarnings("unchecked")
public final class StoryDaoImpl implements FavoriteDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Story> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Story> deletionAdapter;

  public StoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Story>(database) {
      @Override
      public String c() {
        // OR REPLACE replaces a row that conflicts on a unique key instead of failing the insert.
        // The eleven placeholders follow this column order, and the binder below must keep it.
        return "INSERT OR REPLACE INTO `story` (`storyId`,`contentType`,`publishedDate`,`headLine`,`shortDescription`,`thumbImage`,`detailFeedURL`,`webSiteUrl`,`wallpaperLarge`,`videoScript`,`addedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(FrameworkSQLiteStatement stmt, Story value) {
        // Null fields are bound as SQL NULL rather than skipped, so every placeholder gets a
        // value.
        if (value.storyId == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.storyId);
        }
        if (value.contentType == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.contentType);
        }
        if (value.publishedDate == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.publishedDate);
        }
        if (value.headLine == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.headLine);
        }
        if (value.shortDescription == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.shortDescription);
        }
        if (value.thumbImage == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindString(6, value.thumbImage);
        }
        if (value.detailFeedURL == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindString(7, value.detailFeedURL);
        }
        if (value.webSiteUrl == null) {
          stmt.a.bindNull(8);
        } else {
          stmt.a.bindString(8, value.webSiteUrl);
        }
        if (value.wallpaperLarge == null) {
          stmt.a.bindNull(9);
        } else {
          stmt.a.bindString(9, value.wallpaperLarge);
        }
        if (value.videoScript == null) {
          stmt.a.bindNull(10);
        } else {
          stmt.a.bindString(10, value.videoScript);
        }

        final Long _tmp;
        // addedOn is stored as epoch milliseconds. A Date 1000 ms after the epoch is written as
        // 1000, and the reads rebuild it with new Date(long).
        _tmp = value.addedOn == null ? null : value.addedOn.getTime();
        if (_tmp == null) {
          stmt.a.bindNull(11);
        } else {
          stmt.a.bindLong(11, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Story>(database) {
      @Override
      public String c() {
        return "DELETE FROM `story` WHERE `storyId` = ?";
      }
    };
  }

  @Override
  public void insertStory(Story story) {
    database.b();
    database.a();
    // opens a write transaction
    SupportSQLiteDatabase writableDatabase = database.c_4.b();
    database.d.d(writableDatabase);
    ((FrameworkSQLiteDatabase) writableDatabase).b.beginTransaction();
    // An error skips setTransactionSuccessful, so the transaction is left unmarked when the insert
    // fails.
    try {
      FrameworkSQLiteStatement stmt = insertionAdapter.a();
      try {
        insertionAdapter.e(stmt, story);
        stmt.b.executeInsert();
      } catch (Throwable error) {
        insertionAdapter.d(stmt);
        throw error;
      }
      // frees the shared statement for reuse
      if (stmt == insertionAdapter.c) {
        insertionAdapter.a.set(false);
      }
      ((FrameworkSQLiteDatabase) database.c_4.b()).b.setTransactionSuccessful();
    } finally {
      database.e();
    }
  }

  /**
   * Returns the number of rows removed, or 0 when nothing matched. A null storyId binds NULL, and
   * storyId = NULL is never true in SQL, so nothing is deleted.
   */
  @Override
  public int deleteStory(Story story) {
    int total = 0;
    database.b();
    database.a();
    // opens a write transaction
    SupportSQLiteDatabase writableDatabase = database.c_4.b();
    database.d.d(writableDatabase);
    ((FrameworkSQLiteDatabase) writableDatabase).b.beginTransaction();
    try {
      SharedSQLiteStatement deletion = deletionAdapter;
      FrameworkSQLiteStatement stmt = deletion.a();
      int deleted;
      try {
        String storyId = story.storyId;
        if (storyId == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, storyId);
        }
        deleted = stmt.b.executeUpdateDelete();
      } catch (Throwable error) {
        deletion.d(stmt);
        throw error;
      }
      // frees the shared statement for reuse
      if (stmt == deletion.c) {
        deletion.a.set(false);
      }
      total += deleted;
      ((FrameworkSQLiteDatabase) database.c_4.b()).b.setTransactionSuccessful();
    } finally {
      database.e();
    }
    return total;
  }

  @Override
  public Single<Story> getStoryById(String id) {
    // SQLite accepts == as equality. Only the first matching row is read.
    final String _sql = "Select * from story where storyId== ?";
    final RoomSQLiteQuery sql = RoomSQLiteQuery.m(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which matches no row, so call() throws EmptyResultSetException.
      sql.n(_argIndex);
    } else {
      sql.o(_argIndex, id);
    }
    Callable<Story> callable = new Callable<Story>() {
      @Override
      public Story call() throws Exception {
        // The query runs here each time call() is invoked, not when getStoryById returns.
        final Cursor _cursor = DBUtil.a(database, sql, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.a(_cursor, "storyId");
          final int _cursorIndexOfContentType = CursorUtil.a(_cursor, "contentType");
          final int _cursorIndexOfPublishedDate = CursorUtil.a(_cursor, "publishedDate");
          final int _cursorIndexOfHeadLine = CursorUtil.a(_cursor, "headLine");
          final int _cursorIndexOfShortDescription = CursorUtil.a(_cursor, "shortDescription");
          final int _cursorIndexOfThumbImage = CursorUtil.a(_cursor, "thumbImage");
          final int _cursorIndexOfDetailFeedURL = CursorUtil.a(_cursor, "detailFeedURL");
          final int _cursorIndexOfWebSiteUrl = CursorUtil.a(_cursor, "webSiteUrl");
          final int _cursorIndexOfWallpaperLarge = CursorUtil.a(_cursor, "wallpaperLarge");
          final int _cursorIndexOfVideoScript = CursorUtil.a(_cursor, "videoScript");
          final int _cursorIndexOfAddedOn = CursorUtil.a(_cursor, "addedOn");
          final Story _result;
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
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _result.addedOn = _tmp == null ? null : new Date(_tmp);
          } else {
            _result = null;
          }
          // An empty result is an error for this Single. getAllStories returns an empty list
          // instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + sql.b);
          }
          return _result;
        } finally {
          // Closed even when the mapping or the empty-result check throws.
          _cursor.close();
        }
      }

      // sql.p() runs only when the garbage collector finalizes the callable, never after a single
      // call().
      @Override
      public void finalize() {
        sql.p();
      }
    };
    m source = new m(callable);
    int ignored = e.a.m.b.b_2.a;
    return new e.a.m.e.b.a_2<>(source);
  }

  @Override
  public Single<List<Story>> getAllStories() {
    // Newest first. SQLite sorts NULL below every value, so stories with no addedOn come last.
    final String _sql = "Select * from story ORDER BY addedOn DESC";
    final RoomSQLiteQuery sql = RoomSQLiteQuery.m(_sql, 0);
    Callable<List<Story>> callable = new Callable<List<Story>>() {
      @Override
      public List<Story> call() throws Exception {
        final Cursor _cursor = DBUtil.a(database, sql, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.a(_cursor, "storyId");
          final int _cursorIndexOfContentType = CursorUtil.a(_cursor, "contentType");
          final int _cursorIndexOfPublishedDate = CursorUtil.a(_cursor, "publishedDate");
          final int _cursorIndexOfHeadLine = CursorUtil.a(_cursor, "headLine");
          final int _cursorIndexOfShortDescription = CursorUtil.a(_cursor, "shortDescription");
          final int _cursorIndexOfThumbImage = CursorUtil.a(_cursor, "thumbImage");
          final int _cursorIndexOfDetailFeedURL = CursorUtil.a(_cursor, "detailFeedURL");
          final int _cursorIndexOfWebSiteUrl = CursorUtil.a(_cursor, "webSiteUrl");
          final int _cursorIndexOfWallpaperLarge = CursorUtil.a(_cursor, "wallpaperLarge");
          final int _cursorIndexOfVideoScript = CursorUtil.a(_cursor, "videoScript");
          final int _cursorIndexOfAddedOn = CursorUtil.a(_cursor, "addedOn");
          // getCount() sizes the list up front. An empty table yields an empty list, not an error.
          final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        sql.p();
      }
    };
    m source = new m(callable);
    int ignored = e.a.m.b.b_2.a;
    return new e.a.m.e.b.a_2<>(source);
  }
}
