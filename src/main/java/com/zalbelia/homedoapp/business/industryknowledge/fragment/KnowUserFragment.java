/*
 * Shows the signed-in user's own page in the knowledge section, with search and four question
 * lists as entry points. refreshData fetches the user's profile through a KnowMeRequest that is
 * created once and reused. The fetch runs at first load, on every resume and each time the
 * fragment is shown again. Logged-out users get the no-login view without any network call.
 * KnowUserFragmentView draws the page and calls back into this class for item and search taps.
 */
package com.zalbelia.homedoapp.business.industryknowledge.fragment;

import android.content.Intent;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.UserQuestionsActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowUserResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.KnowMeRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowUserFragmentView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 个人home
 */
public class KnowUserFragment extends NewTitleFragment implements KnowUserFragmentView.IHomePageViewListener {

    private KnowUserFragmentView knowUserFragmentView;

    private KnowMeRequest knowMeRequest;

    public static KnowUserFragment newInstance() {
        return new KnowUserFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.know_user_fragment;
    }

    /**
     * The request and its listener are built on the first call only, so later calls reuse one
     * request object. The login check then runs on every call, so logging out between visits
     * switches the page back to the no-login view.
     */
    private void refreshData() {
        if (knowMeRequest == null) {
            knowMeRequest = new KnowMeRequest(getActivity());
            knowMeRequest.setListener(new BaseHttpRequest.IRequestListener<KnowUserResult>() {
                @Override
                public void onSuccess(KnowUserResult result) {
                    // A reply with no data switches to the no-login view and shows a toast. A
                    // network failure only shows the error text and leaves the current view as it
                    // is.
                    if (result != null && result.getData() != null) {
                        knowUserFragmentView.setLoginView();
                        knowUserFragmentView.setUserInfo(result.getData());
                    } else {
                        knowUserFragmentView.setNoLoginView();
                        ToastUtils.showNormalCenter("数据加载失败");
                    }
                }

                @Override
                public void onFailed(String e, int requestNumberId) {
                    ToastUtils.show(e);
                }
            });
        }

        if (AppConfig.getInstance(getActivity()).isLogin()) {
            knowMeRequest.request();
        } else {
            knowUserFragmentView.setNoLoginView();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        knowUserFragmentView = new KnowUserFragmentView(getActivity(), view);
        knowUserFragmentView.setListener(this);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), false);
            }
            refreshData();
        }
    }

    @Override
    public void onItemListener(int position) {

        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), UserQuestionsActivity.class);
        if (position == 0) {
            intent.putExtra("select_type", "0");
        } else if (position == 1) {
            intent.putExtra("select_type", "1");
        } else if (position == 2) {
            intent.putExtra("select_type", "2");
        } else if (position == 3) {
            intent.putExtra("select_type", "3");
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), false);
        }
        refreshData();
    }

    @Override
    public void onSearchListener() {
        startActivity(new Intent(getActivity(), KnowSearchActivity.class));
    }

    @Override
    public void onClick(View v) {

    }
}
