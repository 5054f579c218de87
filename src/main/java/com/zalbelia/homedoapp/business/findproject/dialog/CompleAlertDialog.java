/*
 * Builds a centered alert with a title, a message, an optional message heading and cancel and
 * confirm buttons whose text, color and visibility callers set after construction. The constructor
 * styles the window, inflates the layout and then looks up the views, so every setter relies on
 * construction having finished. Both buttons only forward to the OnCallBackListener and neither
 * click dismisses the dialog, so the listener has to call dismiss itself. Text setters ignore null
 * or empty input and keep the layout's text, except setValueTitleText, which hides its view
 * instead.
 */
package com.zalbelia.homedoapp.business.findproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 通用的alert弹窗
 */

public class CompleAlertDialog extends Dialog{

    private Context context;
    private TextView titleView;
    private TextView value;
    private TextView valueTitle;
    private TextView cancel;
    private TextView comfirm;
    private View line;
    private OnCallBackListener listener;

    public CompleAlertDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        // Stored before init, which reads it for the padding conversion.
        this.context = context;
        // init has to run before setContentView because Window.requestFeature must be called
        // before content is added; swapping the two throws at runtime.
        init();
        setContentView(R.layout.comple_alert_dialog);
        // findViewById only finds views once the layout is inflated, so this has to follow
        // setContentView.
        initView();
    }

    private void init(){
        Window window = getWindow();
        if (window == null) {
            // With no window the styling is skipped, but the constructor still inflates the layout
            // and wires the views.
            return;
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // The same 30 value, converted through DensityUtil.dip2px, pads all four sides of the
        // decor view and keeps the MATCH_PARENT window off the screen edges.
        int padding = DensityUtil.dip2px(context, 30);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        titleView = findViewById(R.id.title);
        value = findViewById(R.id.value);
        valueTitle = findViewById(R.id.value_title);
        cancel = findViewById(R.id.cancel);
        comfirm = findViewById(R.id.comfirm);
        line = findViewById(R.id.line);
        // A click with no listener set does nothing and leaves the dialog open.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onCancelListener();
                }
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onComfirmListener();
                }
            }
        });
    }

    public void setCancelColor (int color){
        cancel.setTextColor(color);
    }

    /**
     * true shows the cancel button; false sets it GONE, so it takes no space in the layout.
     */
    public void setCancelHide(boolean show){
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCancelText(String text){
        if (!TextUtils.isEmpty(text)){
            cancel.setText(text);
        }
    }

    public void setComfirmColor (int color){
        comfirm.setTextColor(color);
    }

    public void setComfirmText(String text){
        if (!TextUtils.isEmpty(text)){
            comfirm.setText(text);
        }
    }

    /**
     * Same rule for the divider: true shows it and false removes it from the layout.
     */
    public void setLinehide(boolean show){
        line.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String text){
        if (!TextUtils.isEmpty(text)){
            titleView.setText(text);
        }
    }

    /**
     * The builder must not be null because toString is called on it; an empty builder leaves the
     * current message unchanged.
     */
    public void setValueSpanText(SpannableStringBuilder builder){
        if (!TextUtils.isEmpty(builder.toString())){
            value.setText(builder);
        }
    }

    public void setValueText(String text){
        if (!TextUtils.isEmpty(text)){
            value.setText(text);
        }
    }

    /**
     * Unlike the other setters, empty input hides the heading: null or "" gives GONE, and any
     * non-empty text is shown and made visible.
     */
    public void setValueTitleText(String text){
        if (!TextUtils.isEmpty(text)){
            valueTitle.setText(text);
            valueTitle.setVisibility(View.VISIBLE);
        }else {
            valueTitle.setVisibility(View.GONE);
        }
    }

    public interface OnCallBackListener{
        void onCancelListener();
        void onComfirmListener();
    }
}
