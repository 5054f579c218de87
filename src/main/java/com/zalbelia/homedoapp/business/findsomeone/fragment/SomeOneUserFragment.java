/*
 * Shows the "我的" page of the find-someone section: a FindProjectUserView with a header and a list
 * of entries, a pull-to-refresh layout, and a search icon in the title bar. refreshData is the one
 * data path. It runs from initData, onResume, onHiddenChanged when the page is shown again, and
 * pull-to-refresh. Logged-out users get the default entries with their counts masked, and
 * logged-in users get entries filled from a MeRequest response. Item clicks go to login when
 * logged out, and otherwise to an activity chosen by the item's type. refreshData relies on
 * findProjectUserView, which initView creates.
 */
package com.zalbelia.homedoapp.business.findsomeone.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.findproject.view.FindProjectUserView;
import com.zalbelia.homedoapp.business.findsomeone.activity.FollowPersonnelActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.FollowPostActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.PerfectCompanyInformationActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.ReleasePostActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.ReleaseResumeActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SomeOneSearchActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.UserContactPersonnelActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.UserContactWorkActivity;
import com.zalbelia.homedoapp.business.findsomeone.bean.FindManpowerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserInfoList;
import com.zalbelia.homedoapp.business.findsomeone.net.request.MeRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the view's callbacks for item, information and settings clicks, plus the refresh
 * layout's delegate and move listener; move events and load-more are not acted on.
 */
public class SomeOneUserFragment extends NewTitleFragment implements FindProjectUserView.IHomePageViewListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {
    private FindProjectUserView findProjectUserView;

    //是否处于加载更多状态
    private boolean isLoading = false;
    //下拉刷新
    private BGARefreshLayout refreshLayout;
    //刷新延时
    private static Handler handler = new Handler();
    //获取数据
    private MeRequest meRequest;
    //列表数据
    private List<UserInfoList> userInfoLists;

    /**
     * 获取当前fragment
     *
     * @return
     */
    public static SomeOneUserFragment newInstance() {
        SomeOneUserFragment fragment = new SomeOneUserFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.some_one_user_fragment;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        if(getActivity()!=null){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }

        // Built on this fragment's root view with this fragment as listener, so item and
        // information clicks come back to onItemClick and onPerfectInformation.
        findProjectUserView = new FindProjectUserView(getActivity(),view);
        findProjectUserView.setListener(this);
        initRefreshLayout(view);
        setTitleView();
    }

    /**
     * 刷新初始化
     * @param view
     */
    private void initRefreshLayout(View view){
        refreshLayout = (BGARefreshLayout)view. findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 刷新请求
     */
    private void refreshData(){
        // Runs on every load path (initData, onResume, onHiddenChanged, pull-to-refresh); the
        // request listener is set again on each call, replacing the previous one.
        if(meRequest==null){
            meRequest = new MeRequest(getActivity());
        }

        meRequest.setListener(new BaseHttpRequest.IRequestListener<FindManpowerBean>() {
            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(FindManpowerBean data) {
                // A response with no data counts as a failure: the view switches to its logged-out
                // layout and a toast reports that loading failed.
                if(data!=null&&data.getData()!=null){
                    findProjectUserView.setLoginView();
                    findProjectUserView.updateHeaderData(data.getData());
                    // The list shown is whatever UserInfoList.setSucces returns for the kept
                    // entries and the response data.
                    List<UserInfoList> list = UserInfoList.setSucces(userInfoLists,data.getData());
                    findProjectUserView.updateListData(list);
                }else{
                    findProjectUserView.setNoLoginView();
                    ToastUtils.showNormalCenter("数据加载失败");
                }
            }
        });

        // Built only once, so later calls reuse and mutate the same entry objects.
        if(userInfoLists==null){
            userInfoLists = UserInfoList.getInitData();
        }

        //判断是否登录
        if(!AppConfig.getInstance(getActivity()).isLogin()){
            for(UserInfoList userInfoList:userInfoLists){
                List<UserInfoList.ItemList> itemLists = userInfoList.getItemLists();
                for(UserInfoList.ItemList itemList:itemLists){
                    //未登录时这些条目不显示数量
                    if(itemList.getType()== 0
                            ||itemList.getType()== 1
                            ||itemList.getType()== 3
                            ||itemList.getType()== 4
                            ||itemList.getType()== 5){
                        itemList.setNumber("- -");
                    }
                }
            }
            findProjectUserView.setNoLoginView();
            findProjectUserView.updateListData(userInfoLists);
        }else{
            // Logged in: the list changes only when the response arrives, in the onSuccess or
            // onFailed handler set above.
            meRequest.request();
        }
    }
    /**
     * 数据源初始化
     */
    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Ends the pull-down refresh when isLoading is false, and otherwise ends the load-more
     * animation.
     */
    private void endRefresh() {
        if (isLoading == false) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }
    /**
     *
     * 列表item点击
     * @param
     */
    @Override
    public void onItemClick(UserInfoList.ItemList itemList) {
        // Any click while logged out opens LoginActivity and goes no further, whatever the type.
        if(!AppConfig.getInstance(getActivity()).isLogin()) {
            if(getActivity()!=null){
                Intent intent = new Intent(getActivity(),LoginActivity.class);
                getActivity().startActivity(intent);
            }
            return;
        }

        // Type to screen: 0 ReleasePostActivity, 1 FollowPostActivity, 2 ReleaseResumeActivity, 3
        // FollowPersonnelActivity, 4 UserContactWorkActivity, 5 UserContactPersonnelActivity; any
        // other type does nothing. Types 2, 4 and 5 are started through the fragment, the others
        // through the host activity.
        if(itemList.getType()== 0){
            if(getActivity()!=null){
                Intent intent = new Intent(getActivity(),ReleasePostActivity.class);
                getActivity().startActivity(intent);
            }
        }else if(itemList.getType()== 1){
            if(getActivity()!=null){
                Intent intent = new Intent(getActivity(),FollowPostActivity.class);
                getActivity().startActivity(intent);
            }
        }else if(itemList.getType()== 3){
            if(getActivity()!=null){
                Intent intent = new Intent(getActivity(),FollowPersonnelActivity.class);
                getActivity().startActivity(intent);
            }
        }else if(itemList.getType()== 2){
            if(getActivity()!=null){
                startActivity(new Intent(getActivity(),ReleaseResumeActivity.class));
            }
        }else if(itemList.getType()== 4){
            if(getActivity()!=null){
                startActivity(new Intent(getActivity(),UserContactWorkActivity.class));
            }
        }else if(itemList.getType()== 5){
            if(getActivity()!=null){
                startActivity(new Intent(getActivity(),UserContactPersonnelActivity.class));
            }
        }
    }

    /**
     * 完善信息
     */
    @Override
    public void onPerfectInformation() {
        if(getActivity()!=null){
            Intent intent = new Intent(getActivity(), PerfectCompanyInformationActivity.class);
            getActivity().startActivity(intent);
        }
    }


    /**
     * Left empty, so settings clicks from the view have no effect here.
     */
    @Override
    public void onSettingListener() {
    }


    /**
     * 设置titleView
     */
    private void setTitleView(){
        setMiddleTitle("我的");

        // Inflated with no parent and passed to setRightView; a tap anywhere on it opens
        // SomeOneSearchActivity.
        View rightView = LayoutInflater.from(getActivity()).inflate(R.layout.right_image, null);
        ImageView rightRemindIv = (ImageView) rightView.findViewById(R.id.image_map);
        rightRemindIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_news_nav_search));

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null){
                    Intent intent = new Intent(getActivity(), SomeOneSearchActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
        setRightView(rightView);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is not handled here; this only returns false.
        return false;
    }


    /**
     * 刷新数据
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Starts a new load, then ends the refresh indicator after a fixed delay rather than when
        // the response arrives; with isLoading false the delay is 1000 ms.
        refreshData();

        //延时结束刷新状态
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);

    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }


    @Override
    public void onClick(View view) {
        // Finishes the host activity, guarded against a detached fragment.
        if(getActivity()!=null){
            getActivity().finish();
        }
    }
    /**
     * 重新显示时刷新数据
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: restores the status-bar font and reloads, so the login state
        // and counts are read again.
        if(!hidden){
            if(getActivity()!=null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on every resume, so coming back from LoginActivity or any screen opened
        // here refreshes the list.
        refreshData();
    }
}
