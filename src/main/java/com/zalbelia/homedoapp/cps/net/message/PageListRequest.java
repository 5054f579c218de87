/*
 * Loads one page of the user's messages, filtered by type and status. load builds the parameters,
 * including a fixed page size of ten, and submits a CpsHttpCmd aimed at getUserMessageList; the
 * reply is typed as UserMessageListData. requestPage forwards its arguments unchanged to load.
 */
package com.zalbelia.homedoapp.cps.net.message;

import android.content.Context;

import com.zalbelia.homedoapp.cps.cps_user_page.data.UserMessageListData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 用户消息列表
 */
public class PageListRequest extends CpsRequest<UserMessageListData> {

    public PageListRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页消息
     *
     * @param type   消息类型
     * @param pageNo 页号
     * @param status 消息状态
     */
    public void load(String type, int pageNo, String status) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        params.putParams("pageNo", pageNo);
        params.putParams("status", status);
        // Fixed page size of ten, sent as a string, so only the page number varies between calls.
        params.putParams("pageSize", "10");
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getUserMessageList(getJsonBody());
            }
        });
    }

    /**
     * 加载一页消息
     */
    public void requestPage(String type, int pageNo, String status) {
        // Sends the same request as load with identical arguments, so either name makes exactly
        // one call.
        load(type, pageNo, status);
    }
}
