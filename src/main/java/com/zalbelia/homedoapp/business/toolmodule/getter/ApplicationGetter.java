/*
 * Wraps two network requests, one for the application type list and one for the tools of a given
 * type, and forwards their results and failures to a single RequestListener. Both requests are
 * built and wired in the constructor, so only setListener is needed before calling
 * requestApplyTypeList or requestToolList. Tool list results first pass through
 * ToolGetter.compelAppInstall, so each tool's installation flag matches the device's installed
 * packages.
 */
package com.zalbelia.homedoapp.business.toolmodule.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ApplyTypeData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.net.request.ApplyTypeRequest;
import com.zalbelia.homedoapp.business.toolmodule.net.request.ApplyTypeToolRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ApplicationGetter {

    private Context context;

    private ApplyTypeRequest applyTypeRequest;

    private ApplyTypeToolRequest applyTypeToolRequest;

    /**
     * Read at callback time, so a listener set after a request has started still receives its
     * result. While it is null, both results and failures are dropped.
     */
    private RequestListener listener;

    public interface RequestListener {

        void applicationSuccess(ApplyTypeData data);

        void toolListSuccess(ToolRecommendData data);

        void failed(String errorMsg, int statusCode);
    }

    public ApplicationGetter(Context context) {
        this.context = context;
        initApplyTypeRequest();
        initGetListByCategory();
    }

    private void initGetListByCategory() {
        applyTypeToolRequest = new ApplyTypeToolRequest(context);
        applyTypeToolRequest.setListener(new BaseHttpRequest.IRequestListener<ToolRecommendData>() {

            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (listener != null) listener.failed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(ToolRecommendData data) {
                // Because the check sits inside this block, the installed-package scan is also
                // skipped when there is no listener.
                if (listener != null) {
                    ToolRecommendData toolRecommendData = ToolGetter.compelAppInstall(context, data);
                    listener.toolListSuccess(toolRecommendData);
                }
            }
        });
    }

    private void initApplyTypeRequest() {
        applyTypeRequest = new ApplyTypeRequest(context);
        applyTypeRequest.setListener(new BaseHttpRequest.IRequestListener<ApplyTypeData>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (listener != null) listener.failed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(ApplyTypeData data) {
                if (listener != null) listener.applicationSuccess(data);
            }
        });
    }

    public void requestApplyTypeList() {
        if (applyTypeRequest != null) applyTypeRequest.request();
    }

    /**
     * The type id is forwarded unchanged to ApplyTypeToolRequest.
     */
    public void requestToolList(long type) {
        if (applyTypeToolRequest != null) applyTypeToolRequest.request(type);
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

}
