/*
 * Holds an ordered, growable list of child items under one item, so a single row can carry its own
 * children along with a free-form tag and an expandable flag that callers read back; each subclass
 * still supplies the row's view.
 */
package com.zalbelia.homedoapp.view.member.form;

import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsGroupItem extends AbsChildItem {
    private List<AbsChildItem> childItemList = new ArrayList<>();
    private String tag;
    private boolean canExpand;

    public AbsGroupItem() {
        super();
    }

    public void addAllItem(List<AbsChildItem> childItemList) {
        this.childItemList.addAll(childItemList);
    }

    public void addItem(AbsChildItem childItem) {
        this.childItemList.add(childItem);
    }

    public void addItem(AbsChildItem childItem, int index) {
        // The index must lie between zero and the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        this.childItemList.add(index, childItem);
    }

    public List<AbsChildItem> getChildItemList() {
        // Returns the live list, so changes made through it change this group.
        return childItemList;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCanExpand() {
        return canExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.canExpand = canExpand;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
