/*
 * Adds items to custom tags on the server and forwards the NewBaseHttpResult body to the listener.
 * The ids string goes into a map under AddToCustomTagsCmd.ADD_TO_CUSTOM_TAGIDS.
 * HttpTransParentUtils.transParentEasyGet turns that map and the
 * product/PurchaseCustom/AddCustomTags path into RequestParams, and an AddToCustomTagsCmd carries
 * them. The class extends the raw BaseHttpRequest, so the value passed to the listener on success
 * is untyped.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.AddToCustomTagsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 添加到自定义标签
 */

public class AddToCustomTagRequest extends BaseHttpRequest {
    private Context mContext;
    public AddToCustomTagRequest(Context context) {
        mContext = context;
    }

    /**
     * ids is sent as a single string, so any format for several ids is left to the caller.
     */
    private RequestParams getParams(String ids) {
        HashMap<String, String> params = new HashMap<>();
        // The key comes from the command class, so this request follows it if the constant
        // changes.
        params.put(AddToCustomTagsCmd.ADD_TO_CUSTOM_TAGIDS,ids);
        return HttpTransParentUtils.transParentEasyGet(params, "product/PurchaseCustom/AddCustomTags");
    }

    private HttpCommand newCommand(String ids) {
        HttpCommand command = new AddToCustomTagsCmd(mContext, getParams(ids));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestAddToCustomTags(String ids) {
        newCommand(ids).execute();
    }
}
