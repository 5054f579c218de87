/*
 * Wraps EditOrAddAddressViewNew, the form for adding or editing a delivery address, and connects
 * it to the page. The form's save and delete buttons are passed on to the EditAddressView set
 * through setView. Pasted text is sent to DistinguishAddrRequest, and its reply is written back
 * into the form. The form uses the findgoods SelectAddressItemData type while callers of this
 * class use the settle_accounts type, so addresses are converted before they reach the form.
 */
package com.zalbelia.homedoapp.settle_accounts.presenter;

import android.app.Activity;
import android.view.Window;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.net.request.member.DistinguishAddrRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.member.EditOrAddAddressViewNew;

/**
 * 编辑、新增收货地址页的表单：填入地址、取出填写的地址、校验手机和固话；
 * 保存、删除的点击交给 EditAddressView
 */
public class EditAddressPresenter {

    public interface EditAddressView {
        void showDeleteDialog(String addressId);

        void onSaveClicked();
    }

    /**
     * Used as the context for the address-recognition request.
     */
    private Activity activity;
    private EditOrAddAddressViewNew formView;
    private EditAddressView view;

    public EditAddressPresenter(Activity activity, Window window) {
        this.activity = activity;
        formView = new EditOrAddAddressViewNew(activity, window);
        formView.setISettingViewListener(new EditOrAddAddressViewNew.ISettingViewListener() {
            @Override
            public void changeSaveButton(boolean isEnable) {
            }

            @Override
            public void saveAddr() {
                // Save and delete taps that arrive before setView is called are dropped.
                if (view != null) {
                    view.onSaveClicked();
                }
            }

            @Override
            public void deleteAddr(String id) {
                if (view != null) {
                    view.showDeleteDialog(id);
                }
            }

            @Override
            public void textDistinguish(String content) {
                distinguish(content);
            }
        });
    }

    public void setView(EditAddressView view) {
        this.view = view;
    }

    /**
     * 编辑模式：把要编辑的地址填入表单
     */
    public void fillAddress(SelectAddressItemData data) {
        // A settle_accounts address goes through toDetailItem, so the form always receives the
        // findgoods type or null.
        formView.setItemsData(toDetailItem(data));
    }

    /**
     * 编辑模式下填写的地址，必填项为空时为null
     */
    public SelectAddressItemData getEditAddress() {
        return formView.getUpdateItemData();
    }

    /**
     * 新增模式下填写的地址，必填项为空时为null
     */
    public SelectAddressItemData getNewAddress() {
        return formView.getAddItemData();
    }

    /**
     * 所选（或识别出的）地区
     */
    public SelectAddressItemData getAreaInfo() {
        return formView.getmData();
    }

    /**
     * Both checks are done by the form's isMobile and isPhome, so the validation rules live there.
     */
    public boolean isMobileValid(String mobile) {
        return formView.isMobile(mobile);
    }

    public boolean isPhoneValid(String phone) {
        return formView.isPhome(phone);
    }

    /**
     * 从粘贴的文字中识别地址并填入表单
     */
    private void distinguish(String content) {
        DistinguishAddrRequest request = new DistinguishAddrRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener<com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData>() {
            @Override
            public void onSuccess(com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData data) {
                // On success the form is filled with the recognized fields. On failure the
                // server's message is shown as a toast and the form is left as it was.
                ToastUtil.show("识别成功");
                formView.setDistinguishData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        request.requestAddressDetail(content);
    }

    private com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData toDetailItem(SelectAddressItemData data) {
        // null, and objects that are already the findgoods type, are passed through with a cast.
        // Any other address is rebuilt through a Gson JSON round trip, so only fields whose names
        // match in both classes carry over.
        if (data == null || data instanceof com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData) {
            return (com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData) data;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData.class);
    }
}
