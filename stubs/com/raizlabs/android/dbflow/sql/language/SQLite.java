/*
 * Stand-in for DBFlow's query entry point (com.raizlabs.android.dbflow.sql.language.SQLite).
 */
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    private SQLite() {
    }

    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
