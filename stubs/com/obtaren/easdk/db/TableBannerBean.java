/*
 * Stand-in for the Obtaren analytics SDK's banner (com.obtaren.easdk.db.TableBannerBean), a row of its
 * local DBFlow database; TableBannerBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableBannerBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
