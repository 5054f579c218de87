/*
 * Fills each BGABanner page with one page's slice of first-level categories. Each page gets a
 * fresh 5-column grid, a RecyclerView found in the page view and bound through
 * CategoryBannerItemAdapter. A click on a cell reaches this class with its position inside the
 * page. That position is turned into an index in the whole category list before it goes to the
 * listener set by setListener.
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
 * @描述 分类栏目的adapter
 */
public class CategoryBannerAdapter implements BGABanner.Adapter<LinearLayout, List<StreetIndexResult.FirstCategoryList>> {
    private Context context;
    /**
     * Read only at click time, so a listener set after pages are filled still receives their
     * clicks. While it is null, clicks are dropped.
     */
    private CallBackListener listener;
    public CategoryBannerAdapter(Context context) {
        this.context = context;
    }
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<StreetIndexResult.FirstCategoryList> model, int page) {
        // The page view must contain category_banner_list. Each fill builds a new layout manager
        // and adapter, so nothing carries over between pages.
        RecyclerView recyclerView = itemView.findViewById(R.id.category_banner_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        CommonRecyclerAdapter<StreetIndexResult.FirstCategoryList> adapter = new CategoryBannerItemAdapter(context, R.layout.category_banner_item_adapter);
        adapter.setData(model);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StreetIndexResult.FirstCategoryList>() {
            @Override
            public void onItemClick(StreetIndexResult.FirstCategoryList item, int position) {
                // With page 2 and in-page position 3, the listener gets 2*5+3 = 13. This holds
                // only if every earlier page held exactly 5 items.
                if (listener != null) {
                    // 每页5个，换算成在整个列表中的位置
                    listener.onItemListener(item,page*5+position);
                }
            }

            // Only the two-argument click is forwarded. This overload and the long-click stay
            // empty.
            @Override
            public void onItemClick(StreetIndexResult.FirstCategoryList item) {

            }

            @Override
            public void onItemLongClick() {

            }
        });
    }

    public interface CallBackListener {
        void onItemListener(StreetIndexResult.FirstCategoryList item,int position);
    }
}
