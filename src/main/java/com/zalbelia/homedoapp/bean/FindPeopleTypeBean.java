/*
 * Response model that extends NewBaseHttpResult with one DataBean of status fields: enterprise and
 * user ban values, a status description, an enterprise id, a link, a role string, a boolean flag
 * and a list of integer roles.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class FindPeopleTypeBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only enterpriseId, link, roleList and flag have setters. enterpriseBan, statusDesc, role and
     * userBan can be read but have no setter here, so they can only be filled by writing the
     * private fields directly, for example by reflection.
     */
    public static class DataBean {
        private String enterpriseBan;
        private String statusDesc;
        private String enterpriseId;
        private String link;
        private String role;
        private String userBan;

        private boolean flag;

        private List<Integer> roleList;

        public String getEnterpriseBan() {
            return enterpriseBan;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getRole() {
            return role;
        }

        public String getUserBan() {
            return userBan;
        }

        public List<Integer> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<Integer> roleList) {
            this.roleList = roleList;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
