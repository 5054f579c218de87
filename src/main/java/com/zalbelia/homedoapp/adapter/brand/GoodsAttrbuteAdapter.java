/*
 * Filter tags for product attributes, built on BaseQuickAdapter with the shared filter-tag layout.
 * Each tag shows the attribute name and is set selected when its isScelect flag is true.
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
 * 品牌商品页顶部的属性筛选标签，选中的属性高亮
 */
public class GoodsAttrbuteAdapter extends BaseQuickAdapter<GoodsBrandBean.DataBean.PropValueListBean, BaseViewHolder> {

    public GoodsAttrbuteAdapter(List<GoodsBrandBean.DataBean.PropValueListBean> data, Context context) {
        super(R.layout.vw_item_filter_tag, data);
        // mContext is the base adapter's field and is assigned here from the caller's context.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrandBean.DataBean.PropValueListBean item) {
        TextView tagView = helper.getView(R.id.vw_filter_tag);
        tagView.setText(item.getName());
        // The highlight follows the bean's flag, so a changed flag shows only after a rebind.
        tagView.setSelected(item.isScelect());
    }
}
