/*
 * Address management list. It loads the user's addresses from AddressListRequest into
 * ManagerAddressPresenter each time the screen resumes. It opens EditOrAddAdressActivity to edit
 * an address (with its id) or to add one (without an id). The presenter reports user actions back
 * through ManagerAddressView, and returnData sends the selected address to the caller with result
 * code 199. When the network is reported available again, the content layout is shown and both the
 * presenter and the list are rebuilt.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.settle_accounts.request.AddressListRequest;
import com.zalbelia.homedoapp.settle_accounts.presenter.ManagerAddressPresenter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.DialogUtil;

import java.util.List;

/**
 * 管理收货地址
 */
public class ManagerAddressActivity extends TitleActivity implements ManagerAddressPresenter.ManagerAddressView {
    private ManagerAddressPresenter addressPresenter;
    private Dialog loadingDialog;
    /**
     * One request object is kept and reused; each load replaces its listener.
     */
    private AddressListRequest addressListRequest;
    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_select_address);
        loadingDialog = DialogUtil.createLoadingDialog(this);

        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        addressListRequest = new AddressListRequest(this);
        initPresenter();
        TitleBarUtil.setPageName(this, "选择地址");
        LogUtil.log("页面", "选择地址");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits, adds and deletes done in EditOrAddAdressActivity
        // show up on return.
        loadAddressList();
    }

    private void loadAddressList() {
        // The instanceof test passes for any non-null dialog, so the VdsAgent branch is taken.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        addressListRequest.load("false");
        addressListRequest.setAddressListListener(new AddressListRequest.AddressListListener() {
            @Override
            public void onLoaded(List<SelectAddressItemData> selectAddressItemDatas) {
                loadingDialog.dismiss();
                addressPresenter.setAddressList(selectAddressItemDatas);
            }

            @Override
            public void onLoadFailed(String message, int code) {
                loadingDialog.dismiss();
                // The error goes to showNetworkError, and the presenter is not given a new list.
                showNetworkError(message);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        loadAddressList();
    }

    private void initPresenter() {
        addressPresenter = new ManagerAddressPresenter(getWindow(), this);
        addressPresenter.setView(this);
    }


    @Override
    protected void initContent() {
        // The caller may pass its own title in the "address" extra; an empty or missing one falls
        // back to the default title.
        String descString = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(descString)) {
            setTitleText(descString);
        } else {
            setTitleText("管理收货地址");
        }
    }

    private void returnResult(SelectAddressItemData data) {
        Intent intent = new Intent();
        intent.putExtra("return_data", data);
        // This is the same result code that SelectAddressActivity uses, with the address under
        // "return_data".
        setResult(199, intent);
        finish();
    }

    @Override
    public void onEditAddress(String addressId) {
        Intent intent = new Intent();
        intent.putExtra("edit_address", addressId);
        // The "edit_address" extra is what puts EditOrAddAdressActivity into edit mode.
        intent.setClass(ManagerAddressActivity.this, EditOrAddAdressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAddAddressClicked() {
        Intent intent = new Intent();
        intent.setClass(ManagerAddressActivity.this, EditOrAddAdressActivity.class);
        startActivity(intent);
    }

    @Override
    public void returnData() {
        returnResult(addressPresenter.getSelectedAddress());
    }

    @Override
    public void showNetworkState(boolean isAvailable) {
        if (isAvailable) {
            contentLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // A new presenter replaces the old one and its view binding before the list is
            // reloaded.
            initPresenter();
            loadAddressList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
