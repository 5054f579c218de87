/*
 * Web view screen that loads the user survey page and reacts to messages from it.
 * handleBridgeMessage routes by action name: open the main screen, record that the survey is
 * complete, or go to the main screen or login depending on login state. Any other action goes to
 * the base class. onResultChanged pushes the login token to the page at most once per instance.
 */
package com.zalbelia.homedoapp.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

public class UserSurveyActivity extends BaseWebViewActivity {
    private boolean hasSentToken = false;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the content view and web view through the base class, then turns off pull-down
        // refresh before the back button is wired.
        super.initContentView(savedInstanceState,R.layout.activity_bridge_webview);
        initWebView();
        enablePullDownRefresh(false);
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.left_back_iv);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    protected void initUrl() {
        url = UrlConfig.USER_SURVEY_URL;
    }

    @Override
    protected void handleBridgeMessage(String message) {
        // The action name decides the route; names not listed here fall through to the base
        // handler.
        String name = H5ActionParser.getInstance().parse(message).getName();

        if ("getZalbeliaPrice".equals(name)) {
            resetRightHeads();
        } else  if("jumpToHome".equals(name)){
            Intent intent = new Intent(this,ChooseModuleActivity.class);
            startActivity(intent);
            finish();
        } else if ("surveySuccess".equals(name)) {
            com.zalbelia.homedoapp.account.AccountManager.getInstance(this).setSurveyCompleted(true);
        }else {
            super.handleBridgeMessage(message);
        }
    }

    /**
     * A logged-in user goes to ChooseModuleActivity with tabNo 4, which initTabs uses as a list
     * index, and this screen finishes. Otherwise login opens on top and the survey stays open
     * underneath.
     */
    private void resetRightHeads() {
        if (com.zalbelia.homedoapp.account.AccountManager.getInstance(this).isLogin()) {
            Intent intent = new Intent(this,ChooseModuleActivity.class);
            intent.putExtra("tabNo",4);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this,LoginActivity.class));
        }
    }

    @Override
    public void onResultChanged(Object st, int current, int total) {
        // hasSentToken limits the push to the first change seen while logged in. The token is
        // wrapped in a JSON object under the key "token" and sent through callHDBridgeHandler with
        // no response callback.
        if (com.zalbelia.homedoapp.account.AccountManager.getInstance(this).isLogin() && !hasSentToken) {
            Log.e("UserSurveyActivity","---onChange");
            bridgeWebView.callHandler("callHDBridgeHandler","{\"token\":\"" + com.zalbelia.homedoapp.account.AccountManager.getInstance(this).getToken() + "\"}",null);
            hasSentToken = true;
        }
    }
}
