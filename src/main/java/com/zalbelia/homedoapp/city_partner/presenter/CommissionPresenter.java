package com.zalbelia.homedoapp.city_partner.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.city_partner.model.CommissionListModel;

/**
 * 推荐记录的汇总（推荐人数、累计佣金）。
 * 服务端接口里没有这个接口（当前版本是 H5 页面），请求以失败回调结束。
 */
public class CommissionPresenter {

    private Context context;
    private CommissionListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public CommissionPresenter(Context context) {
        this.context = context;
    }

    public void setListener(CommissionListener listener) {
        this.listener = listener;
    }

    public void requestData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(CommissionListModel.MSG_NO_SERVICE, -1);
                }
            }
        });
    }

    public interface CommissionListener {
        void onLoaded(RecordBean data);

        void onFailed(String message, int ecode);
    }
}
