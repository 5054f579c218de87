/*
 * Asks the server to match an integrated inquiry again, sending its address, region ids, remark
 * and attached files. requestList turns an IntegrationAgainMatchRestRequestHolder into JSON
 * parameters and wraps them in an IntegrationAgainMatchCmd. The attached callback forwards the
 * NullResult body or the error to the inherited mListener.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationAgainMatchRestRequestHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrationAgainMatchCmd;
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
 * 集成订单详情再次匹配
 */

public class IntegrationAgainMatchRequest extends BaseHttpRequest<NullResult> {
    private Context mContext;

    public IntegrationAgainMatchRequest(Context context) {
        mContext = context;
    }

    /**
     * A null holder yields empty parameters; otherwise the address and region fields are written
     * first, outside the try block.
     */
    private RequestParams getParams(IntegrationAgainMatchRestRequestHolder request) {
        if (request == null) {
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        params.putJson("address", request.getAddress());
        params.putJson("applyId", request.getApplyId());
        params.putJson("areaId", request.getAreaId());
        params.putJson("cityId", request.getCityId());
        params.putJson("provinceId", request.getProvinceId());

        // The remark is nested as {"remark": ...} under "enquiryWholeApplyWorks", not sent as a
        // top-level field.
        JSONObject remarkObject = new JSONObject();
        try {
            // This requires a non-null works object and a non-null file list, because both are
            // dereferenced directly.
            remarkObject.put("remark", request.getEnquiryWholeApplyWorks().getRemark());
            params.putJson("enquiryWholeApplyWorks", remarkObject);

            JSONArray filesArray = new JSONArray();
            List<IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyFilesBean> fileList = request.getEnquiryWholeApplyFiles();
            // Unlike CheckPriceAndBaseInfoRequest, the files array is always sent; an empty list
            // gives "enquiryWholeApplyFiles": [].
            for (int i = 0; i < fileList.size(); i++) {
                JSONObject fileObject = new JSONObject();
                fileObject.put("fileUrl", fileList.get(i).getFileUrl());
                filesArray.put(fileObject);
            }
            params.putJson("enquiryWholeApplyFiles", filesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return params;
    }

    /**
     * Creates the command and forwards its outcome to mListener when one is set.
     */
    private HttpCommand newHttpCommand(IntegrationAgainMatchRestRequestHolder request) {
        HttpCommand cmd = new IntegrationAgainMatchCmd(mContext, getParams(request));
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

    public void requestList(IntegrationAgainMatchRestRequestHolder request) {
        newHttpCommand(request).execute();
    }
}
