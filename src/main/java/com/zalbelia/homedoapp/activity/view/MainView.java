/*
 * Builds the main screen's five bottom tabs from views already inflated in a window. Each init
 * method pairs one tab's clickable layout and radio button with a new fragment instance, tagged
 * with its simple class name, inside a FragmentItem. Clicks are not handled here: each one is
 * passed on to the ITabItemClickListener as the tab layout's view id. initTabLayout fixes the tab
 * order, and the shopping-cart tab also gets a count badge read from UserInfoConfig. The window's
 * content must be inflated before initTabLayout is called, because every lookup uses findViewById
 * on it.
 */
package com.zalbelia.homedoapp.activity.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.GoodsFragment;
import com.zalbelia.homedoapp.fragment.HebiStoreFragment;
import com.zalbelia.homedoapp.fragment.member.UserPageFragment;
import com.zalbelia.homedoapp.fragment.newmain.NewHomeFragment;
import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class MainView {
    private Context mContext;
    /**
     * May be null; every click handler checks it before calling.
     */
    private ITabItemClickListener mTabListener;

    public MainView(ITabItemClickListener listener, Context context) {
        this.mTabListener = listener;
        this.mContext = context;
    }

    /**
     * The tab layout's id is used both as the click payload and as tabId, so a listener can match
     * the clicked id against each FragmentItem's holder.
     */
    private FragmentItem initHomeFragmentItem(Window view) {
        TabHolder holder = new TabHolder();
        holder.tabLayout = (RelativeLayout) view.findViewById(R.id.homepage);
        holder.tabRb = (RadioButton) view.findViewById(R.id.home_button);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.homepage);
                }
            }
        });
        holder.tabId = R.id.homepage;
        NewHomeFragment newHomeFragment = NewHomeFragment.newInstance();
        return new FragmentItem(newHomeFragment, NewHomeFragment.class.getSimpleName(), holder);
    }

    private FragmentItem initGoodsFragmentItem(Window view) {
        TabHolder holder = new TabHolder();
        holder.tabLayout = (RelativeLayout) view.findViewById(R.id.service_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.service_page);
                }
            }
        });
        holder.tabRb = (RadioButton) view.findViewById(R.id.service_button);
        holder.tabId = R.id.service_page;
        GoodsFragment goodsfragment = GoodsFragment.newInstance();
        return new FragmentItem(goodsfragment, GoodsFragment.class.getSimpleName(), holder);
    }

    /**
     * This tab uses the goods_page layout and goods_button views, while initGoodsFragmentItem uses
     * the service_page views.
     */
    private FragmentItem iniHebiStoreFragmentItem(Window view) {
        TabHolder holder = new TabHolder();
        holder.tabLayout = (RelativeLayout) view.findViewById(R.id.goods_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.goods_page);
                }
            }
        });
        holder.tabRb = (RadioButton) view.findViewById(R.id.goods_button);
        holder.tabId = R.id.goods_page;
        HebiStoreFragment hebiStoreFragment = HebiStoreFragment.getInstance(true);
        return new FragmentItem(hebiStoreFragment, HebiStoreFragment.class.getSimpleName(), holder);
    }

    private FragmentItem initUserFragmentItem(Window view) {
        TabHolder holder = new TabHolder();
        holder.tabLayout = (RelativeLayout) view.findViewById(R.id.user_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.user_page);
                }
            }
        });
        holder.tabRb = (RadioButton) view.findViewById(R.id.user_button);
        holder.tabId = R.id.user_page;
        UserPageFragment userPageFragment = UserPageFragment.newInstance();
        return new FragmentItem(userPageFragment, UserPageFragment.class.getSimpleName(), holder);
    }

    /**
     * Reads the cart count once when the tab is built. The badge is hidden for zero or negative
     * counts; 5 shows "5", 99 shows "99", and 100 or more shows "99+".
     */
    private void initShopcartNumStyle(TextView shopcartNumTv) {
        int num = UserInfoConfig.getInstance(mContext).getShopCartCount();
        if (num > 0) {
            shopcartNumTv.setVisibility(View.VISIBLE);
            String numText = num >= 100 ? "99+" : num + "";
            shopcartNumTv.setText(numText);
        } else {
            shopcartNumTv.setVisibility(View.GONE);
        }
    }

    private FragmentItem initShoppingCartFragmentItem(Window view) {
        TabHolder holder = new TabHolder();
        holder.tabLayout = (RelativeLayout) view.findViewById(R.id.shopping_cart_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.shopping_cart_page);
                }
            }
        });
        holder.tabRb = (RadioButton) view.findViewById(R.id.shopping_cart_button);

        TextView shopcartNumTv = (TextView) view.findViewById(R.id.shopping_cart_num);
        // Stored on the holder so code holding the FragmentItem can reach the badge without
        // another lookup.
        holder.numTv = shopcartNumTv;
        initShopcartNumStyle(shopcartNumTv);

        holder.tabId = R.id.shopping_cart_page;
        ShoppingCartPageFragment shoppingCartPageFragment = ShoppingCartPageFragment.getInstance();
        return new FragmentItem(shoppingCartPageFragment, ShoppingCartPageFragment.class.getSimpleName(), holder);
    }

    /**
     * The list order is fixed here: home, Hebi store, goods, shopping cart, user. Index 1 is the
     * Hebi store tab and index 2 is the goods tab, which differs from the order the builder
     * methods are declared in.
     */
    public List<FragmentItem> initTabLayout(Window view) {
        List<FragmentItem> fragmentItems = new ArrayList<>();
        fragmentItems.add(initHomeFragmentItem(view));
        fragmentItems.add(iniHebiStoreFragmentItem(view));
        fragmentItems.add(initGoodsFragmentItem(view));
        fragmentItems.add(initShoppingCartFragmentItem(view));
        fragmentItems.add(initUserFragmentItem(view));
        return fragmentItems;
    }

    public interface ITabItemClickListener {
        /**
         * Despite the parameter name, this receives the clicked tab layout's view id, not a list
         * index.
         */
        void onItemCilck(int index);
    }

}
