/*
 * Runs a pull-to-refresh ListView of coin history entries. A header shows the balance plus back
 * and help buttons, and a footer appears when the history is empty. Refresh and load-more gestures
 * from the layout go to IOnHomeMoneyListViewListener as onRefresh and onLoad, and the caller
 * answers with setViewData for a first page, setLoadData for later pages, or failRequest on error.
 * Both data methods stop the spinners and set mIsNeedLoad from the page size, which gates the next
 * load-more. The data passed in and its history list must be non-null, as both are read without
 * checks.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.ZalbeLiaMoneyAdapter;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TextTypeUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 我的河币界面
 */


public class ZalbeLiaMoneyVC implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    /**
     * True while the last page was full; it starts true so the first load-more is allowed.
     */
    private boolean mIsNeedLoad = true;
    private ZalbeLiaMoneyAdapter mAdapter;
    private IOnHomeMoneyListViewListener mListener;
    private final Window mWindow;
    private final Context mContext;
    private TextView mTvHeadMoney;

    private TextView tvShowName, tvShowMoneyType, zalbeliaMoneyShop;
    private ImageView creditBack, toHelpCenter, imageView;

    public ZalbeLiaMoneyVC(Window windw, Context context) {
        mWindow = windw;
        mContext = context;
        bindView();
    }

    /**
     * Attached to the list only while the history is empty; setViewData adds and removes it.
     */
    private View footerView;

    private void bindView() {
        initRefreshLayout();
        final View headView = View.inflate(mContext, R.layout.view_item_head_repayment, null);
        footerView = View.inflate(mContext, R.layout.view_footer_view, null);
        TextView tv = (TextView) footerView.findViewById(R.id.tv);
        imageView = (ImageView) footerView.findViewById(R.id.hebi_data_is_null_iv);
        tv.setText(mContext.getResources().getString(R.string.toast_hebi_no_change));

        mTvHeadMoney = (TextView) headView.findViewById(R.id.content_tv);
        mLv = (ListView) mWindow.findViewById(R.id.my_homedomoney_lv);
        // The header is attached before setAdapter, the order older ListView versions require for
        // header views.
        mLv.addHeaderView(headView);

        mAdapter = new ZalbeLiaMoneyAdapter(mContext);

        mLv.setAdapter(mAdapter);

        creditBack = (ImageView) headView.findViewById(R.id.credit_back);
        creditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is called without a null check here and in the help-button handler, so
                // setOnHomeMoneyListViewListener must run before the header buttons can be tapped.
                mListener.goback();
            }
        });
        toHelpCenter = (ImageView) headView.findViewById(R.id.to_help_center);
        toHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.toHelpCenter();
            }
        });
        tvShowName = (TextView) headView.findViewById(R.id.tv_show_name);
        tvShowMoneyType = (TextView) headView.findViewById(R.id.tv_show_money_type);


        zalbeliaMoneyShop = (TextView) headView.findViewById(R.id.tv_zalbeliaMoney_shop);


        tvShowName.setText("我的河币");
        tvShowMoneyType.setText("可用河币");
        zalbeliaMoneyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showSmallCenter("前去兑换");
            }
        });

    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        final BGARefreshLayout mRefreshLayout = (BGARefreshLayout) mWindow.findViewById(R.id.homemoney_refresh_layout);
        // The local variable shadows the field, and this line is what stores the found layout for
        // the other methods.
        this.mRefreshLayout = mRefreshLayout;
        mRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 判断是否还有更多数据的方法
     *
     * @param data     当前页的集合
     * @param pageSize 每页显示的条数
     */
    private void judgeWetherHasMoreData(ZalbeLiaMoneyData data, int pageSize) {
        // 停止刷新和加载更多
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();

        // A page counts as full when its history holds at least pageSize entries: with pageSize
        // 20, 20 entries allow another load-more and 19 stop it. The load-more footer itself is
        // not hidden here.
        LogUtil.i("resultJson", data.getHistory().size() + ":" + pageSize);
        // 根据当前页数据以及每页显示的条数来判断是否还有更多数据
        if (data.getHistory().size() < pageSize) {
            // 标识没有更多数据
            mIsNeedLoad = false;
        } else {
            // 标识还有更多数据
            mIsNeedLoad = true;
        }
    }

    /**
     * 更新河币数值
     *
     * @param data
     */
    private void updateTitle(ZalbeLiaMoneyData data) {
        LogUtil.e("zalbelia", "----" + data.getMoney());

        TextTypeUtils.setBoldType(mContext, mTvHeadMoney);
        // The balance text comes straight from getMoney, and the refresh layout is made visible
        // each time a first page arrives.
        mTvHeadMoney.setText(data.getMoney());
        mRefreshLayout.setVisibility(View.VISIBLE);
    }


    private ListView mLv;

    public void failRequest() {

        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 如果 没有更多数据，则返回 false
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
     * 页面加载更多时候的数据
     *
     * @param viewData 当前页的数据集合
     * @param pageSize 每页显示的条数
     */
    public void setLoadData(ZalbeLiaMoneyData viewData, int pageSize) {

        judgeWetherHasMoreData(viewData, pageSize);
        // Only the history list is passed on to the adapter; the balance header is not updated on
        // load-more.
        mAdapter.setLoadDataChanged(viewData.getHistory());
    }

    /**
     * 设置事件监听器
     *
     * @param listener
     */
    public void setOnHomeMoneyListViewListener(IOnHomeMoneyListViewListener listener) {
        this.mListener = listener;
    }


    /**
     * 页面刷新时候的数据
     *
     * @param data     当前页的数据集合
     * @param pageSize 每页显示的条数
     */
    public void setViewData(ZalbeLiaMoneyData data, int pageSize) {

        judgeWetherHasMoreData(data, pageSize);
        // The balance is updated before the footer is toggled. With entries, any footer is
        // removed; with none, it is added once, and the getFooterViewsCount checks keep a second
        // empty refresh from adding it twice. Example: an empty refresh adds the footer, and a
        // later refresh with 5 entries removes it.
        updateTitle(data);

        //data := 当前页的数据集合 pageSize= 每页显示的条数
        if (data.getHistory().size() > 0) {  //有数据
            mRefreshLayout.setVisibility(View.VISIBLE);
            if (mLv.getFooterViewsCount() > 0) {
                mLv.removeFooterView(footerView);
            }
        } else {  //没有数据
            if (mLv.getFooterViewsCount() == 0) {
                mLv.addFooterView(footerView);
                imageView.setVisibility(View.VISIBLE);
            }
        }


        // The adapter receives the history even when it is empty.
        mAdapter.setDataChanged(data.getHistory());
    }

    /**
     * 界面响应的事件监听器
     */
    public interface IOnHomeMoneyListViewListener {

        void onLoad();

        void onRefresh();

        void goback();

        void toHelpCenter();
    }
}
