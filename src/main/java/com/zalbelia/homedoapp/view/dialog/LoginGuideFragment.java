/*
 * Full-screen dialog fragment that guides a user who is not logged in on the personal page, with
 * buttons to log in or go to the home page. onCreate removes the frame, onStart stretches the
 * window to full screen with a transparent background, and createContentView inflates the layout
 * and wires the clicks. Every click, including a tap on the backdrop, dismisses the fragment
 * first, then calls the matching UserPageGuideListener method if one is set.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;

/**
 * 个人中心未登录时的引导：提示登录领取红包，可去登录或去首页逛逛。
 * 参数show.red.guide为true时，提示显示在红包入口上方，red.margin.bottom为红包入口到屏幕底部的距离
 */
public class LoginGuideFragment extends AbsDialogFragment {

    /**
     * Optional; when null, the buttons still dismiss but nothing else happens.
     */
    private UserPageGuideListener mUserGuideListener;

    public static LoginGuideFragment instance() {
        return new LoginGuideFragment();
    }

    public void setmUserGuideListener(UserPageGuideListener listener) {
        this.mUserGuideListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 drops the default dialog frame and keeps the current theme.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so sizing is done here rather than in
        // onCreate.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero decor padding plus MATCH_PARENT lets the layout cover the whole screen without the
        // default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vw_dialog_login_guide, null);
        // A tap on the root view closes the guide; the buttons have their own handlers.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout guideLayout = (LinearLayout) view.findViewById(R.id.vw_login_guide_layout);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("show.red.guide")) {
            // 提示放在红包入口的上方
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) guideLayout.getLayoutParams();
            // The value is used as the bottom margin in pixels as given; a missing key reads as 0.
            params.bottomMargin = arguments.getInt("red.margin.bottom");
            guideLayout.setLayoutParams(params);
        }
        view.findViewById(R.id.vw_login_guide_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener may start a new screen without
                // the guide remaining on top.
                dismiss();
                if (mUserGuideListener != null) {
                    mUserGuideListener.toLogin();
                }
            }
        });
        view.findViewById(R.id.vw_login_guide_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mUserGuideListener != null) {
                    mUserGuideListener.toHome();
                }
            }
        });
        return view;
    }

    public interface UserPageGuideListener {
        void toHome();

        void toLogin();
    }

    public interface OnLoginGuideListener {
        void goHome();

        void openLogin();
    }
}
