/*
 * Lists all results for one brand category. The title comes from the "title" extra, which is kept
 * in brandHint. A "highqualitygoods" bridge message, or a title of "全部", replaces the title with a
 * search box. Otherwise the activity gets a search listener and a right button that opens
 * InnerShopCategoryActivity. Both search entry points open NewSearchActivity with the brand id and
 * the current brandHint.
 */
package com.zalbelia.homedoapp.inner_shop;

import android.content.Intent;
import android.os.Bundle;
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
 * 品牌馆品牌分类的所有结果Activity
 *
 */
public class InnerShopCategoryResultActivity extends BaseWebViewActivity {
    private EditText searchInput;
    private String brandId;
    private String brandHint;
    /**
     * Set only by a "highqualitygoods" message and never reset. Once set, setPageTitle stops
     * changing the title.
     */
    private boolean isHighQuality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_inner_shop_category_result);
        initViews();
        finishInit();
    }

    @Override
    protected void parseIntent() {
        url = getIntent().getStringExtra("url");
        brandHint = getIntent().getStringExtra("title");
        String[] arr = url.split("&");
        for (String str : arr) {
            if (str.startsWith("brandId")) {
                this.brandId = str.split("=", -1)[1];
            }
        }
    }

    @Override
    protected void setPageTitle(String text) {
        if (!isHighQuality) {
            setTitleText(brandHint);
        }
    }

    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean bean = (new Gson()).fromJson(data, H5Bean.class);
        // Each "highqualitygoods" message rebuilds the title bar with a fresh search box.
        if ("highqualitygoods".equals(bean.getName())) {
            isHighQuality = true;
            resetRightHeads();
        } else if ("placeholder".equals(bean.getName())) {
            this.brandHint = bean.getValue();
            // searchInput only exists after resetRightHeads has run, so it may still be null here.
            if (searchInput != null) {
                this.searchInput.setHint(bean.getValue());
            }
        } else {
            super.handleBridgeMessage(data);
        }
    }

    private void initViews() {
        // Reads brandHint, so it relies on the "title" extra already having been stored in it.
        if ("全部".equals(this.brandHint)) {
            resetRightHeads();
        } else {
            setSearchListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    InnerShopCategoryResultActivity.this.initUploader();
                }
            });
            this.setRightButton(R.drawable.nav_btn_fenlei,
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            InnerShopCategoryResultActivity.this.handleShareClick();
                        }
                    }
            );
        }
    }

    /**
     * Clears the title bar before installing the search box. The input is made non-focusable so
     * that a tap opens the search page.
     */
    private void resetRightHeads() {
        resetTitleBar();
        LinearLayout url = (LinearLayout) View.inflate(this, R.layout.view_title_inner_shop_search, null);
        url.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.searchInput = (EditText) url.findViewById(R.id.input_content_et);
        this.searchInput.setFocusable(false);
        this.searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                InnerShopCategoryResultActivity.this.initUploader();
            }
        });
        setTitleView(url);
    }

    /**
     * Despite its name, opens the brand category page, using a URL built from brandId and the
     * account id.
     */
    private void handleShareClick() {
        String url = UrlConfig.getBrandCategoryUrl(brandId, AccountManager.getInstance(this).getAccountId());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("brand.id", brandId);
        startActivity(intent);
    }

    /**
     * Despite its name, opens the brand search page with the current id and hint.
     */
    private void initUploader() {
        Intent intent = new Intent(this, NewSearchActivity.class);
        intent.putExtra("brand.id", this.brandId);
        intent.putExtra("brand.hint", this.brandHint);
        startActivity(intent);
    }


}
