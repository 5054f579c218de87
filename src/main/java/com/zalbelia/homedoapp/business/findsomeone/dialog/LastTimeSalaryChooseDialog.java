/*
 * Shows a sheet pinned to the bottom of the screen where the user picks one of two pay options
 * and, for option 1, types a number of days, then reports the choice through OnCallBackListener.
 * The constructor sets up the window, inflates the layout, binds the views and applies the default
 * option 0. The two option buttons call updatePaymentStyle, which records selectType, restyles
 * both buttons and shows or hides the input row. The done button calls onDone, which validates the
 * input, notifies the listener, dismisses and hides the keyboard. selectType and the price field
 * are the state these steps share.
 */
package com.zalbelia.homedoapp.business.findsomeone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 选择兼职薪资弹窗
 */
@SuppressLint("RtlHardcoded")
public class LastTimeSalaryChooseDialog extends Dialog {
    /**
     * dialog的上下文
     */
    private Context context;
    /**
     * title
     */
    private TextView title;
    /**
     * 面议
     */
    private TextView faceToFace;
    /**
     * 协商后面谈
     */
    private TextView monthlySalary;
    /**
     * 价格/添写天数天数
     */
    private EditText price;
    /**
     * 月薪（元），日薪（元），支付方式，支付次数（次）
     */
    private LinearLayout editLayout;
    /**
     * 接口回调
     */
    private OnCallBackListener listener;
    /**
     * 选择的支付方式（0：面议；1：协商后面谈；）
     */
    private int selectType = 0;

    /**
     * @param context 上下文
     */
    public LastTimeSalaryChooseDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The context is kept for resource lookups and for onDone, which casts it to Activity to
        // hide the keyboard, so callers must pass an Activity.
        this.context = context;
        //加载默认的布局文件
        init();
        // init must run before this call because requestFeature throws once content has been set.
        // initView then needs the inflated layout for findViewById, and updatePaymentStyle needs
        // the views initView binds.
        setContentView(R.layout.last_time_salary_choose_dialog);
        initView();
        updatePaymentStyle(selectType);
    }

    /**
     * 初始化布局
     */
    private void init() {
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);//无Title
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the bottom edge, entering and leaving with the given animation style.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        faceToFace = (TextView) findViewById(R.id.face_to_face);
        monthlySalary = (TextView) findViewById(R.id.monthly_salary);
        price = (EditText) findViewById(R.id.price);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        TextView done = (TextView) findViewById(R.id.done);

        // onClickListener is already assigned here, because field initializers run before the
        // constructor body that calls initView.
        done.setOnClickListener(onClickListener);
        faceToFace.setOnClickListener(onClickListener);
        monthlySalary.setOnClickListener(onClickListener);
    }

    /**
     * click事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.face_to_face:
                    /**面议*/
                    updatePaymentStyle(0);
                    break;
                case R.id.monthly_salary:
                    /**协商后面谈*/
                    updatePaymentStyle(1);
                    break;
                case R.id.done:
                    onDone();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 完成点击
     */
    @SuppressLint("SetTextI18n")
    private void onDone() {
        // Only option 1 requires input. Option 0 goes straight to the callback with the field that
        // updatePaymentStyle cleared and hid, so its content is normally an empty string.
        if (selectType == 1/**协商后面谈*/) {
            if (TextUtils.isEmpty(price.getText().toString().trim())) {
                ToastUtils.showNormalCenter("请输入天数");
                return;
            } else {
                try {
                    // The number is parsed only to validate it; the value is discarded and the
                    // callback still gets the trimmed string. For example "3" or "2.5" passes,
                    // while "3天" throws, shows a toast and keeps the dialog open.
                    Double.valueOf(price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showNormalCenter("请输入正确天数");
                    return;
                }
            }
        }
        if (listener != null) {
            listener.onCallBackListener(selectType, price.getText().toString().trim());
        }
        // The dialog closes whether or not a listener was set.
        dismiss();
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The window token comes from the Activity's window rather than the dialog's, which is
            // why the context must be an Activity.
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 刷新支付方式
     *
     * @param type
     */
    private void updatePaymentStyle(int type) {
        // Every switch, including tapping the option already selected, clears the entered number,
        // so nothing typed earlier carries into the callback.
        this.selectType = type;
        if (selectType == 0) {
            price.setText("");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#FFFFFF"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            // INVISIBLE rather than GONE keeps the row's space, so the sheet's height stays the
            // same when switching between the two options.
            editLayout.setVisibility(View.INVISIBLE);
        } else if (selectType == 1) {
            price.setText("");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#FFFFFF"));
            editLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置tilte文字
     *
     * @param str
     */
    public void setTitleText(String str) {
        // Null or empty input shows an empty title instead of handing null to setText.
        title.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * 设置接口回调
     *
     * @param listener
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 提供给调用者的设置item的某个子view的点击事件接口回调
     */
    public interface OnCallBackListener {
        /**
         * 接口回调
         *
         * @param selectType （0：面议；1：协商后面谈；）
         * @param content    0:""; 1:天数
         */
        void onCallBackListener(int selectType, String content);
    }
}
