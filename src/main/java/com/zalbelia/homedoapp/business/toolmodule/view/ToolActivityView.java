/*
 * Builds the tool screen's two bottom tabs, recommend then application, from views already present
 * in a window. Each tab pairs a new fragment instance and its simple class name with a TabHolder
 * holding its radio button, page id and clickable layout. A tap on either tab layout reports that
 * layout's id to the ITabItemClickListener given in the constructor.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.toolmodule.fragment.ToolApplicationFragment;
import com.zalbelia.homedoapp.business.toolmodule.fragment.ToolRecommendFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具主界面的层
 */

public class ToolActivityView {

    private Context context;
    private List<FragmentItem> mFragmentList;
    private ITabItemClickListener mTabListener;

    /**
     * The listener may be null, in which case tab taps are ignored.
     */
    public ToolActivityView(ITabItemClickListener mTabListener, Context context) {
        this.mTabListener = mTabListener;
        this.context = context;
    }

    /**
     * 工具应用
     * @param tabLayout 父布局
     * @return
     */
    private FragmentItem initApplicationFragmentItem(Window tabLayout) {
        TabHolder holder = new TabHolder();

        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.application_button);
        // tabId is the layout id, the same value later passed to onItemClick, so a caller can
        // match a tap to its FragmentItem.
        holder.tabId = R.id.application_page;
        RelativeLayout applicationLayout = tabLayout.findViewById(R.id.application_page);
        holder.tabLayout = applicationLayout;
        applicationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.application_page);
                }
            }
        });
        // Each call creates a new fragment instance, paired with its simple class name and the
        // holder.
        FragmentItem item = new FragmentItem(ToolApplicationFragment.newInstance(),
                ToolApplicationFragment.class.getSimpleName(), holder);
        return item;
    }

    /**
     * 初始化推荐工具的起始页
     * @param tabLayout 父布局
     * @return holder
     */
    private FragmentItem initRecommendFragmentItem(Window tabLayout) {
        TabHolder holder = new TabHolder();

        holder.tabRb = (RadioButton) tabLayout.findViewById(R.id.recommend_button);
        holder.tabId = R.id.recommend_page;
        RelativeLayout applicationLayout = tabLayout.findViewById(R.id.recommend_page);
        holder.tabLayout = applicationLayout;
        applicationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabListener != null) {
                    mTabListener.onItemClick(R.id.recommend_page);
                }
            }
        });
        FragmentItem item = new FragmentItem(ToolRecommendFragment.newInstance(),
                ToolRecommendFragment.class.getSimpleName(), holder);
        return item;
    }

    /**
     * 初始化
     * @param tabLayout 底部导航栏
     * @return
     */
    public List<FragmentItem> initTabLayout(Window tabLayout) {
        // Each call replaces any earlier list, and the order is fixed: index 0 is the recommend
        // tab and index 1 is the application tab.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(initRecommendFragmentItem(tabLayout));
        mFragmentList.add(initApplicationFragmentItem(tabLayout));
        return mFragmentList;
    }

    /**
     * Receives the id of the tapped tab layout, either R.id.recommend_page or
     * R.id.application_page.
     */
    public interface ITabItemClickListener {
        void onItemClick(int tabId);
    }
}
