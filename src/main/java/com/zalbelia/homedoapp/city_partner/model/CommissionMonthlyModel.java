package com.zalbelia.homedoapp.city_partner.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.city_partner.bean.CommissionMonthlyData;

/**
 * 当月佣金的加载。
 * 服务端接口（net/api/ApiService）里没有当月佣金的接口（当前版本是 H5 页面），
 * 所以请求以失败回调结束。回调在主线程稍后送达，调用方可以在 loadData 之后再 setCallback。
 */
public class CommissionMonthlyModel {

    private Context context;
    private CommissionMonthlyCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());

    public CommissionMonthlyModel(Context context) {
        this.context = context;
    }

    public void setCallback(CommissionMonthlyCallback callback) {
        this.callback = callback;
    }

    public void loadData(int pageNo, String commissionId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed(CommissionListModel.MSG_NO_SERVICE, -1);
                }
            }
        });
    }

    public interface CommissionMonthlyCallback {
        void onSuccess(CommissionMonthlyData data);

        void onFailed(String msg, int code);
    }
}
