/*
 * Shows a centered, full-width dialog with a text area and a button that dismisses it. The
 * constructor runs in a fixed order: it configures the window, inflates price_explain_dialog, then
 * binds the views. setValue fills the text afterwards.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 报价的价格说明弹窗
 */
public class PriceExplainDialog extends Dialog {

    private Context context;
    private TextView value;

    public PriceExplainDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // Must run before setContentView because Window.requestFeature throws once content has
        // been added, so moving it later would crash the dialog on creation.
        init();
        setContentView(R.layout.price_explain_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Converts 30 dp to pixels for the current density and pads the decor view on every side,
        // so the MATCH_PARENT window still keeps that margin from the screen edges.
        int padding = DensityUtil.dip2px(context, 30);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        value = findViewById(R.id.price_explain_value);
        findViewById(R.id.price_explain_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 价格说明内容
     */
    public void setValue(String text) {
        // Can be called at any point after construction, because the constructor has already bound
        // value through initView.
        value.setText(text);
    }
}
