/*
 * Holds a mutable name and integer type, both read and written only through the plain accessors;
 * type reads 0 until setType is called.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class AbilityLayoutResult implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
