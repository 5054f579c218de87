/*
 * Lists the apps and tools of one category, read from the "cid" extra, and acts when an entry is
 * tapped. initData attaches a MoreToolRequest listener and sends the first request. A success
 * result passes through MoreToolRequest.compelAppInstall before MoreAppView shows it, and
 * pull-to-refresh sends the same request again. A tapped entry with pcType 0 is opened if
 * installed or its link is opened to download it; any other pcType opens a share popup. The title
 * bar gets a search icon that leads to ToolSearchActivity.
 */
package com.zalbelia.homedoapp.business.toolmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.toolmodule.bean.MoreToolData;
import com.zalbelia.homedoapp.business.toolmodule.fragment.ToolRecommendFragment;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolGetter;
import com.zalbelia.homedoapp.business.toolmodule.net.request.MoreToolRequest;
import com.zalbelia.homedoapp.business.toolmodule.view.MoreAppView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class MoreAppActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, MoreAppView.IHomePageViewListener {
    public static final String TITLE_TEXT = "title";
    private BGARefreshLayout refreshLayout;
    private MoreAppView moreAppView;
    private MoreToolRequest moreToolRequest;
    /**
     * This handler is static, so all instances share it; it is used only to close the
     * pull-to-refresh indicator after a delay.
     */
    private static Handler handler = new Handler();
    /**
     * Set from the int extra "cid", widened to long, and 0 when the extra is missing. Both the
     * first load and every refresh request this id.
     */
    private long categoryId;

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Places an inflated search icon in the title's right slot; tapping it starts
     * ToolSearchActivity without finishing this screen.
     */
    private void setTitleView() {
        setMiddleTitleBold(true);
        View searchView = LayoutInflater.from(this).inflate(R.layout.right_image, null);
        ImageView imageView = searchView.findViewById(R.id.image_map);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_news_nav_search));
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreAppActivity.this, ToolSearchActivity.class);
                startActivity(intent);
            }
        });
        setRightView(searchView);
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    /**
     * Returns false and starts no load, so this screen loads nothing more on scroll.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int dy) {
    }

    /**
     * The status-bar setup runs only from API 21 (Lollipop), where setStatusBarColor and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist. It lets the layout draw under a transparent status
     * bar and runs before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            // 允许窗口绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 取消半透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //  设置系统UI元素的可见性，布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置状态栏的颜色为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // If the launch only brought an existing task to the front, this new instance closes
        // itself right away.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // A missing or empty title becomes an empty string rather than null.
        if (getIntent()!=null){
            categoryId = getIntent().getIntExtra("cid", 0);
            String titleText = getIntent().getStringExtra(TITLE_TEXT);
            setMiddleTitle(TextUtils.isEmpty(titleText)?"":titleText);
        }
        moreToolRequest = new MoreToolRequest(this);
        moreToolRequest.setListener(new BaseHttpRequest.IRequestListener<MoreToolData>() {
            @Override
            public void onFailed(String errorDesc, int errorCode) {
                showEmptyLayout(errorDesc);
            }

            @Override
            public void onSuccess(MoreToolData data) {
                // A null body gives only a toast and leaves the current list as it is.
                if (data==null){
                    ToastUtils.showSmallCenter("获取数据异常");
                }else {
                    // The view gets compelAppInstall's result, not the raw data, and the update is
                    // skipped if the view has not been built.
                    MoreToolData moreToolData = MoreToolRequest.compelAppInstall(MoreAppActivity.this, data);
                    if (moreAppView!=null){
                        moreAppView.updateApplicationList(moreToolData);
                    }
                }
            }
        });
        // 根据categoryid获取更多工具
        moreToolRequest.request(categoryId);
    }

    @Override
    protected void initView() {
        super.initView();
        moreAppView = new MoreAppView(this, getWindow());
        moreAppView.setListener(this);
        setTitleView();
        initRefreshLayout();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.more_app_activity;
    }

    /**
     * Sends the request again and closes the indicator after 1000 ms, whether or not the reply has
     * come. A reply slower than 1000 ms updates the list after the spinner is gone.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 根据categoryid刷新工具
        moreToolRequest.request(categoryId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    /**
     * pcType 0 is an app. If installed, it is launched by package name, with a toast if that
     * fails; if not, a non-empty link is opened with ACTION_VIEW, and an empty link gives a toast.
     * Any other pcType shares name, introduction, icon and link.
     */
    @Override
    public void onAppItemListener(final MoreToolData.ToolResp toolResp) {
        if (toolResp.getPcType()==0){
            if (toolResp.isInstallation()){
//                直接打开即可
                boolean openSuccess = ToolGetter.openApp(this, toolResp.getPackageName());
                if (!openSuccess){
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            }else {
//                跳转到相应的下载渠道
                if (TextUtils.isEmpty(toolResp.getLinkUrl())){
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(toolResp.getLinkUrl()));
                    startActivity(intent);
                }
            }
        }else {
//            弹出分享弹窗
            android.os.Handler mHandler = new Handler();
            // new Handler() binds to the calling thread's Looper, so the popup is built on a later
            // pass of that loop rather than inside the tap callback.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ShareViewForInvition shareViewInvition = new ShareViewForInvition(MoreAppActivity.this);
                    ShareParams shareParams = ToolRecommendFragment.getShareParams(toolResp.getName(), toolResp.getIntroduction(), toolResp.getIcon(), toolResp.getLinkUrl());
                    shareViewInvition.showPop(MoreAppActivity.this.getWindow().getDecorView(), shareParams);
                }
            });
        }
    }

    /**
     * Uses the same branching as onAppItemListener, so the install button and the item tap act the
     * same way.
     */
    @Override
    public void onAppInstallationListener(final MoreToolData.ToolResp toolResp) {
        if (toolResp.getPcType()==0){
            if (toolResp.isInstallation()){
//                直接打开即可
                boolean openSuccess = ToolGetter.openApp(this, toolResp.getPackageName());
                if (!openSuccess){
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            }else {
//                跳转到相应的下载渠道
                if (TextUtils.isEmpty(toolResp.getLinkUrl())){
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(toolResp.getLinkUrl()));
                    startActivity(intent);
                }
            }
        }else {
//            弹出分享弹窗
            android.os.Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ShareViewForInvition shareViewInvition = new ShareViewForInvition(MoreAppActivity.this);
                    ShareParams shareParams = ToolRecommendFragment.getShareParams(toolResp.getName(), toolResp.getIntroduction(), toolResp.getIcon(), toolResp.getLinkUrl());
                    shareViewInvition.showPop(MoreAppActivity.this.getWindow().getDecorView(), shareParams);
                }
            });
        }
    }

    /**
     * Swaps the status-bar font style when the screen is left, and onResume sets it back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
