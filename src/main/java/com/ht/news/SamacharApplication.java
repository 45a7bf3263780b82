/*
 * Keeps legacy global state in static fields and in a lazily created singleton that owns a
 * one-thread executor. When the class is first touched, a static initializer opens the
 * read-stories table and creates the singleton. This requires AppController.appContext to be set
 * by then.
 */
package com.ht.news;

import android.content.Context;
import android.util.Log;

import com.ht.news.io.VolleyHelper;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.storage.NewDBAdapter;
import com.jalbenia.hindinews.AppController;

import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application state of the older screens. The app's one Application is AppController; this
 * class holds what the old code reads statically (the section names of the page shown, the home
 * flags, the read-stories table) and the database thread of the favourites, and it is set up on
 * its first use with the application context.
 */
public class SamacharApplication {

    /** Section name of the page shown, for analytics paths. */
    public static String sSectionName = "";
    /** Sub-section name of the page shown, for analytics paths. */
    public static String sSubSectionName = "";
    /** True while the home feed is the page shown. */
    public static boolean isHomeFragment;
    /** True when home was chosen from the left menu. */
    public static boolean sIsHomeFromMenu;
    /** Table of the stories read. */
    public static NewDBAdapter newDBAdapter;

    private static SamacharApplication sApplication;

    private final Context mContext;
    /**
     * One thread means favourites reads and writes run in the order they are submitted and never
     * overlap.
     */
    private final ExecutorService mDatabaseExecutor = Executors.newSingleThreadExecutor();

    static {
        // Runs at class load, so it depends on AppController.appContext being set before any
        // member of this class is first used.
        newDBAdapter = new NewDBAdapter(getContext());
        try {
            newDBAdapter.open();
        } catch (SQLException e) {
            Log.e("SamacharApplication", "read stories table not opened", e);
        }
        // Creates the singleton here as well, so VolleyHelper and the favourites database are
        // ready as soon as the class has loaded.
        getApplication(getContext());
    }

    private SamacharApplication(Context context) {
        mContext = context;
    }

    /**
     * The application context of the app.
     */
    public static Context getContext() {
        return AppController.appContext;
    }

    /**
     * The one instance. Its first call sets up the request queue and the favourites database.
     */
    public static synchronized SamacharApplication getApplication(Context context) {
        // synchronized stops two first callers from each building an instance and initialising
        // Volley and the database twice.
        if (sApplication == null) {
            // Stores the application context rather than the caller's, so an activity passed in is
            // not kept alive by the singleton.
            sApplication = new SamacharApplication(context.getApplicationContext());
            VolleyHelper.init(sApplication.mContext);
            FavoriteHelper.getInstance().initDatabase(sApplication.mContext);
        }
        return sApplication;
    }

    /**
     * The single thread on which the favourites are read and written.
     */
    public ExecutorService getDatabaseThreadExecutorService() {
        return mDatabaseExecutor;
    }
}
