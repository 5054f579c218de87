/*
 * One entry for the tag layouts. Type 0 becomes a named tag; any other type becomes an add button,
 * and its name is then ignored.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import java.io.Serializable;

public class KnowTagChooseItem implements Serializable {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
