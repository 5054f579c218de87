/*
 * Shows a paged, pull-to-refresh list of followed news for one channel, with a login prompt banner
 * above it. The list is built lazily: initPrepare must be reached twice, from initView and from
 * the first visible hint, before findView wires the adapter and starts the first load. Refresh and
 * load-more callbacks call requestData with action code 1 or 2. A successful response goes to
 * dealData, which recomputes the page count and either replaces or appends the items. EventBus
 * events and the login button set flags that onResume and the read-count update act on.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationFollowAdapter;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationHeadLineAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.FollowRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements click handling for the login button, the refresh layout delegate, the Refresh
 * callback used by refreshView, and IObserver, whose onChange does nothing.
 */
public class NewsInformationFollowFragment extends NewBaseFragment implements View.OnClickListener,//实现的接口
        BGARefreshLayout.BGARefreshLayoutDelegate, NewsInformationHeadLineNewsFragment.Refresh, IObserver<Object> {
    private View view = null;
    private TextView mNews_tv_login_message;
    private RelativeLayout mNews_rl_islogin;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsInformationFollowAdapter mAdapter;
    /**
     * One map is reused for every request, and each call to requestData overwrites the same three
     * keys before sending.
     */
    private Map<String, Object> mapParams = new HashMap<>();
    /**
     * Stays "AI" unless the fragment arguments carry a non-null channelCode.
     */
    private String channelCode = "AI"; //频道code
    private int page = 1; //当前页码
    private int size = 5; //每页展示条数
    /**
     * Set by dealData from the last successful response and stays 0 until then, so requestData
     * compares page against it.
     */
    private int pageCount = 0; //总页数
    /**
     * True means no further pages, and onBGARefreshLayoutBeginLoadingMore then sends no request.
     * Only updateLoadText sets it.
     */
    private boolean isLoadMore = false;
    /**
     * Indexes here match adapter positions minus the adapter's offset. A refresh replaces the list
     * and a load-more appends to it.
     */
    private List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> dataList = new ArrayList<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean>();
    /**
     * Lets setUserVisibleHint call initPrepare only on the first time the fragment becomes
     * visible.
     */
    private boolean isFirstVisible = true;
    private TextView mNews_follow_login;
    private ImageView ivClose;
    /**
     * False until initPrepare has been called once. After that, each call builds the list if the
     * root view is set.
     */
    private boolean prepareBol = false;
    /**
     * Set by a Boolean EventBus event or by the login click, and cleared by onResume after it
     * refreshes.
     */
    private boolean isFresh;
    /**
     * The last tapped item and its read count plus one, written back when an Integer event of 0
     * arrives.
     */
    private int currentPosition;
    private int readNumber = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_follow;
    }

    /**
     * Registering here means the instance receives events from construction until onDetach
     * unregisters it.
     */
    public NewsInformationFollowFragment(){
        EventBus.getDefault().register(NewsInformationFollowFragment.this);
    }

    public static NewsInformationFollowFragment newInstance() {
        NewsInformationFollowFragment fragment = new NewsInformationFollowFragment();
        return fragment;
    }

    @Override
    protected void initData() {
    }

    /**
     * The close icon only hides the login banner. The login text routes to onClick.
     */
    private void bindViews(View v) {
        mNews_rl_islogin = (RelativeLayout) v.findViewById(R.id.news_rl_islogin);
        mNews_tv_login_message = (TextView) v.findViewById(R.id.news_tv_login_message);
        mNews_follow_login = (TextView) v.findViewById(R.id.news_follow_login);
        ivClose = (ImageView) v.findViewById(R.id.news_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNews_rl_islogin.setVisibility(View.GONE);
            }

        });
        mNews_follow_login.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        initPrepare();
    }

    /**
     * Stores the root view that findView needs, since initPrepare only builds the list when view
     * is non-null.
     */
    @Override
    protected void onRootViewCreated(View view) {
        this.view = view;
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.news_information_follow_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.news_information_follow_list_view);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
    }

    /**
     * initParams runs before any request so channelCode is set, and the adapter is created before
     * initListener because the listeners are attached to mAdapter.
     */
    private void findView() {
        initParams();
        bindViews(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new NewsInformationFollowAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        initListener();
        refreshData();
    }

    private void initListener() {
        mAdapter.setItemListener(new NewsInformationHeadLineAdapter.ItemListenerInterface() {
            @Override
            public void itemListener(int position) {
                // If readNum is empty or not a number, readNumber keeps its previous value.
                // Otherwise "41" gives 42.
                currentPosition = position;
                String readNum = dataList.get(position).getReadNum();
                if (!TextUtils.isEmpty(readNum)) {
                    try {
                        int anInt = Integer.parseInt(readNum);
                        readNumber = anInt+1;
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                // The text size defaults to "2" and is replaced by the "h5Grade" entry of the
                // stored JSON config when that parses to a map.
                String sizeJson = AppConfig.getInstance(getActivity()).getTextSizeConfig();
                String textSize = "2";
                if (sizeJson != null) {
                    Gson gson = new Gson();
                    HashMap<String, String> tempMap = gson.fromJson(sizeJson, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (tempMap != null) {
                        textSize = tempMap.get("h5Grade");
                    }
                }
                Intent intentVideo = new Intent();
                // Type "5" opens the video detail screen. Type "1" hands contentUrl to
                // LinkAppManager and returns without starting an activity. Any other type opens
                // the image-text detail screen.
                if (dataList.get(position).getType().equals("5")) {
                    intentVideo.setClass(getActivity(), NewsDetailsVideo.class);
                    intentVideo.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + dataList.get(position).getNbid() + "&fontSize=" + textSize);
                } else {
                    if (dataList.get(position).getType().equals("1")) {
                        String url = dataList.get(position).getContentUrl();
                        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                                .setBannerUrl(url).builder();
                        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
                        return;
                    }
                    intentVideo.setClass(getActivity(), NewsDetailsImgText.class);
                    intentVideo.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + dataList.get(position).getNbid() + "&fontSize=" + textSize);
                }
                intentVideo.putExtra("key_form", 0);
                intentVideo.putExtra("key_id", dataList.get(position).getNbid());
                // The origin is copied into the recommend-list bean type through a Gson serialize
                // and parse, which keeps the fields whose JSON names match.
                NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean.OriginBean origin = dataList.get(position).getOrigin();
                Gson gson = new Gson();
                String s = gson.toJson(origin);
                NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean originBean = gson.fromJson(s, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                intentVideo.putExtra("key_data", originBean);
                startActivity(intentVideo);
            }
        });
        mAdapter.setSourceListener(new NewsInformationHeadLineAdapter.SourceListenerInterface() {
            @Override
            public void sourceListener(int position) {
            }
        });
        mAdapter.setDotListener(new NewsInformationHeadLineAdapter.DotListenerInterface() {
            @Override
            public void dotListener(int position, View view) {
                // The popup is built for the tapped view and shown against the window's decor
                // view.
                NewsMoreUtils utils = new NewsMoreUtils(getActivity());
                utils.initPopuWindow(view, false);
                utils.showPopuWindow(getActivity().getWindow().getDecorView());
            }
        });
        // A follow action from the adapter reloads the whole list from page 1 through the refresh
        // layout.
        mAdapter.setAddFollowInterface(new NewsInformationHeadLineAdapter.AddFollowInterface() {
            @Override
            public void refreshData() {
                if (refreshLayout != null) {
                    refreshLayout.beginRefreshing();
                }
            }
        });
    }

    /**
     * A Boolean event only stores the flag, so the refresh happens on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Boolean Fresh){
        isFresh = Fresh;
    }
    /**
     * Only position 0 acts. It writes readNumber into the item at currentPosition and notifies the
     * adapter at that index plus the offset the adapter reports for rows before the data. Any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReadNum(Integer position) {
        if (dataList != null && dataList.size() > 0) {
            if (mAdapter != null) {
                if (position.intValue() == 0) {
                    int offPosition = mAdapter.getOffPosition();
                    dataList.get(currentPosition).setReadNum(String.valueOf(readNumber));
                    mAdapter.notifyItemChanged(currentPosition+offPosition);
                }
            }
        }
    }
    /**
     * Only channelCode from the arguments affects behaviour, and it replaces the default only when
     * present.
     */
    private void initParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("channelId"); //频道Id
            String s = bundle.getString("channelCode"); //频道code
            if (s != null) {
                channelCode = s;
            }
        }
    }

    /**
     * Starts the first page request directly and also shows the refresh spinner.
     */
    private void refreshData() {
        requestData(1);
        refreshLayout.beginRefreshing();
    }

    /**
     * actionCode 1 means refresh and 2 means load-more. The footer text is reset on page 1, and
     * marked as "no more" once page passes pageCount. For example, with pageCount 3, a load-more
     * raises page to 4, so the footer switches, yet the request is still sent.
     */
    private void requestData(final int actionCode) {
        if (page == 1) {
            updateLoadText(false);
        } else if (page > pageCount) {
            updateLoadText(true);
        }
        mapParams.put("channelCode", channelCode);
        mapParams.put("pageNum", page);
        mapParams.put("pageSize", size);
        FollowRequest request = new FollowRequest(getActivity());
        request.setNewsListener(new FollowRequest.NewsListener() {
            @Override
            public void onFailed(String failedString, int errorCode) {
                // A failed load-more decrements page to undo the increment from
                // onBGARefreshLayoutBeginLoadingMore, so the next attempt asks for the same page.
                if (actionCode == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    page--;
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(NewsInformationFollowMainListBean bean) {
                // A response with no likeList or list never reaches dealData, so the refresh or
                // load-more spinner is ended below instead. The login banner is only updated on
                // page 1.
                if (bean.getData().getLikeList() != null && bean.getData().getLikeList().getList() != null) {
                    String textDesc = bean.getData().getTextDesc();
                    if (page == 1) {
                        if (textDesc != null && !TextUtils.isEmpty(textDesc)) {
                            if (mNews_rl_islogin != null) {
                                mNews_rl_islogin.setVisibility(View.VISIBLE);
                            }
                            if (mNews_tv_login_message != null) {
                                mNews_tv_login_message.setText(bean.getData().getTextDesc());
                            }
                            // A logged-out user sees a left-aligned banner with login and close
                            // buttons. A logged-in user sees a centred message with neither
                            // button.
                            if (!AppConfig.getInstance(getActivity()).isLogin()) {
                                mNews_rl_islogin.setGravity(Gravity.LEFT);
                                mNews_follow_login.setVisibility(View.VISIBLE);
                                ivClose.setVisibility(View.VISIBLE);
                            } else {
                                mNews_rl_islogin.setGravity(Gravity.CENTER);
                                mNews_follow_login.setVisibility(View.GONE);
                                ivClose.setVisibility(View.GONE);
                            }
                        } else {
                            if (mNews_rl_islogin != null) {
                                mNews_rl_islogin.setVisibility(View.GONE);
                            }
                        }
                    }
                    dealData(actionCode, bean);
                } else if (actionCode == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                }
            }
        });
        request.requestNewsData(mapParams);
    }

    /**
     * pageCount is count divided by size, rounded up. With count 12 and size 5, 12 / 5 = 2 with
     * remainder 2, giving 3 pages. With count 10, there are exactly 2.
     */
    private void dealData(int actionCode, NewsInformationFollowMainListBean bean) {
        int count = bean.getData().getLikeList().getCount();
        int mod = count % size;
        pageCount = count / size;
        if (mod != 0) {
            pageCount++;
        }
        switch (actionCode) {
            case 1:
                refreshLayout.endRefreshing();
                // A refresh replaces dataList and passes the whole data object to the adapter. A
                // load-more appends and passes only the accumulated list.
                dataList = bean.getData().getLikeList().getList();
                mAdapter.setData(bean.getData());
                break;
            case 2:
                refreshLayout.endLoadingMore();
                dataList.addAll(bean.getData().getLikeList().getList());
                mAdapter.setData(dataList);
                break;
        }
    }

    /**
     * true hides the footer image and shows the "no more" text. false restores the image and the
     * "load more" text.
     */
    private void updateLoadText(boolean show) {
        isLoadMore = show;
        BGARefreshViewHolder holder = refreshLayout.getRefreshViewHolder();
        ImageView loadView = holder.getImageView();
        TextView loadTv = holder.getTextView();
        if (show) {
            loadView.setVisibility(View.GONE);
            loadTv.setText("没有更多了");
        } else {
            loadView.setVisibility(View.VISIBLE);
            loadTv.setText("加载更多");
        }
    }

    /**
     * When no pages remain, no request is sent and the spinner is closed after 500 ms. The method
     * returns true in both branches.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        if (!isLoadMore) {
            page++;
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

    /**
     * A pull-down always restarts from page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestData(1);
    }

    /**
     * Synchronized because it is reached from both initView and setUserVisibleHint. Whichever of
     * them calls second builds the list, provided the root view has been stored.
     */
    private synchronized void initPrepare() {
        if (prepareBol) {
            if (view != null) {
                findView();
            }
        } else {
            prepareBol = true;
        }
    }

    /**
     * Only the first time the hint turns visible counts toward initPrepare.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("TAG", "-=-=setUserVisibleHint" + isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            }
        }
    }

    /**
     * Called through the Refresh interface. It does nothing until the refresh layout exists.
     */
    @Override
    public void refreshView() {
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Setting isFresh before opening the login screen makes onResume reload the list when the user
     * returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_follow_login:
                isFresh = true;
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Consumes isFresh once: it starts a refresh, scrolls to the top, and clears the flag so later
     * resumes do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFresh) {
            if (refreshLayout != null) {
                refreshLayout.beginRefreshing();
            }
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            isFresh = false;
        }
    }

    /**
     * Notifications from IObserver are ignored.
     */
    @Override
    public void onChange(Object o, int module, int action) {

    }
}
