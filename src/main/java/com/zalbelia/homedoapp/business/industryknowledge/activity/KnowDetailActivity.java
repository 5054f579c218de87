/*
 * Shows a question's detail screen: a header with the question and a paged list of its answers,
 * loaded through two instances of the same detail request. The header request always asks for page
 * 1 with size 1, while the list request carries the paging state. Pull-to-refresh, onResume and
 * several action callbacks reset page to 1 and fire both requests; load-more bumps page first, and
 * the list listener then either appends or, after a 500 ms delay, replaces the list. The shared
 * fields page, isLoading and canLoadMore decide which indicator endRefresh closes and whether a
 * failure steps the page back. For type "1" with a non-empty answer page, a recommended-goods
 * request runs on a static single-thread executor and its result is pushed into the view.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.AttQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.DeleteQuestionRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.GetRecommendGoodsRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.GetShareRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.KnowHomeQuestionDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.RemoveAnswerRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UpdateBestRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowDetailView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 问答详情
 */
public class KnowDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, KnowDetailView.IHomePageViewListener {

    /**
     * 问题id
     */
    public static final String QUESTION_ID = "questionId";
    /**
     * 详情类型 1：全部回答
     */
    public static final String DETAIL_TYPE = "detail_type";

    /**
     * Owns the header and the answer list; every request result on this screen is pushed into it.
     */
    private KnowDetailView knowDetailView;

    private BGARefreshLayout refreshLayout;

    /**
     * Falls back to "1" in initData, is parsed with Integer.valueOf for every detail request, and
     * only the value "1" triggers the recommended-goods fetch.
     */
    private String detailType;

    /**
     * Both fields use the same request class: this one always asks for page 1 with size 1 and only
     * refreshes the header.
     */
    private KnowHomeQuestionDetailRequest detailHeaderRequest;
    /**
     * Carries the answer paging (page, size); its listener decides between appending and replacing
     * by reading isLoading.
     */
    private KnowHomeQuestionDetailRequest detailRequest;
    private AttQuestionDetailRequest attQuestionDetailRequest;
    private GetRecommendGoodsRequest getRecommendGoodsRequest;
    private GetShareRequest getShareRequest;
    private RemoveAnswerRequest removeAnswerRequest;
    private UpdateBestRequest updateBestRequest;
    private DeleteQuestionRequest deleteQuestionRequest;

    private String questionId;
    /**
     * 1-based answer page; every refresh path resets it to 1 before requesting.
     */
    private int page = 1;
    private int size = 10;
    // 是否可以加载更多
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight; endRefresh and the failure paths read it
     * to pick which indicator to close and whether to step page back.
     */
    private boolean isLoading = false;

    /**
     * Ids passed to onCloseRecommendListener; each loaded answer whose answerId is in this list is
     * marked recommendHide, so a closed recommendation stays hidden after reloads.
     */
    private List<Long> goodsPids = new ArrayList<>();

    /**
     * Static, so every instance of this activity shares it; it is used only to delay replacing the
     * answer list after a refresh.
     */
    private static Handler handler = new Handler();
    private NoTitleCustomDialog deleteDialog;
    private ShareViewForInvition shareDefault;
    private ShareResult shareResult;
    private NoTitleCustomDialog deleteItemDialog;

    /**
     * Static and shared by all instances of this activity; created lazily by init and shut down by
     * unInit from onDestroy.
     */
    private static ExecutorService pool;

    /**
     * 线程池工具方法
     */

    public static void init() {
        // A single-thread executor runs the recommendation requests one at a time, in the order
        // they were submitted.
        if (pool == null) {
            pool = Executors.newSingleThreadExecutor();
        }
    }

    public static void unInit() {
        // shutdownNow drops tasks that have not started yet; setting the field to null lets the
        // next execute build a fresh pool.
        if (pool != null && !pool.isShutdown()) {
            pool.shutdownNow();
            pool = null;
        }
    }

    /**
     * Calling init first means execute still works after a previous unInit.
     */
    public static void execute(Runnable runnable) {
        init();
        pool.execute(runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {// 判断当前是否有启动标志
            // 如果有，则关闭该页面
            finish();
        }
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Every later request parses questionId with Long.valueOf, so the launching intent must
        // carry a numeric id.
        if (getIntent() != null) {
            questionId = this.getIntent().getStringExtra(QUESTION_ID);
            detailType = this.getIntent().getStringExtra(DETAIL_TYPE);
        }
        // A missing type becomes "1", the type that loads all answers and triggers
        // recommendations.
        if (TextUtils.isEmpty(detailType)) {
            detailType = "1";
        }
        // Starts paging from the first page with no closed recommendations, in case initData runs
        // again.
        page = 1;
        goodsPids.clear();

        /**
         * 获取问答详情
         */
        detailHeaderRequest = new KnowHomeQuestionDetailRequest(this);
        // Header listener: a failure shows the empty layout, while a null body only toasts and
        // stops the refresh indicator.
        detailHeaderRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeDetailResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                showEmptyLayout(msg);
                endRefresh();
            }

            @Override
            public void onSuccess(KnowHomeDetailResult data) {
                if (data != null && data.getData() != null) {
                    knowDetailView.updateHeaderView(data.getData(), detailType);
                } else {
                    ToastUtils.showNormalCenter("详情数据加载失败");
                    endRefresh();
                }
            }
        });

        detailRequest = new KnowHomeQuestionDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<KnowHomeDetailResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter(msg);
                if (isLoading) {
                    page -= 1;
                }
                endRefresh();
            }

            @Override
            public void onSuccess(final KnowHomeDetailResult result) {
                // A missing answerList is handled like a failure in the else branch below.
                if (result != null && result.getData() != null
                        && result.getData().getAnswerList() != null) {
                    final List<KnowHomeDetailResult.ItemList> list = result.getData().getAnswerList().getItems();
                    // Re-applies recommendations the user already closed, because a reload brings
                    // fresh item objects.
                    for (KnowHomeDetailResult.ItemList itemList : list) {
                        if (goodsPids.contains(itemList.getAnswerId())) {
                            itemList.setRecommendHide(true);
                        }
                    }

                    // Paging stops once page*size covers count. For example, page 2 with size 10
                    // and count 20 gives 20 >= 20, so load-more is disabled; with count 21 it
                    // stays enabled.
                    canLoadMore = result.getData().getAnswerList().getPage()
                            * result.getData().getAnswerList().getSize() >= result.getData().getAnswerList().getCount() ?
                            false : true;

                    // Load-more branch: ends the footer, appends the new page and clears isLoading
                    // so the next response is treated as a refresh.
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        knowDetailView.addKnowListView(list);

                        if (TextUtils.equals("1", detailType) && result.getData().getAnswerList().getItems() != null
                                && !result.getData().getAnswerList().getItems().isEmpty()) {
                            // Recommendations are fetched off the main thread through the static
                            // executor, for this page's result only.
                            execute(new RequestRunnable(result));
                        }
                        isLoading = false;
                    } else {
                        // Refresh branch: isLoading is false here, so the expression evaluates to
                        // 500 ms before the whole list is replaced.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The third argument is true only when the question's status
                                // equals 3.
                                knowDetailView.setKnowListView(list, detailType, result.getData().getStatus() == 3);

                                if (TextUtils.equals("1", detailType) && result.getData().getAnswerList().getItems() != null
                                        && !result.getData().getAnswerList().getItems().isEmpty()) {
                                    execute(new RequestRunnable(result));
                                }
                            }
                        }, isLoading ? 0 : 500);
                        // Ends the refresh indicator right away, before the delayed list
                        // replacement runs.
                        endRefresh();
                    }
                } else {
                    // On a failed refresh the list is cleared and paging stops. On a failed
                    // load-more the page is stepped back and isLoading stays true, so endRefresh
                    // ends the load-more footer.
                    if (!isLoading) {
                        canLoadMore = false;
                        knowDetailView.addKnowListView(null);
                    } else {
                        page -= 1;
                    }
                    ToastUtils.showNormalCenter("详情回复数据加载失败");
                    endRefresh();
                }
            }
        });

        /**
         * 关注
         */
        attQuestionDetailRequest = new AttQuestionDetailRequest(this);
        // Follow and unfollow share this request; on success only the header is re-requested (page
        // 1, size 1), so the follow state updates without reloading the answers.
        attQuestionDetailRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("关注失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
            }
        });

        /**
         *删除问题
         */
        deleteQuestionRequest = new DeleteQuestionRequest(this);
        // On a successful deletion the screen is closed, since the question no longer exists.
        deleteQuestionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("删除失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("删除成功");
                finish();
            }
        });

        /**
         * 选择为最佳
         */
        updateBestRequest = new UpdateBestRequest(this);
        // Choosing a best answer changes ordering and labels, so both the header and the first
        // answer page are reloaded from scratch.
        updateBestRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("选为最佳失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                page = 1;
                isLoading = false;
                detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
                detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);
            }
        });

        /**
         * 删除回答
         */
        removeAnswerRequest = new RemoveAnswerRequest(this);
        // After an answer is removed, paging restarts from page 1 so the list and the counts match
        // the server again.
        removeAnswerRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("删除失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("删除成功");
                page = 1;
                isLoading = false;
                detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
                detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);
            }
        });

        /**
         * 获取推荐商品的请求
         */
        getRecommendGoodsRequest = new GetRecommendGoodsRequest(this);
        // Receives the result of RequestRunnable; a null body is ignored, otherwise the goods data
        // is handed to the view's adapter.
        getRecommendGoodsRequest.setListener(new BaseHttpRequest.IRequestListener<KnowRecommendGoodsRusult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("获取相关推荐商品失败");
            }

            @Override
            public void onSuccess(KnowRecommendGoodsRusult data) {
                if (data == null) {
                    return;
                }
                knowDetailView.notifyAdapter(data.getData());
            }
        });

        /**
         * 获取分享内容
         */
        getShareRequest = new GetShareRequest(this);
        // A successful response is cached in shareResult, so later share taps open the popup
        // without another request.
        getShareRequest.setListener(new BaseHttpRequest.IRequestListener<GetShareResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }

            @Override
            public void onSuccess(GetShareResult data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                } else {
                    shareResult = new ShareResult();
                    shareResult.setTitle(data.getData().getShareTitle());
                    shareResult.setContent(data.getData().getShareText());
                    shareResult.setImageUrl(data.getData().getSharePhoto());
                    shareResult.setUrl(data.getData().getShareUrl());
                    // The popup is created lazily and reused for later shares.
                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(KnowDetailActivity.this);
                    }
                    shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this activity as the listener that receives every button, share, search and
        // recommendation callback.
        knowDetailView = new KnowDetailView(this, getWindow(), getSupportFragmentManager());
        knowDetailView.setListener(this);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // The layout calls back into this activity for both pull-to-refresh and load-more, and
        // reports moves to onRefreshLayoutMove.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false with no request once the last page has been reached, so no loading footer
        // is started.
        if (!canLoadMore) {
            return false;
        } else {
            // The page is bumped before the request. A failed response steps it back, so the next
            // load-more asks for the same page again.
            isLoading = true;
            page += 1;

            detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);

            // canLoadMore is still true at this point, so this always returns true; the response
            // updates the flag later.
            return canLoadMore;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing isLoading makes the list listener take the replace path and close the refresh
        // header.
        page = 1;
        isLoading = false;
        detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
        detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    /**
     * Picks the indicator by isLoading, so failure handlers must call it before anything clears
     * the flag.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.know_detail_activity;
    }

    /**
     * An empty goods id is ignored; otherwise the id is passed to the goods detail screen as
     * "goodsId".
     */
    @Override
    public void onGoodsDetailListener(String id) {
        // 进入商品详情
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", id);
        startActivity(intent);
    }

    @Override
    public void onButtonListener(String key, KnowHomeDetailResult.DateBean date) {
        // Dispatches by the exact button label text. "关注" requires login first, while "已关注" sends
        // the same follow request without a login check.
        if (TextUtils.equals(key, "关注")) {
            if (!AppConfig.getInstance(this).isLogin()) {
                // 跳转登录界面
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                attQuestionDetailRequest.request(date.getQuestionId());
            }
        } else if (TextUtils.equals(key, "已关注")) {
            attQuestionDetailRequest.request(date.getQuestionId());
        } else if (TextUtils.equals(key, "写回答")) {
            if (!AppConfig.getInstance(this).isLogin()) {
                // 跳转登录界面
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent replyIntent = new Intent(this, KnowReplyActivity.class);
                replyIntent.putExtra("question_id",
                        String.valueOf(date.getQuestionId()));
                replyIntent.putExtra("question_title", date.getQuestionTitle());
                startActivity(replyIntent);
            }
        } else if (TextUtils.equals(key, "全部回答")) {
            // Switches to the all-answers type "1" and reloads the header and the first page under
            // that type.
            page = 1;
            detailType = "1";
            isLoading = false;
            detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
            detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);
        } else if (TextUtils.equals(key, "编辑")) {
            // Opens question editing; onResume reloads this screen when the user comes back.
            Intent questionIntent = new Intent(this, QuestionsActivity.class);
            questionIntent.putExtra("question_id",
                    String.valueOf(date.getQuestionId()));
            startActivity(questionIntent);
        } else if (TextUtils.equals(key, "删除")) {
            // Deletion happens only after the user confirms in the dialog.
            showDeleteDialog(date.getQuestionId());
        }
    }

    @Override
    public void onListButtonListener(String key, KnowHomeDetailResult.ItemList date) {
        if (TextUtils.equals(key, "选为最佳")) {
            // Sends this screen's question id together with the chosen answer's id.
            updateBestRequest.request(Long.valueOf(questionId), date.getAnswerId());
        } else if (TextUtils.equals(key, "编辑")) {
            Intent replyIntent = new Intent(this, KnowReplyActivity.class);
            replyIntent.putExtra("answer_id",
                    String.valueOf(date.getAnswerId()));
            startActivity(replyIntent);
        } else if (TextUtils.equals(key, "删除")) {
            // Removal happens only after the user confirms in the dialog.
            showDeleteItemDialog(date.getAnswerId());
        }
    }

    @Override
    public void onSearchListener() {
        startActivity(new Intent(KnowDetailActivity.this, KnowSearchActivity.class));
    }

    @Override
    public void onCloseRecommendListener(long id) {
        // The id is recorded before the view is notified, so later reloads keep this
        // recommendation hidden.
        goodsPids.add(id);
        knowDetailView.notifyCloseGoodsAdapter(id);
    }

    @Override
    public void onShareListener() {
        if (!AppConfig.getInstance(this).isLogin()) {
            // 跳转登录界面
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
        } else {
            // Without cached share content, this fetches it for the current question; the popup
            // then opens from the share listener once the data arrives.
            if (shareResult == null) {
                if (getShareRequest != null) {
                    if (TextUtils.isEmpty(questionId)) {
                        return;
                    }
                    getShareRequest.request(0L, Long.valueOf(questionId), 2);
                }
            } else {
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(this);
                }
                shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));
            }
        }
    }

    /**
     * The dialog is built and styled only once, but its listener is rebound on every call, so
     * confirming deletes the id from the latest call.
     */
    private void showDeleteDialog(final long questionId) {
        if (deleteDialog == null) {
            deleteDialog = new NoTitleCustomDialog(KnowDetailActivity.this, "确定", "取消",
                    "确认删除提问?");
            // 修改按钮及提示文字的颜色和字体大小
            deleteDialog.setPositiveTextColor(Color
                    .parseColor("#ffe52b2b"));
            deleteDialog.setNegativeTextColor(Color
                    .parseColor("#ff4b4d55"));
            deleteDialog.setMessageTextColor(Color
                    .parseColor("#ff1e1f22"));
            deleteDialog.setMessageTextSize(14);
        }
        deleteDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }

                deleteQuestionRequest.request(questionId);
            }
        });
        deleteDialog.showDialog();
    }

    /**
     * The dialog is built once and reused; rebinding the listener on each call makes confirm
     * remove the answer that was most recently chosen.
     */
    private void showDeleteItemDialog(final long answerId) {
        if (deleteItemDialog == null) {
            deleteItemDialog = new NoTitleCustomDialog(KnowDetailActivity.this, "确定", "取消",
                    "确认删除评论?");
            // 修改按钮及提示文字的颜色和字体大小
            deleteItemDialog.setPositiveTextColor(Color
                    .parseColor("#ffe52b2b"));
            deleteItemDialog.setNegativeTextColor(Color
                    .parseColor("#ff4b4d55"));
            deleteItemDialog.setMessageTextColor(Color
                    .parseColor("#ff1e1f22"));
            deleteItemDialog.setMessageTextSize(14);
        }
        deleteItemDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (deleteItemDialog != null) {
                    deleteItemDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (deleteItemDialog != null) {
                    deleteItemDialog.dismiss();
                }

                removeAnswerRequest.request(answerId);
            }
        });
        deleteItemDialog.showDialog();
    }


    /**
     * Carries one detail result to the recommended-goods request; it runs on the executor thread,
     * and the goods reach the view through that request's listener.
     */
    private class RequestRunnable implements Runnable {

        private KnowHomeDetailResult result;

        RequestRunnable(KnowHomeDetailResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            // Guards against the request field not being set when the task runs.
            if (getRecommendGoodsRequest != null) {
                getRecommendGoodsRequest.request(result);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Every resume reloads the header and the first answer page, which also refreshes the
        // screen after returning from the reply, edit or login screens; the null checks skip
        // requests that have not been created yet.
        if (detailHeaderRequest != null) {
            detailHeaderRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), 1, 1);
        }

        if (detailRequest != null) {
            // Resets paging so the response takes the replace path instead of appending.
            page = 1;
            isLoading = false;
            detailRequest.request(Long.valueOf(questionId), Integer.valueOf(detailType), page, size);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onDestroy() {
        // Shuts down the static pool; because the pool is shared, this also drops queued tasks
        // from any other live instance of this screen.
        super.onDestroy();
        unInit();
    }

    /**
     * Copies title, content, image and link from the cached share result into the parameters the
     * share popup uses.
     */
    private ShareParams getShareParams(ShareResult result) {
        ShareParams params = new ShareParams();
        params.setTitle(result.getTitle());
        params.setContent(result.getContent());
        params.setImgUrl(result.getImageUrl());
        params.setUrl(result.getUrl());
        return params;
    }
}
