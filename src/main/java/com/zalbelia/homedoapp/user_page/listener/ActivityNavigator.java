package com.zalbelia.homedoapp.user_page.listener;

import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;

/**
 * 用户中心各栏目的点击跳转
 */
public interface ActivityNavigator {

    /**
     * 打开页面
     */
    void navigateTo(Class clazz);

    /**
     * 打开页面（需要登录的栏目）
     */
    void openActivity(Class clazz);

    /**
     * H5配置的栏目
     */
    void onBridgeData(String data);

    /**
     * 最近浏览
     */
    void openLookHistory();

    /**
     * 退货维修
     */
    void openReturnFixedGoods();

    /**
     * 节省金额
     */
    void openSaveAccountResult();

    /**
     * 我的咨询
     */
    void openConsult();

    /**
     * 我的投诉
     */
    void openMyComplain();

    /**
     * 帮助中心
     */
    void openHelp();

    /**
     * 退出登录
     */
    void logout();

    /**
     * 分享
     */
    void share();

    /**
     * 积分兑换记录
     */
    void openExchangeRecord(ExchangeOrderStatus status);
}
