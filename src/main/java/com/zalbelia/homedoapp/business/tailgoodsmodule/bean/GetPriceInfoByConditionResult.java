/*
 * Response model carrying two doubles in a data block: the amount to deduct and the current
 * balance. Both are primitives, so a field missing from the block reads 0.0, while the block
 * itself is null when absent.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 查看 / 发布需扣除的河豆与账户河豆余额
 */
public class GetPriceInfoByConditionResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        // 需扣除的河豆
        private double homeBean;
        // 河豆余额
        private double noIosHomeBean;

        public double getHomeBean() {
            return homeBean;
        }

        public void setHomeBean(double homeBean) {
            this.homeBean = homeBean;
        }

        public double getNoIosHomeBean() {
            return noIosHomeBean;
        }

        public void setNoIosHomeBean(double noIosHomeBean) {
            this.noIosHomeBean = noIosHomeBean;
        }
    }
}
