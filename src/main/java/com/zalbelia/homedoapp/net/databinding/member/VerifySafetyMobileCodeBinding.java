/*
 * Returns the verify code result itself as the UI data, with no copying or conversion. The caller
 * gets the very object passed to the constructor, or null if null was passed.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class VerifySafetyMobileCodeBinding implements IUiDataBinding<GetSafePhoneVerifyCodeResult, GetSafePhoneVerifyCodeResult> {
    private GetSafePhoneVerifyCodeResult mResult;//返回数据信息

    public VerifySafetyMobileCodeBinding(GetSafePhoneVerifyCodeResult result) {
        this.mResult = result;
    }

    //绑定UI数据
    @Override
    public GetSafePhoneVerifyCodeResult getUiData() {
        GetSafePhoneVerifyCodeResult data = mResult;
        return data;
    }
}
