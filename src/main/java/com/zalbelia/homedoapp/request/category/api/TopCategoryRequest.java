/*
 * Loads the first-level categories for a call type and gives them to the listener as a flat list
 * of CategoryBean. The type is sent as the callType parameter of GetTopCategoryListCmd. On
 * success, each entry's pid, parent id, name, picture and subtitle are copied into a new
 * CategoryBean. A missing body or data gives an empty list, never null, and failures are passed on
 * with their code.
 */
package com.zalbelia.homedoapp.request.category.api;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.TopCategoryListResult;
import com.zalbelia.homedoapp.net.http.GetTopCategoryListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 一级分类
 */
public class TopCategoryRequest extends BaseHttpRequest<List<CategoryBean>> {

    private Context mContext;

    public TopCategoryRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        // The type is put in as an int, unchanged.
        params.putParams("callType", type);
        return params;
    }

    private HttpCommand newHttpCommand(int type) {
        HttpCommand command = new GetTopCategoryListCmd(mContext, getParams(type));
        command.setCallback(new NewBaseCallback<TopCategoryListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<TopCategoryListResult> response) {
                if (mListener != null) {
                    List<CategoryBean> categories = new ArrayList<>();
                    // Without a body or data, the loop is skipped and the list stays empty.
                    if (response.body() != null && response.body().getData() != null) {
                        // The list keeps the order of the server's entries.
                        for (TopCategoryListResult.DataBean bean : response.body().getData()) {
                            CategoryBean category = new CategoryBean();
                            // No child list is set here, unlike in SubCategoryRequest, so the
                            // nodes keep CategoryBean's default for it.
                            category.setId(bean.getPid());
                            category.setParentId(bean.getParentId());
                            category.setCategoryName(bean.getName());
                            category.setCategoryPic(bean.getFileName());
                            category.setSubName(bean.getSubName());
                            categories.add(category);
                        }
                    }
                    // The listener is called even when the list is empty.
                    mListener.onSuccess(categories);
                }
            }
        });
        return command;
    }

    /**
     * @param type 调用类型（callType）
     */
    public void fetch(int type) {
        newHttpCommand(type).execute();
    }
}
