/*
 * Builds the three bottom tabs of the ad-system main screen. Each init method pairs a fragment
 * instance with a TabHolder holding that tab's radio button, page id and clickable layout, all
 * found in the given Window. initTabLayout returns them in the order home, category, user. A tap
 * on any tab layout reports that tab's page id to the ITabItemClickListener from setTabListener,
 * which is read at tap time, so it may be set after initTabLayout. The stored context and window
 * are not used by these methods; initTabLayout works on its own Window argument.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.fragment.AdSystemCateFragment;
import com.zalbelia.homedoapp.business.adsystem.fragment.AdSystemHomeFragment;
import com.zalbelia.homedoapp.business.adsystem.fragment.AdSystemMyFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class AdSystemMainView {
    private Context context;
    private Window view;
    private ITabItemClickListener mTabListener;

    public AdSystemMainView(Context context, Window view){
        this.context=context;
        this.view=view;
    }

    /**
     * 初始化分类tab页
     */
    private FragmentItem initCateFragment(Window tabLayout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = tabLayout.findViewById(R.id.cate_button);
        // The page layout id is both the tab id and the value sent to onItemClick, so the receiver
        // can match a tap to its tab.
        tabHolder.tabId = R.id.cate_page;
        tabHolder.tabLayout = tabLayout.findViewById(R.id.cate_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (mTabListener != null) {
                        mTabListener.onItemClick(R.id.cate_page);
                    }
            }
        });

        // The fragment is tagged with its class's simple name.
        return new FragmentItem(AdSystemCateFragment.getInstance(), AdSystemCateFragment.class.getSimpleName(), tabHolder);
    }

    private FragmentItem initHomeFragment(Window tabLayout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = tabLayout.findViewById(R.id.home_button);
        tabHolder.tabId = R.id.home_page;
        tabHolder.tabLayout = tabLayout.findViewById(R.id.home_page);
        tabHolder.tabLayout.setOnClickListener(view -> {

                    if (mTabListener != null) {
                        mTabListener.onItemClick(R.id.home_page);
                    }
        });

        return new FragmentItem(AdSystemHomeFragment.getInstance(), AdSystemHomeFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * 初始化用户信息tab页
     */
    private FragmentItem initUserFragment(Window tabLayout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = tabLayout.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = tabLayout.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (mTabListener != null) {
                        mTabListener.onItemClick(R.id.user_page);
                    }
            }
        });

        return new FragmentItem(AdSystemMyFragment.newInstance(), AdSystemMyFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * List indexes: 0 home, 1 category, 2 user.
     */
    public List<FragmentItem> initTabLayout(Window tabLayout) {
        List<FragmentItem> fragmentList = new ArrayList<>();
        fragmentList.add(initHomeFragment(tabLayout));
        fragmentList.add(initCateFragment(tabLayout));
        fragmentList.add(initUserFragment(tabLayout));
        return fragmentList;
    }

    public void setTabListener(ITabItemClickListener listener) {
        this.mTabListener = listener;

    }

    /**
     * menuId is the page layout id of the tapped tab: home_page, cate_page or user_page.
     */
    public interface ITabItemClickListener {
        void onItemClick(int menuId);
    }

}
