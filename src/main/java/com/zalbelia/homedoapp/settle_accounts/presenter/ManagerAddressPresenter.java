/*
 * Connects ManagerAddressViewNew, the list of saved delivery addresses, to the page's
 * ManagerAddressView. setAddressList converts each settle_accounts address to the findgoods type
 * the list shows, and getSelectedAddress reads back the row the user picked. Add and edit taps are
 * passed on to the view, and the list's reload request reaches it as showNetworkState(true).
 */
package com.zalbelia.homedoapp.settle_accounts.presenter;

import android.content.Context;
import android.view.Window;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.view.member.ManagerAddressViewNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理收货地址页：显示地址列表，新增、编辑地址的点击交给 ManagerAddressView
 */
public class ManagerAddressPresenter {

    public interface ManagerAddressView {
        void onEditAddress(String addressId);

        void onAddAddressClicked();

        void returnData();

        void showNetworkState(boolean isAvailable);
    }

    private ManagerAddressViewNew addressView;
    private ManagerAddressView view;

    public ManagerAddressPresenter(Window window, Context context) {
        addressView = new ManagerAddressViewNew(window, context);
        addressView.setOnSelectAddressViewActionListener(new ManagerAddressViewNew.ISelectAddressAdapterViewActionListener() {
            @Override
            public void requestAddress() {
                // 设置默认地址后重新加载列表
                if (view != null) {
                    // Nothing is reloaded here; the view chooses what to do when it gets
                    // showNetworkState(true).
                    view.showNetworkState(true);
                }
            }

            @Override
            public void entryAddAddress() {
                // Taps that arrive before setView is called are dropped.
                if (view != null) {
                    view.onAddAddressClicked();
                }
            }

            @Override
            public void entryEditListener(String addressId) {
                if (view != null) {
                    view.onEditAddress(addressId);
                }
            }
        });
    }

    public void setView(ManagerAddressView view) {
        this.view = view;
    }

    public void setAddressList(List<SelectAddressItemData> list) {
        List<com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData> items = new ArrayList<>();
        // A null list shows as an empty list.
        if (list != null) {
            for (SelectAddressItemData data : list) {
                items.add(toDetailItem(data));
            }
        }
        addressView.setViewData(items);
    }

    /**
     * 列表中选中的地址
     */
    public SelectAddressItemData getSelectedAddress() {
        return addressView.getSelectItem();
    }

    private com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData toDetailItem(SelectAddressItemData data) {
        // instanceof is false for null, so a null entry goes through Gson, which writes it as JSON
        // null and reads it back as null. The list therefore receives null for that entry.
        if (data instanceof com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData) {
            return (com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData) data;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData.class);
    }
}
