/*
 * An ORMLite SQLite open helper for one database file holding a table each for SectionStory,
 * VideoItem and AlbumItem. onCreate builds the three tables, and onUpgrade drops all three and
 * builds them again, so stored rows are lost on any version change. Errors are logged and rethrown
 * unchecked, so opening fails rather than going on without tables.
 */
package com.ht.news.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.VideoItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "hindustantimes.db";

    /**
     * Raising this number makes the open helper call onUpgrade on existing installs, which empties
     * all three tables.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SectionStory.class);
            TableUtils.createTable(connectionSource, VideoItem.class);
            TableUtils.createTable(connectionSource, AlbumItem.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Can't create database");
            // Wrapped because the overridden method can't throw SQLException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag tells ORMLite to ignore errors such as a table that doesn't exist yet,
            // so the rebuild goes on.
            TableUtils.dropTable(connectionSource, SectionStory.class, true);
            TableUtils.dropTable(connectionSource, VideoItem.class, true);
            TableUtils.dropTable(connectionSource, AlbumItem.class, true);
            // Reuses onCreate so the upgraded schema matches a fresh install.
            onCreate(database, connectionSource);
            Log.i(DatabaseHelper.class.getName(), "onUpgrade");
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getName(), "Can't drop databases");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        super.close();
    }

}
