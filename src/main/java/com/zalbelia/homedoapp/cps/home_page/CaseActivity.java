/*
 * Shows one page of cases. On creation it finds the layout that anchors the more menu and builds a
 * CaseView over the window. It then requests page 1 and hands any non-empty result list to that
 * view. The title is set only once login succeeds.
 */
package com.zalbelia.homedoapp.cps.home_page;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.view.CaseView;
import com.zalbelia.homedoapp.cps.net.bean.CaseData;
import com.zalbelia.homedoapp.cps.net.cases.CaseRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 案例列表界面
 */
public class CaseActivity extends BlueTitleActivity{
    private LinearLayout caseLayout;
    private CaseView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_case);
        findTitleViews();
        loadCases();
    }

    private void findTitleViews() {
        caseLayout = (LinearLayout) findViewById(R.id.case_layout);
        setMoreMenuAction(R.drawable.more, caseLayout);
        pageView = new CaseView(this,getWindow());
    }
    /**
     * Requests page 1 with "10" as the second argument. There is no refresh or load-more here, so
     * this is the only load the screen makes.
     */
    private void loadCases(){
        CaseRequest req = new CaseRequest(this);
        req.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                showCases((CaseData) obj);
            }

            // Null data, a null list or an empty list each return early and leave the view
            // untouched, so it keeps whatever it showed before.
            private void showCases(CaseData data){
                if(data==null){
                    return;
                }
                if(data.getPage_list()==null){
                    return;
                }
                if(data.getPage_list().size()==0){
                    return;
                }
                pageView.setItems(data.getPage_list());
            }

            // A failed load is dropped and the user sees no message.
            @Override
            public void onFailed(String msg, int status) {

            }
        });
        req.load(1,"10");
    }

    @Override
    protected void onLoginSuccess() {
        setTitleRes(R.string.index_case);
    }
}
