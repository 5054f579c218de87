/*
 * Works out a delivery address for one goods id and reports it, along with delivery time, to one
 * IDeliveryTimeListener. init picks the path: a logged-in user's saved default address is
 * requested first. For guests, a missing saved address or ids that fail to parse, a three-step
 * walk down the address lists runs through mAddressRequest instead, and each response triggers the
 * next request. Both paths write the same id and name fields, and count holds the walk's current
 * step. Delivery time comes from mDeliveryRequest, either on demand or with fixed ids when the
 * walk fails.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.DefaultUserAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.net.request.DefaultMemberAddressRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetDeliveryAddressRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductDeliveryTimeRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class DefaultAddressGetter {

    private Context context;
    private IDeliveryTimeListener listener;
    private GetDeliveryAddressRequest mAddressRequest;
    private ProductDeliveryTimeRequest mDeliveryRequest;
    private DefaultMemberAddressRequest mDefaultAddressRequest;
    private String provinceId;

    private String cityId;

    private String areaId;

    private String goodsId;

    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Step of the address walk: 0 expects the list that holds 上海, 1 expects that entry's children,
     * and 2 or more expects the final level. It is reset to 0 only where a walk starts.
     */
    private int count;
    private String shId;
    private String shNesxtId;
    private boolean isFirst=true;

    private boolean isProvince=false;
    private boolean isInit=true;

    public void setListener(IDeliveryTimeListener listener) {
        this.listener = listener;
    }

    public interface IDeliveryTimeListener {
        void onSuccessDeliveryTime(DeliveryData data);

        void onSuccessDefaultAddress(String provinceName,String cityName,String districtName,
                                     int provinceId,int cityId,int districtId);
    }

    public DefaultAddressGetter(Context context, String goodsId) {
        this.context = context;
        this.goodsId = goodsId;

        // All three requests are built here, before init can start any of them, because each
        // failure handler reaches into another request field.
        initProductDeliveryTimeRequest();//商品配送时间
        initDefaultAddressRequest();
        initAddressRequest();

    }

    private void initAddressRequest() {
        mAddressRequest = new GetDeliveryAddressRequest(context);
        mAddressRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                // A failure at any step of the walk falls back to a delivery time request with the
                // fixed ids 9, 109 and 1162, so the listener can still get onSuccessDeliveryTime.
                mDeliveryRequest.getDeliveryTime(goodsId,"9","109","1162");

            }

            @Override
            public void onSuccess(GetDeliveryAddressData data) {
                if (data != null && data.getData() != null) {
                    // At steps 1 and 2 only the first entry is used, because those branches return
                    // on the first pass. At step 0 the loop scans until an entry named 上海 appears;
                    // if none does, the walk ends with no callback at all.
                    for (GetDeliveryAddressData.DataBean dataListBean : data.getData()) {
                        if(count==0){
                            if("上海".equals(dataListBean.getName())){
                               shId=String.valueOf(dataListBean.getId());
                                // The child list answers asynchronously and re-enters this handler
                                // after count has been set to 1 below.
                                mAddressRequest.getDeliveryAddress(Integer.parseInt(shId));
                                isFirst=false;
                                count++;
                                return;
                            }
                        }else if(count==1){
                            // The first child's id is saved for the final callback's city id. For
                            // example, a first child with id 42 leads to getDeliveryAddress(42).
                            shNesxtId=String.valueOf(data.getData().get(0).getId());
                            mAddressRequest.getDeliveryAddress(Integer.parseInt(shNesxtId));
                            count++;
                            return;
                        }else{
                            // Final step: the first entry becomes the district. The callback
                            // passes 上海 as both province and city name, with the ids saved at
                            // steps 0 and 1. count is not advanced, so any later response on this
                            // request runs this branch again.
                            areaId=String.valueOf(data.getData().get(0).getId());
                            districtName=data.getData().get(0).getName();
                            listener.onSuccessDefaultAddress("上海", "上海", districtName,Integer.valueOf(shId)
                                    , Integer.valueOf(shNesxtId), Integer.parseInt(areaId));
                            return;
                        }

                    }
                }
            }
        });
    }

    private void initDefaultAddressRequest() {
        mDefaultAddressRequest = new DefaultMemberAddressRequest(context);
        mDefaultAddressRequest.setListener(new BaseHttpRequest.IRequestListener<DefaultUserAddressResult>() {
            @Override
            public void onFailed(String errorMsg, int err) {
                // A failed default-address request restarts the walk with getDeliveryAddress(0),
                // the list that step 0 searches for 上海.
                isInit=true;
                count=0;
                mAddressRequest.getDeliveryAddress(0);

            }

            @Override
            public void onSuccess(DefaultUserAddressResult data) {
                DefaultUserAddressResult.DataBean addressBean = data.getData();
                if (addressBean != null) {
                    areaId = addressBean.getDistrictId();
                    provinceId = addressBean.getProvinceId();
                    cityId = addressBean.getCityId();
                    cityName = addressBean.getCityName();
                    provinceName = addressBean.getProvinceName();
                    districtName = addressBean.getDistrictName();
                    // With no listener set, the fields are still saved, but nothing is reported
                    // and no walk starts.
                    if (null != listener) {
                        // The ids arrive as strings. A null or non-numeric one, such as "abc",
                        // makes Integer.valueOf or parseInt throw. Any exception here, including
                        // one thrown inside the listener, sends control to the address walk.
                        try{
                            listener.onSuccessDefaultAddress(provinceName, cityName, districtName,Integer.valueOf(provinceId)
                                    , Integer.valueOf(cityId), Integer.parseInt(areaId));
                        }catch (Exception e){
                            isInit=true;
                            count=0;
                            mAddressRequest.getDeliveryAddress(0);
                        }

                    }

                }else{
                    // A response without a saved address also falls back to the walk from the top
                    // list.
                    isInit=true;
                    count=0;
                    mAddressRequest.getDeliveryAddress(0);
                }


            }
        });
    }

    private void initProductDeliveryTimeRequest() {
        mDeliveryRequest = new ProductDeliveryTimeRequest(context);
        mDeliveryRequest.setListener(new BaseHttpRequest.IRequestListener<DeliveryData>() {
            @Override
            public void onSuccess(DeliveryData data) {
                if (null != listener) {
                    listener.onSuccessDeliveryTime(data);
                }}
            // Delivery time failures are dropped, so the listener only ever sees successful
            // results.
            @Override
            public void onFailed(String errorMsg, int err) {


            }
        });
    }

    /**
     * Lets the caller fetch delivery time for an address it already has. The response goes to the
     * same onSuccessDeliveryTime as the fallback request.
     */
    public void getDeliveryTime(String goodsId, String cityId, String provinceId, String districtId) {
        mDeliveryRequest.getDeliveryTime(goodsId, cityId, provinceId, districtId);
    }

    /**
     * Call setListener first: the walk's final branch calls listener without a null check.
     * Logged-in users start with their saved address, and guests go straight to the walk with
     * isInit false.
     */
    public void init() {
        if (AppConfig.getInstance(context).isLogin()) {
            mDefaultAddressRequest.requestAddrList();
        }else{
            isInit=false;
            count=0;
            mAddressRequest.getDeliveryAddress(0);
        }
    }



}
