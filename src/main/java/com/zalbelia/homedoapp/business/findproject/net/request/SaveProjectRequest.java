/*
 * Turns an AddProjectBean.DataBean into a JSON parameter set and submits it through
 * SaveProjectCmd, handing the GetIntegralResult or failure to the listener from BaseHttpRequest.
 * getParams decides field by field what to send: some values always go out, numeric ids only when
 * above zero, and text only when non-empty. newHttpCommand wraps those params in a command with a
 * forwarding callback, and request executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.findproject.bean.AddProjectBean;
import com.zalbelia.homedoapp.business.findproject.net.http.SaveProjectCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class SaveProjectRequest extends BaseHttpRequest<GetIntegralResult> {
    private Context context;

    public SaveProjectRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(AddProjectBean.DataBean bean) {
        RequestParams params = new RequestParams();


        // Double.valueOf yields a boxed Double. If getBudget returns text, that text must parse as
        // a number, or a NumberFormatException is thrown before any command is built.
        params.putJson("budget", Double.valueOf(bean.getBudget()));

        // buildingType, companyName, companyType, contactName and contactPhone are put with no
        // check, so a null or empty value is handed to putJson as is.
        params.putJson("buildingType", bean.getBuildingType());
        // An id at or below zero counts as unset. For a cityId of 0 the key is left out rather
        // than sent as 0. demandId, districtId and provinceId follow the same rule.
        if (bean.getCityId() > 0) {
            params.putJson("cityId", bean.getCityId());
        }

        params.putJson("companyName", bean.getCompanyName());

        params.putJson("companyType", bean.getCompanyType());

        params.putJson("contactName", bean.getContactName());

        params.putJson("contactPhone", bean.getContactPhone());

        if (bean.getDemandId() > 0) {
            params.putJson("demandId", bean.getDemandId());
        }

        // TextUtils.isEmpty is true for both null and "", so either leaves "desc" out. The other
        // text fields below use the same guard.
        if (!TextUtils.isEmpty(bean.getDesc())) {
            params.putJson("desc", bean.getDesc());
        }

        if (bean.getDistrictId() > 0) {
            params.putJson("districtId", bean.getDistrictId());
        }


        // isProvide, overBudget and readInitTimes are always sent, whatever their values.
        params.putJson("isProvide", bean.isProvide());

        if (!TextUtils.isEmpty(bean.getName())) {
            params.putJson("name", bean.getName());
        }

        params.putJson("overBudget", bean.isOverBudget());

        if (bean.getProvinceId() > 0) {
            params.putJson("provinceId", bean.getProvinceId());
        }

        params.putJson("readInitTimes", bean.getReadInitTimes());

        if (!TextUtils.isEmpty(bean.getRemark())) {
            params.putJson("remark", bean.getRemark());
        }

        if (!TextUtils.isEmpty(bean.getRequire())) {
            params.putJson("require", bean.getRequire());
        }

        // A null or empty list leaves out "serviceSystems". Otherwise each id string is copied
        // into a JSONArray in list order, so ids "3" and "7" go out as the array ["3","7"].
        if (bean.getSystemIds() != null && !bean.getSystemIds().isEmpty()) {
            JSONArray array = new JSONArray();

            for (String id : bean.getSystemIds()) {
                array.put(id);
            }
            params.putJson("serviceSystems", array);
        }

        if (!TextUtils.isEmpty(bean.getTechnologyRequire())) {
            params.putJson("technologyRequire", bean.getTechnologyRequire());
        }
        // technicalRequire is a separate key from technologyRequire above, and each is sent only
        // when its own value is non-empty.
        if (!TextUtils.isEmpty(bean.getTechnicalRequire())) {
            params.putJson("technicalRequire", bean.getTechnicalRequire());
        }

        if (!TextUtils.isEmpty(bean.getWorkStartDate()))
            params.putJson("workStartDate", bean.getWorkStartDate());
        if (!TextUtils.isEmpty(bean.getWorkEndDate()))
            params.putJson("workEndDate", bean.getWorkEndDate());

        if (!TextUtils.isEmpty(bean.getProjectDemandSource()))
            params.putJson("projectDemandSource", bean.getProjectDemandSource());
        return params;
    }


    private HttpCommand newHttpCommand(AddProjectBean.DataBean bean) {
        HttpCommand httpCommand = new SaveProjectCmd(context, getParams(bean));
        httpCommand.setCallback(new NewBaseCallback<GetIntegralResult>() {
            @Override
            public void onFailed(String e, int type) {
                if (mListener != null) {
                    mListener.onFailed(e, type);
                }
            }

            @Override
            public void onSuccess(Response<GetIntegralResult> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    public void request(final AddProjectBean.DataBean bean) {
        newHttpCommand(bean)
                .execute();
    }
}
