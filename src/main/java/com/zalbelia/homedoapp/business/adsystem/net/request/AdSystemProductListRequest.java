/*
 * Sends an ad-system product list query. requestList builds a new command from the holder, and
 * getParams wraps the JSON from getSingleValue under the "request" key. The command's callback
 * passes the outcome to the listener inherited from BaseHttpRequest. Only the context and that
 * listener carry over between calls, because every call builds a fresh command.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProductListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemProListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemProListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemProductListRequest extends BaseHttpRequest<AdSystemProductListResponse> {
    private Context mContext;

    public AdSystemProductListRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null holder, or a holder whose getRequest() returns null, gives empty params, and the
     * command is still sent with no "request" body. On a JSONException the stack trace is printed
     * and the params built so far are returned.
     */
    private RequestParams getParams(AdSystemProListRequestHolder adSystemProListRequestHolder) {
        if (adSystemProListRequestHolder == null) {
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        try {
            if (adSystemProListRequestHolder.getRequest() != null) {
                params.putJson("request", getSingleValue(adSystemProListRequestHolder.getRequest()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Copies seven fields from the holder's request and adds two fixed strings, "promotionId" and
     * "salesStatus", which callers cannot change. org.json's put removes the key for a null value,
     * so a null getter result leaves that field out of the body.
     */
    private JSONObject getSingleValue(AdSystemProListRequestHolder.RequestHolder request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("categoryId2",request .getCategoryId2());
        json.put("categoryId3",request.getCategoryId3());
        json.put("size",request.getSize());
        json.put("page",request.getPage());
        json.put("channelId",request.getChannelId());
        json.put("goodsType",request.getGoodsType());
        json.put("platformCode",request.getPlatformCode());
        json.put("promotionId", "25910");
        json.put("salesStatus", "1");
        return json;
    }


    private HttpCommand newHttpCommand(AdSystemProListRequestHolder adSystemProListRequestHolder) {
        HttpCommand mHttpCommand = new AdSystemProListCmd(mContext, getParams(adSystemProListRequestHolder));
        mHttpCommand.setCallback(new NewBaseCallback<AdSystemProductListResponse>() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) mListener.onFailed(errorMessage, errorCode);
            }

            @Override
            public void onSuccess(Response<AdSystemProductListResponse> response) {
                // The body is passed on as-is, with no null check here; if no listener is set, the
                // result is dropped.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return mHttpCommand;
    }

    /**
     * Builds and runs a new command on each call, so two quick calls send two independent
     * requests.
     */
    public void requestList(AdSystemProListRequestHolder adSystemProListRequestHolder) {
        newHttpCommand(adSystemProListRequestHolder).execute();
    }
}
