/*
 * Plain holder for an id, a size, a start number and a type, with no logic; the ints read 0 and
 * the strings null until set.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

public class BlackTechHomeRecommendHolder {

    private String id;
    private int size;
    private int startNo;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStartNo() {
        return startNo;
    }

    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
