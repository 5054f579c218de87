/*
 * Shows a screen where the user enters an email address, requests an emailed code and submits the
 * address with the code. initView reads the mode and tips text from intent extras, finds the views
 * and wires the code-request and next buttons to a BindingEmailGetter. initData then sets the
 * title, shows or hides the tips row and registers the getter callbacks, which show toasts, mark a
 * field red or close the screen. showVerification opens a reused popup whose verification value is
 * also passed on to the code request.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.getter.user.BindingEmailGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.EmailCodeLayout;
import com.zalbelia.homedoapp.view.user.IconInputLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 邮箱
 */
public class BindingEmailActivity extends NewTitleActivity {

    private String title;
    private String email;
    private String emailIcon;
    private String emailTitle;
    private LinearLayout emailTips;
    /**
     * Mode from the intent: 1 verifies and prefills the stored address, 2 binds, 3 changes; 0 when
     * the extra is absent.
     */
    private int emailStatus;

    /**
     * Intent extra names read in initView; callers put the address, status, tips title and tips
     * icon URL under these keys.
     */
    public static String KEY_EMAIL="email";
    public static String KEY_EMAIL_STATUS="email.status";
    public static String KEY_EMAIL_TITLE="email.title";
    public static String KEY_EMAIL_ICON="email.icon";

    private Button nextButton;
    private ImageView bingdingEmailIv;
    private TextView bingdingEmailTv;
    private EmailCodeLayout mEmailItem;
    private IconInputLayout mInputEmailCode;
    private Dialog mProgressDialog;
    private BindingEmailGetter bindingEmailGetter;

    private AdvertPopupWin advertPopupWin;

    private boolean checkParams(){
        // The address is trimmed before checking, but the code is not, so a code of only spaces
        // passes the emptiness test. Example: a valid address with an empty code skips this
        // branch, and the next one marks only the code field red.
        if (!StringTypeVertifyUtil.isEmail(mEmailItem.getContent().trim())) {
            ToastUtils.showSmallCenter(getString(R.string.please_input_right_email));
            showErrorShape(true,false);
            return false;
        }
        if (TextUtils.isEmpty(mInputEmailCode.getContent())) {
            ToastUtils.showSmallCenter("邮箱验证码不能为空");
            showErrorShape(false,true);
            return false;
        }

        return true;
    }
    /**
     * 错误提示
     *
     * @param key
     */
    private void showErrorShape(boolean key, boolean key2) {
        // key drives the email field and key2 the code field; true sets the red-stroke background
        // and false restores the plain one, so each call also clears any earlier mark on the other
        // field.
        mEmailItem.setLayoutBg(key ? getResources().getDrawable(R.drawable.new_bottom_white_bg_shape_red_stroke) : getResources().getDrawable(R.drawable.new_bottom_white_bg_shape));
        mInputEmailCode.setLayoutBg(key2 ? getResources().getDrawable(R.drawable.new_bottom_white_bg_shape_red_stroke) : getResources().getDrawable(R.drawable.new_bottom_white_bg_shape));
    }
    @Override
    protected void initListeners() {

    }

    /**
     * title
     */
    protected void initTitle() {
        // Any other status, including the default 0, matches no case, so title stays null and no
        // address is prefilled.
        switch (emailStatus){
            case 1:
                title="验证邮箱";
                mEmailItem.setContent(email);
                break;
            case 2:
                title="绑定邮箱";
                break;
            case 3:
                title="更换邮箱";
                break;
        }

        setMiddleTitle(title);
    }

    @Override
    protected void initData() {
        initTitle();
        // The tips row appears only when a tips title came in the intent; then the icon URL is
        // loaded into bingdingEmailIv with R.drawable.zeng_hebi passed to the loader.
        if (!TextUtils.isEmpty(emailTitle)){
            emailTips.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this,emailIcon,bingdingEmailIv,R.drawable.zeng_hebi);
            bingdingEmailTv.setText(emailTitle);
        }else {
            emailTips.setVisibility(View.GONE);
        }
        bindingEmailGetter.setOnEmailListener(new BindingEmailGetter.IBindingEmailListener() {
            @Override
            public void onSuccessCheckEmail() {
                ToastUtils.showSmallCenter("邮箱验证码发送成功");
            }

            @Override
            public void onFailChecKEmail(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                // A failed code request marks the email field, not the code field.
                showErrorShape(true,false);
            }

            @Override
            public void onSuccessActivateEmail() {
                // After a successful activation, waits 2000 ms, then closes the progress dialog
                // opened by the next button and finishes the screen.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFailActivateEmail(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                // A failed activation marks the code field and closes the dialog at once so the
                // code can be corrected.
                showErrorShape(false,true);
                if(mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_binding_email;
    }

    @Override
    protected void initView() {
        super.initView();
        // Extras are read first because initTitle and the tips row in initData depend on them.
        email=getIntent().getStringExtra(KEY_EMAIL);
        emailStatus=getIntent().getIntExtra(KEY_EMAIL_STATUS,0);
        emailTitle=getIntent().getStringExtra(KEY_EMAIL_TITLE);
        emailIcon=getIntent().getStringExtra(KEY_EMAIL_ICON);

        emailTips=(LinearLayout)findViewById(R.id.email_tips);
        bingdingEmailIv=(ImageView)findViewById(R.id.bingding_email_iv);
        bingdingEmailTv=(TextView)findViewById(R.id.bingding_email_tv);

        nextButton=(Button) findViewById(R.id.next_button);
        mEmailItem=(EmailCodeLayout)findViewById(R.id.email_code);
        mInputEmailCode=(IconInputLayout)findViewById(R.id.input_email_code);

        mProgressDialog = DialogTool.createProgressDialog(this);
        mEmailItem.setOnEmailCodeLayoutListener(new EmailCodeLayout.IEmailCodeLayoutListener() {
            @Override
            public void getSmsCode() {
                // Same address check as checkParams; the code field is not inspected, since no
                // code has been sent yet.
                if (!StringTypeVertifyUtil.isEmail(mEmailItem.getContent().trim())) {
                    ToastUtils.showSmallCenter(getString(R.string.please_input_right_email));
                    showErrorShape(true,false);
                    return;
                }

                // setTimer is called before the request is sent; null goes where the popup path
                // passes its verification value.
                mEmailItem.setTimer();
                bindingEmailGetter.checkEmail(mEmailItem.getContent().trim(),null);
            }
        });

        // Assigned after the listener above, which reads this field only when it fires, not when
        // it is created.
        bindingEmailGetter=new BindingEmailGetter(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // On failure checkParams has already shown the toast and red border, so no request
               // is sent.
               if (!checkParams()){
                   return;
               }
                bindingEmailGetter.activateEmail(mEmailItem.getContent().trim(),mInputEmailCode.getContent());
                // Shown after the request is issued; both activation callbacks close it, one after
                // its delay.
                mProgressDialog.show();
            }
        });

    }

    /**
     * Reuses one popup: later calls reload the verification page and show the popup again if it
     * was dismissed.
     */
    public void showVerification() {
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(getBaseLayout(), Gravity.BOTTOM, 0, 0);
            }
        } else {
            // The first call builds the popup from view_verification_popup and the verification
            // URL, anchored to the base layout.
            advertPopupWin = new AdvertPopupWin(BindingEmailActivity.this, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(getBaseLayout());
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo(String title, String url) {

                }

                @Override
                public void jumpToGoods(String id) {

                }

                @Override
                public void getVerificationCode(String value) {

                    // Mirrors getSmsCode but skips the email format check and passes the popup's
                    // value to checkEmail.
                    mEmailItem.setTimer();
                    bindingEmailGetter.checkEmail(mEmailItem.getContent().trim(),value);


                }

            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            // Focusable so the popup's page can take keyboard input; SOFT_INPUT_ADJUST_RESIZE lets
            // the popup resize when the keyboard opens.
            advertPopupWin.setFocusable(true);
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(getBaseLayout(), Gravity.BOTTOM, 0, 0);

        }
    }

}
