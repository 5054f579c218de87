/*
 * Central catalogue of the web and H5 page addresses that the app opens or shares, grouped by host
 * and, for some hosts, listed per environment. The environment mode and four hosts (the H5 server,
 * the www host, the service-ticket page and the image host) are read from HttpConfig, and each
 * lookup falls back to its production literal when the stored value is null or empty. The shop
 * hosts are fixed constants, and the cashier host comes from ServerAddress. Most page URLs are
 * static final fields that are computed once, in textual order, when the class is first
 * initialized. They keep the host HttpConfig returned at that moment and do not follow later
 * changes, while the getter helpers join query parameters by plain string concatenation and some
 * of them read HttpConfig or UserInfoConfig again on each call.
 */
package com.zalbelia.homedoapp.net.api;

import android.text.TextUtils;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

/**
 * Static members only. Declaration order matters, because non-constant fields are initialized from
 * top to bottom and some read earlier ones. For example, URL_MY_CONSULTING goes through
 * getBaseUrl, which returns URL_BASE, so URL_BASE must stay declared above every field initializer
 * that uses it.
 */
public class ConstUrl {

    /**
     * Mode code for non-production environments, the "01" described in getMode's doc.
     */
    public final static String MODE_DEV = "01";

    /**
     * Production mode code, returned by getMode when HttpConfig holds no union code.
     */
    public static final String MODE = "00";


    /**
     * 获取当前环境模式  正式:00  其他:01
     **/
    public static String getMode() {
        // Any non-empty stored union code is returned exactly as stored, so getMode can yield
        // values other than MODE and MODE_DEV.
        String unioncode = HttpConfig.newInstance(BaseApplication.getAppContext()).getUnioncode();
        // TextUtils.isEmpty treats null and "" alike, so either one falls through to "00".
        if(!TextUtils.isEmpty(unioncode)){
            return unioncode;
        }
        return MODE;
    }
    /**
     * H5服务器地址
     **/
    public static final String H5_SERVER_ADDRESS = "https://m.mallsite.example";
    /**
     * Per-environment H5 hosts. getServerAddress never picks among them itself: its only fallback
     * is H5_SERVER_ADDRESS.
     */
    public static final String H5_SERVER_ADDRESS_UAT = "https://m.uat.mallsite.example";
    public static final String H5_SERVER_ADDRESS_FAT = "https://m.fat.mallsite.example";
    public static final String H5_SERVER_ADDRESS_DEV = "https://m.dev.mallsite.example";

    /**
     * 获取H5服务器地址
     **/
    public static String getServerAddress() {
        // Read on every call, so callers of this method see the current host, unlike the static
        // fields below that called it once during class initialization.
        String h5Host = HttpConfig.newInstance(BaseApplication.getAppContext()).getH5Host();
        if (!TextUtils.isEmpty(h5Host)) {
            return h5Host;
        }
        return H5_SERVER_ADDRESS;
    }


    /**
     * 新商城
     */
    public static final String URL_SHOP_ADDRESS = "https://shop.mallsite.example";
    /**
     * Environment variants of the shop host. getShopAddress below returns only the production
     * value.
     */
    public static final String URL_SHOP_ADDRESS_UAT = "https://shop.uat.mallsite.example";
    public static final String URL_SHOP_ADDRESS_FAT = "https://shop.fat.mallsite.example";
    public static final String URL_SHOP_ADDRESS_DEV = "https://shop.debug.mallsite.example";
    /**
     * 获取商城地址
     **/
    public static String getShopAddress() {
        // No HttpConfig lookup here, so SHARE_SHOP_GOODS_DETAIL_URL and URL_SHOP_GOODS_DETAIL are
        // always built on the production shop host.
        return URL_SHOP_ADDRESS;
    }



    /**
     * 新商城
     */
    public static final String URL_SHOP_ADDRESS_NEW = "https://m.mallsite.example";
    /**
     * These literals match the H5_SERVER_ADDRESS family. However, getShopAddressNew does not
     * consult HttpConfig, so URL_SHOP stays on the production host even when the H5 host is
     * overridden.
     */
    public static final String URL_SHOP_ADDRESS_UAT_NEW = "https://m.uat.mallsite.example";
    public static final String URL_SHOP_ADDRESS_FAT_NEW = "https://m.fat.mallsite.example";
    public static final String URL_SHOP_ADDRESS_DEV_NEW = "https://m.dev.mallsite.example";
    /**
     * 获取新商城地址
     **/
    public static String getShopAddressNew() {
        return URL_SHOP_ADDRESS_NEW;
    }


    /**
     * 天润 接待中心 H5地址
     **/
    public static final String URL_TIANRUN_KEFU = getBaseHost() + "/Develop/m/app/appkf.shtml";

    /**
     * became city partner for test
     */
    public static final String URL_CITYPARTNER_INVITATION_TEST = "http://test.www.mallsite.example/mobile/inc/myrecommend.shtml?Port=app";


    /**
     * Service-ticket page. getMyServiceTicket prefers the wyUrl stored in HttpConfig and otherwise
     * returns this production literal.
     */
    public static final String URL_SERVICE_TICKET = "https://mwy.mallsite.example/demander/order/already.html";
    public static final String URL_SERVICE_TICKET_UAT = "https://mwy.uat.mallsite.example/demander/order/already.html";

    public static final String URL_SERVICE_TICKET_FAT = "https://mwy.fat.mallsite.example/demander/order/already.html";

    public static final String URL_SERVICE_TICKET_DEV = "https://mwy.dev.mallsite.example/demander/order/already.html";

    /**
     * The production, UAT and FAT values are the same address; only the dev value differs.
     */
    public static final String URL_CPS = "http://msolution.mallsite.example/wy/order/index.html";
    public static final String URL_CPS_UAT = "http://msolution.mallsite.example/wy/order/index.html";
    public static final String URL_CPS_FAT = "http://msolution.mallsite.example/wy/order/index.html";
    public static final String URL_CPS_DEV = "http://msolution.dev.mallsite.example/wy/order/index.html";


    /**
     * Resolved at call time. A non-empty wyUrl replaces the whole page URL, path included, not
     * just the host.
     */
    public static String getMyServiceTicket() {
        String wyUrl = HttpConfig.newInstance(BaseApplication.getAppContext()).getWyUrl();
        if (!TextUtils.isEmpty(wyUrl)) {
            return wyUrl;
        }
        return URL_SERVICE_TICKET;
    }

    /**
     * 获取WwW服务器地址
     **/
    public static final String URL_BASE_HOST = "https://www.mallsite.example";
    /**
     * getBaseHost can run during class initialization even for fields declared above it, such as
     * URL_TIANRUN_KEFU, because URL_BASE_HOST is a compile-time constant and is therefore already
     * available.
     */
    public static final String URL_BASE_HOST_UAT = "https://www.uat.mallsite.example/";
    public static final String URL_BASE_HOST_FAT = "https://www.fat.mallsite.example/";
    public static final String URL_BASE_HOST_DEV = "https://www.dev.mallsite.example";
    public static String getBaseHost() {
        // As with getServerAddress, a non-empty wwwUrl from HttpConfig overrides the production
        // www host on each call; null or empty falls back to URL_BASE_HOST.
        String wwwUrl = HttpConfig.newInstance(BaseApplication.getAppContext()).getWwwUrl();
        if (!TextUtils.isEmpty(wwwUrl)) {
            return wwwUrl;
        }
        return URL_BASE_HOST;
    }
    /**
     * 获取图片上传地址
     **/
    public static final String URL_IMAGE_ADDRESS = "https://image01.mallsite.example";
    public static final String URL_IMAGE_ADDRESS_UAT = "https://image01.uat.mallsite.example";
    public static final String URL_IMAGE_ADDRESS_DEV = "https://image01.dev.mallsite.example";
    public static final String URL_IMAGE_ADDRESS_FAT = "https://image01.fat.mallsite.example";

    public static String getUploadImg() {
        // A non-empty imageUrl from HttpConfig replaces the production image host; otherwise
        // URL_IMAGE_ADDRESS is used.
        String imageUrl = HttpConfig.newInstance(BaseApplication.getAppContext()).getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        return URL_IMAGE_ADDRESS;
    }
    /**
     * Returns URL_BASE, which is not a compile-time constant. A field initializer that calls this
     * before URL_BASE is assigned reads null and builds a URL starting with "null".
     */
    public static String getBaseUrl() {
        return URL_BASE;
    }

    /**
     * 黑科技获取tagId
     */
    public static Long getBlackTetchTagId() {
        // Fixed value, the same in every environment and mode.
        return 5618813L;
    }

    public static final String URL_BASE =  getServerAddress() + "/App/IOS";

    /**
     * 商品分享地址
     */
    public static final String SHARE_URL = getServerAddress() + "/Mall/Detail?p=";
    public static final String SHARE_SHOP_GOODS_DETAIL_URL = getShopAddress() + "/item.html?item_id=";

    /**
     * 商城商品详情
     */
    public static final String URL_SHOP_GOODS_DETAIL = getShopAddress() + "/item.html?item_id=";
    /**
     * 店铺首页
     */
    public static final String URL_SHOP = getShopAddressNew() + "/shop/shopIndex?shopId=";
    /**
     * 客服
     */
    public static final String URL_53_KEFU = getServerAddress() + "/shop/goods/serviceKefu?talkUrl=";
    /**
     * 商品评论
     */
    public static final String URL_DETAIL_COMMENT = getServerAddress() + "/shop/goods/comment?itemId=";

    /**
     * Path fragment, not a full URL, used only as the marker that isNewH5Url searches for.
     */
    public static final String URL_STANDARD = "/h5new/";

    /**
     * 热销商品
     */
    public static final String HOT_SALE_URL = getServerAddress() + "/goods/hotSole";
    /**
     * 首页（首页-中间Tab-icon）
     */
    public static final String URL_HOMEPAGE = "https://www.mallsite.example/Themes/IosApp/index-v137.shtml";
    /**
     * Hard-coded per environment instead of derived from getBaseHost, so a wwwUrl override does
     * not reach these.
     */
    public static final String URL_HOMEPAGE_UAT = "https://www.uat.mallsite.example/Themes/IosApp/index-v137.shtml";
    public static final String URL_HOMEPAGE_FAT = "https://www.fat.mallsite.example/Themes/IosApp/index-v137.shtml";
    public static final String URL_HOMEPAGE_DEV = "https://www.dev.mallsite.example/Themes/IosApp/index-v137.shtml";

    /**
     * 首页热门活动
     */
    public static final String URL_HOME_HOT_ACTIVITY = "https://www.mallsite.example//actm/201708291333591276.shtml?port=web";
    /**
     * 首页活动
     */
    public static final String URL_HOME_ACTIVITY = getBaseHost() + "/mobile/inc/homedobanner148.shtml?port=app";
    /**
     * 推荐的新品 (首页)
     */
    public static final String URL_HOME_NEW_GOODS = getServerAddress() + "/goods/newProducts";
    /**
     * 优质认证商家 (首页)
     */
    public static final String URL_HOME_HIGH_QUALITY_MERCHANTS = getServerAddress() + "/goods/homePage";
    /**
     * 理财版数据 (首页)
     */
    public static final String URL_MODULE_FIND_MONEY = getBaseHost() + "/actm/Seckill/financing1204.shtml";
    /**
     * 鹤壁进社区 (首页)
     */
    public static final String URL_MODULE_HEBI_STORE = getServerAddress() + "/hebi/h5new/home";
    /**
     * 天气查询 (首页-中间Tab-天气查询)
     */
    public static final String URL_WEATHER = "https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID";
    /**
     * 大促活动
     */
    public static final String URL_DACU = getBaseHost() + "/actm/2018.shtml";


    /*目前大促的地址*/
    public static final String URL_MORE_ACTIVE = getBaseHost() + "/Themes/IosApp/search-none.shtml?port=app";

    /**
     * 喜欢的人还喜欢
     */
    public static final String URL_LIKE_GOODS = getBaseHost() + "/Themes/IosApp/guess-like.shtml";
    /**
     * 喜欢的人还喜欢（新接口）
     */
    public static final String URL_LIKE_GOODS_USER = getBaseHost() + "/Themes/IosApp/guess-like-user.shtml?port=app";
    /**
     * 品牌馆URL
     */
    public static final String URL_GOODS_BRAND_URL = getBaseHost() + "/mobile/inc/2017081217196252.shtml?Port=app";


    /**
     * 矢量文字验证码
     */
    public static final String URL_VERIFICATION = getBaseHost() + "/Themes/IosApp/verification_tencent.shtml";

    /**
     * 秒杀验证码
     */
    public static String getMiaoshaVerifyCode() {
        // Built on each call, so unlike URL_VERIFICATION it follows the current www host, and it
        // also carries port=app.
        return getBaseHost() + "/Themes/IosApp/verification_tencent.shtml?port=app";
    }
    /**
     * 拍照购秘籍
     */
    public static final String URL_CAMERA_GUIDE = getBaseHost() + "/actm/201908161139325066.shtml";

    public static String getCameraGuideUrl() {
        // Returns the field captured at class initialization, not a fresh getBaseHost lookup.
        return URL_CAMERA_GUIDE;
    }
    /**
     * 注册协议
     */
    private static final String URL_REGISTER_AGREEMENT = getServerAddress() + "/Account/Agreement";

    /*注册协议*/
    public static String getRegisterAgreement() {
        // The private field is reachable only through this getter; its host is fixed when the
        // class is initialized.
        return URL_REGISTER_AGREEMENT;
    }
    /**
     * 我的dola
     */
    public static final String URL_READ_ZALBELIA = getServerAddress() + "/Member/Property/Integral";

    /**
     * 我的红包
     */
    public static final String URL_READ_PACKAGE = getServerAddress() + "/my/myRedenvelopes";

    /**
     * 售后详情URL
     */
    public final static String URL_MEMBER_RETURN_DETAIL = getServerAddress() + "/Member/Service/Details?port=app";
    /**
     * 售后进度URL
     */
    public final static String URL_MEMBER_LIANYIN_RETURN_DETAIL = getServerAddress() + "/myshop/refundProgress?port=app";

    /**
     * 申请售后
     */
    public final static String URL_MEMBER_APPLY_REFUND = getServerAddress() + "/myshop/applyRefund?port=app";

    /**
     * 申请售后URL
     * oid 子单
     * tid 父单
     */
    public static String getMemberApplyRefundUrl(String oid, String tid, String serviceType) {
        // The base already ends in a query ("?port=app"), so parameters are joined with "&". For
        // example, ("o1", "t1", "2") gives host +
        // "/myshop/applyRefund?port=app&oid=o1&tid=t1&serviceType=2".
        String toApplyRefundUrl = URL_MEMBER_APPLY_REFUND + "&oid=" + oid + "&tid=" + tid + "&serviceType=" + serviceType;
        return toApplyRefundUrl;
    }

    public static String getMemberReturnDetailsUrl(String serviceNo, String serviceTye) {
        // The service number becomes documentNumber, so "S9" gives host +
        // "/Member/Service/Details?port=app&documentNumber=S9".
        String returnUrl = URL_MEMBER_RETURN_DETAIL + "&documentNumber=" + serviceNo;
        return returnUrl;
    }

    //售后进度详情
    public static String getMemberLianYinReturnDetailsUrl(String serviceNo) {
        // For example, "S1" gives host + "/myshop/refundProgress?port=app&aftersalesBn=S1".
        String returnUrl = URL_MEMBER_LIANYIN_RETURN_DETAIL + "&aftersalesBn=" + serviceNo;
        return returnUrl;
    }

    /**
     * 我的咨询
     */
    private final static String URL_MY_CONSULTING = getBaseUrl() + "/MemberInquerys?Port=app&key=";

    public static String getMyConsultingUrl(String key) {
        // The key goes directly after "key=". Java string concatenation turns a null key into the
        // text "null".
        return URL_MY_CONSULTING + key;
    }

    /**
     * 商品提问
     **/
    private final static String URL_QNA = getBaseUrl() + "/ProductIquerys?Port=app&";

    public static String getQNAUrl(String key, String pid, boolean isSingle) {
        String t;
        // The t parameter encodes isSingle: "1" for true and "2" for false.
        if (isSingle) {
            t = "1";
        } else {
            t = "2";
        }
        // For example, ("k", "p9", false) gives URL_BASE +
        // "/ProductIquerys?Port=app&key=k&p=p9&t=2". The base ends with "&", so "key=" is appended
        // without a separator.
        return URL_QNA + "key=" + key + "&p=" + pid + "&t=" + t;
    }

    /**
     * 投诉详情
     */
    private final static String URL_CHARGE_DETAIL = getBaseUrl() + "/ComplaintsDetails?Port=app&";

    public static String getChargeDetailsUrl(String key, String oid) {
        // jdata carries inline JSON with the order id in double quotes; oid "123" gives
        // jdata={"o":"123"}. The braces and quotes are inserted literally.
        return URL_CHARGE_DETAIL + "key=" + key + "&jdata={\"o\":\"" + oid + "\"}";
    }

    /**
     * 订单物流详情URL
     */
    private final static String URL_ORDER_EXPRESS_DETAIL = getBaseUrl() + "/wuliu?Port=app&";

    /**
     * 订单物流URL
     */
    public static String getOrderExpressDetailsUrl(String key, String orderId, String inventoryId) {
        // inventoryId travels under the short name "a", after key and orderId.
        return URL_ORDER_EXPRESS_DETAIL + "key=" + key + "&orderId=" + orderId + "&a=" + inventoryId;
    }


    /**
     * 商品详情相关URL
     */
    public static final String URL_GOODS_DETAIL_REDPAKAGE = getBaseHost() + "/Themes/IosApp/Detail-RedPacket.shtml?pid=";
    public static final String URL_GOODS_DETAIL_EVALUATE = getServerAddress() + "/members/Order/OrderCommentProduct?pid=";
    public static String getGoodsDetailRedpakage(String pid, String promotionId, String groupBuyingRuleItemId) {
        // pid goes straight after the base's "pid=", then promotionId and groupBuyingRuleItemId
        // follow as extra parameters.
        return URL_GOODS_DETAIL_REDPAKAGE + pid + "&promotionId=" + promotionId + "&groupBuyingRuleItemId=" + groupBuyingRuleItemId;
    }

    public static String getGoodsDetailEvaluate(String pid, int type) {
        // The int type is rendered in decimal; pid "P1" and type 3 give host +
        // "/members/Order/OrderCommentProduct?pid=P1&t=3".
        return URL_GOODS_DETAIL_EVALUATE + pid + "&t=" + type;
    }
    /**
     * 秒杀商品详情H5链接
     * SaleDetailInApp.shtml
     */
    private final static String URL_SALE_DETAIL = getBaseHost() + "/Themes/IosApp/SaleDetailInApp.shtml?productId=";

    /**
     * The field ends with "productId=", so callers append the product id themselves.
     */
    public static String getSaleDetailUrl() {
        return URL_SALE_DETAIL;
    }


    /**
     * These three getters read fields declared further down. No field initializer calls them, so
     * those fields are set by the time they run.
     */
    public static String getGoodsProperty(String p) {
        return URL_GOODS_DETAIL_PROPERTY + p;
    }

    public static String getSalesDetail(String p) {
        return URL_GOODS_SALES_DETAIL + p;
    }

    public static String getSalesDetailNeicai(String p) {
        return URL_GOODS_SALES_DETAIL_NEICAI + p;
    }

    /**
     * The host is fixed at class initialization, like the other derived fields. The getters above
     * only append p.
     */
    public static final String URL_GOODS_DETAIL_PROPERTY = getServerAddress() + "/Mall/Property?port=app&p=";
    /**
     * 内采详情
     */
    public static final String URL_GOODS_SALES_DETAIL_NEICAI = getServerAddress() + "/NeiCai/Product/SaleDetail?port=app&&p=";
    public static final String URL_GOODS_SALES_DETAIL = getServerAddress() + "/Mall/SaleDetail?port=app&p=";
    /**
     * 商品详情分享
     */
    public static final String URL_GOODSDETAIL_SHARE = getServerAddress() + "/Mall/Detail?p=";


    /**
     * 电子合同URL
     */
    public static String getSalesContractUrl() {
        // Built per call, so it follows the current H5 host.
        return getServerAddress() + "/my/salesContract";
    }



    /**
     * 嘟啦积分赚规则
     */
    public static final String URL_LINKE_INTEGRAL = "https://www.mallsite.example/jumpApp.shtml?type=";


    public static String getCrowdGoodsUrl(String itemId) {
        // URL_CROED_FUNDING_GOODS is a compile-time constant, so its later declaration does not
        // matter. Only the host is looked up, on each call.
        return getServerAddress() + URL_CROED_FUNDING_GOODS + itemId;
    }

    public static final String URL_CROED_FUNDING_GOODS = "/Crowd/CrowdItem?Port=app&id=";


    /**
     * 用户协议地址
     */
    public static final String URL_SERVICE_AGREEMENT = getBaseHost() + "/mobile/inc/AboutUsServiceAgreement.shtml";

    public static final String URL_NES_AGREEMENT = getBaseHost() + "/ggzx/zxuserxieyi.shtml";

    /**
     * 隐私协议地址
     */
    public static final String URL_PRIVACY_AGREEMENT = getBaseHost() + "/actm/2022053018982732.shtml";

    public static String getPrivacyAddress() {
        return URL_PRIVACY_AGREEMENT;
    }
    /**
     * 完善信息
     */
    public static final String URL_COMPLETEINFORMATION = getServerAddress() + "/my/completeInformation";
    /**
     * 新闻-同城-发布-发布看点   以及修改发布看点
     */
    public static final String URL_NES_ADDNEWS = getServerAddress() + "/news/maddNews?newsId=";


    public static String getReleaseNewsAddUrl(String newsId, String type) {
        // For example, ("n1", "2") gives host + "/news/maddNews?newsId=n1&type=2".
        return URL_NES_ADDNEWS + newsId + "&type=" + type;
    }

    /**
     * 新商品流程
     */
    private static final String URL_NEW_HUOPIN = getServerAddress() + "/goods/pintuanDetails";
    public static final String URL_NEW_HUOPIN_GUAN = getServerAddress() + "/goods/partnerIndex";

    public static String getNewHuoPinDetailUrl(String key) {
        // The key argument is sent as promotionId.
        return URL_NEW_HUOPIN +"?promotionId=" + key;
    }

    /**
     * 订单界面合并支付URL
     */
    private final static String URL_CASHIER_FINALPAY = getServerAddress() + "/shopping/centerSettlement?";

    public static String getFinalPayUrl() {
        // The base already contains "?", so this only adds "orderids=" for the caller to finish
        // with the ids.
        return URL_CASHIER_FINALPAY + "orderids=";
    }

    /**
     * 订单界面合并支付后，收银台URL
     */
    private static final String URL_CASHIER_DASK_NEW = ServerAddress.getPayADUrl() + "/Cashier/Redirect?";
    /**
     * ServerAddress.getPayADUrl is called once here, at class initialization, and the result is
     * reused by every cashier helper except getServiceCashierAdSystemUrl.
     */
    public static final String URL_ADDRESS_H5 = getBaseHost() + "/actm/fugouapp2.shtml?";


    /**
     * 优惠券使用条件URL
     */
    public static final String URL_COUPON_INSTRUCTIONS = getBaseHost() + "/bzzx/xsrm/userExplain.shtml";

    /**
     * 优惠券
     */
    public static final String URL_COUPON = getServerAddress() + "/Member/User/CouponInfo";

    /**
     * 咨询
     */

    public static final String URL_ASK_PRICE = getBaseHost() + "/actm/inquiry.shtml";

    /**
     * <p>根据H5用户中心结算页面获取URL
     */
    public static String getSettlePayUrl() {
        // Reads URL_SETTLE_PAY, declared just below; callers append the CacheKey value.
        return URL_SETTLE_PAY + "?CacheKey=";
    }

    private static final String URL_SETTLE_PAY = getServerAddress() + "/Member/Pay/SettlePay";

    /**
     * <p>结算URL
     */
    public static String getNewSettlePayUrl(String key) {
        return URL_NEW_SETTLE_PAY + "?key=" + key;
    }
    public static String getNewSettlePayUrl(String key, String zzid, String staticType) {
        // A null or empty zzid drops both zzid and staticType, so staticType is never sent alone.
        // Key "K", zzid "Z" and staticType "1" give host +
        // "/shopping/orderConfirmation?key=K&zzid=Z&staticType=1".
        if(TextUtils.isEmpty(zzid)){
            return URL_NEW_SETTLE_PAY + "?key=" + key;
        } else {
            return URL_NEW_SETTLE_PAY + "?key=" + key + "&zzid=" + zzid + "&staticType=" + staticType;
        }
    }
    /**
     * Declared after the methods that read it. Only methods read it, so it is assigned before they
     * can run.
     */
    public static final String URL_NEW_SETTLE_PAY = getServerAddress() + "/shopping/orderConfirmation";
    public static String getIntegrateOrderMakeUrl() {
        // The returned URL ends with "key=" for the caller to complete.
        return getServerAddress() + "/shopping/wholeOrderConfirmation?key=";
    }

    /**
     * 售后收银台
     *
     * @param orderId 售后单id
     */
    public static String getServiceCashierDaskUrlNew(String orderId) {
        // payPlatformType 3 marks this after-sales cashier, against 2 for the order cashier and 5
        // for the ad-system cashier. The app version is read from HttpConfig on every call.
        return URL_CASHIER_DASK_NEW + "orderIds=" + orderId + "&payPlatformType=3&platform=app&os=android&appVersion=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion();
    }

    /**
     * 收银台
     *
     * @param orderId 订单id
     */
    public static String getServiceCashierAdSystemUrl(String orderId) {
        // Unlike the other cashier helpers, this asks ServerAddress for the pay host on every call
        // instead of using URL_CASHIER_DASK_NEW.
        return ServerAddress.getPayADUrl() + "/Cashier/Redirect?orderIds=" + orderId + "&payPlatformType=5&platform=app&os=android&appVersion=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion();
    }

    public static String getCashierDaskUrlNew(String orderId) {
        return URL_CASHIER_DASK_NEW + "orderIds=" + orderId + "&payPlatformType=2&platform=app&os=android&appVersion=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion();
    }

    public static String getCashierDaskUrlNew(String orderId,String hmdSourceId,String staticType) {

        // With a null or empty hmdSourceId the result matches the single-argument form; otherwise
        // zzid and staticType are appended after appVersion.
        if(TextUtils.isEmpty(hmdSourceId)){
            return URL_CASHIER_DASK_NEW + "orderIds=" + orderId + "&payPlatformType=2&platform=app&os=android&appVersion=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion() ;
        }else{
            return URL_CASHIER_DASK_NEW + "orderIds=" + orderId + "&payPlatformType=2&platform=app&os=android&appVersion=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion() + "&zzid="+hmdSourceId+"&staticType="+staticType;
        }
    }

    /**
     * 订单支付结果
     */
    private static final String URL_PAY_SUCCESS = getServerAddress() + "/shopping/paySuccess?o=";

    /**
     * 获取订单支付结果url
     */
    public static String getSuccessPayUrl() {
        return URL_PAY_SUCCESS;
    }

    /**
     * 关于我们
     */
    private static final String URL_ABOUT_US = getBaseHost() + "/Themes/WapHtml/aboutus.shtml?Port=app";

    /**
     * 获取关于我们url
     */
    public static String getAboutUsUrl() {
        return URL_ABOUT_US;
    }

    /**
     * 帮助中心
     */
    public final static String URL_HELP_CENTER = getBaseHost() + "/bzzx/?port=app";



    /**
     * 分享给用户应用
     */

    private static final String URL_SHARE_APP = "http://a.app.qq.com/o/simple.jsp?pkgname=com.zalbelia.homedoapp&OperatorId=";

    /**
     * 应用下载地址
     */
    public static final String URL_APP_DOWNLOAD = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zalbelia.homedoapp&channel=0002160650432d595942&fromcase=60001";

    public static String getShareAppUrl() {
        // The account id is read from UserInfoConfig at call time and placed after "OperatorId=",
        // so each signed-in account gets its own share link.
        return URL_SHARE_APP + UserInfoConfig.getInstance(BaseApplication.getAppContext()).getAccountId();
    }

    /**
     * 运费说明url
     */
    public static final String FREIGHT_INSTRUCTIONS = ConstUrl.getBaseHost() + "/bzzx/jqgl/201802061553144025.shtml?Port=app";

    /**
     * 热搜关键词说明URL
     */
    public static final String URL_HOT_SEARCH_KEYWORDS = ConstUrl.getBaseHost() + "/mobile/inc/hotSearchGood.shtml?port=app";

    /**
     * 去修改身份信息页面URL
     */
    private static final String URL_INVOICE_BILLINGINFO = ConstUrl.getServerAddress() + "/Member/User/Qualification?Port=app";

    public static String toInvoiceBillingInfo() {
        return URL_INVOICE_BILLINGINFO;
    }

    /**
     * 我的消息URL
     */
    public static final String URL_MESSAGE = ConstUrl.getServerAddress() + "/Members/NewMessage/Index";

    public static String getMessageUrl(String key) {
        return URL_MESSAGE;
    }

    /**
     * 票据说明url
     */
    public static final String URL_ABOUT_BILLS = ConstUrl.getBaseHost() + "/mobile/inc/20151228161843392.shtml?Port=app";

    /**
     * 查看评论
     **/
    public final static String URL_ORDER_EVALUATE_LOOK = getServerAddress() + "/members/Order/OrderComment?orderid=";
    /**
     * The cycling variants use the /shop/orderEvaluate paths with "orderId=", while the other two
     * use /members/Order paths with "orderid=".
     */
    public final static String URL_ORDER_EVALUATE_CYCLING_LOOK = getServerAddress() + "/shop/orderEvaluate/evaluateDetail?orderId=";

    /**
     * <p>用户评论
     **/
    public final static String URL_ORDER_EVALUATE_SUBMIT = getServerAddress() + "/members/Order/OrderCommentSubmit?orderid=";
    public final static String URL_ORDER_EVALUATE_CYCLING_SUBMIT = getServerAddress() + "/shop/orderEvaluate/evaluate?orderId=";

    public static String getOrderEvaluateLook(String orderId) {
        return URL_ORDER_EVALUATE_LOOK + orderId;
    }
    /**
     * The Cycling getter leads to the evaluate (submit) page; the CyclingLook getter leads to
     * evaluateDetail.
     */
    public static String getOrderEvaluateSubmitCycling(String orderId) {
        return URL_ORDER_EVALUATE_CYCLING_SUBMIT + orderId;
    }
    public static String getOrderEvaluateSubmitCyclingLook(String orderId) {
        return URL_ORDER_EVALUATE_CYCLING_LOOK + orderId;
    }

    public static String getOrderEvaluateSubmit(String orderId) {
        return URL_ORDER_EVALUATE_SUBMIT + orderId;
    }

    /**
     * 根据订单号查询订单商品的SN号
     */
    public final static String URL_ORDER_PRODUCT_SERIAL_NUMBER = getServerAddress() + "/my/goodsSerial?orderId=";

    public static String getOrderproductSerialNumber(String orderId) {
        return URL_ORDER_PRODUCT_SERIAL_NUMBER + orderId;
    }

    /**
     * 根据SN码查询商品
     */
    public final static String URL_SEARCH_PRODUCT_SERIAL_NUMBER = getServerAddress() + "/my/searchSerial";

    /**
     * 推广大使调查
     */
    public static final String URL_USER_SURVEY = ConstUrl.getBaseHost() + "/mobile/inc/survey.shtml?Port=app";

    /**
     * 城市推广大使申请成功查询URL
     */
    public static final String UEL_SEARCH_RESULT = ConstUrl.getServerAddress() + "/Members/Copartner/SeachList?";

    public static String getSearchNoIdResult(String start, String end, String key) {
        // Same as getSearchResult without the leading id parameter. Both put key after the date
        // range and end with port=app.
        return UEL_SEARCH_RESULT + "start=" + start + "&end=" + end + "&key=" + key + "&port=app";
    }

    public static String getSearchResult(String id, String start, String end, String key) {
        // For example, ("7", "a", "b", "K") gives host +
        // "/Members/Copartner/SeachList?id=7&start=a&end=b&key=K&port=app".
        return UEL_SEARCH_RESULT + "id=" + id + "&start=" + start + "&end=" + end + "&key=" + key + "&port=app";
    }
    /**
     * 城市推广大使首页
     */
    public static final String URL_CITY_HOME = ConstUrl.getServerAddress() + "/Partner/Home/Index?Port=app";

    /**
     * 账期授信
     */
    public static final String URL_OPEN_IDENTIFY = ConstUrl.getBaseHost() + "/actm/Seckill/Zhangqishouxin.shtml?port=app";

    /**
     * 申请成为城市推广大使链接
     */
    public static final String URL_TO_BE_CITYPARTNER = ConstUrl.getBaseHost() + "/actm/201608171113322671.shtml?Port=app";


    /**
     * 我的收入佣金 URL
     */
    public static final String URL_MY_YONGJIN = ConstUrl.getServerAddress() + "/Members/Copartner/BrokerageList?port=app&status=0";
    /**
     * 城市合伙人收入来源
     */
    public static final String URL_INCOMING_LIST = ConstUrl.getServerAddress() + "/Members/Copartner/Recommend?Port=app&key=";

    /**
     * 城市合伙人收入来源
     */
    public static String getIncomeList(String key) {
        return URL_INCOMING_LIST + key;
    }
    public static String getMyYongjin(String key) {
        // URL_MY_YONGJIN already ends with "status=0", so key is joined with "&". getIncomeList
        // instead appends straight after its base's "key=".
        return URL_MY_YONGJIN+ "&key=" + key;
    }

    /**
     *实名认证
     */
    private final static String URL_IDENTIFY = getBaseHost() + "/actm/authentication.shtml";

    /**
     * 实名认证跳页
     */
    public static String getGoToIdentify() {
        return URL_IDENTIFY;
    }
    /**
     * 认证状态
     */
    public final static String URL_IDENTIFY_STATE = getServerAddress() + "/Members/Agent/StatusFlag?Port=app";


    /**
     * 已认证
     */
    public final static String URL_HAS_IDENTIFY = getServerAddress() + "/my/authenticationInformation";
    /**
     *门店-分类列表
     */
    public static final String URL_INNER_SHOP_CATEGORY = getServerAddress() + "/Store/StoreCategory?port=app&brandId=";

    /**
     * 门店首页
     */
    public static final String URL_INNER_SHOP = getServerAddress() + "/Store/Detail?port=app&brandId=";
    public static String getInnerShopCategoryUrl(String brandId,String k) {
        // k is sent as key after brandId; brand "B7" and k "X" give host +
        // "/Store/StoreCategory?port=app&brandId=B7&key=X".
        return URL_INNER_SHOP_CATEGORY + brandId+"&key="+k;
    }

    public static String getInnerShopUrl(String brandId,String k) {
        return URL_INNER_SHOP + brandId+"&key="+k;
    }

    /**
     * 米粉群
     */
    public static final String URL_JHCLUB = ConstUrl.getBaseHost() + "/actm/jhclub.shtml";

    /**
     * 资讯详情（外链）
     */
    public static final String NEWS_DETAIL_IMAGE_TEXT = getServerAddress() + "/news/conterInformation?id=";
    /**
     * The image-text and video detail constants hold the same address; only the share constants
     * differ between the two kinds.
     */
    public static final String NEWS_DETAIL_VIDEO = getServerAddress() + "/news/conterInformation?id=";
    public static final String NEWS_SHARE_URL = getServerAddress() + "/news/shareInformation?id=";
    public static final String NEWS_SHARE_VIDEO = getServerAddress() + "/news/videoDetail?id=";
    /**
     * Ends with "/" instead of "id=", so an id appended by the caller becomes a path segment.
     */
    public static final String LIVE_SHARE_URL = getServerAddress() + "/train/PelvadorDetail/";
    public static final String LIVE_XIAOE_IMG_TXT = getServerAddress() + "/train/PhotoIntroducePage?id=";
    public static final String LIVE_XIAOE_VOICE = getServerAddress() + "/train/AudioIntroducePage?id=";
    public static final String LIVE_XIAOE_VIDEO = getServerAddress() + "/train/VideoIntroducePage?id=";
    public static final String LIVE_MAIN = getServerAddress() + "/train/home";
    public static final String LIVE_FIND_LESSON = getServerAddress() + "/train/SearchCoursePage?isShowFooter=false";
    public static final String LIVE_MY = getServerAddress() + "/train/Mine?isShowFooter=false";
    public static final String LIVE_LIMIT_SHOP = getServerAddress() + "/train/LimitPage";

    /**
     * 用户中心订单详情
     */
    public static final String USER_CENTER_ORDER_DETAIL = getServerAddress() + "/hebi/h5new/orderDetail?orderId=";

    /**
     * 物流相关
     */
    private static final String URL_SELF_WULIU = getBaseUrl() + "/SelfWuliu?";
    /**
     * The cooperation logistics page sits on the H5 host's /my path, while the self-run and normal
     * pages build on URL_BASE and so live under /App/IOS.
     */
    private static final String URL_Coorperation_WULIU = getServerAddress()+"/my/logisticsDetail?";
    private static final String URL_NORMAL_WULIU = getBaseUrl() + "/wuliu?";
    /**
     * flag picks the page: 1 is self-run logistics by order number; 2 is normal logistics by
     * express name and number; 3 is the same as 2 plus InvoiceId. Any other flag leaves url as the
     * empty string.
     */
    public static String getExpressDetailUrl(int flag, String orderNo, String expressName, String expressNo, String invoiceId, String key) {
        String url = "";
        switch (flag) {
            case 1:
                url = URL_SELF_WULIU + "OrderId=" + orderNo + "&k=" + key;
                break;
            case 2:
                url = URL_NORMAL_WULIU + "ExpressName=" + expressName + "&SN=" + expressNo + "&k=" + key;
                break;
            case 3:
                url = URL_NORMAL_WULIU + "ExpressName=" + expressName + "&SN=" + expressNo + "&InvoiceId=" + invoiceId + "&k=" + key;
                break;
        }

        return url;
    }
    /**
     * Only flags 1 and 2 are handled here. Flag 2 covers both the 2 and 3 cases of
     * getExpressDetailUrl by checking invoiceId, and flag 3 or any other value returns "".
     */
    public static String getNewExpressDetailUrl(int flag, String orderNo, String expressName, String expressNo, String invoiceId, String key) {
        String url = "";
        switch (flag) {
            case 1:
                url = URL_SELF_WULIU + "OrderId=" + orderNo + "&k=" + key;
                break;
            case 2:

                // For example, express "SF", number "99", key "k" and an empty invoiceId give
                // URL_BASE + "/wuliu?ExpressName=SF&SN=99&k=k"; a non-empty invoiceId inserts
                // InvoiceId before k.
                if(TextUtils.isEmpty(invoiceId)) {
                    url = URL_NORMAL_WULIU + "ExpressName=" + expressName + "&SN=" + expressNo + "&k=" + key;
                } else {
                    url = URL_NORMAL_WULIU + "ExpressName=" + expressName + "&SN=" + expressNo + "&InvoiceId=" + invoiceId + "&k=" + key;
                }

                break;
        }

        return url;
    }
    public static String getNewExpressDetailUrl(String orderId, String expressNumber) {
        // Overload without a flag, for the cooperation logistics page; it uses orderId and
        // expressNumber only.
        String url = URL_Coorperation_WULIU + "orderId=" + orderId + "&expressNumber=" + expressNumber;
        return url;
    }
    /**
     * 物流问题查询
     */
    public final static String URL_CHECK_EXPRESS = getBaseHost() + "/actm/logisticssearch.shtml?Port=app";
    /**
     * 物流关键词查询
     */
    public static final String URL_EXPRESS_KEY_WORD_URL = getBaseHost() + "/actm/logisticslist.shtml?port=app&keyword=";
    /**
     * 物流订单号查询
     */
    public static final String URL_EXPRESS_ORDERID_URL = getBaseHost() + "/actm/logisticsret.shtml?orderId=";
    public static String getCounterUrl() {
        // The host is looked up per call; the constant path is declared just below, which is fine
        // for a compile-time constant.
        return getServerAddress() + URL_COUNTER_PAGE;
    }

    private static final String URL_COUNTER_PAGE = "/Counter?Port=app";

    public static String getCounterDetailUrl(String productNo) {
        // The value is single-quoted and JSON-like; product "P1" gives URL_COUNTER_DETAIL +
        // "jdata={'i':'P1'}".
        return URL_COUNTER_DETAIL + "jdata={'i':'" + productNo + "'}";
    }

    private static final String URL_COUNTER_DETAIL = getBaseUrl() + "/CounterDetail?Port=app&";

    /**
     * 会员年卡
     */
    private final static String URL_VIP = getBaseHost() + "/actm/vip/v-index.shtml?port=app";
    public final static String URL_VIP_YEAR_CARD = getBaseHost() + "/actm/mvipzx/201805071636579221.shtml";
    public static String getVipUrl() {
        return URL_VIP;
    }
    /**
     * Path only; getVipRenewUrl joins it with the H5 host at call time.
     */
    public final static String URL_VIP_RENEW = "/Member/vip?Port=app&";
    public static String getVipRenewUrl(String key, String v) {
        // For example, ("K", "V") gives host + "/Member/vip?Port=app&k=K&v=V&Port=app".
        return getServerAddress() + URL_VIP_RENEW + "k=" + key + "&v=" + v + "&Port=app";
    }
    /**
     * 是否新版H5页面
     **/
    public static boolean isNewH5Url(String url) {
        // Plain substring test for "/h5new/", so USER_CENTER_ORDER_DETAIL matches and SHARE_URL
        // does not. url must not be null, since contains is called on it.
        if (url.contains(URL_STANDARD))
            return true;
        else
            return false;
    }

    /**
     * 去往票务系统
     */
    public static String getAdSystemTicketUrl() {
        // Returns the production H5 literal directly, so an H5 host stored in HttpConfig has no
        // effect here, unlike getServerAddress.
        return H5_SERVER_ADDRESS;
    }

    /**
     * 广告详情分享地址
     */
    public static String getAdSystemDetailShareUrl(String id) {
        // The host is resolved on each call, and the id goes straight after "id=".
        return getServerAddress() + "/advertising/adDetail?id=" + id;
    }

}
