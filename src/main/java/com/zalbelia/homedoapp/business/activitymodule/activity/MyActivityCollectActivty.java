/*
 * Shows the user's collected or browsed items through MyCollectView, which receives the support
 * fragment manager and a mode string from the intent. initView builds the view once, and initData
 * wires the back button to finish.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.view.MyCollectView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 类描述：我的收藏
 */

public class MyActivityCollectActivty extends NewBaseActivity implements MyCollectView.IMyCollectView {
    /**
     * Extra key for the mode string handed to MyCollectView.setWhichType; the value is null when
     * the extra is absent.
     */
    public static final String KEY_BROWN_OR_RECORD = "brow_or_collect";

    private MyCollectView collectView;
    private ImageView backIv;

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_my_collect_layout;
    }

    @Override
    protected void initData() {
        backIv = findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // Read before the null check but used only when the view is first built.
        String data = getIntent().getStringExtra(KEY_BROWN_OR_RECORD);
        if (collectView == null) {
            StatusBarUtils.setStatusFont(this, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            collectView = new MyCollectView(getWindow(), this,fragmentManager);
            collectView.setWhichType(data);
            collectView.setListener(this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate. On Lollipop and later, content draws
        // under a transparent status bar, and the keyboard pans instead of resizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int systemUIViSibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(systemUIViSibility);
                getWindow().setStatusBarColor(0x00000000);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

}
