/*
 * Stand-in for the DBFlow adapter of the Obtaren analytics SDK's default banner table
 * (com.obtaren.easdk.db.TableDefaultBannerBean_Table), which DateBaseBeanDateBaseBean_Database registers; its callers set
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

public final class TableDefaultBannerBean_Table extends ModelAdapter<TableDefaultBannerBean> {

    public static final Property<String> id = new Property<>(TableDefaultBannerBean.class, "id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id};

    public TableDefaultBannerBean_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public boolean exists(TableDefaultBannerBean model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(TableDefaultBannerBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(TableDefaultBannerBean model) {
        return OperatorGroup.clause().and(id.eq(model.getId()));
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Class<TableDefaultBannerBean> getModelClass() {
        return TableDefaultBannerBean.class;
    }

    @Override
    public String getTableName() {
        return "`TableDefaultBannerBean`";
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
        return "CREATE TABLE IF NOT EXISTS `TableDefaultBannerBean`(`id` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, TableDefaultBannerBean model, int start) {
        statement.bindStringOrNull(1 + start, model.getId());
    }

    @Override
    public void bindToInsertValues(ContentValues values, TableDefaultBannerBean model) {
        values.put("`id`", model.getId());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, TableDefaultBannerBean model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getId());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, TableDefaultBannerBean model) {
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, TableDefaultBannerBean model) {
        model.setId(cursor.getStringOrDefault("id"));
    }

    @Override
    public TableDefaultBannerBean newInstance() {
        return new TableDefaultBannerBean();
    }

    @Override
    public String getCompiledStatementQuery() {
        return "INSERT INTO `TableDefaultBannerBean`(`id`) VALUES (?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        return "UPDATE `TableDefaultBannerBean` SET `id`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        return "DELETE FROM `TableDefaultBannerBean` WHERE `id`=?";
    }
}
