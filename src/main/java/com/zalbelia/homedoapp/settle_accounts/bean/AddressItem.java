/*
 * One node in the tree of provinces, cities and districts. children starts as an empty list, and
 * childrenLoaded stays false until setChildren stores a list. This separates a node that has not
 * been loaded yet from one whose level really has no entries.
 */
package com.zalbelia.homedoapp.settle_accounts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区中的一项，children为下一级（未加载时为空）
 */
public class AddressItem {

    private long id;
    private String name;
    private List<AddressItem> children = new ArrayList<>();
    private boolean childrenLoaded;

    public AddressItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AddressItem> getChildren() {
        return children;
    }

    public boolean isChildrenLoaded() {
        return childrenLoaded;
    }

    public void setChildren(List<AddressItem> children) {
        this.children = children;
        this.childrenLoaded = true;
    }
}
