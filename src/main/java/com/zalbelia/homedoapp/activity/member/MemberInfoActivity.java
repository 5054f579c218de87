/*
 * Lets the current account enter company details (name, type, and either a business-licence image
 * or the front and back of a card) and submit them. On start it fetches the account info and the
 * saved certificate info. Their replies choose between a read-only tag view (status "4") and the
 * editable form, and they prefill names, images and review reasons. Shared fields (certType,
 * picType, the three URL strings, iuType) are written by those replies, the uploads and the radio
 * buttons, then read by checkButtonState and commitCompanyInfo. Submitting runs through
 * companyInfoGetter's callbacks: a real-name check, then a registered-name check, then the commit,
 * which opens MainActivity and closes this screen.
 */
package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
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
 * initView registers this activity as the click listener of its own views, so every tap on them is
 * handled by the single onClick switch.
 */
public class MemberInfoActivity extends NewBaseActivity {
    private LinearLayout ll_card;
    private TextView bingding_email_tv;
    private ImageView img_card, img_licence;
    private ImageView img_card_close, img_card_fm_close, img_licence_close;
    private ImageView img_card_fm;
    private TextView text_companytype;
    private TextView tv_card_tip,  tv_pic_tip;
    private FlowLayout companyTip;
    private LinearLayout bottom_tips_layout;
    private RelativeLayout rl_licence, companyTypeLayout;
    private Button login_button, btn_save;
    private ImageView img_back;
    private LinearLayout ll_save;
    private TextView tv_title;
    private ImageView img_more;
    private TakePicPopWidow picPopWindow;
    /**
     * Shown by commitCompanyInfo, and dismissed by commitConpanyInfoSuccess or failRegister.
     */
    private Dialog mProgressDialog;
    /**
     * Kept apart from mProgressDialog so an upload and a save each close only their own spinner;
     * failRegister closes both.
     */
    private Dialog mUpdateDialog;
    private ChosePicOrCamearFragment dialogFragment;

    /**
     * Set when a suggestion is picked, so the next onChanged of the name input skips one
     * suggestion lookup and then clears the flag.
     */
    private boolean isSelected = false;
    private TextView tv_reason;
    private LinearLayout ll_comfirm_tip;
    private CompanyNamePopupWin companyNamePopupWin;
    /**
     * selectCompanyName indexes into this list, so it must match what the popup shows;
     * showCompanyPop keeps them in step through setData.
     */
    private List<String> companyNameList;
    private CompanyTypePopupWin companyTypePopupWin;

    /**
     * Null until getCompanyType replies; until then, or while it is empty, taps on the type row do
     * nothing.
     */
    private List<CompanyTypeResult.DataBean> companyTypeList;


    private RadioGroup rg_choose;
    private RadioButton rb_licence, rb_card;

    private LinearLayout ll_update_companyinfo;

    /**
     * certType is 1 for the licence and 2 for the card, and the radio listener and initCardInfo
     * keep it in step with the visible panel. picType is 1 for the card front, 2 for the card back
     * and 3 for the licence, and onClick sets it before an image is picked.
     */
    int certType = 2, picType;
    /**
     * An empty string means no image in that slot; the close icons reset a slot to empty, and
     * checkButtonState and commitCompanyInfo read these values as they stand.
     */
    String cardFrontUrl = "", cardBackUrl = "", licenceUrl = "";
    CompanyCompleteInfoDataGetter companyInfoGetter;
    CardInfoRequest cardInfoRequest;
    AccountInfoRequest accountInfoRequest;
    private CommonAlertDialog companyDialog;
    private TitleCircleInputLayout companyNameLayout;
    /**
     * Index of the last chosen company type, passed back to each new type popup so it shows that
     * row as selected.
     */
    private int mPosition;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_member_memberinfo;
    }

    @Override
    protected void initData() {

    }

    /**
     * 没有填写企业名称和企业类型不能注册
     */
    private void checkButtonState() {
        // The button is enabled only when the name and type are filled in and the chosen
        // certificate kind has an image. For example, certType 1 with an empty licenceUrl stays
        // disabled even when the name and type are set.
        boolean isEnable = false;
        if (certType == 1) {
            if (!TextUtils.isEmpty(companyNameLayout.getContent()) && !TextUtils.isEmpty(text_companytype.getText()) && !TextUtils.isEmpty(licenceUrl)) {
                isEnable = true;
            }
        } else {
            // Either side of the card is enough. A name, a chosen type, an empty cardFrontUrl and
            // a non-empty cardBackUrl give true.
            if (!TextUtils.isEmpty(companyNameLayout.getContent()) && !TextUtils.isEmpty(text_companytype.getText()) && (!TextUtils.isEmpty(cardFrontUrl) || !TextUtils.isEmpty(cardBackUrl))) {
                isEnable = true;
            }
        }
        if (isEnable) {
            login_button.setEnabled(true);
        } else {
            login_button.setEnabled(false);
        }
    }


    /**
     * Builds a display-only tag: disabled and unchecked, so the FlowLayout shows the types without
     * letting them be toggled.
     */
    private SkillTextView getSkillView() {
        SkillTextView skillTextView = new SkillTextView(this);
        skillTextView.setGravity(Gravity.CENTER);
        skillTextView.setTextColor(getResources().getColor(R.color.NC37));
        skillTextView.setTextSize(14);
        skillTextView.setEnabled(false);
        skillTextView.setChecked(false);
        skillTextView.setBackground(getResources().getDrawable(R.drawable.shape_company_tip_6));
        // ScreenUtils.dip2px turns 8 dp into pixels for the current density, and that value is
        // used as padding on all four sides.
        int widthInfo = ScreenUtils.dip2px(this, 8f);
        int heightInfo = ScreenUtils.dip2px(this, 8f);
        skillTextView.setPadding(widthInfo, heightInfo, widthInfo, heightInfo);
        return skillTextView;
    }

    /**
     * One dialog instance is styled here and shared by the three show methods, each of which
     * replaces the message, the button labels and the listener before showing it.
     */
    private void initDialog() {
        companyDialog = new CommonAlertDialog(this);
        companyDialog.setMessageTextColor(getResources().getColor(R.color.NC43));
        companyDialog.setNegativeTextColor(getResources().getColor(R.color.NC46));
        companyDialog.setPositiveTextColor(getResources().getColor(R.color.NC53));
        companyDialog.setNegativeTextSize(16);
        companyDialog.setPositiveTextSize(16);
    }

    /**
     * Only builds the request and its reply handling; requestDataInfo sends it, so this must run
     * first.
     */
    private void initRegisterRequest() {
        accountInfoRequest = new AccountInfoRequest(this);
        accountInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {

            @Override
            public void onSuccess(AccountInfoResult data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                AccountInfoResult.DataBean dataBean = data.getData();
                if (dataBean.getCompanyName() != null && !TextUtils.isEmpty(dataBean.getCompanyName())) {
                    companyNameLayout.setEditText(dataBean.getCompanyName(), true);
                }

                // Status "4" switches to the read-only mode: the form, the submit button and the
                // tips are hidden, and the enterprise types appear as tags under a fixed prompt.
                if (dataBean.getStatusFlag().equals("4")) {
                    ll_comfirm_tip.setVisibility(View.GONE);
                    ll_update_companyinfo.setVisibility(View.GONE);
                    ll_save.setVisibility(View.VISIBLE);
                    login_button.setVisibility(View.GONE);
                    bottom_tips_layout.setVisibility(View.GONE);
                    companyTypeLayout.setVisibility(View.GONE);
                    companyTip.setVisibility(View.VISIBLE);
                    bingding_email_tv.setTextColor(MemberInfoActivity.this.getResources()
                            .getColor(R.color.color_text_f22));
                    bingding_email_tv.setText("为了给您提供更精准的商品和服务，请完善您的信息。");
                    // The return skips the form-mode setup below, so iuType keeps its default of 2
                    // in this mode.
                    initSkill(dataBean.getEnterprisesTypeList(), companyTip);
                    return;
                } else {
                    bottom_tips_layout.setVisibility(View.VISIBLE);
                    ll_save.setVisibility(View.GONE);
                    login_button.setVisibility(View.VISIBLE);
                    ll_update_companyinfo.setVisibility(View.VISIBLE);
                    companyTypeLayout.setVisibility(View.VISIBLE);
                    companyTip.setVisibility(View.GONE);
                    // The document text replaces the heading text only when the server sends a
                    // non-empty value; otherwise the layout's own text stays.
                    if (dataBean.getCorporateMemberDocument() != null && !TextUtils.isEmpty(dataBean.getCorporateMemberDocument())) {
                        bingding_email_tv.setTextColor(MemberInfoActivity.this.getResources()
                                .getColor(R.color.color_text_d48));
                        bingding_email_tv.setText(dataBean.getCorporateMemberDocument());
                    }
                    // Any status other than "0" and "4" marks an update (iuType 2) and refills the
                    // name, then shows the review-result panel.
                    if (!dataBean.getStatusFlag().equals("0")) {
                        iuType = 2;
                        companyNameLayout.setEditText(dataBean.getCompanyName(), true);

                        ll_comfirm_tip.setVisibility(View.VISIBLE);
                        if (dataBean.getText() != null && !TextUtils.isEmpty(dataBean.getText())) {
                            // Only status "1" adds the server remark to the tip built by
                            // TextUtil.getFailTip; other statuses pass an empty remark.
                            if (dataBean.getStatusFlag().equals("1")) {
                                tv_reason.setText(TextUtil.getFailTip(dataBean.getText(), dataBean.getRemark()));
                            } else {
                                tv_reason.setText(TextUtil.getFailTip(dataBean.getText(), ""));
                            }
                        } else {
                            // With no review text the panel is hidden again, so an empty reason is
                            // never shown.
                            ll_comfirm_tip.setVisibility(View.GONE);
                        }
                    } else {
                        // Status "0" marks a first submission (iuType 1), which commitCompanyInfo
                        // sends along with the form.
                        iuType = 1;

                    }
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                // On failure only the message is shown; the form keeps its layout defaults and
                // iuType stays 2.
                ToastUtils.show(msg);

            }
        });
    }

    private void initSkill(List<String> mTagData, FlowLayout mFlowTag) {
        // Existing tags are cleared first, so a repeated reply replaces the tags instead of adding
        // to them; a null list leaves the layout empty.
        mFlowTag.removeAllViews();
        if (mTagData != null) {
            for (int i = 0; i < mTagData.size(); i++) {
                String tag = mTagData.get(i);
                TextView textView = getSkillView();
                textView.setText(tag);
                mFlowTag.addView(textView);
            }
        }
    }

    /**
     * Creates companyInfoGetter and wires every step of the submit chain, uploads and suggestions
     * to it. initView calls this last, so the getter does not exist until initView is nearly done.
     */
    private void requestData() {
        companyInfoGetter = new CompanyCompleteInfoDataGetter(this);
        companyInfoGetter.setOnIRegisterAccountListener(new CompanyCompleteInfoDataGetter.IRegisterAccountListener() {

            @Override
            public void errorCompanyName(int errorCode) {
                // Code 32 still moves on to the registered-name check. Any other code shows the
                // dialog that offers online chat or a return to input.
                switch (errorCode) {
                    case 32:
                        companyInfoGetter.checkCompanyName(companyNameLayout.getContent());
                        break;
                    default:
                        showQiChaChaErrorDialog(getString(R.string.input_right_company_name), getString(R.string.connect_online_kefu), getString(R.string.back_input));

                        break;
                }

            }

            @Override
            public void companyNameRegistered(CheckCompanyName data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                // Stops here when the activity is being destroyed, so no dialog is shown on a
                // screen that is going away.
                if (GlideLoadUtils.isDestroy(MemberInfoActivity.this)) {
                    return;
                }
                data.getData();
                // The positive button of this dialog still commits the info, and the negative
                // button only closes it.
                showErrorDialog(getString(R.string.register_dialog_tips), getString(R.string.change_company_name), getString(R.string.bind_company_name));
            }

            @Override
            public void companyNameUnregistered() {
                // An unregistered name goes straight to the commit.
                commitCompanyInfo();
            }

            @Override
            public void companyTypeList(CompanyTypeResult data) {
                if (data != null) {
                    // A null reply keeps the earlier list, which may still be null.
                    companyTypeList = data.getData();
                }
            }

            @Override
            public void failRegister(String msg, int code) {
                // The same failure callback can end a save or an upload, so it closes whichever
                // spinner is showing.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showSmallCenter(msg);
                }
                // Puts the submit button back in the enabled state after the failure.
                login_button.setEnabled(true);
            }

            @Override
            public void onFailRequest(String msg) {

            }

            @Override
            public void onSuccessSalesmanInfo(SalesmanInfoResult data) {

            }

            @Override
            public void companyNameList(HotKeyWordBean data) {
                // The popup opens only for a non-empty list, so empty results leave the screen as
                // it is.
                if (data != null && !data.getData().isEmpty()) {
                    companyNameList = data.getData();
                    showCompanyPop();
                }
            }

            @Override
            public void updatePicSuccess(String url) {
                // The reply is routed by picType at the moment it arrives. After tapping the card
                // back (picType 2), the URL fills cardBackUrl and img_card_fm; if another image
                // was tapped before the reply, it goes to that slot instead.
                if (picType == 1) {
                    cardFrontUrl = url;
                    img_card_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(url, img_card);
                } else if (picType == 2) {
                    img_card_fm_close.setVisibility(View.VISIBLE);
                    cardBackUrl = url;
                    ImageLoaderWrapper.getImageLoader().displayImage(url, img_card_fm);
                } else if (picType == 3) {
                    licenceUrl = url;
                    img_licence_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(url, img_licence);
                }
                // The submit button is checked again because a filled slot can meet the
                // certificate rule.
                checkButtonState();

                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.show("上传成功");
            }

            @Override
            public void updatePicFail(String msg) {
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void commitConpanyInfoSuccess(CommonStringResult msg) {
                ToastUtils.show("保存成功");
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Opens MainActivity with the tabNo extra "4", then finish removes this screen
                // from the back stack.
                Intent intent = new Intent(MemberInfoActivity.this, MainActivity.class);
                intent.putExtra("tabNo", "4");
                startActivity(intent);
                finish();
            }

            @Override
            public void rightCompanyName() {
                // A name that passes the real-name check moves on to the registered-name check, as
                // code 32 does.
                companyInfoGetter.checkCompanyName(companyNameLayout.getContent());
            }

        });
        // The type list is fetched once at setup, and companyTypeList receives the reply.
        companyInfoGetter.getCompanyType();
    }

    /**
     * Asks for the camera and storage permissions. On success it toggles the picture popup: it
     * closes the popup when it is open and shows it at the bottom of the window otherwise; on
     * failure nothing happens.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {

                if (picPopWindow.isShowing()) {
                    picPopWindow.dismiss();
                } else {
                    picPopWindow.showAtLocation(MemberInfoActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds a new type popup on each tap from the current companyTypeList. The caller has already
     * checked that the list is non-empty.
     */
    private void showBottomPop() {

        companyTypePopupWin = new CompanyTypePopupWin(this, R.layout.company_type_pop, companyTypeList);
        companyTypePopupWin.setOnCompanyTypePopupWinClick(new CompanyTypePopupWin.OnCompanyTypePopupWinListener() {
            @Override
            public void jumpTo(int position) {
                mPosition = position;
                // The position indexes companyTypeList, so the list must be the one this popup was
                // built with; the chosen name then feeds the button state.
                text_companytype.setText(companyTypeList.get(position).getName());
                checkButtonState();
            }
        });
        // Restores the previous choice; it is 0 until something is picked.
        companyTypePopupWin.setPosition(mPosition);
        companyTypePopupWin.setAnimationStyle(R.style.window_entry_from_bottom);
        companyTypePopupWin.setOutsideTouchable(true);
        companyTypePopupWin.setFocusable(true);
        companyTypePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        companyTypePopupWin.showAtLocationBottom(this.getWindow().getDecorView());
    }


    private void showCompanyPop() {

        // The popup is created once with the first list, and later lists reach it through setData
        // below.
        if (companyNamePopupWin == null) {
            companyNamePopupWin = new CompanyNamePopupWin(this, R.layout.company_name_pop, companyNameList);
        }
        // The listener is set again on each call, but it reads the companyNameList field, so it
        // always uses the latest list.
        companyNamePopupWin.setOnCompanyNamePopupWinClick(new CompanyNamePopupWin.OnCompanyNamePopupWinListener() {
            @Override
            public void selectCompanyName(int position) {
                isSelected = true;
                companyNameLayout.setContent(companyNameList.get(position));
                companyNamePopupWin.dississPop();
            }
        });
        companyNamePopupWin.setAnimationStyle(R.style.window_entry_from_top);
        companyNamePopupWin.setOutsideTouchable(true);
        companyNamePopupWin.setFocusable(true);
        companyNamePopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is placed just under the input. For a layout at screen y 300 with a height of
        // 120, the popup's top is at y 420, left-aligned with the input.
        final int[] location = new int[2];
        companyNameLayout.getLocationOnScreen(location);
        if (companyNamePopupWin != null) {
            companyNamePopupWin.setData(companyNameList);
            companyNamePopupWin.showAtLocation(companyNameLayout, Gravity.NO_GRAVITY, location[0], location[1] + companyNameLayout.getHeight());
        }
    }

    /**
     * The negative button finishes this screen and opens LoginActivity; the positive button only
     * closes the dialog.
     */
    private void showErrorCompanyDialog(String message, String negativeStr, String positiveStr) {
        companyDialog.setMessage(message);
        companyDialog.setNegativeStr(negativeStr);
        companyDialog.setPositiveStr(positiveStr);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
                finish();
                startActivity(new Intent(MemberInfoActivity.this, LoginActivity.class));
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * Used when the name is already registered: the positive button commits anyway, and the
     * negative button closes the dialog so the name can be changed.
     */
    private void showErrorDialog(String message, String negativeStr, String positiveStr) {
        companyDialog.setMessage(message);
        companyDialog.setNegativeStr(negativeStr);
        companyDialog.setPositiveStr(positiveStr);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
            }

            @Override
            public void onPositiveClick() {
                commitCompanyInfo();
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    /**
     * The negative button opens the chat through TianRunChatUtil.entryChat with 4 and an empty
     * string; the positive button closes the dialog.
     */
    private void showQiChaChaErrorDialog(String message, String negativeStr, String positiveStr) {
        companyDialog.setMessage(message);
        companyDialog.setNegativeStr(negativeStr);
        companyDialog.setPositiveStr(positiveStr);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                TianRunChatUtil.entryChat(MemberInfoActivity.this, 4, "");
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }


    @Override
    protected void initListeners() {

        // On Lollipop and later the window draws its own status bar background, which is set to
        // transparent with the layout extending under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Sets the picker callback before asking for permissions, so the popup shown on success
     * reports to it. The slot that gets the result is decided by picType, not by this method's
     * argument.
     */
    public void chooseTakePic(final ImageView img_picView) {
        // 图库
        picPopWindow.setOnPictureSelectedListener(new TakePicPopWidow.IPictureSelected() {

            @Override
            public void complete(String fileName, String bigImagePath) {
                // The upload dialog is dismissed in updatePicSuccess, updatePicFail or failRegister.
                mUpdateDialog.show();
                // The reply arrives at updatePicSuccess or updatePicFail on the listener set in
                // requestData.
                companyInfoGetter.uploadPic(fileName);

            }
        });
        requestPermission();


    }

    /**
     * 提交企业信息
     */
    public void commitCompanyInfo() {
        // The spinner goes up first and is closed by commitConpanyInfoSuccess or failRegister.
        mProgressDialog.show();
        UpdateCompanyInfoHolder holder = new UpdateCompanyInfoHolder();
        holder.setAccountId(UserInfoConfig.getInstance(this).getAccountId());
        // The type is sent as the displayed name, so an unchosen type is sent as whatever text the
        // view holds.
        holder.setCompanyType(text_companytype.getText().toString());
        // Only the chosen certificate kind's URLs are sent, and the other kind's fields are sent
        // as empty strings. So an uploaded licence is dropped when certType is 2.
        if (certType == 1) {
            holder.setYingYeUrl(licenceUrl);
            holder.setImageUrl("");
            holder.setFileReverseUrl("");
        } else {
            holder.setImageUrl(cardFrontUrl);
            holder.setFileReverseUrl(cardBackUrl);
            holder.setYingYeUrl("");
        }
        holder.setFocus(true);
        // It is 1 after an account reply with status "0", and 2 otherwise, including when that
        // request fails.
        holder.setIuType(iuType);
        holder.setCompanyName(companyNameLayout.getContent());

        companyInfoGetter.commitRegisterInfo(holder);

    }

    /**
     * Defaults to 2 and changes only in the account-info reply.
     */
    int iuType = 2;

    /**
     * Builds the certificate request and its reply handling; requestDataInfo sends it, so this
     * must run first.
     */
    public void initCardInfo() {
        cardInfoRequest = new CardInfoRequest(this);
        cardInfoRequest.setListener(new BaseHttpRequest.IRequestListener<CardInfoBean>() {

            @Override
            public void onSuccess(CardInfoBean data) {

                if (data == null || data.getData() == null) {
                    return;
                }
                // A ctype of 1 restores the licence panel and 2 restores the card panels; any
                // other value leaves the form as it is, apart from the button check at the end.
                if (data.getData().getCtype() == 1) {
                    certType = 1;
                    // The reply arrives after initView has registered rg_choose's listener, so
                    // checking a button here also runs that listener, which sets the tip text.
                    rb_licence.setChecked(true);
                    rb_card.setChecked(false);
                    licenceUrl = data.getData().getFileUrl();
                    GlideLoadUtils.getInstance().glideLoad(MemberInfoActivity.this, licenceUrl, img_licence, R.drawable.default_image);
                    img_licence_close.setVisibility(View.VISIBLE);
                    rl_licence.setVisibility(View.VISIBLE);
                    ll_card.setVisibility(View.GONE);
                } else if (data.getData().getCtype() == 2) {

                    certType = 2;
                    rb_licence.setChecked(false);
                    rb_card.setChecked(true);

                    ll_card.setVisibility(View.VISIBLE);
                    rl_licence.setVisibility(View.GONE);
                    cardFrontUrl = data.getData().getFileUrl();
                    cardBackUrl = data.getData().getFileReverseUrl();

                    // A null or empty side keeps its placeholder and hides its close icon, so each
                    // side can be restored on its own.
                    if (cardFrontUrl == null || TextUtils.isEmpty(cardFrontUrl)) {
                        img_card_close.setVisibility(View.GONE);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(MemberInfoActivity.this, cardFrontUrl, img_card, R.drawable.default_image);
                        img_card_close.setVisibility(View.VISIBLE);
                    }
                    if (cardBackUrl == null || TextUtils.isEmpty(cardBackUrl)) {
                        img_card_fm_close.setVisibility(View.GONE);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(MemberInfoActivity.this, cardBackUrl, img_card_fm, R.drawable.default_image);
                        img_card_fm_close.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every non-null reply, so restored images can enable submission right
                // away.
                checkButtonState();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);

            }
        });
    }

    @Override
    protected void initView() {

        companyNameLayout = (TitleCircleInputLayout) findViewById(R.id.company_name_layout);
        companyTypeLayout = (RelativeLayout) findViewById(R.id.company_type_layout);
        rg_choose = (RadioGroup) findViewById(R.id.rg_choose);
        ll_card = (LinearLayout) findViewById(R.id.ll_card);
        rl_licence = (RelativeLayout) findViewById(R.id.rl_licence);
        img_card = (ImageView) findViewById(R.id.img_card);
        img_card_close = (ImageView) findViewById(R.id.img_card_close);
        img_card_fm = (ImageView) findViewById(R.id.img_card_fm);
        img_card_fm_close = (ImageView) findViewById(R.id.img_card_fm_close);
        img_licence = (ImageView) findViewById(R.id.img_licence);
        img_licence_close = (ImageView) findViewById(R.id.img_licence_close);
        text_companytype = (TextView) findViewById(R.id.text_companytype);
        tv_card_tip = (TextView) findViewById(R.id.tv_card_tip);
        bingding_email_tv = (TextView) findViewById(R.id.bingding_email_tv);
        login_button = (Button) findViewById(R.id.login_button);
        btn_save = (Button) findViewById(R.id.btn_save);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title_name);
        img_more = (ImageView) findViewById(R.id.img_more);
        ll_comfirm_tip = (LinearLayout) findViewById(R.id.ll_comfirm_tip);
        bottom_tips_layout = findViewById(R.id.bottom_tips_layout);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        rb_licence = (RadioButton) findViewById(R.id.rb_licence);
        rb_card = (RadioButton) findViewById(R.id.rb_card);
        tv_pic_tip = (TextView) findViewById(R.id.tv_pic_tip);
        ll_update_companyinfo = findViewById(R.id.ll_update_companyinfo);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        companyTip = findViewById(R.id.company_tip_ll);


        // The picture popup is created once and reused for all three image slots.
        if (picPopWindow == null) {
            picPopWindow = new TakePicPopWidow(this);
        }
        // Both spinners and the shared alert dialog are built before any request is sent, because
        // the reply callbacks use them without null checks.
        mProgressDialog = DialogTool.createProgressDialog(this, "保存中···");
        mUpdateDialog = DialogTool.createProgressDialog(this, "上传中···");
        initDialog();

        companyTypeLayout.setOnClickListener(this);
        img_card.setOnClickListener(this);
        img_card_close.setOnClickListener(this);
        img_card_fm.setOnClickListener(this);
        img_card_fm_close.setOnClickListener(this);
        img_licence_close.setOnClickListener(this);
        img_licence.setOnClickListener(this);
        login_button.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_more.setOnClickListener(this);

        // Both requests must be built before requestDataInfo sends them, so these three lines
        // cannot be reordered.
        initRegisterRequest();
        initCardInfo();
        requestDataInfo();
        // Switching kinds keeps the other kind's URLs in their fields; only certType decides which
        // ones checkButtonState tests and commitCompanyInfo sends.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_card:
                        tv_pic_tip.setText("名片用于资质审核，请上传清晰的名片照片，支持PNG、JPEG格式，最大10M");
                        certType = 2;
                        ll_card.setVisibility(View.VISIBLE);
                        rl_licence.setVisibility(View.GONE);
                        checkButtonState();
                        break;
                    case R.id.rb_licence:
                        tv_pic_tip.setText("营业执照用于资质审核，请上传清晰的营业执照照片，支持PNG、JPEG格式，最大10M");
                        certType = 1;
                        ll_card.setVisibility(View.GONE);
                        rl_licence.setVisibility(View.VISIBLE);
                        checkButtonState();
                        break;
                }
            }
        });
        companyNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String lastInput) {
                if (isSelected) {
                    isSelected = false;
                } else {
                    // Each typed change asks for suggestions, and the reply arrives at
                    // companyNameList. This needs the companyInfoGetter that requestData creates
                    // just below.
                    companyInfoGetter.getCompanyName(lastInput);
                }
                checkButtonState();
            }
        });
        // Called last, so companyInfoGetter is created and its listener is set only after the
        // account and card requests have been sent.
        requestData();

    }


    /**
     * 添加个按钮点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        // Image taps set picType first and then open the picker. Close taps clear the matching URL
        // and put back that slot's placeholder drawable.
        switch (view.getId()) {
            case R.id.btn_save:
                intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_COMPLETEINFORMATION);
                startActivity(intent);
                break;
            case R.id.company_type_layout:
                // Taps are ignored until getCompanyType has returned a non-empty list.
                if (companyTypeList != null && !companyTypeList.isEmpty()) {
                    showBottomPop();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_card:

                picType = 1;
                chooseTakePic(img_card);
                break;
            case R.id.img_card_close:
                cardFrontUrl = "";
                img_card_close.setVisibility(View.GONE);
                img_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                break;

            case R.id.img_card_fm:

                picType = 2;
                chooseTakePic(img_card_fm);
                break;
            case R.id.img_card_fm_close:
                cardBackUrl = "";
                img_card_fm_close.setVisibility(View.GONE);
                img_card_fm.setImageDrawable(getResources().getDrawable(R.drawable.card_fanmian));
                break;
            case R.id.img_licence:
                picType = 3;
                chooseTakePic(img_licence);
                break;
            case R.id.img_licence_close:
                licenceUrl = "";
                img_licence_close.setVisibility(View.GONE);
                img_licence.setImageDrawable(getResources().getDrawable(R.drawable.licence));
                break;
            case R.id.img_more:
                new MoreDialog(this).show();
                break;
            case R.id.login_button:
                // An empty name does nothing. Otherwise the real-name check starts the chain that
                // ends in commitCompanyInfo, with the account's mobile passed along.
                if (!TextUtils.isEmpty(companyNameLayout.getContent())) {
                    companyInfoGetter.
                            checkRealCompanyName("企业账户注册", companyNameLayout.getContent(), UserInfoConfig.getInstance(this).getMobile());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup left showing after its activity is destroyed leaks its window, so it is closed
        // here.
        if (picPopWindow != null && picPopWindow.isShowing()) {
            picPopWindow.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // StatusBarUtils.setStatusFont gets false when the screen pauses and true when it resumes
        // (below).
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    public void requestDataInfo() {
        // Adding "" turns the account id into the String that getAccountInfo takes. Both requests
        // are sent at once, and each reply updates the form on its own.
        accountInfoRequest.getAccountInfo(UserInfoConfig.getInstance(this).getAccountId() + "");
        cardInfoRequest.request();
    }
}
