/*
 * A bottom-sheet dialog for choosing a salary mode and an optional amount range. Three buttons set
 * selectType to 0, 1 or 2 through updatePaymentStyle. That method restyles the buttons, clears
 * both amount fields and shows the range inputs only for modes 1 and 2. The done button validates
 * the range for modes 1 and 2, reports mode and trimmed text to OnCallBackListener, dismisses and
 * hides the soft keyboard.
 */
package com.zalbelia.homedoapp.business.findsomeone.dialog;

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

public class FullTimeSalaryChooseDialog extends Dialog {
    private Context context;
    private TextView faceToFace;
    private TextView monthlySalary;
    private TextView yearSalary;
    private TextView pricePayment;
    private EditText startPrice;
    private EditText endPrice;
    private LinearLayout editLayout;
    private OnCallBackListener listener;
    /**
     * Current mode, 0 by default. It is always one of 0, 1 or 2 because only the three buttons
     * change it.
     */
    private int selectType = 0;
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.face_to_face:
                    updatePaymentStyle(0);
                    break;
                case R.id.monthly_salary:
                    updatePaymentStyle(1);
                    break;
                case R.id.year_salary:
                    updatePaymentStyle(2);
                    break;
                case R.id.done:
                    onDone();
                    break;
            }
        }
    };

    public FullTimeSalaryChooseDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.full_time_salary_choose_dialog);
        initView();
        // Applies the default mode so button colors and field visibility match selectType from the
        // start.
        updatePaymentStyle(selectType);
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // requestFeature must come before setContentView, so init precedes it in the
            // constructor.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width =  WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        faceToFace = findViewById(R.id.face_to_face);
        monthlySalary = findViewById(R.id.monthly_salary);
        yearSalary = findViewById(R.id.year_salary);
        pricePayment = findViewById(R.id.price_payment);
        TextView doneTxt = findViewById(R.id.done);
        startPrice = findViewById(R.id.start_price);
        endPrice = findViewById(R.id.end_price);
        editLayout = findViewById(R.id.edit_layout);

        faceToFace.setOnClickListener(onClickListener);
        monthlySalary.setOnClickListener(onClickListener);
        yearSalary.setOnClickListener(onClickListener);
        doneTxt.setOnClickListener(onClickListener);
    }

    private void onDone() {
        // Mode 0 skips all input checks, and its fields are always empty because
        // updatePaymentStyle clears them.
        if (selectType == 1 || selectType == 2) {
            if (TextUtils.isEmpty(startPrice.getText().toString().trim()) || TextUtils.isEmpty(endPrice.getText().toString().trim())) {
                ToastUtils.showNormalCenter("请输入薪酬");
                return;
            }

            try{
                 // Both values are parsed only to reject text that is not a number, and the
                 // results are discarded. The listener still receives the raw trimmed strings. No
                 // check is made that start is at most end.
                 double a = Double.valueOf(startPrice.getText().toString().trim()).doubleValue();
                 double b = Double.valueOf(endPrice.getText().toString().trim()).doubleValue();
            } catch (NumberFormatException e) {
                ToastUtils.showNormalCenter("请输入正确薪酬");
                return;
            }
        }

        if (null != listener) {
            // Strings are passed, not numbers, so callers must parse them again. In mode 0 both
            // are empty strings.
            listener.onCallBackListener(selectType, startPrice.getText().toString().trim(), endPrice.getText().toString().trim());
        }
        dismiss();
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void updatePaymentStyle(int type) {
        selectType = type;
        // Every branch clears both fields, so switching modes discards any amount already typed.
        if (type == 0) {
            startPrice.setText("");
            endPrice.setText("");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#FFFFFF"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            // INVISIBLE rather than GONE keeps the input row's space, so the sheet height does not
            // jump between modes.
            editLayout.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            startPrice.setText("");
            endPrice.setText("");
            // The unit label is set only in modes 1 and 2, since in mode 0 the row is hidden.
            pricePayment.setText("元/月");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#FFFFFF"));
            yearSalary.setTextColor(Color.parseColor("#1E1F22"));
            editLayout.setVisibility(View.VISIBLE);
        } else {
            startPrice.setText("");
            endPrice.setText("");
            pricePayment.setText("元/年");
            faceToFace.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            monthlySalary.setBackground(context.getResources().getDrawable(R.drawable.salary_buttom_shape));
            yearSalary.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            faceToFace.setTextColor(Color.parseColor("#1E1F22"));
            monthlySalary.setTextColor(Color.parseColor("#1E1F22"));
            yearSalary.setTextColor(Color.parseColor("#FFFFFF"));
            editLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
    public interface OnCallBackListener  {
        /**
         * type is 0, 1 or 2 as set by the buttons. Both prices are non-empty numeric text for
         * types 1 and 2.
         */
        void onCallBackListener(int type, String startPrice, String endPrice);
    }
}
