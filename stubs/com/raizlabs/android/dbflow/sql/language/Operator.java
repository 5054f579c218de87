/*
 * Stand-in for DBFlow's single condition (com.raizlabs.android.dbflow.sql.language.Operator): an
 * equality on one column, its value passed as a bound argument.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> {

    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    void appendTo(StringBuilder query, List<String> args) {
        if (value == null) {
            query.append(column).append(" IS NULL");
        } else {
            query.append(column).append("=?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
    }
}
