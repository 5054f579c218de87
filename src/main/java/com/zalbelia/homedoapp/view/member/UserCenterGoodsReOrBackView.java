/*
 * Binds a refund or repair list screen inside a Window: a search box with its search and clear
 * buttons, a pull-to-refresh layout and a RecyclerView, and forwards each user action to one
 * IGoodsReOrBackViewActionListener. The host answers onRefresh with setViewData and onLoad with
 * setLoadData, or calls failRequest on error; each of these ends the refresh and load-more
 * spinners. The mIsNeedLoad flag is set from the size of each returned page and decides whether
 * the next load-more gesture reaches the listener. Views are looked up once in the constructor, so
 * the layout must already be set on the Window.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.UserCenterGoodsReOrRepaireAdapter;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.List;

public class UserCenterGoodsReOrBackView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private UserCenterGoodsReOrRepaireAdapter mAdapter;
    /**
     * True while the last page was full; it starts true so a load-more is allowed before any data
     * arrives.
     */
    private boolean mIsNeedLoad = true;
    /**
     * Single receiver of all actions; every callback checks it for null, so events before
     * setOnGoodsReOrBackViewActionListener are dropped.
     */
    private IGoodsReOrBackViewActionListener mListener;
    private EditText etSearch;
    private DataNullLayout dataIsNullLl;
    private LinearLayout returnSearchLL;
    private Button btnSearch;
    private Context context;

    /**
     * Builds all views first; context is assigned afterwards, so it is still null inside initView,
     * which uses host directly.
     */
    public UserCenterGoodsReOrBackView(Window rootView, Context host) {
        initView(rootView, host);
        context = host;
    }

    private void initRefreshLayout(Window rootView, Context host) {
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.rl_recyclerview_refresh);
        // This object is the delegate, so refresh and load-more gestures arrive in the two
        // onBGARefreshLayout methods below.
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(host, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initView(Window rootView, Context host) {
        // On Lollipop and later the title bar is pushed down by the status bar height; host must
        // be an Activity here or the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) host);
            rootView.findViewById(R.id.layout_title)
                    .setPadding(0, statusBarHeight, 0, 0);
        }
        initRefreshLayout(rootView, host);
        returnSearchLL = (LinearLayout) rootView.findViewById(R.id.return_search_ll);
        btnSearch = (Button) rootView.findViewById(R.id.btn_search);
        // Stays disabled until the text watcher sees non-empty input.
        btnSearch.setEnabled(false);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The button is enabled only while the text is non-empty, so the listener
                    // never receives an empty query from here.
                    mListener.onSearchClicked(etSearch.getText().toString());
                }
            }
        });
        ImageView ivDel = (ImageView) rootView.findViewById(R.id.del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged synchronously, which disables the
                // search button and hides this icon before the listener is told.
                etSearch.setText("");
                if (mListener != null) {
                    mListener.onDeleteClicked();
                }
            }
        });
        // Assigned after the click listeners above; they read the field only when clicked, by
        // which time it is set.
        etSearch = (EditText) rootView.findViewById(R.id.search_tv);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing one letter enables search and shows the clear icon; deleting
                // back to empty reverses both.
                if (TextUtils.isEmpty(s.toString())) {
                    btnSearch.setEnabled(false);
                    ivDel.setVisibility(View.GONE);
                } else {
                    btnSearch.setEnabled(true);
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        dataIsNullLl = (DataNullLayout) rootView.findViewById(R.id.return_fix_goods_null_ll);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.goods_repaire_or_back_re_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(host);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new UserCenterGoodsReOrRepaireAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new UserCenterGoodsReOrRepaireAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (mListener != null) {
                    // Passes the adapter along with the position; the listener resolves the
                    // clicked row from it.
                    mListener.onItemClickListener(position, mAdapter);
                }
            }
        });
    }

    /**
     * Called first by both setViewData and setLoadData. Example with pageSize 10: a page of 7
     * items, or null, sets mIsNeedLoad false and hides the load-more footer; a page of exactly 10
     * keeps it true, so a last page of exactly pageSize items still allows one more load, which
     * then returns fewer.
     */
    private void judgeWhetherHasMoreData(List<RefundListResult.DataBean.ListBean> viewData,
                                         int pageSize) {
        // 结束刷新
        mRefreshLayout.endRefreshing();
        //结束加载
        mRefreshLayout.endLoadingMore();
        // 如果返回的数据小于一页，则不再加载更多
        if (viewData == null || viewData.size() < pageSize) {
            mIsNeedLoad = false;
            mRefreshLayout.setIsShowLoadingMoreView(false);
        } else {
            mIsNeedLoad = true;
        }
    }

    /**
     * Stops both spinners without touching mIsNeedLoad, so the same load can be retried.
     */
    public void failRequest() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 如果加载完了所有数据，则不再执行加载更多的逻辑
        if (!mIsNeedLoad) {
            return false;
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * Feeds a load-more page through the adapter's setLoadData and leaves the list, empty layout
     * and search bar visibility as they are.
     */
    public void setLoadData(List<RefundListResult.DataBean.ListBean> viewData, int pageSize) {
        judgeWhetherHasMoreData(viewData, pageSize);
        mAdapter.setLoadData(viewData);
    }

    /**
     * Feeds a first page or refresh. A non-empty list shows the list and search bar and hides the
     * empty layout; an empty or null list hides the list and shows the empty layout, keeping the
     * search bar only when searchModule is true, so an empty search result still lets the user
     * change the query.
     */
    public void setViewData(List<RefundListResult.DataBean.ListBean> viewData, int pageSize, boolean searchModule) {
        judgeWhetherHasMoreData(viewData, pageSize);
        if (viewData != null && viewData.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            dataIsNullLl.setVisibility(View.GONE);
            returnSearchLL.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            dataIsNullLl.setVisibility(View.VISIBLE);
            if (!searchModule) {
                returnSearchLL.setVisibility(View.GONE);
                btnSearch.setVisibility(View.GONE);
            } else {
                returnSearchLL.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the visibility switch, for empty or null lists as well.
        mAdapter.setData(viewData);
    }

    /**
     * Only shows the empty layout; the list and search bar keep their current visibility.
     */
    public void setViewDataNull() {
        dataIsNullLl.setVisibility(View.VISIBLE);
    }

    public void setOnGoodsReOrBackViewActionListener(IGoodsReOrBackViewActionListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks the host implements; onRefresh and onLoad must each be followed by a set...Data or
     * failRequest call, since only those stop the spinners.
     */
    public interface IGoodsReOrBackViewActionListener {

        void onRefresh();

        void onLoad();

        void onItemClickListener(int position, UserCenterGoodsReOrRepaireAdapter adapter);

        void onSearchClicked(String yourSearchContent);

        void onDeleteClicked();
    }

}
