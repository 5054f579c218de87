/*
 * Publishes a need. Unlike most requests here, it takes a ready RequestParams from the caller and
 * passes it straight into a CpsHttpCmd aimed at releaseProject. ReleaseProjectResult is the type
 * argument.
 */
package com.zalbelia.homedoapp.cps.net.release;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.release.ReleaseProjectResult;

import retrofit2.Call;

/**
 * 发布需求
 */
public class ReleaseProjectRequest extends CpsRequest<ReleaseProjectResult> {

    public ReleaseProjectRequest(Context context) {
        super(context);
    }

    /**
     * 提交需求，参数由调用方填好
     */
    public void submit(RequestParams params) {
        // The caller's params object is used as it is; nothing here adds fields or checks them.
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().releaseProject(getJsonBody());
            }
        });
    }
}
