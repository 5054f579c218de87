/*
 * Builds the user's own tag tree: one entry per first-level category, each holding its chosen
 * second-level tags. It mirrors AllCustomTagBinding but sets no chosen flag, because every tag
 * listed here is already one of the user's. A null result or null data gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomTagResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我定制的数据标签
 */
public class CustomTagBinding implements IUiDataBinding<List<CategoryBean>, MyCustomTagResult> {

    private MyCustomTagResult mResult;
    private Context mContext;

    public CustomTagBinding(MyCustomTagResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<CategoryBean> getUiData() {
        List<CategoryBean> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            List<MyCustomTagResult.DataBean> data = mResult.getData();
            for (int i = 0; i < data.size(); i++) {
                MyCustomTagResult.DataBean bean = data.get(i);
                CategoryBean topCat = new CategoryBean();
                // The first-level ID is turned into text by concatenating it with an empty string,
                // and the child IDs below are converted the same way.
                topCat.setId(bean.getCategoryId1() + "");
                topCat.setCategoryName(bean.getName());
                List<CategoryBean> subList = new ArrayList<>();
                List<MyCustomTagResult.DataBean.MyPurchaseCustomZiTagsBOBean> secondBeans = bean.getMyPurchaseCustomZiTagsBO();
                // A null or empty child list leaves subList empty, but the entry is still added
                // with that empty list attached.
                if (secondBeans != null && secondBeans.size() > 0) {
                    for (MyCustomTagResult.DataBean.MyPurchaseCustomZiTagsBOBean subBean : secondBeans) {
                        CategoryBean subCat = new CategoryBean();
                        subCat.setId(subBean.getCategoryId2() + "");
                        // The parent ID comes from the child's own first-level field.
                        subCat.setParentId(subBean.getCategoryId1() + "");
                        subCat.setCategoryName(subBean.getName());
                        subList.add(subCat);
                    }
                }
                topCat.setDatas(subList);
                list.add(topCat);
            }
        }

        return list;
    }
}
