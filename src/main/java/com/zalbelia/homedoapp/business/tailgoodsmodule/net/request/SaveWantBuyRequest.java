/*
 * Publishes a want-to-buy entry from a SaveSourceProductResult.DateBean, sending the same field
 * set that the source-product save builds but through a SaveWantBuyCmd, and passes the
 * StringResult reply to the inherited mListener. request() goes through getHttpCommand(), which
 * turns the bean into RequestParams via getParams(), creates the command with the stored Context,
 * sets the forwarding callback, and then executes it. Text fields that are null or empty are sent
 * as "" so that every key is present.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SaveSourceProductResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.SaveWantBuyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class SaveWantBuyRequest extends BaseHttpRequest<StringResult> {
    /**
     * Context handed to each SaveWantBuyCmd this object constructs.
     */
    private Context context;

    public SaveWantBuyRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(SaveSourceProductResult.DateBean bean) {
        RequestParams params = getParams(bean);
        HttpCommand cmd = new SaveWantBuyCmd(context, params);
        // A null mListener turns both success and failure into no-ops.
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errno) {
                if (mListener != null) {
                    mListener.onFailed(message, errno);
                }
            }
        });
        return cmd;
    }

    private RequestParams getParams(SaveSourceProductResult.DateBean dateBean) {
        RequestParams params = new RequestParams();
        // Two values are hard-coded here: allowGrant is 0 and detail is "", while the other fields
        // come from the bean.
        params.putJson("allowDisc", dateBean.getAllowDisc());
        params.putJson("allowGrant", 0);
        params.putJson("areaId", dateBean.getAreaId());
        params.putJson("detail", "");
        params.putJson("showCompany", dateBean.getShowCompany());
        // The isEmpty check covers both null and zero-length strings, so, for instance, an
        // areaName of null is sent as an empty string instead of being omitted.
        if (TextUtils.isEmpty(dateBean.getAreaName())) {
            params.putJson("areaName", "");
        } else {
            params.putJson("areaName", dateBean.getAreaName());
        }
        if (TextUtils.isEmpty(dateBean.getBrand())) {
            params.putJson("brand", "");
        } else {
            params.putJson("brand", dateBean.getBrand());
        }
        // categoryId, cityId, logisticsType, price, provinceId and stockNum are passed through
        // exactly as their getters return them.
        params.putJson("categoryId", dateBean.getCategoryId());

        if (TextUtils.isEmpty(dateBean.getCategoryName())) {
            params.putJson("categoryName", "");
        } else {
            params.putJson("categoryName", dateBean.getCategoryName());
        }

        params.putJson("cityId", dateBean.getCityId());

        if (TextUtils.isEmpty(dateBean.getCityName())) {
            params.putJson("cityName", "");
        } else {
            params.putJson("cityName", dateBean.getCityName());
        }

        if (TextUtils.isEmpty(dateBean.getCompany())) {
            params.putJson("company", "");
        } else {
            params.putJson("company", dateBean.getCompany());
        }

        if (TextUtils.isEmpty(dateBean.getLinkMan())) {
            params.putJson("linkMan", "");
        } else {
            params.putJson("linkMan", dateBean.getLinkMan());
        }
        params.putJson("logisticsType", dateBean.getLogisticsType());
        if (TextUtils.isEmpty(dateBean.getMobile())) {
            params.putJson("mobile", "");
        } else {
            params.putJson("mobile", dateBean.getMobile());
        }
        params.putJson("price", dateBean.getPrice());
        if (TextUtils.isEmpty(dateBean.getProductDesc())) {
            params.putJson("productDesc", "");
        } else {
            params.putJson("productDesc", dateBean.getProductDesc());
        }

        if (TextUtils.isEmpty(dateBean.getProductName())) {
            params.putJson("productName", "");
        } else {
            params.putJson("productName", dateBean.getProductName());
        }

        // A null picture list still produces an empty JSON array under productPicList; otherwise
        // each URL string is appended in list order, so three entries become a three-element
        // array.
        JSONArray array = new JSONArray();
        if (dateBean.getProductPicList() != null) {
            for (String pic : dateBean.getProductPicList()) {
                array.put(pic);
            }
        }
        params.putJson("productPicList", array);
        params.putJson("provinceId", dateBean.getProvinceId());
        if (TextUtils.isEmpty(dateBean.getProvinceName())) {
            params.putJson("provinceName", "");
        } else {
            params.putJson("provinceName", dateBean.getProvinceName());
        }
        if (TextUtils.isEmpty(dateBean.getQq())) {
            params.putJson("qq", "");
        } else {
            params.putJson("qq", dateBean.getQq());
        }
        if (TextUtils.isEmpty(dateBean.getSpecification())) {
            params.putJson("specification", "");
        } else {
            params.putJson("specification", dateBean.getSpecification());
        }
        params.putJson("stockNum", dateBean.getStockNum());

        if (TextUtils.isEmpty(dateBean.getStockUint())) {
            params.putJson("stockUint", "");
        } else {
            params.putJson("stockUint", dateBean.getStockUint());
        }
        return params;
    }

    /**
     * A new command is created per call; the bean is read once, while getParams() builds the
     * params.
     */
    public void request(SaveSourceProductResult.DateBean dateBean) {
        HttpCommand cmd = getHttpCommand(dateBean);
        cmd.execute();
    }
}
