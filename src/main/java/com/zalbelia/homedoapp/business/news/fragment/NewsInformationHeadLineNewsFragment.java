/*
 * Builds a news screen whose channel tabs and swipeable pages come from a network channel list.
 * Channels marked made "1" with a non-empty code become both a ColorTrackView tab, each one
 * seventh of the screen wide, and a page, where code "gz" gets a follow page and every other code
 * gets a headline page. Tabs and pager stay in step through shared indexes: tapping a tab moves
 * the pager, dragging the pager shades the two neighbouring tabs, and a settled page re-selects
 * and centers its tab. The whole build runs again when the channel screen returns CHANNELRESULT or
 * when any String event arrives through EventBus. EventBus registration starts in initView and
 * ends in onDestroy.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.news.activity.ChannelActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsMakeChannelRequest;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;
import com.zalbelia.homedoapp.business.news.view.ColorTrackView;
import com.zalbelia.homedoapp.business.news.view.ColumnHorizontalScrollView;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头条
 */
@Deprecated
public class NewsInformationHeadLineNewsFragment extends NewBaseFragment {

    /**
     * Request code passed to startActivityForResult when the channel screen is opened;
     * onActivityResult matches it.
     */
    public final static int CHANNELREQUEST = 1;

    /**
     * Result code that makes onActivityResult rebuild tabs and pages, for this request code and
     * for 1018 alike.
     */
    public final static int CHANNELRESULT = 10;

    /**
     * 顶部LinearLayout
     */
    LinearLayout tabContainer;

    /**
     * 顶部RelativeLayout
     */
    RelativeLayout columnLayout;

    /**
     * 点击加号部分RelativeLayout
     */
    RelativeLayout moreColumnsLayout;

    /**
     * 自定义HorizontalScrollView
     */
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;

    /**
     * 右上角"频道"图标的ImageView
     */
    private ImageView button_more_columns;

    /**
     * 新闻详情界面布局
     */
    private RelativeLayout mNews_rl_news;

    /**
     * searchView
     */
    private TextView seacherEdit;

    /**
     * J搜索类型
     */
    private ImageView mNews_search_iv;

    /**
     * 拍照
     */
    private ImageView mNews_iv_search_photo;

    /**
     * 菜单
     */
    private RelativeLayout mNews_iv_more_action;

    /**
     * 自定义ViewPage
     */
    private ViewPager mViewPager;

    /**
     * 选中频道
     */
    private List<NewsMakeChannelBean.DataBean> userChannelList = new ArrayList<>();

    /**
     * 选中的索引
     */
    private int columnSelectIndex = 0;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth = 0;

    /**
     * Width of one tab, set in bindViews as mScreenWidth / 7; for example a 1080 px screen gives
     * 154 px, because integer division drops the remainder.
     */
    private int mItemWidth = 0;

    /**
     * 包含频道Fragment集合
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 是否有选中的栏目
     */
    private boolean isHaveSel = false;

    /**
     * Root view kept from initView so that setChangelView can run bindViews on it again.
     */
    private View view;

    private ImageView top_head;

    private ImageView top_refresh;

    private ImageView top_more;

    private ProgressBar top_progress;

    /**
     * Created on the first menu tap and reused on later taps.
     */
    private MoreDialog moreDialog;

    public static NewsInformationHeadLineNewsFragment newInstance() {
        NewsInformationHeadLineNewsFragment fragment = new NewsInformationHeadLineNewsFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_head_line_news;
    }

    /**
     * Registers for EventBus here, before bindViews starts the channel request; onDestroy removes
     * the registration.
     */
    @Override
    protected void initView(View view) {
        this.view = view;
        EventBus.getDefault().register(this);
        bindViews(view);
    }

    /**
     * Besides finding views, this sets every click listener, measures the screen and starts the
     * channel request, so each call after a channel change also sends a new request.
     */
    private void bindViews(View view) {
        mNews_rl_news = (RelativeLayout) view.findViewById(R.id.news_rl_news);
        seacherEdit = (TextView) view.findViewById(R.id.news_information_et);
        mNews_search_iv = (ImageView) view.findViewById(R.id.news_search_iv);
        mNews_iv_search_photo = (ImageView) view.findViewById(R.id.news_iv_search_photo);
        mNews_iv_more_action = (RelativeLayout) view.findViewById(R.id.news_iv_more_action_layout);
        // Tapping the news layout closes the host activity.
        mNews_rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mNews_iv_search_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo button only shows a short toast.
                Toast.makeText(NewsInformationHeadLineNewsFragment.this.getActivity(), "相机", Toast.LENGTH_SHORT).show();
            }
        });
        mNews_iv_more_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showmMenuPop();
            }
        });
        seacherEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsInformationHeadLineNewsFragment.this.getActivity(), NewsSeachActivity.class);//跳转到搜索列表
                startActivity(intent);
            }
        });
        // Width is stored here so that mItemWidth is ready before initTabColumn runs, which
        // happens only when the asynchronous reply arrives.
        mScreenWidth = BaseTools.getWindowsWidth(getActivity());
        mItemWidth = mScreenWidth / 7;// 一个Item宽度
        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) view.findViewById(R.id.mColumnHorizontalScrollView);
        tabContainer = (LinearLayout) view.findViewById(R.id.mRadioGroup_content);
        moreColumnsLayout = (RelativeLayout) view.findViewById(R.id.ll_more_columns);
        columnLayout = (RelativeLayout) view.findViewById(R.id.rl_column);
        button_more_columns = (ImageView) view.findViewById(R.id.button_more_columns);
        button_more_columns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_channel = new Intent(NewsInformationHeadLineNewsFragment.this.getActivity(), ChannelActivity.class);
                // The result comes back through onActivityResult under CHANNELREQUEST.
                startActivityForResult(intent_channel, CHANNELREQUEST);
            }
        });
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);

        /**频道数据*/
        initColumnData();
    }

    public interface Refresh {
        void refreshView();
    }

    /**
     * 初始化频道数据
     */
    private void initColumnData() {
        // Asynchronous; tabs and pages are built in the success callback, not here.
        requestChannel();
    }

    /**
     * 初始化Fragment，添加frgments
     */
    private void initFragment() {
        // Cleared first so a rebuild replaces the old pages instead of appending to them.
        fragments.clear();// 清空
        int count = userChannelList.size();
        int selTab = 0;
        for (int i = 0; i < count; i++) {
            // selTab ends at the last active channel; flags 0, 1, 1 give 2, and no active channel
            // leaves 0.
            if (userChannelList.get(i).getActive().equals("1")) {
                selTab = i;
            }
            Bundle data = new Bundle();
            String code = userChannelList.get(i).getCode();
            data.putString("channelId", userChannelList.get(i).getName());//数据部分，名字
            data.putString("channelCode", code);//数据部分，Code
            // Channels reaching here were kept by onSuccess only if their code was non-empty; an
            // empty code would end the method before the adapter is set.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            // Both page kinds get the same Bundle, with the channel name under "channelId" and the
            // code under "channelCode".
            if (!code.equals("gz")) {//code=gz，关注；不等于，网络请求
                Fragment newfragment = NewsInformationHeadLineViewpagerFragment.newInstance();

                newfragment.setArguments(data);//传递一些参数，刚才我们已经打在了Bundle中。
                fragments.add(newfragment);
            } else {//关注
                Fragment newfragment = NewsInformationFollowFragment.newInstance();
                newfragment.setArguments(data);
                fragments.add(newfragment);
            }
        }
        // Page i and tab i both come from userChannelList entry i, and the listeners depend on
        // that shared index.
        NewsFragmentPagerAdapter  mAdapetr= new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapetr);
        setDefaultItem(selTab, mAdapetr);
        mViewPager.setOnPageChangeListener(pageListener);

    }

    /**
     * 通过反射设置默认选中的页面
     * @param selTab
     * @param mAdapetr
     */
    private void setDefaultItem(int selTab, NewsFragmentPagerAdapter mAdapetr) {
        try {
            // Writes ViewPager's private mCurItem field by name before notifyDataSetChanged. Any
            // exception is printed and swallowed, and setCurrentItem below still moves to selTab.
            Field mCurItemField=Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mCurItem");
            mCurItemField.setAccessible(true );
            mCurItemField.setInt(mViewPager, selTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapetr.notifyDataSetChanged();
        mViewPager.setCurrentItem( selTab);
    }

    /**
     * 初始化顶部导航栏
     */
    private void initTabColumn() {
        // Old tabs are removed so a rebuild does not add a second row.
        tabContainer.removeAllViews();
        int count = userChannelList.size();
        // Passes the screen width, the tab row and both layouts to the scroll view on every build.
        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, tabContainer, moreColumnsLayout, columnLayout);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);//宽度为：屏幕的1/7
            ColorTrackView columnTextView = new ColorTrackView(getActivity());//新闻条目TextView部分
            columnTextView.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);//新闻条目TextView
            columnTextView.setGravity(Gravity.CENTER);//居中
            columnTextView.setPadding(5, 5, 5, 5);//左右上下
            // The id equals the list index, matching the page index.
            columnTextView.setId(i);//id
            columnTextView.setText(userChannelList.get(i).getName());//设置名称
           
            // If no channel is active, tab 0 starts highlighted, which matches selTab staying 0 in
            // initFragment; otherwise each channel with active "1" is highlighted below.
            if (!isHaveSel && i==0) {
                columnTextView.setSelected(true);//第一条选中
                columnTextView.setProgress(1);
            }
            if (userChannelList.get(i).getActive().equals("1")) {
                columnTextView.setSelected(true);//已经是被选中的条目
                columnTextView.setProgress(1);
            }
            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This inner i covers all tabs. The tapped one is found by identity, and its
                    // index becomes the pager page with no scroll animation, which then reaches
                    // onPageSelected.
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        ColorTrackView localView = (ColorTrackView) tabContainer.getChildAt(i);
                        if (localView != v) {
                            localView.setSelected(false);//不是选中了变没选中
                            localView.setProgress(0);
                        } else {
                                localView.setSelected(true);//选中另一个
                            localView.setProgress(1);
                            mViewPager.setCurrentItem(i, false);
                        }
                    }
                }
            });

            // Inserted at index i so child index equals list index, which onPageScrolled and
            // selectTab read.
            tabContainer.addView(columnTextView, i, params);
        }
    }

    /**
     * ViewPager切换监听方法
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page and positionOffset is the fraction moved toward position +
            // 1. At offset 0.3 the left tab gets progress 0.7 and the right tab 0.3. Offset 0
            // means settled, so nothing is shaded.
            if (positionOffset > 0) {//positionOffset：受到滑动偏移量，整个向右滑动偏移为：0-1；左右为：0.5-1左/1-0.5右
                ColorTrackView left=  ((ColorTrackView) tabContainer.getChildAt(position));
                // A positive offset means a page position + 1 exists, and with equal tab and page
                // counts so does its tab.
                ColorTrackView right =((ColorTrackView) tabContainer.getChildAt(position + 1));
                left.setDirection(1);
                right.setDirection(0);
                Log.e("TAG", "" + positionOffset);
                left .setProgress(1- positionOffset);
                right.setProgress( positionOffset);
            }

        }

        @Override
        public void onPageSelected(int position) {
            // Sets the position the pager has just selected, then updates the tabs.
            mViewPager.setCurrentItem(position);
            selectTab(position);
        }
    };

    /**
     * 选择的Column里面

     */
    private void selectTab(int tab_postion) {
        // Every pass computes the same target, because checkView depends only on tab_postion.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {

            View checkView = tabContainer.getChildAt(tab_postion);
            int width = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            // Scroll x that centers the tab: its left edge plus half its width minus half the
            // screen. A tab at left 770 and 154 wide on a 1080 screen gives 770 + 77 - 540 = 307.
            int x = l + width / 2 - mScreenWidth / 2;

            mColumnHorizontalScrollView.smoothScrollTo(x, 0);
        }
        //判断是否选中
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            // Only the selected state changes here; the progress shading stays as onPageScrolled
            // or a tap left it.
            View checkView = tabContainer.getChildAt(j);
            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CHANNELREQUEST and 1018 both rebuild on CHANNELRESULT; other codes go only to super.
        switch (requestCode) {
            case CHANNELREQUEST:
                if (resultCode == CHANNELRESULT) {
                    setChangelView();
                }
                break;
            case 1018:
                if (resultCode == CHANNELRESULT) {
                    setChangelView();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当栏目项发生变化时候调用
     */
    private void setChangelView() {
        // Runs bindViews again: views are found again, listeners set again, widths measured again,
        // and a fresh channel request is sent whose reply rebuilds tabs and pages.
        bindViews(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {//当Fragment显示或隐藏时调用
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on EventBus, whatever its text, triggers a rebuild on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        setChangelView();
    }


    // 请求频道列表
    private void requestChannel() {
        // The listener is set before requestNewsData sends the request.
        NewsMakeChannelRequest request = new NewsMakeChannelRequest(getActivity());
        request.setNewsListener(new NewsMakeChannelRequest.NewsListener() {
            @Override
            public void onSuccess(NewsMakeChannelBean response) {
                // A reply that comes after the user has left the screen builds no tabs or pages.
                if (!isAdded()) {
                    return;
                }
                // The flag and list are reset before each refill. If the response or its data is
                // null, the list is emptied, yet the tabs and pages already shown stay as they
                // were.
                isHaveSel = false;
                userChannelList.clear();
                if (response != null && response.getData() != null) {
                    for (NewsMakeChannelBean.DataBean item : response.getData()) {
                        // Only channels marked made "1" and with a code become tabs, so each tab
                        // gets a page. isHaveSel records whether any of them is already active,
                        // which decides whether the first tab is the default.
                        if (item.getMade().equals("1") && !TextUtils.isEmpty(item.getCode())) {
                            userChannelList.add(item);
                            if (item.getActive().equals("1")) {
                                isHaveSel=true;
                            }
                        }
                    }
                    initTabColumn();
                    initFragment();
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        // The request is sent with an empty parameter map.
        request.requestNewsData(new HashMap<String, Object>());
    }

    /**
     * Empty; each view gets its own listener in bindViews.
     */
    @Override
    public void onClick(View v) {

    }

    //更多菜单栏
    private void showmMenuPop() {
        if (moreDialog == null) {//弹出更多菜单栏
            moreDialog = new MoreDialog(getActivity());
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // On cancel the dialog is dismissed if it is still showing.
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });
        }
        // Shown only when not already visible, so repeated taps do not show it again.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }
}
