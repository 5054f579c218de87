/*
 * Lists the service providers who signed up for a project, fetched by the project id in the pId
 * extra. Loading runs in onCreate and again on every onResume, so the first start requests twice;
 * each result replaces the view's data. Picking a provider opens its detail screen, which receives
 * the provider's fields along with project extras copied from this screen's intent.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.RecommendServiceDetailActivity;
import com.zalbelia.homedoapp.cps.need.bean.RegisteredServiceData;
import com.zalbelia.homedoapp.cps.need.view.RegisteredView;
import com.zalbelia.homedoapp.cps.net.need.registration.RegisteredRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Description: 报名服务方 .
 */

public class RegisteredActivity extends BlueTitleActivity implements RegisteredView.Listener{
    private RegisteredView                           registeredView;
    /**
     * Set to the newest instance in findTitleViews and not cleared here.
     */
    public static   Activity currentActivity13;
    /**
     * Value of the mStatus extra, read once and checked when a provider is picked.
     */
    private String status;

    private void findTitleViews() {
        currentActivity13 = this;
        status = getIntent().getStringExtra("mStatus");
        registeredView = new RegisteredView(this, getWindow());
        registeredView.setListener(this);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("报名服务方");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_registered);
        findTitleViews();
        loadServices();
    }

    private void loadServices() {
        // Always asks for page 1; this screen has no paging.
        RegisteredRequest request = new RegisteredRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onRegisteredLoaded((RegisteredServiceData) result);
            }

            public void onRegisteredLoaded(RegisteredServiceData result) {
                // A null result keeps whatever the view already shows; a failure only toasts the
                // message.
                if (result != null) {
                    registeredView.setData(result.getPage_list());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtil.show(message);
            }
        });
        request.send(1, getIntent().getStringExtra("pId"));
    }

    @Override
    public void onServiceSelected(String uid, String zone, String bidScheme, String quotationPrice,boolean isShowBid,String bond) {
        Intent intent = new Intent(this, RecommendServiceDetailActivity.class);
        // The concatenation turns a null uid into the string null.
        intent.putExtra("uid", "" + uid);
        // When mStatus is "35", the detail screen is told not to show the bid, whatever isShowBid
        // says. Any other status, including null, passes isShowBid through.
        if("35".equals(status)){
            intent.putExtra("isshowbid",false);
        }else {
            intent.putExtra("isshowbid", isShowBid);
        }
        intent.putExtra("pId", getIntent().getStringExtra("pId"));
        intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
        intent.putExtra("p_address", getIntent().getStringExtra("p_address"));
        intent.putExtra("p_businesstype", getIntent().getStringExtra("p_businesstype"));
        intent.putExtra("p_businesstypename", getIntent().getStringExtra("p_businesstypename"));
        intent.putExtra("zone", zone);
        intent.putExtra("bidScheme", bidScheme);
        intent.putExtra("quotationPrice", quotationPrice);
        intent.putExtra("p_bond",bond);
        intent.putExtra("create_time", getIntent().getStringExtra("create_time"));
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadServices();
    }
}
