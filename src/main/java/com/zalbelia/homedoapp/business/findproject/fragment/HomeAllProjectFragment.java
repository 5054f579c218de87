/*
 * Shows the home list of all projects. A location lookup sets the city, and a paged list request
 * fills the list. After each first-page answer, a chain of three banner requests places up to
 * three ads among the projects before the view is refreshed. Filter, sort, pull-to-refresh and
 * load-more callbacks all edit the shared ProjectHolder query and reissue the same list request.
 * The fields page, isLoading and canLoadMore carry paging state between the layout callbacks and
 * the list listener, while itemTemp and adRound hold the banners of the current chain.
 */
package com.zalbelia.homedoapp.business.findproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectHomeListMultyBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkHomeAdRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.FindworkIndexListRequest;
import com.zalbelia.homedoapp.business.findproject.view.HomeAllProjectFragmentView;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-全部项目页面
 */
public class HomeAllProjectFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,HomeAllProjectFragmentView.IHomePageViewListener{

    //刷新布局
    private BGARefreshLayout refreshLayout;
    //Handler
    private static Handler handler = new Handler();
    private HomeAllProjectFragmentView homeAllProjectFragmentView;

    /**
     * Page last requested. Load-more raises it before the request and a failed load-more lowers it
     * again, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set from each successful answer as page*size < count. For example, page 2, size 10 and count
     * 25 give 20 < 25, so more pages remain, while page 3 gives 30 and stops paging.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is outstanding. The list listener uses it to choose
     * between appending and rebuilding, and endRefresh uses it to choose which indicator to close.
     */
    private boolean isLoading = false;

    /**
     * City name from the location lookup, with a trailing 市 removed; empty until a lookup answers.
     */
    private String city = "";
    /**
     * Query sent with every list request. The filter callbacks change only their own fields, so
     * earlier filters stay in force across later requests.
     */
    private ProjectHolder projectHolder;

    /**
     * Rows handed to the view: type 1 rows wrap projects and type 0 rows wrap banners. Rebuilt on
     * a first-page answer and appended to on load-more.
     */
    private List<FindProjectHomeListMultyBean> multyList=new ArrayList<>();

    //筛选
    private FindworkIndexListRequest findworkIndexListRequest;

    /**
     * Banner kept for each slot 0 to 2 of the current chain; a null value means that slot's
     * request failed or returned no banner.
     */
    private Map<Integer,HomeBannerAdBean.DataBean.BannerListBean> itemTemp=new HashMap<>();
    /**
     * Counts banner chains; answers to a chain that a later list rebuild replaced are ignored.
     */
    private int adRound=0;

    /***
     * 获取fragment实例
     *
     * @return fragment
     */
    public static HomeAllProjectFragment newInstance() {
        HomeAllProjectFragment fgt = new HomeAllProjectFragment();
        return fgt;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_all_project_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        homeAllProjectFragmentView=new HomeAllProjectFragmentView(getActivity(),view);
        homeAllProjectFragmentView.setListener(this);
        initRefreshLayout(view);
    }

    @Override
    protected void initData() {
        // Starts a lookup that only stores the city; the list request itself is issued below.
        getGDLocationService(false);
        // Must exist before any list request, since every request path sends this holder; the page
        // size stays 10 throughout.
        projectHolder=new ProjectHolder();
        projectHolder.setSize(10);
        projectHolder.setPage(1);
        homeAllProjectFragmentView.refreshChooseList();
        findworkIndexListRequest=new FindworkIndexListRequest(getActivity());
        findworkIndexListRequest.setListener(new BaseHttpRequest.IRequestListener<FindProjectBean>() {
            @Override
            public void onSuccess(final FindProjectBean data) {
                // A missing body on a first-page load stops paging and clears the view with null;
                // on load-more only the page step is undone.
                if(data==null||data.getData()==null){
                    if(!isLoading){
                        canLoadMore=false;
                        homeAllProjectFragmentView.addGoodsList(null);
                    }
                    endRefresh();
                    if(isLoading){
                        isLoading=false;
                        page--;
                    }
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("首页列表加载失败");
                    return;
                }
                final List<FindProjectBean.ItemList> items=data.getData().getItems();

                canLoadMore=(data.getData().getPage()*data.getData().getSize())<data.getData().getCount();

                // Load-more answer: the new projects are appended after the rows already shown,
                // ads included, and the whole list goes to addGoodsList. No banners are requested
                // on this path.
                if(isLoading){
                    refreshLayout.endLoadingMore();
                    for(FindProjectBean.ItemList item:items){
                        FindProjectHomeListMultyBean itemTemp=new FindProjectHomeListMultyBean();
                        itemTemp.setType(1);
                        itemTemp.setNormalList(item);
                        multyList.add(itemTemp);
                    }
                    homeAllProjectFragmentView.addGoodsList(multyList);
                    isLoading=false;
                    hideLoadingBar();
                    return;
                }
                // First-page answer: isLoading is false here, so the rebuild runs after 500 ms.
                // The list reaches the view only when checkAd ends the banner chain that
                // requestAd(1) starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        multyList.clear();
                        for(FindProjectBean.ItemList item:items){
                            FindProjectHomeListMultyBean itemTemp=new FindProjectHomeListMultyBean();
                            itemTemp.setType(1);
                            itemTemp.setNormalList(item);
                            multyList.add(itemTemp);
                        }
                        requestAd(1);
                    }
                }, isLoading ? 0 : 500);

                hideLoadingBar();
            }

            @Override
            public void onFailed(String msg, int code) {
                // Mirrors the null-body path, but shows the server message in the empty layout
                // instead of a toast, and leaves canLoadMore and the view unchanged.
                showEmptyLayout(msg);
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    page--;
                }
                hideLoadingBar();
            }
        });
        // With no city known yet, a second lookup with reload set issues the first request once it
        // answers. Otherwise the request goes out now, sorted by creation time.
        if(TextUtils.isEmpty(city)){
            getGDLocationService(true);
        }else{
            if(findworkIndexListRequest!=null){
                page=1;
                isLoading=false;
                projectHolder.setPage(page);
                projectHolder.setCity(city);
                projectHolder.setOrderByType("createdTime");
                findworkIndexListRequest.request(projectHolder);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }

    /**
     * Closes the indicator that matches the current mode: the pull-down header for a refresh, the
     * footer for load-more.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when no page is left tells the layout not to start loading. Otherwise
        // the page step is taken before the request so the listener can undo it on failure.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        projectHolder.setPage(page);
        findworkIndexListRequest.request(projectHolder);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads page 1 with the current filters and city.
        page = 1;
        isLoading = false;
        projectHolder.setPage(page);
        findworkIndexListRequest.request(projectHolder);
        // isLoading was just cleared, so the header is closed after 1000 ms whatever the answer;
        // the first-page success path does not close it itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    /**
     * Asks the location service for the current city and stores it. With reload set, it also
     * resets to page 1 and requests the list for that city.
     */
    private void getGDLocationService(boolean reload){
        GDLocationService service= GDLocationService.getGDLocationService(getActivity());
        service.getLocation(new GDLocationService.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                String city=aMapLocation.getCity();
                // A city ending in 市 loses that last character, so 上海市 becomes 上海. No city, or a
                // lookup error, falls back to 上海.
                if(!TextUtils.isEmpty(city)){
                    if(city.endsWith("市")){
                        HomeAllProjectFragment.this.city=city.substring(0,city.length()-1);
                    }else{
                        HomeAllProjectFragment.this.city=city;
                    }
                }else{
                    HomeAllProjectFragment.this.city="上海";
                }
                if(reload){
                    if(findworkIndexListRequest!=null){
                        page=1;
                        isLoading=false;
                        projectHolder.setPage(page);
                        projectHolder.setCity(HomeAllProjectFragment.this.city);
                        findworkIndexListRequest.request(projectHolder);
                    }
                }
            }

            @Override
            public void error(String result) {
                HomeAllProjectFragment.this.city="上海";
                if(reload){
                    if(findworkIndexListRequest!=null){
                        page=1;
                        isLoading=false;
                        projectHolder.setPage(page);
                        projectHolder.setCity(city);
                        findworkIndexListRequest.request(projectHolder);
                    }
                }
            }
        });
    }

    @Override
    public void onEntryPostDetailListener(FindProjectHomeListMultyBean homeListBean) {
        // only normal project items open the detail page
        if(homeListBean.getType()==1){
            FindProjectBean.ItemList item=homeListBean.getNormalList();
            Intent intent=new Intent(getActivity(), FindProjectDetailActivity.class);
            // The detail page receives the demand id as a string; projects whose business type is
            // self also get detail type 3.
            intent.putExtra("id",String.valueOf(item.getDemandId()));
            if(TextUtils.equals(item.getBusinessType(),"self")){
                intent.putExtra("detail_type","3");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onJobChooseListener(List<ChooseItemBean> data) {
        // Every filter change restarts at page 1 and leaves load-more mode before the new query
        // goes out.
        page=1;
        isLoading=false;
        projectHolder.setPage(page);
        // An empty choice clears the service filter. Otherwise ids and names are joined with
        // commas, so ids 3 and 7 give 3,7.
        if(data.isEmpty()){
            projectHolder.setServiceSystemIds("");
            homeAllProjectFragmentView.setJobChooseText("");
        }else{
            StringBuilder serviceSystemIds=new StringBuilder();
            StringBuilder serviceSystemName=new StringBuilder();
            for(ChooseItemBean item:data){
                if(!TextUtils.isEmpty(serviceSystemIds)){
                    serviceSystemIds.append(",");
                    serviceSystemName.append(",");
                }
                serviceSystemIds.append(item.getId());
                serviceSystemName.append(item.getName());
            }
            projectHolder.setServiceSystemIds(serviceSystemIds.toString());
            homeAllProjectFragmentView.setJobChooseText(serviceSystemName.toString());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onAddressChooseListener(GetDeliveryAddressData.DataBean chooseParentItem, List<GetDeliveryAddressData.DataBean> chooseChildItem) {
        page=1;
        isLoading=false;
        projectHolder.setPage(page);
        // No parent, or a parent without children, clears the city filter. Otherwise only the
        // child areas' ids are sent, joined with commas.
        if (chooseParentItem == null) {
            projectHolder.setCityIds("");
            homeAllProjectFragmentView.setWorkerChooseText("");
        } else {
            if(chooseChildItem!=null){
                StringBuilder cityIds=new StringBuilder();
                StringBuilder cityNames=new StringBuilder();
                for(GetDeliveryAddressData.DataBean item:chooseChildItem){
                    if(!TextUtils.isEmpty(cityIds)){
                        cityIds.append(",");
                        cityNames.append(",");
                    }
                    cityIds.append(item.getId());
                    cityNames.append(item.getName());
                }
                projectHolder.setCityIds(cityIds.toString());
                homeAllProjectFragmentView.setWorkerChooseText(cityNames.toString());
            }else{
                projectHolder.setCityIds("");
                homeAllProjectFragmentView.setWorkerChooseText("");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onMoneyChooseListener(List<ChooseItemBean> data) {
        page=1;
        isLoading=false;
        projectHolder.setPage(page);
        // An empty choice sends 0.0 for both budget bounds.
        if(data.isEmpty()){
            projectHolder.setMinBudget(0.0);
            projectHolder.setMaxBudget(0.0);
            homeAllProjectFragmentView.setMoneyChooseText("");
        }else{
            // Only the first chosen item counts. Ids 1 to 5 copy its min and max price, while any
            // other id leaves the previous budget in place but still changes the label.
            ChooseItemBean item=data.get(0);
            String id=item.getId();
            if(TextUtils.equals("1",id)){
                projectHolder.setMinBudget(item.getMinPrice());
                projectHolder.setMaxBudget(item.getMaxPrice());
            }else if(TextUtils.equals("2",id)){
                projectHolder.setMinBudget(item.getMinPrice());
                projectHolder.setMaxBudget(item.getMaxPrice());
            }else if(TextUtils.equals("3",id)){
                projectHolder.setMinBudget(item.getMinPrice());
                projectHolder.setMaxBudget(item.getMaxPrice());
            }else if(TextUtils.equals("4",id)){
                projectHolder.setMinBudget(item.getMinPrice());
                projectHolder.setMaxBudget(item.getMaxPrice());
            }else if(TextUtils.equals("5",id)){
                projectHolder.setMinBudget(item.getMinPrice());
                projectHolder.setMaxBudget(item.getMaxPrice());
            }
            homeAllProjectFragmentView.setMoneyChooseText(item.getName());
        }
        findworkIndexListRequest.request(projectHolder);
    }

    @Override
    public void onSortChooseListener(List<ChooseItemBean> data) {
        page=1;
        isLoading=false;
        projectHolder.setPage(page);
        if(data.isEmpty()){
            projectHolder.setOrderByType("");
            homeAllProjectFragmentView.setChooseLayoutText("");
        }else{
            ChooseItemBean bean=data.get(0);
            String id=bean.getId();
            homeAllProjectFragmentView.setChooseLayoutText(bean.getName());
            // Id 1 sorts by creation time and id 2 by work start date. Other ids keep the previous
            // order but still change the label.
            if(TextUtils.equals("1",id)){
                projectHolder.setOrderByType("createdTime");
            }else if(TextUtils.equals("2",id)){
                projectHolder.setOrderByType("workStartDate");
            }
        }
        findworkIndexListRequest.request(projectHolder);
    }

    // requests the three banner slots one after another, then inserts them into the list
    private void requestAd(int bannerNumber){
        showLoadingBar();
        // Slot 1 opens a new chain. Raising adRound makes answers of any older chain return early,
        // and resetting the three slots to null means a failed slot adds no row.
        if(bannerNumber==1){
            adRound++;
            itemTemp.clear();
            itemTemp.put(0,null);
            itemTemp.put(1,null);
            itemTemp.put(2,null);
        }
        // Captured per request so its answer can be matched against the chain that is current when
        // it arrives.
        final int round=adRound;
        FindworkHomeAdRequest findworkHomeAdRequest=new FindworkHomeAdRequest(getActivity());
        findworkHomeAdRequest.setListener(new BaseHttpRequest.IRequestListener<HomeBannerAdBean>() {
            @Override
            public void onSuccess(HomeBannerAdBean data) {
                if(round!=adRound){
                    hideLoadingBar();
                    return;
                }
                if(data!=null&&data.getData()!=null){
                    List<HomeBannerAdBean.DataBean.BannerListBean> list=data.getData().getBannerList();
                    if(list!=null&&list.size()>0){
                        // Only the first banner of each slot's answer is kept.
                        HomeBannerAdBean.DataBean.BannerListBean bannerListBean=list.get(0);
                        if(bannerListBean!=null){
                            switch (bannerNumber){
                                case 1:
                                    itemTemp.put(0,bannerListBean);
                                    break;
                                case 2:
                                    itemTemp.put(1,bannerListBean);
                                    break;
                                case 3:
                                    itemTemp.put(2,bannerListBean);
                                    break;
                            }
                        }
                    }
                }
                // Success and failure both move on to the next slot, so one failed banner does not
                // stop the chain; slot 3 ends it in checkAd.
                switch (bannerNumber){
                    case 1:
                        requestAd(2);
                        break;
                    case 2:
                        requestAd(3);
                        break;
                    case 3:
                        checkAd();
                        break;
                }
                hideLoadingBar();
            }

            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                if(round!=adRound){
                    return;
                }
                switch (bannerNumber){
                    case 1:
                        requestAd(2);
                        break;
                    case 2:
                        requestAd(3);
                        break;
                    case 3:
                        checkAd();
                        break;
                }
            }
        });

        // The slot number picks the banner position key sent to the server.
        switch (bannerNumber){
            case 1:
                findworkHomeAdRequest.requestHomeBanner("HEAD_LIST_BANNER1");
                break;
            case 2:
                findworkHomeAdRequest.requestHomeBanner("HEAD_LIST_BANNER2");
                break;
            case 3:
                findworkHomeAdRequest.requestHomeBanner("HEAD_LIST_BANNER3");
                break;
        }
    }

    /**
     * Inserts the kept banners only when more than four rows exist, then always hands the list to
     * updateGoodsList. extra counts the banners already inserted, so each banner lands after the
     * same project. With all three, the rows become p0 p1 A0 p2 A1 p3 A2 p4; with only the last
     * two, they become p0 p1 p2 A1 p3 A2 p4.
     */
    private void checkAd(){
        if(itemTemp!=null&&itemTemp.size()>0){
            if(multyList.size()>4){
                int extra=0;
                if(itemTemp.get(0)!=null){
                    FindProjectHomeListMultyBean itemTemp=new FindProjectHomeListMultyBean();
                    itemTemp.setType(0);
                    itemTemp.setAdList(this.itemTemp.get(0));
                    multyList.add(2,itemTemp);
                    extra=1;
                }
                if(this.itemTemp.get(1)!=null){
                    FindProjectHomeListMultyBean itemTemp=new FindProjectHomeListMultyBean();
                    itemTemp.setType(0);
                    itemTemp.setAdList(this.itemTemp.get(1));
                    multyList.add(3+extra,itemTemp);
                    extra++;
                }
                if(this.itemTemp.get(2)!=null){
                    FindProjectHomeListMultyBean itemTemp=new FindProjectHomeListMultyBean();
                    itemTemp.setType(0);
                    itemTemp.setAdList(this.itemTemp.get(2));
                    multyList.add(4+extra,itemTemp);
                    extra++;
                }
            }
        }
        homeAllProjectFragmentView.updateGoodsList(multyList);
    }

    @Override
    public void onAdBannerClick(final HomeBannerAdBean.DataBean.BannerListBean.ItemsBean model) {
        // If the banner's login flag is 1 and the user is not logged in, the login page opens and
        // the banner action is not run.
        String needLogin=model.getNeedNativeAppLogin();
        if (needLogin != null && needLogin.equals("1")) {//判断是否需要登陆
            if (!AppConfig.getInstance(mContext).isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
        }
        // Link, native flag, parameters and type are passed to LinkAppManager, which performs the
        // jump.
        BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder() //banner跳转+参数
                .setBannerUrl(model.getLinkUrl())
                .setNative(model.isIsNative())
                .setParamsJson(model.getParamsValue())
                .setType(model.getType())
                .builder();
        LinkAppManager.getInstance(getActivity()).toBannerAction(bannerParamsBean);
    }

}
