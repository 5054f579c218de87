/*
 * Loads home list data filtered by the fields of a HomeRequestHolder. request() has getParams turn
 * the holder into JSON params, with projectList handling the city list. It then wraps the params
 * in a HomeDataCmd whose callback relays the failure or the HomeBean body to the inherited
 * mListener, and executes it. Optional filters are left out rather than sent blank, so the server
 * sees only the filters the caller set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeRequestHolder;
import com.zalbelia.homedoapp.business.findsomeone.net.http.HomeDataCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HomeDataRequest extends BaseHttpRequest<HomeBean> {
    private Context context;

    public HomeDataRequest(Context context) {
        this.context = context;
    }

    /**
     * The holder is read only while params are built here, so editing it after request() returns
     * does not change the request.
     */
    private HttpCommand getHttpCommand(HomeRequestHolder holder){
        RequestParams params=getParams(holder);
        HttpCommand httpCommand=new HomeDataCmd(context,params);
        NewBaseCallback<HomeBean> callback=new NewBaseCallback<HomeBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<HomeBean> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }

    private RequestParams getParams(HomeRequestHolder bean) {
        RequestParams params=new RequestParams();
        // A null holder yields empty params, and the request is still executed with no paging or
        // filters.
        if(bean==null){
            return params;
        }
        // page, size and state are put unconditionally; the checks below apply only to the
        // optional filters.
        params.putJson("page",bean.getPage());
        params.putJson("size",bean.getSize());
        params.putJson("state",bean.getState());
        // TextUtils.isEmpty is true for both null and "", so a string filter of either kind is
        // left out of the body entirely.
        if(!TextUtils.isEmpty(bean.getExpectJob())){
            params.putJson("expectJob",bean.getExpectJob());
        }
        if(!TextUtils.isEmpty(bean.getJobName())){
            params.putJson("jobName",bean.getJobName());
        }
        if(!TextUtils.isEmpty(bean.getJobSalaryMax())){
            params.putJson("jobSalaryMax",bean.getJobSalaryMax());
        }
        if(!TextUtils.isEmpty(bean.getJobSalaryMin())){
            params.putJson("jobSalaryMin",bean.getJobSalaryMin());
        }
        if(!TextUtils.isEmpty(bean.getJobSalaryType())){
            params.putJson("jobSalaryType",bean.getJobSalaryType());
        }
        // The numeric filters treat 0 as unset, so a latitude, longitude or provinceId of exactly
        // 0 is never sent.
        if(bean.getLatitude() != 0){
            params.putJson("latitude",bean.getLatitude());
        }
        if(bean.getLongitude()!=0){
            params.putJson("longitude",bean.getLongitude());
        }
        if(!TextUtils.isEmpty(bean.getSorts())){
            params.putJson("sorts",bean.getSorts());
        }
        if(!TextUtils.isEmpty(bean.getTypes())){
            params.putJson("types",bean.getTypes());
        }
        if(bean.getProvinceId() != 0){
            params.putJson("provinceId",bean.getProvinceId());
        }
        // The list is sent only if it has entries; for two cities, the key holds an array of two
        // objects, each with cityId and cityName.
        if(bean.getCityReqList()!=null &&!bean.getCityReqList().isEmpty()){
            JSONArray jsonArray = projectList(bean.getCityReqList());
            if(jsonArray.length()>0){
                params.putJson("cityReqList",jsonArray);
            }
        }


        return params;
    }

    /**
     * Maps each city entry to a JSONObject with cityId and cityName, keeping list order; null or
     * empty input returns an empty array.
     */
    private JSONArray projectList(List<HomeRequestHolder.CityReqList> bean) {
        JSONArray jsonArray=new JSONArray();
        if (bean==null||bean.size()==0){return jsonArray;}
        for (HomeRequestHolder.CityReqList citybean : bean){
            JSONObject data=new JSONObject();
            try {
                data.put("cityId",citybean.getCityId());
                data.put("cityName",citybean.getCityName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(data);
        }
        return jsonArray;
    }

    public void request(HomeRequestHolder bean){
        HttpCommand httpCommand=getHttpCommand(bean);
        httpCommand.execute();
    }
}
