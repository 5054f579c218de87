/*
 * Profile screen. onCreate makes the status bar transparent, sets the layout, builds the dialog
 * and a PersonalInfoViewNew, and adds a disabled Save button. It then loads the user info through
 * UserInfoDataGetter and hands it to the view. The load runs again on every onResume, from
 * requestDataFromServer, and when ModifyPhoneActivity returns RESULT_OK. The view enables Save
 * through setSaveEnable. Save collects an UpdateUserInfoItemData from the view, sends it through
 * UserUpdateInfoDataGetter, and closes the screen on success.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.UpdateUserInfoItemData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.member.UserInfoDataGetter;
import com.zalbelia.homedoapp.getter.member.UserUpdateInfoDataGetter;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.PersonalInfoViewNew;

/**
 * 个人信息页面
 */

public class PersonalInfoActivity extends TitleActivity implements PersonalInfoViewNew.IPersonalInfoViewListen {

    /**
     * Request code for ModifyPhoneActivity; only a RESULT_OK reply carrying this code triggers a
     * reload.
     */
    public static final int REQUEST_CODE = 1;
    private PersonalInfoViewNew mView;
    private Dialog mProgressDialog;
    private TextView rightView;
    /**
     * Holds the last user info loaded from the server; it stays null until a load succeeds.
     */
    private UserInfoItemData mData;

    private void addRightView() {
        // The cast requires the root of view_title_right_text to be a TextView.
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText(getString(R.string.common_save_title));
        // A colour state list lets the text look different while the button is disabled.
        rightView.setTextColor(getResources().getColorStateList(R.color.save_user_info_btn_color_selector));
        // Save starts disabled; only the view's setSaveEnable callback turns it on.
        rightView.setEnabled(false);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestUpdateInfo();
            }
        });

        setRightView2(rightView);
    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.personal_info_title));
    }

    @Override
    protected void requestDataFromServer() {
        initGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在API>=21的版本上，直接设置状态栏颜色为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be in place before initView, because PersonalInfoViewNew takes its
        // widgets from this window.
        initTitleActivity(savedInstanceState, R.layout.activity_personal_info);
        initView();

        //初始化右边布局
        addRightView();

        // onResume also calls initGetData, so a fresh launch sends the user info request twice.
        initGetData();

        LogUtil.i("页面", "个人信息");
        // Shows or hides the no-network view from the connection state cached in AppConfig.
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
    }

    private void initGetData() {
        // The dialog is created in initView, so it exists for every call made after onCreate's
        // setup.
        if (mProgressDialog != null && !isDestroyed()) {
            mProgressDialog.show();
        }
        //获取个人信息
        UserInfoDataGetter getter = new UserInfoDataGetter(this);
        getter.requestUserInfo();
        getter.setOnGetMemDataListener(new UserInfoDataGetter.IGetMemDataListener() {
            @Override
            public void onSuccessGetMsgListData(UserInfoItemData mDatas) {
                // The result is kept so entryChangePhone can pass the current mobile number on.
                mData = mDatas;
                mView.setData(mData);
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailGetMsgList(String errorMessage, int errorCode) {
                ToastUtils.showSmallCenter(errorMessage);
                mProgressDialog.dismiss();
                // After the toast, the base class's showNetworkError also shows the error state
                // with the same message.
                showNetworkError(errorMessage);
            }
        });
    }

    private void initView() {
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new PersonalInfoViewNew(this, getWindow());
        mView.setIPersonalInfoViewListen(this);
    }

    private void requestUpdateInfo() {
        // A null from the view stops the save without sending anything.
        UpdateUserInfoItemData data = mView.updateUserInfo();
        if (data == null) {
            return;
        }

        UserUpdateInfoDataGetter getter = new UserUpdateInfoDataGetter(this);
        getter.requestUpdateUserInfo(data);
        getter.setOnGetMemDataListener(new UserUpdateInfoDataGetter.IGetMemDataListener() {
            @Override
            public void onSuccessGetMsgData(Object mDatas) {
                //保存成功
                ToastUtils.show(getString(R.string.change_personal_info_success));
                // A successful save closes the screen without reloading.
                finish();
            }


            @Override
            public void onFailGetMsg(String errorMessage, int errorCode) {
                ToastUtils.showSmallCenter(errorMessage);
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or result codes are ignored here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            initGetData();
        }
    }

    @Override
    public void setSaveEnable(boolean enable) {
        // Called by PersonalInfoViewNew to toggle Save as its fields change.
        rightView.setEnabled(enable);
    }

    @Override
    public void entryChangePhone() {
        // Passes the mobile number from the last loaded info to the phone change screen.
        entryModifyPhone(mData.getMobile());
    }

    //修改绑定手机号
    private void entryModifyPhone(String mOldPhone) {
        Intent intent = new Intent(this, ModifyPhoneActivity.class);
        // The old number travels under the "mobile" key; the reply comes back through
        // onActivityResult with REQUEST_CODE.
        intent.putExtra("mobile", mOldPhone);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starts the given activity class with no extras and expects no result.
     */
    private void jumpNextClass(Class mClass) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloads on every resume, so returning from any other screen refreshes the profile.
        initGetData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
}
