/*
 * Shows the purchase history screen, with tabs that switch between a product fragment and a brand
 * fragment inside R.id.container. onCreate makes the status bar transparent and lets the layout
 * draw under it, sets the content through initTitleActivity, and then runs initView. initView pads
 * the title bar, creates the fragments, selects the product tab and attaches the click handlers.
 * Each switch calls addFragment2 for the chosen fragment and hideFragment for the other, and
 * updates the tab colours and underlines.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.member.HistoryBrandFragment;
import com.zalbelia.homedoapp.fragment.member.HistoryProductFragment;
import com.zalbelia.homedoapp.fragment.member.HistoryShopFragment;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class HistoryBuyActivity extends TitleActivity {
    /**
     * Tab labels and underline views. The selected tab gets #2F7BFF text and a visible underline;
     * the others get #222222 text and an invisible underline.
     */
    private TextView productText,brandText,shopText;
    private View productLine;
    private View brandLine;
    private View shopLine;

    /**
     * Created once in initFragment and reused on every tab switch.
     */
    private HistoryProductFragment productFrag;
    private HistoryBrandFragment brandFrag;
    private HistoryShopFragment shopFragment;

    private void initFragment() {
        productFrag = HistoryProductFragment.newInstance();
        brandFrag = HistoryBrandFragment.newInstance();
    }

    private void initView(){
        // From Lollipop on, onCreate sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content starts
        // under the status bar. Padding the title bar by the status bar height keeps it visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,height,0,0);
        }
        LinearLayout product = (LinearLayout) findViewById(R.id.product_rl);
        LinearLayout brand = (LinearLayout) findViewById(R.id.brand_rl);
        LinearLayout shop = (LinearLayout) findViewById(R.id.shop_rl);
        productText = (TextView) findViewById(R.id.product_text);
        brandText = (TextView) findViewById(R.id.brand_text);
        shopText = (TextView) findViewById(R.id.shop_text);
        productLine = findViewById(R.id.product_line);
        brandLine = findViewById(R.id.brand_line);
        shopLine = findViewById(R.id.shop_line);
        // Must run before showProductFg, which passes productFrag and brandFrag to addFragment2
        // and hideFragment.
        initFragment();
        showProductFg();
        product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductFg();
            }
        });
        brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrandFg();
            }
        });
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    private void showBrandFg() {

        addFragment2(R.id.container, brandFrag);
        // The product fragment is hidden rather than removed, so it is kept for the next switch
        // back.
        hideFragment(productFrag);

        productText.setTextColor(Color.parseColor("#222222"));
        brandText.setTextColor(Color.parseColor("#2F7BFF"));

        brandLine.setVisibility(View.VISIBLE);
        productLine.setVisibility(View.INVISIBLE);
    }
    private void showProductFg() {
        // Mirror of showBrandFg: attach or show the product fragment, hide the brand one, and move
        // the highlight.
        addFragment2(R.id.container, productFrag);
        hideFragment(brandFrag);

        productText.setTextColor(Color.parseColor("#2F7BFF"));
        brandText.setTextColor(Color.parseColor("#222222"));

        productLine.setVisibility(View.VISIBLE);
        brandLine.setVisibility(View.INVISIBLE);
    }
    private void showShopFg() {
        addFragment2(R.id.container, shopFragment);
        hideFragment(productFrag);
        hideFragment(brandFrag);

        productText.setTextColor(Color.parseColor("#222222"));
        brandText.setTextColor(Color.parseColor("#222222"));
        shopText.setTextColor(Color.parseColor("#2F7BFF"));

        shopLine.setVisibility(View.VISIBLE);
        brandLine.setVisibility(View.INVISIBLE);
        productLine.setVisibility(View.INVISIBLE);


    }
    @Override
    protected void initContent() {
        setTitle("采购记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before the content view exists: the app draws the system bar
        // background and the status bar is transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The layout must be set before initView, which looks up its views with findViewById.
        super.initTitleActivity(savedInstanceState, R.layout.activity_history_buy);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar font mode is on while this screen is visible and off again on pause.
        com.zalbelia.homedoapp.utils.StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.zalbelia.homedoapp.utils.StatusBarUtils.setStatusFont(this, false);
    }
}
