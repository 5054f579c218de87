/*
 * Requests one page of categories through CategoryTypeListCmd and passes the KnowCategoryResult or
 * the failure on to the inherited mListener. Each request call builds its own command and
 * callback.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.CategoryTypeListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CategoryTypeListRequest extends BaseHttpRequest<KnowCategoryResult> {
    private Context context;

    public CategoryTypeListRequest(Context context) {
        this.context = context;
    }

    /**
     * page and size are both sent with putJson and are not checked, so zero or negative values go
     * out as given.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", size);
        return params;
    }

    private HttpCommand newHttpCommand(int page, int size) {
        HttpCommand cmd = new CategoryTypeListCmd(context, getParams(page, size));
        cmd.setCallback(new NewBaseCallback<KnowCategoryResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<KnowCategoryResult> response) {
                // The body is forwarded as is; a null body would reach the listener as null.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Paging is left to the caller; this class keeps no current page.
     */
    public void request(int page, int size) {
        HttpCommand cmd = newHttpCommand(page, size);
        cmd.execute();
    }
}
