/*
 * Shows a pull-to-refresh list of the job posts the user has contacted, loaded in pages of ten
 * through MeContactJobRequest into UserContactWorkView. initView creates the view and binds the
 * BGARefreshLayout delegate and move listener to this activity. initData builds the request and
 * its listener and requests page 1, and both refresh callbacks reuse that request, so initData
 * must run before them. The page counter and the canLoadMore and isLoading flags are the state
 * shared between the layout callbacks and the response listener. A tapped item opens one of two
 * detail screens, chosen by its type string.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserContactWorkBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.MeContactJobRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.UserContactWorkView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class UserContactWorkActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserContactWorkView.IHomePageViewListener {

    /**
     * Shared by all instances through the static field; it posts the delayed list replacement and
     * the delayed header close on the Looper of the thread that initialized the class.
     */
    private static Handler handler = new Handler();
    private UserContactWorkView userContactWorkView;
    private BGARefreshLayout refreshLayout;
    //请求页数
    private int page = 1;
    //分页加载的条数
    private int size = 10;
    //是否还可以加载更多
    private boolean canLoadMore = true;
    //是否是加载更多
    private boolean isLoading = false;

    private MeContactJobRequest meContactJobRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_contact_work_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        userContactWorkView = new UserContactWorkView(this, getWindow());
        userContactWorkView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * Closes the header when isLoading is false and the footer when it is true, so callers decide
     * which indicator ends by the order in which they reset isLoading.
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
        setMiddleTitle("我联系的岗位");
        View rightLayout = LayoutInflater.from(this).inflate(R.layout.white_view,null);
        setRightView(rightLayout);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // A fresh initData always asks for page 1, whatever page an earlier load reached.
        page = 1;

        meContactJobRequest = new MeContactJobRequest(this);
        meContactJobRequest.setListener(new BaseHttpRequest.IRequestListener<UserContactWorkBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                // endRefresh picks the header or footer from isLoading, so a failed load-more
                // closes the footer before isLoading and page are stepped back.
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    // page goes back one step so a retry asks again for the page that failed; for
                    // example, a failure while fetching page 3 leaves page at 2.
                    page--;
                    return;
                }
                // The empty layout with the error message is reached only when the first load or a
                // refresh fails.
                showEmptyLayout(errorMsg);
            }

            @Override
            public void onSuccess(final UserContactWorkBean bean) {

                if(bean != null && bean.getData() != null){

                    // The remaining-pages test uses the size, page and count the server sends
                    // back, not the local fields; a reply with size 10, page 1 and count 10 gives
                    // 10 < 10, false, which disables further loading.
                    canLoadMore = bean.getData().getSize() * bean.getData().getPage() < bean.getData().getCount();

                    if (isLoading) {

                        refreshLayout.endLoadingMore();

                        if(userContactWorkView != null){

                            // In load-more mode the new items are added after the existing ones.
                            userContactWorkView.addGoodsList(bean.getData().getItems());
                        }
                        isLoading = false;
                        hideLoadingBar();
                    } else {
                        //延时处理UI
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if( userContactWorkView!= null) {
                                    // Otherwise the list is replaced after 500 ms, the delay
                                    // chosen because isLoading is false on this branch.
                                    userContactWorkView.updateGoodsList(bean.getData().getItems());
                                }
                            }
                        }, isLoading ? 0 : 500);

                        hideLoadingBar();
                    }

                }else{
                    // Only an empty first page or refresh turns off load-more; an empty load-more
                    // response leaves canLoadMore as the last page set it, ends the footer and
                    // clears isLoading.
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

        meContactJobRequest.request(page, size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否是从桌面Launcher点击进来的
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity
            // finishes right after super.onCreate.
            finish();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // If the last response left canLoadMore false, no request is made and page stays where it
        // is.
        if (!canLoadMore) {
            return false;
        }

        // Marks the coming response as an appended page and makes endRefresh close the footer.
        isLoading = true;

        // page is raised before the request and rolled back if the request fails.
        page ++;
        meContactJobRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onRefreshLayoutMove(int distance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refreshing resets page to 1 and clears load-more mode, so the reply replaces the list
        // and endRefresh targets the header.
        page = 1;
        isLoading = false;

        meContactJobRequest.request(1, size);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The header is closed 1000 ms after the refresh starts, because isLoading was
                // cleared above, without waiting for the response; a failure can close it earlier
                // through onFailed.
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * 点击条目，按岗位类型进入对应的岗位详情
     */
    @Override
    public void entryProjectDetail(UserContactWorkBean.ItemList kindBean) {

        // The first two type strings both open PostDetailActivity and the third opens
        // SpotWorkPostDetailActivity, each with the item id as a String extra under "id"; an item
        // of any other type opens nothing.
        if(TextUtils.equals(kindBean.getType(),"全职")){
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("id",String.valueOf(kindBean.getId()));
            startActivity(intent);
        }else if(TextUtils.equals(kindBean.getType(),"兼职")){
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("id",String.valueOf(kindBean.getId()));
            startActivity(intent);
        }else if(TextUtils.equals(kindBean.getType(),"点工")){
            Intent intent = new Intent(this, SpotWorkPostDetailActivity.class);
            intent.putExtra("id",String.valueOf(kindBean.getId()));
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar font flag is true while the activity is in front; onPause sets it back to
        // false.
        StatusBarUtils.setStatusFont(this,true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);

    }
}
