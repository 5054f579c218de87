package com.zalbelia.homedoapp.city_partner.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.city_partner.model.CommissionListModel;

import java.util.List;

/**
 * 推荐记录分页加载。
 * 服务端接口里没有推荐记录的接口（当前版本是 H5 页面），请求以失败回调结束；
 * 回调在主线程稍后送达，调用方可以在 loadPage 之后再 setListener。
 */
public class RecordPresenter {

    private Context context;
    private PageLoadListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public RecordPresenter(Context context) {
        this.context = context;
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public void loadPage(int pageNo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageFailed(CommissionListModel.MSG_NO_SERVICE, -1);
                }
            }
        });
    }

    public interface PageLoadListener {
        void onPageLoaded(List<ListItemBean> recordList);

        void onPageFailed(String message, int ecode);
    }
}
