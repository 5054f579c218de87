/*
 * Collects a cooperation application (contact, phone, company, category, remark) and submits it.
 * initView reads the "type" and "from" extras and chooses the submitLocation label from them. It
 * hides the category picker for types 3 and 4 and creates the submit request, whose success closes
 * the screen and whose failure shows the server message. initEvent re-runs checkInput whenever the
 * name, phone or category changes, so the confirm button's background follows the form's state.
 * Tapping confirm runs checkConfirm, which validates the form, maps a public-entry category to its
 * code and sends the request.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemNoDataBean;
import com.zalbelia.homedoapp.business.adsystem.dialog.AdSystemApplyCoorperateTypeDialog;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemApplyFormSubmitRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ApplyCooperationActivity extends NewTitleActivity {
    private EditText inputName;
    private EditText inputphone;
    private EditText inputCompany;
    private EditText inputRemark;
    private LinearLayout typeLl;
    private TextView typeTv;
    /**
     * Starts from the "type" extra; checkConfirm does not rewrite it.
     */
    private int type;//0是公共，1店铺入驻，2广告合作，3城市合伙人，4代理招募
    /**
     * Read only when type is 0: a value of 1 labels the submission as coming from the floating
     * button, and any other value labels it as the popup.
     */
    private int from;
    /**
     * Category label returned by the picker dialog. It is empty until the user picks one and is
     * required unless type is 3 or 4.
     */
    private String typeStr = "";
    /**
     * Set in initView for types 0 to 4; for any other type it and sourceChannel stay null and are
     * sent as null.
     */
    private String submitLocation;
    private String sourceChannel;
    private TextView confirmTv;
    private AdSystemApplyFormSubmitRequest request;
    private RelativeLayout titleLayout;

    /**
     * Checks, in order, the contact name, that a phone is present, and the phone's format through
     * PhoneUtil.isMobile, then the category. The first failure shows a toast and returns without
     * sending; company and remark are optional.
     */
    private void checkConfirm() {
        String name = inputName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSmallCenter("未输入联系人");
            return;
        }
        String phone = inputphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSmallCenter("未输入联系方式");
            return;
        }
        if (!PhoneUtil.isMobile(phone)) {
            ToastUtils.showSmallCenter("请输入合法的手机号");
            return;
        }
        String company = inputCompany.getText().toString();
        String remark = inputRemark.getText().toString();
        // Types 3 and 4 hide the picker, so no category is required for them.
        if (type != 3 && type != 4) {
            if (TextUtils.isEmpty(typeStr)) {
                ToastUtils.showSmallCenter("未选择合作类型");
                return;
            }
        }
        // With the public entry, the chosen label is turned into its type code and the label
        // left empty, so the request carries only the code. A label not in the switch leaves the
        // code at 0 and still leaves the label empty.
        int reqType = type;
        String reqTypeStr = typeStr;
        if (type == 0) {
            switch (typeStr) {
                case "广告合作":
                    // Only the request values change, so a later submit on the same screen
                    // converts the label again.
                    reqType = 2;
                    break;
                case "店铺入驻":
                    reqType = 1;
                    break;
                case "城市合伙人":
                    reqType = 3;
                    break;
                case "代理招募":
                    reqType = 4;
                    break;
            }
            reqTypeStr = "";
        }
        // Both request callbacks hide this loading bar again.
        showLoadingBar();
        request.request(reqType, name, phone, company, reqTypeStr, remark, sourceChannel, submitLocation);
    }

    private void initEvent() {
        inputRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only shows a toast whenever the text is 200 characters or longer after an
                // edit; it does not cut the text.
                if (editable.length() >= 200) {
                    ToastUtils.showSmallCenter("最多输入200字符");
                }
            }
        });
        // Only the name, phone and category affect the confirm button's look, so company and
        // remark have no watcher that calls checkInput.
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
        inputphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
        typeLl.setOnClickListener(v -> {
            // The dialog receives the current type. Picking an item stores the label, shows it,
            // re-runs checkInput and closes the dialog.
            AdSystemApplyCoorperateTypeDialog mDialog = new AdSystemApplyCoorperateTypeDialog(this, type);
            mDialog.setListener(content -> {
                typeStr = content;
                typeTv.setText(typeStr);
                checkInput();
                mDialog.dismiss();
            });
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        });
        confirmTv.setOnClickListener(v -> {
            checkConfirm();
        });
    }

    /**
     * Resets the button to its inactive background and switches it to active only when phone and
     * name are filled and, for types other than 3 and 4, a category has been picked. The button
     * stays clickable either way, and checkConfirm validates again on every tap.
     */
    private void checkInput() {
        confirmTv.setBackgroundResource(R.drawable.apply_coorperate_confirm_un_bg);
        if (TextUtils.isEmpty(inputphone.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(inputName.getText().toString())) {
            return;
        }
        if (type != 3 && type != 4) {
            if (TextUtils.isEmpty(typeStr)) {
                return;
            }
            confirmTv.setBackgroundResource(R.drawable.apply_coorperate_confirm_bg);
        } else {
            confirmTv.setBackgroundResource(R.drawable.apply_coorperate_confirm_bg);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.ad_system_apply_coorperate_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleLayout = findViewById(R.id.title_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        setMiddleTitle("申请合作");
        // A missing "type" extra defaults to 0, the public entry, and a missing "from" extra
        // defaults to 0, which is labelled as the popup.
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getIntExtra("from", 0);
        inputName = findViewById(R.id.apply_cop_input_name_et);
        inputphone = findViewById(R.id.apply_cop_input_phone_et);
        inputCompany = findViewById(R.id.apply_cop_input_company_et);
        typeLl = findViewById(R.id.apply_cop_input_type_ll);
        typeTv = findViewById(R.id.apply_cop_type_tv);
        confirmTv = findViewById(R.id.apply_cop_confirm_tv);
        inputRemark = findViewById(R.id.apply_cop_input_remark_et);
        // Types 0 to 2 show the category picker and types 3 and 4 hide it. Any other value matches
        // no case and leaves the picker as the layout defines it.
        switch (type) {
            case 0:
                typeLl.setVisibility(View.VISIBLE);
                if (from == 1) {
                    submitLocation = "广告系统App首页->悬浮";
                } else {
                    submitLocation = "广告系统App首页->弹窗";
                }
                sourceChannel = "Android";
                break;
            case 1:
                submitLocation = "广告系统App首页->店铺入驻列表";
                sourceChannel = "Android";
                typeLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                submitLocation = "广告系统App首页->广告合作列表";
                sourceChannel = "Android";
                typeLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                submitLocation = "广告系统App首页->城市合伙人列表";
                sourceChannel = "Android";
                typeLl.setVisibility(View.GONE);
                break;
            case 4:
                submitLocation = "广告系统App首页->代理招募列表";
                sourceChannel = "Android";
                typeLl.setVisibility(View.GONE);
                break;
        }
        // The request is created once per screen; a successful submit shows a toast and closes the
        // activity.
        request = new AdSystemApplyFormSubmitRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemNoDataBean>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(AdSystemNoDataBean data) {
                hideLoadingBar();
                ToastUtils.showSmallCenter("提交成功");
                finish();
            }
        });
        initEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Flags are set before super.onCreate so the window already draws under a transparent
        // status bar; initView adds the matching top padding to the title layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }
}
