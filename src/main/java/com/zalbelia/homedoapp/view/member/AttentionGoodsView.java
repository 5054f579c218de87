/*
 * Runs a followed-goods list screen inside a Window: a pull-to-refresh list, an empty-state panel
 * with a browse button, and a title bar padded below the status bar. BGARefreshLayout calls back
 * into this class for refresh and load-more, which are forwarded to
 * IAttentionGoodsAdapterViewActionListener; the caller answers with setViewData for a fresh page,
 * setLoadData to append, or failRequest on error. Each of these ends the refresh and loading
 * spinners. mIsNeedLoad, set from the size of the last page, decides whether further load-more
 * requests go through.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalbelia.homedoapp.adapter.member.AttentionGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class AttentionGoodsView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private AttentionGoodsAdapter mAdapter;
    private IAttentionGoodsAdapterViewActionListener mListener;
    private BGARefreshLayout mRefreshLayout;
    private LinearLayout followNullLayout;

    /**
     * True while the last page was full, so another page may exist; checked before each load-more.
     */
    private boolean mIsNeedLoad = true;

    public interface IAttentionGoodsAdapterViewActionListener {
        /**
         * 第一次或者恢复请求数据
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoad();

        /**
         * 单个item长按
         * @param position
         * @param adapter
         */
        void onItemLongClickListener(int position, AttentionGoodsAdapter adapter);

        /**
         * 单个item点击
         * @param position
         * @param adapter
         */
        void onItemClickListener(int position, AttentionGoodsAdapter adapter);

        /**
         * 去逛逛触发逻辑
         */
        void goToOtherPlace();
    }

    public AttentionGoodsView(Window view, Context context) {
        initView(view, context);
    }

    public void setOnAttentionGoodsViewActionListener(IAttentionGoodsAdapterViewActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置刷新数据
     * @param data
     */
    public void setViewData(List<CommonGoodsData> data, int pageSize) {
        // The replacement page decides between the list and the empty panel; data must not be null
        // here because its size is read.
        judgeWhetherHasMoreData(data, pageSize);
        if (data.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            followNullLayout.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            followNullLayout.setVisibility(View.VISIBLE);
        }
        mAdapter.setData(data);
    }

    /**
     * 设置数据加载
     * @param data
     */
    public void setLoadData(List<CommonGoodsData> data, int pageSize) {
        judgeWhetherHasMoreData(data, pageSize);
        mAdapter.setLoadData(data);
    }

    /**
     * 判断是否有更多
     * @param data
     * @param pageSize
     */
    private void judgeWhetherHasMoreData(List<CommonGoodsData> data, int pageSize) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // A full page means more may follow: with pageSize 10, 10 items keep loading enabled,
        // while 7 items turn it off and hide the loading-more footer; null counts as no more.
        if (null != data && data.size() >= pageSize) {
            mIsNeedLoad = true;
        } else {
            mIsNeedLoad = false;
            mRefreshLayout.setIsShowLoadingMoreView(false);
        }
    }

    /**
     * 设置无关注内容
     */
    public void setViewDataNull() {
        // Only shows the empty panel; the list's visibility is not changed here.
        followNullLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 请求失败
     */
    public void failRequest() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    private void initView(Window view, Context context) {
        // The context is cast to Activity to read the status bar height, so it must be an Activity
        // on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0 ,statusBarHeight, 0, 0);
        }

        initRefreshLayout(view, context);
        followNullLayout = view.findViewById(R.id.follow_null_layout);
        TextView goToOtherTv = view.findViewById(R.id.go_goods_main);
        goToOtherTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.goToOtherPlace();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.my_attention_goods_recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // 1 is the vertical orientation, drawing a divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mAdapter = new AttentionGoodsAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AttentionGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (null != mListener) {
                    mListener.onItemClickListener(position, mAdapter);
                }
            }

            @Override
            public void onItemLongClickListener(int position) {
                if (null != mListener) {
                    mListener.onItemLongClickListener(position, mAdapter);
                }
            }

            // The more action is reported through the same long-press callback.
            @Override
            public void onItemMoreListener(int position) {
                if (null != mListener) {
                    mListener.onItemLongClickListener(position, mAdapter);
                }
            }
        });
    }

    private void initRefreshLayout(Window view, Context context) {
        mRefreshLayout = view.findViewById(R.id.rl_recyclerview_refresh);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (null != mListener) {
            mListener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start loading more, so onLoad is not
        // called once the last page came back short.
        if (!mIsNeedLoad) {
            return false;
        }

        if (null != mListener) {
            mListener.onLoad();
        }
        return true;
    }
}
