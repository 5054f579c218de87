/*
 * Loads the categories under one parent and builds a two-level CategoryBean tree for the listener.
 * fetch sends parentId with GetAllCategoryListCmd. On success, toCategories maps each listed
 * category and its second-level entries into CategoryBean objects. The result is never null: a
 * missing body, data or list gives an empty list.
 */
package com.zalbelia.homedoapp.request.category.api;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.NewAllCategoryListResult;
import com.zalbelia.homedoapp.net.http.GetAllCategoryListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 一级分类下的二级、三级分类
 */
public class SubCategoryRequest extends BaseHttpRequest<List<CategoryBean>> {

    private Context mContext;

    public SubCategoryRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String parentId) {
        RequestParams params = new RequestParams();
        // Uses putParams, as TopCategoryRequest does, instead of the putJson used by the JSON-body
        // requests in this package.
        params.putParams("parentId", parentId);
        return params;
    }

    private HttpCommand newHttpCommand(String parentId) {
        HttpCommand command = new GetAllCategoryListCmd(mContext, getParams(parentId));
        command.setCallback(new NewBaseCallback<NewAllCategoryListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewAllCategoryListResult> response) {
                if (mListener != null) {
                    // Conversion finishes before the listener is called, so a success always
                    // delivers a list.
                    mListener.onSuccess(toCategories(response.body()));
                }
            }
        });
        return command;
    }

    private List<CategoryBean> toCategories(NewAllCategoryListResult result) {
        List<CategoryBean> categories = new ArrayList<>();
        // Any missing level returns the empty list at once; for example, a body with null data
        // gives [].
        if (result == null || result.getData() == null || result.getData().getListProductCategory() == null) {
            return categories;
        }
        for (NewAllCategoryListResult.DataBean.ListProductCategoryBean bean : result.getData().getListProductCategory()) {
            CategoryBean category = new CategoryBean();
            // The outer entry's pid becomes the node id, and its own parentId is copied as given.
            category.setId(bean.getPid());
            category.setParentId(bean.getParentId());
            category.setCategoryName(bean.getName());
            List<CategoryBean> children = new ArrayList<>();
            if (bean.getSecondData() != null) {
                for (NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean second : bean.getSecondData()) {
                    CategoryBean child = new CategoryBean();
                    child.setId(second.getPid());
                    // Each child's parent id is the outer entry's pid; for example, with an outer
                    // pid of 12, every child gets parentId 12.
                    child.setParentId(bean.getPid());
                    child.setCategoryName(second.getName());
                    // Only children get a picture, taken from fileName; the outer nodes built here
                    // have none.
                    child.setCategoryPic(second.getFileName());
                    children.add(child);
                }
            }
            // The list is set even when it is empty, so every outer node carries a child list.
            category.setDatas(children);
            categories.add(category);
        }
        return categories;
    }

    public void fetch(String parentId) {
        newHttpCommand(parentId).execute();
    }
}
