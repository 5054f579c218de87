/*
 * Holds the string names that a parsed H5Bean can carry in its name field. H5BeanParseManager
 * compares a bean's name against some of these with String.equals, so a match needs the exact,
 * case-sensitive text: "OrderDetail" never matches "orderDetailsSure". A few values are shared by
 * more than one constant ("counter", "OrderDetail", "back"). Code that checks by value cannot tell
 * those constants apart.
 */
package com.zalbelia.homedoapp.jsbridge;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes that read it. After changing a value, rebuild every
 * class that uses it or the old text stays in force there.
 */
public class ConstName {

    public static final String NAME_HOT_SEARCH = "hotSearchGood";
    public static final String NAME_ENTRY_COIN_STORE = "coinstore";
    /**
     * In H5BeanParseManager's prefix list. If a bean named "share" carries a value without "http",
     * the server address is put in front of it and showShare is set to false.
     */
    public static final String NAME_SHARE = "share"; //分享
    public static final String NAME_BALANCE_PAYMENT = "balancepayment";  //预付汇
    public static final String NAME_TO_RECHARGE = "torechargeprice";  //充值
    /**
     * In the prefix list, so a relative link sent under "oldBrand" is made absolute with the
     * server address.
     */
    public static final String NAME_OLD_BRAND = "oldBrand"; //老品牌定制
    /**
     * In the prefix list; a value such as "/cate/more" becomes the server address followed by
     * "/cate/more".
     */
    public static final String NAME_CATEGORY_MORE = "categorymore"; //分类模块的展开全部
    /**
     * In the prefix list, unlike NAME_INNER_SHOP ("brandhome") and NAME_INNER_SHOP_CATEGORY
     * ("brandcate"), whose values are passed on as sent.
     */
    public static final String NAME_BRAND = "brand"; //品牌
    /**
     * Both "internal" and "internalcategory" are in the prefix list, but "internallist" is not, so
     * only the first two get the server address added to relative links.
     */
    public static final String NAME_INTERNAL = "internal"; //独家包销
    public static final String NAME_INTERNAL_CATEGOTY = "internalcategory"; //独家包销分类
    public static final String NAME_INTERNAL_CATEGOTY_LIST = "internallist"; //商品列表
    public static final String NAME_SURVEY_SUCCESS = "surveySuccess"; //勘测成功
    public static final String NAME_EVALUATE = "evaluate"; //评测
    public static final String NAME_WY_PUBLISH = "publictest"; //网页版评测
    public static final String NAME_NEW_WEBVIEW_BROWSE = "new_webview_browse";
    public static final String NAME_BROWSE = "browser"; //直接跳转到h5界面
    public static final String NAME_SOCIALLY_SHARE = "GoodSociallyShare";//有好货分享
    public static final String NAME_NO_CONTENT_COMMIT = "commitappraise";//评测小黄条评论
    public static final String NAME_GO_HOME = "jumpToHome"; //h5跳转到首页
    /**
     * In the prefix list, so its value gets the server address when it does not contain "http".
     */
    public static final String NAME_JICAI = "jicai"; //海淘集采
    public static final String NAME_GET_ZALBELIA_MONEY = "getZalbeliaPrice"; //获取预付汇
    public static final String NAME_ENGINE_DESIGN = "engineDesign"; //方案分享
    public static final String NAME_ENGINE_COST = "engineCost"; //预估工程造价
    public static final String NAME_MYBENEFITS = "mybenefits"; //我的权益
    public static final String NAME_SUB_CATEGORY = "subCategory"; //展开关闭
    /**
     * In the prefix list; the value matched is the lowercase word "category", not
     * NAME_SUB_CATEGORY's "subCategory".
     */
    public static final String NAME_CATEGORY = "category";//联营
    public static final String NAME_SCOREGOODS = "CoinGood";//积分商城
    /**
     * In the prefix list, while NAME_SCOREGOODS ("CoinGood") is not; the two values differ only by
     * the "Category" suffix, and both comparisons are exact.
     */
    public static final String NAME_SCOREGOODS_CATEGORY = "CoinGoodCategory";//积分列表
    /**
     * Same value as NAME_CALCULTOR_CONDITION, so both refer to one entry in the prefix list and
     * any check for one also matches the other.
     */
    public static final String NAME_COUNTER = "counter";
    public static final String NAME_FULL_LIANYING = "fullgooddetail"; //全包、半包
    public static final String NAME_SEARCH = "search"; //搜索
    public static final String NAME_STREET_RED_PAKAGE="streetRedPakage";//红包打开页分享
    public static final String NAME_REDPACK_LIST = "redpacketlist";//我的红名单和排行榜
    public static final String NAME_CHANGE_RIGHT_HEADER = "changeRightHeader";//咨询 客服 分享 有一个
    public static final String NAME_CLEAR_RIGHT_HEADER = "clearRightHeader";//无右上角
    /**
     * In the prefix list and also excluded from the share branch. A relative value gets the server
     * address with showShare false, but a value already containing "http" leaves showShare as the
     * bean had it.
     */
    public static final String NAME_LOGISTICS = "logisticsSearch"; //物流查询
    /**
     * Not in the prefix list, yet excluded from the share branch. An absolute link under this name
     * therefore keeps whatever showShare Gson read.
     */
    public static final String NAME_LOGISTICS_RET = "logisticsRet";
    public static final String NAME_NOTITLEPAGE = "notitlepage";
   public static final String NAME_ORDER = "order";//订单
   /**
    * "workmsg", "logistics" and "systemmsg" are all in the prefix list. "logistics" is a different
    * value from NAME_LOGISTICS ("logisticsSearch"), so it does get showShare true when its value
    * contains "http".
    */
   public static final String NAME_MESSAGE_BUSINESS = "workmsg";//施工管家的消息跳转
    public static final String NAME_MESSAGE_EXPRESS = "logistics"; //物流消息类跳转
    public static final String NAME_MESSAGE_SYSTEM = "systemmsg";//系统消息跳转
    public static final String ACTIVITY_MAP="toMap";//进入活动地图
    public static final String LONG_PRESSING_TO_SAVE_IMAGES="longPressingToSaveImages";//长按保存图片
    public static final String NAME_SAVE_QR_CARD="invitatcard"; //保存邀请卡带二维码
    public static final String ACTIVITY_TICKET_DETAIL="myActivityQrCode";//活动订单详情跳转
    /**
     * "getNotificationStatus", "openNotification" and NOPEN_NOTIFICATION's "notification" are
     * three distinct values, so each needs its own comparison.
     */
    public static final String GET_NOTIFICATIONSTATUS = "getNotificationStatus"; //判断是否支持通知
    public static final String OPEN_NOTIFICATION = "openNotification"; //打开通知
    public static final String USER_NEED_ORDER_DETAIL = "userneedorderdetailactivity"; //有好货 订单详情页面
    public static final String NAME_CONNECT_SERVICE = "connectservice"; //连接客服
    public static final String NAME_OF_INSTALL = "install"; //应用市场
    public static final String NAME_SEND_ID_CARD = "sendPublic";   // h5 去上传图片 去上传身份证
    public static final String COPYCOMMANDNAME = "copyCommand";//无限发现简历上的复制手机号
    public static final String BLACK_TECH_HOME="blacktechnologyhome";//黑科技首页
    public static final String CPS_CERTIFICATION="cpscertification";//CPS认证
    /**
     * In the prefix list; CPS_CERTIFICATION and the other CPS names are not.
     */
    public static final String CPS_TENDER="cpstender";//CPS商家入住
    public static final String NAME_TO_CPS="cpshome";//CPS首页
    public static final String NAME_TO_CPS_ACTIVITY="cpsactivity";//CPS活动页面
    public static final String COMPANY_PIC_NEXT="companypicnext";//去上传图片
    public static final String  NAME_INNER_SHOP_CATEGORY="brandcate";
    public static final String NAME_INNER_SHOP="brandhome";
    /**
     * "branddescript" and "catesift" are in the prefix list; the other two inner-shop names are
     * not.
     */
    public static final String NAME_INNER_SHOP_BRAND_INFO="branddescript";
    public static final String NAME_INNER_SHOP_CATEGORY_SEARCH="catesift";
    public static final String ACTION_SHOP_STREET_MAIN="shopstreet";//商城首页
    public static final String NAME_AD_SYSTEM_HOME="GotoAdsHomePage";//进入广告系统首页
    public static final String NAME_AD_SYSTEM_CATE="GotoAdslist"; //进入广告系统分类页
    public static final String NAME_AD_SYSTEM_PRO_DETAIL="AdsDetailView"; //进入广告系统产品详情页
    public static final String NAME_AD_SYSTEM_COOPERATE="adSystemRequestCoorperation";  //去广告系统合作页
    public static final String NAME_AD_SYSTEM_H5="AdsGotoH5View";  //去广告系统h5页面
    public static final String NAME_AD_SYSTEM_ORDER_DETAIL="myAdsOrder"; //进行广告系统的订单详情
    public static final String NAME_AD_SYSTEM_SCTG="gotoHZAL";//跳转到找定制     商城
    public static final String NAME_AD_RECEIPT_H5 = "invoiceInfo";
    public static final String NAME_PURCHASE = "Purchase"; //找采购我的客户
    public static final String CLOSE_ADVERTISING = "closead";
    public static final String FIND_PROJECT_DETAIL = "findprojectdetail";
    public static final String RELEASE_PROJECT_DETAIL = "releaseprojectdetail";
    public static final String SEARCH_PEOPLE_GOODS = "searchPeopleGoods";
    /**
     * In the prefix list, so a relative banner link becomes absolute with showShare false.
     */
    public static final String NAME_BANNER = "banner";//banner会跳
    /**
     * "back" here is also the value of NAME_BACK, so the contract back action and the plain back
     * action cannot be told apart by value.
     */
    public static final String CONTRACT_AGREE = "agree";
    public static final String CONTRACT_CANCEL = "cancel";
    public static final String CONTRACT_BACK = "back";
    public static final String NAME_ORDER_CONFIRM = "orderDetailsSure";//订单确认
    public static final String NAME_ORDER_PAYMENT_INFO = "orderDetailsPayInfo";//订单付款账号信息
    public static final String NAME_ORDER_PAY_DEPOSIT = "orderDetailsPayDeposit";//订单交定金
    public static final String NAME_ORDER_PAY_RETAINAGE = "orderDetailsPayRetainage";//订单交尾款
    public static final String NAME_ORDER_LOGISTIC = "orderDetailsLogistics";//订单物流
    public static final String NAME_ORDER_PAYY_ALL = "orderDetailsPayAll";//订单全款支付
    public static final String NAME_ORDER_CANCEL = "orderDetailsCancel";//订单取消
    public static final String APP_NOTICE_LIST = "noticelist";
    public static final String APP_NOTICE_DETAIL = "noticedetails";
    public static final String NAME_AUDIO_SEARCH = "audiolocgistic";//语音搜索跳转到物流模板

    public static final String UPDATE_SHOPCARTNUM = "UpdateshopCartNum";//刷新购物车
    public static final String NAME_Client_Search = "ClientSearch";
    public static final String NAME_GO_BACK = "goback";
    /**
     * Three separate exact values; "audio" does not match "audio_Show", because comparisons are by
     * whole string.
     */
    public static final String NAME_STRAT_VOICE_INPUT = "audio";
    public static final String NAME_STOP_VOICE_INPUT = "closeAudio";
    public static final String NAME_SHOW_VOICE_TO_TEXT_DIALOG = "audio_Show";
    /**
     * Same text as NAME_ORDERDETAIL; either constant matches the same incoming name.
     */
    public static final String NAME_Order_Detail = "OrderDetail";
    public static final String NAME_PACKAGE_SETTLE="packageorder";//开包结算页跳转
    public static final String NAME_CLIENT_ORDERS = "ClientOrders";
    public static final String NAME_HAS_DEAL = "HasDeal";
    public static final String NAME_FRIENDS_DETAIL = "myfrienddetail";//好友详情  myfrienddetail
    public static final String NAME_H_NEED_ASK = "h_need_ask";
    public static final String NAME_H_REGISTER = "h_register";
    public static final String NAME_H_HEBI = "h_hebi";
    public static final String NAME_H_HEBI_TAB = "h_hebi_tab";
    public static final String NAME_H_MEMBER_CENTER = "h_member_center";
    public static final String NAME_H_SEARCH = "h_search";
    public static final String NAME_H_BACK_HOME = "h_back_home";
    public static final String NAME_H_LOGIN = "h_login";
    public static final String NAME_All_Order = "AllOrder";
    public static final String NAME_FEEDBACK = "consultation"; // 搜索页的问题反馈
    public static final String NAME_NEWS_INIT = "h_news_init";
    public static final String ADDRESS_NAVIGATION = "addressNavigation"; //地址导航
    public static final String NAME_NEWS_LOOK_IMAGE = "h_news_imgs";
    public static final String NAME_NEWS_RECOMMEND = "h_news_recommend";
    public static final String NAME_H_NEW_PAGE = "h_new_page";
    public static final String NAME_H_OLD_PAGE = "h_old_page";
    public static final String NAME_H_CHANGETITLE = "h_changetitle";
    public static final String NAME_H_CHANGE_RIGHT_HEADER = "h_change_right_header";
    /**
     * These values start with "a_" while the constants start with NAME_H_; matching uses the
     * value, so the "a_" text is what must arrive.
     */
    public static final String NAME_H_HEBI_PRODUCT_SELECT = "a_product_select";
    public static final String NAME_H_HEBI_RECOMMEND_SELECT = "a_recomm_select";
    public static final String NAME_H_HEBI_DETAILS_SELECT = "a_details_select";
    public static final String NAME_LIVE = "h_app_live";
    // 直播首页
    public static final String NAME_LIVE_HOME = "livehome";
    // H5分享
    public static final String NAME_IS_SHOW_SHARE = "showShare";
    // 拨打电话
    public static final String NAME_PHONE = "phone";
    public static final String NAME_SYSTEM_DEBUG = "systemDebug";
    public static final String NAME_COMPANY_VIP = "companyvip";
    // 找人
    public static final String NAME_FINDPEOPLE = "findpeople";
    // 招聘
    public static final String NAME_FINDJOB = "findjob";
    // 施工
    public static final String NAME_FINDGOODS = "findgoods";
    // 删除示例图
    public static final String NAME_DELETE_PHOTO = "deletepic";


    /**
     * Duplicates NAME_Order_Detail's value "OrderDetail".
     */
    public static final String NAME_ORDERDETAIL = "OrderDetail";
    public static final String NAME_RETURN_DETAIL = "ReturnDetail";
    public static final String NAME_My_Client = "MyClient";//我的客户
    public static final String NAME_MY_ATTENTION = "attention";//我的关注
    public static final String NAME_FIND_PEOPLE_RELEASE = "findpeoplepublic";//发布工人
    public static final String NAME_FIND_PROJECT_RELEASE = "findprojectpublic";//发布项目
    public static final String NAME_RESUMEDETAIL = "resumedetail";//简历详情
    public static final String NAME_VERSION_UPDATE = "versionupdate";//版本升级
    public static final String NAME_ISREADY = "isReady";
    public static final String NAME_PROPERTY_ONE = "propertyOne";
    public static final String NAME_POSITION_INFO = "startLocation";
    public static final String NAME_MY_CONTINUE = "myContinue";
    public static final String NAME_ISASK = "isask";
    public static final String NAME_GOHOMEFORCE = "gohomeforce";
    /**
     * In the prefix list, and filterValue then forces showShare to true for this name. A relative
     * link is prefixed, yet the page is still shareable because the crowdfunding check runs after
     * the prefix step.
     */
    public static final String NAME_CROWDFUNDING = "raisemoney";//H5跳转众筹主界面
    /**
     * In the prefix list, but without the forced share of NAME_CROWDFUNDING: a relative link here
     * ends with showShare false.
     */
    public static final String NAME_CROWDFUNDING_GOODS_DETAIL = "raisegoodinfo";//H5跳转众筹商品详情
    public static final String NAME_CROWDFUNDING_GOODS_NOTICE = "notice";//预约开售
    public static final String NAME_CROWDFUNDING_GOODS_NOTICE_CANCEL = "noticecancel";//取消预约
    public static final String NAME_CROWDFUNDING_GOODS_SUPPORT = "tosupport";//我要赞助
    public static final String NAME_CROWDFUNDING_GOODS_SUPPORT_ORDER = "supportlist";//赞助订单
    public static final String NAME_VIP_PAY = "openType";
    public static final String NAME_TO_SHOPPING = "toShopping"; //跳转商城首页
    public static final String NAME_TO_SEARCH = "tob2bsearch";//跳转搜索首页
    public static final String NAME_TO_COMMIT_ORDER="toCommitOrder";//跳转到去结算页面
    public static final String NAME_TO_MAIN_SHOPPING="toMainShopping";//商场分类跳转到结算页面

    /**
     * Same value as CONTRACT_BACK, and different from NAME_TO_BACK ("toBack") and NAME_GO_BACK
     * ("goback").
     */
    public static final String NAME_BACK = "back";
    /**
     * Added twice to the prefix list; the lookup stops at the first match, so the repeat has no
     * effect.
     */
    public static final String NAME_URL = "url";
    public static final String NAME_LOGIN = "login";
    public static final String NAME_REGISTER = "register";
    public static final String NAME_FINISHPAGE = "finishpage";
    public static final String NAME_BACK_RERESH = "backRefresh";
    public static final String NAME_SHOWMENU = "showmenu";
    public static final String NAME_REQUEST_TOKEN = "requesttoken";
    public static final String NAME_HEBI_CHANGE = "CoinChanged";
    public static final String NAME_WAIT_DEAL = "WaitDeal";
    public static final String NAME_PENDINGPAYMENTORDERS="pendingpaymentorders";
    public static final String NAME_RESULT_DETAIL = "commissiondetail";
    public static final String NAME_REFUND = "refund";
    /**
     * 微信公众号认证
     */
    public static final String NAME_WECHAT_PUBLIC_ACCOUNT="wechatpublicaccount";
    public static final String NAME_TOORDER_CONFIRMATION="toOrderConfirmation";
    public static final String  NAME_FIND="find";
    public static final String NAME_ONLINE = "qaOnline";
    public static final String NAME_MIAO_SHA = "secondgood"; // 秒杀商品
    public static final String NAME_MIAO_SHA_LIANYING = "seckillgoods";
    // 找人、找工程基础功能权益特殊处理
    public static final String NAME_FINDWORK_MEMBER_CHARGE = "findWorkMemberCharge";
    public static final String NAME_MEMBER_MSG = "MemberInfo";

    /*****************个人中心*********************/
        public static final String NAME_MY_INVITAION="CityPnewmyInvitation";//我的邀请
    public static final String NAME_MY_YONGJIN="CityPmycommission";//我的业绩

    //抽奖
    public static final String NAME_LOTTERY_DRAW="isShowLuckyDraw";

    public static final String NAME_YUFUHUI = "balancehome";//--预付汇(就是钱包)
    public static final String NAME_MY_BUSINESS = "CityPMybusiness";

    public static final String NAME_YONGJIN_DETAIL="currentmonthcommission";//当月业绩详情
    public static final String NAME_FRESH_ENABLE = "freshenable";
    public static final String NAME_YONG_LIST="mycommission";//当月业绩列表
    public static final String NAME_JOBDETAIL = "jobdetail"; // 工作详情页面
    public static final String NAME_SAVE_PIC_TO_PHOTOS = "WriteToSavedPhotosAlbum";
    /**
     * Distinct from OPEN_NOTIFICATION ("openNotification"); only the exact value "notification"
     * matches this constant.
     */
    public static final String NOPEN_NOTIFICATION = "notification";
    // 跳转到扫一扫页面
    public static final String NAME_TO_SCAN = "toscan";
    public static final String HE_DOU_PURCHASE = "hedoupurchase";
    // 结算页跳转
    public static final String NAME_TOSETTLEMENT="toSettlement";//结算页 productShowIds

    public static final String NAME_LEFTOVERPUBLISH="leftoverpublish";//门店清仓发布页
    public static final String NAME_LEFTOVERHOME="leftoverhome";//门店清仓首页
    public static final String NAME_HOT_MARKET="hotMarket";//热门商圈
    public static final String NAME_LEAVE = "leave";

    public static final String NAME_MY_COIN = "MyCoin"; //我的金币

    public static final  String NAME_SHOW_SHARE="shareappraise";//跳到移动版评测
    public static final String NAME_TO_PRAISE = "toPraise";
    public static final String NAME_GOBROWSE= "goBrowse";//正常跳
    public static final String NAME_GOMINIPROGRAM= "miniProgram";//跳转到小程序
    public static final String NAME_TO_BACK= "toBack";//正常跳
    public static final String NAME_TO_BACK_DISMISS= "toBackdiss";//正常跳
    public static final String NAME_TITLEVIEW= "titleView";//正常跳


    public static final String GO_RETURN_GOODS= "goReturnGoods";//正常跳到我的钱包商品退货页面

    public static final String NAME_GOZXACTION= "gozxAction";//跳到h5活动给h5的参数

    public static final String NAME_PUBLISH_QUESTION = "publiccomment";

    // 保存分享时候的code，
    public static final String NAME_SAVE_SHARE_CODE = "shareCode";

    //公司上传地址
    public static final String NAME_POST_COMPANYINFO = "postCompanyInfo";
    /*************************** 设备信息与更新  *********************/
    public static final String NAME_UPLOAD_FILE = "uploadfile";
    public static final String NAME_DEVICE_ID = "deviceId";
    public static final String SAVE_COMPANY_SUCCESS = "saveCompanySuccess";
    /**
     * Also added twice to the prefix list, with no effect on the result.
     */
    public static final String NAME_SHIFT_BRAND="siftbrand";//品牌筛选
    public static final String NAME_KNOWLEDGE_HOME="knowledgehome";//装修知识首页
    public static final String NAME_KNOWLEDGE_CATEGORY_DETAIL="knowledgecategorydetail";//类型详情
    public static final String NAME_KNOWLEDGE_MESSAGE="knowledgemessage";//知识消息
    public static final String NAME_KNOWLEDGE_SEARCH="knowledgesearch";//装修知识搜索
    public static final String NAME_KNOWLEDGE="knowledge";//装修知识跳转

    public static final String NAME_ACTIVITY_SHARE = "activityshare";
    public static final String NAME_ASKH5 = "askh5";
    public static final String NAME_CALCULTOR = "Calculator";
    public static final String NAME_CALCULTOR_BEGIN = "calculatorRet";
    /**
     * Same value as NAME_COUNTER, so it shares that constant's prefix handling.
     */
    public static final String NAME_CALCULTOR_CONDITION = "counter";
    public static final String NAME_CALCULTOR_GOODS = "counterRecommendGoods";
    /**
     * In the prefix list, while NAME_CALCULTOR ("Calculator") and NAME_CALCULTOR_BEGIN are not.
     */
    public static final String NAME_CALCULTOR_RE = "reCounter";
    public static final String NAME_CITY_HOME = "CityPRecommendfriend";
    public static final String NAME_CITY_PARTNER = "cityPartner";
    public static final String NAME_COMMENT_DETAIL = "appraise";
    public static final String NAME_COPY_ORDER_ID = "copyOrderid";
    /**
     * In the prefix list; the exact value "CounterDetail" differs in case from "counter", so the
     * two are matched separately.
     */
    public static final String NAME_COUNTER_DETAIL = "CounterDetail";
    public static final String NAME_DISAGREE_PRIVACY = "disagreePrivacy";
    public static final String NAME_EXPRESS_DETAIL = "logisticsdetail";
    public static final String NAME_EXPRESS_LIST = "logisticslist";
    public static final String NAME_GOOD = "good";
    public static final String NAME_HIDE_HEADER = "hideHeader";
    public static final String NAME_HISTORY = "history";
    public static final String NAME_HOME = "home";
    public static final String NAME_ZALBELIA = "goHeDouPay";
    public static final String NAME_INVITE_CLIENT = "InviteClient";
    public static final String NAME_INVITE_MORE = "InviteMore";
    public static final String NAME_MAKE_UP_ORDER_LIST = "toMakeUpOrderList";
    public static final String NAME_MEMBER_IDENTIFY = "jumptoidentify";
    public static final String NAME_MEMBER_INFO = "ClientInfo";
    public static final String NAME_MY_ORDER = "myOrder";
    public static final String NAME_NEWSHOME = "newshome";
    /**
     * In the prefix list, so an "other" bean with a relative value is made absolute.
     */
    public static final String NAME_OTHER = "other";
    public static final String NAME_PHONE_CLIENT = "PhoneClient";
    public static final String NAME_PLAN_CONSULTATION = "planConsultation";
    public static final String NAME_SEARCH_CLIENT = "SearchClient";
    /**
     * In the prefix list, so a relative picture path gets the server address in front of it.
     */
    public static final String NAME_SEE_PICTURE = "bigPic";
    public static final String NAME_SEE_RECORDAUDIO = "recordAudio";
    public static final String NAME_SEE_SOLUTION = "SeeSolution";
    public static final String NAME_SERVICE_HOME = "sericehome";
    public static final String NAME_SETTINGS = "toSetting";
    public static final String NAME_TO_HOME = "toHome";
    public static final String NAME_TO_INTEGRATE_ORDER = "skipToIntegrateOrder";
    /**
     * In the prefix list; the value is "protocol", whatever the constant's spelling.
     */
    public static final String NAME_TO_PROTOCAL = "protocol";
    public static final String TO_MEMBER_CENTER = "toMemberCenter";
}
