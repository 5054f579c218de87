/*
 * Builds the point-goods result screen inside the window's layout_with_net container. The class is
 * the list's adapter, the refresh layout's delegate and the price-filter popup's view at once.
 * Sort, filter, item taps, pull-to-refresh and load-more are all passed to the ItemActionListener.
 * That listener fetches pages and hands them back through setData for a first page, appendData for
 * later ones, or onLoadFailed on error. These calls end the refresh or load-more spinner and
 * update hasMore, which decides whether the next load-more is allowed.
 */
package com.zalbelia.homedoapp.score_mall.score_search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;
import com.zalbelia.homedoapp.score_mall.score_search.presenter.PriceFilterPresenter;
import com.zalbelia.homedoapp.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品搜索结果：排序栏（综合、河币价升降、最新）、河币区间筛选和商品列表（下拉刷新、上拉加载）。
 * 排序、筛选、点击商品和刷新都交给 ItemActionListener。
 */
public class ScoreGoodsAdapter extends BaseAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate, PriceFilterPresenter.PriceFilterView {

    private Activity activity;
    /**
     * Only chooses which empty-result text setData shows.
     */
    private boolean hasCategory;
    private List<ScoreGoodsListData> goodsList = new ArrayList<ScoreGoodsListData>();
    private ItemActionListener itemActionListener;
    private BGARefreshLayout refreshLayout;
    private TextView emptyView;
    private PriceFilterPresenter priceFilter;
    /**
     * Starts false, so the first tap on the price sort asks for ascending order and each later tap
     * flips it.
     */
    private boolean priceAscending = false;
    /**
     * True until a page comes back shorter than the page size; checked before every load-more
     * gesture.
     */
    private boolean hasMore = true;

    public ScoreGoodsAdapter(Activity activity, Window window, boolean hasCategory) {
        this.activity = activity;
        this.hasCategory = hasCategory;
        // The window must already contain layout_with_net as a FrameLayout; the inflated list
        // content is added to it as a child.
        FrameLayout container = (FrameLayout) window.findViewById(R.id.layout_with_net);
        View content = View.inflate(activity, R.layout.view_score_goods_list, null);
        container.addView(content);

        emptyView = (TextView) content.findViewById(R.id.score_goods_empty);
        refreshLayout = (BGARefreshLayout) content.findViewById(R.id.score_goods_refresh_layout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        // Registering this as the delegate routes pull-to-refresh and load-more gestures to the
        // two BGARefreshLayout callbacks below.
        refreshLayout.setDelegate(this);
        ListView listView = (ListView) content.findViewById(R.id.score_goods_list);
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read on every tap, so taps made before setItemActionListener are
                // ignored.
                if (itemActionListener != null) {
                    itemActionListener.onItemClick(goodsList.get(position));
                }
            }
        });

        priceFilter = new PriceFilterPresenter(activity);
        priceFilter.attachView(this);
        content.findViewById(R.id.score_sort_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) itemActionListener.onDefaultSort();
            }
        });
        content.findViewById(R.id.score_sort_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 每点一次在升序和降序之间切换
                priceAscending = !priceAscending;
                if (itemActionListener != null) itemActionListener.onSortOrderChanged(priceAscending);
            }
        });
        content.findViewById(R.id.score_sort_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) itemActionListener.onClearSort();
            }
        });
        content.findViewById(R.id.score_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the range popup at the bottom of the screen with the first range checked.
                priceFilter.show(v, 0);
            }
        });
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Replaces the list with a first page. For example, an empty list hides the refresh layout and
     * shows the empty text, whose wording depends on hasCategory.
     */
    public void setData(List<ScoreGoodsListData> list, int pageSize) {
        goodsList.clear();
        appendData(list, pageSize);
        boolean empty = goodsList.isEmpty();
        emptyView.setText(hasCategory ? R.string.score_goods_empty_category : R.string.score_goods_empty);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: with pageSize 20, a page of 20 items keeps hasMore true, while a page of 12 sets it
     * false, so the next load-more gesture is refused.
     */
    public void appendData(List<ScoreGoodsListData> list, int pageSize) {
        goodsList.addAll(list);
        // 不满一页说明没有下一页了
        hasMore = list.size() >= pageSize;
        notifyDataSetChanged();
        // Both spinners are ended whichever gesture started the load, so one call serves both
        // refresh and load-more.
        endLoading();
    }

    public void onLoadFailed() {
        endLoading();
    }

    private void endLoading() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public ScoreGoodsListData getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a row slot, not a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and every field is set again below, so a reused row never keeps an
        // earlier item's text or picture.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_score_goods, null);
        }
        ScoreGoodsListData item = goodsList.get(position);
        ImageLoader.getInstance().displayImage(item.getPictureUrl(), (ImageView) convertView.findViewById(R.id.score_goods_pic));
        ((TextView) convertView.findViewById(R.id.score_goods_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.score_goods_price)).setText(item.getHebiPrice() + "河币");
        return convertView;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (itemActionListener != null) itemActionListener.onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter the loading-more state, so no spinner is
        // left waiting for a reply that will not come.
        if (!hasMore) {
            return false;
        }
        if (itemActionListener != null) itemActionListener.onLoadMore();
        return true;
    }

    @Override
    public void onBackRequested2() {
        // Outside touches on the popup arrive here and only close it.
        priceFilter.dismiss();
    }

    @Override
    public void onPriceFilterSelected(String price) {
        priceFilter.dismiss();
        // "全部"即不按河币区间筛选
        String filter = price.equals(activity.getString(R.string.price_range_all)) ? "" : price;
        if (itemActionListener != null) itemActionListener.onFilter(filter);
    }

    public interface ItemActionListener {
        void onClearSort();

        void onDefaultSort();

        void onSortOrderChanged(boolean ascending);

        void onFilter(String filters);

        void onItemClick(ScoreGoodsListData item);

        void onRefresh();

        void onLoadMore();
    }
}
