/*
 * Flattens the brand response, which is grouped by index, into one BrandBean list for display.
 * Groups and the brands inside each group are walked in server order. Every brand entry carries
 * the index of its group so the UI can section the list. A null result or null data gives an empty
 * list.
 */
package com.zalbelia.homedoapp.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.AllBandListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.BrandBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BandListBinding implements IUiDataBinding<List<BrandBean>, AllBandListResult> {

    private AllBandListResult mResult;
    private Context mContext;

    public BandListBinding(AllBandListResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<BrandBean> getUiData() {
        List<BrandBean> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            List<AllBandListResult.DataBean> data = mResult.getData();
            // For example, group "A" holding two brands followed by group "B" holding one gives
            // three entries indexed "A", "A", "B".
            for (int i = 0; i < data.size(); i++) {
                AllBandListResult.DataBean bean = data.get(i);
                List<AllBandListResult.DataBean.DataBeanBean> childDatas = bean.getDataBean();
                // A group with a null brand list adds nothing, and its index never appears in the
                // output.
                if (childDatas != null) {
                    for (int j = 0; j < childDatas.size(); j++) {
                        AllBandListResult.DataBean.DataBeanBean childBean = childDatas.get(j);
                        BrandBean subCat = new BrandBean();
                        subCat.setBrandIndex(bean.getInitial());
                        // The debug log line fires at most once per call, and only for the first
                        // brand of the first group. It stays silent if that group has no brands.
                        if (i == 0 && j == 0) {
                            LogUtil.i("okhttp----", "name===" + childBean.getName());
                        }
                        subCat.setBrandName(childBean.getName());
                        subCat.setId(childBean.getID());
                        subCat.setBrandPic(childBean.getFileName());
                        list.add(subCat);

                    }
                }
            }
        }
        return list;
    }
}
