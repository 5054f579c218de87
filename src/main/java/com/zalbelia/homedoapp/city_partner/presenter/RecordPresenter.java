/*
 * Loads one page of recommendation records by page number and passes the ListItemBean list to the
 * listener. No page state is kept, so the caller tracks the next page number and decides whether
 * to append or replace.
 */
package com.zalbelia.homedoapp.city_partner.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.request.partner.RecommendRecordsRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 推荐记录分页加载。
 * 监听在请求返回时才读取，调用方可以在 loadPage 之后再 setListener。
 */
public class RecordPresenter {

    private Context context;
    private PageLoadListener listener;

    public RecordPresenter(Context context) {
        this.context = context;
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * pageNo goes to the request unchanged. The list is handed on as received, whether null or
     * empty, with no checks here.
     */
    public void loadPage(int pageNo) {
        RecommendRecordsRequest request = new RecommendRecordsRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<List<ListItemBean>>() {
            @Override
            public void onSuccess(List<ListItemBean> recordList) {
                if (listener != null) {
                    listener.onPageLoaded(recordList);
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (listener != null) {
                    // The failure type is passed through as ecode so the caller can react to
                    // specific errors.
                    listener.onPageFailed(message, type);
                }
            }
        });
        request.request(pageNo);
    }

    public interface PageLoadListener {
        void onPageLoaded(List<ListItemBean> recordList);

        void onPageFailed(String message, int ecode);
    }
}
