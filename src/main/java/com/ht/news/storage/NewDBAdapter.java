/*
 * Records which story ids have been read in a local SQLite table and answers whether a given id is
 * already recorded. DatabaseHelper creates the single table on first use and recreates it on a
 * version change. Callers must call open() before getCount, insertRowTopic, CheckForExistance or
 * drop, since those use the db field that open() assigns; close() releases the helper's
 * connection.
 */
package com.ht.news.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;

public class NewDBAdapter {
	private static String DATABASE_NAME = "LH";
	private static int DATABASE_VERSION = 1;
	private SQLiteDatabase db;
	private final Context context;
	private DatabaseHelper DBHelper;
	private static String TABLE_READ_UNREAD = "TABLE_READ_UNREAD";// name of table_Read_UnRead

	private static final String STORYID = "storyid";	

	/**
	 * Each row holds an autoincrement _id and a non-null storyid; nothing stops the same story id
	 * from being inserted more than once.
	 */
	private static final String CREATE_TABLE_READ_UNREAD = "create table "
			+ TABLE_READ_UNREAD + " (" + "_id"	+ " integer primary key autoincrement," + STORYID
			+ " " + "text " + "not null" + ");";

	public NewDBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_READ_UNREAD);

		}

		/**
		 * An upgrade drops the table and recreates it empty, so every recorded story id is lost
		 * when DATABASE_VERSION changes.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_READ_UNREAD);
			onCreate(db);
		}
	}
	
	public void drop() {
		db.execSQL("DROP TABLE " + TABLE_READ_UNREAD);
	}
	
	/**
	 * After both calls, db holds whatever getReadableDatabase returned; the adapter itself is
	 * returned so calls can be chained after open().
	 */
	public NewDBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();		
		db = DBHelper.getReadableDatabase();		
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/**
	 * Counts distinct story ids: the query is distinct and grouped by storyid, so duplicate
	 * inserts of one id count once. Any exception, including a db not yet opened, yields 0.
	 */
	public int getCount() {  
		int result = 0;
		Cursor c = null;
		try {
			c = db.query(true, TABLE_READ_UNREAD, new String[] {STORYID}, null, null, STORYID, null, "_id", null);
			result = c.getCount();
		} catch (Exception e) {
			result = 0;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}
	
	public boolean insertRowTopic(String storyId) {
		ContentValues args = new ContentValues();
		args.put(STORYID, storyId);
		// SQLiteDatabase.insert returns -1 on failure, which becomes false here.
		return db.insert(TABLE_READ_UNREAD, null, args) != -1;
	}

	/**
	 * True only when at least one row has the given id; a failing query is printed and reported as
	 * false.
	 */
	public boolean CheckForExistance(String topicId) {
		boolean result = false;
		Cursor c = null;
		try {
			c = db.query(true, TABLE_READ_UNREAD, new String[] { STORYID },
					STORYID + "=?", new String[] { topicId }, null, null,
					null, null);
			if (c.getCount() > 0)
				result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}
	/**
	 * Fetches the writable database again before deleting, then deletes every row while keeping
	 * the table.
	 */
	public void removeTopicSubTopic() {
		db = DBHelper.getWritableDatabase();
		db.delete(TABLE_READ_UNREAD, null, null);
	}
}
