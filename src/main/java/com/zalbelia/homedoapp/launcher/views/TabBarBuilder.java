/*
 * Builds the bottom tab bar and the five tab pages for the main screen. build inflates the bar as
 * a sibling of the fragment container, then pairs each page fragment with a TabPage.Tab made by
 * createTab. Each Tab wires its layout's click to the shared OnTabClickListener. The returned list
 * is ordered home, goods, service, cart, user, and only the cart tab gets a badge, filled from
 * UserInfoManager's cart count when the bar is built.
 */
package com.zalbelia.homedoapp.launcher.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.fragment.member.UserPageFragment;
import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;
import com.zalbelia.homedoapp.goods_page.GoodsPageFragment;
import com.zalbelia.homedoapp.launcher.fragments.NewHomePageFragment;
import com.zalbelia.homedoapp.main.model.TabPage;
import com.zalbelia.homedoapp.service_page.ServicePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在页面底部加上标签栏，建好各标签的页面
 * 顺序即标签编号：首页、商品、服务、购物车、我的
 */
public class TabBarBuilder {
    /**
     * Read at click time, not captured, so a listener set after build still receives clicks; while
     * it is null, clicks are ignored.
     */
    private OnTabClickListener listener;
    private Activity activity;

    public interface OnTabClickListener {
        /**
         * @param tabNo 点击的标签的布局 id
         */
        void onTabClick(int tabNo);
    }

    public TabBarBuilder(OnTabClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public List<TabPage> build(Window window) {
        // 标签栏放在页面容器之后
        ViewGroup content = (ViewGroup) window.findViewById(R.id.fragment_container).getParent();
        // Inflating with attachToRoot false and then calling addView appends the bar after the
        // parent's existing children.
        View tabBar = LayoutInflater.from(activity).inflate(R.layout.view_choose_module_tab_bar, content, false);
        content.addView(tabBar);

        List<TabPage> tabs = new ArrayList<>();
        tabs.add(new TabPage(NewHomePageFragment.refreshData(), createTab(tabBar, R.id.homepage, R.id.home_button)));
        tabs.add(new TabPage(new GoodsPageFragment(), createTab(tabBar, R.id.goods_page, R.id.goods_button)));
        tabs.add(new TabPage(new ServicePageFragment(), createTab(tabBar, R.id.service_page, R.id.service_button)));
        // The cart tab is built on its own so its badge can be attached before it joins the list;
        // every other tab keeps a null badge.
        TabPage.Tab cartTab = createTab(tabBar, R.id.shopping_cart_page, R.id.shopping_cart_button);
        cartTab.badge = (TextView) tabBar.findViewById(R.id.shopping_cart_num);
        // The badge reflects the cart count only at build time; nothing here refreshes it later.
        showCartCount(cartTab.badge);
        tabs.add(new TabPage(ShoppingCartPageFragment.getInstance(), cartTab));
        tabs.add(new TabPage(UserPageFragment.newInstance(), createTab(tabBar, R.id.user_page, R.id.user_button)));
        return tabs;
    }

    /**
     * The click is hooked on the whole tab layout rather than the RadioButton, and it reports
     * layoutId, so listeners compare against ids such as R.id.homepage.
     */
    private TabPage.Tab createTab(View tabBar, final int layoutId, int buttonId) {
        TabPage.Tab tab = new TabPage.Tab();
        tab.id = layoutId;
        tab.button = (RadioButton) tabBar.findViewById(buttonId);
        tabBar.findViewById(layoutId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabClick(layoutId);
                }
            }
        });
        return tab;
    }

    /**
     * 购物车数量大于 0 时显示角标，100 及以上显示 99+
     */
    private void showCartCount(TextView badge) {
        // For example, 7 shows "7", 100 or 250 show "99+", and 0 or a negative count hides the
        // badge with GONE so it takes no space.
        int num = UserInfoManager.getInstance(activity).getCartCount();
        if (num > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(num >= 100 ? "99+" : String.valueOf(num));
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
