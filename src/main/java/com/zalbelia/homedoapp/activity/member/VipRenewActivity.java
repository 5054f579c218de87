/*
 * Shows the VIP payment screen under the same transparent status bar as the other member screens.
 * The layout is inflated through TitleActivity and the title set in initContent. After that,
 * VipRenewView, built from this activity and its window, handles all of the content.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.VipRenewView;

public class VipRenewActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Draws the content under a transparent status bar; VipRenewView receives the window, so
        // it can adjust to this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // initView runs after this call, so VipRenewView finds the inflated layout.
        super.initTitleActivity(savedInstanceState, R.layout.activity_vip_renew);
        initView();
    }

    @Override
    protected void initContent() {
        setTitle("VIP缴费");
    }

    /**
     * Held in a field so the view object stays referenced for the life of the activity.
     */
    private VipRenewView mView;

    private void initView(){
        mView = new VipRenewView(this,getWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status text only while this screen is in front; onPause resets it.
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }
}
