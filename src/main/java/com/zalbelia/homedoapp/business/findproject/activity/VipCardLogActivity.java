/*
 * Lists the member card log in pages of ten inside a pull-to-refresh RecyclerView. One
 * VipCardLogRequest serves both refreshes and page loads. The shared fields page, pageCount and
 * isLoadMore tell its callback whether to replace or append the items and which animation to stop.
 * Pull-down goes back to page 1, while load-more moves page forward and either requests it or,
 * once past pageCount, shows a no-more hint and stops the spinner after 500 ms.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.adapter.VipCardLogItemAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardLogBean;
import com.zalbelia.homedoapp.business.findproject.net.request.VipCardLogRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class VipCardLogActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView logRv;
    private VipCardLogRequest request;
    /**
     * The 1-based page last asked for; load-more increments it before comparing with pageCount.
     */
    private int page = 1;
    /**
     * Total pages from the last response. It stays 0 until one arrives, so an early load-more ends
     * with the no-more hint.
     */
    private int pageCount = 0;
    private int pageSize = 10;
    private BGARefreshLayout bgaRefreshLayout;
    private VipCardLogItemAdapter mAdapter;
    private boolean isLoadMore = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.vip_card_log_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        request = new VipCardLogRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<MemberCardLogBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                if (isLoadMore) {
                    // Undoes the page++ from load-more, so the same page is asked for again next
                    // time.
                    page--;
                    bgaRefreshLayout.endLoadingMore();
                } else {
                    bgaRefreshLayout.endRefreshing();
                }
            }

            @Override
            public void onSuccess(MemberCardLogBean o) {
                if (null != o && null != o.getData()) {
                    List<MemberCardLogBean.DataBean.ItemsBean> items = o.getData().getItems();
                    int count = o.getData().getCount();
                    int i = count % pageSize;
                    // Rounds count / pageSize up. Count 25 gives 25 % 10 = 5, so 2 + 1 = 3 pages;
                    // count 20 gives exactly 2; count 0 gives 0.
                    pageCount = i == 0 ? count / pageSize : count / pageSize + 1;
                    // A missing or empty item list clears the adapter and ends only the refreshing
                    // animation.
                    if (items == null || items.size() == 0) {
                        mAdapter.setNewData(null);
                        bgaRefreshLayout.endRefreshing();

                        return;
                    }
                    // Load-more appends after the existing rows, while a refresh replaces them.
                    if (isLoadMore) {
                        mAdapter.addData(items);
                        bgaRefreshLayout.endLoadingMore();
                    } else {
                        mAdapter.setNewData(items);
                        bgaRefreshLayout.endRefreshing();
                    }
                }
            }
        });
        // Initial load of page 1.
        request.request(page);
    }

    @Override
    protected void initView() {
        super.initView();
        logRv = (RecyclerView) findViewById(R.id.vip_charge_log_rv);
        bgaRefreshLayout = findViewById(R.id.refresh_bga);
        bgaRefreshLayout.setDelegate(this);
        //拉到底部是否自动加载下一页
        bgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        //设置linearLayoutManager
        logRv.setLayoutManager(new LinearLayoutManager(this));
        if (null == mAdapter) {
            // Created only if absent, so calling initView again keeps the loaded rows.
            mAdapter = new VipCardLogItemAdapter(R.layout.vip_card_log_item_layout);
        }
        logRv.setAdapter(mAdapter);
        setTitleView("会员卡详情");
        initEvent();
    }

    private void initEvent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    private void setTitleView(String title) {
        setMiddleTitle(title);
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoadMore = false;
        // Resets the paging state before asking for page 1 again.
        request.request(1);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        page++;
        isLoadMore = true;
        // Example with pageCount 3: load-more from page 3 makes page 4, which shows the no-more
        // text and sends no request. page keeps rising on later attempts until a refresh resets
        // it.
        if (page > pageCount) {
            updateLoadText(true);
            // The 500 ms delay lets the no-more text be seen before the footer closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
        } else {
            updateLoadText(false);
            request.request(page);
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 更新加载更多的提示
     *
     * @param flag 是否已没有更多
     */
    private void updateLoadText(boolean flag) {

        // Changes the shared footer in place. It hides the image and shows the no-more text, or
        // restores the image and load-more text before a real request.
        BGARefreshViewHolder refreshViewHolder = bgaRefreshLayout.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if (flag) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }
}
