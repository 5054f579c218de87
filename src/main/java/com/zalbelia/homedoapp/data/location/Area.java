/*
 * A region with its name and a link to the region one level up.
 */
package com.zalbelia.homedoapp.data.location;

/**
 * 地区：省、市、区逐级通过 parent 指向上一级
 */
public class Area {
    private String name;
    private Area parent;

    public String getName() {
        return name;
    }

    public Area getParent() {
        return parent;
    }
}
