/*
 * Hands the add-to-cart response to the UI layer through IUiDataBinding. getUiData returns the
 * same StringResult passed to the constructor, unchanged, even if it is null.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 添加自购到购物车
 */

public class UpdateCartBindingNew implements IUiDataBinding<Object,StringResult> {

    private StringResult mResult;

    public UpdateCartBindingNew(StringResult result) {
        mResult =result;
    }

    @Override
    public StringResult getUiData() {
        return mResult;
    }
}
