package com.jalbenia.hindinews.db;

import android.content.Context;
import android.database.Cursor;

import app.story.dao.FavoriteDao;
import app.story.dao.StoryDaoImpl;
import b.v.g_2;
import b.v.k;
import b.v.q.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates the story table on first open and checks an existing table against the expected schema.
 */
public final class AppDb_Impl extends AppDb {
    public volatile FavoriteDao _storyDao;

    @Override
    public b.x.a.c_2 d(b.v.a_2 configuration) {
        final k _openCallback = new k(configuration, new k.a_2(1) {
            // IF NOT EXISTS makes this safe to rerun. The identity hash stored here is the same
            // value passed to k below, so change both together.
            @Override
            public void a(b.x.a.b_2 _db) {
                ((b.x.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `story` (`storyId` TEXT NOT NULL, `contentType` TEXT, `publishedDate` TEXT, `headLine` TEXT, `shortDescription` TEXT, `thumbImage` TEXT, `detailFeedURL` TEXT, `webSiteUrl` TEXT, `wallpaperLarge` TEXT, `videoScript` TEXT, `addedOn` INTEGER, PRIMARY KEY(`storyId`))");
                ((b.x.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((b.x.a.f.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd60b47e05f0aa9e1d3db18df2ff6c3a8')");
            }

            @Override
            public k.b_2 b(b.x.a.b_2 _db) {
                final HashMap<String, d_2.a_2> _columnsStory = new HashMap<String, d_2.a_2>(11);
                // storyId is the only NOT NULL column and the sole primary key column, at position
                // 1. Every other column has position 0.
                _columnsStory.put("storyId", new d_2.a_2("storyId", "TEXT", true, 1, null, 1));
                _columnsStory.put("contentType", new d_2.a_2("contentType", "TEXT", false, 0, null, 1));
                _columnsStory.put("publishedDate", new d_2.a_2("publishedDate", "TEXT", false, 0, null, 1));
                _columnsStory.put("headLine", new d_2.a_2("headLine", "TEXT", false, 0, null, 1));
                _columnsStory.put("shortDescription", new d_2.a_2("shortDescription", "TEXT", false, 0, null, 1));
                _columnsStory.put("thumbImage", new d_2.a_2("thumbImage", "TEXT", false, 0, null, 1));
                _columnsStory.put("detailFeedURL", new d_2.a_2("detailFeedURL", "TEXT", false, 0, null, 1));
                _columnsStory.put("webSiteUrl", new d_2.a_2("webSiteUrl", "TEXT", false, 0, null, 1));
                _columnsStory.put("wallpaperLarge", new d_2.a_2("wallpaperLarge", "TEXT", false, 0, null, 1));
                _columnsStory.put("videoScript", new d_2.a_2("videoScript", "TEXT", false, 0, null, 1));
                _columnsStory.put("addedOn", new d_2.a_2("addedOn", "INTEGER", false, 0, null, 1));
                // The expected table declares no foreign keys and no indices.
                final HashSet<d_2.b_2> _foreignKeysStory = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesStory = new HashSet<d_2.d_3>(0);
                final d_2 _infoStory = new d_2("story", _columnsStory, _foreignKeysStory, _indicesStory);
                final b.x.a.f.a_2 _frameworkDb = (b.x.a.f.a_2) _db;

                // Columns of the existing table
                final HashMap<String, d_2.a_2> _existingColumns = new HashMap<String, d_2.a_2>();
                final Cursor _columnsCursor = _frameworkDb.k(new b.x.a.a_2("PRAGMA table_info(`story`)"));
                try {
                    if (_columnsCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _pkIndex = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            // table_info reports notnull as 0 or 1.
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            _existingColumns.put(_name, new d_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                    }
                } finally {
                    _columnsCursor.close();
                }

                // Foreign keys of the existing table
                final HashSet<d_2.b_2> _existingForeignKeys = new HashSet<d_2.b_2>();
                final Cursor _foreignKeysCursor = _frameworkDb.k(new b.x.a.a_2("PRAGMA foreign_key_list(`story`)"));
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // References are read from the whole cursor first. The loop uses
                    // moveToPosition, so the cursor position d_2.a leaves behind does not matter.
                    final List<d_2.c_2> _references = d_2.a(_foreignKeysCursor);
                    final int _count = _foreignKeysCursor.getCount();
                    for (int i = 0; i < _count; i++) {
                        _foreignKeysCursor.moveToPosition(i);
                        // Rows of a multi-column key share an id. Only the seq 0 row adds the key,
                        // with all its columns gathered by id, so each key is added once.
                        if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                            final int _id = _foreignKeysCursor.getInt(_idIndex);
                            final ArrayList<String> _fromColumns = new ArrayList<String>();
                            final ArrayList<String> _toColumns = new ArrayList<String>();
                            for (d_2.c_2 _reference : _references) {
                                if (_reference.a == _id) {
                                    _fromColumns.add(_reference.c);
                                    _toColumns.add(_reference.d);
                                }
                            }
                            _existingForeignKeys.add(new d_2.b_2(_foreignKeysCursor.getString(_tableIndex),
                                    _foreignKeysCursor.getString(_onDeleteIndex),
                                    _foreignKeysCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
                        }
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                // Indices of the existing table; null if they cannot be read
                HashSet<d_2.d_3> _existingIndices = null;
                final Cursor _indicesCursor = _frameworkDb.k(new b.x.a.a_2("PRAGMA index_list(`story`)"));
                try {
                    final int _nameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                        _existingIndices = new HashSet<d_2.d_3>();
                        while (_indicesCursor.moveToNext()) {
                            // Origin "c" marks indexes made by CREATE INDEX. Indexes made by
                            // UNIQUE or PRIMARY KEY constraints are skipped.
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final d_2.d_3 _index = d_2.b(_frameworkDb, _indicesCursor.getString(_nameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            // If one index cannot be read, the whole set becomes null instead of
                            // holding a partial list.
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                final d_2 _existingStory = new d_2("story", _existingColumns, _existingForeignKeys, _existingIndices);
                // The failure message names the table and prints the expected and found
                // descriptions.
                if (!_infoStory.equals(_existingStory)) {
                    return new k.b_2(false, "story(com.jalbenia.hindinews.db.table.StoryTable).\n"
                            + " Expected:\n" + _infoStory + "\n"
                            + " Found:\n" + _existingStory);
                }
                return new k.b_2(true, null);
            }
        }, "d60b47e05f0aa9e1d3db18df2ff6c3a8", "19c2bc11e52a5ad1744623de93c3d6e3");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The open callback is already built here, but no helper is created without a context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.x.a.c_2.b_2 _sqliteConfig = new b.x.a.c_2.b_2(_context, _name, _openCallback);
        final b.x.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g_2 c() {
        // No shadow tables or views; only the story table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "story");
    }

    @Override
    public FavoriteDao storyDao() {
        // Because _storyDao is volatile, an unlocked read sees a fully built instance. At most one
        // StoryDaoImpl is created per database.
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
