/*
 * Uploads a task. The caller's JSON string becomes the parameters through jsonParams, and a
 * CpsHttpCmd posts it to uploadTask. TaskBean is the type argument of CpsRequest.
 */
package com.zalbelia.homedoapp.cps.net.need.upload;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.bean.TaskBean;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 上传作业
 */
public class UploadJobRequest extends CpsRequest<TaskBean> {

    public UploadJobRequest(Context context) {
        super(context);
    }

    /**
     * 提交作业
     */
    public void execute(String json) {
        // Despite its name, execute only builds this one command and hands it to executeCmd. The
        // format of the JSON is up to the caller.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().uploadTask(getJsonBody());
            }
        });
    }
}
