/*
 * Result list for a tail-goods keyword search. It reads the keyword and type from the intent,
 * builds one SourceGoodsHolder of query parameters and sends it through TailSearchListRequest.
 * That request's listener fills or extends TailGoodsSearchListView. Pull-to-refresh and the
 * address, category, logistics and sort choices each reset paging to page 1 and resend the same
 * holder; load-more advances the page. The page, isLoading and canLoadMore fields are shared
 * between these triggers and the response listener, which uses isLoading to tell an appended page
 * from a replacement.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.TailSearchListRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsSearchListView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 *搜索列表页
 */
public class TailGoodsSearchListActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        TailGoodsSearchListView.IHomePageViewListener{
        /**
         * Extra name for the keyword. TailGoodsSearchActivity also uses it when it opens
         * ProductSearchListActivity and ShopSearchListActivity.
         */
        public static final String KEY_WORD = "key_word";

    private TailGoodsSearchListView tailGoodsSearchListView;

    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private TailSearchListRequest tailSearchListRequest;

    /**
     * Page last requested, starting at 1. It is kept equal to the holder's page, including after
     * the rollback that follows a failed load-more.
     */
    private int page = 1;
    /**
     * Created once in initData and changed by every filter callback, so filters chosen earlier are
     * still sent in later requests.
     */
    private SourceGoodsHolder sourceGoodsHolder;
    /**
     * Set from each successful response with data. While it is false, load-more sends no request.
     */
    private boolean canLoadMore = true;
    /**
     * Set when a load-more starts. A successful load-more clears it, and so does every reset to
     * page 1.
     */
    private boolean isLoading = false;

    private String keyword = "";
    private String searchType="货源";

    /**
     *结束下啦加载更多操作
     */
    private void endRefresh() {
        // isLoading picks which indicator stops: the pull-down header when it is false, the
        // load-more footer when it is true.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 跳转到搜索首页页面
     */
    private void entryHomeSearchActivity(String keyText, String keyWord) {
        // keyText goes into the type extra and keyWord into the key extra, so callers pass the
        // type first. finish then removes this list screen from the back stack.
        Intent intent = new Intent(this, TailGoodsSearchActivity.class);
        intent.putExtra(TailGoodsSearchActivity.KEY_SEARCH_KEY, keyWord);
        intent.putExtra(TailGoodsSearchActivity.KEY_SEARCH_TYPE, keyText);
        startActivity(intent);
        finish();
    }

    /**
     * 初始化下啦组建
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // This activity is both the delegate for refresh and load-more and the move listener.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void entryDetail(UserReleaseSourceResult.Items item) {
        // Type 1 opens SourceGoodsDetailActivity; any other type opens WantByDetailActivity. Both
        // receive the regular id as a string and an empty detail_type.
        if (item.getType() == 1) {//货源
            Intent intent = new Intent(this, SourceGoodsDetailActivity.class);
            intent.putExtra("id", String.valueOf(item.getRegularId()));
            intent.putExtra("detail_type", "");
            startActivity(intent);

        } else {//求购
            Intent intent = new Intent(this, WantByDetailActivity.class);
            intent.putExtra("id", String.valueOf(item.getRegularId()));
            intent.putExtra("detail_type", "");
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // keyword can become null when the extra is missing, which replaces the empty-string
            // default.
            keyword = getIntent().getStringExtra(KEY_WORD);
            String keyType = getIntent().getStringExtra(TailGoodsSearchActivity.KEY_SEARCH_TYPE);
            if (!TextUtils.isEmpty(keyType)) {
                searchType = keyType;
            }
        }
        // The list view must already exist from initView.
        tailGoodsSearchListView.setSearchText(searchType);
        tailGoodsSearchListView.updateTitle(keyword);
        sourceGoodsHolder = new SourceGoodsHolder();
        // Page size is fixed at 10. canLoadMore is later computed from the size and page the
        // response reports.
        sourceGoodsHolder.setSize(10);
        sourceGoodsHolder.setPage(page);
        // Only the exact text "货源" maps to search type "1". "求购" and every other value map to "2".
        if (TextUtils.equals("货源", searchType)) {
            sourceGoodsHolder.setSearchType("1");
        } else {
            sourceGoodsHolder.setSearchType("2");
        }
        sourceGoodsHolder.setProductName(keyword);
        sourceGoodsHolder.setType("1");

        tailSearchListRequest = new TailSearchListRequest(this);

        tailSearchListRequest.setListener(new BaseHttpRequest.IRequestListener<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String message, int errorCode) {
                // endRefresh runs before the rollback, so isLoading still selects the footer. A
                // failed load-more lowers page and the holder's page by one; for example, a failed
                // request for page 3 leaves both at 2.
                endRefresh();
                if (isLoading) {
                    sourceGoodsHolder.setPage(--page);
                }
                hideLoadingBar();
                ToastUtils.showNormalCenter("数据加载失败！");
            }

            @Override
            public void onSuccess(UserReleaseSourceResult userReleaseSourceResult) {
                // When a first-page or reset load returns no data, load-more is turned off. During
                // a load-more, canLoadMore keeps its previous value.
                if (userReleaseSourceResult == null || userReleaseSourceResult.getData() == null) {
                    if (!isLoading)
                        canLoadMore = false;
                    endRefresh();
                    hideLoadingBar();
                    return;
                }
                // More pages exist while size times page is below the total count. For example,
                // size 10, page 2 and count 25 give 20 < 25, so load-more stays on; at page 3, 30
                // < 25 is false and it stops.
                canLoadMore = userReleaseSourceResult.getData().getSize() * userReleaseSourceResult.getData().getPage() < userReleaseSourceResult.getData().getCount();
                // A load-more response is appended to the list and clears isLoading. Any other
                // response replaces the list.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (tailGoodsSearchListView != null) {
                        tailGoodsSearchListView.addGoodsList(userReleaseSourceResult.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                } else {
                    // isLoading is false on this branch, so the delay is always 500 ms. The
                    // replacement is skipped if the view is gone by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tailGoodsSearchListView != null) {
                                tailGoodsSearchListView.updateGoodsList(userReleaseSourceResult.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                }
            }
        });

        // The first request goes out as soon as the listener is attached.
        tailSearchListRequest.request(sourceGoodsHolder);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before initRefreshLayout, and before initData calls setSearchText and
        // updateTitle on it.
        tailGoodsSearchListView = new TailGoodsSearchListView(this, getWindow());
        tailGoodsSearchListView.setListener(this);

        initRefreshLayout();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tail_goods_search_list_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this new instance
        // finishes right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> cityList) {
        // Resets paging so that the response replaces the list with page 1 of the filtered
        // results.
        page = 1;
        isLoading = false;
        sourceGoodsHolder.setPage(1);

        // A null province clears both the province filter and the city filter.
        if (province == null) {
            sourceGoodsHolder.setProvinceId("");
            sourceGoodsHolder.setProvinceName("");

            sourceGoodsHolder.setCityId("");
            sourceGoodsHolder.setCityName("");
        } else {
            sourceGoodsHolder.setProvinceId(String.valueOf(province.getId()));
            sourceGoodsHolder.setProvinceName(province.getName());

            if (cityList != null) {
                // City ids and names are joined with commas. The comma is added only once cityId
                // is non-empty, so cities with ids 3 and 7 give "3,7". An empty list gives empty
                // strings, and a null list clears the city filter but keeps the province.
                StringBuilder cityId = new StringBuilder();
                StringBuilder cityName = new StringBuilder();
                for (GetDeliveryAddressData.DataBean bean : cityList) {
                    if (!TextUtils.isEmpty(cityId)) {
                        cityId.append(",");
                        cityName.append(",");
                    }
                    cityId.append(bean.getId());
                    cityName.append(bean.getName());
                }
                sourceGoodsHolder.setCityId(cityId.toString());
                sourceGoodsHolder.setCityName(cityName.toString());
            } else {
                sourceGoodsHolder.setCityId("");
                sourceGoodsHolder.setCityName("");
            }
        }
        tailSearchListRequest.request(sourceGoodsHolder);
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Sends no request when the last response reported no further pages.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page is incremented before the request. A failed request rolls it back, so the next
        // load-more asks for the same page again.
        sourceGoodsHolder.setPage(++page);
        tailSearchListRequest.request(sourceGoodsHolder);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // isLoading is cleared before the timer is posted, so the delay is always 1000 ms.
        // endRefresh then stops the pull-down header, whether or not the response has arrived.
        page = 1;
        isLoading = false;
        sourceGoodsHolder.setPage(1);
        tailSearchListRequest.request(sourceGoodsHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onCategoryChooseListener(List<ChooseItemBean> chooseItems) {
        page = 1;
        isLoading = false;
        sourceGoodsHolder.setPage(1);
        // Only the first chosen item is used. A non-numeric id, or no choice at all, sets category
        // 0.
        long categoryId = 0L;
        if (chooseItems != null && !chooseItems.isEmpty()) {
            try {
                categoryId = Long.valueOf(chooseItems.get(0).getId());
                sourceGoodsHolder.setCategoryId(categoryId);
            } catch (NumberFormatException e) {
                sourceGoodsHolder.setCategoryId(0L);
            }
        } else {
            sourceGoodsHolder.setCategoryId(0L);
        }
        tailSearchListRequest.request(sourceGoodsHolder);
    }

    @Override
    public void onCloseListener() {
        finish();
    }


    @Override
    public void onLogisticsChooseListener(List<ChooseItemBean> chooseItems) {
        page = 1;
        isLoading = false;
        sourceGoodsHolder.setPage(1);
        // Works like the category filter: only the first item counts, and a non-numeric id or an
        // empty choice sets logistics type 0.
        int logisticsId = 0;
        if (chooseItems != null && !chooseItems.isEmpty()) {
            try {
                logisticsId = Integer.valueOf(chooseItems.get(0).getId());
                sourceGoodsHolder.setLogisticsType(logisticsId);
            } catch (NumberFormatException e) {
                sourceGoodsHolder.setLogisticsType(0);
            }
        } else {
            sourceGoodsHolder.setLogisticsType(0);
        }
        tailSearchListRequest.request(sourceGoodsHolder);
    }

    @Override
    public void onOnclickSearchTextListener(String searchType, String text) {
        // Reopens the search screen with this type and text, then finishes this one.
        entryHomeSearchActivity(searchType, text);
    }

    @Override
    public void onRefreshLayoutMove(int moveDistance) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setStatusFont gets true in onResume and false here, so its setting holds only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> chooseItems) {
        // Reloads page 1 with the holder's current filters.
        page = 1;
        isLoading = false;
        sourceGoodsHolder.setPage(1);
        tailSearchListRequest.request(sourceGoodsHolder);
    }

    @Override
    public void onChooseSearchTypeListener(String currentValue) {

    }

}
