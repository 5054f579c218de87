/*
 * Builds the goods-source home screen on top of an already inflated layout and forwards every user
 * action to one IHomePageViewListener. The constructor finds the title bar, banner, filter tabs
 * and list views. The host activity then calls setListener and pushes data in through
 * updateHeaderData, updateGoodsList, addGoodsList and updateTitle. Each filter tab opens a
 * drop-down popup anchored under chooseTitleLayout and reports the choice through the listener.
 * The sort and logistics options are built locally, while the category options are fetched once by
 * categoryListRequest and then cached in categoryBeans for later clicks.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.view.AddressChoosePopupWindow;
import com.zalbelia.homedoapp.business.findsomeone.view.SortChoosePopWindow;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.SourceGoodsHomeAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsBanner;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Casts context to Activity in several places, so the context passed in must be an Activity.
 */
public class SourceGoodsHomeView {
    private View view;
    private Context context;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    /**
     * Stays null until setListener is called, so each callback checks it and clicks made before
     * then are dropped.
     */
    private IHomePageViewListener mListener;
    private BGARefreshLayout bgaRefreshLayout;
    private SourceGoodsHomeAdapter sourceGoodsHomeAdapter;
    private BGABanner mBanner;
    /**
     * Holds the first BannerList from the last updateHeaderData call and is passed back with each
     * banner click.
     */
    private TailGoodsBanner.BannerList cuntBannerData;
    /**
     * Created on the first address-tab click and reused on later ones.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;
    /**
     * Filled lazily on the first sort-tab click by initSortChooseItems.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    /**
     * Category cache: empty until the first successful category request, after which goodsCategory
     * opens the popup from it without another request.
     */
    private List<ChooseItemBean> categoryBeans = new ArrayList<>();
    private GetTopCategoryListRequest categoryListRequest; //分类项请求
    private List<ChooseItemBean> logisticsChooseList = new ArrayList<>(); //配送方式筛选项



    public interface IHomePageViewListener {
        void onSearchListener();

        void onShareListener();

        void onLogisticsChooseListener(List<ChooseItemBean> list);

        void onSortChooseListener(List<ChooseItemBean> list);

        void onAddressChooseListener(GetDeliveryAddressData.DataBean serviceDataBean, List<GetDeliveryAddressData.DataBean> list);

        void onCategoryChooseListener(List<ChooseItemBean> list);

        void onBannerClick(TailGoodsBanner.Items model, int position,TailGoodsBanner.BannerList tableInfo);

        void onEntryDetailListener(UserReleaseSourceResult.Items item);
    }



    /**
     * Both callers of goodsCategory's request path depend on initCategoryListRequest, which runs
     * last here. Click handlers read chooseTitleLayout from initTitle, but only when clicked, so
     * the order of the init calls only has to finish before user input arrives.
     */
    public SourceGoodsHomeView(Context context, View view) {
        this.context = context;
        this.view = view;
        initTitle(view);
        initBanner(view);
        initProjectList(view);
        initCategoryListRequest();
    }

    /**
     * Shows the cached categories if any exist, otherwise starts a request whose success handler
     * fills the cache and opens the window itself. After a failed or empty response the cache
     * stays empty, so the next tap requests again.
     */
    private void goodsCategory() {
        if (!categoryBeans.isEmpty()) {
            showCategoryWindow(categoryBeans);
        }else {
            if (categoryListRequest != null) {
                categoryListRequest.requestTopCategoryList(3);
            }
        }

    }


    private void initBanner(View view) {
        mBanner = (BGABanner) view.findViewById(R.id.home_page_banner);

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TailGoodsBanner.Items>(){

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TailGoodsBanner.Items model, int position) {
                // The same banner_null drawable is shown while the image loads and if it fails.
                Glide.with(context).load(model.getPicUrl()).error(R.drawable.banner_null).placeholder(R.drawable.banner_null).into(itemView);
            }

        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TailGoodsBanner.Items>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TailGoodsBanner.Items model, int position) {
                if (mListener != null) {
                    mListener.onBannerClick(model, position,cuntBannerData);
                }
            }
        });
        // Sizes the banner to the full screen width at a 720:220 aspect. For example, a width of
        // 1080 gives 1080 / 720 * 220 = 330 px tall. The float cast keeps 1080/720 from truncating
        // to 1.
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 720 * 220));
        mBanner.setLayoutParams(params);
    }

    private void initCategoryListRequest() {
        categoryListRequest = new GetTopCategoryListRequest(context);
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onFailed(String msg, int statusCode) {
                ToastUtils.showNormalCenter("获取产品分类失败");
            }

            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                // An empty or null result shows a toast and leaves the previous cache untouched.
                if (categoryBeans == null || categoryBeans.isEmpty()) {
                    ToastUtils.showNormalCenter("暂无产品分类数据");
                    return;
                }

                // Clears before refilling so a repeated success does not duplicate entries. Here
                // categoryBeans means the response parameter, so the outer field needs the
                // explicit SourceGoodsHomeView.this qualifier.
                SourceGoodsHomeView.this.categoryBeans.clear();
                for (CategoryBean categoryBean : categoryBeans) {
                    ChooseItemBean chooseItemBean = new ChooseItemBean();
                    chooseItemBean.setId(categoryBean.getId());
                    chooseItemBean.setName(categoryBean.getCategoryName());
                    SourceGoodsHomeView.this.categoryBeans.add(chooseItemBean);
                }

                showCategoryWindow(SourceGoodsHomeView.this.categoryBeans);
            }
        });
    }

    /**
     * Builds the three fixed delivery-method options with ids "1" to "3". It clears first, so a
     * repeated call never duplicates them.
     */
    private void initLogisticsChooseItems() {
        logisticsChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("全部支持");
        logisticsChooseList.add(chooseItemBean);

        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("2");
        chooseItemBean1.setName("供方配送");
        logisticsChooseList.add(chooseItemBean1);

        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("3");
        chooseItemBean2.setName("需方自提");
        logisticsChooseList.add(chooseItemBean2);
    }

    /**
     * Binds the four filter tabs to the shared onClickListener, which tells them apart by view id.
     * It also sets up the refresh layout, the empty-state views and the goods RecyclerView.
     */
    private void initProjectList(View view) {
        chooseLayout = (TextView) view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);

        jobChoose = (TextView) view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);

        workerChoose = (TextView) view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);

        moneyChoose = (TextView) view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);

        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);

        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is switched off so the list scrolls together with its enclosing scroll
        // container rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);

        sourceGoodsHomeAdapter = new SourceGoodsHomeAdapter(context, R.layout.source_goods_home_list_item);

        recyclerView.setAdapter(sourceGoodsHomeAdapter);
        // Both onItemClick overloads open the detail page for the tapped item, so the position is
        // ignored.
        sourceGoodsHomeAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserReleaseSourceResult.Items>() {
            @Override
            public void onItemClick(UserReleaseSourceResult.Items items, int position) {
                if (mListener != null) {
                    mListener.onEntryDetailListener(items);
                }
            }

            @Override
            public void onItemClick(UserReleaseSourceResult.Items items) {
                //点击每个item处理
                if (mListener != null) {
                    mListener.onEntryDetailListener(items);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }


        });
    }

    /**
     * Only one sort option, id "1", is offered.
     */
    private void initSortChooseItems() {
        sortChooseList.clear();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setId("1");
        chooseItemBean.setName("最近发布");
        sortChooseList.add(chooseItemBean);
    }

    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;
    private TextView moneyChoose;

    /**
     * Shared click handler for the four filter tabs. Each popup case switches the tab's arrow to
     * the "on" icon, shows a popup under chooseTitleLayout and restores the "off" icon when that
     * popup is dismissed.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sort_choose:
                    Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    // setCompoundDrawables draws nothing useful without bounds, so each drawable
                    // is given its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null, drawable, null);
                    if (sortChooseList.isEmpty()) {
                        initSortChooseItems();
                    }
                    // A new popup is built on every tap from the cached sortChooseList.
                    SortChoosePopWindow sortChoosePopWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    sortChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    sortChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> selectId) {
                            if (mListener != null) {
                                mListener.onSortChooseListener(selectId);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
                    sortChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            chooseLayout.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                // The category tab delegates to goodsCategory, which switches the icon itself in
                // showCategoryWindow, and only once data exists.
                case R.id.job_choose:
                    goodsCategory();

                    break;
                case R.id.worker_choose:
                    Drawable workerDrawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    workerDrawable.setBounds(0, 0, workerDrawable.getMinimumWidth(), workerDrawable.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, workerDrawable, null);
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    // The select listener is set again on every tap, replacing the one from the
                    // previous tap on the reused window.
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean serviceDataBean, List<GetDeliveryAddressData.DataBean> serviceDataBeans) {
                            if (mListener != null) {
                                mListener.onAddressChooseListener(serviceDataBean, serviceDataBeans);
                            }
                        }
                    });
                    addressChoosePopupWindow.showAsDropDown(chooseTitleLayout);
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable workerDrawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            workerDrawable.setBounds(0, 0, workerDrawable.getMinimumWidth(), workerDrawable.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null, workerDrawable, null);
                        }
                    });
                    break;
                // This branch runs the delivery-method filter and reports its result through
                // onLogisticsChooseListener.
                case R.id.money_choose:
                    Drawable moneyDrawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    moneyDrawable.setBounds(0, 0, moneyDrawable.getMinimumWidth(), moneyDrawable.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, moneyDrawable, null);
                    if (logisticsChooseList.isEmpty()) {
                        initLogisticsChooseItems();
                    }
                    SortChoosePopWindow popWindow = new SortChoosePopWindow(logisticsChooseList, (Activity) context, false, 0);
                    popWindow.showAsDropDown(chooseTitleLayout);
                    popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> selectId) {
                            if (mListener != null) {
                                mListener.onLogisticsChooseListener(selectId);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

                        }
                    });
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;

            }
        }
    };

    private TextView searchText;
    private TextView searchValue;
    private LinearLayout titleRight;
    private LinearLayout chooseTitleLayout;

    /**
     * Wires the title bar: share on the right, search on both the hint text and the value field,
     * and finish() on the left layout. It also stores chooseTitleLayout, which anchors every
     * filter popup.
     */
    private void initTitle(View view) {
        LinearLayout titleBarLayout = (LinearLayout) view.findViewById(R.id.title_bar);
        // From Lollipop on, the title bar is padded by the status-bar height so its content sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleBarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context),
                    0, 0);
        }
        titleRight = (LinearLayout) view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知调用分享
                if (mListener != null) {
                    mListener.onShareListener();
                }
            }
        });

        searchText = (TextView) view.findViewById(R.id.search_text);
        searchValue = (TextView) view.findViewById(R.id.search_value);

        LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.title_left_layout);

        chooseTitleLayout = (LinearLayout) view.findViewById(R.id.choose_layout);

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知搜索页面
                if (mListener != null) {
                    mListener.onSearchListener();
                }
            }
        });

        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知搜索页面
                if (mListener != null) {
                    mListener.onSearchListener();
                }
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
    }

    //动态调整项目分类的项目
    private void showCategoryWindow(List<ChooseItemBean> categoryBeans) {
        // Returns without touching the tab icon when there is nothing to show, so the icon never
        // gets stuck in the "on" state.
        if (categoryBeans.isEmpty()) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        jobChoose.setCompoundDrawables(null, null, drawable, null);
        // The last argument is 1 when there are more than five categories and 0 otherwise. For
        // example, 6 categories pass 1 and 5 pass 0.
        SortChoosePopWindow popWindow = new SortChoosePopWindow(categoryBeans, (Activity) context, false, categoryBeans.size() > 5 ? 1 : 0);
        popWindow.showAsDropDown(chooseTitleLayout);
        popWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
            @Override
            public void onSelectListener(List<ChooseItemBean> selectId) {
                if (mListener != null) {
                    mListener.onCategoryChooseListener(selectId);
                }
            }

            @Override
            public void onSignListener(List<ChooseItemBean> chooseItemBeans) {

            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jobChoose.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * Hands more items to the adapter's addData. It does not touch the empty-state views, unlike
     * updateGoodsList.
     */
    public void addGoodsList(List<UserReleaseSourceResult.Items> itemList) {
        sourceGoodsHomeAdapter.addData(itemList);
    }

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Passing true makes the share button visible, and false removes it with GONE.
     */
    public void setTitleRightHide(boolean isHide) {
        titleRight.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list clears the adapter, hides the refresh layout and shows the empty-state
     * hint. Any non-empty list does the reverse and blanks the hint.
     */
    public void updateGoodsList(List<UserReleaseSourceResult.Items> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            sourceGoodsHomeAdapter.setData(dataList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            sourceGoodsHomeAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无货源数据");
        }


    }

    /**
     * Uses only the first BannerList. An empty banner list leaves the banner unchanged, and a
     * first entry with no items still updates cuntBannerData but not the banner.
     */
    public void updateHeaderData(TailGoodsBanner tailGoodsBanner) {
        List<TailGoodsBanner.BannerList> bannerList = tailGoodsBanner.getData().getBannerList();
        if (!bannerList.isEmpty()) {
            cuntBannerData=bannerList.get(0);
            if (!bannerList.get(0).getItems().isEmpty()) {
                // A single image disables autoplay. For example, 1 item means no autoplay, while 2
                // or more enable it.
                if (bannerList.get(0).getItems().size() == 1) {
                    mBanner.setAutoPlayAble(false);
                } else {
                    mBanner.setAutoPlayAble(true);
                }
                mBanner.setData(bannerList.get(0).getItems(), null);

            }
        }
    }

    /**
     * Sets the search field's title text and its hint.
     */
    public void updateTitle(String title, String hintKey) {
        searchText.setText(title);
        searchValue.setHint(hintKey);
    }
}
