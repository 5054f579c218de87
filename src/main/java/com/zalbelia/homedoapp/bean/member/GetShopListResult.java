/*
 * Models a paged shop list response. getData returns a DataBean, whose list holds ItemList entries
 * with a shop id, name, logo and wap URL, next to pageNum, pageSize and count. No constructor or
 * setter here assigns any field, so every value comes from whatever fills the private fields. An
 * absent list stays null, not empty.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class GetShopListResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ItemList {
        private String shopWapUrl;
        /**
         * The id is a boxed Long, so a missing id reads as null, and unboxing it into a long
         * throws a NullPointerException.
         */
        private Long shopId;
        private String shopLogo;
        private String shopName;

        public String getShopWapUrl() {
            return shopWapUrl;
        }

        public Long getShopId() {
            return shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }
    }

    public static class DataBean {
        private List<ItemList> list;
        /**
         * These paging ints default to 0 when never assigned, so a 0 here cannot be told apart
         * from a missing value.
         */
        private int pageNum;
        private int pageSize;
        private int count;

        public List<ItemList> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
        }
    }
}
