/*
 * Shows the signed-in user's published projects as a paged list under two type tabs and a row of
 * status tabs, with pull-to-refresh, load-more, edit, view and delete actions. initView builds the
 * list view and refresh layout, and initData then fills the tabs and wires the two requests, so
 * initView must run first because initData uses the list view. Every reload path (tab change,
 * pull-down, resume, delete success) resets the page to 1 and resends the shared query holder;
 * only load-more advances the page. The page, isLoading and canLoadMore fields are shared between
 * these triggers and the request callbacks, which use them to pick which refresh indicator to stop
 * and whether to append or replace items.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserReleaseProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.request.RemoveThirdPartyRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.UpdateMePostCrowdProjectRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserProjectOrderView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class UserReleaseProjectActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        UserProjectOrderView.IHomePageViewListener
{
    private UserProjectOrderView projectOrderView;
    private BGARefreshLayout refreshLayout;
    /**
     * Query object sent with every list request, holding page, page size, project type (1 or 2)
     * and status filter; it is mutated in place before each send.
     */
    private UserReleaseProjectHolder projectHolder;
    private UpdateMePostCrowdProjectRequest postCrowdProjectRequest;
    /**
     * One-based page number; it is rolled back when a load-more fails or returns no data, so the
     * next load-more retries the same page.
     */
    private int page = 1;
    private boolean canLoadMore = true;
    /**
     * True only between starting a load-more and its response; it decides whether results are
     * appended or replace the list and which indicator endRefresh stops.
     */
    private boolean isLoading = false;
    /**
     * A single Handler shared by every instance of this class, used only to delay list updates and
     * the stopping of the refresh indicator.
     */
    private static Handler handler = new Handler();
    private NoTitleCustomDialog clearHistoryDialog;
    private RemoveThirdPartyRequest removeThirdPartyRequest;

    @Override
    protected int getActivityLayoutId(){
        return R.layout.user_project_order_activity;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Stops the footer spinner while a load-more is in flight and the header spinner otherwise;
     * the delayed callers clear isLoading first, so they always stop the header.
     */
    private void endRefresh() {
        if (!isLoading){
            refreshLayout.endRefreshing();
        }else{
            refreshLayout.endLoadingMore();
        }
    }

    /**
     * 状态过滤
     */
    private String getSelectState(String title){
        // Maps a tab title to the status string put in the query; both "全部" and any unknown title
        // give "", while the platform tabs map to numeric codes that are passed through unchanged.
        if(TextUtils.equals("全部",title)){
            return "";
        }else if(TextUtils.equals("已发布",title)){
            return "normal";
        }else if(TextUtils.equals("审核中",title)){
            return "approve_processing";
        }else if(TextUtils.equals("审核不通过",title)){
            return "approve_failed";
        }else if(TextUtils.equals("已抢光",title)){
            return "invalid";
        }else if(TextUtils.equals("已过期",title)){
            return "expired";
        }else if(TextUtils.equals("待审核",title)){
            return "1";
        }else if(TextUtils.equals("待报价",title)){
            return "15";
        }else if(TextUtils.equals("待确认报价",title)){
            return "20";
        }else if(TextUtils.equals("待定中",title)){
            return "50";
        }else if(TextUtils.equals("已确认",title)){
            return "25";
        }
        return "";
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this,true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 行业施工
     * 已发布 normal
     * 审核中  approve_processing
     * 审核不通过 approve_failed
     * 已抢光 invalid
     * 已过期 expired
     *
     * 平台直派
     * 待审核 1
     * 待报价 15
     * 待确认报价 20
     * 待定中 50
     * 已确认 25
     */
    private List<String> initTabState(String type) {
        // The tab order here must match the titles getSelectState accepts; index 0 ("全部") is the
        // default chosen on every type switch.
        List<String> list = new ArrayList<>();
        if (TextUtils.equals("行业施工项目",type)){
            list.add("全部");
            list.add("已发布");
            list.add("审核中");
            list.add("审核不通过");
            list.add("已抢光");
            list.add("已过期");
        }else{
            list.add("全部");
            list.add("待审核");
            list.add("待报价");
            list.add("待确认报价");
            list.add("待定中");
            list.add("已确认");
        }
        return list;
    }

    private List<String> initTabType() {
        List<String> list = new ArrayList<>();
        list.add("行业施工项目");
        list.add("平台直派项目");
        return list;
    }

    @Override
    protected void initData() {
        projectHolder = new UserReleaseProjectHolder();
        projectHolder.setPage(page);
        projectHolder.setSize(10);
        // Starts on type 1, which matches tab 0 chosen below, so the first list shown agrees with
        // the selected tab.
        projectHolder.setType(1);
        projectHolder.setStatus(getSelectState("全部"));

        List<String> list = initTabType();
        projectOrderView.updateTabTypeLayout(list);
        projectOrderView.setTabTypeDefaultChoose(0);

        List<String> stateList = initTabState(list.get(0));
        projectOrderView.updateTabStateLayout(stateList);
        projectOrderView.setTabStateDefaultChoose(0);

        setAlertText(list.get(0));

        postCrowdProjectRequest = new UpdateMePostCrowdProjectRequest(this);
        postCrowdProjectRequest.setListener(new BaseHttpRequest.IRequestListener<MePostCrowdProjectBean>() {
            @Override
            public void onFailed(String msg, int errcode) {
                endRefresh();
                hideLoadingBar();
                if (isLoading) {
                    isLoading = false;
                    page--;
                    return;
                }
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(MePostCrowdProjectBean data) {
                // A null body or null payload on a first-page load disables load-more; during a
                // load-more, the footer is ended and the page step undone on this path.
                if (data == null || data.getData() == null) {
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

                // Load-more stays enabled while the rows fetched so far are fewer than the total.
                // For example, size 10, page 2, count 25 gives 20 < 25, so it is enabled; page 3
                // gives 30 < 25, so it is disabled.
                canLoadMore = (data.getData().getSize() * data.getData().getPage() < data.getData().getCount()) ? true : false;
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    if (projectOrderView != null) {
                        projectOrderView.addGoodsList(data.getData().getItems());
                    }

                    isLoading = false;
                    hideLoadingBar();
                } else {
                    // This branch runs only when isLoading is false, so the delay is always 500
                    // ms. The view's type is set before the items so that rows render for the
                    // current project type.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (projectOrderView != null) {
                                projectOrderView.setType(projectHolder.getType());
                                projectOrderView.updateGoodsList(data.getData().getItems());
                            }
                        }
                    }, isLoading ? 0 : 500);
                    hideLoadingBar();
                }
            }
        });

        removeThirdPartyRequest = new RemoveThirdPartyRequest(this);
        removeThirdPartyRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int errcode) {
                ToastUtils.showNormalCenter("删除失败(" + msg + ")");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("删除成功");

                // After a delete, the first page is reloaded and the header indicator is stopped
                // 1000 ms later whether or not the reload has answered yet.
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
        });
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onTypeSelectListener(String type) {
        // The null check skips tab events that arrive before initData has created the request.
        if (postCrowdProjectRequest != null){
            List<String> list = initTabState(type);
            projectOrderView.updateTabStateLayout(list);
            projectOrderView.setTabStateDefaultChoose(0);
            setAlertText(type);

            isLoading = false;
            page = 1;
            // The project-construction title selects type 1 and any other title selects type 2;
            // the status filter is reset to match the status tab reset to index 0 above.
            projectHolder.setType(TextUtils.equals("行业施工项目",type) ? 1 : 2);
            projectHolder.setPage(page);
            projectHolder.setStatus(getSelectState("全部"));
            postCrowdProjectRequest.request(projectHolder);
        }
    }

    @Override
    public void onStateSelectListener(String state) {
        if (postCrowdProjectRequest != null) {
            isLoading = false;
            page = 1;
            projectHolder.setPage(page);
            // Only the status filter and page change here; the type stays as it is, so a status
            // tab filters within the current type.
            projectHolder.setStatus(getSelectState(state));
            postCrowdProjectRequest.request(projectHolder);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endRefresh();
                }
            }, isLoading ? 0 : 1000);
        }
    }

    @Override
    public void onItemListener(MePostCrowdProjectBean.MePostProjectsResp rsp) {
        // Types 1 and 2 open different detail screens, and only the type 1 screen gets detail_type
        // "1"; any other type opens nothing.
        if(projectHolder.getType() == 1){
            Intent intent = new Intent(UserReleaseProjectActivity.this, FindProjectDetailActivity.class);
            intent.putExtra("id",String.valueOf(rsp.getDemandId()));
            intent.putExtra("detail_type","1");
            startActivity(intent);
        }else if(projectHolder.getType() == 2){
            Intent intent = new Intent(UserReleaseProjectActivity.this, UserStraightProjectDetailActivity.class);
            intent.putExtra("id",String.valueOf(rsp.getDemandId()));
            startActivity(intent);
        }
    }

    @Override
    public void onEditListener(String type, MePostCrowdProjectBean.MePostProjectsResp rsp) {
        if(TextUtils.equals("编辑",type)){
            Intent intent = new Intent(this, ReleaseProjectActivity.class);
            intent.putExtra("id",String.valueOf(rsp.getDemandId()));
            startActivity(intent);
        }else if(TextUtils.equals("删除",type)){//弹窗提醒是否删除
            // The dialog is built once and reused, but its listener is replaced on every delete
            // tap so that confirming deletes the row tapped last, not the first one.
            if (clearHistoryDialog == null) {
                clearHistoryDialog = new NoTitleCustomDialog(UserReleaseProjectActivity.this, "确定","取消","请确认是否删除?");
                clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
                clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
                clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
                clearHistoryDialog.setMessageTextSize(14f);
            }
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

                    if(removeThirdPartyRequest != null){
                        // Deletion is keyed by the row's demand id; the list refresh happens only
                        // in the delete request's onSuccess.
                        removeThirdPartyRequest.request(rsp.getDemandId());
                    }
                }
            });
            clearHistoryDialog.showDialog();
        }
    }

    @Override
    public void onDeletedListener(String type, MePostCrowdProjectBean.MePostProjectsResp rsp) {
        // Only the "查看" action opens a screen, the type 1 detail with detail_type "1"; other
        // actions do nothing.
        if(TextUtils.equals("查看",type)){
            Intent intent = new Intent(this, FindProjectDetailActivity.class);
            intent.putExtra("id",String.valueOf(rsp.getDemandId()));
            intent.putExtra("detail_type","1");
            startActivity(intent);
        }
    }

    /**
     * 行业施工项目是指在APP中公开的项目需求， 平台提供信息撮合服务，供需双方自行交易。
     * 平台直派项目是指由平台提供标准化报价、优选服务商极速匹配、项目施工全流程跟踪、施工服务费担保等服务的项目需求。
     */
    private void setAlertText(String type){
        if(TextUtils.equals("行业施工项目",type)){//行业施工项目
            // The stored flag decides both whether the explanatory text is shown and the value
            // passed to setAlertLayoutHide; when it is false the text is blanked.
            boolean isHide = AppConfig.getInstance(this).isKeyKeyProjectCrowdAlert();
            if(isHide){
                projectOrderView.setAlertText("行业施工项目是指在安居通APP中公开的项目需求， 平台提供信息撮合服务，供需双方自行交易。");
            }else{
                projectOrderView.setAlertText("");
            }
            projectOrderView.setAlertLayoutHide(isHide);
        }else{//平台直派
            boolean isHide = AppConfig.getInstance(this).isKeyProjectStraightAlert();
            if(isHide){
                projectOrderView.setAlertText("平台直派项目是指由安居通提供标准化报价、优选服务商极速匹配、项目施工全流程跟踪、施工服务费担保等服务的项目需求。");
            }else{
                projectOrderView.setAlertText("");
            }
            projectOrderView.setAlertLayoutHide(isHide);
        }
    }

    @Override
    public void onCloseAlertListener() {
        if(projectHolder.getType() == 1){//行业施工项目
            AppConfig.getInstance(this).setKeyProjectCrowdAlert(false);
            projectOrderView.setAlertText("");
            projectOrderView.setAlertLayoutHide(false);
        }else{//平台直派
            AppConfig.getInstance(this).setKeyProjectStraightAlert(false);
            projectOrderView.setAlertText("");
            projectOrderView.setAlertLayoutHide(false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        projectOrderView = new UserProjectOrderView(this,getWindow());
        projectOrderView.setListener(this);

        initRefreshLayout();
        setTitleView();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load. canLoadMore is
        // only updated from a page response, or cleared by an empty first-page response.
        if (!canLoadMore){
            return false;
        }

        isLoading = true;
        page += 1;
        projectHolder.setPage(page);
        postCrowdProjectRequest.request(projectHolder);
        // At this point canLoadMore is true, so this always reports that loading has started; the
        // response callback ends the footer and may undo the page step.
        return canLoadMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes at once, leaving the
        // existing task state as it was.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        // Every return to the foreground reloads from page 1, so edits made in the release screen
        // show up; the null check skips this until initData has run.
        if (postCrowdProjectRequest != null) {
            page = 1;
            isLoading = false;
            projectHolder.setPage(page);
            postCrowdProjectRequest.request(projectHolder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the status-bar font setting applied in onResume so the next screen starts with
        // the other setting.
        StatusBarUtils.setStatusFont(this,false);
    }

    private void setTitleView(){
        setMiddleTitle("我发布的项目");
        // Fills the right slot of the title bar with the inflated white_view layout, and no click
        // handling is attached to it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(inflate);
    }
}
