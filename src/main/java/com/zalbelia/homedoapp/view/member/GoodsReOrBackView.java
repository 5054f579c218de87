/*
 * Drives a searchable, pull-to-refresh list of goods items inside a window. It finds the widgets
 * and wires the search box, delete icon, item clicks and the refresh layout's delegate callbacks
 * to one IGoodsReOrBackViewActionListener. Refresh and load-more gestures become onRefresh and
 * onLoad calls, and the caller answers with setViewData for a first page, setLoadData for later
 * pages, or failRequest on error. Both data methods stop the spinners and update mIsNeedLoad,
 * which decides whether the next load-more gesture reaches the listener. Each listener call is
 * skipped while no listener is set.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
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
import com.zalbelia.homedoapp.adapter.member.GoodsReOrRepaireAdapter;
import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.List;

/**
 * 物品维修归还界面
 */


public class GoodsReOrBackView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    /**
     * True while the last page received was full, and false once a short page arrives, which stops
     * load-more gestures from reaching the listener; it starts true so the first load-more is
     * allowed.
     */
    private boolean mIsNeedLoad = true;
    private GoodsReOrRepaireAdapter mAdapter;
    private IGoodsReOrBackViewActionListener mListener;
    private DataNullLayout dataIsNullLl;
    private EditText etSearch;
    private LinearLayout returnSearchLL;
    private Context context;
    private Button btnSearch;


    public GoodsReOrBackView(Window window, Context context) {

        // initView works from the context parameter, so assigning the field afterwards does not
        // affect setup.
        initView(window, context);
        this.context = context;
    }

    /**
     * 初始化下拉刷新控件
     *
     * @param window
     */
    private void initRefreshLayout(Window window, Context context) {
        mRefreshLayout = (BGARefreshLayout) window.findViewById(R.id.rl_recyclerview_refresh);
        // Makes this view receive the layout's refresh and load-more callbacks handled below.
        mRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 界面初始化view
     *
     * @param window
     * @param context
     */
    private void initView(Window window, Context context) {
        initRefreshLayout(window, context);
        returnSearchLL = (LinearLayout) window.findViewById(R.id.return_search_ll);
        btnSearch = (Button) window.findViewById(R.id.btn_search);
        // Starts disabled because the search box starts empty; the text watcher enables it once
        // text is typed.
        btnSearch.setEnabled(false);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchClicked(etSearch.getText().toString());
                }
            }
        });
        final ImageView delImage = (ImageView) window.findViewById(R.id.del);
        delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which disables the search button and
                // hides this icon again; etSearch is only read at click time, after initView has
                // assigned it further down.
                etSearch.setText("");
                if (mListener != null) {
                    mListener.onDeleteClicked();
                }
            }
        });
        etSearch = (EditText) window.findViewById(R.id.search_tv);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" enables search and shows the delete icon, and removing the
                // last character disables search and hides it, so an empty query cannot be
                // submitted through the button.
                if (TextUtils.isEmpty(s.toString())){
                    btnSearch.setEnabled(false);
                    delImage.setVisibility(View.GONE);
                }else {
                    btnSearch.setEnabled(true);
                    delImage.setVisibility(View.VISIBLE);
                }
            }
        });
        dataIsNullLl = (DataNullLayout) window.findViewById(R.id.return_fix_goods_null_ll);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.goods_repaire_or_back_re_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new GoodsReOrRepaireAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GoodsReOrRepaireAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

                if (mListener != null) {
                    mListener.onItemClickListener(position, mAdapter);
                }
            }
        });
    }

    /**
     * 判断是否还有更多数据的方法
     *
     * @param data     当前页的集合
     * @param pageSize 每页显示的条数
     */
    private void judgeWhetherHasMoreData(List<GoodsReOrBackItemData> data, int pageSize) {
        // 停止刷新和加载更多
        mRefreshLayout.endRefreshing();
        // Both spinners are stopped first, whichever gesture started the request. A page counts as
        // full when it has at least pageSize items: with pageSize 10, a page of 10 leaves
        // load-more on, while a page of 7 or a null list marks the end and hides the load-more
        // footer.
        mRefreshLayout.endLoadingMore();

        // 根据当前页数据以及每页显示的条数来判断是否还有更多数据
        if (data != null && data.size() >= pageSize) {

            // 标识还有更多数据
            mIsNeedLoad = true;
        } else {

            // 标识没有更多数据
            mIsNeedLoad = false;

            // 设置不显示底部的“加载更多”
            mRefreshLayout.setIsShowLoadingMoreView(false);
        }
    }

    public void failRequest() {

        // Only stops the spinners; the list contents and mIsNeedLoad stay as they were.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // 如果 没有更多数据，则返回 false
        if (!mIsNeedLoad) {
            // Returning false here means no load is requested from the listener.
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
     * 页面加载更多时候的数据
     *
     * @param viewData 当前页的数据集合
     * @param pageSize 每页显示的条数
     */
    public void setLoadData(List<GoodsReOrBackItemData> viewData, int pageSize) {

        // Runs the more-data check on this page before the adapter receives it, and unlike
        // setViewData it leaves panel visibility alone.
        judgeWhetherHasMoreData(viewData, pageSize);
        mAdapter.setLoadData(viewData);
    }

    /**
     * 设置事件监听器
     *
     * @param listener
     */
    public void setOnGoodsReOrBackViewActionListener(IGoodsReOrBackViewActionListener listener) {
        mListener = listener;
    }


    /**
     * 页面刷新时候的数据
     *
     * @param viewData 当前页的数据集合
     * @param pageSize 每页显示的条数
     */
    public void setViewData(List<GoodsReOrBackItemData> viewData, int pageSize, boolean isSearch) {

        // Visibility follows whether the page has any items. With items, the list and search bar
        // show. With none, the empty-state layout shows, and the search bar stays only when
        // isSearch is true, so an empty search result still lets the user edit the query while an
        // empty unfiltered list hides searching altogether.
        judgeWhetherHasMoreData(viewData, pageSize);
        if (viewData != null && viewData.size() > 0){
            mRefreshLayout.setVisibility(View.VISIBLE);
            dataIsNullLl.setVisibility(View.GONE);
            returnSearchLL.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
        }else {
            mRefreshLayout.setVisibility(View.GONE);
            dataIsNullLl.setVisibility(View.VISIBLE);
            if (!isSearch){
                returnSearchLL.setVisibility(View.GONE);
                btnSearch.setVisibility(View.GONE);
            }else {
                returnSearchLL.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is updated even when viewData is null or empty.
        mAdapter.setData(viewData);

    }

    public void setViewDataNull() {

        // Only reveals the empty-state layout; the list and the search bar keep their current
        // visibility.
        dataIsNullLl.setVisibility(View.VISIBLE);
    }

    /**
     * 界面响应的事件监听器
     */
    public interface IGoodsReOrBackViewActionListener {

        void onLoad();

        void onRefresh();

        /**
         * id carries the clicked position reported by the adapter's item click.
         */
        void onItemClickListener(int id, GoodsReOrRepaireAdapter mAdapter);

        void onSearchClicked(String searchStr);
        void onDeleteClicked();
    }
}
