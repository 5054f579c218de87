/*
 * Shows a web page under a title row that sits below a transparent status bar. onCreate sets the
 * window flags, inflates the layout, pads the title row and builds the right-hand action from the
 * "show" extra. initData supplies the page URL and title from the intent. The status bar font
 * setting is switched on in onResume and off in onPause.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class BlueTitleH5WebActivity extends TranslateStatusWebViewActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_SHOW = "show";
    private TextView midTitle;

    private TextView mRightTv;
    /**
     * Starts empty and is replaced in onCreate by the "show" extra, which may be null.
     */
    private String showName = "";
    private View viewDiveder;

    private void initView() {
        mRightTv = (TextView) View.inflate(this, R.layout.view_cps_title_right_text, null);
        setRightView2(mRightTv);
        // TextUtils.isEmpty also covers a missing extra (null), so equals below never runs on
        // null. Any value other than "showNewFriend" leaves the view visible with its inflated
        // text and no click handler.
        if(TextUtils.isEmpty(showName)){
            mRightTv.setVisibility(View.GONE);
        }else if(showName.equals("showNewFriend")){
            mRightTv.setText("新的好友");
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BlueTitleH5WebActivity.this,NowMonthWebActivity.class);
                    // The invite page URL is the server address plus the invite path, with the
                    // AppConfig access token in the key parameter.
                    intent.putExtra("url",ConstUrl.getServerAddress()+"/Partner/Counselor/ReceiveInvite?port=app&key="+ AppConfig.getInstance(BlueTitleH5WebActivity.this).getAccesstoken());
                    intent.putExtra("title","新的好友");
                    startActivity(intent);

                }
            });
        }

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initData() {
        // url and pageTitle are base-class fields, filled here from the intent.
        url = getIntent().getStringExtra(KEY_URL);
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    protected void updateTitle(String title) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int currentVersion = Build.VERSION.SDK_INT;
        // From API 21 the window draws its own status bar background, drops the translucent flag
        // and lays content out under a transparent status bar.
        if (currentVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(window!=null){
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
        // Read before initView, which picks the right-hand view from it.
        showName = getIntent().getStringExtra(KEY_SHOW);
        if (currentVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Because content now extends under the status bar, the title row is padded by the
            // bar's height to stay below it.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View title = findViewById(R.id.layout_title);
            title.setPadding(0,statusBarHeight,0,0);
        }
        viewDiveder = findViewById(R.id.view_devider);
        viewDiveder.setVisibility(View.GONE);
        initView();
        showDefaultMoreMenu();
        setTite();
    }

    private void setTite() {
        midTitle = (TextView) findViewById(R.id.title_middle_tv);
        midTitle.setVisibility(View.VISIBLE);
        midTitle.setText(getIntent().getStringExtra(KEY_TITLE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, so the font setting holds only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }
}
