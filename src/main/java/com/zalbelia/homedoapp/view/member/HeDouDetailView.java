/*
 * Shows a scrolling list of HeDouDetailBean entries in a window, switching to an empty-state panel
 * with a hint text when a first page has no entries. The caller pushes pages in through
 * updateGoodsList, where page 0 replaces the list and later pages append, or appends directly with
 * addGoodsList. The refresh layout is only found and shown or hidden here, and no refresh
 * callbacks are wired.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.HeDouDetailAdapter;
import com.zalbelia.homedoapp.bean.member.HeDouDetailBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * 我的 河豆明细界面 view
 */

public class HeDouDetailView {
    private Context context;
    private Window view;
    private BGARefreshLayout bgaRefreshLayout;
    private TextView tvEmtyHit;
    private RelativeLayout emptyLayout;
    private HeDouDetailAdapter heDouDetailAdapter;


    public HeDouDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);//刷新
        emptyLayout = view.findViewById(R.id.emptyLayout);//没有数据


        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);// 空数据的图标
        // The empty-state icon is set in code once, during setup.
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        RecyclerView mCategoryGVRV = view.findViewById(R.id.category_home_rv);
        mCategoryGVRV.setLayoutManager(linearLayoutManager);
        heDouDetailAdapter = new HeDouDetailAdapter(context, R.layout.he_dou_detail_list_item);

        mCategoryGVRV.setAdapter(heDouDetailAdapter);


    }

    /**
     * 加载更多时调用
     */
    public void addGoodsList(List<HeDouDetailBean> mGoodsList) {
        // Appends without touching the empty-state panel or the page handling of updateGoodsList.
        heDouDetailAdapter.addData(mGoodsList);
    }


    public void updateGoodsList(List<HeDouDetailBean> mGoodsList, int page) {
        // && binds tighter than ||, so this reads (list non-empty) || page != 0. Page 0 with items
        // replaces the list, and a later page is appended even when empty or null, keeping the
        // list visible, so running out of pages never shows the empty panel. Only page 0 with a
        // null or empty list clears the adapter and shows the hint.
        if (mGoodsList != null && !mGoodsList.isEmpty() || page != 0) {
            if (page == 0) {
                //加载第一页
                heDouDetailAdapter.setData(mGoodsList);
            } else {
                heDouDetailAdapter.addData(mGoodsList);
            }
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            heDouDetailAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无河豆明细信息");
        }
    }

}
