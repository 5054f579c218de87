/*
 * Callbacks the member page fires for each user action: opening pages, orders and bills, sharing
 * the app, login and logout, customer service, showing a large picture and timer expiry. Some
 * methods carry a URL, id, title, status or target class that says where to go, and the
 * implementer decides how each action is carried out.
 */
package com.zalbelia.homedoapp.interfaces.member;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;

/**
 * 点击事件监听
 */
public interface UserPageButtonClickListener {
    //点击公司介绍
    void entryCompany();

    //点击咨询
    void entryConsulting();

    //点击帮助中心
    void entryHelpCenter();

    //点击代客下单
    void entryCounter();

    //点击设置
    void entrySetting(String url);

    //点击会员成长值
    void entryVipGrowth();

    //点击承接物流单
    void entryExpress();

    //分享应用
    void shareApp();

    //一键登录
    void oneKeyLogin();

    //联系客服
    void showCustomService();

    //进入等级页面
    void jumpToVipPage();

    //进入个人账号
    void jumpMyAccount(String id, String phone, String avatar);

    //进入个人账单
    void jumpMyBill(String type);

    //进入订单管理
    void jumpToOrder(EUserOrderStatus type);

    //进入兑换订单
    void jumpToExchangeOrder(ExchangeOrderStatus id);

    //关注店铺
    void jumpFollowShop();

    //进入浏览记录
    void toBrowseRecord();

    //进入历史购买
    void toHistoryBuy();

    //跳转自定义的页面
    void entryCustomBuy(String url);

    //点击登出
    void logout();

    //显示大图
    void showBigPic();

    //超时
    void timerFinish();

    //进入会员特权
    void jumpLinkVip(String url);

    //进入商品
    void jumpToGood(String gid);

    //跳转，标题是传递的
    void jumpTo(String url, String title);

    //跳转到指定页面
    void jumpToNext(Class tag);

    /**
     * Receives a URL plus a jsbridge CallBackFunction through which the implementer can send a
     * reply back to the JavaScript side.
     */
    void onInteraction(String url, CallBackFunction callBackFunction);

}
