/*
 * Shows the member page's order shortcuts. The constructor inflates view_user_page_my_order,
 * onFinishInflate binds the count badges and wires six entry rows to one shared click handler, and
 * setData fills the badges from the order counts in a UserCenterData. Each tap logs a button-click
 * event through CommonBuryingPoint and then asks the UserPageButtonClickListener to open the order
 * list filtered by an EUserOrderStatus, or by null for all orders. The return row opens
 * UserCenterGoodsReOrBackActivity only if NewSubAccountConfig grants access.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserCenterGoodsReOrBackActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;

public class UserOrderLayout extends LinearLayout {
    private ImageView mOrderToPayPic;
    private ImageView mOrderToSendPic;
    private ImageView mOrderToReceivePic;
    private TextView waitPayCountTv;
    private TextView waitSendCount;
    private TextView finishCountTv;
    private TextView waitReceiveCountTv;
    private UserPageButtonClickListener mListener;

    private Context context;

    /**
     * 添加点击事件监听回调接口
     *
     * @param listener
     */
    public void setListener(UserPageButtonClickListener listener) {
        mListener = listener;
    }

    public UserOrderLayout(Context context) {
        this(context, null);
    }

    public UserOrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_user_page_my_order, this, true);
    }

    /**
     * Returns early, leaving the badges unchanged, when data or its count bean is null. Each count
     * is a string, and a badge shows it only when it is non-empty and not "0"; otherwise the badge
     * becomes INVISIBLE, which keeps its space in the layout.
     */
    public void setData(UserCenterData data) {
        // 设置订单数量
        if (data == null) {
            return;
        }
        MemberCenterResult.DataBean.MemberNumRespBean count = data.getMemberNumRespBean();

        if (null == count){
            return;
        }

        // For example, "3" shows 3 on the to-pay badge, while "0", "" or null hide it.
        if (count.getBePaidNum() != null && !TextUtils.isEmpty(count.getBePaidNum())
                && !"0".equals(count.getBePaidNum())) {
            waitPayCountTv.setVisibility(View.VISIBLE);
            waitPayCountTv.setText(count.getBePaidNum());
        } else {
             waitPayCountTv.setVisibility(View.INVISIBLE);
        }

        if (count.getBeReceivedNum() != null && !TextUtils.isEmpty(count.getBeReceivedNum())
                && !"0".equals(count.getBeReceivedNum())) {
            waitReceiveCountTv.setVisibility(View.VISIBLE);
            waitReceiveCountTv.setText(count.getBeReceivedNum());
        } else {
            waitReceiveCountTv.setVisibility(View.INVISIBLE);
        }

        if (count.getWaitSend() != null && !TextUtils.isEmpty(count.getWaitSend())
                && !"0".equals(count.getWaitSend())) {
            waitSendCount.setVisibility(View.VISIBLE);
            waitSendCount.setText(count.getWaitSend());
        } else {
            waitSendCount.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * One shared listener branches on the clicked view's id. Each branch logs the tap with its own
     * string resource before checking mListener, so taps are recorded even when no listener is
     * set.
     */
    private void initClick(View view) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.user_page_all_order:
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_all_uc));

                        if (mListener != null) {
                            // A null status asks for the unfiltered list of all orders.
                            mListener.jumpToOrder(null);
                        }
                        break;
                    case R.id.user_page_wait_pay:

                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_pay_uc));

                        if (mListener != null) {
                            mListener.jumpToOrder(EUserOrderStatus.WAIT_PAY);
                        }
                        break;
                    case R.id.user_page_wait_receive:

                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_receive_uc));

                        if (mListener != null) {
                            mListener.jumpToOrder(EUserOrderStatus.WAIT_RECEIVE);
                        }
                        break;
                    case R.id.user_page_wait_send:

                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_send_uc));

                        if (mListener != null) {
                            mListener.jumpToOrder(EUserOrderStatus.WAIT_SEND);
                        }
                        break;
                    case R.id.user_page_order_finish:
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_finish_uc));
                        if (mListener != null) {
                            mListener.jumpToOrder(EUserOrderStatus.FINISH);
                        }
                        break;
                    case R.id.user_page_order_return:
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_order_exchange_uc));
                        // The access check runs after logging, so a denied tap is still recorded;
                        // returning here skips the navigation.
                        if (!NewSubAccountConfig.isAccess("查看返修退换货")) {
                            return;
                        }
                        if (mListener != null) {
                            mListener.jumpToNext(UserCenterGoodsReOrBackActivity.class);
                        }
                        break;


                    default:
                        break;
                }
            }
        });
    }

    /**
     * Binds the badges and registers the six rows, and each of those rows has its own case in
     * initClick's switch. This must run before setData or setLogoutStatus, which dereference the
     * badge fields.
     */
    private void initView() {
        LinearLayout allOrderLayout = (LinearLayout) findViewById(R.id.user_page_all_order);
        LinearLayout waitPayLayout = (LinearLayout) findViewById(R.id.user_page_wait_pay);
        LinearLayout waitReceiveLayout = (LinearLayout) findViewById(R.id.user_page_wait_receive);
        LinearLayout waitSendLayout = (LinearLayout) findViewById(R.id.user_page_wait_send);

        mOrderToPayPic = (ImageView) findViewById(R.id.order_wait_pay_icon);
        mOrderToReceivePic = (ImageView) findViewById(R.id.order_wait_receive_icon);
        mOrderToSendPic = (ImageView) findViewById(R.id.order_wait_send_icon);

        waitPayCountTv = (TextView) findViewById(R.id.waipay_count);
        finishCountTv = (TextView) findViewById(R.id.finish_count);
        waitReceiveCountTv = (TextView) findViewById(R.id.wait_receive_count);
        waitSendCount = (TextView) findViewById(R.id.wait_send_count);

        LinearLayout finishLayout = (LinearLayout) findViewById(R.id.user_page_order_finish);
        LinearLayout returnLayout = (LinearLayout) findViewById(R.id.user_page_order_return);
        initClick(allOrderLayout);
        initClick(waitPayLayout);
        initClick(waitSendLayout);
        initClick(waitReceiveLayout);
        initClick(finishLayout);
        initClick(returnLayout);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();

    }

    /**
     * Acts only when logging out, by hiding the badges; passing true leaves them as they are until
     * the next setData call.
     */
    public void setLogoutStatus(boolean isLogin) {

        if (!isLogin) {
            waitPayCountTv.setVisibility(View.INVISIBLE);
            waitSendCount.setVisibility(View.INVISIBLE);
            waitReceiveCountTv.setVisibility(View.INVISIBLE);
            finishCountTv.setVisibility(View.INVISIBLE);
            waitSendCount.setVisibility(View.INVISIBLE);
        }

    }
}
