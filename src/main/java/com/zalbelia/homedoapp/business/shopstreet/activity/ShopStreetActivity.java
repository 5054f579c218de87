/*
 * Hosts the shop-street screen, whose bottom tab bar and fragment list are built by ShopStreetView
 * and handed back through initTabLayout. initView reads an optional tab index from the launching
 * intent and selects that tab. Every tab click, including that first selection, goes through
 * showOrHideFragment. The shop, cart and user tabs open other screens. Any other tab id checks its
 * own button, shows its fragment and hides the rest. The status-bar font is switched on in
 * onResume and back in onPause, and a back press finishes the screen only once the integral dialog
 * callback runs.
 */
package com.zalbelia.homedoapp.business.shopstreet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.shopstreet.view.ShopStreetView;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺街
 */
public class ShopStreetActivity extends NewBaseActivity {
    /**
     * Tabs and their fragments, in tab-bar order. It is null until initView fills it, and
     * showOrHideFragment walks it on every plain tab switch.
     */
    private List<FragmentItem> mFragmentList;
    /**
     * tab序号；点击购物车、个人中心按钮时传给主页，以打开相应的tab页
     */
    public static final String KEY_TAB_NO = "tabNo";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.shop_street_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the false call in onPause, so the status-bar font setting applies only while
        // this screen is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String tabNo = null;
        if (intent != null) {
            tabNo = intent.getStringExtra(KEY_TAB_NO);
        }
        // The listener routes each tab click into showOrHideFragment. The returned list must have
        // an entry at whatever index the intent asks for.
        mFragmentList = new ShopStreetView(new ShopStreetView.ITabItemClickListener() {
            @Override
            public void onItemClick(int id) {
                showOrHideFragment(id);
            }
        }, this).initTabLayout(getWindow());
        // With no extra the first tab is shown, and "1" selects the tab held by the second item. A
        // non-numeric string makes parseInt throw, and an index past the list end makes get throw.
        int index = tabNo != null ? Integer.parseInt(tabNo) : 0;
        showOrHideFragment(mFragmentList.get(index).getTabHolder().tabId);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 展示/隐藏fragment
     */
    private void showOrHideFragment(int id) {
        // The shop tab never becomes the selected tab here. It logs a nav_click event with fixed
        // properties, then opens the goods list with request.type 1, and the current fragment
        // stays as it was.
        if(id == R.id.shop_page){
            Map<String,Object> event = new HashMap<>();
            event.put("nav_name","店铺街底部导航");
            event.put("desc","店铺街");
            event.put("$title","店铺街");

            event.put("type","吸底导航");
            event.put("location","底部");
            event.put("first_category","全部店铺");
            ObtarenAgent.track(this,"nav_click",event);

            Intent ShopintentNav = new Intent(ShopStreetActivity.this, GoodsListNewActivity.class);
            ShopintentNav.putExtra("request.type", 1);
            startActivity(ShopintentNav);

        }else if(id == R.id.cart_page){
            Intent ShopintentNav = new Intent(ShopStreetActivity.this, MainActivity.class);
            ShopintentNav.putExtra(KEY_TAB_NO, "3");//购物车
            startActivity(ShopintentNav);
        } else if(id == R.id.user_page){
            Intent ShopintentNav = new Intent(ShopStreetActivity.this, MainActivity.class);
            ShopintentNav.putExtra(KEY_TAB_NO, "4");//个人中心
            startActivity(ShopintentNav);
        }else{
            // One pass checks and adds the matching item's fragment and hides and unchecks all the
            // others. An id that matches no item leaves every fragment hidden and every tab
            // unchecked.
            for (FragmentItem fragmentItem : mFragmentList) {
                if (fragmentItem.getTabHolder().tabId == id) {
                    fragmentItem.getTabHolder().tabRb.setChecked(true);
                    addFragment(R.id.fragment_container, fragmentItem.getFragment());
                } else {
                    hideFragment(fragmentItem.getFragment());
                    fragmentItem.getTabHolder().tabRb.setChecked(false);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // finish is deferred to the callback, so the screen stays open until GetIntegralHandle
        // invokes it.
        GetIntegralHandle.getInstance().getIntegralDialogFromServer(this, () -> {
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and above, the window draws its own system-bar backgrounds, drops the
        // translucent-status flag, lays content out behind the status bar and makes that bar
        // transparent. These calls come before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes
        // right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the onResume setting when the screen leaves the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }
}
