/*
 * Shows the user's own posted jobs as a paged list filtered by three tabs, and lets the user edit,
 * delete, restore or open each post. Every list load goes through one UserReleasePostRequest. Its
 * listener either replaces the list or appends to it, and the shared isLoading flag decides which.
 * Start-up, refresh, tab change, resume, restore and delete each reset page to 1 and clear
 * isLoading before sending, so their responses replace the list. Delete and restore each go
 * through a confirm dialog and then reload page 1 with the current filter.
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
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.ReleasePostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.DeleteUserFollowPostRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.RecoverPostJobRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UserReleasePostRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.ReleasePostView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleasePostActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ReleasePostView.IHomePageViewListener {

    private ReleasePostView releasePostView;

    private int page=1;    //默认初始从第一页开始请求
    private int size=10;    //每次请求个数
    /**
     * Type filter sent with every list request. It is empty at start and replaced by the tab
     * chosen in onSelectListener, so later refreshes and page loads keep the same filter.
     */
    private String selectType="";

    private UserReleasePostRequest releasePostRequest;  //请求列表

    private RecoverPostJobRequest recoverPostJobRequest;
    private DeleteUserFollowPostRequest deleteUserFollowPostRequest;

    /**
     * Set from each successful response that has data, and cleared when a fresh load returns no
     * data. Load-more sends nothing while it is false.
     */
    private boolean canLoadMore=true;
    /**
     * True only from the moment a load-more request is sent until its response arrives. It decides
     * whether a response appends to or replaces the list, and whether a failure moves page back.
     */
    private boolean isLoading=false;

    private BGARefreshLayout refreshLayout;

    /**
     * Restore confirm dialog, created on first use and then reused. deleteTitleCustomDialog below
     * does the same for deletion.
     */
    private NoTitleCustomDialog noTitleCustomDialog;
    private NoTitleCustomDialog deleteTitleCustomDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_release_activity;
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout()
    {
        refreshLayout = (BGARefreshLayout)findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));

        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    /**
     * 设置标题栏
     */
    private void setTitleView(){
        setMiddleTitle("我发布的岗位");
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }

    @Override
    protected void initData() {

        List<String> titleDataList = new ArrayList<>();

        titleDataList.add("全部");
        titleDataList.add("已发布");
        titleDataList.add("已删除");

        releasePostView.updateTabLayout(titleDataList);

        // Resetting page and filter here makes the first request below ask for page 1 with the
        // empty filter.
        page=1;
        selectType="";

        releasePostView.setTabLayoutDefaultChoose();

        releasePostRequest = new UserReleasePostRequest(this);
        releasePostRequest.setListener(new BaseHttpRequest.IRequestListener<ReleasePostBean>() {
            @Override
            public void onFailed(String error, int errorCode) {
                // Both refresh indicators and the loading bar are closed before the branch, so
                // none stays spinning after an error.
                endRefresh();
                hideLoadingBar();
                // A failed load-more keeps the rows already shown: page is moved back so the next
                // attempt asks for the same page, and only a toast appears. A failed fresh load
                // has nothing to keep, so the empty layout with the error is shown.
                if (isLoading) {
                    isLoading=false;
                    page--;
                    ToastUtils.showNormalCenter(error);
                } else {
                    showEmptyLayout(error);
                }

            }

            @Override
            public void onSuccess(final ReleasePostBean value) {
                if (value != null && value.getData() != null) {
                    // More pages exist while the rows covered so far are fewer than the total.
                    // With size 10 and count 25, page 2 gives 20 < 25, so paging goes on; page 3
                    // gives 30 < 25, which is false and stops it.
                    canLoadMore=value.getData().getSize() * value.getData().getPage() < value.getData().getCount();
                    if (isLoading) {
                        refreshLayout.endLoadingMore();

                        if (releasePostView!=null) {
                            releasePostView.addGoodsList(value.getData().getItems());
                        }

                        isLoading=false;
                        hideLoadingBar();
                    } else {

                        // This branch runs with isLoading false, so the delay is 500 ms. After it,
                        // the list is replaced with the items of the captured final value.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (releasePostView!=null) {
                                    releasePostView.updateGoodsList(value.getData().getItems());
                                }
                            }
                        },isLoading?0:500);

                        hideLoadingBar();
                    }
                } else {
                    // A response without data stops further paging on a fresh load. During
                    // load-more it only closes the footer and clears the flag, leaving page and
                    // the list as they were.
                    if (!isLoading) {
                        canLoadMore=false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading=false;
                    }
                    hideLoadingBar();
                }
            }
        });

        recoverPostJobRequest = new RecoverPostJobRequest(this);
        recoverPostJobRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter(error);
            }

            @Override
            public void onSuccess(StringResult value) {

                // After a restore the list is reloaded from page 1 with the current filter, so the
                // post shows its new state. The delete listener below does the same.
                page=1;
                isLoading=false;
                releasePostRequest.request(page,size,selectType);

                // isLoading was cleared just above, so the refresh header is closed after 1000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                },isLoading?0:1000);

            }
        });

        deleteUserFollowPostRequest = new DeleteUserFollowPostRequest(this);
        deleteUserFollowPostRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter(error);
            }

            @Override
            public void onSuccess(StringResult value) {

                page=1;
                isLoading=false;
                releasePostRequest.request(page,size,selectType);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                },isLoading?0:1000);

            }
        });

        releasePostRequest.request(page,size,selectType);

    }

    @Override
    protected void initView() {
        super.initView();
        releasePostView = new ReleasePostView(this, getWindow());
        releasePostView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 取消停止刷新
     */
    private void endRefresh() {
        // Closes whichever indicator matches the current mode: the pull-to-refresh header for a
        // fresh load, the footer for load-more.
        if (!isLoading) {
            refreshLayout.endRefreshing();
        }else{
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Used only to post the delayed list replacement and the delayed endRefresh calls.
     */
    private static Handler handler=new Handler();

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

         // With no more pages the method returns false at once and sends no request.
         if (!canLoadMore) {
            return false;
         }
         
         isLoading=true;
         // The page number goes up before the request is sent. A failed request moves it back.
         releasePostRequest.request(++page,size,selectType);
        
        // canLoadMore was true at the check above and nothing has changed it since, so true is
        // returned whenever a request was sent.
        return canLoadMore;
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtils.setStatusFont(this, true);

        // The null check skips the reload until initData has created the request. After that,
        // every return to this screen, for example back from an edit or detail screen, reloads
        // page 1 with the current filter.
        if (releasePostRequest != null) {
            page=1;
            isLoading=false;
            releasePostRequest.request(page,size,selectType);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launching intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT set, the activity finishes at
        // once and the return skips the rest of onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
            return;
        }
    }

    @Override
    public void onRefreshLayoutMove(int moveY) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 with the current filter. The header is
        // closed after 1000 ms, whether or not the response has arrived by then.
        page=1;
        isLoading=false;

        releasePostRequest.request(1,size,selectType);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        },isLoading?0:1000);
    }

    @Override
    public void onSelectListener(String type) {
        // The new type is stored before loading, so later load-more and refresh requests use the
        // same filter. The request here passes type directly, which equals selectType.
        selectType=type;

        page=1;
        isLoading=false;

        if (releasePostRequest != null) {
            releasePostRequest.request(1,size,type);
        }
        // This runs even when the request is still null, so the header is closed after 1000 ms in
        // either case.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        },isLoading?0:1000);
    }

    @Override
    public void onEditListener(ReleasePostBean.ItemList item) {
        // Only the three known type strings open an editor. The first two share
        // UserReleasePostActivity and differ only by post_type "0" or "1". The third uses
        // UserReleaseSpotPostActivity with is_add set to "1", and any other type does nothing.
        if (TextUtils.equals(item.getType(),"全职")) {
            Intent intent = new Intent(this, UserReleasePostActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("post_type","0");
            startActivity(intent);
        }else if(TextUtils.equals(item.getType(),"兼职")){
            Intent intent = new Intent(this, UserReleasePostActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("post_type","1");
            startActivity(intent);
        }else if(TextUtils.equals(item.getType(),"点工")){
            Intent intent = new Intent(this, UserReleaseSpotPostActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("is_add","1");
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteListener(final ReleasePostBean.ItemList item) {
        // The mark decides the action: a post marked as deleted gets the restore dialog, and any
        // other post gets the delete dialog.
        if (TextUtils.equals("已删除",item.getMark())) {
            if (noTitleCustomDialog == null) {
                noTitleCustomDialog = new NoTitleCustomDialog(this, "恢复", "取消", "请确认是否恢复？");
            }

            noTitleCustomDialog.setPositiveTextColor(getResources().getColor(R.color.NC20));
            noTitleCustomDialog.setNegativeTextColor(getResources().getColor(R.color.NC8));
            noTitleCustomDialog.setMessageTextSize(17);

            // The listener is set again on each call, so confirm acts on the item tapped this time
            // and not on one captured by an earlier use of the reused dialog.
            noTitleCustomDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    recoverPostJobRequest.request(String.valueOf(item.getId()));
                }
            });
            noTitleCustomDialog.showDialog();
        }else{
            if (deleteTitleCustomDialog == null) {
                deleteTitleCustomDialog = new NoTitleCustomDialog(this, "删除", "取消", "请确认是否删除？");
            }

            deleteTitleCustomDialog.setPositiveTextColor(getResources().getColor(R.color.NC20));
            deleteTitleCustomDialog.setNegativeTextColor(getResources().getColor(R.color.NC8));
            deleteTitleCustomDialog.setMessageTextSize(17);

            deleteTitleCustomDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    deleteUserFollowPostRequest.request(String.valueOf(item.getId()));
                }
            });
            deleteTitleCustomDialog.showDialog();
        }
    }

    @Override
    public void entryReleasePostDetail(ReleasePostBean.ItemList item) {
        // Same type check as onEditListener. The first two types open PostDetailActivity and the
        // third opens SpotWorkPostDetailActivity, each with the id and is_me extras; unknown types
        // open nothing.
        if (TextUtils.equals(item.getType(),"全职")) {
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("is_me","is_me");
            startActivity(intent);
        }else if(TextUtils.equals(item.getType(),"兼职")){
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("is_me","is_me");
            startActivity(intent);
        }else if(TextUtils.equals(item.getType(),"点工")){
            Intent intent = new Intent(this, SpotWorkPostDetailActivity.class);
            intent.putExtra("id",String.valueOf(item.getId()));
            intent.putExtra("is_me","is_me");
            startActivity(intent);
        }
    }

}
