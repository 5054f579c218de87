/*
 * Shows search results for a keyword, and optionally a label id, passed in by KnowSearchActivity.
 * initData first requests the label tabs and picks the first tab's category, or 0. Only after that
 * does it request page 1 of results, so the result request follows the tab request whether that
 * one succeeds or fails. Pull-to-refresh, load-more and tab changes share one KnowHomeHolder and
 * the page, isLoading and canLoadMore fields, which decide whether a response replaces or appends
 * the list and which indicator to stop. Opening an item stores its questionId, and the next
 * onResume refetches that question and updates its row in place.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.HomeHotListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.KnowHomeQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowSearchListView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 知识搜索列表
 */

public class KnowSearchListActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,KnowSearchListView.IHomePageViewListener {


    /**
     * Extra holding the search keyword; initData turns null or empty into "".
     */
    public static final String KEY_WORD = "key_word";
    /**
     * Extra holding a label id as a decimal string; when present it is set on the query.
     */
    public static final String KEY_LEB_ID = "key_leb_id";

    /**
     * 知识搜索视图
     */
    private  KnowSearchListView knowSearchListView;
    private  BGARefreshLayout refreshLayout;
    /**
     * 1-based result page: load-more increments it, refresh and tab changes reset it to 1, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Set from the last usable response; while false, load-more returns at once without a request.
     */
    private boolean canLoadMore = true;
    /**
     * True while a load-more request is outstanding; decides append versus replace and which
     * indicator endRefresh stops.
     */
    private boolean isLoading = false;

    private String keyword = "";
    private String keyLebId = "";

    /**
     * Single query reused by every result request; page and category are changed on it before each
     * send.
     */
    private KnowHomeHolder knowHomeHolder;


    /**
     * Used inside the tab request's callbacks; initData assigns it before that request is sent at
     * its end.
     */
    private HomeHotListRequest homeHotListRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.know_search_list_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            keyword = getIntent().getStringExtra(KEY_WORD);
            keyLebId = getIntent().getStringExtra(KEY_LEB_ID);
        }
        if (TextUtils.isEmpty(keyword)){
            keyword = "";
        }

        knowSearchListView.updateTitle(keyword);

        // A new query is built on each initData: current page, size 10, category 0, the keyword as
        // title, and type "2".
        knowHomeHolder = new KnowHomeHolder();
        knowHomeHolder.setPage(page);
        knowHomeHolder.setSize(HomeInfoListSizeDefault);
        knowHomeHolder.setCategoryId(0);
        knowHomeHolder.setTitle(keyword);
        knowHomeHolder.setType("2");

        if (!TextUtils.isEmpty(keyLebId)){
            // A non-numeric label id makes Long.valueOf throw here.
            knowHomeHolder.setLabelId(Long.valueOf(keyLebId));
        }
        HomeHotListRequest goodsLabelRequest = new HomeHotListRequest(this);
        goodsLabelRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeResult>() {
            @Override
            public void onSuccess(KnowHomeResult data) {
                // Tabs are rebuilt from the response, even a null one, and the first tab is
                // selected.
                knowSearchListView.updateTabStateLayout(data);
                knowSearchListView.setTabStateDefaultChoose(0);
                // Example: labels [A with category 5, B with category 7] give category 5 for the
                // first result request.
                if (null != data && data.getData()!=null && data.getData().getLabelList()!= null && !data.getData().getLabelList().isEmpty()) {
                    knowHomeHolder.setCategoryId(data.getData().getLabelList().get(0).getCategoryId());
                }else {
                    knowHomeHolder.setCategoryId(0);
                }
                homeHotListRequest.request(knowHomeHolder);
            }

            @Override
            public void onFailed(String msg, int code) {
                    ToastUtils.showNormalCenter("加载分类失败");
                    // If loading the tabs fails, results still load with the category from
                    // initData, which is 0.
                    homeHotListRequest.request(knowHomeHolder);
            }
        });


        homeHotListRequest = new HomeHotListRequest(this);
        homeHotListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeResult>() {
            @Override
            public void onSuccess(KnowHomeResult data) {
                if (null != data && data.getData()!=null && data.getData().getHomeList()!= null && data.getData().getHomeList().getItems() != null) {
                    final List<KnowHomeResult.ItemList> items = data.getData().getHomeList().getItems();
                    // Example: page 2, size 10, count 25 gives 20 < 25, so more can load; with
                    // count 20, paging stops.
                    canLoadMore = data.getData().getHomeList().getPage()*data.getData().getHomeList().getSize() < data.getData().getHomeList().getCount();
                    // Load-more appends the items at once; a refresh replaces the list after a
                    // delay.
                    if (isLoading){
                        refreshLayout.endLoadingMore();
                        knowSearchListView.addGoodsList(items);
                        isLoading = false;
                    }else{
                        // isLoading is false in this branch, so the delay is always
                        // PRODUCT_REFRESH_DELAY, 500 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                knowSearchListView.updateGoodsList(items,keyword);
                            }
                        }, isLoading ? 0 : PRODUCT_REFRESH_DELAY);

                        // The refresh indicator stops now, before the delayed list replacement is
                        // applied.
                        endRefresh();
                    }
                }else {
                    // An unusable refresh result clears the list and stops paging. An unusable
                    // load-more result leaves the list unchanged and steps the page back.
                    if (!isLoading) {
                        canLoadMore = false;
                        knowSearchListView.addGoodsList(null);
                    } else {
                        page--;
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
                if (isLoading) {
                    // Example: a load-more of page 3 fails, page goes back to 2, and the next
                    // load-more asks for page 3 again.
                    page--;
                }
                endRefresh();
            }
        });


        // Refetches one question after the user returns from its detail screen, so its row shows
        // current counts and status.
        detailHeaderRequest = new KnowHomeQuestionDetailRequest(this);
        detailHeaderRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeDetailResult>() {
            @Override
            public void onSuccess(KnowHomeDetailResult data) {
                if (null != data  && data.getData()!=null ) {
                    // Linear scan of the adapter rows; only the first row with the same questionId
                    // is updated.
                    for (KnowHomeResult.ItemList itemList : knowSearchListView.getKnowHomeAdapter().getData()) {
                        if (itemList.getQuestionId() == data.getData().getQuestionId()){
                            itemList.setTitle(data.getData().getQuestionTitle());
                            itemList.setAttNum(data.getData().getAttNum());
                            itemList.setAnswerNum(data.getData().getAnswerNum());
                            itemList.setReadNum(data.getData().getReadNum());
                            itemList.setStatus(data.getData().getStatus());
                            itemList.setStatusName(data.getData().getStatusName());
                            itemList.setCanAtt(data.getData().isCanAtt());
                            itemList.setCreatedBy(data.getData().getCreatedBy());
                            itemList.setCreatedName(data.getData().getCreatedName());
                            itemList.setUserIcon(data.getData().getUserIcon());
                            break;
                        }
                    }
                    knowSearchListView.getKnowHomeAdapter().notifyDataSetChanged();
                    // Cleared only on a usable response; after a failure or empty data, questionId
                    // stays set and the next onResume tries again.
                    questionId = "";
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });


        // Starts the chain: tabs first, results from inside that request's callbacks.
        goodsLabelRequest.request(knowHomeHolder);
    }

    private KnowHomeQuestionDetailRequest detailHeaderRequest;


    @Override
    protected void initView() {
        super.initView();
        knowSearchListView = new KnowSearchListView(this,getWindow());
        knowSearchListView.setListener(this);
        initRefreshLayout();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the screen finishes, though onCreate still
        // completes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    public void onOnItemListener(KnowHomeResult.ItemList value) {
        // Kept as a string; onResume parses it back to a long for the detail request.
        questionId = String.valueOf(value.getQuestionId());
        Intent intent = new Intent(this, KnowDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("detail_type", "1");
        startActivity(intent);
    }

    private String questionId = "";

    @Override
    public void onOnclickSearchTextListener(String value) {
        entryHomeSearchActivity(value);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        if (!TextUtils.isEmpty(questionId) && detailHeaderRequest !=null) {
            // Sent on every resume until a usable detail response clears questionId.
            detailHeaderRequest.request(Long.valueOf(questionId),1,1,1);
        }
    }

    @Override
    public void onStateSelectListener(KnowHomeResult.LabelList value) {
        // A tab change resets paging and asks for page 1 of the chosen category, keeping the
        // keyword and label.
        if (homeHotListRequest!=null && value!=null) {
            isLoading = false;
            canLoadMore = true;
            page = 1;
            knowHomeHolder.setPage(page);
            knowHomeHolder.setCategoryId(value.getCategoryId());
            homeHotListRequest.request(knowHomeHolder);
        }
    }

    @Override
    protected void titleBackAction() {
        // Back returns to the search screen with an empty search box; entryHomeSearchActivity also
        // finishes this screen.
        entryHomeSearchActivity("");
        super.titleBackAction();
    }

    private void entryHomeSearchActivity(String value) {
        Intent intent = new Intent(KnowSearchListActivity.this,KnowSearchActivity.class);
        intent.putExtra(KnowSearchActivity.KEY_SEARCH_KEY,value);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // isLoading is set false before the delay is computed, so the fallback endRefresh always
        // runs after 1000 ms; the response callbacks may end it sooner.
        page = 1;
        isLoading = false;
        knowHomeHolder.setPage(page);
        homeHotListRequest.request(knowHomeHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : PRODUCT_REFRESH_DELAY*2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Without more pages, returns false and sends nothing; otherwise marks loading, advances
        // the page and requests it.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        knowHomeHolder.setPage(page);
        homeHotListRequest.request(knowHomeHolder);
        // canLoadMore is unchanged here, so this returns true.
        return  canLoadMore;
    }
    /**
     * Stops the pull-refresh indicator, or the load-more one while isLoading is true.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);


    }
    /**
     * Delay before a refreshed list replaces the old one; pull refresh also uses twice this value
     * as its fallback end.
     */
    private static final int PRODUCT_REFRESH_DELAY = 500; // 商品刷新延时
    /**
     * Page size set on the query by initData.
     */
    private static final int HomeInfoListSizeDefault = 10;
    private static Handler handler = new Handler();
}
