/*
 * Builds the three bottom-tab entries of a screen from views found in a Window. For each tab it
 * fills a TabHolder with the tab's radio button, layout and id, wires the layout's click to the
 * ITabItemClickListener, and pairs the holder with a fragment in a FragmentItem. initTabLayout
 * returns them in the fixed order home, service, user, so a tab's list index matches its position.
 * The middle tab carries a plain Fragment with an empty tag, while the other two are tagged with
 * their fragment's simple class name.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.fragment.SomeOneHomeFragment;
import com.zalbelia.homedoapp.business.findsomeone.fragment.SomeOneUserFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class SomeOneHomeView {

    private ITabItemClickListener mTabListener;
    private Context context;

    /**
     * Receives the id of the tapped tab layout, one of R.id.homepage, R.id.service_page or
     * R.id.user_page. This is the same value stored in that tab's tabId.
     */
    public interface ITabItemClickListener {
        void onItemClick(int tabId);
    }

    public SomeOneHomeView(ITabItemClickListener mTabListener, Context context) {
        this.mTabListener = mTabListener;
        this.context = context;
    }

    private FragmentItem initHomeFragmentItem(Window rootView) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) rootView.findViewById(R.id.home_button);
        tabHolder.tabId = R.id.homepage;
        tabHolder.tabLayout = (RelativeLayout) rootView.findViewById(R.id.homepage);
        // Because of the null check, the view can be built without a listener; taps are then
        // ignored.
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
            SomeOneHomeFragment someOneHomeFragment = SomeOneHomeFragment.newInstance();
            return new FragmentItem(someOneHomeFragment, SomeOneHomeFragment.class.getSimpleName(),tabHolder);

    }

    private FragmentItem initReleaseFragmentItem(Window rootView) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) rootView.findViewById(R.id.service_button);
        tabHolder.tabId = R.id.service_page;
        tabHolder.tabLayout = (RelativeLayout) rootView.findViewById(R.id.service_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.service_page);
                }
            }
        });
        // The service tab gets an empty Fragment and an empty-string tag, unlike the other two
        // tabs.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "",tabHolder);
    }

    private FragmentItem initUserFragmentItem(Window rootView) {
        TabHolder tabHolder = new TabHolder();
        tabHolder.tabRb = (RadioButton) rootView.findViewById(R.id.user_button);
        tabHolder.tabId = R.id.user_page;
        tabHolder.tabLayout = (RelativeLayout) rootView.findViewById(R.id.user_page);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        SomeOneUserFragment someOneUserFragment = SomeOneUserFragment.newInstance();
        return new FragmentItem(someOneUserFragment, SomeOneUserFragment.class.getSimpleName(),tabHolder);
    }

    /**
     * The Window must already contain all six tab views. If a tab layout is missing, findViewById
     * returns null and the setOnClickListener call on it throws.
     */
    public List<FragmentItem> initTabLayout(Window rootView) {
        List<FragmentItem> datas = new ArrayList<>();
        datas.add(initHomeFragmentItem(rootView));
        datas.add(initReleaseFragmentItem(rootView));
        datas.add(initUserFragmentItem(rootView));
        return datas;
    }

}
