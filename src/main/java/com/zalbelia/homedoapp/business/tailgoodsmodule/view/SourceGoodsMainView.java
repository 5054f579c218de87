/*
 * Builds the three bottom-tab entries of the goods-source screen from views already inflated in
 * the window, in the fixed order home, release, user. Each entry pairs a fragment with a TabHolder
 * holding that tab's radio button, layout id and layout. Tapping a tab layout forwards that
 * layout's id to the ITabItemClickListener, and the caller is left to switch fragments.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.SourceGoodsHomeFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsUserFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class SourceGoodsMainView {

    /**
     * May be null, in which case tab taps are ignored.
     */
    private ITabItemClickListener mTabListener;

    private Context context;

    public interface ITabItemClickListener {
        void onItemClick(int itemId);
    }

    public SourceGoodsMainView(ITabItemClickListener mTabListener, Context context) {
        this.mTabListener = mTabListener;
        this.context = context;
    }

    /**
     * The list order fixes each tab's index: 0 is home, 1 is release and 2 is user.
     */
    public List<FragmentItem> initTabLayout(Window window) {
        List<FragmentItem> fragmentItemList = new ArrayList<>();
        fragmentItemList.add(initHomeFragmentItem(window));
        fragmentItemList.add(initReleaseFragmentItem(window));
        fragmentItemList.add(initUserFragmentItem(window));
        return fragmentItemList;
    }

    private FragmentItem initHomeFragmentItem(Window window) {
        TabHolder tabHolder = new TabHolder();
        // The radio button and layout must already exist in the window's content, or the cast and
        // setOnClickListener calls will fail.
        tabHolder.tabRb = (RadioButton) window.findViewById(R.id.home_button);
        tabHolder.tabId = R.id.homepage;
        tabHolder.tabLayout = (RelativeLayout) window.findViewById(R.id.homepage);
        tabHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
        SourceGoodsHomeFragment sourceGoodsHomeFragment = SourceGoodsHomeFragment.newInstance();
        return new FragmentItem(sourceGoodsHomeFragment, SourceGoodsHomeFragment.class.getSimpleName(), tabHolder);
    }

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
        // The release tab gets a plain Fragment with an empty tag, unlike the other two, which are
        // tagged with their class's simple name.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "", tabHolder);
    }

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
        TailGoodsUserFragment tailGoodsUserFragment = TailGoodsUserFragment.newInstance();
        return new FragmentItem(tailGoodsUserFragment, TailGoodsUserFragment.class.getSimpleName(), tabHolder);
    }

}
