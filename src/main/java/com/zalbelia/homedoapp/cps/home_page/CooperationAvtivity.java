/*
 * Lists cooperation projects with refresh and load-more paging. The request object is built in
 * initViews, and its listener is installed once in loadProjects. onRefresh and onLoadMore only
 * change the page counter and the refreshing flag, then reuse that same request. When a response
 * arrives, the listener reads the flag to decide whether the result replaces the list or is
 * appended to it. A failed load-more rolls the counter back, so the next attempt asks for the same
 * page again.
 */
package com.zalbelia.homedoapp.cps.home_page;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.bean.CooperationProjectData;
import com.zalbelia.homedoapp.cps.home_page.view.ProjectView;
import com.zalbelia.homedoapp.cps.net.cooperation.ProjectRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 合作项目列表界面
 */
public class CooperationAvtivity extends BlueTitleActivity implements ProjectView.Listener{
    /**
     * The page most recently requested. It starts at 1, is reset by onRefresh, is raised by
     * onLoadMore, and is lowered by the listener when a load-more fails.
     */
    private int page = 1;

    private LinearLayout pupLayout;
    /**
     * True for the first load and for refreshes, and false after a load-more. The listener reads
     * it when a response arrives, not when the request is sent.
     */
    private boolean refreshing = true;
    private ProjectView projectView;
    private ProjectRequest projectRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_cooperation);
        initViews();
        loadProjects(page);
    }

    private void initViews() {
        pupLayout = (LinearLayout) findViewById(R.id.pup_layout);
        setMoreMenuAction(R.drawable.more, pupLayout);
        projectView = new ProjectView(this,getWindow());
        projectView.setListener(this);
        projectRequest = new ProjectRequest(this);
    }

    /**
     * The parameter hides the field of the same name, which is why onFailed writes
     * CooperationAvtivity.this.page to reach the counter. The listener set here also serves every
     * later load started from onRefresh and onLoadMore.
     */
    private void loadProjects(int page){
        projectRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                showProjects((CooperationProjectData) obj);
            }

            private void showProjects(CooperationProjectData data){
                if(refreshing){
                    refreshing = true;
                    projectView.setItems(data.getPage_list(),10);
                }else{
                    projectView.appendItems(data.getPage_list(),10);
                }
            }

            @Override
            public void onFailed(String msg, int status) {
                ToastUtil.show(msg);
                // Example: with page 2 shown, load-more moves the counter to 3. If that request
                // fails, the counter returns to 2, so the next load-more asks for page 3 again.
                if (!refreshing) {
                    CooperationAvtivity.this.page--;
                }
                projectView.stopLoading();
            }
        });
        projectRequest.load(page,"");
    }
    @Override
    protected void onLoginSuccess() {
        setTitleRes(R.string.cooperation);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        projectRequest.load(page,"");
    }

    @Override
    public void onLoadMore() {
        page++;
        refreshing = false;
        projectRequest.load(page,"");
    }
}
