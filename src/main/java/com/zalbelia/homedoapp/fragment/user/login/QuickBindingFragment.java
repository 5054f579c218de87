/*
 * Binds a third-party login identity to a phone number through SMS verification. The arguments set
 * by newInstance are read back in onCreate. A bind runs as a chain of getter calls: onBind stores
 * the phone and code and verifies the code, successCheckCode looks up the phone, successCheckPhone
 * requests the bind with the returned account id, and successBind reports success to the host.
 * While the fragment is resumed, an SMS content observer watches incoming messages and passes a
 * recognised code through mHandler into the code field.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.fragment.view.login.QuickBindingView;
import com.zalbelia.homedoapp.getter.user.login.QuickBindGetter;
import com.zalbelia.homedoapp.observer.sms_code_observer.PhoneCodeObserver;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class QuickBindingFragment extends TitleFragment {
    /**
     * Bundle keys shared by newInstance and onCreate, so the two must stay in sync.
     */
    public final static String KEY_USER_ID = "user.id";
    public final static String KEY_UNION_ID = "user.union.id";
    public final static String KEY_CLASS_NAME = "name";
    public final static String KEY_PLATFORM = "platform";
    public final static String KEY_ISFROM = "isFromUserCneter";

    private QuickBindingView mView;

    private OnBindAccountListener listener;

    private LoadingDialog mDialog;
    private QuickBindGetter quickBindGetter;
    private SharePlatform platform;
    private PhoneCodeObserver mObserver;
    /**
     * True when the screen was opened from the user center; it changes how the back icon behaves.
     */
    private boolean isfrom = false;

    public static QuickBindingFragment newInstance(String userId,
                                                   String unionId,
                                                   SharePlatform platform,
                                                   String name, boolean isFromUserCneter) {
        QuickBindingFragment fragment = new QuickBindingFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_UNION_ID, unionId);
        args.putSerializable(KEY_PLATFORM, platform);
        // The name and flag are stored with putSerializable and read back with getString and
        // getBoolean, which return the stored String and Boolean values.
        args.putSerializable(KEY_CLASS_NAME, name);
        args.putSerializable(KEY_ISFROM, isFromUserCneter);
        fragment.setArguments(args);
        return fragment;
    }

    private String userId;
    private String unionId;
    private String name;
    private String phoneNum;
    private String code;

    public QuickBindingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that does not implement OnBindAccountListener fails at attach time with a
        // RuntimeException.
        if (activity instanceof OnBindAccountListener) {
            listener = (OnBindAccountListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            name = getArguments().getString(KEY_CLASS_NAME);
            platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
            // The flag defaults to false when the argument is absent.
            isfrom = getArguments().getBoolean(KEY_ISFROM, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_binding, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initGetter but only uses quickBindGetter from click handlers, so
        // the getter exists by the time it is called.
        initView(view);
        initGetter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void initContent() {
        setTitle(getResources().getString(R.string.quick_binding));
        // From the user center, the back icon ends the whole login flow; the host must then be a
        // LoginActivity or the cast fails.
        if (isfrom) {
            backIv.setOnClickListener(view -> {
                ((LoginActivity) getActivity()).finishLogin();
            });
        }
    }

    private void initView(View view) {
        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");
        mView = new QuickBindingView(getContext(), view);
        mView.setListener(new QuickBindingView.OnBindListener() {
            @Override
            public void onBind(String phoneNum, String code) {
                // Phone and code are kept in fields because successCheckCode and successCheckPhone
                // read them later in the chain.
                QuickBindingFragment.this.phoneNum = phoneNum;
                QuickBindingFragment.this.code = code;
                mDialog.show();
                quickBindGetter.vertifySmsCode(phoneNum, code, null);
            }

            @Override
            public void getSmsCode(String validateCode, String phoneNum) {
                quickBindGetter.getSmsCode(validateCode, phoneNum);
            }
        });

    }

    /**
     * Message what 1 carries a verification code string found by PhoneCodeObserver, which fills
     * the code field; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String mms = (String) msg.obj;
                    mView.setmSmsCode(mms);
                    break;
                default:
                    break;
            }
        }
    };

    private void initGetter() {
        quickBindGetter = new QuickBindGetter(getContext());
        quickBindGetter.setListener(new QuickBindGetter.OnQuickBindListener() {
            @Override
            public void failRequest(String msg, int stateCode) {
                mDialog.dismiss();
                ToastUtils.showSmallCenter(msg);
                // Only state code 10001 records a failed-login event, and that call needs platform
                // to be non-null.
                if (stateCode == 10001) {
                    LoginAndRegisterUtils.loginBurialPoint(getContext(),
                            platform.name(), userId, false, msg);
                }
            }

            @Override
            public void successBind() {
                mDialog.dismiss();
                // Records a successful login event for the platform before telling the host.
                LoginAndRegisterUtils.loginBurialPoint(getContext(),
                        platform.name(), userId, true, "");
                if (listener != null) {
                    listener.onBindSuccess();
                }
            }

            @Override
            public void needRegister() {
                mDialog.dismiss();
                // Shows a toast only; no register screen is opened from here.
                ToastUtils.showSmallCenter("当前手机号未注册，请先注册");
            }

            @Override
            public void successCheckCode() {
                mDialog.dismiss();
                // Second step: after the code is verified, checks the stored phone number, and the
                // response arrives in successCheckPhone.
                quickBindGetter.checkPhone(phoneNum);
            }

            @Override
            public void successCheckPhone(String accountId) {
                mDialog.dismiss();
                if (isfrom) {
                    quickBindGetter.requestBind(userId, unionId, platform, phoneNum, accountId);
                } else {
                    quickBindGetter.requestBind(userId, unionId, platform, phoneNum, accountId);
                }
            }

            @Override
            public void successGetSmsCode(String verficationCode) {
                ToastUtils.showSmallCenter("短信验证码发送成功");
                // Starts the resend countdown on the view only after the server confirms the SMS
                // was sent.
                mView.setTimer();
            }
        });
    }

    @Override
    protected void navigateBack() {
        listener.onBindBack();
    }

    public interface OnBindAccountListener {
        void onBindSuccess();

        void onBindBack();

        void entrySelectIdentity(String userId,
                                 String accountId,
                                 SharePlatform platform,
                                 String className,
                                 String phoneNum,
                                 String code);

        void entrySetAccountName(String userId,
                                 String accountId,
                                 SharePlatform platform,
                                 String className,
                                 String phoneNum,
                                 String code);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            // Unregisters the observer created in the matching onResume, so at most one observer
            // is registered at a time.
            getActivity().getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            mObserver = new PhoneCodeObserver(getActivity(), mHandler);
            Uri uri = Uri.parse("content://sms");
            try {
                // A failed registration is swallowed, so the screen still works and the code can
                // be typed by hand.
                getActivity().getContentResolver().registerContentObserver(uri, true, mObserver);
            } catch (Exception e) {

            }

        }
    }
}
