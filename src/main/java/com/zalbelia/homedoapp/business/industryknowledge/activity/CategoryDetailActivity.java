/*
 * Shows one knowledge category as a pull-to-refresh, paged question list with a strip of hot
 * labels, and lets the user filter by label, follow a question, open it, search or share the
 * category. initData attaches a listener to each of five requests and then sends the first label
 * and list requests. Every later list load goes through the shared detailHolder: refresh,
 * label-strip changes and tag clicks reset its page and label ids, and load-more advances its
 * page. The isLoading flag tells the list listener whether a response should be appended or should
 * replace the list, and endRefresh uses it to stop the matching indicator. Opening a question
 * stores its id so that onResume can refetch that one row and patch it in place.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.CategoryDetailHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.AttQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.CategoryTypeDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.GetShareRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.KnowHomeQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.LabelListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.CategoryDetailView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh layout's delegate and move listener and as the category view's click
 * listener, so paging callbacks and user actions all arrive here.
 */
public class CategoryDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, CategoryDetailView.IHomePageViewListener {
    /**
     * Intent extra key for the category id; the value must parse as a long, since initData and
     * refresh pass it to Long.valueOf, which throws NumberFormatException on null or non-numeric
     * text.
     */
    public static final String K_ID = "id";

    private CategoryTypeDetailRequest detailListRequest;
    private KnowHomeQuestionDetailRequest detailHeaderRequest;
    private LabelListRequest labelListRequest;
    private AttQuestionDetailRequest attQuestionDetailRequest;
    private GetShareRequest getShareRequest;

    private BGARefreshLayout refreshLayout;
    private CategoryDetailView categoryDetailView;
    /**
     * One-based page of the question list; each request asks for size rows.
     */
    private int page = 1;
    private int size = 10;
    private static Handler handler = new Handler();
    /**
     * Request parameters shared by every list load; they are changed in place before each request,
     * so the page and label filter are whatever the last caller set.
     */
    private CategoryDetailHolder detailHolder;
    private String id;

    /**
     * One-based page of the hot-label strip, cycled by onHotChangeListener.
     */
    private int labelPage = 1;
    /**
     * Whether the label strip has a further page; false makes the next change wrap back to page 1.
     */
    private boolean canMore = true;
    /**
     * Whether the question list has more pages; load-more is refused while this is false.
     */
    private boolean canLoadMore = true;
    /**
     * True only between a load-more request and its response; it sends list responses to append
     * rather than replace, and it picks which indicator endRefresh stops.
     */
    private boolean isLoading = false;
    /**
     * Last row the user tapped follow on; adapter rows are matched against it when the follow
     * response arrives.
     */
    private KnowHomeResult.ItemList itemData;
    //点击的问题id，onResume时刷新该条数据
    private String questionId = "";

    /**
     * Share popup, created on first use and then reused.
     */
    private ShareViewForInvition shareDefault;
    /**
     * Share content cached after the first successful fetch, so later shares skip the network.
     */
    private ShareResult shareResult;

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(K_ID);
        }
        page = 1;
        detailHolder = new CategoryDetailHolder();
        detailHolder.setSize(size);
        detailHolder.setPage(page);
        // Fails here if the intent carried no id or a non-numeric one, before any request is set
        // up.
        detailHolder.setCategoryId(Long.valueOf(id));

        labelListRequest = new LabelListRequest(this);
        labelListRequest.setListener(new BaseHttpRequest.IRequestListener<LabelListResult>() {
            @Override
            public void onSuccess(LabelListResult data) {
                if (data != null && data.getData() != null) {
                    // Another label page exists while the rows seen so far are fewer than the
                    // total, e.g. size 8, page 2, count 20 gives 16 < 20, true; at page 3, 24 < 20
                    // is false.
                    canMore = data.getData().getSize() * data.getData().getPage() < data.getData().getCount();
                    if (categoryDetailView != null) {
                        categoryDetailView.setLabelList(data);
                    }
                } else {
                    canMore = false;
                    ToastUtils.showNormalCenter("获取热门搜索数据失败");
                }
            }

            @Override
            public void onFailed(String errorCode, int apiKey) {
                ToastUtils.showNormalCenter("获取热门标签失败");
            }
        });

        detailListRequest = new CategoryTypeDetailRequest(this);
        detailListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowCategoryListResult>() {

            @Override
            public void onSuccess(final KnowCategoryListResult data) {
                if (data != null && data.getData() != null && data.getData().getHomeList() != null
                        && data.getData().getHomeList().getItems() != null) {
                    final List list = data.getData().getHomeList().getItems();
                    // Same rule for the question list, e.g. page 3, size 10, count 30 gives 30 <
                    // 30, false, so load-more stops after this page.
                    canLoadMore = data.getData().getHomeList().getPage() * data.getData().getHomeList().getSize()
                            < data.getData().getHomeList().getCount();
                    // A load-more response is appended right away and its indicator ended, then
                    // the mode flag is cleared.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        categoryDetailView.addGoodsList(list);
                        isLoading = false;
                    } else {
                        // A fresh page replaces the header and the list after 500 ms (isLoading is
                        // false on this branch), while the refresh indicator is ended at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                categoryDetailView.updateHeaderData(data);
                                categoryDetailView.updateGoodsList(list);
                            }
                        }, isLoading ? 0 : 500);
                        endRefresh();
                    }
                } else {
                    // On an empty or failed page during a load-more, the rows already shown are
                    // kept, the page is stepped back and the loading indicator is ended. On a
                    // refresh, paging is stopped and the view is given a null list.
                    if (!isLoading) {
                        canLoadMore = false;
                        categoryDetailView.addGoodsList(null);
                    } else {
                        page--;
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                }
            }

            @Override
            public void onFailed(String errorMsg, int apiKey) {
                ToastUtils.showNormalCenter(errorMsg);
                // Steps the page back so that the next load-more asks for the same page again.
                if (isLoading) {
                    page--;
                }
                endRefresh();
            }
        });
        attQuestionDetailRequest = new AttQuestionDetailRequest(this);
        attQuestionDetailRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                if (categoryDetailView.getKnowHomeAdapter() != null) {
                    // Flips the follow state on every row whose question id matches the followed
                    // row, then redraws; no follow state is read back from the response.
                    for (KnowHomeResult.ItemList list : categoryDetailView.getKnowHomeAdapter().getData()) {
                        if (list.getQuestionId() == itemData.getQuestionId()) {
                            list.setCanAtt(!list.isCanAtt());
                        }
                    }
                    categoryDetailView.getKnowHomeAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String errorCode, int apiKey) {
                ToastUtils.showNormalCenter("关注失败");
            }
        });

        detailHeaderRequest = new KnowHomeQuestionDetailRequest(this);
        detailHeaderRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeDetailResult>() {
            @Override
            public void onSuccess(KnowHomeDetailResult data) {
                if (data != null && data.getData() != null) {
                    // Copies the refetched question's fields onto the first row with the same id.
                    // questionId is cleared only on success, so a failed fetch is tried again on
                    // the next onResume.
                    for (KnowHomeResult.ItemList list : categoryDetailView.getKnowHomeAdapter().getData()) {
                        if (list.getQuestionId() == data.getData().getQuestionId()) {
                            list.setTitle(data.getData().getQuestionTitle());
                            list.setAttNum(data.getData().getAttNum());
                            list.setAnswerNum(data.getData().getAnswerNum());
                            list.setReadNum(data.getData().getReadNum());
                            list.setStatus(data.getData().getStatus());
                            list.setStatusName(data.getData().getStatusName());
                            list.setCanAtt(data.getData().isCanAtt());
                            list.setCreatedBy(data.getData().getCreatedBy());
                            list.setCreatedName(data.getData().getCreatedName());
                            list.setUserIcon(data.getData().getUserIcon());
                            break;
                        }
                    }
                    categoryDetailView.getKnowHomeAdapter().notifyDataSetChanged();
                    questionId = "";
                }
            }

            @Override
            public void onFailed(String errorCode, int apiKey) {
            }
        });

        getShareRequest = new GetShareRequest(this);
        getShareRequest.setListener(new BaseHttpRequest.IRequestListener<GetShareResult>() {
            @Override
            public void onSuccess(GetShareResult data) {
                // Caches the share content and shows the popup straight away, so the first tap on
                // share both fetches the content and shows it.
                if (data != null && data.getData() != null) {
                    shareResult = new ShareResult();
                    shareResult.setTitle(data.getData().getShareTitle());
                    shareResult.setContent(data.getData().getShareText());
                    shareResult.setImageUrl(data.getData().getSharePhoto());
                    shareResult.setUrl(data.getData().getShareUrl());

                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(CategoryDetailActivity.this);
                    }
                    shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));
                } else {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                }
            }

            @Override
            public void onFailed(String errorCode, int apiKey) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }
        });
        // The first label and list requests are sent only after every listener has been attached.
        labelListRequest.request(labelPage, 8, 1);
        detailListRequest.request(detailHolder);
    }

    /**
     * Copies the four share fields into the parameter object the popup takes.
     */
    private ShareParams getShareParams(ShareResult shareResult) {
        ShareParams shareInfo = new ShareParams();
        shareInfo.setTitle(shareResult.getTitle());
        shareInfo.setContent(shareResult.getContent());
        shareInfo.setImgUrl(shareResult.getImageUrl());
        shareInfo.setUrl(shareResult.getUrl());
        return shareInfo;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.category_detail_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Wraps the window's views and sends their clicks back to this activity through the
        // listener interface.
        categoryDetailView = new CategoryDetailView(this, getWindow());
        categoryDetailView.setListener(this);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Hooks the pull-to-refresh layout so that refresh and load-more gestures call back into
        // this activity.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last response showed no further rows, it returns false without a request.
        // Otherwise it enters load-more mode, advances the page in the shared holder and returns
        // true.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        detailHolder.setPage(page);
        detailListRequest.request(detailHolder);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull resets the list to page 1 with only the category filter, and also reloads the
        // label strip from its first page.
        page = 1;
        isLoading = false;
        detailHolder.setPage(page);
        detailHolder.setCategoryId(Long.valueOf(id));
        detailHolder.setLabelId(null);
        detailListRequest.request(detailHolder);
        labelPage = 1;
        labelListRequest.request(labelPage, 8, 1);
        // Ends the refresh indicator after 1000 ms (isLoading was just cleared) even if the list
        // response is still pending; the response calls endRefresh as well.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onBannerClickListener() {

    }

    @Override
    public void onHotChangeListener() {
        // Cycles the label pages, e.g. with page 2 of 8 labels and a count of 20, canMore is true
        // and page 3 is asked for; page 3 sets canMore false, so the next change wraps to page 1.
        if (!canMore) {
            labelPage = 1;
        } else {
            labelPage++;
        }
        // Switching labels also reloads the question list from page 1 with the label filter
        // cleared, and turns load-more back on.
        if (detailListRequest != null) {
            page = 1;
            canLoadMore = true;
            isLoading = false;
            detailHolder.setPage(page);
            detailHolder.setLabelId(null);
            detailListRequest.request(detailHolder);
        }

        labelListRequest.request(labelPage, 8, 1);
    }


    @Override
    public void onTagClickListener(List<String> tagList, List<LabelListResult.Items> list) {
        // Selected names are matched to label ids through the current label list. A name with no
        // match is dropped, and an empty selection gives an empty id list rather than null.
        List<Long> ids = new ArrayList<>();
        for (LabelListResult.Items items : list) {
            if (tagList.contains(items.getLabelName())) {
                ids.add(Long.valueOf(items.getLabelId()));
            }
        }
        // Restarts the list at page 1, filtered by those ids; the response replaces the list
        // because isLoading is cleared.
        if (detailListRequest != null) {
            page = 1;
            canLoadMore = true;
            isLoading = false;
            detailHolder.setPage(page);
            detailHolder.setLabelId(ids);
            detailListRequest.request(detailHolder);
        }
    }

    @Override
    public void onSearchListener() {
        Intent intent = new Intent(this, KnowSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShareListener() {
        // Sharing needs a logged-in user; otherwise the login screen opens and nothing else
        // happens.
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        // Without cached content, the share data is fetched first, and nothing is fetched when the
        // category id is empty; the popup then opens from the response listener.
        if (shareResult == null) {
            if (getShareRequest != null) {
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                getShareRequest.request(Long.valueOf(id), 0L, 3);
            }
        } else {
            if (shareDefault == null) {
                shareDefault = new ShareViewForInvition(CategoryDetailActivity.this);
            }
            shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));
        }
    }

    @Override
    public void onFollowListener(KnowHomeResult.ItemList data) {
        // Following also needs a login; a null row is ignored.
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (data == null) {
            return;
        }
        // Kept so that the response listener knows which rows to toggle.
        itemData = data;
        if (attQuestionDetailRequest != null) {
            attQuestionDetailRequest.request(data.getQuestionId());
        }
    }

    @Override
    public void onItemListener(KnowHomeResult.ItemList data) {
        // Stored so that onResume can refetch this question when the detail screen returns.
        questionId = String.valueOf(data.getQuestionId());
        Intent intent = new Intent(this, KnowDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("detail_type", "1");
        startActivity(intent);
    }

    /**
     * Stops whichever indicator matches the current mode, so callers need not track whether a
     * refresh or a load-more is running.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once and skips the rest of onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font is set on resume and reversed on pause, so the setting holds only
        // while this screen is in front.
        StatusBarUtils.setStatusFont(this,true);
        // A non-empty questionId means a question was opened from this list, so only that row is
        // fetched again.
        if (!TextUtils.isEmpty(questionId)) {
            if (detailHeaderRequest != null) {
                detailHeaderRequest.request(Long.valueOf(questionId), 1, 1, 1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }
}
