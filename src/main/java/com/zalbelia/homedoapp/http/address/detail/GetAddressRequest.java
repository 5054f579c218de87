/*
 * Loads one delivery address by id and converts it for the address edit screen. load builds and
 * executes a DetailAddressCmd. Its success callback maps the response data through toAddress
 * before handing it to the listener inherited from BaseHttpRequest, while failures pass the
 * message and code straight through.
 */
package com.zalbelia.homedoapp.http.address.detail;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SingleAddressResult;
import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.net.http.member.DetailAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 收货地址详情
 */
public class GetAddressRequest extends BaseHttpRequest<SelectAddressItemData> {

    private Context mContext;

    public GetAddressRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String addressId) {
        RequestParams params = new RequestParams();
        params.putParams("addressId", addressId);
        return params;
    }

    private HttpCommand newHttpCommand(String addressId) {
        HttpCommand command = new DetailAddressCmd(mContext, getParams(addressId));
        command.setCallback(new NewBaseCallback<SingleAddressResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SingleAddressResult> response) {
                if (mListener != null) {
                    SingleAddressResult body = response.body();
                    // A missing body and missing data both become null here, and toAddress turns
                    // that into an empty object, so on success the listener never receives null.
                    mListener.onSuccess(toAddress(body == null ? null : body.getData()));
                }
            }
        });
        return command;
    }

    // 地址详情转成地址编辑页的数据
    private SelectAddressItemData toAddress(UserAddressListResultNew.DataBean.ListBean bean) {
        // Copies field by field. Some source fields fill two targets: daid sets both id and
        // addressId, and the district id sets both distructId and areaId, so screens that read
        // either name see the same value.
        SelectAddressItemData data = new SelectAddressItemData();
        if (bean == null) {
            return data;
        }
        data.setId(bean.getDaid());
        data.setAddressId(bean.getDaid());
        data.setAccoutId(bean.getAccountId());
        data.setProvinceId(bean.getProvinceId());
        data.setProvinceName(bean.getProvinceName());
        data.setCityId(bean.getCityId());
        data.setCityName(bean.getCityName());
        data.setDistructId(bean.getDistrictId());
        data.setAreaId(bean.getDistrictId());
        data.setAreaName(bean.getDistrictName());
        data.setDetailAdress(bean.getAddress());
        data.setUserName(bean.getRecipient());
        data.setUserPhone(bean.getMobile());
        data.setFixPhone(bean.getTelephone());
        data.setEmail(bean.getEmail());
        data.setZipCode(bean.getPostcode());
        data.setUserCompany(bean.getCompany());
        data.setAddressTag(bean.getTag());
        data.setRemoteLevel(bean.getRemoteLevel());
        // Boolean.parseBoolean is true only for "true" in any letter case, so "1", "yes" or null
        // all mean the address is not the default.
        data.setIsDefuateAddress(Boolean.parseBoolean(bean.getIsDefault()));
        return data;
    }

    public void load(String addressId) {
        // Each call builds a new command, and the responses for every id reach the same listener.
        newHttpCommand(addressId).execute();
    }
}
