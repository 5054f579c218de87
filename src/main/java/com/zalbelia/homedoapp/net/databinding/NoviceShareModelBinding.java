/*
 * Hands the novice-share result to the UI unchanged, typed as Object. The context is stored but
 * never read here.
 */
package com.zalbelia.homedoapp.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * des:推荐分享界面的bean和界面数据的转换
 */
public class NoviceShareModelBinding implements IUiDataBinding<Object, NoviceShareResult> {

    private NoviceShareResult mResult;
    private Context mContext;

    public NoviceShareModelBinding(NoviceShareResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public Object getUiData() {
        // Returns the exact instance passed to the constructor, which may be null.
        return mResult;
    }
}
