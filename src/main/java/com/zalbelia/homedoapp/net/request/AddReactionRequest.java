/*
 * Submits feedback. requestAddReactionMem turns an AddReactionItemData into JSON params, wraps
 * them in a ReactionCmd with a callback, and executes it. The callback passes either the error or
 * the data field of the response body to the inherited mListener, and does nothing when no
 * listener is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.feedback.bean.AddReactionItemData;
import com.zalbelia.homedoapp.net.http.ReactionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AddReactionRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public AddReactionRequest(Context context) {
        this.mContext = context;
    }

    /**
     * A null item returns empty params, so the request is still sent, just with no fields.
     * Otherwise infoId is set to a fixed value, and the item's advise type and content fill
     * opinionType and opinionContent.
     */
    private RequestParams getParams(AddReactionItemData newRequest) {
        RequestParams params = new RequestParams();
        if (null == newRequest)
            return params;

        params.putJson("infoId", "10029");
        params.putJson("opinionType", newRequest.getAdviseType());
        params.putJson("opinionContent", newRequest.getAdviseContent());
        return params;
    }

    private HttpCommand newAddReactionCommand(AddReactionItemData newRequest) {
        RequestParams params = getParams(newRequest);
        HttpCommand command = new ReactionCmd(mContext, params);
        // Failures and successes both check mListener first, so a result arriving after no
        // listener was set is dropped rather than thrown.
        command.setCallback(new NewBaseCallback<ReactionResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<ReactionResult> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body().getData());
                }
            }
        });
        return command;
    }

    /**
     * Builds a new command and callback on each call, so every submission executes independently;
     * only the listener is shared.
     */
    public void requestAddReactionMem(AddReactionItemData newExp) {
        newAddReactionCommand(newExp).execute();
    }
}
