/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more, and lets
 * the user delete checked rows or all of them. Loading goes through the host
 * NewsMoreOpetRationActivity: requestData hands it a page number and a flag, and refreshData later
 * receives a flag and the response, replacing the list for flag 1 or appending for flag 2. Setup
 * is lazy: findView runs only on the second initPrepare call, so both initView and the first
 * visible setUserVisibleHint must happen, in either order, before the list is built and page 1
 * requested. Checked rows are kept as positions in deleteList, which deleteRequest turns into ids
 * and dataDelete removes locally after the server reports success.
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
 * 用户浏览记录
 */
public class NewsMoreActionBrowserHistoryFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, NewsMoreOpetRationActivity.ClearInterface {
    private BGARefreshLayout mNews_refreshlayout_History;
    private RecyclerView mNews_rv_History;

    private NewsMoreOpetRationActivity activity;
    private NewsBrowserHistoryAdapter historyAdapter;
    /**
     * Current rows; a refresh replaces this reference with the response's list, and a load-more
     * appends to it.
     */
    private List<NewsMoreOpetRationBean.DataBean.BrowsehisListBean> dataList = new ArrayList<>();
    /**
     * Positions in dataList of checked rows, in the order they were checked; they index dataList,
     * so they are cleared whenever dataList is replaced or rows are removed.
     */
    private List<Integer> deleteList = new ArrayList<>();
    /**
     * Set by the first initPrepare call; the next call builds the list.
     */
    private boolean isPrepare;
    /**
     * True means no further page is expected; it is set when a response brings no rows and makes
     * load-more only close the footer.
     */
    private boolean isLoadMore = false;

    /**
     * Page last requested; load-more pre-increments it, so after the first page the next request
     * asks for page 2.
     */
    private int pageNum = 1;//默认页码为1
    private View view;
    public boolean isFirstVisible = true;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_more_action_browser_history;
    }

    @Override
    protected void initData() {

    }


    private void findView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mNews_rv_History.setLayoutManager(manager);
        historyAdapter = new NewsBrowserHistoryAdapter();
        mNews_rv_History.setAdapter(historyAdapter);
        initListener();
        // Without this host activity there is nowhere to send requests, so no page is requested
        // and no row click handler is attached.
        if (!(getActivity() instanceof NewsMoreOpetRationActivity)) {
            return;
        }
        activity = (NewsMoreOpetRationActivity) getActivity();
        if (activity != null) {
            activity.mDailog.show();
        }
        requestData(1, 1);//请求第一页
        historyAdapter.setItemCilickListenter(new NewsBrowserHistoryAdapter.ItemCilickListenter() {
            @Override
            public void itemClick(int position) {
                if (activity == null) {
                    return;
                }
                // Round-trips the origin through JSON to turn it into the recommend list's
                // OriginBean type that activity.itemClick takes; fields carry over by matching
                // JSON names.
                String origin = new Gson().toJson(dataList.get(position).getOrigin());
                NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = new Gson().fromJson(origin, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                NewsMoreOpetRationBean.DataBean.BrowsehisListBean browsehisListBean = dataList.get(position);
                String type = browsehisListBean.getType(); //新闻类型
                String imageUrl = browsehisListBean.getImageUrl();
                String videoUrl = browsehisListBean.getVideoUrl();
                activity.itemClick(dataList.get(position).getNbid(), type, imageUrl, videoUrl, originBean);
            }
        });
    }

    public static NewsMoreActionBrowserHistoryFragment getInstance() {
        NewsMoreActionBrowserHistoryFragment newsFragment = new NewsMoreActionBrowserHistoryFragment();
        return newsFragment;
    }

    private void initListener() {
        historyAdapter.setSelectListener(new NewsBrowserHistoryAdapter.RadioSelectListener() {
            @Override
            public void selected(int position, boolean isCheced) {
                if (isCheced) {
                    deleteList.add(position);
                } else {
                    // Boxing the position makes remove delete by value, not index: with deleteList
                    // [5, 2], unchecking row 2 leaves [5], whereas remove(2) would address index 2
                    // of a two-element list.
                    deleteList.remove(new Integer(position));
                }
                activity.upDeteleText(deleteList.size());

                if (getActivity() instanceof NewsMoreOpetRationActivity) {
                    // Blue button background while at least one row is checked, orange once none
                    // are.
                    if (deleteList.size() > 0) {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.login_button_blue_bg));
                    } else {
                        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
                    }
                }
            }
        });
    }

    /**
     * The first call only sets isPrepare; the second and any later one run findView. It is reached
     * from initView and from the first visible setUserVisibleHint.
     */
    private synchronized void initPrepare() {
        if (isPrepare) {
            findView();
        } else {
            isPrepare = true;
        }
    }

    /**
     * Stores the page and asks the activity to load it; the flag chooses the branch in refreshData
     * and closeLoad, 1 for first load or refresh and 2 for load more.
     */
    private void requestData(int flag, int pageNum) {
        this.pageNum = pageNum;
        activity.setParams(pageNum);
        activity.requestData(flag);
    }

    private void dataDelete() {
        // Rows are collected first and removed in one removeAll, because removing by index one at
        // a time would shift later positions: deleting positions 1 then 3 would actually remove
        // original rows 1 and 4.
        List<NewsMoreOpetRationBean.DataBean.BrowsehisListBean> listBeans = new ArrayList<>();
        for (Integer deletePosition : deleteList) {
            listBeans.add(dataList.get(deletePosition));//添加被删除的
        }
        dataList.removeAll(listBeans);
        deleteList.clear();
        historyAdapter.clearDelete();
        // If every row was deleted, page 1 is reloaded; otherwise the remaining rows are rebound
        // with the activity's isActions[3] flag.
        if (dataList == null || dataList.size() < 1) {
            requestData(1, 1);
        } else {
            historyAdapter.setData(dataList, ((NewsMoreOpetRationActivity) getActivity()).isActions[3]);
        }
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    private void dataAllDelete() {
        // Drops all local rows and reloads page 1 after a full clear.
        dataList.clear();
        requestData(1, 1);
        ((NewsMoreOpetRationActivity) getActivity()).mNews_bt_more_sigleclear.setBackground(getActivity().getResources().getDrawable(R.drawable.orange_border_corner_shape));
    }

    /**
     * deleteAll equal to 1 sends the ids of the checked rows; any other value sends an empty id
     * list and clears every row on success. Local rows change only after success, and onFailed
     * leaves them untouched.
     */
    private void deleteRequest(final int deleteAll) {
        List<String> nbids = new ArrayList<>();
        if (deleteAll == 1) {
            for (int i = 0; i < deleteList.size(); i++) {
                nbids.add(dataList.get(deleteList.get(i)).getNbid());
            }
        }
        NewsArraysParamsBean newsArraysParamsBean = new NewsArraysParamsBean(nbids, "3");
        String str = new Gson().toJson(newsArraysParamsBean);
        NewsDeleteMoreRequest newsDeleteHistoryRequest = new NewsDeleteMoreRequest(getActivity());
        newsDeleteHistoryRequest.setNewsListener(new NewsDeleteMoreRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult data) {
                if (deleteAll == 1) {
                    dataDelete();
                } else {
                    dataAllDelete();
                }

            }

            @Override
            public void onFailed(String message, int status) {

            }
        });
        newsDeleteHistoryRequest.requestNewsData(str);
    }

    @Override
    protected void onRootViewCreated(View rootView) {
        this.view = rootView;
        // The views carry the collect ids of the layout this fragment inflates.
        mNews_refreshlayout_History = (BGARefreshLayout) rootView.findViewById(R.id.news_refreshlayout_collect);
        mNews_rv_History = (RecyclerView) rootView.findViewById(R.id.news_rv_collect);
        // Registering this fragment as delegate routes pull-to-refresh and load-more gestures to
        // the two onBGARefreshLayout methods below.
        mNews_refreshlayout_History.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        //设置委托
        mNews_refreshlayout_History.setDelegate(this);
    }

    @Override
    protected void initView(View view) {
        // One of the two calls initPrepare needs before findView runs.
        initPrepare();
    }

    /**
     * True means no more data: the footer hides its image and shows 没有更多了; false restores the
     * image and 加载更多.
     */
    private void updateLoadText(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        BGARefreshViewHolder viewHolder = mNews_refreshlayout_History.getRefreshViewHolder();
        ImageView imageView = viewHolder.getImageView();
        TextView textView = viewHolder.getTextView();
        if (isLoadMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    /**
     * 刷新结束
     */
    private void closeLoad(int type) {
        // Ends whichever indicator the request started; any other type leaves both running.
        switch (type) {
            case 1://首次加载或刷新
                mNews_refreshlayout_History.endRefreshing();
                break;
            case 2://加载更多
                mNews_refreshlayout_History.endLoadingMore();
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.e("TAG", "--====refres");
        // Refresh always restarts from page 1, so a later load-more asks for page 2.
        pageNum = 1;
        requestData(1, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLoadMore) {//还可加载更多
            // Pre-increment: after page 1 this asks for page 2, leaving pageNum at 2 even if that
            // page comes back empty.
            requestData(2, ++pageNum);
        } else {//没有更多地数据
            // The method returns true in both branches, so with no request to finish the footer,
            // it is closed here after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNews_refreshlayout_History.endLoadingMore();
                }
            }, 500);
        }
        return true;
    }

    @Override
    public void sigleClear() {
        Log.e("TAG", "===collectsingleclear");
        // 1 deletes only the checked rows.
        deleteRequest(1);

    }

    @Override
    public void oneKeyClear() {
        Log.e("TAG", "===collectonkeyclear");
        // 0 makes deleteRequest send no ids and clear every row on success.
        deleteRequest(0);
    }

    @Override
    public void refreshAdapter() {
        if (historyAdapter != null) {
            // Rebinds the current rows with the activity's isActions[3] flag.
            historyAdapter.setData(dataList, activity.isActions[3]);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call counts toward initPrepare; each later one reloads page 1.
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
    public void refreshData(int loadType, NewsMoreOpetRationBean moreOpetRationBean) {
        // Local flag shadowing the field; it becomes true only when a response brings no rows, and
        // updateLoadText copies it into the field.
        boolean isLoadMore = false;
        closeLoad(loadType);//刷新结束
        // A null response, missing data or an empty list all count as no more data.
        if (moreOpetRationBean != null && moreOpetRationBean.getData() != null && moreOpetRationBean.getData().getBrowsehisList() != null && moreOpetRationBean.getData().getBrowsehisList().size() > 0) {
            hideEmptyLayout();//有数据显示列表
            switch (loadType) {
                case 1://刷新
                    // Replacing the list reference invalidates the positions in deleteList, so
                    // they are cleared together with the adapter's checks and the count text.
                    dataList = moreOpetRationBean.getData().getBrowsehisList();
                    deleteList.clear();
                    historyAdapter.clearDelete();
                    activity.upDeteleText(0);
                    mNews_refreshlayout_History.endRefreshing();
                    break;
                case 2://加载更多

                    if (moreOpetRationBean.getData().getBrowsehisList().size() > 0) {
                        // New rows go after existing ones, so positions from earlier pages stay
                        // valid.
                        dataList.addAll(moreOpetRationBean.getData().getBrowsehisList());
                    } else {
                        isLoadMore = true;
                    }
                    mNews_refreshlayout_History.endLoadingMore();
                    break;
            }
        } else {
            isLoadMore = true;
            // The empty view appears only when nothing has been loaded at all; an empty later page
            // keeps current rows and just marks the end. The activity's isAcation is also cleared
            // and editFaction called.
            if (dataList == null || dataList.size() < 1) {//列表为空时显示暂无数据
                setEmptyText("没有留下任何足迹");
                setEmptyImage(R.drawable.news_null_browser);
                showEmptyLayout();
                if (activity != null) {
                    activity.isAcation = false;
                    activity.editFaction();
                }
            }
        }

        updateLoadText(isLoadMore);//更新是否加载更多文本
        historyAdapter.setData(dataList, activity.isActions[3]);
        // Tells the activity whether any row exists; zero rows after the last delete gives false.
        activity.managerEnable(dataList.size() > 0 ? true : false);
    }

}
