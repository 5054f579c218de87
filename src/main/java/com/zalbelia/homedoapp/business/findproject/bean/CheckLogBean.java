/*
 * Models the check-rule log for agreement pages one and two as three nested levels: data holds a
 * list of Table entries, each naming a service system and a system, each Table holds rule-type
 * groups, and each group holds rule details with a checked flag. The payload is reached through
 * two getData calls, first on CheckLogBean and then on its DataBean. Table, checkRuleTypeMate and
 * checkRuleDetail are non-static inner classes, so each instance is tied to an enclosing
 * CheckLogBean.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;

/*协议一二 -- 检测规则日志*/
public class CheckLogBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so the setter only accepts an ArrayList; the
         * getter returns the stored list, which stays null until set.
         */
        private ArrayList<Table> data;

        public ArrayList<Table> getData() {
            return data;
        }

        public void setData(ArrayList<Table> data) {
            this.data = data;
        }
    }

    /**
     * Being a non-static inner class, Table can only be created from code outside CheckLogBean as
     * outerBean.new Table(), and each instance keeps a reference to that outer bean.
     */
    public class Table {
        /*checkRuleTypeMates : 检测异常规则*/
        private ArrayList<checkRuleTypeMate> checkRuleTypeMates;

        /*serviceSystemId : 服务等级关联系系统表id*/
        private String serviceSystemId;
        /*serviceSystemName : 服务系统*/
        private String serviceSystemName;
        /*systemId : 系统*/
        private String systemId;
        /*systemName : 系统名称*/
        private String systemName;

        public ArrayList<checkRuleTypeMate> getCheckRuleTypeMates() {
            return checkRuleTypeMates;
        }

        public String getServiceSystemId() {
            return serviceSystemId;
        }

        public String getServiceSystemName() {
            return serviceSystemName;
        }

        public String getSystemId() {
            return systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setCheckRuleTypeMates(ArrayList<checkRuleTypeMate> checkRuleTypeMates) {
            this.checkRuleTypeMates = checkRuleTypeMates;
        }

        public void setServiceSystemId(String serviceSystemId) {
            this.serviceSystemId = serviceSystemId;
        }

        public void setServiceSystemName(String serviceSystemName) {
            this.serviceSystemName = serviceSystemName;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }
    }

    /**
     * Groups rule details under one rule type; like Table it is an inner class, so instances need
     * an enclosing CheckLogBean.
     */
    public class checkRuleTypeMate {
        /*checkRuleDetails : 异常规则细则*/
        private ArrayList<checkRuleDetail> checkRuleDetails;
        /*type : 检查规则类型*/
        private String type;
        /*typeName : 检查规则类型名称*/
        private String typeName;

        public ArrayList<checkRuleDetail> getCheckRuleDetails() {
            return checkRuleDetails;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setCheckRuleDetails(ArrayList<checkRuleDetail> checkRuleDetails) {
            this.checkRuleDetails = checkRuleDetails;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Leaf of the tree: a single rule with its own id, the id of its service-system link, its text
     * and a sort key held as a string; isCheck starts false and changes only through setCheck.
     */
    public class checkRuleDetail {
        /*checkRuleId : 异常规则id*/
        private String checkRuleId;
        /*content : 异常规则细则内容*/
        private String content;
        /*serviceSystemCheckRuleId : 关联系统检查id*/
        private String serviceSystemCheckRuleId;
        /*sort : 顺序*/
        private String sort;
        /*是否选中*/
        private boolean isCheck;

        public String getCheckRuleId() {
            return checkRuleId;
        }

        public String getContent() {
            return content;
        }

        public String getServiceSystemCheckRuleId() {
            return serviceSystemCheckRuleId;
        }

        public String getSort() {
            return sort;
        }

        /**
         * Reads the isCheck field; the accessors isCheck and setCheck name the property check
         * under JavaBeans rules.
         */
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

        public void setServiceSystemCheckRuleId(String serviceSystemCheckRuleId) {
            this.serviceSystemCheckRuleId = serviceSystemCheckRuleId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
