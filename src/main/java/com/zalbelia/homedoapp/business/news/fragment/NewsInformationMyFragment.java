/*
 * Backs the personal page of the news section: it binds the page's views, sends each tap to a
 * screen or dialog, and fills the page from a user-info request. onResume, and onHiddenChanged
 * when the fragment is shown, both call requestData, whose success callback hands the response to
 * setMainInterfaceText; that stores dataBean, posts a sticky NewsPreMessage, rebuilds the poster
 * slider through setPosterData and Check, and writes the name, avatar and counters. onResume also
 * calls setSettingTxt, which reads the text-size, download, auto-play and reminder choices from
 * AppConfig and falls back to entries of string arrays. Many entries need a login and open
 * LoginActivity otherwise. The fragment registers on the default EventBus in initView and
 * unregisters in onDestroy, and onEvent rewrites the text-size label.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.xiaoneng.uiview.CircleView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.news.activity.MyNewsActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsAttentionToTheMediaActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsMoreOpetRationActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsMeBean;
import com.zalbelia.homedoapp.business.news.bean.NewsPreMessage;
import com.zalbelia.homedoapp.business.news.net.request.NewsMeRequest;
import com.zalbelia.homedoapp.business.news.utils.ChildAnimationExample;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment is passed to setOnClickListener for each clickable row, so its type must be a
 * View.OnClickListener, and every tap arrives in onClick.
 */
public class NewsInformationMyFragment extends NewBaseFragment {

    /**
     * All view fields below are set in bindViews, so any method that touches them needs initView
     * to have run first.
     */
    private TextView mNews_tv_my_name;
    private TextView mNews_tv_my_center;
    private LinearLayout mNews_ll_my_action;
    private TextView mNews_tv_my_collect_num;
    private TextView mNews_tv_my_comment_num;
    private TextView mNews_tv_my_like_num;
    private TextView mNews_tv_my_history_num;
    private RelativeLayout mNews_rl_my_follow;
    private TextView mNews_tv_my_followcode;
    private ImageView mNews_iv_my_followcode_go;
    private RelativeLayout mNews_rl_my_message;
    private TextView mNews_tv_my_message;
    private ImageView mNews_iv_my_message_go;
    private TextView mNews_tv_system_setting;
    private RelativeLayout mNews_rl_textsize_setting;
    private TextView mNews_tv_textsize_level;
    private ImageView mNews_iv_my_size_go;
    private RelativeLayout mNews_rl_my_download;
    private TextView mNews_tv_my_download;
    private ImageView mNews_iv_download_go;
    private RelativeLayout mNews_rl_my_netload;
    private TextView mNews_tv_my_netload_level;
    private ImageView mNews_iv_my_netload_go;
    private RelativeLayout mNews_rl_my_play_reminder;
    private TextView mNews_tv_my_play_reminder_level;
    private ImageView mNews_iv_my_play_reminder_go;
    private CircleView mNews_cv_myhead;
    private RelativeLayout mNews_ll_my_top;
    private RelativeLayout newsLayout;
    private RelativeLayout mCollectBlock;
    private RelativeLayout mCommentBlock;
    private RelativeLayout mLikeBlock;
    private RelativeLayout mBrowseHistory;
    private RelativeLayout back;
    private TextView searchEdit;
    private ImageView searchPhoto;
    private RelativeLayout moreAction;

    /**
     * Assigned in setSettingTxt; getSelValue reads this field rather than fetching AppConfig
     * itself, so it depends on that assignment.
     */
    private AppConfig appConfig;
    private Resources resources;
    /**
     * Text-size label parsed from the stored config. It stays null until a config has been read,
     * and it keeps its last value when a later config is empty.
     */
    private String grade;
    /**
     * Created in initView. requestData shows it and both callbacks dismiss it, so requestData must
     * not run before initView.
     */
    private LoadingDialog loadingDialog;
    /**
     * Data from the last successful response. It is null until the first request succeeds, which
     * the news_layout tap checks before reading the icon.
     */
    private NewsMeBean.DataBean dataBean;
    private TextView newsNum;

    private LinearLayout ll_login;

    /**
     * The slider, its container and its indicator are cleared and refilled by setPosterData.
     */
    private SliderLayout sliderPoster;
    private RelativeLayout rlPoster;
    private PagerIndicator indicatorPoster;
    /**
     * True once the slider has been built from the current banner items. Check clears it when the
     * incoming URLs differ, and setPosterData returns early while it stays true, so unchanged
     * banners are not rebuilt on every resume.
     */
    private boolean init = false;
    private RelativeLayout newsAgreementLayout;

    /**
     * Created on first use by showmMenuPop and reused after that.
     */
    private MoreDialog moreDialog;

    /**
     * Compares the stored items with the items of the first banner group by picture URL. For each
     * stored item it walks the new items and, at the first URL that differs, clears init and
     * leaves the inner loop. So init survives only if every stored URL equals every new URL: old
     * [A] with new [A] keeps it; old [A] with new [A, B] clears it on B. With no stored items,
     * init is left alone, so the first call keeps it false. The caller must pass a non-empty list.
     */
    private void Check(List<NewsMeBean.DataBean.BannerListBean> banner_list) {
        List<HomeData.BannerItem> banner_items = banner_list.get(0).getItems();
        if (items != null && items.size() > 0) {
            for (HomeData.BannerItem item_old : items) {
                String olsUrl = item_old.getPicUrl();
                for (HomeData.BannerItem item : banner_items) {
                    String url = item.getPicUrl();
                    if (!olsUrl.equals(url)) {
                        init = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Banner items the slider was last built from. setPosterData sets them and Check compares
     * against them.
     */
    private List<HomeData.BannerItem> items;
    /**
     * One listener is shared by every slide. Each slide carries its BannerItem under poster_key in
     * its bundle, put there by setPosterData. The tap turns that item's link, native flag, params
     * and type into a BannerParamsBean for LinkAppManager to act on.
     */
    private final BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            Bundle bundle = slider.getBundle();
            HomeData.BannerItem item = (HomeData.BannerItem) bundle.getSerializable("poster_key");
            BannerParamsBean bean = new BannerParamsBean.Builder().setBannerUrl(item.getLinkUrl())
                    .setNative(item.isNative()).setParamsJson(item.getParamsValue())
                    .setType(item.getType()).builder();
            LinkAppManager.getInstance(getActivity()).toBannerAction(bean);
        }
    };

    /**
     * Sets no arguments on the new fragment.
     */
    public static NewsInformationMyFragment newInstance() {
        NewsInformationMyFragment fragment = new NewsInformationMyFragment();
        return fragment;
    }

    /**
     * Only looks views up from the inflated layout. Click listeners are attached in initView,
     * apart from ll_login, which also gets one here.
     */
    private void bindViews(View v) {
        mNews_ll_my_top = v.findViewById(R.id.news_ll_my_top);
        mNews_cv_myhead = v.findViewById(R.id.news_cv_myhead);
        mNews_tv_my_name = v.findViewById(R.id.news_tv_my_name);
        mNews_tv_my_center = v.findViewById(R.id.news_tv_my_center);

        mNews_ll_my_action = v.findViewById(R.id.news_ll_my_action);
        newsNum = v.findViewById(R.id.news_num);
        mNews_tv_my_collect_num = v.findViewById(R.id.news_tv_my_collect_num);
        mNews_tv_my_comment_num = v.findViewById(R.id.news_tv_my_comment_num);
        mNews_tv_my_like_num = v.findViewById(R.id.news_tv_my_like_num);
        mNews_tv_my_history_num = v.findViewById(R.id.news_tv_my_history_num);

        mNews_rl_my_follow = v.findViewById(R.id.news_rl_my_follow);
        mNews_tv_my_followcode = v.findViewById(R.id.news_tv_my_followcode);
        mNews_iv_my_followcode_go = v.findViewById(R.id.news_iv_my_followcode_go);

        mNews_rl_my_message = v.findViewById(R.id.news_rl_my_message);
        mNews_tv_my_message = v.findViewById(R.id.news_tv_my_message);
        mNews_iv_my_message_go = v.findViewById(R.id.news_iv_my_message_go);

        mNews_tv_system_setting = v.findViewById(R.id.news_tv_system_setting);

        mNews_rl_textsize_setting = v.findViewById(R.id.news_rl_textsize_setting);
        mNews_tv_textsize_level = v.findViewById(R.id.news_tv_textsize_level);
        mNews_iv_my_size_go = v.findViewById(R.id.news_iv_my_size_go);

        mNews_rl_my_download = v.findViewById(R.id.news_rl_my_download);
        mNews_tv_my_download = v.findViewById(R.id.news_tv_my_download);
        mNews_iv_download_go = v.findViewById(R.id.news_iv_download_go);

        mNews_rl_my_netload = v.findViewById(R.id.news_rl_my_netload);
        mNews_tv_my_netload_level = v.findViewById(R.id.news_tv_my_netload_level);
        mNews_iv_my_netload_go = v.findViewById(R.id.news_iv_my_netload_go);

        mNews_rl_my_play_reminder = v.findViewById(R.id.news_rl_my_play_reminder);
        mNews_tv_my_play_reminder_level = v.findViewById(R.id.news_tv_my_play_reminder_level);
        mNews_iv_my_play_reminder_go = v.findViewById(R.id.news_iv_my_play_reminder_go);
        rlPoster = v.findViewById(R.id.news_rl_my_poster);
        sliderPoster = v.findViewById(R.id.user_slider);
        indicatorPoster = v.findViewById(R.id.user_indicator);

        ll_login = v.findViewById(R.id.news_ll_login);
        newsLayout = v.findViewById(R.id.news_layout);
        mCollectBlock = v.findViewById(R.id.news_my_collect_block);
        mCommentBlock = v.findViewById(R.id.news_my_comment_block);
        mLikeBlock = v.findViewById(R.id.news_my_like_block);
        mBrowseHistory = v.findViewById(R.id.news_my_browse_history_block);
        back = v.findViewById(R.id.news_rl_news);
        searchEdit = v.findViewById(R.id.news_information_et);
        searchPhoto = v.findViewById(R.id.news_iv_search_photo);
        moreAction = v.findViewById(R.id.news_iv_more_action_layout);
        ll_login.setOnClickListener(this);

        newsAgreementLayout = v.findViewById(R.id.news_agreement_layout);
    }

    /**
     * The base class inflates this layout, and bindViews expects its IDs.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_my;
    }

    /**
     * Left empty; data is loaded in onResume through requestData instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * EventBus rejects a second register of the same subscriber, so initView must not run again on
     * this instance before onDestroy unregisters it. The loading dialog is built here because
     * requestData shows it on every resume.
     */
    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        bindViews(v);
        // ll_login already got this listener in bindViews; setting it again replaces it with the
        // same listener.
        ll_login.setOnClickListener(this);
        loadingDialog = DialogTool.createLoaddingDialog(mContext);
        mNews_rl_my_follow.setOnClickListener(this);
        mNews_rl_my_message.setOnClickListener(this);
        mNews_rl_textsize_setting.setOnClickListener(this);
        mNews_rl_my_download.setOnClickListener(this);
        mNews_rl_my_netload.setOnClickListener(this);
        mNews_rl_my_play_reminder.setOnClickListener(this);
        newsAgreementLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        mCollectBlock.setOnClickListener(this);
        mCommentBlock.setOnClickListener(this);
        mLikeBlock.setOnClickListener(this);
        mBrowseHistory.setOnClickListener(this);
        back.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchPhoto.setOnClickListener(this);
        moreAction.setOnClickListener(this);
    }

    /**
     * Only logs the visibility flag. Data loading is driven by onResume and onHiddenChanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("TAG", "789-2==" + isVisibleToUser);
    }

    /**
     * Dispatches on the tapped view's ID. Login-gated entries open LoginActivity and return when
     * AppConfig reports no login, so the target screen opens only for a logged-in user. The shared
     * intent is completed with setClass in the cases that use it, and other cases build their own.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.news_information_et:
                Intent intent1 = new Intent(mContext, NewsSeachActivity.class);
                startActivity(intent1);
                break;
            case R.id.news_iv_more_action_layout:
                showmMenuPop();
                break;
            case R.id.news_iv_search_photo:
                Toast.makeText(mContext, "相机", Toast.LENGTH_SHORT).show();
                break;
            // Finishes the host activity instead of removing only this fragment.
            case R.id.news_rl_news:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.news_layout:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Login-gated like the blocks below; the avatar URL rides along as an extra.
                Intent intent2 = new Intent(mContext, MyNewsActivity.class);
                // dataBean is set only after a successful data request. Before that no image URL
                // is passed.
                intent2.putExtra("image_url", dataBean != null ? dataBean.getUserIcon() : null);
                startActivity(intent2);
                break;
            case R.id.news_my_collect_block:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // sign_key values 0 to 3 match the collect, comment, like and browse-history
                // blocks, in that order, and tell NewsMoreOpetRationActivity which one was tapped.
                intent.setClass(mContext, NewsMoreOpetRationActivity.class);
                intent.putExtra("sign_key", 0);
                startActivity(intent);
                break;
            case R.id.news_my_comment_block:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                intent.setClass(mContext, NewsMoreOpetRationActivity.class);
                intent.putExtra("sign_key", 1);
                startActivity(intent);
                break;
            case R.id.news_my_like_block:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                intent.setClass(mContext, NewsMoreOpetRationActivity.class);
                intent.putExtra("sign_key", 2);
                startActivity(intent);
                break;
            case R.id.news_my_browse_history_block:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                intent.setClass(mContext, NewsMoreOpetRationActivity.class);
                intent.putExtra("sign_key", 3);
                startActivity(intent);
                break;
            case R.id.news_rl_my_follow:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                intent.setClass(mContext, NewsAttentionToTheMediaActivity.class);
                startActivity(intent);
                break;
            case R.id.news_rl_my_message:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The url extra here is a path, while the agreement entry below passes
                // ConstUrl.URL_NES_AGREEMENT.
                intent.setClass(mContext, BrowserWebViewActivity.class);
                intent.putExtra("title", "资讯消息");
                intent.putExtra("url", "/Members/NewMessage/CommentLike");
                startActivity(intent);
                break;
            case R.id.news_ll_login:
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // For a logged-in user the login row opens MainActivity with tabNo put as the
                // String "4", not as an int extra.
                Intent intent3 = new Intent(mContext, MainActivity.class);
                intent3.putExtra("tabNo", "4");
                startActivity(intent3);
                break;
            case R.id.news_rl_textsize_setting:
                // This dialog gets an empty arguments Bundle, unlike the three setting dialogs
                // below, which receive a key and the current label.
                NewsInformationTextSizeSettingDiaglog dialog = new NewsInformationTextSizeSettingDiaglog();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "textSizeSetting");
                break;
            // Not login-gated: the agreement page opens for anyone.
            case R.id.news_agreement_layout:
                intent.setClass(mContext, BrowserWebViewActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", ConstUrl.URL_NES_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.news_rl_my_download:
                // The three setting dialogs share one class. Key 0, 1 or 2 picks download,
                // auto-play or reminder, value is the label text now shown, and setFragment gives
                // the dialog this fragment, which exposes setDownLoad, setAutoPlay and setRemind.
                // Each one uses its own tag, comment0 to comment2.
                NewsInformationCommentSettingFragment fragment = new NewsInformationCommentSettingFragment();
                fragment.setFragment(NewsInformationMyFragment.this);
                Bundle arguments = new Bundle();
                arguments.putInt("key", 0);
                arguments.putString("value", mNews_tv_my_download.getText().toString());
                fragment.setArguments(arguments);
                fragment.show(getChildFragmentManager(), "comment0");
                break;
            case R.id.news_rl_my_netload:
                NewsInformationCommentSettingFragment fragment1 = new NewsInformationCommentSettingFragment();
                fragment1.setFragment(NewsInformationMyFragment.this);
                Bundle arguments1 = new Bundle();
                arguments1.putInt("key", 1);
                arguments1.putString("value", mNews_tv_my_netload_level.getText().toString());
                fragment1.setArguments(arguments1);
                fragment1.show(getChildFragmentManager(), "comment1");
                break;
            case R.id.news_rl_my_play_reminder:
                NewsInformationCommentSettingFragment fragment2 = new NewsInformationCommentSettingFragment();
                fragment2.setFragment(NewsInformationMyFragment.this);
                Bundle arguments2 = new Bundle();
                arguments2.putInt("key", 2);
                arguments2.putString("value", mNews_tv_my_play_reminder_level.getText().toString());
                fragment2.setArguments(arguments2);
                fragment2.show(getChildFragmentManager(), "comment2");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted to the default EventBus, on the main thread, and shows it as
     * the text-size level. setSettingTxt also calls it directly with the stored or default level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        mNews_tv_textsize_level.setText(event);
    }

    /**
     * Refreshes when the fragment is shown again through a hide/show transaction, a case in which
     * onResume is not called.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestData();
        }
    }

    /**
     * Sends a fresh request on every resume and re-reads the stored settings, so changes made on
     * other screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
        setSettingTxt();
    }

    /**
     * Logged-out users get the default head image, but the request is still sent. Each call builds
     * a new NewsMeRequest with an empty parameter map. The loading dialog is shown first and
     * dismissed on either outcome, and only a success reaches setMainInterfaceText. Overlapping
     * calls, such as resume followed by unhide, each send their own request.
     */
    private void requestData() {
        if (!AppConfig.getInstance(mContext).isLogin()) {
            mNews_cv_myhead.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.init_default_head));
        }
        loadingDialog.show();
        NewsMeRequest request = new NewsMeRequest(mContext);
        request.setNewsListener(new NewsMeRequest.NewsListener() {
            @Override
            public void onSuccess(NewsMeBean bean) {
                // Overlapping requests share one dialog, so a later callback may find it already
                // dismissed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                NewsInformationMyFragment.this.setMainInterfaceText(bean);
            }

            @Override
            public void onFailed(String info, int type) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        request.requestNewsData(new HashMap<>());

    }

    /**
     * 基本信息设置
     */
    private void setMainInterfaceText(NewsMeBean bean) {
        // A null bean or null data leaves the page, dataBean and the slider as they were.
        if (bean != null && bean.getData() != null) {
            dataBean = bean.getData();
            NewsPreMessage message = new NewsPreMessage();
            message.setHeadUrl(dataBean.getUserIcon());
            message.setUserName(dataBean.getName());
            // Sticky post: a subscriber that registers later still receives the latest head URL
            // and name.
            EventBus.getDefault().postSticky(message);
            setPosterData(dataBean.getBannerList());
            // Falls back to the default head drawable when loading fails or completes for an empty
            // URI.
            ImageLoaderWrapper.getImageLoader().displayImage(dataBean.getUserIcon(), mNews_cv_myhead, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mNews_cv_myhead.setImageResource(R.drawable.head_touxiang_btn_normal);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Universal Image Loader reports an empty URI through onLoadingComplete, so
                    // the fallback is also needed here.
                    if (TextUtils.isEmpty(imageUri)) {
                        mNews_cv_myhead.setImageResource(R.drawable.head_touxiang_btn_normal);
                    } else {
                        mNews_cv_myhead.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            // Name and counts are written only on success; after a failure the labels keep their
            // previous text.
            mNews_tv_my_name.setText(dataBean.getName());
            mNews_tv_my_collect_num.setText(dataBean.getCollectNum());
            mNews_tv_my_comment_num.setText(dataBean.getCommentNum());
            mNews_tv_my_like_num.setText(dataBean.getLikedNum());
            mNews_tv_my_history_num.setText(dataBean.getBrowsehisNum());
            newsNum.setText(dataBean.getNewsNum());
        }
    }

    /**
     * set poster data
     * 活动海报
     */
    private void setPosterData(List<NewsMeBean.DataBean.BannerListBean> banner_list) {
        // A null or empty list hides the poster area without touching init or items.
        if (banner_list == null || banner_list.size() <= 0) {
            rlPoster.setVisibility(View.GONE);
        } else {
            /**check adapta data*/
            Check(banner_list);
            // Returning here keeps the existing slides as they are.
            if (init) {
                return;
            }
            rlPoster.setVisibility(View.VISIBLE);
            // Clearing slides and indicator dots first keeps a rebuild from adding to the old set.
            sliderPoster.removeAllSliders();
            indicatorPoster.removeAllViews();
            List<HomeData.BannerItem> banner_items = banner_list.get(0).getItems();
            // Remembered for the next Check.
            items = banner_items;
            int size = banner_items.size();
            for (int i = 0; i < size; i++) {
                TextSliderView textSliderView = new TextSliderView(getContext());
                textSliderView
                        .description("")
                        .image(banner_items.get(i).getPicUrl())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .error(R.drawable.banner_null)
                        .setOnSliderClickListener(onSliderClickListener);
                Bundle bundle = new Bundle();
                // BannerItem must be Serializable to go into the Bundle; onSliderClickListener
                // reads it back under the same key.
                bundle.putSerializable("poster_key", banner_items.get(i));
                textSliderView.bundle(bundle);
                /**remove bottom des*/
                View view = textSliderView.getView();
                View description_layout = view.findViewById(R.id.description_layout);
                description_layout.setVisibility(View.GONE);
                sliderPoster.addSlider(textSliderView);
            }
            // Slides do not rotate on their own, the dots are invisible, and the page listener
            // takes no action.
            sliderPoster.stopAutoCycle();
            indicatorPoster.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderPoster.setCustomIndicator(indicatorPoster);
            sliderPoster.setCustomAnimation(new ChildAnimationExample());
            sliderPoster.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Marks the slider as built from items, so the next call with the same URLs returns
            // early at the check above.
            init = true;
        }
    }

    /**
     * 评论设置信息获取
     */
    private void setSettingTxt() {
        // Text size comes from a JSON object stored in AppConfig, whose grade entry is the label;
        // with no stored config, entry 1 of news_tvsize_level is used. The download, auto-play and
        // reminder labels use the stored choice, or default to entries 2, 1 and 1 of their arrays.
        appConfig = AppConfig.getInstance(mContext);
        resources = mContext.getResources();
        String[] news_tvsize_levels = resources.getStringArray(R.array.news_tvsize_level);
        /***字体大小*/
        String textSizeConfig = appConfig.getTextSizeConfig();
        if (!TextUtils.isEmpty(textSizeConfig)) {
            Gson gson = new Gson();
            //json转Map
            HashMap<String, String> map = gson.fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
            }.getType());
            grade = map.get("grade");
        }
        // Calls the event handler directly so the label is set the same way as by a posted event.
        onEvent(grade != null ? grade : news_tvsize_levels[1]);
        String[] news_downloads = resources.getStringArray(R.array.news_download);
        String[] news_auto_plays = resources.getStringArray(R.array.news_auto_play);
        String[] news_play_remind = resources.getStringArray(R.array.news_play_remind);
        /***下载config*/
        String downLoadString = getSelValue(R.id.news_rl_my_download);
        /***自动播放*/
        String autoPlayString = getSelValue(R.id.news_rl_my_netload);
        /***播放提醒*/
        String remindString = getSelValue(R.id.news_rl_my_play_reminder);
        /**fragment下载菜单*/
        mNews_tv_my_download.setText(downLoadString == null ? news_downloads[2] : downLoadString);
        /**自动播放*/
        mNews_tv_my_netload_level.setText(autoPlayString == null ? news_auto_plays[1] : autoPlayString);
        /**播放提醒*/
        mNews_tv_my_play_reminder_level.setText(remindString == null ? news_play_remind[1] : remindString);
    }

    /**
     * Maps a row ID to its AppConfig getter; any other ID returns null. It reads the appConfig
     * field, so it depends on setSettingTxt having assigned it.
     */
    private String getSelValue(int id) {
        String sel = null;
        switch (id) {
            case R.id.news_rl_my_download:
                /***下载config*/
                sel = NewsInformationMyFragment.this.appConfig.getDownLoadConfig();
                break;
            case R.id.news_rl_my_netload:
                /***自动播放*/
                sel = NewsInformationMyFragment.this.appConfig.getAutoPlayConfig();
                break;
            case R.id.news_rl_my_play_reminder:
                /***播放提醒*/
                sel = NewsInformationMyFragment.this.appConfig.getRemindConfig();
                break;
        }
        return sel;
    }

    /**
     * set more dialog item
     */
    private void showmMenuPop() {
        // The dialog is created once and later calls reuse it with the same settings.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(mContext);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // On cancel the dialog is normally closing already; this dismisses it only if
                    // it is still showing.
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });

        }

        // Avoids calling show again while the dialog is already visible.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    /**
     * These setters change only the label. None of the three writes to AppConfig, so the shown
     * text lasts until setSettingTxt reads AppConfig again on the next resume.
     */
    public void setDownLoad(String downLoadString) {
        mNews_tv_my_download.setText(downLoadString);
    }

    public void setAutoPlay(String autoPlayString) {
        mNews_tv_my_netload_level.setText(autoPlayString);
    }

    public void setRemind(String remindString) {
        mNews_tv_my_play_reminder_level.setText(remindString);
    }
}
