/*
 * Runs the screen where a user enters an SMS code for a phone number to log in, or to register if
 * the account is new. newInstance stores the phone and a validate code as arguments, and onCreate
 * reads them back. onViewCreated builds the view wrapper, then creates two requests: one that
 * checks the code and one that sends a new SMS. The wrapper reports actions through
 * verificationCode, which shows the loading dialog and checks the code, and getSmsCode, which
 * stores a new validate code and requests an SMS. On a successful check the account id is saved, a
 * new account opens ImproveInformationActivity while an existing one notifies the login observers,
 * and the host is told in both cases; an SMS content observer is registered in onResume and
 * unregistered in onPause.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.login.VerificationCodeFragmentView;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.net.request.user.login.VerificationCodeLoginRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link OnCodeFragmentListener} interface
 * to handle interaction events.
 * Use the {@link VerificationCodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VerificationCodeFragment extends TitleFragment {
    // the fragment initialization parameters
    public static final String KEY_PHONE ="phone";
    /**
     * Written with putSerializable in newInstance but read with getString in onCreate; this works
     * because the stored object is a String either way.
     */
    public static final String KEY_VALIDATE_CODE ="validateCode";


    /**
     * phone goes into both requests and into the extras for ImproveInformationActivity;
     * validateCode starts from the arguments and is replaced each time getSmsCode runs.
     */
    private String phone;
    private String validateCode;


    /**
     * Set in onAttach, which throws if the host does not implement the interface, and cleared in
     * onDetach.
     */
    private OnCodeFragmentListener mListener;

    /**
     * Wraps the inflated layout, created in initView; it receives the phone for display and
     * reports user actions back through IRegisterViewActionListener.
     */
    private VerificationCodeFragmentView mFragmentView;
    private LoadingDialog mDialog;
    /**
     * Both requests are created in requestData, which runs right after initView; the view
     * callbacks use them only on user action, by which time both exist.
     */
    private VerificationCodeLoginRequest codeLoginRequest;

    private GetSmsCodeRequest mSmsCodeRequest;
    /**
     * A new observer is built in each onResume and unregistered in the following onPause, so at
     * most one is registered while the fragment is resumed.
     */
    private PhoneCodeObserver mObserver;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String code = (String) msg.obj;

                    break;
                default:
                    break;
            }
        }

        ;
    };

    public VerificationCodeFragment() {
        // Required empty public constructor
    }

    /**
     * zalbeliaLogin receives 0 from the title-bar text, successLogin ends the flow after a
     * verified code, onRegisterBack handles back navigation, and setDestination is called before
     * ImproveInformationActivity starts for a new account.
     */
    public interface OnCodeFragmentListener {

        void zalbeliaLogin(int loginType);

        void successLogin();

        void onRegisterBack();

        void  setDestination();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host lacks the interface, so attachment fails instead of leaving
        // mListener null.
        if (context instanceof OnCodeFragmentListener) {
            mListener = (OnCodeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected void initContent() {
        setTitle("");
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment VerificationCodeFragment.
     */
    public static VerificationCodeFragment newInstance(String phone, String validateCode) {
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE,phone);
        args.putSerializable(KEY_VALIDATE_CODE,validateCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments phone and validateCode stay null, and setPhone and both requests
        // receive null.
        if (getArguments() != null) {
            phone = getArguments().getString(KEY_PHONE);
            validateCode = getArguments().getString(KEY_VALIDATE_CODE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_verification_code, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses; hintKeyBoard needs a non-null activity
        // because it calls getActivity() directly.
        hintKeyBoard();

        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            // Pairs with the registration in onResume, so the observer stops receiving SMS changes
            // while the fragment is paused.
            getActivity().getContentResolver().unregisterContentObserver(mObserver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {

            // The observer is handed mHandler for its messages; registration passes true, so
            // changes under any descendant of the SMS URI are reported too.
            mObserver = new PhoneCodeObserver(getActivity(), mHandler);
            Uri uri = Uri.parse("content://sms");

            // 注册内容观察者
            try {
                getActivity().getContentResolver().registerContentObserver(uri, true, mObserver);

            }catch (Exception e){

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates mDialog and mFragmentView, which the request listeners built in
        // requestData later dismiss and update.
        initView(view);
        requestData();
    }

    private void initView(View view) {

        setRightView();
        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");
        mFragmentView = new VerificationCodeFragmentView(view, getActivity());
        mFragmentView.setPhone(phone);

        mFragmentView.setOnLoginViewClickListener(new VerificationCodeFragmentView.IRegisterViewActionListener() {
            @Override
            public void verificationCode(String validateCode) {
                // Both callbacks of codeLoginRequest dismiss this dialog.
                mDialog.show();

                //验证码验证
                codeLoginRequest.verityCodeRequest(phone,validateCode);

            }

            @Override
            public void getSmsCode(String validateCode) {
                // The code from the view replaces the stored one, so later calls use it; the last
                // argument, "4", is passed through to requestSmsCode unchanged.
                VerificationCodeFragment.this.validateCode = validateCode;
                //获取短信验证码
                mSmsCodeRequest.requestSmsCode(phone,VerificationCodeFragment.this.validateCode,"4");
            }

        });
    }

    /**
     * 使用验证码登录
     */
    private void requestData() {

        // Builds both requests and their listeners once per view creation; the listeners handle
        // the results of calls made from the view callbacks.
        codeLoginRequest = new VerificationCodeLoginRequest(getActivity());
        codeLoginRequest.setListener(new BaseHttpRequest.IRequestListener<NewRegisterResult>() {
                                         @Override
                                         public void onFailed(String error, int errCode) {
                                             // On failure the dialog closes, a failed-login event
                                             // is recorded with the error text, and the view's tip
                                             // is shown instead of a toast.
                                             mDialog.dismiss();
                                             // 发送埋点
                                             LoginAndRegisterUtils.loginBurialPoint(getContext(), "手机验证码登录", "", false, error);
                                             if(mFragmentView!=null){
                                                 mFragmentView.setTipsVisible(View.VISIBLE);
                                             }
                                         }


                                         @Override
                                         public void onSuccess(NewRegisterResult data) {
                                             mDialog.dismiss();
                                             // A missing body or data object stops here with the
                                             // dialog already closed and no call to the host.
                                             if(data==null||data.getData()==null){
                                                 return ;
                                             }
                                             // parseInt throws NumberFormatException for null or
                                             // non-numeric text; for example "12345" becomes 12345
                                             // and is stored as the account id.
                                             int accountId = Integer.parseInt(data.getData().getAccountId());
                                             UserInfoConfig.getInstance(getActivity()).setAccountId(accountId);
                                             // New account: record a registration event, let the
                                             // host set its destination, then open
                                             // ImproveInformationActivity with the phone. Existing
                                             // account: record a login event and notify the login
                                             // observers with 2300.
                                             if(data.getData().isNewReginster()){
                                                 // 发送埋点
                                            LoginAndRegisterUtils.registerBurialPoint(getContext(), "注册", "手机验证码注册", String.valueOf(accountId), true, "");
                                            if (mListener != null) {
                                                mListener.setDestination();
                                            }
                                            Intent intent = new Intent(getActivity(), ImproveInformationActivity.class);
                                            intent.putExtra("phone", phone);
                                            startActivity(intent);
                                        } else {
                                            // 发送埋点
                                            LoginAndRegisterUtils.loginBurialPoint(getContext(), "手机验证码登录", String.valueOf(accountId), true, "");
                                            // 通知登陆成功
                                            LoginObserverService.getInstance().notifyDataChanged(2300);
                                        }
                                        // Runs in both branches, so the host ends the flow after
                                        // ImproveInformationActivity is started or after the
                                        // observers are notified.
                                        if (mListener != null) {
                                            mListener.successLogin();
                                        }
                                    }
                                }

        );

        mSmsCodeRequest = new GetSmsCodeRequest(getActivity());
        // The SMS request only shows toasts: the server message on failure and a fixed
        // confirmation on success.
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onFailed(String error, int errCode) {
                ToastUtils.showSmallCenter(error);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showSmallCenter("短信验证码发送成功");

            }
        });

    }

    /**
     * 手机密码登录
     */
    private void setRightView(){
        // Skips building the title view when GlideLoadUtils reports the activity as destroyed.
        if (GlideLoadUtils.isDestroy(getActivity())){
            return;
        }

        // The inflated text goes into the right side of the title; tapping it records a button
        // event and asks the host for login mode 0.
        TextView textView =  (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        textView.setText("手机密码登录");
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(16f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndRegisterUtils.btnBurialPoint(getContext(),"验证码页面","手机密码登录","手机密码登录");

                    if (mListener != null) {
                        mListener.zalbeliaLogin(0);
                    }

            }
        });
        setRightView3(textView);
        setDividerVisibility(View.GONE);

    }

    /**
     * Hides the keyboard only when the input method is active and the activity has a focused view
     * with a window token; in any other case it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Focuses et and requests the keyboard with SHOW_IMPLICIT, which the system may ignore because
     * the user did not explicitly ask for it.
     */
    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    @Override
    protected void navigateBack() {
        // No null check is needed while the fragment is attached, because onAttach throws unless
        // the host implements the interface.
        mListener.onRegisterBack();
    }

    /**
     * @param url         协议路径
     * @param titleString 协议的名字
     *                    跳转到协议界面
     */
    private void entryAgreementActivity(String url, String titleString) {
        Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
        intent.putExtra("title", titleString);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
