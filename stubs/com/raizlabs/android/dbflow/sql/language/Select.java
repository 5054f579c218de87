/*
 * Stand-in for DBFlow's SELECT clause (com.raizlabs.android.dbflow.sql.language.Select).
 */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    /** The table of a model class is named after the class, as DBFlow names it by default. */
    public <T> From<T> from(Class<T> table) {
        // An adapter's getTableName is ignored here, unlike DBFlow, which queries by it.
        return new From<>("SELECT " + columns + " FROM `" + table.getSimpleName() + "`");
    }
}
