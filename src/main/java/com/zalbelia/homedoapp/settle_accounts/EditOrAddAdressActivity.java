/*
 * Screen for adding a new delivery address or editing an existing one, chosen by whether the
 * intent carries an "edit_address" id. In edit mode it fetches the address and gives it to
 * EditAddressPresenter to fill the form. The presenter owns the form and calls back into this
 * activity through EditAddressView to save or delete. A save checks the mobile number, and the
 * landline only when one was entered, then shows the loading dialog and sends a
 * SaveAddressRequest. Adding returns the new address to the caller with result code 188, while
 * editing and deleting just close the screen.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.http.address.detail.GetAddressRequest;
import com.zalbelia.homedoapp.settle_accounts.bean.AddressDataManager;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.settle_accounts.request.SaveAddressRequest;
import com.zalbelia.homedoapp.settle_accounts.presenter.EditAddressPresenter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.address.AddAddressResult;

/**
 * 编辑收货地址
 */
public class EditOrAddAdressActivity extends TitleActivity implements EditAddressPresenter.EditAddressView {
    /**
     * Set by ManagerAddressActivity.onEditAddress; null means add mode.
     */
    private String editAddressId;// 编辑模式，需要传入编辑的地址ID
    private TextView deleteButton;
    /**
     * Picks the branch in submitAddress. It becomes true only after the fetched address has been
     * filled in, and it is set to false at once in add mode.
     */
    private boolean editMode;// 是添加还是编辑模式

    private EditAddressPresenter addressPresenter;
    /**
     * Shown before each save request and dismissed in both the success and the failure callback of
     * addAddress and updateAddress.
     */
    private Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_adit_or_add_address);
        loadingDialog = DialogUtil.createLoadingDialog(this);

        initViews();
        initAddressHelper();
    }


    private void initAddressHelper() {
        AddressDataManager.load(this);
    }


    /**
     * 如果editAddressId!=null编辑模式，否则是添加模式。
     */
    private void initViews() {
        addressPresenter = new EditAddressPresenter(this, getWindow());
        addressPresenter.setView(this);
        deleteButton = (TextView) findViewById(R.id.delete_addr_tv);
        // 编辑与添加模式
        editAddressId = getIntent().getStringExtra("edit_address");
        // In edit mode the delete button stays visible; only the add branch below hides it.
        if (editAddressId != null) {// 编辑模式
            GetAddressRequest addService = new GetAddressRequest(this);
            addService.load(editAddressId);
            addService.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object result) {
                        showAddress((SelectAddressItemData) result);
                }

                public void showAddress(SelectAddressItemData selectAddressItemData) {
                    addressPresenter.fillAddress(selectAddressItemData);
                    // Set after fillAddress, so submitAddress takes the edit branch only once the
                    // presenter holds the loaded address.
                    editMode = true;
                }

                @Override
                public void onFailed(String content, int code) {
                    // On failure only the message is shown, and editMode is left unchanged.
                    ToastUtil.show(content);
                }
            });
        } else {
            editMode = false;
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initContent() {
        // Reads the same extra as initViews, so the page name, log entry and title match the
        // chosen mode.
        editAddressId = getIntent().getStringExtra("edit_address");
        if (editAddressId != null) {
            TitleBarUtil.setPageName(this, "编辑收获地址");
            LogUtil.log("页面", "编辑收获地址");
            setTitleText(R.string.edit_address_title);
        } else {
            TitleBarUtil.setPageName(this, "添加收货地址");
            LogUtil.log("页面", "添加收货地址");
            setTitleText("新增收货地址");
        }
    }


    @Override
    public void showDeleteDialog(final String addressId) {
        final DeleteAddressDialogFragment dialog = DeleteAddressDialogFragment.newInstance();
        dialog.setConfirmCallback(new DeleteAddressDialogFragment.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.deleteAddress(addressId);
                dialog.setResultCallback(new DeleteAddressDialogFragment.ResultCallback() {
                    @Override
                    public void onSuccess2(Object obj) {
                        ToastUtil.show(getString(R.string.delete_address_success));
                        finish();
                    }

                    @Override
                    public void onFailed2(String result, int tag) {
                            ToastUtil.show(result);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "deleteAddress");
        } else {
            VdsAgent.showDialogFragment(dialog, fm, "deleteAddress");
        }
    }

    @Override
    public void onSaveClicked() {
        submitAddress();
    }

    /**
     * 验证数据后，执行更新或添加网络请求。
     */
    private void submitAddress() {
        // Both branches run the same checks. An invalid mobile number stops the save with a toast.
        // A landline is checked only when it is non-empty, so a blank one passes. If the presenter
        // returns a null address, nothing happens.
        if (editMode) {// 修改模式
            if (addressPresenter.getEditAddress() != null) {
                if (!addressPresenter.isMobileValid(addressPresenter.getEditAddress().getUserPhone())) {
                    ToastUtil.showRes(R.string.please_input_correct_mobile_format);
                } else {
                    String fixPhone = addressPresenter.getEditAddress().getFixPhone();
                    if (fixPhone != null && !TextUtils.isEmpty(fixPhone)) {
                        if (!addressPresenter.isPhoneValid(fixPhone)) {
                            ToastUtil.showRes(R.string.please_input_correct_phone_format);
                            return;
                        }
                    }

                    // A non-null loadingDialog always passes the instanceof test, so the
                    // VdsAgent.showDialog branch is the one that runs.
                    if (!(loadingDialog instanceof Dialog)) {
                        loadingDialog.show();
                    } else {
                        VdsAgent.showDialog(loadingDialog);
                    }
                    //更新地址
                    updateAddress(addressPresenter.getEditAddress());
                }
            }
        } else {// 添加模式
            if (addressPresenter.getNewAddress() != null) {
                if (!addressPresenter.isMobileValid(addressPresenter.getNewAddress().getUserPhone())) {
                    ToastUtil.showRes(R.string.please_input_correct_mobile_format);
                } else {
                    String fixPhone = addressPresenter.getNewAddress().getFixPhone();
                    if (fixPhone != null && !TextUtils.isEmpty(fixPhone)) {
                        if (!addressPresenter.isPhoneValid(fixPhone)) {
                            ToastUtil.showRes(R.string.please_input_correct_phone_format);
                            return;
                        }
                    }


                    if (!(loadingDialog instanceof Dialog)) {
                        loadingDialog.show();
                    } else {
                        VdsAgent.showDialog(loadingDialog);
                    }
                    //添加地址
                    addAddress(addressPresenter.getNewAddress());
                }
            }
        }
    }


    private void addAddress(SelectAddressItemData bean) {
        SaveAddressRequest addService = new SaveAddressRequest(this);
        addService.save(bean);
        addService.setSaveListener(new SaveAddressRequest.SaveAddressListener() {
            @Override
            public void onSaved(Object result) {
                // Dismissed before finish() below, so the loading dialog does not stay open on a
                // finishing activity.
                loadingDialog.dismiss();
                ToastUtil.show(getString(R.string.add_address_success));
                Intent intent = new Intent();
                SelectAddressItemData data = addressPresenter.getNewAddress();
                // The response is cast to AddAddressResult and its data becomes the new address
                // id. The area id comes from the presenter's area info. The completed address goes
                // back under "return_data" with result code 188.
                AddAddressResult addAddressResult = (AddAddressResult) result;
                data.setId(addAddressResult.getData());
                data.setAreaId(addressPresenter.getAreaInfo().getUseCityId());
                intent.putExtra("return_data", data);
                setResult(188, intent);
                finish();
            }

            @Override
            public void onSaveFailed(String message, int code) {
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Edit save: on success it shows a toast and finishes without calling setResult, so the caller
     * gets RESULT_CANCELED and no data.
     */
    private void updateAddress(SelectAddressItemData bean) {
        SaveAddressRequest addService = new SaveAddressRequest(this);
        addService.save(bean);
        addService.setSaveListener(new SaveAddressRequest.SaveAddressListener() {
            @Override
            public void onSaved(Object result) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                loadingDialog.dismiss();
                ToastUtil.show(getString(R.string.change_address_success));
                // 不需返回数据
                finish();
            }

            @Override
            public void onSaveFailed(String message, int code) {
                ToastUtil.show(message);
                loadingDialog.dismiss();
            }
        });
    }
}
