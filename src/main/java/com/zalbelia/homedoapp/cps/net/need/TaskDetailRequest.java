/*
 * Fetches the details of one task. send puts the taskId into RequestParams and submits a
 * CpsHttpCmd whose getCall targets getTaskDetail, with TaskInfo as the reply type.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.TaskInfo;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 作业详情
 */
public class TaskDetailRequest extends CpsRequest<TaskInfo> {

    public TaskDetailRequest(Context context) {
        super(context);
    }

    /**
     * 查询作业详情
     */
    public void send(String taskId) {
        RequestParams params = new RequestParams();
        // Keyed by taskId alone, unlike the need requests, which send pid.
        params.putParams("taskId", taskId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getTaskDetail(getJsonBody());
            }
        });
    }
}
