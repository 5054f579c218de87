/*
 * Maps the TableDialogBean model to a seventeen-column SQLite table for the DBFlow ORM: one text
 * primary key, id, plus four integer and twelve other text fields. The static Property constants
 * name the columns for queries built elsewhere. ALL_COLUMN_PROPERTIES, the CREATE statement, the
 * INSERT and UPDATE strings and the bind methods all list the columns in one shared order, so a
 * column that is added or moved must change in all of them together. Writes pair
 * getCompiledStatementQuery or getUpdateStatementQuery with the matching bind method, and reads
 * come back through newInstance followed by loadFromCursor. exists, update and delete locate a row
 * only by id.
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

/**
 * Adapter the DBFlow database definition uses to turn TableDialogBean objects into rows and back;
 * it declares no instance fields, only the static column constants.
 */
public final class TableDialogBean_Table extends ModelAdapter<TableDialogBean> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<>(TableDialogBean.class, "id");

  public static final Property<Integer> style = new Property<>(TableDialogBean.class, "style");

  public static final Property<Integer> type = new Property<>(TableDialogBean.class, "type");

  public static final Property<Integer> count = new Property<>(TableDialogBean.class, "count");

  public static final Property<String> preEvents = new Property<>(TableDialogBean.class, "preEvents");

  public static final Property<String> picture = new Property<>(TableDialogBean.class, "picture");

  public static final Property<String> h5Url = new Property<>(TableDialogBean.class, "h5Url");

  public static final Property<String> startTime = new Property<>(TableDialogBean.class, "startTime");

  public static final Property<String> endTime = new Property<>(TableDialogBean.class, "endTime");

  public static final Property<String> clickEvent = new Property<>(TableDialogBean.class, "clickEvent");

  public static final Property<String> title = new Property<>(TableDialogBean.class, "title");

  public static final Property<String> content = new Property<>(TableDialogBean.class, "content");

  public static final Property<String> buttonLeft = new Property<>(TableDialogBean.class, "buttonLeft");

  public static final Property<String> buttonMiddle = new Property<>(TableDialogBean.class, "buttonMiddle");

  public static final Property<String> buttonRight = new Property<>(TableDialogBean.class, "buttonRight");

  public static final Property<Integer> closeDialogType = new Property<>(TableDialogBean.class, "closeDialogType");

  public static final Property<String> dialogRule = new Property<>(TableDialogBean.class, "dialogRule");

  /**
   * Order matches the CREATE and INSERT column lists, and getAllColumnProperties hands out this
   * same array rather than a copy, so changing an element changes it for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,style,type,count,preEvents,picture,h5Url,startTime,endTime,clickEvent,title,content,buttonLeft,buttonMiddle,buttonRight,closeDialogType,dialogRule};

  public TableDialogBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final boolean exists(TableDialogBean model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and reports whether any exist; a model with a
    // different id but otherwise equal fields counts as absent.
    return SQLite.selectCountOf()
    .from(TableDialogBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TableDialogBean model) {
    // The condition is id equal to the model's id alone, because id is the table's only primary
    // key column; exists uses it to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<TableDialogBean> getModelClass() {
    return TableDialogBean.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already backtick-quoted, matching how it appears in the SQL strings
    // below.
    return "`TableDialogBean`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both become "`title`"
    // and match the same case.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`style`": {
        return style;
      }
      case "`type`": {
        return type;
      }
      case "`count`": {
        return count;
      }
      case "`preEvents`": {
        return preEvents;
      }
      case "`picture`": {
        return picture;
      }
      case "`h5Url`": {
        return h5Url;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`endTime`": {
        return endTime;
      }
      case "`clickEvent`": {
        return clickEvent;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`buttonLeft`": {
        return buttonLeft;
      }
      case "`buttonMiddle`": {
        return buttonMiddle;
      }
      case "`buttonRight`": {
        return buttonRight;
      }
      case "`closeDialogType`": {
        return closeDialogType;
      }
      case "`dialogRule`": {
        return dialogRule;
      }
      default:
        // Names from other tables or misspelled columns end up here rather than returning null, so
        // a wrong lookup fails at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this harmless to run on a database that already has the table, but it
    // also means an existing table keeps its old columns when this list changes.
    return "CREATE TABLE IF NOT EXISTS `TableDialogBean`(`id` TEXT, `style` INTEGER, `type` INTEGER, `count` INTEGER, `preEvents` TEXT, `picture` TEXT, `h5Url` TEXT, `startTime` TEXT, `endTime` TEXT, `clickEvent` TEXT, `title` TEXT, `content` TEXT, `buttonLeft` TEXT, `buttonMiddle` TEXT, `buttonRight` TEXT, `closeDialogType` INTEGER, `dialogRule` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TableDialogBean model,
      int start) {
    // start shifts each index so the seventeen values can follow parameters the caller has already
    // bound; with start 0 the id goes to placeholder 1 and dialogRule to 17, the order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getId());
    // The four integer columns are bound with bindLong, which widens the getter's value; the text
    // columns use bindStringOrNull, which binds SQL NULL for a null string.
    statement.bindLong(2 + start, model.getStyle());
    statement.bindLong(3 + start, model.getType());
    statement.bindLong(4 + start, model.getCount());
    statement.bindStringOrNull(5 + start, model.getPreEvents());
    statement.bindStringOrNull(6 + start, model.getPicture());
    statement.bindStringOrNull(7 + start, model.getH5Url());
    statement.bindStringOrNull(8 + start, model.getStartTime());
    statement.bindStringOrNull(9 + start, model.getEndTime());
    statement.bindStringOrNull(10 + start, model.getClickEvent());
    statement.bindStringOrNull(11 + start, model.getTitle());
    statement.bindStringOrNull(12 + start, model.getContent());
    statement.bindStringOrNull(13 + start, model.getButtonLeft());
    statement.bindStringOrNull(14 + start, model.getButtonMiddle());
    statement.bindStringOrNull(15 + start, model.getButtonRight());
    statement.bindLong(16 + start, model.getCloseDialogType());
    statement.bindStringOrNull(17 + start, model.getDialogRule());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TableDialogBean model) {
    // Keys carry the same backticks as the SQL strings, so this map lines up with the table's
    // quoted column names.
    values.put("`id`", model.getId());
    values.put("`style`", model.getStyle());
    values.put("`type`", model.getType());
    values.put("`count`", model.getCount());
    values.put("`preEvents`", model.getPreEvents());
    values.put("`picture`", model.getPicture());
    values.put("`h5Url`", model.getH5Url());
    values.put("`startTime`", model.getStartTime());
    values.put("`endTime`", model.getEndTime());
    values.put("`clickEvent`", model.getClickEvent());
    values.put("`title`", model.getTitle());
    values.put("`content`", model.getContent());
    values.put("`buttonLeft`", model.getButtonLeft());
    values.put("`buttonMiddle`", model.getButtonMiddle());
    values.put("`buttonRight`", model.getButtonRight());
    values.put("`closeDialogType`", model.getCloseDialogType());
    values.put("`dialogRule`", model.getDialogRule());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TableDialogBean model) {
    // Placeholders 1 to 17 fill the SET list in table order.
    statement.bindStringOrNull(1, model.getId());
    statement.bindLong(2, model.getStyle());
    statement.bindLong(3, model.getType());
    statement.bindLong(4, model.getCount());
    statement.bindStringOrNull(5, model.getPreEvents());
    statement.bindStringOrNull(6, model.getPicture());
    statement.bindStringOrNull(7, model.getH5Url());
    statement.bindStringOrNull(8, model.getStartTime());
    statement.bindStringOrNull(9, model.getEndTime());
    statement.bindStringOrNull(10, model.getClickEvent());
    statement.bindStringOrNull(11, model.getTitle());
    statement.bindStringOrNull(12, model.getContent());
    statement.bindStringOrNull(13, model.getButtonLeft());
    statement.bindStringOrNull(14, model.getButtonMiddle());
    statement.bindStringOrNull(15, model.getButtonRight());
    statement.bindLong(16, model.getCloseDialogType());
    statement.bindStringOrNull(17, model.getDialogRule());
    // Placeholder 18 is the WHERE id=? and takes the same id as placeholder 1, so the update
    // writes the row's current id back into it and touches only that row.
    statement.bindStringOrNull(18, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TableDialogBean model) {
    // The single placeholder is the WHERE id=? of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TableDialogBean model) {
    // Columns are looked up by name, so the cursor's column order does not matter; a column that
    // is missing from the cursor or holds NULL leaves the field at the cursor's default, null for
    // text and 0 for integers.
    model.setId(cursor.getStringOrDefault("id"));
    model.setStyle(cursor.getIntOrDefault("style"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setCount(cursor.getIntOrDefault("count"));
    model.setPreEvents(cursor.getStringOrDefault("preEvents"));
    model.setPicture(cursor.getStringOrDefault("picture"));
    model.setH5Url(cursor.getStringOrDefault("h5Url"));
    model.setStartTime(cursor.getStringOrDefault("startTime"));
    model.setEndTime(cursor.getStringOrDefault("endTime"));
    model.setClickEvent(cursor.getStringOrDefault("clickEvent"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setButtonLeft(cursor.getStringOrDefault("buttonLeft"));
    model.setButtonMiddle(cursor.getStringOrDefault("buttonMiddle"));
    model.setButtonRight(cursor.getStringOrDefault("buttonRight"));
    model.setCloseDialogType(cursor.getIntOrDefault("closeDialogType"));
    model.setDialogRule(cursor.getStringOrDefault("dialogRule"));
  }

  @Override
  public final TableDialogBean newInstance() {
    // Empty instance that loadFromCursor then fills, so the model needs a no-argument constructor.
    return new TableDialogBean();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seventeen placeholders, which bindToInsertStatement fills with start 0 at indexes 1 to 17.
    return "INSERT INTO `TableDialogBean`(`id`,`style`,`type`,`count`,`preEvents`,`picture`,`h5Url`,`startTime`,`endTime`,`clickEvent`,`title`,`content`,`buttonLeft`,`buttonMiddle`,`buttonRight`,`closeDialogType`,`dialogRule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen placeholders: seventeen for the SET list and a last one for the WHERE clause, all
    // filled by bindToUpdateStatement.
    return "UPDATE `TableDialogBean` SET `id`=?,`style`=?,`type`=?,`count`=?,`preEvents`=?,`picture`=?,`h5Url`=?,`startTime`=?,`endTime`=?,`clickEvent`=?,`title`=?,`content`=?,`buttonLeft`=?,`buttonMiddle`=?,`buttonRight`=?,`closeDialogType`=?,`dialogRule`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TableDialogBean` WHERE `id`=?";
  }
}
