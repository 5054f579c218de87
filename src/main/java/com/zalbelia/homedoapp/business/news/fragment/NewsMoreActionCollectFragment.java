/*
 * Shows the user's favorites in a pull-to-refresh list hosted by NewsMoreOpetRationActivity and
 * lets them pick entries to delete. Loading goes through the host: requestData stores the page on
 * the activity and asks it to fetch, and the activity hands the response back through refreshData,
 * where type 1 replaces the list and type 2 appends to it. Checked rows collect as positions in
 * deleteList; deleteRequest turns them into nbid values for NewsDeleteMoreRequest, and on success
 * the local list is trimmed or cleared and page 1 is reloaded. Views are wired and the first load
 * fires only on the second call to initPrepare, from either initView or the first visible
 * setUserVisibleHint.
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
 * 资讯：更多操作页面：收藏页面
 */
public class NewsMoreActionCollectFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        NewsMoreOpetRationActivity.ClearInterface {

    private BGARefreshLayout mNews_refreshlayout_collect;
    private RecyclerView mNews_rv_collect;
    private View view;
    private NewsCollectAdapter collectAdapter; //收藏适配器
    private List<NewsMoreOpetRationBean.DataBean.FavoriteListBean> dataList = new ArrayList<>();
    /**
     * Holds adapter positions into dataList, not ids, so it is only valid while dataList is not
     * replaced; refreshData type 1 and both delete paths clear it.
     */
    private List<Integer> deleteList = new ArrayList<>();//要删除的数据集合
    /**
     * Page last requested; load-more increments it and refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True once a response showed no more data; while true, load-more stops requesting pages.
     */
    private boolean isLoadMore = false;
    public boolean isFirstVisible = true;
    private boolean isPrepare;
    /**
     * Assigned only in findView, so requestData, refreshData and the delete paths depend on
     * findView having run with this host activity.
     */
    private NewsMoreOpetRationActivity activity;

    public static NewsMoreActionCollectFragment getInstance() {
        NewsMoreActionCollectFragment fragment = new NewsMoreActionCollectFragment();
        return fragment;
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        view = rootView;
        mNews_refreshlayout_collect = (BGARefreshLayout) rootView.findViewById(R.id.news_refreshlayout_collect);
        mNews_rv_collect = (RecyclerView) rootView.findViewById(R.id.news_rv_collect);
        // 设置下拉刷新和上拉加载更多的风格
        mNews_refreshlayout_collect.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // Sends pull-down and load-more callbacks to the two onBGARefreshLayout methods below.
        mNews_refreshlayout_collect.setDelegate(this);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView(View view) {
        // One of the two initPrepare calls; the other comes from the first visible
        // setUserVisibleHint.
        initPrepare();
    }


    /**
     * 第一次调用只做标记，第二次调用时才初始化控件
     */
    private synchronized void initPrepare() {
        // The first call only sets the flag and the second runs findView, e.g. initView then
        // setUserVisibleHint(true) wires views on the latter; synchronized keeps two callers from
        // both seeing false.
        if (isPrepare) {
            findView();
        } else {
            isPrepare = true;
        }
    }

    /**
     * 找控件
     */
    private void findView() {
        //数据显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mNews_rv_collect.setLayoutManager(linearLayoutManager);
        collectAdapter = new NewsCollectAdapter();
        mNews_rv_collect.setAdapter(collectAdapter);
        initListener();
        // With another host the adapter still gets its select listener, but no data is requested
        // and no item click is set.
        if (!(getActivity() instanceof NewsMoreOpetRationActivity)) {
            return;
        }
        this.activity = (NewsMoreOpetRationActivity) getActivity();
        if (activity != null) {
            activity.mDailog.show();
        }
        // Type 1 with page 1 makes refreshData replace dataList rather than append.
        requestData(1, 1);
        collectAdapter.setItemCilickListenter(new NewsBrowserHistoryAdapter.ItemCilickListenter() {
            @Override
            public void itemClick(int pos) {
                //跳转详情页面
                if (activity != null) {
                    // Converts the origin object into the recommend-list OriginBean by a Gson JSON
                    // round trip, so fields carry over by matching names.
                    String toJson = new Gson().toJson(dataList.get(pos).getOrigin());
                    NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new Gson().fromJson(toJson, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                    NewsMoreOpetRationBean.DataBean.FavoriteListBean listBean = dataList.get(pos);
                    String type = listBean.getType();
                    String imageUrl = listBean.getImageUrl();
                    String videoUrl = listBean.getVideoUrl();
                    activity.itemClick(dataList.get(pos).getNbid(),type,imageUrl,videoUrl,originBean);

                }
            }
        });

    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        //多选监听器
        collectAdapter.setSelectListener(new NewsCollectAdapter.RadioSelectListener() {
            @Override
            public void selected(int p, boolean isCheck) {
                // p is the adapter position; the removal boxes it so List.remove(Object) drops
                // that value instead of treating p as an index.
                if (isCheck) {
                    //选中：加入要删除的数据
                    deleteList.add(p);
                } else {
                    //取消选中：移除该数据
                    deleteList.remove(new Integer(p));
                }
                //更新选中状态的文字 这里获取需要删除的个数
                activity.upDeteleText(deleteList.size());
                // The single-clear button turns blue with at least one row checked and back to the
                // orange border at zero.
                if (getActivity() instanceof NewsMoreOpetRationActivity) {
                    //如果选中框选中了则将状态改为选中 否则是未选中
                    if (deleteList.size() > 0) {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.login_button_blue_bg));
                    } else {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
                    }
                }

            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 更新加载更多的状态
     *
     * @param isFinish
     */
    private void updateLoadText(boolean isFinish) {
        // Stored so onBGARefreshLayoutBeginLoadingMore can skip the request once the end is
        // reached.
        this.isLoadMore = isFinish;
        BGARefreshViewHolder refreshViewHolder = mNews_refreshlayout_collect.getRefreshViewHolder();
        ImageView ivLoadMore = refreshViewHolder.getImageView();
        TextView tvLoadMore = refreshViewHolder.getTextView();
        if (isFinish) {
            ivLoadMore.setVisibility(View.GONE);
            tvLoadMore.setText("没有更多了");
        } else {
            ivLoadMore.setVisibility(View.VISIBLE);
            tvLoadMore.setText("加载更多");
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With more data expected the page advances and type 2 appends; otherwise the footer is
        // closed after 500 ms without a request, and pageNum stays unchanged.
        if (!isLoadMore) {
            pageNum++;
            requestData(2, pageNum);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNews_refreshlayout_collect.endLoadingMore();
                }
            }, 500);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.e("TAG", "--====refres");
        // Resetting here keeps a later load-more counting on from page 1.
        pageNum = 1;
        requestData(1, 1);
    }

    /**
     * 调用一次访问数据接口
     *
     * @param type
     * @param pageNum
     */
    private void requestData(int type, int pageNum) {
        // Type 1 means refresh and type 2 means load more, matching the switches in refreshData
        // and closeLoad.
        this.pageNum = pageNum;
        activity.setParams(pageNum);
        activity.requestData(type);
    }


    /**
     * 刷新更新数据
     * @param type
     * @param optationBean
     */
    @Override
    public void refreshData(int type, NewsMoreOpetRationBean optationBean) {
        // Stops the spinner that started this request before the response is examined, including
        // when it is empty.
        closeLoad(type);
        boolean noMoredata = false; //是否无更多数据
        // Replaced below by whether dataList has any rows.
        boolean isEnable = true; //是否可编辑
        //说明请求没有返回数据
        if (optationBean == null || optationBean.getData() == null || optationBean.getData().getFavoriteList() == null || optationBean.getData().getFavoriteList().size() <= 0) {
            //本地也没有数据，要弹出没有足迹的布局
            if (dataList == null || dataList.size() < 1) {
                //处理空数据占位图
                setEmptyText("没有留下任何足迹");
                // The empty placeholder appears only when no earlier page is held locally, and the
                // host's isAcation is cleared before editFaction is called.
                setEmptyImage(R.drawable.news_null_collect);
                showEmptyLayout();
                if (activity != null) {
                    activity.isAcation = false;
                    activity.editFaction();
                }
            }
            // An empty response on either type marks the end, e.g. an empty page 3 keeps pageNum
            // at 3 and later load-more calls send nothing.
            noMoredata = true;
        } else {
            hideEmptyLayout();
            switch (type) {
                case 1:
                    // Takes the response list itself; the old positions in deleteList would point
                    // at the wrong rows, so they and the counter are reset.
                    dataList = optationBean.getData().getFavoriteList();
                    deleteList.clear();
                    collectAdapter.clearDelete();
                    activity.upDeteleText(0);
                    mNews_refreshlayout_collect.endRefreshing();
                    break;
                case 2:
                    if (optationBean.getData().getFavoriteList().size() > 0) {
                        dataList.addAll(optationBean.getData().getFavoriteList());
                    } else {
                        noMoredata = true;
                    }
                    mNews_refreshlayout_collect.endLoadingMore();
                    break;
            }
        }
        //更新显示加载状态的布局
        updateLoadText(noMoredata);
        // Rebinds the adapter with the whole list and the host's isActions[0] flag after every
        // response.
        collectAdapter.setData(dataList, activity.isActions[0]);
        //数据为空时不可编辑
        isEnable = (dataList.size() > 0 ? true : false);
        activity.managerEnable(isEnable);

    }

    private void closeLoad(int type) {

        switch (type) {
            case 1:
                mNews_refreshlayout_collect.endRefreshing();
                break;
            case 2:
                mNews_refreshlayout_collect.endLoadingMore();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_more_action_collect;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call counts toward initPrepare; every later one reloads page 1.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                requestData(1, 1);
            }
        }
    }


    /**
     * 单个删除
     */
    @Override
    public void sigleClear() {
        Log.e("TAG", "===collectsingleclear");
        // Type 1 removes only the checked rows locally after the server confirms.
        deleteRequest(1);
    }


    /**
     * 一键删除
     */
    @Override
    public void oneKeyClear() {
        Log.e("TAG", "===collectonkeyclear");
        // Sends the same checked ids as sigleClear, but on success clears everything locally and
        // reloads.
        deleteRequest(0);
    }

    //==============删除数据的操作========================

    /**
     * 1：单个删除，0：一键删除
     *
     * @param deleteType
     */
    private void deleteRequest(final int deleteType) {
        //获取要删除数据的ID
        List<String> id = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            // deleteList holds adapter positions into dataList; a refresh clears it, so they
            // still match.
            id.add(dataList.get(deleteList.get(i)).getNbid());
        }
        // The ids are sent as one Gson JSON body through NewsDeleteMoreRequest.
        NewsArraysParamsBean arraysParamsBean = new NewsArraysParamsBean(id,"0");
        String json = new Gson().toJson(arraysParamsBean);
        NewsDeleteMoreRequest moreRequest = new NewsDeleteMoreRequest(getActivity());
        moreRequest.setNewsListener(new NewsDeleteMoreRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // deleteType chosen by the caller picks the local follow-up once the server
                // accepts.
                if (deleteType == 1) {
                    dataDelete();
                } else {
                    dataAllDelete();
                }
            }

            @Override
            public void onFailed(String msg, int flg) {

            }
        });
        moreRequest.requestNewsData(json);
    }



    /**
     * 删除成功后移除本地选中的数据
     */
    private void dataDelete() {
        // Beans are gathered first and removed together because removing by index one at a time
        // would shift later positions, e.g. checked 1 and 3: after removing 1, the old row 3 sits
        // at 2.
        List<NewsMoreOpetRationBean.DataBean.FavoriteListBean> remove = new ArrayList<>();
        for (Integer integer : deleteList) {
            NewsMoreOpetRationBean.DataBean.FavoriteListBean listBean = dataList.get(integer);
            remove.add(listBean);
        }
        dataList.removeAll(remove);
        deleteList.clear();
        collectAdapter.clearDelete();
        //集合数据更新
        if (dataList != null && dataList.size() >= 1) {
            collectAdapter.setData(dataList,activity.isActions[0]);
        } else {
            //删除完了重新请求数据
            requestData(1, 1);
        }
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    /**
     * 清空数据
     */
    private void dataAllDelete() {
        // Local state is cleared before the reload so the next response fills an empty list.
        dataList.clear();
        deleteList.clear();
        collectAdapter.clearDelete();
        activity.upDeteleText(0);
        //重新请求数据
        requestData(1, 1);
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    @Override
    public void refreshAdapter() {
        // collectAdapter exists only after findView, so the host can call this earlier without
        // effect.
        if (collectAdapter != null) {
            collectAdapter.setData(dataList,activity.isActions[0]);
        }
    }
}
