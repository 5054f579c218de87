/*
 * Converts the top-level category response into a flat list of CategoryBean entries, one per
 * server item and in server order. Each entry copies name, ID, parent ID, picture and sub-name. A
 * null result or null data gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.TopCategoryListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class TopCategoryListBinding implements IUiDataBinding<List<CategoryBean>, TopCategoryListResult> {

    private TopCategoryListResult mResult;
    private Context mContext;

    public TopCategoryListBinding(TopCategoryListResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<CategoryBean> getUiData() {
        List<CategoryBean> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            List<TopCategoryListResult.DataBean> data = mResult.getData();
            // No filtering or nesting happens here: n items in always give n entries out, and the
            // child lists are left unset.
            for (int i = 0; i < data.size(); i++) {
                CategoryBean bean = new CategoryBean();
                bean.setCategoryName(data.get(i).getName());
                bean.setId(data.get(i).getPid());
                bean.setParentId(data.get(i).getParentId());
                bean.setCategoryPic(data.get(i).getFileName());
                bean.setSubName(data.get(i).getSubName());
                list.add(bean);
            }
        }
        return list;
    }
}
