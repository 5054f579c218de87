/*
 * Runs the screen where a new user completes account details after registering.
 * ImproveInformationView collects the input and reports two actions back. Submitting sends
 * account, password and recommend values through ImproveInformationRequest. If that succeeds, the
 * returned ticket marks the user as logged in, and the app moves on to NewRegisterSuccessActivity.
 * The other action, goToSuccess, fires SendRequest and moves to the same page at once, without
 * waiting for a reply. onCreate must build the view before requestData creates both requests; the
 * view callbacks need those request fields, but they only run on user action, so the fields are
 * set by then.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NewRegisterSuccessActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.fragment.view.login.ImproveInformationView;
import com.zalbelia.homedoapp.net.request.user.login.ImproveInformationRequest;
import com.zalbelia.homedoapp.net.request.user.login.SendRequest;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ImproveInformationActivity extends TitleActivity {
    public static final String KEY_PHONE = "phone";
    public static final String KEY_VALIDATE_CODE = "validateCode";

    private ImproveInformationView mFragmentView;

    private OnVerificationCodeFragmentListener mListener;

    private ImproveInformationRequest informationRequest;

    private SendRequest sendRequest;

    private PhoneCodeObserver mObserver;

    private String phone;
    private String validateCode;



    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread; a message with what == 1 carries a String in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    String message = (String) msg.obj;
                    break;
            }
        }
    };

    /**
     * The view is given the activity window so it can find its widgets in this activity's content,
     * and it is given this activity as its context.
     */
    private void initView(Window window) {
        setRightView();
        mFragmentView = new ImproveInformationView(window, this);
        mFragmentView.setOnLoginViewClickListener(new ImproveInformationView.IRegisterViewActionListener() {

            @Override
            public void sumbit(String accout, String password, String recommend) {
                // informationRequest is assigned in requestData, which onCreate calls right after
                // initView, so it exists before any tap can reach this line.
                informationRequest.informationRequest(accout,password,recommend);
            }

            @Override
            public void goToSuccess() {
                // The send is fired and goToPage runs straight away, so its result never holds
                // back the page change.
                sendRequest.send();
               goToPage();
            }
        });

    }

    /**
     * Opens BridgeWebviewActivity with the page address and heading passed as the "url" and
     * "title" extras.
     */
    private void entryAgreementActivity(String url, String title) {
        Intent intent = new Intent(ImproveInformationActivity.this, BridgeWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    public interface OnVerificationCodeFragmentListener {
        void goToNext();
        void onRegisterBack();
    }

    private void goToPage(){
        // finish() removes this form from the back stack, so pressing back on the success page
        // does not return here.
        Intent intent = new Intent(this, NewRegisterSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    private void requestData() {
        informationRequest = new ImproveInformationRequest(this);
        informationRequest.setListener(new BaseHttpRequest.IRequestListener<NewRegisterResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(NewRegisterResult result) {

                // The login status is stored only when both the result and its data are present,
                // but goToPage still runs in either case.
                if (result!=null&&result.getData()!=null){
                    String ticket = result.getData().getTicket();
                    result.getData().getAccountId();
                    // Stores the logged-in flag together with the ticket returned by the server.
                    ConfigManager.setLoginStatus(true,ticket, ImproveInformationActivity.this);
                }
                goToPage();
            }
        });

        sendRequest = new SendRequest(this);
        // Both outcomes are ignored here; the page change in goToSuccess never depends on this
        // listener.
        sendRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
            }

            @Override
            public void onSuccess(Object result) {

            }
        });

    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view holds focus
        // with a live window token; otherwise this does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and later, content is laid out under a transparent status bar, and the app
        // draws the bar background itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout is set through TitleActivity.initTitleActivity rather than through a direct
        // super.onCreate call, which is why the MissingSuperCall lint check is suppressed above.
        super.initTitleActivity(savedInstanceState, R.layout.fragment_improve_imformation);
        initView(getWindow());
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard when the screen leaves the foreground, then resets the status bar
        // font through StatusBarUtils with the flag true.
        hintKeyBoard();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void initContent() {
        setTitle("完善信息");
    }

    @Override
    protected void titleBackAction() {
        // The title back button simply closes this screen.
        finish();
    }

    private void setRightView() {
    }
}
