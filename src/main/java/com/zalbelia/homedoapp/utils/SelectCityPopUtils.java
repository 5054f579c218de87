/*
 * Drives a location picker: construction requests the user's saved delivery addresses and prepares
 * a city-setting request, and isShowPop then opens either a saved-address popup or a province/city
 * popup. The two popups can hand off to each other, and the isShowAddr flag records whether the
 * city popup was reached from the address popup. A choice in either popup is sent through
 * SetCityRequest and reported to the registered listener. When that request succeeds, the returned
 * city data is stored in HttpConfig and the listener's flushed callback runs.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.member.SelectAddressDataGetterNew;
import com.zalbelia.homedoapp.net.request.member.SetCityRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.view.popupwindow.SelectAddressPop;
import com.zalbelia.homedoapp.view.popupwindow.SelectCityPop;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPopUtils {

    private Context context;
    private SlectCityListener mListener;
    private List<SelectAddressItemData> addrList;
    private SelectAddressDataGetterNew selectAddressDataGetter;
    private SetCityRequest setCityRequest;
    /**
     * Set to true only when the address popup's other-city action opens the city popup, and
     * cleared when the city popup's showAddress callback goes back.
     */
    private boolean isShowAddr = false;

    public interface SlectCityListener {
        void cityList(List<SelectAddressBean> addressBeanList);

        void addrData(SelectAddressItemData addressItemData);

        void flushed();
    }

    public SelectCityPopUtils(Context context) {
        this.context = context;
        initData();
    }

    /**
     * Builds the first tabs for the city popup, where addressId holds the parent id and
     * addressIdOr holds the entry's own id. With a current address there are two entries: province
     * (parent 0) and city (parent = province id, marked selected). For example, provinceId "11"
     * and cityId "1101" give (0, 11) and (11, 1101, selected). With no address there is one
     * selected placeholder with parent 0. Empty id strings become 0, and a non-numeric id makes
     * Integer.valueOf throw.
     */
    private List<SelectAddressBean> getAddressBeans(SelectAddressItemData mData) {
        List<SelectAddressBean> mList = new ArrayList<>();
        if (mData != null) {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName(mData.getProvinceName());
            addressBean.setAddressId(0);
            addressBean.setAddressIdOr(TextUtils.isEmpty(mData.getProvinceId()) ? 0 : Integer.valueOf(mData.getProvinceId()));
            addressBean.setSelected(false);
            mList.add(addressBean);
            SelectAddressBean addressBean1 = new SelectAddressBean();
            addressBean1.setAddressName(mData.getCityName());
            if (!TextUtils.isEmpty(mData.getProvinceId())) {
                addressBean1.setAddressId(Integer.valueOf(mData.getProvinceId()));
            }
            addressBean1.setAddressIdOr(TextUtils.isEmpty(mData.getCityId()) ? 0 : Integer.valueOf(mData.getCityId()));
            addressBean1.setSelected(true);
            mList.add(addressBean1);
        } else {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName("请选择");
            addressBean.setAddressId(0);
            addressBean.setSelected(true);
            mList.add(addressBean);
        }
        return mList;
    }

    public static String getPrice(String price) {
        return "";
    }

    public static String getOrderMinCount(int orderMinCount) {
        return "";
    }

    /**
     * Sets up both network helpers. After a successful set-city call, any non-null response data
     * is written to HttpConfig as JSON, and flushed is called even when that data is null. The
     * address fetch only replaces addrList, and failures in either helper are ignored, so addrList
     * keeps its previous value.
     */
    private void initData() {
        //设置城市
        setCityRequest = new SetCityRequest(context);
        setCityRequest.setListener(new BaseHttpRequest.IRequestListener<CityResult>() {
            @Override
            public void onSuccess(CityResult cityResult) {
                if (cityResult != null && cityResult.getData() != null) {
                    HttpConfig.newInstance(context).setCity(JSON.toJSONString(cityResult.getData()));
                }
                if (mListener != null) {
                    mListener.flushed();
                }
            }

            @Override
            public void onFailed(String msg, int msgcode) {

            }
        });

        //送货地址
        selectAddressDataGetter = new SelectAddressDataGetterNew(context);
        selectAddressDataGetter.requestGetAddress();
        selectAddressDataGetter.setOnGetAddressDataListener(new SelectAddressDataGetterNew.IGetAddressDataListener() {
            @Override
            public void onSuccessGetAddressListData(List<SelectAddressItemData> list) {
                addrList = list;
            }

            @Override
            public void onFailGetMsg(String message, int msgcode) {

            }
        });
    }

    /**
     * Each setter writes back the value its getter just returned, so the item reaches
     * requestSetCity with the same fields it arrived with.
     */
    private void setAddr(SelectAddressItemData addressItemData) {
        addressItemData.setProvinceId(addressItemData.getProvinceId());
        addressItemData.setProvinceName(addressItemData.getProvinceName());
        addressItemData.setCityId(addressItemData.getCityId());
        addressItemData.setCityName(addressItemData.getCityName());
        addressItemData.setAddress(addressItemData.getAddress());
        addressItemData.setAddressId(addressItemData.getAddressId());
        setCityRequest.requestSetCity(addressItemData);
    }

    /**
     * Reads index 0 as the province and index 1 as the city, sending each entry's own id as a
     * string, so a list with fewer than two entries throws. Only the province and city fields are
     * filled.
     */
    private void setCity(List<SelectAddressBean> list) {
        SelectAddressItemData addressItemData = new SelectAddressItemData();
        addressItemData.setProvinceId("" + list.get(0).getAddressIdOr());
        addressItemData.setProvinceName(list.get(0).getAddressName());
        addressItemData.setCityId("" + list.get(1).getAddressIdOr());
        addressItemData.setCityName(list.get(1).getAddressName());
        setCityRequest.requestSetCity(addressItemData);
    }

    /**
     * Marks the saved address whose id equals the current addressId as selected and clears the
     * flag on all others. With no current address or no list, the existing flags are left as they
     * are. The address popup always uses alpha 1 and ignores bg.
     */
    public void isShowAddressPopup(final Window window, final SelectAddressItemData addressItemData1, final float bg) {
        if (addrList != null && addressItemData1 != null) {
            for (SelectAddressItemData addrBean : addrList) {
                if (TextUtils.equals(addrBean.getId(), addressItemData1.getAddressId())) {
                    addrBean.setSelected(true);
                } else {
                    addrBean.setSelected(false);
                }
            }
        }
        SelectAddressPop mAddrPup = new SelectAddressPop(context, window, addrList);
        mAddrPup.setOnShowCityListener(new SelectAddressPop.IShowCittListener() {
            @Override
            public void selectOtherCity() {
                isShowAddr = true;
                isShowCityPopup(window, addressItemData1, bg);
            }

            @Override
            public void showAddrCity(SelectAddressItemData addressItemData) {
                if (mListener != null && addressItemData != null) {
                    setAddr(addressItemData);
                    mListener.addrData(addressItemData);
                }
            }
        });
        mAddrPup.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        mAddrPup.backgroundAlpha(1f);
    }

    //展示城市
    public void isShowCityPopup(final Window window, final SelectAddressItemData addressItemData, final float bg) {
        // The tabs are rebuilt from the address passed in, so going back and forth always starts
        // from the same province and city.
        SelectCityPop mCityPup = new SelectCityPop(context, window, getAddressBeans(addressItemData));
        mCityPup.setOnShowCittListener(new SelectCityPop.IShowCittListener() {
            @Override
            public void showAddress() {
                // Returns to the address list only when this popup was opened from it; otherwise
                // showAddress does nothing.
                if (isShowAddr) {
                    isShowAddr = false;
                    isShowAddressPopup(window, addressItemData, bg);
                }
            }

            @Override
            public void showCity(List<SelectAddressBean> list) {
                // Without a registered listener, the picked province and city are neither sent nor
                // reported.
                if (mListener != null) {
                    setCity(list);
                    mListener.cityList(list);
                }
            }
        });
        mCityPup.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        mCityPup.backgroundAlpha(bg);
    }

    /**
     * Logged-out users always get the city popup. Logged-in users get the address popup only if
     * the fetch has already returned a non-empty list; otherwise they also get the city popup.
     */
    public void isShowPop(Window window, SelectAddressItemData data, final float bg) {
        if (!AppConfig.getInstance(context).isLogin()) {
            isShowCityPopup(window, data, bg);
        } else {
            if (addrList != null && addrList.size() > 0) {
                isShowAddressPopup(window, data, bg);
            } else {
                isShowCityPopup(window, data, bg);
            }
        }
    }

    public void setOnShowCityListener(SlectCityListener listener) {
        this.mListener = listener;
    }

    /**
     * The response replaces addrList through the listener registered in initData, so isShowPop
     * sees the new list only after that response has arrived.
     */
    public void upDataAddrList() {
        selectAddressDataGetter.requestGetAddress();
    }
}
