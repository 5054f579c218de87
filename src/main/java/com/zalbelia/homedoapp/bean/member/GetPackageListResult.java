/*
 * Carries a paged package list response. BaseHttpResult is extended with data, date, ip and
 * permission. data wraps pages, total and a list of ListBean records, each holding a name, a
 * receive date, a receiving mobile and a riverQuota, all as strings. The classes only store and
 * return values, and no paging arithmetic happens here.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetPackageListResult extends BaseHttpResult {

    private DataBean data;
    private String date;
    private String ip;
    private boolean permission;

    public DataBean getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public static class DataBean {

        /**
         * pages and total are stored as given. This class never computes pages from total, so
         * pages 3 with total 0 is held exactly as set.
         */
        private int pages;
        private int total;
        /**
         * The list set through setList is returned by getList as the same object, not a copy, and
         * is null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            private String name;
            private String receiveDate;
            /**
             * Stored verbatim as text, with no format check in this class.
             */
            private String receiveUserMobile;
            /**
             * A String here, unlike the int riverQuota of the package item classes, so numeric use
             * needs parsing, and parsing null or non-numeric text throws.
             */
            private String riverQuota;

            public String getName() {
                return name;
            }

            public String getReceiveDate() {
                return receiveDate;
            }

            public String getReceiveUserMobile() {
                return receiveUserMobile;
            }

            public String getRiverQuota() {
                return riverQuota;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public void setReceiveUserMobile(String receiveUserMobile) {
                this.receiveUserMobile = receiveUserMobile;
            }

            public void setRiverQuota(String riverQuota) {
                this.riverQuota = riverQuota;
            }
        }
    }

}
