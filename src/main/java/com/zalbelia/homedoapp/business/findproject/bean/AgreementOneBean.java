/*
 * Serves as a parent row of an expandable multi-type list, taking its child handling from the
 * adapter library's AbstractExpandableItem with AgreementTwoBean as the child type.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 检验规则协议第一层（类别标题），其下挂 AgreementTwoBean 条目
 */
public class AgreementOneBean extends AbstractExpandableItem<AgreementTwoBean> implements MultiItemEntity, Serializable {
    private String typeName;
    private String type;

    public String getTypeName() {
        return typeName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Always returns 0, whatever the type field holds, so every instance maps to the same view
     * type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
