/*
 * Shows one tab of the knowledge home feed: a paged question list with pull-to-refresh and
 * load-more. The tab's "title_text" argument picks the list type sent to HomeHotListRequest. Setup
 * runs in findView only after both initView and a visible-hint call have reached initPrepare.
 * Paging state (page, isLoading, canLoadMore) is shared between the refresh delegate callbacks and
 * the list request listener. A follow request toggles a row's follow flag. On resume, a detail
 * request refreshes the row the user last opened.
 */
package com.zalbelia.homedoapp.business.industryknowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowHomeAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.AttQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.HomeHotListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.KnowHomeQuestionDetailRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 首页分页布局
 */
public class ViewPagerFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private KnowHomeAdapter knowHomeAdapter;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private String title;
    /**
     * The 1-based page number sent with each list request. Refresh resets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Set from every good list response. When false, the layout's load-more callback returns
     * without making a request.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight. It decides whether a response is appended
     * or replaces the list, and which spinner endRefresh stops.
     */
    private boolean isLoading = false;
    private KnowHomeHolder knowHomeHolder;

    private HomeHotListRequest homeHotListRequest;
    private AttQuestionDetailRequest attQuestionDetailRequest;
    private KnowHomeQuestionDetailRequest detailHeaderRequest;
    /**
     * Static, so every instance of this fragment posts its delayed tasks to the same Handler.
     */
    private static Handler handler = new Handler();

    /**
     * The row whose follow button was tapped last. The follow response matches rows against its
     * question id.
     */
    private KnowHomeResult.ItemList itemData;

    public static ViewPagerFragment newInstance() {
        return new ViewPagerFragment();
    }

    /**
     * Creates the three requests and their listeners once and prepares knowHomeHolder, but sends
     * nothing. onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore use
     * homeHotListRequest and knowHomeHolder from here to send the list request.
     */
    private void requestData() {
        if (homeHotListRequest == null) {
            homeHotListRequest = new HomeHotListRequest(getActivity());
            homeHotListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeResult>() {
                @Override
                public void onSuccess(final KnowHomeResult result) {

                    if (result == null || result.getData() == null || result.getData().getHomeList() == null || result.getData().getHomeList().getItems() == null) {
                        // A bad response on the first page ends paging and appends nothing; during
                        // load-more, canLoadMore stays as it was and the page is stepped back so
                        // the user can retry.
                        if (!isLoading) {
                            canLoadMore = false;
                            addGoodsList(null);
                        } else {
                            page--;
                        }
                        endRefresh();
                        ToastUtils.showNormalCenter("首页列表加载失败");
                        return;
                    }

                    final List<KnowHomeResult.ItemList> data = result.getData().getHomeList().getItems();
                    // More pages exist while page × size is below the total count. For example,
                    // with a count of 25 and a size of 10: page 2 gives 20 < 25, so paging
                    // continues; page 3 gives 30, so it stops.
                    canLoadMore = result.getData().getHomeList().getPage() * result.getData().getHomeList().getSize() < result.getData().getHomeList().getCount();
                    if (isLoading) {
                        endRefresh();
                        addGoodsList(data);
                        isLoading = false;
                    } else {
                        // isLoading is false in this branch, so the new list replaces the adapter
                        // data after a 500 ms delay, while the refresh spinner is stopped at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateGoodsList(data);
                            }
                        }, isLoading ? 0 : 500);
                        endRefresh();
                    }
                }

                @Override
                public void onFailed(String e, int requestNumberId) {
                    // For a failed load-more, page is stepped back so the next load-more asks for
                    // the same page again.
                    showEmptyLayout(e);
                    if (isLoading) {
                        page--;
                    }
                    endRefresh();
                }
            });
        }

        if (attQuestionDetailRequest == null) {
            attQuestionDetailRequest = new AttQuestionDetailRequest(getActivity());
            attQuestionDetailRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                @Override
                public void onSuccess(StringResult result) {

                    // The server reply carries no new state, so every row with the tapped
                    // question's id has its follow flag flipped locally.
                    List<KnowHomeResult.ItemList> list = knowHomeAdapter.getData();
                    for (KnowHomeResult.ItemList homeItem : list) {
                        if (homeItem.getQuestionId() == itemData.getQuestionId()) {
                            homeItem.setCanAtt(!homeItem.isCanAtt());
                        }
                    }
                    knowHomeAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String e, int requestNumberId) {
                    ToastUtils.showNormalCenter("关注失败");
                }
            });
        }

        if (detailHeaderRequest == null) {
            detailHeaderRequest = new KnowHomeQuestionDetailRequest(getActivity());
            detailHeaderRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeDetailResult>() {
                @Override
                public void onSuccess(KnowHomeDetailResult result) {
                    // Copies the refreshed fields into the first row with the same question id.
                    // questionId is then cleared so onResume asks again only after another row is
                    // opened. A failure leaves questionId set, so the next resume retries.
                    if (result != null && result.getData() != null && knowHomeAdapter != null && knowHomeAdapter.getData() != null) {
                        for (KnowHomeResult.ItemList itemList : knowHomeAdapter.getData()) {
                            if (itemList.getQuestionId() == result.getData().getQuestionId()) {
                                itemList.setTitle(result.getData().getQuestionTitle());
                                itemList.setAttNum(result.getData().getAttNum());
                                itemList.setAnswerNum(result.getData().getAnswerNum());
                                itemList.setReadNum(result.getData().getReadNum());
                                itemList.setStatus(result.getData().getStatus());
                                itemList.setStatusName(result.getData().getStatusName());
                                itemList.setCanAtt(result.getData().isCanAtt());
                                itemList.setCreatedBy(result.getData().getCreatedBy());
                                itemList.setCreatedName(result.getData().getCreatedName());
                                itemList.setUserIcon(result.getData().getUserIcon());
                                break;
                            }
                        }
                        knowHomeAdapter.notifyDataSetChanged();
                        questionId = "";
                    }
                }

                @Override
                public void onFailed(String e, int requestNumberId) {
                }
            });
        }

        // The holder is reused across calls, so category, label, title and type are reset here
        // before the type is set from the tab title.
        if (knowHomeHolder == null) {
            knowHomeHolder = new KnowHomeHolder();
        }else{
            knowHomeHolder.setCategoryId(0);
            knowHomeHolder.setLabelId(0);
            knowHomeHolder.setTitle("");
            knowHomeHolder.setType("");
        }

        knowHomeHolder.setPage(page);
        knowHomeHolder.setSize(size);

        // The tab titled "关注" uses type "3", "最新" uses "2" and "热榜" uses "1". Any other title
        // keeps the type empty.
        if (TextUtils.equals("关注", title)) {
            knowHomeHolder.setType("3");
        } else if (TextUtils.equals("最新", title)) {
            knowHomeHolder.setType("2");
        } else if (TextUtils.equals("热榜", title)) {
            knowHomeHolder.setType("1");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_pager_fragment;
    }

    private void bindViews(View view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        bgaRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, true));
        bgaRefreshLayout.setDelegate(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.know_list);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);

        ImageView imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from page 1 and counts as a non-load-more request.
        // The spinner is also ended after 1000 ms, since isLoading was just cleared, in case no
        // response has stopped it yet.
        page = 1;
        isLoading = false;
        knowHomeHolder.setPage(1);
        homeHotListRequest.request(knowHomeHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (!canLoadMore) {
            return false;
        }
        // The page is advanced before the response comes back; a failed load-more steps it back.
        isLoading = true;
        page++;
        knowHomeHolder.setPage(page);
        homeHotListRequest.request(knowHomeHolder);
        return canLoadMore;
    }

    /**
     * Stops the spinner that matches the request kind: the refresh header while isLoading is
     * false, the load-more footer while it is true.
     */
    private void endRefresh() {
        if (!isLoading) {
            bgaRefreshLayout.endRefreshing();
        } else {
            bgaRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {

    }

    /**
     * initParams must run before requestData, because requestData maps the title to the list type.
     * The adapter must exist before initListener attaches to it.
     */
    private void findView(View view) {

        initParams();
        bindViews(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        knowHomeAdapter = new KnowHomeAdapter(getActivity(), R.layout.know_home_adapter_item, "1");
        recyclerView.setAdapter(knowHomeAdapter);
        bgaRefreshLayout.beginRefreshing();

        initListener();
        requestData();
    }

    private void initListener() {

        knowHomeAdapter.setListener(new KnowHomeAdapter.OnCallBackListener() {
            @Override
            public void onItemListener(KnowHomeResult.ItemList itemList) {

                // The opened question's id is kept so onResume can fetch its latest counts and
                // status when the user comes back.
                questionId = String.valueOf(itemList.getQuestionId());
                Intent intent = new Intent(getActivity(), KnowDetailActivity.class);
                intent.putExtra("questionId", questionId);
                intent.putExtra("detail_type", "1");
                startActivity(intent);
            }

            @Override
            public void onFollowListener(KnowHomeResult.ItemList itemList) {

                // Logged-out users are sent to login and no follow request is made.
                if (!AppConfig.getInstance(getActivity()).isLogin()) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }

                if (itemList == null) {
                    return;
                }

                if (attQuestionDetailRequest != null) {
                    itemData = itemList;
                    attQuestionDetailRequest.request(itemList.getQuestionId());
                }
            }
        });
    }

    private void initParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title_text");
        }
    }

    /**
     * Holds the id of the last opened question, or an empty string once it has been refreshed. A
     * non-empty value makes onResume send a detail request.
     */
    private String questionId = "";

    @Override
    protected void initView(View view) {
        this.view = view;
        initPrepare();
    }

    private View view;
    /**
     * Set by the first initPrepare call. Each call after that runs findView again if a view is
     * held.
     */
    private boolean prepareBol = false;

    /**
     * Called from both initView and setUserVisibleHint, whose order depends on the pager. The
     * first call only sets the flag, so the list is built on the second call, when the view exists
     * and the tab has been made visible.
     */
    private synchronized void initPrepare() {
        if (prepareBol) {
            if (view != null) {
                findView(view);
            }
        } else {
            prepareBol = true;
        }
    }

    /**
     * A non-empty list replaces the adapter data and shows the list. Null or empty clears the
     * adapter and shows the empty layout instead. For type "3" the empty hint is "暂无数据，快去关注",
     * otherwise "暂无数据".
     */
    public void updateGoodsList(List<KnowHomeResult.ItemList> data) {

        if (data != null && !data.isEmpty()) {

            knowHomeAdapter.setSelectType(knowHomeHolder.getType());
            knowHomeAdapter.setData(data);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        } else {

            knowHomeAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            if (TextUtils.equals("3", knowHomeHolder.getType())) {
                tvEmtyHit.setText("暂无数据，快去关注");
            } else {
                tvEmtyHit.setText("暂无数据");
            }
        }
    }

    /**
     * Appends a page to the adapter. The first-page error path also calls this with null.
     */
    public void addGoodsList(List<KnowHomeResult.ItemList> list) {
        knowHomeAdapter.addData(list);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs initPrepare each time the tab becomes visible, not only the first time.
        if (getUserVisibleHint()) {
            initPrepare();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // questionId holds a decimal string from a question id, which Long.valueOf parses back
        // before the detail request is sent.
        if (!TextUtils.isEmpty(questionId) && detailHeaderRequest != null) {
            detailHeaderRequest.request(Long.valueOf(questionId), 1, 1, 1);
        }
    }
}
