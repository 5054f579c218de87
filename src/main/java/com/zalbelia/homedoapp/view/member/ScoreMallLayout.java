/*
 * A custom LinearLayout that inflates the points-mall order section of the user page into itself.
 * It shows three order counts plus a dot that marks pending orders. Child views are looked up in
 * onFinishInflate. After that, a shared click routine maps each tapped section to an
 * ExchangeOrderStatus and hands it to the UserPageButtonClickListener, with null standing for all
 * orders. setData fills the counts from UserCenterData and setLogoutStatus(false) zeroes them;
 * both rely on onFinishInflate having run so that the TextView fields are set.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.utils.LogUtil;

public class ScoreMallLayout extends LinearLayout{

    private Context context;
    private TextView mScoreOrderWaitHandleNumTv;
    private TextView mScoreOrderHasSendNumTv;
    private TextView mScoreOrderNumTv;
    private UserPageButtonClickListener mListener;
    private ImageView mScoreOrderPoint;

    public ScoreMallLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation happens exactly
        // once whichever constructor is used.
        this(context, null);
    }

    public ScoreMallLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreMallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView(context);
    }

    private void inflateView(Context context) {
        // With attachToRoot set to true, the layout's views are added as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_score_mall, this, true);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The find calls in initView run after super.onFinishInflate; until then the count and dot
        // fields are null.
        initView();
    }

    private void initClick(View view) {
        // Each section gets its own listener instance, but the switch on the clicked view's id
        // decides the action.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.score_mall_layout://积分商城
                        // Tapping the mall entry itself does nothing here.
                        break;
                    case R.id.score_mall_wait_handle_layout://待处理
                        if (null != mListener) {
                            mListener.jumpToExchangeOrder(ExchangeOrderStatus.WAIT_HANDLE);
                        }
                        break;
                    case R.id.score_mall_has_send_layout://已发货
                        if (null != mListener) {
                            mListener.jumpToExchangeOrder(ExchangeOrderStatus.HAS_SEND);
                        }
                        break;
                    case R.id.score_mall_all_layout://全部
                        if (null != mListener) {
                            // null is passed as the status for the all-orders section.
                            mListener.jumpToExchangeOrder(null);
                        }
                        break;
                }
            }
        });
    }

    private void initView() {
        RelativeLayout scoreMallWaitHandleLayout = (RelativeLayout) findViewById(R.id.score_mall_wait_handle_layout);
        RelativeLayout scoreMallHasSendLayout = (RelativeLayout) findViewById(R.id.score_mall_has_send_layout);
        RelativeLayout scoreMallAllLayout = (RelativeLayout) findViewById(R.id.score_mall_all_layout);
        RelativeLayout scoreMallLayout = (RelativeLayout) findViewById(R.id.score_mall_layout);
        mScoreOrderWaitHandleNumTv = (TextView) findViewById(R.id.score_order_wait_handle_num);
        mScoreOrderPoint = (ImageView) findViewById(R.id.score_mall_wait_handle_point);
        mScoreOrderHasSendNumTv = (TextView) findViewById(R.id.score_order_has_send_num);
        mScoreOrderNumTv = (TextView) findViewById(R.id.score_order_all_num);

        initClick(scoreMallWaitHandleLayout);
        initClick(scoreMallHasSendLayout);
        initClick(scoreMallAllLayout);
        initClick(scoreMallLayout);
    }

    public void setData(UserCenterData data) {
        if (null == data) {
            // A null data object leaves the current counts and dot as they are.
            return;
        }
        // The pending count must be empty or parse as an integer. "3" shows the dot, "0" or an
        // empty string hides it, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getScoreOrderWaitHandle()) && Integer.valueOf(data.getScoreOrderWaitHandle()) > 0) {
            mScoreOrderPoint.setVisibility(VISIBLE);
        } else {
            mScoreOrderPoint.setVisibility(GONE);
        }
        LogUtil.e("TAG","待处理 = " + data.getScoreOrderWaitHandle() + ",已发货 = " + data.getScoreOrderDelivered()
        + ",全部 = " + data.getScoreAllOrders());
        // The counts are shown as the raw strings from data, without parsing.
        mScoreOrderWaitHandleNumTv.setText(data.getScoreOrderWaitHandle());
        mScoreOrderHasSendNumTv.setText(data.getScoreOrderDelivered());
        mScoreOrderNumTv.setText(data.getScoreAllOrders());
    }

    public void setListener(UserPageButtonClickListener listener) {
        mListener = listener;
    }

    public void setLogoutStatus(boolean isLogout) {
        // Only false triggers the reset to "0" with the dot hidden; passing true leaves the view
        // unchanged.
        if (!isLogout) {
            mScoreOrderWaitHandleNumTv.setText("0");
            mScoreOrderHasSendNumTv.setText("0");
            mScoreOrderNumTv.setText("0");

            mScoreOrderPoint.setVisibility(GONE);
        }
    }
}
