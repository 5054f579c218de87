/*
 * Shows a shop's home web page whose title bar holds a search box and a category icon. initData
 * takes the url and brand id from the intent and falls back to the url's brandId query parameter.
 * The category icon opens InnerShopCategoryActivity with a url built from that id and the access
 * token. Tapping the box opens NewSearchNewActivity with the brand id and the hint from the page's
 * "placeholder" message. onNewIntent reuses the screen for a new url and resets the hint.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class InnerShopHomePageActivity extends BaseWebViewActivity {

    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_NAME = "name";
    private EditText inputEt;
    /**
     * Comes from the intent or else from the url; it can be null if neither has one, and that null
     * then goes into the category url and extras.
     */
    private String brandId;
    /**
     * Null until a "placeholder" message arrives, and cleared again by onNewIntent.
     */
    private String hint;

    // The title bar shows the search box, so the page title is ignored
    @Override
    protected void updateTitle(String title) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_inner_shop_home_page);
        // Runs after initTitleActivity so the title bar views exist before the icon and the middle
        // view are set.
        setMidLayout();
        showDefaultMoreMenu();
    }

    private void setMidLayout() {
        // The share icon slot is reused with the category drawable, so here it opens the category
        // screen.
        setShareIcon(R.drawable.nav_btn_fenlei, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryCategory();
            }
        });
        View view = View.inflate(this, R.layout.view_title_inner_shop_search,null);
        LinearLayout linearLayout = ((LinearLayout) view);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        inputEt = (EditText) linearLayout.findViewById(R.id.input_content_et);
        // Non-focusable, so a tap opens the search screen through the click listener instead of
        // the keyboard.
        inputEt.setFocusable(false);
        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrySearch();
            }
        });
        setMiddleView(linearLayout);
    }

    private void entryCategory() {
        // The category url carries the brand id and the stored access token, and the brand id is
        // also passed as its own extra.
        String innerShopCategoryUrl = ConstUrl.getInnerShopCategoryUrl(brandId, AppConfig.getInstance(this).getAccesstoken());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra(InnerShopCategoryActivity.KEY_URL,innerShopCategoryUrl);
        intent.putExtra(InnerShopCategoryActivity.KEY_BRAND_ID,brandId);
        startActivity(intent);
    }

    private void entrySearch() {
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        intent.putExtra("brand.id",brandId);
        intent.putExtra("brand.hint",hint);
        // Animates the search screen in, and 0 means no exit animation for this screen.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, compat.toBundle());
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(KEY_URL);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);

        if (TextUtils.isEmpty(brandId)){
            // Splitting "shop?brandId=42&a=1" on '?' and '&' gives "shop", "brandId=42" and "a=1".
            // The condition requires a value after '=', so "brandId" alone is skipped, and a later
            // match wins.
            String[] split = url.split("[?&]");
            for (String s : split) {
                if (s.startsWith("brandId") && s.split("=").length > 1) {
                    String[] split1 = s.split("=");
                    brandId = split1[1];
                }
            }
        }
    }

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        H5Bean h5Bean = new Gson().fromJson(data, H5Bean.class);
        if ("placeholder".equals(h5Bean.getName())) {
            hint = h5Bean.getValue();
            // The same text is kept in hint so entrySearch can pass it on.
            inputEt.setHint(h5Bean.getValue());
        }else{
            super.handleH5Message(data, function);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this screen for a new url. url and brandId are read from the new intent, and the
        // hint waits for the new page's placeholder.
        setIntent(intent);
        // If the new intent has no brand id, initData parses it from the new url.
        initData();
        hint = null;
        inputEt.setHint(null);
        // webView is the base class's view, and it loads the url initData just read.
        webView.loadUrl(url);
    }
}
