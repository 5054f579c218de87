/*
 * Turns navigation requests into started screens. EntryActivity takes a target key and a JSON
 * parameter string, parses the parameters into a LinkMeBean, and picks a screen in one switch. It
 * then starts that screen either alone or stacked on MainActivity. toBannerAction and
 * toGuideAction handle banner and guide taps. Their native entries parse a nested JSON object and
 * call EntryActivity again with isNative true; their web entries pick a web view page from the
 * URL. Every intent is built from and started by the shared activity field, which getInstance
 * replaces on each call, so a caller should fetch the instance with its current, live activity
 * right before calling these methods.
 */
package com.zalbelia.homedoapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.activity.GoodsCategoryMainActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.newhome.MessageCenterActivty;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.bean.BannerNativeParamsBean;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.FindPeopleTypeBean;
import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.bean.LinkMeBean;
import com.zalbelia.homedoapp.business.activitymodule.activity.ActivityDetailActivity;
import com.zalbelia.homedoapp.business.activitynew.activity.ActivityAssistantListActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemMainActivity;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechMainActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ReleaseProjectActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserDemandOrderDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.VipChargeActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.AddReleaseActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.FindSomeOneHomeActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.PersonnelDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.PostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SpotWorkPostDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.CategoryDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowledgeMainActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.MessageDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.makeuporder.activity.MakeUpOrderGoodsListActivity;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.shopstreet.activity.ShopStreetActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsMainActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsReleaseActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.MakeUpOrderBean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.GetUserRoleRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.LogUtils;

/**
 * Routes target keys, banner beans and guide beans to activities, login screens, the live action
 * or the WeChat mini-program. It holds no state besides the activity it launches from and the last
 * MainActivity intent it built.
 */
public class LinkAppManager {
    /**
     * Context for every Intent built here and the object whose startActivity or startActivities
     * call opens each page; getInstance overwrites it on every call.
     */
    private Activity activity;
    /**
     * Written only on the non-native path of EntryActivity; it holds the MainActivity intent
     * placed beneath the target page and is not read anywhere else in this class.
     */
    private Intent mainIntent;
    /**
     * Target keys matched by the switch in EntryActivity. A String switch compares with equals, so
     * matching is exact and case-sensitive: "AdsSystem" or "MessageCenter" must arrive with that
     * exact casing, and "adssystem" falls to the default branch and opens nothing.
     */
    private static final String BLACK_TECH_HOME = "blacktechnologyhome";//黑科技
    private static final String GOODSDETAIL = "goodsdetail";
    private static final String LEFTOVER_HOME = "leftoverhome";//尾货
    private static final String MIAOSHADETAIL = "miaoshadetail";
    private static final String MIAOSHADETAILLIANYING = "seckilldetail";
    private static final String FINDJOB = "findjob";
    private static final String NEWSHOME = "newshome";
    private static final String NEWS = "news";
    private static final String LIVE_HOME = "livehome";
    private static final String FIND_PROJECT_DETAIL = "findprojectdetail";
    private static final String FIND_PROJECT_RELEASE = "findprojectpublic";
    private static final String FIND_PEOPLE_RELEASE = "findpeoplepublic";
    private static final String LEFTOVER_PUBLISH = "leftoverpublish";
    private static final String HOME = "home";
    private static final String GOODS_FRAGMENT = "goodsfragment";
    private static final String MEMBERCENTER = "membercenter";
    private static final String KNOWLEDGEHOME = "knowledgehome";
    private static final String KNOWLEDGEDETAIL = "knowledgedetail";
    private static final String FINDGOODS = "findgoods";
    private static final String NAME_TO_LOGIN = "h_login";
    private static final String NAME_TO_SHOPPING = "toShopping";
    private static final String KNOWLEDGESEARCH = "knowledgesearch";
    private static final String KNOWLEDGECATEGORYDETAIL = "knowledgecategorydetail";
    private static final String KNOWLEDGEMESSAGEDETAIL = "knowledgemessagedetail";
    private static final String RELEASE_PROJECT_DETAIL = "releaseprojectdetail";
    private static final String ORDERDETAIL = "orderdetail";
    private static final String LIVE = "live";//广播
    private static final String WEECHAT_PAY="weeChatPay";
    private static final String ORDERSLIST="orderslist";
    private static final String SEARCH = "search";
    private static final String USER_NEED_ORDER_DETAIL="userneedorderdetailactivity";
    private static final String  HE_DOU_PURCHASE="hedoupurchase";
    private static final String  FINDWORK_MEMBER_CHARGE="findWorkMemberCharge";
    private static final String  NAME_MAKE_UP_ORDER_LIST="toMakeUpOrderList";
    private static final String  ACTIVITY="activity";
    private static final String  FINDPEOPLE="findpeople";
    private static final String  ADSYSTEM_HOME="AdsSystem";
    private static final String NAME_COMPANY_VIP="companyvip";
    private static final String  MESSAGECENTER="MessageCenter";//消息中心
    private static final String  ACTIVITYASSISTANCE="ActivityAssistance";
    private static final String  ACTIVITY_DETAIL="offlineactivitydetail";//线下活动详情
    private static final String  ACTION_RESUME_DETAIL="resumedetail";
    private static final String  ACTION_JOB_DETAIL="jobdetail";
    private static final String  ACTION_SHOP_STREET_MAIN="shopstreet";

    /**
     * Shared instance created lazily by getInstance; it keeps a reference to the last activity
     * passed in until the next call replaces it.
     */
    private static LinkAppManager linkAppManager;

    /**
     * Double-checked singleton. Each call points the instance at the activity given, so pages
     * start from the latest caller. The lock is taken on PermissionUtils.class, so any
     * other code that locks on that class shares this lock.
     */
    public static LinkAppManager getInstance(Activity contenxt) {
        if (linkAppManager == null) {
            synchronized (PermissionUtils.class) {
                if (linkAppManager == null) {
                    linkAppManager = new LinkAppManager(contenxt);
                }
            }
        }
        linkAppManager.activity = contenxt;
        return linkAppManager;
    }

    /**
     * Public, so code can also build separate instances that keep their own activity and are not
     * touched by getInstance.
     */
    public LinkAppManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Launches a WeChat mini-program checkout page: creates the API object for the app id,
     * registers it, builds a release-type launch request and sends it. The path gets the two
     * values appended as query parameters exactly as given. For example, payToken "abc" and
     * orderAmount "12.50" give "pages/checkout/checkout?payToken=abc&payAmount=12.50". Nothing is
     * started through the activity, so EntryActivity's intent stays null for this case.
     */
    private void yiBaoWechatPay(String payToken, String orderAmount) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USER_NAME";
        req.path = "pages/checkout/checkout?payToken=" + payToken + "&payAmount=" + orderAmount;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        msgApi.sendReq(req);
    }

    /**
     * Maps a target key plus JSON parameters to one screen. Most cases only build an intent, and
     * the final block starts it. Some cases start their page themselves and leave the intent null.
     * When isNative is false the target is stacked on top of MainActivity. When it is true the
     * target opens alone from the current activity. toBannerAction and toGuideAction always pass
     * true.
     */
    public void EntryActivity(final String target, final String paramsValue, boolean isNative) {
        // An empty paramsValue starts MainActivity and returns, because Gson returns a null bean
        // for empty input.
        if (TextUtils.isEmpty(paramsValue)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            return;
        }
        // Parsed before the target check, so malformed JSON makes Gson throw a JsonSyntaxException
        // out of this method. The banner and guide callers catch it; other callers must be ready
        // for it. A paramsValue of "null" parses to a null bean.
        LinkMeBean bean = new Gson().fromJson(paramsValue, LinkMeBean.class);
        // Unlike empty parameters, which open MainActivity, an empty or null target returns
        // without opening anything.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // Stays null for unknown targets, for a job type outside "0" to "2", for a news type other
        // than "0" or "1", and for cases that launch on their own (native seckill pages, live and
        // WeChat pay). A null intent skips the final start block.
        Intent intent = null;
        switch (target) {
            case HOME:
                intent = new Intent(activity, MainActivity.class);
                // Opens MainActivity on tab index 0. MEMBERCENTER and GOODS_FRAGMENT reuse the
                // same "tabNo" key with other tab values.
                intent.putExtra("tabNo", 0);
                break;
            case FINDGOODS:
                intent = new Intent(activity, FindGoodsActivity.class);
                break;
            case SEARCH:
                intent = new Intent(activity, GoodsListNewActivity.class);
                // The search key from the parameters is handed to the goods list page under
                // "onSearch".
                intent.putExtra("onSearch", bean.getSearchKey());
                break;
            case NAME_TO_SHOPPING:
                intent = new Intent(activity, ShoppingCartActivity.class);
                break;
            case MEMBERCENTER:
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("tabNo", "4");
                break;
            case KNOWLEDGESEARCH:
                intent = new Intent(activity, KnowSearchActivity.class);
                break;
            case HE_DOU_PURCHASE:
                // Login-gated pattern, repeated in several cases below: a logged-out user gets a
                // bare LoginActivity intent. It carries no extras, so the requested page and its
                // parameters are not passed along.
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, UserHeDouActivity.class);
                    // This case checks the bean for null before reading it. Most other cases read
                    // the bean without a check and throw when the bean is null.
                    if (bean!=null&&bean.getSceneType()!=null){
                        intent.putExtra("sceneType",bean.getSceneType());
                    }
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case NAME_TO_LOGIN:
                intent = new Intent(activity, LoginActivity.class);
                break;
            case ACTION_JOB_DETAIL:
                // TextUtils.equals accepts null, so a missing job type matches no branch and
                // intent stays null. Types "0" and "1" both open PostDetailActivity with the job
                // id, and "2" opens the spot-work detail page.
                if (TextUtils.equals(bean.getJobtype(), "0")) {
                    intent = new Intent(activity, PostDetailActivity.class);
                    intent.putExtra("id", bean.getJobid());
                } else if (TextUtils.equals(bean.getJobtype(), "1")) {
                    intent = new Intent(activity, PostDetailActivity.class);
                    intent.putExtra("id", bean.getJobid());
                } else if (TextUtils.equals(bean.getJobtype(), "2")) {
                    intent = new Intent(activity, SpotWorkPostDetailActivity.class);
                    intent.putExtra("id", bean.getJobid());
                }
                break;
            case ACTION_RESUME_DETAIL:
                // Opens the resume detail page with the resume id under "id".
                intent = new Intent(activity, PersonnelDetailActivity.class);
                intent.putExtra("id", bean.getResumeid());
                break;
            case LEFTOVER_PUBLISH:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, TailGoodsReleaseActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case LIVE_HOME:
                intent = new Intent(activity, LiveBroadcastActivity.class);
                // The tab index arrives as a string and is parsed here. "2" becomes tab 2. A null
                // or non-numeric value such as "abc" makes parseInt throw NumberFormatException,
                // which is caught and logged, and the live page still opens without the
                // "key_tab_fragment" extra.
                String tabindex = bean.getTabindex();
                try {
                    intent.putExtra("key_tab_fragment", Integer.parseInt(tabindex));
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;
            case RELEASE_PROJECT_DETAIL:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, FindProjectDetailActivity.class);
                    intent.putExtra("id", bean.getProjectid());
                    // detail_type "1" tells the page it was opened as a released-project detail;
                    // the FIND_PROJECT_DETAIL case below opens the same activity without this
                    // extra and without a login check.
                    intent.putExtra("detail_type", "1");
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case FIND_PEOPLE_RELEASE:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, AddReleaseActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case FIND_PROJECT_RELEASE:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, ReleaseProjectActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case FIND_PROJECT_DETAIL:
                intent = new Intent(activity, FindProjectDetailActivity.class);
                intent.putExtra("id", bean.getProjectid());
                break;
            case FINDJOB:
                intent = new Intent(activity, FindProjectPowerActivity.class);
                break;
            case NEWSHOME:
                intent = new Intent(activity, NewsInformationMainActivity.class);
                // The selected index from the bean is passed under the key that
                // NewsInformationMainActivity defines.
                intent.putExtra(NewsInformationMainActivity.SELECTEDINDEX, bean.getSelectedIndex());
                break;
            case GOODS_FRAGMENT:
                // A non-empty category id opens that category's goods page. A null bean or an
                // empty id falls back to MainActivity with tabNo "2".
                if(bean!=null && !TextUtils.isEmpty(bean.getCategoryid())){
                    intent = new Intent(activity, GoodsCategoryMainActivity.class);
                    intent.putExtra("category_id",bean.getCategoryid());
                }else{
                    intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("tabNo", "2");
                }

                break;
            case KNOWLEDGEHOME:
                intent = new Intent(activity, KnowledgeMainActivity.class);
                break;
            case KNOWLEDGEDETAIL:
                intent = new Intent(activity, KnowDetailActivity.class);
                // Knowledge detail takes the question id under "questionId". The category and
                // message cases below use "id" instead.
                intent.putExtra("questionId", bean.getQuestionid());
                break;
            case KNOWLEDGECATEGORYDETAIL:
                intent = new Intent(activity, CategoryDetailActivity.class);
                intent.putExtra("id", bean.getCategoryid());
                break;
            case KNOWLEDGEMESSAGEDETAIL:
                intent = new Intent(activity, MessageDetailActivity.class);
                intent.putExtra("id", bean.getMessageid());
                break;
            case NAME_MAKE_UP_ORDER_LIST:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, MakeUpOrderGoodsListActivity.class);
                    // Copies the four red-packet fields from the link bean into a fresh
                    // MakeUpOrderBean. That bean is passed whole as the "redpackagebean" extra, so
                    // the list page reads all four fields from this one object.
                    MakeUpOrderBean makeUpOrderBean = new MakeUpOrderBean();
                    makeUpOrderBean.setRedPacketId(bean.getRedPacketId());
                    makeUpOrderBean.setRedPacketType(bean.getRedPacketType());
                    makeUpOrderBean.setRedPacketUseScope(bean.getRedPacketUseScope());
                    makeUpOrderBean.setProductUseScope(bean.getProductUseScope());
                    intent.putExtra("redpackagebean", makeUpOrderBean);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case MIAOSHADETAIL:
                // The app-wide native-page flag from HttpConfig picks the page. With the flag on,
                // the seckill helper starts the native page itself and intent stays null, so
                // isNative has no effect and MainActivity is not stacked. With it off, the web
                // page gets the activity URL plus product and promotion ids.
                if (HttpConfig.newInstance(activity).getApp_IsNativePage()) {
                    GoodsSecKillDetailActivity.startToGoodsSeckill(activity, bean.getPid(), bean.getPromotionId());
                } else {
                    intent = new Intent(activity, BrowserWebViewActivity.class);
                    intent.putExtra("url",bean.getActivityurl());
                    intent.putExtra("key.value", bean.getPid());
                    intent.putExtra("key.promtionid", bean.getPromotionId());
                }
                break;
            case MIAOSHADETAILLIANYING:
                // Both branches start their page directly through static helpers, so this case
                // never reaches the final start block. The web branch passes true as the helper's
                // third argument.
                if (HttpConfig.newInstance(activity).getApp_IsNativePage()) {
                    GoodsSimpleSecKillDetailActivity.ToGoodsSimpleSecKillDetailActivity(activity, bean.getSpuId(), bean.getPid(), bean.getActivityId());
                } else {
                    BrowserWebViewActivity.toWebviewActivity(activity, bean.getActivityurl(), true);
                }
                break;
            case NEWS:
                // Newstype "0" opens the image-and-text page and "1" opens the video page. Any
                // other non-empty value leaves intent null, so nothing opens.
                if (!TextUtils.isEmpty(bean.getNewstype())) {
                    if (bean.getNewstype().equals("0")) {
                        intent = new Intent(activity, NewsDetailsImgText.class);
                    } else if (bean.getNewstype().equals("1")) {
                        intent = new Intent(activity, NewsDetailsVideo.class);
                    }
                    if (intent != null) {
                        intent.putExtra("key_id", bean.getNbid());
                    }
                }
                break;
            case GOODSDETAIL:
                // Product source 1 (the joint-operation mode) goes native or web depending on the
                // same native-page flag. The web URL is ConstUrl.URL_SHOP_GOODS_DETAIL with the
                // product id appended and the title hidden. Any other source opens
                // GoodsDetailActivity with the goods id and zzid.
                if (bean.getProductSource() == 1) {//联营模式
                    if (HttpConfig.newInstance(activity).getApp_IsNativePage()) {
                        // Starts the native joint-operation detail page itself with an empty third
                        // argument, leaving intent null.
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(activity,bean.getPid(),"");

                    } else {
                        intent = new Intent(activity, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL+bean.getPid());
                    }
                } else {
                    intent = new Intent(activity, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", bean.getPid());
                    intent.putExtra("zzid", bean.getZzid());
                }
                break;
            case LEFTOVER_HOME:
                intent = new Intent(activity, TailGoodsMainActivity.class);
                break;
            case LIVE:
                // Wraps the live id as the course id of an H5Bean and hands it to LiveOpenAction,
                // which decides how the live page opens; intent stays null.
                H5Bean h5Bean=new H5Bean();
                h5Bean.setCourseId(bean.getLiveId());
                new LiveOpenAction().action(activity,h5Bean);
                break;
            case WEECHAT_PAY:
                // Passes the bean's payToken and payment to the mini-program launcher; no activity
                // intent is built.
                yiBaoWechatPay(bean.getPayToken(),bean.getPayment());
                break;
            case ORDERDETAIL:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, OrderDetailActivity.class);
                    // Order detail reads the order id under "order.id". The user-need order case
                    // below puts the same bean field under "id".
                    intent.putExtra("order.id", bean.getOrderid());
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case ORDERSLIST:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, UserOrdersActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case USER_NEED_ORDER_DETAIL:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, UserDemandOrderDetailActivity.class);
                    intent.putExtra("id", bean.getOrderid());
                    // The extra value 1 under "show.dialog" goes only to this page; other cases
                    // set no such flag.
                    intent.putExtra("show.dialog", 1);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case FINDWORK_MEMBER_CHARGE:
                intent = new Intent(activity, VipChargeActivity.class);
                break;
            case NAME_COMPANY_VIP:
                if (AppConfig.getInstance(activity).isLogin()) {
                    intent = new Intent(activity, CompanyActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case ADSYSTEM_HOME:
                intent = new Intent(activity, AdSystemMainActivity.class);
                break;
            case FINDPEOPLE:
                intent = new Intent(activity, FindSomeOneHomeActivity.class);
                break;
            case BLACK_TECH_HOME:
                intent = new Intent(activity, BlackTechMainActivity.class);
                break;
            case ACTIVITY:
                // ConstUrl.isNewH5Url picks the web view. Newer H5 URLs open CommonWebViewActivity
                // with URL and title. Others open BrowserWebViewActivity with URL, title and share
                // enabled.
                if (ConstUrl.isNewH5Url(bean.getActivityurl())){
                    intent = new Intent(activity, CommonWebViewActivity.class);
                    intent.putExtra("url", bean.getActivityurl());
                    intent.putExtra("title", bean.getTitle());
                }else {
                    intent = new Intent(activity, BrowserWebViewActivity.class);
                    intent.putExtra("url", bean.getActivityurl());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("share", true);
                }
                break;
            case  ACTIVITY_DETAIL:
                intent = new Intent(activity, ActivityDetailActivity.class);
                // Offline activity detail takes its id under "activity_id".
                intent.putExtra("activity_id", bean.getActivitydetailId());
                break;
            case ACTIVITYASSISTANCE:
                intent = new Intent(activity, ActivityAssistantListActivity.class);
                break;
            case MESSAGECENTER:
                intent = new Intent(activity, MessageCenterActivty.class);
                break;
            case ACTION_SHOP_STREET_MAIN:
                intent = new Intent(activity, ShopStreetActivity.class);
                break;
            default:
                break;
        }

        // Only intents built by the switch reach this point.
        if (intent != null) {
            // For non-native calls, MainActivity goes first in the array and the target second.
            // startActivities puts the last intent on top, so pressing back from the target
            // returns to MainActivity rather than to the calling screen.
            if (!isNative) {
                mainIntent = new Intent(activity, MainActivity.class);
                Intent[] intents = {mainIntent, intent};
                activity.startActivities(intents);
                // The broadcast intent carries only the "com.zalbelia.linkme" action, so receivers
                // can act on it but get no data from it.
                Intent intent1 = new Intent();
                intent1.setAction("com.zalbelia.linkme");
                intent.putExtra("msg", "1");
                // Sends the "com.zalbelia.linkme" local broadcast, which only receivers in this
                // process get. It is sent after the pages are started.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
            } else {
                // Native calls open the target alone, so back returns to the activity that made
                // the call.
                activity.startActivity(intent);
            }

        }
    }


    //处理首页的点击功能（广告位或者话题）
    @SuppressLint("UnsafeImplicitIntentLaunch")
    public void toBannerAction(BannerParamsBean bannerParamsBean) {
        // Handles a home-page banner tap. A native banner parses its JSON into a target and
        // parameters and calls EntryActivity. A web banner opens an external viewer, a web view
        // chosen by type or URL, or, for the find-people target, a link fetched from the server.
        // Every branch that builds an intent shares the single start at the end; the find-people
        // request starts its page later from its callback.
        Intent intent = null;
        String type;
        // A null bean is logged and ignored; nothing opens.
        if (bannerParamsBean == null) {
            Log.e("TAG", "====toBannerAction参数不能为null");
            return;
        }
        // Native banners need non-empty paramsJson. It is parsed into target and paramsValue. The
        // paramsValue object is turned back into a JSON string with toJson, because EntryActivity
        // takes a string.
        if (bannerParamsBean.isNative()) {
            if (!TextUtils.isEmpty(bannerParamsBean.getParamsJson())) {
                try {
                    Gson gson = new Gson();
                    BannerNativeParamsBean bannerNativeParamsBean = gson.fromJson(bannerParamsBean.getParamsJson(), new TypeToken<BannerNativeParamsBean>() {
                    }.getType());
                    // If paramsValue is missing, toJson gives the text "null", which EntryActivity
                    // parses to a null bean. Cases that read the bean then throw a
                    // NullPointerException, which the catch below logs. A malformed paramsJson or
                    // a null parsed bean ends in that same catch.
                    EntryActivity(bannerNativeParamsBean.getTarget(), gson.toJson(bannerNativeParamsBean.getParamsValue()), true);
                } catch (Exception e) {
                    LogUtils.e("toBannerAction" + e.toString());
                }
            } else {
                LogUtils.e("====toBannerAction方法原生页面参数json为空");
            }
        } else {
            if (!TextUtils.isEmpty(bannerParamsBean.getBannerUrl())) {
                // Browser-open banners use an implicit ACTION_VIEW intent on the parsed URL, so
                // the system picks the handling app. The SuppressLint on this method silences the
                // lint check for launching this implicit intent.
                if (bannerParamsBean.isBrowserOpen()) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bannerParamsBean.getBannerUrl());
                    intent.setData(content_url);
                } else {
                    // Type "1" opens BrowserWebViewActivity with sharing, and "2" opens
                    // CommonWebViewActivity. Any other non-empty type is only logged. Only an
                    // empty type goes on to the find-people check and URL-based choice.
                    type = bannerParamsBean.getType();
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("1")) {
                            intent = new Intent(activity, BrowserWebViewActivity.class);
                            intent.putExtra("url", bannerParamsBean.getBannerUrl());
                            intent.putExtra("share", true);
                        } else if (type.equals("2")) {
                            intent = new Intent(activity, CommonWebViewActivity.class);
                            intent.putExtra("url", bannerParamsBean.getBannerUrl());
                        } else {
                            LogUtils.e("====toBannerAction方法参数type类型未知");
                        }
                    } else {  //处理找人状态
                        // Starts empty so that missing paramsJson or a parse failure falls through
                        // to the URL-based web view branches instead of the find-people flow.
                        String target="";
                        if (!TextUtils.isEmpty(bannerParamsBean.getParamsJson())) {
                            try {
                                Gson gson = new Gson();
                                BannerNativeParamsBean bannerNativeParamsBean = gson.fromJson(bannerParamsBean.getParamsJson(), new TypeToken<BannerNativeParamsBean>() {
                                }.getType());
                                target =  bannerNativeParamsBean.getTarget();
                            } catch (Exception e) {
                                LogUtils.e("toBannerAction" + e.toString());
                            }
                        }

                        // For the find-people target, a logged-out user gets LoginActivity. A
                        // logged-in user triggers a role request and intent stays null here; the
                        // page opens later, if at all, from the request callback.
                        if (FINDPEOPLE.equals(target)){
                            if (!AppConfig.getInstance(activity).isLogin()) {
                                intent = new Intent(activity, LoginActivity.class);
                            }else {
                                GetUserRoleRequest request = new GetUserRoleRequest(activity);
                                request.setListener(new BaseHttpRequest.IRequestListener<FindPeopleTypeBean>() {
                                    @Override
                                    public void onFailed(String msg, int code) {
                                        // A failed role request only shows the server message as a
                                        // toast; no page opens.
                                        ToastUtils.showSmallCenter(msg);
                                    }

                                    @Override
                                    public void onSuccess(FindPeopleTypeBean data) {
                                        // A response with no data does nothing. flag false shows
                                        // the status description as a toast. flag true opens the
                                        // link returned by the server, in a web view chosen by the
                                        // banner URL rather than by that link.
                                        if (data!=null&&data.getData()!=null){
                                            String link = data.getData().getLink();
                                            if (!data.getData().isFlag()) {
                                                ToastUtils.showSmallCenter(data.getData().getStatusDesc());
                                            } else {
                                                Intent intent;
                                                if (ConstUrl.isNewH5Url(bannerParamsBean.getBannerUrl())) {
                                                    intent = new Intent(activity, CommonWebViewActivity.class);
                                                    intent.putExtra("url", link);
                                                } else {
                                                    intent = new Intent(activity, BrowserWebViewActivity.class);
                                                    intent.putExtra("url", link);
                                                    intent.putExtra("share", true);
                                                }
                                                // Started from inside the callback, after
                                                // toBannerAction has returned, using whichever
                                                // activity the instance holds at that moment.
                                                activity.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                                // The numeric account id is sent as a string. The listener above
                                // receives the result asynchronously.
                                request.requestRole(String.valueOf(UserInfoConfig.getInstance(activity).getAccountId()));
                            }
                        } else if (ConstUrl.isNewH5Url(bannerParamsBean.getBannerUrl())) {
                            intent = new Intent(activity, CommonWebViewActivity.class);
                            // Any URL containing the substring "solution" adds is_solution true,
                            // so a URL with a path like "/solution/list" is marked while others
                            // get no flag. The browser branch below applies the same test and also
                            // enables sharing.
                            if (bannerParamsBean.getBannerUrl().contains("solution")){
                                intent.putExtra("is_solution", true);
                            }
                            intent.putExtra("url", bannerParamsBean.getBannerUrl());
                        } else {
                            intent = new Intent(activity, BrowserWebViewActivity.class);
                            intent.putExtra("url", bannerParamsBean.getBannerUrl());
                            if (bannerParamsBean.getBannerUrl().contains("solution")){
                                intent.putExtra("is_solution", true);
                            }
                            intent.putExtra("share", true);
                        }
                    }
                }
            } else {
                LogUtils.e("====toBannerAction方法参数url为空");
            }
        }
        // The implicit view intent and both web views start here, and so do the login and
        // web-view-by-type intents.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }


    /**
     * Guide-item version of the banner flow, with only the native and URL branches. A native
     * item's paramsValue string is itself the JSON holding target and inner paramsValue, parsed
     * and re-serialized exactly as in toBannerAction. A web item opens in CommonWebViewActivity
     * for new H5 URLs and in BrowserWebViewActivity with sharing otherwise.
     */
    public void toGuideAction(GuideQuickBean.DataBean bannerParamsBean) {
        Intent intent = null;
        if (bannerParamsBean == null) {
            Log.e("TAG", "====toBannerAction参数不能为null");
            return;
        }
        // An empty paramsValue on a native item is logged and nothing opens. Parse failures and
        // errors from EntryActivity are caught and logged below.
        if (bannerParamsBean.isIsNative()) {
            if (!TextUtils.isEmpty(bannerParamsBean.getParamsValue())) {
                try {
                    Gson gson = new Gson();
                    BannerNativeParamsBean bannerNativeParamsBean = gson.fromJson(bannerParamsBean.getParamsValue(), new TypeToken<BannerNativeParamsBean>() {
                    }.getType());
                    EntryActivity(bannerNativeParamsBean.getTarget(), gson.toJson(bannerNativeParamsBean.getParamsValue()), true);
                } catch (Exception e) {
                    LogUtils.e("toBannerAction" + e.toString());
                }
            } else {
                LogUtils.e("====toBannerAction方法原生页面参数json为空");
            }
        } else {
            // An empty link URL is logged and intent stays null, so the final block starts
            // nothing.
            if (!TextUtils.isEmpty(bannerParamsBean.getLinkUrl())) {
                if (ConstUrl.isNewH5Url(bannerParamsBean.getLinkUrl())) {
                    intent = new Intent(activity, CommonWebViewActivity.class);
                    intent.putExtra("url", bannerParamsBean.getLinkUrl());
                } else {
                    intent = new Intent(activity, BrowserWebViewActivity.class);
                    intent.putExtra("url", bannerParamsBean.getLinkUrl());
                    intent.putExtra("share", true);
                }
            } else {
                LogUtils.e("====toBannerAction方法参数url为空");
            }
        }
        // Starts whichever web view the non-native branch chose; the native branch has already
        // started its page inside EntryActivity.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }





}
