/*
 * Shows ad efficacy records in a RecyclerView inside a refresh layout, with an empty-state panel
 * as the alternative. The constructor builds the list and its adapter once. Callers then either
 * replace the rows with updateGoodsList, which also switches between the list and the empty panel,
 * or append rows with addGoodsList. A tapped row is cast back to the response item type and handed
 * to the listener set through setListener.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.adapter.ADSystemEfficacyDataAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataListResponse;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class AdSystemFficacyDataView {
    /**
     * Created in initProjectList, so addGoodsList and updateGoodsList rely on the constructor
     * having run.
     */
    private ADSystemEfficacyDataAdapter adapter;
    private BGARefreshLayout            bgaRefreshLayout;
    private RelativeLayout              emptyLayout;
    private Context                     context;

    private Window    view;
    /**
     * Hint in the empty panel; it gets the "no ad data" message when the list is empty and is
     * cleared when rows exist.
     */
    private TextView  tvEmtyHit;


    private AdSystemMyAdvertisingViewListener mListener;

    public AdSystemFficacyDataView(Context context, Window view) {
        this.context = context;
        this.view=view;

        initView();
    }

    private void initProjectList(Window view) {
        bgaRefreshLayout = view.findViewById(R.id.adsystem_order_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty= view.findViewById(R.id.imgEmpty);
        // The empty panel's image and hint are set up once here; updateGoodsList only toggles
        // visibility and resets the hint text.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.adsystem_order_null_data));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        tvEmtyHit.setText("暂无广告数据信息");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView rv = view.findViewById(R.id.adsystem_order_rv);
        rv.setLayoutManager(manager);

        adapter = new ADSystemEfficacyDataAdapter(context, R.layout.adsystem_efficacy_data_list_item);

        rv.setAdapter(adapter);

        //绑定项目条目的点击事件监听器
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while no listener is set.
                if (mListener != null) {

                    // The cast matches the item type of the lists this class passes to the
                    // adapter.
                    AdSystemEfficacyDataListResponse.DataBean.ItemsBean infoBean = (AdSystemEfficacyDataListResponse.DataBean.ItemsBean) adapter.getItem(position);

                    mListener.onItemListener(infoBean);
                }
            }
        });
    }

    private void initView() {
        initProjectList(view);
    }

    /**
     * Appends to the current rows without changing visibility, so after an empty update the
     * refresh layout stays hidden even once rows are added here.
     */
    public void addGoodsList(List<AdSystemEfficacyDataListResponse.DataBean.ItemsBean> goods) {
        adapter.addData(goods);
    }

    public void setListener(AdSystemMyAdvertisingViewListener l) {

        mListener = l;

    }

    public interface AdSystemMyAdvertisingViewListener {
        void onItemListener(AdSystemEfficacyDataListResponse.DataBean.ItemsBean infoBean);
        void onStateSelectListener(String state);
    }

    public void updateGoodsList(List<AdSystemEfficacyDataListResponse.DataBean.ItemsBean> goods) {

        // Null and an empty list are handled alike: the adapter is cleared and the empty panel
        // replaces the refresh layout. Otherwise the new list replaces the adapter contents and
        // the panel is hidden.
        if (goods == null || goods.isEmpty()) {
            adapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无广告数据信息");
        } else {
            adapter.setNewData(goods);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

}
