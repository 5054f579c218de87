/*
 * Shows a shop's category web page with a search box in place of the title. initData takes the
 * page url and brand id from the launching intent. If the brand id is missing, it falls back to
 * the url's brandId query parameter. The page can send a "placeholder" message that sets the box's
 * hint, and tapping the box opens NewSearchNewActivity with the brand id and that hint. Every
 * other page message goes on to the base class.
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
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class InnerShopCategoryActivity extends BaseWebViewActivity {

    /**
     * InnerShopCategoryResultActivity and InnerShopHomePageActivity start this screen with KEY_URL
     * and KEY_BRAND_ID.
     */
    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    private EditText inputEt;
    /**
     * Comes from the intent or else from the url, and is passed to the search screen; it stays
     * null when neither holds a brand id.
     */
    private String brandId;
    /**
     * Null until the page sends a "placeholder" message.
     */
    private String hint;

    // The title bar shows the search box, so the page title is ignored
    @Override
    protected void updateTitle(String title) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_inner_shop_category);
        setTitleLayout();
    }

    private void setTitleLayout() {
        View view = View.inflate(this, R.layout.view_title_inner_shop_search,null);
        LinearLayout linearLayout = ((LinearLayout) view);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        inputEt = (EditText) linearLayout.findViewById(R.id.input_content_et);
        // Non-focusable, so a tap fires the click listener and opens the search screen instead of
        // bringing up the keyboard.
        inputEt.setFocusable(false);
        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrySearch();
            }
        });
        setMiddleView(linearLayout);
    }

    private void entrySearch() {
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        // NewSearchNewActivity reads these two keys; hint is still null here if no placeholder has
        // arrived.
        intent.putExtra("brand.id",brandId);
        intent.putExtra("brand.hint",hint);
        // The enter animation applies to the search screen, and 0 means no exit animation for this
        // screen.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, compat.toBundle());
    }
    @Override
    protected void initData() {
        // url is the base class's field, so the base class loads this value.
        url = getIntent().getStringExtra(KEY_URL);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);

        if (TextUtils.isEmpty(brandId)){
            // Splitting on '?' and '&' yields one piece per parameter, e.g. "page?a=1&brandId=42"
            // gives "page", "a=1" and "brandId=42", so brandId becomes "42"; a bare "brandId" with
            // no '=' is skipped by the length check, and a later match overwrites an earlier one.
            String[] split = url.split("[?&]");
            for (String s : split) {
                if (s.startsWith("brandId")) {
                    String[] split1 = s.split("=");
                    if (split1.length > 1) {
                        brandId = split1[1];
                    }
                }
            }
        }

    }

    @Override
    protected void handleH5Message(String data, CallBackFunction function) {
        // The bridge data is JSON parsed into H5Bean, and only the "placeholder" name is handled
        // here.
        H5Bean h5Bean = new Gson().fromJson(data, H5Bean.class);
        if ("placeholder".equals(h5Bean.getName())) {
            // Stored so entrySearch can pass the same text on as the search hint.
            hint = h5Bean.getValue();
            inputEt.setHint(h5Bean.getValue());
        }else{
            super.handleH5Message(data, function);
        }
    }
}
