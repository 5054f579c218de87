/*
 * Fetches one page of popular search terms and passes the result to a listener set with
 * setNewsListener. requestNewsData(page, size) puts both numbers into the request, builds a
 * PopularSearchCmd with the stored Context, and executes it. The callback sends failure on as
 * message and code, and success as the SearchTermsResult body. Nothing here tracks the current
 * page, so each call must say which page it wants.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.SearchTermsResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.PopularSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PopularSearchRequest extends BaseHttpRequest <SearchTermsResult>{

    private RequestParams getParams(int page,int size) {
        RequestParams params = new RequestParams();
       // page and size go in through putJson rather than putParams; for example,
       // requestNewsData(1, 10) sends page=1 and size=10. No range check is made here, so zero or
       // negative values are sent unchanged.
       params.putJson("page",page);
        params.putJson("size",size);
        return params;
    }

    private HttpCommand newHttpCommand(int page,int size) {
        HttpCommand command = new PopularSearchCmd(context, getParams(page,size));
        command.setCallback(new NewBaseCallback<SearchTermsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<SearchTermsResult> response) {

                // The listener is read at delivery time; with none set, the result is discarded.
                if(newsListener!=null){
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each page request is a separate command; replies to overlapping calls reach the same
     * listener in the order they arrive.
     */
    public void requestNewsData(int page,int size) {
        newHttpCommand(page,size).execute();
    }

    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(SearchTermsResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public PopularSearchRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
