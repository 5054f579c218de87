/*
 * Drives the inside-purchase goods screen. It finds the sort tabs, the list, the empty view and
 * two buttons in the window, and forwards their clicks to the GoodsListView. The view loads pages
 * and returns them through showGoodsList or appendGoodsList, which update the shared goods list,
 * the paging flags and the empty view. Setting loading on a scroll request and clearing it only on
 * append or reset makes each request fire once.
 */
package com.zalbelia.homedoapp.inside_Purchase.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内采商品列表：排序栏（综合、销量、价格）、商品列表（滑到底部加载下一页）、客服和提交需求按钮
 */
public class GoodsListPresenter {

    private final Activity activity;
    private final boolean hidePrice;
    /**
     * This is the adapter's backing list, so every change to it must be followed by
     * notifyDataSetChanged, as appendGoodsList and reset do.
     */
    private final List<GoodsListData> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();
    private final TextView allTab;
    private final TextView salesTab;
    private final TextView priceTab;
    private final View emptyView;
    /**
     * The view stays null until setView is called. Every callback checks it, so taps made before
     * that only change tab selection and the sort directions.
     */
    private GoodsListView view;
    private boolean hasMore;
    private boolean loading;
    /**
     * Each sort direction starts false and flips before the callback, so the first tap on a tab
     * asks for ascending. Tapping "all" leaves both directions as they were.
     */
    private boolean salesAscending;
    private boolean priceAscending;

    /**
     * @param hidePrice 分类为“3”时列表中不显示价格
     */
    public GoodsListPresenter(Activity activity, Window window, boolean hidePrice, String categoryId) {
        this.activity = activity;
        this.hidePrice = hidePrice;
        allTab = (TextView) window.findViewById(R.id.neicai_sort_all);
        salesTab = (TextView) window.findViewById(R.id.neicai_sort_sales);
        priceTab = (TextView) window.findViewById(R.id.neicai_sort_price);
        emptyView = window.findViewById(R.id.neicai_goods_empty);
        ListView listView = (ListView) window.findViewById(R.id.recycler_view);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到最后一项时加载下一页
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    if (view != null) {
                        view.onLoadMore();
                    }
                }
            }
        });
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(allTab);
                if (view != null) {
                    view.onRefresh();
                }
            }
        });
        salesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(salesTab);
                salesAscending = !salesAscending;
                if (view != null) {
                    view.onSalesSort(salesAscending);
                }
            }
        });
        priceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(priceTab);
                priceAscending = !priceAscending;
                if (view != null) {
                    view.onPriceSort(priceAscending);
                }
            }
        });
        window.findViewById(R.id.neicai_contact_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.onContactService();
                }
            }
        });
        window.findViewById(R.id.neicai_commit_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.onShowCommitDialog();
                }
            }
        });
        selectTab(allTab);
    }

    public void setView(GoodsListView view) {
        this.view = view;
    }

    /**
     * 显示第一页商品
     */
    public void showGoodsList(List<GoodsListData> list, int pageSize) {
        goods.clear();
        appendGoodsList(list, pageSize);
        // An empty first page shows this hint in addition to the empty view that appendGoodsList
        // has just made visible.
        if (goods.isEmpty() && view != null) {
            view.onShowError(activity.getString(R.string.misc_neicai_no_goods));
        }
    }

    /**
     * 追加下一页商品，不足一页说明没有更多
     */
    public void appendGoodsList(List<GoodsListData> list, int pageSize) {
        // list must not be null. With pageSize 10, ten returned items set hasMore true and seven
        // set it false. A final page that is exactly full therefore needs one more, empty page
        // before loading stops.
        goods.addAll(list);
        hasMore = list.size() >= pageSize;
        loading = false;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 重新搜索前清空列表和排序
     */
    public void reset() {
        goods.clear();
        hasMore = false;
        loading = false;
        // Clearing the directions makes the next sales or price tap ask for ascending again; no
        // GoodsListView callback fires here.
        salesAscending = false;
        priceAscending = false;
        selectTab(allTab);
        adapter.notifyDataSetChanged();
    }

    private void selectTab(TextView selected) {
        allTab.setSelected(selected == allTab);
        salesTab.setSelected(selected == salesTab);
        priceTab.setSelected(selected == priceTab);
    }

    private void openGoodsDetail(GoodsListData data) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // The goods id and promotion id go into the "goodsId" and "promotionId" extras that
        // GoodsDetailActivity is started with.
        intent.putExtra("goodsId", data.getGoodsId());
        intent.putExtra("promotionId", data.getPromotionId());
        activity.startActivity(intent);
    }

    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public GoodsListData getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated only when none is given. Every field and the
            // click listener are set again on each call, so a reused row never shows or opens the
            // previous item.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_misc_neicai_goods, parent, false);
            }
            final GoodsListData data = getItem(position);
            ImageView picture = (ImageView) convertView.findViewById(R.id.neicai_goods_pic);
            TextView name = (TextView) convertView.findViewById(R.id.neicai_goods_name);
            TextView price = (TextView) convertView.findViewById(R.id.neicai_goods_price);
            GlideLoadUtils.getInstance().glideLoad(activity, data.getGoodsPicUrl(), picture);
            name.setText(data.getGoodsName());
            // Visibility is set on every bind rather than only when a row is inflated, so recycled
            // rows also follow hidePrice; the price text is filled in even when it is hidden.
            price.setVisibility(hidePrice ? View.GONE : View.VISIBLE);
            price.setText("￥" + data.getGoodsPrice());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoodsDetail(data);
                }
            });
            return convertView;
        }
    }

    public interface GoodsListView {
        void onRefresh();

        void onPriceSort(boolean ascending);

        void onSalesSort(boolean ascending);

        void onRefreshFirstPage();

        void onLoadMore();

        void onContactService();

        void onShowCommitDialog();

        void onShowError(String hint);

        void onFilterChanged(List<GoodsListParamsHolder.FilterProperty> filters);
    }
}
