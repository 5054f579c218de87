/*
 * Stand-in for DBFlow's typed column (com.raizlabs.android.dbflow.sql.language.property.Property).
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String columnName;

    /** table: the model class whose table holds the column. */
    public Property(Class<?> table, String columnName) {
        // table is dropped here, unlike DBFlow's Property, which keeps it for getTable.
        this.columnName = columnName;
    }

    /** The condition "column = value". */
    public Operator<T> eq(T value) {
        return new Operator<>(QueryBuilder.quoteIfNeeded(columnName), value);
    }
}
