/*
 * Stand-in for DBFlow's SQL text helper (com.raizlabs.android.dbflow.sql.QueryBuilder).
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private QueryBuilder() {
    }

    /** Puts a column or table name in backquotes unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
