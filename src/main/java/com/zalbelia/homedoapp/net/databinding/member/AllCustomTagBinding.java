/*
 * Builds the full tag tree for the custom-tags screen. Each top-level entry holds a child list of
 * second-level tags, and each child is marked chosen according to the server's custom flag. A null
 * result or null data gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AllTagInfoResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我定制的数据标签
 */
public class AllCustomTagBinding implements IUiDataBinding<List<CategoryBean>, AllTagInfoResult> {
    private AllTagInfoResult mResult;
    private Context mContext;

    public AllCustomTagBinding(AllTagInfoResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<CategoryBean> getUiData() {
        List<CategoryBean> list = new ArrayList<>();
        if (mResult != null && mResult.getData() != null) {
            List<AllTagInfoResult.DataBean> data = mResult.getData();
            for (int i = 0; i < data.size(); i++) {
                AllTagInfoResult.DataBean bean = data.get(i);
                CategoryBean topCat = new CategoryBean();
                // The first-level category ID is turned into text by concatenating it with an
                // empty string.
                topCat.setId(bean.getCategoryId1() + "");
                topCat.setCategoryName(bean.getName());
                // A child list is always attached, even an empty one, so consumers never see a
                // null child list from this binding.
                List<CategoryBean> subList = new ArrayList<>();
                List<AllTagInfoResult.DataBean.AllPurchaseCustomZiTagsBOSBean> secondBeans = bean.getAllPurchaseCustomZiTagsBOS();
                if (secondBeans != null) {
                    for (AllTagInfoResult.DataBean.AllPurchaseCustomZiTagsBOSBean subBean : secondBeans) {
                        CategoryBean subCat = new CategoryBean();
                        subCat.setCategoryName(subBean.getName());
                        subCat.setId(subBean.getCategoryId2());
                        // Each child's parent ID comes from the child's own first-level field, not
                        // from the enclosing entry.
                        subCat.setParentId(subBean.getCategoryId1());
                        // A tag counts as chosen only when isCustom equals exactly 1. For example,
                        // 0 or 2 both give false.
                        subCat.setIsChoosed(subBean.getIsCustom()==1);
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
