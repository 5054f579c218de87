/*
 * Loads custom tags from the "product/PurchaseCustom/MyPurchaseCustomTags" path as a list of
 * CategoryBean. newCommand wraps an empty map and that path with
 * HttpTransParentUtils.transParentEasyGet, then runs GetMyCustomTagCmd. On success,
 * CustomTagBinding converts the MyCustomTagResult body, with the stored context, into the list.
 * Failures pass through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomTagResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.net.databinding.member.CustomTagBinding;
import com.zalbelia.homedoapp.net.http.member.GetMyCustomTagCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class GetCustomTagRequest extends BaseHttpRequest<List<CategoryBean>> {
    private Context mContext;

    public GetCustomTagRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        // The map stays empty because this request sends no values; only the path identifies the
        // endpoint.
        HashMap<String, String> map = new HashMap<>();
        return HttpTransParentUtils.transParentEasyGet(map, "product/PurchaseCustom/MyPurchaseCustomTags");
    }

    private HttpCommand newCommand() {
        HttpCommand httpCommand = new GetMyCustomTagCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<MyCustomTagResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomTagResult> response) {
                if (mListener != null) {
                    // The delivered type matches GetAllCustomTagRequest's, so a single listener
                    // type can serve both requests. Binding runs only when a listener is set.
                    mListener.onSuccess(new CustomTagBinding(response.body(), mContext).getUiData());
                }
            }
        });

        return httpCommand;
    }

    /**
     * Each call builds and executes a fresh command.
     */
    public void requestCustomTags() {
        newCommand().execute();
    }
}
