/*
 * Shows a sheet pinned to the bottom of the screen for choosing how part-time pay is stated:
 * negotiable (0), or an amount per hour, day, month or year (1 to 4), with a numeric input row for
 * the amount, and reports the choice through OnCallBackListener. The constructor configures the
 * window, inflates the layout, binds the views and applies option 0. Each option button calls
 * updatePaymentStyle, which stores selectType, clears the amount, sets the unit label and
 * highlights one button. The done button calls onDone, which validates the amount for options 1 to
 * 4, notifies the listener, dismisses and hides the keyboard.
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
public class PartTimeSalaryChooseDialog extends Dialog {
    /**
     * dialog的上下文
     */
    private Context context;
    /**
     * 价格/添写天数价格
     */
    private EditText price;
    /**
     * 单位
     */
    private TextView pricePayment;
    /**
     * 面议
     */
    private TextView faceToFace;
    /**
     * 时薪
     */
    private TextView hourSalary;
    /**
     * 日薪
     */
    private TextView daySalary;
    /**
     * 月薪
     */
    private TextView monthlySalary;
    /**
     * 年薪
     */
    private TextView yearSalary;
    /**
     * 月薪（元），日薪（元），支付方式，支付次数（次）
     */
    private LinearLayout editLayout;
    /**
     * 接口回调
     */
    private OnCallBackListener listener;
    /**
     * 选择类型（0：面议；1：时薪；2：日薪；3：月薪；4：年薪；）
     */
    private int selectType = 0;

    /**
     * @param context 上下文
     */
    public PartTimeSalaryChooseDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The context is kept for drawable lookups in updatePaymentStyle and for the
        // keyboard-hiding step in onDone, which casts it to Activity.
        this.context = context;
        //加载默认的布局文件
        init();
        // init comes first because requestFeature is only allowed before content is set. initView
        // needs this layout for its lookups, and the final updatePaymentStyle call needs every
        // bound view, since it restyles all five buttons.
        setContentView(R.layout.part_time_salary_choose_dialog);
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
            // Full width, wrap-content height and bottom gravity turn the dialog into a bottom
            // sheet that uses the given enter and exit animation.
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
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        TextView done = (TextView) findViewById(R.id.done);
        price = (EditText) findViewById(R.id.price);
        pricePayment = (TextView) findViewById(R.id.price_payment);
        faceToFace = (TextView) findViewById(R.id.face_to_face);
        hourSalary = (TextView) findViewById(R.id.hour_salary);
        daySalary = (TextView) findViewById(R.id.day_salary);
        monthlySalary = (TextView) findViewById(R.id.monthly_salary);
        yearSalary = (TextView) findViewById(R.id.year_salary);

        // The shared onClickListener field is non-null here, because field initializers run before
        // the constructor body reaches initView.
        done.setOnClickListener(onClickListener);
        faceToFace.setOnClickListener(onClickListener);
        hourSalary.setOnClickListener(onClickListener);
        daySalary.setOnClickListener(onClickListener);
        monthlySalary.setOnClickListener(onClickListener);
        yearSalary.setOnClickListener(onClickListener);
    }

    /**
     * click事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Each option id maps to the selectType code listed on the field. Any other id,
            // including taps on views without this listener, falls to default and does nothing.
            switch (v.getId()) {
                case R.id.face_to_face:
                    /**面议*/
                    updatePaymentStyle(0);
                    break;
                case R.id.hour_salary:
                    /**时薪*/
                    updatePaymentStyle(1);
                    break;
                case R.id.day_salary:
                    /**日薪*/
                    updatePaymentStyle(2);
                    break;
                case R.id.monthly_salary:
                    /**月薪*/
                    updatePaymentStyle(3);
                    break;
                case R.id.year_salary:
                    /**年薪*/
                    updatePaymentStyle(4);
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
        // Only codes 1 to 4 require a number. Code 0 skips validation and sends the field as
        // updatePaymentStyle left it, which is cleared and hidden.
        if (selectType == 1/**时薪*/
                || selectType == 2/**日薪*/
                || selectType == 3/**月薪*/
                || selectType == 4/**年薪*/) {
            // A blank or whitespace-only field stops here with a toast, and the dialog stays open
            // so the user can type a value.
            if (TextUtils.isEmpty(price.getText().toString().trim())) {
                ToastUtils.showNormalCenter("请输入薪资");
                return;
            } else {
                try {
                    // Parsed only to check the format; the result is thrown away. "80" and "12.5"
                    // pass, while "80元" throws NumberFormatException and keeps the dialog open.
                    // Anything Double accepts passes, so the listener still sees the raw text.
                    Double.valueOf(price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showNormalCenter("请输入正确薪资");
                    return;
                }
            }
        }
        if (listener != null) {
            // content is the trimmed text as typed, so " 80 " arrives as "80", and the listener
            // must do its own numeric conversion.
            listener.onCallBackListener(selectType, price.getText().toString().trim());
        }
        // Dismissal happens even with no listener set, so done always closes the sheet once
        // validation passes.
        dismiss();
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The Activity's decor view supplies the window token, so this cast requires the
            // dialog to have been created with an Activity context.
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 刷新支付方式
     *
     * @param type
     */
    private void updatePaymentStyle(int type) {
        // Every call clears the amount first, so switching from hourly to daily after typing "50"
        // leaves the field empty.
        this.selectType = type;
        // For code 0 the unit label keeps whatever text it had last. This is not noticed because
        // the input row is hidden, and INVISIBLE keeps its space so the sheet height does not
        // jump.
        if (selectType == 0) {
            price.setText("");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            hourSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            daySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#FFFFFF"));
            hourSalary.setTextColor(Color.parseColor("#1E1F22"));
            daySalary.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            editLayout.setVisibility(View.INVISIBLE);
        } else if (selectType == 1) {
            price.setText("");
            pricePayment.setText("元/时");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            hourSalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            daySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            hourSalary.setTextColor(Color.parseColor("#FFFFFF"));
            daySalary.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            editLayout.setVisibility(View.VISIBLE);
        } else if (selectType == 2) {
            price.setText("");
            pricePayment.setText("元/日");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            hourSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            daySalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            hourSalary.setTextColor(Color.parseColor("#1E1F22"));
            daySalary.setTextColor(Color.parseColor("#FFFFFF"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            editLayout.setVisibility(View.VISIBLE);
        } else if (selectType == 3) {
            price.setText("");
            pricePayment.setText("元/月");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            hourSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            daySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            hourSalary.setTextColor(Color.parseColor("#1E1F22"));
            daySalary.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#FFFFFF"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            editLayout.setVisibility(View.VISIBLE);
        } else {
            price.setText("");
            pricePayment.setText("元/次");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            hourSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            daySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            hourSalary.setTextColor(Color.parseColor("#1E1F22"));
            daySalary.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#FFFFFF"));
            editLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置接口回调
     *
     * @param listener
     */
    public void setListener(OnCallBackListener listener) {
        // The listener is read only when done is tapped, so it can be set or replaced at any time
        // before that. With null, done validates and simply closes the dialog.
        this.listener = listener;
    }

    /**
     * 提供给调用者的设置item的某个子view的点击事件接口回调
     */
    public interface OnCallBackListener {
        /**
         * 接口回调
         *
         * @param selectType （0：面议；1：时薪；2：日薪；3：月薪；4：年薪；）
         * @param content    0:""; 1:时薪; 2:日薪; 3:月薪; 4:年薪;
         */
        void onCallBackListener(int selectType, String content);
    }

}
