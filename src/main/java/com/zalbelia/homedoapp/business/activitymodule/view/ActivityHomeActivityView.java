/*
 * Builds the two tabs of the activity home screen, find and user, pairing each with a new fragment
 * and with the views it finds in the given Window. initTabLayout returns them in that order, find
 * first. A click on a tab's layout reports that layout's id to the ITabItemClickListener. The
 * listener is read at click time, so setTabListener may be called before or after initTabLayout.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.fragment.ActivityFindFragment;
import com.zalbelia.homedoapp.business.activitymodule.fragment.ActivityMyFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityHomeActivityView {

    private Context context;
    private Window view;
    private ITabItemClickListener mTabListener;

    public ActivityHomeActivityView(Context context, Window view){
        this.context = context;
        this.view = view;
    }

    private FragmentItem initFindFragment(Window tabLayout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) tabLayout.findViewById(R.id.find_button);
        // tabId and the id sent to the listener are the container layout id, not the radio button
        // id, so the host must compare against R.id.find_page.
        tabHolder.tabId = R.id.find_page;
        tabHolder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.find_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.find_page);
                }
            }
        });
        return new FragmentItem(ActivityFindFragment.newInstance(),
                ActivityFindFragment.class.getSimpleName(), tabHolder);
    }

    private FragmentItem initUserFragment(Window tabLayout) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) tabLayout.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        return new FragmentItem(ActivityMyFragment.newInstance(),
                ActivityMyFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * Each call creates new fragment instances and registers the click listeners on the same views
     * again.
     */
    public List<FragmentItem> initTabLayout(Window tabLayout) {
        List<FragmentItem> mFragmentItemList = new ArrayList<>();
        mFragmentItemList.add(initFindFragment(tabLayout));
        mFragmentItemList.add(initUserFragment(tabLayout));
        return mFragmentItemList;
    }

    public void setTabListener(ITabItemClickListener tabListener) {
        this.mTabListener = tabListener;
    }

    /**
     * Receives R.id.find_page or R.id.user_page when the matching tab container is clicked.
     */
    public interface ITabItemClickListener {
        void onItemClick(int id);
    }
}
