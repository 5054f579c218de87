/*
 * Stand-in for the Obtaren analytics SDK's event that triggers a dialog (com.obtaren.easdk.db.TableTriggerEventBean), a row of its
 * local DBFlow database; TableTriggerEventBean_Table maps it to its table.
 */
package com.obtaren.easdk.db;

public class TableTriggerEventBean {

    private String id;
    private String event;
    private String startTime;
    private String endTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
