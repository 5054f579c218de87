/*
 * Carries a logistics name and its list of order info entries; both stay null until their setters
 * run.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.user_page.bean.List_LogisticOrderInfos;

import java.util.List;

public class ExpressInfoItem {

    private String LogisticName;

    public List<List_LogisticOrderInfos> getList_LogisticOrderInfos() {
        return list_LogisticOrderInfos;
    }

    public String getLogisticName() {
        return LogisticName;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setList_LogisticOrderInfos(List<List_LogisticOrderInfos> list_LogisticOrderInfos) {
        this.list_LogisticOrderInfos = list_LogisticOrderInfos;
    }

    public void setLogisticName(String logisticName) {
        LogisticName = logisticName;
    }
    private List<List_LogisticOrderInfos> list_LogisticOrderInfos;
}
