/*
 * Holds a search result whose hits are order records. One DataBean carries the query that ran, two
 * flags, a time string, a total count and a list of DocsBean hits. Each hit holds an order id, an
 * express number and company, an order date and an insert time, all as strings.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**************************************************************************************
 * 说明：关联词搜索接口
 **************************************************************************************/
public class AssociativeWordSearchResult extends NewBaseHttpResult {


    /**
     * data : {"docs":[{"orderId":"2309203272718444","expressNumber":"201609202185031","expressCompany":"SF","orderDate":"2016-09-20 11:13:19","insertTime":""}],"executedQuery":"23092","rawKeywordHits":true,"searchBySpellcheck":false,"time":"21","total":2}
     */

    private DataBean data;

    /**
     * Returns null until set, so callers should reach docs only after checking it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * docs : [{"orderId":"2309203272718444","expressNumber":"201609202185031","expressCompany":"SF","orderDate":"2016-09-20 11:13:19","insertTime":""}]
         * executedQuery : 23092
         * rawKeywordHits : true
         * searchBySpellcheck : false
         * time : 21
         * total : 2
         */

        private String executedQuery;
        /**
         * rawKeywordHits and searchBySpellcheck are independent booleans that start false; nothing
         * here derives one from the other.
         */
        private boolean rawKeywordHits;
        private boolean searchBySpellcheck;
        /**
         * time is a string, such as 21 in the sample, and is not parsed, so using it as a number
         * needs conversion.
         */
        private String time;
        /**
         * total is not the size of docs: in the sample total is 2 while docs holds one entry, so
         * counts should use total and loops should use docs.
         */
        private int total;
        /**
         * Null until set; getDocs returns this same list, so changes made through it are seen
         * here.
         */
        private List<DocsBean> docs;

        public String getExecutedQuery() {
            return executedQuery;
        }

        public boolean isRawKeywordHits() {
            return rawKeywordHits;
        }

        public boolean isSearchBySpellcheck() {
            return searchBySpellcheck;
        }

        public String getTime() {
            return time;
        }

        public int getTotal() {
            return total;
        }

        public List<DocsBean> getDocs() {
            return docs;
        }

        public void setExecutedQuery(String executedQuery) {
            this.executedQuery = executedQuery;
        }

        public void setRawKeywordHits(boolean rawKeywordHits) {
            this.rawKeywordHits = rawKeywordHits;
        }

        public void setSearchBySpellcheck(boolean searchBySpellcheck) {
            this.searchBySpellcheck = searchBySpellcheck;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDocs(List<DocsBean> docs) {
            this.docs = docs;
        }

        /**
         * One hit. Every field is a String, so long numeric ids such as orderId are kept exactly
         * as text, and no value is checked.
         */
        public static class DocsBean {
            /**
             * orderId : 2309203272718444
             * expressNumber : 201609202185031
             * expressCompany : SF
             * orderDate : 2016-09-20 11:13:19
             * insertTime :
             */

            private String orderId;
            private String expressNumber;
            private String expressCompany;
            private String orderDate;
            /**
             * insertTime can be an empty string, as in the sample, which is not the same as null,
             * so checks must handle both.
             */
            private String insertTime;

            public String getOrderId() {
                return orderId;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            /**
             * expressCompany holds a short code, such as SF in the sample; nothing here maps it to
             * anything else.
             */
            public String getExpressCompany() {
                return expressCompany;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            public void setExpressCompany(String expressCompany) {
                this.expressCompany = expressCompany;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }
        }

    }
}
