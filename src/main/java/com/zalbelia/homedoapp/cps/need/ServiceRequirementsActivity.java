/*
 * Shows a project's service requirements: the serializable "pdata" extra is cast to the project's
 * serviceDemand data and handed, with the window, to a ServiceDemandView, and the title is set to
 * "服务要求".
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.ServiceDemandView;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

public class ServiceRequirementsActivity extends BlueTitleActivity {

    private ServiceDemandView serviceView;
    private ProjectDetailResult.DataBean.serviceDemand serviceDemand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_service_requirements);
        findTitleViews();
    }

    private void findTitleViews() {
        // The extra must hold exactly this type; any other serialized type makes the cast throw.
        serviceDemand = (ProjectDetailResult.DataBean.serviceDemand) getIntent().getSerializableExtra("pdata");
        serviceView = new ServiceDemandView(this, getWindow(), serviceDemand);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("服务要求");
    }
}
