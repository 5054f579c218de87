/*
 * Stand-in for DBFlow's condition group (com.raizlabs.android.dbflow.sql.language.OperatorGroup):
 * conditions joined with AND.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup {

    private final List<Operator<?>> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator<?> operator) {
        operators.add(operator);
        return this;
    }

    /** Appends the conditions to query, with a "?" for each value, which goes to args. */
    void appendTo(StringBuilder query, List<String> args) {
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            operators.get(i).appendTo(query, args);
        }
    }
}
