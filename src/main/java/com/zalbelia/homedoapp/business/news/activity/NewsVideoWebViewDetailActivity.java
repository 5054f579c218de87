/*
 * Shows a news item with a video player on top and detail, recommendation and comment blocks
 * below. initView reads the intent extras (url, key_id, key_form) and the auto-play option list,
 * then initModel_1 binds the views, works out autoplay from the stored config and the network
 * type, requests the details and wires the listeners. When the request succeeds, the response
 * fills the origin header, gives the Aliyun player a local source and then fills the top, bottom
 * and fit-bottom blocks. The follow state is mirrored between followButton and topView through
 * callbacks in both directions. screenMode tracks orientation so the back key can leave full
 * screen first, and EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.uiview.CircleView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsFitBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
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
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NetWorkUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻详情
 */
@Deprecated
public class NewsVideoWebViewDetailActivity extends NewBaseWebViewActivity {
    /**
     * Intent extra key for an int that says where the page was opened from; it is stored in mFrom
     * and posted on EventBus when the page closes through the back key.
     */
    public static final String KEY_FROM = "key_form";
    /**
     * Stays -1 when the intent has no KEY_FROM extra.
     */
    private int mFrom = -1;//来源

    private AttentionView followButton;
    private CircleView mNews_detail_cv_headsculpture;
    private TextView mNews_detail_tv_name;
    private NewsDetailsScrollView mNews_scrollview;
    private RelativeLayout layoutChange;

    private NewsDetailsTopView topView;
    private NewsDetailsBottomView bottomView;
    private NewsDetailsFitBottomView fitBottomView;
    private NewsDetailsCommentView commentView;

    private LoadingDialog loadingDialog;//等待加载动画

    /**
     * Starts empty and is replaced in initView by the news_auto_play resource array. The position
     * of the stored config string in this list selects the autoplay rule.
     */
    private List<String> autoList = new ArrayList<>();
    private String newsId;
    /**
     * Static, so it is shared by every instance and readable through the class; initView sets it
     * to 1 each time it runs.
     */
    public static int from = 0;


    /**
     * Spacer whose height is set to the status bar height; it is hidden in landscape and shown
     * again in portrait.
     */
    private View topMargin;//顶部空白区域

    /**
     * Filled from the origin block of the details response and parsed to an int when following;
     * while it is empty the follow request sends -1.
     */
    private String originId;
    private NewsInformationRecommendMainListBean.DataBean.ListBean beanSource;

    /*视频播放控件*/
    private AliyunVodPlayerView aliyunVodPlayerView;
    /**
     * Updated only in onConfigurationChanged; onKeyDown reads it to decide between leaving full
     * screen and closing the page.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    /**
     * Defaults to true, so autoplay stays on when no config is stored or the config matches no
     * rule.
     */
    private boolean isAuto = true;


    /**
     * Called from initView only after newsId and url are read, because requestData returns at once
     * when newsId is empty.
     */
    private void initModel_1() {
        layoutChange = (RelativeLayout) findViewById(R.id.layout_change);
        followButton = (AttentionView) findViewById(R.id.news_detail_fb);
        mNews_detail_cv_headsculpture = (CircleView) findViewById(R.id.news_detail_cv_headsculpture);
        mNews_detail_tv_name = (TextView) findViewById(R.id.news_detail_tv_name);
        mNews_scrollview = (NewsDetailsScrollView) findViewById(R.id.news_scrollview);

        topView = (NewsDetailsTopView) findViewById(R.id.news_ndtv_block);
        bottomView = (NewsDetailsBottomView) findViewById(R.id.news_ndbv_block);
        fitBottomView = (NewsDetailsFitBottomView) findViewById(R.id.news_ndfbv_block);
        commentView = (NewsDetailsCommentView) findViewById(R.id.news_ndcv_block);

        //等待加载动画
        loadingDialog = DialogTool.createIPPRLoaddingDialog(this);
        // Not cancelable, so the dialog stays until a request callback dismisses it, whether the
        // request succeeds or fails.
        loadingDialog.setCancelable(false);

        //设置顶部空白区域高度
        int statusHeight = WindowSizeUtil.getStatusBarHeight(this);
        topMargin = findViewById(R.id.newsinformation_vw_top_margin);
        RelativeLayout.LayoutParams paramsTopMargin = (RelativeLayout.LayoutParams) topMargin.getLayoutParams();
        paramsTopMargin.height = statusHeight;

        /*判断当前配置自动播放机制 是否开启自动播放*/
        String config = AppConfig.getInstance(this).getAutoPlayConfig();
        // indexOf gives the config's position in news_auto_play: 1 makes autoplay depend on the
        // network type, 2 forces it on and 3 forces it off. Position 0, or -1 when the string is
        // not in the list, matches no case, so isAuto keeps its value.
        if (config != null && !TextUtils.isEmpty(config)) {
            int network = NetWorkUtils.getAPNType(this);
            int type = autoList.indexOf(config);
            switch (type) {
                case 1:
                    // Only the value 4 from getAPNType enables autoplay here. Any other network
                    // type turns it off.
                    if (network == 4) {
                        isAuto = true;
                    } else {
                        isAuto = false;
                    }
                    break;
                case 2:
                    isAuto = true;
                    break;
                case 3:
                    isAuto = false;
                    break;
            }
        }

        // Must be bound before requestData, because the success callback configures this player.
        aliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.aliyun_ad);

        //请求新闻详情
        requestData();

        initListener();
    }

    /**
     * 关注
     *
     * @param attentionView
     */
    private void requestAddFollow(final AttentionView attentionView) {
        // The follow API takes a JSON array of origin ids. For example originId "42" is sent as
        // [42], and an empty originId is sent as [-1]. A non-numeric originId makes parseInt
        // throw.
        List<Integer> integerList = new ArrayList<>();
        int originIdInt = -1;
        if (!TextUtils.isEmpty(originId)) {
            originIdInt = Integer.parseInt(originId);
        }
        integerList.add(originIdInt);

        Gson gson = new Gson();
        String jsonArray = gson.toJson(integerList);
        NewsAddFollowRequest followRequest = new NewsAddFollowRequest(this);
        followRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errcode) {
            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // On success the button toggles locally between 0 and 1, with no state read from
                // the response, and topView gets the new state. On failure neither view changes.
                if (attentionView.getAttentionState() == 0) {
                    attentionView.setStyleAttention(1);
                } else {
                    attentionView.setStyleAttention(0);
                }
                if (topView != null) {
                    topView.setFollowState(attentionView.getAttentionState());
                }
            }
        });

        followRequest.requestNewsData(jsonArray);
    }

    /**
     * 接口请求
     */
    private void requestData() {
        // Without a news id, no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        loadingDialog.show();
        NewsDetailsRequest newsDetailsRequest = new NewsDetailsRequest(this);
        newsDetailsRequest.setNewsListener(new NewsDetailsRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errcode) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(NewsDetailsResult bean) {
                loadingDialog.dismiss();
                // The dialog is already dismissed, so an empty response leaves the page unfilled
                // without blocking it.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                NewsDetailsResult.DataBean resultData = bean.getData();
                Log.e("TAG", "---==" + resultData.toString());
                NewsDetailsResult.DataBean.OriginBean oBean = resultData.getOrigin();
                // originId is only set when the response has an origin block; without one, a later
                // follow request sends -1.
                if (oBean != null) {
                    originId = oBean.getOriginId();
                    //顶部头像
                    GlideLoadUtils.getInstance().glideLoad(NewsVideoWebViewDetailActivity.this, oBean.getOriginIcon(), mNews_detail_cv_headsculpture, R.drawable.default_image);
                    mNews_detail_tv_name.setText(oBean.getOriginWeb());
                }

                // 设置播放地址
                String source = resultData.getVideoUrl();
                String image = resultData.getImageUrl();

                AliyunLocalSource.AliyunLocalSourceBuilder builder = new AliyunLocalSource.AliyunLocalSourceBuilder();
                // The source and cover are only set on the builder when non-empty, so a missing
                // video URL builds a source with no media path.
                if (!TextUtils.isEmpty(source)) {
                    builder.setSource(source);
                }
                if (!TextUtils.isEmpty(image)) {
                    builder.setCoverPath(image);
                }
                aliyunVodPlayerView.setBackButtonHide(false);
                AliyunLocalSource vidSts = builder.build();
                aliyunVodPlayerView.setLocalSource(vidSts);
                // Uses the autoplay decision made in initModel_1 before the request was sent.
                aliyunVodPlayerView.setAutoPlay(isAuto);

                //数据填充
                dataFill(bean);
            }
        });

        // newsId must be numeric here; a non-numeric id makes parseInt throw.
        newsDetailsRequest.requestNewsData(Integer.parseInt(newsId));
    }


    /**
     * 填充数据
     */
    private void dataFill(NewsDetailsResult bean) {
        // data is non-null here because onSuccess returns before calling this when it is missing.
        NewsDetailsResult.DataBean resultData = bean.getData();

        //设置 topView 数据
        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        topBean.setTitle(resultData.getTitle());//标题
        topBean.setDate(resultData.getCreatedTime());//时间

        NewsDetailsResult.DataBean.OriginBean oBean = resultData.getOrigin();
        if (oBean != null) {
            NewsDetailsResult.DataBean.OriginBean o2Bean = resultData.getOrigin();
            topBean.setIconUrl(o2Bean.getOriginIcon());//图标头像
            // Server flags are strings: empty or "0" means false and any other value, for example
            // "1", means true. The like and favorite flags below use the same rule.
            topBean.setFollow((TextUtils.isEmpty(o2Bean.getFollow()) || o2Bean.getFollow().equals("0")) ? false : true);//是否关注
            topBean.setMediaName(o2Bean.getOriginWeb());//自媒体名字
            topBean.setOriginId(o2Bean.getOriginId());//自媒体id
        }

        topView.initData(topBean);
        // Sets followButton to the same follow state that topView was just given.
        updateStatus(topBean.isFollow());//关注状态


        //设置底部信息
        NewsDetailsBottomBean bottomBean = new NewsDetailsBottomBean();
        bottomBean.setNbId(newsId);//当前新闻id
        bottomBean.setMediaId(topBean.getOriginId());//自媒体id
        bottomBean.setMediaNumberName(topBean.getMediaName());//自媒体名字
        bottomBean.setLikeState((TextUtils.isEmpty(resultData.getLikedState()) || resultData.getLikedState().equals("0")) ? false : true);//点赞状态
        bottomBean.setLikeNum(resultData.getLiked());//点赞数量

        List<NewsDetailsResult.DataBean.BannerListBean> bannerList = resultData.getBannerList();
        if (bannerList != null && bannerList.size() > 0) {
            bannerList.get(0);
        }

        NewsDetailsBottomBean.ShareBean share = new NewsDetailsBottomBean.ShareBean();
        List<String> shareIconList = resultData.getImgs();
        // The first image in the list becomes the share icon; with no images the share icon is
        // left unset.
        if (shareIconList != null && shareIconList.size() > 0) {
            share.setShareIcon(shareIconList.get(0));
        }
        share.setShareTitle(resultData.getTitle());//分享标题
        share.setShareContent(resultData.getContent());//分享内容
        share.setShareMediaIcon(topBean.getIconUrl());//分享自媒体头像
        share.setShareMediaName(topBean.getMediaName());//分享自媒体名称
        share.setShareMediaTime(topBean.getDate());//分享时间
        // The share link is NEWS_SHARE_URL followed by the news id and the current font size. For
        // example, id "15" with font size 2 gives NEWS_SHARE_URL followed by 15&fontSize=2.
        String shareUrl = ConstUrl.NEWS_SHARE_URL + newsId;
        shareUrl = shareUrl + "&fontSize=" + CommentUtils.getFontSize();
        share.setShareUrl(shareUrl);


        // The same ShareBean instance is handed to both the bottom view and the fit-bottom view.
        bottomBean.setShareBean(share);
        bottomView.initData(bottomBean);
        bottomView.requestRecommentData(newsId);//底部推荐接口

        //设置 fitbottom 数据
        NewsDetailsFitBottomBean fitBottomBean = new NewsDetailsFitBottomBean();
        fitBottomBean.setNewsId(newsId);//新闻id
        fitBottomBean.setCommentNum(resultData.getCommentNum());//评论数量
        fitBottomBean.setCollectState((TextUtils.isEmpty(resultData.getFavoriteState()) || resultData.getFavoriteState().equals("0")) ? false : true);//是否收藏
        fitBottomBean.setLikedState((TextUtils.isEmpty(resultData.getLikedState()) || resultData.getLikedState().equals("0")) ? false : true);//是否点赞
        fitBottomBean.setShareBean(share);//分享
        fitBottomView.initData(fitBottomBean);

        //评论回调刷新 fitbottomview 评论数量,点击评论加载评论
        fitBottomView.setCommentCallBack(new NewsCommentUtils.CommentCallBack() {
            @Override
            public void comment() {
                if (commentView != null) {
                    commentView.initData(newsId, fitBottomView);
                }
            }
        });
    }

    /**
     * Maps the boolean to the view's style codes: true gives 1 (following) and false gives 0.
     */
    private void updateStatus(boolean stateIsFollow) {
        if (stateIsFollow) {//状态置为关注
            followButton.setStyleAttention(1);
        } else {
            followButton.setStyleAttention(0);
        }
    }

    private void initListener() {
        //添加关注
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to login instead of following; nothing reruns the
                // follow request after login.
                if (AppConfig.getInstance(NewsVideoWebViewDetailActivity.this).isLogin()) {
                    requestAddFollow(followButton);
                } else {
                    startActivity(new Intent(NewsVideoWebViewDetailActivity.this, LoginActivity.class));
                }
            }
        });

        //记录头部控件位置
        final int[] cvLocation = new int[2];
        topView.post(new Runnable() {
            @Override
            public void run() {
                topView.getCvView().getLocationInWindow(cvLocation);//获取在当前窗口内的绝对坐标
            }
        });

        //滚动监听
        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Threshold = header y in window − player height + header height. For example 600
                // − 400 + 50 = 250, so layoutChange appears once the scroll y passes 250 and hides
                // again at 250 or less.
                int h = cvLocation[1] - aliyunVodPlayerView.getHeight() + topView.getCvView().getHeight();
                LogUtils.e(y + "---" + cvLocation[1] + "===" + h);
                if (y > h) {
                    layoutChange.setVisibility(View.VISIBLE);
                } else {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        //点击定位评论
        fitBottomView.setClickLocationCommentInterface(new NewsDetailsFitBottomView.ClickLocationCommentInterface() {
            @Override
            public void location() {//滚动到评论区域
                if (mNews_scrollview != null) {
                    // Jumps to the bottom of the scroll view, where the comment block sits.
                    mNews_scrollview.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        //点击切换关注状态
        topView.setFollowInterface(new NewsDetailsTopView.FollowInterface() {
            @Override
            public void followAction(int followState) {
                if (followButton != null) {
                    followButton.setStyleAttention(followState);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Only turns on statusBarEnabled; the click and scroll listeners are attached in
        // initListener.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_information_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before any early return, and unregistered in onDestroy; the only subscriber
        // method is onEvent(String).
        EventBus.getDefault().register(this);
        from = 1;
        String[] stringArray = getResources().getStringArray(R.array.news_auto_play);
        // Arrays.asList returns a fixed-size list backed by the array; it is only read through
        // indexOf.
        autoList = Arrays.asList(stringArray);
        //链接不以http开头时拼接服务器地址
        Intent intent = getIntent();
        // With no intent, the method returns before any view is bound or any request is sent.
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("url");
        // Relative links get the server address in front; for example "news/1.html" becomes the
        // server address followed by "news/1.html".
        if (!url.startsWith("http")) {
            url = ConstUrl.getServerAddress() + url;
        }
        newsId = intent.getStringExtra("key_id");
        int localFrom = intent.getIntExtra(KEY_FROM, -1);
        mFrom = localFrom;

        initModel_1();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * 播放视频横竖屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the status-bar spacer and screenMode change here; the player's own layout is left
        // to the player.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(getApplicationContext(), "横屏", Toast.LENGTH_SHORT).show();
            screenMode = AliyunScreenMode.Full;
            topMargin.setVisibility(View.GONE);
        } else {
            Toast.makeText(getApplicationContext(), "竖屏", Toast.LENGTH_SHORT).show();
            screenMode = AliyunScreenMode.Small;
            topMargin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class has been torn down.
        aliyunVodPlayerView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件通知文字大小修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String from) {
        LogUtils.e("---------------------===");
        if (topView != null) {
            topView.updateTitleSize();
        }
    }

    /**
     * 返回键处理判断
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In small mode, the back key posts mFrom as the source (an Integer event) and closes the
        // page. In full screen it only returns the player to small mode. Both paths return false,
        // so the event is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏时先退出全屏
            if (screenMode == AliyunScreenMode.Small) {
                EventBus.getDefault().post(mFrom);
                finish();
            } else {
                aliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the page is in the background; onResume restarts it.
        aliyunVodPlayerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aliyunVodPlayerView.start();
        //刷新点赞等数据状态
        if (fitBottomView != null) {
            fitBottomView.updateCommentHit();
        }

        //更新评论列表数据
        if (commentView != null) {
            commentView.initData(newsId, fitBottomView);
        }

        // Links the two bars to each other again on every resume, so each can update the other.
        bottomView.setFitBottomView(fitBottomView);
        fitBottomView.setBottomView(bottomView);
    }
}
