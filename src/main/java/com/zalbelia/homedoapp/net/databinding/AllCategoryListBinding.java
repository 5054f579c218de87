/*
 * Flattens the all-category response into a single list of CategoryBean entries for display. The
 * list starts with one advertising banner entry, and then each top-level category is followed
 * directly by its second-level categories. All three kinds of entry share CategoryBean and differ
 * only in which fields are filled. If the result, its data or its category list is null, the
 * method returns an empty list with no banner entry.
 */
package com.zalbelia.homedoapp.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.NewAllCategoryListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryListBinding implements IUiDataBinding<List<CategoryBean>, NewAllCategoryListResult> {

    private NewAllCategoryListResult mResult;
    private Context mContext;

    public AllCategoryListBinding(NewAllCategoryListResult result, Context context) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<CategoryBean> getUiData() {
        List<CategoryBean> list = new ArrayList<>();
        // The banner is built only inside this guard. If the guard passes but the category list is
        // empty, the list holds just the banner entry.
        if (mResult != null && mResult.getData() != null && mResult.getData().getListProductCategory() != null) {
            List<NewAllCategoryListResult.DataBean.ListProductCategoryBean> category = mResult.getData().getListProductCategory();
            String picUrl = mResult.getData().getAdvertisingLink();
            String h5Url = mResult.getData().getAdvertisingUrl();
            CategoryBean adBean = new CategoryBean();
            adBean.setBannerPicUrl(picUrl);
            adBean.setH5BannerWebviewUrl(h5Url);
            adBean.setType(mResult.getData().getAdvertisingType()); //banner增加type
            // The product and promotion IDs go through String.valueOf, so a banner entry stores
            // them as text, whatever their source type.
            adBean.setProductid(String.valueOf(mResult.getData().getProductid()));
            adBean.setPromotionid(String.valueOf(mResult.getData().getPromotionid()));
            list.add(adBean);
            // Output order follows the server order, for example banner, A, A1, A2, B, B1. Each
            // child entry comes right after its own parent.
            for (int i = 0; i < category.size(); i++) {
                NewAllCategoryListResult.DataBean.ListProductCategoryBean bean = category.get(i);
                CategoryBean topCat = new CategoryBean();
                topCat.setCategoryName(bean.getName());
                // The top-level entry takes its ID from getPid(), and each child below gets that
                // same value as its parent ID, which links the two.
                topCat.setId(bean.getPid());
                topCat.setParentId(String.valueOf(bean.getParentId()));
                list.add(topCat);
                List<NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean> secondBeans = bean.getSecondData();
                // The setDatas call happens only when second-level data exists. A top-level entry
                // whose second-level list is null never has setDatas called.
                if (secondBeans != null) {
                    List<CategoryBean> subsub = new ArrayList<>();
                    topCat.setDatas(subsub);
                    for (int j = 0; j < secondBeans.size(); j++) {
                        NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean subBean = secondBeans.get(j);
                        CategoryBean subCat = new CategoryBean();
                        subCat.setId(subBean.getPid());
                        subCat.setParentId(bean.getPid());
                        subCat.setCategoryName(subBean.getName());
                        subCat.setCategoryPic(subBean.getFileName());
                        // Child entries are appended to the flat result list, so they end up at
                        // the same level as their parent in the output.
                        list.add(subCat);
                    }
                }
            }
        }

        return list;
    }
}
