/*
 * Builds the five bottom tabs of a screen from a Window and pairs each with the fragment it shows.
 * initTabLayout calls one builder per tab in a fixed order (home, club, category, shopping cart,
 * user) and returns them as FragmentItem entries, so callers can rely on list position. Each
 * builder finds the tab's layout and radio button, stores the layout id as tabId, and wires a
 * click that reports that same id to the ITabItemClickListener given to the constructor. The
 * category tab passes categoryTabNo into its fragment, while the club tab's visibility and the
 * cart badge come from app and user config.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.fragment.GoodsClubFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.GoodsHomeFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.GoodsPageFragment;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.UserPageFragment;
import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 找好货tab视图管理
 */
public class FindGoodsView {


    /**
     * Holds the list from the latest initTabLayout call; each call replaces it with freshly built
     * items and fragments.
     */
    private List<FragmentItem> mFragemntList;
    /**
     * Receives the layout id of any clicked tab; when null, tab clicks do nothing.
     */
    private ITabItemClickListener mTabListener;
    private Context mContext;

    public FindGoodsView(ITabItemClickListener listener, Context context,String categoryTabNo) {
        mTabListener = listener;
        mContext = context;
        this.categoryTabNo = categoryTabNo;
    }
    /**
     * Handed to GoodsPageFragment.newInstance when the category tab is built.
     */
    private String categoryTabNo;

    /**
     * home tab
     *
     * @param layout
     */
    private FragmentItem initHomeFragmentItem(Window layout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabLayout = (RelativeLayout) layout.findViewById(R.id.homepage);
        tabHolder.tabRb = (RadioButton) layout.findViewById(R.id.home_button);

        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id reported matches the tabHolder.tabId set below, so the listener can match
                // a click to its FragmentItem.
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.homepage);
                }
            }
        });

        tabHolder.tabId = R.id.homepage;
        GoodsHomeFragment mainPageFragment = GoodsHomeFragment.newInstance();
        FragmentItem fragmentItem = new FragmentItem(mainPageFragment, GoodsHomeFragment.class.getSimpleName(), tabHolder);
        return fragmentItem;
    }


    /**
     * club tab
     *
     * @param layout
     */
    private FragmentItem initClubFragmentItem(Window layout) {

        TabHolder tabHolder = new TabHolder();
        tabHolder.tabLayout = (RelativeLayout) layout.findViewById(R.id.find_goods_club_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.find_goods_club_page);
                }
            }
        });
        tabHolder.tabRb = (RadioButton) layout.findViewById(R.id.find_goods_club_button);
        tabHolder.tabId = R.id.find_goods_club_page;
        // The club tab stays in the list even when hidden, so list positions do not shift. A flag
        // of 1 removes it from the bar with GONE, and any other value shows it.
        if(AppConfig.getInstance(mContext).getHideShopSTreet() ==1){

            tabHolder.tabLayout.setVisibility(View.GONE);
        }else{
            tabHolder.tabLayout.setVisibility(View.VISIBLE);
        }

        GoodsClubFragment goodsClubFragment = GoodsClubFragment.newInstance();
        FragmentItem fragmentItem = new FragmentItem(goodsClubFragment, GoodsClubFragment.class.getSimpleName(), tabHolder);
        return fragmentItem;
    }

    /**
     * category tab
     *
     * @param layout
     */
    private FragmentItem initCategoryFragmentItem(Window layout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabLayout = (RelativeLayout) layout.findViewById(R.id.find_goods_category_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.find_goods_category_page);
                }
            }
        });
        tabHolder.tabRb = (RadioButton) layout.findViewById(R.id.find_goods_category_button);
        tabHolder.tabId = R.id.find_goods_category_page;
        GoodsPageFragment findGoodsPageFragment = GoodsPageFragment.newInstance(categoryTabNo);

        FragmentItem fragmentItem = new FragmentItem(findGoodsPageFragment, GoodsPageFragment.class.getSimpleName(), tabHolder);
        return fragmentItem;
    }

    /**
     * shopping cart tab
     *
     * @param layout
     */
    private FragmentItem initShoppingCartFragmentItem(Window layout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabLayout = (RelativeLayout) layout.findViewById(R.id.shopping_cart_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.shopping_cart_page);
                }
            }
        });
        tabHolder.tabRb = (RadioButton) layout.findViewById(R.id.shopping_cart_button);
        tabHolder.numTv = (TextView) layout.findViewById(R.id.shopping_cart_num);
        // Fills the badge next to the cart tab from the stored cart count when the tab is built.
        initShopcartNumStyle(tabHolder.numTv);
        tabHolder.tabId = R.id.shopping_cart_page;
        ShoppingCartPageFragment shoppingCartPageFragment = ShoppingCartPageFragment.getInstance();
        FragmentItem fragmentItem = new FragmentItem(shoppingCartPageFragment, ShoppingCartPageFragment.class.getSimpleName(), tabHolder);
        return fragmentItem;
    }

    /**
     * Shows the cart count as a badge. Zero or below hides it, 1 to 99 show the number, and 100 or
     * more show "99+". For example, 42 gives "42" and 150 gives "99+".
     */
    private void initShopcartNumStyle(TextView tv) {
        int num = UserInfoConfig.getInstance(mContext).getShopCartCount();
        if (num > 0) {
            tv.setVisibility(View.VISIBLE);
            if (num >= 100) {
                tv.setText("99+");
            } else {
                tv.setText(num + "");
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * user tab
     *
     * @param layout
     */
    private FragmentItem initUserFragmentItem(Window layout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabLayout = (RelativeLayout) layout.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemCilck(R.id.user_page);
                }
            }
        });
        tabHolder.tabRb = (RadioButton) layout.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        UserPageFragment userpageFragment = UserPageFragment.newInstance();
        FragmentItem fragmentItem = new FragmentItem(userpageFragment, UserPageFragment.class.getSimpleName(), tabHolder);
        return fragmentItem;
    }

    /**
     * All five builders look up views in the given Window, so its content must already hold every
     * tab id used below.
     */
    public List<FragmentItem> initTabLayout(Window layout) {
        mFragemntList = new ArrayList<FragmentItem>();

        // The order here fixes each tab's list index: home 0, club 1, category 2, cart 3, user 4.
        mFragemntList.add(initHomeFragmentItem(layout));
        mFragemntList.add(initClubFragmentItem(layout));
        mFragemntList.add(initCategoryFragmentItem(layout));
        mFragemntList.add(initShoppingCartFragmentItem(layout));
        mFragemntList.add(initUserFragmentItem(layout));

        return mFragemntList;
    }

    /**
     * Callback for tab clicks, where id is the clicked tab's layout id.
     */
    public interface ITabItemClickListener {
        void onItemCilck(int id);
    }

}
