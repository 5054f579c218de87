/*
 * Copies the recommended and searched keyword values of a HotKeyWordResult into a new
 * HotKeyWordData on each getUiData call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetHotKeyWordModelBinding implements IUiDataBinding<HotKeyWordData,HotKeyWordResult> {
    private Context mContext;
    private HotKeyWordResult mResult;

    /**
     * Takes the context first and the result second, the reverse of several sibling bindings.
     */
    public GetHotKeyWordModelBinding(Context context, HotKeyWordResult mResult) {
        this.mResult = mResult;
        this.mContext = context;
    }
    @Override
    public HotKeyWordData getUiData() {
        HotKeyWordData hotKeyWordData=new HotKeyWordData();

        // Both the result and its getData() value must be non-null, because they are dereferenced
        // without a check.
        hotKeyWordData.setRecommendKeyWord(mResult.getData().getRecommendKeyWord());
        hotKeyWordData.setSearchKeyWord(mResult.getData().getSearchKeyWord());
        return hotKeyWordData;
    }
}
