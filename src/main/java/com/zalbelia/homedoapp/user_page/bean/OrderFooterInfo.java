/*
 * Single flag for the order list footer; mergePayVisible defaults to false, so merge payment stays
 * hidden unless it is set.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 订单列表底部栏的配置
 */
public class OrderFooterInfo {
    private boolean mergePayVisible;// 是否显示合并付款

    public boolean isMergePayVisible() {
        return mergePayVisible;
    }

    public void setMergePayVisible(boolean mergePayVisible) {
        this.mergePayVisible = mergePayVisible;
    }
}
