/*
 * Builds the three bottom tabs of a host window and pairs each one with the fragment it shows.
 * initTabLayout is the entry point: for every tab it finds the radio button and the clickable
 * container in the window, records the container id as the tab id, and wraps all three in a
 * FragmentItem. A click on a container only reports that container's id to the
 * ITabItemClickListener given to the constructor. Switching fragments and checking buttons is left
 * to the listener.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.fragment.FindProjectHomeFragment;
import com.zalbelia.homedoapp.business.findproject.fragment.FindProjectUserFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Find project power view.
 */
public class FindProjectPowerView {

    /**
     * May be null; each tab click handler checks it, so clicks are then ignored.
     */
    private ITabItemClickListener       mTabListener;
    private Context                     context;
    /**
     * Replaced by a fresh list on every initTabLayout call.
     */
    private List<FragmentItem>          mFragmentList;

    /**
     * Instantiates a new Find project power view.
     *
     * @param listener the listener
     * @param context  the context
     */
    public FindProjectPowerView(ITabItemClickListener listener, Context context) {
        mTabListener = listener;
        this.context = context;
    }

    /**
     * The window must already have a content view holding home_button and homepage. Otherwise
     * findViewById returns null and setOnClickListener throws a NullPointerException.
     */
    private FragmentItem initHomeFragmentItem(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.home_button);
        tabHolder.tabId = R.id.homepage;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.homepage);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports R.id.homepage, the same value stored in tabHolder.tabId, so the listener
                // can match the click to this FragmentItem.
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
        FindProjectHomeFragment fragment = FindProjectHomeFragment.newInstance();
        return new FragmentItem(fragment, FindProjectHomeFragment.class.getSimpleName(), tabHolder);
    }

    /**
     * Service tab: it follows the home tab's pattern, but the FragmentItem holds a plain Fragment
     * instance and an empty tag.
     */
    private FragmentItem initReleaseFragmentItem(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.service_button);
        tabHolder.tabId = R.id.service_page;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.service_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.service_page);
                }
            }
        });
        return new FragmentItem(new Fragment(), "", tabHolder);
    }

    /**
     * User tab: it is built like the home tab, with the user_page id and a new
     * FindProjectUserFragment.
     */
    private FragmentItem initUserFragmentItem(Window window) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        FindProjectUserFragment fragment = FindProjectUserFragment.newInstance();
        return new FragmentItem(fragment, FindProjectUserFragment.class.getSimpleName(), tabHolder);
    }


    /**
     * Init tab layout list.
     *
     * @param window the window
     * @return the list
     */
    public List<FragmentItem> initTabLayout(Window window) {
        // Order is fixed: index 0 home, 1 service, 2 user. Callers that pick a fragment by
        // position depend on it. Each call also creates new fragment instances.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(initHomeFragmentItem(window));
        mFragmentList.add(initReleaseFragmentItem(window));
        mFragmentList.add(initUserFragmentItem(window));
        return mFragmentList;
    }

    /**
     * The interface Tab item click listener.
     */
    public interface ITabItemClickListener {
        /**
         * On item click.
         *
         * @param itemId the item id
         */
        void onItemClick(int itemId);
    }
}
