/*
 * Wraps the history screen's views: the refresh layout, an empty-state layout with a button, and a
 * vertical RecyclerView driven by HistoryShopAdapter. Item clicks and the button are forwarded to
 * an IHomePageViewListener, which may be null until setListener is called, so every forward checks
 * for null first. updateGoodsList switches between the list and the empty state according to
 * whether data is present, while addGoodsList only adds rows.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.HistoryShopAdapter;
import com.zalbelia.homedoapp.bean.member.HistoryShopResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class HistoryShopFragmentView {

    private Context context;
    /**
     * Set after construction by setListener; the click handlers read it when clicked, so setting
     * it later still takes effect.
     */
    private IHomePageViewListener listener;
    private View view;

    private BGARefreshLayout bgaRefreshLayout;
    private HistoryShopAdapter historyShopAdapter;
    private LinearLayout followNullLayout;

    public HistoryShopFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Runs from the constructor, before any listener can be set, so handlers must not capture
     * listener here.
     */
    private void initView() {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        followNullLayout = view.findViewById(R.id.follow_null_layout);

        TextView go_goods_main = view.findViewById(R.id.go_goods_main);
        go_goods_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goToOtherPlace();
                }
            }
        });

        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        RecyclerView rvHot = view.findViewById(R.id.category_home_rv);
        rvHot.setLayoutManager(linearLayoutManager);
        // 构建适配器
        historyShopAdapter = new HistoryShopAdapter(context, R.layout.history_shop_adapter_item);
        rvHot.setAdapter(historyShopAdapter);
        // 设置点击事件
        historyShopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HistoryShopResult>() {
            // Both click overloads forward just the clicked item; the position is not passed on.
            @Override
            public void onItemClick(HistoryShopResult o, int position) {
                if (listener != null) {
                    listener.onItemListener(o);
                }
            }

            @Override
            public void onItemClick(HistoryShopResult o) {
                if (listener != null) {
                    listener.onItemListener(o);
                }
            }

            // A long click hands this same click listener to ItemClickUtils.bindItemClickListener
            // instead of notifying the screen's listener.
            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

    }

    /**
     * Unlike updateGoodsList, this leaves the visibility of the list and the empty-state layout
     * unchanged.
     */
    public void addGoodsList(List<HistoryShopResult> result) {
        historyShopAdapter.addData(result);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * A list with at least one item replaces the adapter data and shows the list; a null or empty
     * list clears the adapter, hides the refresh layout and shows the empty-state layout.
     */
    public void updateGoodsList(List<HistoryShopResult> newslists) {
        if (newslists != null && !newslists.isEmpty()) {
            historyShopAdapter.setData(newslists);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            followNullLayout.setVisibility(View.GONE);
        } else {
            historyShopAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            followNullLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Implemented by HistoryShopFragment, which opens MainActivity on goToOtherPlace.
     */
    public interface IHomePageViewListener {
        void onItemListener(HistoryShopResult historyShopResult);

        void goToOtherPlace();
    }

}
