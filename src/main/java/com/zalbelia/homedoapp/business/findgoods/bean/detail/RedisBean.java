/*
 * A mutable pair of name and value strings, filled through setters and read back through the
 * matching getters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class RedisBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
