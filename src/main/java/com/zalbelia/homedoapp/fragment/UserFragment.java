/*
 * Member page with three buttons (login or register, third-party account binding, and logout) and
 * a pull-to-refresh layout. Refresh loads nothing: it ends the refresh and load-more states after
 * two seconds. Logout sends a LogoutRequest. Only on success does it clear cookies, notify login
 * observers with 2400, zero the cart count, blank the certification, VIP tag and saved member
 * center data, clear the message count and show a toast. On failure it only shows the returned
 * message.
 */
package com.zalbelia.homedoapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.user.ThirdAccountManagerActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.request.user.login.LogoutRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.MemberRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

public class UserFragment extends NewBaseFragment implements BGARefreshLayout.BGRRefreshLayoutMoveListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button            btnLogin;
    private Button            btnBinding;
    private Button            btnLoginOut;
    private LogoutRequest     mLogoutRequest;
    private BGARefreshLayout  bgaRefreshLayout;


    /**
     * Called from initView after the buttons are bound. The layout reports refresh and load-more
     * to this fragment as its delegate, and reports drag distance to onRefreshLayoutMove.
     */
    private void initRefresh(View view) {
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.user_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new MemberRefreshViewHolder(getContext(),true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setMoveListener(this);

    }

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    /**
     * Only logs the stored access token and the login flag. No data is loaded here.
     */
    @Override
    protected void initData() {
        LogUtil.e("token="+ AppConfig.getInstance(mContext).getAccesstoken()+";isLogin="+AppConfig.getInstance(mContext).isLogin());
    }

    @Override
    protected void initView(View view) {

        btnLogin = (Button) view.findViewById(R.id.btn_login_or_register);
        btnLoginOut = (Button) view.findViewById(R.id.btn_login_out);
        btnBinding = (Button) view.findViewById(R.id.btn_binding);

        // All three buttons share onClick, which dispatches on the view id.
        btnLogin.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        btnBinding.setOnClickListener(this);
        //初始化刷新
        initRefresh(view);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // The 2000 ms delay posted on the layout keeps the indicator visible for two seconds
        // before both states are ended.
        bgaRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login_or_register:{
                startTargetActivity(getContext(), LoginActivity.class);
            }break;
            case R.id.btn_login_out:{

                // A new request is built on every tap and replaces the previous one held in the
                // field.
                mLogoutRequest = new LogoutRequest(mContext);
                mLogoutRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.showSmallCenter(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Local state is cleared only after logout succeeds. Cookies are removed
                        // first, then login observers are notified, then the counts and saved
                        // member fields are reset.
                        new CustomCookieStore(mContext).removeAll();
                        LoginObserverService.getInstance().notifyDataChanged(2400);
                        ConfigManager.setShopcartCount(0,mContext);
                        AppConfig.getInstance(mContext).setCertification("");
                        AppConfig.getInstance(mContext).setTagVip("");
                        AppConfig.getInstance(mContext).setMemberCenterDataSave("");
                        ConfigManager.clearMessageCount(mContext);
                        ToastUtils.showSmallCenter("退出登录成功");
                    }
                });
                mLogoutRequest.requestLogout();
            }break;
            case R.id.btn_binding:{
                // Started through the fragment's context with a plain intent, while the login
                // button goes through startTargetActivity.
                Intent intent = new Intent(getContext(), ThirdAccountManagerActivity.class);
                getContext().startActivity(intent);
            }break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.base_fragment_user;
    }

    /**
     * Shows the same toast whatever the value of yDistance.
     */
    @Override
    public void onRefreshLayoutMove(int yDistance) {
        ToastUtils.show("刷新页面");
    }
}
