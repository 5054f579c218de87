package com.zalbelia.homedoapp.request.payrecord;

import android.content.Context;

import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 支付方式记录（支付宝 19、微信 20、银联 21）
 * ApiService 中没有支付记录的接口，所以不发请求，只记日志；
 * 支付记录另由 PaymentRecordDao 存在本地
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    public void save(String orderId, String payType) {
        LogUtil.debug("PayRecordRequest", "order: " + orderId + " payType: " + payType);
    }
}
