/*
 * Hosts an H5 page in a WebView and configures a right-hand title button according to the "show"
 * extra, before the WebView starts loading. The page is set up by the intent extras: URL, title,
 * share flag and whether to hide the default menu. Messages coming from the page pass through
 * handleH5Message, which can update the button, open other screens, or rewrite the message before
 * handing it to the base class. The button's clicks can send JSON back to the page through the
 * "callHDBridgeHandler" bridge handler.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.H5SendDataConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.HashMap;

/**
 * Description: h5展示页
 */

public class NowMonthWebActivity extends BaseWebViewActivity {

    /**
     * Set from the "show" extra in onCreate; initView and handleH5Message branch on its exact
     * values "isShow", "chaxun" and "inviteclient".
     */
    private String showName = "";

    public static final String KEY_URL = "url"; //地址传参key

    public static final String KEY_TITLE = "title"; //标题传参key
    public static final String KEY_SHOW = "show";
    /**
     * When this boolean extra is true, the default more menu is not shown, and page messages can
     * switch the right button to a submit action.
     */
    public static final String HIDE_MORE = "hide.more";
    private  TextView mRightTv;
    private TextView midTitle;

    @Override
    protected void initContent() {
    }

    @Override
    protected void updateTitle(String title) {
    }

    private void initView() {
        // The window is made to draw under a transparent status bar in onCreate, so the title bar
        // is padded down by the status bar height to stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View view = findViewById(R.id.layout_title);
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        mRightTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(mRightTv);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // as empty, so a missing extra hides the button instead of failing.
        if(TextUtils.isEmpty(showName)){
            mRightTv.setVisibility(View.GONE);
        }else if(showName.equals("isShow")){
            mRightTv.setText("推荐记录");
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NowMonthWebActivity.this, BlueTitleH5WebActivity.class);
                    intent.putExtra("url",
                            ConstUrl.getServerAddress() + "/Partner/Home/Recommend?port=app&key=" +
                                    AppConfig.getInstance(NowMonthWebActivity.this).getAccesstoken());
                    intent.putExtra("title", "推荐记录");
                    intent.putExtra("show", "showNewFriend");
                    startActivity(intent);
                }
            });
        }else if(showName.equals("chaxun")){
            mRightTv.setText("查询");
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NowMonthWebActivity.this,QueryCommissionActivity.class);
                    startActivity(intent);
                }
            });
        }else if(showName.equals("inviteclient")){
            mRightTv.setText("发送");
            mRightTv.setTextColor(Color.GRAY);
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends {"SubmitSend":"yes"} to the page; the reply from the page is ignored.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("SubmitSend","yes");
                    Gson gson = new Gson();
                    String json = gson.toJson(hashMap);
                    webView.callHandler("callHDBridgeHandler", json, new CallBackFunction() {

                        @Override
                        public void onCallBack(String s) {

                        }
                    });
                }
            });
            // setOnClickListener makes a view clickable, so clickability is turned off afterwards;
            // it comes back on only when the page sends "ClickSelect".
            mRightTv.setClickable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Draws the system bar background itself with a transparent status bar and a fullscreen
        // layout, so content extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);

        // Must be read before initView, which chooses the button set-up from this value.
        showName = getIntent().getStringExtra(KEY_SHOW);
        initView();
        // The default is false, so the more menu is shown unless the caller asks to hide it.
        if (!getIntent().getBooleanExtra(HIDE_MORE, false)) {
            showDefaultMoreMenu();
        }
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
        // The status bar font is set for this screen in onResume and set back here, so the change
        // lasts only while the screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 仅做屏幕菜单拦截
     */

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {

        Gson gson = new Gson();
        H5Bean h5 = gson.fromJson(data, H5Bean.class);//获取h5传过来的数据
        // On the "isShow" page, a share request gets its value replaced with a registration URL
        // carrying the account id; the rewritten JSON goes to the base class instead of the
        // original data.
        if("isShow".equals(showName) && h5.getName().equals("activityshare")){
            h5.setValue(ConstUrl.getServerAddress()+"/Account/Register?r="+ H5SendDataConfig.getInstance(this).getSendData().getAccountId() + "&s=Android");
            super.handleH5Message(new Gson().toJson(h5), function);
            return;
        }

        // The page signals that a selection was made, so the send button becomes clickable and
        // recoloured; the base class is not called.
        if("ClickSelect".equals(h5.getName())){
            mRightTv.setClickable(true);
            mRightTv.setTextColor(getResources().getColor(R.color.C9));
            return;
        }else if ("HasSend".equals(h5.getName())) {
            //跳转到业务中心
            Intent intent = new Intent(this, NowMonthWebActivity.class);
            // Opens a new instance of this screen on the business centre page and closes the
            // current one; the message still falls through to the base class.
            intent.putExtra(NowMonthWebActivity.KEY_URL, ConstUrl.getServerAddress() + "/Partner/Counselor/Index?port=app");
            intent.putExtra(NowMonthWebActivity.KEY_TITLE, "业务中心");
            startActivity(intent);
            finish();
        }else if ("HasSendIndex".equals(h5.getName())){
            startActivity(new Intent(this,CityPartnerActivity.class));
        }else if (getIntent().getBooleanExtra(HIDE_MORE, false)) {
            // On hide-more pages, names "2" and "4" clear the button text, and any other name
            // turns it into a submit button that asks the page to save.
            if ("2".equals(h5.getName())||"4".equals(h5.getName())
                    && !TextUtils.isEmpty(h5.getName())) {
                mRightTv.setText("");
            } else {
                mRightTv.setText("提交");
                mRightTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"savevatInfo\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    }
                });
            }
        } else if ("savevatInfosuccess".equals(h5.getName())) {
            mRightTv.setText("");
        }
        super.handleH5Message(data, function);
    }

    @Override
    protected void initData() {
        // Fills the base class fields url, pageTitle and shareEnabled from the intent; a missing
        // extra leaves null or false.
        url = getIntent().getStringExtra(KEY_URL);
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
        shareEnabled = getIntent().getBooleanExtra("share", false);
    }
}
