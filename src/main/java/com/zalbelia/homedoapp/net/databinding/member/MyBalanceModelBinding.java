/*
 * Builds a MyBalanceDataNew from a balance response and also records the account flag in
 * UserInfoConfig. getUiData creates a fresh holder and fills it through bindData. When the
 * response has no data, the holder is returned untouched and the config is not written.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetMyBalanceResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDataNew;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.LogUtil;

public class MyBalanceModelBinding implements IUiDataBinding<MyBalanceDataNew, GetMyBalanceResult> {
    private GetMyBalanceResult mResult;
    private Context mContext;
    public MyBalanceModelBinding(GetMyBalanceResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }

    public void bindData(MyBalanceDataNew result) {
        GetMyBalanceResult.DataBean data=mResult.getData();
        if (mResult.getData() != null) {
            data.setCanAmount(mResult.getData().getCanAmount());
            data.setSumAmount(mResult.getData().getSumAmount());
            data.setUseAmount(mResult.getData().getUseAmount());

            result.setData(mResult.getData());
            // The isIsZJBAccount flag is written to the user config on every bind, so each
            // getUiData call rewrites it from the same response.
            UserInfoConfig.getInstance(mContext).setIsOpenZJB(mResult.getData().isIsZJBAccount());
            LogUtil.e("我的余额", result.getData().getCanAmount() + "");
        }
    }

    @Override
    public MyBalanceDataNew getUiData() {
        MyBalanceDataNew myBalanceData = new MyBalanceDataNew();
        bindData(myBalanceData);
        return myBalanceData;
    }
}
