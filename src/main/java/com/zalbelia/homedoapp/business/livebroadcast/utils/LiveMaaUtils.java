/*
 * Shows a bottom popup form that books a live course with name, phone and company, plus an SMS
 * code when verification is required and the user is not logged in. initPopuWindow must run before
 * showPopuWindow: it records the verification flag, creates the countdown timer, inflates and
 * pre-fills the form, and wires the three requests. On confirm, checkInfo validates the fields,
 * then either the plain subscribe request or the code-based sub-login request is sent with the
 * course id given to showPopuWindow. A successful sub-login stores the returned access token,
 * marks the app logged in and refreshes member-centre data. Either success path closes the popup
 * and calls the registered callback.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LoginMessageBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubLoginParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubLoginResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.VerifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveClasssubscribeRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.SubLoginRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.VerifyRequest;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * PopuWindow  底部显示
 */

public class LiveMaaUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private View rootView;
    /**
     * Holds name, phone and company in that order; initView walks it to focus the first empty
     * field.
     */
    private List<EditText> editList = new ArrayList<>();
    private EditText mLive_et_vcode;
    private RelativeLayout mLive_rl_title;
    private EditText mLive_et_phone;
    private ImageView mLive_iv_close;
    private EditText mLive_et_name;
    private EditText mLive_et_company;
    private TextView mTv_click;
    private RelativeLayout mLive_ll_vcode;
    private LinearLayout mLive_ll_name;
    private LinearLayout mLive_ll_phone;
    private LinearLayout mLive_ll_company;
    private Button mLive_btn_comfirm;
    /**
     * Verification flag from initPopuWindow; false means no code is asked for, even when the user
     * is logged out.
     */
    private boolean isOpen = false;
    private View mLine_vw4;
    /**
     * Created fresh in each initPopuWindow call before initView, because initListener calls
     * onFinish on it to set the button's starting label.
     */
    private TimeCount time;
    private LoadingDialog loadingDialog;

    private VerifyRequest verifyRequest;
    private SubLoginRequest subLoginRequest;
    private LiveClasssubscribeRequest classsubscribeRequest;
    /**
     * True when the user is logged in or verification is off; it picks the subscribe request
     * instead of sub-login and lets checkInfo skip the code check.
     */
    private boolean isLogin;
    private SubsecibeCallBack callBack;
    /**
     * Set by showPopuWindow and read only at submit, so the id passed at show time is the one
     * booked.
     */
    private int courseId;

    public interface SubsecibeCallBack {
        void success();

        void fail(String msg);
    }


    public LiveMaaUtils(Context context) {
        this.context = context;
    }

    private void initView() {
        mLive_ll_vcode = view.findViewById(R.id.live_ll_vcode);
        mLine_vw4 = view.findViewById(R.id.line_vw4);
        mTv_click = view.findViewById(R.id.tv_click);
        mLive_et_vcode = view.findViewById(R.id.live_et_vcode);
        mLive_rl_title = view.findViewById(R.id.live_rl_title);
        mLive_iv_close = view.findViewById(R.id.live_iv_close);
        mLive_ll_name = view.findViewById(R.id.live_ll_name);
        mLive_et_name = view.findViewById(R.id.live_et_name);
        mLive_ll_phone = view.findViewById(R.id.live_ll_phone);
        mLive_et_phone = view.findViewById(R.id.live_et_phone);
        mLive_ll_company = view.findViewById(R.id.live_ll_company);
        mLive_et_company = view.findViewById(R.id.live_et_company);
        mLive_btn_comfirm = view.findViewById(R.id.live_btn_comfirm);
        editList.add(mLive_et_name);
        editList.add(mLive_et_phone);
        editList.add(mLive_et_company);
        // Each field gets a TextWatcherUtils with its own length limit and message: 16 for the
        // name, 11 for the phone and 512 for the company.
        mLive_et_name.addTextChangedListener(new TextWatcherUtils(mLive_et_name, 16, "姓名长度不能超过16个字符"));
        mLive_et_phone.addTextChangedListener(new TextWatcherUtils(mLive_et_phone, 11, "手机号码不能超过11个字符"));
        mLive_et_company.addTextChangedListener(new TextWatcherUtils(mLive_et_company, 512, "公司名称长度不能超过512个字符"));
        //是否需要验证
        if (AppConfig.getInstance(context).isLogin() || !isOpen) {
            isLogin = true;
            String nameText = UserInfoConfig.getInstance(context).getUserName();
            String phoneText = UserInfoConfig.getInstance(context).getMobile();
            String compayName = UserInfoConfig.getInstance(context).getCompayName();
            // Only non-empty stored values are written, so a missing profile field leaves the
            // input blank for the focus loop below.
            if (!TextUtils.isEmpty(nameText)) {
                mLive_et_name.setText(nameText);
            }
            if (!TextUtils.isEmpty(phoneText)) {
                mLive_et_phone.setText(phoneText);
            }
            if (!TextUtils.isEmpty(compayName)) {
                mLive_et_company.setText(compayName);
            }
            // Stops at the first empty field; if name is filled but phone is empty, the phone
            // field gets focus and company is not checked.
            for (int i = 0; i < editList.size(); i++) {
                EditText editText = editList.get(i);
                String s = editText.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    editText.requestFocus();
                    break;
                }

            }
        } else {
            isLogin = false;
            // The code row is shown only on this branch; its send button gets a listener later
            // only when isLogin is false.
            mLive_ll_vcode.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        // Calls the callback directly without starting the timer, only to set the label to the
        // initial text and make it clickable.
        time.onFinish();
        mLive_iv_close.setOnClickListener(this);
        mLive_btn_comfirm.setOnClickListener(this);
        if (!isLogin) {
            mTv_click.setOnClickListener(this);
        }
        verifyRequest = new VerifyRequest(context);
        verifyRequest.setNewsListener(new VerifyRequest.NewsListener() {
            @Override
            public void onSuccess(VerifyResult result) {
                ToastUtils.show("发送成功");
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(message);
            }
        });

        subLoginRequest = new SubLoginRequest(context);
        subLoginRequest.setNewsListener(new SubLoginRequest.NewsListener() {
            @Override
            public void onSuccess(SubLoginResult result) {
                // Posted before the null check, so listeners get the login event even when result
                // is null; in that case the popup stays open and no callback fires.
                EventBus.getDefault().post(new LoginMessageBean());
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (result != null) {
                    ToastUtils.show("预约成功");
                    // The token is written to both AppConfig and HttpConfig before
                    // requestMemberCenter, so that request passes its login check and is sent with
                    // the new token.
                    AppConfig.getInstance(context).setLogin(true);
                    AppConfig.getInstance(context).setAccessToken(result.getData());
                    HttpConfig.newInstance(context).setAccessToken(result.getData());
                    requestMemberCenter();
                    BaseTools.newInstance().regesterVh(context, true);
                    popupWindow.dismiss();
                    if (callBack != null)
                        callBack.success();
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.show(message);
                if (callBack != null)
                    callBack.fail(message);
            }
        });

        classsubscribeRequest = new LiveClasssubscribeRequest(context);
        classsubscribeRequest.setNewsListener(new LiveClasssubscribeRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult result) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.show("预约成功");
                popupWindow.dismiss();
                if (callBack != null)
                    callBack.success();
            }

            @Override
            public void onFailed(String message, int code) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtils.show(message);
                if (callBack != null)
                    callBack.fail(message);
            }
        });
    }

    private void requestMemberCenter() {
        // Returns quietly when logged out; in this class it is called right after setLogin(true).
        if (!AppConfig.getInstance(context).isLogin())
            return;
        UserCenterRequest request = new UserCenterRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {

            @Override
            public void onSuccess(UserCenterData data) {
                // Without the base block nothing is stored, including the cart count, since the
                // early return comes first.
                if (data == null || data.getBaseRespBean() == null)
                    return;

                if (data.getMemberNumRespBean() != null) {
                    String shopNum = data.getMemberNumRespBean().getShopNum();
                    // The shop number string is turned into an int by
                    // GetOrderListModelBindingNew.isNumeric before it is saved as the cart count.
                    int i = GetOrderListModelBindingNew.isNumeric(shopNum);
                    UserInfoConfig.getInstance(context).setShopCartCount(i);
                }
                // A Gson serialization failure is swallowed, so the VIP and auth updates below
                // still run.
                try {
                    String result = new Gson().toJson(data);
                    AppConfig.getInstance(context).setMemberCenterDataSave(result);
                } catch (Exception e) {
                }


                MemberCenterResult.DataBean.MemberBaseRespBean memberBaseRespBean = data.getBaseRespBean();
                AppConfig.getInstance(context).setTagVip(memberBaseRespBean
                        .getVipCode());
                AppConfig.getInstance(context).setCertification(memberBaseRespBean.getAuth());
                Bundle login = new Bundle();
                // Null or empty VIP and auth values go into the bundle as "" so observers always
                // get a string.
                login.putString("tag_vip", TextUtils.isEmpty(memberBaseRespBean.getVipCode()) ? "" : memberBaseRespBean.getVipCode());
                login.putString("type_name", (!TextUtils.isEmpty(memberBaseRespBean
                        .getAuth())) ? (memberBaseRespBean
                        .getAuth()) : "");
                // Observers receive the VIP and auth bundle with the integer 2500 as the second
                // argument.
                LoginObserverService.getInstance().notifyDataChanged(login, 2500);

            }

            @Override
            public void onFailed(String msg, int code) {
                LogUtil.e("load MemberCenter data:", "code=" + code + "|message:" + msg);
            }
        });

        request.requestMemberCenter();
    }


    @SuppressLint("WrongConstant")
    public void initPopuWindow(boolean isVerity) {
        this.isOpen = isVerity;
        // 60000 ms total with a 1000 ms tick gives a 60-second resend lock on the code button.
        time = new TimeCount(60000, 1000);
        view = LayoutInflater.from(context).inflate(R.layout.live_maa_item, null);
        // Must follow the isOpen assignment and the timer creation, since initView reads isOpen
        // and initListener uses time.
        initView();
        // Listeners set up in initView call popupWindow.dismiss, which is safe because their
        // callbacks only fire after this line has run.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        /*设置可允许在外点击消失*/
        popupWindow.setOutsideTouchable(true);
        /*设置背景*/
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        //设置动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        //设置获取焦点
        popupWindow.setFocusable(true);
        //软键盘模式
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set on the line above: resize for the keyboard and
        // keep it visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    }

    public void showPopuWindow(View deView, int id) {
        this.courseId = id;
        this.rootView = deView;
        // Does nothing if initPopuWindow has not run or the popup is already showing, but courseId
        // and rootView are still overwritten first.
        if (null != popupWindow && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onDismiss() {
        // Undoes the 0.5 dimming from showPopuWindow however the popup closes: outside tap, close
        // icon or a success path.
        updateBg(1f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All four fields are read for every click, including close, because the switch needs them
        // on two of its branches.
        String name = mLive_et_name.getText().toString();
        String phone = mLive_et_phone.getText().toString();
        String compay = mLive_et_company.getText().toString();
        String vcode = mLive_et_vcode.getText().toString();
        switch (id) {
            case R.id.tv_click:
                // The phone is checked here before a code is sent; name and company are left until
                // confirm.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("电话号码不能为空");
                    return;
                } else if (!StringTypeVertifyUtil.isMobile(phone)) {
                    ToastUtils.show("请填写正确的手机格式");
                    return;
                }
                mLive_et_vcode.requestFocus();
                // The countdown starts before the request is sent, so the button stays locked for
                // 60 s even if sending fails.
                time.start();
                verifyRequest.requestNewsData(phone);
                break;
            case R.id.live_iv_close:
                popupWindow.dismiss();
                break;
            case R.id.live_btn_comfirm:
                submitSubscribe(name, phone, vcode, compay);
                break;
        }
    }

    private void submitSubscribe(String name, String phone, String vcode, String comapy) {
        // When any check fails, no loading dialog is created and no request is sent.
        boolean b = checkInfo(name, phone, vcode, comapy);
        if (!b) {
            return;
        }
        // A new dialog is made on each submit; every request listener closes it on success and on
        // failure.
        loadingDialog = DialogTool.createLoaddingDialog(context);
        loadingDialog.show();
        if (isLogin) {
            classsubscribeRequest.requestNewsData(courseId, name, phone, comapy);
        } else {
            SubLoginParamsBean subLoginParamsBean = new SubLoginParamsBean();
            subLoginParamsBean.setCourseId(courseId);
            subLoginParamsBean.setName(name);
            subLoginParamsBean.setMessageCode(vcode);
            subLoginParamsBean.setCompanyName(comapy);
            subLoginParamsBean.setPhone(phone);
            subLoginRequest.requestNewsData(subLoginParamsBean);
        }
    }

    private boolean checkInfo(String name, String phone, String vcode, String comapy) {
        // Checks run in order and stop at the first failure, so only one toast shows; an empty
        // name is reported before a bad phone.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return false;
        } else if (TextUtils.isEmpty(comapy)) {
            ToastUtils.show("公司名称不能为空");
            return false;
        } else if (!StringTypeVertifyUtil.isMobile(phone)) {
            ToastUtils.show("请填写正确的手机格式");
            return false;
        } else if (TextUtils.isEmpty(vcode) && !isLogin) {
            ToastUtils.show("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * description 更新background
     */
    private void updateBg(float alpha) {
        // With a non-Activity context nothing is dimmed, and onDismiss likewise changes nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Runs at the end of the countdown and once from initListener, re-enabling the button
            // and restoring its label.
            mTv_click.setText("获取验证码");
            mTv_click.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTv_click.setClickable(false);
            // Whole seconds by integer division: 45300 ms left shows 45.
            mTv_click.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }


    /**
     * Optional; every listener that uses it checks for null first.
     */
    public void setSubsecibeCallBack(SubsecibeCallBack subsecibeCallBack) {
        this.callBack = subsecibeCallBack;
    }
}
