/*
 * Stand-in for DBFlow's table adapter (com.raizlabs.android.dbflow.structure.ModelAdapter): a
 * generated subclass gives a table's statements and binds a model to them; save, delete and load
 * run them on the database given.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract IProperty[] getAllColumnProperties();

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract String getCreationQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract TModel newInstance();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    /** Updates the model's row if it exists, else inserts it. */
    public void save(TModel model, DatabaseWrapper wrapper) {
        // When the row exists but the update changes none, nothing is inserted here, unlike
        // DBFlow's ModelSaver, which then falls back to an insert; the id executeInsert returns is
        // not written back to the model either, where DBFlow sets an autoincrement key from it.
        boolean exists = exists(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(
                exists ? getUpdateStatementQuery() : getCompiledStatementQuery());
        try {
            if (exists) {
                bindToUpdateStatement(statement, model);
                statement.executeUpdateDelete();
            } else {
                bindToInsertStatement(statement, model, 0);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    /** Fills the model from the row with its primary key; returns whether there was one. */
    public boolean load(TModel model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass())
                .where(getPrimaryConditionClause(model)).query(wrapper);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            loadFromCursor(cursor, model);
            return true;
        } finally {
            cursor.close();
        }
    }
}
