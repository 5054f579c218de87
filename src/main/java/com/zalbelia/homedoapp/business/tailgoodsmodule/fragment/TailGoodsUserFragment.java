/*
 * Shows the tail-goods "me" page: a logged-out view, or the user's data loaded through
 * TailGoodsMeRequest, plus entries that open four list screens chosen by type. refreshData is the
 * single load path. initData, onHiddenChanged and onRefreshResume all go through it, and it checks
 * login each time, so the view follows the current login state. Entry taps also check login first
 * and send logged-out users to LoginActivity.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.fragment;

import android.content.Intent;
import android.view.View;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.UserLookSourceActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.UserLookWantByActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.UserReleaseSourceActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.UserReleaseWantByActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsMeResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.TailGoodsMeRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsUserView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TailGoodsUserFragment extends NewTitleFragment implements TailGoodsUserView.IHomePageViewListener,
        ANSAutoPageTracker {

    private TailGoodsUserView tailGoodsUserView;
    /**
     * Created on the first refreshData call and reused after that, together with its listener.
     */
    private TailGoodsMeRequest tailGoodsMeRequest;

    public static TailGoodsUserFragment newInstance() {
        return new TailGoodsUserFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tail_goods_user_fragment;
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Creates the view wrapper that refreshData's callbacks update; the status-bar font flag is
     * false on this page.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), false);
        }

        tailGoodsUserView = new TailGoodsUserView(getActivity(), view);
        tailGoodsUserView.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onCloseListener() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Login is checked before the type, so a logged-out tap always goes to login. Types 0 to 3
     * pick one of four list screens; any other value does nothing.
     */
    @Override
    public void onItemClick(int type) {
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            if (getActivity() != null)
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        Intent intent = null;
        if (type == 0) {
            //发布的货源
            intent = new Intent(getActivity(), UserReleaseSourceActivity.class);
        } else if (type == 1) {
            //发布的求货
            intent = new Intent(getActivity(), UserReleaseWantByActivity.class);
        } else if (type == 2) {
            //查看的货源
            intent = new Intent(getActivity(), UserLookSourceActivity.class);
        } else if (type == 3) {
            //查看的求货
            intent = new Intent(getActivity(), UserLookWantByActivity.class);
        }
        if (intent == null)
            return;
        if (getActivity() != null)
            getActivity().startActivity(intent);
    }

    @Override
    public void onOpenShopListener() {
    }

    /**
     * Each time the page is shown again, it re-applies the status-bar font and reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), false);
            }

            refreshData();
        }
    }

    /**
     * Public reload hook with the same steps as becoming visible.
     */
    public void onRefreshResume() {

        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), false);
        }

        refreshData();
    }

    /**
     * Builds the request lazily on the first call. A logged-out user gets the no-login view and no
     * request; a logged-in user triggers a request whose response switches to the logged-in view.
     * It uses tailGoodsUserView, so initView must have run first.
     */
    private void refreshData() {
        if (tailGoodsMeRequest == null) {
            tailGoodsMeRequest = new TailGoodsMeRequest(getActivity());
            tailGoodsMeRequest.setListener(new BaseHttpRequest.IRequestListener<TailGoodsMeResult>() {
                @Override
                public void onFailed(String msg, int errorCode) {
                    // Failure shows the message as received and leaves the view unchanged.
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(TailGoodsMeResult data) {
                    if (data == null || (data.getData() == null)) {
                        // Even with no data the logged-in view is shown, with an error toast
                        // instead of user data.
                        tailGoodsUserView.setLoginView();
                        ToastUtils.showNormalCenter("数据加载异常");
                        return;
                    }
                    tailGoodsUserView.setLoginView();
                    tailGoodsUserView.updateData(data.getData());
                }
            });
        }

        if (!AppConfig.getInstance(getActivity()).isLogin()) {//未登录
            tailGoodsUserView.setNoLoginView();
        } else {//已登录
            tailGoodsMeRequest.request();
        }
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    /**
     * Tracker page properties: a fixed title and content type.
     */
    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "尾货市场-我的");
        map.put("content_type", "其他页面");
        return map;
    }
}
