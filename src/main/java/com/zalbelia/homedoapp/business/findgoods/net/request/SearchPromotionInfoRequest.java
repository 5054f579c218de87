/*
 * Fetches search promotion info in one step. getSearchPromotionInfo creates a
 * SearchPromotionInfoCmd with no parameters and attaches a callback that passes the
 * SearchPromotionInfoResult body, or the error, to the inherited listener. It then executes the
 * command at once. Each call builds and runs a separate command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.SearchPromotionInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class SearchPromotionInfoRequest extends BaseHttpRequest<SearchPromotionInfoResult> {
    private Context context;

    public SearchPromotionInfoRequest(Context context) {
        this.context = context;
    }

    public void getSearchPromotionInfo() {
        // No RequestParams object is built, and the command receives null in its place.
        HttpCommand httpCommand = new SearchPromotionInfoCmd(context, null);
        // This callback extends BaseCallback, where the other requests here use NewBaseCallback.
        // It has the same two overrides.
        httpCommand.setCallback(new BaseCallback<SearchPromotionInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (null != mListener)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<SearchPromotionInfoResult> response) {
                // Without a listener, the response body is discarded.
                if (null != mListener)
                    mListener.onSuccess(response.body());
            }
        });
        httpCommand.execute();
    }
}
