/*
 * Builds and runs the home screen from an inflated root view. It looks up the child views, wires
 * click, scroll, tab and banner callbacks, and forwards user actions to the one
 * IHomePageViewListener given by setListener. setHeaderViewData takes a NewMainIndexResult, keeps
 * its DataBean in dataBase and feeds each section in turn, hiding any section whose list is empty.
 * Other public setters fill the search hints, recommendation lists, message badge, venue and
 * bottom alert. The scroll offset drives the title alpha, the back-to-top button and the swap
 * between two mirrored recommendation TabLayouts, and each scroll stop reports single-image
 * banners once through the tracking agent. setListener should be called before any user
 * interaction, because several forwarding callbacks call the listener with no null check.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.activity.scan.android.CaptureActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.MainRecommendGoodsAdapter;
import com.zalbelia.homedoapp.adapter.MainShopRecommendAdapter;
import com.zalbelia.homedoapp.adapter.SceneRecommendAdapter;
import com.zalbelia.homedoapp.adapter.TabViewAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.bean.GetAppShopRecommendResult;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.ScenePurchaseInitInfoResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.AnimationNestedScrollView;
import com.zalbelia.homedoapp.view.GridItemDecoration;
import com.zalbelia.homedoapp.view.StaggeredDividerItemDecoration;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.weight.AppButtonAlertView;
import com.zalbelia.homedoapp.view.weight.DragFloatActionLl;
import com.zalbelia.homedoapp.view.weight.NewMainMoreCategoryDialog;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新首页
 */
public class NewHomeFragmentView {

    /**
     * Host activity. It is used for resources, starting activities, Glide loads, dialogs and every
     * tracking call, so this view must not outlive it.
     */
    private Activity context;

    /**
     * Pull-to-refresh container found by id home_refresh in initTitleView and held with package
     * access.
     */
    BGARefreshLayout refreshLayout;

    /**
     * Root content layout. setHeaderViewData shows it when a pack with data arrives and hides it
     * when the pack or its data is null; setSkin sets its background color.
     */
    public LinearLayout mainLayout;

    /**
     * Scroll container whose offset callbacks drive the title alpha, logo alpha, back-to-top
     * button and sticky tab; setViewShow can make it swallow all touches.
     */
    private AnimationNestedScrollView svView;

    /**
     * Search bar row whose margins and width are set from the LL_SEARCH_* bounds in
     * initScrollView.
     */
    private LinearLayout llSearch;

    /**
     * Layout params of llSearch, read once and changed in place; the changes only take effect
     * after setLayoutParams is called again.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;

    /**
     * Pixel bounds derived from dp in initScrollView. The top margin runs from 8 to 44 dp, the
     * width from screen width minus 120 dp to screen width minus 10 dp, and the left margin is
     * clamped between START_LEFT (10 dp) and START_MATCH (45 dp).
     */
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_WIDTH;
    /**
     * Five dp bound that scales the logo alpha: the alpha reaches 0 once half the scroll offset
     * reaches this value.
     */
    private float TV_TITLE_MAX_TOP_MARGIN;
    private float LL_SEARCH_START_MATCH;
    private float LL_SEARCH_START_LEFT;

    /**
     * Title bar. Its top padding and height include the status bar, and its background alpha
     * follows the scroll offset.
     */
    private RelativeLayout homeTitle;

    /**
     * Top-right activity icon. setBlackFiveImage picks its image, and a click calls
     * showBlackFiveSecondsKill.
     */
    private ImageView iconActivity;

    /**
     * Unread-message dot. updateMessage shows it only when the stored message count is above zero.
     */
    private ImageView msgUnread;

    /**
     * Flipper that cycles the hot search words every three seconds; inputGoodsNameNull replaces it
     * when there are no words.
     */
    private ViewFlipper inputGoodsName;

    private View inputGoodsNameNull;

    private ImageView feedback;

    /**
     * Back-to-top button, visible once the scroll offset passes the real screen height minus 80
     * px, and hidden again when clicked.
     */
    private ImageView up;

    /**
     * Receiver of all forwarded actions; null until setListener is called.
     */
    private IHomePageViewListener listener;

    /**
     * Status bar height in px, added to the title padding, title height, header margin and the
     * sticky-tab threshold.
     */
    private int statusHeight;

    /**
     * 频道分类
     */
    //新样式滑动TAB
    private LinearLayout headerLayout;
    /**
     * Layout whose top margin setActivityBannerData sets to -25 dp when the activity banner has
     * items, so it overlaps the banner, and to 0 otherwise.
     */
    private LinearLayout buttonLayout;
    private RelativeLayout tabRelativeLayout;
    private LinearLayout ll_color;
    private LinearLayout activityBannerLayout;
    /**
     * Square background image under the header; setSkin puts the default drawable here when no
     * skin applies.
     */
    private ImageView mainBackground;
    /**
     * Background sized to the title bar height (44 dp plus status bar) in initChannelTab.
     */
    private ImageView mainBackground2;
    private ImageView mainBackground3;

    private TabLayout tabLayout;
    private TabLayout tabLayoutTop;
    private TextView allCategoryText;
    /**
     * Data from the last successful setHeaderViewData. Tab clicks, the category dialog, the
     * floating button and the logo click all read it, so they depend on data having arrived.
     */
    private NewMainIndexResult.DataBean dataBase;
    private RecyclerView sceneList;
    private SceneRecommendAdapter sceneRecommendAdapter;
    private RecyclerView shopList;
    private MainShopRecommendAdapter mainShopRecommendAdapter;
    public LinearLayout main_recommend;
    RecyclerView tabRecyclerView;
    private BGABanner activityPageBanner;
    TabViewAdapter tabViewAdapter;
    private ImageView changeCategory;
    private RecyclerView goodsList;
    private MainRecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Type of the selected channel, taken from the selected ChannelList when that entry has a
     * non-null type; the sticky tab swap on scroll only runs while it is 0.
     */
    int poType;
    public LinearLayout tag_layout;
    public MainClassCateGoryView mainClassCateGoryView;
    /**
     * Bottom of headerLayout, read in setViewShow and used as the top margin of tag_layout.
     */
    int headerBottom;
    private NewMainMoreCategoryDialog categoryDialog;
    private MainModuleView mainModuleView;
    private MainNewModuleView mainNewModuleView;
    private CategoryBannerView categoryBannerView;
    private ScienceGoodsView scienceGoodsView;
    private TailMainView tailMainView;
    private BrandMainView brandMainView;
    private BrandCategoryRecommendView brandCategoryRecommendView;
    private SolutionMainView solutionMainView;
    private ActivityMainView activityMainView;
    private SuperHeBiMainView superHeBiMainView;
    private BGABanner topBanner;
    private BGABanner hebiBanner;
    private BGABanner buttonBanner;
    private CardView plusCard;
    private CardView hebiCard;
    private CardView memberCard;
    private AppButtonAlertView appButtonAlertView;
    private MainVenueView mainVenueView;
    private DragFloatActionLl float_action_button;
    private ImageView actionButton;

    /**
     * Four one-shot flags, one per banner. True means that banner's single-image exposure has not
     * been sent since the last notifyBannerFlag; checkBannerSubmitYiGuan clears a flag when it
     * reports.
     */
    private boolean homeBannerFlag = true;
    private boolean topBannerFlag = true;
    private boolean hebiBannerFlag = true;
    private boolean buttonBannerFlag = true;
    /**
     * Reused two-int buffer for getLocationInWindow, so a scroll event allocates no new array;
     * index 1 holds the tab's window y.
     */
    private int[] locationTab;
    /**
     * Height of the title bar without the status bar, 48 dp in px; added to statusHeight to get
     * the sticky-tab threshold.
     */
    private int titleHeight;
    /**
     * When false, nine setters (modules, activity banner, tech goods, brand, brand-category,
     * solution, and the plus, hebi and member banners) return at once and keep what they last
     * showed; the other sections still refresh.
     */
    private boolean isLoadChannel = true;
    /**
     * Gate for exposure events: set false by onScrollDown and true by onScrollStop and
     * updateMessage. While false, page-change and module exposures are dropped.
     */
    private boolean submitYiGuan = true;
    /**
     * Items shown by topBanner, hebiBanner and buttonBanner, kept so a page index maps to its
     * item; each list is cleared and refilled by its setter.
     */
    private List<NewMainIndexResult.BannerItem> topBannerList = new ArrayList<>();
    private List<NewMainIndexResult.BannerItem> hebiBannerList = new ArrayList<>();
    private List<NewMainIndexResult.BannerItem> buttonBannerList = new ArrayList<>();
    private ImageView logGif;

    /**
     * Last style passed to updateRecommendStyle: 0 goods, 1 scene purchase, 2 shop.
     */
    private int recommendSelect = 0;

    /**
     * Takes the host activity and the inflated fragment root; every view lookup in initView
     * resolves against that root.
     */
    public NewHomeFragmentView(Activity context, View view) {
        this.context = context;
        locationTab = new int[2];
        // titleHeight and statusHeight must be set before initView, because initTitleView and the
        // scroll listener read them.
        titleHeight = DisplayUtil.dip2px(context, 48);
        statusHeight = StatusBarUtils.getStatusBarHeight(context);
        initView(view);
    }

    /**
     * Runs the setup steps in a fixed order. setSkin runs last because it touches views found by
     * several earlier steps (module view, backgrounds, tabLayoutTop, ll_color). The scroll
     * listener reads tabLayout, which exists only after initRecommendViewPage, but the listener
     * runs only once scrolling starts.
     */
    private void initView(View view) {
        initTitleView(view);
        initScrollView(view);
        initChannelTab(view);
        initActivityPageBanner(view);
        initPlusBannerView(view);
        initHeBiBannerView(view);
        initMemberBannerView(view);
        initRecommendViewPage(view);
        initFloatButton(view);
        setSkin();
    }

    /**
     * WindowManager from the application context, cached on first use and shared by all instances.
     */
    private static WindowManager wm = null;

    /**
     * Returns the display height in px and is called on every scroll event. From API 17,
     * getRealSize includes the system bars; before that, getSize gives the usable area only.
     */
    public static int getRealHeight() {
        if (wm == null) {
            wm = (WindowManager) BaseApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    /**
     * Finds the title, search, message, feedback and back-to-top views. Every clickable view here
     * shares onClickListener, which dispatches on the view id.
     */
    private void initTitleView(View view) {
        refreshLayout = view.findViewById(R.id.home_refresh);
        mainClassCateGoryView = view.findViewById(R.id.layout_sublayout);

        main_recommend = view.findViewById(R.id.main_recommend);
        tag_layout = view.findViewById(R.id.tag_layout);

        mainLayout = view.findViewById(R.id.main_layout);
        homeTitle = view.findViewById(R.id.home_title_layout);

        // From Lollipop, the title is padded down by the status bar height so its content sits
        // below the bar; initScrollView adds the same height to the title's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeTitle.setPadding(0, statusHeight, 0, 0);
        }

        view.findViewById(R.id.quick_image).setOnClickListener(onClickListener);
        view.findViewById(R.id.icon_scan).setOnClickListener(onClickListener);
        iconActivity = view.findViewById(R.id.icon_activity);
        iconActivity.setOnClickListener(onClickListener);
        //消息
        RelativeLayout title_message_layout = view.findViewById(R.id.title_message_layout);
        title_message_layout.setOnClickListener(onClickListener);
        msgUnread = view.findViewById(R.id.msg_unread);

        //输入框
        view.findViewById(R.id.search_img).setOnClickListener(onClickListener);
        inputGoodsName = view.findViewById(R.id.input_goods_name);
        inputGoodsNameNull = view.findViewById(R.id.input_goods_name_null);

        //拍照找货
        view.findViewById(R.id.camera_img).setOnClickListener(onClickListener);
        //反馈
        feedback = view.findViewById(R.id.feedback);
        //返回顶部按钮
        up = view.findViewById(R.id.up);
        up.setOnClickListener(onClickListener);
        feedback.setOnClickListener(onClickListener);
    }

    private void initScrollView(View view) {
        svView = view.findViewById(R.id.search_sv_view);
        llSearch = view.findViewById(R.id.search_ll_search);
        logGif = view.findViewById(R.id.log_gif);
        logGif.setOnClickListener(onClickListener);

        // The cast assumes llSearch sits in a parent whose params are MarginLayoutParams, or it
        // throws ClassCastException.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) llSearch.getLayoutParams();
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtil.dip2px(context, 8);
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtil.dip2px(context, 44);
        LL_SEARCH_MAX_WIDTH = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 10);
        LL_SEARCH_MIN_WIDTH = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 120);
        TV_TITLE_MAX_TOP_MARGIN = DensityUtil.dip2px(context, 5);
        LL_SEARCH_START_MATCH = DensityUtil.dip2px(context, 45);
        LL_SEARCH_START_LEFT = DensityUtil.dip2px(context, 10);
        // Starts in the collapsed layout: 8 dp top margin, 45 dp left margin and width of screen
        // minus 120 dp. At density 3 on a 1080 px screen that is 24 px, 135 px and 720 px.
        searchLayoutParams.topMargin = (int) LL_SEARCH_MIN_TOP_MARGIN;
        searchLayoutParams.leftMargin = (int) LL_SEARCH_START_MATCH;
        searchLayoutParams.width = (int) LL_SEARCH_MIN_WIDTH;
        llSearch.setLayoutParams(searchLayoutParams);

        ViewGroup.LayoutParams params = homeTitle.getLayoutParams();
        // Title height is 44 dp plus the status bar, e.g. 132 + 72 = 204 px at density 3 with a 72
        // px bar.
        params.height = DensityUtil.dip2px(MobSDK.getContext(), 44) + statusHeight;
        homeTitle.setLayoutParams(params);
        // Gets the current scroll offset dy in px and recomputes, on each call, the search bounds,
        // title background and alpha, logo alpha and sticky tab state.
        svView.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float dy) {
                //动画效果
                if (dy > getRealHeight() - 80) {
                    // Example: with a real height of 2340 px the button shows only when dy exceeds
                    // 2260, about one screen down.
                    up.setVisibility(View.VISIBLE);
                } else {
                    up.setVisibility(View.GONE);
                }
                // Derives the search bar values from dy. At density 3 with dy 20: margin 132 - 20
                // = 112 px (floor 24), width 1050 - 200 = 850 px (floor 720), left 40 px clamped
                // into 30..135, and titleMargin 15 - 10 = 5 px.
                float newMargin = LL_SEARCH_MAX_TOP_MARGIN - dy;
                float newWidth = LL_SEARCH_MAX_WIDTH - dy * 10;
                float leftLayoutMargin = dy * 2;
                float titleMargin = (float) (TV_TITLE_MAX_TOP_MARGIN - (dy * 0.5));
                if (newWidth < LL_SEARCH_MIN_WIDTH) {
                    newWidth = LL_SEARCH_MIN_WIDTH;
                }
                if (newMargin < LL_SEARCH_MIN_TOP_MARGIN) {
                    newMargin = LL_SEARCH_MIN_TOP_MARGIN;
                }
                if (newWidth < LL_SEARCH_MIN_WIDTH) {
                    newWidth = LL_SEARCH_MIN_WIDTH;
                }
                if (leftLayoutMargin > LL_SEARCH_START_MATCH) {
                    leftLayoutMargin = LL_SEARCH_START_MATCH;
                }
                if (leftLayoutMargin < LL_SEARCH_START_LEFT) {
                    leftLayoutMargin = LL_SEARCH_START_LEFT;
                }
                // 设置整体透明度
                float percentage = dy * 1.0f / (float) (homeTitle.getHeight());
                // Alpha grows with dy over the title height and is capped at 255. With a 204 px
                // title and dy 102 the percentage is 0.5, giving 127. If the title height is 0, a
                // positive dy gives infinity, which casts to Integer.MAX_VALUE and is capped to
                // 255.
                int alpha = (int) (percentage * 255);
                if (alpha >= 255) {
                    alpha = 255;
                }
                // The skin config is read on every scroll event. When a top image URL exists and
                // the activity is alive, Glide loads it into the title background and falls back
                // to the default drawable on failure; with no URL the default is set at once.
                HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
                if (skinConfigurationInfo != null
                        && skinConfigurationInfo.getHomeThreeSkinResp() != null
                        && !TextUtils.isEmpty(skinConfigurationInfo.getHomeThreeSkinResp().getTopImg())
                        && !GlideLoadUtils.isDestroy(context)) {
                    Glide.with(context).load(skinConfigurationInfo.getHomeThreeSkinResp().getTopImg()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            //设置默认
                            homeTitle.setBackground(context.getResources().getDrawable(R.drawable.new_default_status_bg));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            homeTitle.setBackground(resource);
                        }
                    });
                } else {
                    //设置默认
                    homeTitle.setBackground(context.getResources().getDrawable(R.drawable.new_default_status_bg));
                }
                //动态设置透明度
                homeTitle.getBackground().setAlpha(alpha);
                // Logo alpha falls linearly from 255 at dy 0 and is floored at 0 once dy reaches
                // twice TV_TITLE_MAX_TOP_MARGIN (10 dp); e.g. at density 3, dy 15 gives (15 - 7.5)
                // * 255 / 15 = 127.5.
                float percentageSearch = titleMargin * 255.0f / TV_TITLE_MAX_TOP_MARGIN;
                if (percentageSearch < 0) {
                    percentageSearch = 0f;
                }
                logGif.setAlpha(percentageSearch);
                // Once the inline tab's window y rises above the title bottom (48 dp plus status
                // bar), the pinned copy shows. The inline one becomes INVISIBLE, not GONE, so it
                // keeps its space and the content below does not jump.
                tabLayout.getLocationInWindow(locationTab);
                if (poType == 0) {
                    if (locationTab[1] < (titleHeight + statusHeight)) {
                        tabLayoutTop.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.INVISIBLE);
                    } else {
                        tabLayoutTop.setVisibility(View.INVISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollDown() {
                // Dropping exposures while the user scrolls down keeps banners that only flash
                // past from being reported.
                submitYiGuan = false;
            }

            @Override
            public void onScrollStop() {
                // On stop, exposures are allowed again and single-image banners now on screen get
                // their one-time report.
                submitYiGuan = true;
                checkBannerSubmitYiGuan();
            }
        });
    }

    /**
     * Finds the header and section views, sizes the background images, builds the channel strip,
     * and gives each section view a callback that passes its events to listener.
     */
    private void initChannelTab(View view) {

        headerLayout = view.findViewById(R.id.header_layout);
        buttonLayout = view.findViewById(R.id.button_layout);

        tabRelativeLayout = view.findViewById(R.id.tab_relative_layout);
        ll_color = view.findViewById(R.id.ll_color);
        activityBannerLayout = view.findViewById(R.id.activity_banner_layout);

        mainBackground = view.findViewById(R.id.main_background);
        mainBackground2 = view.findViewById(R.id.main_background2);
        mainBackground3 = view.findViewById(R.id.main_background3);

        int screenWidth = WindowSizeUtil.getScreenWidth(context);

        // Width divided by 375 then times 375 gives a square, e.g. 1080 x 1080 px (up to float
        // rounding).
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / (float) 375 * 375));
        mainBackground.setLayoutParams(layoutParams);

        int viewHeight = DensityUtil.dip2px(MobSDK.getContext(), 44) + statusHeight;

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(screenWidth, viewHeight);
        mainBackground2.setLayoutParams(layoutParams2);

        allCategoryText = view.findViewById(R.id.all_category_text);
        tabRecyclerView = view.findViewById(R.id.rv_tabview);
        initTabView();
        changeCategory = view.findViewById(R.id.change_category);
        view.findViewById(R.id.change_category_layout).setOnClickListener(onClickListener);
        mainModuleView = view.findViewById(R.id.module_view);
        mainVenueView = view.findViewById(R.id.main_venue_view);
        mainModuleView.setListener(new MainModuleView.CallBackListener() {
            @Override
            public void onItemListener(NewMainIndexResult.PlateList data, int position) {
                if (listener != null) {
                }
            }

            @Override
            public void onModuleItemListener(NewMainIndexResult.LinePlateList data, int position) {
                if (listener != null) {
                }
            }

        });

        mainNewModuleView = view.findViewById(R.id.new_module_view);
        // Most events pass unchanged to listener. onSetSubmitYiGuanData instead reports through
        // setSubmitYiGuanData when submitYiGuan is true, so this module's exposures follow the
        // same scroll gate as the banners here.
        mainNewModuleView.setListener(new MainNewModuleView.CallBackListener() {
            @Override
            public void onItemListener(NewMainIndexResult.AppApplicationRespLists data, int position) {
                if (listener != null) {
                    listener.onModuleUrlListener(data, position);
                }
            }

            @Override
            public void onFlipperListener(String msgId, String msgName) {
                listener.onFlipperListener(msgId, msgName);
            }

            @Override
            public void onTopBannerItemListener(NewMainIndexResult.BannerItem bannerItem, int position, String type) {
                if (listener != null) {
                    listener.onTopBannerItemListener(bannerItem, position, type);
                }
            }

            @Override
            public void onSetSubmitYiGuanData(NewMainIndexResult.BannerItem bannerItem, int position, int type, String modeType) {
                if (submitYiGuan) {
                    setSubmitYiGuanData(bannerItem, position, type, modeType);
                }
            }

            @Override
            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
            }

            @Override
            public void onActivityBannerItemListener(NewMainIndexResult.DataBean.AppHomeBannerRespListBean bannerItem, int position, String type) {
                listener.onActivityBannerItemListener(bannerItem, position, type);
            }

            @Override
            public void onPlusBannerItemListener(NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean bannerItem, int position, String type) {
                listener.onPlusBannerItemListener(bannerItem, position, type);
            }

            @Override
            public void onTimerFinish() {
                listener.onTimerFinish();
            }

            @Override
            public void onModuleItemListener(NewMainIndexResult.DataBean.AppApplicationRespListBean data, int position) {
                if (listener != null) {
                    listener.onModuleItemListener(data, position);
                }
            }

            @Override
            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int type) {
                listener.onListener(pid, spu_id, LinkUrl, goType, type);
            }
        });

        // Only a small-area click is forwarded, as onCategoryItemListener.
        categoryBannerView = view.findViewById(R.id.category_banner_view);
        categoryBannerView.setListener(new CategoryBannerView.CallBackListener() {

            @Override
            public void onItemClickListener(NewMainIndexResult.SmallAreaList data, int position) {
                if (listener != null) {
                    listener.onCategoryItemListener(data, position);
                }
            }
        });
        scienceGoodsView = view.findViewById(R.id.science_goods_view);
        scienceGoodsView.setListener(new ScienceGoodsView.CallBackListener() {
            @Override
            public void onScienceGoodsListener(NewMainIndexResult.BlackTechnologyList data) {
                if (listener != null) {
                    listener.onScienceGoodsListener(data);
                }
            }

            @Override
            public void onScienceMoreListener(NewMainIndexResult.BlackTechnology data) {
                if (listener != null) {
                    listener.onScienceMoreListener(data);
                }
            }
        });
        // Item, more and countdown-finish events are forwarded, each only when a listener is set;
        // the countdown uses the same onTimerFinish as the activity view and the new module view.
        tailMainView = view.findViewById(R.id.tail_view);
        tailMainView.setListener(new TailMainView.CallBackListener() {
            @Override
            public void onTailItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int position) {
                if (listener != null) {
                    listener.onTailItemListener(data, position);
                }
            }

            @Override
            public void onTailMoreListener(NewMainIndexResult.TailGoods data) {
                if (listener != null) {
                    listener.onTailMoreListener(data);
                }
            }

            @Override
            public void onTimerFinish() {
                if (listener != null) {
                    listener.onTimerFinish();
                }
            }
        });
        // Brand, brand-goods and more clicks are forwarded one to one, each only when a listener
        // is set.
        brandMainView = view.findViewById(R.id.brand_main_view);
        brandMainView.setListener(new BrandMainView.CallBackListener() {
            @Override
            public void onBrandItemListener(NewMainIndexResult.HomeBrandItems data, int position) {
                if (listener != null) {
                    listener.onBrandItemListener(data, position);
                }
            }

            @Override
            public void onBrandGoodsItemListener(NewMainIndexResult.HomeBrandList data, int position) {
                if (listener != null) {
                    listener.onBrandGoodsItemListener(data, position);
                }
            }

            @Override
            public void onBrandMoreListener(NewMainIndexResult.Brand brand) {
                if (listener != null) {
                    listener.onBrandMoreListener(brand);
                }
            }
        });
        // Forwards brand-recommend, category-recommend and more clicks with their ids and names
        // passed through unchanged.
        brandCategoryRecommendView = view.findViewById(R.id.pin_lei_main_view);
        brandCategoryRecommendView.setListener(new BrandCategoryRecommendView.CallBackListener() {
            @Override
            public void onBrandRecommendListener(long poolId, String poolName, String recName, long id, int position) {
                if (listener != null) {
                    listener.onBrandRecommendListener(poolId, poolName, recName, id, position);
                }
            }

            @Override
            public void onCategoryRecommendListener(long id, String name, int position) {
                if (listener != null) {
                    listener.onCategoryRecommendListener(id, name, position);
                }
            }

            @Override
            public void onBrandRecommendMoreListener(NewMainIndexResult.HomeCategoryRemResp data) {
                if (listener != null) {
                    listener.onBrandRecommendMoreListener(data);
                }
            }
        });
        // Forwards solution item and more clicks, each only when a listener is set.
        solutionMainView = view.findViewById(R.id.solution_main_view);
        solutionMainView.setListener(new SolutionMainView.CallBackListener() {
            @Override
            public void onSolutionItemListener(NewMainIndexResult.BizListResp data, int position) {
                if (listener != null) {
                    listener.onSolutionItemListener(data, position);
                }
            }

            @Override
            public void onSolutionMoreListener(NewMainIndexResult.Solution solution) {
                if (listener != null) {
                    listener.onSolutionMoreListener(solution);
                }
            }
        });
        // Forwards the flash-sale more and item clicks and the countdown finish, each only when a
        // listener is set.
        activityMainView = view.findViewById(R.id.activity_view);
        activityMainView.setListener(new ActivityMainView.CallBackListener() {
            @Override
            public void onActivityMoreListener(NewMainIndexResult.SeckillList data) {
                if (listener != null) {
                    listener.onActivityMoreListener(data);
                }
            }

            @Override
            public void onActivityItemListener(NewMainIndexResult.SeckillItems data, int position) {
                if (listener != null) {
                    listener.onActivityItemListener(data, position);
                }
            }

            @Override
            public void onTimerFinish() {
                if (listener != null) {
                    listener.onTimerFinish();
                }
            }
        });
        // Forwards item and more clicks from the hebi goods view, each only when a listener is
        // set.
        superHeBiMainView = view.findViewById(R.id.super_hebi_view);
        superHeBiMainView.setListener(new SuperHeBiMainView.CallBackListener() {
            @Override
            public void onHeBiItemListener(NewMainIndexResult.AppHomeProductResp data, int position) {
                if (listener != null) {
                    listener.onHeBiItemListener(data, position);
                }
            }

            @Override
            public void onHeBiMoreListener(NewMainIndexResult.UpdateAppHomesResp data) {
                if (listener != null) {
                    listener.onHeBiMoreListener(data);
                }
            }
        });
    }

    /**
     * Sets up the activity banner that setActivityBannerData fills; a click goes to the
     * two-argument onActivityBannerItemListener. It has no page-change exposure handler.
     */
    private void initActivityPageBanner(View view) {
        activityPageBanner = view.findViewById(R.id.activity_page_banner);
        activityPageBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        activityPageBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                if (listener != null) {
                    listener.onActivityBannerItemListener(model, position);
                }
            }
        });
        // Height is width * 100 / 375, e.g. 1080 px wide gives 288 px.
        int height = (int) ((float) WindowSizeUtil.getScreenWidth(context) / (float) 375 * 100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        activityPageBanner.setLayoutParams(layoutParams);
    }

    /**
     * Sets up topBanner: image fill, click forwarding and page exposures. The click label is the
     * carousel literal when topBannerList has more than one item and the single-image literal
     * otherwise.
     */
    private void initPlusBannerView(View view) {
        plusCard = view.findViewById(R.id.plus_card);
        topBanner = view.findViewById(R.id.top_banner);
        topBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        topBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                if (listener != null) {
                    listener.onPlusBannerItemListener(model, position, topBannerList.size() > 1 ? "左右轮播" : "单图");
                }
            }
        });
        // A page change is reported as type 2 only when the banner is partly on screen and
        // submitYiGuan is true. An index outside topBannerList, for example after the list was
        // cleared, throws IndexOutOfBoundsException, which is caught and printed.
        topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (isVisible(topBanner)) {
                    if (submitYiGuan) {
                        try {
                            setSubmitYiGuanData(topBannerList.get(i), i, 2, "左右轮播");
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Height keeps a 351:77 ratio on the width minus 24 dp: at density 3, (1080 - 72) / 351 *
        // 77 = 221 px.
        int height = (int) ((float) (WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24)) / (float) 351 * 77);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        topBanner.setLayoutParams(layoutParams);
    }

    /**
     * Same setup as topBanner, reading hebiBannerList and reporting page exposures with the same
     * type 2.
     */
    private void initHeBiBannerView(View view) {
        hebiCard = view.findViewById(R.id.hebi_plus_card);
        hebiBanner = view.findViewById(R.id.hebi_banner);
        hebiBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        hebiBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                if (listener != null) {
                    listener.onPlusBannerItemListener(model, position, hebiBannerList.size() > 1 ? "左右轮播" : "单图");
                }
            }
        });
        hebiBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (isVisible(hebiBanner)) {
                    if (submitYiGuan) {
                        try {
                            setSubmitYiGuanData(hebiBannerList.get(i), i, 2, "左右轮播");
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        int height = (int) ((float) (WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24)) / (float) 351 * 77);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        hebiBanner.setLayoutParams(layoutParams);
    }

    /**
     * Same pattern for the member banner: a click goes to onMemberBannerItemListener, and page
     * exposures use type 3.
     */
    private void initMemberBannerView(View view) {
        memberCard = view.findViewById(R.id.member_card);
        buttonBanner = view.findViewById(R.id.button_banner);
        buttonBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        buttonBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                if (listener != null) {
                    listener.onMemberBannerItemListener(model, position, buttonBannerList.size() > 1 ? "左右轮播" : "单图");
                }
            }
        });
        buttonBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (isVisible(buttonBanner)) {
                    if (submitYiGuan) {
                        try {
                            setSubmitYiGuanData(buttonBannerList.get(i), i, 3, "左右轮播");
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        int height = (int) ((float) (WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24)) / (float) 351 * 77);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        buttonBanner.setLayoutParams(layoutParams);
    }

    /**
     * Horizontal channel strip whose adapter starts with null data until setChannelTab fills it;
     * nested scrolling is off so the outer scroll view gets the gestures.
     */
    private void initTabView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabRecyclerView.setHasFixedSize(true);
        tabRecyclerView.setNestedScrollingEnabled(false);
        tabViewAdapter = new TabViewAdapter(null, context);
        tabRecyclerView.setAdapter(tabViewAdapter);
        tabViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The click handler reads dataBase, so a tap before setHeaderViewData has stored
                // data throws a NullPointerException.
                List<NewMainIndexResult.ChannelList> list = dataBase.getChannelList();

                // A null poType keeps the previous type, so the sticky-tab logic goes on using the
                // last known type.
                if (list.get(i).getPoType() != null) {
                    poType = list.get(i).getPoType();
                }
                // Marks only the tapped entry: tapping index 2 of four gives false, false, true,
                // false. The whole list is then rebound before the listener is told.
                for (int j = 0; j < list.size(); j++) {
                    if (j == i) {
                        list.get(j).setSelect(true);
                    } else {
                        list.get(j).setSelect(false);
                    }
                }
                tabViewAdapter.setNewData(list);
                listener.onTabCategoryListener(dataBase.getChannelList().get(i), i);
            }
        });

    }

    /**
     * Sets up two mirrored recommendation TabLayouts (inline and pinned top) and the three
     * recommendation lists, of which updateRecommendStyle shows one at a time.
     */
    private void initRecommendViewPage(View view) {
        tabLayout = view.findViewById(R.id.recommend_tab);
        // Selecting a tab styles it, selects the same index in the top layout, and maps the tab's
        // tag to a position: the three known literals give 0, 1 and 2, and anything else,
        // including a null tag, gives 0.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                //顶部同步处理
                int index = tabLayout.getSelectedTabPosition();
                // The mirrored select() fires the top layout's onTabSelected. That handler
                // reselects this already selected tab, which only reaches the empty
                // onTabReselected, so the mirroring stops there but one tap reaches
                // onTableSelectListener from both layouts.
                if (tabLayoutTop.getTabAt(index) != null) {
                    tabLayoutTop.getTabAt(index).select();
                }
                updateTabTextView(tabLayoutTop.getTabAt(index), true);
                if (listener != null) {
                    String tag = (String) (tab.getTag());
                    int postion;
                    if (TextUtils.equals(tag, "河马甄品")) {
                        postion = 0;
                    } else if (TextUtils.equals(tag, "场景采购")) {
                        postion = 1;
                    } else if (TextUtils.equals(tag, "店铺")) {
                        postion = 2;
                    } else {
                        postion = 0;
                    }
                    listener.onTableSelectListener(postion);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
                // Only styling is mirrored on unselect; selection itself is mirrored by
                // onTabSelected.
                int index = tab.getPosition();
                //顶部同步处理
                updateTabTextView(tabLayoutTop.getTabAt(index), false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //顶部悬浮TAB
        tabLayoutTop = view.findViewById(R.id.recommend_tab_top);
        // Mirror of the inline handler in the other direction. getTabAt here is not null-checked,
        // so both layouts must hold the same number of tabs, which setRecommendTab keeps.
        tabLayoutTop.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                //底部同步处理
                int index = tabLayoutTop.getSelectedTabPosition();
                if (tabLayout != null) {
                    tabLayout.getTabAt(index).select();
                }
                updateTabTextView(tabLayout.getTabAt(index), true);
                if (listener != null) {
                    String tag = (String) (tab.getTag());
                    int postion;
                    if (TextUtils.equals(tag, "河马甄品")) {
                        postion = 0;
                    } else if (TextUtils.equals(tag, "场景采购")) {
                        postion = 1;
                    } else if (TextUtils.equals(tag, "店铺")) {
                        postion = 2;
                    } else {
                        postion = 0;
                    }
                    listener.onTableSelectListener(postion);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
                int index = tab.getPosition();
                //底部同步处理
                updateTabTextView(tabLayout.getTabAt(index), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Two-column staggered goods grid inside the outer scroll view; fixed size and no nested
        // scrolling leave scrolling to svView.
        goodsList = view.findViewById(R.id.goods_list);
        goodsList.setHasFixedSize(true);
        goodsList.setNestedScrollingEnabled(false);
        //禁止动画效果防止图片闪动
        goodsList.setItemAnimator(null);
        //防止item 错位
        SimpleItemAnimator animator = (SimpleItemAnimator) goodsList.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        // Staggered manager with gap handling off. The scroll listener below asks this instance
        // for the first fully visible positions.
        final StaggeredGridLayoutManager staggeredManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //防止弹跳
        staggeredManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        goodsList.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        goodsList.addItemDecoration(new StaggeredDividerItemDecoration(context, 8, 2));
        // When scrolling goes idle and either span's first fully visible position is 1, span
        // assignments are recomputed.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] positions = new int[2];
                staggeredManager.findFirstCompletelyVisibleItemPositions(positions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (positions[0] == 1 || positions[1] == 1) {
                        staggeredManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        // Goods adapter; setGoodsList replaces its items and addGoodsList appends them. Goods
        // clicks go to onRecommendGoodsListener.
        recommendGoodsAdapter = new MainRecommendGoodsAdapter(context);
        goodsList.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setListener(new MainRecommendGoodsAdapter.CallBackListener() {
            @Override
            public void onRecommendGoodsListener(MainRecommendGoodsResult.Items data, int position) {
                if (listener != null) {
                    listener.onRecommendGoodsListener(data, position);
                }
            }
        });

        //场景采购列表
        sceneList = view.findViewById(R.id.scene_list);
        // Scene-purchase grid: two columns with 8 dp transparent gaps between rows and columns,
        // last row included.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(context).setHorizontalSpan((float) DisplayUtil.dip2px(context, 8f)) //列间隔
                .setVerticalSpan((float) DisplayUtil.dip2px(context, 8f))  //行间隔
                .setColorResource(R.color.transparent).setShowLastLine(true);
        GridItemDecoration itemDecoration = builder.build();
        sceneList.addItemDecoration(itemDecoration);
        sceneList.setHasFixedSize(true);
        sceneList.setNestedScrollingEnabled(false);
        sceneList.setItemAnimator(null);
        sceneList.setLayoutManager(new GridLayoutManager(context, 2));
        sceneRecommendAdapter = new SceneRecommendAdapter(context, R.layout.scene_recommend_adapter);
        sceneList.setAdapter(sceneRecommendAdapter);
        sceneRecommendAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ScenePurchaseInitInfoResult.ItemList>() {
            @Override
            public void onItemClick(ScenePurchaseInitInfoResult.ItemList itemList) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

            // Only this two-argument click forwards, as onGoodsItemClickListener.
            @Override
            public void onItemClick(ScenePurchaseInitInfoResult.ItemList itemList, int position) {
                if (listener != null) {
                    listener.onGoodsItemClickListener(itemList, position);
                }
            }
        });
        //店铺列表
        shopList = view.findViewById(R.id.shop_list);
        // Vertical shop list with AddressListDecoration given 8 dp as its last spacing value;
        // product clicks and go-to-shop clicks forward separately.
        shopList.setHasFixedSize(true);
        shopList.setNestedScrollingEnabled(false);
        shopList.setItemAnimator(null);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        RecyclerView.ItemDecoration addressDecoration = new AddressListDecoration(context, 0, 0, 0, DisplayUtil.dip2px(context, 8));
        shopList.setLayoutManager(llm);
        shopList.addItemDecoration(addressDecoration);
        mainShopRecommendAdapter = new MainShopRecommendAdapter(context, R.layout.main_shop_recommend_adapter);
        shopList.setAdapter(mainShopRecommendAdapter);
        mainShopRecommendAdapter.setListener(new MainShopRecommendAdapter.OnCallBackListener() {
            @Override
            public void onGoodsItemListener(GetAppShopRecommendResult.ProductList data, int postion) {
                if (listener != null) {
                    listener.onShopGoodsItemListener(data, postion);
                }
            }

            @Override
            public void onGoToShopListener(GetAppShopRecommendResult.Items data, int postion) {
                if (listener != null) {
                    listener.onGoToShopListener(data, postion);
                }
            }
        });
    }

    /**
     * Sets up the floating action button. A click sends two resource-click records and then hands
     * the suspension window to the listener; the close icon hides the whole container until the
     * next setFlotActionButtonData shows it again.
     */
    private void initFloatButton(View view) {
        float_action_button = view.findViewById(R.id.float_action_button);
        actionButton = view.findViewById(R.id.float_button);
        ImageView closeView = view.findViewById(R.id.float_close);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bannerFree is 1 only when dataBase and its banner-free entry are both non-null;
                // the first record carries the link page URL only in that case.
                int bannerFree = dataBase != null && dataBase.getBannerFree() != null ? 1 : 0;
                // Reads dataBase without a null check, so a tap before data arrives throws; a
                // missing suspension window gives an empty link.
                String link = dataBase.getSuspensionWindow() != null ? dataBase.getSuspensionWindow().getLinkUrl() : "";
                //点击事件追踪埋点
                CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                        .setDesc("首页")
                        .setType("浮窗广告")
                        .setModule_name("浮窗广告")
                        .setContent_type("其他")
                        .setLink_page_url(bannerFree != 0 ? link : null)
                        .builder());
                CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                        .set$title("首页")
                        .setDesc("首页")
                        .setType("悬浮窗图片")
                        .setModule_name("APP首页-悬浮窗")
                        .setLocation("首页页面")
                        .setLink_page_url(link)
                        .builder());
                // The window is forwarded only when a listener, data and a suspension window all
                // exist; the tracking above runs either way.
                if (listener != null && dataBase != null && dataBase.getSuspensionWindow() != null) {
                    listener.onFloatButtonListener(dataBase.getSuspensionWindow());
                }
            }
        });
        // Hides the whole draggable container, not only the image.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float_action_button.setVisibility(View.GONE);
            }
        });
        // The bottom alert view gets its data from setAppButtonAlertViewData and passes its banner
        // result to onAppButtonListener.
        appButtonAlertView = view.findViewById(R.id.app_button_view);
        appButtonAlertView.setListener(new AppButtonAlertView.ICallBackListener() {
            @Override
            public void onCallBackListener(BottomBannerResult bannerResult) {
                if (listener != null) {
                    listener.onAppButtonListener(bannerResult);
                }
            }
        });

    }

    /******************************页面业务******************************************************************/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One dispatcher for all title, search, logo, back-to-top and category-toggle clicks,
            // keyed on view id; ids not listed do nothing.
            switch (view.getId()) {
                case R.id.log_gif:
                    if (listener != null) {
                        // Passes the whole DataBean, which is null before the first data load.
                        listener.onTopLeftImageGifListener(dataBase);
                    }
                    break;
                case R.id.quick_image:
                    //快捷导航
                    Map<String, Object> calendar0 = new HashMap<>();
                    // Tracks a btn_click, then opens the drawer only when the host is a
                    // MainActivity.
                    calendar0.put("btn_name", "快捷导航");
                    calendar0.put("$title", "首页");
                    ObtarenAgent.track(context, "btn_click", calendar0);
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).openDrawer();
                    }
                    break;
                case R.id.icon_scan:
                    //扫码
                    Map<String, Object> calendar1 = new HashMap<>();
                    calendar1.put("btn_name", "首页扫码");
                    calendar1.put("$title", "首页");
                    ObtarenAgent.track(context, "btn_click", calendar1);
                    // Tracks first, then checks the camera permission before opening the scanner.
                    isSHowPermissDialog();
                    break;
                case R.id.icon_activity:
                    if (listener != null) {
                        // Forwards only; the icon image itself comes from setBlackFiveImage.
                        listener.showBlackFiveSecondsKill();
                    }
                    break;
                case R.id.title_message_layout:
                    // A sub-account without access to this feature returns silently, before any
                    // tracking.
                    if (!NewSubAccountConfig.isAccess("我的消息")) {
                        return;
                    }
                    //消息
                    Map<String, Object> calendar3 = new HashMap<>();
                    calendar3.put("btn_name", "首页消息");
                    calendar3.put("$title", "首页");
                    ObtarenAgent.track(context, "btn_click", calendar3);
                    // Logged-out users go to LoginActivity; logged-in users open the message page
                    // in BrowserWebViewActivity with a URL built from the access token.
                    if (!AppConfig.getInstance(context).isLogin()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    } else {
                        Intent messageIntent = new Intent(context, BrowserWebViewActivity.class);
                        messageIntent.putExtra("url", ConstUrl.getMessageUrl(AppConfig.getInstance(context).getAccesstoken()));
                        context.startActivity(messageIntent);
                    }
                    break;
                case R.id.search_img:
                    //输入框
                    Intent intent = new Intent(context, NewSearchNewActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.camera_img:
                    // Checks the camera and then the storage permission before opening the
                    // photo-search camera.
                    isShowCameraPermissionDialog();
                    break;
                case R.id.feedback:
                    context.startActivity(new Intent(context, FeedbackActivity.class));
                    break;
                case R.id.up:
                    // Jumps to the top and hides the button at once; the scroll callback then sets
                    // its visibility from the new offset.
                    svView.fullScroll(View.FOCUS_UP);
                    up.setVisibility(View.GONE);
                    break;
                case R.id.change_category_layout:
                    // Swaps the channel strip for the all-category text and the close icon while
                    // the dialog is open; onDismiss restores both.
                    tabRecyclerView.setVisibility(View.GONE);
                    allCategoryText.setVisibility(View.VISIBLE);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_new_main_close_category);
                    changeCategory.setImageDrawable(drawable1);
                    // The dialog is created once and reused. Each open resets its channel list and
                    // click listener from the current dataBase.
                    if (categoryDialog == null) {
                        categoryDialog = new NewMainMoreCategoryDialog(context);
                    }
                    categoryDialog.setChannelLists(dataBase.getChannelList());
                    categoryDialog.setTagClickListener(new NewMainMoreCategoryDialog.TagClickListener() {
                        @Override
                        public void tagClick(NewMainIndexResult.ChannelList tag, int position) {
                            // A tag tap acts only when a listener is set: it notifies first, then
                            // marks the tapped channel as selected, takes its non-null poType,
                            // rebinds the strip and scrolls it to that position.
                            if (listener != null) {
                                listener.onTabCategoryListener(tag, position);
                                List<NewMainIndexResult.ChannelList> list = dataBase.getChannelList();
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == position) {
                                        list.get(i).setSelect(true);
                                        if (list.get(i).getPoType() != null) {
                                            poType = list.get(i).getPoType();
                                        }
                                    } else {
                                        list.get(i).setSelect(false);
                                    }
                                }
                                tabViewAdapter.setNewData(list);
                                tabRecyclerView.scrollToPosition(position);
                            }
                        }
                    });
                    // The dropdown is shown only while the activity is not being destroyed, so it
                    // is not attached to a finishing window.
                    if (!GlideLoadUtils.isDestroy(context)) {
                        categoryDialog.showAsDropDown(tabRelativeLayout);
                    }
                    categoryDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_new_main_open_category);
                            changeCategory.setImageDrawable(drawable2);
                            tabRecyclerView.setVisibility(View.VISIBLE);
                            allCategoryText.setVisibility(View.GONE);
                        }
                    });
                    // Tracks the expand click on every open, whether or not the dropdown was
                    // shown.
                    Map<String, Object> map = new HashMap<>();
                    map.put("btn_name", "TAB区域");
                    map.put("$title", "首页");
                    map.put("desc", "展开按钮");
                    ObtarenAgent.track(context, "btn_click", map);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 扫码前检查相机权限
     */
    private void isSHowPermissDialog() {
        // With camera permission granted the scanner opens at once. Otherwise an explanation
        // dialog is shown, and confirming it requests the permission through requestPermission;
        // cancelling only closes the dialog.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        } else {
            context.startActivity(new Intent(context, CaptureActivity.class));
        }
    }

    /**
     * 拍照找货前检查相机权限
     */
    private void isShowCameraPermissionDialog() {
        // First step of the photo-search chain: camera permission, then storage permission, then
        // FindGoodsCameraActivity. With camera granted it goes straight to the storage check.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestCameraPermission();
                }
            });
            dialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }

    /**
     * 拍照找货前检查存储权限
     */
    private void isShowStoragePermissionDialog() {
        // Both read and write storage must be granted to open the camera page; if either is
        // missing the storage dialog is shown.
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(new Intent(context, FindGoodsCameraActivity.class));
        } else {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(context, "示例商城需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            dialog.showDialog();
        }
    }

    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // After a camera grant the storage check runs 500 ms later, posted on a Handler
                // bound to the calling thread's looper.
                new Handler().postDelayed(() -> isShowStoragePermissionDialog(), 500);
            }

            @Override
            public void failed() {
            }
        }, "android.permission.CAMERA");
    }

    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // A granted request opens the scanner; failure does nothing, so a denied user
                // stays on the home page.
                context.startActivity(new Intent(context, CaptureActivity.class));
            }

            @Override
            public void failed() {
            }
        }, "android.permission.CAMERA");
    }

    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Both storage permissions are requested together, and the photo-search camera
                // opens only on success.
                context.startActivity(new Intent(context, FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Gives each index in both layouts the custom tab view with the title. The inline copy uses
     * dark text and a dark icon and the top copy white ones; index 0 gets the selected style, and
     * each tab's tag is set to its title for the position mapping in the tab listeners.
     */
    private void refreshRecommendTab(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tabLayout1 = tabLayout.getTabAt(i);
            TabLayout.Tab tabLayout2 = tabLayoutTop.getTabAt(i);
            if (tabLayout1 != null) {
                tabLayout1.setCustomView(R.layout.main_recommend_tab_text);
                TextView view = tabLayout1.getCustomView().findViewById(R.id.title);
                ImageView icon = tabLayout1.getCustomView().findViewById(R.id.icon);
                view.setText(list.get(i));
                view.setTextColor(Color.parseColor("#1E1F22"));
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.new_main_recommend_select_icon));
                if (i == 0) {
                    updateTabTextView(tabLayout1, true);
                } else {
                    updateTabTextView(tabLayout1, false);
                }
                tabLayout1.setTag(list.get(i));
            }
            if (tabLayout2 != null) {
                tabLayout2.setCustomView(R.layout.main_recommend_tab_text);
                TextView view = tabLayout2.getCustomView().findViewById(R.id.title);
                ImageView icon = tabLayout2.getCustomView().findViewById(R.id.icon);
                view.setText(list.get(i));
                view.setTextColor(Color.parseColor("#FFFFFF"));
                icon.setImageDrawable(context.getResources().getDrawable(R.drawable.new_main_recommend_select_white_icon));
                if (i == 0) {
                    updateTabTextView(tabLayout2, true);
                } else {
                    updateTabTextView(tabLayout2, false);
                }
                tabLayout2.setTag(list.get(i));
            }
        }
    }

    /**
     * Selected tabs get 18 sp text and a visible icon, others 14 sp and an INVISIBLE icon that
     * keeps its width. A null tab or a tab with no custom view is skipped, which covers mirroring
     * to an index that does not exist yet.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            if (tab != null && tab.getCustomView() != null) {
                TextView view = tab.getCustomView().findViewById(R.id.title);
                view.setTextSize(18);
                ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                icon.setVisibility(View.VISIBLE);
            }
        } else {
            if (tab != null && tab.getCustomView() != null) {
                TextView view = tab.getCustomView().findViewById(R.id.title);
                view.setTextSize(14);
                ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                icon.setVisibility(View.INVISIBLE);
            }
        }

    }


    /**
     * 判断view是否在当前页面可见
     *
     * @return 返回true可见，返回false不可见
     */
    private boolean isVisible(View v) {
        // True when any part of the view lies inside its parents' visible area, so a banner
        // scrolled fully off screen reports false.
        return v.getLocalVisibleRect(new Rect());
    }

    /******************************数据填充******************************************************************/

    /**
     * 设置TitleView数据
     *
     * @param pack
     */
    private void setTitleData(NewMainIndexResult pack) {
        // Loads the top-left GIF from the dynamic image URL when one exists; otherwise it calls
        // the same loader with an empty URL and the same default drawable.
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getDynamicImg() != null && data.getDynamicImg().getLeftImg() != null && !TextUtils.isEmpty(data.getDynamicImg().getLeftImg().getLeftTopImgUrl())) {
            GlideLoadUtils.getInstance().glideGifLoad(context, data.getDynamicImg().getLeftImg().getLeftTopImgUrl(), logGif, R.drawable.new_mian_left_log);
        } else {
            GlideLoadUtils.getInstance().glideGifLoad(context, "", logGif, R.drawable.new_mian_left_log);
        }
    }

    /**
     * 设置频道带ICON数据
     *
     * @param channelLists
     */
    private void setChannelTab(List<NewMainIndexResult.ChannelList> channelLists) {
        // Height is the square background minus 76 dp, the status bar and 10 dp. At density 3 with
        // a 72 px bar on a 1080 px screen: 1080 - 300 - 30 = 750, so main_recommend gets a -750 px
        // top margin that pulls it up over the background.
        int height = (int) ((float) WindowSizeUtil.getScreenWidth(context) / (float) 375 * 375) - (DisplayUtil.dip2px(context, 76) + statusHeight) - DisplayUtil.dip2px(context, 10);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerLayout.getLayoutParams();
        // headerLayout starts 40 dp plus the status bar from the top, e.g. 120 + 72 = 192 px.
        params.topMargin = DisplayUtil.dip2px(context, 40) + statusHeight;
        headerLayout.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) main_recommend.getLayoutParams();
        params2.topMargin = -height;
        main_recommend.setLayoutParams(params2);
        // The first channel is marked as selected and gives poType when non-null. A null or empty
        // list leaves the strip as it was, though the margins above are still applied.
        if (channelLists != null && channelLists.size() > 0) {
            channelLists.get(0).setSelect(true);
            if (channelLists.get(0).getPoType() != null) {
                poType = channelLists.get(0).getPoType();
            }
            tabViewAdapter.setNewData(channelLists);
            tabRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 设置四个模块
     *
     * @param pack
     */
    private void setModuleViewData(NewMainIndexResult pack) {
        // Shows the new module view only when both the home list and the application list are
        // non-null.
        if (!isLoadChannel) {
            return;
        }
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getAppHomeRespList() != null && data.getAppApplicationRespList() != null) {
            mainNewModuleView.setVisibility(View.VISIBLE);
            mainNewModuleView.setActivityData(pack);
        } else {
            mainModuleView.setVisibility(View.GONE);
        }
    }
    
    /**
     * 设置消息数据
     *
     * @param pack
     */
    public void setMisData(AppHomeMessageListResps pack) {
        // Message data goes straight to the new module view, which is made visible first;
        // isLoadChannel does not block this.
        mainNewModuleView.setVisibility(View.VISIBLE);
        mainNewModuleView.setMessageData(pack);
    }

    /**
     * Only the first BannerList group is read. When it has items, buttonLayout moves up 25 dp and
     * the category banner gets a 5 dp bottom margin; with no group or no items both margins are 0
     * and the banner is hidden.
     */
    private void setActivityBannerData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        List<NewMainIndexResult.BannerList> list = pack.getData().getActivityBannerList();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) categoryBannerView.getLayoutParams();
        params2.topMargin = DensityUtil.dip2px(context, 6);
        params2.leftMargin = DensityUtil.dip2px(context, 12);
        params2.rightMargin = DensityUtil.dip2px(context, 12);
        if (list != null && !list.isEmpty()) {
            if (!list.get(0).getItems().isEmpty()) {
                params.topMargin = -DensityUtil.dip2px(context, 25);
                params2.bottomMargin = DensityUtil.dip2px(context, 5);
                // Auto-play is turned off for exactly one item, which is also the case the
                // single-image exposure check handles.
                activityPageBanner.setAutoPlayAble(list.get(0).getItems().size() != 1);
                activityPageBanner.setData(list.get(0).getItems(), null);
                activityPageBanner.setVisibility(View.VISIBLE);
            } else {
                params2.bottomMargin = DensityUtil.dip2px(context, 0);
                params.topMargin = DensityUtil.dip2px(context, 0);
                activityPageBanner.setVisibility(View.GONE);
            }
        } else {
            params2.bottomMargin = DensityUtil.dip2px(context, 0);
            params.topMargin = DensityUtil.dip2px(context, 0);
            activityPageBanner.setVisibility(View.GONE);
        }
        buttonLayout.setLayoutParams(params);
        categoryBannerView.setLayoutParams(params2);
    }

    /**
     * 设置分类数据
     *
     * @param pack
     */
    private void setCategoryViewData(NewMainIndexResult pack) {
        // Passes the skin's gold background URL to the category banner, or an empty string when
        // there is no skin or URL.
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getSmallAreaList() != null && !data.getSmallAreaList().isEmpty()) {
            HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
            String url = "";
            if (skinConfigurationInfo != null && skinConfigurationInfo.getIndexsearch() != null && !TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getGoldBackGroundImgUrl())) {
                url = skinConfigurationInfo.getIndexsearch().getGoldBackGroundImgUrl();
            }
            categoryBannerView.setCategoryBanner(data.getSmallAreaList(), url);
            categoryBannerView.setVisibility(View.VISIBLE);
        } else {
            categoryBannerView.setVisibility(View.GONE);
        }
    }

    private void setBlackTechnologyData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        NewMainIndexResult.DataBean data = pack.getData();
        // After the section is shown, one recommend_content event is sent per item with a 0-based
        // rank. Item type 1 gives the first manage-type literal and any other value the second.
        if (data.getBlackTechnology() != null && data.getBlackTechnology().getBlackTechnologyList() != null && !data.getBlackTechnology().getBlackTechnologyList().isEmpty()) {
            scienceGoodsView.setScienceGoodsData(data.getBlackTechnology());
            scienceGoodsView.setVisibility(View.VISIBLE);
            List<NewMainIndexResult.BlackTechnologyList> list = data.getBlackTechnology().getBlackTechnologyList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    NewMainIndexResult.BlackTechnologyList dataBean = list.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("$title", "首页");
                    map.put("module_name", data.getBlackTechnology().getTitle() + "");
                    map.put("rank", i);
                    map.put("recommend_type", "商品");
                    map.put("spu_id", dataBean.getPid() + "");
                    map.put("item_id", dataBean.getSkuId() + "");
                    map.put("item_code", dataBean.getRealProductId());
                    map.put("content_name", dataBean.getName());
                    map.put("goods_manage_type", dataBean.getType() == 1 ? "自营" : "联营");
                    ObtarenAgent.track(context, "recommend_content", map);
                }
            }
        } else {
            scienceGoodsView.setVisibility(View.GONE);
        }
    }

    /**
     * This section is not gated by isLoadChannel. Its tracking uses a fixed module name and an
     * empty item_code.
     */
    private void setTailMainViewData(NewMainIndexResult pack) {
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getTailGoods() != null && data.getTailGoods().getTailGoodsRespItemResps() != null && !data.getTailGoods().getTailGoodsRespItemResps().isEmpty()) {
            tailMainView.setData(data.getTailGoods());
            tailMainView.setVisibility(View.VISIBLE);
            List<NewMainIndexResult.TailGoodsRespItemResps> list = data.getTailGoods().getTailGoodsRespItemResps();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    NewMainIndexResult.TailGoodsRespItemResps dataBean = list.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("$title", "首页");
                    map.put("module_name", "尾货专区");
                    map.put("rank", i);
                    map.put("recommend_type", "商品");
                    map.put("spu_id", dataBean.getPid() + "");
                    map.put("item_id", dataBean.getSkuId() + "");
                    map.put("item_code", "");
                    map.put("content_name", dataBean.getName());
                    map.put("goods_manage_type", dataBean.getType() == 1 ? "自营" : "联营");
                    ObtarenAgent.track(context, "recommend_content", map);
                }
            }
        } else {
            tailMainView.setVisibility(View.GONE);
        }
    }

    private void setBrandMainViewData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getBrand() != null && data.getBrand().getHomeBrandItems() != null && !data.getBrand().getHomeBrandItems().isEmpty()) {
            brandMainView.setData(data.getBrand());
            brandMainView.setVisibility(View.VISIBLE);
        } else {
            brandMainView.setVisibility(View.GONE);
        }
    }

    private void setBrandCategoryRecommendViewData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getHomeCategoryRemResp() != null && data.getHomeCategoryRemResp().getData() != null && !data.getHomeCategoryRemResp().getData().isEmpty()) {
            brandCategoryRecommendView.setData(data.getHomeCategoryRemResp());
            brandCategoryRecommendView.setVisibility(View.VISIBLE);
        } else {
            brandCategoryRecommendView.setVisibility(View.GONE);
        }
    }

    private void setSolutionMainViewData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getSolution() != null && data.getSolution().getBizListResp() != null && !data.getSolution().getBizListResp().isEmpty()) {
            solutionMainView.setData(data.getSolution());
            solutionMainView.setVisibility(View.VISIBLE);
        } else {
            solutionMainView.setVisibility(View.GONE);
        }
    }

    private void setActivityMainViewData(NewMainIndexResult pack) {
        NewMainIndexResult.DataBean data = pack.getData();
        // Shows the flash-sale section when its item list is non-empty and then sends one
        // recommend_content event per item, ranked from 0.
        if (data.getSeckillList() != null && !data.getSeckillList().getSeckillItems().isEmpty()) {
            activityMainView.setActivityData(data.getSeckillList());
            activityMainView.setVisibility(View.VISIBLE);
            NewMainIndexResult.SeckillList seckillList =data.getSeckillList();
            if (seckillList != null || seckillList.getType() == 3) {
                if (seckillList.getSeckillItems() != null && seckillList.getSeckillItems().size() > 0) {
                    for (int i = 0; i < seckillList.getSeckillItems().size(); i++) {
                        NewMainIndexResult.SeckillItems dataBean = seckillList.getSeckillItems().get(i);
                        Map<String, Object> map = new HashMap<>();
                        map.put("$title", "首页");
                        map.put("module_name", "限时抢购");
                        map.put("rank", i);
                        map.put("recommend_type", "商品");
                        map.put("spu_id", dataBean.getPid() + "");
                        map.put("item_id", dataBean.getSkuId() + "");
                        map.put("item_code", dataBean.getRealProductId());
                        map.put("content_name", dataBean.getName());
                        map.put("goods_manage_type", dataBean.getType() == 1 ? "自营" : "联营");
                        ObtarenAgent.track(context, "recommend_content", map);
                    }
                }
            }
        } else {
            activityMainView.setVisibility(View.GONE);
        }
    }

    private void setHeBiMainViewData(NewMainIndexResult pack) {
        NewMainIndexResult.DataBean data = pack.getData();
        // item_id and spu_id both carry the product pid here. goods_manage_type is added only when
        // the boxed type is non-null, so a null type cannot throw when unboxed.
        if (data.getUpdateAppHomesResp() != null && !data.getUpdateAppHomesResp().getList().isEmpty()) {
            superHeBiMainView.setActivityData(data.getUpdateAppHomesResp());
            superHeBiMainView.setVisibility(View.VISIBLE);
            NewMainIndexResult.UpdateAppHomesResp updateAppHomesResp = data.getUpdateAppHomesResp();
            if (updateAppHomesResp == null) {
                return;
            }
            List<NewMainIndexResult.AppHomeProductResp> list = updateAppHomesResp.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    NewMainIndexResult.AppHomeProductResp dataBean = list.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("$title", "首页");
                    map.put("module_name", "超级河币馆");
                    map.put("rank", i);
                    map.put("recommend_type", "商品");
                    map.put("spu_id", dataBean.getPid() + "");
                    map.put("item_id", dataBean.getPid() + "");
                    map.put("item_code", dataBean.getRealProductId());
                    map.put("content_name", dataBean.getName());
                    Integer type=dataBean.getType();
                    if(type!=null){
                        map.put("goods_manage_type", type==1 ? "自营" : "联营");
                    }
                    ObtarenAgent.track(context, "recommend_content", map);
                }
            }
        } else {
            superHeBiMainView.setVisibility(View.GONE);
        }
    }

    /**
     * 每次重新加载后设置banner重新曝光
     */
    public void notifyBannerFlag() {
        // Re-arms all four single-image exposures so the next checkBannerSubmitYiGuan can report
        // each banner once more.
        homeBannerFlag = true;
        topBannerFlag = true;
        hebiBannerFlag = true;
        buttonBannerFlag = true;
    }

    /**
     * Sends one exposure event for a banner item. modelType 1, 2 and 3 choose the module and
     * location pair, and any other value leaves both out. rank is 1-based, so page 0 is rank 1,
     * unlike the 0-based rank in recommend_content events; a null model is ignored.
     */
    private void setSubmitYiGuanData(NewMainIndexResult.BannerItem model, int position, int modelType, String type) {
        if (model == null) {
            return;
        }
        Map<String, Object> calendar = new HashMap<>();
        calendar.put("$title", "首页");
        if (modelType == 1 /*"home"*/) {
            calendar.put("module_name", "APP首页-轮播");
            calendar.put("location", "顶部TAB区域下方的轮播");
        } else if (modelType == 2 /*"top"*/) {
            calendar.put("module_name", "APP首页-横幅广告");
            calendar.put("location", "首页秒杀区下方");
        } else if (modelType == 3 /*"button"*/) {
            calendar.put("module_name", "APP首页-横幅广告");
            calendar.put("location", "首页尾货专区下方");
        }

        calendar.put("rank", position + 1);
        calendar.put("name", model.getName());
        calendar.put("ad_id", model.getAdId() + "");
        calendar.put("ad_name", model.getTitle());
        calendar.put("ad_space_id", model.getId() + "");
        calendar.put("ad_space_name", model.getName());
        calendar.put("ad_space_type", type);
        // type is sent as ad_space_type, and name is sent both as name and as ad_space_name.
        ObtarenAgent.track(context, "exposure", calendar);
    }

    /**
     * Applies the stored skin. Top and channel images are loaded into the header background views,
     * main_recommend takes the first top color or a default shape, and the search-skin colors
     * drive mainLayout, ll_color and the pinned tab background. With no search skin, every one of
     * these falls back to a fixed default.
     */
    @SuppressLint("WrongConstant")
    private void setSkin() {

        HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
        mainNewModuleView.setBG(skinConfigurationInfo);

        if (skinConfigurationInfo != null
                && skinConfigurationInfo.getHomeThreeSkinResp() != null && !GlideLoadUtils.isDestroy(context)) {
            Glide.with(context).load(skinConfigurationInfo.getHomeThreeSkinResp().getTopImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    mainBackground.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_new_mian_bg));
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mainBackground2.setImageDrawable(resource);
                }
            });
            Glide.with(context).load(skinConfigurationInfo.getHomeThreeSkinResp().getChannelImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mainBackground3.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });
            // A missing or empty color list gives the default rounded shape. Otherwise the first
            // color is used with a radius array of 10 for the first four values and 0 for the
            // rest.
            if (skinConfigurationInfo.getHomeThreeSkinResp().getTopColor() == null || skinConfigurationInfo.getHomeThreeSkinResp().getTopColor().size() == 0) {
                main_recommend.setBackground(context.getResources().getDrawable(R.drawable.shape_10_f5));
            } else {
                main_recommend.setBackground(CreatDrawableImagShape.creatImagShapeHomeBG(context, skinConfigurationInfo.getHomeThreeSkinResp().getTopColor().get(0),
                        new float[]{10, 10, 10, 10, 0, 0, 0, 0}));
            }
        }
        // Color.parseColor throws IllegalArgumentException on a value it cannot parse, so the skin
        // colors here must be valid color strings.
        if (skinConfigurationInfo != null && skinConfigurationInfo.getIndexsearch() != null && !GlideLoadUtils.isDestroy(context)) {
            if (TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getTopPackgroudColor())) {
                mainLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                mainLayout.setBackgroundColor(Color.parseColor(skinConfigurationInfo.getIndexsearch().getTopPackgroudColor()));
            }
            if (TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getDownBackgroudColor())) {
                activityBannerLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                ll_color.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                // A vertical gradient from the skin color down to #F5F5F5 goes on ll_color, and
                // activityBannerLayout turns transparent so the gradient shows through.
                int[] colors = {Color.parseColor(skinConfigurationInfo.getIndexsearch().getDownBackgroudColor()), Color.parseColor("#F5F5F5")};    //分别为开始颜色，结束颜色
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                //设置渐变类型
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                activityBannerLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                ll_color.setBackground(gradientDrawable);
            }
            if (skinConfigurationInfo.getHomeThreeSkinResp() != null && !TextUtils.isEmpty(skinConfigurationInfo.getHomeThreeSkinResp().getChannelImg())) {
                Glide.with(context).load(skinConfigurationInfo.getHomeThreeSkinResp().getChannelImg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        //设置默认
                        tabLayoutTop.setBackground(context.getResources().getDrawable(R.drawable.new_default_status_bg));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        tabLayoutTop.setBackground(resource);
                    }
                });
            } else {
                //设置默认
                tabLayoutTop.setBackground(context.getResources().getDrawable(R.drawable.new_default_status_bg));
            }

        } else {
            // Default branch: fixed background image, default pinned-tab drawable, transparent
            // mainLayout and ll_color, and a #F5F5F5 activity banner area.
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.ic_new_mian_bg, mainBackground, R.drawable.ic_new_mian_bg);
            //设置默认
            tabLayoutTop.setBackground(context.getResources().getDrawable(R.drawable.new_default_status_bg));
            ll_color.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            activityBannerLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            mainLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    /**
     * isShow true swallows every touch on the scroll view, hides main_recommend and shows
     * tag_layout; false lets touches through and reverses the visibilities.
     */
    public void setViewShow(boolean isShow) {
        //保证fragment 多次切换问题
        if (isShow) {
            svView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else {
            svView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        }
        main_recommend.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tag_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // headerLayout.getBottom is 0 until the view has been laid out, so tag_layout would then
        // sit at the top.
        headerBottom = headerLayout.getBottom();
        RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) tag_layout.getLayoutParams();
        laParams.topMargin = headerBottom;
        tag_layout.setLayoutParams(laParams);

    }

    /**
     * The floating button shows only when a suspension window exists, with its image URL loaded
     * over a default image.
     */
    private void setFlotActionButtonData(NewMainIndexResult pack) {
        NewMainIndexResult.DataBean data = pack.getData();
        if (data.getSuspensionWindow() != null) {
            float_action_button.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, data.getSuspensionWindow().getImageUrl(), actionButton, R.drawable.default_image);
        } else {
            float_action_button.setVisibility(View.GONE);
        }
    }

    private void setHeBiBannerData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        // Clearing first keeps a page index from mapping to items of an older load; when
        // isLoadChannel is false the early return keeps both the list and the banner as they were.
        hebiBannerList.clear();
        List<NewMainIndexResult.BannerList> list = pack.getData().getHeBiBannerList();
        if (list != null && !list.isEmpty()) {
            // Only the first BannerList group's items are shown. Auto-play is off for exactly one
            // item and the card is hidden when the group is empty.
            if (!list.get(0).getItems().isEmpty()) {
                hebiBannerList.addAll(list.get(0).getItems());
                hebiBanner.setAutoPlayAble(list.get(0).getItems().size() != 1);
                hebiBanner.setData(list.get(0).getItems(), null);
                hebiCard.setVisibility(View.VISIBLE);
            } else {
                hebiCard.setVisibility(View.GONE);
            }
        } else {
            hebiCard.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as setHeBiBannerData for topBanner and plusCard, reading the plus list.
     */
    private void setPlusBannerData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        topBannerList.clear();
        List<NewMainIndexResult.BannerList> list = pack.getData().getPlusList();
        if (list != null && !list.isEmpty()) {
            if (!list.get(0).getItems().isEmpty()) {
                topBannerList.addAll(list.get(0).getItems());
                topBanner.setAutoPlayAble(list.get(0).getItems().size() != 1);
                topBanner.setData(list.get(0).getItems(), null);
                plusCard.setVisibility(View.VISIBLE);
            } else {
                plusCard.setVisibility(View.GONE);
            }
        } else {
            plusCard.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow for buttonBanner and memberCard, reading the member list.
     */
    private void setMenberBannerData(NewMainIndexResult pack) {
        if (!isLoadChannel) {
            return;
        }
        buttonBannerList.clear();
        List<NewMainIndexResult.BannerList> list = pack.getData().getMenberList();
        if (list != null && !list.isEmpty()) {
            if (!list.get(0).getItems().isEmpty()) {
                buttonBannerList.addAll(list.get(0).getItems());
                buttonBanner.setAutoPlayAble(list.get(0).getItems().size() != 1);
                buttonBanner.setData(list.get(0).getItems(), null);
                memberCard.setVisibility(View.VISIBLE);
            } else {
                memberCard.setVisibility(View.GONE);
            }
        } else {
            memberCard.setVisibility(View.GONE);
        }
    }
    /**
     * A banner with exactly one item, partly on screen and with its flag set is reported once as a
     * single image, and its flag is cleared first. Multi-item banners are reported from
     * onPageSelected instead, so each case has one path.
     */
    private void checkBannerSubmitYiGuan() {
        BGABanner homeBanner = mainNewModuleView.getHomeBanner();
        List<NewMainIndexResult.BannerItem> homeBannerList = mainNewModuleView.getHomeBannerList();
        // getHomeBanner is used without a null check, so the new module view must have created its
        // home banner before this runs.
        if (homeBanner.getItemCount() == 1 && isVisible(homeBanner) && homeBannerFlag) {
            homeBannerFlag = false;
            try {
                setSubmitYiGuanData(homeBannerList.get(0), 0, 1, "单图");
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        if (topBanner.getItemCount() == 1 && isVisible(topBanner) && topBannerFlag) {
            topBannerFlag = false;
            try {
                setSubmitYiGuanData(topBannerList.get(0), 0, 2, "单图");
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        if (hebiBanner.getItemCount() == 1 && isVisible(hebiBanner) && hebiBannerFlag) {
            hebiBannerFlag = false;
            try {
                setSubmitYiGuanData(hebiBannerList.get(0), 0, 2, "单图");
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        if (buttonBanner.getItemCount() == 1 && isVisible(buttonBanner) && buttonBannerFlag) {
            buttonBannerFlag = false;
            try {
                setSubmitYiGuanData(buttonBannerList.get(0), 0, 3, "单图");
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置主数据
     * @param pack 首页请求数据基础类，时间戳，版本时间戳和数据集合
     * @param isCity 为true时不重设频道
     */
    public void setHeaderViewData(NewMainIndexResult pack, boolean isCity) {
        // Stores the data and fills the title, channels (skipped when isCity is true), top banner
        // and every section in a fixed order, then shows the root and reports visible single-image
        // banners. A null pack or null data only hides mainLayout and keeps dataBase as it was.
        if (pack != null && pack.getData() != null) {
            dataBase = pack.getData();
            //设置标题
            setTitleData(pack);
            //设置频道
            if (pack.getData().getChannelList() != null && !isCity) {
                // A null channel list also skips setChannelTab, which also skips its header margin
                // changes.
                setChannelTab(pack.getData().getChannelList());
            }

            // The top banner is filled on every load, regardless of isLoadChannel.
            mainNewModuleView.setTopBannerData(pack);

            //活动数据
            setActivityBannerData(pack);
            //设置四个模块
            setModuleViewData(pack);

            //分类数据
            setCategoryViewData(pack);
            //设置尾货数据
            setTailMainViewData(pack);
            //设置活动数据
            setActivityMainViewData(pack);
            //超级河币
            setHeBiMainViewData(pack);
            //设置上上部Plus
            setPlusBannerData(pack);
            setHeBiBannerData(pack);

            //科技好货
            setBlackTechnologyData(pack);

            setMenberBannerData(pack);
            //品牌热销数据
            setBrandMainViewData(pack);
            setBrandCategoryRecommendViewData(pack);
            setSolutionMainViewData(pack);
            //设置悬浮数据
            setFlotActionButtonData(pack);

            // The root is shown before the exposure check, so isVisible can see the banners on
            // screen.
            mainLayout.setVisibility(View.VISIBLE);
            //设置曝光
            checkBannerSubmitYiGuan();
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        // The listener is used by most callbacks set up in initView, which can run any time after
        // construction; passing null silences the checked callbacks only.
        this.listener = listener;
    }

    /**
     * 重置频道
     * @param isLoadChannel 标记位
     */
    public void setLoadChannel(boolean isLoadChannel) {
        // Set before setHeaderViewData to choose whether the gated sections refresh on that load.
        this.isLoadChannel = isLoadChannel;
    }

    /**
     * 设置输入框文本组
     * @param listString 搜索框热词组
     */
    public void initSearchText(List<String> listString) {
        // Rebuilds the flipper: old children are removed and flipping stops before new ones are
        // added. Each word opens the search page, the first word is saved as the search hint at
        // once, and later hints follow each flip.
        inputGoodsName.removeAllViews();
        stopSearchText();
        if (listString != null && !listString.isEmpty()) {
            for (int i = 0; i < listString.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.new_mian_search_text_item, inputGoodsName, false);
                TextView itemTextName = view.findViewById(R.id.item_name);
                itemTextName.setText(listString.get(i));
                view.setOnClickListener(view1 -> {
                    Intent intent = new Intent(context, NewSearchNewActivity.class);
                    context.startActivity(intent);
                });
                inputGoodsName.addView(view);
                // A null word is saved as an empty hint.
                if (i == 0) {
                    AppConfig.getInstance(context).setSearchHint(TextUtils.isEmpty(listString.get(i)) ? "" : listString.get(i));
                }
            }
            // Each time the in-animation starts, the word now showing becomes the search hint.
            // This relies on the flipper having an in-animation, or getInAnimation returns null.
            inputGoodsName.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    TextView textView = inputGoodsName.getCurrentView().findViewById(R.id.item_name);
                    AppConfig.getInstance(context).setSearchHint(TextUtils.isEmpty(textView.getText().toString()) ? "" : textView.getText().toString());
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Three seconds between flips, set before flipping starts.
            inputGoodsName.setFlipInterval(3 * 1000);//设置切换View的间隔时间
            inputGoodsName.setVisibility(View.VISIBLE);
            inputGoodsNameNull.setVisibility(View.GONE);
            startSearchText();
        } else {
            inputGoodsNameNull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    Intent intent = new Intent(context, NewSearchNewActivity.class);
                    context.startActivity(intent);
                }
            });
            inputGoodsName.setVisibility(View.GONE);
            inputGoodsNameNull.setVisibility(View.VISIBLE);
        }

    }

    public void startSearchText() {
        // Null checks let these run even if the view was never found.
        if (inputGoodsName != null) {
            inputGoodsName.startFlipping();
        }
    }

    public void stopSearchText() {
        if (inputGoodsName != null) {
            inputGoodsName.stopFlipping();
        }
    }

    public void setBlackFiveImage(boolean hasUrl, String typeImg, String grayImg) {
        // hasUrl picks between the highlight and grey image URLs, each with its own local
        // placeholder.
        if (hasUrl) {
            GlideLoadUtils.getInstance().glideLoad(context, typeImg, iconActivity, R.mipmap.ic_time_light);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, grayImg, iconActivity, R.mipmap.ic_ime_light_grey);

        }
    }

    public void setAnnouncementViewData(HomeNoticeResps.DataBean data) {
        // Skipped when the module view was not found.
        if (mainNewModuleView != null) {
            mainNewModuleView.setAnnouncementViewData(data);
        }
    }

    public void setMainVenueViewData(MainVenueResult.DataBean data) {
        // A null venue hides the section; otherwise it is shown and filled.
        if (data == null) {
            mainVenueView.setVisibility(View.GONE);
        } else {
            mainVenueView.setVisibility(View.VISIBLE);
            mainVenueView.setMainVenueViewData(data);
        }
    }

    public void updateMessage() {
        // Also turns the exposure gate back on. The boxed count is unboxed for the comparison, so
        // a null count throws.
        submitYiGuan = true;
        Integer msgCount = UserInfoConfig.getInstance(context).getMsgCount();
        if (msgCount > 0) {
            msgUnread.setVisibility(View.VISIBLE);
        } else {
            msgUnread.setVisibility(View.GONE);
        }
    }

    public void setAppButtonAlertViewData(BottomBannerResult bannerResult) {
        // Passed through unchanged; the view's own callback reports clicks.
        appButtonAlertView.setData(bannerResult);
    }

    public void hideOrShowTitleLayout(boolean isShow) {
        // INVISIBLE keeps the title's space in the layout.
        homeTitle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public int getRecommendSelect() {
        return recommendSelect;
    }

    public void getTabInfo(String brandId, String cateId) {
        // Passes the brand and category ids to the subcategory view, which handles its own
        // request.
        mainClassCateGoryView.getRequestInfo(brandId, cateId);
    }

    /**
     * 切换推荐列表样式：0 商品，1 场景采购，2 店铺
     */
    public void updateRecommendStyle(int style) {
        // The style is stored before the check, so a value other than 0, 1 or 2 is kept but leaves
        // the list visibility unchanged.
        recommendSelect = style;
        if (style == 0) {
            goodsList.setVisibility(View.VISIBLE);
            sceneList.setVisibility(View.GONE);
            shopList.setVisibility(View.GONE);
        } else if (style == 1) {
            goodsList.setVisibility(View.GONE);
            sceneList.setVisibility(View.VISIBLE);
            shopList.setVisibility(View.GONE);
        } else if (style == 2) {
            goodsList.setVisibility(View.GONE);
            sceneList.setVisibility(View.GONE);
            shopList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty input keeps the current tabs. Adding the first tab to an empty layout selects
     * it, which fires the listeners with a null tag (position 0) before refreshRecommendTab
     * applies the custom views and tags.
     */
    public void setRecommendTab(List<String> tabList) {
        if (tabList != null && !tabList.isEmpty()) {
            tabLayout.removeAllTabs();
            tabLayoutTop.removeAllTabs();
            for (String title : tabList) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
                tabLayoutTop.addTab(tabLayoutTop.newTab().setText(title));
            }
            refreshRecommendTab(tabList);
        }
    }

    public void setGoodsList(List<MainRecommendGoodsResult.Items> items) {
        // Replaces the adapter's items, then sends one recommend_content event per item with a
        // 0-based rank. Sales type 1 uses goods and product ids with the first manage-type
        // literal; any other value uses product and sku ids with the second.
        recommendGoodsAdapter.replaceAll(items);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MainRecommendGoodsResult.Items dataBean = items.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("$title", "首页");
                map.put("module_name", "为您推荐");
                map.put("rank", i);
                map.put("recommend_type", "商品");
                map.put("item_code", dataBean.getRealproductId() + "");
                map.put("content_name", dataBean.getGoodsName());
                if (dataBean.getSalesType() == 1) {
                    map.put("spu_id", dataBean.getGoodsId() + "");
                    map.put("item_id", dataBean.getProductId() + "");
                    map.put("goods_manage_type", "自营");
                } else {
                    map.put("spu_id", dataBean.getProductId() + "");
                    map.put("item_id", dataBean.getSkuId() + "");
                    map.put("goods_manage_type", "联营");
                }
                ObtarenAgent.track(context, "recommend_content", map);
            }
        }
    }

    public void addGoodsList(List<MainRecommendGoodsResult.Items> items) {
        // Appends after the current last item; unlike setGoodsList it sends no tracking events.
        recommendGoodsAdapter.addData(recommendGoodsAdapter.getItemCount(), items);
    }

    public void setSceneList(List<ScenePurchaseInitInfoResult.ItemList> data) {
        // A null or empty list clears the scene adapter instead of keeping old items.
        if (data != null && !data.isEmpty()) {
            sceneRecommendAdapter.setData(data);
        } else {
            sceneRecommendAdapter.clearData();
        }
    }

    public void setShopList(List<GetAppShopRecommendResult.Items> items) {
        // Same rule for shops: null or empty clears the list.
        if (items != null && !items.isEmpty()) {
            mainShopRecommendAdapter.setData(items);
        } else {
            mainShopRecommendAdapter.clearData();
        }
    }

    public void addShopList(List<GetAppShopRecommendResult.Items> items) {
        // Appends without checking for null or empty input.
        mainShopRecommendAdapter.addData(items);
    }

    /**
     * Stops the flash-sale countdown and releases the tail view; call it when the host is
     * destroyed so their timers do not keep running.
     */
    public void destroy() {
        if (activityMainView != null) {
            activityMainView.finishTimer();
        }
        if (tailMainView != null) {
            tailMainView.destroy();
        }
    }

    /**
     * Implemented by the host to receive every user action from this view; most methods get the
     * clicked model and its adapter position unchanged.
     */
    public interface IHomePageViewListener {

        /**点击切换购买场景*/
        void onTableSelectListener(int postion);
        /**活动入口*/
        void showBlackFiveSecondsKill();
        /**标签点击*/
        void onTabCategoryListener(NewMainIndexResult.ChannelList data, int position);
        /**活动模块*/
        void onActivityMoreListener(NewMainIndexResult.SeckillList data);
        /**活动点击*/
        void onActivityItemListener(NewMainIndexResult.SeckillItems data, int position);
        /**活动点击*/
        void onActivityBannerItemListener(NewMainIndexResult.BannerItem bannerItem, int position);
        /**活动点击*/
        void onActivityBannerItemListener(NewMainIndexResult.DataBean.AppHomeBannerRespListBean bannerItem, int position, String type);
        /**左上角GIf*/
        void onTopLeftImageGifListener(NewMainIndexResult.DataBean dataBean);
        /**翻牌*/
        void onFlipperListener(String msgId, String msgType);
        /**
         * Called for an item click in the new module view.
         */
        void onModuleUrlListener(NewMainIndexResult.AppApplicationRespLists data, int position);
        void onModuleItemListener(NewMainIndexResult.DataBean.AppApplicationRespListBean data, int position);
        /**热销品牌点击*/
        void onBrandItemListener(NewMainIndexResult.HomeBrandItems items, int position);
        /**热销品牌点击*/
        void onBrandGoodsItemListener(NewMainIndexResult.HomeBrandList items, int position);
        /**品牌热销更多点击*/
        void onBrandMoreListener(NewMainIndexResult.Brand data);
        /**解决方案点击*/
        void onSolutionItemListener(NewMainIndexResult.BizListResp items, int position);
        /**解决方案更多点击*/
        void onSolutionMoreListener(NewMainIndexResult.Solution items);
        /**尾货点击*/
        void onTailItemListener(NewMainIndexResult.TailGoodsRespItemResps data, int position);
        /**尾货更多点击*/
        void onTailMoreListener(NewMainIndexResult.TailGoods data);
        /**会员点击*/
        void onMemberBannerItemListener(NewMainIndexResult.BannerItem model, int position, String type);
        /**PLUS点击*/
        void onPlusBannerItemListener(NewMainIndexResult.BannerItem model, int position, String type);
        /**PLUS点击*/
        void onPlusBannerItemListener(NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean model, int position, String type);
        /**超级河币点击*/
        void onHeBiItemListener(NewMainIndexResult.AppHomeProductResp data, int position);
        /**超级河币更多点击*/
        void onHeBiMoreListener(NewMainIndexResult.UpdateAppHomesResp data);
        /**顶部列表点击*/
        void onTopBannerItemListener(NewMainIndexResult.BannerItem model, int position, String type);
        /**分类列表点击*/
        void onCategoryItemListener(NewMainIndexResult.SmallAreaList data, int position);
        /**场景采购商品点击*/
        void onGoodsItemClickListener(ScenePurchaseInitInfoResult.ItemList data, int postion);
        /**科技好货点击*/
        void onScienceGoodsListener(NewMainIndexResult.BlackTechnologyList data);
        /**科技好货更多*/
        void onScienceMoreListener(NewMainIndexResult.BlackTechnology data);
        /**首页浮动按钮*/
        void onFloatButtonListener(NewMainIndexResult.DataBean.SuspensionWindowBean data);
        /**推荐商品点击*/
        void onRecommendGoodsListener(MainRecommendGoodsResult.Items data, int postion);
        /**跳转链接*/
        void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen);
        /**跳转链接*/
        void onListener(String pid, String spu_id, String LinkUrl, int goType, int type);
        /**倒计时结束*/
        void onTimerFinish();
        /**
         * Called with the bottom alert view's banner result when that view reports a click.
         */
        void onAppButtonListener(BottomBannerResult bannerResult);
        /**精品店铺*/
        void onShopGoodsItemListener(GetAppShopRecommendResult.ProductList data, int postion);
        /**店铺跳转*/
        void onGoToShopListener(GetAppShopRecommendResult.Items data, int postion);
        /**品类分销首页*/
        void onCategoryRecommendListener(long brandId, String brandName, int postion);
        /**品类分销首页更多*/
        void onBrandRecommendMoreListener(NewMainIndexResult.HomeCategoryRemResp data);
        /**品牌分销首页*/
        void onBrandRecommendListener(long cateId, String cateName, String levelName, long levelOneCate, int postion);
    }
}
