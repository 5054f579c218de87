/*
 * Fills each BGABanner page of recommended shops. Each page gets a 3-column grid in a
 * RecyclerView, bound through GoodShopBannerItemAdapter with the good_shop_banner_item layout. A
 * cell click arrives with its position within the page. It is converted into an index across all
 * shops and handed to the listener registered through setListener.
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
 * @描述 优品推荐店铺 adapter
 */
public class GoodShopBannerAdapter implements BGABanner.Adapter<LinearLayout, List<StreetIndexResult.GoodShopsItem>> {
    private Context context;
    /**
     * Looked up when a cell is clicked rather than when the page is filled. A null listener means
     * clicks do nothing.
     */
    private CallBackListener listener;
    public GoodShopBannerAdapter(Context context) {
        this.context = context;
    }
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<StreetIndexResult.GoodShopsItem> model, int page) {
        // Uses the same category_banner_list id as the category banner, so the page layout must
        // contain a RecyclerView with that id. Each fill creates a new adapter.
        RecyclerView recyclerView = itemView.findViewById(R.id.category_banner_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        CommonRecyclerAdapter<StreetIndexResult.GoodShopsItem> adapter = new GoodShopBannerItemAdapter(context, R.layout.good_shop_banner_item);
        adapter.setData(model);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StreetIndexResult.GoodShopsItem>() {
            @Override
            public void onItemClick(StreetIndexResult.GoodShopsItem item, int position) {
                // Page 1 with in-page position 2 gives 1*3+2 = 5. This assumes every earlier page
                // held exactly 3 shops.
                if (listener != null) {
                    // 每页3个，换算成在整个列表中的位置
                    listener.onItemListener(item,page*3+position);
                }
            }

            // Only the positional overload forwards clicks. This one and the long-click are left
            // empty.
            @Override
            public void onItemClick(StreetIndexResult.GoodShopsItem item) {

            }

            @Override
            public void onItemLongClick() {

            }
        });
    }

    public interface CallBackListener {
        void onItemListener(StreetIndexResult.GoodShopsItem item,int position);
    }
}
