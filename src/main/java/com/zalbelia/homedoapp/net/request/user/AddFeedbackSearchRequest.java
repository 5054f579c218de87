/*
 * Sends a search-feedback report to the server and returns the server's FeedbackResult.
 * requestAddReactionMem passes the search result, the chosen reasons, the role, a description and
 * the keyword to getParams, which packs them as JSON fields. newAddReactionCommand wraps those
 * fields in a FeedBackSearchCmd and sets a callback that forwards the failure or the response body
 * to the current listener. Each call builds and runs its own command.
 */
package com.zalbelia.homedoapp.net.request.user;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.FeedbackResult;
import com.zalbelia.homedoapp.net.http.FeedBackSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class AddFeedbackSearchRequest extends BaseHttpRequest<FeedbackResult> {
    private Context mContext;

    public AddFeedbackSearchRequest(Context context){
        this.mContext = context;
    }

    private RequestParams getParams(int searchResult,
                                    int[] reasons,
                                    int role,
                                    String desc,
                                    String keyword) {
        RequestParams params = new RequestParams();
        // Reasons are collected into a JSON array so that several can be sent under one key.
        JSONArray _reasons = new JSONArray();
        try {
            // A null or empty reasons array leaves the reason key out entirely rather than sending
            // an empty array. For example, {1, 3} is sent as [1,3], while {} sends nothing for
            // reason.
            if (reasons != null && reasons.length > 0){
                for (int i : reasons) {
                    _reasons.put(i);
                }
                params.putJson("reason",_reasons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These four fields are added on every call, whatever happened with the reasons.
        params.putJson("searchResult", searchResult);
        params.putJson("role", role);
        params.putJson("desc", desc);
        params.putJson("keyword", keyword);
        return params;
    }

    private HttpCommand newAddReactionCommand(int searchResult,
                                              int[] reasons,
                                              int role,
                                              String desc,
                                              String keyword) {
        RequestParams params = getParams(searchResult, reasons, role, desc, keyword);
        HttpCommand cmd = new FeedBackSearchCmd(mContext, params);
        cmd.setCallback(new NewBaseCallback<FeedbackResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Copied into a local so that the null check and the call see the same listener.
                IRequestListener<FeedbackResult> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<FeedbackResult> response) {
                IRequestListener<FeedbackResult> listener = mListener;
                if (listener != null) {
                    // The whole FeedbackResult body is handed on unchanged.
                    listener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * 向服务器发送搜索反馈
     * @param searchResult 搜索反馈结果
     * @param reasons 不满意的原因（可多选）
     * @param role 用户角色
     * @param desc 反馈描述
     * @param keyword 搜索关键词
     */
    public void requestAddReactionMem(int searchResult,
                                      int[] reasons,
                                      int role,
                                      String desc,
                                      String keyword) {
        // A fresh command per call, so two calls send two separate reports.
        HttpCommand addReactionCmd = newAddReactionCommand(searchResult, reasons, role, desc, keyword);
        addReactionCmd.execute();
    }
}
