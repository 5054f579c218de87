/*
 * Keeps a lazily filled tree of provinces, cities and districts under a root item with id 0. Each
 * level is fetched with GetDeliveryAddressRequest, using the parent's id. Creating the singleton
 * starts the province request. getCities and getDistricts find the parent by name and request its
 * children the first time they are asked for. Requests are asynchronous, so a call made before the
 * reply arrives gets an empty list.
 */
package com.zalbelia.homedoapp.settle_accounts.bean;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetDeliveryAddressRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据的单例：创建时加载省份，城市和区县在第一次取用时按上一级加载，加载完成前返回空列表
 */
public class AddressDataManager {

    /**
     * Created once, by the first call to getInstance, and then shared through this static field.
     */
    private static AddressDataManager instance;

    private Context context;
    private AddressItem root = new AddressItem(0, "");

    private AddressDataManager(Context context) {
        // Keeps the application context instead of the one passed in, so holding the singleton
        // does not hold an activity.
        this.context = context.getApplicationContext();
        loadChildren(root);
    }

    /**
     * synchronized so that two first calls cannot both build an instance and both start a province
     * request.
     */
    public static synchronized AddressDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDataManager(context);
        }
        return instance;
    }

    /**
     * 预先加载省份数据
     */
    public static void load(Context context) {
        getInstance(context);
    }

    public List<AddressItem> getProvinces() {
        return childrenOf(root);
    }

    /**
     * 按省份名称取城市
     */
    public List<AddressItem> getCities(String provinceName) {
        return childrenOf(find(getProvinces(), provinceName));
    }

    /**
     * 在cities中按城市名称取区县
     */
    public List<AddressItem> getDistricts(String cityName, List<AddressItem> cities) {
        // cities is normally the list returned by getCities. A city that is not found there, or an
        // empty name, gives an empty list.
        return childrenOf(find(cities, cityName));
    }

    private AddressItem find(List<AddressItem> items, String name) {
        // A null list or an empty name matches nothing. The first item whose name is equal wins,
        // so when names are duplicated the earlier item is used.
        if (items == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (AddressItem item : items) {
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    private List<AddressItem> childrenOf(AddressItem item) {
        if (item == null) {
            return new ArrayList<>();
        }
        // Only a successful reply sets the loaded flag. Until then, every call starts another
        // request.
        if (!item.isChildrenLoaded()) {
            loadChildren(item);
        }
        // Returns the list object the item holds right now. A reply replaces that object with a
        // new list, so a list taken before the reply arrives stays empty.
        return item.getChildren();
    }

    private void loadChildren(final AddressItem parent) {
        GetDeliveryAddressRequest request = new GetDeliveryAddressRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onSuccess(GetDeliveryAddressData data) {
                List<AddressItem> children = new ArrayList<>();
                if (data != null && data.getData() != null) {
                    for (GetDeliveryAddressData.DataBean bean : data.getData()) {
                        children.add(new AddressItem(bean.getId(), bean.getName()));
                    }
                }
                // Replaces the old list instead of filling it, and marks the item loaded even when
                // the reply has no data.
                parent.setChildren(children);
            }

            // A failure stores nothing and leaves the item unloaded, so the next childrenOf call
            // for it requests again.
            @Override
            public void onFailed(String msg, int code) {
            }
        });
        request.getDeliveryAddress(parent.getId());
    }
}
