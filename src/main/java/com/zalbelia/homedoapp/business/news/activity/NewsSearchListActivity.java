/*
 * Shows a paged, pull-to-refresh list of search results for a keyword, filtered by a search type
 * (the string "资讯" maps to 1, anything else to 0) and an article type. initData reads the keyword
 * and type from the intent, fills one SearchListHolder (page 1, size 10) and sends the first
 * request. Refresh, load-more and type-change callbacks reuse that holder and request object,
 * changing only the page and filters. The isLoading flag tells the shared response listener
 * whether to append a page or replace the list. Tapping an item opens a detail screen or a media
 * homepage, and that homepage's OK result flips the remembered item's follow state.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsHomePageParamsBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.bean.SearchListHolder;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsSearchListRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.business.news.view.NewsSearchListView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsSearchListActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,
        NewsSearchListView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private NewsSearchListView newsSearchListView;

    /**
     * Static, so it is created once for the class on the thread that loads it; it runs the delayed
     * list replacement and refresh ending.
     */
    private static Handler handler = new Handler();
    public static final String KEY_WORD = "key_word";
    private String keyword = "";
    /**
     * Default when the intent carries no type; it maps to search type 1 in the holder.
     */
    private String searchType = "资讯";
    /**
     * Passed to the view's title and sent as the news type only after onChangeNewsTypeListener
     * sets it.
     */
    private int articleType = 0;
    public static final int KEY_ARTICLE = 0;
    public static final int KEY_VIDEO = 1;
    /**
     * One-based page number, kept in step with listHolder's page before every request.
     */
    private int page = 1;
    private boolean canLoadMore = true;
    /**
     * True only from the start of a load-more until its response, so the listener can tell
     * appending from replacing.
     */
    private boolean isLoading = false;
    private SearchListHolder listHolder;
    private NewsSearchListRequest newsSearchListRequest;
    /**
     * Kept so onActivityResult can flip the follow state of the item that opened the media
     * homepage.
     */
    private NewsSearchListResult.ItemList selectData;
    public static final int TOTHEMEDIA_REQUEST = 2001;

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // May be null if the extra is absent, and the null keyword then goes into the holder.
            keyword = getIntent().getStringExtra(KEY_WORD);
            String type = getIntent().getStringExtra("search_type");
            if (!TextUtils.isEmpty(type)){
                searchType = type;
            }
        }
        listHolder = new SearchListHolder();
        listHolder.setNewsType(0);
        listHolder.setPageNum(page);
        listHolder.setPageSize(10);
        listHolder.setSearchType(TextUtils.equals(searchType, "资讯") ? 1 : 0);
        listHolder.setKeyword(keyword);
        newsSearchListRequest = new NewsSearchListRequest(this);
        newsSearchListRequest.setListener(new BaseHttpRequest.IRequestListener<NewsSearchListResult>() {
            @Override
            public void onFailed(String message, int code) {
                // A failed load-more rolls the page back, so the next attempt asks for the same
                // page again instead of skipping it.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    isLoading = false;
                    page--;
                    listHolder.setPageNum(page);
                    return;
                }
                showEmptyLayout(message);
            }
            @Override
            public void onSuccess(final NewsSearchListResult data) {
                newsSearchListView.updateSearchTitle(keyword,searchType,articleType);
                if (data != null && data.getData() != null) {
                    // More pages exist while the rows shown so far are fewer than the total: page
                    // 2 of size 10 with count 25 gives 20 < 25, true; page 3 gives 30 < 25, false.
                    canLoadMore = data.getData().getPageNum() * data.getData().getPageSize() < data.getData().getCount();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();
                        if (newsSearchListView != null) {
                            newsSearchListView.addGoodsList(data.getData().getList());
                        }
                        isLoading = false;
                    } else {
                        // This branch runs only when isLoading is false, so the delay is always
                        // 500 ms before the whole list is replaced.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (newsSearchListView != null) {
                                    newsSearchListView.updateGoodsList(data.getData().getList());
                                }
                            }
                        }, isLoading ? 0 : 500);
                    }
                } else if (!isLoading){
                    // A first-page or refresh response without data stops further load-more
                    // attempts.
                    canLoadMore = false;
                }
            }
        });
        newsSearchListRequest.request(listHolder);
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout();
        newsSearchListView = new NewsSearchListView(this, getWindow());
        newsSearchListView.setListener(this);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout)findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.news_search_list_activity;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1 and replaces the list through the listener's
        // non-loading branch.
        isLoading = false;
        page = 1;
        listHolder.setPageNum(page);
        newsSearchListRequest.request(listHolder);
        // isLoading was just set false, so the delay is 1000 ms unless a load-more starts first;
        // endRefresh then picks the branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to show loading-more; the page is raised before the
        // request and lowered again in onFailed.
        if (!canLoadMore) return false;
        isLoading = true;
        page++;
        listHolder.setPageNum(page);
        newsSearchListRequest.request(listHolder);
        // Always true here, since the false case returned above.
        return canLoadMore;
    }

    @Override
    public void onDopListener(int pos, NewsSearchListResult.ItemList data, View view) {
        NewsMoreUtils moreUtils = new NewsMoreUtils(this);
        moreUtils.initPopuWindow(view, false);
        moreUtils.showPopuWindow(getWindow().getDecorView());
    }

    @Override
    public void onAttentionListener(int pos, final NewsSearchListResult.ItemList data, final AttentionView atv) {
        List<Integer> idList = new ArrayList<>();
        // The origin id must be numeric or parseInt throws; an id of 42 is sent as the JSON text
        // [42].
        idList.add(Integer.parseInt(data.getOriginId()));
        String ids = new Gson().toJson(idList);
        NewsAddFollowRequest request = new NewsAddFollowRequest(this);
        request.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showSmallCenter("关注失败");
            }

            @Override
            public void onSuccess(NewBaseHttpResult mBaseBean) {
                // On success the view and item are toggled from the view's current state, so the
                // same request is used for follow and unfollow.
                if (atv.getAttentionState() == 1){
                    atv.setStyleAttention(0);
                    data.setFollow("0");
                }else{
                    atv.setStyleAttention(1);
                    data.setFollow("1");
                }
            }
        });
        request.requestNewsData(ids);
    }

    @Override
    public void onItemListener(int pos, NewsSearchListResult.ItemList lists) {
        // Search type 1 items open an article or video page; type 0 items open a media homepage;
        // other values do nothing.
        if (lists.getSearchType() == 1) {
            // Font grade defaults to "2"; a stored config replaces it with its "h5Grade" value,
            // which is null if that key is missing.
            String h5Grade = "2";
            String g = AppConfig.getInstance(this).getTextSizeConfig();
            if (g != null) {
                HashMap<String, String> map = new Gson().fromJson(g, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (map != null) {
                    h5Grade = map.get("h5Grade");
                }
            }
            Intent intent = new Intent();
            // Type "5" opens the video detail with its video and image URLs; every other type
            // opens the image-text detail.
            if (TextUtils.equals(lists.getType(), "5")) {
                intent.setClass(this, NewsDetailsVideo.class);
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + lists.getNbid() + "&fontSize=" + h5Grade);
                intent.putExtra("videoUrl", lists.getVideoUrl());
                intent.putExtra("imageUrl", lists.getImageUrl());
            } else {
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + lists.getNbid() + "&fontSize=" + h5Grade);
                intent.setClass(this, NewsDetailsImgText.class);
            }
            intent.putExtra("key_id", String.valueOf(lists.getNbid()));
            // Copies the item's source fields into the bean the detail screens receive under
            // "key_data".
            NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean itemBean = new NewsInformationRecommendMainListBean.DataBean.ListBean.OriginBean();
            itemBean.setFollow(lists.getFollow());
            itemBean.setOriginCode(lists.getOriginCode());
            itemBean.setOriginIcon(lists.getOriginIcon());
            itemBean.setOriginId(lists.getOriginId());
            itemBean.setOriginUrl(lists.getOriginUrl());
            itemBean.setOriginWeb(lists.getOriginWeb());
            intent.putExtra("key_data", itemBean);
            startActivity(intent);
        } else if (lists.getSearchType() == 0){
            // Remembered before the homepage opens so its result can be applied to this item.
            selectData = lists;
            Intent intent = new Intent();
            intent.setClass(this, MediaHomepageActivity.class);
            NewsHomePageParamsBean params = new NewsHomePageParamsBean();
            params.setFollow(lists.getFollow());
            params.setIcon(lists.getOriginIcon());
            params.setMid(lists.getOriginId());
            params.setName(lists.getOriginWeb());
            params.setTitle(lists.getIntroduction());
            intent.putExtra("key_params", params);
            startActivityForResult(intent,TOTHEMEDIA_REQUEST);
        }
    }

    /**
     * Ends whichever animation matches the current mode: refreshing when not loading more,
     * otherwise loading-more.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the media homepage toggles the remembered item's follow flag between
        // "1" and "0", then redraws the list.
        if (requestCode == TOTHEMEDIA_REQUEST && resultCode == RESULT_OK){
            if(selectData != null){
                if(TextUtils.equals(selectData.getFollow(),"1")){
                    selectData.setFollow("0");
                }else{
                    selectData.setFollow("1");
                }
                newsSearchListView.notifyAdapterList();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish() does not stop the rest of onCreate; the activity closes once the current
            // lifecycle calls return.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches the status bar font while visible and switches it back in onPause.
        StatusBarUtils.setStatusFont(NewsSearchListActivity.this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void onClearSearchTextListener(String type) {
        // Passes an empty key, so the search screen opens without the old keyword or type.
        entryHomeSearchActivity(type,"");
    }

    @Override
    public void onChangeSearchTypeListener(String type) {
        // Changing the search type restarts at page 1 and replaces the list; the news type in the
        // holder stays as it was.
        searchType = type;
        isLoading = false;
        page = 1;
        listHolder.setPageNum(page);
        listHolder.setSearchType(TextUtils.equals(type, "资讯") ? 1 : 0);
        newsSearchListRequest.request(listHolder);
    }

    @Override
    public void onChangeNewsTypeListener(String searchType, int type) {
        // Like a search-type change but also sets the news type, which the title update in
        // onSuccess then shows.
        this.searchType = searchType;
        articleType = type;
        isLoading = false;
        page = 1;
        listHolder.setPageNum(page);
        listHolder.setSearchType(TextUtils.equals(searchType, "资讯") ? 1 : 0);
        listHolder.setNewsType(articleType);
        newsSearchListRequest.request(listHolder);
    }

    @Override
    public void onOnclickSearchTextListener(String type, String key) {
        entryHomeSearchActivity(type,key);
    }

    /**
     * @param type     资讯，自媒体
     * @param key      关键字
     */
    private void entryHomeSearchActivity(String type,String key){
        Intent intent = new Intent(this, NewsSeachActivity.class);
        // Keyword and type are sent only with a non-empty key; the list closes afterwards so it
        // does not stay behind the new search screen.
        if (!TextUtils.isEmpty(key)){
            intent.putExtra("search_key", key);
            intent.putExtra("search_type", type);
        }
        startActivity(intent);
        finish();
    }


}
