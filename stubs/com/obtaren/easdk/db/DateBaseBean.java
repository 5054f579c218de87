/*
 * Stand-in for the Obtaren analytics SDK's database declaration (com.obtaren.easdk.db.DateBaseBean),
 * the class DateBaseBeanDateBaseBean_Database names as its own.
 */
package com.obtaren.easdk.db;

public final class DateBaseBean {

    private DateBaseBean() {
    }
}
