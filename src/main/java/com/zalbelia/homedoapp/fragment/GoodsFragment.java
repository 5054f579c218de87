/*
 * Shows a goods screen with a search-bar header above a two-page tab pager: a category page first
 * and a brand page second. Arguments read in onCreate pick the header mode and the starting
 * category. onCreateView and onViewCreated then find the views, apply the stored skin and build
 * the pager, and the header views must exist before setSkin and initView touch them. Taps on the
 * search bar, message icon and camera icon each open another screen and send a tracking event; the
 * camera path first asks for camera and then storage permission. The unread-message dot is
 * refreshed on resume and whenever the fragment is shown again.
 */
package com.zalbelia.homedoapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.GoodsViewPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.BrandFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.CategoryComplexFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.CategoryFragment;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the listener of the category page in initFragment, so that page can call back into
 * this fragment.
 */
public class GoodsFragment extends OldBaseFragment implements CategoryFragment.CategoryFragmentListener, CategoryComplexFragment.CategoryFragmentListener {
    private View view;

    /**
     * Screen position of the search bar, filled in after layout by the runnable posted in
     * onCreateView; the top is measured from below the status bar.
     */
    private int searchLeft;
    private int searchTop;
    /**
     * Pixel offset computed once in onViewCreated from the screen height minus fixed header and
     * panel heights.
     */
    private int categoryBottom;

    private LinearLayout layout;
    private ImageView cameraImg;

    private CategoryComplexFragment categoryComplexFragment;
    private static final String activityName = "商品分类";
    private LinearLayout noNetLayout;
    private View mStatusView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView msgIv;
    private ImageView mBackIv;
    private RelativeLayout titleLayout;
    private ImageView searchIv;
    private ImageView mainMessage;
    private LinearLayout mainSearchLl;


    private TextView searchTv;

    /**
     * Skin settings are reread from SPUtil each time they are needed, so a changed skin takes
     * effect on the next read; null when nothing is stored.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;

    RelativeLayout mainSearchRl;
    //搜索提示
    private TextView mSearchTv;
    //消息红色提示
    private ImageView mUnReadTagIv;

    //商品分类or复合
    public static final String KEY_CATEGORY_ID = "category_id";

    //是否是从首页点击跳转过来的
    public static final String KEY_IS_FROM_HOME = "from_home";

    /**
     * The same literal is written directly by newInstance(boolean) and read directly by onCreate,
     * so changing this value alone would not change the stored key.
     */
    public static final String KEY_TITLE = "key_tielt";

    private String categoryId;

    /**
     * Defaults to false when the fragment has no arguments; only the two-argument factory can set
     * it to true.
     */
    private boolean isFromHome = false;

    private boolean modifyTitle = false;

    private TextView tv_title;

    /**
     * Replaces each tab's default view with the shared tab layout and styles selection by hand. It
     * must run after setupWithViewPager, because that call rebuilds the tabs from the adapter and
     * would drop any custom views set earlier. The listener below dereferences getCustomView for
     * whichever tab is selected, so titles must cover every pager page.
     */
    private void changeItems(final String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_order_page);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setText(titles[i]);
                // The first tab is already selected before the listener is attached, so no
                // callback fires for it and its selected look is applied here directly.
                if (i == 0) {
                    tab.getCustomView().findViewById(R.id.rl_tab).setSelected(true);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_sel));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                }
            }
        }
        // A selected tab gets the selected colour, bold text and a visible indicator. An
        // unselected tab reverts to normal weight, and its indicator becomes invisible while still
        // keeping its space in the layout.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.rl_tab).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_sel));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.rl_tab).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_not_sel));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * List order fixes page order: index 0 is the category page and index 1 the brand page,
     * matching the titles in initView. When opened from home, the category page receives
     * categoryId; otherwise it is created with its defaults.
     */
    @NonNull
    private List<Fragment> initFragment() {
        List<Fragment> list = new ArrayList<>();
        if (isFromHome) {
            categoryComplexFragment = CategoryComplexFragment.newInstance(categoryId, true);
        } else {
            categoryComplexFragment = CategoryComplexFragment.newInstance();
        }
        list.add(categoryComplexFragment);
        // The listener is set on the instance kept in categoryComplexFragment, which is the same
        // object handed to the adapter.
        categoryComplexFragment.setOnCategoryFragmentListener(this);
        list.add(BrandFragment.newInstance());
        return list;
    }

    /**
     * Binds the header views and applies the skin. On Lollipop and later the header is padded down
     * by the status bar height, and its height grows by the same amount. For example, a 48dp value
     * of 144px plus a 72px status bar makes the header 216px tall.
     */
    private void initTitleView(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        mainSearchLl = (LinearLayout) view.findViewById(R.id.main_search_ll);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        searchIv = (ImageView) view.findViewById(R.id.search_iv);
        cameraImg = (ImageView) view.findViewById(R.id.camera_img);
        mainMessage = (ImageView) view.findViewById(R.id.main_message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int top = StatusBarUtils.getStatusBarHeight(getActivity());
            mainSearchLl.setPadding(0, top, 0, 0);
            ViewGroup.LayoutParams mainSearchLayoutParams = mainSearchLl.getLayoutParams();
            mainSearchLayoutParams.height = DensityUtil.dip2px(getContext(), 48) + top;
            mainSearchLl.setLayoutParams(mainSearchLayoutParams);
            skinConfigurationInfo = SPUtil.skinConfigurationInfo(getContext());
            // Passes true when no skin background image is configured, mirroring setSkin, which
            // uses a white header when no skin exists. Passes false when a background image is
            // configured.
            if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            } else {
                StatusBarUtils.setStatusFont(getActivity(), false);
            }
        }
        setSkin();
    }

    /**
     * Builds the two tabs, the pager and the header buttons. mainSearchRl is read here, so
     * onCreateView must already have assigned it.
     */
    private void initView(View view) {
        final String[] titles = new String[]{"分类", "品牌馆"};

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);

        // These tabs are replaced once setupWithViewPager runs in the posted runnable below.
        tabLayout.addTab(tabLayout.newTab().setText("分类"));
        tabLayout.addTab(tabLayout.newTab().setText("品牌馆"));

        viewPager.setAdapter(new GoodsViewPagerAdapter(getChildFragmentManager(), initFragment()));

        // Posting defers the tab setup and custom styling to a later pass of the main thread,
        // after the tab layout is attached.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                changeItems(titles);
            }
        });

        msgIv = (ImageView) view.findViewById(R.id.main_message);
        mUnReadTagIv = (ImageView) view.findViewById(R.id.msg_unread);
        msgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClicked();
                //click yx 商品分类消息iconyx
                Map<String, Object> property = new HashMap<>();
                property.put("btn_name", "商品分类消息");
                ObtarenAgent.track(getContext(), "btn_click", property);
            }
        });
        mBackIv = view.findViewById(R.id.back_icon);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        // Title mode shows a plain title with a back arrow instead of the search bar. In search
        // mode the back arrow appears only when a category id was passed, so a fragment made by
        // the no-argument factory shows none.
        if (modifyTitle) {
            tv_title.setVisibility(View.VISIBLE);
            mainSearchRl.setVisibility(View.GONE);
            mBackIv.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            mainSearchRl.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(categoryId)) {
                mBackIv.setVisibility(View.GONE);
            } else {
                mBackIv.setVisibility(View.VISIBLE);
            }
        }


        // Back closes the whole host activity rather than popping this fragment.
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // A local lookup of the same view as the cameraImg field. Its listener starts the camera
        // permission chain before the tracking event is sent.
        final ImageView cameraImg = (ImageView) view.findViewById(R.id.camera_img);
        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowCameraPermissionDialog();
                //click yx 商品分类拍照搜索功能
                Map<String, Object> property = new HashMap<>();
                property.put("btn_name", "商品分类拍照搜索功能");
                ObtarenAgent.track(getContext(), "btn_click", property);
            }
        });

    }

    /**
     * First step of the camera search chain. If camera access is missing, an explanation dialog
     * appears, and only its positive button requests the permission; if access is already granted,
     * the chain moves straight to the storage check. Declining the dialog or the system prompt
     * ends the chain with no screen opened.
     */
    private void isShowCameraPermissionDialog() {
        if (ContextCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(getContext(), "青禾需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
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
     * Second step: read and write storage must both be granted, so either one missing brings up
     * the explanation dialog. Once both are held, the camera search screen starts right away.
     */
    private void isShowStoragePermissionDialog() {
        if (ContextCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(getContext(), "青禾需要获取您的存储权限，以存储您的个人数据");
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
        } else {
            getContext().startActivity(new Intent(getContext(), FindGoodsCameraActivity.class));
        }
    }


    /**
     * Creates the fragment with no arguments, so onCreate keeps the defaults: search mode, no
     * category and not from home.
     */
    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    /**
     * Does nothing when the sub-account lacks message access, and sends a logged-out user to the
     * login screen instead. Otherwise the message page opens in the in-app browser with a URL
     * built from the current access token.
     */
    private void onMsgClicked() {
        if (!NewSubAccountConfig.isAccess("我的消息")) {
            return;
        }
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return ;
        }
        Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
        intent.putExtra("url",ConstUrl.getMessageUrl(AppConfig.getInstance(getActivity()).getAccesstoken()));
        startActivity(intent);
    }

    /**
     * Called only from the camera dialog's positive button. On success it continues to the storage
     * check; on failure nothing happens.
     */
    private void requestCameraPermission() {
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);

    }

    /**
     * On success both storage permissions are held, so the camera search screen opens; failure
     * leaves the user on this page.
     */
    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(getContext(), FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    /**
     * Applies the stored skin to the header. Each icon is swapped only when its URL is non-empty,
     * with the bundled drawable passed alongside. mSearchTv must already be bound, because its
     * colour is set unconditionally here whenever a skin exists.
     */
    private void setSkin() {
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(getContext());
        if (skinConfigurationInfo != null && skinConfigurationInfo.getProductlist() != null) {
            if (!TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getRightMsgImage())) {
                GlideLoadUtils.getInstance().glideLoad(getContext(), skinConfigurationInfo.getProductlist().getRightMsgImage(), mainMessage, R.drawable.user_center_message);
            }
            if (!TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLsearchicon())) {
                GlideLoadUtils.getInstance().glideLoad(getContext(), skinConfigurationInfo.getProductlist().getLsearchicon(), searchIv, R.drawable.title_search);
            }
            if (!TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getRightCameraImage())) {
                GlideLoadUtils.getInstance().glideLoad(getContext(), skinConfigurationInfo.getProductlist().getRightCameraImage(), cameraImg, R.drawable.title_photo);
            }
            // An empty placeholder colour falls back to the built-in grey value. A non-empty
            // string that is not a valid colour makes Color.parseColor throw
            // IllegalArgumentException.
            mSearchTv.setTextColor(Color.parseColor(TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLplaceholdercolor()) ? "#ff9c9fae" : skinConfigurationInfo.getProductlist().getLplaceholdercolor()));
            // The background image loads asynchronously, so the fragment may be detached by the
            // time a callback runs; the failure path checks getContext for that reason.
            Glide.with(getContext())
                    .load(skinConfigurationInfo.getProductlist().getLbackgroundimg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (getContext() != null) {
                                mainSearchLl.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // View.setBackground exists only from Jelly Bean on, so on older
                            // versions the loaded image is not applied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mainSearchLl.setBackground(resource);
                            }
                        }
                    });

        } else {
            // With no product-list skin the header is plain white.
            if (getContext() != null) {
                mainSearchLl.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
        }
    }


    /**
     * The dot shows only for a logged-in user with a message count above zero; a count of zero or
     * less, or being logged out, hides it.
     */
    public void checkUnread() {
        if (AppConfig.getInstance(getActivity()).isLogin() && UserInfoConfig.getInstance(getActivity()).getMsgCount() > 0) {
            mUnReadTagIv.setVisibility(View.VISIBLE);
        } else {
            mUnReadTagIv.setVisibility(View.GONE);
        }
    }

    /**
     * Missing arguments keep the field defaults: a missing category key yields null, and missing
     * boolean keys yield false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString(KEY_CATEGORY_ID);
            isFromHome = bundle.getBoolean(KEY_IS_FROM_HOME);
            modifyTitle = bundle.getBoolean("key_tielt", false);
        }
    }


    /**
     * Inflates the layout and binds the search bar early, because initView, run later from
     * onViewCreated, reads mainSearchRl.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_goods_complex, container, false);
        mainSearchRl = (RelativeLayout) view.findViewById(R.id.main_search_rl);
        // Screen coordinates are only valid after layout, hence the post. Subtracting the status
        // bar makes the top relative to the area below it: a bar at y 120 with a 72px status bar
        // gives searchTop 48.
        mainSearchRl.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mainSearchRl.getLocationOnScreen(location);
                System.out.println("search--getLocationOnScreen:" + location[0] + "," + location[1]);
                searchLeft = location[0];
                searchTop = location[1] - WindowSizeUtil.getStatusBarHeight(getActivity());
            }
        });
        mainSearchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrySearchActivity();
                //click yx 商品分类搜索-搜索框
                Map<String, Object> property = new HashMap<>();
                property.put("btn_name", "商品分类搜索-搜索框");
                ObtarenAgent.track(getContext(), "btn_click", property);
            }
        });
        return view;
    }


    /**
     * Showing and hiding a fragment does not call onResume. The status bar text, unread dot and
     * search hint are therefore refreshed here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            skinConfigurationInfo = SPUtil.skinConfigurationInfo(getContext());
            if (skinConfigurationInfo == null || skinConfigurationInfo.getProductlist() == null || TextUtils.isEmpty(skinConfigurationInfo.getProductlist().getLbackgroundimg())) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            } else {
                StatusBarUtils.setStatusFont(getActivity(), false);
            }
            checkUnread();
            // A missing hint is replaced by an empty string, so any previous hint is cleared.
            mSearchTv.setHint(TextUtils.isEmpty(AppConfig.getInstance(getActivity()).getSearchHint())?"":AppConfig.getInstance(getActivity()).getSearchHint());

        }
    }

    /**
     * Refreshes the dot on return from other screens, such as the message page opened by
     * onMsgClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkUnread();

    }

    /**
     * Order matters here: mSearchTv is bound before initTitleView because setSkin sets its colour.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        noNetLayout = (LinearLayout) view.findViewById(R.id.layout_no_network);
        mSearchTv = (TextView) view.findViewById(R.id.search_tv);
        mSearchTv.setHint(TextUtils.isEmpty(AppConfig.getInstance(getActivity()).getSearchHint())?"":AppConfig.getInstance(getActivity()).getSearchHint());
        super.onViewCreated(view, savedInstanceState);
        initTitleView(view);
        initView(view);
        // Subtracts the status bar, an 88dp block, one pixel and a 311.5dp block from the screen
        // height. For example, a 1920px screen with a 50px status bar and dp2px results of 176 and
        // 623 gives 1920 - 50 - 176 - 1 - 623 = 1070.
        categoryBottom = WindowSizeUtil.getScreenHeight(getActivity())- WindowSizeUtil.getStatusBarHeight(getActivity()) - DimensUtils.dp2px(getActivity(), 88) -1
                - DimensUtils.dp2px(getActivity(), 311.5f);
    }


    /**
     * Reaches the tab strip through reflection on the TabLayout field slidingTabIndicator and
     * gives every tab equal width, no padding and the given side margins. The dip values are
     * converted with the system display metrics, so 10 dip at a density of 3 becomes 30px.
     */
    public void setIndicator(TabLayout tabs,int leftDip
            ,int rightDip){
        Class<?> tabLayout=tabs.getClass();
        Field tabStrip=null;
        LinearLayout llTab=null;
        try
        {
            tabStrip=tabLayout.getDeclaredField("slidingTabIndicator");
        }catch (NoSuchFieldException e){
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);

        try
        {
            llTab=(LinearLayout)tabStrip.get(tabs);
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }
        int mleft= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,leftDip, Resources.getSystem().getDisplayMetrics());
        int mRight= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0,0,0,0);
            // Width 0 with weight 1 shares the strip width equally among the tabs, with the
            // margins taken out of each share.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
            params.leftMargin=mleft;
            params.rightMargin=mRight;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * The first argument is stored as the category id. It reaches the category page only when
     * isFromHome is true, but any non-empty value still shows the back arrow in search mode.
     */
    public static GoodsFragment newInstance(String currentTabIndex, boolean isFromHome) {
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, currentTabIndex);
        bundle.putBoolean(KEY_IS_FROM_HOME, isFromHome);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    /**
     * Sets only the title-mode flag; passing true hides the search bar and shows a back arrow.
     */
    public static GoodsFragment newInstance(boolean ismodifyTitle) {
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_tielt", ismodifyTitle);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }


    /**
     * Hands off to the base class's network error display with no argument.
     */
    @Override
    public void showErrorView() {
        showNetworkError(null);
    }

    /**
     * Opens the search screen with a custom enter animation; an exit resource of 0 gives the
     * current screen no exit animation. When the fragment has no activity, a toast reports the
     * failure instead.
     */
    public void entrySearchActivity() {
        if (getActivity() != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(getActivity(), new Intent(getActivity(), NewSearchNewActivity.class), options.toBundle());
        } else {
            ToastUtils.show("跳转搜索页面失败，Activity is null");
        }

    }
}
