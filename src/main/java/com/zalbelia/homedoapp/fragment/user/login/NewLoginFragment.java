/*
 * Login screen fragment: it inflates the login layout and wires a view helper, a data getter and a
 * third-party login helper. Promotional data requested in requestData comes back through heibiInfo
 * and fills the tips list and the banner. A phone pre-login check adds a one-tap login button to
 * the title bar. A third-party login success is posted to a Handler, which asks the getter to
 * check for an existing record and shows the loading dialog. The getter's result callbacks close
 * that dialog and forward the outcome to the host activity, which must implement
 * OnNewLoginFragmentListener.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.RegisterTipsAdapter;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.login.NewLoginFragmentView;
import com.zalbelia.homedoapp.getter.user.login.LoginViewDataGetter;
import com.zalbelia.homedoapp.share.ShareLogin;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as listener for both the data getter and the view helper, and implements the page tracker
 * interface so registerPageProperties supplies the page's analytics fields.
 */
public class NewLoginFragment extends TitleFragment implements LoginViewDataGetter.ILoginViewDataGetterListener,
        NewLoginFragmentView.INewLoginViewActionListener, ANSAutoPageTracker {


    /**
     * Created in requestData, so it stays null until onViewCreated has run; loginHandler relies on
     * it being set before any third-party success arrives.
     */
    private LoginViewDataGetter mDataGetter;
    private NewLoginFragmentView mLoginView;
    /**
     * Set in onAttach and cleared in onDetach, so every forward to the host checks it for null
     * first.
     */
    private OnNewLoginFragmentListener mListener;
    /**
     * Shown only by loginHandler; the getter result callbacks dismiss it.
     */
    private LoadingDialog mDialog;
    private LinearLayout registerTipsLayout;
    private RecyclerView registerRv;
    private TextView companyInfo;
    private ImageView mIvActivity;
    /**
     * Matched against the code passed to the preLogin result; only this code adds the one-tap
     * title button.
     */
    public static final int PRE_SUCCESS_CODE = 7000;
    /**
     * Passed as the timeout argument to JVerificationInterface.preLogin.
     */
    public static final int PRE_OUT_TIME = 5000;
    /**
     * Written by heibiInfo, which sets it to "" when there is no banner image; the banner click
     * handler ignores an empty value.
     */
    private String activityUrl;
    private ShareLogin shareLogin;
    /**
     * Filled by the ShareLogin success callback, then read by loginHandler and needBinding.
     */
    private String userId, unionId;
    /**
     * Set in fastLogin before the third-party login starts, so needBinding can pass them to the
     * host later.
     */
    private SharePlatform platform;
    private String name;
    /**
     * Message code that loginHandler acts on; any other what value is ignored.
     */
    public static final int MESSAGE_WHAT = 20000;

    private void initGif(View view) {


        ImageView iv = (ImageView) view.findViewById(R.id.backgroud_iv);
        String TRANSPARENT_PIXEL = "";
        isSHowPermissDialog(TRANSPARENT_PIXEL, iv);

    }


    /**
     * Built without a Looper, so it binds to the looper of the thread that constructs the
     * fragment. ShareLogin's success goes through it so the record check and the dialog run on
     * that thread, whatever thread the callback itself used.
     */
    private Handler loginHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The request goes out before the dialog is shown, and the dialog stays up until a
            // getter callback dismisses it.
            if (msg.what == MESSAGE_WHAT) {
                mDataGetter.requestCheckHasRecord(userId, unionId, platform);
                mDialog.show(getActivity(), mDialog);

            }
        }
    };


    /**
     * Must run before requestData, because heibiInfo writes into companyInfo, registerTipsLayout,
     * registerRv and mIvActivity, and the callbacks use mDialog.
     */
    private void initView(View view) {
        Log.e("shareLogin", "----initView" + Thread.currentThread().getId());

        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");

        companyInfo = view.findViewById(R.id.company_info);
        registerTipsLayout = view.findViewById(R.id.register_tips);
        registerRv = view.findViewById(R.id.register_rv);

        mLoginView = new NewLoginFragmentView(view, getActivity());
        mLoginView.setOnNewLoginViewClickListener(this);

        shareLogin = ShareLogin.newInstance(getContext());


        mIvActivity = view.findViewById(R.id.iv_activity);
        // Opens the banner target in the in-app browser; a click does nothing while no banner URL
        // is known.
        mIvActivity.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(activityUrl)) return;

            Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
            intent.putExtra("url", activityUrl);
            Objects.requireNonNull(getActivity()).startActivity(intent);

        });

        // Only success moves the flow on, by storing the ids and posting MESSAGE_WHAT. Failure and
        // cancel do nothing, so no dialog appears in those cases.
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override public void onSuccess(String userId, String unionId) {
                NewLoginFragment.this.userId = userId;
                NewLoginFragment.this.unionId = unionId;

                Message message = loginHandler.obtainMessage();

                loginHandler.sendEmptyMessage(MESSAGE_WHAT);
                Log.e("shareLogin", "----onSuccess" + Thread.currentThread().getId());
            }

            @Override public void onFailure() {

            }

            @Override public void onCancel() {

            }
        });
    }


    /**
     * When both storage permissions are already granted, it loads the image with login_bg_new as
     * the fallback. Otherwise it shows a dialog explaining why storage access is needed.
     * Confirming requests both permissions and loads with login_bg whether they are granted or
     * refused. Declining only closes the dialog and loads nothing.
     */
    private void isSHowPermissDialog(final String url, final ImageView main) {
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main, R.drawable.login_bg_new);
        } else {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(getActivity(), "悦居需要获取您的存储权限，以存储您的个人数据");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override public void onPositiveClick() {
                    PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
                        @Override public void success() {

                            GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main, R.drawable.login_bg);
                        }

                        @Override public void failed() {

                            GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main, R.drawable.login_bg);
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Runs as soon as requestPermission returns, not when the permission result
                    // comes back.
                    dialog.dismissDialog();

                }

                @Override public void onNegativeClick() {
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        }
    }


    public static NewLoginFragment newInstance() {
        NewLoginFragment fragment = new NewLoginFragment();
        return fragment;
    }

    /**
     * Registers this fragment before requesting, so the reply reaches heibiInfo.
     */
    private void requestData() {
        mDataGetter = new LoginViewDataGetter(getActivity());
        mDataGetter.setOnILoginViewDataGetterListener(this);
        mDataGetter.requestHebi();
    }

    /**
     * Fails fast: attaching to an activity that does not implement OnNewLoginFragmentListener
     * throws a RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnNewLoginFragmentListener) {
            mListener = (OnNewLoginFragmentListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnNewLoginFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set the layout resource of this fragment.
        View view = inflater.inflate(R.layout.fragment_login_all, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Views and the getter are set up before preLogin starts, so its asynchronous result can
     * safely change the title bar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            initView(view);
            requestData();
        JVerificationInterface.preLogin(getActivity(), PRE_OUT_TIME, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content, JSONObject jsonObject) {
                LogUtil.e("[" + code + "]message=" + content);
                // Other result codes are only logged, and the title keeps no right-hand button.
                if (code == PRE_SUCCESS_CODE) {
                    setTitleView();
                }
            }
        });

    }

    /**
     * The click handler casts the host to LoginActivity, so this fragment assumes that host for
     * the back button.
     */
    @Override
    protected void initContent() {
        setTitle("");
        backIv.setImageResource(R.drawable.unified_blank_back_icon);
        backIv.setOnClickListener(view -> ((LoginActivity) getActivity()).finishLogin());
    }


    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "登录注册");
        map.put("content_type", "登录页面");
        return map;
    }

    @Override
    public String registerPageUrl() {
        return null;
    }


    /**
     * Returns early when the fragment is detached, because the preLogin result can arrive after
     * the user leaves the screen.
     */
    private void setTitleView() {
        if (getContext() == null) return;
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.title_right_view, null);
        TextView textView = rightView.findViewById(R.id.text_item);
        textView.setTextSize(16);
        textView.setText("手机号码一键登录");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //布点
                LoginAndRegisterUtils.btnBurialPoint(getContext(), "登录页面", "手机号码一键登录", "手机号码一键登录");
                // Starts phone one-tap authorization through the view helper after the click is
                // recorded for tracking.
                if (mLoginView != null) {
                    mLoginView.loginAuth();
                }
            }
        });
        setRightView3(rightView);
    }

    /**
     * When isLogin equals "0", it stores the account id and opens ImproveInformationActivity. In
     * both cases it still reports success to the host.
     */
    @Override
    public void successKeyLogin(ThirdPartyTokenBindResult result) {
        mDialog.dismiss(getActivity(), mDialog);

        if (result != null && result.getData() != null && TextUtils.equals(result.getData().getIsLogin(), "0")) {
            UserInfoConfig.getInstance(getActivity()).setAccountId((int) result.getData().getAccountId());
            startActivity(new Intent(getActivity(), ImproveInformationActivity.class));

        }

        if (mListener != null) {
            mListener.successLogin();
        }
    }

    // page interface
    @Override
    public void fastLogin(SharePlatform plat, String name) {
        platform = plat;
        this.name = name;
        shareLogin.login(getContext(), plat);
    }

    // page interface
    @Override
    public void zalbeliaLogin(int loginType) {

        if (mListener != null) {
            mListener.zalbeliaLogin(loginType);
        }
    }

    @Override
    public void registerTypeInfo(CompanyTypeResult respEntity) {

    }

    /**
     * Returns quietly when the activity is destroyed or the response has no data. A null or empty
     * tips list hides the layout with INVISIBLE, so its space is kept. One item or several both
     * show it with the same adapter settings. Without a context the adapter stays null, and the
     * layout shows with no rows.
     */
    @Override
    public void heibiInfo(final HebiInfoResult response) {
        if (GlideLoadUtils.isDestroy(getActivity())) {
            return;
        }
        if (response == null || response.getData() == null) {
            return;
        }
        companyInfo.setText(response.getData().getIntroduction());
        List<HebiInfoResult.DataBean.Items> listData = response.getData().getItems();
        String imgUrl = response.getData().getImgUrl();
        String firstImgUrl = response.getData().getFirstImgUrl();
        RegisterTipsAdapter adapter = null;
        if (getContext() != null) {
            adapter = new RegisterTipsAdapter(getContext(), R.layout.register_tip_item);
        }
        // Example: a list of 3 items skips the first two branches and takes the size > 1 branch.
        if (listData == null || listData.isEmpty()) {
            registerTipsLayout.setVisibility(View.INVISIBLE);
        } else if (listData.size() == 1) {
            registerTipsLayout.setVisibility(View.VISIBLE);

            if (adapter != null) {
                adapter.setData(listData);
                adapter.setImgUrl(imgUrl);
                adapter.setFirstImgUrl(firstImgUrl);
                adapter.setTextColor(1);
                registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                registerRv.setAdapter(adapter);
            }

        } else if (listData.size() > 1) {
            registerTipsLayout.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setTextColor(1);
                adapter.setData(listData);
                adapter.setImgUrl(imgUrl);
                adapter.setFirstImgUrl(firstImgUrl);
                registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                registerRv.setAdapter(adapter);
            }
        }

        // The banner appears only when an image URL is present, and its click target comes from
        // getActivityUrl. Otherwise it is removed with GONE and activityUrl is cleared.
        if (!TextUtils.isEmpty(response.getData().getActivityImgUrl())) {
            mIvActivity.setVisibility(View.VISIBLE);
            activityUrl = response.getData().getActivityUrl();

            GlideLoadUtils.getInstance().glideLoad(getActivity(), response.getData()
                    .getActivityImgUrl(), mIvActivity);
        } else {
            mIvActivity.setVisibility(View.GONE);
            activityUrl = "";
        }

    }

    /**
     * Only closes the dialog; the message and type are not used.
     */
    @Override
    public void failLogin(String message, int type) {
        mDialog.dismiss();
    }

    // page interface
    @Override
    public void userRegister() {
        if (mListener != null) {
            mListener.userRegister();
        }
    }

    // page interface
    @Override
    public void login(String loginToken) {
        // 清理cookie
        new CustomCookieStore(getActivity()).removeAll();

        mDataGetter.requestLogin(loginToken);
    }

    @Override
    public void successLogin() {
        mDialog.dismiss(getActivity(), mDialog);

        if (mListener != null) {
            mListener.successLogin();
        }
    }

    // page interface
    @Override
    public void needBinding() {

        mDialog.dismiss(getActivity(), mDialog);
        if (mListener != null) {
            mListener.entryBindingAccount(userId, unionId, platform, name);
        }
    }


    /**
     * Callbacks the host activity must provide; onAttach enforces this.
     */
    public interface OnNewLoginFragmentListener {

        void entryBindingAccount(String userId, String unionId, SharePlatform platform, String thirdName);

        void zalbeliaLogin(int loginType);

        void userRegister();

        void successLogin();
    }
}
