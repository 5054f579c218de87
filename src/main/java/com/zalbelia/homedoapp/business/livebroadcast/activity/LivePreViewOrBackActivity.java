/*
 * Shows one paged list of live-broadcast courses and a row of category tabs above it. When the
 * intent's type is 0 the list is a single-column preview list, and any other type gives a
 * two-column replay grid. initView picks the adapter and layout and then calls requestCate; only
 * when that call succeeds are the tabs built, the starting tab chosen from the intent's
 * classifyId, the tab listener added and the first list request sent. Pull-to-refresh, load-more
 * and tab selection all go through requestList, which reads the shared classify and page fields.
 * The response listener created in initData then replaces the adapter data when page is 1, or
 * appends to it for later pages.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveNewPreviewListAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveNewReplayListAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTitleBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.BookCourseNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCateGroyRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LivePreviewByClassifyRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告和直播回放
 */

public class LivePreViewOrBackActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    /**
     * Refresh container whose header and footer show progress; the response listener ends
     * whichever of the two is running, depending on page.
     */
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    /**
     * Category tabs in display order; tab i is built from element i, so a tab position indexes
     * this list directly.
     */
    private List<LiveTitleBean> listTitles;
    private LiveNewPreviewListAdapter preListAdapter;
    private LiveNewReplayListAdapter replayListAdapter;
    /**
     * One shared list request; its listener reads page and type when the response arrives, so both
     * must still describe the request in flight.
     */
    private LivePreviewByClassifyRequest request;
    /**
     * Category id sent with every list request; stays null until a tab is selected or the intent's
     * classifyId matches a tab.
     */
    private String classify;
    /**
     * Inflated once and passed to whichever adapter is active when the first page comes back
     * empty.
     */
    private View emptyView;
    private TextView titleEmptyTv;
    /**
     * 0 selects the preview list, any other value the replay grid; it also picks the numeric code
     * sent with both requests.
     */
    private int type;
    /**
     * One-based page index: 1 means replace the adapter data, anything higher means append.
     */
    private int page = 1;
    private int size = 10;
    private int statusBarHeight;
    private View viewStatus;
    private Handler handler = new Handler();
    /**
     * Index of the tab whose id equals classifyId, or -1 when no tab matched; drives the first
     * highlight and the delayed selection.
     */
    private int currentPos = -1;
    /**
     * Category requested by the intent, read in initView before the categories arrive.
     */
    private String classifyId;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_preview_or_back;
    }

    @Override
    protected void initData() {

        // The listener tells a refresh from a load-more only by page: on page 1 it ends refreshing
        // and sets new data, and on later pages it ends loading more and appends.
        request = new LivePreviewByClassifyRequest(this);
        request.setNewsListener(new LivePreviewByClassifyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                if (page == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                    // Undoes the page++ made in onBGARefreshLayoutBeginLoadingMore, so the next
                    // load-more asks for the same page again; e.g. a failed page 3 leaves page at
                    // 2.
                    page--;
                }
            }

            @Override
            public void onSuccess(LiveLessionByCateBean data) {
                if (data != null && data.getData() != null) {
                    List<LiveLessionByCateBean.DataBean.ItemsBean> items = data.getData().getItems();
                    if (items != null && items.size() > 0) {
                        if (page == 1) {
                            if (type == 0) {
                                preListAdapter.setNewData(items);
                            } else {
                                replayListAdapter.setNewData(items);
                            }
                            refreshLayout.endRefreshing();

                        } else {
                            if (type == 0) {
                                preListAdapter.addData(items);
                            } else {
                                replayListAdapter.addData(items);
                            }
                            refreshLayout.endLoadingMore();
                        }
                    } else {
                        // An empty first page clears the list and shows emptyView. An empty later
                        // page only stops the footer and keeps page advanced, so the next
                        // load-more moves on to the following page.
                        if (page == 1) {
                            if (type == 0) {
                                preListAdapter.setNewData(null);
                                preListAdapter.setEmptyView(emptyView);
                            } else {
                                replayListAdapter.setNewData(null);
                                replayListAdapter.setEmptyView(emptyView);
                            }
                            refreshLayout.endRefreshing();

                        } else {
                            refreshLayout.endLoadingMore();
                        }
                    }
                } else {
                    // A response with no data is handled like a failure: the spinner stops and any
                    // page advance is undone.
                    if (page == 1) {
                        refreshLayout.endRefreshing();

                    } else {
                        refreshLayout.endLoadingMore();
                        page--;
                    }
                }
            }
        });


    }

    @Override
    protected void initView() {
        super.initView();
        classifyId = getIntent().getStringExtra("classifyId");
        // Inflated with no parent so the adapter can attach it later as its empty view; its title
        // is set below according to type.
        emptyView = LayoutInflater.from(this).inflate(R.layout.no_result_live_list_layout, null);
        titleEmptyTv = (TextView) emptyView.findViewById(R.id.title_tv);
        // The placeholder gets the status bar's height because onCreate lets content draw under a
        // transparent status bar; without it the title would sit beneath the bar.
        statusBarHeight = WindowSizeUtil.getStatusBarHeight(this);
        viewStatus = findViewById(R.id.vw_status);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus.getLayoutParams();
        params.height = statusBarHeight;
        viewStatus.setLayoutParams(params);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh);
        initRefreshLayout();

        // The custom right-hand title view carries the search and share icons, and both clicks go
        // to onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.live_home_right_view, null);
        view.findViewById(R.id.live_right_new_ll).setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((ImageView) view.findViewById(R.id.live_search)).setImageResource(R.drawable.brand_seach);
        ((ImageView) view.findViewById(R.id.live_share)).setImageResource(R.drawable.unified_share_back_icon);
        view.findViewById(R.id.live_search).setOnClickListener(this);
        view.findViewById(R.id.live_share).setOnClickListener(this);
        setRightView(view);

        tabLayout = (TabLayout) findViewById(R.id.live_preview_tab);
        recyclerView = (RecyclerView) findViewById(R.id.live_preview_rv);
        type = getIntent().getIntExtra("type", 0);
        listTitles = new ArrayList<>();
        if (type == 0) {
            setMiddleTitle("直播预告");
            titleEmptyTv.setText("暂无直播预告");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is created only when none exists yet, so any listeners set below are
            // attached to that single instance.
            if (null == preListAdapter) {
                preListAdapter = new LiveNewPreviewListAdapter(R.layout.live_preview_common_list_item_layout);
            }

            // Tapping a child view of a row and tapping the row itself open the same course
            // through LiveOpenAction; rows with an empty courseId do nothing.
            preListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                String courseId = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(courseId)) {
                    return;
                }
                H5Bean bean = new H5Bean();
                bean.setCourseId(courseId);
                new LiveOpenAction().action(this, bean);


            });
            preListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                String courseId = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(courseId)) {
                    return;
                }
                H5Bean bean = new H5Bean();
                bean.setCourseId(courseId);
                new LiveOpenAction().action(this, bean);


            });
            recyclerView.setAdapter(preListAdapter);


        } else {
            setMiddleTitle("直播回放");
            titleEmptyTv.setText("暂无直播回放");
            // Replays use a two-column grid and respond only to whole-item clicks.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            if (null == replayListAdapter) {
                replayListAdapter = new LiveNewReplayListAdapter(R.layout.live_replay_common_list_item_layout);
            }
            replayListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                String courseId = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(courseId)) {
                    return;
                }
                H5Bean bean = new H5Bean();
                bean.setCourseId(courseId);
                new LiveOpenAction().action(this, bean);
            });
            recyclerView.setAdapter(replayListAdapter);
        }
        // initView sends no list request itself; the first one comes from requestCate's success
        // callback once the tabs exist.
        requestCate();
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * The activity acts as both the refresh delegate and the move listener.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
    }


    /**
     * Returning true reports that loading has started; the response listener ends it with
     * endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Puts the footer back into its "load more" look before the request is sent.
        updateLoadText(false);
        // The page is advanced before the request; a failure steps it back.
        page++;
        requestList();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the listener replace the data instead of appending it.
        page = 1;
        requestList();
    }


    /**
     * Switches the footer between the "no more" look (no image) and the "load more" look by
     * reaching into the refresh view holder.
     */
    private void updateLoadText(boolean noMore) {
        BGARefreshViewHolder mRefreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView imageView = mRefreshViewHolder.getImageView();
        TextView textView = mRefreshViewHolder.getTextView();
        if (noMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    /**
     * Fetches the categories, builds listTitles and the tabs from them, and only then sends the
     * first list request.
     */
    private void requestCate() {
        LiveCateGroyRequest cateGroyRequest = new LiveCateGroyRequest(this);
        cateGroyRequest.setNewsListener(new LiveCateGroyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);

            }

            @Override
            public void onSuccess(LiveCateGroyResult result) {
                if (result == null || result.getData() == null) {
                    return;
                }

                List<LiveCateGroyResult.DataBean> list = result.getData();
                if (null != list && !list.isEmpty()) {
                    for (LiveCateGroyResult.DataBean bean : list) {
                        // A category whose cid is "0" gets no tab.
                        if (TextUtils.equals(bean.getCid(), "0")) {
                            continue;
                        }
                        LiveTitleBean title = new LiveTitleBean();
                        title.setId(bean.getCid());
                        title.setName(bean.getClassifyName());
                        listTitles.add(title);
                    }

                    // Tabs are added in listTitles order, so tab index equals list index. If
                    // classifyId matches more than one entry, the last match wins.
                    for (int i = 0; i < listTitles.size(); i++) {
                        tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i).getName()));
                        if (!TextUtils.isEmpty(classifyId)) {
                            if (listTitles.get(i).getId().equals(classifyId)) {
                                currentPos = i;
                            }
                        }
                    }
                    // Custom views are set before any tab listener exists, so the pre-matched tab
                    // is drawn in the selected style here rather than by onTabSelected.
                    resetView(currentPos);
                    // With no match, classify keeps its earlier value, which is null on the first
                    // load, so the first request is sent without a category.
                    if (currentPos != -1 && !TextUtils.isEmpty(listTitles.get(currentPos).getId())) {
                        classify = classifyId;
                    }

                    // The selection runs 100 ms later, after initEvent below has added the
                    // listener. If that tab is not already selected, onTabSelected fires, resets
                    // page and requests that category again.
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPos != -1) {
                                tabLayout.getTabAt(currentPos).select();
                            }
                        }
                    }, 100);


                    // The listener must be added before any later tab change so that selecting a
                    // tab reloads the list.
                    initEvent();
                    requestList();
                }

            }
        });
        // The category request sends a type-specific code and 1; the same pair is sent with every
        // list request.
        if (type == 0) {
            cateGroyRequest.requestNewsData("2", 1);
        } else {
            cateGroyRequest.requestNewsData("3", 1);

        }


    }

    /**
     * Reads classify, page and size when called, so callers must set page (and classify where
     * needed) first; the listener in initData handles the reply.
     */
    public void requestList() {
        if (type == 0) {
            request.requestNewsData(classify, page, size, 2, 1, "");
        } else {
            request.requestNewsData(classify, page, size, 3, 1, "");
        }
    }

    /**
     * A selected tab shows white text on blue and an unselected tab grey text on light grey,
     * matching the two styles in getTabView.
     */
    private void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on resetView having given each tab a custom view before this listener was
                // added.
                View view = tab.getCustomView();
                view.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundColor(Color.parseColor("#037AFF"));
                textView.setPadding(10, 8, 10, 8);
                textView.setAlpha(1.0f);
                // Switching tabs restarts from the first page of the selected category.
                page = 1;
                classify = listTitles.get(tab.getPosition()).getId();
                requestList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                view.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                textView.setTextColor(Color.parseColor("#9599A0"));
                textView.setBackgroundColor(Color.parseColor("#F1F2F8"));
                textView.setPadding(10, 8, 10, 8);
                textView.setAlpha(1.0f);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a tab's custom view in the unselected style and switches to the selected style only
     * when tag is a valid index equal to position; a tag of -1 leaves every tab unselected.
     */
    private View getTabView(int position, int tag) {
        View view = LayoutInflater.from(this).inflate(R.layout.live_custom_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        View tabIndicator = view.findViewById(R.id.tab_indicator);
        tabIndicator.setVisibility(View.INVISIBLE);
        tvTitle.setText(listTitles.get(position).getName());
        tvTitle.setTextColor(Color.parseColor("#9599A0"));
        tvTitle.setBackgroundColor(Color.parseColor("#F1F2F8"));
        tvTitle.setPadding(10, 8, 10, 8);
        tvTitle.setAlpha(1.0f);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        if (tag >= 0 && position == tag) {
            view.findViewById(R.id.rl_tab).setSelected(true);
            tabIndicator.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvTitle.setBackgroundColor(Color.parseColor("#037AFF"));
            tvTitle.setPadding(10, 8, 10, 8);
            tvTitle.setAlpha(1.0f);
        }
        return view;
    }


    /**
     * Replaces each tab's view with a fresh one so that exactly the tab at tag, if any, looks
     * selected.
     */
    private void resetView(int tag) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i, tag));
            }
        }
    }


    /**
     * Handles the two title-bar icons wired in initView; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_share:
                toShare();
                break;
            case R.id.live_search:
                LiveSearchCriteriaActivity.startToSearch(this);
                break;
            default:
                break;
        }
    }


    /**
     * The share URL is the page value plus the current account id, Base64-encoded, as shareId.
     * Title, subtitle and activity name are filled only when the dict is present and is not the
     * literal text "null".
     */
    private ShareParams getShareParams(H5Bean bean) {
        String params = bean.getDict();
        ShareParams shareParams = new ShareParams();
        String accountStrBy64 = Base64Utils.encodeToString(String.valueOf(UserInfoConfig.getInstance(LivePreViewOrBackActivity.this).getAccountId()));
        shareParams.setUrl(bean.getValue() + "?actType=1&shareId=" + accountStrBy64);

        if (params != null && !"null".equals(params)) {
            // Parses the JSON held in the dict into H5Bean.Dict; its subtitle becomes the share
            // content.
            H5Bean.Dict dicts = new Gson().fromJson(params, H5Bean.Dict.class);
            shareParams.setTitle(bean.getTitle());
            shareParams.setContent(dicts.getSubtitle());
            shareParams.setActivityName(dicts.getActivityName());
        }
        return shareParams;
    }

    /**
     * Fixed share payload for the live main page; its dict is JSON that getShareParams parses.
     */
    private H5Bean setDataBean() {
        H5Bean bean = new H5Bean();
        bean.setValue(ConstUrl.LIVE_MAIN);
        bean.setTitle("乐学课堂");
        bean.setDict("{\"Subtitle\":\"以数字生态服务智能产业~点击查看>>\",\"shareImg\":\"https://images.example/newAppImg/icon_app1.jpg\",\"activityName\":\"乐学直播\",\"activityId\":\"0\"}");

        return bean;
    }

    /**
     * Opens the share popup over the decor view with the fixed payload and reports success or
     * failure in a toast.
     */
    private void toShare() {
        ShareViewForInvition shareView = new ShareViewForInvition(this, false);
        shareView.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");

            }

            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");

            }
        });
        shareView.showPop(getWindow().getDecorView(), getShareParams(setDataBean()));

    }

    /**
     * Sends the booking for course id with the given operate value; on success only the row at pos
     * is refreshed, with the payload "pre".
     */
    private void book(String id, String operate, int pos) {
        BookCourseNewRequest request = new BookCourseNewRequest(this);
        request.getAppHomeMessageListResps(id, operate);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult result) {
                ToastUtils.showSmallCenter("预约成功");
                // Only the preview adapter has a row to refresh; in replay mode only the toast is
                // shown.
                if (type == 0) {
                    preListAdapter.notifyItemChanged(pos, "pre");
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //在Activity的onCreate() 调用setContentView()之前添加下面代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the window draws its own system bar backgrounds with a transparent
            // status bar and lays out full screen under it; vw_status is sized in initView to fill
            // that space.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        super.onCreate(savedInstanceState);

    }
}
