/*
 * Drives the login-and-register entry screen: it loads introductory content and tips from the
 * server, runs the one-key phone login through its view, and handles third-party login. When the
 * view is created, the view objects and the share-login listener are wired first, then the data
 * getter is created and asked for the intro data, and one-key login is pre-warmed. For third-party
 * login, fastLogin records the platform and name, the share callback records the ids and posts to
 * loginHandler, and the handler asks the getter whether an account record exists. The getter's
 * answers close the loading dialog and forward the outcome to the host activity through
 * OnRegisterTypeFragmentListener.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.zalbelia.homedoapp.adapter.RegisterTipsAdapter;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.login.NewRegisterTypeFragmentView;
import com.zalbelia.homedoapp.getter.user.login.LoginViewDataGetter;
import com.zalbelia.homedoapp.share.ShareLogin;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewRegisterTypeFragment extends TitleFragment implements LoginViewDataGetter.ILoginViewDataGetterListener, NewRegisterTypeFragmentView.INewRegisterTyeListener, ANSAutoPageTracker {

    private NewRegisterTypeFragmentView registerTypeFragmentView;

    private TextView companyInfo;
    private LinearLayout registerTipsLayout;
    private RecyclerView registerRv;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so every forward checks it for null
     * before use.
     */
    private OnRegisterTypeFragmentListener mListener;
    private LoginViewDataGetter mDataGetter;
    private LoadingDialog mDialog;
    private ShareLogin shareLogin;



    /**
     * Third-party login state shared across calls: platform and name are set in fastLogin, userId
     * and unionId in the share callback, and all four are read by the handler and by needBinding.
     */
    private String userId;
    private String unionId;
    private SharePlatform platform;

    private String name;
    /**
     * MESSAGE_WHAT tags the handler message that starts the record check; PRE_OUT_TIME is the
     * pre-login timeout in milliseconds.
     */
    public final static int MESSAGE_WHAT = 20000;
    public final static int PRE_OUT_TIME = 5000;
    public final static int PRE_SUCCESS_CODE = 7000;

    public static NewRegisterTypeFragment newInstance() {
        return new NewRegisterTypeFragment();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the share callback posts
     * here instead of calling the getter itself, so the record check and the dialog run on that
     * thread.
     */
    private Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MESSAGE_WHAT){
                // Uses the ids just stored by the share callback and the platform stored by
                // fastLogin; mDataGetter exists because requestData runs in onViewCreated before
                // any login can start.
                mDataGetter.requestCheckHasRecord(userId, unionId, platform);
                mDialog.show(getActivity(),mDialog);
            }
        }
    };

    /**
     * Must run before any getter or share callback fires, because those callbacks use mDialog and
     * the view fields created here.
     */
    private void initView(View view) {
        Log.e("shareLogin","----initView" +Thread.currentThread().getId());

        initGif(view);

        mDialog = DialogTool.createLoaddingDialog(getContext());
        mDialog.setMessage("请稍后...");

        companyInfo = view.findViewById(R.id.company_info);
        registerTipsLayout = view.findViewById(R.id.register_tips);
        registerRv = view.findViewById(R.id.register_rv);

        registerTypeFragmentView = new NewRegisterTypeFragmentView(view, getActivity());
        registerTypeFragmentView.setOnRegisterTyeClickListener(this);
        shareLogin = ShareLogin.newInstance(getContext());
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override
            public void onSuccess(String userId, final String unionId) {
                NewRegisterTypeFragment.this.userId = userId;
                NewRegisterTypeFragment.this.unionId = unionId;

                loginHandler.obtainMessage();
                loginHandler.sendEmptyMessage(MESSAGE_WHAT);
                Log.e("shareLogin","----onSuccess" +Thread.currentThread().getId());
            }

            
            // Cancel and failure do nothing, and no dialog is open yet to close, since the dialog
            // is shown only by the handler.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {
            }
        });

    }

    private void initGif(View view){
        String url = "";
        ImageView imageView = view.findViewById(R.id.backgroud_iv);
        isSHowPermissDialog(url,imageView);
    }



    /**
     * Loads the background GIF directly when both storage permissions are already granted;
     * otherwise it first shows an explanation dialog.
     */
    private void isSHowPermissDialog(final String url, final ImageView main){
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main,R.drawable.login_bg);

            } else {

                ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(getActivity(), "示例应用需要获取您的存储权限，以存储您的个人数据");

                dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {

                    @Override
                    public void onPositiveClick() {

                        // Requests both storage permissions; the granted and denied callbacks make
                        // the same image load with R.drawable.login_bg as fallback, so the outcome
                        // does not change what is shown.
                        PermissionUtils.getInstance().requestPermission(getContext(),new PermissionUtils.PermissionListener() {

                            @Override
                            public void success() {

                                GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main,R.drawable.login_bg);

                            }

                            @Override
                            public void failed() {

                                GlideLoadUtils.getInstance().glideGifLoad(getActivity(), url, main,R.drawable.login_bg);

                            }

                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        dialog.dismissDialog();
                    }

                    @Override
                    public void onNegativeClick() {

                        // Declining only closes the dialog, and the GIF load is then skipped.
                        dialog.dismissDialog();

                    }

                });

                dialog.showDialog();

            }
    }
    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String,Object> properties = new HashMap<>();
        properties.put("$title","登录注册");
        properties.put("content_type","登录页面");
        return properties;
    }

    @Override
    public String registerPageUrl() {
        // No page URL is supplied.
        return null;
    }
    /**
     * Callbacks the host activity must provide; onAttach rejects any activity that does not
     * implement them.
     */
    public interface OnRegisterTypeFragmentListener {
        void successLogin();
        void oneToLoginActivity();
        void registerCompany();
        void registerOther();
        void entryRegister(String userID);
        void entryBindingAccount(String userId, String unionId, SharePlatform platform, String name);
    }


    public NewRegisterTypeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_type_new, container, false);

        return view;
    }

    private void setTitleView(){
        // right-hand title text for one-key phone login
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.title_right_view,null);
        TextView textItem = rightView.findViewById(R.id.text_item);
        textItem.setTextColor(Color.parseColor("#ffffff"));
        textItem.setTextSize(14.0F);
        textItem.setText("手机号码一键登录");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    registerTypeFragmentView.loginAuth();
                }
            }
        });
        setRightView3(rightView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        requestData();
        // Pre-warms one-key login with a 5000 ms timeout; the result code and message are only
        // logged and do not gate anything.
        JVerificationInterface.preLogin(getActivity(), PRE_OUT_TIME, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content, JSONObject jsonObject) {
                LogUtil.e("[" + code + "]message=" + content);
            }
        });
    }



    private void requestData(){
        // Creates the getter and sets this fragment as its listener before the first request, so
        // the hebi response reaches heibiInfo.
        mDataGetter = new LoginViewDataGetter(getActivity());
        mDataGetter.setOnILoginViewDataGetterListener(this);
        mDataGetter.requestHebi();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement the listener fails at attach time with a
        // RuntimeException instead of failing later on a cast.
        if (activity instanceof OnRegisterTypeFragmentListener) {
            mListener = (OnRegisterTypeFragmentListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnNewLoginFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }





    @Override
    protected void initContent() {
        // Clears the inherited title and swaps in the light back icon.
        setTitle("");
        backIv.setImageResource(R.drawable.logn_ic_back_light);
    }

    @Override
    public void needBinding() {
        mDialog.dismiss(getActivity(), mDialog);
        // Hands over all four stored third-party values so the host can open account binding for
        // that platform identity.
        if (mListener != null) {
            mListener.entryBindingAccount(userId, unionId, platform, name);
        }
    }

    @Override
    public void successLogin() {
        mDialog.dismiss(getActivity(), mDialog);
        if (mListener != null) {
            mListener.successLogin();
        }
    }

    @Override
    public void failLogin(String msg, int loginType) {
        // Only closes the dialog; the host is not told about the failure.
        mDialog.dismiss();
    }

    @Override
    public void registerTypeInfo(CompanyTypeResult data) {

    }

    @Override
    public void heibiInfo(HebiInfoResult data) {
        // Stops when the activity is reported destroyed, because the text and RecyclerView updates
        // below would touch views that are going away.
        if(GlideLoadUtils.isDestroy(getActivity())){
            return;
        }
        if(data == null || data.getData() == null)
            return;

        companyInfo.setText(data.getData().getIntroduction());

        List<HebiInfoResult.DataBean.Items> items = data.getData().getItems();
        String imgUrl = data.getData().getImgUrl();
        // The adapter stays null when the fragment has no context; the tips area still changes
        // visibility, but no list is attached.
        RegisterTipsAdapter adapter = null;
        if (getContext() != null) {
            adapter = new RegisterTipsAdapter(getContext(), R.layout.register_tip_item);
        }
        // Empty list hides the tips area but keeps its space (INVISIBLE, not GONE). A null list is
        // treated as empty.
        if (items == null || items.isEmpty()){
            registerTipsLayout.setVisibility(View.INVISIBLE);
        }else if (items.size() == 1){
            registerTipsLayout.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setData(items);
                adapter.setImgUrl(data.getData().getImgUrl());
                adapter.setFirstImgUrl(data.getData().getFirstImgUrl());
                registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                registerRv.setAdapter(adapter);
            }
        }else if (items.size() > 1){
            registerTipsLayout.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setTextColor(0);
                adapter.setData(items);
                adapter.setImgUrl(data.getData().getImgUrl());
                adapter.setFirstImgUrl(data.getData().getFirstImgUrl());
                registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                registerRv.setAdapter(adapter);
            }
        }

    }

    @Override
    public void successKeyLogin(ThirdPartyTokenBindResult data) {
        mDialog.dismiss(getActivity(), mDialog);
        if (data != null && data.getData() != null) {
            // isLogin of "0" stores the returned account id, narrowed to int, and opens
            // ImproveInformationActivity; for any other value only the host is notified.
            if (TextUtils.equals(data.getData().getIsLogin(), "0")) {
                UserInfoConfig.getInstance(getActivity())
                        .setAccountId((int) data.getData().getAccountId());
                startActivity(new Intent(getActivity(), ImproveInformationActivity.class));
            }
        }
        // Runs whether or not ImproveInformationActivity was started.
        if (mListener != null) {
            mListener.successLogin();
        }
    }

    @Override
    public void fastLogin(SharePlatform platform, String name) {

        this.platform = platform;
        this.name = name;
        shareLogin.login(getContext(),platform);
    }

    @Override
    public void login(String loginToken) {

        // Removes every stored cookie before the one-key login request, so it is sent without
        // cookies left over from an earlier session.
        CustomCookieStore cookieStore = new CustomCookieStore(getActivity());
        cookieStore.removeAll();

        mDataGetter.requestLogin(loginToken);
    }

    @Override
    public void registerCompany() {
        if (mListener != null) {
            mListener.registerCompany();
        }
    }

    @Override
    public void registerOther() {
        if (mListener != null) {
            mListener.registerOther();
        }
    }

    @Override
    public void register(String userID) {
        if (mListener != null) {
            mListener.entryRegister(userID);
        }
    }

    @Override
    public void oneToLoginActivity() {
        if (mListener != null) {
            mListener.oneToLoginActivity();
        }
    }

}
