/*
 * Fund-security settings screen. It loads SecurityInfo from the server and switches between three
 * layouts: not opened when there is no data, the normal content, and no network. When data
 * arrives, the safety phone is shown and two rows are wired to open the safety-phone and
 * pay-password screens, passing values from that same SecurityInfo. Both reload and a
 * network-available signal simply rerun the request.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.request.user.security.SecurityInfoRequest;
import com.zalbelia.homedoapp.user_page.bean.SecurityInfo;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class CapitalSecuritySettingActivity extends TitleActivity {

    private TextView userPhone;
    private LinearLayout securityPhoneLayout,payPasswordLayout,netLayout,noOpenLayout ,
            noNetworkLayout;
    private int defaultState = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentLayout(savedInstanceState, R.layout.activity_capital_security_setting);
        noOpenLayout = (LinearLayout) findViewById(R.id.layout_no_open);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Loading starts at once. The content views are looked up later, in bindSecurityInfo, once
        // data exists.
        loadSecurityInfo();
    }

    @Override
    protected void initTitle() {
        setTitleText("资金安全设置");
    }

    /**
     * Only called when info.getData() is non-null, so the getData() calls here and in the click
     * listeners can rely on it.
     */
    private void bindSecurityInfo(final SecurityInfo info) {
        userPhone = (TextView)findViewById(R.id.user_phone);
        securityPhoneLayout = (LinearLayout) findViewById(R.id.security_phone);
        payPasswordLayout = (LinearLayout) findViewById(R.id.pay_password);

        userPhone.setText(info.getData().getSafetyMobile());
        initClickListeners(info);

    }

    /**
     * Both listeners capture info, so each tap sends values from the latest load. A reload binds
     * new listeners over the old ones.
     */
    private void initClickListeners(final SecurityInfo info){
        securityPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CapitalSecuritySettingActivity.this,
                        SafePhoneActivity.class);
                // The extra carries the safety mobile string itself under "is_kaitong".
                intent.putExtra("is_kaitong", info.getData().getSafetyMobile());
                startActivity(intent);
            }
        });
        payPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CapitalSecuritySettingActivity.this,
                        PayPwdActivity.class);
                // PayPwdActivity receives whether a pay password exists, plus the safety mobile.
                intent.putExtra("Distinguish.password",info.getData().isPayPassword());
                intent.putExtra("user.safephone",info.getData().getSafetyMobile());
                startActivity(intent);
            }
        });
    }
    /**
     * true reloads from the server, and the layouts switch when the result arrives. false shows
     * only the no-network layout.
     */
    @Override
    public void showContent(boolean b) {
        if (b) {
            loadSecurityInfo();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.GONE);
        }
    }
    private void  loadSecurityInfo(){
        SecurityInfoRequest request = new SecurityInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<SecurityInfo>() {
            @Override
            public void onSuccess(SecurityInfo result) {
                showSecurityInfo(result);
            }
            public void showSecurityInfo(SecurityInfo securityInfo) {
                // A response with null data means the feature is not opened: only that layout is
                // shown and nothing is bound.
                if(securityInfo.getData() == null){
                    noOpenLayout.setVisibility(View.VISIBLE);
                    netLayout.setVisibility(View.GONE);
                    noNetworkLayout.setVisibility(View.GONE);
                }else {
                    noOpenLayout.setVisibility(View.GONE);
                    netLayout.setVisibility(View.VISIBLE);
                    noNetworkLayout.setVisibility(View.GONE);
                    bindSecurityInfo(securityInfo);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                // Failure shows the error but leaves the layouts as they were.
                showError(message);
            }
        });
        request.request();
    }
    /**
     * The base activity's retry sends the request again.
     */
    @Override
    protected void onReload() {
        loadSecurityInfo();
    }
}
