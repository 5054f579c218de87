/*
 * Binds a category to a row that shows its name and, inside a flow layout, one checkbox per child
 * category, each tracking that child's chosen flag. The flow layout is emptied and refilled on
 * every bind; otherwise a recycled row would keep the previous category's boxes.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.view.weight.SkuFlowLayout;

import java.util.List;

public class ChooseProductPopAdapter extends CommonRecyclerAdapter<CategoryBean> {

    public ChooseProductPopAdapter(Context context, List<CategoryBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder helper, final int position, final CategoryBean data) {
        helper.setText(R.id.category_name, data.getCategoryName());
        SkuFlowLayout skuFlowLayout = (SkuFlowLayout) helper.getView(R.id.flow_layout);
        skuFlowLayout.removeAllViews();
        for (int i = 0; i < data.getDatas().size(); i++) {
            final CategoryBean child = data.getDatas().get(i);
            CheckBox cb = (CheckBox) View.inflate(context, R.layout.view_choose_product_pop_flowlayout_item, null);
            // A click toggles the child's flag, matching the toggle the CheckBox makes to itself,
            // so the box and the model stay in step.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    child.setIsChoosed(!child.isChoosed());
                }
            });
            // setChecked does not fire the click listener, so setting the initial state here
            // leaves the model unchanged.
            cb.setChecked(child.isChoosed());
            cb.setText(data.getDatas().get(i).getCategoryName());
            skuFlowLayout.addView(cb);
        }

    }
}
