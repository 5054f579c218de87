/*
 * Lists recommended service providers with refresh and load-more paging. The request and its
 * single listener are created during onCreate. onRefresh and onLoadMore then set the page and the
 * refreshing flag before reusing that request. The listener replaces the list when refreshing and
 * appends otherwise, passing a page size of 10 in both cases. On failure, the listener steps the
 * page back after a load-more.
 */
package com.zalbelia.homedoapp.cps.home_page;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.bean.RecommendServiceData;
import com.zalbelia.homedoapp.cps.home_page.view.ServiceView;
import com.zalbelia.homedoapp.cps.net.service.RecommendServiceRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 推荐服务列表界面
 */
public class RecommendServiceActivity extends BlueTitleActivity implements ServiceView.Listener{
    private LinearLayout layout;
    /**
     * The page currently requested. It starts at 1, is reset to 1 by refresh, is raised by
     * load-more, and is lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Decides whether the next response replaces the list or is appended to it.
     */
    private boolean refreshing = true;
    private ServiceView serviceView;
    private RecommendServiceRequest serviceRequest;

    /**
     * The page size handed to the view with each batch. It is not sent with the request, whose
     * second argument is an empty string.
     */
    int pageSize=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_recommend_service);
        initViews();
        loadServices();
    }
    private void initViews() {
        layout = (LinearLayout) findViewById(R.id.pup_layout);
        setMoreMenuAction(R.drawable.more, layout);
        serviceView = new ServiceView(this,getWindow());
        serviceView.setListener(this);
        serviceRequest = new RecommendServiceRequest(this);
    }
    /**
     * This must run before onRefresh or onLoadMore can work, because both call load on
     * serviceRequest and rely on the listener installed here.
     */
    private void loadServices(){
        serviceRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                showServices((RecommendServiceData) obj);
            }

            private void showServices(RecommendServiceData data){
                if(refreshing){
                    refreshing = true;
                    serviceView.setItems(data.getPage_list(),pageSize);
                }else{
                    serviceView.appendItems(data.getPage_list(),pageSize);
                }
            }

            @Override
            public void onFailed(String msg, int status) {
                // Ends the loading state before the message is shown, so a failed load-more can be
                // tried again; the page is stepped back so the retry asks for the same page.
                if (!refreshing) {
                    page--;
                }
                serviceView.stopLoading();
                ToastUtil.show(msg);
            }
        });
        serviceRequest.load(page, "");
    }
    @Override
    protected void onLoginSuccess() {
        setTitleRes(R.string.recommend_service);
    }
    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        serviceRequest.load(page, "");
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page, load-more sets page to 2 and refreshing to false, so the
        // response is appended. If that request fails, onFailed brings page back to 1.
        page++;
        refreshing = false;
        serviceRequest.load(page, "");
    }
}
