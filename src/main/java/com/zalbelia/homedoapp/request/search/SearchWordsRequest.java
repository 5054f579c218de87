/*
 * Turns hot words into their search words. fetch puts the hot words into a single JSON field and
 * runs SearchWordsCmd. It then passes the List<SearchWordItem> body, or the failure message and
 * code, to the inherited mListener. Each fetch builds its own command, so calls share nothing but
 * the context and listener.
 */
package com.zalbelia.homedoapp.request.search;

import android.content.Context;

import com.zalbelia.homedoapp.find_goods_history_buy.SearchWordItem;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 搜索页：热词对应的搜索词
 */
public class SearchWordsRequest extends BaseHttpRequest<List<SearchWordItem>> {

    private Context mContext;

    public SearchWordsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String hotWords) {
        RequestParams params = new RequestParams();
        // The string is not split here; for example, "a,b" is sent as the single value "a,b".
        params.putJson("hotWords", hotWords);
        return params;
    }

    private HttpCommand newHttpCommand(String hotWords) {
        HttpCommand command = new SearchWordsCmd(mContext, getParams(hotWords));
        command.setCallback(new NewBaseCallback<List<SearchWordItem>>() {
            @Override
            public void onFailed(String msg, int code) {
                // The failure message and code pass through unchanged; with no listener they are
                // dropped.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<List<SearchWordItem>> response) {
                // The body is handed on unchanged, with no empty-list default applied.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * @param hotWords 逗号分隔的热词
     */
    public void fetch(String hotWords) {
        newHttpCommand(hotWords).execute();
    }
}
