/*
 * Requests a page of news search results. request(holder) turns a SearchListHolder into JSON
 * fields keyed by HomeSearchListCmd's constants, executes HomeSearchListCmd, and reports the
 * HomeSearchListBean body or the failure to the inherited mListener. Page number, page size and
 * search type are sent on every call. The keyword and sort order are sent only when they are
 * non-empty.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.business.news.bean.SearchListHolder;
import com.zalbelia.homedoapp.net.http.HomeSearchListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * description: 新闻搜索列表
 */
public class HomeSearchListRequest extends BaseHttpRequest<HomeSearchListBean> {
    private Context context;

    public HomeSearchListRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(SearchListHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand httpCommand = new HomeSearchListCmd(context, params);
        // Only the body reaches the listener, and nothing is delivered when mListener is null.
        httpCommand.setCallback(new NewBaseCallback<HomeSearchListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeSearchListBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(SearchListHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson(HomeSearchListCmd.K_PAGE_NUM, holder.getPageNum());
        params.putJson(HomeSearchListCmd.K_PAGE_SIZE, holder.getPageSize());
        params.putJson(HomeSearchListCmd.K_SEARCH_TYPE, holder.getSearchType());
        // An empty or null keyword is left out of the request altogether rather than sent as an
        // empty string. For example, keyword "" with no sortBy produces only the page and search
        // type fields.
        if (!TextUtils.isEmpty(holder.getKeyword())) {
            params.putJson(HomeSearchListCmd.K_KEY_WORD, holder.getKeyword());
        }
        // The sort order follows the same rule and is omitted when empty.
        if (!TextUtils.isEmpty(holder.getSortBy())) {
            params.putJson(HomeSearchListCmd.K_SORT_BY, holder.getSortBy());
        }
        return params;
    }

    /**
     * Each call builds a fresh command from the holder's current values.
     */
    public void request(SearchListHolder holder) {
        HttpCommand cmd = getHttpCommand(holder);
        cmd.execute();
    }
}
