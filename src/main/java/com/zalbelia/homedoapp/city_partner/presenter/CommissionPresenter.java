/*
 * Fetches the recommendation summary with a request that takes no arguments. It hands the
 * RecordBean to onLoaded, or the message and failure type to onFailed.
 */
package com.zalbelia.homedoapp.city_partner.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.request.partner.RecommendSummaryRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 推荐记录的汇总（推荐人数、累计佣金）。
 * 监听在请求返回时才读取，调用方可以在 requestData 之后再 setListener。
 */
public class CommissionPresenter {

    private Context context;
    private CommissionListener listener;

    public CommissionPresenter(Context context) {
        this.context = context;
    }

    public void setListener(CommissionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts a separate request object. A null listener at response time means the
     * result is discarded.
     */
    public void requestData() {
        RecommendSummaryRequest request = new RecommendSummaryRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<RecordBean>() {
            @Override
            public void onSuccess(RecordBean data) {
                if (listener != null) {
                    listener.onLoaded(data);
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (listener != null) {
                    // The request's failure type arrives at the listener as ecode.
                    listener.onFailed(message, type);
                }
            }
        });
        request.request();
    }

    public interface CommissionListener {
        void onLoaded(RecordBean data);

        void onFailed(String message, int ecode);
    }
}
