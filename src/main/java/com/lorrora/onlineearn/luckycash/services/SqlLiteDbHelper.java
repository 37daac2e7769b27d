/*
 * Creates and seeds a single SQLite table of eight colour names with hex codes, then reads it back
 * as a list of ColorData ordered by id. SQLiteOpenHelper calls onCreate the first time the
 * database file is opened, and onUpgrade when DATABASE_VERSION is higher than the stored version.
 * GetColorList opens a readable handle on first use and keeps it in a field for later calls.
 */
package com.lorrora.onlineearn.luckycash.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrora.onlineearn.luckycash.Model.ColorData;

import java.util.ArrayList;

/**
 * The local colour table the match-colour game draws its questions from.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "colors.db";
    /**
     * Raising this makes onUpgrade run on existing installs, which discards the table and reseeds
     * it from Colors.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_COLOR = "color_table";

    /**
     * Each entry is {name, hex code}, and position i becomes row id i + 1, so Red is id 1 and
     * Black is id 8. An edit here only reaches an existing database once DATABASE_VERSION is
     * raised, because onCreate runs only for a new file.
     */
    private static final String[][] Colors = {
            {"Red", "#FF0000"},
            {"Green", "#00A000"},
            {"Blue", "#0000FF"},
            {"Yellow", "#FFD700"},
            {"Orange", "#FF8C00"},
            {"Purple", "#800080"},
            {"Pink", "#FF69B4"},
            {"Black", "#000000"},
    };

    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_COLOR + " (id INTEGER PRIMARY KEY, color_name TEXT, color_code TEXT)");
        for (int i = 0; i < Colors.length; i++) {
            ContentValues values = new ContentValues();
            values.put("id", i + 1);
            values.put("color_name", Colors[i][0]);
            values.put("color_code", Colors[i][1]);
            db.insert(TABLE_COLOR, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No rows are carried over; every stored row comes from Colors anyway, so a reseed loses
        // nothing.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLOR);
        onCreate(db);
    }

    public void openDataBase() {
        database = getReadableDatabase();
    }

    public ArrayList<ColorData> GetColorList() {
        // The handle stays open and cached for the helper's lifetime after the first call.
        if (database == null) {
            openDataBase();
        }
        ArrayList<ColorData> list = new ArrayList<>();
        // Ordering by id keeps the list in Colors order, and the column order here is what
        // getInt(0), getString(1) and getString(2) rely on.
        Cursor cursor = database.query(TABLE_COLOR, new String[]{"id", "color_name", "color_code"},
                null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                ColorData data = new ColorData();
                data.setID(cursor.getInt(0));
                data.setColorName(cursor.getString(1));
                data.setColorCode(cursor.getString(2));
                list.add(data);
            }
        } finally {
            // The finally block closes the cursor even if building a ColorData throws.
            cursor.close();
        }
        return list;
    }
}
