/*
 * Sends a category page query, optionally narrowed by label ids, through CategoryTypeDetailCmd and
 * passes the KnowCategoryListResult or the failure on to the inherited mListener. The query fields
 * come from a CategoryDetailHolder that the caller fills in beforehand.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.CategoryDetailHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.CategoryTypeDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class CategoryTypeDetailRequest extends BaseHttpRequest<KnowCategoryListResult> {
    private Context context;

    public CategoryTypeDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Example: categoryId 5, page 1, size 10 and labels [3, 7] give categoryId 5, page 1, size 10
     * and labelId [3,7]. A null or empty label list leaves the labelId key out entirely rather
     * than sending an empty array.
     */
    private RequestParams getParams(CategoryDetailHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("categoryId", holder.getCategoryId());
        params.putJson("page", holder.getPage());
        params.putJson("size", holder.getSize());
        if (holder.getLabelId() != null && !holder.getLabelId().isEmpty()) {
            JSONArray array = new JSONArray();
            // The labels are copied in list order, duplicates included.
            for (Long label : holder.getLabelId()) {
                array.put(label);
            }
            params.putJson("labelId", array);
        }
        return params;
    }

    private HttpCommand newHttpCommand(CategoryDetailHolder holder) {
        HttpCommand cmd = new CategoryTypeDetailCmd(context, getParams(holder));
        cmd.setCallback(new NewBaseCallback<KnowCategoryListResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<KnowCategoryListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * The holder is read now, while the parameters are built; later changes to it do not alter
     * this call.
     */
    public void request(CategoryDetailHolder holder) {
        HttpCommand cmd = newHttpCommand(holder);
        cmd.execute();
    }
}
