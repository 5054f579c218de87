/*
 * Shows a web page whose right title-bar action depends on the show extra, and intercepts messages
 * the page sends over the JS bridge. With show empty the action is hidden. isShow opens the
 * recommend record page and chaxun opens the commission query. inviteclient gives a 发送 button that
 * stays gray and unclickable until the page sends ClickSelect. handleBridgeMessage parses each
 * message as an H5Bean and branches on its name: it rewrites activityshare in isShow mode, opens
 * the business centre or CityPartnerActivity after a send, and in hide.more mode toggles a 提交
 * button that asks the page to save. Every name except ClickSelect is then passed to the base
 * class.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.ScoreCache;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

public class NowMonthWebActivity extends BaseWebViewActivity {
    private TextView actionView;

    private TextView titleView;

    /**
     * Replaced in onCreate by the show extra, which may be null; TextUtils.isEmpty and the
     * constant-first equals checks both accept null.
     */
    private String showType = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_h5_notitle);
        showType = getIntent().getStringExtra("show");
        // Needs showType set first, since it picks the action from it.
        resetRightHeads();
        // hide.more skips the default more menu and later switches handleBridgeMessage into its 提交
        // handling.
        if (getIntent().getBooleanExtra("hide.more", false)) {
        } else {
            showDefaultMoreMenu();
        }
        initViews();
    }

    @Override
    protected void initContent() {
    }

    @Override
    protected void setPageTitle(String title) {
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_middle_tv);
        titleView.setVisibility(View.VISIBLE);
        // The title extra is shown in title_middle_tv; setPageTitle is empty, so nothing else sets
        // this text.
        titleView.setText(getIntent().getStringExtra("title"));
    }

    private void resetRightHeads(){
        actionView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(actionView);
        if (TextUtils.isEmpty(showType)) {
            // No show extra: the action view is added but hidden.
            actionView.setVisibility(View.GONE);
        } else if (showType.equals("isShow")) {
            actionView.setText("推荐记录");
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NowMonthWebActivity.this, BlueTitleH5WebActivity.class);
                    // The URL carries the user's key, and the next screen receives
                    // show=showNewFriend.
                    intent.putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Home/Recommend?port=app&key=" + AccountManager.getInstance(NowMonthWebActivity.this).getUserKey());
                    intent.putExtra("title", "推荐记录");
                    intent.putExtra("show", "showNewFriend");
                    startActivity(intent);
                }
            });
        } else if (showType.equals("chaxun")) {
            actionView.setText("查询");
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NowMonthWebActivity.this, QueryCommissionActivity.class);
                    startActivity(intent);
                }
            });
        } else if (showType.equals("inviteclient")) {
            // Starts gray and unclickable; a ClickSelect message from the page enables it.
            actionView.setText("发送");
            actionView.setTextColor(Color.GRAY);
            actionView.setClickable(false);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map hashMap = new HashMap();
                    // Sends {"SubmitSend":"yes"} to the page and ignores the reply.
                    hashMap.put("SubmitSend", "yes");
                    bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(hashMap), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            });
            // Needed again because setOnClickListener makes a view clickable, which undoes the
            // first setClickable(false).
            actionView.setClickable(false);
        }
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The share extra, false when absent, goes into the base class's showShareAppraise.
        showShareAppraise=getIntent().getBooleanExtra("share", false);
    }

    @Override
    protected void handleBridgeMessage(String data) {
        // The name field of the parsed message picks the branch below.
        H5Bean h5Bean = new Gson().fromJson(data, H5Bean.class);
        if ("isShow".equals(showType) && h5Bean.getName().equals("activityshare")) {
            // Replaces the share value with a register link carrying the account id and s=Android,
            // then serialises the bean again for the base class.
            h5Bean.setValue(UrlConfig.getBaseUrl() + "/Account/Register?r=" + ScoreCache.getInstance(this).getUserInfo().getAccountId() + "&s=Android");
            super.handleBridgeMessage(new Gson().toJson(h5Bean));
        } else if ("ClickSelect".equals(h5Bean.getName())) {
            // Enables the 发送 button set up for inviteclient. This message is not passed to the
            // base class.
            actionView.setClickable(true);
            actionView.setTextColor(getResources().getColor(R.color.C9));
        } else {
            if ("HasSend".equals(h5Bean.getName())) {
                // After a send, this activity is reopened on the business centre URL with no show
                // extra, so its action is hidden, and the current one is closed; the message still
                // reaches the base class below.
                Intent intent = new Intent(this, NowMonthWebActivity.class);
                intent.putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Counselor/Index?port=app");
                intent.putExtra("title", "业务中心");
                startActivity(intent);
                finish();
            } else if ("HasSendIndex".equals(h5Bean.getName())){
                // Unlike HasSend, this opens CityPartnerActivity without finishing the current
                // screen.
                startActivity(new Intent(this,CityPartnerActivity.class));
            } else if (getIntent().getBooleanExtra("hide.more", false)) {
                // In hide.more mode, name 2 or 4 blanks the action; any other name turns it into
                // 提交, which sends {"name":"savevatInfo"} to the page.
                if (("2".equals(h5Bean.getName()) || "4".equals(h5Bean.getName())) && !TextUtils.isEmpty(h5Bean.getName())) {
                    actionView.setText("");
                } else {
                    actionView.setText("提交");
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"savevatInfo\"}", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    });
                }
            } else if ("savevatInfosuccess".equals(h5Bean.getName())) {
                // Reached only when hide.more is false; clears the action text once the page
                // reports the save.
                actionView.setText("");
            }
            // Runs for every name in this branch, including HasSend after finish.
            super.handleBridgeMessage(data);
        }

    }
}
