/*
 * Flattens the all-categories response into one list of CategoryBean for the UI. getUiData puts an
 * advertising bean first, then walks the first-level categories in response order. Each
 * first-level bean is followed directly by its second-level beans, so parents and children sit
 * side by side in a single list. Every call builds a new list from the stored result.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.NewAllCategoryListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部类目结果处理
 */
public class AllCategoryListComplexBinding implements IUiDataBinding<List<CategoryBean>, NewAllCategoryListResult> {

    private NewAllCategoryListResult mResult;
    private Context mContext;

    public AllCategoryListComplexBinding(NewAllCategoryListResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<CategoryBean> getUiData() {
        ArrayList<CategoryBean> categoryBeanArrayList = new ArrayList<>();
        // A null result, null data or null category list yields an empty list with no advertising
        // bean. An empty category list still yields the advertising bean alone.
        if (mResult != null && null != mResult.getData() && null != mResult.getData()
                .getListProductCategory()) {
            List<NewAllCategoryListResult.DataBean.ListProductCategoryBean> listProductCategory = mResult
                    .getData().getListProductCategory();
            String advertisingLink = mResult.getData().getAdvertisingLink();
            String advertisingUrl = mResult.getData().getAdvertisingUrl();
            String advertisingTitle = mResult.getData().getAdvertisingTitle();
            // The advertising fields make up the head element, which gets no category name or id
            // here; productid and promotionid pass through String.valueOf.
            CategoryBean categoryBean1 = new CategoryBean();
            categoryBean1.setBannerPicUrl(advertisingLink);
            categoryBean1.setH5BannerWebviewUrl(advertisingUrl);
            categoryBean1.setAdvertisingTitle(advertisingTitle);
            categoryBean1.setType(mResult.getData().getAdvertisingType());
            categoryBean1.setProductid(String.valueOf(mResult.getData().getProductid()));
            categoryBean1.setPromotionid(String.valueOf(mResult.getData().getPromotionid()));
            categoryBeanArrayList.add(categoryBean1);

            // Example: categories A (children A1, A2) and B (null children) give [ad, A, A1, A2,
            // B], which is five elements.
            for (int i = 0; i < listProductCategory.size(); i++) {
                NewAllCategoryListResult.DataBean.ListProductCategoryBean listProductCategoryBean = listProductCategory
                        .get(i);
                //一级目录
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setCategoryName(listProductCategoryBean.getName());
                categoryBean.setId(listProductCategoryBean.getPid());
                categoryBean.setParentId(String.valueOf(listProductCategoryBean.getParentId()));
                categoryBeanArrayList.add(categoryBean);


                List<NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean>
                        secondBeanList = listProductCategoryBean.getSecondData();
                // A null child list skips the child step and leaves the first-level bean's datas
                // unset.
                if (null == secondBeanList) {
                    continue;
                } else {
                    // datas receives an empty list here; the loop below appends the children to
                    // the flat result, not to this list.
                    categoryBean.setDatas(new ArrayList<CategoryBean>());
                    for (int j = 0; j < secondBeanList.size(); j++) {
                        NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean secondDataBean = secondBeanList
                                .get(j);
                        //二级目录
                        CategoryBean secondCategoryBean = new CategoryBean();
                        // Second-level beans carry a picture from getFileName, which first-level
                        // beans do not get, and they take parentId from the first-level entry's
                        // getParentId.
                        secondCategoryBean.setId(secondDataBean.getPid());
                        secondCategoryBean.setParentId(String.valueOf(listProductCategoryBean.getParentId()));
                        secondCategoryBean.setCategoryName(secondDataBean.getName());
                        secondCategoryBean.setCategoryPic(secondDataBean.getFileName());
                        categoryBeanArrayList.add(secondCategoryBean);
                    }
                }
            }

        }
        return categoryBeanArrayList;
    }


}
