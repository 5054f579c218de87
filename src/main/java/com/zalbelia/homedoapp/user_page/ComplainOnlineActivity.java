/*
 * Lets the user file a complaint about one order. onCreate reads the order passed in the intent,
 * builds a ComplainView around it and shows it. The view then calls back into this activity for
 * picture picking and for submission. Chosen pictures flow from the base class's picker through
 * onPictureSelected into the view. On submit, the view's collected ComplainData goes to a
 * ComplainSubmitter: success closes the screen, and failure keeps it open.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SelectPictureTitleActivity;
import com.zalbelia.homedoapp.user_page.bean.ComplainData;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;
import com.zalbelia.homedoapp.user_page.request.ComplainSubmitter;
import com.zalbelia.homedoapp.user_page.view.ComplainView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 在线投诉
 */
public class ComplainOnlineActivity extends SelectPictureTitleActivity implements ComplainView.Listener
{

    private ComplainView complainView;

    private Dialog loadingDialog;

    private UserOrderData userOrder;

    @Override
    protected void initTitleBar() {
        setTitleText("在线投诉");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_complain_online);

        // The extra is keyed "order.id" but holds a whole UserOrderData, which
        // ComplianOrderListFragment.openComplaint puts there; it is null when the activity is
        // started without it.
        userOrder = (UserOrderData) getIntent().getSerializableExtra("order.id");

        initViews();

        loadOrder();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        // This must run after userOrder is read, because the view receives the order when it is
        // constructed.
        complainView = new ComplainView(this, getWindow(), userOrder);
        complainView.setListener(this);
    }

    private void loadOrder() {
        // Without an order, showOrder is not called and the view stays as constructed.
        if (userOrder != null) {
            complainView.showOrder();
        }
    }

    @Override
    public void getCameraPath() {

        final ComplainData complainData = complainView.getComplainData();
        if (complainData != null) {
            // loadingDialog is declared a Dialog, so the instanceof test is true whenever it is
            // non-null, and the VdsAgent branch is the one that shows it.
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog(loadingDialog);
            }

            ComplainSubmitter submitter = new ComplainSubmitter(this);
            submitter.submit(complainData);
            submitter.setListener(new ComplainSubmitter.Listener() {
                @Override
                public void onSuccess() {
                    ToastUtil.showMessage("投诉提交成功");
                    loadingDialog.dismiss();
                    finish();
                }

                @Override
                public void onFailed(String msg, int errorCode) {
                    // The activity stays open on failure, so the user can resubmit the same data
                    // after reading the toast.
                    loadingDialog.dismiss();

                    ToastUtil.showMessage(msg);
                }
            });
        }
    }

    @Override
    public void onAddPictureClick() {
        onPictureClicked();
    }

    @Override
    protected void onPictureSelected(String path) {
        // Each picture path the picker returns is handled by the base class first, then appended
        // to the complaint view.
        super.onPictureSelected(path);

        complainView.addPicture(path);
    }
}
