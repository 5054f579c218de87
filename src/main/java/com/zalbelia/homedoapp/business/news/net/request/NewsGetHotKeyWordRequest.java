/*
 * Requests one page of hot keywords with a fixed page size of 8 and forwards the parsed result to
 * mListener. request builds the params from the page number, wraps them in a NewsHotKeyWordCmd
 * with the stored Context, attaches a callback and executes it. Unlike the neighbouring request
 * classes, it declares no listener interface or setter of its own.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsHotKeyWordResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsHotKeyWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsGetHotKeyWordRequest extends BaseHttpRequest<NewsHotKeyWordResult> {

    /**
     * Sent as pageSize on every call, so callers cannot ask for a different size through this
     * class.
     */
    public static final int pageSize = 8;

    private Context context;

    public NewsGetHotKeyWordRequest(Context context) {
        this.context = context;
    }

    /**
     * 根据参数创建网络请求实例
     *
     * @return HttpCommand 相关参数构建的网路请求类
     */
    private HttpCommand getHttpCommand(int pageNum) {
        // pageNum is passed through without range checks, so zero or negative values reach the
        // server as given.
        RequestParams params = getParams(pageNum);
        HttpCommand cmd = new NewsHotKeyWordCmd(context, params);
        cmd.setCallback(new NewBaseCallback<NewsHotKeyWordResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // When mListener is null, the failure is dropped without notice.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsHotKeyWordResult> response) {
                // The body is forwarded as is, null included.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return cmd;
    }

    /**
     * 根据参数创建 Params
     *
     * @return 返回参数容器
     */
    private RequestParams getParams(int pageNum) {
        RequestParams params = new RequestParams();
        // Example: request(2) sends pageNum=2 and pageSize=8.
        params.putParams("pageNum", pageNum);
        params.putParams("pageSize", pageSize);
        return params;
    }

    public void request(int pageNum) {
        // Each call builds and runs a new command; a further page means calling again with a
        // higher pageNum.
        getHttpCommand(pageNum).execute();
    }
}
