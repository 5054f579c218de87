/*
 * Lists classify names, giving the selected row one text color and every other row another.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;

import java.util.List;

public class ClassNameAdapter extends BaseQuickAdapter<LiveSearchBean.DataBean.ClassifyListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setTextState is called.
     */
    int selectedPosition = 0;
    Context context;

    public ClassNameAdapter(@Nullable List<LiveSearchBean.DataBean.ClassifyListBean> data, Context context) {
        super(R.layout.item_live_search_text, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveSearchBean.DataBean.ClassifyListBean item) {

        TextView className = helper.getView(R.id.tv_class_name);
        className.setText(item.getClassifyName());
        // Compared against the layout position, so the index passed to setTextState must be a
        // layout position.
        if (helper.getLayoutPosition() == selectedPosition) {
            className.setTextColor(context.getResources().getColor(R.color.color_text_bff));
        } else {
            className.setTextColor(context.getResources().getColor(R.color.color_text_f22));
        }

    }

    public void setTextState(int position) {
        selectedPosition = position;

        // A full refresh rebinds every row, so the previously selected row loses its highlight
        // too.
        notifyDataSetChanged();

    }

}
