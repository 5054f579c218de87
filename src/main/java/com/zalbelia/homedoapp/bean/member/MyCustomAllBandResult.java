/*
 * Holds a paged brand listing reply. It is a NewBaseHttpResult subclass adding data, date, ip and
 * permission, where data carries paging numbers, a loosely typed tagProductList and a list of
 * TagBrandListBean entries, each holding an id, a name and a fileName. Every member only stores
 * and returns values, with no validation or copying.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MyCustomAllBandResult extends NewBaseHttpResult {

    private DataBean data;
    private String date;
    private String ip;
    /**
     * A primitive boolean, so an unset value reads false and cannot be told apart from an explicit
     * false.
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
         * The paging counters are ints that default to 0 and are stored independently. Nothing
         * here keeps totalPageCount consistent with totalCount and pageSize; with totalCount 45
         * and pageSize 20, totalPageCount holds whatever was set, not a computed 3.
         */
        private int page;
        private int pageSize;
        /**
         * Typed Object, so its runtime type is whatever was assigned. A caller must test it with
         * instanceof before casting, or the cast throws ClassCastException.
         */
        private Object tagProductList;
        private int totalCount;
        private int totalPageCount;
        private List<TagBrandListBean> tagBrandList;

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getTagProductList() {
            return tagProductList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public List<TagBrandListBean> getTagBrandList() {
            return tagBrandList;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTagProductList(Object tagProductList) {
            this.tagProductList = tagProductList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setTagBrandList(List<TagBrandListBean> tagBrandList) {
            this.tagBrandList = tagBrandList;
        }

        public static class TagBrandListBean
        {

            /**
             * Held as a long, so ids above 2147483647 fit; an unset id reads 0.
             */
            private long brandId;
            private String brandName;
            private String fileName;

            public long getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getFileName() {
                return fileName;
            }

            public void setBrandId(long brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
