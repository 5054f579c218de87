/*
 * Builds the growth page by inflating view_vip_growth into the window's layout_with_net_new
 * container. The page has a header with the growth value and level, back and rule buttons, and a
 * refreshable list of growth records. Refresh and load-more gestures, and back and rule taps, all
 * go to GrowthViewListener. The caller answers with setData to replace the list or addData to
 * append a page, and can call stopLoading after a failed request. The inner GrowthAdapter owns the
 * rows list, and GrowthView edits that list directly before notifying.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.user_page.bean.VipGrowthData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成长：头部显示成长值和等级，下面是可下拉刷新、上拉加载的成长记录
 */
public class GrowthView implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Activity activity;
    private BGARefreshLayout refreshLayout;
    private TextView growthValueView;
    private TextView levelView;
    /**
     * Created when the field is initialised, before the constructor body runs, so the list view
     * can be given it during construction.
     */
    private GrowthAdapter adapter = new GrowthAdapter();
    private boolean hasMore = true;
    private GrowthViewListener listener;

    public GrowthView(Window window, Activity activity) {
        this.activity = activity;
        ViewGroup container = (ViewGroup) window.findViewById(R.id.layout_with_net_new);
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply; addView then attaches it.
        View root = activity.getLayoutInflater().inflate(R.layout.view_vip_growth, container, false);
        container.addView(root);
        growthValueView = (TextView) root.findViewById(R.id.growth_value_tv);
        levelView = (TextView) root.findViewById(R.id.growth_level_tv);
        refreshLayout = (BGARefreshLayout) root.findViewById(R.id.growth_refresh_layout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        refreshLayout.setDelegate(this);
        ((ListView) root.findViewById(R.id.growth_list_lv)).setAdapter(adapter);
        root.findViewById(R.id.growth_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        root.findViewById(R.id.growth_rule_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRuleClick();
                }
            }
        });
    }

    public void setListener(GrowthViewListener listener) {
        this.listener = listener;
    }

    public void setHeaderData(VipGrowthData data) {
        if (data == null) {
            return;
        }
        // The header is filled separately from the list pages; a null data leaves the previous
        // values.
        growthValueView.setText(data.getGrowthValue());
        levelView.setText(data.getLevelName());
    }

    /**
     * 第一页或刷新：替换列表
     */
    public void setData(VipGrowthData data, int pageSize) {
        // Clears the adapter's list directly, which works because GrowthAdapter is an inner class.
        // notifyDataSetChanged in addRows then redraws the list.
        adapter.rows.clear();
        addRows(data, pageSize);
    }

    /**
     * 加载更多：追加到列表后面
     */
    public void addData(VipGrowthData data, int pageSize) {
        addRows(data, pageSize);
    }

    private void addRows(VipGrowthData data, int pageSize) {
        // Ends both spinners first, because the same method answers both a refresh and a
        // load-more.
        stopLoading();
        // data and its rows must not be null here; unlike setHeaderData, this method has no null
        // check.
        List<VipGrowthData.Row> rows = data.getRows();
        adapter.rows.addAll(rows);
        // 不满一页说明没有更多了
        hasMore = rows.size() >= pageSize;
        adapter.notifyDataSetChanged();
    }

    /**
     * Public so the caller can end both spinners when a request fails and no data arrives.
     */
    public void stopLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load began, so further load-more gestures are
        // ignored after a short page.
        if (!hasMore || listener == null) {
            return false;
        }
        listener.onLoadMore();
        return true;
    }

    private class GrowthAdapter extends BaseAdapter {
        private List<VipGrowthData.Row> rows = new ArrayList<>();

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public VipGrowthData.Row getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are inflated once and reused; the three text views are looked up again on
            // every bind.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_vip_growth, parent, false);
            }
            VipGrowthData.Row row = getItem(position);
            ((TextView) convertView.findViewById(R.id.growth_item_title_tv)).setText(row.getTitle());
            ((TextView) convertView.findViewById(R.id.growth_item_value_tv)).setText(row.getGrowth());
            ((TextView) convertView.findViewById(R.id.growth_item_time_tv)).setText(row.getCreateTime());
            return convertView;
        }
    }

    public interface GrowthViewListener {
        void onRefresh();

        void onLoadMore();

        void onBack();

        void onRuleClick();
    }
}
