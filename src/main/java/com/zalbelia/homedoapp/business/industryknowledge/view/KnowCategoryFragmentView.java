/*
 * Shows knowledge categories as a two-column list inside a host view. The constructor finds the
 * title bar and list widgets in the given view. Callers then push data in with updateGoodsList to
 * replace the list, or with addGoodsList to append to it. Taps on the search box and on list items
 * go to an IHomePageViewListener registered with setmListener. The back area finishes the hosting
 * Activity, so the context must be an Activity.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.adapter.HomeRecyclerLayoutManager;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowCategoryAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowCategoryItemDecor;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class KnowCategoryFragmentView {

    private Context context;
    private View view;
    private KnowCategoryAdapter knowCategoryAdapter;
    /**
     * Null until setmListener is called. Every click handler checks it at click time, so clicks
     * made before a listener is registered are dropped instead of failing.
     */
    private IHomePageViewListener mListener;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit,searchValue;

    public KnowCategoryFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Needs context already stored, because the empty-state image and the adapter both use it. The
     * refresh layout and the empty layout found here are later shown and hidden opposite to each
     * other by updateGoodsList.
     */
    private void initProjectList(View inflate) {
        bgaRefreshLayout = inflate.findViewById(R.id.home_refresh);
        emptyLayout = inflate.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = inflate.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.know_null));
        tvEmtyHit = inflate.findViewById(R.id.tvEmtyHit);

        RecyclerView projectListView = inflate.findViewById(R.id.category_home_rv);
        // A span count of 2 with vertical orientation lays the items out in two columns, filled
        // row by row from the top down.
        HomeRecyclerLayoutManager manager = new HomeRecyclerLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        projectListView.setLayoutManager(manager);
        KnowCategoryItemDecor homeItemDecoration = new KnowCategoryItemDecor();
        projectListView.addItemDecoration(homeItemDecoration);
        // Turns off nested scrolling dispatch, so this list does not share its scroll events with
        // a nested-scrolling parent.
        projectListView.setNestedScrollingEnabled(false);
        knowCategoryAdapter = new KnowCategoryAdapter(context, R.layout.know_category_adapter_item);
        projectListView.setAdapter(knowCategoryAdapter);
        // Both click overloads forward the same item to onItemListener, so the host cannot tell
        // which overload fired.
        knowCategoryAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<KnowCategoryResult.ItemList>() {
            @Override
            public void onItemClick(KnowCategoryResult.ItemList data, int position) {
                if (mListener != null) {
                    mListener.onItemListener(data);
                }
            }

            @Override
            public void onItemClick(KnowCategoryResult.ItemList data) {
                if (mListener != null) {
                    mListener.onItemListener(data);
                }
            }

            @Override
            public void onItemLongClick() {
                // Long clicks pass this listener to ItemClickUtils instead of notifying the page
                // listener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    private void initTitle(View inflate) {
        LinearLayout titleBar = inflate.findViewById(R.id.title_bar);
        // On Lollipop and later, pads the title bar down by the status bar height. The cast
        // requires an Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }
        searchValue = inflate.findViewById(R.id.search_value);
        LinearLayout titleLeftLayout = inflate.findViewById(R.id.title_left_layout);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchListener();
                }
            }
        });
        titleLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    private void initView() {
        initTitle(view);
        initProjectList(view);
    }

    /**
     * Appends to the adapter's current data and leaves the empty-state views alone. It suits later
     * pages added after updateGoodsList has shown the first one.
     */
    public void addGoodsList(List<KnowCategoryResult.ItemList> collectList) {
        knowCategoryAdapter.addData(collectList);
    }

    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the whole list. A null or empty list clears the adapter, hides the refresh layout
     * and shows the empty layout with its hint text. Any other list reverses those two
     * visibilities and blanks the hint.
     */
    public void updateGoodsList(List<KnowCategoryResult.ItemList> collectList) {
        if (collectList == null || collectList.isEmpty()) {
            knowCategoryAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无分类数据");
        } else {
            knowCategoryAdapter.setData(collectList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Callbacks the host implements to react to taps on the search box and on category items.
     */
    public interface IHomePageViewListener {

        void onSearchListener();

        void onItemListener(KnowCategoryResult.ItemList item);
    }
}
