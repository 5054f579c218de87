/*
 * Wraps a NewBaseHttpResult around one DataBean of five long identifiers named aftersalesBn, oid,
 * shopId, tid and userId. Getters and setters only pass values through.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ReturnPushResult extends NewBaseHttpResult{
    /**
     * Null until setData is called or a deserializer assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All five are primitive longs, so a missing value reads as 0, not null. RefundrefResult
         * holds oid, tid, shopId and userId as strings, so moving values between the two classes
         * needs parsing or formatting.
         */
        private long aftersalesBn;
        private long oid;
        private long shopId;
        private long tid;
        private long userId;

        public long getAftersalesBn() {
            return aftersalesBn;
        }

        public void setAftersalesBn(long aftersalesBn) {
            this.aftersalesBn = aftersalesBn;
        }

        public long getOid() {
            return oid;
        }

        public void setOid(long oid) {
            this.oid = oid;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
