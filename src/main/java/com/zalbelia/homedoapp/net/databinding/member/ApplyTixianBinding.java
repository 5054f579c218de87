/*
 * Passes the withdrawal-application result through to the UI unchanged. The context is stored but
 * not read.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ApplyTixianResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 提现申请
 */
public class ApplyTixianBinding implements IUiDataBinding<ApplyTixianResult, ApplyTixianResult> {

    private ApplyTixianResult mResult;
    private Context mContext;

    /**
     * The context comes first in the argument order, unlike several sibling bindings that take the
     * result first.
     */
    public ApplyTixianBinding(Context context, ApplyTixianResult result) {
        mResult = result;
        mContext = context;
    }

    @Override
    public ApplyTixianResult getUiData() {
        return mResult;
    }
}
