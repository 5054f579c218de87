/*
 * Sends a recommended-goods query built from a RecommendHolder and passes the parsed
 * RecommendGoodsList, or the failure, to the listener inherited from BaseHttpRequest.
 * requestGoodsList builds a new RecommendCmd on each call, so one instance can issue several page
 * requests in turn. getParams turns the holder into JSON fields, and newHttpCommand attaches the
 * forwarding callback before execute runs.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.net.http.RecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class RecommendRequest extends BaseHttpRequest<RecommendGoodsList> {

    private Context mContext;

    public RecommendRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Category, match flag and type are each added only when non-empty, so a null or "" value
     * leaves its key out instead of sending it blank. The type value goes under K_PAGE_TARGET_ID.
     */
    private RequestParams getParams(RecommendHolder holder) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(holder.getCategoryId()))
            params.putJson(RecommendCmd.K_CATEGORY_ID, holder.getCategoryId());
        if (!TextUtils.isEmpty(holder.getNeedMatch()))
            params.putJson(RecommendCmd.K_PAGE_NEED_MATCH, holder.getNeedMatch());
        if (!TextUtils.isEmpty(holder.getType()))
            params.putJson(RecommendCmd.K_PAGE_TARGET_ID, holder.getType());
        // getPid() is used without a null check, so the holder must return a list, which may be
        // empty. An empty list leaves the key out.
        if (!holder.getPid().isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            // Each Integer is unboxed into the array, so pids 3 and 7 become the JSON numbers
            // [3,7]. A null element would throw here on unboxing.
            for (Integer id : holder.getPid()) {
                jsonArray.put(id.intValue());
            }
            params.putJson(RecommendCmd.K_PAGE_PID, jsonArray);
        }
        // Page number and size are sent on every request, whatever the other fields hold.
        params.putJson(RecommendCmd.K_PAGE_NUM,holder.getPageNum());
        params.putJson(RecommendCmd.K_PAGE_SIZE,holder.getPageSize());
        return params;
    }

    private HttpCommand newHttpCommand(RecommendHolder holder) {
        HttpCommand command = new RecommendCmd(mContext, getParams(holder));

        command.setCallback(new NewBaseCallback<RecommendGoodsList>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<RecommendGoodsList> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }


    public void requestGoodsList(RecommendHolder holder) {
        newHttpCommand(holder).execute();
    }

}
