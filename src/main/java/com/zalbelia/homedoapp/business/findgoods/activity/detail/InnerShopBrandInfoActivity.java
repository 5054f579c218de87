/*
 * Shows a brand's detail page in the inherited web view and adds a title-bar button that opens
 * InnerShopCategoryActivity for the same brand. initData reads the page URL and the brand id from
 * the launching Intent, and falls back to the URL's query string for the id. entryCategory later
 * reads that brandId field to build the category URL, so it sees whatever initData left there.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 品牌馆 品牌详情，标题栏右侧的分类按钮打开该品牌的分类页
 */
public class InnerShopBrandInfoActivity extends BaseWebViewActivity {

    public static final String KEY_BRAND_ID = "brand.id";
    /**
     * Written only in initData, and stays null when neither the extra nor the URL supplies an id.
     */
    private String brandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_inner_shop_brand_info);
        setShareIcon(R.drawable.nav_btn_fenlei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryCategory();
            }
        });
    }

    private void entryCategory() {
        // brandId is passed to both the URL builder and the extra exactly as initData left it,
        // null included.
        String innerShopCategoryUrl = ConstUrl.getInnerShopCategoryUrl(brandId, AppConfig.getInstance(this).getAccesstoken());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra(InnerShopCategoryActivity.KEY_URL, innerShopCategoryUrl);
        intent.putExtra(InnerShopCategoryActivity.KEY_BRAND_ID, brandId);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(KEY_URL);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        // 没有传品牌id时从url参数中取，例如 "brandId=7&p=1" 取到 "7"
        if (TextUtils.isEmpty(brandId) && url != null) {
            // The loop has no break, so the last segment starting with brandId wins; a bare
            // "brandId=" splits into one element and is skipped.
            for (String s : url.split("[?&]")) {
                if (s.startsWith("brandId") && s.split("=").length > 1) {
                    brandId = s.split("=")[1];
                }
            }
        }
    }
}
