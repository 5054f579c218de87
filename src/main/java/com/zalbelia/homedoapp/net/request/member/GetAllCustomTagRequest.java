/*
 * Loads all custom tags as a list of CategoryBean. newCommand wraps an empty map and the
 * "product/PurchaseCustom/AllTagInfo" path with HttpTransParentUtils.transParentEasyGet, then runs
 * GetAllCustomTagCmd. On success, AllCustomTagBinding converts the AllTagInfoResult body, with the
 * stored context, into the list. Failures pass through to the listener unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AllTagInfoResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.net.databinding.member.AllCustomTagBinding;
import com.zalbelia.homedoapp.net.http.member.GetAllCustomTagCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class GetAllCustomTagRequest extends BaseHttpRequest<List<CategoryBean>> {
    private Context mContext;

    public GetAllCustomTagRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        // The map stays empty because this request sends no values; only the path passed below
        // identifies the endpoint.
        HashMap<String, String> map = new HashMap<>();
        return HttpTransParentUtils.transParentEasyGet(map, "product/PurchaseCustom/AllTagInfo");
    }

    private HttpCommand newCommand() {
        HttpCommand httpCommand = new GetAllCustomTagCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<AllTagInfoResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AllTagInfoResult> response) {
                if (mListener != null) {
                    // Conversion happens only when a listener is set, so with none the body is
                    // never bound.
                    mListener.onSuccess(new AllCustomTagBinding(response.body(), mContext).getUiData());
                }
            }
        });

        return httpCommand;
    }

    /**
     * Each call builds and executes a new command, so overlapping calls produce separate
     * callbacks.
     */
    public void requestAllCustomTags() {
        newCommand().execute();
    }
}
