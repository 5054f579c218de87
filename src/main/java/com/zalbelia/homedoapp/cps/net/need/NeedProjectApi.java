/*
 * Loads one page of the need list, with sorting, a type filter and keyword search. loadProjects
 * puts all six parameters, including a fixed page size of ten, and submits a CpsHttpCmd aimed at
 * getProjectList, with ProjectListData as the reply type. requestProjects forwards its arguments
 * unchanged to loadProjects.
 */
package com.zalbelia.homedoapp.cps.net.need;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 需求（项目）列表
 */
public class NeedProjectApi extends CpsRequest<ProjectListData> {

    public NeedProjectApi(Context context) {
        super(context);
    }

    /**
     * 加载需求列表
     *
     * @param pageNo    页号
     * @param orderBy   排序字段
     * @param orderType 排序方式
     * @param type      需求类型
     * @param keyword   搜索关键字
     */
    public void loadProjects(int pageNo, String orderBy, String orderType, String type, String keyword) {
        RequestParams params = new RequestParams();
        params.putParams("pageNo", pageNo);
        // Page size is fixed at ten and sent as a string, while pageNo stays an int.
        params.putParams("pageSize", "10");
        params.putParams("orderBy", orderBy);
        params.putParams("orderType", orderType);
        params.putParams("type", type);
        // All four filters are always put, whatever their value, so a null or empty keyword is
        // handed to putParams like any other value.
        params.putParams("keyword", keyword);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getProjectList(getJsonBody());
            }
        });
    }

    /**
     * 加载需求列表
     */
    public void requestProjects(int pageNo, String orderBy, String orderType, String type, String keyword) {
        // Identical to loadProjects; both names send the same request.
        loadProjects(pageNo, orderBy, orderType, type, keyword);
    }
}
