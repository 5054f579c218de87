/*
 * Shows the member page's whole-order purchasing entry. The constructor inflates
 * view_user_page_my_integrate_order, onFinishInflate wires the entry row, and a tap logs a
 * button-click event through CommonBuryingPoint before calling the OnClickIntegrateOrderListener,
 * if one is set.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;

public class UserIntegrateOrderLayout extends LinearLayout {
    private OnClickIntegrateOrderListener mListener;
    private Context context;
    public interface OnClickIntegrateOrderListener{
        void jumpToIntegrate();
    }
    /**
     * The click handler reads this field on every tap, so a replaced or cleared listener takes
     * effect on the next tap.
     */
    public void setmListener(OnClickIntegrateOrderListener mListener) {
        this.mListener = mListener;
    }
    public UserIntegrateOrderLayout(Context context) {
        this(context, null);
    }

    public UserIntegrateOrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIntegrateOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_user_page_my_integrate_order, this, true);
    }

    /**
     * Ignores its argument; calling it has no effect on this view.
     */
    public void setData(UserCenterData data) {
    }

    private void initClick(View view) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logging happens before the null check, so the tap is recorded even when no
                // listener is set.
                CommonBuryingPoint.getInstance(getContext()).btnClick("会员中心整单采购-查看全部入口");

                if (mListener != null) {
                    mListener.jumpToIntegrate();
                }
            }
        });
    }

    private void initView() {
        LinearLayout integrateLayout = (LinearLayout) findViewById(R.id.user_page_all_integrate_order);
        initClick(integrateLayout);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

}
