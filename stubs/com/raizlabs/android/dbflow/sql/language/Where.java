/*
 * Stand-in for DBFlow's WHERE clause (com.raizlabs.android.dbflow.sql.language.Where): runs the
 * query on the database given, the condition values bound as arguments.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final String query;
    private final String[] args;

    Where(String from, OperatorGroup conditions) {
        StringBuilder query = new StringBuilder(from).append(" WHERE ");
        List<String> args = new ArrayList<>();
        conditions.appendTo(query, args);
        this.query = query.toString();
        this.args = args.toArray(new String[0]);
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        return wrapper.rawQuery(query, args);
    }

    /** Whether the query finds anything: a row, or a count above zero for selectCountOf. */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !query.startsWith("SELECT COUNT(*)") || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
