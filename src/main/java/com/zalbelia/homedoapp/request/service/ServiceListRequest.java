/*
 * Fetches the user's chosen services and gives them to the listener as one flat list of
 * ServicePageItem. request builds a fresh ServiceListCmd with empty params on every call, attaches
 * a callback and executes it. Failures go straight through to the listener. A success walks every
 * data bean's column list and turns each column into one item, keeping the server's order.
 */
package com.zalbelia.homedoapp.request.service;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.service_page.model.ServicePageItem;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ServicePageResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 用户选择的服务
 */
public class ServiceListRequest extends BaseHttpRequest<List<ServicePageItem>> {

    private Context mContext;

    public ServiceListRequest(Context context) {
        mContext = context;
    }

    /**
     * No fields are sent; the endpoint is called with empty params.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new ServiceListCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<ServicePageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ServicePageResult> response) {
                if (mListener != null) {
                    // 各栏目下的服务按服务页的方式转成列表项
                    List<ServicePageItem> items = new ArrayList<>();
                    ServicePageResult body = response.body();
                    // A null body or a null data list is still reported as a success, with an
                    // empty list, not as a failure.
                    if (body != null && body.getData() != null) {
                        for (ServicePageResult.DataBean bean : body.getData()) {
                            // Beans without a column list add nothing, so beans with 3, null and 2
                            // columns yield 5 items.
                            if (bean.getColumnList() == null) {
                                continue;
                            }
                            for (ServicePageResult.DataBean.ColumnListBean column : bean.getColumnList()) {
                                ServicePageItem item = new ServicePageItem();
                                item.setId(column.getId());
                                item.setTitle(column.getTitle());
                                item.setPicUrl(column.getPic());
                                item.setLink(column.getLink());
                                items.add(item);
                            }
                        }
                    }
                    mListener.onSuccess(items);
                }
            }
        });
        return command;
    }

    /**
     * Each call makes a new command, so repeated calls send separate requests whose results all
     * reach the same listener.
     */
    public void request() {
        newHttpCommand().execute();
    }
}
