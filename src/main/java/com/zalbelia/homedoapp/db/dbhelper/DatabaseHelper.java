/*
 * Opens the app's single ORMLite SQLite database and manages the tables listed in TABLES.
 * getHelper hands out one shared instance, onCreate creates each listed table, and onUpgrade drops
 * all of them and recreates them.
 */
package com.zalbelia.homedoapp.db.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.db.model.OrderHistoryItem;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库(ORMLite)：搜索历史、订单搜索历史、支付记录
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "zalbelia.db";
    private static final int DB_VERSION = 1;
    /**
     * onCreate runs only when the database file is first created. A class added here therefore
     * reaches existing installs only after DB_VERSION is raised, and that upgrade drops the listed
     * tables along with their data.
     */
    private static final Class<?>[] TABLES = {HistoryItem.class, OrderHistoryItem.class, PaymentRecordItem.class};

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 单例，使用 Application 的 Context
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context lets the shared instance outlive any activity without
            // holding on to it.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // Passing true ignores errors, so a table missing from an older database does not
                // stop the rest from being dropped.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }
}
