/*
 * Shows the user's bank-card data in a BankCardView, loading it once in onCreate and again
 * whenever requestDataFromServer is called. initData shows the loading dialog, builds a fresh
 * BankCardDataGetter and starts the fetch; the getter's listener dismisses the dialog and then
 * either fills the view or reports the error. initView has to run first, because initData and both
 * callbacks use mDialog and mView.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.BankCardData;
import com.zalbelia.homedoapp.getter.member.BankCardDataGetter;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.BankCardView;

public class BankCardActivity extends TitleActivity {

    private BankCardView mView;
    private LoadingDialog mDialog;
    private BankCardDataGetter mDataGetter;

    private void initData() {
        mDialog.show();
        // Each call creates a new getter in place of the previous one. The dialog is closed in
        // both callbacks, before the view is filled or the error is shown.
        mDataGetter = new BankCardDataGetter(this, new BankCardDataGetter.IGetBankCardListener() {
            @Override
            public void onFailedGetBankCard(String errorMessage) {
                mDialog.dismiss();
                showNetworkError(errorMessage);
            }

            @Override
            public void onSuccessGetBankCard(BankCardData data) {
                mDialog.dismiss();
                mView.setData(data);
            }
        });
        mDataGetter.getBankCardData();
    }

    private void initView() {
        mDialog = DialogTool.createLoaddingDialog(this);
        mView = new BankCardView(this, getWindow());
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.my_bank_card_txt);
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later, content is laid out under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_bank_card);
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the status-bar font mode that onResume turns on, so it applies only while this
        // screen is in the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
