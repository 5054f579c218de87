/*
 * Turns the history-brand response into a list of NewSearchBean, one per entry in response order.
 * The search word is copied into name and the brand name into brands.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetHistoryBrandResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史 搜索品牌结果处理
 */

public class GetHistoryBrandBinding implements IUiDataBinding<List<NewSearchBean>, GetHistoryBrandResult> {

    private Context mContext;
    private GetHistoryBrandResult mResult;

    public GetHistoryBrandBinding(GetHistoryBrandResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<NewSearchBean> getUiData() {
        List<NewSearchBean> dataList = new ArrayList<>();
        // A null result or null data list gives an empty list, so getUiData never returns null and
        // callers can bind the value directly.
        if (mResult != null && mResult.getData() != null) {
            for (GetHistoryBrandResult.DataBean data : mResult.getData()) {
                NewSearchBean bean = new NewSearchBean();
                bean.setName(data.getSearchWord());
                bean.setBrands(data.getBrandName());
                dataList.add(bean);
            }
        }
        return dataList;
    }


}
