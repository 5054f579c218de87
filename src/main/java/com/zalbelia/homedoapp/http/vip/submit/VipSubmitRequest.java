package com.zalbelia.homedoapp.http.vip.submit;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.VipSubmitResult;

/**
 * 开通/续费会员：提交会员订单，返回收银台订单号。
 * 接口（ApiService）中已没有会员开通的下单，这里不发请求，直接告知失败
 */
public class VipSubmitRequest extends BaseHttpRequest<VipSubmitResult> {

    public static final String MSG_UNAVAILABLE = "暂不支持在此开通会员";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public VipSubmitRequest(Context context) {
        mContext = context;
    }

    /**
     * @param vipLevel 会员等级
     * @param name     订单名称（全额缴费 / 续费升级）
     */
    public void request(String vipLevel, String name) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
