/*
 * Builds the bottom tab items for the shop-street screen. Each init method finds a RadioButton and
 * a RelativeLayout in the Window and stores them, with the tab's layout id, in a TabHolder. It
 * then pairs the holder with a Fragment in a FragmentItem, and makes a click on the layout report
 * that layout id to the ITabItemClickListener. initTabLayout returns the home item first and the
 * all-shop item second, so list index 0 holds the ShopStreetFragment. The Window must contain the
 * referenced ids; otherwise findViewById returns null and the setOnClickListener call fails.
 */
package com.zalbelia.homedoapp.business.shopstreet.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.shopstreet.fragment.ShopStreetFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 摩店tab views
 */
public class ShopStreetView {


    private ITabItemClickListener mTabListener;
    private Context context;

    public ShopStreetView(ITabItemClickListener listener, Context context) {
        this.mTabListener = listener;
        this.context = context;
    }


    public interface ITabItemClickListener {
        /**
         * resId is the tab's layout id, such as R.id.homepage, not the radio button's id.
         */
        void onItemClick(int resId);
    }


    private FragmentItem initHomeFragmentItem(final Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.home_button);
        tabHolder.tabId = R.id.homepage;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.homepage);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
        // Of the shown builders, only this tab gets a ShopStreetFragment, tagged with that class's
        // simple name.
        Fragment fragment = ShopStreetFragment.newInstance();
        return new FragmentItem(fragment, ShopStreetFragment.class.getSimpleName(), tabHolder);
    }

    private FragmentItem initAllShopFragmentItem(final Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.shop_button);
        tabHolder.tabId = R.id.shop_page;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.shop_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.shop_page);
                }
            }
        });
        // A bare Fragment with an empty tag fills the slot, so the item still carries its
        // TabHolder and click handling.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "", tabHolder);
    }

    private FragmentItem initCartFragmentItem(final Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.cart_button);
        tabHolder.tabId = R.id.cart_page;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.cart_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.cart_page);
                }
            }
        });
        // The item is built the same way as the all-shop item, but with the cart ids and a bare
        // Fragment.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "", tabHolder);
    }

    private FragmentItem initMemberFragmentItem(final Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        // The same shape again, using the user ids.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "", tabHolder);
    }

    /**
     * List order fixes tab order: index 0 is the home item and index 1 is the all-shop item. Each
     * call creates a new list, new fragments and new click listeners on the same views.
     */
    public List<FragmentItem> initTabLayout(Window window) {
        List<FragmentItem> fragmentList = new ArrayList<>();
        fragmentList.add(initHomeFragmentItem(window));
        fragmentList.add(initAllShopFragmentItem(window));
        return fragmentList;
    }

}
