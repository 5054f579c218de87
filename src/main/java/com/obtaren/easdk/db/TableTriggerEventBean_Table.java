/*
 * Maps TableTriggerEventBean to a four-column SQLite table for DBFlow: a text primary key, id,
 * plus the text fields event, startTime and endTime. The column order in ALL_COLUMN_PROPERTIES,
 * the CREATE and INSERT strings and the bind methods must agree. exists, update and delete
 * identify a row only by id.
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

public final class TableTriggerEventBean_Table extends ModelAdapter<TableTriggerEventBean> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(TableTriggerEventBean.class, "id");

  public static final Property<String> event = new Property<>(TableTriggerEventBean.class, "event");

  public static final Property<String> startTime = new Property<>(TableTriggerEventBean.class, "startTime");

  public static final Property<String> endTime = new Property<>(TableTriggerEventBean.class, "endTime");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,event,startTime,endTime};

  public TableTriggerEventBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final boolean exists(TableTriggerEventBean model, DatabaseWrapper wrapper) {
    // True when at least one row has the model's id; since id is the primary key, a non-null id
    // matches at most one row.
    return SQLite.selectCountOf()
    .from(TableTriggerEventBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TableTriggerEventBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id alone identifies the row, so two models with the same id but different event or times are
    // treated as the same row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<TableTriggerEventBean> getModelClass() {
    return TableTriggerEventBean.class;
  }

  @Override
  public final String getTableName() {
    return "`TableTriggerEventBean`";
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backticked names both match; for example, "event" becomes "`event`". Unknown names
    // throw.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`event`": {
        return event;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`endTime`": {
        return endTime;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // startTime and endTime are stored as TEXT, so any SQL comparison on them compares strings,
    // not time values.
    return "CREATE TABLE IF NOT EXISTS `TableTriggerEventBean`(`id` TEXT, `event` TEXT, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TableTriggerEventBean model,
      int start) {
    // With start 0, id, event, startTime and endTime take placeholders 1 to 4, matching
    // getCompiledStatementQuery; a nonzero start skips parameters the caller bound first.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getEvent());
    statement.bindStringOrNull(3 + start, model.getStartTime());
    statement.bindStringOrNull(4 + start, model.getEndTime());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TableTriggerEventBean model) {
    values.put("`id`", model.getId());
    values.put("`event`", model.getEvent());
    values.put("`startTime`", model.getStartTime());
    values.put("`endTime`", model.getEndTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TableTriggerEventBean model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getEvent());
    statement.bindStringOrNull(3, model.getStartTime());
    statement.bindStringOrNull(4, model.getEndTime());
    // Placeholder 5 feeds the WHERE id=?, repeating the id already bound to placeholder 1 so the
    // SET leaves the key unchanged.
    statement.bindStringOrNull(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TableTriggerEventBean model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TableTriggerEventBean model) {
    // Fields that are absent from the cursor or NULL in it come back as null.
    model.setId(cursor.getStringOrDefault("id"));
    model.setEvent(cursor.getStringOrDefault("event"));
    model.setStartTime(cursor.getStringOrDefault("startTime"));
    model.setEndTime(cursor.getStringOrDefault("endTime"));
  }

  @Override
  public final TableTriggerEventBean newInstance() {
    return new TableTriggerEventBean();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TableTriggerEventBean`(`id`,`event`,`startTime`,`endTime`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: the four SET values in table order, then the id for the WHERE clause.
    return "UPDATE `TableTriggerEventBean` SET `id`=?,`event`=?,`startTime`=?,`endTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TableTriggerEventBean` WHERE `id`=?";
  }
}
