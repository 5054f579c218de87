/*
 * Renders a price-detail list whose rows are one of five kinds. The constructor maps item types 1
 * to 5 to layouts for the first, second and third category, the factory environment and the total
 * price. convert then fills only the text views that the chosen layout holds.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.ListDetailMultyItemBean;

import java.util.List;

public class ListDetailMultyAdapter  extends BaseMultiItemQuickAdapter<ListDetailMultyItemBean, BaseViewHolder> {
    public ListDetailMultyAdapter(List<ListDetailMultyItemBean> data) {
        super(data);
        // These numbers must match what ListDetailMultyItemBean returns from getItemType, because
        // convert switches on the same values.
        addItemType(1, R.layout.list_detail_first_cate_item_layout);
        addItemType(2, R.layout.list_detail_second_cate_item_layout);
        addItemType(3, R.layout.list_detail_third_cate_item_layout);
        addItemType(4, R.layout.list_detail_factory_envir_item_layout);
        addItemType(5, R.layout.list_detail_total_price_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDetailMultyItemBean item) {
        // Types outside 1 to 5 fall through the switch and bind no text. Type 3 sets title,
        // subtitle and price, type 4 sets title and subtitle, and type 5 sets title and price.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.first_title_tv, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.second_title_tv, item.getTitle());
                break;
            case 3:

                helper.setText(R.id.third_title, item.getTitle());
                helper.setText(R.id.third_subtitle, item.getSubTitle());
                helper.setText(R.id.third_price_tv, item.getPrice());
                break;
            case 4:

                helper.setText(R.id.envir_title, item.getTitle());
                helper.setText(R.id.envir_subtitle, item.getSubTitle());
                break;
            case 5:
                helper.setText(R.id.total_title_tv, item.getTitle());
                helper.setText(R.id.total_price_tv, item.getPrice());
                break;
        }
    }
}
