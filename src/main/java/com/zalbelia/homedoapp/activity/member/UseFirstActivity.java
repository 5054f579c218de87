/*
 * Shows the "先用后付" title above an error message taken from the intent extra "errInfo". onCreate
 * makes the status bar transparent, builds the layout through initTitleActivity and then calls
 * initView, which pads the title bar below the status bar and fills the text.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * Description :
 * 先用后付不可用时显示错误信息的界面
 */

public class UseFirstActivity extends TitleActivity {

    private void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.title_bar_rl).setPadding(0, statusBarHeight, 0, 0);
        }
        // When the extra is missing, getStringExtra returns null, and TextView shows null as empty
        // text.
        String errInfo = getIntent().getStringExtra("errInfo");
        TextView info = (TextView) findViewById(R.id.tv_erroInfo);
        info.setText(errInfo);

    }

    @Override
    protected void initContent() {
        setTitle("先用后付");
    }

    /**
     * onCreate never calls super.onCreate directly; setup goes through initTitleActivity, and the
     * lint missing-super-call check is suppressed here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow()!=null){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_first_use);
        // Must run after initTitleActivity, because the views it looks up exist only once the
        // layout is set.
        initView();
    }

    @Override
    protected void onPause() {
        // Status bar font is switched on resume and restored on pause.
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
