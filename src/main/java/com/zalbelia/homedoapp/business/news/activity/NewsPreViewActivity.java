/*
 * Shows a read-only preview of one news item, loaded by id from either the draft request or the
 * feedback request, chosen by the intent's type extra. initData reads the type and id, then
 * bindViews looks up the views, wires the listeners and fires the request. The request's success
 * callback passes the result to one of the two dealData overloads, which fill the header and
 * render the HTML body. The author's avatar and name come from a sticky NewsPreMessage received
 * through EventBus, registered in initView and unregistered in onDestroy. A scroll listener shows
 * the top action block once the scroll passes the bottom of the header block.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsTopBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDraftDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsFeedBackDetailsResult;
import com.zalbelia.homedoapp.business.news.bean.NewsPreMessage;
import com.zalbelia.homedoapp.business.news.net.request.NewsDraftDetailsRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsFeedBackDetailsRequest;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.utils.NewsHyperlinksUtil;
import com.zalbelia.homedoapp.business.news.utils.URLImageParser;
import com.zalbelia.homedoapp.business.news.utils.URLTagHandler;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsScrollView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsTopView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsPreViewActivity
        extends NewTitleActivity {

    /**
     * Intent extra holding the id that is passed unchanged to whichever request runs; it is null
     * when the extra is absent.
     */
    public static final String KEY_ID = "key_id";

    /**
     * Accepted values of the KEY_TYPE extra; any other value, including the default -1 used when
     * the extra is missing, makes requestData show a toast and finish.
     */
    public static final int TYPE_PRE = 0;
    public static final int TYPE_DRAFT = 1;

    public static final String KEY_TYPE = "key_type";

    private ImageView mNews_iv_back;
    private CircleView mNews_top_head;
    private TextView mNews_top_name;
    private TextView mNews_top_date;
    private TextView mNews_details_tv_content;
    private RelativeLayout mNews_rl_top;
    private RelativeLayout mNews_rl_top_action_block;
    private NewsDetailsTopView mNews_ndtv_block;
    private NewsDetailsScrollView mNews_scrollview;

    private String selectId = "";
    /**
     * Stays -1 until initData reads the extra, and every branch on type treats -1 as unknown.
     */
    private int type = -1;
    private NewsFeedBackDetailsResult feedBackDetailsResult;

    private NewsDraftDetailsResult detailsResult;

    private NewsDraftDetailsRequest draftDetailsRequest;
    private NewsFeedBackDetailsRequest feedBackDetailsRequest;
    /**
     * Set only by the sticky event; dealData falls back to an empty NewsPreMessage so the header
     * can still be built without one.
     */
    private NewsPreMessage meMessageBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_pre_view;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The type and id must be read before bindViews, because initListener and requestData both
        // branch on type.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(KEY_TYPE, -1);
            selectId = intent.getStringExtra(KEY_ID);
        }
        bindViews();
    }


    @Override
    protected void initView() {
        super.initView();
        // Registering also delivers the most recent sticky NewsPreMessage to onEvent, even if it
        // was posted before this activity existed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery lets the sender post the user's info before starting this screen; the latest
     * posted event overwrites any earlier one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NewsPreMessage meMessageBean) {
        this.meMessageBean = meMessageBean;
        LogUtils.e("=====" + meMessageBean.toString());
    }

    /**
     * The views must be bound before initListener, which posts to them and attaches listeners, and
     * before requestData, whose callbacks write into them.
     */
    private void bindViews() {
        mNews_rl_top = findViewById(R.id.news_rl_top);
        mNews_iv_back = findViewById(R.id.news_iv_back);
        mNews_rl_top_action_block = findViewById(R.id.news_rl_top_action_block);
        mNews_top_head = findViewById(R.id.news_top_head);
        mNews_top_name = findViewById(R.id.news_top_name);
        mNews_top_date = findViewById(R.id.news_top_date);
        mNews_scrollview = findViewById(R.id.news_scrollview);
        mNews_ndtv_block = findViewById(R.id.news_ndtv_block);
        mNews_details_tv_content = findViewById(R.id.news_details_tv_content);

        initListener();
        requestData();

    }

    /**
     * Scroll offset in pixels past which the top action block appears; it stays 0 until the posted
     * measurement runs, so any positive scroll before then shows the block.
     */
    private int needHeight = 0; //需要滑动到哪儿


    private void initListener() {
        // Only the request that matches the type is created and the other stays null; requestData
        // repeats the same checks, so it only calls the request that exists.
        if (type == TYPE_DRAFT) {
            draftDetailsRequest = new NewsDraftDetailsRequest(this);
            draftDetailsRequest.setNewsListener(new NewsDraftDetailsRequest.NewsListener() {

                @Override
                public void onFailed(String data, int retCode) {
                    ToastUtils.show(data);
                }

                @Override
                public void onSuccess(NewsDraftDetailsResult result) {
                    detailsResult = result;
                    // A null result is swapped for an empty one so getData() can be called;
                    // dealData then returns early if the data is null.
                    if (null == detailsResult) detailsResult = new NewsDraftDetailsResult();
                    dealData(detailsResult.getData());
                }
            });
        } else if (type == TYPE_PRE) {
            feedBackDetailsRequest = new NewsFeedBackDetailsRequest(this);
            feedBackDetailsRequest.setNewsListener(new NewsFeedBackDetailsRequest.NewsListener() {
                @Override
                public void onFailed(String data, int retCode) {
                    ToastUtils.show(data);
                }

                @Override
                public void onSuccess(NewsFeedBackDetailsResult result) {
                    feedBackDetailsResult = result;
                    if (null == feedBackDetailsResult)
                        feedBackDetailsResult = new NewsFeedBackDetailsResult();
                    dealData(feedBackDetailsResult.getData());
                }
            });
        }


        // Posting defers the measurement until after layout, when the height and top are real; for
        // example, a block 300 px tall at top 120 gives needHeight 420.
        mNews_ndtv_block.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = mNews_ndtv_block.getMeasuredHeight();
                int top = mNews_ndtv_block.getTop();
                needHeight = measuredHeight + top;
            }
        });
        //设置他的滚动监听
        mNews_scrollview.setScrollViewListener(new NewsDetailsScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The test is strict, so with needHeight 420 the block stays hidden at y = 420 and
                // appears at 421.
                if (y > needHeight) {
                    //滑动的距离超出了他的高度+距离上的宽度

                    mNews_rl_top_action_block.setVisibility(View.VISIBLE);
                } else {
                    mNews_rl_top_action_block.setVisibility(View.GONE);
                }
            }
        });

        mNews_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Must run after initListener has created the matching request object.
     */
    private void requestData() {
        if (type == TYPE_DRAFT) {
            draftDetailsRequest.requestNewsData(selectId);
        } else if (type == TYPE_PRE) {
            feedBackDetailsRequest.requestNewsData(selectId);
        } else {
            ToastUtils.show("无法区分类型");
            finish();

        }
    }

    /**
     * Draft variant: the title and created time come from the draft, while the avatar and display
     * name come from meMessageBean; the same name and date are also written to the top bar views.
     */
    private void dealData(NewsDraftDetailsResult.DataBean data) {
        if (null == data) return;
        if (null == meMessageBean) {
            meMessageBean = new NewsPreMessage();
        }
        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        // Marks the header as the current user's own item, shown in preview mode.
        topBean.setMy(true); //是我
        topBean.setPre(true); //是预览

        topBean.setTitle(data.getTitle());
        topBean.setDate(data.getCreatedTime());

        //基本的我自己的信息
        topBean.setIconUrl(meMessageBean.getHeadUrl());
        // Follow is off and the origin id is empty, since the previewed item belongs to the
        // current user.
        topBean.setFollow(false);
        topBean.setMediaName(meMessageBean.getUserName());
        topBean.setOriginId("");
        GlideLoadUtils.getInstance()
                .glideLoad(NewsPreViewActivity.this, meMessageBean.getHeadUrl(), mNews_top_head, R.drawable.head_touxiang_btn_normal);
        mNews_top_name.setText(DateTools.filterStr(meMessageBean.getUserName()));
        mNews_top_date.setText(DateTools.dealData(data.getCreatedTime()));

        mNews_ndtv_block.initData(topBean);
        if (!TextUtils.isEmpty(data.getContent())) {
            // URLImageParser loads inline images into the content TextView and URLTagHandler
            // handles extra tags; the image height callback does nothing.
            Spanned spanned = Html.fromHtml(data.getContent(),
                    new URLImageParser(NewsPreViewActivity.this,
                            mNews_details_tv_content, new URLImageParser.HeightLisntenerInterface() {
                        @Override
                        public void gainHeight(int height) {


                        }
                    }), new URLTagHandler(this));
            // Only the draft variant passes the spans through NewsHyperlinksUtil to get clickable
            // links and sets a transparent highlight colour.
            CharSequence text = NewsHyperlinksUtil.getNewsHyperlinksUtil().getClickableHtml(spanned, this);
            mNews_details_tv_content.setText(text);
            // LinkMovementMethod is what lets clickable spans in the TextView receive taps.
            mNews_details_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            mNews_details_tv_content.setHighlightColor(getResources().getColor(R.color.transparent));
            mNews_details_tv_content.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


    /**
     * Feedback variant: the header is built exactly as in the draft overload; only the body
     * handling differs.
     */
    private void dealData(NewsFeedBackDetailsResult.DataBean data) {
        if (null == data) return;
        if (null == meMessageBean) {
            meMessageBean = new NewsPreMessage();
        }


        NewsDetailsTopBean topBean = new NewsDetailsTopBean();
        topBean.setMy(true); //是我
        topBean.setPre(true); //是预览

        topBean.setTitle(data.getTitle());
        topBean.setDate(data.getCreatedTime());

        //基本的我自己的信息
        topBean.setIconUrl(meMessageBean.getHeadUrl());
        topBean.setFollow(false);
        topBean.setMediaName(meMessageBean.getUserName());
        topBean.setOriginId("");
        GlideLoadUtils.getInstance()
                .glideLoad(NewsPreViewActivity.this, meMessageBean.getHeadUrl(), mNews_top_head, R.drawable.head_touxiang_btn_normal);
        mNews_top_name.setText(DateTools.filterStr(meMessageBean.getUserName()));
        mNews_top_date.setText(DateTools.dealData(data.getCreatedTime()));

        mNews_ndtv_block.initData(topBean);

        if (!TextUtils.isEmpty(data.getContent())) {
            Spanned spanned = Html.fromHtml(data.getContent(), new
                    URLImageParser(NewsPreViewActivity.this, mNews_details_tv_content, new URLImageParser.HeightLisntenerInterface() {
                @Override
                public void gainHeight(int height) {


                }
            }), new URLTagHandler(this));
            // The parsed spans are shown directly, without the hyperlink wrapping or the
            // transparent highlight used for drafts.
            mNews_details_tv_content.setText(spanned);
            mNews_details_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            mNews_details_tv_content.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
