/*
 * Stand-in for the DBFlow adapter of the Obtaren analytics SDK's dialog statistics table
 * (com.obtaren.easdk.db.TableDialogAnalyBean_Table), which DateBaseBeanDateBaseBean_Database registers; its callers set
 * no columns but the TEXT primary key id.
 */
package com.obtaren.easdk.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class TableDialogAnalyBean_Table extends ModelAdapter<TableDialogAnalyBean> {

    public static final Property<String> id = new Property<>(TableDialogAnalyBean.class, "id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id};

    public TableDialogAnalyBean_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public boolean exists(TableDialogAnalyBean model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(TableDialogAnalyBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(TableDialogAnalyBean model) {
        return OperatorGroup.clause().and(id.eq(model.getId()));
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Class<TableDialogAnalyBean> getModelClass() {
        return TableDialogAnalyBean.class;
    }

    @Override
    public String getTableName() {
        return "`TableDialogAnalyBean`";
    }

    @Override
    public Property getProperty(String name) {
        if ("`id`".equals(QueryBuilder.quoteIfNeeded(name))) {
            return id;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TableDialogAnalyBean`(`id` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, TableDialogAnalyBean model, int start) {
        statement.bindStringOrNull(1 + start, model.getId());
    }

    @Override
    public void bindToInsertValues(ContentValues values, TableDialogAnalyBean model) {
        values.put("`id`", model.getId());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, TableDialogAnalyBean model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getId());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, TableDialogAnalyBean model) {
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, TableDialogAnalyBean model) {
        model.setId(cursor.getStringOrDefault("id"));
    }

    @Override
    public TableDialogAnalyBean newInstance() {
        return new TableDialogAnalyBean();
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `TableDialogAnalyBean`(`id`) VALUES (?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `TableDialogAnalyBean` SET `id`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `TableDialogAnalyBean` WHERE `id`=?";
    }
}
