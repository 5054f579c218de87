/*
 * Hosts the industry-knowledge home screen: three titled pager tabs set up through KnowHomeView, a
 * search entry, and a share action. Sharing needs a login. A logged-in user's first share tap
 * fetches share content through GetShareRequest, caches it in shareResult and opens the popup from
 * the response. Later taps reuse the cached content without another request. The popup view is
 * created once, on first use, and kept, and initData uses knowHomeView, so it depends on initView
 * having created it first.
 */
package com.zalbelia.homedoapp.business.industryknowledge.fragment;

import android.content.Intent;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.GetShareRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowHomeView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.List;

public class KnowHomeFragment extends NewTitleFragment implements KnowHomeView.IHomePageViewListener {
    private KnowHomeView knowHomeView;
    private GetShareRequest getShareRequest;
    /**
     * Share popup, created on first use and reused for every later share.
     */
    private ShareViewForInvition shareDefault;
    /**
     * Cached share content; it stays null until the first successful share request and decides
     * whether a share tap fetches or shows directly.
     */
    private ShareResult shareResult;

    /**
     * Copies the four cached share fields (title, content, image URL, link) into the parameters
     * the popup takes.
     */
    private ShareParams getShareParams(ShareResult shareResult) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(shareResult.getTitle());
        shareParams.setContent(shareResult.getContent());
        shareParams.setImgUrl(shareResult.getImageUrl());
        shareParams.setUrl(shareResult.getUrl());
        return shareParams;
    }

    public static KnowHomeFragment newInstance() {
        KnowHomeFragment fragment = new KnowHomeFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // Tab titles for the view pager; they are passed with the child fragment manager, so the
        // tab fragments are nested in this one.
        final List<String> titleList = new ArrayList<>();
        titleList.add("关注");
        titleList.add("热榜");
        titleList.add("最新");
        knowHomeView.initViewPagerFragment(titleList, getChildFragmentManager());
        // Only the request and its listener are prepared here; nothing is fetched until the user
        // taps share.
        getShareRequest = new GetShareRequest(getActivity());
        getShareRequest.setListener(new BaseHttpRequest.IRequestListener<GetShareResult>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }

            @Override
            public void onSuccess(GetShareResult result) {
                if (result == null || result.getData() == null) {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                    return;
                }
                // Converts the response's share fields into a ShareResult and keeps it, so later
                // taps skip the request.
                shareResult = new ShareResult();
                shareResult.setTitle(result.getData().getShareTitle());
                shareResult.setContent(result.getData().getShareText());
                shareResult.setImageUrl(result.getData().getSharePhoto());
                shareResult.setUrl(result.getData().getShareUrl());
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(getActivity());
                }
                // The popup is anchored to the activity's decor view, so it is shown only while
                // the fragment has an activity.
                if (getActivity() != null) {
                    shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
                }
            }
        });


    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        knowHomeView = new KnowHomeView(getActivity(), view);
        knowHomeView.setListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSearchListener() {
        Intent intent = new Intent(getActivity(), KnowSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShareListener() {
        // Users who are not logged in are sent to the login screen instead of sharing.
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (shareResult == null) {
                if (getShareRequest != null) {
                    // Fetches share content; the success callback both caches it and shows the
                    // popup, so this tap still ends in a popup when the request succeeds.
                    getShareRequest.request(0L, 0L, 1);
                }
            } else {
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(getActivity());
                }
                if (getActivity() != null) {
                    shareDefault.showPop(getActivity().getWindow().getDecorView(), getShareParams(shareResult));
                }
            }

        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.know_home_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
            // When the fragment is shown again, the pager adapter is told its data changed so the
            // tab pages are refreshed.
            if (knowHomeView.getViewPager() != null && knowHomeView.getViewPager().getAdapter() != null) {
                knowHomeView.getViewPager().getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }
}
