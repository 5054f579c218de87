/*
 * Shows a shop's category result web page whose title bar depends on the title extra and on page
 * messages. If the title is "全部" (all), or after a "highqualitygoods" message, changeTitle puts a
 * search box in the title bar. Otherwise the bar gets a search icon and a category icon, and the
 * category icon opens InnerShopCategoryActivity. brandId is parsed from the url's query. mTitle
 * starts as the intent title and is replaced by any "placeholder" value; it serves both as the
 * shown title and as the hint sent to NewSearchNewActivity.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class InnerShopCategoryResultActivity extends BaseWebViewActivity {

    public static final String KEY_BRAND_ID = "brand.id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    private EditText inputEt;
    /**
     * Starts as "" so that a url without brandId sends "" rather than null into the category url
     * and the extras.
     */
    private String brandId = "";
    private String mTitle;
    /**
     * Set only by a "highqualitygoods" message and never cleared, so from then on updateTitle
     * stops writing mTitle.
     */
    private boolean isHideTitle; // 是否隐藏title

    @Override
    protected void updateTitle(String title) {
        // The page's own title is ignored, and mTitle is shown instead.
        if (!isHideTitle){
            setTitle(mTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_inner_shop_category_result);
        initSubTitleView();
        showDefaultMoreMenu();
    }

    private void initSubTitleView() {
        // mTitle is read here, so initData must already have set it from the intent by this point.
        if ("全部".equals(mTitle)) {
            changeTitle();
        } else {
            setSearchListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entrySearch();
                }
            });
            // The share icon slot is reused with the category drawable, so here it opens the
            // category screen.
            setShareIcon(R.drawable.nav_btn_fenlei, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entryCategory();
                }
            });

        }
    }

    private void changeTitle() {
        // The search icon is removed because the search box takes over its role.
        hideSearchIcon();
        View view = View.inflate(this, R.layout.view_title_inner_shop_search, null);
        LinearLayout linearLayout = ((LinearLayout) view);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Each call inflates a new box and rebinds inputEt to it; until the first call inputEt is
        // null.
        inputEt = (EditText) linearLayout.findViewById(R.id.input_content_et);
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
        // The category page url is built from brandId and the stored access token.
        String innerShopCategoryUrl = ConstUrl.getInnerShopCategoryUrl(brandId, AppConfig.getInstance(this).getAccesstoken());
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        intent.putExtra(InnerShopCategoryActivity.KEY_URL, innerShopCategoryUrl);
        intent.putExtra(InnerShopCategoryActivity.KEY_BRAND_ID, brandId);
        startActivity(intent);
    }

    private void entrySearch() {
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        intent.putExtra("brand.id",brandId);
        // mTitle is either the intent title or the latest placeholder value.
        intent.putExtra("brand.hint",mTitle);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        // A null or empty url leaves brandId at "". Otherwise, "list?brandId=42&x=1" gives brandId
        // "42".
        if (!TextUtils.isEmpty(url)){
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
        H5Bean h5Bean = new Gson().fromJson(data, H5Bean.class);
        // This message switches the title bar to the search box for the rest of this screen's
        // life.
        if ("highqualitygoods".equals(h5Bean.getName())){
            isHideTitle = true;
            changeTitle();
        }else if ("placeholder".equals(h5Bean.getName())) {
            mTitle = h5Bean.getValue();
            // inputEt exists only after changeTitle, so in the icon layout a placeholder just
            // updates mTitle for entrySearch and updateTitle.
            if (inputEt != null)
                inputEt.setHint(h5Bean.getValue());
        }else{
            super.handleH5Message(data, function);
        }
    }
}
