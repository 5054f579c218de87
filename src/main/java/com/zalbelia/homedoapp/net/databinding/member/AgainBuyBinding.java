/*
 * Wraps the buy-again response payload in an AgainBuyData object for the UI. The context is stored
 * but not used.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.AgainBuyResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 重新购买逻辑处理
 */
public class AgainBuyBinding implements IUiDataBinding<AgainBuyData, AgainBuyResult> {

    private AgainBuyResult mResult;
    private Context mContext;

    public AgainBuyBinding(AgainBuyResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public AgainBuyData getUiData() {
        AgainBuyData data = new AgainBuyData();
        // The result must be non-null, since getData is called on it directly. A null payload is
        // copied as is.
        data.setData(mResult.getData());
        return data;
    }
}
