/*
 * Builds one screen of want-to-buy listings on an already inflated layout. The screen has a title
 * bar with search and share actions, an image banner, four filter buttons that open drop-down
 * pickers, and a recycler list with an empty-state panel. The constructor finds the views and
 * wires their clicks. The host pushes data in through the public update and add methods and gets
 * every user choice back through the IHomePageViewListener set with setListener. Category options
 * are fetched on the first tap and cached for later taps, while sort and logistics options are
 * built locally.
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

public class WantBuyHomeView {

    /**
     * Used for resources, Glide and popups, and cast to Activity for the popups, the status bar
     * height and finish(), so it must be an Activity.
     */
    private Context context;
    private View view;

    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private TextView searchText;
    private TextView searchValue;
    private TextView chooseLayout;
    private TextView jobChoose;
    private TextView workerChoose;
    private LinearLayout chooseTitleLayout;
    private LinearLayout titleRight;
    /**
     * Created on the first tap of the address button; the same instance is shown again on every
     * later tap.
     */
    private AddressChoosePopupWindow addressChoosePopupWindow = null;
    private TextView moneyChoose;

    /**
     * Picker options for the three list-based filters; each list is filled on first use and reused
     * afterwards, and the category list is refilled whenever the category request succeeds.
     */
    private List<ChooseItemBean> sortChooseList = new ArrayList<>();
    private List<ChooseItemBean> categoryBeans = new ArrayList<>();
    private List<ChooseItemBean> logisticsChooseList = new ArrayList<>();

    private GetTopCategoryListRequest categoryListRequest; // 获取商品分类类目的请求

    private SourceGoodsHomeAdapter wantBuyHomeAdapter;

    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Null until setListener is called; every callback checks it first, so taps before that reach
     * no one.
     */
    private IHomePageViewListener mListener;
    private BGABanner mBanner;

    /**
     * First banner group from the last updateHeaderData call, handed back with each banner click;
     * null before any banner data arrives.
     */
    private TailGoodsBanner.BannerList cuntBannerData;


    /**
     * Each init step only looks up views, sets listeners, sizes and static images, or creates the
     * request object; no list or banner data is loaded until the host calls the update methods.
     */
    public WantBuyHomeView(Context context, View view) {
        this.context = context;
        this.view = view;
        initTitle(view);

        initBanner(view);

        initProjectList(view);

        initCategoryListRequest();
    }

    /**
     * 商品分类点击处理
     */
    private void goodsCategory() {
        // Uses the cached options when present. Otherwise it starts the request, and its success
        // callback in initCategoryListRequest fills the cache and opens the picker, so the first
        // tap shows the window only after the response arrives.
        if (!categoryBeans.isEmpty()) {
            showCategoryWindow(categoryBeans);
        } else if (null != categoryListRequest) {
            categoryListRequest.requestTopCategoryList(3);
        }

    }

    private void initBanner(View view) {
        mBanner =  view.findViewById(R.id.home_page_banner);
        // Each banner slot loads its item's picture URL with Glide, showing the same drawable
        // while loading and on error.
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
        // Passes the clicked item, its position and the group stored in cuntBannerData to the
        // host.
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TailGoodsBanner.Items>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TailGoodsBanner.Items model, int position) {
                if (null != mListener) {
                    mListener.onBannerClick(model, position, cuntBannerData);
                }
            }
        });
        // Height keeps a 720:220 ratio to the screen width; for a 1080 px wide screen, 1080 /
        // 720.0 * 220 = 330 px after the int cast.
        int width = WindowSizeUtil.getScreenWidth(context);
        LinearLayout.LayoutParams bannerLp = new LinearLayout.LayoutParams(
                width, (int) (width / 720.0f * 220));
        mBanner.setLayoutParams(bannerLp);
    }

    // 获取商品分类类目请求回调
    private void initCategoryListRequest() {

        categoryListRequest = new GetTopCategoryListRequest(context);

        // Failure only shows a toast and leaves the cache as it was, so the next tap requests
        // again if it is still empty.
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onFailed(String failMsg, int responseState) {
                ToastUtils.showNormalCenter("获取产品分类失败");
            }

            @Override
            public void onSuccess(List<CategoryBean> categoryResults) {

                if (categoryResults != null && !categoryResults.isEmpty()) {
                    // Cleared before refilling so a repeated request does not duplicate options;
                    // each CategoryBean becomes a ChooseItemBean with the same id and its category
                    // name.
                    categoryBeans.clear();
                    for (CategoryBean categoryBean : categoryResults) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setId(categoryBean.getId());
                        chooseItemBean.setName(categoryBean.getCategoryName());
                        categoryBeans.add(chooseItemBean);
                    }
                    showCategoryWindow(categoryBeans);
                } else {
                    // A null or empty result leaves the cache unchanged and opens no picker.
                    ToastUtils.showNormalCenter("暂无产品分类数据");
                }
            }
        });
    }

    /**
     * 显示选择弹框
     *
     * @param categoryBeans 分类选项
     */
    private void showCategoryWindow(List<ChooseItemBean> categoryBeans) {
        // With no options there is no icon change and no popup.
        if (categoryBeans.isEmpty()) {
            return;
        }
        // Switches the category button's arrow to the open state, and the dismiss listener below
        // switches it back. setBounds is required because setCompoundDrawables uses the bounds
        // already set on the drawable.
        Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        jobChoose.setCompoundDrawables(null, null, drawable, null);
        // A new popup is built on each open; the last argument is 1 when there are more than five
        // options and 0 otherwise, e.g. six categories give 1.
        SortChoosePopWindow sortChoosePopWindow = new SortChoosePopWindow(categoryBeans, (Activity) context, false, categoryBeans.size() > 5 ? 1 : 0);
        sortChoosePopWindow.showAsDropDown(chooseTitleLayout);
        // Only onSelectListener forwards the chosen options to the host; onSignListener does
        // nothing here.
        sortChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
            @Override
            public void onSelectListener(List<ChooseItemBean> list) {
                if (null != mListener) {
                    mListener.onCategoryChooseListener(list);
                }
            }

            @Override
            public void onSignListener(List<ChooseItemBean> list) {

            }
        });
        sortChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jobChoose.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    private void initLogisticsChooseItems() {
        // Fixed three logistics options with ids "1", "2" and "3"; the list is cleared first so a
        // repeated call does not stack duplicates.
        logisticsChooseList.clear();

        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("1");
        chooseItemBean1.setName("全部支持");
        logisticsChooseList.add(chooseItemBean1);

        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("2");
        chooseItemBean2.setName("供方配送");
        logisticsChooseList.add(chooseItemBean2);

        ChooseItemBean chooseItemBean3 = new ChooseItemBean();
        chooseItemBean3.setId("3");
        chooseItemBean3.setName("需方自提");
        logisticsChooseList.add(chooseItemBean3);
    }


    /**
     * Binds the four filter buttons to the shared onClickListener, which tells them apart by view
     * id, and sets up the empty-state panel and the goods list.
     */
    private void initProjectList(View view) {
        chooseLayout = view.findViewById(R.id.sort_choose);
        chooseLayout.setOnClickListener(onClickListener);
        jobChoose = view.findViewById(R.id.job_choose);
        jobChoose.setOnClickListener(onClickListener);
        workerChoose = view.findViewById(R.id.worker_choose);
        workerChoose.setOnClickListener(onClickListener);
        moneyChoose = view.findViewById(R.id.money_choose);
        moneyChoose.setOnClickListener(onClickListener);

        bgaRefreshLayout = view.findViewById(R.id.home_refresh);

        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.img_search_no_goods));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off on the list, so it does not take part in nested scroll
        // handling with its parents.
        recyclerView.setNestedScrollingEnabled(false);
        wantBuyHomeAdapter = new SourceGoodsHomeAdapter(context, R.layout.source_goods_home_list_item);
        recyclerView.setAdapter(wantBuyHomeAdapter);
        // Both onItemClick overloads forward the tapped item to the host, so a tap opens the same
        // detail path with or without the position.
        wantBuyHomeAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserReleaseSourceResult.Items>() {
            @Override
            public void onItemClick(UserReleaseSourceResult.Items itemData, int layoutPosition) {
                if (null != mListener) {
                    mListener.onEntryDetailListener(itemData);
                }
            }

            @Override
            public void onItemClick(UserReleaseSourceResult.Items itemData) {
                if (null != mListener) {
                    mListener.onEntryDetailListener(itemData);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }


    /**
     * One handler for all four filter buttons. Each picker branch sets its button's arrow to the
     * open state, opens a drop-down under chooseTitleLayout, forwards the selection to the
     * matching listener method and resets the arrow on dismiss. The category branch delegates to
     * goodsCategory, which does the same through showCategoryWindow.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sort_choose:
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    chooseLayout.setCompoundDrawables(null, null, drawable1, null);
                    // Sort options are built once, on the first tap, and the same list is handed
                    // to each new popup.
                    if (sortChooseList.isEmpty()) {
                        initSortChooseItems();
                    }
                    SortChoosePopWindow sortChoosePopWindow = new SortChoosePopWindow(sortChooseList, (Activity) context, false, 0);
                    sortChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    sortChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> list) {
                            if (null != mListener) {
                                mListener.onSortChooseListener(list);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> list) {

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
                // Category options may need a network round trip first; see goodsCategory.
                case R.id.job_choose:
                    goodsCategory();
                    break;
                case R.id.worker_choose:
                    Drawable drawable3 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    workerChoose.setCompoundDrawables(null, null, drawable3, null);

                    // Only the address popup is kept between taps; its selection and dismiss
                    // listeners are set again on every tap.
                    if (addressChoosePopupWindow == null) {
                        addressChoosePopupWindow = new AddressChoosePopupWindow((Activity) context);
                    }
                    addressChoosePopupWindow.setOnRegisterListener(new AddressChoosePopupWindow.OnRegisterListener() {
                        @Override
                        public void onRegisterListener(GetDeliveryAddressData.DataBean dataBean, List<GetDeliveryAddressData.DataBean> data) {
                            if (null != mListener) {
                                mListener.onAddressChooseListener(dataBean, data);
                            }
                        }
                    });
                    addressChoosePopupWindow.showAsDropDown(chooseTitleLayout);
                    addressChoosePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable2 = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            workerChoose.setCompoundDrawables(null, null, drawable2, null);
                        }
                    });
                    break;
                case R.id.money_choose:
                    Drawable drawable4 = context.getResources().getDrawable(R.drawable.find_shaixuan_on);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    moneyChoose.setCompoundDrawables(null, null, drawable4, null);
                    // Logistics options are built once, on the first tap, and choices are reported
                    // through onLogisticsChooseListener.
                    if (logisticsChooseList.isEmpty()) {
                        initLogisticsChooseItems();
                    }
                    SortChoosePopWindow logisticsChoosePopWindow = new SortChoosePopWindow(logisticsChooseList, (Activity) context, false, 0);
                    logisticsChoosePopWindow.showAsDropDown(chooseTitleLayout);
                    logisticsChoosePopWindow.setListener(new SortChoosePopWindow.OnSelectListener() {
                        @Override
                        public void onSelectListener(List<ChooseItemBean> list) {
                            if (null != mListener) {
                                mListener.onLogisticsChooseListener(list);
                            }
                        }

                        @Override
                        public void onSignListener(List<ChooseItemBean> list) {

                        }
                    });
                    logisticsChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.find_shaixuan_off);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            moneyChoose.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化排序选项
     */
    private void initSortChooseItems() {
        // Builds a single sort option with id "1"; clearing first keeps a repeated call at one
        // entry.
        sortChooseList.clear();
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("1");
        chooseItemBean1.setName("最近发布");
        sortChooseList.add(chooseItemBean1);
    }

    /**
     * Sets up the title bar: the search text and the search field both call onSearchListener, the
     * right-hand area calls onShareListener, and the left area closes the Activity. It also stores
     * chooseLayout, the anchor every filter popup drops down from.
     */
    private void initTitle(final View view) {
        LinearLayout titleBarLayout = view.findViewById(R.id.title_bar);

        // Below API 21 no top padding is added; from API 21 the padding equals the status bar
        // height, so the title bar content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 状态栏自适应
            titleBarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }

        titleRight = view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onShareListener();
                }
            }
        });
        searchText = view.findViewById(R.id.search_text);
        searchValue = view.findViewById(R.id.search_value);
        LinearLayout llTitleLeftLayout = view.findViewById(R.id.title_left_layout);
        chooseTitleLayout = view.findViewById(R.id.choose_layout);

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

        // Finishes the hosting Activity directly instead of notifying the listener.
        llTitleLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

    }

    /**
     * Hands the items to the adapter's addData; unlike updateGoodsList it does not switch between
     * the list and the empty panel.
     */
    public void addGoodsList(List<UserReleaseSourceResult.Items> list) {
        wantBuyHomeAdapter.addData(list);
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    public void setTitleRightHide(boolean hide) {
        titleRight.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-empty list replaces the adapter data, shows the refresh layout and hides the empty
     * panel. A null or empty list clears the adapter, hides the refresh layout and shows the empty
     * panel with its hint text.
     */
    public void updateGoodsList(List<UserReleaseSourceResult.Items> list) {
        if (list != null && !list.isEmpty()) {
            wantBuyHomeAdapter.setData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {
            wantBuyHomeAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无求购数据");
        }
    }

    /**
     * Only the first banner group is used. It is stored for click callbacks even if it has no
     * items, and its items go to the banner only when there is at least one.
     */
    public void updateHeaderData(TailGoodsBanner bannerBean) {
        List<TailGoodsBanner.BannerList> bannerList = bannerBean.getData().getBannerList();
        if (!bannerList.isEmpty()) {
            cuntBannerData = bannerList.get(0);
            List<TailGoodsBanner.Items> imageList = bannerList.get(0).getItems();
            if (!bannerList.get(0).getItems().isEmpty()) {
                // Auto-play is off for a single image and on otherwise, e.g. one item gives false
                // and three give true.
                mBanner.setAutoPlayAble(imageList.size() != 1);
                mBanner.setData( bannerList.get(0).getItems(), null);
            }
        }
    }

    /**
     * The first argument becomes the visible text of searchText, and the second only the hint of
     * searchValue, which shows while that field has no text.
     */
    public void updateTitle(String phone, String categoryName) {
        searchText.setText(phone);
        searchValue.setHint(categoryName);
    }


    /**
     * Callbacks the host implements to receive every action of this screen; the view calls them
     * only after a non-null listener has been set.
     */
    public interface IHomePageViewListener {
        void onSortChooseListener(List<ChooseItemBean> list);

        void onCategoryChooseListener(List<ChooseItemBean> list);

        void onLogisticsChooseListener(List<ChooseItemBean> list);

        /**
         * Receives the entry picked in the address popup together with the list passed along with
         * it by AddressChoosePopupWindow.
         */
        void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceBean, List<GetDeliveryAddressData.DataBean> list);

        void onEntryDetailListener(UserReleaseSourceResult.Items items);

        void onShareListener();

        void onSearchListener();

        /**
         * Gets the tapped banner item, its position and the group stored by the last
         * updateHeaderData call, which is null if none has run.
         */
        void onBannerClick(TailGoodsBanner.Items model, int position, TailGoodsBanner.BannerList bannerBeans);
    }

}
