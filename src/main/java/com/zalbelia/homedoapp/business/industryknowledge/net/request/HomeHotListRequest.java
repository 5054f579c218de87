/*
 * Builds the query for a filtered, paged list from a KnowHomeHolder, sends it through
 * HomeHotListCmd and passes the outcome to the listener held by BaseHttpRequest. Each call to
 * request creates a fresh command. getParams turns the holder into RequestParams, newHttpCommand
 * wraps them with a callback, and execute starts it.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.HomeHotListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class HomeHotListRequest extends BaseHttpRequest<KnowHomeResult> {
    private Context context;

    public HomeHotListRequest(Context context) {
        this.context = context;
    }

    /**
     * categoryId, labelId, page and size are always put. title and type are put only when
     * TextUtils.isEmpty is false, so a null or "" title leaves the key out rather than sending it
     * empty. The holder must be non-null.
     */
    private RequestParams getParams(KnowHomeHolder knowHomeHolder) {
        RequestParams requestParams = new RequestParams();
                requestParams.putJson("categoryId", knowHomeHolder.getCategoryId());
                requestParams.putJson("labelId", knowHomeHolder.getLabelId());
                requestParams.putJson("page", knowHomeHolder.getPage());
                requestParams.putJson("size", knowHomeHolder.getSize());
                if (!TextUtils.isEmpty(knowHomeHolder.getTitle())) {
                    requestParams.putJson("title", knowHomeHolder.getTitle());
                }
                if (!TextUtils.isEmpty(knowHomeHolder.getType())) {
                    requestParams.putJson("type", knowHomeHolder.getType());
                }
        return requestParams;
    }

    private HttpCommand newHttpCommand(KnowHomeHolder knowHomeHolder) {
        HttpCommand command = new HomeHotListCmd(context, getParams(knowHomeHolder));
        // The callback reads mListener when it fires, not when it is built, so a listener set or
        // cleared after request still takes effect. With no listener set, the result is dropped.
        command.setCallback(new NewBaseCallback<KnowHomeResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<KnowHomeResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    public void request(KnowHomeHolder knowHomeHolder) {
        HttpCommand command = newHttpCommand(knowHomeHolder);
        command.execute();
    }
}
