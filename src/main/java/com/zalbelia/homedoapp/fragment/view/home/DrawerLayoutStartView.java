/*
 * Builds the start-side navigation drawer of the home screen as a custom LinearLayout. It inflates
 * its own layout, wires the click handlers once, and fills the header, order badges, balances,
 * menu lists, bottom grid, privacy link and banner from network responses. Construction runs init
 * and then initView; the host then hands over the DrawerLayout and pane through setDrawer and
 * calls refreshData whenever the drawer needs new data. refreshData picks the logged-in or guest
 * header, then starts the sidebar request whose answer feeds setNewSideData. Link fields and the
 * cached member bean are written by responses and read later by click handlers, which check login
 * and sometimes sub-account access before opening a page.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.BrowseHistoryActivity;
import com.zalbelia.homedoapp.activity.member.FollowShopActivity;
import com.zalbelia.homedoapp.activity.member.HistoryBuyActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.activity.member.SettingsNotLoginActivity;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.newhome.SlideBottomItemAdapter;
import com.zalbelia.homedoapp.activity.newhome.SlideMenuItemAdapter;
import com.zalbelia.homedoapp.activity.newhome.bean.GetSideBarRespBean;
import com.zalbelia.homedoapp.activity.newhome.net.GetSideBarRequest;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.bean.VipShowInfoBean;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.activitynew.activity.ActivityAssistantListActivity;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityManagerResponse;
import com.zalbelia.homedoapp.business.activitynew.net.request.ActivityManagerRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.VipShowInfoRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.SlideOverBannerRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drawer content view; the context it is created with is cast to Activity in several places, so it
 * must be inflated with an Activity context.
 */
public class DrawerLayoutStartView extends LinearLayout {

    /**
     * Creating context, kept for inflating, Glide loads, starting activities and LinkAppManager
     * lookups.
     */
    private Context context;

    /**
     * Pane handed to mDrawer.closeDrawer; it stays null until setDrawer is called.
     */
    private LinearLayout drawerLayout;
    /**
     * Section holding the first menu list; it is hidden when the response has no user menu
     * entries.
     */
    private LinearLayout topLl;
    private RecyclerView menuTopRv;
    /**
     * Section holding the overflow menu list; it is shown only when there are more than four menu
     * entries.
     */
    private LinearLayout middleLl;
    private RecyclerView menuBottomRv;
    /**
     * Section holding the bottom grid; it is hidden when the bottom menu list is null or empty.
     */
    private LinearLayout bottomLl;
    private RecyclerView bottomRv;
    private LinearLayout hebiLl;
    private LinearLayout jiefenLl;
    private LinearLayout hedouLl;
    /**
     * Advert carousel whose items are typed as sidebar banner items by the adapter and delegate
     * set in initView.
     */
    private BGABanner banner;
    /**
     * Card that wraps the banner; it is always shown or hidden together with the banner.
     */
    private CardView cardView;

    private TextView text_privacy;

    private TextView wode_jifen;
    private TextView wode_hb;
    private TextView wode_hd;
    /**
     * Adapter for the first four user menu entries; bottomItemAdapter takes the rest.
     */
    private SlideMenuItemAdapter topItemAdapter;
    private SlideMenuItemAdapter bottomItemAdapter;
    /**
     * Adapter for the bottom grid, replaced by a new instance on each sidebar response that has
     * bottom entries.
     */
    private SlideBottomItemAdapter bottomAdapter;
    private ImageView img_vip1;
    private ImageView img_vip2;
    private ImageView img_vip_bg;

    private TextView userName;
    private ImageView userImage;
    private TextView userRemark;
    private LinearLayout userNoLogin;
    private LinearLayout lineDfk;
    private LinearLayout lineDsh;
    private TextView dfkAmount;
    private TextView dshAmount;

    /**
     * Link opened by the second VIP image, set by the VIP info response.
     */
    private String otherLinkUrl;
    /**
     * Picture for the second VIP image; when it is non-empty, two VIP images replace the single
     * background image.
     */
    private String otherPicUrl;
    /**
     * Picture used for the first VIP image, or for the background image when there is no second
     * picture.
     */
    private String plusImageUrl;
    /**
     * Link opened by the first VIP image and the VIP background; refreshData resets it to an empty
     * string before the VIP request runs.
     */
    private String plusUrl;

    /**
     * Link for the tile whose handler is jiefenLl; it is filled by setNewSideData and stays null
     * until the first sidebar response arrives.
     */
    private String integralUrl;
    private LinearLayout llVipImage;
    /**
     * VIP info request, created on the first logged-in refresh and reused by later refreshes
     * together with its listener.
     */
    VipShowInfoRequest vipInfoRequest;
    /**
     * Member data parsed from the locally saved JSON; toWeb sends the user to login while it is
     * null.
     */
    MemberCenterResult.DataBean.MemberBaseRespBean memberBaseRespBean;
    /**
     * DrawerLayout that owns this view, set through setDrawer; closeDrawer does nothing while it
     * is null.
     */
    private DrawerLayout mDrawer;

    /**
     * Each of the three constructors funnels into init, so inflation and handler wiring happen
     * once whichever way the view is created.
     */
    public DrawerLayoutStartView(Context context) {
        super(context);
        init(context);
    }

    public DrawerLayoutStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawerLayoutStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates with attachToRoot set to true so the layout's views become children of this
        // LinearLayout and findViewById works in initView.
        LayoutInflater.from(context).inflate(R.layout.drawer_layout_start_view, this, true);
        initView();
    }

    /**
     * Looks up every child view and attaches the handlers. itemClickListener is a field
     * initializer, so it is already set by the time this runs from a constructor, because field
     * initializers run right after the super call.
     */
    private void initView() {
        LinearLayout drawerTitle = findViewById(R.id.drawer_title);
        int statusBarHeight;
        // From API 21 the title row is padded down by the status bar height so the header sits
        // below a translucent status bar; on older versions no padding is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(((Activity) context));
            drawerTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        LinearLayout topLayout = findViewById(R.id.log_top_layout);
        // The header row, the three VIP images and the entries at the end of this method share
        // itemClickListener, which branches on the clicked view id.
        topLayout.setOnClickListener(itemClickListener);

        userImage = findViewById(R.id.user_image);
        userName = findViewById(R.id.user_name);
        userRemark = findViewById(R.id.user_remark);
        userNoLogin = findViewById(R.id.user_no_login);

        llVipImage = findViewById(R.id.ll_vip_image);
        img_vip1 = findViewById(R.id.img_vip1);
        img_vip2 = findViewById(R.id.img_vip2);
        img_vip_bg = findViewById(R.id.img_vip_bg);
        img_vip1.setOnClickListener(itemClickListener);
        img_vip2.setOnClickListener(itemClickListener);
        img_vip_bg.setOnClickListener(itemClickListener);

        cardView = findViewById(R.id.card_view);
        dfkAmount = findViewById(R.id.text_dfk);
        dshAmount = findViewById(R.id.text_dsh);

        wode_hb = findViewById(R.id.text_number_hb);
        wode_hd = findViewById(R.id.text_number_hd);
        wode_jifen = findViewById(R.id.text_number_jf);

        menuTopRv = findViewById(R.id.side_menu_top_rv);
        menuBottomRv = findViewById(R.id.side_menu_bottom_rv);
        bottomRv = findViewById(R.id.bottom_rv);
        text_privacy = findViewById(R.id.text_privacy);

        lineDfk = findViewById(R.id.line_dfk);
        lineDsh = findViewById(R.id.line_dsh);
        topLl = findViewById(R.id.top_ll);
        middleLl = findViewById(R.id.middle_ll);
        bottomLl = findViewById(R.id.bottom_ll);
        hebiLl = findViewById(R.id.wode_hebi_ll);
        jiefenLl = findViewById(R.id.wode_jifen_ll);
        hedouLl = findViewById(R.id.wode_hedou_ll);

        menuTopRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created only when absent, so a repeated setup keeps the same instance and
        // the data that setNewSideData already pushed into it.
        if (topItemAdapter == null) {
            topItemAdapter = new SlideMenuItemAdapter(R.layout.side_bar_menu_top_layout);
            // A tap closes the drawer, reads the tapped menu bean by adapter position, copies its
            // link, native flag, params JSON, link type and browser flag into a BannerParamsBean,
            // and lets LinkAppManager route it.
            topItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeDrawer();
                GetSideBarRespBean.DataBean.UserMenuRespListBean bean = (GetSideBarRespBean.DataBean.UserMenuRespListBean) adapter.getData().get(position);
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(bean.getLinkUrl())
                        .setNative(bean.isIsNative())
                        .setParamsJson(bean.getParamsValue())
                        .setType(bean.getLinkType())
                        .setBrowserOpen(bean.isIsBrowserOpen())
                        .builder();
                LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);
            });
        }
        menuTopRv.setAdapter(topItemAdapter);

        menuBottomRv.setLayoutManager(new LinearLayoutManager(context));
        if (bottomItemAdapter == null) {
            bottomItemAdapter = new SlideMenuItemAdapter(R.layout.side_bar_menu_top_layout);
            // Same routing as the top list; the two lists differ only in which slice of the menu
            // response they hold.
            bottomItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                closeDrawer();
                GetSideBarRespBean.DataBean.UserMenuRespListBean bean = (GetSideBarRespBean.DataBean.UserMenuRespListBean) adapter.getData().get(position);
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(bean.getLinkUrl())
                        .setNative(bean.isIsNative())
                        .setParamsJson(bean.getParamsValue())
                        .setType(bean.getLinkType())
                        .setBrowserOpen(bean.isIsBrowserOpen())
                        .builder();
                LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);
            });
        }
        menuBottomRv.setAdapter(bottomItemAdapter);

        banner = findViewById(R.id.banner);
        // Each banner page is stretched to fill the view, loaded through Glide with a fallback
        // drawable, and reported as an exposure with its position.
        banner.setAdapter((BGABanner.Adapter<ImageView, GetSideBarRespBean.DataBean.BannerListBean.ItemsBean>) (banner, itemView, model, position) -> {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            exposureTrackingPoint(model, position);
        });
        // A banner tap closes the drawer, routes the item's link through LinkAppManager, and then
        // records a resource click for that item and position.
        banner.setDelegate((BGABanner.Delegate<ImageView, GetSideBarRespBean.DataBean.BannerListBean.ItemsBean>) (banner, itemView, model, position) -> {
            closeDrawer();
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(model.getLinkUrl())
                    .setNative(model.isIsNative())
                    .setParamsJson(model.getParamsValue())
                    .setType(model.getType())
                    .setBrowserOpen(model.isIsBrowserOpen())
                    .builder();

            LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);
            resourceClickTrackingPoint(model, position);
        });
        // The banner width is the screen width minus 109 dp, and the height keeps a 266:65 ratio;
        // for a 1080 px screen at density 3, 109 dp is 327 px, so the width is 753 and the height
        // is (int)(753 / 266 * 65) = 184.
        int drawerWidth = WindowSizeUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 109);
        LayoutParams params = new LayoutParams(drawerWidth, (int) (drawerWidth / 266f * 65f));
        banner.setLayoutParams(params);

        // The entries below go through itemClickListener, which checks login first and does not
        // close the drawer.
        findViewById(R.id.all_order).setOnClickListener(itemClickListener);
        findViewById(R.id.collection_shop).setOnClickListener(itemClickListener);
        findViewById(R.id.collection_goods).setOnClickListener(itemClickListener);
        findViewById(R.id.purchase).setOnClickListener(itemClickListener);
        findViewById(R.id.browse).setOnClickListener(itemClickListener);
        findViewById(R.id.customer).setOnClickListener(itemClickListener);
        findViewById(R.id.feedback).setOnClickListener(itemClickListener);
        findViewById(R.id.activity_assistant_ll).setOnClickListener(itemClickListener);
        findViewById(R.id.text_privacy).setOnClickListener(itemClickListener);
        // Pending-payment badge: it closes the drawer, sends a logged-out user to login, needs the
        // goods-order or the project-order permission, and opens the order list filtered to
        // WAIT_PAY.
        lineDfk.setOnClickListener(v -> {
            closeDrawer();
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            if (!SubAccountConfig.getInstance(getContext()).isCheckGoodsOrder() && !SubAccountConfig.getInstance(getContext()).isCheckProjectOrder()) {
                ToastUtils.showNoAccess();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, UserOrdersActivity.class);
            intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
            context.startActivity(intent);
        });
        // Same checks as the pending-payment badge, but the order list opens filtered to
        // WAIT_RECEIVE.
        lineDsh.setOnClickListener(v -> {
            closeDrawer();
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            if (!SubAccountConfig.getInstance(getContext()).isCheckGoodsOrder() && !SubAccountConfig.getInstance(getContext()).isCheckProjectOrder()) {
                ToastUtils.showNoAccess();
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, UserOrdersActivity.class);
            intent.putExtra("order.show.status", EUserOrderStatus.WAIT_RECEIVE);
            context.startActivity(intent);
        });
        // Avatar tap: a logged-out user gets the not-logged-in settings page, a logged-in user
        // gets SettingsActivity with an avater_url extra.
        userImage.setOnClickListener(view -> {
            closeDrawer();
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, SettingsNotLoginActivity.class);
                context.startActivity(intent);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("avater_url", "");
            intent.setClass(context, SettingsActivity.class);
            context.startActivity(intent);
        });

        // The access check runs before the login check, so a sub-account without access gets no
        // page at all, even when logged out; the drawer is already closed either way.
        hebiLl.setOnClickListener(v -> {
            closeDrawer();
            if (!NewSubAccountConfig.isAccess("我的河币")) {
                return;
            }
            if (!AppConfig.getInstance(context).isLogin()) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // The target is a fixed URL from ConstUrl opened in BrowserWebViewActivity; an empty
            // value makes the tap do nothing beyond closing the drawer.
            String url = ConstUrl.URL_READ_ZALBELIA;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "我的河币");
            context.startActivity(intent);
        });
        // This entry checks the same access key as the coin entry above, then opens integralUrl;
        // it does nothing until a sidebar response has supplied a non-empty integralUrl.
        jiefenLl.setOnClickListener(view -> {
            closeDrawer();
            if (!NewSubAccountConfig.isAccess("我的河币")) {
                return;
            }
            if (!AppConfig.getInstance(context).isLogin()) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (TextUtils.isEmpty(integralUrl)) {
                return;
            }
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", integralUrl);
            intent.putExtra("title", "我的积分");
            context.startActivity(intent);
        });
        // This entry has no sub-account check, only the login check, before opening
        // UserHeDouActivity.
        hedouLl.setOnClickListener(view -> {
            closeDrawer();
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }
            Intent intent = new Intent(context, UserHeDouActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Starts the sidebar request; only a response whose data body is non-null reaches
     * setNewSideData, and a failure only shows a toast and leaves the current drawer content as it
     * is.
     */
    private void requestGetSideRes() {
        GetSideBarRequest getSideBarRequest = new GetSideBarRequest(context);
        getSideBarRequest.setListener(new BaseHttpRequest.IRequestListener<GetSideBarRespBean>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(GetSideBarRespBean data) {
                GetSideBarRespBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    setNewSideData(dataBean);
                }
            }
        });
        getSideBarRequest.getSideBarRes();
    }

    /**
     * Asks whether the activity assistant entry applies to the current account, passing the
     * account id as a string; a failure hides the entry, and a success passes the server flag on
     * to setActivityInspectVisible.
     */
    private void requestTicketPermisson() {
        ActivityManagerRequest activityManagerRequest = new ActivityManagerRequest(context);
        activityManagerRequest.setListener(new BaseHttpRequest.IRequestListener<ActivityManagerResponse>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter(message);
                setActivityInspectVisible(0);
            }

            @Override
            public void onSuccess(ActivityManagerResponse data) {
                ActivityManagerResponse.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    setActivityInspectVisible(dataBean.getFlag());
                }
            }
        });
        // The request starts right away, and the listener answers later.
        activityManagerRequest.requestData(String.valueOf(UserInfoConfig.getInstance(context).getAccountId()));
    }

    /**
     * Applies one sidebar response to the views, section by section. Each section either shows its
     * data or hides itself, so a refresh with less data clears the parts that no longer apply.
     * orderNumResp is read without a null check.
     */
    private void setNewSideData(GetSideBarRespBean.DataBean dataBean) {
        //类似订单 信息展示
        GetSideBarRespBean.DataBean.OrderNumRespBean orderNumResp = dataBean.getOrderNumResp();
        // A badge shows only for a non-empty count that is not the exact string "0"; for example,
        // "3" shows 3, while "" or "0" hides the badge.
        if (!TextUtils.isEmpty(orderNumResp.getBePaidNum()) && !TextUtils.equals("0", orderNumResp.getBePaidNum())) {
            dfkAmount.setVisibility(VISIBLE);
            dfkAmount.setText(orderNumResp.getBePaidNum());
        } else {
            dfkAmount.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(orderNumResp.getBeReceivedNum()) && !TextUtils.equals("0", orderNumResp.getBeReceivedNum())) {
            dshAmount.setVisibility(VISIBLE);
            dshAmount.setText(orderNumResp.getBeReceivedNum());
        } else {
            dshAmount.setVisibility(GONE);
        }
        //侧边栏操作列表设置
        List<GetSideBarRespBean.DataBean.UserMenuRespListBean> userMenuRespListBeans = dataBean.getUserMenuRespList();
        // Menu entries are split between the two lists: with four or fewer, all go to the top list
        // and the middle section is hidden; with six, entries 0 to 3 go to the top and entries 4
        // and 5 go to the bottom list.
        if (userMenuRespListBeans != null && userMenuRespListBeans.size() > 0) {
            topLl.setVisibility(VISIBLE);
            middleLl.setVisibility(VISIBLE);
            if (userMenuRespListBeans.size() <= 4) {
                topItemAdapter.setNewData(userMenuRespListBeans);
                middleLl.setVisibility(GONE);
            } else {
                // subList returns views over the response list, not copies, and the adapters hold
                // those slices.
                topItemAdapter.setNewData(userMenuRespListBeans.subList(0, 4));
                bottomItemAdapter.setNewData(userMenuRespListBeans.subList(4, userMenuRespListBeans.size()));
            }
        } else {
            topLl.setVisibility(GONE);
            middleLl.setVisibility(GONE);
        }

        //我的积分信息展示
        if (!TextUtils.isEmpty(dataBean.getIntegral()) && !TextUtils.equals("0", dataBean.getIntegral())) {
            wode_jifen.setText(dataBean.getIntegral());
        } else {
            wode_jifen.setText("--");
        }
        //我的河币
        if (!TextUtils.isEmpty(dataBean.getCoinNum()) && !TextUtils.equals("0", dataBean.getCoinNum())) {
            // The coin balance is rounded to a whole number with HALF_DOWN: "12.5" gives 12 and
            // "12.6" gives 13. The "0" check is an exact string match, so "0.00" still goes
            // through rounding and shows 0.
            wode_hb.setText(new BigDecimal(dataBean.getCoinNum()).setScale(0, RoundingMode.HALF_DOWN).toString());
        } else {
            wode_hb.setText("--");
        }
        //我的河豆
        if (!TextUtils.isEmpty(dataBean.getZalbeLiaCoinNum()) && !TextUtils.equals("0", dataBean.getZalbeLiaCoinNum())) {
            // The bean balance uses the same rounding and "--" rule as the coin balance.
            wode_hd.setText(new BigDecimal(dataBean.getZalbeLiaCoinNum()).setScale(0, RoundingMode.HALF_DOWN).toString());
        } else {
            wode_hd.setText("--");
        }
        // Stored for the jiefenLl tap handler; a response without it sets the field to null, which
        // makes that tap do nothing.
        integralUrl = dataBean.getIntegralUrl();
        //侧边栏底部列表展示
        List<GetSideBarRespBean.DataBean.BottomMenuRespListBean> bottomMenuRespList = dataBean.getBottomMenuRespList();
        if (bottomMenuRespList != null && bottomMenuRespList.size() > 0) {
            bottomLl.setVisibility(VISIBLE);
            // The span count equals the number of bottom entries, so every entry sits in one row;
            // for example, three entries give three equal columns.
            GridLayoutManager bottomManager = new GridLayoutManager(context, bottomMenuRespList.size());
            bottomRv.setLayoutManager(bottomManager);

            bottomAdapter = new SlideBottomItemAdapter(R.layout.side_bar_bottom_item_layout);
            // Bottom grid taps route through LinkAppManager like the menu lists, but this handler
            // does not close the drawer first.
            bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
                GetSideBarRespBean.DataBean.BottomMenuRespListBean bean = (GetSideBarRespBean.DataBean.BottomMenuRespListBean) adapter.getData().get(position);
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(bean.getLinkUrl())
                        .setNative(bean.isIsNative())
                        .setParamsJson(bean.getParamsValue())
                        .setType(bean.getLinkType())
                        .setBrowserOpen(bean.isIsBrowserOpen())
                        .builder();
                LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);

            });
            bottomRv.setAdapter(bottomAdapter);
            bottomAdapter.setNewData(bottomMenuRespList);
        } else {
            bottomLl.setVisibility(GONE);
        }

        //隐私协议设置
        GetSideBarRespBean.DataBean.PrivacyPolicyRespBean policyRespBean = dataBean.getPrivacyPolicyResp();
        // With no policy object the privacy text keeps its earlier state, including the fixed-URL
        // handler from initView; with a title, the text is shown and a new handler that routes the
        // policy's own link replaces the old one.
        if (policyRespBean != null) {
            if (!TextUtils.isEmpty(policyRespBean.getTitle())) {
                text_privacy.setText(policyRespBean.getTitle());
                text_privacy.setVisibility(VISIBLE);
                text_privacy.setOnClickListener(v -> {
                    closeDrawer();
                    BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                            .setBannerUrl(policyRespBean.getLinkUrl())
                            .setNative(policyRespBean.isIsNative())
                            .setParamsJson(policyRespBean.getParamsValue())
                            .setType(policyRespBean.getLinkType())
                            .setBrowserOpen(policyRespBean.isIsBrowserOpen())
                            .builder();
                    LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);

                });
            } else {
                text_privacy.setVisibility(GONE);
            }

        }
        //广告位设置
        List<GetSideBarRespBean.DataBean.BannerListBean> bannerListBeans = dataBean.getBannerList();
        if (bannerListBeans != null && bannerListBeans.size() > 0) {
            // Only the first banner group's items are used, and any further groups in the list are
            // ignored.
            List<GetSideBarRespBean.DataBean.BannerListBean.ItemsBean> itemsBeans = dataBean.getBannerList().get(0).getItems();
            if (itemsBeans == null || itemsBeans.isEmpty()) {
                banner.setVisibility(GONE);
                cardView.setVisibility(GONE);
                // The early return skips nothing, because the banner is the last section applied.
                return;
            }
            // Auto-play is off for a single item and on for two or more.
            banner.setAutoPlayAble(itemsBeans.size() == 1 ? false : true);
            banner.setData(itemsBeans, null);
            banner.setVisibility(VISIBLE);
            cardView.setVisibility(VISIBLE);
        } else {
            banner.setVisibility(GONE);
            cardView.setVisibility(GONE);
        }
    }

    /**
     * Guest header: a default picture with corners of 50 dp on each side, a fixed welcome text,
     * the remark line instead of the member line, and a hidden activity assistant entry.
     */
    private void setNoLoginView() {
        // The Glide load runs only when GlideLoadUtils.isDestroy reports false for the host
        // Activity; the text changes below run either way.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            int dp50 = DisplayUtil.dip2px(context, 50);
            Glide.with(context)
                    .load(R.drawable.new_main_no_login_image)
                    .apply(new RequestOptions().transform(new CornerTransformImageUtil(dp50, dp50, dp50, dp50)))
                    .into(userImage);
        }
        userName.setText("欢迎来到示例商城");
        userNoLogin.setVisibility(GONE);
        userRemark.setVisibility(VISIBLE);
        setActivityInspectVisible(0);
    }

    /**
     * Banner request built with its listener by refreshData.
     */
    private SlideOverBannerRequest slideOverBannerRequest;

    /**
     * Chooses the VIP layout from the current picture fields: a non-empty otherPicUrl shows the
     * two-image row with plusImageUrl and otherPicUrl; otherwise a non-empty plusImageUrl shows
     * the single background image; with neither, all VIP images are hidden.
     */
    private void showOrHiddenVipImage() {
        //有其他会员图片时显示两张图片，否则只显示会员背景图
        if (otherPicUrl != null && !TextUtils.isEmpty(otherPicUrl)) {
            img_vip_bg.setVisibility(GONE);
            llVipImage.setVisibility(VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, plusImageUrl, img_vip1);
            GlideLoadUtils.getInstance().glideLoad(context, otherPicUrl, img_vip2);
        } else {
            llVipImage.setVisibility(GONE);
            if (plusImageUrl != null && !TextUtils.isEmpty(plusImageUrl)) {
                img_vip_bg.setVisibility(VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, plusImageUrl, img_vip_bg);
            } else {
                img_vip_bg.setVisibility(GONE);
            }
        }
    }

    /**
     * Reloads the drawer. It builds the banner request once, fills the header from login state
     * and, when logged in, from the saved member JSON and a VIP info request, and in either state
     * it ends by requesting the sidebar data.
     */
    public void refreshData() {
        if (slideOverBannerRequest == null) {
            slideOverBannerRequest = new SlideOverBannerRequest(context);
            slideOverBannerRequest.setListener(new BaseHttpRequest.IRequestListener<SlideOverBannerResult>() {
                @Override
                public void onFailed(String message, int code) {
                    ToastUtils.showSmallCenter(message);
                    banner.setVisibility(GONE);
                    cardView.setVisibility(GONE);
                }

                @Override
                public void onSuccess(SlideOverBannerResult data) {
                    // The banner is hidden when the response, its data list, or the first group's
                    // items are missing or empty; otherwise only the first group is shown, with
                    // auto-play off for a single item.
                    if (data == null || data.getData() == null || data.getData().isEmpty()) {
                        banner.setVisibility(GONE);
                        cardView.setVisibility(GONE);
                        return;
                    }
                    List<NewMainIndexResult.BannerItem> items = data.getData().get(0).getItems();
                    if (items == null || items.isEmpty()) {
                        banner.setVisibility(GONE);
                        cardView.setVisibility(GONE);
                        return;
                    }
                    banner.setAutoPlayAble(items.size() == 1 ? false : true);
                    banner.setData(items, null);
                    banner.setVisibility(VISIBLE);
                    cardView.setVisibility(VISIBLE);
                }
            });
        }
        if (!AppConfig.getInstance(this.context).isLogin()) {
            //没登陆状态设置布局
            setNoLoginView();
        } else {
            // Cleared so the VIP images do not open a link from an earlier session before the VIP
            // response sets a fresh one.
            plusUrl = "";
            //登陆状态拿取本地数据
            try {
                Gson gson = new Gson();
                String memberCenterDataSave = AppConfig.getInstance(this.context).getmemberCenterDataSave();
                if (memberCenterDataSave != null && !TextUtils.isEmpty(memberCenterDataSave)) {
                    UserCenterData centerData = gson.fromJson(memberCenterDataSave, UserCenterData.class);
                    // Setting this field is what lets toWeb open links instead of sending the user
                    // to login.
                    memberBaseRespBean = centerData.getBaseRespBean();
                    if (!GlideLoadUtils.isDestroy((Activity) this.context)) {
                        int dp50 = DisplayUtil.dip2px(this.context, 50);
                        // A thumbnail request built from the default avatar drawable with the same
                        // 50 dp corners is shown while the member's picture loads; the default
                        // avatar is also the placeholder and error image.
                        RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.head_touxiang_btn_normal, dp50, dp50, dp50, dp50);

                        Glide.with(this.context)
                                .load(memberBaseRespBean.getFileName())
                                .apply(new RequestOptions().transform(new CornerTransformImageUtil(dp50, dp50, dp50, dp50)))
                                .placeholder(R.drawable.head_touxiang_btn_normal)
                                .error(R.drawable.head_touxiang_btn_normal)
                                .thumbnail(builder)
                                .into(userImage);
                    }

                    // The greeting uses the format "Hi,%s" with the member's user name.
                    userName.setText(String.format("Hi,%s", memberBaseRespBean.getUserName()));
                    showOrHiddenVipImage();
                    userRemark.setVisibility(GONE);
                    userNoLogin.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
            }
            //调用接口 然后进行拿取数据
            if (vipInfoRequest == null) {
                vipInfoRequest = new VipShowInfoRequest(this.context);
                vipInfoRequest.setListener(new BaseHttpRequest.IRequestListener<VipShowInfoBean>() {
                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtils.showSmallCenter(message);
                        // On failure the member line is hidden, and the VIP fields keep their
                        // previous values.
                        userNoLogin.setVisibility(GONE);
                    }

                    @Override
                    public void onSuccess(VipShowInfoBean data) {
                        // A response without data leaves all VIP fields and images as they were.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // All four VIP fields are replaced before showOrHiddenVipImage reads them,
                        // so the image layout and the links match the same response.
                        plusUrl = data.getData().getLinkUrl();
                        plusImageUrl = data.getData().getPlusImage();
                        otherLinkUrl = data.getData().getOtherLinkUrl();
                        otherPicUrl = data.getData().getOtherPicUrl();
                        showOrHiddenVipImage();
                        userNoLogin.setVisibility(VISIBLE);
                    }
                });
            }
            vipInfoRequest.getVipInfp();
        }
        //获取侧边栏展示数据
        requestGetSideRes();
    }

    /**
     * Opens a link through LinkAppManager as a non-native banner with empty params and type; while
     * no member data has been loaded, it sends the user to login instead.
     */
    private void toWeb(String linkURL) {
        if (memberBaseRespBean == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(linkURL)
                    .setNative(false)
                    .setParamsJson("")
                    .setType("")
                    .builder();
            LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
        }
    }

    /**
     * Only the value 1 shows the activity assistant entry; any other value, including the 0 passed
     * on failure and for guests, hides it.
     */
    public void setActivityInspectVisible(int isShow) {
        if (isShow == 1) {
            findViewById(R.id.activity_assistant_ll).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.activity_assistant_ll).setVisibility(GONE);
        }
    }

    /**
     * Closes the pane given to setDrawer; before setDrawer is called, mDrawer is null and this
     * does nothing.
     */
    public void closeDrawer() {
        if (mDrawer != null) {
            mDrawer.closeDrawer(drawerLayout);
        }

    }

    /**
     * Shared handler for the header, VIP images and list entries; a logged-out user is sent to
     * login with an is_homePageRedirection extra of 1, before any branch runs.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!AppConfig.getInstance(context).isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("is_homePageRedirection", 1);
                context.startActivity(intent);
                return;
            }
            // Branches on the clicked view id; ids with no matching case fall through to default
            // and do nothing.
            switch (v.getId()) {
                case R.id.img_vip1:
                // The first VIP image and the background image share plusUrl.
                case R.id.img_vip_bg: {
                    //进入web
                    toWeb(plusUrl);
                    break;
                }
                case R.id.img_vip2: {
                    toWeb(otherLinkUrl);
                    break;
                }
                case R.id.all_order: {
                    // The all-orders entry needs the goods-order or the project-order permission;
                    // it opens the order list without a status filter.
                    if (!SubAccountConfig.getInstance(getContext()).isCheckGoodsOrder() && !SubAccountConfig.getInstance(getContext()).isCheckProjectOrder()) {
                        ToastUtils.showNoAccess();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, UserOrdersActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.collection_shop: {
                    Intent intent = new Intent();
                    intent.setClass(context, FollowShopActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.collection_goods: {
                    // The three entries below each check their own access key, and a denied check
                    // returns with no feedback shown from here.
                    if (!NewSubAccountConfig.isAccess("关注商品")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, AttentionGoodsActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.purchase: {
                    if (!NewSubAccountConfig.isAccess("采购商品")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, HistoryBuyActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.browse: {
                    if (!NewSubAccountConfig.isAccess("浏览历史")) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, BrowseHistoryActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case R.id.customer: {
                    //去聊天页面
                    TianRunChatUtil.entryChat(context, 4, "");
                    break;
                }
                case R.id.feedback: {
                    Intent intent1 = new Intent(context, FeedbackActivity.class);
                    context.startActivity(intent1);
                    break;
                }
                case R.id.activity_assistant_ll: {
                    Intent intent = new Intent(context, ActivityAssistantListActivity.class);
                    context.startActivity(intent);
                    break;
                }
                // Opens a fixed privacy URL in the bridge web view; this branch runs only until
                // setNewSideData replaces the text's listener for a policy that has a title.
                case R.id.text_privacy: {
                    Intent intent = new Intent(context, BridgeWebviewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_PRIVACY_AGREEMENT);
                    intent.putExtra("title", "示例商城隐私政策");
                    context.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Must be called before the close calls in the handlers have any effect; the pane passed here
     * is what closeDrawer asks the DrawerLayout to close.
     */
    public void setDrawer(DrawerLayout mDrawer, LinearLayout drawerLayout) {
        this.mDrawer = mDrawer;
        this.drawerLayout = drawerLayout;
    }

    /**
     * 曝光埋点
     */
    public void exposureTrackingPoint(GetSideBarRespBean.DataBean.BannerListBean.ItemsBean data, int position) {
        // Called by the banner adapter each time it fills a page; it sends an exposure event with
        // the page position as the rank and the advert id as a string.
        if (data != null) {
            Map<String, Object> mapProperty = new HashMap<>();
            mapProperty.put("$title", "首页侧拉栏");
            mapProperty.put("module_name", "首页侧拉栏");
            mapProperty.put("location", "广告位");
            mapProperty.put("rank", position);
            mapProperty.put("ad_id", "" + data.getAdId());
            mapProperty.put("ad_name", data.getName());
            ObtarenAgent.track(context, "exposure", mapProperty);
        }

    }

    /**
     * 点击资源位埋点
     */
    public void resourceClickTrackingPoint(GetSideBarRespBean.DataBean.BannerListBean.ItemsBean data, int position) {
        // Sent after a banner tap has been routed; it carries the same fields as the exposure
        // event plus the item's link URL.
        if (data != null) {
            Map<String, Object> mapProperty = new HashMap<>();
            mapProperty.put("$title", "首页侧拉栏");
            mapProperty.put("module_name", "首页侧拉栏");
            mapProperty.put("location", "广告位");
            mapProperty.put("rank", position);
            mapProperty.put("ad_id", "" + data.getAdId());
            mapProperty.put("ad_name", data.getName());
            mapProperty.put("link_page_url", data.getLinkUrl());
            ObtarenAgent.track(context, "resource_click", mapProperty);
        }

    }

}
