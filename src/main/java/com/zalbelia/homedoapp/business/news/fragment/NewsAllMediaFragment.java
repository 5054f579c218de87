/*
 * Shows a paged, pull-to-refresh list of media entries for the category key passed in the
 * arguments. Each entry has a follow toggle and can be tapped to open its homepage. findView sets
 * up the list, adapter and loading dialog, then asks requestData for page 1. requestData sends
 * pageNum, pageSize and the key; its callback either replaces dataList (pageType 1, refresh) or
 * appends to it (pageType 2, load more), then hands the list to the adapter. pageNum, pageCount
 * and isLoadMore are shared between the refresh callbacks and requestData, and the refresh layout
 * must be bound in onRootViewCreated before any request, because updateLoadText reads its view
 * holder.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.news.activity.MediaHomepageActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsAllMediadapter;
import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsAllBodyFollowRequest;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAllMediaFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public static final String SIGN_KEY = "all_media";
    private BGARefreshLayout mNews_refreshlayout_allmedia;
    private RecyclerView mNews_rv_media;
    private LoadingDialog loaddingDialog;
    /**
     * Page to request next. It starts at 1, is reset to 1 on every refresh, goes up by one on load
     * more, and goes back down by one when that load fails, so the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Used both as the requested page size and as the divisor for pageCount, so the two always
     * agree.
     */
    private final int pageSize = 9;
    private Map<String, Object> hashParams;
    /**
     * Number of pages the server reports, rounded up from the item count; it stays 0 until the
     * first successful response.
     */
    private int pageCount;
    private NewsAllMediadapter allMediadapter;
    /**
     * Items currently shown; after each response the adapter is given this same list.
     */
    private List<NewsAllBodyMediaBean.DataBean.ListBean> dataList;
    private static final int ALLMEDIA_REQUET = 1016;
    /**
     * True once requestData finds pageNum beyond pageCount; while it is true, a load-more gesture
     * sends no request and just closes the footer after 500 ms.
     */
    private boolean isLoadMore = false;

    /**
     * 空页面管理
     *
     * @param bean 集合
     */
    private void dealEmpty(NewsAllBodyMediaBean bean) {
        // A null bean, null data, a null list and an empty list all count as an empty response.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null || !(bean.getData().getList().size() > 0)) {
            // An empty response shows the placeholder only when nothing is listed yet; with items
            // already on screen, for example after an empty later page, the layout is left as it
            // is.
            if (dataList == null || !(dataList.size() > 0)) {
                setEmptyImage(R.drawable.image_chazhao);
                setEmptyText("暂无数据");
                showEmptyLayout();
                return;
            }

        } else {
            hideEmptyLayout();
        }

    }

    private void findView() {

        //初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mNews_rv_media.setLayoutManager(layoutManager);
        //初始化adapter
        allMediadapter = new NewsAllMediadapter();
        mNews_rv_media.setAdapter(allMediadapter);

        //初始化加载dialog
        loaddingDialog = DialogTool.createLoaddingDialog(getActivity());
        loaddingDialog.setMessage("加载中...");

        initListener();

        //初始化请求网络
        pageNum = 1;
        requestData(1);
        // The dialog is shown after the request has been sent; both callbacks dismiss it only if
        // it is still showing.
        loaddingDialog.show();
    }

    private void initListener() {

        allMediadapter.setAddFollowListener(new NewsAllMediadapter.AddFollowListener() {
            @Override
            public void addFlollow(int pos, AttentionView attentionView) {
                // Users who are not logged in are sent to the login screen instead, and the toggle
                // is not repeated after they log in.
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    requestAddFollow(pos, attentionView);
                }
            }
        });

        allMediadapter.setItemListener(new NewsAllMediadapter.AllItemListener() {
            @Override
            public void itemListen(int pos) {
                if (dataList != null) {
                    // pos indexes dataList, so it must match the adapter's position in that same
                    // list.
                    NewsAllBodyMediaBean.DataBean.ListBean listBean = dataList.get(pos);
                    Intent intent = new Intent();
                    intent.setClass(mContext, MediaHomepageActivity.class);
                    NewsHomePageParamsBean bean = new NewsHomePageParamsBean();
                    bean.setFollow(listBean.getFollow());
                    bean.setIcon(listBean.getIcon());
                    bean.setMid(listBean.getMid());
                    bean.setName(listBean.getName());
                    bean.setTitle(listBean.getTitle());
                    intent.putExtra("key_params", bean);
                    // The result comes back through onActivityResult, where RESULT_OK reloads the
                    // list from page 1.
                    startActivityForResult(intent, ALLMEDIA_REQUET);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_all_media;
    }

    public static NewsAllMediaFragment newInstance(String key) {
        NewsAllMediaFragment fragment = new NewsAllMediaFragment();
        Bundle args = new Bundle();
        // requestData reads this key back and sends it as dictKey; a missing key is sent as an
        // empty string.
        args.putString(SIGN_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 请求关注、取消关注接口
     *
     * @param pos 下标
     */
    private void requestAddFollow(final int pos, final AttentionView attentionView) {

        // The server takes a JSON array of numeric ids: mid "42" becomes the list [42] and then
        // the string "[42]". A non-numeric mid makes Integer.parseInt throw NumberFormatException
        // before any request is sent.
        List<Integer> mids = new ArrayList<>();
        String mid = dataList.get(pos).getMid();
        mids.add(Integer.parseInt(mid));
        Gson g = new Gson();
        String midsStr = g.toJson(mids);
        NewsAddFollowRequest request = new NewsAddFollowRequest(getActivity());
        request.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);

            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // The same call both follows and unfollows. The new state is the opposite of the
                // view's current one: state 1 becomes 0 and anything else becomes 1. The item's
                // follow field is set to the matching "0" or "1" so a later tap-through passes the
                // current state.
                int attentionState = attentionView.getAttentionState();
                if (attentionState == 1) {
                    attentionView.setStyleAttention(0);
                    dataList.get(pos).setFollow("0");
                } else {

                    attentionView.setStyleAttention(1);
                    dataList.get(pos).setFollow("1");

                }

            }
        });
        request.requestNewsData(midsStr);
    }

    /**
     * 请求网络数据
     */
    private void requestData(final int pageType) {
        // The map is created once and reused; each call overwrites the same three keys.
        if (hashParams == null) {
            hashParams = new HashMap<>();
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        Bundle arguments = getArguments();
        // Without arguments nothing is requested, and neither callback runs.
        if (arguments == null) return;

        // Page 1 restores the "load more" footer and clears isLoadMore. A page beyond pageCount
        // switches the footer to "no more" and sets isLoadMore. The request below is sent in
        // either case.
        if (pageNum == 1) {
            updateLoadText(false);
        } else if (pageNum > pageCount) {
            updateLoadText(true);
        }
        String dictKey = arguments.getString(SIGN_KEY);
        if (dictKey == null) {
            dictKey = "";
        }
        hashParams.put("pageNum", pageNum);
        hashParams.put("pageSize", pageSize);
        hashParams.put("dictKey", dictKey);
        NewsAllBodyFollowRequest request = new NewsAllBodyFollowRequest(getActivity());
        request.setNewsListener(new NewsAllBodyFollowRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                // Passing null shows the placeholder only if nothing is listed yet.
                dealEmpty(null);
                if (loaddingDialog.isShowing()) {
                    loaddingDialog.dismiss();
                }
                // pageType tells which gesture to close: 1 ends the refresh spinner, and 2 ends
                // load more and steps pageNum back so the failed page is requested again next
                // time.
                if (pageType == 1) {
                    //刷新完成
                    mNews_refreshlayout_allmedia.endRefreshing();
                } else if (pageType == 2) {
                    //结束加载更多
                    pageNum--;
                    mNews_refreshlayout_allmedia.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(NewsAllBodyMediaBean bean) {

                dealEmpty(bean);
                if (loaddingDialog.isShowing()) {
                    loaddingDialog.dismiss();
                }
                //条目总个数
                if (bean != null && bean.getData() != null) {

                    NewsAllBodyMediaBean.DataBean data = bean.getData();
                    // pageCount is the item count divided by pageSize, rounded up. A count of 20
                    // gives 20 / 9 = 2 with a rest of 2, so 3 pages; a count of 18 gives exactly
                    // 2.
                    int count = data.getCount();
                    int rest = count % pageSize;
                    pageCount = count / pageSize;
                    if (rest != 0) {
                        pageCount += 1;
                    }
                    //刷新
                    if (pageType == 1) {
                        //刷新完成
                        mNews_refreshlayout_allmedia.endRefreshing();
                        // A refresh replaces dataList with the response's own list, so later
                        // load-more pages are appended into that list.
                        dataList = data.getList();
                        allMediadapter.setData(dataList);
                    } else if (pageType == 2) {
                        //结束加载更多
                        mNews_refreshlayout_allmedia.endLoadingMore();
                        // Load more appends the new page after the items already shown and gives
                        // the whole list to the adapter again.
                        dataList.addAll(bean.getData().getList());
                        allMediadapter.setData(dataList);

                    }
                }
            }
        });
        request.requestNewsData(hashParams);
    }

    @Override
    protected void onRootViewCreated(View rootView) {
        super.onRootViewCreated(rootView);
        mNews_refreshlayout_allmedia = (BGARefreshLayout) rootView.findViewById(R.id.news_refreshlayout_allmedia);
        mNews_rv_media = (RecyclerView) rootView.findViewById(R.id.news_rv_media);

        mNews_refreshlayout_allmedia.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // With this delegate, a pull down calls onBGARefreshLayoutBeginRefreshing and a pull up
        // calls onBGARefreshLayoutBeginLoadingMore.
        mNews_refreshlayout_allmedia.setDelegate(this);
    }

    @Override
    protected void initView(View view) {
        findView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the homepage opened by an item tap, with RESULT_OK, triggers a
        // reload.
        if (requestCode == ALLMEDIA_REQUET && resultCode == Activity.RESULT_OK) {
            //回调到主页面刷新接口
            pageNum = 1;
            requestData(1);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        requestData(1);
    }

    /**
     * Either way the footer is closed later with endLoadingMore, by the request callbacks or by
     * the delayed runnable.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        if (!isLoadMore) {
            pageNum += 1;
            requestData(2);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);

        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Sets isLoadMore and the footer text together: true hides the footer image and shows "没有更多了",
     * false shows the image and "加载更多".
     */
    private void updateLoadText(boolean no) {
        isLoadMore = no;
        BGARefreshViewHolder viewHolder = mNews_refreshlayout_allmedia.getRefreshViewHolder();
        ImageView imageView = viewHolder.getImageView();
        TextView textView = viewHolder.getTextView();
        if (no) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }
}
