package com.zalbelia.homedoapp.city_partner.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;

/**
 * 佣金明细列表的加载。
 * 服务端接口（net/api/ApiService）里没有佣金列表的接口，当前版本的佣金明细是 H5 页面，
 * 所以这里的请求都以失败回调结束，页面显示失败提示。
 */
public class CommissionListModel {

    public static final String MSG_NO_SERVICE = "暂不支持该操作";

    private Context context;
    private CommissionListCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());

    public CommissionListModel(Context context) {
        this.context = context;
    }

    public void setCallback(CommissionListCallback callback) {
        this.callback = callback;
    }

    /**
     * 我的佣金：按关键字、起止日期和筛选类型分页查询
     */
    public void loadList(String pageNo, String pageSize, String keyword, String beginDate, String endDate, String tabType) {
        reportNoService();
    }

    /**
     * 结算单的佣金明细：按结算单编号和起止月份分页查询
     */
    public void requestCommissionList(String pageNum, String pageSize, String settleNum, String startDate, String endDate, String offset) {
        reportNoService();
    }

    private void reportNoService() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed(MSG_NO_SERVICE);
                }
            }
        });
    }

    public interface CommissionListCallback {
        void onSuccess(CommissionListData data);

        void onFailed(String msg);
    }
}
