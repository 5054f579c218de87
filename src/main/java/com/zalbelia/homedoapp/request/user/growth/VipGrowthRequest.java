/*
 * Loads one page of member growth-value records. Each load builds a fresh VipGrowthCmd with a JSON
 * body of the page index and the fixed page size. Its callback forwards either the parsed
 * VipGrowthData or the failure message and code to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.request.user.growth;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.VipGrowthData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 会员：成长值记录（分页）
 */
public class VipGrowthRequest extends BaseHttpRequest<VipGrowthData> {

    // 每页条数
    public static final int PAGE_SIZE = 10;

    private Context mContext;

    public VipGrowthRequest(Context context) {
        mContext = context;
    }

    /**
     * Both keys go into the JSON body, so load(2) sends pageIndex 2 and pageSize 10. Whether pages
     * start at 0 or 1 depends only on what the caller passes.
     */
    private RequestParams getParams(int pageIndex) {
        RequestParams params = new RequestParams();
        params.putJson("pageIndex", pageIndex);
        params.putJson("pageSize", PAGE_SIZE);
        return params;
    }

    private HttpCommand newHttpCommand(int pageIndex) {
        HttpCommand command = new VipGrowthCmd(mContext, getParams(pageIndex));
        command.setCallback(new NewBaseCallback<VipGrowthData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<VipGrowthData> response) {
                // The listener is read when the response arrives, so clearing it after load drops
                // the result.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void load(int pageIndex) {
        newHttpCommand(pageIndex).execute();
    }
}
