/*
 * The app's local SQLite database. openToRead opens (and on first use creates) the database file;
 * createtables then makes the favourites and notification tables if they are not there yet.
 */
package com.obmevio.EIDGuide;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteAdapter {
    public static final String MYDATABASE_NAME = "EIDGuide.db";
    public static final int MYDATABASE_VERSION = 1;

    private final SQLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;

    public SQLiteAdapter(Context c) {
        sqLiteHelper = new SQLiteHelper(c);
    }

    public SQLiteAdapter openToRead() {
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        return this;
    }

    public void createtables() {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav (id TEXT PRIMARY KEY, name TEXT, data TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS alert (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT, read TEXT)");
    }

    private static class SQLiteHelper extends SQLiteOpenHelper {
        SQLiteHelper(Context context) {
            super(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
