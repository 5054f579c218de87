/*
 * Builds the bottom tab bar of the knowledge section from views in an activity Window.
 * initTabLayout creates one FragmentItem per tab, pairing a fragment and its tag with a TabHolder
 * for that tab's radio button and clickable layout, and returns them in display order. A tap on a
 * tab layout is forwarded to the ITabItemClickListener with that layout's id, and the caller does
 * the fragment switching. The message-count badge is looked up during initTabLayout, so
 * setNumberView works only after that call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.fragment.KnowCategoryFragment;
import com.zalbelia.homedoapp.business.industryknowledge.fragment.KnowHomeFragment;
import com.zalbelia.homedoapp.business.industryknowledge.fragment.KnowMessageFragment;
import com.zalbelia.homedoapp.business.industryknowledge.fragment.KnowUserFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMainView {

    private Context context;
    private TextView numberView;

    /**
     * May be null; tab taps are then ignored.
     */
    private ITabItemClickListener mTabListener;
    /**
     * Rebuilt on every initTabLayout call, along with fresh fragments and click listeners.
     */
    private List<FragmentItem> mFragmentList ;

    public KnowledgeMainView(ITabItemClickListener mTabListener, Context context) {
        this.mTabListener = mTabListener;
        this.context = context;
    }

    /**
     * Each init*FragmentItem method follows the same pattern: find the tab's radio button and
     * layout by id, store the layout id as tabId, and forward taps with that same id so the caller
     * can match a click to its list entry.
     */
    private FragmentItem initCategoryFragmentItem(Window  tabLayout) {
        TabHolder holder = new TabHolder();
        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.category_button);
        holder.tabId = R.id.category_page;
        holder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.category_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.category_page);
            }
        });
        KnowCategoryFragment categoryFragment = KnowCategoryFragment.newInstance();
        return new FragmentItem(categoryFragment, KnowCategoryFragment.class.getSimpleName(), holder);
    }

    private FragmentItem initHomeFragmentItem(Window  tabLayout) {
        TabHolder holder = new TabHolder();
        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.home_button);
        holder.tabId = R.id.homepage;
        holder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.homepage);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.homepage);
            }
        });
        KnowHomeFragment homeFragment = KnowHomeFragment.newInstance();
        return new FragmentItem(homeFragment, KnowHomeFragment.class.getSimpleName(), holder);
    }

    private FragmentItem initMessageFragmentItem(Window tabLayout) {
        TabHolder holder = new TabHolder();
        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.message_button);
        holder.tabId = R.id.message_page;
        holder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.message_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.message_page);
            }
        });
        KnowMessageFragment messageFragment = KnowMessageFragment.newInstance();
        return new FragmentItem(messageFragment, KnowMessageFragment.class.getSimpleName(), holder);
    }

    /**
     * The release tab forwards taps like the others, but it is paired with a bare Fragment and an
     * empty tag.
     */
    private FragmentItem initReleaseFragmentItem(Window  tabLayout) {
        TabHolder holder = new TabHolder();
        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.service_button);
        holder.tabId = R.id.service_page;
        holder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.service_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.service_page);
            }
        });

        Fragment mFragment = new Fragment();
        String mTag = "";
        return new FragmentItem(mFragment, mTag, holder);
    }

    private FragmentItem initUserFragmentItem(Window  tabLayout) {
        TabHolder holder = new TabHolder();
        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.user_button);
        holder.tabId = R.id.user_page;
        holder.tabLayout = (RelativeLayout) tabLayout.findViewById(R.id.user_page);
        holder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null)
                    mTabListener.onItemClick(R.id.user_page);
            }
        });
        KnowUserFragment userFragment = KnowUserFragment.newInstance();
        return new FragmentItem(userFragment, KnowUserFragment.class.getSimpleName(), holder);
    }

    private void initView(Window tabLayout){
        numberView= (TextView) tabLayout.findViewById(R.id.message_num);
    }

    /**
     * The fixed order sets the indices: 0 home, 1 category, 2 release, 3 message, 4 user. initView
     * runs last and looks up the badge in the same window.
     */
    public List<FragmentItem> initTabLayout(Window  tabLayout) {
        mFragmentList = new ArrayList<FragmentItem>();
        mFragmentList.add(initHomeFragmentItem(tabLayout));
        mFragmentList.add(initCategoryFragmentItem(tabLayout));
        mFragmentList.add(initReleaseFragmentItem(tabLayout));
        mFragmentList.add(initMessageFragmentItem(tabLayout));
        mFragmentList.add(initUserFragmentItem(tabLayout));
        initView(tabLayout);
        return mFragmentList;
    }

    /**
     * Receives the id of the tapped tab layout, such as R.id.homepage.
     */
    public interface ITabItemClickListener {
        void onItemClick(int id);
    }

    /**
     * A positive count shows the badge with the number, so 5 shows "5"; zero or a negative count
     * hides the badge, though its text is still updated.
     */
    public void setNumberView(int number){
        if(number>0){
            numberView.setText(String.valueOf(number));
            numberView.setVisibility(View.VISIBLE);
        }else{
            numberView.setText(String.valueOf(number));
            numberView.setVisibility(View.GONE);
        }
    }
}
