/*
 * Wraps a safe-phone response's data in a MySafePhoneData for the UI. getUiData creates the
 * holder, and bindData copies the response data in only when it is present, so a response without
 * data yields an empty holder.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetMySafePhoneResult;
import com.zalbelia.homedoapp.bean.member.MySafePhoneData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class MySafePhoneModelBinding implements IUiDataBinding<MySafePhoneData, GetMySafePhoneResult> {

    private GetMySafePhoneResult mResult;
    private Context mContext;

    public MySafePhoneModelBinding(GetMySafePhoneResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }

    public void bindData(MySafePhoneData result){
        if(mResult.getData()!=null){
            result.setData(mResult.getData());
        }
    }

    @Override
    public MySafePhoneData getUiData() {
        MySafePhoneData mySafePhoneData = new MySafePhoneData();
        bindData(mySafePhoneData);
        return mySafePhoneData;
    }

}
