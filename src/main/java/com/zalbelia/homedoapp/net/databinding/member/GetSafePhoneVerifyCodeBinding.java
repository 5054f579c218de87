/*
 * Hands the verify-code response back unchanged as its own UI data, which is why both type
 * arguments are the same class.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetSafePhoneVerifyCodeBinding implements IUiDataBinding<GetSafePhoneVerifyCodeResult,GetSafePhoneVerifyCodeResult> {
    private GetSafePhoneVerifyCodeResult mResult;

    public GetSafePhoneVerifyCodeBinding(GetSafePhoneVerifyCodeResult result) {
        mResult = result;
    }

    /**
     * Returns the same instance given to the constructor, null included.
     */
    @Override
    public GetSafePhoneVerifyCodeResult getUiData() {
        return mResult;
    }
}
