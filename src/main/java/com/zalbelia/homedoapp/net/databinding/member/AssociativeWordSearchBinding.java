/*
 * Maps the search-suggestion hits into HistroyBean rows for the search list. Every row is flagged
 * as both an associated suggestion and an order. A null result, data or docs list gives an empty
 * list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AssociativeWordSearchResult;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:联想搜索的bean处理
 */
public class AssociativeWordSearchBinding implements IUiDataBinding<List<HistroyBean>, AssociativeWordSearchResult> {

    private AssociativeWordSearchResult mResult;
    private Context mContext;

    public AssociativeWordSearchBinding(AssociativeWordSearchResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<HistroyBean> getUiData() {
        List<HistroyBean> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null && mResult.getData().getDocs() != null) {
            List<AssociativeWordSearchResult.DataBean.DocsBean> beans = mResult.getData().getDocs();
            for (int i = 0; i < beans.size(); i++) {
                AssociativeWordSearchResult.DataBean.DocsBean bean = beans.get(i);
                HistroyBean tempBean = new HistroyBean();
                // The row's name and time fields hold the order ID and the order date, so the
                // display shows the order number rather than a search word.
                tempBean.setName(bean.getOrderId());
                tempBean.setTime(bean.getOrderDate());
                tempBean.setExpressName(bean.getExpressCompany());
                // Both flags are set on every row here, and the UI relies on them to tell these
                // rows apart from plain history entries.
                tempBean.setIsAssociateItem(true);
                tempBean.setIsOrder(true);
                list.add(tempBean);
            }
        }
        return list;
    }
}
