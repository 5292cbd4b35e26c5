/*
 * Keeps one SQLite table that maps each app widget id to the sound index the widget holds, kept as
 * text, and hands rows back as DatabaseElement objects. The database is opened on demand by
 * getReadableDatabase or getWritableDatabase. onCreate builds the table the first time the
 * database is opened. When DATABASE_VERSION rises, onUpgrade drops every row and rebuilds the
 * table. Reading one row, reading all rows and deleting a row are all keyed by the widget id.
 */
package com.oblarex.funnysayingsringtones;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores which sound each placed widget holds: one row per app widget id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Raising this value makes onUpgrade run on installed copies, which erases every stored widget
	 * mapping.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "widgetManager";
	private static final String TABLE_WIDGETS = "widgets";
	private static final String KEY_WIDGET_ID = "widget_id";
	private static final String KEY_POZICIJA = "pozicija";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// widget_id is the INTEGER PRIMARY KEY, so a widget can have at most one row.
		db.execSQL("CREATE TABLE " + TABLE_WIDGETS + "(" + KEY_WIDGET_ID
				+ " INTEGER PRIMARY KEY," + KEY_POZICIJA + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGETS);
		onCreate(db);
	}

	/** The row of this widget, or null when it has none. */
	public DatabaseElement getWidget(int widgetId) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_WIDGETS, new String[] { KEY_WIDGET_ID, KEY_POZICIJA },
				KEY_WIDGET_ID + "=?", new String[] { String.valueOf(widgetId) }, null, null, null);
		try {
			// A widget id with no row gives null, not an element, so callers must check the
			// result.
			if (!cursor.moveToFirst()) {
				return null;
			}
			return new DatabaseElement(cursor.getInt(0), cursor.getString(1));
		} finally {
			cursor.close();
		}
	}

	public List<DatabaseElement> getAllWidgets() {
		List<DatabaseElement> list = new ArrayList<DatabaseElement>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_WIDGETS, new String[] { KEY_WIDGET_ID, KEY_POZICIJA },
				null, null, null, null, null);
		try {
			// An empty table leaves the loop at once and returns an empty list, never null.
			while (cursor.moveToNext()) {
				list.add(new DatabaseElement(cursor.getInt(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public void deleteWidget(int widgetId) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_WIDGETS, KEY_WIDGET_ID + "=?", new String[] { String.valueOf(widgetId) });
	}
}
