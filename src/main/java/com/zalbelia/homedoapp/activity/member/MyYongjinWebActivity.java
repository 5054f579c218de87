/*
 * Opens a web page in a title-bar web activity, taking its URL and title from intent extras, and
 * adds a title-bar query button that starts QueryCommissionActivity. onCreate makes the status bar
 * transparent with content drawn under it and inflates the layout. initRightView then pads the
 * title bar by the status-bar height and installs the button.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class MyYongjinWebActivity extends TranslateStatusWebViewActivity {
    /**
     * Extra keys that initData reads into the inherited url and pageTitle fields.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    private TextView searchTv;

    private void initRightView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // Pushes the title bar below the transparent status bar that onCreate lets content
            // draw under.
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0,0);
        }


        searchTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        searchTv.setText("查询");
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyYongjinWebActivity.this, QueryCommissionActivity.class);
                startActivity(intent);
            }
        });
        setRightView2(searchTv);
    }

    @Override
    protected void initData() {
        // A missing extra leaves url or pageTitle null.
        url = getIntent().getStringExtra(KEY_URL);
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        initTitleActivity(savedInstanceState, R.layout.activity_income_list);
        // Runs after initTitleActivity because it looks up layout_title in the inflated layout.
        initRightView();
        showDefaultMoreMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, keeping the status-bar font setting to while
        // this page is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
