/*
 * Loads the tasks awaiting audit for one need. pid and pageSize go into RequestParams, and an
 * anonymous CpsHttpCmd sends them to getTaskList. Each call builds a new command, so repeated
 * calls make separate requests.
 */
package com.zalbelia.homedoapp.cps.net.need.task;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.JobListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 待审核的作业清单
 */
public class JobListRequest extends CpsRequest<JobListData> {

    public JobListRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void send(String pid, String pageSize) {
        // pageSize travels as a string, and no page number is put into the parameters.
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        params.putParams("pageSize", pageSize);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getTaskList(getJsonBody());
            }
        });
    }
}
