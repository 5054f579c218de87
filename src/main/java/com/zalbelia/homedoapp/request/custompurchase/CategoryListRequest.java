/*
 * Fetches the categories the user has customised, each with its tags, and turns them into a
 * two-level CategoryBean tree for the listener. load executes a CustomTagsCmd with empty params.
 * On success, toCategories maps every returned category to a parent bean and every nested tag to a
 * child bean. On failure, the message and code are passed through unchanged.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomTagResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 采购定制：我定制的分类及其下的标签
 */
public class CategoryListRequest extends BaseHttpRequest<List<CategoryBean>> {

    /**
     * Used to build each CustomTagsCmd.
     */
    private Context mContext;

    public CategoryListRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new CustomTagsCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<MyCustomTagResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomTagResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toCategories(response.body()));
                }
            }
        });
        return command;
    }

    /**
     * Returns an empty list, never null, when the result or its data is missing, so the listener
     * can always iterate it.
     */
    private List<CategoryBean> toCategories(MyCustomTagResult result) {
        List<CategoryBean> categories = new ArrayList<>();
        if (result == null || result.getData() == null) {
            return categories;
        }
        for (MyCustomTagResult.DataBean bean : result.getData()) {
            CategoryBean category = new CategoryBean();
            // Numeric ids become strings through String.valueOf, so a category with categoryId1 7
            // gets id "7".
            category.setId(String.valueOf(bean.getCategoryId1()));
            category.setCategoryName(bean.getName());
            List<CategoryBean> tags = new ArrayList<>();
            if (bean.getMyPurchaseCustomZiTagsBO() != null) {
                for (MyCustomTagResult.DataBean.MyPurchaseCustomZiTagsBOBean tagBean : bean.getMyPurchaseCustomZiTagsBO()) {
                    CategoryBean tag = new CategoryBean();
                    // A tag's id comes from its categoryId2, and its parentId from its own
                    // categoryId1, which links it to the enclosing category.
                    tag.setId(String.valueOf(tagBean.getCategoryId2()));
                    tag.setParentId(String.valueOf(tagBean.getCategoryId1()));
                    tag.setCategoryName(tagBean.getName());
                    tags.add(tag);
                }
            }
            // Set even when the category has no tags, so datas is then an empty list rather than
            // left unset.
            category.setDatas(tags);
            categories.add(category);
        }
        return categories;
    }

    public void load() {
        newHttpCommand().execute();
    }
}
