/*
 * Drives the credit screen, which is a BGARefreshLayout around a ListView. The list has an
 * inflated header showing the title, the credit balance, and back, help and look-credit buttons,
 * plus a footer used as the empty state. Pull-to-refresh and load-more gestures are passed to an
 * IOnCreditListViewListener. The caller fetches the data and answers with setViewData for a first
 * page or a refresh, setLoadData for an appended page, or failRequest on error. Each data result
 * stops both refresh animations and recomputes mIsNeedLoad from the page size, and that flag
 * decides whether another load-more may start.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.MyCreditAdapter;
import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TextTypeUtils;

/**
 * 我的授信
 *
 */
public class MyCreditVC implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private final Window mWindow;
    /**
     * Starts true so the first load-more is allowed; afterwards it is only rewritten by
     * judgeWetherHasMoreData.
     */
    private boolean mIsNeedLoad = true;
    private TextView mTvHeadMoney;
    private MyCreditAdapter mAdapter;
    private ListView mLv;
    /**
     * Shown only when a full result has an empty history, as the empty-state message.
     */
    private View footerView;
    private BGARefreshLayout mRefreshLayout;
    private IOnCreditListViewListener mListener;

    private ImageView creditBack, toHelpCenter;
    private TextView tvShowName, tvShowMoneyType, lookCredit;
    private final Context mContext;

    /**
     * Last result given to setViewData, read by the look-credit click; setLoadData does not
     * replace it.
     */
    private MyCreditData myCreditData;

    public MyCreditVC(Window window, Context context) {
        mWindow = window;
        mContext = context;
        bindView();
    }

    /**
     * Header and footer are added before setAdapter, which ListView requires on older platform
     * versions.
     */
    private void bindView() {
        initRefreshLayout();
        View headView = View.inflate(mContext, R.layout.view_item_common_money_head_new, null);
        footerView = View.inflate(mContext, R.layout.view_footer_view, null);
        TextView mTvFooter = (TextView) footerView.findViewById(R.id.tv);
        mTvFooter.setText(mContext.getResources().getString(R.string.toast_balance_no_change));
        // On Lollipop and later the header is padded by the status-bar height; the cast means the
        // context must be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            headView.findViewById(R.id.layout_with_net).setPadding(0, statusBarHeight, 0, 0);
        }
        mTvHeadMoney = (TextView) headView.findViewById(R.id.content_tv);
        // Placeholder text until updateTitle writes the formatted balance.
        mTvHeadMoney.setText(mContext.getResources().getString(R.string.up_to_now_no_data));
        mLv = (ListView) mWindow.findViewById(R.id.mycredit_lv);
        mLv.addHeaderView(headView);
        mLv.addFooterView(footerView);
        mAdapter = new MyCreditAdapter(mContext);
        mLv.setAdapter(mAdapter);

        creditBack = (ImageView) headView.findViewById(R.id.credit_back);
        creditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.goback();
            }
        });
        toHelpCenter = (ImageView) headView.findViewById(R.id.to_help_center);
        toHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.toHelpCenter();
            }
        });

        tvShowName = (TextView) headView.findViewById(R.id.tv_show_name);
        tvShowMoneyType = (TextView) headView.findViewById(R.id.tv_show_money_type);
        lookCredit = (TextView) headView.findViewById(R.id.look_credit);

        tvShowName.setText("我的授信");
        tvShowMoneyType.setText("授信余额(元)");
        lookCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setViewData, or when the result carries no credit URL, the tap does
                // nothing.
                if (mListener != null && myCreditData != null && !TextUtils.isEmpty(myCreditData.getCreditUrl())) {
                    mListener.toCreditListener(myCreditData.getCreditUrl());
                }
            }
        });

    }

    private void initRefreshLayout() {
        // Registers this class as delegate so refresh and load-more gestures arrive at the two
        // callbacks below.
        mRefreshLayout = (BGARefreshLayout) mWindow.findViewById(R.id.mycredit_refresh_layout);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }


    /**
     * Ends both animations first so the layout is released whichever gesture caused the request.
     * With loadSize 10, a page of 7 items sets mIsNeedLoad false, while a page of 10 sets it true.
     */
    private void judgeWetherHasMoreData(MyCreditData data, int loadSize) {
        // 判断网络返回后结束之前调用的刷新方法
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        LogUtil.i("resultJson", data.getHistory().size() + ":" + loadSize);
        if (data.getHistory().size() < loadSize) {
            mIsNeedLoad = false;
        } else {
            mIsNeedLoad = true;
        }
    }

    /**
     * Sets the bold balance text and makes the refresh layout visible. The look-credit link is
     * shown only when a credit URL is present.
     */
    private void updateTitle(MyCreditData data) {
        LogUtil.e("zalbelia", "----" + data.getMoney());
        // 加粗字体
        TextTypeUtils.setBoldType(mContext, mTvHeadMoney);
        mTvHeadMoney.setText(NumberUtil.formatAfterPointTwo(data.getMoney()));
        mRefreshLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getCreditUrl())) {
            lookCredit.setVisibility(View.VISIBLE);
        } else {
            lookCredit.setVisibility(View.GONE);
        }
    }

    /**
     * 失败时请求回调
     */
    public void failRequest() {
        // Leaves mIsNeedLoad unchanged, so the same load-more can be attempted again.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // With no listener the refresh gesture is not forwarded to anyone.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps the layout from entering the loading-more state once a short page
        // has been seen.
        if (!mIsNeedLoad) {
            return false;
        }
        if (mListener != null) {
            mListener.onLoad();
        }
        return true;
    }

    /**
     * Appends through the adapter's load method. The header, footer and stored myCreditData are
     * not touched.
     */
    public void setLoadData(MyCreditData data, int loadSize) {
        judgeWetherHasMoreData(data, loadSize);
        mAdapter.setLoadDataChanged(data.getHistory());
    }

    /**
     * Full replacement: stores the result, recomputes mIsNeedLoad, updates the header and then
     * resets the adapter's list.
     */
    public void setViewData(MyCreditData data, int loadSize) {
        myCreditData = data;
        judgeWetherHasMoreData(data, loadSize);
        updateTitle(data);
        // A non-empty history hides the footer; an empty one shows it below the header.
        if (data.getHistory().size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
        mAdapter.setDataChanged(data.getHistory());

    }

    /**
     * 监听事件接口
     */
    public static interface IOnCreditListViewListener {
        void onRefresh();

        void onLoad();

        void toCreditListener(String url);

        void goback();

        void toHelpCenter();
    }

    /**
     * 设置监听
     */
    public void setOnCreditListViewListener(IOnCreditListViewListener mListener) {
        this.mListener = mListener;
    }
}
