package com.jalbenia.hindinews.db;

import android.content.Context;
import android.database.Cursor;

import app.story.dao.FavoriteDao;
import app.story.dao.StoryDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's concrete database for AppDb, holding a single story table keyed by storyId.
 * createOpenHelper gives the SQLite helper a delegate that creates the table and records the
 * schema identity hash. The same delegate drops the table on destructive migration, validates the
 * columns on disk when the database opens, and passes lifecycle events on to the registered
 * callbacks. The invalidation tracker watches the story table, clearAllTables empties it and
 * reclaims space, and storyDao lazily builds one StoryDaoImpl that all callers share.
 */
public final class AppDb_Impl extends AppDb {
    /**
     * Volatile, so the first null check in storyDao sees a DAO that another thread has fully
     * built.
     */
    public volatile FavoriteDao _storyDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The argument 1 is the schema version; when the stored version differs, RoomOpenHelper
        // runs migrations or the destructive fallback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // IF NOT EXISTS makes this safe to rerun. The identity hash stored here is the same
            // value passed to RoomOpenHelper below, so change both together.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `story` (`storyId` TEXT NOT NULL, `contentType` TEXT, `publishedDate` TEXT, `headLine` TEXT, `shortDescription` TEXT, `thumbImage` TEXT, `detailFeedURL` TEXT, `webSiteUrl` TEXT, `wallpaperLarge` TEXT, `videoScript` TEXT, `addedOn` INTEGER, PRIMARY KEY(`storyId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd60b47e05f0aa9e1d3db18df2ff6c3a8')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs when no migration covers a version change; callbacks are told afterwards so
                // they can react to the data loss.
                _db.execSQL("DROP TABLE IF EXISTS `story`");
                // The callback list is read once into a local, so the loop uses a single snapshot.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open database is stored before the invalidation tracker and callbacks run,
                // so they can use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(11);
                // The arguments are name, SQL type, not-null flag, position in the primary key,
                // default value and origin. Only storyId is NOT NULL and key position 1; every
                // other column is nullable and outside the key.
                _columnsStory.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
                _columnsStory.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
                _columnsStory.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, 1));
                _columnsStory.put("headLine", new TableInfo.Column("headLine", "TEXT", false, 0, null, 1));
                _columnsStory.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, 1));
                _columnsStory.put("thumbImage", new TableInfo.Column("thumbImage", "TEXT", false, 0, null, 1));
                _columnsStory.put("detailFeedURL", new TableInfo.Column("detailFeedURL", "TEXT", false, 0, null, 1));
                _columnsStory.put("webSiteUrl", new TableInfo.Column("webSiteUrl", "TEXT", false, 0, null, 1));
                _columnsStory.put("wallpaperLarge", new TableInfo.Column("wallpaperLarge", "TEXT", false, 0, null, 1));
                _columnsStory.put("videoScript", new TableInfo.Column("videoScript", "TEXT", false, 0, null, 1));
                _columnsStory.put("addedOn", new TableInfo.Column("addedOn", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStory = new TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory);
                // Reads the live schema of the story table, so validation checks the file on disk
                // rather than the entity declaration.
                final TableInfo _existingStory = TableInfo.read(_db, "story");
                // TableInfo equality covers columns, foreign keys and indices. On a mismatch Room
                // fails the open and reports this expected-versus-found text.
                if (!_infoStory.equals(_existingStory)) {
                    return new RoomOpenHelper.ValidationResult(false, "story(com.jalbenia.hindinews.db.table.StoryTable).\n"
                            + " Expected:\n" + _infoStory + "\n"
                            + " Found:\n" + _existingStory);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d60b47e05f0aa9e1d3db18df2ff6c3a8", "19c2bc11e52a5ad1744623de93c3d6e3");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The null check runs only after the callback has been built, and a missing context stops
        // the method with an IllegalArgumentException.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The configured factory creates the actual helper, which calls back into the delegate
        // above when the database is created, opened or migrated.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so the tracker only observes the story table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "story");
    }

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk work, so Room rejects calls made on the main thread.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so it either removes every row or none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `story`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended in finally, so it closes even when the delete throws.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file, so VACUUM can
            // shrink the file over the deleted pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to the type converters its implementation needs, so Room can
        // check that they were supplied.
        _typeConvertersMap.put(FavoriteDao.class, StoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Both the auto-migration spec set and the auto-migration list are returned empty, so
        // every version change relies on manual migrations or the destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public FavoriteDao storyDao() {
        // Fast path with no lock once the DAO exists; the lock is taken only on first use, and the
        // second null check inside it makes racing threads build only one StoryDaoImpl.
        if (_storyDao != null) {
            return _storyDao;
        } else {
            synchronized (this) {
                if(_storyDao == null) {
                    _storyDao = new StoryDaoImpl(this);
                }
                return _storyDao;
            }
        }
    }
}
