package com.jalbenia.hindinews.db;

import android.content.Context;

import app.story.dao.FavoriteDao;
import b.v.j_2;

public abstract class AppDb extends j_2 {
    public abstract FavoriteDao storyDao();

    static public AppDb instance;

    /**
     * Builds the database once under the class lock. Later calls return the same instance and
     * ignore the context passed.
     */
    static public AppDb getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDb.class) {
                if (instance == null) {
                    // "LH_Db" is the database file name. Changing it opens a different, empty
                    // database.
                    j_2.a_2 builder = new j_2.a_2<>(context, AppDb.class, "LH_Db");
                    builder.h = false;
                    builder.i = true;
                    instance = (AppDb) builder.a();
                }
            }
        }
        return instance;
    }
}
