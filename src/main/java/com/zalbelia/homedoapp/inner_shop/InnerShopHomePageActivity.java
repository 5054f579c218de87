/*
 * Shows a brand's shop page in the base web view activity, with a search box in place of the title
 * and a category button on the right. The brand id comes from the "brand.id" extra or else from
 * the URL's query, and onNewIntent reads it again when the activity is reused. A bridge message
 * named "placeholder" sets the search hint, and that hint and the brand id are passed on to the
 * search and category screens.
 */
package com.zalbelia.homedoapp.inner_shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.find_goods_history_buy.NewSearchActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 品牌馆
 *
 */
public class InnerShopHomePageActivity extends BaseWebViewActivity {
    private EditText searchInput;
    private String brandId;
    private String brandHint;

    /**
     * Reusing the activity for another brand clears the previous brand's hint before refreshH52
     * runs with the new intent.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        setIntent(intent);
        parseIntent();
        brandHint = null;
        searchInput.setHint(null);
        refreshH52();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_inner_shop_home_page);
        initViews();
        finishInit();
    }

    @Override
    protected void parseIntent() {
        url = getIntent().getStringExtra("url");
        brandId = getIntent().getStringExtra("brand.id");
        if (TextUtils.isEmpty(brandId)) {
            // For example, "…/p?brandId=42&x=1" splits into "…/p", "brandId=42" and "x=1", and
            // brandId becomes "42"; if the key appears more than once, the last match wins.
            String[] split = url.split("[?&]");
            for (String s : split) {
                if (s.startsWith("brandId")) {
                    String[] split2 = s.split("=");
                    if (split2.length > 1) {
                        brandId = split2[1];
                    }
                }
            }
        }
    }

    /**
     * Left empty, so page titles never replace the search bar set as the title view.
     */
    @Override
    protected void setPageTitle(String text) {
    }

    @Override
    protected void handleBridgeMessage(String data) {
        // Only messages whose name is "placeholder" are handled here; the hint is also kept in
        // brandHint for the search screen, and all other messages go to the base class.
        H5Bean bean = new Gson().fromJson(data, H5Bean.class);
        if ("placeholder".equals(bean.getName())) {
            brandHint = bean.getValue();
            searchInput.setHint(bean.getValue());
        } else {
            super.handleBridgeMessage(data);
        }
    }

    private void initViews() {
        setRightButton(R.drawable.nav_btn_fenlei,
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        resetRightHeads();
                    }
                }
        );
        LinearLayout url = (LinearLayout) View.inflate(this, R.layout.view_title_inner_shop_search, null);
        url.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        searchInput = (EditText) url.findViewById(R.id.input_content_et);
        // Not focusable, so a tap opens the search screen instead of the keyboard.
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                handleShareClick();
            }
        });
        setTitleView(url);
    }

    private void resetRightHeads() {
        // Builds the category page address from the brand id and the current account id.
        String url = UrlConfig.getBrandCategoryUrl(brandId, AccountManager.getInstance(this)
                .getAccountId());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("brand.id", brandId);
        startActivity(intent);
    }

    /**
     * Opens the search screen scoped to this brand and passes the placeholder hint, which can be
     * null.
     */
    private void handleShareClick() {
        Intent intent = new Intent(this, NewSearchActivity.class);
        intent.putExtra("brand.id", brandId);
        intent.putExtra("brand.hint", brandHint);
        startActivity(intent);
    }

}
