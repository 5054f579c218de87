/*
 * Runs a paged news search and relays the NewsSearchListResult or the failure to mListener.
 * request turns a SearchListHolder into JSON fields keyed by NewsSearchListCmd constants, wraps
 * them in a new NewsSearchListCmd with a callback, and executes it. mListener is not declared in
 * this class, so it comes from BaseHttpRequest and is set outside this file. If it is null when
 * the response arrives, the result is dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.bean.SearchListHolder;
import com.zalbelia.homedoapp.business.news.net.http.NewsSearchListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsSearchListRequest extends BaseHttpRequest<NewsSearchListResult> {


    private Context context;

    public NewsSearchListRequest(Context context) {
        this.context = context;
    }


    private HttpCommand getHttpCommand(SearchListHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand command = new NewsSearchListCmd(this.context, params);
        command.setCallback(new NewBaseCallback<NewsSearchListResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
               // mListener is looked up when the callback fires, not when the command is created.
               if (mListener != null) {
                    mListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewsSearchListResult> result) {
              if (mListener != null) {
                    mListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }


    /**
    *@desc 得到请求参数
    *@param holder
        * @return com.zalbelia.homedoapp.retrofit.base.RequestParams
    */
    private RequestParams getParams(SearchListHolder holder) {
            // News type, page number, page size and search type are put on every request, whatever
            // their values.
            RequestParams params = new RequestParams();
            params.putJson(NewsSearchListCmd.K_NEWS_TYPE, holder.getNewsType());
            params.putJson(NewsSearchListCmd.K_PAGE_NUM,holder.getPageNum());
            params.putJson(NewsSearchListCmd.K_PAGE_SIZE, holder.getPageSize());
            params.putJson(NewsSearchListCmd.K_SEARCH_TYPE,holder.getSearchType());
        // TextUtils.isEmpty is true for both null and "". A keyword of null or "" therefore leaves
        // the key out entirely, while "abc" is sent as is.
        if (!TextUtils.isEmpty(holder.getKeyword())) {
            params.putJson(NewsSearchListCmd.K_KEY_WORD, holder.getKeyword());
        }
        // Same rule for the sort field: the key is present only when a non-empty value was given.
        if (!TextUtils.isEmpty(holder.getSortBy())) {
            params.putJson(NewsSearchListCmd.K_SORT_BY,holder.getSortBy());
        }
            return params;
    }

    /**
    *@desc 请求
    *@param [holder 请求参数封装]
        * @return void
    */
    public void request(SearchListHolder holder) {
        // Each call builds and executes a fresh command. Page 1 and then page 2 go out as separate
        // requests that both report to the same listener.
        getHttpCommand(holder).execute();
    }


}
