/*
 * Opens a local SQLite file and creates one table for channel items, with id, name, orderId and
 * selected columns. Any version change drops that table and recreates it empty, so every cached
 * row is lost on upgrade.
 */
package com.zalbelia.homedoapp.business.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 资讯频道缓存数据库
 */
public class SQLHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "database.db";
    private static final int VERSION = 1;

    private static final String TABLE_CHANNEL = "ChannelItems";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ORDERID = "orderId";
    private static final String SELECTED = "selected";

    public SQLHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id is the row key. The id column is stored separately and can repeat,
        // since nothing makes it unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ID + " INTEGER, " + NAME + " TEXT, " + ORDERID + " INTEGER, " + SELECTED + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHANNEL);
        onCreate(db);
    }
}
