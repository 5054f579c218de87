/*
 * Collects a company's name, company type and a proof image, either a business card front and/or
 * back or a business licence, then submits them through CompanyCompleteInfoDataGetter. initView
 * wires the views, builds the dialogs and the photo popup, and calls requestData last, which
 * registers one listener for every server reply and fetches the company type list. Submitting
 * follows a chain of server callbacks: checkRealCompanyName, then checkCompanyName, then
 * commitCompanyInfo, ending in RegisterSuccessActivity. Uploaded image URLs live in three string
 * fields, where empty means nothing is uploaded. checkButtonState reads these fields, together
 * with the name and type, to enable or disable the submit button.
 */
package com.zalbelia.homedoapp.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.RegisterSuccessActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UpdateCompanyInfoHolder;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.AbsSelectPicDialogFragment;
import com.zalbelia.homedoapp.getter.user.login.CompanyCompleteInfoDataGetter;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ObtainPermissions;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.CompanyNamePopupWin;
import com.zalbelia.homedoapp.view.popupwindow.CompanyTypePopupWin;
import com.zalbelia.homedoapp.view.popupwindow.TakePicPopWidow;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class CompleteCompanyInfoActivity extends NewBaseActivity {

    private RadioGroup rg_choose;
    private TitleCircleInputLayout companyNameLayout;
    private RelativeLayout companyTypeLayout;
    private ObtainPermissions obtainPermissions;
    private TextView text_companytype, bingding_email_tv, tv_card_tip, tv_pic_tip, tv_kefu;
    private Button login_button;
    private CompanyNamePopupWin companyNamePopupWin;
    private List<String> companyNameList;
    private CommonAlertDialog companyDialog;
    private List<CompanyTypeResult.DataBean> companyTypeList;
    private CompanyTypePopupWin companyTypePopupWin;
    /**
     * Index of the last company type picked from the bottom popup; it is handed back to a new
     * popup as its preselected row.
     */
    private int mPosition;
    private AbsSelectPicDialogFragment dialogFragment;
    private ImageView img_card_close, img_back;

    CompanyCompleteInfoDataGetter dataGetter; //数据获取接口
    private Dialog mProgressDialog;
    TakePicPopWidow takePicPopWin;

    private Dialog mUpdateDialog;

    /**
     * Set just before a suggested name is written into the input, so that the resulting change
     * callback skips one suggestion lookup instead of querying again for the name it just chose.
     */
    private boolean isSelected = false;
    private RelativeLayout rl_licence;
    private ImageView img_card, img_card_fm, img_card_fm_close, img_licence, img_licence_close;
    private LinearLayout ll_card;
    private AppCompatImageView mCard1;
    private AppCompatImageView mCard2;
    private AppCompatImageView mCard3;
    private AppCompatImageView mCard4;

    /**
     * Server URLs of the uploaded images; an empty string means no image, and both
     * checkButtonState and commitCompanyInfo test for that.
     */
    String cardFrontUrl = "";
    String cardBackUrl = "";
    String licenceUrl = "";


    /*检查按钮状态*/
    private void checkButtonState() {

        boolean canClick = true;
        if (certType == 1) { //营业执照
            if (TextUtils.isEmpty(companyNameLayout.getContent()) || TextUtils.isEmpty(text_companytype.getText()) || TextUtils.isEmpty(licenceUrl)) {
                canClick = false;
            }
        } else { //任一名片正面或反面均可
            if (TextUtils.isEmpty(companyNameLayout.getContent()) || TextUtils.isEmpty(text_companytype.getText()) || (TextUtils.isEmpty(cardFrontUrl) && TextUtils.isEmpty(cardBackUrl))) {
                canClick = false;
            }
        }
        if (canClick) {
            login_button.setEnabled(true);
        } else {
            login_button.setEnabled(false);
        }

    }

    private void initDialog() {
        companyDialog = new CommonAlertDialog(this);
        companyDialog.setMessageTextColor(getResources().getColor(R.color.NC43));
        companyDialog.setNegativeTextColor(getResources().getColor(R.color.NC46));
        companyDialog.setPositiveTextColor(getResources().getColor(R.color.NC53));
        companyDialog.setNegativeTextSize(16);
        companyDialog.setPositiveTextSize(16);
    }

    /**
     * Registers the single listener that receives every reply from dataGetter, then asks for the
     * company type list. It must run after both progress dialogs exist, since the callbacks
     * dismiss them without null checks.
     */
    private void requestData() {
        dataGetter = new CompanyCompleteInfoDataGetter(this);
        dataGetter.setOnIRegisterAccountListener(new CompanyCompleteInfoDataGetter.IRegisterAccountListener() {

            @Override
            public void failRegister(String errorString, int what) {
                if (!TextUtils.isEmpty(errorString)) {
                    ToastUtils.showSmallCenter(errorString);
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }

                login_button.setEnabled(true);

            }

            @Override
            public void onSuccessSalesmanInfo(SalesmanInfoResult entity) {

            }

            @Override
            public void onFailRequest(String error) {

            }

            @Override
            public void companyNameList(HotKeyWordBean hotKeyWordBean) {

                if (hotKeyWordBean != null && !hotKeyWordBean.getData().isEmpty()) {
                    companyNameList = hotKeyWordBean.getData();

                    showCompanyPop();

                }

            }

            @Override
            public void commitConpanyInfoSuccess(CommonStringResult bean) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Intent intent = new Intent(CompleteCompanyInfoActivity.this, RegisterSuccessActivity.class);
                intent.putExtra("CompanyRegister", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void errorCompanyName(int code) {
                if (code == 32) {
                    dataGetter.checkCompanyName(companyNameLayout.getContent());
                }else {
                    showQiChaChaErrorDialog(getString(R.string.input_right_company_name), getString(R.string.connect_online_kefu), getString(R.string.back_input));
                }
            }

            @Override
            public void companyNameRegistered(CheckCompanyName cn) {
                if (cn != null && cn.getData() != null) {
                    if (GlideLoadUtils.isDestroy(CompleteCompanyInfoActivity.this)) {
                        return;
                    }
                    cn.getData();
                    showErrorDialog(getString(R.string.register_dialog_tips), getString(R.string.change_company_name), getString(R.string.bind_company_name));

                }

            }

            @Override
            public void companyNameUnregistered() {
                commitCompanyInfo();
            }

            @Override
            public void updatePicSuccess(String entiy) {

                if (picType == 1) {
                    cardFrontUrl = entiy;
                    img_card_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(entiy, img_card);

                } else if (picType == 2) {
                    img_card_fm_close.setVisibility(View.VISIBLE);
                    cardBackUrl = entiy;
                    ImageLoaderWrapper.getImageLoader().displayImage(entiy, img_card_fm);

                } else if (picType == 3) {
                    licenceUrl = entiy;
                    img_licence_close.setVisibility(View.VISIBLE);
                    ImageLoaderWrapper.getImageLoader().displayImage(entiy, img_licence);

                }
                checkButtonState();
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.show("上传成功");
            }

            @Override
            public void updatePicFail(String entiy) {
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
                ToastUtils.showSmallCenter(entiy);
            }

            @Override
            public void rightCompanyName() {
                dataGetter.checkCompanyName(companyNameLayout.getContent());

            }

            @Override
            public void companyTypeList(CompanyTypeResult result) {
                // A null result leaves companyTypeList unchanged; while it is null or empty,
                // onClick does not open the type popup.
                if (result != null) {
                    companyTypeList = result.getData();
                }

            }
        });
        dataGetter.getCompanyType();
    }

    /*判断权限状态*/
    private void requestPermission() {

        obtainPermissions.setListener(new ObtainPermissions.PermissionListener() {
            @Override
            public void clickCallback() {

                if (takePicPopWin.isShowing()) {
                    takePicPopWin.dismiss();
                } else {
                    takePicPopWin.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }

            }
        });

    }

    /**
     * 展示底部弹出窗口
     */
    private void showBottomPop() {
        // A fresh popup is built on every open from the current type list, preselecting mPosition.
        // Picking a row writes the name into text_companytype and rechecks the submit button.
        companyTypePopupWin = new CompanyTypePopupWin(this, R.layout.company_type_pop, companyTypeList);

        companyTypePopupWin.setOnCompanyTypePopupWinClick(new CompanyTypePopupWin.OnCompanyTypePopupWinListener() {
            @Override
            public void jumpTo(int position) {
                mPosition = position;
                text_companytype.setText(companyTypeList.get(position).getName());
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

    /**
     * The popup is created once and reused, so the listener is reset and setData reloads the
     * latest suggestions on each call. It is placed just below the name input, at x = location[0],
     * y = location[1] + height; for a field at screen position (0, 300) that is 120 px tall, this
     * gives (0, 420).
     */
    private void showCompanyPop() {

        if (companyNamePopupWin == null) {
            companyNamePopupWin = new CompanyNamePopupWin(this, R.layout.company_name_pop, companyNameList);
        }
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
        int[] location = new int[2];
        companyNameLayout.getLocationOnScreen(location);
        if (companyNamePopupWin != null) {
            companyNamePopupWin.setData(companyNameList);
            companyNamePopupWin.showAtLocation(companyNameLayout, Gravity.NO_GRAVITY, location[0], location[1] + companyNameLayout.getHeight());
        }
    }

    /**
     * Every dialog helper reuses the single companyDialog and overwrites its message, button
     * labels and listener, so the most recent call decides what the buttons do.
     */
    private void showErrorCompanyDialog(String errorString, String negativeString, String positiveString) {
        companyDialog.setMessage(errorString);
        companyDialog.setNegativeStr(negativeString);
        companyDialog.setPositiveStr(positiveString);
        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();
                // Negative button closes this screen and opens LoginActivity; positive only
                // dismisses.
                finish();

                startActivity(new Intent(CompleteCompanyInfoActivity.this, LoginActivity.class));
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();
            }
        });
        companyDialog.showDialog();
    }

    private void showErrorDialog(String errorString, String negativeString, String positiveString) {
        companyDialog.setMessage(errorString);
        companyDialog.setNegativeStr(negativeString);
        companyDialog.setPositiveStr(positiveString);

        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                companyDialog.dismissDialog();

            }

            @Override
            public void onPositiveClick() {
                // Positive button submits even though the name is taken; negative just dismisses
                // so the name can be edited.
                commitCompanyInfo();
                companyDialog.dismissDialog();

            }
        });
        companyDialog.showDialog();
    }

    private void showQiChaChaErrorDialog(String errorString, String negativeString, String positiveString) {
        companyDialog.setMessage(errorString);
        companyDialog.setNegativeStr(negativeString);
        companyDialog.setPositiveStr(positiveString);

        companyDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                // Opens the chat screen without dismissing the dialog, so the dialog is still
                // there when the user returns.
                TianRunChatUtil.entryChat(CompleteCompanyInfoActivity.this, 4, "");
            }

            @Override
            public void onPositiveClick() {
                companyDialog.dismissDialog();

            }
        });
        companyDialog.showDialog();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_complete_companyinfo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // On API 21 and above, makes the status bar transparent and lets the layout extend beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
    }

    /**
     * Set in onClick before a photo is chosen; updatePicSuccess reads it to decide which URL field
     * and image view get the result.
     */
    int picType; //1: 正面; 2:反面; 3:营业执照

    /**
     * Sets what happens after a picture is chosen: the upload dialog opens and the picture data
     * goes to uploadPic, with the result handled in updatePicSuccess or updatePicFail. It then
     * installs the permission callback that shows the picker.
     */
    public void chooseTakePic(final ImageView img_picView) {
        takePicPopWin.setOnPictureSelectedListener(new TakePicPopWidow.IPictureSelected() {
            @Override
            public void complete(String data, String path) {
                mUpdateDialog.show();
                dataGetter.uploadPic(data);
            }
        });

        requestPermission();
    }

    /**
     * Defaults to business card mode; the radio group listener switches it between 1 and 2.
     */
    int certType = 2; // 1:营业执照; 2: 名片;

    /**
     * Builds the submit request from the current fields. Only the URLs for the chosen certType are
     * sent, and the other kind is blanked. For example, with certType 1, licenceUrl is sent and
     * both card URLs go out as "", even if cards were uploaded earlier in card mode.
     */
    public void commitCompanyInfo() {
        mProgressDialog.show();
        UpdateCompanyInfoHolder holder = new UpdateCompanyInfoHolder();
        holder.setAccountId(UserInfoConfig.getInstance(this).getAccountId());
        holder.setCompanyType(text_companytype.getText().toString());

        if (certType == 1) { //营业执照
            holder.setYingYeUrl(licenceUrl);
            holder.setImageUrl("");
            holder.setFileReverseUrl("");
        } else {
            holder.setImageUrl(cardFrontUrl);
            holder.setFileReverseUrl(cardBackUrl);
            holder.setYingYeUrl("");
        }
        holder.setFocus(true);
        holder.setCompanyName(companyNameLayout.getContent());
        holder.setIuType(1);

        dataGetter.commitRegisterInfo(holder);
    }

    @Override
    protected void initView() {
        obtainPermissions = new ObtainPermissions(this);
        companyNameLayout = (TitleCircleInputLayout) findViewById(R.id.company_name_layout);
        companyTypeLayout = (RelativeLayout) findViewById(R.id.company_type_layout);
        rg_choose = findViewById(R.id.rg_choose);
        ll_card = findViewById(R.id.ll_card);
        rl_licence = findViewById(R.id.rl_licence);
        img_card = findViewById(R.id.img_card);
        img_card_close = findViewById(R.id.img_card_close);
        img_card_fm = findViewById(R.id.img_card_fm);
        img_card_fm_close = findViewById(R.id.img_card_fm_close);
        img_licence = findViewById(R.id.img_licence);
        img_licence_close = findViewById(R.id.img_licence_close);

        text_companytype = (TextView) findViewById(R.id.text_companytype);
        tv_card_tip = findViewById(R.id.tv_card_tip);
        bingding_email_tv = (TextView) findViewById(R.id.bingding_email_tv);
        login_button = (Button) findViewById(R.id.login_button);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_pic_tip = findViewById(R.id.tv_pic_tip);
        tv_kefu = findViewById(R.id.tv_kefu);
        mCard1 = this.findViewById(R.id.card_1);
        mCard2 = this.findViewById(R.id.card_2);
        mCard3 = this.findViewById(R.id.card_3);
        mCard4 = this.findViewById(R.id.card_4);
        // The photo popup and both progress dialogs are created before requestData runs, because
        // its callbacks and chooseTakePic use them directly.
        if (takePicPopWin == null) {
            takePicPopWin = new TakePicPopWidow(this);
        }

        mProgressDialog = DialogTool.createProgressDialog(this, "保存中···");
        mUpdateDialog = DialogTool.createProgressDialog(this, "上传中···");
        initDialog();
        companyTypeLayout.setOnClickListener(this);
        img_card.setOnClickListener(this);
        img_card_close.setOnClickListener(this);
        img_card_fm.setOnClickListener(this);
        img_card_fm_close.setOnClickListener(this);
        img_licence.setOnClickListener(this);
        img_licence_close.setOnClickListener(this);

        login_button.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        img_back.setOnClickListener(this);
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between card and licence mode swaps the tip text, the visible upload
                // area and the four sample images. It rechecks the button because the images
                // needed for submit change.
                switch (checkedId) {
                    case R.id.rb_card:
                        tv_pic_tip.setText("名片用于资质审核，请上传清晰的名片照片，支持PNG、JPEG格式，最大10M");
                        certType = 2;
                        ll_card.setVisibility(View.VISIBLE);
                        rl_licence.setVisibility(View.GONE);
                        checkButtonState();
                        mCard1.setImageResource(R.mipmap.business_card_1);
                        mCard2.setImageResource(R.mipmap.business_card_2);
                        mCard3.setImageResource(R.mipmap.business_card_3);
                        mCard4.setImageResource(R.mipmap.business_card_4);
                        break;
                    case R.id.rb_licence:
                        tv_pic_tip.setText("营业执照用于资质审核，请上传清晰的营业执照照片，支持PNG、JPEG格式，最大10M");
                        certType = 1;
                        ll_card.setVisibility(View.GONE);
                        rl_licence.setVisibility(View.VISIBLE);
                        checkButtonState();
                        mCard1.setImageResource(R.mipmap.business_license_1);
                        mCard2.setImageResource(R.mipmap.business_license_2);
                        mCard3.setImageResource(R.mipmap.business_license_3);
                        mCard4.setImageResource(R.mipmap.business_license_4);
                        break;
                }
            }
        });
        companyNameLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String s) {

                // A change caused by picking a suggestion consumes the flag and skips the lookup;
                // any other edit requests suggestions for the new text. The button is rechecked
                // either way.
                if (isSelected) {
                    isSelected = false;
                } else {
                    dataGetter.getCompanyName(s);
                }
                checkButtonState();
            }
        });
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back goes forward to RegisterSuccessActivity rather than simply finishing.
                startActivity(new Intent(this, RegisterSuccessActivity.class));
                finish();

                break;
            case R.id.tv_kefu:
                TianRunChatUtil.entryChat(this, 4, "");
                break;

            case R.id.company_type_layout:
                // Opens the type popup only after the type list has loaded with at least one
                // entry.
                if (companyTypeList != null && !companyTypeList.isEmpty()) {
                    showBottomPop();
                }

                break;

            // Each close button clears its URL back to "", hides itself, restores the placeholder
            // image and rechecks the submit button.
            case R.id.img_card_close:
                cardFrontUrl = "";
                img_card_close.setVisibility(View.GONE);
                img_card.setImageDrawable(getResources().getDrawable(R.drawable.card));
                checkButtonState();
                break;

            case R.id.img_card_fm_close:
                cardBackUrl = "";
                img_card_fm_close.setVisibility(View.GONE);
                img_card_fm.setImageDrawable(getResources().getDrawable(R.drawable.card_fanmian));
                checkButtonState();
                break;

            case R.id.img_licence_close:
                licenceUrl = "";
                checkButtonState();
                img_licence_close.setVisibility(View.GONE);
                img_licence.setImageDrawable(getResources().getDrawable(R.drawable.licence));
                break;

            // Each image view records its picType before opening the picker, so the later upload
            // reply lands in the right slot.
            case R.id.img_card:
                picType = 1;
                chooseTakePic(img_card);
                break;

            case R.id.img_card_fm:
                picType = 2;
                chooseTakePic(img_card_fm);
                break;
            case R.id.img_licence:
                picType = 3;
                chooseTakePic(img_licence);
                break;

            case R.id.login_button:

                // Starts the submit chain only for a non-empty name, sending it with the stored
                // mobile number; the outcome arrives through rightCompanyName or errorCompanyName.
                if (!TextUtils.isEmpty(companyNameLayout.getContent())) {
                    dataGetter.checkRealCompanyName("企业账户注册", companyNameLayout.getContent(),
                            UserInfoConfig.getInstance(CompleteCompanyInfoActivity.this).getMobile());

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setStatusFont is called with true while this screen is resumed and with false when it
        // pauses.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Loads the URL into the given view and puts in the head_touxiang_btn_normal drawable when
     * loading fails or when the completed load reports an empty URI.
     */
    public void setImagePicUrl(String personalPicUrl, final ImageView imageView) {
        ImageLoaderWrapper.getImageLoader().displayImage(personalPicUrl, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

                imageView.setImageResource(R.drawable.head_touxiang_btn_normal);

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (TextUtils.isEmpty(s)) {
                    imageView.setImageResource(R.drawable.head_touxiang_btn_normal);
                } else {
                    imageView.setImageBitmap(bitmap);

                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

}
