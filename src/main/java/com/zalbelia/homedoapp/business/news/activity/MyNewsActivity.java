/*
 * Lists the signed-in user's own posts in two tabs, news ("资讯", type "1") and drafts ("草稿", type
 * "0"), with pull-to-refresh, load-more paging, delete, edit and open actions. One RequestHolder
 * carries the page number, page size and type, and every list request sends it after page and type
 * are changed. The shared flags page, isLoading and canLoadMore tie the refresh-layout callbacks
 * to the request listener: isLoading tells the listener whether a reply belongs to a load-more
 * (append) or a first page (replace). Row and tab events from MyNewsView come back through
 * IHomePageViewListener. A successful delete triggers a page-1 reload.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.news.bean.MyNewsBean;
import com.zalbelia.homedoapp.business.news.net.request.DelNewsOrDraftRequest;
import com.zalbelia.homedoapp.business.news.net.request.UgcNewsListRequest;
import com.zalbelia.homedoapp.business.news.view.MyNewsView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class MyNewsActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener
        , MyNewsView.IHomePageViewListener {

    private BGARefreshLayout refreshLayout;
    private MyNewsView myNewsView;
    /**
     * Current page, 1-based; every refresh, resume, tab change and successful delete sets it back
     * to 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Becomes false when a reply has a null or empty data list; load-more then does nothing until
     * a later reply brings rows.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is in flight; it decides whether a reply appends rows or
     * replaces the list, and which spinner endRefresh stops.
     */
    private boolean isLoading = false;

    /**
     * Shared by the delayed list update and the delayed end-of-refresh calls.
     */
    private static Handler handler = new Handler();

    /**
     * Intent extra key for the image URL that initData hands to the tab layout header.
     */
    public static final String IMAGE_URL = "image_url";
    private RequestHolder requestHolder;



    @Override
    protected int getActivityLayoutId() {
        return R.layout.my_news_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    private UgcNewsListRequest ugcNewsListRequest;

    @Override
    protected void initData() {
        // Starts on page 1, size 10, news tab, matching the tab chosen by default just below.
        requestHolder = new RequestHolder();
        requestHolder.setPageNum(page);
        requestHolder.setPageSize(size);
        requestHolder.setType("1");//默认资讯
        String imageUrl = getIntent().getStringExtra(IMAGE_URL);

        List<String> titles = new ArrayList<>();
        titles.add("资讯");
        titles.add("草稿");

        myNewsView.updateTabLayout(titles,imageUrl);
        myNewsView.setTabLayoutDefaultChoose();
        showLoadingBar();
        ugcNewsListRequest = new UgcNewsListRequest(this);
        ugcNewsListRequest.setListener(new BaseHttpRequest.IRequestListener<MyNewsBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                endRefresh();
                hideLoadingBar();
                // A failed load-more undoes the page++ from onBGARefreshLayoutBeginLoadingMore, so
                // the next attempt asks for the same page again; e.g. page 3 fails and page goes
                // back to 2.
                if (isLoading) {
                    isLoading = false;
                    page--;
                } else {
                    showEmptyLayout(errorMsg);
                }
            }

            @Override
            public void onSuccess(final MyNewsBean result) {
                // A null result on a first page clears the list and stops paging. A null result
                // during load-more leaves the shown list alone and clears isLoading.
                if(result == null){
                    if (!isLoading) {
                        canLoadMore = false;
                        myNewsView.addGoodsList(null,requestHolder.getType());
                    }
                    endRefresh();
                    isLoading = false;
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                    return;
                }
                final List<MyNewsBean.DataBean> newsList = result.getData();
                // Example: page 4 returns an empty list, so canLoadMore is false and the next
                // pull-up returns false without a request.
                canLoadMore = result.getData() != null && !result.getData().isEmpty();

                // Load-more appends rows and stops the footer spinner; a first-page reply replaces
                // the whole list instead.
                if(isLoading){
                    refreshLayout.endLoadingMore();
                    myNewsView.addGoodsList(newsList,requestHolder.getType());
                    isLoading = false;
                    hideLoadingBar();
                } else {
                    // isLoading is false in this branch, so the replacement always runs 500 ms
                    // later; the refresh spinner is stopped by the delayed endRefresh of the
                    // caller, not here.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myNewsView.updateGoodsList(newsList,requestHolder.getType());
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                }

            }

        });
        delNewsOrDraftRequest = new DelNewsOrDraftRequest(this);
        delNewsOrDraftRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter(errorMsg);
            }

            @Override
            public void onSuccess(StringResult result) {
                ToastUtils.showNormalCenter("删除成功");

                // 重新拉取数据
                page = 1;
                isLoading = false;
                requestHolder.setPageNum(page);
                ugcNewsListRequest.request(requestHolder);
                // The spinner is stopped after a fixed 1000 ms whatever the reply time, since
                // isLoading was just set to false.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, isLoading ? 0 : 1000);
            }
        });
    }

    @Override
    protected void initView() {
        // MyNewsView needs the window's views, so it is built after the base class has set the
        // layout.
        super.initView();
        myNewsView = new MyNewsView(this, getWindow());
        myNewsView.setmListener(this);

        initRefreshLayout();
        setTitleView();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        // Binds the pull-down and pull-up callbacks of the layout to this activity.
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        // Right side of the title bar gets the white_view layout.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // 刷新
        if (ugcNewsListRequest != null) {
            page = 1;
            requestHolder.setPageNum(page);
            ugcNewsListRequest.request(requestHolder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the new instance closes at once
        // and the earlier one is left to show.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }
    /**
     * Stops the spinner that matches the current request: the header one for a refresh, the footer
     * one for a load-more.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull-down always goes back to page 1; isLoading is cleared first so the reply replaces
        // the list and endRefresh stops the header spinner 1000 ms later.
        page = 1;
        isLoading = false;
        requestHolder.setPageNum(page);
        ugcNewsListRequest.request(requestHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to show the load-more footer.
        if (!canLoadMore) {
            return false;
        }

        isLoading = true;
        // The page is advanced before the request and rolled back if the request fails.
        page++;

        requestHolder.setPageNum(page);
        ugcNewsListRequest.request(requestHolder);
        return canLoadMore;
    }

    private DelNewsOrDraftRequest delNewsOrDraftRequest;
    private NoTitleCustomDialog clearHistoryDialog = null;
    /**
     * Asks for confirmation before deleting a news item or draft; the dialog is built once and
     * reused, only its message changes on later calls.
     */
    @Override
    public void onDeleteListener(final MyNewsBean.DataBean bean,final String newsType) {
        if(bean == null ){
            return;
        }
        String message ="";
        if(TextUtils.equals(newsType,"1")){
            message ="确认删除资讯?";
        } else if(TextUtils.equals(newsType,"0")){
            message ="确认删除草稿?";
        } else {
            message ="确认删除草稿?";
        }
        if (clearHistoryDialog == null){
            clearHistoryDialog = new NoTitleCustomDialog(MyNewsActivity.this, "确定", "取消", message);
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14);
        } else {
            clearHistoryDialog.setMessageText(message);
        }
        // The listener is replaced on every call so confirm deletes the bean and type of this
        // call, not those of an earlier one.
        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if(clearHistoryDialog != null){
                    clearHistoryDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if(clearHistoryDialog != null){
                    clearHistoryDialog.dismiss();
                }
                if(delNewsOrDraftRequest != null){
                    List<String> ids = new ArrayList<>();
                    // News items are deleted by nbid and drafts by dnid; for any other type the id
                    // list is sent empty.
                    if(TextUtils.equals(newsType,"1")){
                        ids.add(bean.getNbid());
                    } else if(TextUtils.equals(newsType,"0")){
                        ids.add(bean.getDnid());
                    }

                    delNewsOrDraftRequest.request(newsType,ids);
                }
            }
        });
        clearHistoryDialog.showDialog();
    }

    /**
     * Opens the publish page in the web view: drafts pass dnid with "1", news items pass nbid with
     * "2".
     */
    @Override
    public void onEditListener(MyNewsBean.DataBean bean, String newsType) {
        Intent intent = new Intent(MyNewsActivity.this, BrowserWebViewActivity.class);
        if(TextUtils.equals(newsType,"0")){
            intent.putExtra("url", ConstUrl.getReleaseNewsAddUrl(bean.getDnid(),"1"));
        } else if(TextUtils.equals(newsType,"1")){
            intent.putExtra("url", ConstUrl.getReleaseNewsAddUrl(bean.getNbid(),"2"));

        }
        intent.putExtra("title", "发布资讯");
        startActivity(intent);
    }

    @Override
    public void onItemListener(MyNewsBean.DataBean bean, String newsType) {
        // Drafts always open the preview with key_type 1; news items open the details screen when
        // status is 3 and the preview with key_type 0 otherwise.
        if(TextUtils.equals(newsType,"0")){
            // 草稿
            Intent intent = new Intent(MyNewsActivity.this, NewsPreViewActivity.class);
            intent.putExtra("key_type",1);
            intent.putExtra("key_id",bean.getDnid());
            startActivity(intent);
        } else if(TextUtils.equals(newsType,"1")){

            // 资讯
            if(bean.getStatus()==3){
                // 资讯详情
                Intent intent = new Intent(MyNewsActivity.this, NewsDetailsImgText.class);
                intent.putExtra("key_id",bean.getNbid());
                startActivity(intent);
            } else {

                // 资讯预览
                Intent intent = new Intent(MyNewsActivity.this, NewsPreViewActivity.class);
                intent.putExtra("key_type",0);
                intent.putExtra("key_id",bean.getNbid());
                startActivity(intent);
            }

        }
    }

    @Override
    public void onTabChooseListener(String tabTitle) {
        // Switching tabs restarts at page 1 with the tab's type; a title matching neither tab
        // keeps the previous type.
        page = 1;
        requestHolder.setPageNum(page);
        if(TextUtils.equals("资讯",tabTitle)){
            requestHolder.setType("1");
        } else if(TextUtils.equals("草稿",tabTitle)){
            requestHolder.setType("0");
        }

        if (ugcNewsListRequest != null) {
            ugcNewsListRequest.request(requestHolder);
        }
    }


    /**
     * Request parameters for the list call; the activity keeps one instance and changes it in
     * place before each request.
     */
    public static class RequestHolder {
        private int pageNum;
        private int pageSize;
        //"0"草稿，"1"资讯
        private String type;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getType() {
            return type;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
