/*
 * Submits an inquiry's quote amounts, attachments and address details, and reports the result
 * through the inherited mListener. requestList flattens a CheckPriceAmountAndAddressHolder into
 * JSON request parameters with getParams. newHttpCommand wraps those parameters in a
 * CheckAddPriceCmd and attaches a callback that passes the NullResult body or the error to the
 * listener. It then executes the command. The listener is set on the base class, so it should be
 * registered before requestList if the outcome matters.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.CheckPriceAmountAndAddressHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.http.CheckAddPriceCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 集成询价单报价及基本信息提交
 */

public class CheckPriceAndBaseInfoRequest extends BaseHttpRequest<NullResult> {
    private Context mContext;

    public CheckPriceAndBaseInfoRequest(Context context) {
        mContext = context;
    }

    /**
     * Builds the JSON body for the holder; a null holder sends an empty parameter set instead of
     * throwing.
     */
    private RequestParams getParams(CheckPriceAmountAndAddressHolder request) {
        if (request == null) {
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        params.putJson("address", request.getAddress());
        params.putJson("applyId", request.getApplyId());

        // The product list is added only when it has entries; a null or empty list leaves out
        // "applyProductList" entirely rather than sending an empty array.
        List<CheckPriceAmountAndAddressHolder.ApplyProductListBean> applyProductListBeen = request.getApplyProductList();
        if (applyProductListBeen != null && applyProductListBeen.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            for (CheckPriceAmountAndAddressHolder.ApplyProductListBean applyProductListBean : applyProductListBeen) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("count", applyProductListBean.getCount());
                    // The holder's offer field goes to the server under the name "intentionPrice".
                    jsonObject.put("intentionPrice", applyProductListBean.getOffer());
                    jsonObject.put("productId", applyProductListBean.getProductId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            params.putJson("applyProductList", jsonArray);
        }

        List<CheckPriceAmountAndAddressHolder.EnquiryWholeApplyFilesBean> enquiryWholeApplyFilesBeen = request.getEnquiryWholeApplyFiles();
        // Attachments follow the same rule as products: each file becomes {"fileUrl": ...}, and
        // the key is omitted when the list is null or empty.
        if (enquiryWholeApplyFilesBeen != null && enquiryWholeApplyFilesBeen.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            for (CheckPriceAmountAndAddressHolder.EnquiryWholeApplyFilesBean enquiryWholeApplyFilesBean : enquiryWholeApplyFilesBeen) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("fileUrl", enquiryWholeApplyFilesBean.getFileUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            params.putJson("enquiryWholeApplyFiles", jsonArray);
        }

        // The region ids and remark are always written, even when the lists above were skipped.
        params.putJson("areaId", request.getAreaId());
        params.putJson("cityId", request.getCityId());
        params.putJson("provinceId", request.getProvinceId());
        params.putJson("remark", request.getRemark());

        return params;
    }

    /**
     * Creates the command and links its callback to mListener; a missing listener silently drops
     * both success and failure.
     */
    private HttpCommand newHttpCommand(CheckPriceAmountAndAddressHolder request) {
        HttpCommand cmd = new CheckAddPriceCmd(mContext, getParams(request));
        cmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onSuccess(Response<NullResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * Entry point: each call builds and executes a fresh command, so repeated calls send repeated
     * submissions.
     */
    public void requestList(CheckPriceAmountAndAddressHolder request) {
        newHttpCommand(request).execute();
    }
}
