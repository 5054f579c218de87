/*
 * Fetches building types or work types from the CPS service. request() puts type and parentId into
 * params, and the command sends them as a JSON body through getBuildingType. The listener then
 * receives the result as BuildingTypeData.
 */
package com.zalbelia.homedoapp.cps.net.building;

import android.content.Context;

import com.zalbelia.homedoapp.bean.BuildingTypeData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 建筑类型、工种列表
 */
public class BuildingTypeRequest extends CpsRequest<BuildingTypeData> {

    public BuildingTypeRequest(Context context) {
        super(context);
    }

    /**
     * 查询建筑类型
     *
     * @param type     类型：1建筑类型，2工种
     * @param parentId 上级id
     */
    public void request(String type, String parentId) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        params.putParams("parentId", parentId);
        // An anonymous CpsHttpCmd supplies the call, and getJsonBody() is built from the params
        // passed to its constructor.
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getBuildingType(getJsonBody());
            }
        });
    }

    /**
     * 查询某一建筑类型下的工种
     */
    public void fetchTypes(String type, String parentId) {
        // Makes the same call as request(), so the two methods always behave alike.
        request(type, parentId);
    }
}
