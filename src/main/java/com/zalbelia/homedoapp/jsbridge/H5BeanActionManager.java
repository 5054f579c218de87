/*
 * Turns JSON messages from a web page, received through the JsBridge callback, into native
 * actions. execute parses the message into an H5Bean and answers an isReady probe directly. It
 * resets the stored message count when one of three message names arrives. It then sends the bean
 * either to a LoginAction, when the page asks for login and the user is logged out, or to the
 * action that the bean's name selects. The name-to-action table is built once in the private
 * constructor and is shared by every later call through the lazily created singleton.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AboutInvitationAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ActivityMapAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ActivityNavigationAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ActivityTicketDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemCateDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemCooperateAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemCooperateCaseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemH5Action;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemOrderDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AdSystemProDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AppMemberCenterAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AppNoticeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AttentionAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.AudioSearchAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BackAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BackIsRenZhengAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BalancePaymentAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BlackTechnologyHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BrowserAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.BusinessCenterAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CalculatorAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CallAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CityPartnerAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CommitOrderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CommitOrderNewAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CommonEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CompanyVipAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CountDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CpsTenderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CrowdFundingOrderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CrowdFundingSupportAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryCategoryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryCionGoodsCategoryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryCoinStoreAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryCpsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryCrowdFundingGoodsDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryInternal;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryInternalCategoryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryInternalCategoryListAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryMessageList;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryOrderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryOrderDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryScoreGoodsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntrySettlementAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EntryWechatAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EvaluateAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.EvalutePhotoAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ExpressDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ExpressListAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FeedBackAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindGoodsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindJobAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindPeopleAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindPeopleReleaseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindProjectDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindProjectReleaseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FindWorkMemberChargeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.FullLianyingAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoBrowseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoZalbeLiaAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoLiveHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoMiniProgramAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoReturnGoodsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoYongJinDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoodSociallyShareAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.GoodsEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HeDouPurchaseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HebiChangeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HistoryEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HotMarketAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.HotSearchGoodAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.IH5ClickAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.InnerShopBrandInfoAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.InnerShopCategoryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.InnerShopCategorySearchAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.InnerShopHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JobDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpServicePageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpToBalanceAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpToSearchAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpToShoppingAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpToUserCenterGoodsReOrBackAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.JumpToUserOrderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.KnowDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.KnowledgeCategoryDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.KnowledgeHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.KnowledgeSearchAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.LeftoverHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.LeftoverPublishAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.LoginAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MakeUpOrderSearchListAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MemberIdentifyAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MessageDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MiaoshaAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MiaoshaLianyingAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.MyClientAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NewBrowserAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NewPageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NewsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NewsHomeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NewsLookImageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.NoTitlePageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.OldBrowserAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.OnlineAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.OpenMoreDialogAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.OrderEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.PackageSettleAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.PayVipAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.PhoneActionAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.PublicNeedsAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.PurchaseEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.RedPackageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.RegisterAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ReleaseprojectdetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ReminderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ReminderCancelAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ResumeDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SaveActivityQrCardAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SavePicPhotoAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SaveQrCardAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SaveShopCartDeviceIDAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ScanAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SearchEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SeeSolutionAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SendIdCardAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SettingsActivityAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ShareAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ShopStreetAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SiftBrandEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SkipToIntegrateOrderAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.StreetRedPackageAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.SubCategoryEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ToPraiseAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.ToRechargeAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.UrlTitleEntryAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.UserDemandOrderDetailAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;

import java.util.HashMap;
import java.util.Map;

/**
 * H5Bean事件管理
 *
 */
public class H5BeanActionManager {

    /**
     * Lazily created single instance; getInstance fills it on first use, and every caller after
     * that shares it and its action table.
     */
    private static H5BeanActionManager mManager;
    /**
     * Maps each exact, case-sensitive message name to the action object that handles it. It is
     * filled only by initMap and only read afterwards, so each mapped action instance is reused
     * across all calls.
     */
    private Map<String, IH5ClickAction> mActionMap;
    private Context context;
    private final String CALL_BACK_READY_ISFINSH = "{\"name\":\"readyIsFinsh\"}";
    private final String CALL_BACK_OPENED = "{\"name\":\"postnotification\"}";

    /**
     * Private so that getInstance is the only way in; the action table is therefore built exactly
     * once per manager.
     */
    private H5BeanActionManager() {
        initMap();
    }

    /**
     * Resolves the action by the bean's name and runs it with the caller's Context. The
     * CallBackFunction given to execute is not passed on, so a mapped action gets only the Context
     * and the bean.
     */
    private void clickAction(Context context, H5Bean h5Bean) {
        IH5ClickAction clickAction = getAction(h5Bean.getName());
        // A name with no entry in the table ends here without any action or reply. For example, a
        // message named "unknownPage" is silently dropped.
        if (clickAction == null) {
            return;
        }
        // The action receives the whole bean, including its name. Where several names map to the
        // same class, that bean is all the action gets to tell them apart.
        clickAction.action(context, h5Bean);

    }

    /**
     * Returns the handler for a message name. It gives a fresh CommonEntryAction for a null or
     * empty name, the shared table entry for a known name, and null for anything else.
     */
    private IH5ClickAction getAction(String name) {
        // TextUtils.isEmpty treats both null and "" as empty. Unlike table entries, a new
        // CommonEntryAction is created on each such call.
        if (TextUtils.isEmpty(name)) return new CommonEntryAction();
        // Walks every entry and compares with String.equals. The result is the same as a direct
        // map lookup, so matching stays exact and case-sensitive.
        for (Map.Entry<String, IH5ClickAction> entry : mActionMap.entrySet()) {
            if (name.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        // Null here is the signal that clickAction uses to skip the message.
        return null;

    }

    /**
     * Double-checked lazy creation: the first null test avoids locking once the instance exists,
     * and the second, inside the lock, keeps two threads that both saw null from building two
     * managers.
     */
    public static H5BeanActionManager getInstance() {
        if (mManager == null) {
            // The lock is taken on the class object of H5BeanParseManager rather than this class,
            // so it is shared with any other code that synchronizes on that same class object.
            synchronized (H5BeanParseManager.class) {
                if (mManager == null) {
                    // Construction runs initMap, so the first caller of getInstance pays for
                    // building the whole action table.
                    mManager = new H5BeanActionManager();
                }
            }
        }
        return mManager;
    }

    /**
     * Registers every supported message name. HashMap.put replaces an existing key, so when a name
     * is put twice, the later line decides which action runs.
     */
    private void initMap() {
        // A plain HashMap is used. It is written only here, during construction, and read
        // afterwards.
        mActionMap = new HashMap<>();
        mActionMap.put("goback", new BackAction());
        // "phone" is put again further down with another PhoneActionAction, and that later
        // instance replaces this one.
        mActionMap.put("phone", new PhoneActionAction());
        mActionMap.put("search", new SearchEntryAction());
        mActionMap.put("browser", new BrowserAction());
        mActionMap.put("new_webview_browse", new NewBrowserAction());
        mActionMap.put("good", new GoodsEntryAction());
        mActionMap.put("activityshare", new ShareAction());
        mActionMap.put("toCommitOrder", new CommitOrderAction());
        mActionMap.put("toOrderConfirmation", new CommitOrderNewAction());
        mActionMap.put("h_news_imgs", new NewsLookImageAction());
        mActionMap.put("category", new EntryCategoryAction());
        // Several names share one action class but each gets its own instance, e.g. "category" and
        // "categorymore" here, or "CounterDetail" and "reCounter" below.
        mActionMap.put("categorymore", new EntryCategoryAction());
        mActionMap.put("siftbrand", new SiftBrandEntryAction());
        mActionMap.put("subCategory", new SubCategoryEntryAction());
        mActionMap.put("find", new FindEntryAction());
        mActionMap.put("order", new OrderEntryAction());
        mActionMap.put("Purchase", new PurchaseEntryAction());
        mActionMap.put("CounterDetail", new CountDetailAction());
        mActionMap.put("reCounter", new CountDetailAction());
        // "calculatorRet" and "Calculator" both reach CalculatorAction, each with its own
        // instance.
        mActionMap.put("calculatorRet", new CalculatorAction());
        mActionMap.put("home", new HomeAction());
        mActionMap.put("url", new UrlTitleEntryAction());
        mActionMap.put("history", new HistoryEntryAction());
        mActionMap.put("Calculator", new CalculatorAction());
        mActionMap.put("share", new ShareAction());
        mActionMap.put("consultation", new FeedBackAction());
        // Duplicate of the earlier "phone" key; after this put, lookups for "phone" return this
        // instance.
        mActionMap.put("phone", new PhoneActionAction());
        mActionMap.put("qaOnline", new OnlineAction());
        mActionMap.put("register", new RegisterAction());
        mActionMap.put("login", new LoginAction());
        mActionMap.put("toHome", new HomeAction());
        // "CoinChanged" and "MyCoin" below both resolve to HebiChangeAction, so either name opens
        // the same handler.
        mActionMap.put("CoinGood", new EntryScoreGoodsAction());
        mActionMap.put("CoinChanged", new HebiChangeAction());
        mActionMap.put("MyCoin", new HebiChangeAction());
        mActionMap.put("CoinGoodCategory", new EntryCionGoodsCategoryAction());
        mActionMap.put("coinstore", new EntryCoinStoreAction());
        // The name "openType" is routed to PayVipAction; only the key, not the class name, decides
        // the match.
        mActionMap.put("openType", new PayVipAction());
        mActionMap.put("myOrder", new EntryOrderAction());
        mActionMap.put("internal", new EntryInternal());
        mActionMap.put("internalcategory", new EntryInternalCategoryAction());
        mActionMap.put("internallist", new EntryInternalCategoryListAction());
        mActionMap.put("raisegoodinfo", new EntryCrowdFundingGoodsDetailAction());
        mActionMap.put("tosupport", new CrowdFundingSupportAction());
        mActionMap.put("supportlist", new CrowdFundingOrderAction());
        mActionMap.put("notice", new ReminderAction());
        mActionMap.put("noticecancel", new ReminderCancelAction());
        mActionMap.put("toShopping", new JumpToShoppingAction());
        mActionMap.put("toMainShopping", new JumpToShoppingAction());
        mActionMap.put("torechargeprice", new ToRechargeAction());
        mActionMap.put("toscan", new ScanAction());
        mActionMap.put("tob2bsearch", new JumpToSearchAction());
        mActionMap.put("cpscertification", new BackIsRenZhengAction());
        mActionMap.put("cpstender", new CpsTenderAction());
        mActionMap.put("logisticslist", new ExpressListAction());
        mActionMap.put("logisticsdetail", new ExpressDetailAction());
        // These four brand-mall names each map to a different InnerShop action class.
        mActionMap.put("brandcate", new InnerShopCategoryAction());//品牌商城
        mActionMap.put("catesift", new InnerShopCategorySearchAction());//品牌商城
        mActionMap.put("brandhome", new InnerShopHomeAction());//品牌商城
        mActionMap.put("branddescript", new InnerShopBrandInfoAction());//品牌商城

        mActionMap.put("publictest", new PublicNeedsAction());

        mActionMap.put("cpshome", new EntryCpsAction());//cps首页
        mActionMap.put("workmsg", new EntryMessageList());//我的消息
        // "logistics", like "workmsg" and "systemmsg", also makes execute reset the stored message
        // count before the action runs.
        mActionMap.put("logistics", new EntryMessageList());//我的消息
        mActionMap.put("systemmsg", new EntryMessageList());//我的消息

        mActionMap.put("packageorder", new PackageSettleAction());//封装订单结算
        mActionMap.put("sericehome", new JumpServicePageAction());//打开服务页面


        // Four commission names share GoYongJinDetailAction; the class can only distinguish them
        // through the bean it receives.
        mActionMap.put("currentmonthcommission", new GoYongJinDetailAction());//跳转到佣金收益明细：每月佣金
        mActionMap.put("commissiondetail", new GoYongJinDetailAction());//跳转到佣金收益明细：订单佣金
        mActionMap.put("myfrienddetail", new GoYongJinDetailAction());//跳转到佣金收益明细：好友佣金
        mActionMap.put("mycommission", new GoYongJinDetailAction());//跳转到佣金收益明细：我的佣金

        // The four CityP names and "cityPartner" further down all resolve to CityPartnerAction.
        mActionMap.put("CityPRecommendfriend", new CityPartnerAction());//跳转城市合伙人：推荐好友
        mActionMap.put("CityPMybusiness", new CityPartnerAction());//跳转城市合伙人：我的业务
        mActionMap.put("CityPmycommission", new CityPartnerAction());//跳转城市合伙人：我的佣金
        mActionMap.put("CityPnewmyInvitation", new CityPartnerAction());//跳转城市合伙人：我的邀请

        // BusinessCenterAction also serves "SearchClient" below, so four names reach it in total.
        mActionMap.put("MyClient", new BusinessCenterAction());//跳转到我的客户
        mActionMap.put("ClientSearch", new BusinessCenterAction());//跳转到搜索用户
        mActionMap.put("AllOrder", new BusinessCenterAction());//跳转到全部订单

        // "OrderDetail" is registered again later with EntryOrderDetailAction, which replaces this
        // MyClientAction. As the table stands, "OrderDetail" opens EntryOrderDetailAction, while
        // "ClientInfo" and "ClientOrders" still reach MyClientAction.
        mActionMap.put("OrderDetail", new MyClientAction());//跳转到订单详情
        mActionMap.put("ClientInfo", new MyClientAction());//跳转到用户信息
        // Five invitation-related names share AboutInvitationAction.
        mActionMap.put("WaitDeal", new AboutInvitationAction());//跳转到待成交
        mActionMap.put("HasDeal", new AboutInvitationAction());//跳转到已成交
        mActionMap.put("MemberInfo", new AboutInvitationAction());//跳转到会员信息
        mActionMap.put("ClientOrders", new MyClientAction());//跳转到用户订单记录
        mActionMap.put("SearchClient", new BusinessCenterAction());//跳转到查找用户
        mActionMap.put("InviteMore", new AboutInvitationAction());//跳转到邀请更多用户
        mActionMap.put("InviteClient", new AboutInvitationAction());//跳转到邀请客户
        mActionMap.put("ReturnDetail", new AboutInvitationAction());//跳转到返成记录
        // "PhoneClient" goes to CallAction, a different class from the "phone" handler.
        mActionMap.put("PhoneClient", new CallAction());//跳转到公共打电话
        mActionMap.put("audiolocgistic", new AudioSearchAction());//语音搜索
        mActionMap.put("jumptoidentify", new MemberIdentifyAction());//跳转到会员认证
        mActionMap.put("toMemberCenter", new MemberIdentifyAction());//跳转到验证中心
        mActionMap.put("attention", new AttentionAction());//跳转到关注人或关注商品页
        // Three names reach AppNoticeAction, including "searchPeopleGoods".
        mActionMap.put("noticelist", new AppNoticeAction());//跳转到app公告列表
        mActionMap.put("noticedetails", new AppNoticeAction());//跳转到app公告详情页
        mActionMap.put("searchPeopleGoods", new AppNoticeAction());//跳转到发布需求页面
        mActionMap.put("hotMarket", new HotMarketAction());//跳转到热卖专场页面
        mActionMap.put("hotSearchGood", new HotSearchGoodAction());//跳转到推荐关键词页面

        // This group, together with "hotMarket" above, sends eight names to HotMarketAction. The
        // table does no per-name work beyond choosing the class.
        mActionMap.put("systemDebug", new HotMarketAction());//跳转到系统调试页面
        mActionMap.put("engineCost", new HotMarketAction());//跳转到工程预算页面
        mActionMap.put("propertyOne", new HotMarketAction());//跳转到物业1步页面
        mActionMap.put("install", new HotMarketAction());//跳转到安装和更换页面
        mActionMap.put("engineDesign", new HotMarketAction());//跳转到消防工程页面
        mActionMap.put("planConsultation", new HotMarketAction());//跳转到方案咨询页面
        mActionMap.put("myContinue", new HotMarketAction());//跳转到设备租赁页面


        mActionMap.put("sendPublic", new SendIdCardAction());//个人直推
        mActionMap.put("invitatcard", new SaveQrCardAction());//保存图片
        mActionMap.put("shareCode", new SaveActivityQrCardAction());//保存活动图片
        mActionMap.put("redpacketlist", new RedPackageAction());//跳转红包页面
        mActionMap.put("toBackdiss", new EvaluateAction());//跳转到评价页
        // "bigPic" shares EvaluateAction with "toBackdiss", while "evaluate" further down goes to
        // EvalutePhotoAction instead.
        mActionMap.put("bigPic", new EvaluateAction());//放大图片
        mActionMap.put("cityPartner", new CityPartnerAction());//持卡人城市合伙人页面
        mActionMap.put("secondgood", new MiaoshaAction());//秒杀
        mActionMap.put("seckillgoods", new MiaoshaLianyingAction());//秒杀联赢
        mActionMap.put("fullgooddetail", new FullLianyingAction());//秒杀联赢商品详情
        mActionMap.put("balancehome", new JumpToBalanceAction());//跳转到平台币首页
        mActionMap.put("balancepayment", new BalancePaymentAction());//跳转到平台币首页支付
        mActionMap.put("wechatpublicaccount", new EntryWechatAction());//跳转公众号首页

        // These names share CommonEntryAction, the same class getAction falls back to for an empty
        // name, though here each key keeps one reused instance.
        mActionMap.put("banner", new CommonEntryAction());
        mActionMap.put("counter", new CommonEntryAction());
        mActionMap.put("brand", new CommonEntryAction());
        mActionMap.put("jicai", new CommonEntryAction());
        // BackAction handles "goback", "back", "toBack", "agree" and "cancel", so all of these
        // take the same native path.
        mActionMap.put("back", new BackAction());
        mActionMap.put("toBack", new BackAction());
        mActionMap.put("other", new CommonEntryAction());
        mActionMap.put("protocol", new CommonEntryAction());
        mActionMap.put("logisticsSearch", new CommonEntryAction());
        mActionMap.put("agree", new BackAction());
        mActionMap.put("cancel", new BackAction());
        mActionMap.put("cpsactivity", new CommonEntryAction());
        mActionMap.put("evaluate", new EvalutePhotoAction());//订单评价
        mActionMap.put("gozxAction", new NewsAction());
        mActionMap.put("toSetting", new SettingsActivityAction());//跳转到设置界面
        // "home", "toHome" and "gohomeforce" all resolve to HomeAction.
        mActionMap.put("gohomeforce", new HomeAction());
        mActionMap.put("findgoods", new FindGoodsAction());//物业少走C圈，找材料商;
        mActionMap.put("newshome", new NewsHomeAction());

        mActionMap.put("findpeople", new FindPeopleAction());//物业少走C圈，找承包商;
        mActionMap.put("findjob", new FindJobAction());//物业少走C圈，找工作;
        mActionMap.put("resumedetail", new ResumeDetailAction());//简历详情页;
        mActionMap.put("jobdetail", new JobDetailAction());//职位详情页
        mActionMap.put("knowledge", new KnowDetailAction());//物业知识;
        mActionMap.put("knowledgemessage", new MessageDetailAction());//物业知识消息;
        mActionMap.put("knowledgesearch", new KnowledgeSearchAction());//物业知识消息搜索页;
        mActionMap.put("knowledgecategorydetail", new KnowledgeCategoryDetailAction());//物业知识消息分类页
        mActionMap.put("knowledgehome", new KnowledgeHomeAction());//物业知识消息首页
        mActionMap.put("findprojectdetail", new FindProjectDetailAction());//帮忙说一下分享页

        // The h_-prefixed names are registered alongside older names for the same classes. For
        // example, "h_login" and "login" each hold their own LoginAction instance.
        mActionMap.put("h_new_page", new NewPageAction());//通用跳转到新标题页
        mActionMap.put("h_login", new LoginAction());//通用跳转到登录
        mActionMap.put("h_register", new RegisterAction());//通用跳转到注册
        mActionMap.put("h_member_center", new AppMemberCenterAction());//通用跳转到会员中心
        mActionMap.put("h_old_page", new OldBrowserAction());//通用跳转到旧浏览页
        // LiveOpenAction comes from the live-broadcast package, but it must still implement
        // IH5ClickAction to be stored in this map.
        mActionMap.put("h_app_live", new LiveOpenAction());//通用跳转到直播


        // Replaces the earlier "OrderDetail" entry; moving this line above the earlier one would
        // switch the handler back to MyClientAction.
        mActionMap.put("OrderDetail", new EntryOrderDetailAction());
        mActionMap.put("GoodSociallyShare", new GoodSociallyShareAction());//跳转到商城社交
        mActionMap.put("goBrowse", new GoBrowseAction());
        mActionMap.put("livehome", new GoLiveHomeAction());//直播首页
        // Key "goHeDouPay" maps to GoZalbeLiaAction, so the page must send exactly this spelling.
        mActionMap.put("goHeDouPay", new GoZalbeLiaAction());//跳转到合兜支付页
        mActionMap.put("toSettlement", new EntrySettlementAction());//跳转到订单结算
        mActionMap.put("showmenu", new OpenMoreDialogAction());//打开更多菜单
        mActionMap.put("miniProgram", new GoMiniProgramAction());//跳转到小程序

        mActionMap.put("leftoverhome", new LeftoverHomeAction());//闲置友
        mActionMap.put("leftoverpublish", new LeftoverPublishAction());//发闲置
        mActionMap.put("notitlepage", new NoTitlePageAction());//打开一个空白页


        mActionMap.put("shopstreet", new ShopStreetAction());
        mActionMap.put("companyvip", new CompanyVipAction());
        mActionMap.put("streetRedPakage", new StreetRedPackageAction());
        mActionMap.put("findpeoplepublic", new FindPeopleReleaseAction());//跳转到发布找承包商
        mActionMap.put("findprojectpublic", new FindProjectReleaseAction());//跳转到发布 物业少走同行圈

        mActionMap.put("hedoupurchase", new HeDouPurchaseAction());//跳转到订单结算页
        mActionMap.put("releaseprojectdetail", new ReleaseprojectdetailAction());//跳转到详情页
        mActionMap.put("blacktechnologyhome", new BlackTechnologyHomeAction());//跳转到黑科技专场首页
        // Not every entry opens a page; the table routes any named bridge request the same way.
        mActionMap.put("deviceId", new SaveShopCartDeviceIDAction());//保存购物车设备ID

        mActionMap.put("toMap", new ActivityMapAction());//活动门票详情页，跳转到地图页
        mActionMap.put("addressNavigation", new ActivityNavigationAction());//活动门票详情页，跳转到导航页
        mActionMap.put("myActivityQrCode", new ActivityTicketDetailAction());//跳转到我的门票页
        mActionMap.put("userneedorderdetailactivity", new UserDemandOrderDetailAction());//跳转到发布需求订单详情页
        mActionMap.put("goReturnGoods", new GoReturnGoodsAction());//跳转到退货申请
        mActionMap.put("toMakeUpOrderList", new MakeUpOrderSearchListAction());//跳转到补单列表
        mActionMap.put("toPraise", new ToPraiseAction());//跳转到赞列表
        // Keys in this block mix upper and lower case, such as "GotoAdslist" and "gotoHZAL".
        // Because lookup is exact, a page sending "gotoAdslist" gets no action.
        mActionMap.put("GotoAdslist", new AdSystemCateDetailAction());//跳转到广告系统第二级页面(分类查询页面)
        mActionMap.put("gotoHZAL", new AdSystemCooperateCaseAction());//跳转到广告系统合作案例页面
        mActionMap.put("GotoAdsHomePage", new AdSystemHomeAction());//跳转到广告系统首页或自定义页
        mActionMap.put("myAdsOrder", new AdSystemOrderDetailAction());//跳到到广告系统订单详情页面
        mActionMap.put("AdsDetailView", new AdSystemProDetailAction());//跳到到广告系统商品详情页面
        mActionMap.put("AdsGotoH5View", new AdSystemH5Action());//打开一个静态H5页面
        mActionMap.put("findWorkMemberCharge", new FindWorkMemberChargeAction());//打开找承包商认证页面
        mActionMap.put("adSystemRequestCoorperation", new AdSystemCooperateAction());//广告系统请求合作页面
        mActionMap.put("SeeSolution", new SeeSolutionAction());//查看方案
        mActionMap.put("WriteToSavedPhotosAlbum", new SavePicPhotoAction());//保存图片至系统相册
        mActionMap.put("skipToIntegrateOrder", new SkipToIntegrateOrderAction());//跳转至统一订单
        mActionMap.put("pendingpaymentorders", new JumpToUserOrderAction());//跳转至统一订单支付
        // Last registration; a key added after this line with an existing name would override the
        // earlier mapping.
        mActionMap.put("refund", new JumpToUserCenterGoodsReOrBackAction());//跳转至易订货订单退货退款

    }

    /**
     * Entry point for one bridge message. The steps run in a fixed order: parse, isReady reply,
     * message-count reset, then either the login redirect or the mapped action. Only the isReady
     * step uses the callback.
     */
    public void execute(String jsonData, Context context, CallBackFunction function) {
        // The parse result is used without a null check, so the code relies on parse returning a
        // bean for every input it is given.
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(jsonData);
        // The first test is redundant with equals but keeps the intent visible. isReady is handled
        // before the table is consulted, so it needs no table entry.
        if (h5Bean.getName() != null && "isReady".equals(h5Bean.getName())) {
            // Answers the page at once with a fixed JSON object named readyIsFinsh. The return
            // skips the count reset and the login check, so a probe never opens any page.
            function.onCallBack("{\"name\":\"readyIsFinsh\"}");//h5判断ready事件肯否结束
            return;
        }
        // These three names are exactly the keys that the table sends to EntryMessageList. The
        // reset runs before the login check, so it still happens when the login redirect replaces
        // the mapped action.
        if ("logistics".equals(h5Bean.getName()) || "systemmsg".equals(h5Bean.getName()) || "workmsg".equals(h5Bean.getName())) {//点击消息重置计数
            // Zeroes the count that is persisted through UserInfoConfig before observers are
            // notified, so anything reading it in the notification sees 0.
            UserInfoConfig.getInstance(context).setMsgCount(0);
            // Observers registered with CountObserverService are told of the change under code
            // 4200 right after the count is cleared.
            CountObserverService.getInstance().notifyDataChanged(4200);
        }
        //判断是否需要登录
        if (h5Bean.getIsLogin() == 1 && !AppConfig.getInstance(context).isLogin()) {
            // Only an isLogin value of exactly 1 combined with a logged-out user routes here. A
            // fresh LoginAction gets the same bean, and the mapped action is not run in this call.
            // Any other isLogin value, such as 0, goes straight to the mapped action even when
            // logged out.
            new LoginAction().action(context, h5Bean);
        } else {
            // Normal path: the bean's name picks the handler, and unknown names end silently
            // inside clickAction.
            clickAction(context, h5Bean);
        }
    }
}
