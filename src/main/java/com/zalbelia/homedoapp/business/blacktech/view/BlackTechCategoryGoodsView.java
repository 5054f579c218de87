/*
 * Sets up a tabbed goods screen with a custom title bar. The constructor pads the title below the
 * status bar, hides the back icon, and attaches the search, camera and message icons to one shared
 * click handler. It also finds the TabLayout and the ViewPager. initViewPagerFragment later builds
 * the pages from a list of titles and links the tabs to the pager. checkUnread shows or hides the
 * unread dot from the login state and the stored message count. Clicks are forwarded to a
 * CallBackListener set through setListener.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.blacktech.fragment.BlackTechCategoryFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsFragmentPagerAdapter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 黑科技分类商品view
 */
public class BlackTechCategoryGoodsView {

    public interface CallBackListener {
        void onToMessageListener();

        void onToFindGoodsListener();

        void onToSearchBlackTechGoods();
    }

    private Context context;
    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private CallBackListener listener;
    private ImageView msgUnread;

    /**
     * A single handler chooses a callback by the clicked view's id. The message icon and the
     * camera icon each have their own callback, and both the search icon and the search text lead
     * to search. Any other id does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_message:
                    if (listener != null) {
                        listener.onToMessageListener();
                    }
                    break;
                case R.id.camera_img:
                    if (listener != null) {
                        listener.onToFindGoodsListener();
                    }
                    break;
                case R.id.search_iv:
                case R.id.search_tv:
                    if (listener != null) {
                        listener.onToSearchBlackTechGoods();
                    }
                    break;
            }
        }
    };

    public BlackTechCategoryGoodsView(Context context, View view) {
        this.context = context;
        this.view = view;
        initTitle();
        initView();
    }

    private void initTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the context is cast to Activity, so a context that is not an
            // Activity would throw here. The top padding equals the status bar height, which moves
            // the title content below the status bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
        }
        ((ImageView) view.findViewById(R.id.back_icon)).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.search_iv)).setOnClickListener(onClickListener);
        TextView searchTv = (TextView) view.findViewById(R.id.search_tv);
        // The search text only shows a configured hint. Tapping it opens search through the
        // listener instead of accepting typed input here.
        searchTv.setHint(AppConfig.getInstance(context).getSearchHint());
        searchTv.setOnClickListener(onClickListener);
        ImageView cameraImg = (ImageView) view.findViewById(R.id.camera_img);
        cameraImg.setOnClickListener(onClickListener);

        ImageView msgImg = (ImageView) view.findViewById(R.id.main_message);
        msgUnread = (ImageView) view.findViewById(R.id.msg_unread);
        msgImg.setOnClickListener(onClickListener);

        tabLayout = view.findViewById(R.id.news_tab);

    }

    private void initView() {
        viewPager = view.findViewById(R.id.mViewPager);

    }

    /**
     * 初始化viewpager Fragment
     */
    public void initViewPagerFragment(List<String> mTitles, FragmentManager supportFragmentManager) {
        // Clearing first means a repeated call rebuilds the page list instead of appending to it.
        fragments.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            // Only a title equal to 分类 creates a page, here a new BlackTechCategoryFragment. Other
            // titles add no fragment.
            if (TextUtils.equals("分类", mTitles.get(i))) {
                BlackTechCategoryFragment categoryFragment = BlackTechCategoryFragment.newInstance();
                fragments.add(categoryFragment);
            } else if (TextUtils.equals("品牌馆", mTitles.get(i))) {
            }
        }

        // The same titles list is passed with the fragments and supplies the tab labels once
        // setupWithViewPager runs.
        TailGoodsFragmentPagerAdapter pagerAdapter = new TailGoodsFragmentPagerAdapter(supportFragmentManager, fragments, mTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null when there are no tabs, so the first tab is selected only if it
        // exists.
        TabLayout.Tab mTab = tabLayout.getTabAt(0);
        if (mTab != null) {
            mTab.select();
        }
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void checkUnread() {
        // The dot appears only when the user is logged in and the message count is above zero. A
        // logged-out user never sees it, whatever count is stored.
        if (AppConfig.getInstance(context).isLogin()) {
            if (UserInfoConfig.getInstance(context).getMsgCount() > 0) {
                msgUnread.setVisibility(View.VISIBLE);
            } else {
                msgUnread.setVisibility(View.GONE);
            }
        } else {
            msgUnread.setVisibility(View.GONE);
        }
    }

}
