/*
 * Builds the three CPS bottom tabs. For each tab it looks up the RadioButton in the window and
 * wraps the button id, title and a fresh fragment into a TabPage. It also installs a click handler
 * that reports the tab's id to the OnTabSelectListener. initTabs returns the pages in the fixed
 * order home, needs, user, and it must run after the window's content holding the three buttons is
 * set.
 */
package com.zalbelia.homedoapp.cps.main_cps;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.UserPageCpsFragment;
import com.zalbelia.homedoapp.cps.home_page.HomePageCpsFragment;
import com.zalbelia.homedoapp.cps.need.fragment.NeedsPageFragment;
import com.zalbelia.homedoapp.main.tab.TabInfo;
import com.zalbelia.homedoapp.main.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * CPS 底栏：首页、需求、我的三个标签，点击时通知选中的标签
 */
public class TabManager {

    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    /**
     * May be null; clicks on the tabs are then dropped.
     */
    private OnTabSelectListener listener;
    private Activity activity;

    public TabManager(OnTabSelectListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * 找到底栏按钮，建立各标签的页面
     */
    public List<TabPage> initTabs(Window window) {
        List<TabPage> pages = new ArrayList<>();
        // Each call creates new fragments, so calling initTabs twice yields a second set and
        // replaces the buttons' click handlers.
        pages.add(createPage(window, R.id.cps_tab_home, R.string.cps_tab_home, HomePageCpsFragment.refreshData(), "home"));
        pages.add(createPage(window, R.id.cps_tab_needs, R.string.needs, NeedsPageFragment.newInstance(), "needs"));
        pages.add(createPage(window, R.id.cps_tab_user, R.string.cps_tab_user, UserPageCpsFragment.refreshData(), "user"));
        return pages;
    }

    private TabPage createPage(Window window, final int tabId, int titleResId, Fragment fragment, String tag) {
        TabInfo tabInfo = new TabInfo();
        tabInfo.id = tabId;
        tabInfo.titleResId = titleResId;
        // An id missing from the window's layout returns null here, and the next line then throws
        // NullPointerException.
        tabInfo.radioButton = (RadioButton) window.findViewById(tabId);
        tabInfo.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // tabId is captured per page, so each button reports its own id no matter
                    // which tab is showing.
                    listener.onTabSelected(tabId);
                }
            }
        });
        return new TabPage(fragment, tag, tabInfo);
    }
}
