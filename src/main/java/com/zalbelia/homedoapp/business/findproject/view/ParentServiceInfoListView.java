/*
 * A compound view that inflates detail_child_view and fills its RecyclerView with one row per
 * DemandOfferStatistics entry. Each row shows the offer name, the service count with a unit
 * suffix, and a price formatted by StringUtils.subZeroAndDot after a currency sign. Data arrives
 * only through setData, which hands the list to the inner ListAdapter.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.List;

public class ParentServiceInfoListView extends LinearLayout {

    private Context context;

    private ListAdapter adapter;

    public ParentServiceInfoListView(Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.detail_child_view, this, true);
        initView();
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        RecyclerView recyclerView = findViewById(R.id.category_home_rv);//服务产品列表recyclerView
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size and disabled nested scrolling let the list sit inside an outer scrolling
        // parent that does the scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

       adapter = new ListAdapter(context, R.layout.parent_service_info_list_item);

        recyclerView.setAdapter(adapter);
    }


    public ParentServiceInfoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParentServiceInfoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * A null list is ignored, so the adapter keeps its current rows. Any other list, including an
     * empty one, replaces them.
     */
    public void setData(List<ConfirmInfoBean.DemandOfferStatistics> listBeans) {

        if (listBeans == null) {
            return;
        }

        adapter.setData(listBeans);

    }

    class ListAdapter extends CommonRecyclerAdapter<ConfirmInfoBean.DemandOfferStatistics> {

        public ListAdapter(Context context, int resId) {
            // The adapter starts with null data, so the list is empty until setData is called.
            super(context, null, resId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, ConfirmInfoBean.DemandOfferStatistics listBeans) {
           // A null entry returns early, so its row is bound with nothing.
           if (listBeans == null){
               return;
           }

            // Only the row at position 0 passes false for the line view. Every other row leaves
            // that view as the layout defines it.
            if (position == 0){
                holder.setViewVisibilityOrGoneStatus(R.id.line,false);
            }

            holder.setText(R.id.name,listBeans.getDemandOfferName());
            // The count is joined with a unit suffix. For example, a service count of 3 shows as
            // "3" followed by that suffix.
            holder.setText(R.id.number,listBeans.getServiceCount()+"项");

            holder.setText(R.id.price,"¥"+ StringUtils.subZeroAndDot(listBeans.getTotalSalePrice()));

        }
    }
}
