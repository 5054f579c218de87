/*
 * Centered payment prompt that shows what taking a project costs and the user's balance, and
 * switches between two states through changeStyle. With true it shows the agreement row, hides the
 * payment button and its divider, and makes the look row active. With false it does the reverse,
 * greys the look row and ignores clicks on it. One shared click listener sends the payment, look
 * and agreement views to the OnCallBackListener by view id, and none of these clicks dismisses the
 * dialog.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.Locale;

/**
 * 项目支付弹窗
 */

public class ProjectPaymentDialog extends Dialog{

    private TextView price;
    private TextView totalPrice;
    private TextView agreement;
    private TextView payment;
    private View paymentLine;
    private LinearLayout lookLayout;
    private TextView comfirmLook;
    private TextView priceNull;
    private LinearLayout agreementLayout;
    private OnCallBackListener listener;
    private Context context;
    /**
     * Holds the last changeStyle argument. It starts false, so look clicks are ignored until
     * changeStyle(true) is called, while the views keep the layout's visibility until the first
     * call.
     */
    private boolean isChoose = false;

    public ProjectPaymentDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // requestFeature inside init must come before setContentView.
        init();
        setContentView(R.layout.project_payment_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);

        int padding = DensityUtil.dip2px(context, 30);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView(){
        price = findViewById(R.id.price);
        totalPrice = findViewById(R.id.total_price);
        agreement = findViewById(R.id.agreement);
        payment = findViewById(R.id.payment);
        paymentLine = findViewById(R.id.payment_line);
        lookLayout = findViewById(R.id.look_layout);
        comfirmLook = findViewById(R.id.comfirm_look);
        priceNull = findViewById(R.id.price_null);
        agreementLayout = findViewById(R.id.agreement_layout);

        // All three views share one listener that branches on the view id.
        agreement.setOnClickListener(onClickListener);
        payment.setOnClickListener(onClickListener);
        lookLayout.setOnClickListener(onClickListener);
    }

    public void changeStyle(boolean choose) {

        // Stored first so the click gate always matches the state that is shown.
        isChoose = choose;
        if (choose){
            agreementLayout.setVisibility(View.VISIBLE);
            priceNull.setVisibility(View.GONE);
            // The look row's text color differs between the two states; parseColor reads the
            // #RRGGBB string.
            comfirmLook.setTextColor(Color.parseColor("#2F7BFF"));
            payment.setVisibility(View.GONE);
            paymentLine.setVisibility(View.GONE);
        }else{
            // In the false state the payment path and price_null are shown and the agreement row
            // is hidden.
            agreementLayout.setVisibility(View.GONE);
            priceNull.setVisibility(View.VISIBLE);
            comfirmLook.setTextColor(Color.parseColor("#CFCFD8"));
            payment.setVisibility(View.VISIBLE);
            paymentLine.setVisibility(View.VISIBLE);
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.payment:
                    //去支付
                    if (null != listener){
                        listener.onPaymentListener();
                    }
                    break;
                case R.id.look_layout:
                    //确认查看项目
                    if (!isChoose){
                        return;
                    }
                    if (null != listener){
                        listener.onLookLayoutListener();
                    }
                    break;
                case R.id.agreement:
                    //合同协议查看
                    if (null != listener){
                        listener.onAgreementListener();
                    }
                    break;
            }
        }
    };

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 更新信息
     * @param priceText 需要扣除的河豆
     * @param totalPriceText 总的河豆余额
     */
    public void updateInfo(long priceText, double totalPriceText){
        // The long is turned into text with String.valueOf and then passed through
        // StringUtils.subZeroAndDot, so 50 becomes "50" before that call.
        price.setText(String.format("承接此项目需扣除河豆：%s", StringUtils.subZeroAndDot(String.valueOf(priceText))));
        // A double prints with a decimal point, so 120.0 becomes "120.0" and 120.5 becomes "120.5"
        // before subZeroAndDot is applied.
        totalPrice.setText(String.format(Locale.CHINA, "您的河豆余额：%s", StringUtils.subZeroAndDot(String.valueOf(totalPriceText))));
    }

    public interface OnCallBackListener{
        void onPaymentListener();
        void onLookLayoutListener();
        void onAgreementListener();
    }
}
