/*
 * Maps TableUploadEventBean to a two-column SQLite table for DBFlow: a text primary key, id, and a
 * text event. The CREATE, INSERT and UPDATE strings and the bind methods all use the order id then
 * event, and exists, update and delete find a row only by id. A new column must therefore be added
 * to each of them in the same position.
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

public final class TableUploadEventBean_Table extends ModelAdapter<TableUploadEventBean> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(TableUploadEventBean.class, "id");

  public static final Property<String> event = new Property<>(TableUploadEventBean.class, "event");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,event};

  public TableUploadEventBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final boolean exists(TableUploadEventBean model, DatabaseWrapper wrapper) {
    // Reports whether a row with the model's id exists, ignoring the event text.
    return SQLite.selectCountOf()
    .from(TableUploadEventBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TableUploadEventBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<TableUploadEventBean> getModelClass() {
    return TableUploadEventBean.class;
  }

  @Override
  public final String getTableName() {
    return "`TableUploadEventBean`";
  }

  @Override
  public final Property getProperty(String name) {
    // For example, "id" and "`id`" both resolve to the id property; any other name throws
    // IllegalArgumentException.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`event`": {
        return event;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an already created table unchanged, even if its columns differ from
    // this list.
    return "CREATE TABLE IF NOT EXISTS `TableUploadEventBean`(`id` TEXT, `event` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TableUploadEventBean model,
      int start) {
    // Placeholders 1 and 2 after the caller's start offset, in the INSERT's column order.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getEvent());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TableUploadEventBean model) {
    values.put("`id`", model.getId());
    values.put("`event`", model.getEvent());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TableUploadEventBean model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getEvent());
    // The third placeholder is the WHERE id=? and takes the same id as the first, so only that row
    // is rewritten and its key stays the same.
    statement.bindStringOrNull(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TableUploadEventBean model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TableUploadEventBean model) {
    // A NULL or missing column yields null for that field.
    model.setId(cursor.getStringOrDefault("id"));
    model.setEvent(cursor.getStringOrDefault("event"));
  }

  @Override
  public final TableUploadEventBean newInstance() {
    return new TableUploadEventBean();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TableUploadEventBean`(`id`,`event`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Three placeholders: id and event for the SET list, then the id for the WHERE clause, all
    // filled by bindToUpdateStatement.
    return "UPDATE `TableUploadEventBean` SET `id`=?,`event`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled with the model's id by bindToDeleteStatement.
    return "DELETE FROM `TableUploadEventBean` WHERE `id`=?";
  }
}
