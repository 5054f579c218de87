/*
 * Sets up the sign-up success screen by padding its title bar down by the status bar height; it
 * holds a listener slot but binds no other views or events.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SignUpSuccessView {

    private ISignUpSuccessView successView;
    private Window view;
    private Context mContext;

    public SignUpSuccessView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // On Lollipop and above the title bar gets top padding equal to the status bar height;
        // mContext must be an Activity, or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View titleBar = view.findViewById(R.id.title_bar_rl);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }
    public void setListener(ISignUpSuccessView successView){
        this.successView = successView;
    }

    public interface ISignUpSuccessView {

    }

    private void initData() {

    }
    private void initEvent() {

    }
}
