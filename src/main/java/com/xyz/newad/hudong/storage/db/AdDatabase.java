/*
 * Keeps a log of ad showings in SQLite behind one process-wide helper. insertRecord adds one row
 * per showing, and queryRecords reads back every row of one ad key as AdRecord objects. Both open
 * the database lazily through the helper, so onCreate builds the table on the first read or write.
 */
package com.xyz.newad.hudong.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xyz.newad.hudong.cache.AdRecord;

import java.util.ArrayList;

/**
 * Local store of ad showings: one row per showing, by ad key and rule key.
 */
public final class AdDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "hudong_ad.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "ad_record";

    private static AdDatabase instance;

    private AdDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Storing the application context rather than the one passed in means an activity handed in
     * here is not kept alive by the singleton.
     */
    public static synchronized AdDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AdDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " ad_key TEXT NOT NULL, rule_key TEXT NOT NULL, timestamp TEXT NOT NULL)");
        // This index serves the ad_key = ? filter in queryRecords.
        db.execSQL("CREATE INDEX idx_ad_record_ad_key ON " + TABLE + " (ad_key)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one showing of the ad adKey.
     */
    public void insertRecord(String adKey, AdRecord record) {
        ContentValues values = new ContentValues();
        values.put("ad_key", adKey);
        values.put("rule_key", record.getKey());
        values.put("timestamp", record.getTimestamp());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * All showings of the ad adKey, grouped by rule key, oldest first within a rule.
     */
    public ArrayList<AdRecord> queryRecords(String adKey) {
        ArrayList<AdRecord> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"rule_key", "timestamp"},
                "ad_key = ?", new String[]{adKey}, null, null, "rule_key, _id");
        try {
            while (cursor.moveToNext()) {
                records.add(new AdRecord(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
