/*
 * Shows tool search results for a keyword taken from the launching intent. initData sends a
 * ToolSeachListRequest with that keyword. On success the response passes through
 * ToolSearchGetter.compelAppInstall and then into ToolSearchListView; on failure the error text
 * goes to the empty layout. Pull-down refresh resends the same request and closes the refresh
 * indicator on a fixed one-second timer, not when the response arrives. Taps reported by the list
 * view either reopen ToolSearchActivity and close this screen, open or download an app, show a
 * share popup, or open MoreAppActivity for a column.
 */
package com.zalbelia.homedoapp.business.toolmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.business.toolmodule.fragment.ToolRecommendFragment;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolGetter;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolSearchGetter;
import com.zalbelia.homedoapp.business.toolmodule.net.request.ToolSeachListRequest;
import com.zalbelia.homedoapp.business.toolmodule.view.ToolSearchListView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class ToolSearchListActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ToolSearchListView.IHomePageViewListener {

    /**
     * Name of the intent extra that initData reads the search keyword from.
     */
    public static final String KEY_WORD = "key_word";

    private BGARefreshLayout refreshLayout;
    private ToolSearchListView toolSearchListView;
    private ToolSeachListRequest seachListRequest;
    /**
     * getStringExtra returns null when the extra is absent, so despite the "" default this can
     * hold null when the request is sent.
     */
    private String keyword = "";
    /**
     * Shared by all instances of the screen; used only to close the refresh indicator after a
     * delay.
     */
    private static Handler handler = new Handler();

    @Override
    protected void initData() {
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra(KEY_WORD);
        }

        // Skipped when the list view has not been built yet, in which case the search box is not
        // filled in.
        if (toolSearchListView != null) {
            toolSearchListView.updateSearchValue(keyword);
        }

        seachListRequest = new ToolSeachListRequest(this);
        seachListRequest.setListener(new BaseHttpRequest.IRequestListener<ToolSearchData>() {
            @Override
            public void onSuccess(ToolSearchData originData) {
                // A null body is ignored: the list keeps what it showed before and no empty layout
                // appears.
                if (originData == null) {
                    return;
                }
                // The list shows what compelAppInstall returns, not the raw response.
                ToolSearchData data = ToolSearchGetter.compelAppInstall(ToolSearchListActivity.this, originData);
                if (toolSearchListView != null) {
                    toolSearchListView.updateGoodsList(data.getData());
                }
            }

            @Override
            public void onFailed(String error, int code) {
                showEmptyLayout(error);
            }
        });
        // The first search goes out as soon as data is initialised; pull-down refresh makes the
        // same call again.
        seachListRequest.request(keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later the status bar is made transparent and content is laid out beneath
        // it; this is set up before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                Window window = getWindow();
                //状态栏透明和间距处理
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        // When the starting intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // right after being created.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The list view is built on this activity's window and reports search-box and tool taps
        // back through the listener set next.
        toolSearchListView = new ToolSearchListView(this,getWindow());
        toolSearchListView.setListener(this);
        initRefreshLayout();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tool_search_list_activity;
    }


    /**
     * Looks up refresh_layout in the inflated content and makes this activity both its refresh
     * delegate and its move listener.
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resends the search for the current keyword; the indicator closes 1000 ms later whether
        // or not the response has arrived.
        seachListRequest.request(keyword);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always returns false, so no load-more paging is handled here; the list reloads only
        // through pull-down refresh.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onOnclickSearchTextListener(String keyword) {
        entryHomeSearchActivity(keyword);
    }

    @Override
    public void onClearSearchTextListener() {
        entryHomeSearchActivity(null);
    }


    /**
     * Passes the keyword as "search_key" only when it is non-empty; a cleared box passes null, so
     * no extra is added. Finishing this screen means Back does not return to the old results.
     */
    private void entryHomeSearchActivity(String keyword){
        Intent intent = new Intent(this, ToolSearchActivity.class);
        if (!TextUtils.isEmpty(keyword)){
            intent.putExtra("search_key", keyword);
        }
        startActivity(intent);
        finish();
    }

    /**
     * For pcType 0, an installed app is opened by package name, with a toast when
     * ToolGetter.openApp returns false. An app that is not installed has its link URL viewed
     * through ACTION_VIEW, or a toast and early return when the URL is empty. Any other pcType
     * shows a share popup built from the tool's name, introduction, icon and link.
     */
    @Override
    public void onAppInstallationListener(final ToolSearchData.ToolResp tool) {
        if (tool.getPcType() == 0){
            if (tool.isInstallation()){
                if (!ToolGetter.openApp(this, tool.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(tool.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(tool.getLinkUrl()));
                startActivity(intent);
            }
        }else{
            // The popup is posted to a new Handler, so it is built after the current click has
            // been handled, and is anchored to the window's decor view.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ShareViewForInvition shareViewForInvition = new ShareViewForInvition(ToolSearchListActivity.this);
                    ShareParams params = ToolRecommendFragment.getShareParams(tool.getName(),tool.getIntroduction(),tool.getIcon(),
                            tool.getLinkUrl());
                    shareViewForInvition.showPop(ToolSearchListActivity.this.getWindow().getDecorView(), params);
                }
            });
        }
    }

    /**
     * Item taps follow the same open, download or share rules as the button handled in
     * onAppInstallationListener.
     */
    @Override
    public void onAppItemListener(final ToolSearchData.ToolResp tool) {
        if (tool.getPcType() == 0){
            if (tool.isInstallation()){
                if (!ToolGetter.openApp(this, tool.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(tool.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(tool.getLinkUrl()));
                startActivity(intent);
            }
        }else{
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ShareViewForInvition shareViewForInvition = new ShareViewForInvition(ToolSearchListActivity.this);
                    ShareParams params = ToolRecommendFragment.getShareParams(tool.getName(),tool.getIntroduction(),tool.getIcon(),
                            tool.getLinkUrl());
                    shareViewForInvition.showPop(ToolSearchListActivity.this.getWindow().getDecorView(), params);
                }
            });
        }
    }

    /**
     * Opens the full tool list for one column, passing its cid and name as the "cid" and "title"
     * extras.
     */
    @Override
    public void onAppMoreListener(ToolSearchData.ToolColsResp cid) {
        Intent intent = new Intent(this, MoreAppActivity.class);
        intent.putExtra("cid", cid.getCid());
        intent.putExtra("title", cid.getName());
        startActivity(intent);
    }

    /**
     * The status-bar font flag is true while this screen is resumed and is set back to false when
     * it pauses.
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
