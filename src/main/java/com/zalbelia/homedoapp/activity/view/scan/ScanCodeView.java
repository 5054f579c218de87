/*
 * Sets up the scan-result screen's views inside a window: a message, a cancel link and one button.
 * The button's action depends on login state and on whether the code has expired. A logged-out
 * user is sent to LoginActivity. A logged-in user triggers toLogin on the listener until failToLog
 * switches to the expired state, after which the same button calls reSaoMiao. Cancel returns to
 * MainActivity with tab 0.
 */
package com.zalbelia.homedoapp.activity.view.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class ScanCodeView {

    private Window view;
    private TextView saoContent;
    private TextView saoCancel;
    private Button btnToLogin;
    private Context context;
    private IOnQRCodeLogListener mListener;
    /**
     * False until failToLog runs and never reset here, so after expiry every click by a logged-in
     * user calls reSaoMiao.
     */
    private boolean reOrto = false;

    public ScanCodeView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView(view);
    }

    private void initView(Window view) {
        // On API 21 and up the title bar is padded by the status bar height so it sits below the
        // status bar; this cast requires the context to be an Activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity)context);
            View topRl = view.findViewById(R.id.title_layout);
            topRl.setPadding(0, statusBarHeight, 0, 0);
        }
        saoContent = (TextView) view.findViewById(R.id.tv_sao_content);
        saoCancel = (TextView) view.findViewById(R.id.tv_sao_cancel);
        btnToLogin = (Button) view.findViewById(R.id.btn_to_login);

        btnToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConfig.getInstance(context).isLogin()) {
                    Intent toLogin = new Intent(context, LoginActivity.class);
                    context.startActivity(toLogin);
                } else {
                    // When no listener is set, a logged-in user's click does nothing.
                    if (!reOrto) {
                        if (mListener != null) {
                            mListener.toLogin();
                        }
                    } else {
                        if (mListener != null) {
                            mListener.reSaoMiao();
                        }
                    }
                }
            }
        });

        saoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, MainActivity.class);
                // Opens MainActivity with a tabNo extra of 0.
                it.putExtra("tabNo", 0);
                context.startActivity(it);
            }
        });
    }

    /**
     * Puts the screen into the expired state: sets the re-scan message, colour and button text,
     * sets reOrto so the next click requests a new scan, and hides cancel.
     */
    public void failToLog() {
        saoContent.setText("二维码过期，请重新扫描");
        saoContent.setTextColor(context.getResources().getColor(R.color.NC3));
        btnToLogin.setText("重新扫描");
        reOrto = true;
        saoCancel.setVisibility(View.GONE);
    }

    public void setmListener(IOnQRCodeLogListener listener) {
        this.mListener = listener;
    }

    public interface IOnQRCodeLogListener {
        void toLogin();

        void reSaoMiao();
    }

}
