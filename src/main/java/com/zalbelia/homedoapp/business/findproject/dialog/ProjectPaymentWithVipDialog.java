/*
 * A centred dialog that shows how many 河豆 taking on a project costs and the user's 河豆 balance, and
 * switches its labels and button targets between a member-card mode and a plain mode. The
 * constructor sets up the window before the layout is inflated, then initView binds the views and
 * sends every click through one shared listener. Call changeStyle before setMemberInfo, because
 * setMemberInfo reads isChoose when it runs and does not redraw later. The memberCanUser count
 * stored by setMemberInfo and the isChoose flag together decide which OnCallBackListener method a
 * click reaches. updateInfo fills the price and balance lines separately.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.Locale;

public class ProjectPaymentWithVipDialog extends Dialog {

    /**
     * Kept for the dp-to-px padding in init and for colour lookups in setMemberInfo.
     */
    private Context context;

    private TextView price, totalPrice, agreement, payment, comfirmLook, priceNull, chargeTv, viphedouNumTv;
    private LinearLayout lookLayout, agreementLayout;
    private TextView memberVipDesTv;
    private View paymentLine;

    /**
     * Set only through changeStyle. It is read both by setMemberInfo, to choose labels, and by the
     * click handler, to choose the callback.
     */
    private boolean isChoose = false;

    public ProjectPaymentWithVipDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // Window features must be requested before setContentView, or Android throws, so init has
        // to run first.
        init();
        setContentView(R.layout.project_payment_with_vip_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            int padding = DensityUtil.dip2px(context, 22);
            window.getDecorView().setPadding(padding, padding, padding, padding);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 添加动画
            params.windowAnimations = R.style.BottomInAndOutStyle;
            // 设置显示位置
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private void initView() {
        price = findViewById(R.id.price);
        totalPrice = findViewById(R.id.total_price);
        agreement = findViewById(R.id.agreement);
        payment = findViewById(R.id.payment);
        paymentLine = findViewById(R.id.payment_line);
        lookLayout = findViewById(R.id.look_layout);
        comfirmLook = findViewById(R.id.comfirm_look);
        priceNull = findViewById(R.id.price_null);
        agreementLayout = findViewById(R.id.agreement_layout);
        chargeTv = findViewById(R.id.dialog_charge_tv);
        viphedouNumTv = findViewById(R.id.dialog_hedou_number_tv);
        memberVipDesTv = findViewById(R.id.dialog_member_des_tv);
        // Underlines the charge link by setting the paint flags directly.
        chargeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        chargeTv.setOnClickListener(onClickListener);
        agreement.setOnClickListener(onClickListener);
        payment.setOnClickListener(onClickListener);
        lookLayout.setOnClickListener(onClickListener);
    }

    /**
     * Number of member-card uses left. It stays 0 until setMemberInfo runs, so clicks before then
     * follow the no-member branches.
     */
    private int memberCanUser = 0;

    /**
     * 统一处理各控件的点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With uses left, the payment button calls onLookLayoutListener when isChoose is true
            // and onPaymentListener otherwise. The look area then calls onVipPayListener. With no
            // uses left, payment always calls onPaymentListener, and the look area reacts only
            // when isChoose is true. Each call is skipped while no listener is set.
            switch (v.getId()) {

                case R.id.payment:
                    if (memberCanUser > 0) {
                        if (isChoose) {
                            if (listener != null) listener.onLookLayoutListener();
                        }else {
                            if (listener != null) listener.onPaymentListener();
                        }
                    } else {
                        if (listener != null) listener.onPaymentListener();
                    }
                    break;
                case R.id.look_layout:
                    if (memberCanUser > 0) {
                        if (listener != null) listener.onVipPayListener();
                    } else {
                        if (!isChoose) {
                            return;
                        }
                        if (listener != null) listener.onLookLayoutListener();
                    }
                    break;
                case R.id.agreement:
                    if (listener != null) listener.onAgreementListener();
                    break;
                case R.id.dialog_charge_tv:
                    if (listener != null) listener.onChargeMemberListener();
                    break;
                default:
                    break;

            }


        }
    };

    public void changeStyle(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * May be null. Every click checks it first, so clicks made before setListener are ignored.
     */
    private OnCallBackListener listener;

    public interface OnCallBackListener {
        void onPaymentListener();

        void onLookLayoutListener();

        void onAgreementListener();

        void onChargeMemberListener();

        void onVipPayListener();
    }

    public void setMemberInfo(MemberCountBean.DataBean bean) {
        // Remaining uses are the total minus the used count, for example 5 − 2 = 3. A result of 0
        // or below, such as 4 − 6 = −2, takes the no-member branch.
        memberCanUser = bean.getCount().intValue() - bean.getCountUse().intValue();
        if (memberCanUser > 0) {
            // The remaining count is shown in the member description, and the 河豆 count line is
            // hidden in this mode.
            String memberText = "您的会员卡剩余次数：" + memberCanUser + "次";
            memberVipDesTv.setText(memberText);
            memberVipDesTv.setTextColor(Color.parseColor("#ff666666"));
            viphedouNumTv.setVisibility(View.GONE);
            agreementLayout.setVisibility(View.VISIBLE);
            priceNull.setVisibility(View.GONE);
            paymentLine.setVisibility(View.VISIBLE);
            comfirmLook.setTextColor(Color.parseColor("#2F7BFF"));
            comfirmLook.setText("使用会员卡");
            payment.setVisibility(View.VISIBLE);
            if (isChoose) {
                payment.setTextColor(Color.parseColor("#2F7BFF"));
                payment.setText("使用河豆查看");
            } else {
                payment.setTextColor(Color.parseColor("#FF3030"));
                payment.setText("充值河豆");
            }
        } else {
            // With no uses left, the count line shows a fixed string, and its first two characters
            // get separate colour spans from resources.
            SpannableString spannableString1 = new SpannableString("0河豆");
            spannableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC7)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viphedouNumTv.setText(spannableString1);
            // Without member uses, isChoose hides the payment button and its divider, leaving only
            // the confirm action. Otherwise the agreement row is hidden and the price-null note is
            // shown.
            if (isChoose) {
                agreementLayout.setVisibility(View.VISIBLE);
                priceNull.setVisibility(View.GONE);
                comfirmLook.setTextColor(Color.parseColor("#2F7BFF"));
                payment.setVisibility(View.GONE);
                paymentLine.setVisibility(View.GONE);
                comfirmLook.setText("确认查看");
            } else {
                agreementLayout.setVisibility(View.GONE);
                priceNull.setVisibility(View.VISIBLE);
                comfirmLook.setTextColor(Color.parseColor("#CFCFD8"));
                payment.setVisibility(View.VISIBLE);
                paymentLine.setVisibility(View.VISIBLE);
                comfirmLook.setText("确认承接");
            }
        }
    }

    /**
     * Both numbers are turned to strings and passed through StringUtils.subZeroAndDot before
     * formatting. The locale argument has no effect on %s with a String value.
     */
    public void updateInfo(long heDouNumber, double totalPriceNum) {
        price.setText(String.format("承接此项目需扣除河豆：%s", StringUtils.subZeroAndDot(String.valueOf(heDouNumber))));
        totalPrice.setText(String.format(Locale.CHINA, "您的河豆余额：%s", StringUtils.subZeroAndDot(String.valueOf(totalPriceNum))));
    }

}
