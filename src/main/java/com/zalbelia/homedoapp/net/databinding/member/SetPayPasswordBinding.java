/*
 * Reports the outcome of setting a pay password. getUiData puts the result's response description
 * into a new setPayPasswordData as its message, and nothing else from the result is carried over.
 * mResult must be non-null, since it is read with no check.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SetPayPasswordResult;
import com.zalbelia.homedoapp.bean.member.setPayPasswordData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class SetPayPasswordBinding implements IUiDataBinding<setPayPasswordData, SetPayPasswordResult> {

    private SetPayPasswordResult mResult;//返回数据信息
    private Context mContext; //上下文

    public SetPayPasswordBinding(SetPayPasswordResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }


    @Override
    public setPayPasswordData getUiData() {
        setPayPasswordData data = new setPayPasswordData();
        //返回描述
        data.setMsg(mResult.getRespDesc());

        return data;
    }
}
