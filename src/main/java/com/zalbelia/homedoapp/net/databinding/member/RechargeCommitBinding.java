/*
 * Wraps the payload of a recharge payment result in a RechargeCommitData. getUiData passes
 * mResult.getData() through unchanged, so the UI gets whatever the result holds. mResult itself
 * must be non-null, since its data is read with no check.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RechargeCommitData;
import com.zalbelia.homedoapp.bean.member.RechargePayResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class RechargeCommitBinding implements IUiDataBinding<RechargeCommitData, RechargePayResult> {
    private RechargePayResult mResult;//返回数据信息
    private Context mContext; //上下文

    public RechargeCommitBinding(RechargePayResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }

    @Override
    public RechargeCommitData getUiData() {
        RechargeCommitData data = new RechargeCommitData();
        data.setData(mResult.getData());
        return data;
    }
}
