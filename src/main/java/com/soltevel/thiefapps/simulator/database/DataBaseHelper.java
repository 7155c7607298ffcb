/*
 * Reads the article table into Items. The constructor records the folder of the database file in
 * the static DBLOCATION. getListItem opens the file at that path read-only, walks every row, and
 * closes cursor and connection before returning. The open-helper callbacks create nothing, and
 * DBLOCATION is null until some helper has been built.
 */
package com.soltevel.thiefapps.simulator.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltevel.thiefapps.simulator.module.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the articles from the db.sqlite file that Articles copies out of the assets into
 * DBLOCATION.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "db.sqlite";
    public static String DBLOCATION;

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        // getParent drops the file name, so the trailing slash lets getListItem append DBNAME
        // directly.
        DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the copied file itself, since the connection of getReadableDatabase may still see the
     * empty database that the copy wrote over.
     */
    public List<Item> getListItem() {
        List<Item> items = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DBLOCATION + DBNAME, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT title, text, icon FROM article", null);
        while (cursor.moveToNext()) {
            // Columns are read by index in SELECT order (0 title, 1 text, 2 icon), which is the
            // order the Item constructor takes.
            items.add(new Item(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return items;
    }
}
