/*
 * Shows a paged, filterable search result list for either job posts (searchType "岗位", request
 * state "1") or candidates (state "2"). A single HomeRequestHolder is changed by every handler and
 * sent again through one HomeDataRequest. Each filter callback from FindSomeOneSearchView, and
 * pull-to-refresh, resets the page to 1 and resends the holder; pull-up load-more moves to the
 * next page. All responses arrive in the one listener set in initData. The shared isLoading flag
 * tells that listener whether to append or replace and which refresh indicator to stop, and
 * canLoadMore, worked out from each response, decides whether load-more may start.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeRequestHolder;
import com.zalbelia.homedoapp.business.findsomeone.net.request.HomeDataRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.FindSomeOneSearchView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the refresh layout and the search view, so pull gestures and filter taps
 * all land in the callbacks below and share the fields declared here.
 */
public class FindSomeOneSearchActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, FindSomeOneSearchView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private FindSomeOneSearchView findSomeOneSearchView;

    /**
     * Created once in initData and reused by every callback; its single listener handles both
     * first-page and appended results.
     */
    private HomeDataRequest homeDataRequest;

    /**
     * handler
     */
    private static Handler handler = new Handler();

    /**
     * 搜索请求参数
     */
    private HomeRequestHolder homeRequestHolder;

    /**
     * 列表页码
     */
    private int page = 1;

    /**
     * 能否加载更多
     */
    private boolean canLoadMore = true;

    /**
     * 是否加载更多
     */
    private boolean isLoading = false;

    /**
     * 搜索关键字
     */
    private String keyword = "";

    /**
     * Intent extra key read in initData for the keyword that is placed into either jobName or
     * expectJob.
     */
    public static final String KEY_WORD = "key_word";

    /**
     * Defaults to "岗位"; initData overrides it only with a non-empty "search_type" extra, and
     * onChooseSearchTypeListener replaces it on each switch.
     */
    private String searchType = "岗位";

    @Override
    protected void initListeners() {
        // Only sets the statusBarEnabled flag from NewTitleActivity; the refresh and view
        // listeners are attached in initView.
        statusBarEnabled = true;
    }

    /**
     * Required by the move-listener interface; the pull distance is ignored.
     */
    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        // Which indicator to stop depends on isLoading, so callers must call this before clearing
        // the flag, as onFailed does.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Hands the current type and keyword to SomeOneSearchActivity and finishes this screen, so
     * editing the search text replaces the result screen instead of stacking on it.
     */
    private void entryHomeSearchActivity(String searchType, String keyWord) {
        Intent searchIntent = new Intent(this, SomeOneSearchActivity.class);
        searchIntent.putExtra("search_key", keyWord);
        searchIntent.putExtra("search_type", searchType);
        startActivity(searchIntent);
        finish();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra(KEY_WORD);

            // An empty or missing type keeps the default searchType.
            String type = getIntent().getStringExtra("search_type");
            if (!TextUtils.isEmpty(type)) {
                searchType = type;
            }
        }
        // Fresh query: 10 items per page from page 1 with sorts "2", the same sort that choice "1"
        // and a search-type switch restore.
        homeRequestHolder = new HomeRequestHolder();
        homeRequestHolder.setSize(10);
        homeRequestHolder.setPage(1);
        homeRequestHolder.setSorts("2");

        // Job-post search puts the keyword in jobName with state "1"; any other type puts it in
        // expectJob with state "2". That state is later passed to the view with each result and
        // used to route list taps.
        if (TextUtils.equals("岗位", searchType)) {
            homeRequestHolder.setJobName(keyword);
            homeRequestHolder.setExpectJob("");
            homeRequestHolder.setState("1");
        } else {
            homeRequestHolder.setJobName("");
            homeRequestHolder.setExpectJob(keyword);
            homeRequestHolder.setState("2");
        }

        findSomeOneSearchView.setSearchText(searchType);
        findSomeOneSearchView.updateTitle(keyword);
        // Filter rows are built for mode 1 or 2, matching the state chosen above.
        findSomeOneSearchView.initChooseList(TextUtils.equals(searchType, "岗位") ? 1 : 2);

        // The listener is set before the first request at the end of this method.
        homeDataRequest = new HomeDataRequest(this);
        homeDataRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // endRefresh runs while isLoading is still set, so it stops the load-more
                // indicator when that is the request that failed.
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    page--;
                }
                hideLoadingBar();
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(HomeBean bean) {
                if (bean != null && bean.getData() != null) {
                    List<HomeBean.ItemList> itemLists = bean.getData().getItems();

                    // More pages exist while the items covered so far are fewer than the total:
                    // size 10, page 2, count 25 gives 20 < 25, true; at page 3, 30 < 25 is false
                    // and load-more is refused from then on.
                    canLoadMore = bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount();

                    // Load-more response: items are appended and the method returns before the
                    // delayed replace below.
                    if (isLoading) {
                        //加载更多结束
                        refreshLayout.endLoadingMore();

                        findSomeOneSearchView.addGoodsList(itemLists, homeRequestHolder.getState(), keyword);
                        isLoading = false;
                        hideLoadingBar();
                        return;
                    }

                    //加载数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reached only when isLoading is false, so the delay is 500 ms and the
                            // whole list is replaced. The refresh indicator is stopped by the
                            // timed endRefresh posted in onBGARefreshLayoutBeginRefreshing, not by
                            // this listener.
                            findSomeOneSearchView.updateGoodsList(itemLists, homeRequestHolder.getState(), keyword);
                        }
                    }, (isLoading) ? 0 : 500);

                    hideLoadingBar();
                } else {
                    // Empty or null response. On a first-page load the view gets null and
                    // load-more is switched off; on a load-more the shown items stay. Both cases
                    // stop the indicator, clear isLoading and show a toast.
                    if (!isLoading) {
                        canLoadMore = false;
                        findSomeOneSearchView.addGoodsList(null, homeRequestHolder.getState(), keyword);
                    }
                    endRefresh();
                    isLoading = false;
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("搜索列表加载失败");
                }
            }
        });

        // First-page request for the initial query.
        homeDataRequest.request(homeRequestHolder);

    }

    @Override
    protected void initView() {
        super.initView();
        // The search view must exist before initData, which writes the search type, title and
        // filter rows into it.
        findSomeOneSearchView = new FindSomeOneSearchView(this, getWindow());
        findSomeOneSearchView.setListener(this);
        initRefreshLayout();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.find_some_one_search_activity;
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout not to load more once the last response showed
        // no further pages.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // page is incremented before the request and rolled back on failure, so a retry after a
        // failed load-more asks for the same page.
        page++;
        homeRequestHolder.setPage(page);
        //请求网络 加载数据
        homeDataRequest.request(homeRequestHolder);
        // canLoadMore is known to be true here, so this returns true.
        return canLoadMore;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //refresh 重置数据
        page = 1;
        // Cleared first so the response replaces the list and endRefresh stops the refresh
        // indicator; being already false, the delay below always comes to 1000 ms.
        isLoading = false;
        //重置请求参数
        homeRequestHolder.setPage(page);
        //重新请求数据
        homeDataRequest.request(homeRequestHolder);
        // The indicator is stopped on a timer rather than by the response; a reply arriving later
        // still replaces the list after its own 500 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, (isLoading) ? 0 : 1000);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> chooseItemBeans) {
        // Each filter callback restarts at page 1 and resends the whole holder, so all other
        // current filters stay in effect.
        page = 1;
        homeRequestHolder.setPage(page);
        // No selection clears sorting and coordinates. Choice "1" maps to sorts "2" and choice "2"
        // to sorts "1". Any other id leaves sorts and coordinates as they were but still resends.
        // Only the first chosen item is read.
        if (chooseItemBeans.isEmpty()) {
            homeRequestHolder.setSorts("");
            homeRequestHolder.setLatitude(0);
            homeRequestHolder.setLongitude(0);
        } else {
            String id = chooseItemBeans.get(0).getId();
            if (TextUtils.equals("1", id)) {
                homeRequestHolder.setSorts("2");
                homeRequestHolder.setLatitude(0);
                homeRequestHolder.setLongitude(0);
            } else if (TextUtils.equals("2", id)) {
                homeRequestHolder.setSorts("1");
                homeRequestHolder.setLatitude(0);
                homeRequestHolder.setLongitude(0);
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean provinceDataBean, List<GetDeliveryAddressData.DataBean> citysBeans) {
        page = 1;
        homeRequestHolder.setPage(page);
        // A null province clears province and cities. With a province, each chosen city becomes
        // one CityReqList entry with its id and name; a null city list clears the cities but keeps
        // the province.
        if (provinceDataBean == null) {
            homeRequestHolder.setProvinceId(0);
            homeRequestHolder.setProvinceName("");
            homeRequestHolder.setCityReqList(null);


        } else {

            homeRequestHolder.setProvinceId(provinceDataBean.getId());
            homeRequestHolder.setProvinceName(provinceDataBean.getName());
            if (citysBeans != null) {
                List<HomeRequestHolder.CityReqList> cityReqLists = new ArrayList<>();
                for (GetDeliveryAddressData.DataBean cityBean : citysBeans) {
                    HomeRequestHolder.CityReqList cityReqList = new HomeRequestHolder.CityReqList();
                    cityReqList.setCityId(cityBean.getId());
                    cityReqList.setCityName(cityBean.getName());
                    cityReqLists.add(cityReqList);
                }

                homeRequestHolder.setCityReqList(cityReqLists);
            } else {
                homeRequestHolder.setCityReqList(null);
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onMoneyChooseListener(List<ChooseItemBean> chooseItemBeans) {
        page = 1;
        homeRequestHolder.setPage(page);
        // Empty selection clears the type and both salary bounds. Choice "1" sends its id as
        // salary type and turns zero bounds into empty strings. Choices "2" to "9" send both
        // bounds as decimal strings even when zero. Choice "10" blanks only a zero maximum: min
        // 20000 and max 0 become "20000" and "". Any other id keeps the previous salary fields.
        if (chooseItemBeans.isEmpty()) {

            homeRequestHolder.setJobSalaryType("");
            homeRequestHolder.setJobSalaryMax("");
            homeRequestHolder.setJobSalaryMin("");
        } else {
            ChooseItemBean chooseItemBean = chooseItemBeans.get(0);
            if (TextUtils.equals("1", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType(chooseItemBean.getId());
                homeRequestHolder.setJobSalaryMax(chooseItemBean.getMaxPrice() == 0 ? "" : String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(chooseItemBean.getMinPrice() == 0 ? "" : String.valueOf(chooseItemBean.getMinPrice()));

            } else if (TextUtils.equals("2", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("3", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("4", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("5", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("6", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("7", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("8", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("9", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            } else if (TextUtils.equals("10", chooseItemBean.getId())) {
                homeRequestHolder.setJobSalaryType("");
                homeRequestHolder.setJobSalaryMax(chooseItemBean.getMaxPrice() == 0 ? "" : String.valueOf(chooseItemBean.getMaxPrice()));
                homeRequestHolder.setJobSalaryMin(String.valueOf(chooseItemBean.getMinPrice()));
            }
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onJobChooseListener(GetTypesBean.DataBean parentItemBean, List<GetTypesBean.DataBean> beans) {
        page = 1;
        homeRequestHolder.setPage(page);
        if (beans.isEmpty()) {
            homeRequestHolder.setTypes("");
        } else {
            // When the first child's keyId is -1 the parent's keyId is sent instead: parent 5 with
            // child -1 gives "5", child 12 gives "12". Only the first child is read; an empty list
            // clears types.
            String types = -1 == beans.get(0).getKeyId() ? String.valueOf(parentItemBean.getKeyId()) : String.valueOf(beans.get(0).getKeyId());
            homeRequestHolder.setTypes(types);
        }
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onChooseSearchTypeListener(String chooseType) {
        page = 1;
        // Switching type sets the keyword field and state as initData does and rebuilds the filter
        // rows for the new mode.
        this.searchType = chooseType;
        homeRequestHolder.setPage(page);

        if (TextUtils.equals("岗位", chooseType)) {
            homeRequestHolder.setJobName(keyword);
            homeRequestHolder.setExpectJob("");
            homeRequestHolder.setState("1");
            findSomeOneSearchView.initChooseList(1);
        } else {
            homeRequestHolder.setJobName("");
            homeRequestHolder.setExpectJob(keyword);
            homeRequestHolder.setState("2");
            findSomeOneSearchView.initChooseList(2);
        }

        // Every filter is then cleared and sort returns to "2", so no choice from the other mode
        // carries over into the new request.
        homeRequestHolder.setCityReqList(null);
        homeRequestHolder.setTypes(null);
        homeRequestHolder.setProvinceId(0);
        homeRequestHolder.setProvinceName("");
        homeRequestHolder.setJobSalaryMax("");
        homeRequestHolder.setJobSalaryType("");

        homeRequestHolder.setJobSalaryMin("");
        homeRequestHolder.setLongitude(0);
        homeRequestHolder.setLatitude(0);
        homeRequestHolder.setSorts("2");
        homeDataRequest.request(homeRequestHolder);
    }

    @Override
    public void onOnclickSearchTextListener(String searchType, String keyWord) {
        entryHomeSearchActivity(searchType, keyWord);
    }

    @Override
    public void entryFindSomeOneDetail(HomeBean.ItemList itemListBean) {
        // State "1" means the list holds job posts, which are routed by item type. "全职" and "兼职"
        // open PostDetailActivity, "点工" opens SpotWorkPostDetailActivity, and any other type opens
        // nothing. State "2" items all open PersonnelDetailActivity. Each passes the id as a
        // string.
        if (TextUtils.equals("1", homeRequestHolder.getState())) {   //岗位
            if (TextUtils.equals(itemListBean.getType(), "全职")) {
                Intent intent = new Intent(this, PostDetailActivity.class);
                intent.putExtra("id", String.valueOf(itemListBean.getId()));
                startActivity(intent);
            } else if (TextUtils.equals(itemListBean.getType(), "兼职")) {
                Intent intent = new Intent(this, PostDetailActivity.class);
                intent.putExtra("id", String.valueOf(itemListBean.getId()));
                startActivity(intent);
            } else if (TextUtils.equals(itemListBean.getType(), "点工")) {
                Intent intent = new Intent(this, SpotWorkPostDetailActivity.class);
                intent.putExtra("id", String.valueOf(itemListBean.getId()));
                startActivity(intent);
            }

        } else {    //人才
            Intent intent = new Intent(this, PersonnelDetailActivity.class);
            intent.putExtra("id", String.valueOf(itemListBean.getId()));
            startActivity(intent);
        }
    }

    @Override
    public void onCloseListener() {
        finish();
    }

    private void initRefreshLayout() {
        // home_refresh is looked up in find_some_one_search_activity; this activity is both the
        // delegate for refresh and load-more and the move listener.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is set to false on pause and true on resume, so the true setting
        // applies only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once and returns after super.onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }
}
