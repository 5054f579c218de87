/*
 * Stand-in for the Obtaren analytics SDK's dialog statistics (com.obtaren.easdk.db.TableDialogAnalyBean), a row of its
 * local DBFlow database; TableDialogAnalyBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableDialogAnalyBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
