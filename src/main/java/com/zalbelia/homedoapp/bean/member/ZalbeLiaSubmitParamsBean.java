/*
 * Parameter holder with setters only, for order type, scene type, count and strategy id. With no
 * getters, the values cannot be read back through methods; unset ints stay 0 and sceneType stays
 * null.
 */
package com.zalbelia.homedoapp.bean.member;

public class ZalbeLiaSubmitParamsBean {
    private int orderType;
    private String sceneType;
    private int count;
    private int strategyId;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }
}
