/*
 * Builds and updates the new home screen inside a pull-to-refresh layout. The constructor inflates
 * the scrolling content, inserts it after the refresh header and looks up the banner pager,
 * service grids, category row and goods list. Setters called by the page replace the backing lists
 * and redraw their section from scratch, and user clicks go back out through OnHomeViewListener.
 * Banner auto-paging runs as a Handler loop guarded by bannerRunning and countdownEnabled, so it
 * advances only while the countdown is on and at least two banners exist. Scrolling to the bottom
 * triggers load-more on the refresh layout.
 */
package com.zalbelia.homedoapp.launcher.views;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.launcher.model.BannerItem;
import com.zalbelia.homedoapp.launcher.model.ServiceItem;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页的视图：Banner、主推服务、自选服务、服务品类和品类下的商品列表
 * 内容放在下拉刷新里，滚到底部时开始加载更多
 */
public class HomeView {
    /**
     * Services per grid row, and also the divisor used to pad the last row.
     */
    private static final int SERVICE_COLUMNS = 4;
    /**
     * Delay in milliseconds between automatic banner page turns.
     */
    private static final long BANNER_INTERVAL = 3000;

    private Activity activity;
    private BGARefreshLayout refreshLayout;
    private ViewPager bannerPager;
    private LinearLayout servicesLayout;
    private LinearLayout customServicesLayout;
    private View customServicesTitle;
    private LinearLayout categoriesLayout;
    private LinearLayout goodsLayout;
    private TextView goodsEmptyTv;
    private OnHomeViewListener listener;

    private List<BannerItem> banners = new ArrayList<>();
    private List<ServiceItem> services = new ArrayList<>();
    private List<ServiceItem> customServices = new ArrayList<>();
    private List<CategoryBean> categories = new ArrayList<>();
    private List<GoodsListData> goods = new ArrayList<>();
    /**
     * Id of the highlighted category. The first setCategories sets it to the first category, and
     * later lists keep it.
     */
    private String selectedCategoryId;

    /**
     * Created without a looper argument, so it binds to the constructing thread and bannerTask
     * runs there.
     */
    private Handler handler = new Handler();
    /**
     * Set by the page through setCountdownEnabled. Banners auto-page only while it is true.
     */
    private boolean countdownEnabled;
    /**
     * True while a bannerTask post is pending. It stops startBanner from posting a second loop.
     */
    private boolean bannerRunning;
    private Runnable bannerTask = new Runnable() {
        @Override
        public void run() {
            // Any stop condition ends the loop and clears bannerRunning, so a later startBanner
            // can post again.
            if (!bannerRunning || !countdownEnabled || banners.size() < 2) {
                bannerRunning = false;
                return;
            }
            // Wraps to the first page after the last. With 3 banners, page 2 becomes (2+1)%3 = 0.
            bannerPager.setCurrentItem((bannerPager.getCurrentItem() + 1) % banners.size(), true);
            handler.postDelayed(this, BANNER_INTERVAL);
        }
    };

    public interface OnHomeViewListener {
        void selectCategory(CategoryBean categoryBean);

        void openGoodsDetail(GoodsListData goodsBean);

        /**
         * Banner 翻页：当前页和总页数
         */
        void onCardChanged(int position, int count);

        void openBanner(BannerItem bannerItem);

        void openWebPage(String title, String url);

        void openGoodsById(String goodsId);

        /**
         * 品类列表需要刷新选中状态
         */
        void refreshCategoryView();
    }

    public HomeView(Activity activity, View rootView) {
        this.activity = activity;
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);
        // Inflated without attaching. The addView below inserts it at index 1, or at 0 when the
        // layout has no children yet, with match-parent size and weight 1.
        NestedScrollView contentView = (NestedScrollView) LayoutInflater.from(activity)
                .inflate(R.layout.view_new_home_content, refreshLayout, false);
        // 刷新头在最前、加载更多在最后，内容放在刷新头之后
        refreshLayout.addView(contentView, Math.min(1, refreshLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        contentView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrolling downward and the content cannot scroll further down.
                // Upward scrolls at the bottom do not trigger it.
                if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                    refreshLayout.beginLoadingMore();
                }
            }
        });
        bannerPager = (ViewPager) contentView.findViewById(R.id.new_home_banner_vp);
        servicesLayout = (LinearLayout) contentView.findViewById(R.id.new_home_services_layout);
        customServicesTitle = contentView.findViewById(R.id.new_home_custom_services_tv);
        customServicesLayout = (LinearLayout) contentView.findViewById(R.id.new_home_custom_services_layout);
        categoriesLayout = (LinearLayout) contentView.findViewById(R.id.new_home_categories_layout);
        goodsLayout = (LinearLayout) contentView.findViewById(R.id.new_home_goods_layout);
        goodsEmptyTv = (TextView) contentView.findViewById(R.id.new_home_goods_empty_tv);
        bannerPager.setAdapter(new BannerAdapter());
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    // Reports each page change together with the current banner count.
                    listener.onCardChanged(position, banners.size());
                }
            }
        });
    }

    public void setListener(OnHomeViewListener listener) {
        this.listener = listener;
    }

    // ---------------- Banner ----------------

    public void setBanners(List<BannerItem> banners) {
        // Stores the given list itself, not a copy, and turns null into an empty list. The pager
        // is refreshed before auto-paging is tried.
        this.banners = banners != null ? banners : new ArrayList<BannerItem>();
        updateBanner();
        startBanner();
    }

    public void updateBanner() {
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page so the new
        // images show.
        bannerPager.getAdapter().notifyDataSetChanged();
        bannerPager.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void resetBanner() {
        // Jumps to the first page without animation.
        bannerPager.setCurrentItem(0, false);
    }

    /**
     * 开始自动翻页(计时开着、至少两张时)
     */
    public void startBanner() {
        // Skipped if a loop is already running, the countdown is off or fewer than two banners
        // exist. The first turn happens BANNER_INTERVAL after this call.
        if (bannerRunning || !countdownEnabled || banners.size() < 2) {
            return;
        }
        bannerRunning = true;
        handler.postDelayed(bannerTask, BANNER_INTERVAL);
    }

    /**
     * 页面的计时(Banner 自动翻页)只在页面可见时开着
     */
    public void setCountdownEnabled(boolean enabled) {
        // Enabling alone does not start paging; startBanner or setBanners must follow. Disabling
        // clears the flag and removes any pending post, so the loop stops at once.
        countdownEnabled = enabled;
        if (!enabled) {
            bannerRunning = false;
            handler.removeCallbacks(bannerTask);
        }
    }

    /**
     * 重新显示活动内容(Banner 和商品)
     */
    public void refreshPromotion() {
        // Redraws banners and goods from the stored lists without fetching new data.
        updateBanner();
        showGoods();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces the pager to drop and recreate every page on notifyDataSetChanged, because
            // pages are plain ImageViews with nothing to match them to items.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new ImageView with a placeholder background behind the Glide-loaded
            // image. The view itself is the key object that isViewFromObject matches.
            final BannerItem item = banners.get(position);
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_home_placeholder));
            Glide.with(activity).load(item.getImageUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openBanner(item);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    // ---------------- 服务 ----------------

    public void setServices(List<ServiceItem> services) {
        // Redraws the main services and, through reloadServices, the custom ones as well.
        this.services = services != null ? services : new ArrayList<ServiceItem>();
        reloadServices();
    }

    public void setCustomServices(List<ServiceItem> services) {
        this.customServices = services != null ? services : new ArrayList<ServiceItem>();
        refreshCustomServices();
    }

    /**
     * 重新显示主推服务和自选服务
     */
    public void reloadServices() {
        showServiceGrid(servicesLayout, services);
        refreshCustomServices();
    }

    public void refreshCustomServices() {
        showServiceGrid(customServicesLayout, customServices);
        // The custom services title hides when that list is empty.
        customServicesTitle.setVisibility(customServices.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 下拉刷新时清空服务，等新数据回来再显示
     */
    public void resetServices() {
        // Only clears views and keeps the lists, so reloadServices would redraw the old entries.
        servicesLayout.removeAllViews();
        customServicesLayout.removeAllViews();
    }

    private void showServiceGrid(LinearLayout layout, List<ServiceItem> items) {
        layout.removeAllViews();
        LinearLayout row = null;
        // Starts a new horizontal row every SERVICE_COLUMNS items. Each cell has zero width and
        // weight 1, so the columns share the row evenly.
        for (int i = 0; i < items.size(); i++) {
            if (i % SERVICE_COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(row);
            }
            row.addView(createServiceView(items.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // 最后一行补齐空位，保持列宽
        if (row != null) {
            // Pads the last row with empty weighted views. With 6 items, 6%4 is 2, so i runs over
            // 2 and 3 and adds two spacers. With 8 items the result is 0, and the i>0 check adds
            // none.
            for (int i = items.size() % SERVICE_COLUMNS; i > 0 && i < SERVICE_COLUMNS; i++) {
                row.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
    }

    private View createServiceView(final ServiceItem item) {
        // Inflated with no parent, so the layout params come from the row's addView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_new_home_service, null);
        ImageView iconIv = (ImageView) view.findViewById(R.id.new_home_service_icon_iv);
        TextView nameTv = (TextView) view.findViewById(R.id.new_home_service_name_tv);
        nameTv.setText(item.getName());
        Glide.with(activity).load(item.getIconUrl()).into(iconIv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Opens the service url as a web page titled with the service name.
                    listener.openWebPage(item.getName(), item.getUrl());
                }
            }
        });
        return view;
    }

    // ---------------- 品类 ----------------

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories != null ? categories : new ArrayList<CategoryBean>();
        // Only the first list sets a default selection. A later list keeps the previous id even if
        // that category is gone, and then none is highlighted.
        if (selectedCategoryId == null && !this.categories.isEmpty()) {
            selectedCategoryId = this.categories.get(0).getId();
        }
        // Rebuilds all category tabs in list order. refreshCategoryView relies on this order to
        // pair child i with category i.
        categoriesLayout.removeAllViews();
        for (final CategoryBean category : this.categories) {
            TextView categoryTv = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_new_home_category, categoriesLayout, false);
            categoryTv.setText(category.getCategoryName());
            categoryTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the choice and notifies the listener. The highlight changes only
                    // when refreshCategoryView runs.
                    selectedCategoryId = category.getId();
                    if (listener != null) {
                        listener.selectCategory(category);
                    }
                }
            });
            categoriesLayout.addView(categoryTv);
        }
        refreshCategoryView();
    }

    /**
     * 按当前选中的品类刷新品类的选中状态
     */
    public void refreshCategoryView() {
        // Stops at the shorter of the child count and the category list. A category with a null id
        // is never shown as selected.
        for (int i = 0; i < categoriesLayout.getChildCount() && i < categories.size(); i++) {
            boolean selected = categories.get(i).getId() != null && categories.get(i).getId().equals(selectedCategoryId);
            TextView categoryTv = (TextView) categoriesLayout.getChildAt(i);
            categoryTv.setSelected(selected);
            categoryTv.setTextColor(ContextCompat.getColor(activity,
                    selected ? R.color.calender_day_selected_bg : R.color.calender_day_text));
        }
    }

    // ---------------- 商品 ----------------

    /**
     * 替换商品列表，null 或空表示该品类没有商品
     */
    public void setGoods(List<GoodsListData> goods) {
        // Copies the input, so later addGoods calls append to this view's own list and not to the
        // caller's.
        this.goods = goods != null ? new ArrayList<>(goods) : new ArrayList<GoodsListData>();
        showGoods();
    }

    public void addGoods(List<GoodsListData> goods) {
        // A null page adds nothing but still triggers a redraw.
        if (goods != null) {
            this.goods.addAll(goods);
        }
        showGoods();
    }

    private void showGoods() {
        // Rebuilds every goods row each time, so appending a page re-inflates all earlier rows
        // too.
        goodsLayout.removeAllViews();
        for (final GoodsListData item : goods) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_new_home_goods, goodsLayout, false);
            ImageView picIv = (ImageView) view.findViewById(R.id.new_home_goods_pic_iv);
            TextView nameTv = (TextView) view.findViewById(R.id.new_home_goods_name_tv);
            TextView priceTv = (TextView) view.findViewById(R.id.new_home_goods_price_tv);
            nameTv.setText(item.getGoodsName());
            // The price is formatted through the new_home_goods_price string resource.
            priceTv.setText(activity.getString(R.string.new_home_goods_price, item.getGoodsPrice()));
            Glide.with(activity).load(item.getGoodsPicUrl()).into(picIv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openGoodsDetail(item);
                    }
                }
            });
            goodsLayout.addView(view);
        }
        // The empty hint shows only when there are no goods.
        goodsEmptyTv.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 内容不在顶部时关掉下拉刷新
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setPullDownRefreshEnable(enabled);
    }
}
