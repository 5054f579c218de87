package com.zalbelia.homedoapp.user_page.callback;

import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;

/**
 * 用户中心页面（UserPageView）的点击跳转，由用户中心Fragment实现
 */
public interface ActivityNavigator {

    /**
     * 设置
     *
     * @param userIcon 用户头像地址
     */
    void openSettings(String userIcon);

    /**
     * H5配置的栏目
     */
    void openWebUrl(String title);

    /**
     * 打开页面，未登录时只能打开部分页面
     */
    void navigateToPage(Class className);

    /**
     * 我的订单
     */
    void openOrders(EUserOrderStatus status);

    /**
     * 积分兑换记录
     */
    void openExchangeRecords(ExchangeOrderStatus status);

    /**
     * 点击物流栏目的标题
     */
    void onLogisticsHeader();

    /**
     * 物流查询
     */
    void openLogisticsQuery();

    /**
     * 节省金额
     */
    void openAccountSave();

    /**
     * 退出登录
     */
    void logout();

    /**
     * 帮助中心
     */
    void openHelpCenter();

    /**
     * 为我智购
     */
    void openCustomPurchase();

    /**
     * 历史购买
     */
    void openHistoryBuy();

    /**
     * 最近浏览
     */
    void openBrowseHistory();

    /**
     * 分享APP
     */
    void shareApp();

    /**
     * 菜单页
     */
    void openMenuWebView();

    /**
     * 客服弹窗
     */
    void showPopup();

    /**
     * 打开可分享的网页
     */
    void openShareWebView(String title, String url);

    /**
     * 商品详情
     */
    void openGoodsDetail(String productId);
}
