/*
 * Sets up the three bottom tabs of the goods module. For each tab, it finds the button and tab
 * layout in the given window, sends taps on the layout to one ITabItemClickListener by that
 * layout's id, and pairs the tab with the fragment it shows. initTabLayout returns these pairs in
 * the fixed order home, service, user, so a tab's index in the list matches its position.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsHomeFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsUserFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class TailGoodsMainView {

    /**
     * May be null; in that case the click handlers skip the call and tab taps do nothing.
     */
    private ITabItemClickListener mTabListener;
    private Context context;

    public TailGoodsMainView(ITabItemClickListener listener, Context context) {
        this.mTabListener = listener;
        this.context = context;
    }

    public interface ITabItemClickListener {
        void onItemClick(int tabId);
    }

    /**
     * 初始化首页fragment
     */
    private FragmentItem initHomeFragmentItem(Window view) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = view.findViewById(R.id.home_button);
        // The tab id is the same layout id that the click handler reports, so a receiver can match
        // a tapped id against each FragmentItem's holder.
        tabHolder.tabId = R.id.homepage;
        tabHolder.tabLayout = view.findViewById(R.id.homepage);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
        return new FragmentItem(TailGoodsHomeFragment.newInstance(), TailGoodsHomeFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * 初始化服务页fragment
     */
    private FragmentItem initReleaseFragmentItem(Window view) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = view.findViewById(R.id.service_button);
        tabHolder.tabId = R.id.service_page;
        tabHolder.tabLayout = view.findViewById(R.id.service_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.service_page);
                }
            }
        });
        // The service tab holds a plain, empty Fragment with an empty tag, unlike the other two
        // tabs, which use their fragment's class name.
        return new FragmentItem(new Fragment(), "", tabHolder);
    }

    /**
     * 初始化我的页fragment
     */
    private FragmentItem initUserFragmentItem(Window view) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = view.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = view.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        return new FragmentItem(TailGoodsUserFragment.newInstance(), TailGoodsUserFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * 绑定Tab视图
     */
    public List<FragmentItem> initTabLayout(Window view) {
        // Each call creates new fragment instances and sets the tab click handlers again.
        List<FragmentItem> list = new ArrayList<>();
        list.add(initHomeFragmentItem(view));
        list.add(initReleaseFragmentItem(view));
        list.add(initUserFragmentItem(view));
        return list;
    }

}
