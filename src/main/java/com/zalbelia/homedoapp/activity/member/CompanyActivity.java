/*
 * Drives a company verification form: the user enters a company name and category, chooses between
 * a business-licence photo and a card photo (front and back), and submits them through
 * CompanyCompleteInfoDataGetter. initView wires the views and click handling, then builds and
 * fires the account-info and card-info requests. Their responses either switch the screen to a
 * read-only view when statusFlag is "4", or prefill the form and set updateType. Photo slots share
 * state: onClick stores picType before the picker opens, and the getter's updatePicSuccess
 * callback later reads picType to pick which URL field and image to fill. Submission runs as a
 * chain of getter callbacks (a real-name check, then a duplicate-name check, then
 * commitCompanyInfo), and checkButtonState is rerun after every change to the name, category or
 * URLs.
 */
package com.zalbelia.homedoapp.activity.member;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UpdateCompanyInfoHolder;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CardInfoBean;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.ChosePicOrCamearFragment;
import com.zalbelia.homedoapp.getter.user.login.CompanyCompleteInfoDataGetter;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.user.login.AccountInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.CardInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.HebiRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ObtainPermissions;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.CompanyNamePopupWin;
import com.zalbelia.homedoapp.view.popupwindow.CompanyTypePopupWin;
import com.zalbelia.homedoapp.view.popupwindow.TakePicPopWidow;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.weight.FlowLayout;
import com.zalbelia.homedoapp.view.weight.SkillTextView;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

/**
 * Describe : 企业认证
 */
public class CompanyActivity extends NewBaseActivity {

    /**
     * Plain view references, all filled once by findViewById in initView; none are usable before
     * initView has run.
     */
    private TextView tv_title, tv_reason, bingding_email_tv, tv_pic_tip, tv_card_tip;
    private ImageView img_back, img_more, img_card, img_card_fm, img_licence;
    private ImageView img_card_close, img_card_fm_close, img_licence_close;
    private Button login_button, btn_save;
    private TitleCircleInputLayout companyNameLayout;
    private RelativeLayout companyTypeLayout;
    /**
     * Suggestions for the name field, replaced on each companyNameList callback and read by index
     * when a suggestion is picked.
     */
    private List<String> companyNameList;
    private LinearLayout ll_comfirm_tip, bottom_tips_layout, ll_update_companyinfo, ll_save, ll_card;
    private RelativeLayout rl_licence;
    private TextView text_companytype;
    private RadioButton rb_licence, rb_card;
    private CommonAlertDialog companyDialog;
    private Dialog mProgressDialog, mUpdateDialog;
    private CompanyTypePopupWin companyTypePopupWin;
    private CompanyNamePopupWin companyNamePopupWin;
    private ChosePicOrCamearFragment dialogFragment;
    /**
     * Category options from the getter; null until companyTypeList arrives, which is why the
     * category row ignores taps until then.
     */
    private List<CompanyTypeResult.DataBean> companyTypeList;
    /**
     * Created in requestData, at the end of initView; every name check, upload and submission goes
     * through this one instance.
     */
    CompanyCompleteInfoDataGetter companyInfoDataGetter;
    CardInfoRequest cardInfoRequest;
    AccountInfoRequest accountInfoRequest;
    private ObtainPermissions obtainPermissions;
    /**
     * Set only when account info carries a member text, which is also the only case where the
     * bottom link layout is made visible.
     */
    private String becomeCorporateMemberLinkUrl;
    private RadioGroup rg_choose;
    private FlowLayout companyTip;
    private View hor_1, hor_2;
    private AppCompatImageView mCard1, mCard2, mCard3, mCard4;

    // 从下拉列表选中公司名时，不再请求公司名列表
    private boolean isSelected = false;

    // 1:营业执照 2:名片
    int cardType = 2;
    // 名片正面 名片反面 营业执照上传的值
    String cardFrontUrl = "", cardBackUrl = "", licenceUrl = "";

    @Override
    protected int getActivityLayoutId() {
        // Both the edit form and the read-only view live in this one layout; initRegisterRequest
        // decides which parts are visible.
        return R.layout.activity_member_memberinfo;
    }

    /**
     * Nothing is loaded here; the requests are started from initView.
     */
    @Override
    protected void initData() {
    }

    /**
     * Only window styling happens here; every click listener is registered in initView.
     */
    @Override
    protected void initListeners() {
        // 设置顶部状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without a window there is nothing to style, so the method stops.
            if (getWindow() == null)
                return;
            // Drawing the system bar background ourselves is what lets setStatusBarColor take
            // effect once the translucent-status flag is cleared.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Content is laid out behind the status bar, which the transparent colour below then
            // leaves visible.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * Single dispatcher for every view that initView registers with this activity as its click
     * listener; unknown IDs fall to default and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_type_layout: // 企业类别
                // Tapping the category row before the list arrives, or when the list is empty,
                // does nothing instead of opening an empty popup.
                if (companyTypeList != null && !companyTypeList.isEmpty()) {
                    showBottomPop();
                }
                break;

            case R.id.img_more: // 右上角
                new MoreDialog(this).show();
                break;

            case R.id.btn_save: // 保存
                // The save button does not submit the form; it only opens the complete-information
                // page in the in-app browser.
                Intent intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_COMPLETEINFORMATION);
                startActivity(intent);
                break;

            case R.id.img_card: // 名片正面
                // picType must be set before chooseTakePic, because updatePicSuccess reads it
                // later to route the URL: 1 is the card front, 2 the card back, 3 the licence.
                picType = 1;
                chooseTakePic(img_card);
                break;

            case R.id.img_card_close: // 删除图片
                // Clearing the URL restores the placeholder and hides the close icon;
                // checkButtonState then runs, so removing the only card photo disables submit.
                cardFrontUrl = "";
                img_card_close.setVisibility(View.GONE);
                img_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                checkButtonState();
                break;

            case R.id.img_card_fm: // 名片反面
                picType = 2;
                chooseTakePic(img_card_fm);
                break;

            case R.id.img_card_fm_close: // 删除图片
                // Same as the front slot: if the front URL is also empty, submit becomes disabled
                // in card mode.
                cardBackUrl = "";
                img_card_fm_close.setVisibility(View.GONE);
                img_card_fm.setImageDrawable(getResources().getDrawable(R.drawable.card_fanmian));
                checkButtonState();
                break;

            case R.id.img_licence: // 营业执照
                picType = 3;
                chooseTakePic(img_licence);
                break;

            case R.id.img_licence_close: // 营业执照 删除图片
                // In licence mode the licence URL is the only photo that counts, so clearing it
                // always disables submit there.
                licenceUrl = "";
                img_licence_close.setVisibility(View.GONE);
                img_licence.setImageDrawable(getResources().getDrawable(R.drawable.licence));
                checkButtonState();
                break;

            case R.id.bottom_tips_layout: // 底部跳转链接
                Intent intent1 = new Intent(CompanyActivity.this, BrowserWebViewActivity.class);
                intent1.putExtra("url", becomeCorporateMemberLinkUrl);
                startActivity(intent1);
                break;

            case R.id.img_back: // 返回键
                this.finish();
                break;

            case R.id.login_button: // 提交信息
                // Empty names are ignored; the real-name check gets a fixed scene label, the typed
                // name and the stored mobile, and its outcome continues in the listener set up in
                // requestData.
                if (!TextUtils.isEmpty(companyNameLayout.getContent())) {
                    companyInfoDataGetter.checkRealCompanyName("企业账户注册", companyNameLayout.getContent(), UserInfoConfig.getInstance(CompanyActivity.this).getMobile());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Built before any photo tap, because requestPermission relies on it to gate the picker
        // popup.
        obtainPermissions = new ObtainPermissions(this);
        companyNameLayout = findViewById(R.id.company_name_layout);
        companyTypeLayout = findViewById(R.id.company_type_layout);
        rg_choose = findViewById(R.id.rg_choose);
        ll_card = findViewById(R.id.ll_card);
        rl_licence = findViewById(R.id.rl_licence);
        img_card = findViewById(R.id.img_card);
        img_card_close = findViewById(R.id.img_card_close);
        img_card_fm = findViewById(R.id.img_card_fm);
        img_card_fm_close = findViewById(R.id.img_card_fm_close);
        img_licence = findViewById(R.id.img_licence);
        img_licence_close = findViewById(R.id.img_licence_close);
        text_companytype = findViewById(R.id.text_companytype);
        tv_card_tip = findViewById(R.id.tv_card_tip);
        bingding_email_tv = findViewById(R.id.bingding_email_tv);
        login_button = findViewById(R.id.login_button);
        btn_save = findViewById(R.id.btn_save);
        img_back = findViewById(R.id.img_back); // 返回
        tv_title = findViewById(R.id.tv_title_name); // 标题
        img_more = findViewById(R.id.img_more); // 更多
        ll_comfirm_tip = findViewById(R.id.ll_comfirm_tip); // 是否显示上面的审核内容
        bottom_tips_layout = findViewById(R.id.bottom_tips_layout); // 底部人员提示语
        tv_reason = findViewById(R.id.tv_reason); // 原因
        rb_licence = findViewById(R.id.rb_licence); // 营业执照
        rb_card = findViewById(R.id.rb_card); // 名片
        tv_pic_tip = findViewById(R.id.tv_pic_tip);
        ll_update_companyinfo = findViewById(R.id.ll_update_companyinfo); //企业信息及提交按钮
        ll_save = findViewById(R.id.ll_save); //已入驻企业
        companyTip = findViewById(R.id.company_tip_ll);
        hor_1 = findViewById(R.id.hor_1);
        hor_2 = findViewById(R.id.hor_2);
        // One picker popup is reused for all three photo slots; chooseTakePic swaps its listener
        // on every tap.
        if (takePicPopup == null)
            takePicPopup = new TakePicPopWidow(CompanyActivity.this);
        mCard1 = findViewById(R.id.card_1);
        mCard2 = findViewById(R.id.card_2);
        mCard3 = findViewById(R.id.card_3);
        mCard4 = findViewById(R.id.card_4);


        // Two separate progress dialogs: mProgressDialog covers submission, mUpdateDialog covers
        // photo uploads, and each is dismissed by its own success and failure callbacks.
        mProgressDialog = DialogTool.createProgressDialog(this, "保存中···");
        mUpdateDialog = DialogTool.createProgressDialog(this, "上传中···");
        // Prepares the shared companyDialog that the three show…Dialog methods reconfigure.
        initDialog();
        companyTypeLayout.setOnClickListener(this);
        img_card.setOnClickListener(this);
        img_card_close.setOnClickListener(this);
        img_card_fm.setOnClickListener(this);
        img_card_fm_close.setOnClickListener(this);
        img_licence.setOnClickListener(this);
        img_licence_close.setOnClickListener(this);
        login_button.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        bottom_tips_layout.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_more.setOnClickListener(this);
        // The order matters: initRegisterRequest and initCardInfo create accountInfoRequest and
        // cardInfoRequest, which requestDataInfo calls straight away.
        initRegisterRequest();
        initCardInfo();
        requestDataInfo();
        // Switching mode changes cardType, the visible upload area, the tip text and the sample
        // images; URLs from the other mode are kept, so switching back restores its earlier button
        // state.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_card:
                        tv_pic_tip.setText("名片用于资质审核，请上传清晰的名片照片，支持PNG、JPEG格式，最大10M");
                        cardType = 2;
                        ll_card.setVisibility(View.VISIBLE);
                        rl_licence.setVisibility(View.GONE);
                        // Rerun because card mode has different requirements than licence mode for
                        // the same name and category.
                        checkButtonState();
                        mCard1.setImageResource(R.mipmap.business_card_1);
                        mCard2.setImageResource(R.mipmap.business_card_2);
                        mCard3.setImageResource(R.mipmap.business_card_3);
                        mCard4.setImageResource(R.mipmap.business_card_4);
                        break;

                    case R.id.rb_licence:
                        tv_pic_tip.setText("营业执照用于资质审核，请上传清晰的营业执照照片，支持PNG、JPEG格式，最大10M");
                        cardType = 1;
                        ll_card.setVisibility(View.GONE);
                        rl_licence.setVisibility(View.VISIBLE);
                        // 设置提示语 灰化按钮
                        checkButtonState();
                        mCard1.setImageResource(R.mipmap.business_license_1);
                        mCard2.setImageResource(R.mipmap.business_license_2);
                        mCard3.setImageResource(R.mipmap.business_license_3);
                        mCard4.setImageResource(R.mipmap.business_license_4);
                        break;

                    default:
                        break;
                }
            }
        });
        // Each edit asks the getter for name suggestions, except the one edit that follows picking
        // a suggestion, which only clears isSelected.
        companyNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                if (isSelected) {
                    isSelected = false;
                } else {
                    companyInfoDataGetter.getCompanyName(content);
                }
                // Runs on every edit, so clearing the name disables submit at once.
                checkButtonState();
            }
        });
        // Runs last in initView; it creates the getter and loads the category list and salesman
        // info.
        requestData();
    }

    /**
     * 设置按钮状态
     */
    private void checkButtonState() {
        // 如果使用营业执照
        boolean value;
        // Example: with name and category filled, cardType 2 and only cardBackUrl set, value is
        // true; switch to cardType 1 with licenceUrl empty and value becomes false.
        if (cardType == 1) {
            value = !TextUtils.isEmpty(companyNameLayout.getContent()) && !TextUtils.isEmpty(text_companytype.getText()) && !TextUtils.isEmpty(licenceUrl);
            // 使用名片
        } else {
            // In card mode either side alone is enough; both empty fails.
            value = !TextUtils.isEmpty(companyNameLayout.getContent()) && !TextUtils.isEmpty(text_companytype.getText()) && (!TextUtils.isEmpty(cardFrontUrl) || !TextUtils.isEmpty(cardBackUrl));
        }

        if (value) {
            login_button.setEnabled(true);
        } else {
            login_button.setEnabled(false);
        }
    }

    /**
     * 企业类型标签
     */
    private SkillTextView getSkillView() {
        // Builds one read-only tag for initSkill: disabled and unchecked, so it shows a category
        // without reacting to taps.
        SkillTextView textView = new SkillTextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.NC37));
        textView.setTextSize(14);
        textView.setEnabled(false);
        textView.setChecked(false);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_company_tip_6));
        // 8dp is turned into pixels for the current density, e.g. 16px at density 2.0, and used as
        // padding on all four sides.
        int w = ScreenUtils.dip2px(this, 8);
        int h = ScreenUtils.dip2px(this, 8);
        textView.setPadding(w, h, w, h);
        return textView;
    }

    /**
     * 初始化弹框
     */
    private void initDialog() {
        // companyDialog is shared; each show…Dialog call overwrites its message, button texts and
        // listener, so only the last configuration applies.
        companyDialog = new CommonAlertDialog(this);
        companyDialog.setMessageTextColor(getResources().getColor(R.color.NC43));
        companyDialog.setNegativeTextColor(getResources().getColor(R.color.NC46));
        companyDialog.setPositiveTextColor(getResources().getColor(R.color.NC53));
        companyDialog.setNegativeTextSize(16);
        companyDialog.setPositiveTextSize(16);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Created here and not earlier, so the name listener's getCompanyName calls depend on this
        // having run.
        companyInfoDataGetter = new CompanyCompleteInfoDataGetter(this);
        companyInfoDataGetter.setOnIRegisterAccountListener(new CompanyCompleteInfoDataGetter.IRegisterAccountListener() {
            @Override
            // 企业公司名重复
            public void companyNameRegistered(CheckCompanyName result) {
                // Non-null data means the name is already taken; nothing is shown once the
                // activity is gone, because a dialog needs a live window.
                if (result != null) {
                    if (result.getData() != null) {
                        if (GlideLoadUtils.isDestroy(CompanyActivity.this)) {
                            return;
                        }
                        result.getData();
                        // The right button of this dialog still submits through commitCompanyInfo,
                        // so a taken name can be confirmed and sent.
                        showErrorDialog(getString(R.string.register_dialog_tips), getString(R.string.change_company_name), getString(R.string.bind_company_name));
                    }
                }
            }

            @Override
            // 公司名校验未通过
            public void errorCompanyName(int qiChaCode) {
                // Any code other than 32 shows the wrong-name dialog and stops the chain; 32 goes
                // on to the duplicate check exactly like a passed check.
                if (qiChaCode != 32) {
                    showQiChaChaErrorDialog(getString(R.string.input_right_company_name), getString(R.string.connect_online_kefu), getString(R.string.back_input));
                } else {
                    companyInfoDataGetter.checkCompanyName(companyNameLayout.getContent());
                }
            }

            @Override
            // 公司名字正确
            public void rightCompanyName() {
                // A passed real-name check moves on to the duplicate-name check.
                companyInfoDataGetter.checkCompanyName(companyNameLayout.getContent());
            }

            @Override
            // 公司名字返回没有错误 可以进行下一步
            public void companyNameUnregistered() {
                // Last step of the chain: no duplicate, so the form is submitted.
                commitCompanyInfo();
            }

            @Override
            public void failRegister(String msg, int finalCode) {
                // Both dialogs are closed because this failure path does not say whether
                // submission or an upload was running.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }

                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showSmallCenter(msg);
                }
                // Re-enabled even if the form is incomplete; the next edit reruns
                // checkButtonState.
                login_button.setEnabled(true);
            }

            @Override
            public void commitConpanyInfoSuccess(CommonStringResult strigResult) {
                // On success the app goes to MainActivity with tabNo passed as the string "4", and
                // this screen is finished so Back does not return to the form.
                ToastUtils.show("保存成功");
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Intent intent = new Intent(CompanyActivity.this, MainActivity.class);
                intent.putExtra("tabNo", "4");
                startActivity(intent);
                finish();
            }

            @Override // 返回的公司类型集合
            public void companyTypeList(CompanyTypeResult result) {
                if (result != null) {
                    // A null result keeps any earlier list; a non-null one replaces it even if its
                    // data is null.
                    companyTypeList = result.getData();
                }
            }

            @Override
            public void onSuccessSalesmanInfo(SalesmanInfoResult result) {
                if (result != null) {
                    // Salesman info decides whether this account may continue at all; see
                    // showDialog.
                    showDialog(result.getData());
                }
            }

            @Override
            public void companyNameList(HotKeyWordBean hotKeyWordBean) {
                // Only a non-empty suggestion list opens the popup; an empty one leaves the screen
                // as it was.
                if (null != hotKeyWordBean && !hotKeyWordBean.getData().isEmpty()) {
                    companyNameList = hotKeyWordBean.getData();
                    showCompanyPop();
                }
            }

            @Override
            public void updatePicSuccess(String imgUrl) {
                // The slot is picked from picType, set when the user tapped an image; an unknown
                // value fills no slot but still dismisses the dialog and shows the toast.
                if (picType == 1) {
                    cardFrontUrl = imgUrl;
                    img_card_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(imgUrl, img_card);
                } else if (picType == 2) {
                    img_card_fm_close.setVisibility(View.VISIBLE);
                    cardBackUrl = imgUrl;
                    ImageLoaderWrapper.getImageLoader().displayImage(imgUrl, img_card_fm);
                } else if (picType == 3) {
                    licenceUrl = imgUrl;
                    img_licence_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(imgUrl, img_licence);
                }
                // 图片上传成功，开始检查 是否还可以点击确定按钮
                checkButtonState();

                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.show("上传成功");
            }

            @Override
            public void updatePicFail(String info) {
                // On failure the slot keeps its previous URL and image; only the dialog closes and
                // the message shows.
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.showSmallCenter(info);
            }

            @Override
            public void onFailRequest(String info) {
            }
        });
        // Both requests start as soon as the listener is in place, so their callbacks always find
        // it set.
        companyInfoDataGetter.getCompanyType();
        companyInfoDataGetter.getSalesmanInfo();
    }

    /**
     * Blocks the screen when the account may not verify: type 1 and type 2 get fixed messages, any
     * other type gets an empty message; when auth is allowed nothing is shown.
     */
    private void showDialog(SalesmanInfoResult.DataBean bean) {
        if (bean == null)
            return;

        if (!bean.isAllowPersonalAuth()) {
            String notice = "";
            if (bean.getType() == 1) {
                notice =  "内部员工账号禁止企业认证";
            } else if (bean.getType() == 2) {
                notice = "个人认证已完成/个人认证申请中用户，不支持企业认证";
            }
            CommonAlertDialog alertDialog = new CommonAlertDialog(CompanyActivity.this);
            alertDialog.setMessage(notice);
            alertDialog.setNegativeStr("我知道了");
            alertDialog.setPositiveStr("");
            // Not cancellable, so the only exit is the button, which closes the dialog and
            // finishes the activity.
            alertDialog.setCannotCancel();

            alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                    alertDialog.dismissDialog();
                    CompanyActivity.this.finish();
                }
            });
            alertDialog.showDialog();
        }
    }

    /**
     * Entry point for other screens; a null context is ignored instead of throwing.
     */
    public static void startToCompannActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CompanyActivity.class);
        context.startActivity(intent);
    }

    // 提交公司信息
    public void commitCompanyInfo() {
        // The progress dialog is closed in commitConpanyInfoSuccess or failRegister.
        mProgressDialog.show();
        UpdateCompanyInfoHolder holder = new UpdateCompanyInfoHolder();
        // The stored account ID is narrowed with intValue for the holder.
        holder.setAccountId(UserInfoConfig.getInstance(CompanyActivity.this).getAccountId().intValue());
        holder.setCompanyType(text_companytype.getText().toString());
        // 如果是营业执照
        if (cardType == 1) {
            holder.setYingYeUrl(licenceUrl);
            holder.setImageUrl("");
            holder.setFileReverseUrl("");
        } else {
            holder.setImageUrl(cardFrontUrl);
            holder.setFileReverseUrl(cardBackUrl);
            holder.setYingYeUrl("");
        }
        holder.setFocus(true);
        // updateType comes from the account status: 1 when statusFlag is "0", otherwise 2, which
        // is also the default when no status arrived.
        holder.setIuType(updateType);
        holder.setCompanyName(companyNameLayout.getContent());
        companyInfoDataGetter.commitRegisterInfo(holder);
    }

    /**
     * Prefills the photo section from documents already on file: ctype 1 selects licence mode,
     * ctype 2 selects card mode, and any other ctype changes nothing but the button state.
     */
    public void initCardInfo() {
        cardInfoRequest = new CardInfoRequest(this);
        cardInfoRequest.setListener(new BaseHttpRequest.IRequestListener<CardInfoBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(CardInfoBean cardInfoBean) {
                if (cardInfoBean != null && cardInfoBean.getData() != null) {
                    if (cardInfoBean.getData().getCtype() == 1) { // 营业执照
                        cardType = 1;
                        rb_licence.setChecked(true);
                        rb_card.setChecked(false);
                        licenceUrl = cardInfoBean.getData().getFileUrl();
                        GlideLoadUtils.getInstance().glideLoad(CompanyActivity.this, licenceUrl, img_licence, R.drawable.default_image);
                        img_licence_close.setVisibility(View.VISIBLE);
                        rl_licence.setVisibility(View.VISIBLE);
                        ll_card.setVisibility(View.GONE);
                    } else if (cardInfoBean.getData().getCtype() == 2) { // 名片
                        cardType = 2;
                        rb_licence.setChecked(false);
                        rb_card.setChecked(true);
                        ll_card.setVisibility(View.VISIBLE);
                        rl_licence.setVisibility(View.GONE);
                        cardFrontUrl = cardInfoBean.getData().getFileUrl();
                        cardBackUrl = cardInfoBean.getData().getFileReverseUrl();
                        // Each card side shows its close icon only when its URL is non-empty, so a
                        // card on file with only a front shows a single close icon.
                        if (cardFrontUrl != null && !TextUtils.isEmpty(cardFrontUrl)) {
                            GlideLoadUtils.getInstance().glideLoad(CompanyActivity.this, cardFrontUrl, img_card, R.drawable.default_image);
                            img_card_close.setVisibility(View.VISIBLE);
                        } else {
                            img_card_close.setVisibility(View.GONE);
                        }
                        if (cardBackUrl != null && !TextUtils.isEmpty(cardBackUrl)) {
                            GlideLoadUtils.getInstance().glideLoad(CompanyActivity.this, cardBackUrl, img_card_fm, R.drawable.default_image);
                            img_card_fm_close.setVisibility(View.VISIBLE);
                        } else {
                            img_card_fm_close.setVisibility(View.GONE);
                        }
                    }
                    // Rerun because the prefilled URLs may already satisfy the current mode.
                    checkButtonState();
                }
            }
        });
    }

    // 权限检查
    private void requestPermission() {
        // ObtainPermissions decides whether the picker may open; its callback toggles the popup,
        // so a second grant while it is showing closes it instead of stacking another.
        obtainPermissions.isSHowPermissDialog(new ObtainPermissions.PermissionListener() {
            @Override
            public void clickCallback() {
                if (takePicPopup.isShowing()) {
                    takePicPopup.dismiss();
                } else {
                    // Anchored to the decor view at the bottom edge with no offset.
                    takePicPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * Shared picker popup, created in initView and cleared in onDestroy.
     */
    TakePicPopWidow takePicPopup;
    /**
     * Slot of the photo being picked: 1 front, 2 back, 3 licence; written in onClick and read in
     * updatePicSuccess.
     */
    int picType;

    /**
     * Each call installs a fresh selection listener on the shared popup; the chosen image type
     * goes to uploadPic, and the result returns through updatePicSuccess or updatePicFail.
     */
    public void chooseTakePic(final ImageView img_picView) {
        takePicPopup.setOnPictureSelectedListener(new TakePicPopWidow.IPictureSelected() {
            @Override
            public void complete(String imageType, String path) {
                // Closed in updatePicSuccess and in updatePicFail.
                mUpdateDialog.show();
                companyInfoDataGetter.uploadPic(imageType);
            }
        });

        requestPermission();
    }


    /**
     * A new category popup is built on every open and preselects mPosition. Example: choosing row
     * 2 sets the text to entry 2's name, and the next open passes 2.
     */
    private void showBottomPop() {
        companyTypePopupWin = new CompanyTypePopupWin(this, R.layout.company_type_pop, companyTypeList);
        companyTypePopupWin.setOnCompanyTypePopupWinClick(new CompanyTypePopupWin.OnCompanyTypePopupWinListener() {
            @Override
            public void jumpTo(int position) {
                mPosition = position;
                text_companytype.setText(companyTypeList.get(position).getName());
                // Choosing a category can complete the form, so the button state follows.
                checkButtonState();
            }
        });
        companyTypePopupWin.setPosition(mPosition);
        companyTypePopupWin.setAnimationStyle(R.style.window_entry_from_bottom);
        companyTypePopupWin.setOutsideTouchable(true);
        companyTypePopupWin.setFocusable(true);
        companyTypePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        companyTypePopupWin.showAtLocationBottom(getWindow().getDecorView());
    }

    private void showCompanyPop() {
        // Unlike the category popup, the name popup is created once and reused, with its data
        // refreshed on each show.
        if (null == companyNamePopupWin) {
            companyNamePopupWin = new CompanyNamePopupWin(this, R.layout.company_name_pop, companyNameList);
        }
        companyNamePopupWin.setOnCompanyNamePopupWinClick(new CompanyNamePopupWin.OnCompanyNamePopupWinListener() {
            @Override
            public void selectCompanyName(int position) {
                // Raised before setContent so the next onChanged call consumes it and skips one
                // suggestion lookup.
                isSelected = true;
                companyNameLayout.setContent(companyNameList.get(position));
                companyNamePopupWin.dississPop();
            }
        });
        companyNamePopupWin.setAnimationStyle(R.style.window_entry_from_top);
        companyNamePopupWin.setOutsideTouchable(true);
        companyNamePopupWin.setFocusable(true);
        companyNamePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Screen position of the name field; the popup opens right below it. Example: field top at
        // y 300 and height 120 places the popup at y 420.
        int[] location = new int[2];
        companyNameLayout.getLocationOnScreen(location);
        if (null != companyNamePopupWin) {
            companyNamePopupWin.setData(companyNameList);
            companyNamePopupWin.showAtLocation(companyNameLayout, Gravity.NO_GRAVITY, location[0], location[1] + companyNameLayout.getHeight());
        }
    }


    /**
     * Index of the last category chosen, starting at 0; passed to each new category popup.
     */
    private int mPosition;

    /**
     * The account ID is turned into a string by concatenation; both requests run independently and
     * each response handles its own part of the screen.
     */
    public void requestDataInfo() {
        accountInfoRequest.getAccountInfo(UserInfoConfig.getInstance(CompanyActivity.this).getAccountId() + "");
        cardInfoRequest.request();
    }

    /**
     * Sent as the holder's update type on submit; see initRegisterRequest for how it is set.
     */
    int updateType = 2;
    private HebiRequest hebiRequest;

    // 根据 statusFlag 分别显示不同页面
    private void initRegisterRequest() {
        // Account info drives the screen's mode: prefilled name, bottom link, and either the
        // read-only view or the form with its review tip.
        accountInfoRequest = new AccountInfoRequest(this);
        accountInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(AccountInfoResult accountInfoResult) {
                if (accountInfoResult != null && accountInfoResult.getData() != null) {
                    AccountInfoResult.DataBean resultData = accountInfoResult.getData();
                    // The stored company name is prefilled only when non-empty.
                    if (resultData.getCompanyName() != null && !TextUtils.isEmpty(resultData.getCompanyName())) {
                        companyNameLayout.setEditText(resultData.getCompanyName(), true);
                    }
                    if (resultData.getBecomeCorporateMemberText() != null && !TextUtils.isEmpty(resultData.getBecomeCorporateMemberText())) {
                        bottom_tips_layout.setVisibility(View.VISIBLE);
                        bingding_email_tv.setTextColor(getResources().getColor(R.color.color_text_d48));
                        bingding_email_tv.setText(resultData.getBecomeCorporateMemberText());
                        becomeCorporateMemberLinkUrl = resultData.getBecomeCorporateMemberLinkUrl();
                    } else {
                        bottom_tips_layout.setVisibility(View.GONE);
                    }
                    if (resultData.getStatusFlag() != null && !TextUtils.isEmpty(resultData.getStatusFlag())) {
                        // Status "4" hides the whole form and submit button, shows the category
                        // tags from the account, and starts the Hebi request that may hide
                        // ll_save.
                        if (resultData.getStatusFlag().equals("4")) { // 已入驻企业
                            hor_1.setVisibility(View.GONE);
                            hor_2.setVisibility(View.GONE);
                            ll_comfirm_tip.setVisibility(View.GONE);
                            ll_update_companyinfo.setVisibility(View.GONE);
                            login_button.setVisibility(View.GONE);
                            companyTypeLayout.setVisibility(View.GONE);
                            ll_save.setVisibility(View.VISIBLE);
                            companyTip.setVisibility(View.VISIBLE);
                            initSkill(resultData.getEnterprisesTypeList(), companyTip);
                            initHeibiRequest();
                        } else {
                            hor_1.setVisibility(View.VISIBLE);
                            hor_2.setVisibility(View.VISIBLE);
                            ll_save.setVisibility(View.GONE);
                            login_button.setVisibility(View.VISIBLE);
                            ll_update_companyinfo.setVisibility(View.VISIBLE); // 显示企业输入栏
                            companyTypeLayout.setVisibility(View.VISIBLE);
                            companyTip.setVisibility(View.GONE);
                            // Status "0" has no review tip and uses update type 1; every other
                            // status uses type 2 and refills the name.
                            if (resultData.getStatusFlag().equals("0")) {
                                ll_comfirm_tip.setVisibility(View.GONE);
                                updateType = 1;
                            } else {
                                updateType = 2;
                                companyNameLayout.setEditText(resultData.getCompanyName(), true);
                                ll_comfirm_tip.setVisibility(View.VISIBLE);
                                if (resultData.getText() != null && !TextUtils.isEmpty(resultData.getText())) {
                                    // Status "1" shows the text with the remark, aligned left;
                                    // other statuses show the text alone, centred; with no text
                                    // the tip area is hidden.
                                    if (resultData.getStatusFlag().equals("1")) {
                                        tv_reason.setGravity(Gravity.LEFT);
                                        tv_reason.setText(TextUtil.getFailTip(resultData.getText(), resultData.getRemark()));
                                    } else {
                                        tv_reason.setGravity(Gravity.CENTER);
                                        tv_reason.setText(TextUtil.getFailTip(resultData.getText(), ""));
                                    }
                                } else {
                                    ll_comfirm_tip.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Only reached in the read-only view; a data string of exactly "true" hides ll_save, and any
     * other value or a failure leaves it visible.
     */
    private void initHeibiRequest() {
        hebiRequest = new HebiRequest(this);
        hebiRequest.setListener(new BaseHttpRequest.IRequestListener<CommonStringResult>() {
            @Override
            public void onFailed(String s, int i) {
                ToastUtils.show(s);
            }

            @Override
            public void onSuccess(CommonStringResult commonStringResult) {
                if (commonStringResult == null || commonStringResult.getData() == null) return;
                if (commonStringResult.getData().equals("true")) {
                    ll_save.setVisibility(View.GONE);
                }
            }
        });
        hebiRequest.getHebiInfo(String.valueOf(UserInfoConfig.getInstance(CompanyActivity.this).getAccountId()));
    }

    private void initSkill(List<String> mTagData, FlowLayout tagLayout) {
        // Old tags are removed first so a repeated response does not duplicate them; a null list
        // leaves the layout empty.
        tagLayout.removeAllViews();
        if (mTagData == null) return;
        for (int i = 0; i < mTagData.size(); i++) {
            String data = mTagData.get(i);
            TextView view = getSkillView();
            view.setText(data);
            tagLayout.addView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font setting is applied on resume and switched back on pause, so it lasts
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(CompanyActivity.this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(CompanyActivity.this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker popup is dismissed only if showing, so it cannot outlive the window it is
        // attached to.
        if (takePicPopup != null && takePicPopup.isShowing()) {
            takePicPopup.dismiss();
            takePicPopup = null;
        }
    }

    /**
     * 错误弹框，左侧跳转登录页
     */
    private void showErrorCompanyDialog(String content, String left, String right) {
        // Left button finishes this screen and opens LoginActivity; right button only closes the
        // dialog.
        companyDialog.setMessage(content);
        companyDialog.setNegativeStr(left);
        companyDialog.setPositiveStr(right);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
                finish();
                startActivity(new Intent(CompanyActivity.this, LoginActivity.class));
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * 正常弹框
     */
    private void showErrorDialog(String content, String left, String right) {
        // Dialog for a taken name: left closes it, right submits anyway.
        companyDialog.setMessage(content);
        companyDialog.setNegativeStr(left);
        companyDialog.setPositiveStr(right);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            // 右侧
            @Override
            public void onPositiveClick() {
                // The submission starts before the dialog closes; its result comes back through
                // the getter listener.
                commitCompanyInfo();
                companyDialog.dismissDialog();
            }

            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * 公司名错误弹框
     */
    private void showQiChaChaErrorDialog(String content, String left, String right) {
        // Dialog for a failed real-name check: left opens the online chat, right closes the dialog
        // so the name can be edited.
        companyDialog.setMessage(content);
        companyDialog.setNegativeStr(left);
        companyDialog.setPositiveStr(right);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            // 左侧联系在线客服
            @Override
            public void onNegativeClick() {
                // The dialog is left open while the chat opens, so the user returns to it
                // afterwards.
                TianRunChatUtil.entryChat(CompanyActivity.this, 4, "");
            }

            // 右侧返回输入
            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

}
