/*
 * Stand-in for the Obtaren analytics SDK's default banner (com.obtaren.easdk.db.TableDefaultBannerBean), a row of its
 * local DBFlow database; TableDefaultBannerBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableDefaultBannerBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
