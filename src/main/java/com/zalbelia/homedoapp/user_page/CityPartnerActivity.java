/*
 * City-partner web page. On creation it loads the invitation layout, hides its divider and starts
 * the web view, whose URL setupUrl picks from the user's partner status. The title bar always
 * shows fixed text, whatever title the page reports.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.manager.MemberType;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 *  城市合伙人
 */
public class CityPartnerActivity extends TranslateStatusWebViewActivity {
    private View dividerView;
    private final String requestShareJs = "{\"name\":\"requestShare\"}";
    private boolean isPartner;
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the invitation layout; the divider in it is hidden for this page.
        super.setContentLayout(savedInstanceState, R.layout.activity_my_invitation);
        inviteCode = MemberType.getInstance(this).getInviteCode();
        dividerView = findViewById(R.id.view_devider);
        dividerView.setVisibility(View.GONE);

        initWebView();
    }



    @Override
    protected void initTitle() {

    }

    /**
     * The page's own title argument is ignored and the fixed text is always set.
     */
    @Override
    protected void setPageTitle(String title) {
        setTitleText("城市合伙人");
    }

    @Override
    protected void handleBridgeMessage(String message) {
        super.handleBridgeMessage(message);
    }

    /**
     * Partners get PARTNER_URL and everyone else gets NON_PARTNER_URL. The status is read when
     * setup runs, so a later change only shows after a new setup.
     */
    @Override
    protected void setupUrl() {
        isPartner = UserInfoManager.getInstance(this).isPartner();
        if (isPartner) {
            url = UrlConfig.PARTNER_URL;
        } else {
            url = UrlConfig.NON_PARTNER_URL;
        }
    }
}
