/*
 * Builds and drives the home screen. The constructor wires up the title bar, two mirrored tab
 * strips, a floating button, a detached header view (banners, shortcut grid, module cards, news,
 * brands, shops and the group-buy carousel) and the recommendation RecyclerView, which carries
 * that header as its header view. setHeaderViewData fills the header from a HomeData response and
 * shows each block that has content, while updateGoodsList and addGoodsList feed the lower list
 * and switch its layout manager and spacing decoration for the selected tab. One scroll callback
 * derives several effects from the same offset: the title bar fade, the search bar shrink, the
 * scroll-to-top button, the brand pop-in animation and the sticky tab swap. Most clicks are
 * forwarded to an IHomePageViewListener, while goods, news and live item callbacks from the
 * recommendation adapter are handled here.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.xiaoneng.coreapi.ChatParamsBody;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.FeaturesListAdapter;
import com.zalbelia.homedoapp.adapter.HomeAllRecommendAdapter;
import com.zalbelia.homedoapp.adapter.HomeDaylyHuopinAdapter;
import com.zalbelia.homedoapp.adapter.HomeNewsAdapter;
import com.zalbelia.homedoapp.adapter.HomeShopAdapter;
import com.zalbelia.homedoapp.adapter.ModuleListAdapter;
import com.zalbelia.homedoapp.adapter.decoration.HomeAllRecommendItemDecor;
import com.zalbelia.homedoapp.adapter.decoration.HomeLiveItemDecor;
import com.zalbelia.homedoapp.adapter.decoration.HomeModuleDecoration;
import com.zalbelia.homedoapp.adapter.decoration.HomeNewsRecommendItemDecor;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.HomeRecommendBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.HomeLoginVipAlertView;
import com.zalbelia.homedoapp.business.findgoods.adapter.HomeRecyclerLayoutManager;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.business.news.utils.ShareUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.AnimationNestedScrollView;
import com.zalbelia.homedoapp.view.HomeCardView;
import com.zalbelia.homedoapp.view.weight.DragFloatActionButton;
import com.zalbelia.homedoapp.view.weight.HotActivityView;
import com.zalbelia.homedoapp.view.weight.MainHotSingleView;
import com.zalbelia.homedoapp.view.weight.MainHuoPinTitleTextView;
import com.zalbelia.homedoapp.view.weight.MainTitleTextView;
import com.mob.MobSDK;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the recommendation adapter's callback so that goods, news and live rows report clicks
 * back here; initGoodsList, initNewsList and initLiveList register this object as that adapter's
 * listener.
 */
public class HomeView implements HomeAllRecommendAdapter.CallBackListener {
    /**
     * Kept as an Activity rather than a plain Context because the code calls getWindowManager and
     * getWindow, and checks instanceof MainActivity to drive the scroll-to-top button.
     */
    private Activity context;
    /**
     * Unread-message badge; updateMessage shows it when the stored message count is above zero.
     */
    private ImageView messageNum;
    //banner布局
    private BGABanner banner;
    /**
     * Secondary banners filled from the fly list and the member list in setHeaderViewData; they
     * stay hidden until that data has items.
     */
    private BGABanner bannerTop;
    private BGABanner bannerButton;
    /**
     * Inflated with no parent in initHeaderView and handed to the recommendation adapter as its
     * header. Its height is also the threshold for the scroll-to-top button and the basis of the
     * scrollTop target.
     */
    private View headerView;
    //新闻
    private LinearLayout newsLayout;
    private MainTitleTextView newsTitle;
    //品牌
    private LinearLayout brandLayout;
    private MainTitleTextView brandTitle;
    private LinearLayout brandList;
    //热点活动
    private HotActivityView hotActivityView;
    private MainTitleTextView hotActivityTitle;
    private MainHotSingleView newHotActivityView;

    //商家
    private LinearLayout shopLayout;
    private MainTitleTextView shopTitle;

    /**
     * Set true only while the page is scrolled past the header and the context is MainActivity;
     * setScrollListViewTop scrolls back only when this is true.
     */
    private boolean isScrollTop = false;   //listView是否回到顶部
    //数据
    private RecyclerView featuresList;    //首页金刚区列表
    private RecyclerView moduleList;//首页中间盘列表
    /**
     * Last response with non-null data; click handlers read it when they fire, not when they are
     * created.
     */
    private HomeData homeData;

    /**
     * The in-list tab strip inside the header; the scroll callback keeps exactly one of this and
     * tabsParentLayoutTop visible.
     */
    private LinearLayout tabsParentLayout; //Tab 指示器 父布局
    /**
     * Fixed copy of the tab strip shown once the in-list strip scrolls under the title bar.
     */
    private LinearLayout tabsParentLayoutTop; //Tab 指示器 父布局
    private HomeAllRecommendAdapter homeAllRecommendAdapter;
    /**
     * May be null until setListener is called; forwarding sites check for null before calling it.
     */
    private IHomePageViewListener listener; //Tab点击回调
    private HomeShopAdapter homeShopAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * The three decorations are swapped so that exactly one is attached to goodsListView at a
     * time, matching the selected tab.
     */
    private HomeAllRecommendItemDecor recommendItemDecor;   //商品列表纵向混合横向间距
    private HomeNewsRecommendItemDecor newsRecommendItemDecor;   //资讯列表间距
    private HomeLiveItemDecor homeLiveItemDecor;   //直播列表间距
    /**
     * One RecyclerView shared by all three tabs; only its layout manager, decoration and adapter
     * list type change.
     */
    private RecyclerView goodsListView;

    private LinearLayout linePlateLayout;
    private HomeCardView homeCard;
    private HomeCardView fiveHomeCard;
    private HomeCardView sevenHomeCard;
    private ModuleListAdapter moduleListAdapter; //首页中间盘列表数据

    private ImageView cameraImg;
    private ImageView searchImg;
    private TextView searchHit;
    private RelativeLayout homeTitle;
    //新的搜索布局
    private AnimationNestedScrollView svView;
    private LinearLayout llSearch;
    private ImageView tvTitle;
    private ImageView topBgImage;
    private ImageView customer;//详情客服
    private ImageView homeMsg;//详情假客服
    private ImageView iconScan;//扫码

    /**
     * Held once and mutated on every scroll event, then set back on llSearch so the new margin and
     * width take effect.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;

    //顶部搜索条放大缩小使用
    private float LL_SEARCH_MIN_TOP_MARGIN; //搜索条离顶部的距离范围
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH; //变化的期间，搜索条大小的变化范围
    private float LL_SEARCH_MIN_WIDTH;
    private float TV_TITLE_MAX_TOP_MARGIN;

    /**
     * 80dp in pixels. Added to statusHeight, it is the window-y threshold for the sticky tab swap,
     * and scrollTop subtracts both from the header height.
     */
    private int titleHeight; //标题的距离，用于列表回弹效果
    private int statusHeight;

    //商家
    private List<ShopView> shopViewList = new ArrayList<>();
    /**
     * Shops from index 3 onward; the first three go to the fixed ShopView cells and these go to
     * homeShopAdapter.
     */
    private List<HomeData.GoodShopsItems> shopResults = new ArrayList<>();
    /**
     * Tab index equals the selectPosition passed to updateGoodsList: 0 picks the goods layout, 1
     * the news layout and 2 the live grid.
     */
    private final String[] tabsTitles = {"精选商品", "热点资讯", "直播推荐"};

    //品牌动画显示用到
    private List<View> brandViewList = new ArrayList<>();
    /**
     * Groups brand cells into animation waves keyed by row plus column, so cells on the same
     * diagonal pop in together.
     */
    private Map<Integer, List<View>> brandMap = new HashMap<>();
    /**
     * True means the pop-in has not run since the brand list last left the screen; new cells are
     * created invisible while it is true.
     */
    private boolean isBrandAnim = true;
    /**
     * Shop data from the last non-empty response; used by the "more" link and by goodsToDetail for
     * the three fixed cells.
     */
    private HomeData.GoodShops goodShops;

    private ImageView bgImageOne;
    private ImageView bgImageTwo;
    private ImageView bgImageThree;
    private ImageView bgImageFour;
    private ImageView bgImageFive;

    private TextView nameFive;
    private TextView nameOne;
    private TextView nameTwo;
    private TextView nameThree;
    private TextView nameFour;

    private TextView subNameOne;
    private TextView subNameTwo;
    private TextView subNameThree;
    private TextView subNameFour;
    private TextView subNameFive;

    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;
    private ImageView iconFour;
    private ImageView iconFive;
    private ImageView hotOne;
    private ImageView hotTwo;
    private ImageView hotThree;
    private ImageView hotFour;
    private ImageView hotFive;

    private RelativeLayout rlLayoutOne;
    private RelativeLayout rlLayoutTwo;
    private RelativeLayout rlLayoutThree;
    private RelativeLayout rlLayoutFour;
    private RelativeLayout rlLayoutFive;

    /**
     * Index of the next animation wave in brandMap; the runnable advances it and the scroll
     * callback resets it to 0 when the brands leave view.
     */
    private int number = 0;

    private BGABanner homeHuoPinPageBanner;
    private MainHuoPinTitleTextView mTitleTextView;
    private LinearLayout mLlHpBlock;

    private ShareUtils mShareUtils;
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    //手动拖动使用
    private DragFloatActionButton actionButton;

    private HomeLoginVipAlertView  loginVipAlertView;
    /**
     * Static, so one handler is shared by every HomeView. Message 1001 carries one wave's views;
     * each view scales from 0.5 through 1.2 back to 1 on both axes over 250 ms and is made
     * visible. Returning false lets the handler's own handleMessage run as well.
     */
    private static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                List<View> viewList = (List<View>) msg.obj;
                for (View view : viewList) {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 0.5f, 1f, 1.2f, 1f);//组合动画
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 0.5f, 1f, 1.2f, 1f);//组合动画
                    AnimatorSet animatorSet = new AnimatorSet();//组合动画
                    animatorSet.playTogether(scaleX, scaleY);//设置同时执行
                    animatorSet.setDuration(250);
                    animatorSet.start();
                    view.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    });

    /**
     * Sends one wave per 200 ms. Each run posts brandMap[number], advances number and reschedules
     * itself, and it stops at the first missing key. Example: 8 brands in two rows of 4 give keys
     * 0 to 4, so five waves fire at 0, 200, 400, 600 and 800 ms, and the run at key 5 stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (brandMap.get(number) != null) {
                List<View> viewList = brandMap.get(number);
                Message message = handler.obtainMessage();
                message.what = 1001;
                message.obj = viewList;
                handler.sendMessage(message);
                number++;
                handler.postDelayed(this, 200);
            } else {
                handler.removeCallbacks(runnable);
            }
        }
    };

    //事件item监听
    private View.OnClickListener shopItemLister = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.shop_one_layout) {
                goodsToDetail(0);
            } else if (view.getId() == R.id.shop_two_layout) {
                goodsToDetail(1);
            } else if (view.getId() == R.id.shop_three_layout) {
                goodsToDetail(2);
            }
        }
    };

    /**
     * itemView is the page root holding the title bar, fixed tabs, floating button, alert view and
     * recommendation list; all views are set up immediately.
     */
    public HomeView(Activity context, View itemView) {
        this.context = context;
        initView(itemView);
    }

    /**
     * Order matters: locationTab must exist before any scroll callback, headerView must be
     * inflated before initRecommendList adds it to the adapter, and setSkin runs last because it
     * loads into views created by the earlier steps.
     */
    private void initView(View itemView) {
        locationTab = new int[2];
        titleHeight = DisplayUtil.dip2px(context, 80);
        statusHeight = WindowSizeUtil.getStatusBarHeight(context);
        initTitleView(itemView); //初始化标题
        initTopTabs(itemView); //初始化Tab布局
        initHeaderView(); //初始化头部banner等布局
        initCertificationPromptView(itemView); //初始化认证到期提醒行
        initRecommendList(itemView); //初始化好物推荐列表

        // 悬浮按钮
        initFloatButton(itemView);
        setSkin();
    }

    /**
     * The button is shown only when the response has a floating banner with a picture. A click
     * records a tracking event and opens the banner link in the in-app browser.
     */
    private void initFloatButton(View itemView){
        actionButton = (DragFloatActionButton) itemView.findViewById(R.id.float_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards only the tracking URL, so the event is sent with a null link when there
                // is no floating banner.
                boolean isBannerFree = homeData != null && homeData.getData() != null &&
                        homeData.getData().getBannerFree() != null;
                CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                        .setDesc("首页")
                        .setType("浮窗广告")
                        .setModule_name("浮窗广告")
                        .setContent_type("其他")
                        .setLink_page_url(isBannerFree ? homeData.getData().getBannerFree().getLinkUrl() :null)
                        .builder()
                );
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", homeData.getData().getBannerFree().getLinkUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 初始化标题布局
     */
    private void initTitleView(View view) {
        // Top padding is 10dp, plus the status bar height on Lollipop and later, so the title
        // content sits below the status bar area.
        homeTitle = view.findViewById(R.id.home_title_layout);
        int height = DisplayUtil.dip2px(context, 10);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            height = height + StatusBarUtils.getStatusBarHeight(context);
        }
        homeTitle.setPadding(0, height, 0, 0);

        searchImg = view.findViewById(R.id.search_img);
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity();
            }
        });
        searchHit = view.findViewById(R.id.input_goods_name);
        // The configured hint replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(AppConfig.getInstance(context).getSearchHint())) {
            searchHit.setText(AppConfig.getInstance(context).getSearchHint());
        }
        searchHit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSearchActivity();
            }
        });
        cameraImg = view.findViewById(R.id.camera_img);
        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera screen opens only after both camera and storage permissions are
                // granted; see requestPermission.
                requestPermission();
            }
        });

        iconScan = view.findViewById(R.id.icon_scan);

        iconScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanLoginListener();
                }
            }
        });

        RelativeLayout messageLayout = view.findViewById(R.id.title_message_layout);
        messageNum = view.findViewById(R.id.msg_unread);
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEntryMessageListener();
                }
            }
        });
        customer = view.findViewById(R.id.customer);
        homeMsg = view.findViewById(R.id.home_msg);

        // Records a button-click event for the customer-service icon, then opens the chat screen
        // through TianRunChatUtil.
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> eventsMap = new HashMap<>();
                eventsMap.put("btn_name", "首页客服");
                ObtarenAgent.track(context, "btn_click", eventsMap);
                TianRunChatUtil.entryChat(context,4,"");
            }
        });

        //新的搜索
        svView = (AnimationNestedScrollView) view.findViewById(R.id.search_sv_view);
        llSearch = (LinearLayout) view.findViewById(R.id.search_ll_search); //搜索框
        tvTitle = (ImageView) view.findViewById(R.id.search_tv_title); //标题
        // The cast requires llSearch's parent to give it margin layout params; these same params
        // are edited on every scroll.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) llSearch.getLayoutParams();
        // Bounds in pixels: top margin shrinks from 38dp to 0, width from screen minus 10dp to
        // screen minus 150dp, and the logo's fade uses a 5dp span.
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtil.dip2px(context, 0);
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtil.dip2px(context, 38);
        LL_SEARCH_MAX_WIDTH = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 10);
        LL_SEARCH_MIN_WIDTH = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 150);
        TV_TITLE_MAX_TOP_MARGIN = DensityUtil.dip2px(context, 5);
        svView.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollStop() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollChanged(float t) {
                float llSearchMaxTopMarginDvalue = LL_SEARCH_MAX_TOP_MARGIN - t; //最大与最小差距
                float llSearchMaxWidthDvalue = LL_SEARCH_MAX_WIDTH - 10 * t; //最大与最小差距
                float llTvTitleTopMarginDvalue = (float) (TV_TITLE_MAX_TOP_MARGIN - t * 0.5); //最大与最小差距
                if (llSearchMaxWidthDvalue < LL_SEARCH_MIN_WIDTH)
                    llSearchMaxWidthDvalue = LL_SEARCH_MIN_WIDTH;
                if (llSearchMaxTopMarginDvalue < LL_SEARCH_MIN_TOP_MARGIN)
                    llSearchMaxTopMarginDvalue = LL_SEARCH_MIN_TOP_MARGIN;
                if (llSearchMaxWidthDvalue < LL_SEARCH_MIN_WIDTH)
                    llSearchMaxWidthDvalue = LL_SEARCH_MIN_WIDTH;
                // Float division, so a zero title height does not throw. Example: a title 200px
                // tall and t = 100 give 100/200 × 255 = 127; anything past the full height is
                // capped at 255.
                int fogColorAlpha = (int) (1.0f * t / homeTitle.getHeight() * 255);
                if (fogColorAlpha >= 255) {
                    fogColorAlpha = 255;
                }
                // The background is chosen on every scroll event: the skin's image, loaded
                // asynchronously with Glide, when the skin config provides one and the activity is
                // alive, otherwise the default drawable. A failed load also falls back to the
                // default.
                if (skinConfigurationInfo != null && skinConfigurationInfo.getIndexsearch() != null &&
                        !TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getHbackgroundimg()) &&
                        !GlideLoadUtils.isDestroy(context)) {
                    Glide.with(context).load(skinConfigurationInfo.getIndexsearch().getHbackgroundimg()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            homeTitle.setBackground(context.getResources().getDrawable(R.drawable.daohangbeijing));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            homeTitle.setBackground(resource);
                        }
                    });

                }else {
                    homeTitle.setBackground(context.getResources().getDrawable(R.drawable.daohangbeijing));
                }
                // The alpha is applied to whichever drawable is the background at this moment, so
                // the title bar fades in as the page scrolls.
                homeTitle.getBackground().setAlpha(fogColorAlpha);
                // Past an alpha of 95 out of 255 the title bar is pinned to 48dp plus the status
                // bar; below that it wraps its content again.
                if (fogColorAlpha > 95) {
                    //设置高度
                    ViewGroup.LayoutParams params = homeTitle.getLayoutParams();
                    params.height = DensityUtil.dip2px(MobSDK.getContext(), 48) + statusHeight;
                    homeTitle.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = homeTitle.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeTitle.setLayoutParams(params);
                }
                // Example with the 15px span: t = 10 leaves 15 − 5 = 10, giving 10/15 × 255 = 170.
                // From t = 30 the value would go negative and is held at 0.
                float alpha = 255 * llTvTitleTopMarginDvalue / TV_TITLE_MAX_TOP_MARGIN;
                if (alpha < 0) alpha = 0;
                tvTitle.setAlpha(alpha);
                searchLayoutParams.topMargin = (int) llSearchMaxTopMarginDvalue;
                searchLayoutParams.width = (int) llSearchMaxWidthDvalue;
                llSearch.setLayoutParams(searchLayoutParams);

                //在这里控制ScrollY
                scrollTotal = t / 0.65f;
                if (scrollTotal > headerView.getHeight()) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).showScrollTop(true);
                        isScrollTop = true;
                    }

                } else {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).showScrollTop(false);
                        isScrollTop = false;
                    }
                }

                /**
                 * 用于品牌动画
                 */
                if (isVisible(brandList)) {
                    startBrandVisibility();
                } else {
                    isBrandAnim = true;
                    number = 0;
                    for (Map.Entry<Integer, List<View>> im : brandMap.entrySet()) {
                        for (View view : im.getValue()) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                //用于Tab置顶效果：列表中的Tab滑到标题下方时显示顶部的Tab
                tabsParentLayout.getLocationInWindow(locationTab);
                if (locationTab[1] < titleHeight + statusHeight) {
                    tabsParentLayoutTop.setVisibility(View.VISIBLE);
                    tabsParentLayout.setVisibility(View.INVISIBLE);
                } else {
                    tabsParentLayoutTop.setVisibility(View.INVISIBLE);
                    tabsParentLayout.setVisibility(View.VISIBLE);
                }
        }
        });
    }

    /**
     * getLocalVisibleRect returns true when any part of the view is visible, so a partly
     * scrolled-in brand list already counts.
     */
    private boolean isVisible(View v) {
        Rect r = new Rect();
        return v.getLocalVisibleRect(r);
    }

    /**
     * 初始化头部布局
     */
    private void initHeaderView() {
        // Inflated without a parent; it becomes part of the page only when initGoodsList passes it
        // to the recommendation adapter as the header.
        headerView = View.inflate(context, R.layout.main_header_banner_view, null);
        initBanner(headerView);
        initScrollTextView(headerView);
        initModuleView(headerView);
        initHeaderList(headerView);
        initShopView(headerView);
        initTabs(headerView);
    }

    /**
     * Looks up the five fixed slots of the five-module card; setModuleFiveData picks a slot by
     * list index 0 to 4.
     */
    private void initModuleView(View view) {
        bgImageOne = view.findViewById(R.id.bg_image_one);
        bgImageTwo = view.findViewById(R.id.bg_image_two);
        bgImageThree = view.findViewById(R.id.bg_image_three);
        bgImageFour = view.findViewById(R.id.bg_image_four);
        bgImageFive = view.findViewById(R.id.bg_image_five);

        nameOne = view.findViewById(R.id.name_one);
        nameTwo = view.findViewById(R.id.name_two);
        nameThree = view.findViewById(R.id.name_three);
        nameFour = view.findViewById(R.id.name_four);
        nameFive = view.findViewById(R.id.name_five);

        subNameOne = view.findViewById(R.id.sub_name_one);
        subNameTwo = view.findViewById(R.id.sub_name_two);
        subNameThree = view.findViewById(R.id.sub_name_three);
        subNameFour = view.findViewById(R.id.sub_name_four);
        subNameFive = view.findViewById(R.id.sub_name_five);

        fiveHomeCard = (HomeCardView) view.findViewById(R.id.five_home_card);

        iconOne = view.findViewById(R.id.icon_one);
        iconTwo = view.findViewById(R.id.icon_two);
        iconThree = view.findViewById(R.id.icon_three);
        iconFour = view.findViewById(R.id.icon_four);
        iconFive = view.findViewById(R.id.icon_five);

        hotOne = view.findViewById(R.id.hot_one);
        hotTwo = view.findViewById(R.id.hot_two);
        hotThree = view.findViewById(R.id.hot_three);
        hotFour = view.findViewById(R.id.hot_four);
        hotFive = view.findViewById(R.id.hot_five);


        rlLayoutOne = view.findViewById(R.id.rl_layout_one);
        rlLayoutTwo = view.findViewById(R.id.rl_layout_two);
        rlLayoutThree = view.findViewById(R.id.rl_layout_three);
        rlLayoutFour = view.findViewById(R.id.rl_layout_four);
        rlLayoutFive = view.findViewById(R.id.rl_layout_five);
    }

    /**
     * 头部轮播图设置
     */
    private void initBanner(View headerView) {
        // The top area keeps a 360:173 ratio of the screen width; a 1080px screen gives a height
        // of 519px.
        RelativeLayout layout = headerView.findViewById(R.id.top_banner_layout);
        CardView cardView = headerView.findViewById(R.id.banner_card_view);
        //首页轮播图尺寸适配
        int windowSize = WindowSizeUtil.getScreenWidth(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(windowSize, (int) ((float) windowSize / 360 * 173)));

        topBgImage = (ImageView) headerView.findViewById(R.id.top_bg_image);

        banner = headerView.findViewById(R.id.home_page_banner);
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, final HomeData.BannerItem model, int position) {
                // Tracking and forwarding happen only when a listener is set. The ad id and name
                // come from the first banner group, the same group whose items setHeaderViewData
                // shows.
                if (listener != null) {
                    boolean isBanner = homeData != null && homeData.getData() != null &&
                            homeData.getData().getBannerList() != null && !homeData.getData().getBannerList().isEmpty();

                    CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                            .setDesc("首页")
                            .setType("轮播banner")
                            .setModule_name("APP首页-轮播")
                            .setLocation("顶部TAB区域下方的轮播")
                            .setRank(position)
                            .setName(model.getTitle())
                            .setContent_type("其他")
                            .setLink_page_url(model.getLinkUrl())
                            .setAd_id(isBanner ? homeData.getData().getBannerList().get(0).getAdId() :null)
                            .setAd_name(isBanner ? homeData.getData().getBannerList().get(0).getName() :null)
                            .builder()
                    );
                    listener.onBannerItemListener(model);
                }
            }
        });

        // The banner is the screen width minus 20dp at a 340:125 ratio. Example: 1080 − 60 = 1020
        // gives a height of 375. The card's top margin of −187 pulls it up by half that height so
        // it overlaps the area above.
        int nonTitleBannerWidth = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 20);
        int height = (int) ((float) nonTitleBannerWidth / 340 * 125);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        banner.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        params2.topMargin = -(height / 2);
        cardView.setLayoutParams(params2);

        bannerTop = headerView.findViewById(R.id.billing_top);
        bannerTop.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });

        bannerTop.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                // Unlike the main banner, this click is tracked even when no listener is set; only
                // the forwarding checks for one.
                boolean isFlyBanner = homeData != null && homeData.getData() != null && homeData.getData()
                        .getFlyList() != null && !homeData.getData().getFlyList().isEmpty();

                CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                        .setDesc("首页")
                        .setType("横幅广告")
                        .setModule_name("横幅广告")
                        .setLocation("中间")
                        .setRank(position)
                        .setName(model.getTitle())
                        .setContent_type("其他")
                        .setLink_page_url(model.getLinkUrl())
                        .setAd_id(isFlyBanner ? homeData.getData().getFlyList().get(0).getAdId() :null)
                        .setAd_name(isFlyBanner ? homeData.getData().getFlyList().get(0).getName() :null)
                        .builder()
                );
                if (listener != null) {
                    listener.onBannerItemListener(model);
                }
            }
        });

        int bannerWidth = WindowSizeUtil.getScreenWidth(context);
        // Both secondary banners are full width and one fifth as tall (750:150), using the screen
        // width read at the start of this method; 1080px gives 216px.
        int topBannerHeight = (int) ((float) windowSize / 750 * 150);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(bannerWidth, topBannerHeight);
        bannerTop.setLayoutParams(params1);


        bannerButton = headerView.findViewById(R.id.billing_button);
        bannerButton.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem model, int position) {
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });

        bannerButton.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                boolean isMenberBanner = homeData != null && homeData.getData() != null && homeData.getData()
                        .getMenberList() != null && !homeData.getData().getMenberList().isEmpty();

                CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                        .setDesc("首页")
                        .setType("横幅广告")
                        .setModule_name("横幅广告")
                        .setLocation("底部")
                        .setRank(position)
                        .setName(model.getTitle())
                        .setContent_type("其他")
                        .setLink_page_url(model.getLinkUrl())
                        .setAd_id(isMenberBanner ? homeData.getData().getMenberList().get(0).getAdId() :null)
                        .setAd_name(isMenberBanner ? homeData.getData().getMenberList().get(0).getName() :null)
                        .builder()
                );


                if (listener != null) {
                    listener.onBannerItemListener(model);
                }
            }
        });

        int buttonWidth = WindowSizeUtil.getScreenWidth(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(buttonWidth, topBannerHeight);
        bannerButton.setLayoutParams(params5);

    }

    /**
     * 滚动新闻布局
     */
    private void initScrollTextView(View headerView) {
        // Sets up the news strip, the two hot-activity areas and the brand title; the "more" link
        // of the news strip opens the news section directly instead of going through the listener.
        newsLayout = headerView.findViewById(R.id.news_layout);
        newsTitle = headerView.findViewById(R.id.news_title);
        newsTitle.setListener(new MainTitleTextView.CallBackListener() {
            @Override
            public void onMoreItemListener() {
                //更多咨询
                Intent intent = new Intent(context, NewsInformationMainActivity.class);
                context.startActivity(intent);
            }
        });

        //新闻列表
        RecyclerView newsList = headerView.findViewById(R.id.news_list);
        // A horizontal strip with 5dp spacing from the decoration; the adapter's items arrive
        // later in setHeaderViewData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsList.setLayoutManager(linearLayoutManager);

        AddressListDecoration spaceDecoration = new AddressListDecoration(context, LinearLayoutManager.HORIZONTAL, 0, DisplayUtil.dip2px(context, 5), 0);
        newsList.addItemDecoration(spaceDecoration);
        homeNewsAdapter = new HomeNewsAdapter(context, R.layout.home_news_adapter_item);
        newsList.setAdapter(homeNewsAdapter);
        //点击回调
        homeNewsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeData.NewTitleItem>() {
            @Override
            public void onItemClick(HomeData.NewTitleItem newTitleItem, int position) {
                if (listener != null) {
                    listener.onNewTitleListener(newTitleItem, position);
                }
            }

            @Override
            public void onItemClick(HomeData.NewTitleItem newTitleItem) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });

        //热点活动
        hotActivityTitle = headerView.findViewById(R.id.hot_activity_title);
        hotActivityTitle.setListener(new MainTitleTextView.CallBackListener() {
            @Override
            public void onMoreItemListener() {
                // Forwards the link of the older hot-activity block. It reads homeData when
                // clicked, so the link follows the latest response.
                if (listener != null && homeData.getData() != null && homeData.getData().getHotActivity() != null) {
                    listener.onMoreHotListener(homeData.getData().getHotActivity().getLinkUrl());
                }
            }
        });
        //品牌
        brandTitle = headerView.findViewById(R.id.brand_title);
        brandTitle.setListener(new MainTitleTextView.CallBackListener() {
            @Override
            public void onMoreItemListener() {
                if (listener != null) {
                    listener.onMoreBrandListener();
                }
            }
        });
        brandLayout = headerView.findViewById(R.id.brand_layout);
        //热点活动
        hotActivityView = headerView.findViewById(R.id.hot_activity_view);
        hotActivityView.setClickListener(new HotActivityView.OnItemClickListener() {
            @Override
            public void onClickListener(HomeData.HotActivityItem item) {
                if (listener != null) {
                    listener.onHotItemListener(item);
                }
            }
        });
        //新自定义的热点区域
        newHotActivityView = headerView.findViewById(R.id.new_hot_activity_view);
        // Relays all three callbacks of the newer hot-activity view to the page listener
        // unchanged.
        newHotActivityView.setListener(new MainHotSingleView.CallBackListener() {
            @Override
            public void onItemListener(HomeData.HotActivityNewsItemDetail detailList, int position, int frontPosition, String title) {
                if (listener != null) {
                    listener.onItemListener(detailList, position, frontPosition, title);
                }
            }

            @Override
            public void onItemTitleListener(HomeData.HotActivityNewsItemDetailList detailList) {
                if (listener != null) {
                    listener.onItemTitleListener(detailList);
                }
            }

            @Override
            public void onTitleListener(HomeData.HotActivityNews hotActivityNews) {
                if (listener != null) {
                    listener.onTitleListener(hotActivityNews);
                }
            }
        });

        //热品item布局
        initHuoPinItem(headerView);
    }

    /**
     * 初始化热品布局
     *
     * @param headerView
     */
    private void initHuoPinItem(View headerView) {
        // The default title text set here is replaced by the group-buy title when
        // setHomeHuoPinBannerData receives data.
        mLlHpBlock = headerView.findViewById(R.id.ll_hp_block);
        mTitleTextView = headerView.findViewById(R.id.hp_text_view);
        homeHuoPinPageBanner = headerView.findViewById(R.id.home_huopin_page_banner);
        mTitleTextView.setTitleText("今日必拼", "", "更多伙拼");
    }

    /**
     * 初始化头部列表
     *
     * @param headerView
     */
    private void initHeaderList(View headerView) {
        // 金刚区列表
        RecyclerView featuresList = headerView.findViewById(R.id.features_list);
        // Nested scrolling is off for the embedded lists so the whole page scrolls as one; their
        // layout managers are set later, once the data decides the layout.
        this.featuresList = featuresList;
        featuresList.setHasFixedSize(true);
        featuresList.setNestedScrollingEnabled(false);

        homeCard = (HomeCardView) headerView.findViewById(R.id.home_card);

        //三宫格
        RecyclerView moduleList = headerView.findViewById(R.id.module_list);
        // The module grid gets its layout manager and adapter from setModuleStyle; only the
        // decoration is fixed here.
        moduleList.addItemDecoration(new HomeModuleDecoration(context, RecyclerView.HORIZONTAL, R.color.white));
        this.moduleList = moduleList;
        this.moduleList.setHasFixedSize(true);
        this.moduleList.setNestedScrollingEnabled(false);


        brandList = headerView.findViewById(R.id.brand_list);

        sevenHomeCard = (HomeCardView) headerView.findViewById(R.id.seven_home_card);
        linePlateLayout = headerView.findViewById(R.id.line_plate_layout);
    }


    /**
     * 初始化商家位置
     */
    private void initShopView(View headerView) {
        //添加到list中
        shopViewList.clear();
        shopLayout = headerView.findViewById(R.id.shop_layout);
        shopTitle = headerView.findViewById(R.id.shop_title);
        shopTitle.setListener(new MainTitleTextView.CallBackListener() {
            @Override
            public void onMoreItemListener() {
                if (listener != null) {
                    listener.onShopMoreItemListener(goodShops);
                }
            }
        });


        ShopView shopOne = new ShopView();
        shopOne.setImageView((CircleImageView) headerView.findViewById(R.id.shop_one_image));
        shopOne.setTextView((TextView) headerView.findViewById(R.id.shop_one_text));
        shopOne.setRelativeLayout((RelativeLayout) headerView.findViewById(R.id.shop_one_layout));
        shopOne.getRelativeLayout().setOnClickListener(shopItemLister);
        shopViewList.add(shopOne);


        ShopView shopTwo = new ShopView();
        shopTwo.setImageView((CircleImageView) headerView.findViewById(R.id.shop_two_image));
        shopTwo.setTextView((TextView) headerView.findViewById(R.id.shop_two_text));
        shopTwo.setRelativeLayout((RelativeLayout) headerView.findViewById(R.id.shop_two_layout));
        shopTwo.getRelativeLayout().setOnClickListener(shopItemLister);
        shopViewList.add(shopTwo);

        ShopView shopThree = new ShopView();
        shopThree.setImageView((CircleImageView) headerView.findViewById(R.id.shop_three_image));
        shopThree.setTextView((TextView) headerView.findViewById(R.id.shop_three_text));
        shopThree.setRelativeLayout((RelativeLayout) headerView.findViewById(R.id.shop_three_layout));
        shopThree.getRelativeLayout().setOnClickListener(shopItemLister);
        shopViewList.add(shopThree);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView shopListView = (RecyclerView) headerView.findViewById(R.id.shop_list_view);
        shopListView.setLayoutManager(linearLayoutManager);
        shopListView.setNestedScrollingEnabled(false);
        // The adapter shows shops after the first three, so position + 3 turns its row index back
        // into the index in the full shop list.
        homeShopAdapter = new HomeShopAdapter(context, R.layout.home_shop_adapter_item);
        shopListView.setAdapter(homeShopAdapter);
        homeShopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeData.GoodShopsItems>() {
            @Override
            public void onItemClick(HomeData.GoodShopsItems goodShopsItems, int position) {
                if (listener != null) {
                    listener.onItemShopListener(goodShopsItems, position + 3);
                }
            }

            @Override
            public void onItemClick(HomeData.GoodShopsItems goodShopsItems) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

    }

    /**
     * 初始化列表布局中的Tabs
     */
    private void initTabs(View headerView) {
        // Builds three tabs with custom views and marks the first one selected. Selecting a tab
        // here selects the same index in the fixed copy; that copy's listener selects back here,
        // which is a reselect and does nothing, so the mirroring stops.
        tabsParentLayout = headerView.findViewById(R.id.tabs_parent_layout);
        tabLayout = headerView.findViewById(R.id.home_goods_category_tab);
        //默认显示精选商品
        tabLayout.addTab(tabLayout.newTab().setText(tabsTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabsTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabsTitles[2]));

        //自定义样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
                if (0 == i) {
                    if (null != tab.getCustomView()) {
                        tab.getCustomView().setSelected(true);
                    }
                }
            }
        }
        // Applies the selected style to the initially selected tab, which is the first one.
        updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                int position = tabLayout.getSelectedTabPosition();
                tabLayoutTop.getTabAt(position).select();
                updateTabTextView(tabLayoutTop.getTabAt(position), true);
                if (null != listener) {
                    listener.onTabSelectListener(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
                int position = tab.getPosition();
                // Keeps the fixed copy's styling in step, since its own unselect callback may not
                // fire for this change.
                updateTabTextView(tabLayoutTop.getTabAt(position), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 要构造监听Tab顶部滚动的，就需要滚动中去添加自定义的TAB
     * 滚动中的TAB布局
     */
    private TabLayout tabLayoutTop;
    /**
     * 列表布局中的TAB
     */
    private TabLayout tabLayout;
    private int[] locationTab;

    /**
     * 自定义置顶Tab
     *
     * @param topView
     */
    private void initTopTabs(View topView) {
        tabsParentLayoutTop = topView.findViewById(R.id.tabs_parent_layout_top);
        // Mirror of initTabs for the fixed strip; both strips must keep the same three tabs in the
        // same order for the index-based mirroring to work.
        tabLayoutTop = (TabLayout) topView.findViewById(R.id.home_goods_category_tab_top);
        //默认显示精选商品
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText(tabsTitles[0]));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText(tabsTitles[1]));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText(tabsTitles[2]));

        //自定义样式
        for (int i = 0; i < tabLayoutTop.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutTop.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
                if (0 == i) {
                    if (null != tab.getCustomView()) {
                        tab.getCustomView().setSelected(true);
                    }
                }
            }
        }

        updateTabTextView(tabLayoutTop.getTabAt(tabLayoutTop.getSelectedTabPosition()), true);

        tabLayoutTop.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                int position = tabLayoutTop.getSelectedTabPosition();
                // Selects the same position in the in-list strip; the reselect there does nothing,
                // so no loop forms.
                tabLayout.getTabAt(position).select();
                updateTabTextView(tabLayout.getTabAt(position), true);
                if (null != listener) {
                    listener.onTabSelectListener(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
                int position = tab.getPosition();
                updateTabTextView(tabLayout.getTabAt(position), false);


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(int currentPosition) {
        // Inflated with no parent; tab.setCustomView attaches it. currentPosition must be 0 to 2
        // to index tabsTitles.
        View v = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
        TextView textView = v.findViewById(R.id.tv_tab_title);
        textView.setText(tabsTitles[currentPosition]);
        return v;
    }

    /**
     * 更新自定义Tab
     *
     * @param tab
     * @param selected
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        // Selected tabs get 18sp text and a visible indicator, unselected ones 14sp and a hidden
        // indicator; both are bold. A tab without a custom view is left unchanged, but tab itself
        // must not be null.
        if (selected) {
            if (null != tab.getCustomView()) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tv.setTextSize(18);
                // 加粗
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setText(tab.getText());

                //设置选中指示器可视
                View tab_indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                tab_indicator.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != tab.getCustomView()) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tv.setTextSize(14);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setText(tab.getText());

                // 隐藏tab指示标签
                View tab_indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                tab_indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 初始化推荐商品列表
     *
     * @param view
     */
    private void initRecommendList(View view) {
        recommendItemDecor = new HomeAllRecommendItemDecor();
        newsRecommendItemDecor = new HomeNewsRecommendItemDecor();
        homeLiveItemDecor = new HomeLiveItemDecor();
        // The list starts in the goods layout; the last setHasFixedSize call, with false, is the
        // one in effect.
        goodsListView = view.findViewById(R.id.rv_home_function);

        goodsListView.setHasFixedSize(true);
        goodsListView.setNestedScrollingEnabled(false);

        goodsListView.setFocusable(false);
        goodsListView.setHasFixedSize(false);
        initGoodsList();
    }

    /*
     * 设置商品列表的数据的同时，也需要考虑间距
     * 如果默认间距值一样，则可以不用改，否则需要刷新
     * */
    private void initGoodsList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        goodsListView.setLayoutManager(manager);
        // All three decorations are removed before one is added, so the result is the same
        // whatever the previous tab left attached. The adapter is created once and reused across
        // tabs, and setting it again makes the list rebind with the new layout manager.
        goodsListView.removeItemDecoration(recommendItemDecor);
        goodsListView.removeItemDecoration(homeLiveItemDecor);
        goodsListView.removeItemDecoration(newsRecommendItemDecor);
        goodsListView.addItemDecoration(recommendItemDecor);

        if (null == homeAllRecommendAdapter) {
            homeAllRecommendAdapter = new HomeAllRecommendAdapter(context);
            homeAllRecommendAdapter.setListener(this);
        }
        homeAllRecommendAdapter.addHeaderView(headerView);
        goodsListView.setAdapter(homeAllRecommendAdapter);
    }

    private void initNewsList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Same as initGoodsList but with the news spacing decoration.
        goodsListView.setLayoutManager(manager);
        goodsListView.removeItemDecoration(recommendItemDecor);
        goodsListView.removeItemDecoration(homeLiveItemDecor);
        goodsListView.removeItemDecoration(newsRecommendItemDecor);
        goodsListView.addItemDecoration(newsRecommendItemDecor);

        if (null == homeAllRecommendAdapter) {
            homeAllRecommendAdapter = new HomeAllRecommendAdapter(context);
            homeAllRecommendAdapter.setListener(this);
        }
        homeAllRecommendAdapter.addHeaderView(headerView);
        goodsListView.setAdapter(homeAllRecommendAdapter);

    }

    private void initLiveList() {
        // Two-column vertical grid for the live tab with its own spacing decoration; the adapter
        // and header handling match the other two layouts.
        HomeRecyclerLayoutManager manager = new HomeRecyclerLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        goodsListView.setLayoutManager(manager);
        goodsListView.removeItemDecoration(recommendItemDecor);
        goodsListView.removeItemDecoration(homeLiveItemDecor);
        goodsListView.removeItemDecoration(newsRecommendItemDecor);
        goodsListView.addItemDecoration(homeLiveItemDecor);

        if (null == homeAllRecommendAdapter) {
            homeAllRecommendAdapter = new HomeAllRecommendAdapter(context);
            homeAllRecommendAdapter.setListener(this);
        }
        homeAllRecommendAdapter.addHeaderView(headerView);
        goodsListView.setAdapter(homeAllRecommendAdapter);
    }

    /******************设置数据********************/
    public void setHeaderViewData(final HomeData homeData) {
        // A null response or null data only hides the header, and the previous homeData is kept.
        // Most blocks below are only made visible when their data is present; a few, such as the
        // float button and the hot-activity areas, are also hidden here.
        if (homeData != null && homeData.getData() != null) {
            this.homeData = homeData;
            goodsListView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);


            // The float button needs a non-empty picture URL; its click handler reads the link
            // from homeData at click time.
            if (homeData.getData().getBannerFree() != null && !TextUtils.isEmpty(homeData.getData().getBannerFree().getPicUrl())) {
                actionButton.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, homeData.getData().getBannerFree().getPicUrl(),
                        actionButton, R.drawable.default_image);
            } else {
                actionButton.setVisibility(View.GONE);
            }

            setHomeHuoPinBannerData(homeData);


            if (tvTitle != null) {
                String picUrl = "";
                if (homeData.getData().getDynamicImg() != null && homeData.getData().getDynamicImg().getLeftImg() != null) {
                    picUrl = homeData.getData().getDynamicImg().getLeftImg().getLeftTopImgUrl();
                }
                // Records a click event and, when the response has a left dynamic image, opens its
                // link through LinkAppManager with the native flag and parameters from that image.
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> eventsMap = new HashMap<>();
                        eventsMap.put("btn_name", "品牌LOGO");
                        ObtarenAgent.track(context, "btn_click", eventsMap);
                        if (homeData.getData().getDynamicImg() != null && homeData.getData().getDynamicImg().getLeftImg() != null) {
                            HomeData.LeftImg img = homeData.getData().getDynamicImg().getLeftImg();
                            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                                    .setBannerUrl(img.getLinkUrl())
                                    .setNative(img.getNative())
                                    .setParamsJson(img.getParamsValue())
                                    .setType("")
                                    .builder();
                            LinkAppManager.getInstance(context).toBannerAction(bannerParamsBean);
                        }
                    }
                });
                GlideLoadUtils.getInstance().glideGifLoad(context, picUrl, tvTitle, R.drawable.new_main_log);
            }
            if (homeData.getData().getNewsTitle() != null
                    && homeData.getData().getNewsTitle().getItems() != null
                    && !homeData.getData().getNewsTitle().getItems().isEmpty()) {
                newsLayout.setVisibility(View.VISIBLE);
                newsTitle.setTitleText("热点资讯", "", "更多资讯");
                homeNewsAdapter.setData(homeData.getData().getNewsTitle().getItems());
            }

            if (homeData.getData().getFourPlateList() != null && !homeData.getData().getFourPlateList().isEmpty()) {
                CommonRecyclerAdapter<HomeData.FourPlateList> adapter;
                GridLayoutManager layoutManager;
                // Fewer than seven shortcuts fit one grid row with one column each (5 items give 5
                // columns); seven or more switch to a horizontal scrolling list with a different
                // item layout.
                if (homeData.getData().getFourPlateList().size() < 7) {
                    layoutManager = new GridLayoutManager(context, homeData.getData().getFourPlateList().size());
                    featuresList.setLayoutManager(layoutManager);
                    adapter = new FeaturesListAdapter(context, R.layout.features_list_item);
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    featuresList.setLayoutManager(linearLayoutManager);
                    adapter = new FeaturesListAdapter(context, R.layout.features_horizontal_list_item);
                }

                featuresList.setAdapter(adapter);
                adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeData.FourPlateList>() {
                    @Override
                    public void onItemClick(HomeData.FourPlateList fourPlateList, int position) {
                        if (listener != null) {
                            listener.onFeaturesListener(fourPlateList, position);
                        }
                    }

                    @Override
                    public void onItemClick(HomeData.FourPlateList o) {

                    }

                    @Override
                    public void onItemLongClick() {
                        ItemClickUtils.bindItemClickListener(this);
                    }
                });
                adapter.setData(homeData.getData().getFourPlateList());
                featuresList.setVisibility(View.VISIBLE);
            }
            List<HomeData.BannerList> bannerList = homeData.getData().getBannerList();
            // Only the first banner group is shown, and auto-play is off when it has exactly one
            // item.
            if (!bannerList.isEmpty() && !bannerList.get(0).getItems().isEmpty()) {
                int size = bannerList.get(0).getItems().size();
                banner.setAutoPlayAble(size != 1);
                banner.setData(bannerList.get(0).getItems(), null);

            }
            if (homeData.getData().getLinePlate() != null) {
                HomeData.LinePlate linePlate = homeData.getData().getLinePlate();
                if (linePlate.getList() != null && !linePlate.getList().isEmpty()) {

                    // The template type picks one of three cards: "3" fills the fixed five-slot
                    // card, "4" rebuilds a seven-module view, and any other value uses the grid,
                    // whose column count setModuleStyle chooses. Exactly one card is left visible.
                    if (TextUtils.equals(linePlate.getTemplateType(), "3")) {
                        initModuleData(linePlate.getList());
                        fiveHomeCard.setVisibility(View.VISIBLE);
                        homeCard.setVisibility(View.GONE);
                        sevenHomeCard.setVisibility(View.GONE);
                    } else if (TextUtils.equals(linePlate.getTemplateType(), "4")) {
                        // Cleared first so repeated responses do not stack seven-module views.
                        linePlateLayout.removeAllViews();
                        HomeSevenModuleView sevenModuleView = new HomeSevenModuleView(context);
                        sevenModuleView.setData(linePlate.getList());
                        sevenModuleView.setListener(new HomeSevenModuleView.OnCallBackListener() {
                            @Override
                            public void onModuleItemListener(HomeData.ModuleList moduleList, int position) {
                                if (listener != null) {
                                    listener.onModuleItemListener(moduleList, position);
                                }
                            }
                        });
                        linePlateLayout.addView(sevenModuleView);
                        fiveHomeCard.setVisibility(View.GONE);
                        homeCard.setVisibility(View.GONE);
                        sevenHomeCard.setVisibility(View.VISIBLE);
                    } else {
                        setModuleStyle(linePlate.getTemplateType());
                        moduleListAdapter.setData(linePlate.getList());
                        fiveHomeCard.setVisibility(View.GONE);
                        homeCard.setVisibility(View.VISIBLE);
                        sevenHomeCard.setVisibility(View.GONE);
                    }
                }
            }

            List<HomeData.BannerList> flyList = homeData.getData().getFlyList();
            if (!flyList.isEmpty() && !flyList.get(0).getItems().isEmpty()) {
                bannerTop.setVisibility(View.VISIBLE);
                // Auto-play only when the fly list's first group has more than one item; the
                // member list below follows the same rule.
                bannerTop.setAutoPlayAble(flyList.get(0).getItems().size() == 1 ? false : true);
                bannerTop.setData(flyList.get(0).getItems(), null);
            }
            List<HomeData.BannerList> menberList = homeData.getData().getMenberList();
            if (!menberList.isEmpty() && !menberList.get(0).getItems().isEmpty()) {
                bannerButton.setVisibility(View.VISIBLE);
                bannerButton.setAutoPlayAble(menberList.get(0).getItems().size() == 1 ? false : true);
                bannerButton.setData(menberList.get(0).getItems(), null);

            }

            if (homeData.getData().getBrand() != null) {
                HomeData.Brand brandData = homeData.getData().getBrand();
                if (!brandData.getList().isEmpty()) {
                    brandLayout.setVisibility(View.VISIBLE);
                    brandTitle.setVisibility(View.VISIBLE);
                    brandTitle.setTitleText(brandData.getTitle(), brandData.getSubtitle(), "更多品牌");
                    //按每行四个拼接
                    LinearLayout sceneLinearLayout = sceneLayout(brandData.getList(), 4);
                    bindBrandListView(brandViewList, brandData.getList());
                    brandList.removeAllViews();
                    brandList.addView(sceneLinearLayout);
                }
            }


            //新的热点activity显示区域
            if (homeData.getData().getHotActivityNews() != null) {
                HomeData.HotActivityNews hotActivityNews = homeData.getData().getHotActivityNews();
                if (!hotActivityNews.getList().isEmpty()) {
                    newHotActivityView.updateInfo(hotActivityNews);
                    newHotActivityView.setVisibility(View.VISIBLE);
                }
                hotActivityTitle.setVisibility(View.GONE);
                hotActivityView.setVisibility(View.GONE);
            } else if (homeData.getData().getHotActivity() != null) {
                //原来的热点Activity区域
                HomeData.HotActivity hotActivity = homeData.getData().getHotActivity();
                //热点活动代码
                if (!hotActivity.getList().isEmpty()) {
                    hotActivityTitle.setVisibility(View.VISIBLE);
                    hotActivityView.setVisibility(View.VISIBLE);
                    hotActivityTitle.setTitleText(hotActivity.getTitle(), "", hotActivity.getSubTitle());
                    hotActivityView.setHotActivityData(hotActivity);
                }
                newHotActivityView.setVisibility(View.GONE);
            }

            setShopItemData(homeData.getData().getGoodShops());
            showOrHiddenLoginView(homeData);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    private void showOrHiddenLoginView(HomeData homeData){
        // The alert shows only when the response carries the home-plus section.
        boolean isShow = homeData != null && homeData.getData() != null && homeData.getData().getHomePlus() != null;
        if(isShow){
            loginVipAlertView.isShow();
        }else {
            loginVipAlertView.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动头部布局到顶部
     */
    public void scrollTop() {
        // The target puts the in-list tabs exactly at the sticky threshold below the title bar.
        // Example: header 2000, status 72, title 240 scrolls to y 1688.
        tabLayout.getLocationInWindow(locationTab);
        if (null != svView) {
            svView.smoothScrollTo(0, headerView.getHeight() - statusHeight - titleHeight);
        }
    }

    /**
     * 更新列表数据（可用于无限加载更多时) 此更新为全局更新，非外层便利
     */
    public void updateGoodsList(List<HomeRecommendBean.HomeBaseList> homeBaseListList, int selectPosition) {
        // A null list clears the adapter and leaves the layout alone. Otherwise positions 0, 1 and
        // 2 switch the layout, any other position keeps the current one, and the data replaces the
        // old list.
        if (homeBaseListList == null) {
            homeAllRecommendAdapter.setData(null);
        } else {
            if (selectPosition == 0) {
               initGoodsList();
            } else if (selectPosition == 1) {
               initNewsList();
            } else if (selectPosition == 2) {
               initLiveList();
            }
            homeAllRecommendAdapter.setListType(selectPosition);
            homeAllRecommendAdapter.setData(homeBaseListList);
        }
    }


    /**
     * 设置滚动条到顶部
     */
    private void setScrollView() {
        // Jumps back to the top and clears the scroll state right away instead of waiting for the
        // scroll callback.
        if (null != svView) {
            svView.smoothScrollTo(0, 0);
            scrollTotal = 0;
            if (context instanceof MainActivity) {
                ((MainActivity) context).showScrollTop(false);
                isScrollTop = false;
            }
        }

    }

    public void setScrollListViewTop() {
        if (isScrollTop) {
            setScrollView();
        }
    }

    /**
     * The scroll offset divided by 0.65, compared against the header height to toggle the
     * scroll-to-top button.
     */
    private double scrollTotal = 0;

    /**
     * 主页模块
     */
    private LinearLayout rowsLayout(int count, int totalWidth) {
        // Each cell is a quarter of totalWidth wide whatever count is, so a short last row keeps
        // the same cell size as a full row. Example: a 1020px width gives 255px cells, 60dp tall
        // with a 4dp left margin. All cells share one LayoutParams instance.
        LinearLayout.LayoutParams params;
        View view;
        LinearLayout rlayout = new LinearLayout(context);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rlayout.setOrientation(LinearLayout.HORIZONTAL);
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtil.dip2px(context, 4);
        rlayout.setLayoutParams(params);

        int leftPadding = DensityUtil.dip2px(context, 4);
        params = new LinearLayout.LayoutParams(totalWidth / 4, DensityUtil.dip2px(context, 60));
        params.leftMargin = leftPadding;

        for (int i = 0; i < count; i++) {
            view = LayoutInflater.from(context).inflate(R.layout.brand_list_item, null);
            // Cells start invisible while the animation is pending so the pop-in can reveal them.
            view.setVisibility(isBrandAnim ? View.INVISIBLE : View.VISIBLE);
            view.setLayoutParams(params);
            rlayout.addView(view);
            /////添加视图用于属性动画
            brandViewList.add(view);
        }
        return rlayout;
    }

    /**
     * 品牌布局形成
     *
     * @param brandItems
     * @param maxCellsInRow 一行的最大格式数
     * @return
     */
    private LinearLayout sceneLayout(List<HomeData.BrandItem> brandItems, int maxCellsInRow) {
        // Both collections are rebuilt from scratch on every response, so old cells and waves are
        // dropped.
        brandViewList.clear();
        brandMap.clear();
        LinearLayout.LayoutParams params;

        LinearLayout slayout = new LinearLayout(context);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        slayout.setOrientation(LinearLayout.VERTICAL);
        slayout.setLayoutParams(params);
        int size = brandItems.size();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int wid = dm.widthPixels - DensityUtil.dip2px(context, 20);
        // Full rows plus one row for the remainder. Example: 10 items with 4 per row give 2 full
        // rows and a last row of 2; 8 give exactly 2 rows.
        int lcount = size / maxCellsInRow;
        int rcount = size % maxCellsInRow;
        if (rcount == 0) {
            for (int j = 0; j < lcount; j++) {
                LinearLayout row = rowsLayout(maxCellsInRow, wid);
                slayout.addView(row);
            }
        } else {
            for (int k = 0; k < lcount; k++) {
                LinearLayout row = rowsLayout(maxCellsInRow, wid);
                slayout.addView(row);
            }
            LinearLayout lastRow = rowsLayout(rcount, wid);
            slayout.addView(lastRow);
        }
        return slayout;
    }

    /**
     * 品牌绑定动画
     */
    private void bindBrandListView(List<View> viewList, List<HomeData.BrandItem> brandItems) {
        // brandItems and viewList must be the same length, since the cell list is indexed by brand
        // position.
        for (int i = 0; i < brandItems.size(); i++) {
            HomeData.BrandItem brandItem = brandItems.get(i);
            View view = viewList.get(i);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, brandItem.getPicUrl(), imageView, R.drawable.default_image);
            //设置监听事件
            view.setOnClickListener(new BrandClickListener(brandItem, i));
        }
        //用于给每相关的行列设置相关的map
        int position = 0;
        // position restarts at each new row of four, so each key is row plus column. Example: j =
        // 5 is row 1, column 1, giving key 2, the same wave as row 0, column 2.
        for (int j = 0; j < viewList.size(); j++) {
            if (j % 4 == 0) {
                position = 0;
            }
            if (brandMap.containsKey(j / 4 + position)) {
                brandMap.get(j / 4 + position).add(viewList.get(j));
            } else {
                List<View> tempViewList = new ArrayList<>();
                tempViewList.add(viewList.get(j));
                brandMap.put(j / 4 + position, tempViewList);
            }
            position++;
        }
    }

    /**
     * 品牌界面显示动画
     */
    private void startBrandVisibility() {
        //可视时执行一次动画，isBrandAnim=false后滑动不再重复执行
        if (!isBrandAnim) {
            return;
        }
        handler.post(runnable);
        isBrandAnim = false;
    }

    /**
     * 品牌点击监听
     */
    private class BrandClickListener implements View.OnClickListener {
        private HomeData.BrandItem brandItem;
        private int position;

        public BrandClickListener(HomeData.BrandItem brandItem, int position) {
            this.brandItem = brandItem;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onBrandItemListener(brandItem, position);
            }
        }
    }

    /**
     * 配置首页布局
     */
    private void setModuleStyle(String templateType) {
        // Template "2" gives a 3-column grid and anything else a 4-column grid; a new adapter is
        // created each time and told the template type.
        GridLayoutManager gridLayoutManager;
        if (TextUtils.equals("2", templateType)) {
            gridLayoutManager = new GridLayoutManager(context, 3);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 4);
        }
        moduleList.setLayoutManager(gridLayoutManager);
        moduleListAdapter = new ModuleListAdapter(context);
        moduleListAdapter.setType(templateType);
        moduleList.setAdapter(moduleListAdapter);
        moduleListAdapter.setListener(new ModuleListAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(HomeData.ModuleList moduleList, int position) {
                if (listener != null) {
                    listener.onModuleItemListener(moduleList, position);
                }
            }
        });
    }


    private void initCertificationPromptView(View view) {
        loginVipAlertView =  view.findViewById(R.id.login_alert_view);
        loginVipAlertView.setBackground(context.getResources().getDrawable(R.drawable.login_alert_shape));
    }

    public void hideOrShowTitleLayout(boolean apearOrDisapear) {
        // INVISIBLE rather than GONE keeps the title bar's space, so the content below does not
        // shift.
        homeTitle.setVisibility(apearOrDisapear ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Appends without touching the layout or decoration, so selectPosition should match the tab
     * whose layout is currently set.
     */
    public void addGoodsList(List<HomeRecommendBean.HomeBaseList> recommendGoodsList, int selectPosition) {
        homeAllRecommendAdapter.setListType(selectPosition);
        homeAllRecommendAdapter.addData(recommendGoodsList);
    }


    /**
     * 自定义商家
     */
    private class ShopView {
        private RelativeLayout relativeLayout;
        private TextView textView;
        private CircleImageView imageView;

        public CircleImageView getImageView() {
            return imageView;
        }

        public RelativeLayout getRelativeLayout() {
            return relativeLayout;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setImageView(CircleImageView imageView) {
            this.imageView = imageView;
        }

        public void setRelativeLayout(RelativeLayout relativeLayout) {
            this.relativeLayout = relativeLayout;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * 首页商家数据
     */
    private void goodsToDetail(int ids) {
        // Ignores clicks when there is no data or the index is past the list. Example: with 2
        // shops, index 2 fails size 2 < 3 and returns.
        if (goodShops == null) return;
        if (goodShops.getList().size() < (ids + 1)) return;
        if (listener != null) {
            listener.onItemShopListener(goodShops.getList().get(ids), ids);
        }
    }

    private void setShopItemData(HomeData.GoodShops goodShops) {
        // An empty or missing list hides the whole section and keeps the previous goodShops.
        if (goodShops == null || goodShops.getList() == null || goodShops.getList().isEmpty()) {
            shopLayout.setVisibility(View.GONE);
        } else {
            this.goodShops = goodShops;
            shopLayout.setVisibility(View.VISIBLE);
            shopTitle.setTitleText(goodShops.getTitle(), goodShops.getSubTitle(), goodShops.getLinkText());
            shopResults.clear();
            // All three cells are hidden first, so a shorter list does not leave stale cells
            // showing. Example: 5 shops fill cells 0 to 2, and the adapter gets shops 3 and 4.
            for (ShopView shopView : shopViewList) {
                shopView.getRelativeLayout().setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < goodShops.getList().size(); i++) {
                HomeData.GoodShopsItems goodShopsItems = goodShops.getList().get(i);
                if (i < 3) {
                    shopViewList.get(i).getTextView().setText(TextUtils.isEmpty(goodShopsItems.getName()) ? "" : goodShopsItems.getName());
                    GlideLoadUtils.getInstance().glideLoad(context, goodShopsItems.getImageUrl(), shopViewList.get(i).getImageView(), R.drawable.default_image);
                    shopViewList.get(i).getRelativeLayout().setVisibility(View.VISIBLE);
                } else {
                    shopResults.add(goodShopsItems);
                }
            }
            homeShopAdapter.setData(shopResults);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public void updateMessage() {
        int msgCount = UserInfoConfig.getInstance(context).getMsgCount();
        if (msgCount > 0) {
            messageNum.setVisibility(View.VISIBLE);
        } else {
            messageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for header interactions, each invoked from a click or selection handler in this
     * class after a null check on the listener.
     */
    public interface IHomePageViewListener {
        void onTabSelectListener(int currentPosition);

        void onBannerItemListener(HomeData.BannerItem item);

        void onBrandItemListener(HomeData.BrandItem item, int position);

        void onFeaturesListener(HomeData.FourPlateList fourPlateList, int position);

        void onHotItemListener(HomeData.HotActivityItem item);

        void onModuleItemListener(HomeData.ModuleList moduleList, int position);

        void onItemShopListener(HomeData.GoodShopsItems item, int position);

        void onNewTitleListener(HomeData.NewTitleItem item, int position);

        void onEntryMessageListener();

        void onShopMoreItemListener(HomeData.GoodShops goodShops);

        void onMoreHotListener(String url);

        void onMoreBrandListener();

        void onScanLoginListener();

        void onTitleListener(HomeData.HotActivityNews hotActivityNews);

        void onItemTitleListener(HomeData.HotActivityNewsItemDetailList item);

        void onItemListener(HomeData.HotActivityNewsItemDetail hotActivityNewsItemDetail, int type, int frontPosition, String title);
    }


    /**
     * 初始化5中模块的数据
     */
    private void initModuleData(List<HomeData.ModuleList> listItem) {

        // Only indices 0 to 4 reach a slot; setModuleFiveData skips extra items, and with fewer
        // items the remaining slots keep their previous content.
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                setModuleFiveData(listItem.get(i), i);
            }
        }

    }

    /**
     * 配置在五个模块中的数据的确立
     */
    private void setModuleFiveData(HomeData.ModuleList module, int position) {
        switch (position) {
            case 0:
                setModuleItemData(module, nameOne, subNameOne, iconOne, bgImageOne, hotOne, rlLayoutOne, position);
                break;
            case 1:
                setModuleItemData(module, nameTwo, subNameTwo, iconTwo, bgImageTwo, hotTwo, rlLayoutTwo, position);
                break;
            case 2:
                setModuleItemData(module, nameThree, subNameThree, iconThree, bgImageThree, hotThree, rlLayoutThree, position);
                break;
            case 3:
                setModuleItemData(module, nameFour, subNameFour, iconFour, bgImageFour, hotFour, rlLayoutFour, position);
                break;
            case 4:
                setModuleItemData(module, nameFive, subNameFive, iconFive, bgImageFive, hotFive, rlLayoutFive, position);
                break;
            default:
                break;
        }
    }

    private void setModuleItemData(final HomeData.ModuleList module, TextView nameView, TextView nameSubView, ImageView iconImage, ImageView bgImage, ImageView hotImage, RelativeLayout relativeLayout, final int position) {
        // A null module leaves its slot unchanged. The background loads only when a URL is
        // present, and the hot badge is hidden when its URL is empty.
        if (module == null) return;
        nameView.setText(module.getTitle());
        nameSubView.setText(module.getSubTitle());
        GlideLoadUtils.getInstance().glideLoad(context, module.getSmallImgUrl(), iconImage, R.drawable.default_image);
        if (!TextUtils.isEmpty(module.getImgUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, module.getImgUrl(), bgImage);
        }
        if (TextUtils.isEmpty(module.getHotIconUrl())) {
            hotImage.setVisibility(View.GONE);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, module.getHotIconUrl(), hotImage, R.drawable.default_hot_big);
            hotImage.setVisibility(View.VISIBLE);
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onModuleItemListener(module, position);
                }
            }
        });
    }

    /**
     * 推荐商品的item点击，记录埋点后进入商品详情
     *
     * @param position 列表的前后顺序"rank"
     */
    @Override
    public void onGoodsDetail(RecommendGoodsList.DataBean.GoodsList dataBean, int position) {
        // Records a tracking event with rank, product id and price, then opens the detail screen
        // with the product id as a string.
        CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                .setDesc("首页")
                .setType("其他")
                .setModule_name("移动端-精选商品")
                .setRank(position)
                .setName(dataBean.getGoodsName())
                .setContent_type("商品")
                .setItem_id(String.valueOf(dataBean.getPid()))
                .setItem_name(dataBean.getGoodsName())
                .setPrice(String.valueOf(dataBean.getGoodsPrice()))
                .builder());

        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", String.valueOf(dataBean.getPid()));
        context.startActivity(intent);
    }

    @Override
    public void onFindSimilar(RecommendGoodsList.DataBean.GoodsList dataBean) {
        Intent intent = new Intent(context, GoodsListNewActivity.class);
        // The category extra is the level-3 category id followed by ",3".
        intent.putExtra("category", dataBean.getCategoryId3() + "," + 3);
        context.startActivity(intent);
    }

    @Override
    public void onShare(RecommendGoodsList.DataBean.GoodsList dataBean) {
        moreShare(dataBean);
    }

    @Override
    public void onRecommend(String key) {
        Intent intent = new Intent(context, GoodsListNewActivity.class);
        intent.putExtra("onSearch", key);
        context.startActivity(intent);
    }


    @Override
    public void onBargain(RecommendGoodsList.DataBean.GoodsList dataBean) {
        bargain(dataBean);
    }

    @Override
    public void onDotListener(HomeRecommendBean.NewsList newsList, View view) {
        // Builds the more-options popup for the clicked view and shows it over the window's decor
        // view.
        NewsMoreUtils newsMoreUtils = new NewsMoreUtils(context);
        newsMoreUtils.initPopuWindow(view, false);
        newsMoreUtils.showPopuWindow(context.getWindow().getDecorView());
    }

    @Override
    public void onItemListener(final HomeRecommendBean.NewsList newsList, int position) {
        //跳转新闻详情
        boolean isH5 = newsList.getType().equals("1");
        boolean hasOrigin = newsList.getOrigin() != null;
        CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                .setDesc("首页")
                .setType("其他")
                .setModule_name("移动端-热点资讯")
                .setRank(position)
                .setName(newsList.getTitle())
                .setContent_type("资讯")
                .setNews_id(newsList.getNbid())
                .setNews_name(newsList.getTitle())
                .setLink_page_url(isH5 ? newsList.getContentUrl() :null)
                .setPublish_date(newsList.getCreatedTime())
                .setNews_subject(hasOrigin ? newsList.getOrigin().getOriginWeb() :null)
                .builder());

        String readNum = newsList.getReadNum();
        if (!TextUtils.isEmpty(readNum)) {
            try {
                Integer.parseInt(readNum);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }

        String textSizeConfig = AppConfig.getInstance(context).getTextSizeConfig();
        // Defaults to "2" and is replaced by the "h5Grade" entry when the saved text-size config
        // parses as a JSON map.
        String fontSize = "2";
        if (textSizeConfig != null) {
            HashMap<String, String> textSizeConfigMap = new Gson().fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (textSizeConfigMap != null) {
                fontSize = textSizeConfigMap.get("h5Grade");
            }
        }
        Intent intent = new Intent();
        if (newsList.getType().equals("5")) {
            //视频
            intent.setClass(context, NewsDetailsVideo.class);
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + newsList.getNbid() + "&fontSize=" + fontSize);
        } else if (newsList.getType().equals("1")) {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(newsList.getContentUrl())
                    .setNative(newsList.isNative())
                    .setParamsJson(newsList.getParamsValue())
                    .builder();
            LinkAppManager.getInstance(context).toBannerAction(bannerParamsBean);
            return;
        } else {
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + newsList.getNbid() + "&fontSize=" + fontSize);
            intent.setClass(context, NewsDetailsImgText.class);
        }
        intent.putExtra("key_form", 1);
        intent.putExtra("key_id", newsList.getNbid());
        intent.putExtra("key_data", newsList.getOrigin());
        context.startActivity(intent);
    }

    @Override
    public void onSourceListener(HomeRecommendBean.NewsList newsList) {

    }

    @Override
    public void onLiveItemListener(HomeRecommendBean.LiveList newsList, int position) {

        // Signed-out users are sent to login and the click is neither tracked nor opened.
        if(!AppConfig.getInstance(context).isLogin()){
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                .setDesc("首页")
                .setType("其他")
                .setModule_name("移动端-直播推荐")
                .setRank(position)
                .setName(newsList.getTitle())
                .setContent_type("直播")
                .setLink_page_url(newsList.getLinkUrl())
                .setVideo_id(String.valueOf(newsList.getWebinarId()))
                .setVideo_name(newsList.getTitle())
                .builder());

        int course_id = newsList.getCourseId();
        int webinar_id = newsList.getWebinarId();
        String playType = newsList.getPlayType();
        boolean isXiaoe = newsList.isXiaoe();
        String link_url = newsList.getLinkUrl();
        String courseType = newsList.getCourseType();
        // Copies the live item's course, webinar, play type, course type, flag and link into an
        // H5Bean, which LiveOpenAction uses to open the live screen.
        H5Bean h5Bean = new H5Bean();
        h5Bean.setCourseId(String.valueOf(course_id));
        h5Bean.setWebinarId(String.valueOf(webinar_id));
        h5Bean.setPlayType(playType);
        h5Bean.setCourseType(courseType);
        h5Bean.setXiaoe(isXiaoe);
        h5Bean.setLinkUrl(link_url);

        LiveOpenAction openAction = new LiveOpenAction();
        openAction.action(context, h5Bean);
    }


    /**
     * 分享
     *
     * @param dataBean
     */
    private void moreShare(RecommendGoodsList.DataBean.GoodsList dataBean) {
        // Created once and reused; it uses the MobSDK context and is set up with five share
        // targets.
        if (mShareUtils == null) {
            mShareUtils = new ShareUtils(MobSDK.getContext(), 4, ShareEnum.WeChat, ShareEnum.WechatMoments,
                    ShareEnum.QQ, ShareEnum.SinaWeibo, ShareEnum.DingDing);
        }
        mShareUtils.showPopuWindow(context.getWindow().getDecorView(), getShareParams(dataBean), null);
    }

    private ShareParams getShareParams(RecommendGoodsList.DataBean.GoodsList goodsList) {
        ShareParams shareParams = new ShareParams();
        String goodsName = goodsList.getGoodsName();
        String subName = goodsList.getSubName();
        shareParams.setTitle(goodsName);
        shareParams.setContent(subName);
        int earnMoney = UserInfoConfig.getInstance(context).getAccountId();
        // The share URL appends the product id and, as the r parameter, the current user's account
        // id.
        shareParams.setUrl(ConstUrl.SHARE_URL + goodsList.getPid() + "&r=" + earnMoney);
        shareParams.setLocalImgPath(goodsList.getGoodsImgUrl());
        return shareParams;
    }

    /*
     * 还价：组装商品信息后进入客服聊天
     * */
    private void bargain(RecommendGoodsList.DataBean.GoodsList goodsDetailModel) {
        ChatParamsBody chatBody = new ChatParamsBody();
        chatBody.startPageTitle = "";
        chatBody.startPageUrl = "";
        chatBody.itemparams.appgoodsinfo_type = 3;
        chatBody.itemparams.goods_name = goodsDetailModel.getGoodsName();
        String price = String.valueOf(goodsDetailModel.getGoodsPrice());
        // A price of zero, or one that does not parse, is labelled "面议" instead of a figure.
        // Example: 0.0 gives that label, 199.0 gives "￥199.0".
        double result = 0;
        try {
            result = Double.valueOf(price);
        } catch (NumberFormatException e) {
        }
        if (result == 0) {
            chatBody.itemparams.goods_price = "面议";
        } else {
            chatBody.itemparams.goods_price = "￥" + goodsDetailModel.getGoodsPrice();
        }
        chatBody.itemparams.goods_image = goodsDetailModel.getGoodsImgUrl();
        // Signed-in users get their operate id appended after "wap,".
        if (AppConfig.getInstance(context).isLogin()) {
            chatBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(context).getOperateId();
        } else {
            chatBody.itemparams.itemparam = "wap";
        }
        chatBody.itemparams.clientgoodsinfo_type = 1;
        chatBody.itemparams.goods_id = String.valueOf(goodsDetailModel.getPid());
        chatBody.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(context, 1, String.valueOf(goodsDetailModel.getPid()));

    }

    private void setHomeHuoPinBannerData(HomeData homeData) {
        HomeData.GroupBuyTitle groupBuyTitle = homeData.getData().getGroupBuyTitle();
        // A missing group-buy title hides the whole block; otherwise the title, "more" link and
        // paged carousel are set up.
        if (groupBuyTitle != null) {
            mLlHpBlock.setVisibility(View.VISIBLE);
            mTitleTextView.setBackground(context.getResources().getDrawable(R.drawable.home_huopin_gradient_bg));
            mTitleTextView.setTitleText(groupBuyTitle.getTitle(), "", groupBuyTitle.getLinkText());
            mTitleTextView.setListener(new MainHuoPinTitleTextView.CallBackListener() {
                @Override
                public void onMoreItemListener() {
                    if (!TextUtils.isEmpty(groupBuyTitle.getLinkUrl())) {
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("url", groupBuyTitle.getLinkUrl());
                        intent.putExtra("share", true);
                        context.startActivity(intent);
                    }
                }
            });
            List<HomeData.HuoPinList> huoPinLists = groupBuyTitle.getList();
            if (huoPinLists.isEmpty()) {
                homeHuoPinPageBanner.setVisibility(View.GONE);
            } else {
                List<List<HomeData.HuoPinList>> subList = subListByCount(huoPinLists, 4);
                ViewGroup.LayoutParams layoutParams = homeHuoPinPageBanner.getLayoutParams();
                int windowSize = WindowSizeUtil.getScreenWidth(context);
                layoutParams.width = windowSize;
                int widthPage = windowSize - DensityUtil.dip2px(context, 32);
                // Page height is a quarter of the padded width plus 130dp, minus 82dp. Example at
                // density 3 on 1080px: (1080 − 96)/4 = 246, plus 390 minus 246 gives 390px.
                int altitude = widthPage / 4 + DimensUtils.dp2px(context, 130);
                layoutParams.height = altitude - DimensUtils.dp2px(context, 82);
                homeHuoPinPageBanner.setLayoutParams(layoutParams);
                homeHuoPinPageBanner.setVisibility(View.VISIBLE);
                homeHuoPinPageBanner.setAutoPlayAble(false);
                if (subList != null && subList.size() > 0) {
                    homeHuoPinPageBanner.setData(R.layout.home_huopin_item, subList, null);
                }
            }
            HomeDaylyHuopinAdapter homeDaylyHuopinAdapter = new HomeDaylyHuopinAdapter(context);
            homeHuoPinPageBanner.setAdapter(homeDaylyHuopinAdapter);
        } else {
            mLlHpBlock.setVisibility(View.GONE);
        }
    }

    private List<List<HomeData.HuoPinList>> subListByCount(List<HomeData.HuoPinList> list, int change) {
        // Splits the list into pages of change items, with the remainder on the last page.
        // Example: 10 items by 4 give pages of 4, 4 and 2. An empty list or a non-positive size
        // gives one page with the whole list. The pages are subList views of the original list.
        List<List<HomeData.HuoPinList>> rlist = new ArrayList<>();
        int count = list.size();
        if (count > 0 && change > 0) {
            int page = count / change;

            if (count % change != 0) {
                page = page + 1;
            }
            for (int i = 0; i < page; i++) {
                List<HomeData.HuoPinList> listTemp;
                if (i == page - 1) {
                    listTemp = list.subList(change * i, count);
                } else {
                    listTemp = list.subList(change * i, change * (i + 1));
                }
                rlist.add(listTemp);
            }
        } else {
            rlist.add(list);
        }

        return rlist;
    }

    /******************设置皮肤********************/
    private void setSkin() {
        //首页皮肤
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
        if (skinConfigurationInfo != null && skinConfigurationInfo.getIndexsearch() != null
                && !GlideLoadUtils.isDestroy(context)) {
            Glide.with(context).load(skinConfigurationInfo.getIndexsearch().getHbigbackgroundimg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    topBgImage.setImageDrawable(context.getResources().getDrawable(R.drawable.top_bj));
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    topBgImage.setImageDrawable(resource);
                }
            });
            if (!TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getRightKefuImage())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getIndexsearch().getRightKefuImage(), customer, R.drawable.icon_chat_main);
            }

            if (!TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getRightMsgImage())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getIndexsearch().getRightMsgImage(), homeMsg, R.drawable.new_main_chat);
            }

            if (!TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getRightScanQRCodeImage())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getIndexsearch().getRightScanQRCodeImage(), iconScan, R.drawable.new_main_scan);
            }

            if (!TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getHsearchicon())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getIndexsearch().getHsearchicon(), searchImg, R.drawable.new_main_search);
            }

            if (!TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getRightCameraImage())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getIndexsearch().getRightCameraImage(), cameraImg, R.drawable.new_main_zhaoxiang);
            }

            searchHit.setTextColor(Color.parseColor(TextUtils.isEmpty(skinConfigurationInfo.getIndexsearch().getHplaceholdercolor()) ? "#ff9c9fae" : skinConfigurationInfo.getIndexsearch().getHplaceholdercolor()));

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.top_bj, topBgImage, R.drawable.top_bj);
        }
    }

    private void requestPermission() {
        // Opens the camera search screen only after both camera and storage permissions are
        // granted; a refusal does nothing.
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                Intent intent = new Intent(context, FindGoodsCameraActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 进搜索
     */
    private void toSearchActivity() {
        // Records a click event for the search box, then opens the search screen; the search icon
        // and the hint text both call this.
        Map<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("btn_name", "首页搜索-搜索框");
        ObtarenAgent.track(context, "btn_click", eventsMap);
        Intent intent = new Intent(context, NewSearchNewActivity.class);
        context.startActivity(intent);
    }

}
