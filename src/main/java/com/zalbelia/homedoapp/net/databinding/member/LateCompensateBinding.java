/*
 * Holds a late-compensation result for the IUiDataBinding interface; getUiData returns null, not
 * the stored result.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.LateCompensateResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 延迟赔付 binding
 */

public class LateCompensateBinding implements IUiDataBinding<LateCompensateResult, LateCompensateResult> {
    private LateCompensateResult mResult;
    public LateCompensateBinding(LateCompensateResult result){
        mResult = result;

    }

    @Override
    public LateCompensateResult getUiData() {
        return null;
    }


}
