/*
 * Developer screen that sets the strategy-token header configuration stored in HttpConfig. A radio
 * group sets option: 1 uses the key typed into the text field, and 2 fetches a header list from
 * the server. The submit button dispatches on option. Both paths serialize a list of HeaderInfo
 * with Gson and pass the resulting JSON to setStrategyToken. The text watcher keeps strategyKey in
 * step with the field.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.DeveloperModalResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.member.DeveloperModalRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DeveloperModelActivity extends TitleActivity {

    private RadioGroup mDevModelRg;
    private EditText mInputEt;
    private Button mDevModeSubmit;
    /**
     * Either 1 (manual key) or 2 (server request); it is set in initView and by the radio
     * listener.
     */
    private int option;
    /**
     * Stays null until the user types; an untouched field submits a header with a null value.
     */
    private String strategyKey;

    @Override
    protected void initContent() {
        setTitle(getString(R.string.dev_model_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            if(getWindow()!=null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                // This local variable shadows the field option, so the radio selection is not
                // affected.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_developer_model);
        initView();
        // Shows or hides the no-network view once, based on the status cached in AppConfig at
        // creation time.
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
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
    private void initView(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21
            // The layout draws under the status bar, so the title bar is padded down by the status
            // bar height.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // check() runs before the listener is attached, so it does not trigger the listener;
        // option is therefore set to 1 explicitly here.
        option = 1;
        mInputEt = (EditText) getWindow().findViewById(R.id.dev_model_seach_et);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strategyKey = s.toString();
            }
        });
        mDevModelRg = (RadioGroup) getWindow().findViewById(R.id.dev_model_rg);
        mDevModelRg.check(R.id.radio_option_1);
        mDevModelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radio_option_1){
                    option = 1;
                    // The input field is editable only for option 1, since option 2 takes its
                    // headers from the server.
                    mInputEt.setEnabled(true);
                }
                if(checkedId == R.id.radio_option_2){
                    option = 2;
                    mInputEt.setEnabled(false);
                }
            }
        });

        mDevModeSubmit = (Button) getWindow().findViewById(R.id.dev_model_submit);
        mDevModeSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

    }

    private void doSubmit(){
        // Any value other than 1 or 2 submits nothing.
        switch (option){
            case 1:
                inputStrategyKey();
                break;
            case 2:
                requestApi();
                break;
        }
    }

    private void inputStrategyKey(){
        List<DeveloperModalResult.Data.HeaderInfo> headerInfos = new ArrayList<>();
        DeveloperModalResult.Data.HeaderInfo info = new DeveloperModalResult.Data.HeaderInfo();
        // Wraps the typed key in a one-element header list under the fixed name
        // "h-x-strategy-token". For example, typing "abc" stores a JSON array with one entry: that
        // name with the value "abc".
        info.setHeadKey("h-x-strategy-token");
        info.setHeadValue(strategyKey);
        headerInfos.add(info);
        // This replaces any token set earlier, including one stored from a server response.
        HttpConfig.newInstance(this).setStrategyToken(new Gson().toJson(headerInfos));
        Toast.makeText(this,"提交成功",Toast.LENGTH_LONG).show();
    }

    private void requestApi(){
        DeveloperModalRequest request = new DeveloperModalRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<DeveloperModalResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                Toast.makeText(DeveloperModelActivity.this,msg,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(DeveloperModalResult response) {
                // The server's header list is stored as-is and can hold any number of entries.
                List<DeveloperModalResult.Data.HeaderInfo> headerInfos = response.getData().getHeaderList();
                handleResult(headerInfos);
                Toast.makeText(DeveloperModelActivity.this,"请求成功",Toast.LENGTH_LONG).show();
            }
        });
        request.getDeveloperModal();
    }

    private void handleResult(List<DeveloperModalResult.Data.HeaderInfo> dataList){
        // Each call overwrites the whole stored token with this list's JSON.
        HttpConfig.newInstance(this).setStrategyToken(new Gson().toJson(dataList));
    }
}
