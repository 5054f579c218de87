/*
 * Turns three payment rows (Alipay, WeChat, UnionPay) into a single-choice selector and reports
 * which method was picked. Tapping a row checks its radio button. Each button's change listener
 * then notifies the callback and unchecks the other two, which keeps exactly one choice checked.
 * For a recharge, the Alipay and WeChat rows are hidden, so only UnionPay can be chosen. The
 * callback is optional: without one, the buttons still stay mutually exclusive but nobody is
 * notified.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 在线支付VC
 */
public class OnLinePayVC {
    /**
     * This stays null until setCallBack is called, and every listener checks it before use.
     */
    private CallBack mCallBack;
    private RadioButton alipayBtn;
    private RadioButton webchatBtn;
    private RadioButton unionpayBtn;

    public OnLinePayVC(View v, Context context,boolean isRechargeMoney){
        View alipayView = v.findViewById(R.id.online_alipay_ly);
        View webchatView = v.findViewById(R.id.online_webchatpay_ly);
        View unionpayView = v.findViewById(R.id.online_unionpay_ly);
        // The hidden rows can no longer be tapped, so their buttons can only become checked if
        // code calls setChecked on them.
        if(isRechargeMoney){//充值不显示支付宝微信支付
            alipayView.setVisibility(View.GONE);
            webchatView.setVisibility(View.GONE);
        }

        alipayBtn = (RadioButton) v.findViewById(R.id.online_alipay_rb);
        webchatBtn = (RadioButton) v.findViewById(R.id.online_webchatpay_rb);
        unionpayBtn = (RadioButton) v.findViewById(R.id.online_unionpay_rb);
        //按钮点击事件
        alipayView.setOnClickListener(new View.OnClickListener() {

            // Checking a button that is already checked raises no change event, so tapping the
            // same row twice calls the callback only once.
            @Override
            public void onClick(View v) {
                alipayBtn.setChecked(true);
            }
        });
        webchatView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webchatBtn.setChecked(true);
            }
        });
        unionpayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                unionpayBtn.setChecked(true);
            }
        });

        alipayBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked events are ignored. Because of this, unchecking the other two buttons
                // further down does not start a chain of callbacks.
                if(isChecked){
                    if(mCallBack != null){
                        mCallBack.alipayGo();
                    }
                    // The callback runs before the other buttons are cleared, so while it runs,
                    // the previous choice may still appear checked.
                    webchatBtn.setChecked(false);
                    unionpayBtn.setChecked(false);
                }
            }
        });
        webchatBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(mCallBack != null){
                        // This logs the WeChat choice only when a callback is set.
                        LogUtil.e("payTest","3");
                        mCallBack.webChatGo();
                    }
                    alipayBtn.setChecked(false);
                    unionpayBtn.setChecked(false);
                }
            }
        });
        unionpayBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    if(mCallBack != null){
                        mCallBack.unionpayGo();
                    }
                    webchatBtn.setChecked(false);
                    alipayBtn.setChecked(false);
                }
            }
        });
    }
    
    /**
     * Clearing all three buttons only raises unchecked events, which the listeners ignore, so no
     * callback fires. The next tap on any row is reported again.
     */
    public void buttonInit(){
    	alipayBtn.setChecked(false);
        webchatBtn.setChecked(false);
        unionpayBtn.setChecked(false);
    }

    /**
     * 支付方式选中回调
     */
    public interface CallBack {
        public void alipayGo();
        public void webChatGo();
        public void unionpayGo();
    }

    /**
     * 设置回调
     * @param mCallBack
     */
    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
