/*
 * Shows the remark of the given service demand, or a fixed placeholder when the demand is null; a
 * non-null demand whose remark is null leaves the view empty.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

/**
 * 服务要求
 */
public class ServiceDemandView {

    public ServiceDemandView(Activity activity, Window window, ProjectDetailResult.DataBean.serviceDemand serviceDemand) {
        TextView remarkText = (TextView) window.findViewById(R.id.service_demand_remark);
        remarkText.setText(serviceDemand == null ? "暂无服务要求" : serviceDemand.getRemark());
    }
}
