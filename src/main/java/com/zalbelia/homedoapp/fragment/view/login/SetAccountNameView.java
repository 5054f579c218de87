/*
 * Drives the account-name step: a name field, an optional recommender field, a next button enabled
 * while the name is non-empty, and links to the privacy policy and service agreement. A tap runs
 * the local name and recommender rules, then sends the name to CheckAccountNewRequest. If the
 * response carries a non-empty item list, a radio dialog opens and its choice replaces the name
 * field. Otherwise OnNextClickListener receives the name and the recommender. setPhoneNum writes
 * the formatted phone into the prompt text.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.user.login.CheckAccountNewRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.ListRadioDialog;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class SetAccountNameView {
    private Context context;
    private TitleCircleInputLayout mAccountNameLayout;
    private Button mNextBtn;
    private TitleCircleInputLayout mRecommanderLayout;
    private String phoneNum;
    private TextView errorTv;
    private CheckAccountNewRequest checkAccountRequest;
    private OnNextClickListener listener;
    private TextView mPrivacyPolicyTv;
    private TextView mAgreementTv;


    /**
     * On Lollipop and later, initView casts the context to Activity, so it must be an Activity
     * there.
     */
    public SetAccountNameView(Context context, View view) {
        this.context = context;
        initView(view);
    }

    private void checkButtonStyle() {
        if (TextUtils.isEmpty(mAccountNameLayout.getContent())) {
            mNextBtn.setEnabled(false);
            mNextBtn.setTextColor(Color.WHITE);
        } else {
            mNextBtn.setEnabled(true);
            mNextBtn.setTextColor(Color.WHITE);
        }
    }

    /**
     * Rules run in order and stop at the first failure: non-empty, 2 to 20 characters, not matched
     * by isUsernameNum or isUsernameLine, accepted by isUsername, and a recommender of at most 15
     * characters (16 fails). A failed isUsername check shows the length message.
     */
    private boolean checkLoginParams() {
        String input = mAccountNameLayout.getContent();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_username));
            return false;
        } else if (!volidateUsernameLength(input)) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_username_length));
            return false;
        } else if (StringTypeVertifyUtil.isUsernameNum(input)) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_username_num));
            return false;
        } else if (StringTypeVertifyUtil.isUsernameLine(input)) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_username_line));
            return false;
        } else if (!StringTypeVertifyUtil.isUsername(input)) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_username_length));
            return false;
        } else if (mRecommanderLayout.getContent().length() > 15) {
            ToastUtils.showSmallCenter(context.getString(R.string.please_input_user_intro));
            return false;
        }
        return true;
    }

    /**
     * Creates a new request object and listener on every valid tap. onNext reads both fields when
     * the response arrives, so any edits made while the request is pending are what the host
     * receives.
     */
    private void initCheckAccount() {
        checkAccountRequest = new CheckAccountNewRequest(context);
        checkAccountRequest.setListener(new BaseHttpRequest.IRequestListener<Response<CheckValidateAccountNewResult>>() {
            @Override
            public void onSuccess(Response<CheckValidateAccountNewResult> response) {
                CheckValidateAccountNewResult.DataBean data = response.body().getData();
                // In this case the host is not notified; only a later tap whose check returns no
                // items reaches onNext.
                if (data != null && data.getItems() != null && data.getItems().size() != 0) {
                    ListRadioDialog.showSingleDialog(context, response, new ListRadioDialog.OnCallBackDialogListener() {
                        @Override
                        public void updateEditText(String name) {
                            mAccountNameLayout.setContent(name);
                        }
                    });
                } else {
                    if (listener != null)
                        listener.onNext(mAccountNameLayout.getContent(), mRecommanderLayout.getContent());
                }
            }

            // Only shows the error; the next button stays enabled, so the user can simply tap
            // again.
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showSmallCenter(error);
            }
        });
        checkAccountRequest.checkAccountNew(mAccountNameLayout.getContent());
    }

    private void initView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusbarHeight, 0, 0);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
        errorTv = view.findViewById(R.id.error_tv);
        mAccountNameLayout = view.findViewById(R.id.account_name);
        mAccountNameLayout.setInputTypeNormal();
        mRecommanderLayout = view.findViewById(R.id.recommender);
        mNextBtn = view.findViewById(R.id.next_step);
        mAccountNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String name) {
                checkButtonStyle();
            }
        });
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkLoginParams()) return;
                initCheckAccount();
            }
        });

        mPrivacyPolicyTv = view.findViewById(R.id.privacy_policy_url);
        mAgreementTv = view.findViewById(R.id.agreement_url);
        initPrivacyView();
    }

    /**
     * 验证用户名(包括中文)是否合法
     *
     * @param userName
     * @return
     */
    private boolean volidateUserName(String userName) {
        // The first character must be an underscore, a CJK character in U+4E00 to U+9FA5 or an
        // ASCII letter, followed by at least one such character or digit. For example, "a1"
        // matches, while "1a" and a lone "a" do not. Because of the ^ and $ anchors, find tests
        // the whole string.
        String reg = "^[_\\u4E00-\\u9FA5A-Za-z][_\\u4E00-\\u9FA5A-Za-z0-9_]+$";
        Pattern pattern = Pattern.compile(reg);
        Matcher m = pattern.matcher(userName);
        return m.find();
    }

    /**
     * 昵称长度验证
     *
     * @param username
     * @return
     */
    private boolean volidateUsernameLength(String username) {
        // Bounds are inclusive: 2 and 20 characters pass, while 1 and 21 fail.
        if (username.length() < 2 || username.length() > 20) {
            return false;
        }
        return true;

    }

    /**
     * Without a listener, a successful check with no items ends silently and the policy links do
     * nothing.
     */
    public void setListener(OnNextClickListener listener) {
        this.listener = listener;
    }

    private void initPrivacyView() {
        mPrivacyPolicyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.skipToH5(ConstUrl.URL_PRIVACY_AGREEMENT, "蓝桥隐私政策");
                }
            }
        });

        mAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.skipToH5(ConstUrl.URL_SERVICE_AGREEMENT, "用户协议");
                }
            }
        });
    }

    /**
     * Writes the prompt into errorTv and colors the characters at indices 4 through 14, so the
     * formatted text must be at least 15 characters long or setSpan throws.
     */
    public void setPhoneNum(String phoneNum) {
        String remindText = String.format(context.getString(R.string.please_set_account_name), TextUtil.formatPhoneNum(phoneNum));
        SpannableStringBuilder style = new SpannableStringBuilder(remindText);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC37)), 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorTv.setText(style);
    }

    public interface OnNextClickListener {
        void onNext(String name, String recommender);

        void skipToH5(String url, String title);
    }


}
