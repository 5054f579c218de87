/*
 * Stand-in for the Obtaren analytics SDK's event waiting for upload (com.obtaren.easdk.db.TableUploadEventBean), a row of its
 * local DBFlow database; TableUploadEventBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableUploadEventBean {

    private String id;
    private String event;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
