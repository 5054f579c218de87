/*
 * Shows one media source's homepage: a header with icon, name, subtitle and a follow toggle above
 * a paged list of that source's articles. The header is filled at once from the
 * NewsHomePageParamsBean in the launching intent, then overwritten by the media info in each
 * refresh response. Pull-to-refresh resets the page to 1 and replaces the list, and load-more
 * increments the page and appends to it. The response's total count gives pageCount, which decides
 * when the footer shows "no more". Following needs login, and leaving reports RESULT_OK plus an
 * EventBus event only when the follow state ended up different from where it started.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationHeadLineAdapter;
import com.zalbelia.homedoapp.business.news.bean.MediaHomeBean;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.MediaHomePageRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MediaHomepageActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Intent extra key under which the caller passes a serialized NewsHomePageParamsBean, read in
     * initData.
     */
    public static final String KEY_PRRAMS = "key_params";
    /**
     * One-based page sent as pageNum; refresh sets it to 1, load-more increments it before
     * requesting, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used as the divisor when dealData derives pageCount.
     */
    private int size = 5;
    /**
     * Total pages derived from the last response's count; stays 0 until the first response
     * arrives.
     */
    private int pageCount = 0;
    /**
     * Set only by updateLoadText; true means the footer reads "no more" and load-more gestures are
     * closed without a request.
     */
    private boolean isLoadMore = false;
    private Map<String, Object> mapParams = new HashMap<String, Object>();
    /**
     * Rows handed to the adapter and looked up by position in the item click listener; refresh
     * swaps in the response's list, load-more appends to it.
     */
    private List<NewsInformationRecommendMainListBean.DataBean.ListBean> dataList = new ArrayList<>();

    private NewsInformationHeadLineAdapter adapter;
    private CircleView originIcon;
    private TextView originTitle;
    private TextView originMark;
    private AttentionView fbButton;
    private BGARefreshLayout refreshLayout;
    /**
     * Stays null when the intent has no extra; initHead then returns early.
     */
    private NewsHomePageParamsBean pageParamsBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.media_homepage_activity;
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited flag; the follow click listener is attached in initData and the
        // adapter listeners in initHead.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            pageParamsBean = (NewsHomePageParamsBean) intent.getSerializableExtra(KEY_PRRAMS);
        }
        // Flag 1 marks this first load as a refresh, so its response replaces the header and the
        // list; fbButton, adapter and refreshLayout must already be assigned by initView.
        initMediaRequest(1);
        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity and the button is not toggled.
                if (AppConfig.getInstance(MediaHomepageActivity.this).isLogin()) {
                    if (v instanceof AttentionView) {
                        requestAddFollow((AttentionView) v);
                    }
                } else {
                    Intent intent = new Intent(MediaHomepageActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Fills the header from the intent data so it shows before the network response, and
        // registers the adapter listeners.
        initHead();
    }
    /**
     * Follow state captured just before the first successful toggle; -1 means no toggle has
     * succeeded yet.
     */
    private int followVisibleString = -1;
    @Override
    protected void initView() {
        super.initView();
        mTitleBgLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        mMiddleLayout.setVisibility(View.GONE);
        mRightLayout.setVisibility(View.GONE);
        originIcon = (CircleView) findViewById(R.id.origin_icon);
        originTitle = (TextView) findViewById(R.id.origin_title);
        originMark = (TextView) findViewById(R.id.origin_mark);
        fbButton = (AttentionView) findViewById(R.id.news_fb_media);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // 设置刷新监听器
        refreshLayout.setDelegate(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new NewsInformationHeadLineAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Compares the button's current state with the captured starting state: started 0, toggled
     * once to 1 gives true; toggled back to 0 gives false again.
     */
    private boolean isStateChange(){
        if (followVisibleString == -1) {
            return false;
        }
        if (followVisibleString == fbButton.getAttentionState()) {
            return false;
        }
        return true;
    }

    /**
     * Flag 1 means refresh (replace), flag 2 means load-more (append); the flag is carried into
     * both callbacks.
     */
    private void initMediaRequest(final int flag) {
        // Page 1 restores the "load more" footer. Once page passes pageCount the footer switches
        // to "no more", e.g. count 12 gives pageCount 3, and the load-more that moves page to 4
        // flips it.
        if (page == 1) {
            updateLoadText(false);
        } else if (page > pageCount) {
            updateLoadText(true);
        }
        // The map is a reused field, so it is cleared to send exactly mid, pageNum and pageSize.
        mapParams.clear();
        mapParams.put("mid", pageParamsBean.getMid());
        mapParams.put("pageNum", page);
        mapParams.put("pageSize", size);
        MediaHomePageRequest newsTabRequest = new MediaHomePageRequest(this);
        newsTabRequest.setNewsListener(new MediaHomePageRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed refresh only closes the header spinner and keeps the rows already
                // shown.
                if (flag == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    page--;
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(MediaHomeBean bean) {
                if (null != bean) {
                    if (null != bean.getData()) {
                        dealData(flag, bean);
                    }
                }
            }
        });
        newsTabRequest.requestMediaHomePageList(mapParams);
    }

    /**
     * With flag 0 the empty view is hidden when the response list or the current rows are
     * non-empty; any other flag only checks the current rows.
     */
    private void dealEmpty(int flag, MediaHomeBean bean) {
        if (flag == 0) {
            if (null != bean) {
                if (null != bean.getData()) {
                    if (bean.getData().getList().size() > 0) {
                        hideEmptyLayout();
                    } else if (null != dataList && dataList.size() > 0) {
                        hideEmptyLayout();
                    } else {
                        showEmptyLayout("无数据");
                    }
                } else {
                    showEmptyLayout("无数据");
                }
            } else {
                showEmptyLayout("无数据");
            }
        } else {
            easyEmpty();
        }
    }

    private void easyEmpty() {
        if (null != dataList && dataList.size() > 0) {
            hideEmptyLayout();
        } else {
            showEmptyLayout("无数据");
        }
    }

    /**
     * Ceiling division of count by size: count 10 gives 2 pages, count 11 gives 3.
     */
    private void dealData(int flag, MediaHomeBean bean) {
        int count = bean.getData().getCount();
        int pages = count % size;
        if (pages == 0) {
            pageCount = count / size;
        } else {
            pageCount = count / size + 1;
        }
        // Refresh also refreshes the header and replaces the rows; load-more only appends.
        switch (flag) {
            case 1:
                setRefreshMediaInfo(bean);
                refreshLayout.endRefreshing();
                // dataList becomes the response's own list object, so later load-more pages are
                // appended into it.
                dataList = bean.getData().getList();
                adapter.setData(dataList);
                break;
            case 2:
                refreshLayout.endLoadingMore();
                dataList.addAll(bean.getData().getList());
                adapter.setData(dataList);
                break;
        }
    }

    /**
     * A null mediaInfo leaves the header as initHead set it; empty name or title become "", and
     * only a follow value of "1" counts as followed.
     */
    private void setRefreshMediaInfo(MediaHomeBean bean) {
        if (bean.getData().getMediaInfo() == null) {
            return;
        }
        MediaHomeBean.MediaInfo mediaInfo = bean.getData().getMediaInfo();
        originTitle.setText(TextUtils.isEmpty(mediaInfo.getName())?"":mediaInfo.getName());
        originMark.setText(TextUtils.isEmpty(mediaInfo.getTitle())?"":mediaInfo.getTitle());
        fbButton.setStyleAttention(TextUtils.equals("1",mediaInfo.getFollow())? 1 : 0);
        GlideLoadUtils.getInstance().glideLoad(MediaHomepageActivity.this, mediaInfo.getIcon(), originIcon, R.drawable.default_image);
    }

    /**
     * 设置显示的文本
     */
    private void updateLoadText(boolean isNoMore) {
        // The field is set to the "no more" state, not to whether loading is in progress.
        isLoadMore = isNoMore;
        BGARefreshViewHolder refreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();

        if (isNoMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    private void initHead() {
        if (pageParamsBean == null) {
            return;
        }
        GlideLoadUtils.getInstance().glideLoad(this, pageParamsBean.getIcon(), originIcon, R.drawable.default_image);
        originTitle.setText(pageParamsBean.getName());
        originMark.setText(pageParamsBean.getTitle());
        String follow = pageParamsBean.getFollow();
        // Only empty or "0" counts as not followed here, so a value such as "2" shows as followed
        // until a refresh applies setRefreshMediaInfo's stricter "1" test.
        if (TextUtils.isEmpty(follow) || follow.equals("0")) {
            fbButton.setStyleAttention(0);
        } else {
            fbButton.setStyleAttention(1);
        }
        // Placed after the null check, so the adapter gets no listeners when the intent carried no
        // parameters.
        initListener();
    }

    private void initListener() {
        adapter.setItemListener(new NewsInformationHeadLineAdapter.ItemListenerInterface() {
            @Override
            public void itemListener(final int position) {
                // Default font size, replaced by the h5Grade entry when a stored text size config
                // parses into a map.
                String fontSize = "2";
                String config = AppConfig.getInstance(MediaHomepageActivity.this).getTextSizeConfig();
                if (null != config) {
                    HashMap<String, String> map = new Gson().fromJson(config, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (null != map) {
                        fontSize = map.get("h5Grade");
                    }
                }
                Intent intent = new Intent();
                // Type "5" opens the video detail page, every other type the image-text page; both
                // URLs append the article nbid and the font size.
                if (dataList.get(position).getType().equals("5")) {
                    intent.setClass(MediaHomepageActivity.this, NewsDetailsVideo.class);
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + dataList.get(position).getNbid() + "&fontSize=" + fontSize);
                } else {
                    intent.setClass(MediaHomepageActivity.this, NewsDetailsImgText.class);
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + dataList.get(position).getNbid() + "&fontSize=" + fontSize);
                }
                intent.putExtra("key_id", dataList.get(position).getNbid());

                NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean origin = dataList.get(position).getOrigin();
                String json = new Gson().toJson(origin);
                // Serializing and parsing the origin bean through Gson gives a separate copy to
                // put in the intent as key_data.
                NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean data = new Gson().fromJson(json, NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean.class);
                intent.putExtra("key_data", data);
                startActivity(intent);
            }
        });
        adapter.setSourceListener(new NewsInformationHeadLineAdapter.SourceListenerInterface() {
            @Override
            public void sourceListener(int position) {
            }
        });
        adapter.setDotListener(new NewsInformationHeadLineAdapter.DotListenerInterface() {
            @Override
            public void dotListener(int position, View view) {
                // A new popup helper is built on each tap, set up from the tapped view and shown
                // over the window's decor view.
                NewsMoreUtils mNewsMoreUtils = new NewsMoreUtils(MediaHomepageActivity.this);
                mNewsMoreUtils.initPopuWindow(view, false);
                mNewsMoreUtils.showPopuWindow(getWindow().getDecorView());
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // When the footer already says "no more", no request is made and loading-more is closed
        // after 500 ms.
        if (!isLoadMore) {
            // The page is incremented before the request and rolled back in onFailed.
            page++;
            initMediaRequest(2);
        } else {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.endLoadingMore();
                        }
                    }, 500);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 also makes initMediaRequest restore the "load more" footer.
        page = 1;
        initMediaRequest(1);
    }

    @Override
    public void onBackPressed() {
        // Same result and EventBus post as titleBackAction, so the system back key and the title
        // back button report alike.
        if (isStateChange()) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(true);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font is set with true while the activity is in the foreground and back to
        // false on pause.
        StatusBarUtils.setStatusFont(this, true);
    }


    @Override
    protected void titleBackAction() {
        if (isStateChange()) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(true);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The mid is parsed to an int and sent as a one-element JSON array, e.g. "42" becomes "[42]";
     * a non-numeric mid throws NumberFormatException. The same request serves follow and unfollow,
     * with the button flipped locally only on success.
     */
    private void requestAddFollow(final AttentionView attentionView) {
        List list = new ArrayList();
        list.add(Integer.parseInt(pageParamsBean.getMid()));
        final String listJson = new Gson().toJson(list);
        NewsAddFollowRequest newsAddFollowRequest = new NewsAddFollowRequest(this);
        newsAddFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // Captures the state before the first flip, so isStateChange can compare the final
                // state against it.
                if (isFirst) {
                    followVisibleString = attentionView.getAttentionState();
                }
                isFirst = false;
                if (attentionView.getAttentionState() == 1) {
                    attentionView.setStyleAttention(0);
                } else {
                    attentionView.setStyleAttention(1);
                }

            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        newsAddFollowRequest.requestNewsData(listJson);
    }
    /**
     * Stays true until the first successful follow response has recorded the starting state.
     */
    private boolean isFirst = true;
}
