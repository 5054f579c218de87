/*
 * Supplies rows for a multi-type list. getItemType returns whatever setType stored, so the view
 * chosen for a row follows that field, while title, subTitle and price are plain strings shown as
 * given.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 清单详情列表的条目：type 1 一级分类，2 二级分类，3 三级条目，4 厂区环境，5 合计
 */
public class ListDetailMultyItemBean implements MultiItemEntity, Serializable {
    private String price;
    private String subTitle;
    private String title;
    /**
     * Starts at 0, which is not among the values listed above, so setType must be called before
     * the item reaches an adapter that expects one of them.
     */
    private int type;

    public String getPrice() {
        return price;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
