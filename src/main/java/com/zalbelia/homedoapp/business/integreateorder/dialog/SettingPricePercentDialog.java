/*
 * Centered dialog for entering a percentage. A text watcher caps the typed value at 5 and cuts it
 * to two decimal places as the user types. Confirm hands the trimmed text to an
 * OnCallBackListener. The constructor runs init before setContentView, then initView to bind the
 * cancel, confirm and input views.
 */
package com.zalbelia.homedoapp.business.integreateorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.math.BigDecimal;

public class SettingPricePercentDialog extends Dialog {
    private TextView cancel;
    private TextView confirm;
    private Context context;
    private EditText editText;
    private OnCallBackListener listener;

    public SettingPricePercentDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Window.requestFeature must come before setContentView, which is why init runs first;
        // swapping them makes Android throw.
        init();
        setContentView(R.layout.setting_price_percent_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) return;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 30 dp, converted to pixels, pads all four sides of the decor view, keeping the
        // match-parent dialog off the screen edges.
        int dimensionPixelSize = DensityUtil.dip2px(context, 30.0F);
        window.getDecorView().setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.BottomInAndOutStyle;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }


    private void initView() {
        cancel = findViewById(R.id.dialog_cancel_tv);
        confirm = findViewById(R.id.dialog_comfirm_tv);
        editText = findViewById(R.id.set_price_tv);
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            String trim = editText.getText().toString().trim();
            // Empty input shows a toast and leaves the dialog open. Any other text goes to the
            // listener unchanged apart from trimming, so setListener must have been called first.
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showSmallCenter("议价比例不能为空");
                return;
            }
            listener.onPercent(trim);
            dismiss();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bPercent = s.toString();
                if (TextUtils.isEmpty(bPercent)) return;
                BigDecimal price;
                try {
                    price = new BigDecimal(bPercent);
                } catch (NumberFormatException e) {
                    // incomplete input such as "." is not a number yet
                    return;
                }
                // compareTo is numeric, so "5", "5.0" and "5.00" all pass, while "5.1" becomes
                // "5.00". That setText runs this watcher again, and "5.00" then stops at the
                // two-decimal check.
                if (price.compareTo(new BigDecimal(5)) > 0) {
                    ToastUtils.showSmallCenter("议价比例最大为5%");
                    editText.setText("5.00");
                    return;
                }
                if (bPercent.contains(".")) {
                    // Truncates rather than rounds: "3.456" splits into "3" and "456", and the
                    // text becomes "3.45". The re-entered "3.45" has two decimals and returns. A
                    // trailing dot, as in "3.", splits into one part and is left as is.
                    String[] split = bPercent.split("\\.");
                    if (split != null && split.length == 2) {
                        if (split[1].length() <= 2) {
                            return;
                        }
                        String substring = split[1].substring(0, 2);
                        editText.setText(split[0] + "." + substring);
                    }
                }
            }
        });

    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        void onPercent(String bPercent);
    }
}
