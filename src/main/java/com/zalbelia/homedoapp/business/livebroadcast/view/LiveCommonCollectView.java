/*
 * A deprecated "my favourites" section that inflates its layout only when its tag is the string
 * "collect". Any other tag, or no tag, leaves an empty LinearLayout that just records a type code.
 * When inflated, it shows a vertical list of LiveLimitTimeShopBean items with a LiveLimitDecor
 * decoration and pull-down refresh turned off. Its refresh, load-more and click handlers do
 * nothing. refreshData is the only path for data, and it has no effect on an uninflated instance
 * because the adapter stays null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveLimitTimeShopAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.listener.HomeItemListener;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 共用
 */

@Deprecated
public class LiveCommonCollectView extends LinearLayout implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private LiveLimitTimeShopAdapter liveLimitTimeShopAdapter;
    private RelativeLayout layoutLine;
    private TextView tvTitle;
    private TextView tvMore;

    public static final String KEY_LESSONS = "lessons";
    /**
     * This is the tag value that addView compares against to choose the inflated favourites
     * layout.
     */
    public static final String KEY_COLLECT = "collect";

    /**
     * The value is set once in addView: 0 with no tag, 1 for any tag other than "collect", 2 for
     * "collect".
     */
    private int type = 0; //未知 0  直播  1  收藏  2


    public LiveCommonCollectView(Context context) {
        super(context);
        addView();

    }

    public LiveCommonCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView();
    }

    public LiveCommonCollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView();
    }

    /**
     * The tag here comes from the android:tag attribute, which the View constructor reads from the
     * AttributeSet. With the one-argument constructor the tag is null, so type becomes 0. For
     * example, android:tag="collect" gives type 2 and inflates the layout, while
     * android:tag="lessons" gives type 1 and inflates nothing.
     */
    private void addView() {
        if (getTag() != null) {
            //查看收藏
            if ((String.valueOf(getTag())).equals(KEY_COLLECT)) {
                type = 2;
                LayoutInflater.from(getContext()).inflate(R.layout.live_common_collect_view, this, true);
                initView();
                initData();
                initListener();
            } else {
                //直播
                type = 1;
            }
        } else {
            type = 0;
        }
    }

    private void initData() {
        tvTitle.setText("我的收藏");
        // INVISIBLE rather than GONE, so the hidden label keeps its space in the title row.
        tvMore.setVisibility(INVISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // initData runs once per instance, so the decoration is added only once and spacing does
        // not stack.
        recyclerView.addItemDecoration(new LiveLimitDecor(getContext()));
        liveLimitTimeShopAdapter = new LiveLimitTimeShopAdapter(getContext(), new ArrayList<LiveLimitTimeShopBean>(), R.layout.live_common_collect_item, false);
        recyclerView.setAdapter(liveLimitTimeShopAdapter);

    }

    private void initListener() {
        tvMore.setOnClickListener(this);
    }

    public void setClickListener(HomeItemListener clickListener) {
    }

    /**
     * Besides finding the views, this also configures the refresh layout. The delegate is set here
     * rather than in initListener.
     */
    private void initView() {
        recyclerView = findViewById(R.id.recycle_view);
        layoutLine = findViewById(R.id.rl_id);
        tvTitle = findViewById(R.id.tv_title);
        tvMore = findViewById(R.id.tv_more);
        refreshLayout = findViewById(R.id.common_collect_refreshlayout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setPullDownRefreshEnable(false); //禁用下拉刷新
        refreshLayout.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * No page is fetched here; false is returned immediately.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * The adapter exists only when the tag was "collect". On any other instance, this call
     * silently drops the list.
     */
    public void refreshData(List<LiveLimitTimeShopBean> liveLimitTimeShopBeans) {
        if (liveLimitTimeShopAdapter != null) {
            liveLimitTimeShopAdapter.setData(liveLimitTimeShopBeans);
        }

    }


}
