/*
 * Holds a StringResult alongside a context, and getUiData returns that same result object
 * unchanged, with no conversion.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class AddQnaModelBinding implements IUiDataBinding<Object, StringResult> {

    private StringResult mResult;
    private Context mContext;

    public AddQnaModelBinding(StringResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public StringResult getUiData() {
        return mResult;
    }
}
