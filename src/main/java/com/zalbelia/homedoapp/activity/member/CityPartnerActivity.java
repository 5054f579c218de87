/*
 * Web page for the city partner program, built on a translucent-status web view activity. initData
 * reads the partner flag from UserInfoConfig and loads either the partner home or the join page.
 * initTitle uses the same flag to show either a share action, which asks the page through the JS
 * bridge to start sharing, or a 收益统计 entry that opens the income list after a login check. The
 * title stays fixed even when the page reports its own.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.MemCenterInfoConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Description:城市合伙人
 */
public class CityPartnerActivity extends TranslateStatusWebViewActivity {


    private TextView myInvite;
    private View viewDiveder;

    private String accountName;//用户英文名称
    /**
     * JSON message sent to the page's callHDBridgeHandler when the share button is pressed. The
     * callback is null, so no reply is handled.
     */
    private final String STR_SEND_TO_JS_WHEN_SHARE = "{\"name\":\"requestShare\"}";
    private boolean isCityPartner;

    @Override
    protected void initContent() {

    }

    /**
     * URL-encodes the English account name as UTF-8 only when it contains Chinese characters, and
     * stores the encoded form back into accountName. Because the encoded text is ASCII, a later
     * call does not encode it again. If encoding throws, the raw name is kept.
     */
    private String getShareUrl() {

        if (StringTypeVertifyUtil.isContainsChinese(accountName)) {
            try {
                accountName = URLEncoder.encode(accountName, "utf-8");
            } catch (UnsupportedEncodingException e1) {
            }
        }
        String url = "http://m.shop.example/Account/Register?r=" + accountName + "&s=" + "Android";
        return url;
    }

    private void initTitle() {
        setTitle("城市合伙人");
        myInvite = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        myInvite.setText("收益统计");
        myInvite.setTextColor(getResources().getColor(R.color.C9));
        myInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckLoginTask.checkIsLogin(CityPartnerActivity.this, 0)) {
                    return;
                }
                Intent intent = new Intent(CityPartnerActivity.this, IncomeListWebActivity.class);
                // The current access token is built into the income list address passed to
                // IncomeListWebActivity.
                intent.putExtra("url", ConstUrl.getIncomeList(AppConfig.getInstance(CityPartnerActivity.this).getAccesstoken()));
                intent.putExtra("title", "收益统计");
                startActivity(intent);
            }
        });
        // Reads isCityPartner, which initData sets: non-partners get the share action, and
        // partners get the income entry as the right view.
        if (!isCityPartner) {
            setShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通知页面发起分享
                    webView.callHandler("callHDBridgeHandler", STR_SEND_TO_JS_WHEN_SHARE, null);
                }
            });
        } else {
            setRightView2(myInvite);
        }

        showDefaultMoreMenu();
    }

    @Override
    protected void handleH5Message(String json, final CallBackFunction jsFunction) {
        super.handleH5Message(json, jsFunction);

    }

    @Override
    protected void updateTitle(String title2) {
        // Ignores the title reported by the page and keeps the fixed title.
        setTitle("城市合伙人");

    }

    @Override
    protected void initData() {
        isCityPartner = UserInfoConfig.getInstance(this).getPartner();
        if (isCityPartner) {
            url = ConstUrl.URL_CITY_HOME;
        } else {
            url = ConstUrl.URL_TO_BE_CITYPARTNER;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //内容延伸到状态栏下方
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏背景色为透明色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.initTitleActivity(savedInstanceState, R.layout.activity_my_invitation);
        initTitle();

        // The content is laid out under the transparent status bar, so the title bar is padded by
        // the status bar height to stay below it.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View viewById = findViewById(R.id.layout_title);
            viewById.setPadding(0, statusBarHeight, 0, 0);
        }

        // Read after the title is built; getShareUrl is what uses it.
        accountName = MemCenterInfoConfig.getUserCenterData(this).getEnglishName(); //初始化用户英文名称

        // Hides the divider under the title bar.
        viewDiveder = findViewById(R.id.view_devider);
        viewDiveder.setVisibility(View.GONE);
        showDefaultMoreMenu();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);

    }
}
