/*
 * Shows a web page for editing agent information inside BaseWebViewActivity. The URL and title
 * come from intent extras. A right-hand title button switches between "修改" (edit) and "保存" (save)
 * and sends the matching command to the page through the JS bridge. When the page reports
 * "saveCompanySuccess", the button returns to "修改". All other page messages are passed to the
 * superclass.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class EditInfoWebActivity extends BaseWebViewActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private TextView rightView;

    @Override
    protected void initData() {
        // url and title must be set here: initTitleActivity reads them, then sets up and loads the web view.
        url = getIntent().getStringExtra(KEY_URL);
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            if(getWindow()!=null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // Because the content is drawn under the transparent status bar, the title bar is
            // padded down by the status bar height.
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // The button goes into the title bar, which initTitleActivity has just set up.
        setRight();
        updateTitle(pageTitle);
    }

    private void setRight(){
        rightView = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        rightView.setText("修改");
        setRightView2(rightView);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rightView.getText().toString().equals("修改")){
                    // The page callback is ignored, and the label changes to "保存" straight after
                    // the command is sent, without waiting for a reply.
                    webView.callHandler("callHDBridgeHandler", "{\"name\":\"FixAgentInfo\"}", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                    rightView.setText("保存");
                }else if(rightView.getText().toString().equals("保存")){
                    // After a save, the label stays "保存" until the page sends "saveCompanySuccess"
                    // through handleH5Message.
                    webView.callHandler("callHDBridgeHandler", "{\"name\":\"SaveAgentInfo\"}", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

            }
        });
    }

    @Override
    protected void handleH5Message(String json, CallBackFunction callBackFunction) {
        // This uses rightView, so it depends on setRight having run in onCreate.
        if("saveCompanySuccess".equals(H5BeanParseManager.getInstance().parse(json).getName())) {//保存公司成功
            rightView.setText("修改");
        }else {
            super.handleH5Message(json, callBackFunction);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
