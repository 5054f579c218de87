/*
 * Shows the user's liked items as a paged, selectable list inside NewsMoreOpetRationActivity. The
 * fragment does not fetch data itself: requestData hands the page number and mode to the activity,
 * and the activity answers through refreshData, where mode 1 replaces the list and mode 2 appends
 * to it. Checkbox selections are kept as adapter positions in deleteList. The activity's clear
 * buttons call sigleClear or oneKeyClear, which send the selected ids to NewsDeleteMoreRequest
 * and, on success, update the local list or reload page one. Setup waits for both initView and the
 * first visible hint.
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
import com.zalbelia.homedoapp.business.news.adapter.NewsLikeAdapter;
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

public class NewsMoreActionLikeFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, NewsMoreOpetRationActivity.ClearInterface {

    private NewsLikeAdapter likeAdapter;
    private BGARefreshLayout mNews_refreshlayout_Like;
    private RecyclerView mNews_rv_Like;
    private NewsMoreOpetRationActivity activity;
    private View view;
    /**
     * The list the adapter shows; after a refresh it is the response's own list, and load-more
     * appends to it.
     */
    private List<NewsMoreOpetRationBean.DataBean.LikedListBean> dataList = new ArrayList<>();
    /**
     * Positions in dataList the user has ticked, not item ids; every path that replaces or empties
     * dataList clears this list too.
     */
    private List<Integer> deleteList = new ArrayList<>();
    /**
     * Despite the name, true means paging has ended, and load-more gestures then issue no request.
     */
    private boolean isLoadMore = false;
    /**
     * Last page requested; a pull-to-refresh resets it to 1 and each load-more raises it by one.
     */
    private int pageNum = 1;
    /**
     * First-call flag for initPrepare.
     */
    private boolean isPrepare;
    public boolean isFirstVisible = true;

    public static NewsMoreActionLikeFragment getInstance() {
        NewsMoreActionLikeFragment newsFragment = new NewsMoreActionLikeFragment();
        return newsFragment;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_more_action_like;
    }




    @Override
    protected void onRootViewCreated(View rootView) {

        view = rootView;
        mNews_refreshlayout_Like = (BGARefreshLayout) rootView.findViewById(R.id.news_refreshlayout_collect);
        mNews_rv_Like = (RecyclerView) rootView.findViewById(R.id.news_rv_collect);
        mNews_refreshlayout_Like.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // Routes pull and load-more gestures to the two onBGARefreshLayout callbacks at the end of
        // this class.
        mNews_refreshlayout_Like.setDelegate(this);
    }

    @Override
    protected void initView(View rootView) {

        initPrepare();
    }

    /**
     * Two-phase gate called from initView and from the first visible hint, in either order: the
     * first call only sets the flag and the second runs findView. Setup therefore happens once,
     * after the views exist and the page has been shown.
     */
    private synchronized void initPrepare() {

        if (isPrepare) {
            findView();
        } else {
            isPrepare = true;
        }
    }
    private void findView() {

        LinearLayoutManager liner = new LinearLayoutManager(getActivity());
        mNews_rv_Like.setLayoutManager(liner);
        likeAdapter = new NewsLikeAdapter();
        mNews_rv_Like.setAdapter(likeAdapter);
        initListener();
        // Loading and the click handlers are wired only when the host is the expected activity,
        // since every request goes through it.
        if (getActivity() instanceof NewsMoreOpetRationActivity) {
            activity = (NewsMoreOpetRationActivity) getActivity();
            if (activity != null) {
                activity.mDailog.show();
            }
            requestData(1, 1);

            likeAdapter.setHeadPortraitLisener(new NewsCommentAdapter.HeadPortraitLisener() {
                @Override
                public void headClick(int position) {
                    if (activity != null) {
                        // Serialises the item's origin and parses it as the comment bean's origin
                        // type, so the activity's handler gets the type it expects; fields with
                        // matching JSON names carry over.
                        String collectJsonObject = new Gson().toJson(dataList.get(position).getOrigin());
                        NewsMoreOpetRationBean.DataBean.CommentsListBean.OriginBeanX collectOrigin = new Gson().fromJson(collectJsonObject, NewsMoreOpetRationBean.DataBean.CommentsListBean.OriginBeanX.class);
                        activity.headItemClick(collectOrigin);
                    }
                }
            });
            likeAdapter.setItemCilickListenter(new NewsBrowserHistoryAdapter.ItemCilickListenter() {
                @Override
                public void itemClick(int position) {
                    if (activity != null) {
                        String collectJsonObject = new Gson().toJson(dataList.get(position).getOrigin());
                        // The same JSON round trip turns the origin into the recommend-list origin
                        // type that activity.itemClick accepts.
                        NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean collectOrigin = new Gson().fromJson(collectJsonObject, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                        String type = dataList.get(position).getType();
                        String imgUrl = dataList.get(position).getImageUrl();
                        String videoUrl = dataList.get(position).getVideoUrl();
                        activity.itemClick(dataList.get(position).getNbid(), type, imgUrl, videoUrl, collectOrigin);

                    }
                }
            });
        }
    }

    /**
     * The activity holds the request, so the page number must be set on it before requestData
     * fires; pullModle 1 means refresh and 2 means load more, and refreshData receives the same
     * value.
     */
    private void requestData(int pullModle, int pageNum) {

        this.pageNum = pageNum;
        activity.setParams(pageNum);
        activity.requestData(pullModle);
    }

    @Override
    public void refreshData(int pullModle, NewsMoreOpetRationBean bean) {

        // Ends whichever spinner started this request before the result is examined, so empty or
        // failed responses also stop it.
        closeLoad(pullModle);
        boolean isNo = false;
        if (bean != null && bean.getData() != null && bean.getData().getLikedList() != null && bean.getData().getLikedList().size() > 0) {
            hideEmptyLayout();
            switch (pullModle) {
                //刷新
                case 1:
                    // A refresh swaps in the new list, so older positions in deleteList would
                    // point at the wrong rows; the selection and the activity's counter are reset
                    // to zero.
                    dataList = bean.getData().getLikedList();
                    deleteList.clear();
                    likeAdapter.clearDelete();
                    activity.upDeteleText(0);
                    mNews_refreshlayout_Like.endRefreshing();
                    break;
                //加载更多
                case 2:
                    if (bean.getData().getLikedList().size() > 0) {
                        // Appending keeps existing positions valid, so selections made earlier
                        // survive a load-more.
                        dataList.addAll(bean.getData().getLikedList());
                    } else {
                        isNo = true;
                    }
                    mNews_refreshlayout_Like.endLoadingMore();
                    break;
            }

        } else if (dataList == null || dataList.size() < 1) {
            //展示空布局
            setEmptyText("不要吝啬表达对他人的赞同~");
            setEmptyImage(R.drawable.news_null_like);
            showEmptyLayout();
            if (activity != null) {
                activity.isAcation = false;
                activity.editFaction();
            }
            isNo = true;
        } else {
            isNo = true;

        }
        updateLoadText(isNo);
        likeAdapter.setData(dataList, activity.isActions[2], false);
        // Lets the activity enable its manage control only while at least one item is listed.
        activity.managerEnable(dataList.size() > 0);


    }

    private void closeLoad(int pullModle) {

        switch (pullModle) {
            //刷新
            case 1:
                mNews_refreshlayout_Like.endRefreshing();
                break;
            //加载更多
            case 2:
                mNews_refreshlayout_Like.endLoadingMore();
                break;
        }
    }

    /**
     * Stores the end-of-paging flag and switches the footer: the icon is hidden and the no-more
     * text shown, or the icon is shown with the load-more text.
     */
    private void updateLoadText(boolean isNo) {

        isLoadMore = isNo;
        BGARefreshViewHolder refreshViewHolder = mNews_refreshlayout_Like.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if (isNo) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 全部清空点击事件
     */
    @Override
    public void oneKeyClear() {

        Log.e("TAG", "===collectonkeyclear");
        deleteRequest(0);
    }

    @Override
    public void refreshAdapter() {

        // The adapter exists only after findView, so calls made before setup are ignored.
        if (likeAdapter != null) {
            likeAdapter.setData(dataList, activity.isActions[2], false);
        }
    }

    @Override
    public void sigleClear() {

        Log.e("TAG", "===collectsingleclear");
        deleteRequest(1);
    }

    //删除选中(0:全部清空 1：单个清空)
    private void deleteRequest(final int type) {
        // Converts each ticked position into its nbid; both delete types send only the ids found
        // in deleteList.
        List<String> nbIdList = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {

            // deleteList holds adapter positions, not ids; a refresh that replaces dataList
            // clears it, so they still match.
            nbIdList.add(dataList.get(deleteList.get(i)).getNbid());
        }
        NewsArraysParamsBean arraysParamsBean = new NewsArraysParamsBean(nbIdList,"2");
        String params = new Gson().toJson(arraysParamsBean);
        NewsDeleteMoreRequest request = new NewsDeleteMoreRequest(getActivity());
        request.setNewsListener(new NewsDeleteMoreRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {

                // The list changes only after the server reports success.
                if (type == 1) {
                    dataDelete();
                } else {
                    dataAllDelete();
                }
            }

            @Override
            public void onFailed(String ex, int issuccess) {

            }
        });
        request.requestNewsData(params);
    }

    /**
     * 移除已删除的选中项并刷新列表
     */
    private void dataDelete() {

        List<NewsMoreOpetRationBean.DataBean.LikedListBean> delecollectList = new ArrayList<NewsMoreOpetRationBean.DataBean.LikedListBean>();
        for (Integer deletePosition : deleteList) {
            delecollectList.add(dataList.get(deletePosition));
        }
        dataList.removeAll(delecollectList);
        deleteList.clear();
        likeAdapter.clearDelete();
        if (dataList == null || dataList.size() < 1) {
            // Deleting the last rows triggers a fresh page-one load, so refreshData can show the
            // empty layout and turn off edit mode.
            requestData(1, 1);
        } else {
            likeAdapter.setData(dataList, activity.isActions[2], false);
        }
        ((NewsMoreOpetRationActivity)getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    /**
     * Empties local state and resets the counter before reloading page one, so the screen does not
     * show deleted rows while the request runs.
     */
    private void dataAllDelete() {

        dataList.clear();
        deleteList.clear();
        likeAdapter.clearDelete();
        activity.upDeteleText(0);
        requestData(1, 1);
        ((NewsMoreOpetRationActivity)getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    private void initListener() {

        likeAdapter.setSelectListener(new NewsCollectAdapter.RadioSelectListener() {
            @Override
            public void selected(int pos, boolean isChoose) {

                if (isChoose) {
                    deleteList.add(pos);
                } else {
                    // Boxing the position makes remove act on the value; List.remove(int) would
                    // remove by index and could drop the wrong entry or throw.
                    deleteList.remove(new Integer(pos));
                }
                // Updates the activity's selected-count text; the delete button turns blue while
                // anything is ticked and goes back to the orange border when nothing is.
                activity.upDeteleText(deleteList.size());
                if(getActivity() instanceof NewsMoreOpetRationActivity){
                    if(deleteList.size()>0){
                        ((NewsMoreOpetRationActivity)getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.login_button_blue_bg));
                    }else {
                        ((NewsMoreOpetRationActivity)getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
                    }
                }
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page becomes visible it counts as the second half of the initPrepare
        // gate; each later time it reloads page one.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                requestData(1, 1);
            }

        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // More pages are expected, so the next page is requested in mode 2 and refreshData appends
        // it.
        if (!isLoadMore) {
            pageNum++;
            requestData(2, pageNum);
        } else {
            // Paging has ended, so no request is sent, yet the layout has entered its loading
            // state; the delayed endLoadingMore closes the footer after half a second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    mNews_refreshlayout_Like.endLoadingMore();
                }
            }, 500);
        }

        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull-to-refresh always starts again at page one, and refreshData replaces the list.
        pageNum=1;
        requestData(1, pageNum);
    }
}
