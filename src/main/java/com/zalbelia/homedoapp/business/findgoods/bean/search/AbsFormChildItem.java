/*
 * Adds a mutable title to AbsChildItem and leaves each subclass to report its current value
 * through getContent(), which is typed Object so any kind of value can be returned.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

/**
 * 表单子条目的抽象类：带标题，子类给出各自的内容
 */
public abstract class AbsFormChildItem extends AbsChildItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 条目当前的内容（输入或选择的值）
     */
    public abstract Object getContent();
}
