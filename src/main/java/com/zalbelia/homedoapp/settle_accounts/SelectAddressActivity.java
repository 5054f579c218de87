/*
 * Lets the user pick a delivery address and returns it to the caller with result code 199. The
 * list comes from AddressListRequest and is loaded in onCreate, on every resume and on reload.
 * Each loaded list is handed to SelectAddressPresenter and also cached here, and the presenter is
 * built with the caller's addressId. A manage button in the title bar opens
 * ManagerAddressActivity, and the reload on resume picks up changes made there. The presenter
 * reports a choice through onAddressSelected or returnData.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.settle_accounts.request.AddressListRequest;
import com.zalbelia.homedoapp.settle_accounts.presenter.SelectAddressPresenter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.DialogUtil;

import java.util.List;

/**
 * 地址选择
 */
public class SelectAddressActivity extends TitleActivity implements SelectAddressPresenter.SelectAddressView {
    private SelectAddressPresenter addressPresenter;
    private Dialog loadingDialog;
    private AddressListRequest addressListRequest;
    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;
    private TextView manageButton;
    /**
     * The last loaded list, kept only so returnAddress can flag an empty list with "is.empty". It
     * stays null until the first load succeeds.
     */
    List<SelectAddressItemData> addressList;
    /**
     * Starts as the caller's extra. Before returning, it is set to the picked address id, or to
     * null.
     */
    private String addressId;
    private boolean settle;

    private boolean noAddressSelected;
    /**
     * Sent back unchanged in the result under "position"; defaults to 0.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_select_address_new);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        addressListRequest = new AddressListRequest(this);

        initData();
        loadAddressList();
        TitleBarUtil.setPageName(this, "选择地址");
        LogUtil.log("页面", "选择地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }

    private void loadAddressList() {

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
                // Cached after the presenter gets the list; a failed load leaves the previous
                // cache in place.
                addressList = selectAddressItemDatas;
            }

            @Override
            public void onLoadFailed(String message, int code) {
                loadingDialog.dismiss();
                showLoadFailed(message);
            }
        });
    }

    @Override
    protected void onReload() {
        loadAddressList();
    }


    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        addressId = getIntent().getStringExtra("addressId");
        noAddressSelected = getIntent().getBooleanExtra("no_addr_selected", false);
        settle = getIntent().getBooleanExtra("settle", false);
        // The presenter is built with the incoming addressId before the first load supplies any
        // list.
        addressPresenter = new SelectAddressPresenter(getWindow(), this, addressId);
        addressPresenter.setView(this);
        // The manage button is inflated from its own layout and placed in the title bar's right
        // slot.
        manageButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        attachRightView(manageButton);
        initManageButton();
    }


    private void initManageButton() {
        manageButton.setText("管理");
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openManager();

            }
        });
    }


    /**
     * 打开地址管理界面
     */
    private void openManager() {
        Intent intent = new Intent(this, ManagerAddressActivity.class);
        startActivity(intent);
    }


    @Override
    protected void attachRightView(View v) {
        super.attachRightView(v);
    }

    @Override
    protected void setupTitle() {
        String descString = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(descString)) {
            setTitleText(descString);
        } else {
            setTitleRes(R.string.edit_or_add_choose_address);
        }
    }

    @Override
    public void onAddressSelected(SelectAddressItemData data) {
        // The picked item's id replaces the stored addressId, so the returned "addressId" matches
        // "return_data".
        addressId = data.getId();
        returnAddress(data);
    }

    private void returnAddress(SelectAddressItemData data) {
        Intent intent = new Intent();
        if (settle) {// 订单结算跳转
            intent.putExtra("return_data", data);
        } else {
            intent.putExtra("return_data", data);
        }
        // Besides the address, the result always carries position and addressId. "is.empty" is
        // added only when no list has been cached or the cached list is empty.
        intent.putExtra("position", position);
        intent.putExtra("addressId", addressId);

        if (addressList == null || addressList.size() == 0) {
            intent.putExtra("is.empty", true);
        }
        setResult(199, intent);

        finish();
    }

    @Override
    public void returnData() {
        // With no selection, the result carries a null "return_data" and a null "addressId".
        if (addressPresenter.getSelectedAddress() != null) {
            LogUtil.log("address===", "返回结果" + addressPresenter.getSelectedAddress().getId());
            addressId = addressPresenter.getSelectedAddress().getId();
        } else {
            LogUtil.log("address===", "返回结果空");
            addressId = null;
        }
        returnAddress(addressPresenter.getSelectedAddress());
    }


}
