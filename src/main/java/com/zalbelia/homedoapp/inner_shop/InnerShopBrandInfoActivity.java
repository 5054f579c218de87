/*
 * Shows a brand detail page through BaseWebViewActivity, taking the URL and brand id from the
 * intent. A "placeholder" bridge message updates the stored search hint, and every other message
 * goes to the base class. The right title button opens InnerShopCategoryActivity with a category
 * URL built from brandId and the account id.
 */
package com.zalbelia.homedoapp.inner_shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 品牌馆 品牌详情Activity
 *
 */
public class InnerShopBrandInfoActivity extends BaseWebViewActivity {
    private EditText searchInput;
    private String brandId;
    private String brandHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_inner_shop_brand_info);
        initViews();
        finishInit();
    }

    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean bean = new Gson().fromJson(data, H5Bean.class);
        if ("placeholder".equals(bean.getName())) {
            brandHint = bean.getValue();
            if (searchInput != null) {
                searchInput.setHint(bean.getValue());
            }
        } else {
            super.handleBridgeMessage(data);
        }
    }

    @Override
    protected void parseIntent() {
        url = getIntent().getStringExtra("url");
        brandId = getIntent().getStringExtra("brand.id");
        if (TextUtils.isEmpty(brandId)) {
            String[] split = url.split("&");
            for (String s : split) {
                if (s.startsWith("brandId")) {
                    brandId = s.split("=", -1)[1];
                }
            }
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
    }

    /**
     * Builds the category URL from brandId and the current account id, and also passes brandId as
     * the "brand.id" extra so the next page skips URL parsing.
     */
    private void resetRightHeads() {
        String url = UrlConfig.getBrandCategoryUrl(brandId, AccountManager.getInstance(this)
                .getAccountId());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("brand.id", brandId);
        startActivity(intent);
    }

}
