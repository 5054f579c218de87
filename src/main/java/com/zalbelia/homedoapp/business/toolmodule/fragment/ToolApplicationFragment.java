/*
 * Shows the tool application screen: a category row, the tools of the selected category and banner
 * ads, with pull-to-refresh. initData builds an ApplicationGetter, registers one listener and
 * requests the category list. When that list arrives, the view gets the categories, the first
 * category's cid is stored in selectApplyId, and that category's tools are requested; their
 * arrival fills the recommend list. selectApplyId is the shared state behind later reloads:
 * picking a category, pulling to refresh and becoming visible again all request tools for it. Taps
 * on tools, banners and "more" arrive through the view's listener methods and start activities or
 * a share popup.
 */
package com.zalbelia.homedoapp.business.toolmodule.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.toolmodule.activity.MoreAppActivity;
import com.zalbelia.homedoapp.business.toolmodule.activity.ToolSearchActivity;
import com.zalbelia.homedoapp.business.toolmodule.bean.ApplyTypeData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.business.toolmodule.getter.ApplicationGetter;
import com.zalbelia.homedoapp.business.toolmodule.getter.ToolGetter;
import com.zalbelia.homedoapp.business.toolmodule.view.ToolApplicationFragmentView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 功能：应用
 */
public class ToolApplicationFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ToolApplicationFragmentView.IHomePageViewListener {
    private BGARefreshLayout refreshLayout;
    private ToolApplicationFragmentView applicationFragmentView;
    private ApplicationGetter applicationGetter;
    /**
     * Static, so one Handler is shared by every instance of this fragment. Its only use is to end
     * the refresh after a delay.
     */
    private static Handler handler = new Handler();
    /**
     * cid of the category whose tools are shown. It stays 0 until the category list arrives or a
     * category is picked, so an earlier refresh requests tools for cid 0.
     */
    private long selectApplyId;

    /**
     * Registers this fragment as both the refresh delegate and the move listener. It needs the
     * inflated root, so it runs from initView.
     */
    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    public static ToolApplicationFragment newInstance() {
        return new ToolApplicationFragment();
    }

    /**
     * Uses the base class's search bar and menu, and hides the camera icon only when the base
     * class has created it.
     */
    private void setTitleView() {
        showSearchBar();
        showMenu();
        if (mCameraIv != null) {
            mCameraIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void entrySearchActivity() {
        startActivity(new Intent(getActivity(), ToolSearchActivity.class));
    }

    @Override
    protected void initData() {
        applicationGetter = new ApplicationGetter(getActivity());
        // The listener must be registered before requestApplyTypeList below, or that first
        // response would have no receiver.
        applicationGetter.setListener(new ApplicationGetter.RequestListener() {
            @Override
            public void applicationSuccess(ApplyTypeData applyTypeData) {
                if (applyTypeData == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }

                if (applicationFragmentView != null) {
                    applicationFragmentView.updateApplyTypeList(applyTypeData);
                }

                // Auto-selects the first category: for categories with cids 12 and 15, it stores
                // 12 and requests its tools. An empty list leaves selectApplyId unchanged and
                // makes no tool request.
                if (applyTypeData.getData() != null && !applyTypeData.getData().isEmpty()) {
                    selectApplyId = applyTypeData.getData().get(0).getCid();
                    applicationGetter.requestToolList(selectApplyId);
                }
            }

            @Override
            public void failed(String msg, int code) {
                // The single failure callback replaces the content with the empty layout and shows
                // the given message.
                showEmptyLayout(msg);
            }

            @Override
            public void toolListSuccess(ToolRecommendData beforeBusinessData) {
                // A null response or payload only shows a toast, and the list already on screen
                // stays.
                if (beforeBusinessData == null || beforeBusinessData.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }

                if (applicationFragmentView != null) {
                    applicationFragmentView.updateRecommendList(beforeBusinessData);
                }
            }
        });

        applicationGetter.requestApplyTypeList();
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        setTitleView();
        applicationFragmentView = new ToolApplicationFragmentView(getActivity(), parent);
        applicationFragmentView.setListener(this);
        initRefreshLayout(parent);
    }

    /**
     * When pcType is 0, an installed app is launched by package name, with a toast if
     * ToolGetter.openApp returns false. An uninstalled app needs a non-empty linkUrl, which is
     * opened with ACTION_VIEW so the system picks a handler. Any other pcType opens a share popup
     * instead.
     */
    @Override
    public void onAppInstallationListener(ToolRecommendData.ToolResp bean) {
        if (bean.getPcType() == 0) {
            if (bean.isInstallation()) {
                if (!ToolGetter.openApp(getActivity(), bean.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(bean.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLinkUrl())));
            }
        } else {
            // The popup is posted to a new Handler, so it is built on a later pass of the current
            // thread's looper. run re-checks getActivity because the fragment may be detached by
            // then.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ShareViewForInvition shareView = new ShareViewForInvition(getActivity());
                        // The share content comes from the tool's name, introduction, icon and
                        // linkUrl, built by ToolRecommendFragment.getShareParams.
                        ShareParams shareParams = ToolRecommendFragment.getShareParams(bean.getName(), bean.getIntroduction(), bean.getIcon(), bean.getLinkUrl());
                        shareView.showPop(getActivity().getWindow().getDecorView(), shareParams);
                    }
                }
            });
        }
    }

    /**
     * Item taps follow the same rules as onAppInstallationListener: open, follow the link, or
     * share, depending on pcType and isInstallation.
     */
    @Override
    public void onAppItemListener(ToolRecommendData.ToolResp data) {
        if (data.getPcType() == 0) {
            if (data.isInstallation()) {
                if (!ToolGetter.openApp(getActivity(), data.getPackageName())) {
                    ToastUtils.showSmallCenter("打开App失败,请往桌面进行操作");
                }
            } else {
                if (TextUtils.isEmpty(data.getLinkUrl())) {
                    ToastUtils.showSmallCenter("应用下载链接异常，下载失败");
                    return;
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLinkUrl())));
            }
        } else {
            // Posted and null-checked for the same reason as in onAppInstallationListener.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ShareViewForInvition shareView = new ShareViewForInvition(getActivity());
                        ShareParams shareParams = ToolRecommendFragment.getShareParams(data.getName(), data.getIntroduction(), data.getIcon(), data.getLinkUrl());
                        shareView.showPop(getActivity().getWindow().getDecorView(), shareParams);
                    }
                }
            });
        }
    }

    /**
     * Passes the column cid as a long extra "cid" and its name as "title", so the receiving screen
     * must read cid as a long.
     */
    @Override
    public void onAppMoreListener(ToolRecommendData.ToolColsResp data) {
        Intent intent = new Intent(getActivity(), MoreAppActivity.class);
        intent.putExtra("cid", data.getCid());
        intent.putExtra("title", data.getName());
        startActivity(intent);
    }

    /**
     * Records the cid before requesting, so later refreshes and re-shows reload the same category.
     * Nothing happens while applicationGetter is null.
     */
    @Override
    public void onApplyTypeListener(ApplyTypeData.ToolCategoryResp data) {
        if (applicationGetter != null) {
            selectApplyId = data.getCid();
            applicationGetter.requestToolList(selectApplyId);
        }
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    /**
     * Reloads tools for selectApplyId and ends the spinner after a fixed 1000 ms, regardless of
     * when or whether the request finishes.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        applicationGetter.requestToolList(selectApplyId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    /**
     * Returning false declines load-more, so this list never pages.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    /**
     * Required by the move listener interface; pull distance is ignored.
     */
    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * A banner tap needs a non-empty link. ConstUrl.isNewH5Url chooses CommonWebViewActivity;
     * otherwise BrowserWebViewActivity opens with the "share" extra set to true. Both receive the
     * link under "url".
     */
    @Override
    public void onBannerAdvertisingItemListener(ToolApplicationFragmentView.AdHolder holder) {
        if (TextUtils.isEmpty(holder.list.getLinkUrl())) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }

        if (ConstUrl.isNewH5Url(holder.list.getLinkUrl())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", holder.list.getLinkUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            intent.putExtra("url", holder.list.getLinkUrl());
            intent.putExtra("share", true);
            startActivity(intent);
        }
    }

    /**
     * Any click routed here finishes the host activity, not just this fragment.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tool_application_fragment;
    }

    /**
     * Each time the fragment is shown again, it calls StatusBarUtils.setStatusFont with true and
     * reloads tools for selectApplyId. Hiding it does nothing beyond the base class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }

            applicationGetter.requestToolList(selectApplyId);
        }
    }
}
