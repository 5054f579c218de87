/*
 * Builds the bottom section of a news detail page: a like button with its count, a dislike button,
 * two share buttons, an optional banner poster and a list of related news. The constructors
 * inflate the layout, and bindViews then wires the related-news list and two reusable requests.
 * initData must run with the page's bean before the buttons work, because it installs their click
 * listeners and stores the like state as a tag on the like icon, which dealLiked and its callback
 * later read. The like flow sends a request and, on success, flips the stored state, moves the
 * count by one and mirrors the state into the companion fit view if one was set.
 * requestRecommentData loads the related list on its own and shows or hides that section from the
 * result.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.activity.NewsVideoWebViewDetailActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsDetailsRecommentAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.net.request.NewsLikeRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsRecommtRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsShareNumRequest;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.business.news.utils.NewsMoreUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailsBottomView extends LinearLayout {
    private Context context;
    /**
     * Starts as an empty bean, so code that reads it before initData gets empty values rather than
     * a null reference; initData replaces it with the page's bean.
     */
    private NewsDetailsBottomBean fitBean = new NewsDetailsBottomBean();
    /**
     * Created lazily on the first share and reused for later shares.
     */
    private PlatformShareNews mShareTool;
    /**
     * Kept here by setSharListern and handed to the share tool on each share, so whatever listener
     * was set most recently is used.
     */
    private PlatformShareNews.IShareLitener shareLitener;
    /**
     * Optional companion view that receives the new like state after each successful like request;
     * null means nothing is mirrored.
     */
    private NewsDetailsFitBottomView fitBottomView;
    // 相关推荐
    private List<NewsDetailsBottomBean.RecommentBean> recommentBeans = new ArrayList<>();
    /**
     * Built over the same recommentBeans list that the field above holds, and filled later through
     * refreshData.
     */
    private NewsDetailsRecommentAdapter recommentAdapter;
    private NewsShareNumRequest newsShareNumRequest;
    /**
     * Guard against overlapping like requests: set before a request is sent and cleared in both
     * callbacks, so taps made while a request is pending are ignored.
     */
    private boolean isOnClick = false;
    private TaskLogAppRequest taskLogAppRequest;

    private TextView mNews_tv_final;//尾部
    private LinearLayout mNews_ll_center_share;//分享一栏
    private RelativeLayout mNews_rl_comment;//点赞布局
    private ImageView mNews_iv_comment;//点赞图标
    private TextView mNews_tv_comment_num;//点赞数
    private RelativeLayout mNews_rl_dislike;//不喜欢布局
    private ImageView mNews_iv_dislike;//不喜欢图标
    private RelativeLayout mNews_rl_friends;//朋友圈布局
    private RelativeLayout mNews_rl_wechat;//微信朋友布局


    private RelativeLayout mNews_rl_poster;//海报布局
    private ImageView mNews_iv_poster;//海报图片
    private TextView mNews_tv_poster;//海报文字

    private RelativeLayout mNews_rl_recommend;
    private RelativeLayout mNews_rl_title;
    private TextView mNews_tv_recommend;
    private RecyclerView mNews_rv_recommend;

    public NewsDetailsBottomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewsDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewsDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById in bindViews can find them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_details_bottom_view, this, true);
        bindViews();
    }

    /**
     * Runs once from each constructor; the adapter and the two requests built here are reused for
     * the life of the view.
     */
    private void bindViews() {
        mNews_tv_final = (TextView) findViewById(R.id.news_tv_final);
        mNews_ll_center_share = (LinearLayout) findViewById(R.id.news_ll_center_share);
        mNews_rl_comment = (RelativeLayout) findViewById(R.id.news_rl_comment);
        mNews_iv_comment = (ImageView) findViewById(R.id.news_iv_comment);
        mNews_tv_comment_num = (TextView) findViewById(R.id.news_tv_comment_num);
        mNews_rl_dislike = (RelativeLayout) findViewById(R.id.news_rl_dislike);
        mNews_iv_dislike = (ImageView) findViewById(R.id.news_iv_dislike);
        mNews_rl_friends = (RelativeLayout) findViewById(R.id.news_rl_friends);
        mNews_rl_wechat = (RelativeLayout) findViewById(R.id.news_rl_wechat);

        mNews_rl_poster = (RelativeLayout) findViewById(R.id.news_rl_poster);
        mNews_iv_poster = (ImageView) findViewById(R.id.news_iv_poster);
        mNews_tv_poster = (TextView) findViewById(R.id.news_tv_poster);

        mNews_rl_recommend = (RelativeLayout) findViewById(R.id.news_rl_recommend);
        mNews_rl_title = (RelativeLayout) findViewById(R.id.news_rl_title);
        mNews_tv_recommend = (TextView) findViewById(R.id.news_tv_recommend);
        mNews_rv_recommend = (RecyclerView) findViewById(R.id.news_rv_recommend);

        recommentAdapter = new NewsDetailsRecommentAdapter(recommentBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mNews_rv_recommend.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not scroll on its own and scrolling is
        // left to the page that holds this view.
        mNews_rv_recommend.setNestedScrollingEnabled(false);
        mNews_rv_recommend.setHasFixedSize(true);
        mNews_rv_recommend.setAdapter(recommentAdapter);
        recommentAdapter.setRecomentItemClickListener(new NewsDetailsRecommentAdapter.RecomentItemClickListener() {
            @Override
            public void recomentItemClick(String newsId) {
                dealRecomment(newsId);
            }
        });

        // The share-count and task-log requests are created once with empty callbacks;
        // requestShareNum only fires them and ignores their results.
        newsShareNumRequest = new NewsShareNumRequest(getContext());
        newsShareNumRequest.setNewsListener(new NewsShareNumRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });

        taskLogAppRequest = new TaskLogAppRequest(getContext());
        taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {

            }

            @Override
            public void onSuccess(StringResult data) {

            }
        });

    }

    /**
     * A null bean returns at once and leaves the previous bean and listeners in place; otherwise
     * the bean is stored and every listener below reads it through fitBean.
     */
    public void initData(final NewsDetailsBottomBean bean) {
        if (bean == null) {
            return;
        }
        fitBean = bean;
        // filterStr turns a null, the literal "null" or "0" into an empty string, so a missing
        // media name leaves only the separator and the fixed text.
        mNews_tv_final.setText(filterStr(bean.getMediaNumberName()) + "·" + "查看全文");

        mNews_tv_final.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.show("查看全文");
            }
        });

        mNews_iv_comment.setImageResource(bean.isLikeState() ? R.drawable.img_comment : R.drawable.img_discomment);
        // The boolean tag is the single source of the current like state; dealLiked and its
        // success callback cast it back to boolean, so it has to be set here before any like tap.
        mNews_iv_comment.setTag(R.string.news_tag_follow, bean.isLikeState());

        mNews_tv_comment_num.setText(filterStr(bean.getLikeNum()));//点赞
        mNews_rl_comment.setOnClickListener(new OnClickListener() {//点赞
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen and no like request is
                // made.
                if(!AppConfig.getInstance(getContext()).isLogin()){
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Type "0" is the like action; dealLiked ignores it when the tag already says
                // liked, so this button can only add a like.
                dealLiked("0", fitBean.getNbId(), 0);
            }
        });

        mNews_rl_dislike.setOnClickListener(new OnClickListener() {//不喜欢
            @Override
            public void onClick(View v) {
                dealUninterested();
            }
        });
        mNews_rl_friends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button starts the share and then reports the share count and task log
                // for this news id.
                dealShare(ShareEnum.WechatMoments);
                requestShareNum();
            }
        });
        mNews_rl_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dealShare(ShareEnum.WeChat);
                requestShareNum();
            }
        });

        HomeData.BannerItem item = bean.getItem();
        String posterUrl;
        // The poster is shown only when the bean carries a banner item with a non-empty picture
        // URL; otherwise the whole poster block is hidden.
        if (item != null && !TextUtils.isEmpty(posterUrl = item.getPicUrl())) {
            mNews_rl_poster.setVisibility(View.VISIBLE);
            // 设置宽高
            float width = WindowSizeUtil.getScreenWidth(getContext()) - getContext().getResources().getDisplayMetrics().density * 32.0F;
            int originalWidth = 686;
            int originalHeight = 200;
            // Keeps the 686:200 aspect ratio: on a 1080 px screen at density 3 the width is 1080 -
            // 96 = 984, and 984 / 686 * 200 = 286.88, cast down to 286 px.
            int height = (int) (width / originalWidth * originalHeight);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            mNews_iv_poster.setLayoutParams(layoutParams);
            // 加载海报图
            GlideLoadUtils.getInstance().glideLoad(context, posterUrl, mNews_iv_poster, R.drawable.banner_null);
            // The click listener is attached only in this branch, so dealPoster only runs after a
            // banner item with a picture was present.
            mNews_iv_poster.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealPoster();
                }

            });
        } else {
            mNews_rl_poster.setVisibility(View.GONE);
        }

    }

    // 点击海报 埋点 页面跳转
    private void dealPoster() {
        // Reads the item from fitBean at click time, not the one captured when the listener was
        // set.
        HomeData.BannerItem item = fitBean.getItem();
        // 埋点
        CommonBuryingPoint.getInstance(context)
                .resourceClick(new ResourceClickBean.Builder()
                        .set$title("资讯页详情页")
                        .setDesc("资讯页详情页")
                        .setType("横幅广告")
                        .setModule_name("APP资讯详情-横幅广告")
                        .setName(item.getTitle())
                        .setAd_id(String.valueOf(item.getAdId()))
                        .setAd_name(item.getTitle())
                        .setAd_space_id(String.valueOf(item.getId()))
                        .setAd_space_name(item.getName())
                        .setAd_space_type("单图")
                        .setLink_page_url(item.getLinkUrl())
                        .builder());
        // 页面跳转
        String linkUrl = item.getLinkUrl();
        BannerParamsBean params = new BannerParamsBean.Builder()
                .setBannerUrl(linkUrl)
                .setNative(item.isNative())
                .setParamsJson(item.getParamsValue())
                .setType(item.getType())
                .builder();
        // Navigation needs an Activity; if the view was built with any other kind of context, the
        // event is still recorded but nothing opens.
        if (getContext() instanceof Activity) {
            LinkAppManager.getInstance((Activity) getContext()).toBannerAction(params);
        }
    }

    private void dealUninterested() {
        // A new popup helper is built on every tap and shown anchored to this view's root view.
        NewsMoreUtils moreUtils = new NewsMoreUtils(getContext());
        moreUtils.initPopuWindow(null, true);
        moreUtils.showPopuWindow(getRootView());
    }

    private void dealShare(ShareEnum shareEnum) {
        NewsDetailsBottomBean.ShareBean shareBean = fitBean.getShareBean();
        // The news id is always set; the author, image, text, URL, title, icon and time are copied
        // only when the bean has share data, and stay unset otherwise.
        NewsDetailShareBean shareInfo = new NewsDetailShareBean();
        shareInfo.setId(fitBean.getNbId());
        if (shareBean != null) {
            shareInfo.setAuthor(shareBean.getShareMediaName());
            shareInfo.setImg(shareBean.getShareIcon());
            shareInfo.setText(shareBean.getShareContent());
            shareInfo.setUrl(shareBean.getShareUrl());
            shareInfo.setTitle(shareBean.getShareTitle());
            shareInfo.setIcon(shareBean.getShareMediaIcon());
            shareInfo.setTime(shareBean.getShareMediaTime());
        }
        if (mShareTool == null) {
            mShareTool = PlatformShareNews.newInstance(getContext());
        }
        // The share parameters are built by the fit view's static helper, so both bottom views
        // format shared content the same way.
        mShareTool.share(getContext(), shareEnum, NewsDetailsFitBottomView.getShareParams(shareInfo));
        mShareTool.setOnShareListener(shareLitener);
    }


    /**
     * Opens a related news item; an empty id does nothing.
     */
    private void dealRecomment(String newsId) {
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        // Font size passed to the detail page: it defaults to "2" and is replaced by the "h5Grade"
        // entry when the stored text-size configuration is a JSON object that parses into a string
        // map.
        String h5Grade = "2";
        String textSizeConfig = AppConfig.getInstance(getContext()).getTextSizeConfig();
        if (textSizeConfig != null) {
            HashMap<String, String> hashMap = new Gson().fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (hashMap != null) {
                h5Grade = hashMap.get("h5Grade");
            }
        }
        LogUtil.e("相关推荐的newsId", "bean=" + newsId);
        Intent intent = new Intent();
        // The static flag on the video web-view activity picks the target: 0 opens the
        // image-and-text detail page, any other value opens the video page.
        if (NewsVideoWebViewDetailActivity.from == 0) {
            intent.setClass(getContext(), NewsDetailsImgText.class);
            // The URL is the base address followed by the id and the font size; for id "123" with
            // grade "2" it ends in "123&fontSize=2".
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + newsId + "&fontSize=" + h5Grade);
        } else {
            intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + newsId + "&fontSize=" + h5Grade);
            intent.setClass(getContext(), NewsDetailsVideo.class);
        }
        intent.putExtra("key_id", newsId);
        getContext().startActivity(intent);
    }

    /**
     * Used for display text; for example a like count of "0" is shown as an empty label rather
     * than the digit.
     */
    private String filterStr(String str) {
        if (str == null || str.equals("null") || str.equals("0")) {
            return "";
        }
        return str;
    }

    /**
     * 设置分享回调函数
     *
     * @param sharLister
     */
    public void setSharListern(PlatformShareNews.IShareLitener sharLister) {
        shareLitener = sharLister;
    }

    /**
     * 设置fitView
     *
     * @param fitView
     */
    public void setFitBottomView(NewsDetailsFitBottomView fitView) {
        this.fitBottomView = fitView;
    }

    // 请求分享数目
    private void requestShareNum() {
        // The news id must parse as a long; a null or non-numeric id throws, is caught and logged,
        // and neither request is sent.
        if (newsShareNumRequest != null && fitBean != null) {
            try {
                long parseLong = Long.parseLong(fitBean.getNbId());
                newsShareNumRequest.requestNewsData(parseLong);
                taskLogAppRequest.requestTaskAppLog(10);
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    // 处理点赞或取消赞喜欢数目变化
    private String dealNum(boolean canReduceOrAdd, String favoriteNum) {
        int num = 0;
        if (!TextUtils.isEmpty(favoriteNum)) {
            try {
                num = Integer.parseInt(favoriteNum);
            } catch (Exception e) {
                ToastUtils.show(e.toString());
            }
        }
        if (canReduceOrAdd) {
            num++;
        } else {
            num--;
        }
        favoriteNum = String.valueOf(num);
        return favoriteNum;
    }

    /**
     * 开始点赞请求
     *
     * @param type    请求的类型
     * @param id      点赞的对象id
     */
    private void dealLiked(final String type, String id, final int position) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // For type "0" the current state is read from the icon's tag; if it is already liked the
        // method returns before setting the busy flag.
        if (TextUtils.equals(type, "0") && (boolean) mNews_iv_comment.getTag(R.string.news_tag_follow)) {
            return;
        }
        if (isOnClick) {
            return;
        }
        isOnClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("targetId", id);
        map.put("type", type);
        String params = new Gson().toJson(map);
        NewsLikeRequest likeRequest = new NewsLikeRequest(getContext());
        likeRequest.setNewsListener(new NewsLikeRequest.NewsListener() {
            @Override
            public void onSuccess(GetIntegralResult bean) {
                // The success path flips the stored state: a liked state becomes unliked and the
                // count drops by one, an unliked state becomes liked and the count rises by one.
                synchronized (NewsDetailsBottomView.class) {
                    isOnClick = false;
                    boolean followState = (boolean) mNews_iv_comment.getTag(R.string.news_tag_follow);
                    boolean canReduceOrAdd = true;
                    if (followState) {
                        canReduceOrAdd = false;
                    }
                    mNews_iv_comment.setImageResource(canReduceOrAdd ? R.drawable.img_comment : R.drawable.img_discomment);
                    mNews_iv_comment.setTag(R.string.news_tag_follow, canReduceOrAdd);
                    String result = dealNum(canReduceOrAdd, fitBean.getLikeNum());
                    mNews_tv_comment_num.setText(result);
                    // The new count is written back to the bean so that the next dealNum call
                    // starts from the displayed value.
                    fitBean.setLikeNum(result);
                    if (fitBottomView != null) {
                        fitBottomView.setLikedState(canReduceOrAdd);
                    }
                    // The points popup below is shown only for a type "0" request that moved the
                    // state from unliked to liked and returned data.
                    if (!TextUtils.equals(type, "0") || followState || bean == null || bean.getData() == null) {
                        return;
                    }
                    // No popup when the response marks canUpper, or when the integral it reports
                    // is zero or less.
                    if (bean.getData().isCanUpper()) {
                        return;
                    }
                    if (bean.getData().getIntegral() <= 0) {
                        return;
                    }
                    LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
                    liveReceiveBean.setType(2);
                    liveReceiveBean.setTitle("恭喜您获得");
                    liveReceiveBean.setNumText(bean.getData().getIntegral() + "积分");
                    liveReceiveBean.setDesc("每天领积分，最高兑5万元好礼!");
                    liveReceiveBean.setBtnText("我知道了");
                    // The popup is anchored to the window decor view, which relies on the context
                    // being an Activity.
                    HeibiReceiveUtils receiveUtils = new HeibiReceiveUtils(context, liveReceiveBean, 1);
                    receiveUtils.setCloseActivityState(false);
                    receiveUtils.initPopuWindow();
                    receiveUtils.showPopuWindow(((Activity) context).getWindow().getDecorView());

                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Clears the busy flag so the user can try again; the like state and count stay as
                // they were.
                isOnClick = false;
                ToastUtils.show("操作失败");
            }
        });
        likeRequest.requestNewsData(params);
    }

    // 更新点赞和取消点赞UI状态
    public void updateLikedState(boolean isLiked) {
        if (mNews_iv_comment != null) {
            mNews_iv_comment.setImageResource(isLiked ? R.drawable.img_comment : R.drawable.img_discomment);
            mNews_iv_comment.setTag(R.string.news_tag_follow, isLiked);
            String result = dealNum(isLiked, fitBean.getLikeNum());
            mNews_tv_comment_num.setText(result);
            fitBean.setLikeNum(result);
        }
    }


    // 处理相关推荐数据
    private void dealRecommentData(List<NewsDetailsBottomBean.RecommentBean> data) {
        // Returns quietly when the views are not yet bound.
        if (mNews_rl_recommend == null || recommentAdapter == null) {
            return;
        }
        // An empty or null list hides the whole related section; otherwise the section is shown
        // and the adapter's data is replaced.
        if (data == null || data.size() <= 0) {
            mNews_rl_recommend.setVisibility(View.GONE);
        } else {
            mNews_rl_recommend.setVisibility(View.VISIBLE);
            recommentAdapter.refreshData(data);
        }
    }

    /**
     * Each call builds a new request for the given news id.
     */
    public void requestRecommentData(String newId) {
        NewsRecommtRequest request = new NewsRecommtRequest(getContext());
        request.setNewsListener(new NewsRecommtRequest.NewsListener() {
            @Override
            public void onSuccess(List<NewsDetailsBottomBean.RecommentBean> data) {
                // An empty result is not passed on, so the related section keeps whatever
                // visibility it already had instead of being hidden.
                if (data != null && data.size() > 0) {
                    dealRecommentData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failure only shows the message from the request and leaves the section
                // unchanged.
                ToastUtils.show(msg);
            }
        });
        request.requestNewsData(newId);
    }

}
