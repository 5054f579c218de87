/*
 * Shows a pull-to-refresh list of the talent entries the user has contacted, fetched page by page
 * through MeContactResumeRequest. initView builds UserContactPersonnelView and wires the
 * BGARefreshLayout callbacks to this activity. initData creates the request, installs its response
 * listener and asks for page 1, so the refresh and load-more callbacks need initData to have run
 * first. The fields page, canLoadMore and isLoading are shared between those callbacks and the
 * listener: isLoading tells a response whether to append to the list or replace it, and which
 * indicator to close. Tapping an item opens PersonnelDetailActivity with that item's id.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.MeContactResumeRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.UserContactPersonnelView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class UserContactPersonnelActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserContactPersonnelView.IHomePageViewListener {

    /**
     * Static, so every instance of this activity shares one Handler, bound to the Looper of the
     * thread that first initializes the class; it runs the delayed list replacement and the
     * delayed header close.
     */
    private static Handler handler = new Handler();
    private UserContactPersonnelView personnelView;
    private BGARefreshLayout refreshLayout;
    //请求页数
    private int page = 1;
    //分页加载的条数
    private int size = 10;
    //是否还可以加载更多
    private boolean canLoadMore = true;
    //是否是加载更多
    private boolean isLoading = false;

    private MeContactResumeRequest meContactResumeRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_contact_personnel_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        personnelView = new UserContactPersonnelView(this, getWindow());
        personnelView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * Picks the indicator from the current mode: the pull-down header when isLoading is false, the
     * footer when it is true, so it has to run before isLoading is cleared.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView(){
        setMiddleTitle("我联系的人才");
        View rightLayout = LayoutInflater.from(this).inflate(R.layout.white_view,null);
        setRightView(rightLayout);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Each initData starts paging again from the first page.
        page = 1;

        meContactResumeRequest = new MeContactResumeRequest(this);
        meContactResumeRequest.setListener(new BaseHttpRequest.IRequestListener<UserContactPersonnelBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                // endRefresh runs while isLoading still holds its value, so a failed load-more
                // closes the footer and a failed first load or refresh closes the header.
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    // Undoes the increment from onBGARefreshLayoutBeginLoadingMore, so the next
                    // load-more asks for the same page again; the items already shown stay and no
                    // empty layout appears.
                    page--;
                    return;
                }
                // Only a failed first load or refresh replaces the screen with the server's error
                // message.
                showEmptyLayout(errorMsg);
            }

            @Override
            public void onSuccess(final UserContactPersonnelBean bean) {

                if(bean != null && bean.getData() != null){

                    // More pages remain while size times page, both as reported by the server, is
                    // below count; for example size 10, page 2, count 25 gives 20 < 25, true,
                    // while page 3 gives 30 < 25, false.
                    canLoadMore = bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount();

                    if (isLoading) {

                        refreshLayout.endLoadingMore();

                        if(personnelView != null){

                            // A load-more response is appended to the items already listed.
                            personnelView.addGoodsList(bean.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        //延时处理UI
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if( personnelView!= null) {
                                    // A first load or refresh replaces the whole list; isLoading
                                    // is false on this branch, so the delay is 500 ms, and the
                                    // bean is final so the delayed Runnable can read it.
                                    personnelView.updateGoodsList(bean.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);

                        hideLoadingBar();
                    }

                }else{
                    // An empty body on a first page or refresh turns off load-more; on a load-more
                    // it keeps the old flag and ends the footer.
                    if(!isLoading){
                        canLoadMore = false;
                    }else{
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                    }

                    hideLoadingBar();
                }

            }
        });

        meContactResumeRequest.request(page, size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否是从桌面Launcher点击进来的
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the activity finish right
            // after super.onCreate.
            finish();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no pages left, the method returns false at once, so no request is sent and page
        // stays unchanged.
        if (!canLoadMore) {
            return false;
        }

        // Set before the request so the listener treats the response as a page to append and
        // closes the footer.
        isLoading = true;

        // page is advanced before the request; onFailed rolls it back.
        page ++;
        meContactResumeRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int distance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts paging at 1 and leaves load-more mode, so its response replaces the
        // list.
        page = 1;
        isLoading = false;

        meContactResumeRequest.request(1, size);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLoading was just cleared, so the header closes after a fixed 1000 ms whatever
                // the timing of the response; onFailed may close it earlier.
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * 点击条目，进入人才详情
     */
    @Override
    public void entryProjectOrderDetail(UserContactPersonnelBean.ItemList kindBean) {
        Intent intent = new Intent(this, PersonnelDetailActivity.class);
        // The id travels as a String under the key "id".
        intent.putExtra("id",String.valueOf(kindBean.getId()));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font flag is set to true while the activity is in front, and onPause sets
        // it back to false.
        StatusBarUtils.setStatusFont(this,true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);

    }
}
