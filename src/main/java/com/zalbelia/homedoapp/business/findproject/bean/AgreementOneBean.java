package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 检验规则协议第一层（类别标题），其下挂 AgreementTwoBean 条目
 */
public class AgreementOneBean implements MultiItemEntity, Serializable {
    /**
     * 该类别下的检验规则条目
     */
    private List<AgreementTwoBean> subItems = new ArrayList<>();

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

    @Override
    public int getItemType() {
        return 0;
    }

    public void addSubItem(AgreementTwoBean subItem) {
        subItems.add(subItem);
    }
}
