/*
 * Shows a page of release options and sends the user to the matching release screen when an item
 * is tapped. The AddReleaseView callbacks drive navigation: onItemListener opens a screen by item
 * name, and onCloseListener finishes the page. The item list comes from AddReleaseList.getTest(),
 * not from a request. Pull-to-refresh only shows the spinner for one second, and the status bar
 * font mode is switched on while the page is in the foreground.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ReleaseProjectActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddReleaseList;
import com.zalbelia.homedoapp.business.findsomeone.view.AddReleaseView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class AddReleaseActivity extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        AddReleaseView.IHomePageViewListener {

    private AddReleaseView addReleaseView;
    private BGARefreshLayout refreshLayout;

    /**
     * Static, so every instance of this activity posts its delayed refresh-end callbacks through
     * the same Handler.
     */
    private static Handler handler = new Handler();

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }


    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.add_release_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        // If initData runs before initView has created addReleaseView, the null check below means
        // this list is never shown.
        List<AddReleaseList> addReleaseLists = AddReleaseList.getTest();

        // 数据加载后
        if (addReleaseView != null) {
            addReleaseView.notifyReleaseList(addReleaseLists);

        }
    }

    @Override
    protected void initView() {
        addReleaseView = new AddReleaseView(this, getWindow());
        addReleaseView.setListener(this);
        initRefreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, so any base-class setup has already run before the
        // activity finishes itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果本Activity在栈顶，直接finish
            finish();
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the font flag is true only while this page is in the foreground
        // and is reset to false on leaving.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }


    @Override
    public void onRefreshLayoutMove(int height) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // 下拉刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public void onItemListener(AddReleaseList.ItemList itemList) {
        // Any item tap from a logged-out user goes to the login screen, whatever the item name.
        if(!AppConfig.getInstance(this).isLogin()){
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            // Dispatch compares the item's display name with fixed strings; a name matching none
            // of the five branches does nothing.
            if(TextUtils.equals("我的简历",itemList.getName())){
                startActivity(new Intent(this, ReleaseResumeActivity.class));
            }else if(TextUtils.equals("全职",itemList.getName())){
                Intent intent = new Intent(this, UserReleasePostActivity.class);
                // Full-time and part-time share UserReleasePostActivity and differ only in this
                // extra, "0" here and "1" in the next branch.
                intent.putExtra("post_type","0");
                startActivity(intent);
            }else if(TextUtils.equals("兼职",itemList.getName())){
                Intent intent = new Intent(this, UserReleasePostActivity.class);
                intent.putExtra("post_type","1");
                startActivity(intent);
            }else if(TextUtils.equals("点工",itemList.getName())){

                Intent intent = new Intent(this, UserReleaseSpotPostActivity.class);
                // Opens the spot-work screen with is_add set to "0"; the meaning of that value is
                // decided in UserReleaseSpotPostActivity.
                intent.putExtra("is_add","0");
                startActivity(intent);
            }else if(TextUtils.equals("施工需求",itemList.getName())){
                startActivity(new Intent(this, ReleaseProjectActivity.class));
            }
        }
    }

    @Override
    public void onCloseListener() {
        // Close button of AddReleaseView ends the page with no result set.
        finish();
    }

}
