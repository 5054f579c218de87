/*
 * Copies the deduction-voucher agreement response into a DeductServiceNumData for the UI. The
 * result must be non-null.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.DeductServiceNumData;
import com.zalbelia.homedoapp.bean.member.DeductServiceNumResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 *  抵扣服务券协议
 */
public class DeductServiceNumModelBinding implements IUiDataBinding<DeductServiceNumData,DeductServiceNumResult> {
    private DeductServiceNumResult mResult;
    public DeductServiceNumModelBinding(DeductServiceNumResult result){
        mResult=result;
    }
    @Override
    public DeductServiceNumData getUiData() {
        // Three fields are copied as they are: the boolean payload, the message and the permission
        // flag.
        DeductServiceNumData data=new DeductServiceNumData();
        data.setData(mResult.isData());
        data.setMsg(mResult.getMsg());
        data.setPermission(mResult.isPermission());
        return data;
    }
}
