/*
 * Drives the user's own project page: it fetches the profile, member count and task list into a
 * ProjectView, and turns that view's callbacks into activity launches or reward claims.
 * refreshData lazily builds the four requests once, keeps them in fields and reuses them on every
 * call. It runs from initData, onResume, onHiddenChanged when the fragment becomes visible, and
 * pull-to-refresh. A claim sends accomplishZalbeliaBeanRequest; its success may show a reward
 * dialog and then re-sends the mission request so task statuses update.
 */
package com.zalbelia.homedoapp.business.findproject.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.business.findproject.activity.NoJoinActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSearchActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ProjectSettingActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserBusinessQuotaActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserDetailedListActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserGiveMeOrderActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserLookOrderActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserNeedOrderActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserReleaseProjectActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserServiceOrderActivity;
import com.zalbelia.homedoapp.business.findproject.bean.AccomplishZalbeliaBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetMissionResult;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserTaskListBean;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.AccomplishZalbeliaBeanRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetMissionRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.MemberCountRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectMeRequest;
import com.zalbelia.homedoapp.business.findproject.view.ProjectView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class FindProjectUserFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ProjectView.IHomePageViewListener {

    /**
     * Static, so every instance of this fragment shares it; it is used only to delay closing the
     * refresh header.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    /**
     * Chooses which refresh state endRefresh closes and sets the refresh delay: false ends
     * pull-to-refresh after 1000 ms, true ends load-more at once.
     */
    private boolean isLoading = false;

    private ProjectView projectView;
    /**
     * Certification link from the latest successful profile response; onSettingListener opens it
     * only when it is non-empty.
     */
    private String certifyLinkUrl;

    /**
     * Created lazily in refreshData and kept for the fragment's life, so repeated refreshes reuse
     * one request object and one listener each.
     */
    private ProjectMeRequest projectMeRequest;
    private GetMissionRequest getMissionRequest;
    private AccomplishZalbeliaBeanRequest accomplishZalbeliaBeanRequest;
    private MemberCountRequest memberCountRequest;

    /**
     * Built on the first reward with non-empty text and reused afterwards, so only one reward
     * dialog exists per fragment.
     */
    private CompleAlertDialog compleAlertDialog = null;

    /**
     * Closes the refresh layout's matching indicator, chosen by isLoading.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }

    }

    /**
     * Registers this fragment as the layout's delegate and move listener; initView calls it before
     * any pull-to-refresh can happen.
     */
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
     * Returns false, so a load-more gesture is not handled here.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Fires all refresh requests, then closes the header on a timer rather than when the responses
     * arrive; with isLoading false the header closes after 1000 ms even if requests are still
     * pending.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.find_project_user_fragment;
    }

    @Override
    protected void initData() {
        refreshData();
    }

    public static FindProjectUserFragment newInstance() {
        FindProjectUserFragment instance = new FindProjectUserFragment();
        return instance;
    }

    /**
     * projectView is created and wired before the refresh layout and title, because every request
     * listener and click callback writes into projectView.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        projectView = new ProjectView(getActivity(), view);
        projectView.setListener(this);
        initRefreshLayout(view);

        setTitleView();

    }


    /**
     * Each request is built only when its field is null, then the login state decides which ones
     * are sent.
     */
    private void refreshData() {

        if (projectMeRequest == null) {
            projectMeRequest = new ProjectMeRequest(getActivity());
            projectMeRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoBean>() {

                @Override
                public void onSuccess(UserInfoBean data) {
                    // A body without data counts as logged out: the view switches to its no-login
                    // state and a centered toast is shown.
                    if (data != null && data.getData() != null) {

                        certifyLinkUrl = data.getData().getCertifyLinkUrl();
                        projectView.setLoginView();
                        projectView.setUserInfo(data.getData());

                    } else {
                        projectView.setNoLoginView();
                        ToastUtils.showNormalCenter("数据加载失败");
                    }
                }

                @Override
                public void onFailed(String errMsg, int code) {
                    ToastUtils.show(errMsg);

                }
            });
        }

        if (getMissionRequest == null) {
            getMissionRequest = new GetMissionRequest(getActivity());
            getMissionRequest.setListener(new BaseHttpRequest.IRequestListener<GetMissionResult>() {

                @Override
                public void onSuccess(GetMissionResult data) {
                    projectView.setUserTaskListData(data);

                }

                @Override
                public void onFailed(String errMsg, int code) {
                    // Null is handed to the view, so a failed fetch is shown like an empty task
                    // result, plus the server's message.
                    projectView.setUserTaskListData(null);
                    ToastUtils.show(errMsg);

                }
            });
        }


        if (accomplishZalbeliaBeanRequest == null) {
            accomplishZalbeliaBeanRequest = new AccomplishZalbeliaBeanRequest(getActivity());
            accomplishZalbeliaBeanRequest.setListener(new BaseHttpRequest.IRequestListener<AccomplishZalbeliaBean>() {

                // Shows the dialog only for non-empty reward text, then re-fetches missions even
                // when data is null, so a claimed task's status is refreshed.
                @Override
                public void onSuccess(AccomplishZalbeliaBean data) {
                    if (data != null && data.getData() != null) {
                        if (!TextUtils.isEmpty(data.getData().getTexts())) {
                            showHeDouAlertDialog(data.getData().getTexts());
                        }
                    }
                    if (getMissionRequest != null) {
                        getMissionRequest.request();
                    }
                }

                @Override
                public void onFailed(String errMsg, int code) {
                    // Shows a fixed message and ignores errMsg and code.
                    ToastUtils.show("领取失败！");

                }
            });
        }

        if (memberCountRequest == null) {
            memberCountRequest = new MemberCountRequest(getActivity());
            memberCountRequest.setListener(new BaseHttpRequest.IRequestListener<MemberCountBean>() {

                @Override
                public void onSuccess(MemberCountBean data) {
                    if (data != null && data.getData() != null) {
                        projectView.setVipView(data.getData());
                    }
                }

                @Override
                public void onFailed(String errMsg, int code) {
                    ToastUtils.show(errMsg);

                }
            });
        }

        // Logged out: the profile and member count are skipped and the view is reset. The mission
        // list is fetched in both cases.
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            projectView.setNoLoginView();
        } else {
            projectMeRequest.request();
            memberCountRequest.request();
        }
        getMissionRequest.request();
    }

    /**
     * Finishes the host activity rather than just this fragment.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null)
            getActivity().finish();

    }

    /**
     * Logged-out users are sent to login first. Type 0 to 5 each pick one activity; any other type
     * starts nothing.
     */
    @Override
    public void onItemClick(int type, UserInfoBean.DataBean dataBean) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            return;
        }
        Intent intent = null;
        if (type == 0) {
            intent = new Intent(getActivity(), UserReleaseProjectActivity.class);
        } else if (type == 1) {
            // The need-order page is opened only once a profile has loaded.
            if (dataBean == null) {
                return;
            }
            intent = new Intent(getActivity(), UserNeedOrderActivity.class);
        } else if (type == 2) {
            // Providers go to the orders given to them; null profile or non-provider goes to the
            // not-joined page.
            if (dataBean != null && dataBean.isProviderView()) {
                intent = new Intent(getActivity(), UserGiveMeOrderActivity.class);
            } else {
                intent = new Intent(getActivity(), NoJoinActivity.class);
            }
        } else if (type == 3) {
            intent = new Intent(getActivity(), UserServiceOrderActivity.class);
        } else if (type == 4) {
            intent = new Intent(getActivity(), UserLookOrderActivity.class);
        } else if (type == 5) {
            intent = new Intent(getActivity(), UserDetailedListActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * Uses the cached certifyLinkUrl rather than the data argument, so it does nothing until a
     * profile with a link has loaded.
     */
    @Override
    public void onSettingListener(UserInfoBean.DataBean data) {
        if (!TextUtils.isEmpty(certifyLinkUrl)) {
            Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
            intent.putExtra("url", certifyLinkUrl);
            getActivity().startActivity(intent);
        }
    }

    /**
     * itemType picks the task and status picks the action: status 1 opens the task's page, status
     * 2 claims its reward, other statuses do nothing. Claim codes are 1, 3, 2 for itemType 0, 1,
     * 2; for example itemType 2 with status 2 sends request(2).
     */
    @Override
    public void onTaskListener(UserTaskListBean data, int position, UserInfoBean.DataBean dataBean) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            return;
        }
        if (data.getItemType() == 0) {
            if (data.getStatus() == 1) {
                Intent intent = new Intent(getActivity(), FindProjectPowerActivity.class);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                    // The current activity is finished after starting the power page, so back does
                    // not return here.
                    getActivity().finish();
                }
            } else if (data.getStatus() == 2) {
                //领取
                if (accomplishZalbeliaBeanRequest != null) {
                    accomplishZalbeliaBeanRequest.request(1);
                }

            }
        } else if (data.getItemType() == 1) {
            if (data.getStatus() == 1) {
                Intent intent = new Intent(getActivity(), ProjectSettingActivity.class);
                // Copies the profile into setting_ extras; dataBean is dereferenced without a null
                // check, so this branch needs a loaded profile.
                intent.putExtra("setting_image", dataBean.getUserIcon());
                intent.putExtra("setting_name", dataBean.getName());
                intent.putExtra("setting_type", dataBean.getAccountType());
                intent.putExtra("setting_remark", dataBean.getCompanyName());
                intent.putExtra("setting_phone", dataBean.getMobile());
                intent.putExtra("setting_provider_view", dataBean.isProviderView());
                intent.putExtra("setting_canAuthen", dataBean.isCanAuthentication());
                startActivity(intent);
            } else if (data.getStatus() == 2) {
                //领取
                if (accomplishZalbeliaBeanRequest != null) {
                    accomplishZalbeliaBeanRequest.request(3);
                }

            }
        } else if (data.getItemType() == 2) {
            if (data.getStatus() == 1) {
                // A status-1 task with no URL shows a toast and stops instead of opening an empty
                // page.
                if (TextUtils.isEmpty(data.getRecommendUrl())) {
                    ToastUtils.show("页面跳转地址未配置");
                    return;
                }
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("url", data.getRecommendUrl());
                // The share flag tells the browser page to offer sharing for this link.
                intent.putExtra("share", true);
                startActivity(intent);
            } else if (data.getStatus() == 2) {
                //领取
                if (accomplishZalbeliaBeanRequest != null) {
                    accomplishZalbeliaBeanRequest.request(2);
                }

            }
        }
    }

    @Override
    public void onBusinessQuotaListener() {

        // Opens the business quota page; does nothing while the fragment is detached.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), UserBusinessQuotaActivity.class);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Refreshes on every resume, so returning from any launched page reloads profile, member count
     * and tasks.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Sets the middle title and puts a search icon on the right whose click opens project search.
     */
    private void setTitleView() {
        setMiddleTitle("我的");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.right_image, null);
        ImageView rightMap = (ImageView) view.findViewById(R.id.image_map);
        rightMap.setImageDrawable(getResources().getDrawable(R.drawable.icon_news_nav_search));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ProjectSearchActivity.class);
                    startActivity(intent);
                }
            }
        });
        setRightView(view);
    }


    /**
     * Returns early while detached, since the dialog needs an activity context.
     */
    private void showHeDouAlertDialog(String alertText) {

        if(getActivity() == null){
            return;
        }
        if (compleAlertDialog == null) {
            compleAlertDialog = new CompleAlertDialog(getActivity());
            compleAlertDialog.setTitleText("领取奖励");
            compleAlertDialog.setValueText(alertText);
            compleAlertDialog.setValueTitleText("");
            compleAlertDialog.setComfirmText("我知道了");
            compleAlertDialog.setCancelText("");
            compleAlertDialog.setLinehide(false);
            compleAlertDialog.setCancelHide(false);
            compleAlertDialog.setComfirmColor(Color.parseColor("#FF3030"));
            compleAlertDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    compleAlertDialog.dismiss();
                }

                @Override
                public void onCancelListener() {
                    compleAlertDialog.dismiss();
                }
            });
        }
        // Set again because the setup block above runs only when the dialog is first built; later
        // rewards need their own text.
        compleAlertDialog.setValueText(alertText);
        // A reward arriving while the dialog is open only replaces its text and does not show it
        // twice.
        if (compleAlertDialog != null && !compleAlertDialog.isShowing()) {
            compleAlertDialog.show();
        }
    }


    /**
     * With show and hide switching, onResume is not called, so becoming visible reapplies the
     * status bar font and reloads data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            refreshData();
        }
    }


}
