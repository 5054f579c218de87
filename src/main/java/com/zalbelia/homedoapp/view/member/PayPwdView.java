/*
 * Sets up the payment-password settings screen on a window. It pads the title bar below the status
 * bar and labels the single entry as setting or resetting the password, depending on isReset. Taps
 * on that entry go to an IPayPwdListener, which is looked up at click time and may therefore be
 * set after construction.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/***
 * 支付密码页面
 */
public class PayPwdView {

    private TextView TvChangePayPwd;
    private IPayPwdListener mListener;
    private LinearLayout changePayPwd;
    private boolean type;
    private Context context;

    public PayPwdView(Context context, Window view, boolean isReset) {
        initView(view,context,isReset);
    }

    private void initView(Window view, Context context, boolean isReset) {
        int statusBarHeight ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Casts the context to Activity to measure the status bar, so on API 21 and later it
            // must be an Activity.
            statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity)context);
            View layoutTitle = view.findViewById(R.id.layout_title);
            layoutTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        changePayPwd=view.findViewById(R.id.llayout_change_pay_pwd);
        TvChangePayPwd=view.findViewById(R.id.change_pay_pwd);
        this.context=context;
        this.type=isReset;

        // false means no password exists yet, so the entry offers to set one; true offers a reset.
        if(!isReset){
            TvChangePayPwd.setText("设置支付密码");
        }else{
            TvChangePayPwd.setText("重置支付密码");
        }


        changePayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!= null) {
                    // Passes the isReset value captured at construction, so the listener knows
                    // which flow to open.
                    mListener.jumpChangePwd(isReset);
                }
            }
        });
    }

    public void setOnPayPwdListener(IPayPwdListener listener)
    {
        this.mListener=listener;
    }


    public interface IPayPwdListener {
        void jumpChangePwd(boolean type);

    }
}
