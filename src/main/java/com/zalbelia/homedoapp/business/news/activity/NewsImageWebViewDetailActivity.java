/*
 * Shows an article detail page on top of a web view base activity. initView reads the page URL and
 * news id from the intent, binds the header, toolbar, follow button and the top, bottom, comment
 * and fixed-bottom blocks, wires their listeners, and then requests the article details. When the
 * details arrive, dataFill builds one bean for each block, and the two bottom blocks share one
 * share bean. Follow state is kept in step between followButton and topView in both directions.
 * initState keeps the server's value so that leaving the page can post over EventBus whether it
 * changed, followed by mFrom.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsFitBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsDetailsRequest;
import com.zalbelia.homedoapp.business.news.utils.CommentUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsCommentUtils;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsCommentView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsFitBottomView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsScrollView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsTopView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.mob.MobSDK;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文资讯详情
 * 修改详情页头部和尾部
 */
@Deprecated
public class NewsImageWebViewDetailActivity extends NewBaseWebViewActivity {
    /**
     * Intent extra key under which initView reads the news id; KEY_DATA is not read anywhere in
     * this class.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_DATA = "key_data";

    /**
     * Holds the "key_form" intent extra, or -1 when it is absent; its only use is being posted
     * over EventBus by isChange.
     */
    private int mFrom = -1;
    /** 头部view */
    private RelativeLayout layoutTitle;

    /**
     * Back button inside the header, which shows while the page is scrolled near the top; it
     * finishes the activity just like the toolbar back icon.
     */
    private LinearLayout backLayout;
    /** toolbar的返回键 */
    private ImageView mNews_detail_iv_back;
    /** toolbar */
    private RelativeLayout layoutChange;
    /** 关注 */
    private AttentionView followButton;
    /** 标题下方view的头像 */
    private CircleView mNews_detail_cv_headsculpture;
    /** 标题下方view的name */
    private TextView mNews_detail_tv_name;
    /** 原网站id */
    private String originId;
    /**
     * Read from the intent; requestData skips the request when it is empty and otherwise parses it
     * with Integer.parseInt.
     */
    private String newsId;
    /** 页面loading */
    private LoadingDialog loadingDialog;
    /**
     * Its scroll offset decides whether the toolbar or the header is visible, and the location
     * button in the fixed bottom bar scrolls it to the end.
     */
    private NewsDetailsScrollView mNews_scrollview;
    /** 初始化 - 是否关注 */
    private boolean initState = false;
    /** 顶部view */
    private NewsDetailsTopView topView;
    /** 底部收藏、点赞、分享 */
    private NewsDetailsBottomView bottomView;
    /** 底部评论 、 评论数、location button */
    private NewsDetailsFitBottomView fitBottomView;
    /** 评论区域 */
    private NewsDetailsCommentView commentView;

    @Override
    protected void initListeners() {
        // Only sets the base class flag here; the click and scroll listeners are attached later,
        // in initListener.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Unregistered in onDestroy; this registration is what lets onEvent receive String events.
        EventBus.getDefault().register(this);

        // 标记是否是资讯进入
        NewsVideoWebViewDetailActivity.from = 0;

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String urlExtra;
        // A relative path gets the server address prepended, so "/a/1" becomes the server address
        // followed by "/a/1", while anything starting with "http", "https" included, is used as
        // given.
        if (!(urlExtra = intent.getStringExtra("url")).startsWith("http")) {
            url = ConstUrl.getServerAddress() + urlExtra;
        } else {
            url = urlExtra;
        }

        mFrom = intent.getIntExtra("key_form", -1);
        newsId = intent.getStringExtra(KEY_ID);

        // The order matters: views must be bound before initListener attaches listeners to them,
        // and before requestData shows loadingDialog, which bindViews_layout creates.
        bindViews_layout();
        initListener();
        requestData();
    }

    private void bindViews_layout() {
        layoutTitle = findViewById(R.id.finish_layout);
        backLayout = findViewById(R.id.back_btn);
        mNews_detail_iv_back = findViewById(R.id.news_detail_iv_back);
        layoutChange = findViewById(R.id.layout_change);
        followButton = findViewById(R.id.news_detail_fb);
        mNews_detail_cv_headsculpture = findViewById(R.id.news_detail_cv_headsculpture);
        mNews_detail_tv_name = findViewById(R.id.news_detail_tv_name);
        mNews_scrollview = findViewById(R.id.news_scrollview);
        topView = findViewById(R.id.news_ndtv_block);
        bottomView = findViewById(R.id.news_ndbv_block);
        fitBottomView = findViewById(R.id.news_ndfbv_block);
        commentView = findViewById(R.id.news_ndcv_block);
        mNews_detail_cv_headsculpture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mNews_detail_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Not cancelable, so the user cannot close it while the details request runs; both the
        // success and failure callbacks dismiss it.
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        loadingDialog.setCancelable(false);
    }

    private void initListener() {
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the login screen instead of sending the follow
                // request.
                if (AppConfig.getInstance(NewsImageWebViewDetailActivity.this).isLogin()) {
                    requestAddFollow(followButton);
                } else {
                    startActivity(new Intent(NewsImageWebViewDetailActivity.this, LoginActivity.class));
                }
            }
        });
        // Scroll threshold held in an array so the anonymous classes can write and read it later.
        // location[1] ends up as the avatar's window y minus (48dp minus the avatar height). For
        // example, y 600, 48dp = 144 px and height 120 give 600 − 24 = 576.
        final int[] location = new int[2];
        final CircleView circleView = topView.getCvView();
        // post defers the measurement until after layout, so the position and height are real.
        // Before it runs, location[1] is 0, and any positive scroll shows the toolbar.
        circleView.post(new Runnable() {
            @Override
            public void run() {
                circleView.getLocationInWindow(location);
                location[1] -= DisplayUtil.dip2px(MobSDK.getContext(), 48) - topView.getCvView().getHeight();
            }
        });
        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                LogUtils.e(y + "---" + location[1]);
                // Past the threshold the compact toolbar replaces the header; at or above it the
                // header comes back. Every scroll event sets both visibilities.
                if (y > location[1]) {
                    // 顯示toolbar
                    layoutChange.setVisibility(View.VISIBLE);
                    layoutTitle.setVisibility(View.GONE);
                } else {
                    layoutChange.setVisibility(View.GONE);
                    layoutTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        fitBottomView.setClickLocationCommentInterface(new NewsDetailsFitBottomView.ClickLocationCommentInterface() {
            @Override
            public void location() {
                if(mNews_scrollview != null){
                    // FOCUS_DOWN scrolls to the end of the scroll view's content.
                    mNews_scrollview.fullScroll(NewsDetailsScrollView.FOCUS_DOWN);
                }
            }
        });
        // A follow change made in the top block is copied onto the toolbar button;
        // requestAddFollow covers the other direction through topView.setFollowState.
        topView.setFollowInterface(new NewsDetailsTopView.FollowInterface() {
            @Override
            public void followAction(int followState) {

                if(followButton != null){
                    followButton.setStyleAttention(followState);
                }
            }
        });
    }

    /**
     * Called only from the success callback in requestData, after the data has been checked for
     * null. The follow, like and favorite flags arrive as strings: null, empty or "0" mean false,
     * and any other value means true.
     */
    private void dataFill(NewsDetailsResult detailsResult) {
        final NewsDetailsResult.DataBean dataBean = detailsResult.getData();
        // 顶部消息配置
        NewsDetailsTopBean topData = new NewsDetailsTopBean();
        topData.setTitle(dataBean.getTitle());
        topData.setDate(dataBean.getCreatedTime());
        NewsDetailsResult.DataBean.OriginBean originBean = dataBean.getOrigin();
        // Without an origin no origin field is set on topData, so the media id, name, icon and
        // date copied from it later carry NewsDetailsTopBean's defaults.
        if (originBean != null) {
            NewsDetailsResult.DataBean.OriginBean bean = dataBean.getOrigin();
            topData.setIconUrl(bean.getOriginIcon());
            topData.setFollow(!(TextUtils.isEmpty(bean.getFollow()) || bean.getFollow().equals("0")));
            topData.setMediaName(bean.getOriginWeb());
            topData.setOriginId(bean.getOriginId());
        }
        topView.initData(topData);
        // Keeps the server's follow value so isChange can compare it with the button when the page
        // is left.
        initState = topData.isFollow();
        updateStatus(topData.isFollow());
        // 新闻详情尾部消息配置
        NewsDetailsBottomBean bottomDate = new NewsDetailsBottomBean();
        bottomDate.setNbId(newsId);
        bottomDate.setMediaId(topData.getOriginId());
        bottomDate.setMediaNumberName(topData.getMediaName());
        bottomDate.setLikeState(!TextUtils.isEmpty(dataBean.getLikedState()) && !dataBean.getLikedState().equals("0"));
        bottomDate.setLikeNum(dataBean.getLiked());
        List<NewsDetailsResult.DataBean.BannerListBean> bannerData = dataBean.getBannerList();
        NewsDetailsResult.DataBean.BannerListBean bean = null;
        if (bannerData != null && bannerData.size() > 0) {
             bean = bannerData.get(0);
        }
        // 分享弹窗参数配置
        NewsDetailsBottomBean.ShareBean shareBean = new NewsDetailsBottomBean.ShareBean();
        List<String> imgs = dataBean.getImgs();
        // The first image becomes the share icon; with no images the icon is left unset.
        if (imgs != null && imgs.size() > 0) {
            shareBean.setShareIcon(imgs.get(0));
        }
        shareBean.setShareTitle(dataBean.getTitle());
        shareBean.setShareContent(dataBean.getContent());
        shareBean.setShareMediaIcon(topData.getIconUrl());
        shareBean.setShareMediaName(topData.getMediaName());
        shareBean.setShareMediaTime(topData.getDate());
        // Appends the news id and the current font size; for example, id "42" and font size 2 give
        // NEWS_SHARE_URL + "42&fontSize=2".
        shareBean.setShareUrl(ConstUrl.NEWS_SHARE_URL + newsId + "&fontSize=" + CommentUtils.getFontSize());
        bottomDate.setShareBean(shareBean);
        bottomView.initData(bottomDate);
        bottomView.requestRecommentData(newsId);
        // 底部评论、location框配置
        NewsDetailsFitBottomBean fitBottomDate = new NewsDetailsFitBottomBean();
        fitBottomDate.setNewsId(newsId);
        fitBottomDate.setCommentNum(dataBean.getCommentNum());
        fitBottomDate.setCollectState(!TextUtils.isEmpty(dataBean.getFavoriteState()) && !dataBean.getFavoriteState().equals("0"));
        fitBottomDate.setLikedState(!(TextUtils.isEmpty(dataBean.getLikedState()) || dataBean.getLikedState().equals("0")));
        // The same shareBean instance goes to both bottom blocks.
        fitBottomDate.setShareBean(shareBean);
        fitBottomView.initData(fitBottomDate);
        // Reloads the comment list with the same call onResume makes.
        fitBottomView.setCommentCallBack(new NewsCommentUtils.CommentCallBack() {
            @Override
            public void comment() {
                // 点击评论 或者 发表评论后刷新
                if(commentView != null){
                    commentView.initData(newsId, fitBottomView);
                }
            }
        });
    }

    private void requestData() {
        // With a null or empty id, neither the dialog nor the request happens.
        if(TextUtils.isEmpty(newsId)) return;
        loadingDialog.show();
        NewsDetailsRequest request = new NewsDetailsRequest(this);
        request.setNewsListener(new NewsDetailsRequest.NewsListener() {
            @Override
            public void onSuccess(NewsDetailsResult bean) {
                // The dialog is dismissed before the null check, so it also closes when the
                // response carries no data.
                loadingDialog.dismiss();
                if (bean == null || bean.getData() == null) return;
                Log.e("TAG", "---==" + bean.getData().toString());
                NewsDetailsResult.DataBean.OriginBean origin = bean.getData().getOrigin();
                if (origin != null) {
                    // This originId is the value requestAddFollow later sends; until this runs it
                    // stays null.
                    originId = origin.getOriginId();
                    GlideLoadUtils.getInstance().glideLoad(MobSDK.getContext(), origin.getOriginIcon(), mNews_detail_cv_headsculpture, R.drawable.default_image);
                    mNews_detail_tv_name.setText(origin.getOriginWeb());
                }
                dataFill(bean);
            }

            @Override
            public void onFailed(String mesage, int status) {
                loadingDialog.dismiss();
            }
        });
        // A non-numeric id throws NumberFormatException here, after the dialog is already showing.
        request.requestNewsData(Integer.parseInt(newsId));
    }

    /*** 刷新是否关注 */
    private void updateStatus(boolean isFollow) {
        // Maps the boolean onto AttentionView's style values: 1 for followed, 0 for not followed.
        if(isFollow){
            followButton.setStyleAttention(1);
        }else{
            followButton.setStyleAttention(0);
        }
    }

    /** 关注接口 */
    private void requestAddFollow(final AttentionView button) {
        // Sends the origin id as a one-element JSON array, so "15" becomes "[15]" and a missing id
        // becomes "[-1]". On success the button flips between 0 and 1 and topView receives the new
        // state; on failure nothing changes.
        List<Integer> list = new ArrayList<>();
        list.add(TextUtils.isEmpty(originId) ? -1 : Integer.parseInt(originId));
        String listToString = new Gson().toJson(list);
        NewsAddFollowRequest request = new NewsAddFollowRequest(this);
        request.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // Any state other than 0 is treated as followed and switched to 0.
                if (button.getAttentionState() == 0) {
                    button.setStyleAttention(1);
                } else {
                    button.setStyleAttention(0);
                }
                if(topView != null){
                    topView.setFollowState(button.getAttentionState());
                }
            }

            @Override
            public void onFailed(String mesage, int status) {
            }
        });
        request.requestNewsData(listToString);
    }

    /**
     * Any String posted on the default bus triggers this on the main thread; the string's value is
     * ignored and only the title size is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String from) {
        LogUtils.e("---------------------===");
        if (topView != null) {
            topView.updateTitleSize();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_image_new_detail_webview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is the base class's view, destroyed here after super.onDestroy.
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status bar font back for whatever screen comes next; onResume sets it again
        // with true.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // Refreshed on every resume, so the comment hint and comment list are current when
        // returning from another screen such as login.
        if (fitBottomView != null) {
            fitBottomView.updateCommentHit();
        }
        if(commentView != null){
            commentView.initData(newsId, fitBottomView);
        }
        // Gives the two bottom blocks references to each other; unlike the lines above, these
        // calls have no null check, so they need bindViews_layout to have run.
        bottomView.setFitBottomView(fitBottomView);
        fitBottomView.setBottomView(bottomView);
    }

    /***
     * 判断是否刷新详情列表
     */
    private void isChange() {
        // Marks a change when the button and the server value differ: state 0 with initState true,
        // or a non-zero state with initState false. For example, loaded as followed and then
        // unfollowed gives state 0, so isChange is true.
        boolean isChange;
        int attentionState = followButton.getAttentionState();
        if (attentionState == 0) {
            isChange = initState != false;
        } else {
            isChange = initState != true;
        }
        // Posts a Boolean and then an Integer, so subscribers tell the two apart by type.
        EventBus.getDefault().post(isChange);
        EventBus.getDefault().post(mFrom);
    }

    @Override
    protected void titleBackAction() {
        // Both exit paths, the title back action and the system back key, post the change events
        // after the base class handles the exit.
        super.titleBackAction();
        isChange();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isChange();
    }
}
