/*
 * Connects DefaultAddressGetter to a page callback for the product's delivery area. The
 * constructor builds the getter for one goodsId and registers a listener that turns its results
 * into AddressCallback calls. Delivery data is copied into an AddressData, while the default
 * address names and codes are forwarded unchanged. loadDefaultAddress and loadAddress only start
 * the getter; results arrive later through the listener and are dropped if no callback is set by
 * then.
 */
package com.zalbelia.homedoapp.goods_page.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.DefaultAddressGetter;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;

/**
 * 商品详情的配送地址：先取默认地址（未登录时取地区列表中的第一个），再按地区查配送信息
 */
public class AddressPresenter {

    public interface AddressCallback {
        void onAddressLoaded(AddressData data);

        void onDefaultAddressLoaded(String provinceName, String cityName, String districtName,
                                    int provinceCode, int cityCode, int districtCode);
    }

    private DefaultAddressGetter addressGetter;
    private AddressCallback callback;

    public AddressPresenter(Context context, String goodsId) {
        addressGetter = new DefaultAddressGetter(context, goodsId);
        addressGetter.setListener(new DefaultAddressGetter.IDeliveryTimeListener() {
            @Override
            public void onSuccessDeliveryTime(DeliveryData data) {
                // A null delivery result or a missing callback ends here with no call, so the page
                // keeps its previous delivery text.
                if (callback == null || data == null) {
                    return;
                }
                AddressData addressData = new AddressData();
                addressData.setDeliveryTime(data.getDeliveryTime());
                addressData.setFreightInfo(data.getFreightInfo());
                addressData.setSupportArea(data.isSupportArea());
                callback.onAddressLoaded(addressData);
            }

            @Override
            public void onSuccessDefaultAddress(String provinceName, String cityName, String districtName,
                                                int provinceId, int cityId, int districtId) {
                if (callback != null) {
                    callback.onDefaultAddressLoaded(provinceName, cityName, districtName, provinceId, cityId, districtId);
                }
            }
        });
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    public void loadDefaultAddress() {
        addressGetter.init();
    }

    /**
     * 查询商品在该地区的配送信息
     */
    public void loadAddress(String goodsId, String cityCode, String provinceCode, String districtCode) {
        // Codes go in city, province, district order, unlike the province-first order of
        // onDefaultAddressLoaded, so callers must reorder them. The goodsId passed here may differ
        // from the one given to the constructor.
        addressGetter.getDeliveryTime(goodsId, cityCode, provinceCode, districtCode);
    }
}
