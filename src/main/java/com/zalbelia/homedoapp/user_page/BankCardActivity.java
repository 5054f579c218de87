/*
 * Loads the user's bank card data when the screen opens and hands it to BankCardView, with a
 * loading dialog during the request and the no-network error on failure; onRetry repeats the whole
 * load. initViews must run first so that the dialog and the view exist when loadCards uses them.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.request.BankCardRequest;
import com.zalbelia.homedoapp.user_page.bean.BankCardData;
import com.zalbelia.homedoapp.user_page.view.BankCardView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 我的银行卡
 */
public class BankCardActivity extends TitleActivity {
    private BankCardRequest cardRequest;
    private BankCardView cardView;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_bank_card);
        initViews();
        loadCards();
    }

    private void loadCards() {
        LoadingDialog dialog = loadingDialog;
        // When the dialog is a Dialog, the show goes through VdsAgent.showDialog; otherwise show
        // is called directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The listener goes to the constructor, so it is in place before request() sends the call;
        // each load builds a new request.
        cardRequest = new BankCardRequest(this, new BankCardRequest.Listener() {
            @Override
            public void onSuccess(BankCardData bankCard) {
                loadingDialog.dismiss();
                cardView.showCards(bankCard);
            }

            @Override
            public void onFailed(String message) {
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
        cardRequest.request();
    }

    @Override
    protected void onRetry() {
        loadCards();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createSimpleLoadingDialog(this);
        cardView = new BankCardView(this, getWindow());
    }

    @Override
    protected void initTitle() {
        setTitleRes(R.string.my_bank_card_txt);
    }
}
