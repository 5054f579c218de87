/*
 * Drives the settlement result list screen: it finds the title bar, pull-to-refresh layout,
 * RecyclerView and empty-state layout in the given window, and forwards user actions to an
 * IAccSaveResultViewActionListener. The owner registers that listener, answers onRefresh or onLoad
 * by fetching a page, and passes the rows back through setViewData (first page) or setLoadData
 * (further pages). Both calls first end the refresh animations and decide from the row count
 * whether more pages exist. The mIsNeedLoad flag, shared between that check and the load-more
 * callback, stops further load requests once a short page arrives.
 */
package com.zalbelia.homedoapp.activity.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalbelia.homedoapp.adapter.user.AccSaveResultAdapter;
import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.List;

/**
 *功能：结算结果页面view类
 *
 */
public class AccountSaveResultView implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private BGARefreshLayout mRefreshLayout;
    private Button startAccount;
    private AccSaveResultAdapter mAdapter;
    private IAccSaveResultViewActionListener mListener;
    /**
     * Starts true so the first pull-up may load; judgeWhetherHasMoreData sets it false when a page
     * comes back shorter than the requested size.
     */
    private boolean mIsNeedLoad = true;
    private TextView tvBackAccount;
    private Context context;
    private DataNullLayout dataIsNullLl;

    public interface IAccSaveResultViewActionListener {
        //上拉加载更多
        void onLoad();
        //下拉刷新
        void onRefresh();
        //从新计算
        void goToStart();
        //某条数据点击
        void onItemClickListener(int position, AccSaveResultAdapter adapter);
    }

    /**
     * initView uses the parameter directly, so the context field is only needed by later code and
     * may be set after it.
     */
    public AccountSaveResultView(Window window,Context context){
        initView(window, context);
        this.context = context;
    }

    /**
     * Registering this object as delegate routes pull-down and pull-up gestures into the two
     * BGARefreshLayout callbacks below.
     */
    private void initRefreshLayout(Window window,Context context) {
        mRefreshLayout = (BGARefreshLayout)window.findViewById(R.id.rl_recyclerview_refresh);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initView(Window window, final Context context) {
        // On Lollipop and later the title bar is padded by the status bar height; the cast means
        // the context must be an Activity here.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            window.findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }

        initRefreshLayout(window,context);
        tvBackAccount = (TextView)window.findViewById(R.id.tv_back_account);
        RecyclerView recyclerView = (RecyclerView)window.findViewById(R.id.acc_save_result_rv);
        dataIsNullLl = (DataNullLayout)window.findViewById(R.id.acc_save_result_no_data_ll);
        // The empty-state button asks the listener to start a new calculation; with no listener
        // set the tap does nothing.
        dataIsNullLl.setButtonClickListener(new DataNullLayout.IButtonClick() {
            @Override
            public void onButtonClick() {
                if (mListener != null) {
                    mListener.goToStart();
                }
            }
        });
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AccSaveResultAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter is passed along with the position so the listener can read the clicked row
        // from it.
        mAdapter.setOnItemClickListener(new AccSaveResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (mListener != null) {
                    mListener.onItemClickListener(position,mAdapter);
                }
            }
        });
        // The back text opens the in-app web view, passing the page address, a title and a share
        // flag as extras.
        tvBackAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BridgeWebviewActivity.class);
                String url = "https://shop.example/Counter";
                intent.putExtra("url", url);
                intent.putExtra("title", "计算器");
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        });
    }

    //重置刷新状态
    private void judgeWhetherHasMoreData(List<AccountSaveResultItemData> list,int returnItemCount) {
        //结束刷新
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        LogUtil.i("resultJson",list.size()+":"+returnItemCount);
        // Example: a request for 10 rows that returns 7 means this was the last page, so loading
        // stops and the footer is hidden; 10 of 10 keeps loading enabled.
        if (list.size() < returnItemCount) {
            mIsNeedLoad = false;
            mRefreshLayout.setIsShowLoadingMoreView(false);
        } else {
            mIsNeedLoad = true;
        }
    }

    //请求失败结束刷新
    public void failRequest(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
    //上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false once no more data remains means onLoad is not called for this gesture.
        if (!mIsNeedLoad)
            return false;
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    //下拉加载刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * For pages after the first; rows go to the adapter's setLoadData, whereas setViewData uses
     * setData.
     */
    public void setLoadData(List<AccountSaveResultItemData> rows,int returnItemCount){
        judgeWhetherHasMoreData(rows,returnItemCount);
        mAdapter.setLoadData(rows);
    }

    public void setOnLookHistoryViewActionListener(IAccSaveResultViewActionListener listener) {
        this.mListener = listener;
    }

    /**
     * For the first page or a refresh: an empty list hides the list and shows the empty-state
     * layout, any rows do the reverse.
     */
    public void setViewData(List<AccountSaveResultItemData> rows,int returnItemCount) {
        judgeWhetherHasMoreData(rows,returnItemCount);
        if (rows.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            dataIsNullLl.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            dataIsNullLl.setVisibility(View.VISIBLE);

        }
        mAdapter.setData(rows);
    }

    //设置无数据显示
    public void setViewDataNull(){
        // Only shows the empty-state layout; the refresh layout's visibility is left as it was.
        dataIsNullLl.setVisibility(View.VISIBLE);
    }
}
