/*
 * Shows the comments of one news item in a refresh layout, loading them from the server five at a
 * time and letting a logged-in user like or delete a comment. initData must be called first: it
 * stores the news id and the bottom view, resets to page 1 and requests that page. Each further
 * page is requested by the layout's load-more callback. requestData replaces or extends
 * commentBeans, and dealCommentData then passes that list to the adapter. Like and delete replies
 * update single rows of that same list, and users who are not logged in are sent to LoginActivity
 * instead.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.news.adapter.NewsDetailsCommentAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsCommentDeleteRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsLikeRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsNCommtRequest;
import com.zalbelia.homedoapp.business.news.utils.InitTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailsCommentView extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mNews_comment_refresh;
    private RelativeLayout mNews_rl_comment_title;
    private RelativeLayout mNews_rl_wycomment;
    private TextView mNews_tv_comment;
    private RecyclerView mNews_rv_comment;
    private TextView mNews_comment_null;

    private List<NewsDetailsBottomBean.CommentBean> commentBeans = new ArrayList<>();
    private NewsDetailsCommentAdapter commentAdapter;
    private NewsDetailsFitBottomView fitBottomView;

    private String newsId;

    /**
     * Every constructor inflates the layout and binds the views, so the view works the same from
     * code or from XML.
     */
    public NewsDetailsCommentView(Context context) {
        super(context);
        initView();
    }

    public NewsDetailsCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsDetailsCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_details_comment_view, this, true);
        bindViews();
    }

    private void bindViews() {
        mNews_comment_refresh = findViewById(R.id.news_comment_refresh);
        ZalbeliaRefreshViewHolder zalbeliaRefreshViewHolder = new ZalbeliaRefreshViewHolder(getContext(), true);
        zalbeliaRefreshViewHolder.setIsPullDown(false);
        mNews_comment_refresh.setRefreshViewHolder(zalbeliaRefreshViewHolder);
        // Makes this view the delegate, so the layout's refresh and load-more events reach
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore below.
        mNews_comment_refresh.setDelegate(this);

        mNews_rl_comment_title = findViewById(R.id.news_rl_comment_title);
        mNews_tv_comment = findViewById(R.id.news_tv_comment);
        mNews_rv_comment = findViewById(R.id.news_rv_comment);
        mNews_comment_null = findViewById(R.id.news_comment_null);
        // The adapter is built over the list held at this moment; loaded pages reach it later
        // through refreshData in dealCommentData, because requestData may replace the commentBeans
        // field.
        commentAdapter = new NewsDetailsCommentAdapter(commentBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mNews_rv_comment.setLayoutManager(linearLayoutManager);
        mNews_rv_comment.setAdapter(commentAdapter);
        commentAdapter.setCommendClickListener(new NewsDetailsCommentAdapter.CommendClickListener() {
            @Override
            public void clickComment(int position) {
                // Without a login no like request is sent; the user is taken to LoginActivity
                // instead.
                boolean login = AppConfig.getInstance(getContext()).isLogin();
                if (login) {
                    // The position comes from the adapter at click time. The like request then
                    // keeps that row and applies the result to it wherever it sits when the
                    // reply arrives.
                    NewsDetailsBottomBean.CommentBean commentBean = commentBeans.get(position);
                    String commentId = commentBean.getCommentId();
                    String createdBy = commentBean.getCreatedBy();
                    dealLiked("1", commentId, createdBy, position);
                } else {
                    Context context = NewsDetailsCommentView.this.getContext();
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void deleteComment(final int position, final String id) {
                boolean login = AppConfig.getInstance(getContext()).isLogin();
                if (login) {
                    // Each delete click creates a new dialog and stores it in the shared dialog
                    // field. commentDelete's callbacks dismiss whichever dialog that field holds
                    // when the reply arrives.
                    dialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
                    View view = View.inflate(getContext(), R.layout.news_details_comment_delete, null);
                    Button tv_submit_sure = view.findViewById(R.id.tv_submit_sure);
                    Button tv_submit_cancle = view.findViewById(R.id.tv_submit_cancle);
                    dialog.setContentView(view);
                    dialog.show();
                    tv_submit_sure.setOnClickListener(new View.OnClickListener() { // 确定
                        @Override
                        public void onClick(View view) {
                            // Confirming does not close the dialog here; the success and failure
                            // callbacks of the delete request both dismiss it.
                            commentDelete(position, id);
                        }
                    });
                    tv_submit_cancle.setOnClickListener(new View.OnClickListener() { // 取消
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Context context = NewsDetailsCommentView.this.getContext();
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    private Dialog dialog;

    private void commentDelete(final int position, String id) {
        NewsCommentDeleteRequest request = new NewsCommentDeleteRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                dialog.dismiss();
                LogUtils.e("评论删除成功");
                // The position was captured when the row was clicked. If the list has since
                // shrunk, for example position 4 with only 3 rows left, nothing is removed,
                // although the dialog is still closed.
                if (position >= commentBeans.size() || position < 0) {
                    return;
                }
                commentBeans.remove(position);
                if (commentAdapter != null) {
                    commentAdapter.notifyItemRemoved(position);
                }
                // The bottom view is only present if one was given to initData; it is told about
                // the removal through refreshCommentNum(false).
                if (fitBottomView != null) {
                    fitBottomView.refreshCommentNum(false);
                }
                if (commentBeans.size() <= 0) {
                    // When the last comment has gone, the empty placeholder is shown 800 ms after
                    // notifyItemRemoved. new Handler() posts to the looper of the thread running
                    // this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAndHide(false);
                        }
                    }, 800);
                }
            }

            @Override
            public void onFailed(String error, int code) {
                dialog.dismiss();
            }
        });
        // The server gets both the comment id and the news id stored by initData.
        request.requestOrderDelete(id, newsId);
    }

    public void initData(String newsId, NewsDetailsFitBottomView fitBottomView) {
        // An empty id loads nothing and keeps the earlier newsId and bottom view.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        this.newsId = newsId;
        this.fitBottomView = fitBottomView;
        // Paging restarts at page 1, and a successful reply with loadType 1 replaces the whole
        // list.
        pageNum = 1;
        requestData(1);
    }

    public void dealCommentData(List<NewsDetailsBottomBean.CommentBean> commentList) {
        // Returns quietly if the views or the adapter are not bound. A null or empty list shows
        // the empty placeholder instead of the recycler.
        if (mNews_comment_null == null || mNews_rv_comment == null || commentAdapter == null) {
            return;
        }
        if (commentList != null && commentList.size() > 0) {
            showAndHide(true);
            commentAdapter.refreshData(commentList);
            commentAdapter.notifyDataSetChanged();
        } else {
            showAndHide(false);
        }
    }

    private final int pageSize = 5; // 每页条数
    private int pageNum = 1;// 页码

    /**
     * The only caller shown passes type "1". The comment id and author id are sent as a JSON
     * object with the keys targetId, authorId and type.
     */
    private void dealLiked(final String type, String commentId, String createBy, final int position) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }

        // 点赞表
        Map params = new HashMap<>();
        params.put("targetId", commentId); // 点赞属性 对象（评论id）
        params.put("authorId", createBy); // createBy
        params.put("type", type);

        Gson gson = new Gson();
        String rejectDataPart = gson.toJson(params);
        // The row object is captured before the request, so the reply updates this object and not
        // whatever later sits at position.
        final NewsDetailsBottomBean.CommentBean likedBean = commentBeans.get(position);
        NewsLikeRequest request = new NewsLikeRequest(getContext());
        request.setNewsListener(new NewsLikeRequest.NewsListener() {
            @Override
            public void onSuccess(GetIntegralResult bean) {
                // The lock is on the class object, so it is shared by every instance of this view.
                // The row is looked up again, since the list may have been reloaded or shortened
                // before the reply arrived.
                synchronized (NewsDetailsCommentView.class) {
                    int index = commentBeans.indexOf(likedBean);
                    if (index < 0) {
                        return;
                    }
                    // The reply flips the stored state and moves the count with it: not liked with
                    // "3" becomes liked with "4", and liked with "4" becomes not liked with "3".
                    boolean commentLikeState = likedBean.isCommentLikeState();
                    String commentLikeNum = likedBean.getCommentLikeNum();
                    commentLikeState = !commentLikeState;
                    likedBean.setCommentLikeState(commentLikeState);
                    likedBean.setCommentLikeNum(dealNum(commentLikeState, commentLikeNum));
                    commentAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show("操作失败");
            }
        });
        request.requestNewsData(rejectDataPart);
    }

    /**
     * 点赞 更新数量
     */
    private String dealNum(boolean isLike, String likeNum) {
        // A null, empty or non-numeric count starts from 0. A parse failure also shows the
        // exception text in a toast, so "abc" becomes "1" on like and "-1" on unlike.
        int parseNum = 0;
        if (!TextUtils.isEmpty(likeNum)) {
            try {
                parseNum = Integer.parseInt(likeNum);
            } catch (Exception e) {
                ToastUtils.show(e.toString());
            }
        }
        if (isLike) {
            parseNum++;
        } else {
            parseNum--;
        }
        return String.valueOf(parseNum);
    }

    /**
     * loadType 1 loads the first page and replaces the list; loadType 2 appends the page pageNum
     * has already been moved to.
     */
    private void requestData(final int loadType) {
        NewsNCommtRequest request = new NewsNCommtRequest(getContext());
        request.setNewsListener(new NewsNCommtRequest.NewsListener() {
            @Override
            public void onSuccess(List<NewsDetailsBottomBean.CommentBean> commentList) {
                if (commentList == null || commentList.size() <= 0) {
                    closeLoading(loadType, false);
                } else {
                    // Rows whose ids appear in the liked-id list are marked as liked before they
                    // are shown.
                    commentList = convergeCommentData(commentList);
                    if (loadType == 1) {
                        // The field now points at the reply's list rather than the one the adapter
                        // was built with.
                        commentBeans = commentList;
                    } else {
                        commentBeans.addAll(commentList);
                    }
                    dealCommentData(commentBeans);
                    // The reply list is known to be non-empty here, so this always passes true and
                    // the footer shows "加载更多".
                    closeLoading(loadType, !(commentList == null || commentList.size() <= 0));
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (loadType == 2) {
                    // A failed load-more undoes the increment made before the request. For
                    // example, pageNum 3 drops back to 2, and the next load-more asks for page 3
                    // again.
                    pageNum--;
                }
                closeLoading(loadType, false);
            }
        });
        request.requestNewsData(newsId, pageNum, pageSize);
    }

    // 已点赞集合比较数据
    private List<NewsDetailsBottomBean.CommentBean> convergeCommentData(List<NewsDetailsBottomBean.CommentBean> commentList) {
        // The liked comment ids come from InitTools.commentLikedList. Each id is compared with
        // every comment of the page, so the work grows with both sizes. A match only ever sets the
        // state to true and never clears it.
        List<String> commentLikedList = InitTools.commentLikedList;
        if (commentLikedList != null && commentLikedList.size() > 0) {
            for (int i = 0; i < commentLikedList.size(); i++) {
                String likeId = commentLikedList.get(i);
                if (!TextUtils.isEmpty(likeId)) {
                    for (int j = 0; j < commentList.size(); j++) {
                        NewsDetailsBottomBean.CommentBean commentBean = commentList.get(j);
                        String commentId = commentBean.getCommentId();
                        if (!TextUtils.isEmpty(commentId) && likeId.equals(commentId)) {
                            // 说明此条评论已点赞
                            commentBean.setCommentLikeState(true);
                        }
                        commentList.set(j, commentBean);
                    }
                }
            }
        }
        return commentList;
    }

    // 1 = 刷新, 2 = 加载更多
    private void closeLoading(int loadType, boolean isCanLoadMore) {
        // Any loadType other than 1 or 2 leaves the layout's loading state as it is.
        switch (loadType) {
            case 1:
                mNews_comment_refresh.endRefreshing();
                break;
            case 2:
                notMoreData(isCanLoadMore);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull to refresh ends at once without any request; the first page is loaded only
        // through initData.
        bgaRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page number goes up before the request; a failed request steps it back, an empty
        // page does not.
        pageNum++;
        // The load-more state ends when the reply reaches closeLoading(2, ...), which calls
        // notMoreData and then endLoadingMore.
        requestData(2);
        return true;
    }

    private void notMoreData(boolean isHavaData) {
        // Sets the footer's image and text from the refresh view holder before ending load-more.
        // With no more data the image is hidden and "没有更多了" is shown; otherwise the image is
        // visible and "加载更多" is shown.
        BGARefreshViewHolder refreshViewHolder = mNews_comment_refresh.getRefreshViewHolder();
        ImageView loadMoreImg = refreshViewHolder.getImageView();
        TextView loadMoreTv = refreshViewHolder.getTextView();
        if (!isHavaData) {
            loadMoreImg.setVisibility(GONE);
            loadMoreTv.setText("没有更多了");
        } else {
            loadMoreImg.setVisibility(VISIBLE);
            loadMoreTv.setText("加载更多");
        }
        mNews_comment_refresh.endLoadingMore();
    }

    private String filterStr(String str) {
        // Both null and the literal text "null" become the empty string; any other value is
        // returned unchanged.
        if (str == null || str.equals("null")) {
            return "";
        }
        return str;
    }

    /**
     * Exactly one of the empty placeholder and the recycler is visible after each call.
     */
    private void showAndHide(boolean isHaveData) {
        if (isHaveData) {
            mNews_comment_null.setVisibility(GONE);
            mNews_rv_comment.setVisibility(VISIBLE);
        } else {
            mNews_comment_null.setVisibility(VISIBLE);
            mNews_rv_comment.setVisibility(GONE);
        }
    }

}
