/*
 * Models a response whose DataBean carries a single double, singleItemPrice. It reads 0.0 when
 * never assigned.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ReturnAmountResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double singleItemPrice;

        public double getSingleItemPrice() {
            return singleItemPrice;
        }
    }
}
