/*
 * Shows the user's own knowledge-base list in four tabs (questions, answers, drafts, follows),
 * loads it page by page, and opens the right detail or edit screen when an item is tapped. The
 * initData method reads the starting tab from the launching intent and builds one
 * UserQuestionsHolder that holds the request parameters. It also creates one MeQuestionListRequest
 * whose listener either replaces the list or appends to it. Pull-to-refresh, load-more, resume and
 * tab or draft switches all change the page, tab and draft type in the holder and then reuse that
 * same request. The isLoading flag tells the listener whether a response belongs to a load-more or
 * to a fresh first page.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsItemResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.MeQuestionListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.UserQuestionsView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class UserQuestionsActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, UserQuestionsView.IHomePageViewListener {


    /**
     * Intent extra key for the starting tab, given as a string index from "0" to "3" and not as
     * the select-type code.
     */
    public static final String SELECT_TYPE = "select_type";

    /**
     * Page number now in the holder; it starts at 1 and is reset to 1 on every fresh load.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Select-type code sent to the server: "1" questions, "2" answers, "3" drafts, "4" follows.
     */
    private String selectType = "1";
    /**
     * Worked out from each successful response; when false, load-more gestures are refused.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is outstanding; it decides between appending and
     * replacing, and which indicator endRefresh stops.
     */
    private boolean isLoading = false;

    /**
     * Static, so it is shared by every instance; it is used only to delay the list replacement
     * after a fresh load.
     */
    private static Handler handler = new Handler();

    private UserQuestionsHolder questionsHolder;

    private BGARefreshLayout refreshLayout;
    private UserQuestionsView userQuestionsView;


    private MeQuestionListRequest meQuestionListRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_questions_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        // The tab labels set here must match the strings that getSelectState compares against.
        List<String> typeList = initTabType();

        userQuestionsView.updateTabStateLayout(typeList);

        String currentIndex;
        if (getIntent() != null) {
            currentIndex = getIntent().getStringExtra(SELECT_TYPE);
        } else {
            currentIndex = "0";
        }
        // 设置当前内容是哪一个
        userQuestionsView.setTabStateDefaultChoose(Integer.valueOf(currentIndex));
        // 当前的分页参数
        page = 1;
        // Maps the tab index to the select-type code, so index "0" gives "1" and "2" gives "3";
        // any other index leaves the default "1". Only the drafts tab passes true to
        // setDraftLayoutHide.
        if (TextUtils.equals(currentIndex, "0")) {
            selectType = "1";
            userQuestionsView.setDraftLayoutHide(false);
        } else if (TextUtils.equals(currentIndex, "1")) {
            selectType = "2";
            userQuestionsView.setDraftLayoutHide(false);
        } else if (TextUtils.equals(currentIndex, "2")) {
            selectType = "3";
            userQuestionsView.setDraftLayoutHide(true);
        } else if (TextUtils.equals(currentIndex, "3")) {
            selectType = "4";
            userQuestionsView.setDraftLayoutHide(false);
        }

        // 创建请求参数装饰类
        questionsHolder = new UserQuestionsHolder();
        // 页数
        questionsHolder.setPage(page);
        // 分页参数
        questionsHolder.setSize(size);
        // Drafts start filtered by draft type "1", and the draft selector is set to match; other
        // tabs send an empty draft type.
        if (TextUtils.equals(selectType, "3")) {
            questionsHolder.setDraftType("1");
        } else {
            questionsHolder.setDraftType("");
        }
        questionsHolder.setSelectType(selectType);

        userQuestionsView.setDraftLayoutChoose("1");

        // 创建请求
        meQuestionListRequest = new MeQuestionListRequest(this);

        meQuestionListRequest.setListener(new BaseHttpRequest.IRequestListener<UserQuestionsItemResult>() {
            @Override
            public void onFailed(String message, int httpCode) {

                showEmptyLayout(message);
                // A failed load-more undoes the page advance made before the request, so the next
                // attempt asks for the same page again.
                if (isLoading && page > 1) {
                    page--;
                    questionsHolder.setPage(page);
                }
                endRefresh();

            }

            @Override
            public void onSuccess(final UserQuestionsItemResult result) {

                if (result != null && result.getData() != null) {

                    // More pages exist while the rows delivered so far are fewer than the total.
                    // For example, size 10, page 2 and count 25 gives 20 < 25, so loading goes on;
                    // at page 3, 30 < 25 is false.
                    canLoadMore = result.getData().getSize() * result.getData().getPage()
                            < result.getData().getCount();

                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (userQuestionsView != null) {
                            userQuestionsView.addGoodsList(result.getData().getItems());
                        }
                        isLoading = false;
                        endRefresh();
                    } else {
                        // In this branch isLoading is false, so the list is replaced after 500 ms;
                        // the runnable checks that the view still exists first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (userQuestionsView != null) {
                                    userQuestionsView.updateGoodsList(
                                            result.getData().getItems(), selectType);
                                }
                            }
                        }, isLoading ? 0 : 500);
                        endRefresh();
                    }
                } else {
                    // An empty or null response to a fresh load turns load-more off; after a
                    // failed load-more, the flag keeps its old value.
                    if (!isLoading) {
                        canLoadMore = false;
                    }
                    endRefresh();
                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();

        userQuestionsView = new UserQuestionsView(this, getWindow());
        userQuestionsView.setListener(this);

        initRefreshLayout();

        setTitleView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent brings an existing task to the front, this new instance closes itself
        // right away.
        int intentFlags = getIntent().getFlags();
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void setTitleView() {

        setMiddleTitle("我的知识库");
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);

    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);

        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int moveDistance) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the refresh layout not to show its load-more state; at the return
        // below, canLoadMore is always true.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page counter is advanced before the request; a failed load-more rolls it back.
        questionsHolder.setPage(++page);
        meQuestionListRequest.request(questionsHolder);
        return canLoadMore;

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 and clears isLoading, so the response replaces the
        // list.
        page = 1;
        isLoading = false;
        questionsHolder.setPage(page);
        meQuestionListRequest.request(questionsHolder);
    }

    private void endRefresh() {
        // Because isLoading is cleared before this call after a successful load-more, that path
        // stops the refreshing indicator here; the load-more indicator was already stopped.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Turns a tab label back into its select-type code; any unknown label falls back to "1", the
     * questions code.
     */
    private String getSelectState(String currentState) {

        if (TextUtils.equals("提问", currentState)) {
            return "1";
        } else if (TextUtils.equals("回答", currentState)) {
            return "2";
        } else if (TextUtils.equals("草稿", currentState)) {
            return "3";
        } else if (TextUtils.equals("关注", currentState)) {
            return "4";
        }

        return "1";
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // Reloads page 1 each time the screen resumes, once the request exists, so edits made on
        // the screens opened from here show up.
        if (meQuestionListRequest != null) {
            page = 1;
            isLoading = false;
            questionsHolder.setPage(page);
            meQuestionListRequest.request(questionsHolder);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }


    @Override
    public void onItemListener(UserQuestionsItemResult.Items data, String selectType) {
        // Routes by tab: questions, answers and follows open the detail screen with detail_type
        // "2", "3" and "1". Drafts open an editor chosen by draft type code, and any code other
        // than 1 or 2 does nothing.
        if (TextUtils.equals(selectType, "1")) {
            // 跳转到问题详情页
            Intent intent = new Intent(this, KnowDetailActivity.class);
            intent.putExtra("questionId", String.valueOf(data.getQuestionId()));
            intent.putExtra("detail_type", "2");
            startActivity(intent);
        } else if (TextUtils.equals(selectType, "2")) {
            // 跳转到回答详情页
            Intent intent = new Intent(this, KnowDetailActivity.class);
            intent.putExtra("questionId", String.valueOf(data.getQuestionId()));
            intent.putExtra("detail_type", "3");
            startActivity(intent);
        } else if (TextUtils.equals(selectType, "3")) {
            // 跳转到草稿页面
            if (data.getDraftTypeCode() == 1) {
                // 草稿为问题,跳转到新建问题编辑页面
                Intent intent = new Intent(this, QuestionsActivity.class);
                intent.putExtra("question_id", String.valueOf(data.getQuestionId()));
                startActivity(intent);
            } else if (data.getDraftTypeCode() == 2) {
                // 草稿为回答,跳转到新建回答编辑页面
                Intent intent = new Intent(this, KnowReplyActivity.class);
                intent.putExtra("answer_id", String.valueOf(data.getAnswerId()));
                startActivity(intent);
            }
        } else if (TextUtils.equals(selectType, "4")) {
            // 跳转到问题详情页
            Intent intent = new Intent(this, KnowDetailActivity.class);
            intent.putExtra("questionId", String.valueOf(data.getQuestionId()));
            intent.putExtra("detail_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void onStateSelectListener(String selectState) {
        // A tab switch resets paging and load-more, sets the new select type, and for drafts
        // resets the draft filter to "1" before it requests page 1.
        if (meQuestionListRequest != null) {
            isLoading = false;
            canLoadMore = true;
            page = 1;
            selectType = getSelectState(selectState);
            questionsHolder.setPage(page);
            questionsHolder.setSelectType(selectType);
            if (TextUtils.equals(selectType, "3")) {
                questionsHolder.setDraftType("1");
                userQuestionsView.setDraftLayoutChoose("1");
                userQuestionsView.setDraftLayoutHide(true);
            } else {
                questionsHolder.setDraftType("");
                userQuestionsView.setDraftLayoutHide(false);
            }
            meQuestionListRequest.request(questionsHolder);
        }
    }

    @Override
    public void onDraftStateSelectListener(String draftState) {
        // Choosing the draft type that is already active sends no request; a different one resets
        // paging and reloads from page 1.
        if (!TextUtils.equals(draftState, questionsHolder.getDraftType())) {
            if (meQuestionListRequest != null) {
                isLoading = false;
                canLoadMore = true;
                page = 1;
                questionsHolder.setPage(page);
                questionsHolder.setDraftType(draftState);
                userQuestionsView.setDraftLayoutChoose(draftState);

                meQuestionListRequest.request(questionsHolder);
            }
        }
    }

    /**
     * The order of these labels gives the tab indexes that the SELECT_TYPE extra refers to.
     */
    private List<String> initTabType() {

        List<String> typeList = new ArrayList<>();

        typeList.add("提问");
        typeList.add("回答");
        typeList.add("草稿");
        typeList.add("关注");

        return typeList;
    }


}
