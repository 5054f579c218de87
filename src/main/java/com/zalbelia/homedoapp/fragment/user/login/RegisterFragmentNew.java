/*
 * Runs the phone-number registration screen. RegisterFragmentView reports user actions (check
 * phone, request an SMS code, go to the next step), and this fragment passes them to
 * RegisterViewDataGetter. The getter's callbacks either update the view or hand the verified phone
 * and SMS code to the host activity through OnRegisterFragmentListener. Which of the host's three
 * next-step methods is called depends on tpye, which setRegisterType sets before the view is
 * built. While the fragment is resumed, a PhoneCodeObserver on the SMS content URI is given
 * mHandler, which writes code text it receives into the view.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.fragment.view.login.RegisterFragmentView;
import com.zalbelia.homedoapp.getter.user.login.RegisterViewDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.user.IconInputLayout;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;

public class RegisterFragmentNew extends TitleFragment {


    /**
     * Host activity, cast in onAttach and cleared in onDetach. Every call through it checks for
     * null except navigateBack.
     */
    private OnRegisterFragmentListener mListener;

    private RegisterFragmentView mFragmentView;
    private RegisterViewDataGetter mDataGetter;
    private SmsCodeLayoutNew sms_code;
    private IconInputLayout input_sms_code;
    private LinearLayout ll_progress;

    private PhoneCodeObserver mObserver;
    /**
     * Receives messages from the PhoneCodeObserver created in onResume. Only messages with what ==
     * 1 are handled: obj is cast to String and passed to setSmsCode, so any other obj type would
     * throw ClassCastException.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String des = (String) msg.obj;
                mFragmentView.setSmsCode(des);
            }
        }
    };
    /**
     * Registration type from setRegisterType. 1 shows the progress row and routes to
     * onRegisterCompanyNext, 2 routes to onRegisterNext, and 3 routes to onRegisterOtherNext. Any
     * other value, including the default 0, hides the row, and a successful SMS check then
     * forwards nothing.
     */
    private int tpye;

    /**
     * Starts BridgeWebviewActivity with the page passed in the "title" and "url" extras; here it
     * is used for the registration agreement page.
     */
    private void entryAgreementActivity(String url, String name) {
        Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Adds the title-bar action, finds the SMS views and sets the progress row. It then wraps the
     * root view in RegisterFragmentView and maps each of its actions to the data getter or the
     * host.
     */
    private void initView(View view) {
        setRightView();
        sms_code = view.findViewById(R.id.sms_code);
        input_sms_code = view.findViewById(R.id.input_sms_code);

        ll_progress = view.findViewById(R.id.ll_progress);
        // tpye is read only here, so setRegisterType must be called before the view is created for
        // the progress row to match the type.
        if (tpye == 1) {
            ll_progress.setVisibility(View.VISIBLE);
        } else {
            ll_progress.setVisibility(View.GONE);
        }

        // Puts focus on the SMS code layout's edit field and asks for the soft keyboard as soon as
        // the screen opens.
        showInput(sms_code.getEditView());


        mFragmentView = new RegisterFragmentView(view, getActivity());
        mFragmentView.setOnLoginViewClickListener(new RegisterFragmentView.IRegisterViewActionListener() {

            @Override
            public void entryAgreement() {
                entryAgreementActivity(ConstUrl.getRegisterAgreement(), "示例商城注册协议");
            }

            @Override
            public void onBack() {
                if (mListener != null) {
                    mListener.onRegisterBack();
                }
            }

            @Override
            public void toLogin() {
                if (mListener != null) {
                    mListener.toLogin();
                }
            }

            @Override
            public void checkPhone(String phone) {
                mDataGetter.checkPhone(phone);
            }

            // The view passes the verification code first, but the getter takes the phone first,
            // so the arguments are reordered here.
            @Override
            public void getSmsCode(String vertifyCode, String phone) {
                mDataGetter.getSmsCode(phone, vertifyCode);

            }

            // Sends the phone, SMS code and verification code for checking. The result comes back
            // through successVertifySmsCode or failRequest.
            @Override
            public void registerNext(String vertifyCode, String phone, String smsCode) {
                mDataGetter.vertifySmsCode(phone, smsCode, vertifyCode);

            }

            @Override
            public void skipToH5(String url, String title) {
                if (mListener != null) {
                    mListener.skipToH5(url, title);
                }
            }

        });
    }

    /**
     * Takes no arguments; the registration type is supplied afterwards through setRegisterType.
     */
    public static RegisterFragmentNew newInstance() {
        RegisterFragmentNew fragment = new RegisterFragmentNew();
        return fragment;
    }

    /**
     * Creates the data getter and maps its results back onto the view. The callbacks use
     * mFragmentView, so this must run after initView.
     */
    private void requestData() {
        mDataGetter = new RegisterViewDataGetter(getActivity());
        mDataGetter.setOnRegisterViewDataListener(new RegisterViewDataGetter.IRegisterViewDataListener() {

            // Ends the view's pending state first. A message containing 已注册 ("already registered")
            // opens the go-to-login dialog instead of showing the error. contains is called on
            // message directly, so the getter must pass a non-null message.
            @Override
            public void failRequest(String message, int errCode) {
                mFragmentView.RequestNextOver();
                if (message.contains("已注册")) {
                    showDeleteDialog();
                } else {
                    mFragmentView.failNext(message, errCode);
                }
            }

            @Override
            public void successCheckPhone() {
                mFragmentView.showVerification();
            }

            @Override
            public void successGetValidateCode(String url) {
                LogUtil.i("TAG", "Validate code:" + url);
            }

            // After the toast, waits 1000 ms, then focuses the SMS input and raises the keyboard.
            // The getActivity check skips this if the fragment was detached during the delay.
            @Override
            public void successGetSmsCode(String phone) {
                ToastUtils.showSmallCenter("短信验证码发送成功");
                input_sms_code.getEditView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            showInput(input_sms_code.getEditView());
                        }
                    }
                }, 1000);

            }

            // Id, unionId and platform are passed as null because only the phone and SMS code are
            // known in this flow. RequestNextOver runs after the switch whatever the type.
            @Override
            public void successVertifySmsCode(String phone, String sms) {
                switch (tpye) {
                    case 1:
                        if (mListener != null) {
                            mListener.onRegisterCompanyNext(null, null, null, phone, sms);
                        }
                        break;
                    case 2:
                        if (mListener != null) {
                            mListener.onRegisterNext(null, null, null, phone, sms);
                        }
                        break;
                    case 3:
                        if (mListener != null) {
                            mListener.onRegisterOtherNext(null, null, null, phone, sms);
                        }
                        break;
                }

                mFragmentView.RequestNextOver();
            }
        });

    }

    /**
     * Builds the right-hand title text from the customer string. A tap on it calls
     * TianRunChatUtil.entryChat with 4 and an empty string, and the view is installed through
     * setRightView3.
     */
    private void setRightView() {
        TextView textView = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
        textView.setText(getResources().getString(R.string.customer));
        textView.setTextColor(getResources().getColor(R.color.NC43));
        textView.setTextSize(16);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TianRunChatUtil.entryChat(getActivity(), 4, "");
            }
        });
        setRightView3(textView);
    }

    /**
     * Shows a dialog with 登录 (login) and 取消 (cancel) buttons. Confirm dismisses the dialog and
     * sends the host to login; cancel only dismisses it.
     */
    private void showDeleteDialog() {
        final NoTitleCustomDialog dialog = new NoTitleCustomDialog(getContext(), "登录", "取消", getContext().getResources().getString(R.string.goto_login_content));
        dialog.setPositiveTextColor(getContext().getResources().getColor(R.color.NC13));
        dialog.setPositiveBackgroundColor(R.drawable.shape_common_dialog_lower_right_blue);
        dialog.setNegativeTextColor(getContext().getResources().getColor(R.color.NC7));
        dialog.setMessageTextSize(17);

        dialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.toLogin();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.showDialog();

    }

    /**
     * Hides the soft keyboard from the currently focused view's window. It does nothing when the
     * input manager is inactive, nothing has focus, or the window token is null. getActivity()
     * itself is not checked.
     */
    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnRegisterFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRegisterFragmentListener) {
            mListener = (OnRegisterFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_register_company for every registration type; tpye only changes the
     * progress row and the routing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register_company, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Hides the keyboard and unregisters the observer that onResume registered, so SMS changes
     * stop reaching mHandler while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        hintKeyBoard();
        if (getActivity() != null) {

            StatusBarUtils.setStatusFont(getActivity(), true);
            getActivity().getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {

            mObserver = new PhoneCodeObserver(getActivity(), mHandler);
            Uri uri = Uri.parse("content://sms");
            try {
                getActivity().getContentResolver().registerContentObserver(uri,
                        true,
                        mObserver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The view must be built before requestData, because the getter's callbacks write to
     * mFragmentView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        requestData();
    }

    @Override
    protected void initContent() {
        setTitle(getActivity().getResources().getString(R.string.register_phone_num));

    }

    /**
     * The three next-step methods share one signature. Which one is called is chosen by tpye in
     * successVertifySmsCode.
     */
    public interface OnRegisterFragmentListener {

        void onRegisterBack();

        void toLogin();

        void skipToH5(String url, String title);

        void onRegisterNext(String id, String unionId, SharePlatform platform, String mobile, String code);

        void onRegisterCompanyNext(String id, String unionId, SharePlatform platform, String mobile, String code);

        void onRegisterOtherNext(String id, String unionId, SharePlatform platform, String mobile, String code);
    }

    /**
     * Must be called before onViewCreated; see the note on tpye.
     */
    public void setRegisterType(int type) {
        this.tpye = type;
    }



    /**
     * 显示键盘
     */
    public void showInput(final EditText et) {
        // Needs an attached activity, because getActivity() is used without a null check to reach
        // the input method service.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sends the title bar's back action to the host's onRegisterBack, the same target as the
     * view's onBack.
     */
    @Override
    protected void navigateBack() {
        mListener.onRegisterBack();
    }

}
