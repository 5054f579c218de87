/*
 * Collects web page and payment addresses for pages, reading them from ConstUrl, and for the
 * cashier from ServerAddress and HttpConfig. Constants are evaluated once when the class is
 * initialized, while methods read their source on every call, so only the methods pick up a value
 * that ConstUrl returns differently later. Many names are aliases of one source, and several
 * builders append ids or query values directly onto a base string.
 */
package com.zalbelia.homedoapp.util;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

/**
 * 旧版页面用的 h5 地址，都取自 net.api.ConstUrl 的当前地址(同一环境、同一主机)
 */
public class UrlConfig {

    /**
     * This and every constant below are fixed at class initialization, and their initializers run
     * on the first access to UrlConfig.
     */
    public static final String ABOUT_BILL_URL = ConstUrl.URL_ABOUT_BILLS;
    public static final String USER_SURVEY_URL = ConstUrl.URL_USER_SURVEY;
    public static final String MORE_ACTIVE_URL = ConstUrl.URL_MORE_ACTIVE;
    public static final String PROMOTION_URL = ConstUrl.URL_DACU;
    public static final String PARTNER_URL = ConstUrl.URL_CITY_HOME;
    public static final String NON_PARTNER_URL = ConstUrl.URL_TO_BE_CITYPARTNER;
    public static final String MEMBER_IDENTIFICATION_URL = ConstUrl.URL_OPEN_IDENTIFY;
    /**
     * SUBMIT_CERTIFICATION_URL and PAY_SUCCESS_URL come from ConstUrl method calls made once
     * during initialization; getOrderResultUrl calls getSuccessPayUrl again each time.
     */
    public static final String SUBMIT_CERTIFICATION_URL = ConstUrl.getGoToIdentify();
    public static final String EDIT_INFO_URL = ConstUrl.URL_COMPLETEINFORMATION;
    public static final String REFUND_DETAIL = ConstUrl.URL_MEMBER_RETURN_DETAIL;
    public static final String PAY_SUCCESS_URL = ConstUrl.getSuccessPayUrl();
    public static final String couponUrl = ConstUrl.URL_COUPON;
    /** h5 首页 */
    public static final String H5_URL = ConstUrl.getServerAddress();
    /**
     * WEB_URL and userPageWebUrl hold the same captured getServerAddress result as H5_URL, whereas
     * getBaseUrl, getPartnerBaseUrl and getUrl call it anew on each call.
     */
    public static final String WEB_URL = ConstUrl.getServerAddress();
    public static final String userPageWebUrl = ConstUrl.getServerAddress();
    /** 商品分类页 */
    public static final String URL_GOODS_CATEGORY = ConstUrl.URL_GOODS_BRAND_URL;
    /** 服务(工程)页 */
    public static final String SERVICE_PAGE_URL = ConstUrl.getMyServiceTicket();
    /** 浏览记录 */
    public static final String BROWSER_PAGE_URL = ConstUrl.URL_LIKE_GOODS_USER;
    /** 帮助中心 */
    public static final String HELP_CENTER_URL = ConstUrl.URL_HELP_CENTER;
    /**
     * helpCenterUrl, helpUrl, CREDIT_HELP_URL and RECHARGE_HELP_URL all alias URL_HELP_CENTER, as
     * HELP_CENTER_URL does.
     */
    public static final String helpCenterUrl = ConstUrl.URL_HELP_CENTER;
    public static final String helpUrl = ConstUrl.URL_HELP_CENTER;
    public static final String CREDIT_HELP_URL = ConstUrl.URL_HELP_CENTER;
    public static final String RECHARGE_HELP_URL = ConstUrl.URL_HELP_CENTER;
    /** 物流查询 */
    public static final String LOGISTICS_URL = ConstUrl.URL_CHECK_EXPRESS;
    /**
     * logisticsUrl and EXPRESS_URL repeat LOGISTICS_URL.
     */
    public static final String logisticsUrl = ConstUrl.URL_CHECK_EXPRESS;
    public static final String EXPRESS_URL = ConstUrl.URL_CHECK_EXPRESS;

    /**
     * h5 主机，调用方在后面接路径
     */
    public static String getBaseUrl() {
        // No separator is added here, so whether a slash sits between host and path depends on the
        // caller's path and on what getServerAddress returns.
        return ConstUrl.getServerAddress();
    }

    public static String getPartnerBaseUrl() {
        return ConstUrl.getServerAddress();
    }

    /**
     * The image address comes from ConstUrl.getUploadImg, not from the server address used by the
     * other base methods.
     */
    public static String getImageBaseUrl() {
        return ConstUrl.getUploadImg();
    }

    public static String getUrl() {
        return ConstUrl.getServerAddress();
    }

    public static String getCategoryUrl() {
        return ConstUrl.URL_GOODS_BRAND_URL;
    }

    public static String getAboutUsUrl() {
        return ConstUrl.getAboutUsUrl();
    }

    public static String getRegisterAgreementUrl() {
        return ConstUrl.getRegisterAgreement();
    }

    public static String getServiceAgreementUrl(String userId) {
        return ConstUrl.URL_SERVICE_AGREEMENT;
    }

    public static String getPrivacyPolicyUrl(String userId) {
        return ConstUrl.getPrivacyAddress();
    }

    public static String getHelpCenterUrl(String userId) {
        return ConstUrl.URL_HELP_CENTER;
    }

    public static String getMessageUrl(String userId) {
        return ConstUrl.URL_MESSAGE;
    }

    public static String shareAppUrl() {
        return ConstUrl.getShareAppUrl();
    }

    public static String getMemberShareUrl() {
        return ConstUrl.getShareAppUrl();
    }

    /**
     * menuUrl returns the help centre address, the same value that getHelpCenterUrl returns.
     */
    public static String menuUrl() {
        return ConstUrl.URL_HELP_CENTER;
    }

    public static String getInvoiceUrl() {
        return ConstUrl.toInvoiceBillingInfo();
    }

    public static String getServiceTicketUrl() {
        return ConstUrl.getMyServiceTicket();
    }

    public static String getSaveAccountUrl() {
        return ConstUrl.URL_READ_ZALBELIA;
    }

    public static String getDetailUrl(String id) {
        // The id is appended as given, without URL encoding: id "42" gives the base followed by
        // "?id=42", and a null id gives "?id=null".
        return ConstUrl.URL_READ_ZALBELIA + "?id=" + id;
    }

    /* 收银台、结算，调用方在后面接订单号 */

    public static String getCashierUrl() {
        // Assembled on each call from ServerAddress.getPayADUrl, the cashier path with fixed
        // platform parameters, and the version from HttpConfig for the application context. The
        // trailing orderIds= is left empty for the caller, e.g. appending "1001" ends the address
        // with "&orderIds=1001".
        return ServerAddress.getPayADUrl() + "/Cashier/Redirect?payPlatformType=2&platform=app&os=android&appVersion="
                + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion() + "&orderIds=";
    }

    public static String getRechargePayUrl() {
        // Recharge and deposit payment reuse the cashier address from getCashierUrl, so both carry
        // the same empty orderIds parameter.
        return getCashierUrl();
    }

    public static String getPayBalanceUrl() {
        // getPayBalanceUrl, getBalancePayUrl, balancePayUrl and getTailPaymentUrl all return
        // ConstUrl.getFinalPayUrl.
        return ConstUrl.getFinalPayUrl();
    }

    public static String getBalancePayUrl() {
        return ConstUrl.getFinalPayUrl();
    }

    public static String balancePayUrl() {
        return ConstUrl.getFinalPayUrl();
    }

    public static String getTailPaymentUrl() {
        return ConstUrl.getFinalPayUrl();
    }

    public static String depositPayUrl() {
        return getCashierUrl();
    }

    public static String getSettlementUrl() {
        return ConstUrl.getSettlePayUrl();
    }

    public static String getOrderUrl() {
        // Both no-argument order methods return the bare detail prefix, so the caller can append
        // an order id.
        return ConstUrl.USER_CENTER_ORDER_DETAIL;
    }

    public static String getOrderDetailUrl() {
        return ConstUrl.USER_CENTER_ORDER_DETAIL;
    }

    public static String getOrderDetailUrl(String orderId, String userId) {
        // The order id is joined directly after USER_CENTER_ORDER_DETAIL with no separator, so
        // order "A1" gives the prefix immediately followed by "A1".
        return ConstUrl.USER_CENTER_ORDER_DETAIL + orderId;
    }

    public static String getOrderResultUrl() {
        return ConstUrl.getSuccessPayUrl();
    }

    public static String getDeductServiceUrl() {
        return ConstUrl.getMyServiceTicket();
    }

    public static String getCrowdfundingUrl(String projectId) {
        return ConstUrl.getCrowdGoodsUrl(projectId);
    }

    /* 评价 */

    public static String getCommentUrl(String orderId) {
        // getCommentUrl and getEvaluateUrl build the same submit address; the two detail methods
        // below likewise share getOrderEvaluateLook.
        return ConstUrl.getOrderEvaluateSubmit(orderId);
    }

    public static String getEvaluateUrl(String orderNo) {
        return ConstUrl.getOrderEvaluateSubmit(orderNo);
    }

    public static String getCommentDetailUrl(String orderId) {
        return ConstUrl.getOrderEvaluateLook(orderId);
    }

    public static String getEvaluateDetailUrl(String orderNo) {
        return ConstUrl.getOrderEvaluateLook(orderNo);
    }

    /* 咨询、投诉、售后 */

    public static String getMyConsultUrl(String key) {
        // getMyConsultUrl and getConsultUrl are the same call to ConstUrl.getMyConsultingUrl.
        return ConstUrl.getMyConsultingUrl(key);
    }

    public static String getConsultUrl(String key) {
        return ConstUrl.getMyConsultingUrl(key);
    }

    public static String getMoreQnaUrl(String key, String goodsId, boolean isSingle) {
        // getMoreQnaUrl, buildQuestionUrl and buildUrl are identical: each passes key, goodsId and
        // isSingle in that order to ConstUrl.getQNAUrl.
        return ConstUrl.getQNAUrl(key, goodsId, isSingle);
    }

    public static String buildQuestionUrl(String key, String goodsId, boolean isSingle) {
        return ConstUrl.getQNAUrl(key, goodsId, isSingle);
    }

    public static String buildUrl(String key, String goodsId, boolean isSingle) {
        return ConstUrl.getQNAUrl(key, goodsId, isSingle);
    }

    public static String getComplaintUrl(String key, String orderId) {
        // The complaint address comes from getChargeDetailsUrl, with the key first and the order
        // id second.
        return ConstUrl.getChargeDetailsUrl(key, orderId);
    }

    public static String getRefundDetailUrl(String serviceNo, String userId) {
        // Appends "&serviceNo=" and the number straight onto URL_MEMBER_RETURN_DETAIL, joining
        // with & rather than ?, so serviceNo "S1" adds "&serviceNo=S1".
        return ConstUrl.URL_MEMBER_RETURN_DETAIL + "&serviceNo=" + serviceNo;
    }

    /* 物流 */

    public static String getLogisticsUrl(String key, String orderId, String inventoryId) {
        // key, orderId and inventoryId are passed through in the same order.
        return ConstUrl.getOrderExpressDetailsUrl(key, orderId, inventoryId);
    }

    public static String getExpressDetailUrl(String expressName, String expressNo, String orderNo, String deliveryNo, String supplierId, String key) {
        // Passes orderNo first and expressNo second, which is the reverse of their order in this
        // signature.
        return ConstUrl.getNewExpressDetailUrl(orderNo, expressNo);
    }

    /* 商品详情 */

    public static String introUrl() {
        return ConstUrl.getSaleDetailUrl();
    }

    public static String propertyUrl(String goodsId) {
        return ConstUrl.getGoodsProperty(goodsId);
    }

    public static String salesUrl(String goodsId) {
        return ConstUrl.getSalesDetail(goodsId);
    }

    /**
     * The neicai variant differs only in calling getSalesDetailNeicai.
     */
    public static String neicaiSalesUrl(String goodsId) {
        return ConstUrl.getSalesDetailNeicai(goodsId);
    }

    /* 店铺、品牌 */

    public static String getBrandCategoryUrl(String brandId, String key) {
        // getBrandCategoryUrl and getInnerShopCategoryUrl are the same call; getInnerShopHomeUrl
        // uses getInnerShopUrl with the same brandId, key order.
        return ConstUrl.getInnerShopCategoryUrl(brandId, key);
    }

    public static String getInnerShopCategoryUrl(String brandId, String key) {
        return ConstUrl.getInnerShopCategoryUrl(brandId, key);
    }

    public static String getInnerShopHomeUrl(String brandId, String key) {
        return ConstUrl.getInnerShopUrl(brandId, key);
    }

    /* 城市合伙人佣金 */

    public static String buildAccountUrl(String key) {
        return ConstUrl.getIncomeList(key);
    }

    public static String getCommissionUrl(String start, String end, String key) {
        // A commission search without a settlement id uses getSearchNoIdResult; the method below
        // adds the id as the first argument to getSearchResult.
        return ConstUrl.getSearchNoIdResult(start, end, key);
    }

    public static String getSettlementCommissionUrl(String id, String start, String end, String key) {
        return ConstUrl.getSearchResult(id, start, end, key);
    }
}
