/*
 * Carries a package item list response. The outer class extends BaseHttpResult and adds data,
 * date, ip and permission. data is a DataBean with invalid, usable and used counts plus a
 * PackageItemListBean, which in turn holds size, total and a list of RowsBean rows. Each level is
 * plain storage filled through setters, and no level derives or checks a value from another, so
 * the counts can disagree with the rows list without any error.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class GetPackageItemListResult extends BaseHttpResult {

    private DataBean data;
    private String date;
    private String ip;
    /**
     * Primitive boolean, false until setPermission(true).
     */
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
         * invalidCount, usableCount and usedCount are independent ints. Nothing here requires them
         * to add up to PackageItemListBean.total, and each reads 0 until set.
         */
        private int invalidCount;
        private PackageItemListBean packageItemList;
        private int usableCount;
        private int usedCount;

        public int getInvalidCount() {
            return invalidCount;
        }

        public PackageItemListBean getPackageItemList() {
            return packageItemList;
        }

        public int getUsableCount() {
            return usableCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setInvalidCount(int invalidCount) {
            this.invalidCount = invalidCount;
        }

        public void setPackageItemList(PackageItemListBean packageItemList) {
            this.packageItemList = packageItemList;
        }

        public void setUsableCount(int usableCount) {
            this.usableCount = usableCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        /**
         * Paged block. size and total are stored as given and never compared with rows.size(), so
         * a rows list of 3 with size 10 and total 25 is held without complaint.
         */
        public static class PackageItemListBean {

            private int size;
            private int total;
            /**
             * getRows returns the exact list passed to setRows, and null if none was passed, so
             * null-check it before iterating.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public int getSize() {
                return size;
            }

            public int getTotal() {
                return total;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public static class RowsBean {

                /**
                 * currencyType and status are raw int codes with no constants or checks in this
                 * class. An unset value reads as 0, indistinguishable from an explicit 0.
                 */
                private int currencyType;
                private String packageScope;
                /**
                 * An int, matching RedPackageData.riverQuota, so a row's value can be copied
                 * across without conversion.
                 */
                private int riverQuota;
                private int status;
                private String subheading;
                private String title;
                /**
                 * Kept as text with no enforced format, so comparing two validity times as Strings
                 * orders them by characters, not by time.
                 */
                private String validityTime;

                public int getCurrencyType() {
                    return currencyType;
                }

                public String getPackageScope() {
                    return packageScope;
                }

                public int getRiverQuota() {
                    return riverQuota;
                }

                public int getStatus() {
                    return status;
                }

                public String getSubheading() {
                    return subheading;
                }

                public String getTitle() {
                    return title;
                }

                public String getValidityTime() {
                    return validityTime;
                }

                public void setCurrencyType(int currencyType) {
                    this.currencyType = currencyType;
                }

                public void setPackageScope(String packageScope) {
                    this.packageScope = packageScope;
                }

                public void setRiverQuota(int riverQuota) {
                    this.riverQuota = riverQuota;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSubheading(String subheading) {
                    this.subheading = subheading;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValidityTime(String validityTime) {
                    this.validityTime = validityTime;
                }
            }
        }
    }
}
