/*
 * Loads score-mall categories under a categoryId as picker items. execute puts the id into JSON
 * params, runs CategoryListCmd, and passes the List<PickerItem> body, or the failure, to the
 * inherited mListener. The callback is typed on the list itself, so the body is expected to parse
 * directly into that list.
 */
package com.zalbelia.homedoapp.request.score.category;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.homepage.bean.PickerItem;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 积分商城：分类列表
 */
public class CategoryListRequest extends BaseHttpRequest<List<PickerItem>> {

    private Context mContext;

    public CategoryListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String categoryId) {
        RequestParams params = new RequestParams();
        // categoryId is sent as given; nothing here checks it for empty or null.
        params.putJson("categoryId", categoryId);
        return params;
    }

    private HttpCommand newHttpCommand(String categoryId) {
        HttpCommand command = new CategoryListCmd(mContext, getParams(categoryId));
        command.setCallback(new NewBaseCallback<List<PickerItem>>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<List<PickerItem>> response) {
                if (mListener != null) {
                    // The body is passed as is, without the empty-list default that
                    // RechargeRecordRequest applies.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * This execute(String) is the class's entry point and is distinct from the command's
     * no-argument execute, which it calls.
     */
    public void execute(String categoryId) {
        newHttpCommand(categoryId).execute();
    }
}
