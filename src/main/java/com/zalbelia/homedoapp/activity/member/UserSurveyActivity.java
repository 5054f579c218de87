/*
 * Hosts the user survey web page in the shared bridge web view, under a transparent status bar,
 * with a back arrow that closes the screen. The page reaches native code through handleH5Message.
 * That method routes three bridge names to native actions and passes every other message to the
 * base class. initData points the inherited url field at the survey address. onChange pushes the
 * access token into the page at most once per activity instance, and only while a user is logged
 * in.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class UserSurveyActivity extends BaseWebViewActivity {

    private ImageView leftBackIv;
    private boolean hasRefreshed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags let the content draw under a fully transparent status bar; initView later
        // pads the title layout by the status bar height so the title does not sit under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The layout must be inflated here first, because hideTitleView and hideBackIcon act on
        // views that exist only after this call.
        super.initTitleActivity(savedInstanceState, R.layout.activity_bridge_webview_old);
        hideTitleView();
        hideBackIcon();
        initView();
    }

    private void initView() {
        // The padding is added only on the same API levels where onCreate made the layout
        // fullscreen, so older devices get no extra gap at the top.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight, 0,0);
        }
        // This back arrow replaces the hidden title back icon and simply finishes the activity.
        leftBackIv = (ImageView)findViewById(R.id.left_back_iv);
        leftBackIv.setVisibility(View.VISIBLE);
        leftBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A logged-in user is sent to MainActivity with tabNo 4 and this screen closes. Otherwise
     * LoginActivity opens on top and this screen stays in the back stack.
     */
    private void getZalbeliaMoney(){
        if(AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabNo", 4);
            startActivity(intent);
            finish();
        }else{
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Sends a name/value JSON object to the page's callHDBridgeHandler with no response callback;
     * the string is built by plain concatenation.
     */
    private void sendData(String type, String date){
        String json = "{\"name\":\""+type+"\",\"value\":\""+date+"\"}";
        webView.callHandler("callHDBridgeHandler",json,null);
    }

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        // A message that does not parse returns here without calling function, so the page gets no
        // reply.
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        if (h5Bean == null) return;
        String method = h5Bean.getName();
        if("getZalbeliaPrice".equals(method)){
            getZalbeliaMoney();
        }else if("jumpToHome".equals(method)){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }else if("surveySuccess".equals(method)){
            // Only the surveyed flag is stored; the screen stays open.
            AppConfig.getInstance(this).setSurveyed(true);
        }else{
            super.handleH5Message(data,function);
        }
    }

    @Override
    protected void initData() {
        url = ConstUrl.URL_USER_SURVEY;
    }

    @Override
    public void onChange(Object result, int resultCode, int actionCode) {
        // hasRefreshed makes the token push happen once, even if onChange fires many times after
        // login.
        if(AppConfig.getInstance(this).isLogin() && !hasRefreshed){
            Log.e("UserSurveyActivity","---onChange");
            // The token is sent as a one-key JSON object, {"token":"..."}, through the same bridge
            // handler as sendData.
            webView.callHandler("callHDBridgeHandler","{\"token\":"+"\""+AppConfig.getInstance(UserSurveyActivity.this).getAccesstoken()+"\"}",null);
            hasRefreshed = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status bar text while this screen is visible; onPause switches it back for whatever
        // screen comes next.
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }
}
