/*
 * Shows a bottom sheet where the user picks immediate or timed delivery for an order, and reports
 * the pick as a number on confirm. setChooseData must run before the rows are tapped: it stores
 * the order, preselects a row from its delivery status, and decides whether the timed row can be
 * tapped at all. chooseStyle keeps selectType and the two radio icons in step. One shared click
 * handler routes the close, row and confirm taps by view id.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderData;

public class ChooseSendOrderTimeDialog extends Dialog {

    /**
     * Starts at 0 until a row is chosen, then becomes 1 for immediate and 2 for timed; confirm
     * passes this value unchanged.
     */
    private int selectType = 0;
    private TextView alertText, timingText;
    private ImageView immediatelyImage, timingImage;
    private Context context;
    private CallBackListener listener;
    private UserOrderData orderData;
    private LinearLayout timingSend;
    public interface CallBackListener {
        void onQuestionListener(int type);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.immediately_send:
                    chooseStyle(R.id.immediately_send);
                    break;
                case R.id.timing_send:
                    chooseStyle(R.id.timing_send);
                    break;
                case R.id.confirm:
                    // Confirm only reports the choice; the dialog stays open unless the listener
                    // dismisses it.
                    if(listener!=null) {
                        listener.onQuestionListener(selectType);
                    }
                    break;
            }
        }
    };


    /**
     * Reads orderData, so it needs setChooseData to have stored an order first.
     */
    private void chooseStyle(int resId){
        if(resId == R.id.immediately_send) {
            selectType = 1;
            immediatelyImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose_select));
            // For orders where getKillGoods is true, the timed row keeps its disabled icon and the
            // alert stays visible even when immediate is chosen.
            if(orderData.getKillGoods()) {
                timingImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_choose_send_time));
                alertText.setVisibility(View.VISIBLE);
            }else {
                timingImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose));
                alertText.setVisibility(View.INVISIBLE);
            }
        }else if(resId == R.id.timing_send) {
            selectType = 2;
            alertText.setVisibility(View.VISIBLE);
            immediatelyImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose));
            timingImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_choose_select));
        }

    }

    public ChooseSendOrderTimeDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.choose_send_order_time_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height follows the content rather than a fraction of the screen.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        ImageView close = findViewById(R.id.close);
        LinearLayout immediatelySend = findViewById(R.id.immediately_send);
        TextView immediatelyText = findViewById(R.id.immediately_text);
        immediatelyImage = findViewById(R.id.immediately_image);
        timingSend = findViewById(R.id.timing_send);
        timingText = findViewById(R.id.timing_text);
        timingImage = findViewById(R.id.timing_image);
        alertText = findViewById(R.id.alert_text);
        TextView confirm = findViewById(R.id.confirm);


        // The timed row gets no listener here; setChooseData attaches one only for orders where
        // getKillGoods is false.
        close.setOnClickListener(onClickListener);
        immediatelySend.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);

    }

    public void setChooseData(UserOrderData orderData) {
        if(orderData == null ) return;
        this.orderData = orderData;
        // Here the timed row is locked: its listener is removed, its text is greyed, and its icon
        // is set to disabled after chooseStyle ran, so with status 2 selectType stays 2 while the
        // icon shows disabled.
        if(orderData.getKillGoods()) {
            if (orderData.getDeliverStatus() == 1) {
                chooseStyle(R.id.immediately_send);
            } else if (orderData.getDeliverStatus() == 2) {
                chooseStyle(R.id.timing_send);
            }
            alertText.setText(orderData.getWriter());
            alertText.setVisibility(View.VISIBLE);
            timingSend.setOnClickListener(null);
            timingText.setTextColor(Color.parseColor("#B0B0B0"));
            timingImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_choose_send_time));



        }else {
            // A status other than 1 or 2 leaves selectType and the icons unchanged, for example 0
            // on a fresh dialog.
            if (orderData.getDeliverStatus() == 1){
                alertText.setVisibility(View.INVISIBLE);
                chooseStyle(R.id.immediately_send);
            }else if (orderData.getDeliverStatus() == 2){
                alertText.setVisibility(View.VISIBLE);
                chooseStyle(R.id.timing_send);
            }
            alertText.setText(orderData.getWriter());
            timingSend.setOnClickListener(onClickListener);
        }

    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


}
