/*
 * A login prompt strip with an icon, a message and a login link whose text and icon are set by the
 * host. Child views are found in onFinishInflate, and the setters check for null, so calls made
 * before that do nothing instead of failing. A tap on the link passes the value last given to
 * setType to the listener, so the caller can tell which prompt was tapped.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class LoginAlert extends LinearLayout {

    private ImageView icon;
    private TextView alertText;
    private TextView toLogin;
    private Context context;
    private OnCallBackListener callBackListener;
    /**
     * An opaque value echoed back to the listener; it is 0 until setType is called.
     */
    private int type;

    public LoginAlert(Context context) {
        super(context);
        init(context);
    }

    public LoginAlert(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginAlert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.login_alert, this, true);
    }

    private void initView() {
        icon = findViewById(R.id.icon);
        alertText = findViewById(R.id.alert_text);
        toLogin = findViewById(R.id.to_login);
        // Only the login link is clickable, and with no listener set the tap is ignored.
        toLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onToLoginListener(type);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setIcon(Drawable drawable) {
        if (icon != null) {
            icon.setImageDrawable(drawable);
        }
    }

    public void setAlertText(String text) {
        if (alertText != null) {
            alertText.setText(text);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToLogin(String text) {
        if (toLogin != null) {
            toLogin.setText(text);
        }
    }

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface OnCallBackListener {

        void onToLoginListener(int type);

    }
}
