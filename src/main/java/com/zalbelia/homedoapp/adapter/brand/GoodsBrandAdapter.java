/*
 * Filter tags for brands, built on BaseQuickAdapter with the shared filter-tag layout. Each tag
 * shows the brand name and is set selected when its isSclect flag is true.
 */
package com.zalbelia.homedoapp.adapter.brand;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.GoodsBrandBean;

import java.util.List;

/**
 * 品牌商品页顶部的品牌筛选标签，选中的品牌高亮
 */
public class GoodsBrandAdapter extends BaseQuickAdapter<GoodsBrandBean.DataBean.BrandListBean, BaseViewHolder> {

    public GoodsBrandAdapter(List<GoodsBrandBean.DataBean.BrandListBean> data, Context context) {
        super(R.layout.vw_item_filter_tag, data);
        // mContext is the base adapter's field and is assigned here from the caller's context.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrandBean.DataBean.BrandListBean item) {
        TextView tagView = helper.getView(R.id.vw_filter_tag);
        tagView.setText(item.getBrandName());
        // The highlight follows the bean's flag, so a changed flag shows only after a rebind.
        tagView.setSelected(item.isSclect());
    }
}
