/*
 * Shows the user's own posted projects as a paged list, filtered by a type tab and a status tab,
 * with pull-to-refresh and load-more. Tab choices, refresh gestures, resume and deletes all write
 * page, type and status into one shared query holder and send it through a single list request.
 * That request's listener appends to the list or replaces it depending on isLoading. Whenever a
 * fresh first page is wanted, page and isLoading are reset together. initData fills the tabs
 * through the view wrapper and uses the refresh layout that initView creates, so it needs initView
 * to have run first.
 */
package com.zalbelia.homedoapp.business.findproject.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ReleaseProjectActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserStraightProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserReleaseProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.request.RemoveThirdPartyRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.UpdateMePostCrowdProjectRequest;
import com.zalbelia.homedoapp.business.findproject.view.HomeUserReleaseFragmentView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeUserReleaseFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, HomeUserReleaseFragmentView.IHomePageViewListener {

    /**
     * Static, so it is shared by every instance of the fragment; it is used only to delay list
     * replacement and the end of the refresh animation.
     */
    private static Handler handler = new Handler();

    private BGARefreshLayout refreshLayout;
    private HomeUserReleaseFragmentView releaseFragmentView;

    private UpdateMePostCrowdProjectRequest postCrowdProjectRequest;
    private RemoveThirdPartyRequest removeThirdPartyRequest;
    /**
     * Query sent with every list request, holding page, page size, type and status; each request
     * path changes it in place before sending.
     */
    private UserReleaseProjectHolder projectHolder;
    /**
     * One-based page of the latest request: load-more increments it, and every fresh load resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Recomputed from each non-empty response; while false, load-more gestures are refused.
     */
    private boolean canLoadMore = true;
    /**
     * True only while a load-more request is pending; the list listener uses it to choose append
     * or replace, and endRefresh uses it to pick which indicator to end.
     */
    private boolean isLoading = false;
    /**
     * Created on the first delete tap and reused afterwards.
     */
    private NoTitleCustomDialog clearHistoryDialog;

    public static HomeUserReleaseFragment newInstance() {
        return new HomeUserReleaseFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_user_release_fragment;
    }

    @Override
    protected void initData() {
        // Starts on page 1 of type 1 with ten items per page and the first status tab, whose
        // status string is empty.
        projectHolder = new UserReleaseProjectHolder();
        projectHolder.setPage(page);
        projectHolder.setSize(10);
        projectHolder.setType(1);
        projectHolder.setStatus(getSelectState("全部"));

        List<String> tabTypes = initTabType();
        releaseFragmentView.updateTabTypeLayout(tabTypes);
        releaseFragmentView.setTabTypeDefaultChoose(0);

        // The status tabs depend on the chosen type, so they are built from the same first type
        // label that was selected as the default above.
        List<String> list = initTabState(tabTypes.get(0));
        releaseFragmentView.updateTabStateLayout(list);
        releaseFragmentView.setTabStateDefaultChoose(0);

        setAlertText(tabTypes.get(0));

        postCrowdProjectRequest = new UpdateMePostCrowdProjectRequest(getActivity());
        postCrowdProjectRequest.setListener(new BaseHttpRequest.IRequestListener<MePostCrowdProjectBean>() {
            @Override
            public void onSuccess(final MePostCrowdProjectBean result) {

                if (result == null || result.getData() == null) {
                    // An empty response during a first-page load ends paging; during load-more it
                    // leaves canLoadMore as it was, ends the footer and undoes the page step.
                    if (!isLoading) {
                        canLoadMore = false;
                    } else {
                        refreshLayout.endLoadingMore();
                        isLoading = false;
                        page--;
                    }
                    hideLoadingBar();
                    return;
                }
                // With size 10 and count 25, page 2 gives 20 < 25 so more remain; page 3 gives 30,
                // which ends paging.
                canLoadMore = result.getData().getSize() * result.getData().getPage() < result.getData().getCount();
                // A pending load-more appends the new items at once and clears its flag.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (releaseFragmentView != null) {
                        releaseFragmentView.addGoodsList(result.getData().getItems());
                    }
                    isLoading = false;
                    hideLoadingBar();
                } else {
                    // A first-page result replaces the whole list after 500 ms in this branch; the
                    // view is told the current type before the items are swapped in, and the null
                    // check covers a view that is gone by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (releaseFragmentView != null) {
                                releaseFragmentView.setType(projectHolder.getType());
                                releaseFragmentView.updateGoodsList(result.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // endRefresh runs before isLoading is cleared, so a failed load-more ends the
                // footer and a failed first load ends the pull header.
                endRefresh();
                if (isLoading) {
                    isLoading = false;
                    // Stepping back lets the next load-more ask for the same page again.
                    page--;
                }
                hideLoadingBar();
                showEmptyLayout(msg);
            }
        });
        removeThirdPartyRequest = new RemoveThirdPartyRequest(getActivity());
        removeThirdPartyRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("删除成功");
                isLoading = false;
                page = 1;
                projectHolder.setPage(page);
                postCrowdProjectRequest.request(projectHolder);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endRefresh();
                    }
                }, isLoading ? 0 : 1000);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("删除失败(" + msg + ")");
            }
        });
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        // The refresh layout is wired first; the view wrapper then reports tab, item, edit and
        // alert events back to this fragment through the listener.
        initRefreshLayout(mContentView);

        releaseFragmentView = new HomeUserReleaseFragmentView(getActivity(), mContentView);
        releaseFragmentView.setListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Ends the indicator that matches the current mode: the pull header for a first-page load, the
     * footer for a load-more.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * Index 0 is the default type, and its label is the one the type checks elsewhere compare
     * against, so order and text must stay in step with those checks.
     */
    private List<String> initTabType() {
        List<String> list = new ArrayList<>();
        list.add("行业施工项目");
        list.add("平台直派项目");
        return list;
    }

    /**
     * Any label other than the first type gets the second type's status list.
     */
    private List<String> initTabState(String type) {
        List<String> list = new ArrayList<>();
        if (TextUtils.equals("行业施工项目", type)) {
            list.add("全部");
            list.add("已发布");
            list.add("审核中");
            list.add("审核不通过");
            list.add("已抢光");
            list.add("已过期");
        } else {
            list.add("全部");
            list.add("待审核");
            list.add("待报价");
            list.add("待确认报价");
            list.add("待定中");
            list.add("已确认");
        }
        return list;
    }

    // Maps a status tab label to the status value sent with the list request.
    private String getSelectState(String type) {
        // The first type's statuses map to words and the second type's to numeric codes; an
        // unknown label falls through to the empty string, the same value the first status tab
        // sends.
        String state = "";
        if (TextUtils.equals("全部", type)) {
            state = "";
        } else if (TextUtils.equals("已发布", type)) {
            state = "normal";
        } else if (TextUtils.equals("审核中", type)) {
            state = "approve_processing";
        } else if (TextUtils.equals("审核不通过", type)) {
            state = "approve_failed";
        } else if (TextUtils.equals("已抢光", type)) {
            state = "invalid";
        } else if (TextUtils.equals("已过期", type)) {
            state = "expired";
        } else if (TextUtils.equals("待审核", type)) {
            state = "1";
        } else if (TextUtils.equals("待报价", type)) {
            state = "15";
        } else if (TextUtils.equals("待确认报价", type)) {
            state = "20";
        } else if (TextUtils.equals("待定中", type)) {
            state = "50";
        } else if (TextUtils.equals("已确认", type)) {
            state = "25";
        }
        return state;
    }

    /**
     * Whether the alert shows is kept per type in AppConfig; once onCloseAlertListener clears it,
     * the text is blank, and the same flag is passed to setAlertLayoutHide.
     */
    private void setAlertText(String type) {
        if (TextUtils.equals("行业施工项目", type)) {
            boolean show = AppConfig.getInstance(getActivity()).isKeyKeyProjectCrowdAlert();
            if (show) {
                releaseFragmentView.setAlertText("行业施工项目是指在优筑APP中公开的项目需求， 平台提供信息撮合服务，供需双方自行交易。");
            } else {
                releaseFragmentView.setAlertText("");
            }
            releaseFragmentView.setAlertLayoutHide(show);
        } else {
            boolean show = AppConfig.getInstance(getActivity()).isKeyProjectStraightAlert();
            if (show) {
                releaseFragmentView.setAlertText("平台直派项目是指由优筑提供标准化报价、优选服务商极速匹配、项目施工全流程跟踪、施工服务费担保等服务的项目需求。");
            } else {
                releaseFragmentView.setAlertText("");
            }
            releaseFragmentView.setAlertLayoutHide(show);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refused while the last response reported no items beyond the pages already loaded.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        // The page is advanced before the response; a failed load-more steps it back.
        page += 1;
        projectHolder.setPage(page);
        postCrowdProjectRequest.request(projectHolder);

        // canLoadMore is known to be true here, so this branch always returns true.
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts over at page 1, and the header is ended after one second
        // whether or not the response has arrived.
        page = 1;
        isLoading = false;
        projectHolder.setPage(page);
        postCrowdProjectRequest.request(projectHolder);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onRefreshLayoutMove(int distance) {

    }

    @Override
    public void onTypeSelectListener(String type) {
        // The request is null until initData has run, so tab events that arrive earlier are
        // ignored.
        if (postCrowdProjectRequest == null) {
            return;
        }
        List<String> list = initTabState(type);
        releaseFragmentView.updateTabStateLayout(list);
        releaseFragmentView.setTabStateDefaultChoose(0);

        setAlertText(type);

        isLoading = false;
        page = 1;
        // Any label other than the first type is sent as type 2, and the status resets to the
        // first tab, matching the status tab selected above.
        projectHolder.setType(TextUtils.equals("行业施工项目", type) ? 1 : 2);
        projectHolder.setPage(page);
        projectHolder.setStatus(getSelectState("全部"));
        postCrowdProjectRequest.request(projectHolder);
    }

    @Override
    public void onStateSelectListener(String type) {
        if (postCrowdProjectRequest == null) {
            return;
        }
        // The type is kept; only page and status change before the reload.
        isLoading = false;
        page = 1;
        projectHolder.setPage(page);
        projectHolder.setStatus(getSelectState(type));
        postCrowdProjectRequest.request(projectHolder);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp data) {
        // Item taps open a detail screen chosen by the current type; the id travels as a string
        // extra, and type 1 also sets detail_type.
        if (projectHolder.getType() == 1) {
            Intent intent = new Intent(getActivity(), FindProjectDetailActivity.class);
            intent.putExtra("id", String.valueOf(data.getDemandId()));
            intent.putExtra("detail_type","1");
            startActivity(intent);
        } else if (projectHolder.getType() == 2) {
            Intent intent = new Intent(getActivity(), UserStraightProjectDetailActivity.class);
            intent.putExtra("id", String.valueOf(data.getDemandId()));
            startActivity(intent);
        }
    }

    @Override
    public void onEditListener(String action, MePostCrowdProjectBean.MePostProjectsResp data) {
        if (TextUtils.equals("编辑", action)) {
            Intent intent = new Intent(getActivity(), ReleaseProjectActivity.class);
            intent.putExtra("id", String.valueOf(data.getDemandId()));
            startActivity(intent);
        } else if (TextUtils.equals("删除", action)){
            // The dialog's colours and text size are set once, when it is first built.
            if (clearHistoryDialog == null) {
                clearHistoryDialog = new NoTitleCustomDialog(getActivity(),"确定","取消","请确认是否删除?");
                clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
                clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
                clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
                clearHistoryDialog.setMessageTextSize(14);
            }
            // The listener is replaced on every delete tap, so confirm acts on the item just
            // tapped rather than on one from an earlier tap.
            clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
                @Override
                public void onCancel() {
                    if (clearHistoryDialog != null) {
                        clearHistoryDialog.dismiss();
                    }
                }

                @Override
                public void onConfirm() {
                    if (clearHistoryDialog != null) {
                        clearHistoryDialog.dismiss();
                    }
                    if (removeThirdPartyRequest != null) {
                        // A successful remove triggers the page-1 reload set up in initData.
                        removeThirdPartyRequest.request(data.getDemandId());
                    }

                }
            });
            clearHistoryDialog.showDialog();
        }
    }

    @Override
    public void onDeletedListener(String action, MePostCrowdProjectBean.MePostProjectsResp data) {
        // Only the view action opens a screen; other actions do nothing here.
        if (TextUtils.equals("查看", action)) {
            Intent intent = new Intent(getActivity(), FindProjectDetailActivity.class);
            intent.putExtra("id", String.valueOf(data.getDemandId()));
            intent.putExtra("detail_type","1");
            startActivity(intent);
        }
    }

    @Override
    public void onCloseAlertListener() {
        // Clears the preference for the current type only, so the other type's alert stays until
        // it is closed as well.
        if (projectHolder.getType() == 1) {
            AppConfig.getInstance(getActivity()).setKeyProjectCrowdAlert(false);
            releaseFragmentView.setAlertText("");
            releaseFragmentView.setAlertLayoutHide(false);
        } else {
            AppConfig.getInstance(getActivity()).setKeyProjectStraightAlert(false);
            releaseFragmentView.setAlertText("");
            releaseFragmentView.setAlertLayoutHide(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1 with the current filters, dropping pages fetched by
        // load-more; the null check skips this before initData has run.
        if (postCrowdProjectRequest == null) {
            return;
        }
        page = 1;
        isLoading = false;
        projectHolder.setPage(page);
        postCrowdProjectRequest.request(projectHolder);
    }
}
