/*
 * Fills each BGABanner page of best-selling goods. Each page gets a 3-column grid in a
 * RecyclerView, bound through HotGoodsBannerItemAdapter with the hot_goods_banner_item layout. A
 * cell click carries its in-page position. That position is converted to an index across the whole
 * list and delivered to the listener registered by setListener.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;

import java.util.List;

/**
 * @描述 明星爆款列表
 */
public class HotGoodsBannerAdapter implements BGABanner.Adapter<LinearLayout, List<StreetIndexResult.HotSaleItem>> {
    private Context context;
    /**
     * Read when a cell is clicked, so it can be set before or after pages are filled. While it is
     * null, clicks are dropped.
     */
    private CallBackListener listener;
    public HotGoodsBannerAdapter(Context context) {
        this.context = context;
    }
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<StreetIndexResult.HotSaleItem> model, int page) {
        // Expects the category_banner_list id in the page view. Every fill creates a new layout
        // manager and adapter.
        RecyclerView recyclerView = itemView.findViewById(R.id.category_banner_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        CommonRecyclerAdapter<StreetIndexResult.HotSaleItem> adapter = new HotGoodsBannerItemAdapter(context, R.layout.hot_goods_banner_item);
        adapter.setData(model);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StreetIndexResult.HotSaleItem>() {
            @Override
            public void onItemClick(StreetIndexResult.HotSaleItem item, int position) {
                // Page 3 with in-page position 0 gives 3*3+0 = 9. This requires every earlier page
                // to hold exactly 3 items.
                if (listener != null) {
                    // 每页3个，换算成在整个列表中的位置
                    listener.onItemListener(item,page*3+position);
                }
            }

            // Only the positional click is forwarded. This overload and the long-click are left
            // empty.
            @Override
            public void onItemClick(StreetIndexResult.HotSaleItem item) {

            }

            @Override
            public void onItemLongClick() {

            }
        });
    }

    public interface CallBackListener {
        void onItemListener(StreetIndexResult.HotSaleItem item,int position);
    }
}
