/*
 * Holds the more-applications reply, whose data carries the user's own applications and a list of
 * named groups, with MyApplicationItemBean items in both the own list and every group.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 更多应用：我的应用和按类型分组的全部应用
 */
public class GetMoreApplicationBean extends NewBaseHttpResult {
    /**
     * Only getters exist, so data and any nested list that is left unset stays null rather than
     * empty, and must be checked before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyApplicationItemBean> myApplicationRespList;
        private List<ApplicationTypeRespListBean> applicationTypeRespList;

        public List<MyApplicationItemBean> getMyApplicationRespList() {
            return myApplicationRespList;
        }

        public List<ApplicationTypeRespListBean> getApplicationTypeRespList() {
            return applicationTypeRespList;
        }

        public static class ApplicationTypeRespListBean {
            private String typeName;
            /**
             * Uses the same item type as myApplicationRespList, so an item can go into either list
             * without conversion.
             */
            private List<MyApplicationItemBean> applicationRespList;

            public String getTypeName() {
                return typeName;
            }

            public List<MyApplicationItemBean> getApplicationRespList() {
                return applicationRespList;
            }
        }
    }
}
