/*
 * Describes one check-rule entry for the second agreement page, with the same id, content, sort
 * and checked fields as CheckLogBean.checkRuleDetail, and implements MultiItemEntity so a
 * multi-type list adapter can place it.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 增加检验规则　获取协议第二页bean
 */

public class AgreementTwoBean implements MultiItemEntity {
    private String checkRuleId;
    private boolean isCheck;
    private String content;
    private String sort;
    /**
     * Every instance reports item type 1, so all of them map to the same layout in a multi-type
     * adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getCheckRuleId() {
        return checkRuleId;
    }

    public String getContent() {
        return content;
    }

    public String getSort() {
        return sort;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCheckRuleId(String checkRuleId) {
        this.checkRuleId = checkRuleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
