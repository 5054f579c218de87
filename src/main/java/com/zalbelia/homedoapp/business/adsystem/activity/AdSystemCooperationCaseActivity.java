/*
 * Shows cooperation cases as one list under a two-tab TabLayout. Each server response carries both
 * data sets, and the selected tab decides which adapter is attached to the RecyclerView and
 * filled. initView finds the views, builds both adapters and adds the tabs. initData then builds
 * the request, shows the refresh header and fetches. initData reads refreshLayout, which is only
 * assigned in initView, so initView must run first. Every tab selection refetches the whole
 * response instead of reusing the last one.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemCooperateCaseAdapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemParterAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCooperateCaseResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemCooperateCaseRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AdSystemCooperationCaseActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private RelativeLayout titleLayout;

    private ADSystemCooperateCaseAdapter openPlateformAdapter;
    private ADSystemParterAdapter parterAdapter;

    private AdSystemCooperateCaseRequest request;

    /**
     * Index of the selected tab. 0 is the first tab added in initTabType and shows the
     * open-platform list. Any other value shows the partner list.
     */
    private int tabPos = 0;

    /**
     * Registers this activity as the delegate only. No move listener is set, and the delegate
     * callbacks below are empty, so loading is driven by initData and tab selection rather than by
     * the pull gesture.
     */
    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.adsystem_order_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, false));
        refreshLayout.setDelegate(this);
    }

    /**
     * Tab order matters: the first tab gets position 0 and the second gets position 1, which
     * onSuccess maps to the two lists through tabPos.
     */
    private void initTabType() {
        List<String> tabs = new ArrayList<>();
        tabs.add("店铺入驻");
        tabs.add("城市合伙人");
        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i)));
        }
    }

    /**
     * Launches this screen with the given value stored under the key "type". A null context
     * returns without starting anything.
     */
    public static void toMyProCateActivity(Context context, String type) {
        if (context == null) return;
        Intent intent = new Intent(context, AdSystemCooperationCaseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        request = new AdSystemCooperateCaseRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemCooperateCaseResponse>() {
            @Override
            public void onFailed(String msg, int code) {
                refreshLayout.endRefreshing();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(AdSystemCooperateCaseResponse response) {
                // A missing response or data only stops the header, so the list keeps whatever
                // adapter and items it already had.
                if (response == null || response.getData() == null) {
                    refreshLayout.endRefreshing();
                } else {
                    List<AdSystemCooperateCaseResponse.DataBean.OpenPlatformBean> openPlatform = response.getData().getOpenPlatform();
                    List<AdSystemCooperateCaseResponse.DataBean.PartnerBean> partner = response.getData().getPartner();
                    // The adapter is chosen when the response arrives, not when the request was
                    // sent. Example: the user picks tab 1, the refetch returns, and parterAdapter
                    // is attached and given the partner list, replacing the open-platform items on
                    // screen.
                    if (tabPos == 0) {
                        recyclerView.setAdapter(openPlateformAdapter);
                        openPlateformAdapter.setNewData(openPlatform);
                    } else {
                        recyclerView.setAdapter(parterAdapter);
                        parterAdapter.setNewData(partner);
                    }

                    refreshLayout.endRefreshing();

                }

            }
        });
        // The header is shown before the request; both the success and failure paths end it.
        refreshLayout.beginRefreshing();
        request.requestList();
    }

    @Override
    protected void initView() {

        initRefreshLayout();
        title = findViewById(R.id.title_middle_tv);
        left_back_iv = findViewById(R.id.title_left_back_iv);
        right_share_iv = findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("合作案例");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.adsystem_order_rv);
        tabLayout = findViewById(R.id.adsystem_order_tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPos = tab.getPosition();
                // TabLayout selects the first tab added to an empty layout, which can call this
                // before initData has created the request. The null check skips that call.
                if (request != null) {
                    request.requestList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        left_back_iv.setOnClickListener(v -> finish());
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        // onCreate lets content draw under the status bar, so the title bar is padded by the
        // status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        // The adapters are created only once; onSuccess swaps between these same two instances.
        if (openPlateformAdapter == null) {
            openPlateformAdapter = new ADSystemCooperateCaseAdapter(R.layout.ad_system_cooperate_case_item_layout);
        }
        if (parterAdapter == null) {
            parterAdapter = new ADSystemParterAdapter(R.layout.ad_system_partner_case_item_layout);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initTabType();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 21 and later the status bar is made transparent and the layout extends beneath
        // it; the padding in initView compensates for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_cooperate_case;
    }

    @Override
    public void onRefreshLayoutMove(int offset) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returning false here means the layout never starts a load-more on this screen.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
