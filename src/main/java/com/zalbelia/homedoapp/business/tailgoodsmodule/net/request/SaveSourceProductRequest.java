/*
 * Publishes a source-goods entry by turning a SaveSourceProductResult.DateBean into a flat set of
 * JSON fields and sending them through a SaveSourceProductCmd; the StringResult reply goes to the
 * inherited mListener. request() calls getHttpCommand(), which builds the params with getParams(),
 * creates the command with the stored Context, attaches the forwarding callback, and then
 * execute() runs it. getParams() copies the bean's fields one by one, turning null or empty
 * strings into "", and adds two fixed values.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SaveSourceProductResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.SaveSourceProductCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class SaveSourceProductRequest extends BaseHttpRequest<StringResult> {
    /**
     * Context passed into every SaveSourceProductCmd created by this object.
     */
    private Context context;

    public SaveSourceProductRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(SaveSourceProductResult.DateBean bean) {
        RequestParams params = getParams(bean);
        HttpCommand cmd = new SaveSourceProductCmd(context, params);
        // Both branches check mListener for null before use, so a save with no listener set
        // produces no callback.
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
        // allowGrant is always sent as 0 and detail always as "", whatever the bean holds;
        // allowDisc, areaId and showCompany are copied from the bean unchanged.
        params.putJson("allowDisc", dateBean.getAllowDisc());
        params.putJson("allowGrant", 0);
        params.putJson("areaId", dateBean.getAreaId());
        params.putJson("detail", "");
        params.putJson("showCompany", dateBean.getShowCompany());
        // TextUtils.isEmpty treats null and "" alike, so every text field handled this way is
        // always present in the JSON, e.g. a bean with brand null sends "brand": "".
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
        // Numeric and id fields such as categoryId, cityId, logisticsType, price, provinceId and
        // stockNum are copied from their getters without checks or defaults.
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

        // The picture list always gets a JSON array: a null list gives an empty array, and a list
        // like ["a.jpg", "b.jpg"] gives a two-element array in the same order.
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

        // stockUint is the key name used here, and the same name is used for its getter.
        if (TextUtils.isEmpty(dateBean.getStockUint())) {
            params.putJson("stockUint", "");
        } else {
            params.putJson("stockUint", dateBean.getStockUint());
        }
        return params;
    }

    /**
     * Each call builds and runs a new command, so calling it twice sends two separate save
     * requests.
     */
    public void request(SaveSourceProductResult.DateBean dateBean) {
        HttpCommand cmd = getHttpCommand(dateBean);
        cmd.execute();
    }

}
