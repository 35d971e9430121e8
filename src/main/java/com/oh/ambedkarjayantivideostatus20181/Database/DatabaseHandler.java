package com.oh.ambedkarjayantivideostatus20181.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oh.ambedkarjayantivideostatus20181.Model.ModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: one table of saved items.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String TABLE_ITEMS = "items";
    public static final String KEY_STR_SAR = "str_sar";

    public DatabaseHandler(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version leaves the existing table
        // unchanged.
        super(context, "videostatus.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ITEMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_STR_SAR + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every saved item, oldest first.
     */
    public List<ModelItem> GetItemList() {
        List<ModelItem> list = new ArrayList<ModelItem>();
        // Sorting by ascending autoincrement id gives insertion order. Any newest-first ordering
        // on screen is not done here.
        Cursor cursor = getReadableDatabase().query(TABLE_ITEMS, new String[]{KEY_STR_SAR}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new ModelItem(cursor.getString(0)));
        }
        cursor.close();
        return list;
    }
}
