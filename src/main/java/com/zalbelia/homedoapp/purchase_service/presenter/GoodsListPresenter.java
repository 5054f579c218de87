/*
 * Drives a standalone goods-list screen built from views found in the given Window: a category
 * bar, a paged ListView with an empty placeholder, and customer-service and cart buttons. The
 * presenter owns the item list and the paging flags. Every user action and paging request goes to
 * the attached GoodsListView2, which fetches data and returns pages through setGoodsList or
 * appendGoodsList. Click events that arrive before attachView are dropped.
 */
package com.zalbelia.homedoapp.purchase_service.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.purchase_service.bean.GoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面（独立的）：分类栏、商品列表（滑到底部加载下一页）、客服和进货单按钮
 */
public class GoodsListPresenter {

    private final Activity activity;
    private final LinearLayout categoryLayout;
    private final View emptyView;
    /**
     * Backing list read by GoodsAdapter; only setGoodsList and appendGoodsList change it, and each
     * then notifies the adapter.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();
    private GoodsListView2 view;
    /**
     * True when the last page delivered was full, meaning another page may exist.
     */
    private boolean hasMore;
    /**
     * Raised when a next-page request goes out and cleared only when a page arrives, so the same
     * page is not requested twice.
     */
    private boolean loading;

    public GoodsListPresenter(Activity activity, Window window) {
        this.activity = activity;
        categoryLayout = (LinearLayout) window.findViewById(R.id.purchase_category_layout);
        emptyView = window.findViewById(R.id.purchase_goods_empty);
        ListView listView = (ListView) window.findViewById(R.id.purchase_goods_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到最后一项时加载下一页
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The flag is raised before the callback because onScroll keeps firing while
                    // the list sits at the bottom.
                    loading = true;
                    if (view != null) {
                        view.onLoadMore();
                    }
                }
            }
        });
        window.findViewById(R.id.purchase_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.openCustomerService();
                }
            }
        });
        window.findViewById(R.id.purchase_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.openCart();
                }
            }
        });
    }

    public void attachView(GoodsListView2 view) {
        this.view = view;
    }

    /**
     * 重新加载当前条件的第一页
     */
    public void refresh() {
        if (view != null) {
            view.onRefresh();
        }
    }

    public void setGoodsList(List<GoodsBean> list, int pageSize) {
        // Clearing first makes a first page replace the list rather than extend it; the flags are
        // then updated as for any page.
        goods.clear();
        appendGoodsList(list, pageSize);
    }

    /**
     * 追加下一页，不足一页说明没有更多
     */
    public void appendGoodsList(List<GoodsBean> list, int pageSize) {
        // A null page adds nothing and counts as the last page.
        if (list != null) {
            goods.addAll(list);
        }
        // Example with pageSize 20: 20 items keeps paging on, while 12 items or null stops it. A
        // last page that is exactly full leaves hasMore true, so one more request returns an empty
        // page before paging stops.
        hasMore = list != null && list.size() >= pageSize;
        loading = false;
        adapter.notifyDataSetChanged();
        // The placeholder shows only when the whole list is empty, not just the latest page.
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 分类栏：第一项“全部”按市场重新加载，其余按分类加载
     */
    public void setCategories(List<CategoryBean> categories) {
        // Rebuilding from scratch drops the previous selection; the "all" entry always comes first
        // and starts selected.
        categoryLayout.removeAllViews();
        final TextView allView = addCategoryView(activity.getString(R.string.misc_category_all));
        allView.setSelected(true);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategoryView(allView);
                if (view != null) {
                    view.reloadByMarket();
                }
            }
        });
        // With null categories, the bar holds only the "all" entry.
        if (categories == null) {
            return;
        }
        for (final CategoryBean category : categories) {
            // Each listener captures its own CategoryBean, so the chosen category is passed back
            // without any index lookup.
            final TextView categoryView = addCategoryView(category.getCategoryName());
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCategoryView(categoryView);
                    if (view != null) {
                        view.onCategorySelected(category);
                    }
                }
            });
        }
    }

    private TextView addCategoryView(String name) {
        // The view is inflated with attachToRoot false and added by hand, so it can be returned
        // for wiring its click handler.
        TextView categoryView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_misc_purchase_category, categoryLayout, false);
        categoryView.setText(name);
        categoryLayout.addView(categoryView);
        return categoryView;
    }

    /**
     * Exactly one child ends up selected, matched by identity, and this includes the "all" entry.
     */
    private void selectCategoryView(View selected) {
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            View child = categoryLayout.getChildAt(i);
            child.setSelected(child == selected);
        }
    }

    /**
     * Renders rows straight from the presenter's list and uses positions as item ids.
     */
    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public GoodsBean getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_misc_purchase_goods, parent, false);
            }
            final GoodsBean goodsBean = getItem(position);
            ImageView picture = (ImageView) convertView.findViewById(R.id.purchase_goods_pic);
            TextView name = (TextView) convertView.findViewById(R.id.purchase_goods_name);
            TextView price = (TextView) convertView.findViewById(R.id.purchase_goods_price);
            GlideLoadUtils.getInstance().glideLoad(activity, goodsBean.getImageUrl(), picture);
            name.setText(goodsBean.getGoodsName());
            price.setText("￥" + goodsBean.getPrice());
            // Listeners are set again on every bind, so a recycled row reports the goods it now
            // shows and not the goods it was created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view != null) {
                        view.onItemClick(goodsBean);
                    }
                }
            });
            convertView.findViewById(R.id.purchase_goods_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view != null) {
                        view.onFollowClick(goodsBean);
                    }
                }
            });
            convertView.findViewById(R.id.purchase_goods_consult).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view != null) {
                        view.onConsultClick(goodsBean);
                    }
                }
            });
            convertView.findViewById(R.id.purchase_goods_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view != null) {
                        view.onShareClick(goodsBean);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Host callbacks for paging, the two screen buttons, the per-item actions and the category
     * bar. Each onLoadMore must be answered through appendGoodsList, because that call alone
     * clears the loading flag.
     */
    public interface GoodsListView2 {
        void onRefresh();

        void onLoadMore();

        void openCustomerService();

        void openCart();

        void onFollowClick(GoodsBean goodsBean);

        void onConsultClick(GoodsBean goodsBean);

        void onShareClick(GoodsBean goodsBean);

        void onItemClick(GoodsBean goodsBean);

        void onCategorySelected(CategoryBean categoryBean);

        void reloadByMarket();
    }
}
