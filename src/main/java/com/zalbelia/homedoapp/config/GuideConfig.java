/*
 * Remembers across launches which one-time guides and prompts have already been shown, along with
 * a first-install flag and a guide update date. The values live in one private SharedPreferences
 * file named by SP_VALUE. Each flag has a getter that reads with a default of false (an empty
 * string for the date) and a setter that writes through the shared editor and commits at once.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 新手指引的配置文件
 */

public class GuideConfig {


    /**
     * This is the single file behind every getter. Every setter writes through the one editor
     * created alongside it, which can be reused for any number of put and commit rounds.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;
    private static final String SP_VALUE = "guide_config";

    /**
     * Keys name the entries in the file. Renaming one leaves values saved under the old key
     * unread, so its getter falls back to false and the guide counts as not shown.
     */
    private final static String SP_KEY_HAS_SHOWED_NEICAI = "neicai.guide.hasshowed";
    private final static String SP_KEY_HAS_SHOWED_CASHIER = "cashier.guide.hasshowed";
    private final static String SP_KEY_HAS_SHOWED_SETTLE = "settle.guide.hasshowed";
    private final static String SP_KEY_HAS_SHOWED_USERCENTER = "usercenter.guide.hasshowed";
    private static final String SP_KEY_HAS_SHOWED_CATEGORY = "category.guide.hasshowed";
    /*首页导航*/
    private static final String SP_KEY_HAS_SHOWED_HOME_PAGE_GUIDE = "homepage.guide.hasshowed";
    /*品牌推荐页面导航*/
    private final static String SP_KEY_HAS_SHOWED_BRANDGUIDE = "category.brand.guide";
    /*判断是否是首次安装*/
    private final static String SP_KEY_IS_FIRST_INSTALL = "is.first.install";
    /*首页登录提示标语导航页面*/
    private final static String SP_KEY_HAS_SHOWED_LOGIN_GUIDE = "homepage.login.guide.hasshowed";
    /*首页购物车页面增加导航页面*/
    private static final String SP_KEY_SHOP_CART_SHOW = "homepage.shopcart.guide.hasshowed";
    /*用户中心 消息 色彩的显示*/
    private static final String SP_KEY_HAS_SHOWED_USERCENTER_RED_GUIDE = "usercenter.red.guide.hasshowed";
    /*火品的提示标语*/
    private static final String SP_KEY_HUOPIN_SHOW = "huopin.show.prompt";

    //相关页面
    private static final String SP_KEY_HAS_SHOWED_SEND_PINGJIA_GUIDE = "relation.send.pingjia.guide";

    private static final String SP_KEY_HAS_SHOWED_RELATIONSEARCHGUIDE = "relation.search.guide";

    private static final String SP_KEY_HAS_SHOWED_ORDER_LIST_PINGJIA_GUIDE = "relation.order.list.pingjia.guide";

    /**
     * This is the only string entry; all the other keys hold booleans.
     */
    private static final String SP_KEY_GUIDE_UPDATE_DATE = "guide.update.date";

    private static final String SP_KEY_HAS_SHOWED_SERVICE1YUAN = "userorder.service.1yuan";

    private static GuideConfig instance;

    private GuideConfig(Context context) {
        // Only the file opened through this context is kept; the context itself is not stored.
        sp = context.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        mEditor = sp.edit();
    }

    /**
     * Lazy creation with a lock: the first caller's context opens the file, and contexts passed on
     * later calls are ignored.
     */
    public static GuideConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (GuideConfig.class) {
                if (instance == null) {
                    instance = new GuideConfig(context);
                }
            }
        }

        return instance;
    }

    /**
     * @return 导航更新的日期
     */
    public String getGuideUpdateDate(){
        // An empty string means no date has ever been stored.
        return sp.getString(SP_KEY_GUIDE_UPDATE_DATE, "");
    }
    /**
     * @return 是否显示获取火品提醒的设置, 默认 false
     */
    public boolean getSpKeyHuopinShow(){
        // The default is false, so the prompt flag stays off until setSpKeyHuopinShow stores true.
        return sp.getBoolean(SP_KEY_HUOPIN_SHOW, Boolean.FALSE);
    }
    /**
     * @return 是否已经展示过品牌推荐导航，默认 false
     */
    public boolean hasShowedGuideBrand(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_BRANDGUIDE, Boolean.FALSE);
    }
    /**
     * @return 是否第一次装载了收银台，默认 false
     */
    public boolean hasShowedGuideCashier(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_CASHIER, Boolean.FALSE);
    }
    /**
     * 展示分类的导航图， 默认 false
     * @return
     */
    public boolean hasShowedGuideCategory() {
        return sp.getBoolean(SP_KEY_HAS_SHOWED_CATEGORY, Boolean.FALSE);
    }
    /**
     * 是否已经展示过首页导航，默认 false
     * @return
     */
    public boolean hasShowedGuideHomePage() {
        return sp.getBoolean(SP_KEY_HAS_SHOWED_HOME_PAGE_GUIDE, Boolean.FALSE);
    }
    /**
     * 是否已经展示过首页登录提示导航。默认 false
     * @return
     */
    public boolean hasShowedGuideLogin(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_LOGIN_GUIDE, Boolean.FALSE);
    }
    /**
     * @return 是否已经展示过内采导航，默认 false
     */
    public boolean hasShowedGuideNeicai(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_NEICAI, Boolean.FALSE);
    }
    /**
     * 是否已经显示过订单待评价的教程，默认false
     *
     * @return
     */
    public boolean hasShowedGuideOrderListPingJia() {
        return sp.getBoolean(SP_KEY_HAS_SHOWED_ORDER_LIST_PINGJIA_GUIDE, Boolean.FALSE);
    }



    /**
     * 是否已经展示过 用户中心 消息 色彩的显示 默认 false
     * @return
     */
    public boolean hasShowedGuideRed() {
        return sp.getBoolean(SP_KEY_HAS_SHOWED_USERCENTER_RED_GUIDE, Boolean.FALSE);
    }
    public boolean hasShowedGuideRelationSearch(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_RELATIONSEARCHGUIDE, Boolean.FALSE);
    }
    /**
     * 是否已经显示马上评价的教程，默认false
     * @return
     */
    public boolean hasShowedGuideSendPingJia() {
        return sp.getBoolean(SP_KEY_HAS_SHOWED_SEND_PINGJIA_GUIDE, Boolean.FALSE);
    }
    /**
     * 是否已经显示购买1元服务
     * @return
     */
    public boolean hasShowedGuideService1yuan(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_SERVICE1YUAN, Boolean.FALSE);
    }
    /**
     * @return 是否第一次装载了结算，默认 false
     */
    public boolean hasShowedGuideSettle(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_SETTLE, Boolean.FALSE);
    }
    /**
     * @return 是否第一次装载了 用户信息，默认 false
     */
    public boolean hasShowedGuideUserCenter(){
        return sp.getBoolean(SP_KEY_HAS_SHOWED_USERCENTER, Boolean.FALSE);
    }

    /**
     *  是否已经展示过购物车导航页面
     * @return
     */
    public boolean hasShowedShopCart(){
        // The literal false gives the same default as the Boolean.FALSE used by the other getters.
        return sp.getBoolean(SP_KEY_SHOP_CART_SHOW,false);
    }

    /**
     * @return 是否第一次启动，默认 false
     */
    public boolean isFirstInstall(){
        // The default is false, so on a fresh install this reads false until setIsFirstInstall
        // stores a value.
        return sp.getBoolean(SP_KEY_IS_FIRST_INSTALL, Boolean.FALSE);
    }
    /**
     * 设置 导航更新的日期
     */
    public void setGuideUpdateDate(String updateDate){
        // commit writes synchronously, so the value is on disk when the setter returns. Every
        // setter below commits the same way.
        mEditor.putString(SP_KEY_GUIDE_UPDATE_DATE, updateDate).commit();
    }
    /**
     * 设置 火品的提醒
     */
    public void setSpKeyHuopinShow(boolean isShowHuopinPrompt){
        mEditor.putBoolean(SP_KEY_HUOPIN_SHOW, isShowHuopinPrompt).commit();
    }
    /**
     *  设置是否已经展示过品牌推荐导航
     */
    public void setHasShowedGuideBrand(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_BRANDGUIDE, hasShowed).commit();
    }
    /**
     *  设置是否第一次 加载收银台 狀態
     */
    public void setHasShowedGuideCashier(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_CASHIER, hasShowed).commit();
    }
    /**
     * 分类页面是否展示过引导 false
     * @param hasShowed
     */
    public void setHasShowedGuideCategory(boolean hasShowed) {
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_CATEGORY, hasShowed).commit();
    }
    /**
     * 设置是否已经展示过首页导航
     * @param hasShowed
     */
    public void setHasShowedGuideHomePage(boolean hasShowed) {
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_HOME_PAGE_GUIDE, hasShowed).commit();
    }

    /**
     * 设置是否展示过 首页登录提示 导航
     * @param hasShowed
     */
    public void setHasShowedGuideLogin(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_LOGIN_GUIDE, hasShowed).commit();
    }
    /**
     * 设置是否已经展示过内采导航
     * @param hasShowed
     */
    public void setHasShowedGuideNeicai(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_NEICAI, hasShowed).commit();
    }
    /**
     * 设置是否显示过订单待评价的教程，默认false
     * @param hasShowed
     */
    public void setHasShowedGuideOrderListPingJia(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_ORDER_LIST_PINGJIA_GUIDE, hasShowed).commit();
    }

    /**
     * Stores the flag read by hasShowedGuideRed.
     */
    public void setHasShowedGuideRed(boolean hasShowed) {
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_USERCENTER_RED_GUIDE, hasShowed).commit();
    }
    /**
     * Stores the flag read by hasShowedGuideRelationSearch.
     */
    public void setHasShowedGuideRelationSearch(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_RELATIONSEARCHGUIDE, hasShowed).commit();
    }
    /**
     * 设置是否显示马上评价的教程，默认false
     * @param hasShowed
     */
    public void setHasShowedGuideSendPingJia(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_SEND_PINGJIA_GUIDE, hasShowed).commit();
    }
    /**
     * 设置是否显示购买1元服务
     * @param hasShowed
     */
    public void setHasShowedGuideService1yuan(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_SERVICE1YUAN, hasShowed).commit();
    }
    /**
     *  设置是否第一次 加载结算状态
     *
     */
    public void setHasShowedGuideSettle(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_SETTLE, hasShowed).commit();
    }
    /**
     *  设置是否第一次 加载用户信息状态
     */
    public void setHasShowedGuideUserCenter(boolean hasShowed){
        mEditor.putBoolean(SP_KEY_HAS_SHOWED_USERCENTER, hasShowed).commit();
    }

    /**
     * 设置购物车展示状态
     */
    public void setHasShowedShopCart(boolean hasShowedGuide){
        // Stores the flag read by hasShowedShopCart, under the same key.
        mEditor.putBoolean(SP_KEY_SHOP_CART_SHOW,hasShowedGuide).commit();
    }

    /**
     *  设置是否第一次启动APP
     */
    public void setIsFirstInstall(boolean hasShowed){
        // The parameter is named hasShowed, but it stores the first-install flag read by
        // isFirstInstall.
        mEditor.putBoolean(SP_KEY_IS_FIRST_INSTALL, hasShowed).commit();
    }

}
