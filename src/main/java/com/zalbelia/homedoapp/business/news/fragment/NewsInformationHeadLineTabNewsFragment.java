/*
 * Shows news channels as tabs over a ViewPager, with one child fragment for each channel the user
 * has added, and drives the integral share popup. initView registers on the EventBus and binds the
 * views; binding wires the header buttons and sends the channel and integral-icon requests. It
 * then prepares the integral save request and asks whether a share reward is running. When the
 * channel list arrives, requestChannel keeps channels whose made flag is "1", and initFragment
 * rebuilds the pages from that list, so fragments and userChannelList stay index-aligned. A
 * channel-activity result or any String event calls bindViews again, which refetches the channels;
 * a completed share posts a save request whose reply refreshes the popup.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralNewsHomeResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralUnGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralNewsHomeRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralSaveRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.IntegralUnGetRequest;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.business.news.activity.ChannelActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsMakeChannelRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 资讯Tab展示
public class NewsInformationHeadLineTabNewsFragment extends NewBaseFragment {
    /**
     * Request code for ChannelActivity; together with CHANNELRESULT it is the only result pair in
     * onActivityResult that rebuilds the channels.
     */
    private static final int CHANNELREQUEST = 1;    // 频道管理
    private static final int CHANNELRESULT = 10;
    /**
     * Channels shown as tabs, filled only by requestChannel; entry i here matches page i in
     * fragments.
     */
    private final List<NewsMakeChannelBean.DataBean> userChannelList = new ArrayList<>();
    /**
     * Child pages built by initFragment, cleared and refilled on each channel reply.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private RelativeLayout mNews_rl_news;
    private ImageView mNews_iv_search_photo;
    private TextView seacherEdit;
    private TabLayout mNews_tab;
    private ViewPager mViewPager;
    private ImageView button_more_columns;
    private RelativeLayout mNews_iv_more_action;
    private RelativeLayout mJifen;
    private ImageView mJifenIv;
    private MoreDialog moreDialog;
    private View view;
    private IntegralUnGetRequest unGetRequest;
    private IntegralSaveRequest saveRequest;
    private HeibiReceiveUtils utils;
    /**
     * One bean reused for both popup states: the unGet reply fills it as the share prompt, then
     * the save reply overwrites it with the reward text.
     */
    private LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
    /**
     * Integral amount from the unGet reply, kept so the save reply can show it in the reward text;
     * stays empty if no running reward was returned.
     */
    private String shareTotal = "";
    /**
     * Passed to the popup; only a completed share posts the save request, while error and cancel
     * just log.
     */
    PlatformShare.IShareLitener shareListener = new PlatformShare.IShareLitener() {
        @Override
        public void onComplete(Platform platform) {
            //完成调用
            saveRequest.requestNewsData(BaseApplication.TYPE_SHARE, 0);
        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            //错误调用
            LogUtils.e("分享回调-error");
        }

        @Override
        public void onCancel(Platform platform) {
            //取消调用
            LogUtils.e("分享回调-cancel");
        }
    };
    /**
     * Index of the channel flagged active, set in initFragment; it is not reset between rebuilds,
     * so a list with no active channel keeps the previous value (0 at start).
     */
    private int selPosition = 0;
    /**
     * Tab number from setID: -1 selects the active channel, and any other value n selects tab n -
     * 1. Defaults to 0.
     */
    private int id;

    /**
     * Looks up views, sets their listeners and sends the channel and integral-icon requests;
     * setChangelView calls it again on the stored root view to refetch the channels.
     */
    private void bindViews(View view) {
        mNews_rl_news = (RelativeLayout) view.findViewById(R.id.news_rl_news);
        seacherEdit = (TextView) view.findViewById(R.id.news_information_et);
        mNews_iv_search_photo = (ImageView) view.findViewById(R.id.news_iv_search_photo);
        mNews_iv_more_action = (RelativeLayout) view.findViewById(R.id.news_iv_more_action_layout);
        mNews_tab = (TabLayout) view.findViewById(R.id.news_tab);
        mJifen = (RelativeLayout) view.findViewById(R.id.news_rl_search_jifen);
        mJifenIv = view.findViewById(R.id.integral_icon);
        mNews_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pages are built from this same list in order, so the tab position is used
                // directly as an index into it.
                NewsMakeChannelBean.DataBean myChannelItem = userChannelList.get(tab.getPosition());
                LogUtils.e("--------" + myChannelItem.getCode());
                if (getContext() instanceof NewsInformationMainActivity) {
                    NewsInformationMainActivity context = (NewsInformationMainActivity) getContext();
                    // The "gz" channel is the one served by NewsInformationFollowFragment; the
                    // host activity hides its red package there and shows it on every other
                    // channel. Visibility changes only when the host is
                    // NewsInformationMainActivity.
                    if (myChannelItem.getCode().equals("gz")) {
                        context.setRedPackageVisible(View.GONE);
                    } else {
                        context.setRedPackageVisible(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //点击返回首页
        mNews_rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so the click does nothing
                // then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mNews_iv_search_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera icon only shows a short toast.
                Toast.makeText(getActivity(), "相机", Toast.LENGTH_SHORT).show();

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
                Intent intent = new Intent(getActivity(), NewsSeachActivity.class);
                startActivity(intent);
            }
        });

        button_more_columns = (ImageView) view.findViewById(R.id.button_more_columns);
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);

        button_more_columns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChannelActivity.class);
                // The result comes back to onActivityResult under CHANNELREQUEST.
                startActivityForResult(intent, CHANNELREQUEST);
            }
        });

        //发布资讯按钮
        ImageView editButton = view.findViewById(R.id.edit_button);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login, and the release page opens only
                // for a logged-in user.
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent releaseIntent = new Intent(mContext, BrowserWebViewActivity.class);
                    releaseIntent.putExtra("url", ConstUrl.getReleaseNewsAddUrl("", "0"));
                    releaseIntent.putExtra("title", "发布资讯");
                    mContext.startActivity(releaseIntent);
                }
            }

        });
        //初始化数据
        initColumnData();
        // Its reply decides whether the integral icon is shown in the header.
        IntegralNewsHomeRequest integralNewsHomeRequest = new IntegralNewsHomeRequest(getActivity());
        integralNewsHomeRequest.setNewsListener(new IntegralNewsHomeRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralNewsHomeResult bean) {
                // The integral icon shows only when an image url is present and the user is
                // still on the screen. Otherwise mJifen keeps its layout state, which is often
                // hidden.
                if (isAdded() && bean != null && bean.getData() != null) {
                    IntegralNewsHomeResult.DataBean date = bean.getData();
                    if (!TextUtils.isEmpty(date.getIconImgUrl())) {
                        mJifen.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mJifen.getLayoutParams();
                        linearParams.width = DensityUtil.dip2px(getActivity(), 32);
                        mJifen.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), date.getIconImgUrl(), mJifenIv, R.drawable.default_image);
                        // Captured for the click handler, so the icon opens the url from this
                        // reply.
                        String iconUrl = date.getIconUrl();
                        mJifen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                                intent.putExtra("url", iconUrl);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(String msg, int state) {
            }
        });
        integralNewsHomeRequest.requestNewsData();
    }

    /**
     * Any String posted on the default EventBus triggers a channel refetch; the string itself is
     * not read. Delivery is on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String deletePositon) {
        setChangelView();
    }

    //初始胡Fragment的数据
    private void initFragment() {
        // Clearing first means a rebuild replaces every page instead of appending to the old ones.
        fragments.clear();//清空
        int count = userChannelList.size();
        for (int i = 0; i < count; i++) {
            //设置rgument 传参
            Bundle data = new Bundle();
            NewsMakeChannelBean.DataBean channelListBean = userChannelList.get(i);
            String code = channelListBean.getCode();
            data.putString("channelId", channelListBean.getName());
            data.putString("channelCode", code);
            // Example: channels with codes a, gz, b give pages headline, follow, headline; each
            // page receives its channel name as channelId and its code as channelCode.
            if (!code.equals("gz")) {
                Fragment fragment = NewsInformationHeadLineViewpagerFragment.newInstance();
                fragment.setArguments(data);
                fragments.add(fragment);
            } else {
                Fragment fragment = NewsInformationFollowFragment.newInstance();
                fragment.setArguments(data);
                fragments.add(fragment);
            }
            // If several channels are active, the last one wins because later matches overwrite
            // selPosition.
            if (channelListBean.getActive().equals("1")) {
                selPosition = i;
            }
        }
        // A new adapter is set on each rebuild, and setupWithViewPager recreates the tabs from it.
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments, userChannelList);
        mViewPager.setAdapter(adapter);
        mNews_tab.setupWithViewPager(mViewPager);

        // Example: setID(3) selects index 2, the third tab. A computed index outside the tab range
        // makes getTabAt return null, and no explicit selection is made.
        if (id == -1) {
            TabLayout.Tab tabAt = mNews_tab.getTabAt(selPosition);
            if (tabAt != null) {
                tabAt.select();
            }
        } else {
            TabLayout.Tab tabAt = mNews_tab.getTabAt(id - 1);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    /**
     * Creates the fragment with no arguments; the tab to open is passed through setID instead.
     */
    public static NewsInformationHeadLineTabNewsFragment newInstance() {
        return new NewsInformationHeadLineTabNewsFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_head_line_tab_news;
    }

    /**
     * Showing the fragment again asks the pager adapter to refresh its pages; hiding it does
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PagerAdapter adapter = mViewPager.getAdapter();
        if (!hidden && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //从远程服务器读取Column数据
    private void initColumnData() {
        requestChannel();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Kept so setChangelView can rebind the same root view later.
        this.view = view;
        //Eventbus注册
        EventBus.getDefault().register(this);
        // Registration happens before bindViews and is undone in onDestroy.
        bindViews(view);

        // Asks whether a share reward is running; a positive reply shows the popup once.
        unGetRequest = new IntegralUnGetRequest(getActivity());
        unGetRequest.setNewsListener(new IntegralUnGetRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralUnGetResult bean) {
                if (bean != null) {
                    // Nothing is shown unless the reply says the reward is running.
                    if (bean.getData() != null && bean.getData().isIsRun()) {

                        shareTotal = bean.getData().getIntegral();
                        liveReceiveBean.setState(0);
                        liveReceiveBean.setTitle("恭喜你获得");
                        liveReceiveBean.setNumText(bean.getData().getMaxNum() + "积分");
                        liveReceiveBean.setDesc("再分享一个微信群即可领取" + bean.getData().getIntegral() + "积分");
                        liveReceiveBean.setBtnText("分享群聊");
                        liveReceiveBean.setType(0);
                        liveReceiveBean.setShareType("news");
                        liveReceiveBean.setNbId(null);
                        liveReceiveBean.setNewstype("0");
                        // Only the first running reply creates the popup; later ones update
                        // liveReceiveBean but show nothing, since utils is already set.
                        if (utils == null && getActivity() != null) {
                            utils = new HeibiReceiveUtils(getActivity(), liveReceiveBean, shareListener, 0);
                            utils.setCloseActivityState(false);
                            utils.initPopuWindow();
                            utils.showPopuWindow(getActivity().getWindow().getDecorView());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg, int state) {

            }
        });
        // Created before unGetRequest is sent, so saveRequest is set by the time the popup's share
        // listener can call it.
        saveRequest = new IntegralSaveRequest(getActivity());
        saveRequest.setNewsListener(new IntegralSaveRequest.NewsListener() {
            @Override
            public void onSuccess(IntegralSaveResult bean) {
                // Turns the same bean into the reward state with type 1 and the saved shareTotal;
                // for example, shareTotal "20" gives "20积分".
                liveReceiveBean.setState(0);
                liveReceiveBean.setTitle("任务完成奖励");
                liveReceiveBean.setNumText(shareTotal + "积分");
                liveReceiveBean.setDesc("已存入积分账户");
                liveReceiveBean.setBtnText("看视频领积分");
                liveReceiveBean.setType(1);
                // The popup exists only if the unGet reply created it; otherwise this reply
                // changes only the bean.
                if (utils != null) {
                    utils.refreshData(liveReceiveBean);
                }
            }

            @Override
            public void onFailed(String msg, int state) {
                // Failures reach the user as a toast with the server message.
                ToastUtils.show(msg);
            }
        });
        unGetRequest.requestNewsData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends an empty parameter map; the reply handler filters the channels and rebuilds the pager.
     */
    private void requestChannel() {
        NewsMakeChannelRequest request = new NewsMakeChannelRequest(getActivity());
        request.setNewsListener(new NewsMakeChannelRequest.NewsListener() {
            @Override
            public void onSuccess(NewsMakeChannelBean bean) {
                // The list is cleared after the null check. A reply with no data therefore
                // keeps the current channel list and pager, and a reply that comes after the
                // user has left the screen builds no pages.
                if (!isAdded() || bean == null || bean.getData() == null) {
                    return;
                }
                userChannelList.clear();
                List<NewsMakeChannelBean.DataBean> data = bean.getData();
                for (NewsMakeChannelBean.DataBean item : data) {
                    // Only channels with made "1" become tabs; the others are dropped from this
                    // view.
                    if (item.getMade().equals("1")) {
                        userChannelList.add(item);
                    }
                }
                // Rebuilds pages and tab selection from the freshly filtered list.
                initFragment();
            }

            @Override
            public void onFailed(String msg, int state) {

            }
        });
        request.requestNewsData(new HashMap<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the ChannelActivity result with CHANNELRESULT triggers a refetch; every result is
        // still passed to super.
        if (requestCode == CHANNELREQUEST && resultCode == CHANNELRESULT) {
            setChangelView();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilding reuses bindViews, so it re-sends both the channel and integral-icon requests, and
     * the pages are rebuilt when the channel reply arrives.
     */
    private void setChangelView() {
        bindViews(view);
    }

    /***
     * 中间更多
     */
    private void showmMenuPop() {
        // The dialog is built once and reused on later clicks.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(getActivity());
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            // A touch outside or the back key cancels the dialog, and this listener dismisses it
            // if it is still showing.
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });
        }
        // Skipping show while the dialog is visible keeps a second click from calling show again.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    /**
     * Public hook that refreshes the pager; both null checks make it a no-op before the view and
     * adapter exist.
     */
    public void bottomClick() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * It only affects which tab initFragment selects if it is called before the channel reply
     * arrives, since id is read there.
     */
    public void setID(int currentItem) {
        id = currentItem;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
