/*
 * Shows the paged list of projects the user has viewed. It reloads page 1 on every resume and on
 * pull-down, and appends pages of ten on load-more. The shared fields page, isLoading and
 * canLoadMore link the refresh-layout callbacks to the single request listener built in initData.
 * That listener either replaces the list after a short delay or appends to it.
 */
package com.zalbelia.homedoapp.business.findproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.net.request.MeLookProjectRequest;
import com.zalbelia.homedoapp.business.findproject.view.HomeUserLookOrderFragmentView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 我看过的业主项目列表页
 */
public class HomeUserLookOrderFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,HomeUserLookOrderFragmentView.IHomePageViewListener{

    //页码
    private int page = 1;
    /**
     * Page size sent with every request. Paging stops once size*page reaches the count, for
     * example page 3 of size 10 with count 30.
     */
    private int size = 10;
    //刷新布局
    private BGARefreshLayout refreshLayout;
    //Handler
    private static Handler handler = new Handler();
    private HomeUserLookOrderFragmentView fragmentView;
    //分页标识
    private boolean canLoadMore = true;
    /**
     * 下拉刷新和下一页的判定标识，false：一页数据后，点击下拉刷新；ture：第一页，下拉到底部，加载更多
     */
    private boolean isLoading = false;

    private MeLookProjectRequest meLookProjectRequest;

    /***
     * 获取fragment实例
     *
     * @return fragment
     */
    public static HomeUserLookOrderFragment newInstance() {
        HomeUserLookOrderFragment fgt = new HomeUserLookOrderFragment();
        return fgt;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_user_look_order_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRefreshLayout(view);
        fragmentView=new HomeUserLookOrderFragmentView(getActivity(),view);
        fragmentView.setListener(this);
    }

    @Override
    protected void initData() {
        // No request is sent here; fetches come from onResume, pull-down and load-more.
        page=1;

        meLookProjectRequest= new MeLookProjectRequest(getActivity());
        meLookProjectRequest.setListener(new BaseHttpRequest.IRequestListener<MePostCrowdProjectBean>() {
            @Override
            public void onSuccess(final MePostCrowdProjectBean projectBean) {
                if(projectBean==null||projectBean.getData()==null){
                    // A missing body ends paging only for refresh and first-page loads. During
                    // load-more, the footer is ended and the page step undone.
                    if(!isLoading){
                        canLoadMore=false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading=false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // A load-more answer goes to addGoodsList. A first-page answer replaces the whole
                // list 500 ms later, since isLoading is false on that path.
                canLoadMore=(projectBean.getData().getSize()*projectBean.getData().getPage())<projectBean.getData().getCount();
                if(isLoading){
                    refreshLayout.endLoadingMore();
                    if(fragmentView!=null){
                        fragmentView.addGoodsList(projectBean.getData().getItems());
                    }
                    isLoading=false;
                    hideLoadingBar();
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(fragmentView!=null){
                            fragmentView.updateGoodsList(projectBean.getData().getItems());
                        }
                    }
                }, isLoading ? 0 : 500);
                hideLoadingBar();
            }

            @Override
            public void onFailed(String msg, int code) {
                // Closes whichever indicator is open and undoes the load-more page step, so a
                // retry asks for the same page. It then shows the server message in the empty
                // layout.
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    page--;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }
        });
    }


    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onClick(View v) {

    }

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no pages left, false tells the layout not to load. Otherwise the page is raised
        // before the request so a failure can lower it again.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        meLookProjectRequest.request(page,size);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        isLoading = false;
        meLookProjectRequest.request(page,size);
        // isLoading was just cleared, so the header is closed after 1000 ms whatever the answer;
        // the success path does not close it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data) {
        // Opens the project detail with detail type 2 and the demand id as a string.
        Intent intent=new Intent(getActivity(), FindProjectDetailActivity.class);
        intent.putExtra("id",String.valueOf(data.getDemandId()));
        intent.putExtra("detail_type","2");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips any resume before initData has built the request. Each later resume
        // reloads page 1 and replaces the list.
        if(meLookProjectRequest!=null){
            page = 1;
            isLoading = false;
            meLookProjectRequest.request(page,size);
        }
    }
}
