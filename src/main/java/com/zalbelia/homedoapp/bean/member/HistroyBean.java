/*
 * Mutable holder for one history entry: an id, name, time and expressName, plus two flags,
 * isAssociateItem and isOrder. Each value is set and read through plain accessors, with no
 * validation.
 */
package com.zalbelia.homedoapp.bean.member;

public class HistroyBean {
    private String id;
    private String name;
    private String time;
    private String expressName;
    /**
     * Both flags are primitive booleans that read false until they are set.
     */
    private boolean isAssociateItem;
    private boolean isOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public boolean isAssociateItem() {
        return isAssociateItem;
    }

    public boolean isOrder() {
        return isOrder;
    }

    /**
     * The setters are setIsAssociateItem and setIsOrder, while the getters are isAssociateItem and
     * isOrder. Code that matches accessors by name must use these exact names.
     */
    public void setIsAssociateItem(boolean isAssociateItem) {
        this.isAssociateItem = isAssociateItem;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }
}
