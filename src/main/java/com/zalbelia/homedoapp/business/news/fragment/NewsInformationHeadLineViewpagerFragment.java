/*
 * Shows a paged list of news items for one channel inside a pull-to-refresh layout, and opens a
 * detail screen or a banner action when an item is tapped. Setup waits for two signals: initView
 * and the first setUserVisibleHint(true) each call initPrepare, and only a call made after
 * isPrepare is set, with rootView present, runs findView to build the list. Pull-down and
 * load-more both go through requestData, which adjusts pageNum, sends the request and, in its
 * listener, replaces or appends listDataSource before closeLoading ends the matching animation.
 * The fragment registers with EventBus in its constructor and unregisters in onDetach; an Integer
 * event of 1 writes the read count saved at the last tap back into that row.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationHeadLineAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.ChannelRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻资讯主页
 */

public class NewsInformationHeadLineViewpagerFragment extends NewBaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        NewsInformationHeadLineNewsFragment.Refresh {
    /**
     * 刷新参数,代表刷新方式，此变量在刷新和加载更多方法中使用
     */
    public static final int REFRESH_CLOSE_FLAG = 1;
    /**
     * The load-more mode: changeParams advances pageNum for it, and closeLoading routes it to
     * notMoreData instead of endRefreshing.
     */
    public static final int REFRESHMORE_CLOSE_FLAG = 2;
    /**
     * param_map,请求的参数集合
     */
    private final Map<String, Object> mapParams = new HashMap<>();
    /**
     * channelCode，所请求的栏目Code
     */
    private String channelCode = "tj";
    /**
     * pageNum,请求加载更多时的请求的页码初始值为1
     */
    private int pageNum = 1;
    /**
     * 自定义下拉刷新
     */
    private BGARefreshLayout refreshLayout;
    /**
     * 数据列表
     */
    private List<NewsInformationRecommendMainListBean.DataBean.ListBean> listDataSource;
    /**
     * 数据列表适配器
     */
    private NewsInformationHeadLineAdapter nAdapter;
    /**
     * Fragment一直的View实例
     */
    private View rootView;
    /**
     * 第一次可见
     */
    private boolean isFirstVisible = true;
    /**
     * 第一次不可见
     */
    private boolean isFirstInVisible = true;
    /**
     * 是否已准备
     */
    private boolean isPrepare;
    /**
     * Shared between the item tap handler and onEvent: currentPosition is the last tapped row, and
     * readNumber is that row's read count plus one, e.g. "41" gives 42; if the count is empty or
     * fails to parse, readNumber keeps its earlier value.
     */
    private RecyclerView recyclerView;
    private int currentPosition;
    private int readNumber = 0;

    /**
     * Registration starts here and lasts until onDetach, so onEvent can run before findView has
     * built the adapter and list, which is why it checks both for null.
     */
    public NewsInformationHeadLineViewpagerFragment() {
        EventBus.getDefault().register(this);
    }

    public static NewsInformationHeadLineViewpagerFragment newInstance() {
        return new NewsInformationHeadLineViewpagerFragment();
    }

    /**
     * 参数设置
     *
     * @param way 请求方法
     */
    private void changeParams(int way) {
        // Refresh resets to page 1, while load-more increments before the request is sent, so
        // onFailed steps it back to keep pageNum on the last page that actually loaded.
        if (way == REFRESH_CLOSE_FLAG) {
            pageNum = 1;

        } else if (way == REFRESHMORE_CLOSE_FLAG) {
            pageNum++;
        }
    }

    /**
     * 关闭刷新
     */
    private void closeLoading(int way, boolean isDataNull) {
        // Any other way value ends neither animation.
        switch (way) {
            case REFRESH_CLOSE_FLAG:
                //		刷新数据的关闭
                refreshLayout.endRefreshing();
                break;
            case REFRESHMORE_CLOSE_FLAG:
                //		加载更多的关闭
                notMoreData(isDataNull);
                break;

        }
    }

    @Override
    protected void onRootViewCreated(View view) {
        rootView = view;
        // Both views are kept in fields because findView, requestData and notMoreData use them
        // later.
        refreshLayout = view.findViewById(R.id.news_information_headline_refresh_layout);
        recyclerView = view.findViewById(R.id.news_information_headline_list_view);

        // setDelegate(this) routes pull-down and load-more to onBGARefreshLayoutBeginRefreshing
        // and onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        /*监听*/
        refreshLayout.setDelegate(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_head_line_viewpager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // First of the two calls the lazy setup needs; see initPrepare.
        initPrepare();
    }

    private void findView() {
        //	参数获取
        initParams();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        nAdapter = new NewsInformationHeadLineAdapter();
        recyclerView.setAdapter(nAdapter);
        // findView sends no request itself; the list is filled only by requestData, which runs
        // from the refresh delegate callbacks.
        refreshLayout.beginRefreshing();
        initListener();
    }

    private void initListener() {
        nAdapter.setItemListener(new NewsInformationHeadLineAdapter.ItemListenerInterface() {
            @Override
            public void itemListener(int position) {
                // Saves the tapped row and its incremented read count so that a later onEvent can
                // update just that row.
                currentPosition = position;
                String readNum = listDataSource.get(position).getReadNum();
                if (!TextUtils.isEmpty(readNum)) {
                    try {
                        int read = Integer.parseInt(readNum);
                        readNumber = read + 1;
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                // The detail URL's font size comes from the "h5Grade" key of the saved text-size
                // JSON and is "2" when no config is saved; the settings dialog stores h5Grade as
                // slider level plus one.
                String textSizeConfig = AppConfig.getInstance(getActivity()).getTextSizeConfig();
                String fontSize = "2";
                if (textSizeConfig != null) {
                    HashMap<String, String> stringStringHashMap = new Gson().fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (stringStringHashMap != null) {
                        fontSize = stringStringHashMap.get("h5Grade");
                    }
                }
                Intent intent = new Intent();

                // Type "5" opens the video detail screen; type "1" is a banner that logs a click,
                // hands off to LinkAppManager and returns without starting the intent; every other
                // type opens the image-text detail screen.
                if (listDataSource.get(position).getType().equals("5")) {
                    //type = 5是视频类型

                    intent.setClass(mContext, NewsDetailsVideo.class);
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + listDataSource.get(position).getNbid() + "&fontSize=" + fontSize/*字体大小*/);

                } else if (listDataSource.get(position).getType().equals("1")) {//横幅广告
                    NewsInformationRecommendMainListBean.DataBean.ListBean bannerBean = listDataSource.get(position);
                    // Records the banner click with the ad and ad-space ids turned into strings
                    // and the content URL as the link page.
                    CommonBuryingPoint.getInstance(mContext).resourceClick(new ResourceClickBean.Builder()
                            .set$title("资讯页")
                            .setDesc("资讯页")
                            .setType("横幅广告")
                            .setModule_name("APP资讯页-横幅广告")
                            .setName(bannerBean.getTitle())
                            .setAd_id(String.valueOf(bannerBean.getAdId()))
                            .setAd_name(bannerBean.getAdName())
                            .setAd_space_id(String.valueOf(bannerBean.getAdSpaceId()))
                            .setAd_space_name(bannerBean.getAdSpaceName())
                            .setAd_space_type("单图")
                            .setLink_page_url(bannerBean.getContentUrl())
                            .builder());
                    BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                            .setBannerUrl(bannerBean.getContentUrl())
                            .setNative(bannerBean.isNative())
                            .setParamsJson(bannerBean.getParamsValue())
                            .builder();
                    LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
                    return;
                } else {
                    //图文
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + listDataSource.get(position).getNbid() + "&fontSize=" + fontSize/*字体大小*/);
                    intent.setClass(mContext, NewsDetailsImgText.class);
                }
                // Extras shared by both detail screens; the banner branch has already returned
                // before this point.
                intent.putExtra("key_form", 1);
                intent.putExtra("key_id", listDataSource.get(position).getNbid());
                intent.putExtra("key_data", listDataSource.get(position).getOrigin());
                startActivity(intent);
            }
        });
        nAdapter.setSourceListener(new NewsInformationHeadLineAdapter.SourceListenerInterface() {
            @Override
            public void sourceListener(int position) {
            }
        });
        nAdapter.setDotListener(new NewsInformationHeadLineAdapter.DotListenerInterface() {
            @Override
            public void dotListener(int position, View view) {
                // A new popup is built on each tap and shown over the activity's decor view; it is
                // not shown once the fragment has no activity.
                NewsMoreUtils NewsMore = new NewsMoreUtils(mContext);
                NewsMore.initPopuWindow(view, false);
                if (getActivity() != null) {
                    NewsMore.showPopuWindow(getActivity().getWindow().getDecorView());
                }
            }
        });
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // The "channelCode" argument overrides the default only when present; missing arguments or
        // a missing key keep "tj".
        Bundle bundle = getArguments();
        if (bundle != null) {
            String channel_code = bundle.getString("channelCode");
            if (channel_code != null) {
                channelCode = channel_code;
            }
        }
    }

    /**
     * 停止刷新时显示
     */
    private void notMoreData(boolean show) {
        // show is false when a load-more page failed or came back empty: the image is hidden and
        // the end-of-list text is shown; true restores the load-more text before the footer
        // closes.
        BGARefreshViewHolder bgaRefreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView imageView = bgaRefreshViewHolder.getImageView();
        TextView textView = bgaRefreshViewHolder.getTextView();
        if (!show) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
        refreshLayout.endLoadingMore();
    }

    /**
     * 大标题请求
     */
    private void requestData(final int way) {
        // mapParams is a field reused by every call, so each request overwrites the same four
        // keys; pageSize is always "5" and refreshTime is sent empty, e.g. after a refresh and two
        // load-mores the third request asks for page 3.
        changeParams(way);
        mapParams.put("channelCode", channelCode);
        mapParams.put("pageNum", pageNum);
        mapParams.put("pageSize", "5");
        mapParams.put("refreshTime", "");
        ChannelRequest newsServiceRequest = new ChannelRequest(getActivity());
        newsServiceRequest.setNewsListener(new ChannelRequest.NewsListener() {
            @Override
            public void onFailed(String error, int errorCode) {
                // Undoes the increment from changeParams so the next load-more asks for the same
                // page again, e.g. a failed page 3 drops pageNum back to 2 and the retry requests
                // 3.
                if (way == REFRESHMORE_CLOSE_FLAG) {
                    pageNum--;
                }
                closeLoading(way, false);
            }

            @Override
            public void onSuccess(NewsInformationRecommendMainListBean response) {
                // A missing body or list is handled like an empty page: the list is left as it
                // was, the animation ends, and for load-more the footer shows the end-of-list
                // text.
                if (response == null || response.getData() == null || response.getData().getList() == null) {
                    closeLoading(way, false);
                    return;
                }
                // A refresh replaces the whole list; load-more appends, or sets the list when no
                // earlier refresh has set listDataSource.
                if (way == REFRESH_CLOSE_FLAG || listDataSource == null) {
                    listDataSource = response.getData().getList();
                    //		第一次请求方法，也是直接刷新的请求方法
                } else {
                    //		加载更多的请求方法
                    listDataSource.addAll(response.getData().getList());
                }
                nAdapter.setData(listDataSource);
                // isDataNull ends up true only when this page returned at least one item, which
                // notMoreData reads as a sign that more data may follow.
                boolean isDataNull = false;
                List<NewsInformationRecommendMainListBean.DataBean.ListBean> list = response.getData().getList();
                if (list != null && list.size() > 0) {
                    isDataNull = true;
                }
                closeLoading(way, isDataNull);
            }
        });
        newsServiceRequest.requestNewsData(mapParams);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Every pull-down also calls redPackageConfig on the host activity when it is a
        // NewsInformationMainActivity.
        requestData(REFRESH_CLOSE_FLAG);
        if (getActivity() instanceof NewsInformationMainActivity) {
            NewsInformationMainActivity activity = (NewsInformationMainActivity) getActivity();
            activity.redPackageConfig();
        }
    }

    /**
     * 上啦加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true in every case, so load-more is never declined here; notMoreData later
        // closes it through endLoadingMore.
        requestData(REFRESHMORE_CLOSE_FLAG);
        return true;
    }

    /**
     * 随着手指的滑动，滑动距离不断的变化
     *
     * @param fractionTo Y轴移动距离
     */
    @Override
    public void onRefreshLayoutMove(int fractionTo) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("TAG", "-=====fragment" + isVisibleToUser);
        // Only the first time the page becomes visible feeds initPrepare; later visibility changes
        // do not reload the list.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            }
        } else {
            if (isFirstInVisible) {
                isFirstInVisible = false;
            }
        }
    }

    /**
     * Called from initView and from the first visible hint, in either order: the first call only
     * sets isPrepare, and a later one runs findView if rootView is set; synchronized makes the
     * flag check and set one step.
     */
    private synchronized void initPrepare() {
        if (isPrepare) {
            if (rootView != null) {
                findView();
            }
        } else {
            isPrepare = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer isFresh) {
        // Acts only when the posted Integer is 1 and the list is non-empty: it stores readNumber
        // in the row at currentPosition and redraws only that item.
        if (listDataSource != null && listDataSource.size() > 0 && nAdapter != null &&  isFresh == 1) {
            listDataSource.get(currentPosition).setReadNum(String.valueOf(readNumber));
            nAdapter.notifyItemChanged(currentPosition);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshView() {
        // Refresh entry point for callers; it does nothing until onRootViewCreated has found
        // refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }
}
