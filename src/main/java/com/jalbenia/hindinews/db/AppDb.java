/*
 * Supplies one process-wide Room database named LH_Db, created lazily with double-checked locking;
 * its DAO is the FavoriteDao returned by storyDao. When no migration path exists for a schema
 * change, the destructive fallback drops and recreates the data instead of failing.
 */
package com.jalbenia.hindinews.db;

import android.content.Context;

import app.story.dao.FavoriteDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {
    public abstract FavoriteDao storyDao();

    static public AppDb instance;

    static public AppDb getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDb.class) {
                if (instance == null) {
                    RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(context, AppDb.class, "LH_Db");
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
