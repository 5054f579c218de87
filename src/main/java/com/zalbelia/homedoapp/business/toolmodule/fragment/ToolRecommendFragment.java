/*
 * Shows the recommended-tools screen. A ToolGetter fetches the recommendation data, already marked
 * with install state, and hands it to a ToolRecommendFragmentView, which renders it and calls back
 * into this fragment on taps. The request fires in initData, again on pull-to-refresh, and again
 * whenever the hidden fragment is shown. Taps on items with pcType 0 launch the app or open its
 * link, and other items open a share popup. Banners and ads open one of two web views, and the
 * "more" and search entries start their own activities.
 */
package com.zalbelia.homedoapp.business.toolmodule.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.toolmodule.activity.MoreAppActivity;
import com.zalbelia.homedoapp.business.toolmodule.activity.ToolSearchActivity;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolGetter;
import com.zalbelia.homedoapp.business.toolmodule.view.ToolRecommendFragmentView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class ToolRecommendFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, ToolRecommendFragmentView.IHomePageViewListener {

    /**
     * Static, so it is shared by every instance. Its only use is to end the refresh indicator one
     * second after a pull.
     */
    private static Handler handler = new Handler();

    private BGARefreshLayout refreshLayout;

    private ToolRecommendFragmentView recommendFragmentView;

    /**
     * Created in initData. onHiddenChanged checks it for null, but the refresh callback uses it
     * directly.
     */
    private ToolGetter toolGetter;


    public static ToolRecommendFragment newInstance() {
        ToolRecommendFragment recommendFragment = new ToolRecommendFragment();
        return recommendFragment;
    }

    @Override
    protected void initData() {
        toolGetter = new ToolGetter(getActivity());
        // Results arrive already passed through ToolGetter.compelAppInstall, so each tool's
        // installation flag reflects the packages on this device.
        toolGetter.setListener(new ToolGetter.RequestListener() {
            @Override
            public void recommendSuccess(ToolRecommendData recommendData) {
                // A null payload shows a toast and leaves the current list unchanged. If the view
                // has not been created yet, the data is silently dropped.
                if (recommendData == null) ToastUtils.showSmallCenter("获取数据异常");
                else if (recommendFragmentView != null) recommendFragmentView.updateRecommendList(recommendData);
            }

            @Override
            public void failed(String errorMsg, int statusCode) {
                // Any request failure switches to the empty layout and shows the error message.
                showEmptyLayout(errorMsg);
            }
        });
        // This is the first load; later loads come from pull-to-refresh and from onHiddenChanged.
        toolGetter.recommendToolRequest();
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tool_recommend_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitleView();
        // The view wraps the inflated layout and reports taps back through this fragment's
        // IHomePageViewListener methods.
        recommendFragmentView = new ToolRecommendFragmentView(getActivity(), view);
        recommendFragmentView.setListener(this);
        initRefreshLayout(view);
    }

    /**
     * 设置标题栏
     */
    private void setTitleView() {
        showSearchBar();
        showMenu();
        if (mCameraIv != null) {
            mCameraIv.setVisibility(View.GONE);
        }
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        // The boolean argument is passed straight into ZalbeliaRefreshViewHolder.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        // Refresh and load-more callbacks come to this fragment as delegate, and moves go to
        // onRefreshLayoutMove, which does nothing.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);

    }


    /**
     * Copies the four strings into a ShareParams: the introduction becomes the content and the
     * icon becomes the image URL.
     */
    public static ShareParams getShareParams(String title, String introduction, String img, String url) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(title);
        shareParams.setContent(introduction);
        shareParams.setImgUrl(img);
        shareParams.setUrl(url);
        return shareParams;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        toolGetter.recommendToolRequest();
        // The indicator is closed after a fixed 1000 ms rather than when the request returns. A
        // slow response therefore lands after the indicator has stopped, and a fast one still
        // leaves it showing for the full second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Does no work and returns false.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int direct) {

    }

    @Override
    public void onAppItemListener(final ToolRecommendData.ToolResp toolResp) {
        // Items with pcType 0 are opened, or fetched from their link, directly; every other value
        // opens the share popup.
        if (toolResp.getPcType() == 0) {
            if (toolResp.isInstallation()) {
                // openApp returns false when the package has no launch intent or the start throws,
                // so this one toast covers both cases.
                if (!ToolGetter.openApp(getActivity(),toolResp.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(toolResp.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }
                // The link is handed to the system to resolve as an ACTION_VIEW of that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(toolResp.getLinkUrl()));
                startActivity(intent);
            }

        } else {
            // Posting defers building the popup until the current callback has returned. The
            // activity check inside the Runnable skips it if the fragment has detached in the
            // meantime.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null) {
                        ShareViewForInvition forInvition = new ShareViewForInvition(getActivity());
                        ShareParams shareParams = getShareParams(toolResp.getName(), toolResp.getIntroduction(), toolResp.getIcon(), toolResp.getLinkUrl());
                        forInvition.showPop(getActivity().getWindow().getDecorView(), shareParams);
                    }
                }
            });
        }
    }

    @Override
    public void onAppMoreListener(ToolRecommendData.ToolColsResp colsResp) {
        Intent appActivity = new Intent(getActivity(), MoreAppActivity.class);
        // MoreAppActivity receives the column's cid and name under the keys cid and title.
        appActivity.putExtra("cid", colsResp.getCid());
        appActivity.putExtra("title", colsResp.getName());
        startActivity(appActivity);
    }

    @Override
    public void onAppInstallationListener(final ToolRecommendData.ToolResp applicationTypeList) {
        // Routes exactly like onAppItemListener, with the same toasts and the same share popup.
        if (applicationTypeList.getPcType() == 0) {
            if (applicationTypeList.isInstallation()) {
                if (!ToolGetter.openApp(getActivity(),applicationTypeList.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(applicationTypeList.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(applicationTypeList.getLinkUrl()));
                startActivity(intent);

            }

        } else {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null) {
                        ShareViewForInvition invition = new ShareViewForInvition(getActivity());
                        ShareParams shareParams = getShareParams(applicationTypeList.getName(), applicationTypeList.getIntroduction(), applicationTypeList.getIcon(), applicationTypeList.getLinkUrl());
                        invition.showPop(getActivity().getWindow().getDecorView(), shareParams);
                    }
                }
            });
        }
    }

    @Override
    public void onBannerItemListener(ToolRecommendData.Banner bannerItem) {
        if (TextUtils.isEmpty(bannerItem.getLinkUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        // ConstUrl.isNewH5Url picks the web view. Matching links open CommonWebViewActivity; all
        // others open BrowserWebViewActivity with share set to true.
        if (ConstUrl.isNewH5Url(bannerItem.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", bannerItem.getLinkUrl());
            startActivity(intent);
        }else {
            Intent intent1 = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent1.putExtra("url", bannerItem.getLinkUrl());
            intent1.putExtra("share", true);
            startActivity(intent1);
        }
    }

    @Override
    public void onBannerAdvertisingItemListener(ToolRecommendFragmentView.AdHolder adHolder) {
        // Same routing as onBannerItemListener, but the link is read from the holder's list field.
        if (TextUtils.isEmpty(adHolder.list.getLinkUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        if (ConstUrl.isNewH5Url(adHolder.list.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", adHolder.list.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent1 = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent1.putExtra("url", adHolder.list.getLinkUrl());
            intent1.putExtra("share", true);
            startActivity(intent1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: it reapplies the status bar font and
        // reloads the recommendations.
        if (!hidden) {
            if(getActivity() != null) StatusBarUtils.setStatusFont(getActivity(), true);
            if (toolGetter != null) toolGetter.recommendToolRequest();
        }
    }

    @Override
    public void entrySearchActivity() {
        Intent intent = new Intent(getActivity(), ToolSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here finishes the host activity.
        if(getActivity() != null) getActivity().finish();
    }
}
