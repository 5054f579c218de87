/*
 * Builds and feeds the home screen of the goods module from an already inflated layout. The
 * constructor only looks up the title bar, the top image carousel, a module grid and five
 * recommendation lists, and gives each list its adapter and click handler. Callers then push
 * server data through the update and set methods; each one fills a single adapter and, when the
 * data is non-empty, makes its section visible. Every tap goes to the one IHomePageViewListener
 * given to setListener, and the listener is checked at click time, so taps before registration are
 * dropped. The context must be an Activity, because the title bar casts it.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.HomeDiscountListAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.HomeShopAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.ShopRecommendAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsHomeRecommendAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsModuleAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsTwoModuleAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeDiscountResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.HomeShopResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

public class TailGoodsHomeView {

    private View view;
    private BGABanner mBanner;
    private LinearLayout sourceLayout;
    private LinearLayout wantLayout;
    private LinearLayout discountLayout;
    private LinearLayout shoppingLayout;
    private LinearLayout shopLayout;
    private RecyclerView innerGridView;
    private Context context;
    /**
     * Null until setListener is called; every click handler reads it at click time, so a listener
     * set later still receives later taps.
     */
    private IHomePageViewListener mListener;
    private TailGoodsHomeRecommendAdapter sourceAdapter;
    private TailGoodsHomeRecommendAdapter wantByAdapter;
    private ShopRecommendAdapter shoppingAdapter;
    private TextView searchText;//搜索类型
    private TextView searchValue;//搜索内容
    private LinearLayout titleRight;
    private HomeDiscountListAdapter homeDiscountListAdapter;
    private HomeShopAdapter homeShopAdapter;

    /**
     * First banner group from the latest updateHeaderData call, handed back on every banner tap;
     * it stays null until that method finds a non-empty group list.
     */
    private TailGoodsBanner.BannerList cuntBannerData;

    /**
     * Only looks up views and wires adapters and handlers; nothing is shown from data until the
     * set and update methods run.
     */
    public TailGoodsHomeView(Context context, View view) {
        this.context = context;
        this.view = view;
        //初始化
        initTitle(view);
        initBanner(view);
        initProjectList(view);
    }

    /**
     * 初始化顶部标题栏
     *
     * @param view
     */
    private void initTitle(View view) {
        LinearLayout titleLayout = view.findViewById(R.id.title_bar);
        // On API 21 and above the title bar gets top padding equal to the status-bar height, so
        // its content starts below the status bar; older versions keep the layout's padding.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }
        titleRight = view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onShareListener();
                }
            }
        });
        searchText = view.findViewById(R.id.search_text);
        searchValue = view.findViewById(R.id.search_value);

        LinearLayout titleLeftLayout = view.findViewById(R.id.title_left_layout);
        // The search type label and the search value field open search through the same callback.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onSearchListener();
                }
            }
        });

        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onSearchListener();
                }
            }
        });

        // The back area closes the host Activity directly instead of going through the listener.
        titleLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

    }

    /**
     * 初始化banner
     *
     * @param view
     */
    private void initBanner(View view) {
        mBanner = view.findViewById(R.id.home_page_banner);
        // Each banner item loads its picture URL with Glide into the page view, showing
        // banner_null while loading and when the load fails.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TailGoodsBanner.Items>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, TailGoodsBanner.Items model, int position) {
                Glide.with(context)
                        .load(model.getPicUrl())
                        .error(R.drawable.banner_null)
                        .placeholder(R.drawable.banner_null)
                        .into(itemView);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TailGoodsBanner.Items>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TailGoodsBanner.Items model, int position) {
                if (null != mListener) {
                    // The tapped item comes with its position and the whole group it belongs to,
                    // which is null if no banner data has arrived yet.
                    mListener.onBannerClick(model, position, cuntBannerData);
                }
            }
        });
        int w = WindowSizeUtil.getScreenWidth(context);
        // Height keeps a 720 to 220 ratio to the screen width: for 1080 px, 1080 / 720f = 1.5 and
        // 1.5 * 220 gives 330 px. The float divisor matters, because integer division would give 1
        // and a height of 220.
        int h = (int) (w / 720f * 220);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        mBanner.setLayoutParams(lp);
    }

    /**
     * 初始化内容
     *
     * @param v
     */
    private void initProjectList(final View v) {
        innerGridView = v.findViewById(R.id.grid_view);
        // Item spacing for the module grid uses two offsets of 10 dp, converted to pixels for the
        // current screen density.
        AddressListDecoration itemDecoration = new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));
        innerGridView.addItemDecoration(itemDecoration);
        innerGridView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and moves with the screen
        // that holds it; the three grids and the shop list below are set up the same way.
        innerGridView.setNestedScrollingEnabled(false);

        sourceLayout = v.findViewById(R.id.source_layout);
        wantLayout = v.findViewById(R.id.want_layout);
        discountLayout = v.findViewById(R.id.discount_layout);
        shoppingLayout = v.findViewById(R.id.shopping_layout);
        shopLayout = v.findViewById(R.id.shop_layout);

        TextView sourceLook = v.findViewById(R.id.source_look);
        TextView wantLook = v.findViewById(R.id.want_look);
        TextView shoppingLook = v.findViewById(R.id.shopping_look);
        TextView shopLook = v.findViewById(R.id.shop_look);

        // Each "look" link sends a fixed page code to onGoGoodsListener: 3 for the source section,
        // 4 for want, 1 for shopping and 2 for shop.
        sourceLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onGoGoodsListener(3);
                }
            }
        });

        wantLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onGoGoodsListener(4);
                }
            }
        });

        shoppingLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onGoGoodsListener(1);
                }
            }
        });

        shopLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onGoGoodsListener(2);
                }
            }
        });

        RecyclerView recommendSourceView = v.findViewById(R.id.recommend_source_list);
        // Three columns, so items wrap into rows of three.
        GridLayoutManager gridLayoutManager_source = new GridLayoutManager(context, 3);
        recommendSourceView.setLayoutManager(gridLayoutManager_source);
        recommendSourceView.setHasFixedSize(true);
        recommendSourceView.setNestedScrollingEnabled(false);
        sourceAdapter = new TailGoodsHomeRecommendAdapter(context, R.layout.tail_goods_home_recommend_item);
        recommendSourceView.setAdapter(sourceAdapter);
        // Only the two-argument onItemClick forwards anything; it sends code 2 with the item and
        // its position.
        sourceAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<RecommendGoodsResult.DateBean>() {
            @Override
            public void onItemClick(RecommendGoodsResult.DateBean o) {

            }

            @Override
            public void onItemClick(RecommendGoodsResult.DateBean o, int position) {
                if (null != mListener) {
                    mListener.onRecommendGoodsItemListener(2, o, position);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });

        RecyclerView recommendWantByView = v.findViewById(R.id.recommend_want_list);
        GridLayoutManager gridLayoutManager_wantBy = new GridLayoutManager(context, 3);
        recommendWantByView.setLayoutManager(gridLayoutManager_wantBy);
        recommendWantByView.setHasFixedSize(true);
        recommendWantByView.setNestedScrollingEnabled(false);
        wantByAdapter = new TailGoodsHomeRecommendAdapter(context, R.layout.tail_goods_home_recommend_item);
        recommendWantByView.setAdapter(wantByAdapter);
        // This list uses the same adapter class and item layout as the source list, so code 3 is
        // what lets the receiver tell a tap here from one there.
        wantByAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<RecommendGoodsResult.DateBean>() {
            @Override
            public void onItemClick(RecommendGoodsResult.DateBean o) {

            }

            @Override
            public void onItemClick(RecommendGoodsResult.DateBean o, int position) {
                if (null != mListener) {
                    mListener.onRecommendGoodsItemListener(3, o, position);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // Horizontal strip of discount items; unlike the grids, it keeps the default fixed-size
        // and nested-scrolling settings.
        RecyclerView discountList = v.findViewById(R.id.discount__list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        discountList.setLayoutManager(linearLayoutManager);
        homeDiscountListAdapter = new HomeDiscountListAdapter(context, R.layout.home_discount_list_item);
        discountList.setAdapter(homeDiscountListAdapter);
        homeDiscountListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeDiscountResult.DateBean>() {
            @Override
            public void onItemClick(HomeDiscountResult.DateBean o) {

            }

            @Override
            public void onItemClick(HomeDiscountResult.DateBean o, int position) {
                if (null != mListener) {
                    mListener.onDiscountItemListener(o, position);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        RecyclerView recommendShoppingView = v.findViewById(R.id.recommend_shopping_list);
        GridLayoutManager gridLayoutManager_shopping = new GridLayoutManager(context, 3);
        recommendShoppingView.setLayoutManager(gridLayoutManager_shopping);
        recommendShoppingView.setHasFixedSize(true);
        recommendShoppingView.setNestedScrollingEnabled(false);
        // Reuses the recommend item layout but holds HomeDiscountResult items, which is why its
        // taps go to onRecommendShoppingItemListener rather than the goods callback.
        shoppingAdapter = new ShopRecommendAdapter(context, R.layout.tail_goods_home_recommend_item);
        recommendShoppingView.setAdapter(shoppingAdapter);
        shoppingAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeDiscountResult.DateBean>() {
            @Override
            public void onItemClick(HomeDiscountResult.DateBean o) {

            }

            @Override
            public void onItemClick(HomeDiscountResult.DateBean o, int position) {
                if (null != mListener) {
                    mListener.onRecommendShoppingItemListener(o, position);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // Vertical single-column list of shops.
        RecyclerView recommendShopView = v.findViewById(R.id.recommend_shop_list);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        recommendShopView.setLayoutManager(linearLayoutManager2);
        recommendShopView.setHasFixedSize(true);
        recommendShopView.setNestedScrollingEnabled(false);
        homeShopAdapter = new HomeShopAdapter(context, R.layout.recommend_shop_list_adapter);
        recommendShopView.setAdapter(homeShopAdapter);
        homeShopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<HomeShopResult.DateBean>() {
            @Override
            public void onItemClick(HomeShopResult.DateBean o) {

            }

            @Override
            public void onItemClick(HomeShopResult.DateBean o, int position) {
                if (null != mListener) {
                    mListener.onShopItemListener(o, position);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });
    }

    /**
     * Returns whatever the search type label currently shows, which is the last type passed to
     * updateTitle or the layout's own text before that.
     */
    public String getSearchType() {
        return searchText.getText().toString();
    }

    /**
     * 首页-分销-单品导购
     */
    public void setHomeDiscountListAdapter(List<HomeDiscountResult.DateBean> list) {
        // Null or empty input returns before touching the adapter, so the last data shown stays
        // and the section keeps its current visibility.
        if (list == null || list.isEmpty()) {
            return;
        }
        homeDiscountListAdapter.setData(list);
        discountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 顶部轮播
     *
     * @param bannerBean
     */
    public void updateHeaderData(TailGoodsBanner bannerBean) {
        // Expects bannerBean, its data and the banner group list to be non-null. Only the first
        // group feeds the carousel; any others are ignored.
        List<TailGoodsBanner.BannerList> data = bannerBean.getData().getBannerList();
        if (!data.isEmpty()) {
            // The group is stored even when it has no items, so banner taps still report it.
            cuntBannerData = data.get(0);
            if (!data.get(0).getItems().isEmpty()) {
                // Autoplay is off for exactly one item and on for more; for example, three items
                // rotate while one stays still.
                mBanner.setAutoPlayAble(data.get(0).getItems().size() != 1);
                mBanner.setData(data.get(0).getItems(), null);
            }
        }
    }

    /**
     * 中部模块数据
     *
     * @param itemLists
     */
    public void setModuleData(List<StockIndexCmsResult.ItemList> itemLists) {
        // Null or empty input leaves the grid as it was.
        if (itemLists == null || itemLists.isEmpty()) {
            return;
        }
        // Exactly two items use the two-module adapter and layout, and any other count uses the
        // regular module item. Both branches set the span count to the item count, so all items
        // sit in one row: four items give four columns, and one item gives a single full-width
        // column.
        if (itemLists.size() == 2) {
            // Each call builds a new layout manager and adapter, so repeated calls replace the
            // grid's content rather than appending to it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, itemLists.size());
            innerGridView.setLayoutManager(gridLayoutManager);
            CommonRecyclerAdapter<StockIndexCmsResult.ItemList> fourNormalRecordAdapter = new TailGoodsTwoModuleAdapter(context, R.layout.tail_goods_two_module_adapter);
            innerGridView.setAdapter(fourNormalRecordAdapter);
            fourNormalRecordAdapter.setData(itemLists);
            fourNormalRecordAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StockIndexCmsResult.ItemList>() {
                @Override
                public void onItemClick(StockIndexCmsResult.ItemList o) {

                }

                @Override
                public void onItemClick(StockIndexCmsResult.ItemList o, int position) {
                    if (null != mListener) {
                        // Forwards the module's type value, not its position, so the receiver
                        // picks a destination from the data itself.
                        mListener.onModuleItemListener(o.getType());
                    }
                }

                @Override
                public void onItemLongClick() {
                    ItemClickUtils.bindItemClickListener(this);
                }
            });
            // The grid is shown only after its adapter has data.
            innerGridView.setVisibility(View.VISIBLE);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, itemLists.size());
            innerGridView.setLayoutManager(gridLayoutManager);
            CommonRecyclerAdapter<StockIndexCmsResult.ItemList> fourNormalRecordAdapter = new TailGoodsModuleAdapter(context, R.layout.tail_goods_module_item);
            innerGridView.setAdapter(fourNormalRecordAdapter);
            fourNormalRecordAdapter.setData(itemLists);
            fourNormalRecordAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<StockIndexCmsResult.ItemList>() {
                @Override
                public void onItemClick(StockIndexCmsResult.ItemList o) {

                }

                @Override
                public void onItemClick(StockIndexCmsResult.ItemList o, int position) {
                    if (null != mListener) {
                        mListener.onModuleItemListener(o.getType());
                    }
                }

                @Override
                public void onItemLongClick() {
                    ItemClickUtils.bindItemClickListener(this);
                }
            });
            innerGridView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 供货商推荐列表
     *
     * @param list
     */
    public void setRecommendSourceGoods(List<RecommendGoodsResult.DateBean> list) {
        // Same empty-input rule as the other set methods: the section is only made visible when
        // there is at least one item.
        if (list == null || list.isEmpty()) {
            return;
        }
        sourceAdapter.setData(list);
        sourceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 求购商推荐列表
     *
     * @param list
     */
    public void setRecommendWandGoods(List<RecommendGoodsResult.DateBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The list comes from the same RecommendGoodsResult type as the source list but fills the
        // want section.
        wantByAdapter.setData(list);
        wantLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 躺躺赚-推荐商品列表
     *
     * @param list
     */
    public void setRecommendShoppingGoods(List<HomeDiscountResult.DateBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Shown items are HomeDiscountResult entries, the same type as the discount strip, laid
        // out in a three-column grid.
        shoppingAdapter.setData(list);
        shoppingLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 躺躺赚-推荐商家列表数据
     *
     * @param list
     */
    public void setRecommendShopGoods(List<HomeShopResult.DateBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Fills the vertical shop list and reveals the shop section.
        homeShopAdapter.setData(list);
        shopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks for every tap on the home view. They are called from click handlers, so they run
     * on the main thread. In onRecommendGoodsItemListener, the first argument is the list code (2
     * or 3), not a position.
     */
    public interface IHomePageViewListener {

        /**
         * banner点击事件
         *
         * @param o
         * @param pisition
         * @param cuntBannerData
         */
        void onBannerClick(TailGoodsBanner.Items o, int pisition, TailGoodsBanner.BannerList cuntBannerData);

        /**
         * 首页 扣点列表数据
         *
         * @param o
         */
        void onDiscountItemListener(HomeDiscountResult.DateBean o, int pisition);

        /**
         * 点击跳转商品列表
         */
        void onGoGoodsListener(int pageType);

        /**
         * 模块 点击事件
         *
         * @param o
         */
        void onModuleItemListener(int o);

        /**
         * 推荐商品item单击
         *
         * @param position
         * @param o
         */
        void onRecommendGoodsItemListener(int position, RecommendGoodsResult.DateBean o, int i);

        /**
         * 热推商品item单击
         *
         * @param o
         */
        void onRecommendShoppingItemListener(HomeDiscountResult.DateBean o, int pisition);

        /**
         * 搜索
         */
        void onSearchListener();

        /**
         * 首页分享
         */
        void onShareListener();

        /**
         * 热门商家item单击
         *
         * @param o
         */
        void onShopItemListener(HomeShopResult.DateBean o, int pisition);

    }

    /**
     * Replaces any earlier listener; passing null makes every tap a no-op.
     */
    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * True shows the right title button and false sets it to GONE, so it also takes no space.
     */
    public void setTitleRightHide(boolean isShow) {
        titleRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置search文字数据
     *
     * @param type
     * @param hint
     */
    public void updateTitle(String type, String hint) {
        // The type becomes the label that getSearchType later reads back; the hint only appears
        // while the search value field is empty.
        searchText.setText(type);
        searchValue.setHint(hint);
    }

}
