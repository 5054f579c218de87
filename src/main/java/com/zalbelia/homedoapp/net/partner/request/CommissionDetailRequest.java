package com.zalbelia.homedoapp.net.partner.request;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionDetailData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 城市合伙人佣金明细。
 * 接口（ApiService）中已没有佣金明细的查询，佣金页面改为 H5；这里不发请求，直接告知失败
 */
public class CommissionDetailRequest extends BaseHttpRequest<CommissionDetailData> {

    public static final String MSG_UNAVAILABLE = "佣金明细暂不支持查看";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public CommissionDetailRequest(Context context) {
        mContext = context;
    }

    public void load(String commissionId) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
