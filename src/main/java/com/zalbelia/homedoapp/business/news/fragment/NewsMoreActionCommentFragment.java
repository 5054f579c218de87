/*
 * Shows the user's own comments as a paged list inside NewsMoreOpetRationActivity, with
 * pull-to-refresh, load-more and multi-select deletion. The fragment never fetches data itself:
 * requestData hands the page number to the host activity and asks it to load, and results come
 * back through refreshData, which replaces or appends to dataList. The list is built only after
 * initPrepare has been called twice, once from initView and once on first visibility, in either
 * order. deleteList holds positions into dataList, so it is cleared whenever that list is replaced
 * or shrunk.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.news.activity.NewsMoreOpetRationActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsBrowserHistoryAdapter;
import com.zalbelia.homedoapp.business.news.adapter.NewsCollectAdapter;
import com.zalbelia.homedoapp.business.news.adapter.NewsCommentAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsArraysParamsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsDeleteMoreRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class NewsMoreActionCommentFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, NewsMoreOpetRationActivity.ClearInterface {

    /**
     * Looked up through the collect layout ids in onRootViewCreated.
     */
    private BGARefreshLayout mNews_refreshlayout_Comment;
    private RecyclerView mNews_rv_Comment;
    private NewsCommentAdapter commentAdapter;
    /**
     * Replaced on refresh and appended to on load-more; adapter positions index into it.
     */
    private List<NewsMoreOpetRationBean.DataBean.CommentsListBean> dataList = new ArrayList<>();
    /**
     * Positions of checked rows in dataList; stale positions would select the wrong rows after the
     * list changes.
     */
    private List<Integer> deleteList = new ArrayList<>();
    private NewsMoreOpetRationActivity activity;

    /**
     * The first time the page becomes visible, it runs initPrepare instead of requesting data.
     */
    public boolean isFirstVisible = true;
    private View view;
    /**
     * When true, there are no further pages: load-more then only closes its footer.
     */
    private boolean isLoadMore = false;
    private int pageNum = 1;


    /**
     * Takes no arguments, so there is no setup beyond the constructor.
     */
    public static NewsMoreActionCommentFragment getInstance() {
        NewsMoreActionCommentFragment sf = new NewsMoreActionCommentFragment();
        return sf;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_more_action_comment;
    }

    @Override
    protected void onRootViewCreated(View view) {
        this.view = view;
        mNews_refreshlayout_Comment = (BGARefreshLayout) view.findViewById(R.id.news_refreshlayout_collect);
        mNews_rv_Comment = (RecyclerView) view.findViewById(R.id.news_rv_collect);
        mNews_refreshlayout_Comment.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // Routes pull-down and pull-up gestures to the two BGARefreshLayout callbacks below.
        mNews_refreshlayout_Comment.setDelegate(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        // Counts as one of the two readiness signals that initPrepare waits for.
        initPrepare();
    }


    @Override
    public void onClick(View view) {

    }


    /**
     * Two-step gate: the first call only sets isPrepare, and every later call runs findView. For
     * example, initView then first visibility builds the list once both have happened.
     */
    private synchronized void initPrepare() {
        if (isPrepare) {
            findView();

        } else {
            isPrepare = true;
        }
    }

    private boolean isPrepare;

    private void findView() {
        //创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //创建适配器
        mNews_rv_Comment.setLayoutManager(manager);
        // A new adapter is made on each findView, so earlier adapter state is dropped.
        commentAdapter = new NewsCommentAdapter();
        mNews_rv_Comment.setAdapter(commentAdapter);
        initListener();
        // Requests and click handlers are wired only under this host; otherwise the list stays
        // empty.
        if (getActivity() instanceof NewsMoreOpetRationActivity) {
            activity = (NewsMoreOpetRationActivity) getActivity();
            if (activity != null) activity.mDailog.show();
            // State 1 with page 1 is a full refresh.
            requestData(1, 1);
            commentAdapter.setHeadPortraitLisener(new NewsCommentAdapter.HeadPortraitLisener() {
                @Override
                public void headClick(int position) {
                    if (activity != null) {
                        // Serialising and re-parsing with Gson copies the origin into the
                        // OriginBeanX type by matching JSON field names.
                        Gson gson = new Gson();
                        String s = gson.toJson(dataList.get(position).getOrigin());
                        NewsMoreOpetRationBean.DataBean.CommentsListBean.OriginBeanX originBeanX = gson.fromJson(s, NewsMoreOpetRationBean.DataBean.CommentsListBean.OriginBeanX.class);
                        activity.headItemClick(originBeanX);
                    }
                }
            });
            commentAdapter.setItemCilickListenter(new NewsBrowserHistoryAdapter.ItemCilickListenter() {
                @Override
                public void itemClick(int position) {
                    if (activity != null) {
                        Gson gson = new Gson();
                        String s = gson.toJson(dataList.get(position).getOrigin());
                        // Same JSON round-trip, this time into the bean type that
                        // activity.itemClick expects.
                        NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = gson.fromJson(s, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                        NewsMoreOpetRationBean.DataBean.CommentsListBean item = dataList.get(position);
                        String adtype = item.getType();
                        String image_url = item.getImageUrl();
                        String video_url = item.getVideoUrl();
                        activity.itemClick(dataList.get(position).getNbid(), adtype, image_url, video_url, originBean);
                    }
                }
            });
        }

    }

    private void initListener() {
        commentAdapter.setSelectListener(new NewsCollectAdapter.RadioSelectListener() {
            @Override
            public void selected(int position, boolean isCheced) {
                // remove(Object) deletes by value; remove(int) would instead delete the element at
                // that index.
                if (isCheced) deleteList.add(position);
                else deleteList.remove(new Integer(position));
                activity.upDeteleText(deleteList.size());
                if (getActivity() instanceof NewsMoreOpetRationActivity) {
                    // The single-clear button background depends on whether anything is selected.
                    if (deleteList.size() > 0) {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.
                                setBackground(getActivity().getResources().getDrawable(R.drawable.login_button_blue_bg));
                    } else {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.
                                setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
                    }
                }
            }
        });
    }

    /**
     * State 1 means refresh and 2 means load-more, matching the cases in closeLoad and
     * refreshData.
     */
    private void requestData(int state, int page) {
        pageNum = page;
        activity.setParams(page);
        activity.requestData(state);
    }

    //关闭加载动画
    private void closeLoad(int flage) {
        // Any other flag leaves both animations running.
        switch (flage) {
            case 1:
                mNews_refreshlayout_Comment.endRefreshing();
                break;
            case 2:
                mNews_refreshlayout_Comment.endLoadingMore();
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, pageNum 1 becomes 2 and requestData(2, 2) runs. If there are no more pages,
        // the footer just closes after 500 ms without a request.
        if (!isLoadMore) {
            pageNum++;
            requestData(2, pageNum);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNews_refreshlayout_Comment.endLoadingMore();
                }
            }, 500);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        pageNum = 1;
        requestData(1, pageNum);
    }


    /**
     * 更新上拉加载领视图
     *
     * @param flag
     */
    private void updateLoadText(boolean flag) {
        // Stores the end-of-data flag and switches the footer between hiding its image with one
        // caption and showing it with another.
        isLoadMore = flag;
        BGARefreshViewHolder holder = mNews_refreshlayout_Comment.getRefreshViewHolder();
        ImageView mImageView = holder.getImageView();
        TextView textView = holder.getTextView();
        //数据被请求完毕，后台返回无数据
        if (isLoadMore) {
            mImageView.setVisibility(View.GONE);
            textView.setText("\u6ca1\u6709\u66f4\u591a\u4e86");
        } else {
            mImageView.setVisibility(View.VISIBLE);
            textView.setText("\u52a0\u8f7d\u66f4\u591a");
        }
    }

    /**
     * 预加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The return skips a duplicate request, because findView already requests page 1 once
            // prepared.
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
                return;
            }
            // Each later return to this page reloads page 1.
            requestData(1, 1);
        }

    }

    @Override
    public void refreshAdapter() {
        // commentAdapter is null until findView runs. The host's isActions[1] flag is passed along
        // with the list.
        if (commentAdapter != null)
            commentAdapter.setData(dataList, activity.isActions[1], true);
    }

    @Override
    public void refreshData(int defaultAction, NewsMoreOpetRationBean bean) {
        // Stays true when no rows arrive, which switches the footer to its end-of-data state.
        boolean ex = true;
        closeLoad(defaultAction);
        // A response counts as data only if it has a non-empty comments list.
        if (bean != null && bean.getData() != null && bean.getData().getCommentsList() != null && bean.getData().getCommentsList().size() > 0) {
            hideEmptyLayout();
            switch (defaultAction) {
                case 1:
                    // The list is replaced, so the selection and its count are reset.
                    dataList = bean.getData().getCommentsList();
                    deleteList.clear();
                    commentAdapter.clearDelete();
                    activity.upDeteleText(0);
                    mNews_refreshlayout_Comment.endRefreshing();
                    ex = false;
                    break;
                case 2:
                    if (bean.getData().getCommentsList().size() > 0) {
                        // Load-more appends, keeping existing positions valid.
                        dataList.addAll(bean.getData().getCommentsList());
                        ex = false;
                    } else {
                        ex = true;
                    }
                    mNews_refreshlayout_Comment.endLoadingMore();
                    break;
                default:
                    ex = false;
                    break;
            }
        } else {
            //如果为空数据提示界面
            if (dataList == null || dataList.size() < 1) {
                setEmptyText("\u770b\u8d77\u6765\uff0c\u4f60\u4fe1\u4ef0\u6c89\u9ed8\u662f\u91d1~");
                setEmptyImage(R.drawable.news_null_collect);
                showEmptyLayout();
                if (activity != null) {
                    // Leaves the host's edit state, since there is nothing left to edit.
                    activity.isAcation = false;
                    activity.editFaction();
                }
            }
        }
        // Runs for every response: the footer state, the adapter contents and the host's manage
        // button, which is enabled only when rows exist.
        updateLoadText(ex);
        commentAdapter.setData(dataList, activity.isActions[1], true);
        activity.managerEnable(dataList.size() > 0 ? true : false);

    }


    @Override
    public void sigleClear() {
        Log.e("TAG", "===collectsingleclear");
        // Type 1 removes only the selected rows locally after the server confirms.
        deleteRequest(1);
    }

    @Override
    public void oneKeyClear() {
        Log.e("TAG", "===collectonkeyclear");
        // Type 0 clears the local list and reloads after the server confirms.
        deleteRequest(0);
    }

    //处理删除后的数据问题
    private void deleteRequest(final int deleteType) {
        // Maps each selected position to its nbid. For example, deleteList [0, 2] sends the nbids
        // of rows 0 and 2.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            list.add(dataList.get(deleteList.get(i)).getNbid());
        }
        NewsArraysParamsBean paramsBean = new NewsArraysParamsBean(list, "1");
        Gson gson = new Gson();
        String gsonstr = gson.toJson(paramsBean);
        NewsDeleteMoreRequest request = new NewsDeleteMoreRequest(getActivity());
        // Local data changes only on success; onFailed leaves the list and selection as they were.
        request.setNewsListener(new NewsDeleteMoreRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult t) {
                //数据清除
                if (deleteType == 1) dataDelete();
                else dataAllDelete();
            }

            @Override
            public void onFailed(String message, int errorCode) {

            }
        });
        request.requestNewsData(gsonstr);
    }

    /**
     * Empties the local list and selection, then refetches page 1 so refreshData shows the server
     * state.
     */
    private void dataAllDelete() {
        //数据全部清空
        dataList.clear();
        deleteList.clear();
        commentAdapter.clearDelete();
        //重新加载数据
        requestData(1, 1);
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.
                setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    /**
     * Collects the row objects first, then removes them together. Removing by index one at a time
     * would shift later rows: deleting 0 then 2 would hit the original row 3.
     */
    private void dataDelete() {
        //移除数据
        List<NewsMoreOpetRationBean.DataBean.CommentsListBean> moveList = new ArrayList<>();
        for (Integer data : deleteList) {
            moveList.add(dataList.get(data));
        }
        dataList.removeAll(moveList);
        deleteList.clear();
        commentAdapter.clearDelete();
        // An emptied list triggers a page-1 reload, so refreshData shows either more rows or the
        // empty layout.
        if (dataList == null || dataList.size() < 1) {
            //数据清空，更新界面
            requestData(1, 1);
        } else {
            //更新Adapter
            commentAdapter.setData(dataList, activity.isActions[1], true);
        }
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.
                setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }
}
