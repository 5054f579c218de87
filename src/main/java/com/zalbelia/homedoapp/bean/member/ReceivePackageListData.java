/*
 * Wraps one list of PackageListDetailData entries; each entry holds a received amount, a name and
 * a time, all as Strings. There is no logic beyond getting and setting. The list is null until
 * setPackageListDataList runs, and it is stored and returned as the same reference.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

/**
 * 内购福袋详情
 */

public class ReceivePackageListData {


    private List<PackageListDetailData> packageListDataList;

    public void setPackageListDataList(List<PackageListDetailData> packageListDataList) {
        this.packageListDataList = packageListDataList;
    }

    public List<PackageListDetailData> getPackageListDataList() {
        return packageListDataList;
    }

    /**
     * It is static nested, so entries can be built without a ReceivePackageListData instance.
     */
    public static class PackageListDetailData {

        private String receiveRedMoney;
        private String receiveRedName;
        private String receiveRedTime;

        public void setReceiveRedMoney(String receiveRedMoney) {
            this.receiveRedMoney = receiveRedMoney;
        }

        public void setReceiveRedName(String receiveRedName) {
            this.receiveRedName = receiveRedName;
        }

        public void setReceiveRedTime(String receiveRedTime) {
            this.receiveRedTime = receiveRedTime;
        }

        public String getReceiveRedMoney() {
            return receiveRedMoney;
        }

        public String getReceiveRedName() {
            return receiveRedName;
        }

        public String getReceiveRedTime() {
            return receiveRedTime;
        }
    }
}
