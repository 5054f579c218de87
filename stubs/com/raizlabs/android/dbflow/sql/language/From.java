/*
 * Stand-in for DBFlow's FROM clause (com.raizlabs.android.dbflow.sql.language.From).
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * Only a where clause can follow here; DBFlow's From also offers joins.
 */
public class From<T> {

    private final String query;

    From(String query) {
        this.query = query;
    }

    public Where<T> where(OperatorGroup conditions) {
        return new Where<>(query, conditions);
    }
}
