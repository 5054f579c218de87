/*
 * Shows the VIP renewal screen: onCreate builds it from activity_vip_renew through
 * createWithLayout and hands the activity and its window to VipRenewView, and onResetSuccess sets
 * the title.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.view.VipRenewView;

/**
 * VIP续费
 */
public class VipRenewActivity extends TitleActivity {

    private VipRenewView renewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.createWithLayout(savedInstanceState, R.layout.activity_vip_renew);

        initRenewView();
    }

    private void initRenewView() {
        renewView = new VipRenewView(this, getWindow());
    }

    @Override
    protected void onResetSuccess() {
        setTitleText("VIP缴费");
    }

}
