/*
 * Builds the bottom tab entries of the live section from views in a given Window, pairing each
 * tab's radio button and layout with the fragment it shows. initTabLayout returns the home tab, an
 * optional activity tab and the user tab, in that order. The activity tab appears only when setUrl
 * was called with a non-empty URL first. Each tab click is forwarded as its layout id to the
 * listener from setTabListener, if one is set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveHomeFragment;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveIntegralFragment;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveMyFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveMainView {


    /**
     * Receives the id of the tapped tab layout: rl_home, rl_class or rl_my.
     */
    public interface ITabItemClickListener {
        void onItemClick(int id);

    }

    private Context context;

    private String url;

    private Window view;

    /**
     * Passed to LiveHomeFragment.newInstance when the home tab is built.
     */
    private int homeTabIndex = 0;//初始化时默认选择项

    public void setTabListener(ITabItemClickListener mTabListener) {
        this.mTabListener = mTabListener;
    }

    private ITabItemClickListener mTabListener;

    public void setUrl(String url) {
        this.url = url;
    }

    public LiveMainView(Context context, Window view, int homeTabIndex) {

        this.context = context;
        this.view = view;
        this.homeTabIndex = homeTabIndex;
    }

    private FragmentItem initHomeFragment() {
        TabHolder holderHome = new TabHolder();
        holderHome.tabRb = (RadioButton) view.findViewById(R.id.rb_home);
        holderHome.tabId = R.id.rl_home;
        holderHome.tabLayout = (RelativeLayout) view.findViewById(R.id.rl_home);
        // The listener field is read at click time, so setTabListener may be called before or
        // after the tabs are built.
        holderHome.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.rl_home);
            }
        });

        // 初始化首页
        return new FragmentItem(LiveHomeFragment.newInstance(homeTabIndex), "LiveHomeFragment", holderHome);
    }

    private FragmentItem initSearchFragment() {

        //跳到活动中心
        TabHolder holderClass = new TabHolder();
        holderClass.tabRb = (RadioButton) view.findViewById(R.id.rb_class);
        holderClass.tabId = R.id.rl_class;
        holderClass.tabLayout = (RelativeLayout) view.findViewById(R.id.rl_class);
        holderClass.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.rl_class);
            }
        });

        // 初始化活动中心
        return new FragmentItem(LiveIntegralFragment.newInstance(url), "LiveSearchFragment",
                holderClass);
    }


    private FragmentItem initUserFragment() {
        TabHolder holderMy = new TabHolder();
        holderMy.tabRb = (RadioButton) view.findViewById(R.id.rb_my);
        holderMy.tabId = R.id.rl_my;
        holderMy.tabLayout = (RelativeLayout) view.findViewById(R.id.rl_my);
        holderMy.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.rl_my);
            }
        });

        return new FragmentItem(LiveMyFragment.newInstance(), "LiveMyFragment", holderMy);
    }



    /**
     * Without a URL, rl_class is made INVISIBLE (it keeps its space) and the list holds two items,
     * home and my. With a URL it holds three: home, class and my. Each call creates new holders,
     * fragments and click listeners.
     */
    public List<FragmentItem> initTabLayout() {
        List<FragmentItem> fragmentItemList = new ArrayList<>();

        fragmentItemList.add(initHomeFragment());
        view.findViewById(R.id.rl_class).setVisibility(View.INVISIBLE);
        //有地址时才显示活动中心
        if (!TextUtils.isEmpty(url)) {
            view.findViewById(R.id.rl_class).setVisibility(View.VISIBLE);
            fragmentItemList.add(initSearchFragment());
        }
        fragmentItemList.add(initUserFragment());

        return fragmentItemList;
    }

}
