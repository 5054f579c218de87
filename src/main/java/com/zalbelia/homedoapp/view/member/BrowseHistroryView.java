/*
 * Drives the browse-history screen from an activity's Window without being a View itself. It finds
 * the pull-to-refresh layout, empty-state panel, recycler list and back-to-top button, and
 * forwards user actions to an ILookHistoryViewActionListener. Refresh and load-more gestures reach
 * that listener through the BGARefreshLayout delegate methods at the end. The caller answers with
 * setViewData, setLoadData or failRequest, each of which ends both the refreshing and loading-more
 * states. setViewData also switches between the list and the empty panel according to the list
 * size.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalbelia.homedoapp.adapter.member.BrowseHistroyAdapter;
import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class BrowseHistroryView implements
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private Context context;
    private LinearLayout followNullLayout;
    private BrowseHistroyAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Read by onBGARefreshLayoutBeginLoadingMore; while it is false, load-more gestures are
     * refused. judgeWhetherHasMoreData sets it back to true.
     */
    private boolean mIsNeedLoad = true;
    private ILookHistoryViewActionListener mListener;
    private ImageView goUpBtn;

    /**
     * @param window 当前窗口
     * @param mCtx   上下文关系
     */
    public BrowseHistroryView(Window window, Context mCtx) {
        // initView takes the context as a parameter because the field is assigned only after it
        // returns.
        this.initView(window, mCtx);
        this.context = mCtx;

    }

    private void initRefreshLayout(Window window, Context mCtx) {
        mRefreshLayout = (BGARefreshLayout) window
                .findViewById(R.id.rl_recyclerview_refresh);
        // Registering this object as delegate routes pull and load-more gestures to the two
        // onBGARefreshLayout methods below.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(
                mCtx, true));
    }

    private void initView(Window window, final Context mCtx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires mCtx to be an Activity. On API 21 and above, the title bar gets
            // top padding equal to the status bar height, so its content sits below the status
            // bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mCtx);
            window.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // 下拉刷新，上拉加载更多
        initRefreshLayout(window, mCtx);

        // 浏览为零时的提示页面
        followNullLayout = (LinearLayout) window
                .findViewById(R.id.follow_null_layout);
        // Link on the empty panel; its click reaches goToOtherPlace only when a listener has been
        // set.
        TextView goToGoods = (TextView) window.findViewById(R.id.go_goods_main);
        goToGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.goToOtherPlace();
                }
            }
        });
        // 浏览数据列表
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mCtx);
        RecyclerView mRecyclerView = (RecyclerView) window
                .findViewById(R.id.browse_history_recycle_view);
        goUpBtn = (ImageView) window.findViewById(R.id.return_up_bt);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mCtx, 1));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows appear only after setViewData or setLoadData supplies a
        // list.
        mAdapter = new BrowseHistroyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BrowseHistroyAdapter.OnItemClickListener() {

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

            @Override
            public void onItemMoreListener(int position) {
                if (null != mListener) {
                    mListener.onItemLongClickListener(position, mAdapter);
                }
            }

        });
        goUpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Jumps straight to the first row without a smooth-scroll animation.
                linearLayoutManager.scrollToPosition(0);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager reclManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != reclManager) {
                    int _firstPos = reclManager.findFirstVisibleItemPosition();
                    // When row index 6 or later is the top visible row, the button shows. When row
                    // 5 or earlier is back on top, it is hidden again.
                    if (_firstPos > 5) {
                        goUpBtn.setVisibility(View.VISIBLE);
                    } else {
                        goUpBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setViewData(List<BrowseHistroyItemData> models) {
        judgeWhetherHasMoreData(models);
        // models must be non-null. An empty list hides the refresh layout and shows the empty
        // panel; a list with any rows does the reverse.
        if (models.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            followNullLayout.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            followNullLayout.setVisibility(View.VISIBLE);
        }
        mAdapter.setData(models);
    }

    public void setViewDataNull() {
        // Only shows the empty panel; the refresh layout's visibility and the adapter data stay as
        // they were.
        followNullLayout.setVisibility(View.VISIBLE);
    }

    public void setLoadData(List<BrowseHistroyItemData> models) {
        judgeWhetherHasMoreData(models);
        // Unlike setViewData, this leaves the visibility of the list and the empty panel
        // unchanged.
        mAdapter.setData(models);
    }

    private void judgeWhetherHasMoreData(List<BrowseHistroyItemData> listResultData) {
        // Both states are ended because the caller may answer either a refresh or a load-more with
        // the same method.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        LogUtil.i("resultJson", listResultData.size() + ":");
        mIsNeedLoad = true;
    }

    /**
     * Call this on a failed request so both spinners stop; adapter data and visibility are left
     * untouched.
     */
    public void failRequest() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    public void setOnLookHistoryViewActionListener(
            ILookHistoryViewActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 下拉刷新，自动加载更多监听接口
     */
    public interface ILookHistoryViewActionListener {
        /**
         * @Description: 刷新
         */
        void onRefresh();

        /**
         * @Description: 加载更多
         */
        void onLoad();

        /**
         * @Description: 子项点击监听
         */
        void onItemClickListener(int position, BrowseHistroyAdapter adapter);

        /**
         * @Description: 子项 长点击监听
         */
        void onItemLongClickListener(int position, BrowseHistroyAdapter adapter);

        /**
         * @Description: 浏览为空时的页面触发到其它的页面
         */
        void goToOtherPlace();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout arg0) {
        if (null != mListener) {
            // Refresh is fully delegated, and nothing here checks whether a request is already in
            // flight.
            mListener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout arg0) {
        // Returning true tells BGARefreshLayout that a load has started, so the caller must later
        // end it through setLoadData, setViewData or failRequest. Returning false keeps the layout
        // out of the loading-more state.
        if (!mIsNeedLoad) {
            return false;
        } else {
            if (null != mListener) {
                mListener.onLoad();
            }
            return true;
        }
    }
}
