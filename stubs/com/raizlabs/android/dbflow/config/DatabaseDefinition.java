/*
 * Stand-in for DBFlow's database definition (com.raizlabs.android.dbflow.config.DatabaseDefinition),
 * which no registry serves: a generated subclass names the database and registers one ModelAdapter
 * per table; this class opens that database over Android's SQLite and creates the tables.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseDefinition {

    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private DatabaseWrapper writableDatabase;

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.add(modelAdapter);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    /**
     * Neither this nor backupEnabled is read here, unlike DBFlow, which then runs integrity checks
     * or keeps a backup file.
     */
    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean backupEnabled();

    /** Opens (and on first use creates) the database file getDatabaseName().db with every table. */
    public synchronized DatabaseWrapper getWritableDatabase(Context context) {
        if (writableDatabase == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(),
                    getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Only the creation queries run again, with no migrations, unlike DBFlow,
                    // whose upgrade also runs the database's migrations.
                    createTables(db);
                }
            };
            writableDatabase = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return writableDatabase;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> modelAdapter : modelAdapters) {
            db.execSQL(modelAdapter.getCreationQuery());
        }
    }
}
