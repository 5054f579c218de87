/*
 * Drives an activity detail screen inside a given Window: it looks up the views, fills them from
 * an ActivityDetailBean, shows a related-news list, and keeps three tab buttons (activity, detail,
 * news) in step with the scroll position of a NestedScrollView. Tab sections are found from window
 * positions captured once after layout, moved up by 72dp, plus the web view's cached height. Taps
 * on share, collect, join and the address are forwarded to a ClickBtnLinster set by the host.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityDetailBean;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsImgText;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationHeadLineAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ActivityDetailView {

    private NestedScrollView nestedScrollView;
    private RadioButton rb_activity;
    private RadioButton rb_detail;
    private RadioButton rb_newsInfo;
    private TextView tv_acvitity_line;
    private TextView tv_detail_line;
    private TextView tv_news_line;


    private ImageView img_bigPic;
    private TextView tv_activity_title;
    private TextView tv_activity_num;
    private TextView tv_activity_address;
    private TextView tv_activity_distance;
    private TextView tv_activity_time;
    private ImageView img_activity_company;
    private TextView tv_activity_companyName;
    private TextView tv_activity_addtion;
    private ImageView img_activity_collect;
    private TextView tv_activity_collect;
    public LinearLayout ll_activity_newsInfo;   //资讯recycleview外层容器
    private TextView tv_btn_name;
    private TextView tv_activity_type;
    private LinearLayout ll_share;
    private LinearLayout ll_coolect;
    private RecyclerView rv_news;

    private ClickBtnLinster linster;

    private BridgeWebView bg_webView;
    /**
     * Row height used to pad short news lists. The constructor always replaces this starting value
     * with 400 or 230, depending on screen height.
     */
    private int itemheight = 340;
    /**
     * Bottom padding of the news container. It keeps its last value when a later list is empty or
     * has five or more items.
     */
    private int rv_paddingbottom=0;

    RelativeLayout newsContainer;
    private Context context;
    private Window view;
    /**
     * The same list is handed to the adapter, and item clicks index into it by adapter position,
     * so it must be set through setAdapterData before any item is clicked.
     */
    List<NewsInformationRecommendMainListBean.DataBean.ListBean> newsList;
    private NewsInformationHeadLineAdapter adapter;

    public ActivityDetailView(Context context, Window view) {

        this.context = context;
        this.view = view;
        // The context must be an Activity or this cast throws. Screens whose height exceeds 1920
        // get rows of 400, all others get rows of 230.
        if (ScreenUtils.getHeight((Activity) context)>1920){
            itemheight=400;
        }else {
            itemheight=230;
        }
        // initView must run first, because bindListener uses the views and the adapter that it
        // creates.
        initView(view);
        bindListener();
    }

    /**
     * Colors the selected tab NC37 and the others C8, and shows only the selected tab's underline.
     * Every caller passes exactly one true.
     */
    private void changeState(boolean rbactState, boolean rbdetailState, boolean rbinfoState) {

        rb_activity.setTextColor(context.getResources().getColor(rbactState ? R.color.NC37 : R.color.C8));
        rb_detail.setTextColor(context.getResources().getColor(rbdetailState ? R.color.NC37 : R.color.C8));
        rb_newsInfo.setTextColor(rbinfoState ? context.getResources().getColor(R.color.NC37) : context.getResources().getColor(R.color.C8));
        tv_acvitity_line.setVisibility(rbactState ? View.VISIBLE : View.GONE);
        tv_detail_line.setVisibility(rbdetailState ? View.VISIBLE : View.GONE);

        tv_news_line.setVisibility(rbinfoState ? View.VISIBLE : View.GONE);
    }

    public void bindListener() {
        // Both arrays are captured by the listeners below and filled in later, so a scroll or tap
        // before layout sees zeros.
        int[] meetLocation = new int[2];
        int[] newsLocation = new int[2];
        // post defers the read until the view is laid out. Subtracting 72dp makes the scroll
        // target land that far above the web view: a web view at y=1000 px on a 3x screen (72dp =
        // 216 px) gives 784.
        bg_webView.post(new Runnable() {
            @Override
            public void run() {
                bg_webView.getLocationInWindow(meetLocation);
                meetLocation[1] = meetLocation[1] - DisplayUtil.dip2px(context, 72);
            }
        });
        ll_activity_newsInfo.post(new Runnable()
        {
            @Override
            public void run()
            {
                ll_activity_newsInfo.getLocationInWindow(newsLocation);
                newsLocation[1] = newsLocation[1] - DisplayUtil.dip2px(context, 72);
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.e("dbg Y" + scrollY + "  meetY " + meetLocation[1] +" bg_webViewHEIGHT  "+bg_webView.getHh());

                // The web view height is cached through setHh the first time getHh reads 0, using
                // the measured height at that moment.
                if (bg_webView.getHh()==0){
                    bg_webView.setHh(bg_webView.getMeasuredHeight());
                }
                // Picks the tab from scrollY: below meetLocation[1] is the activity section; from
                // there up to newsLocation[1] plus the cached web view height is the detail
                // section; anything beyond is news. For example, with meet at 784, news at 1500
                // and height 2000, scrollY 3000 selects detail and 3600 selects news.
                if (scrollY < meetLocation[1]) {
                    changeState(true, false, false);
                } else if (scrollY >= meetLocation[1] && scrollY < newsLocation[1]+bg_webView.getHh()) {
                    changeState(false, true, false);
                } else {
                    changeState(false, false, true);
                }
            }

        });

        // Tab taps only scroll; the scroll listener then updates the tab colors and underlines.
        rb_activity.setOnClickListener((v) -> nestedScrollView.scrollTo(0, 0));
        rb_detail.setOnClickListener((v) -> nestedScrollView.scrollTo(0, meetLocation[1]));
        rb_newsInfo.setOnClickListener((v) -> {

            // Caches the web view height before it is added to the news offset, so a tap that
            // comes before any scroll still jumps past the web content.
            if (bg_webView.getHh()==0){
                bg_webView.setHh(bg_webView.getMeasuredHeight());
                LogUtil.e("dbg  h2  " + bg_webView.getHh() + " ::  "+bg_webView.getMeasuredHeight());
            }
            nestedScrollView.scrollTo(0, newsLocation[1]+bg_webView.getHh());
        });

        ll_share.setOnClickListener((v) -> {
            if (linster != null) {
                linster.onShareClick();
            }
        });
        ll_coolect.setOnClickListener((v) -> {
            if (linster != null) {
                linster.onCollectClick(ll_coolect);
            }
        });
        tv_btn_name.setOnClickListener((v) -> {
            if (linster != null) {
                linster.onJoinClick();
            }
        });
        tv_activity_address.setOnClickListener((v)->{
            if (linster != null) {
                linster.onToMap();
            }
        });

        adapter.setItemListener(new NewsInformationHeadLineAdapter.ItemListenerInterface() {
            @Override
            public void itemListener(int position) {

                // The font grade for the detail page comes from the h5Grade entry of the saved
                // text size JSON. It defaults to 2 when no config is stored.
                String textSzie = AppConfig.getInstance(context).getTextSizeConfig();
                String font = "2";
                if (textSzie != null) {
                    HashMap map = new Gson().fromJson(textSzie, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    if (map != null) {
                        font = (String) map.get("h5Grade");
                    }
                }
                Intent intent = new Intent();
                // Type 5 opens the video detail. Type 1 is handed to LinkAppManager as a banner
                // link and returns without starting an Intent. Any other type opens the image-text
                // detail. getType() must not be null, since equals is called on it.
                if (newsList.get(position).getType().equals("5")) {
                    intent.setClass(context, NewsDetailsVideo.class);
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + newsList.get(position).getNbid()+"&fontSize="+font);
                } else if(newsList.get(position).getType().equals("1")){
                    NewsInformationRecommendMainListBean.DataBean.ListBean bannerJumpBean = newsList.get(position);
                    BannerParamsBean bannerParams = new BannerParamsBean.Builder()
                            .setBannerUrl(bannerJumpBean.getContentUrl())
                            .setNative(bannerJumpBean.isNative())
                            .setParamsJson(bannerJumpBean.getParamsValue())
                            .builder();
                    LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParams);
                    return;//广告位直接跳转
                }
                else{
                    intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + newsList.get(position).getNbid()+"&fontSize="+font);
                    intent.setClass(context, NewsDetailsImgText.class);
                }
                // These extras reach only the video and image-text screens, because banner items
                // have already returned.
                intent.putExtra("key_form", 1);
                intent.putExtra("key_id",newsList.get(position).getNbid());
                intent.putExtra("key_data",newsList.get(position).getOrigin());
                context.startActivity(intent);
            }
        });
    }

    public void initView(Window view) {

        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nsc_detail);
        rb_activity = (RadioButton) view.findViewById(R.id.rb_activity);
        rb_detail = (RadioButton) view.findViewById(R.id.rb_detail);
        rb_newsInfo = (RadioButton) view.findViewById(R.id.rb_newsinfo);

        img_bigPic = (ImageView) view.findViewById(R.id.img_bigpic);
        tv_activity_title = (TextView) view.findViewById(R.id.tv_activity_title);
        tv_activity_num = (TextView) view.findViewById(R.id.tv_activity_num);
        tv_activity_address = (TextView) view.findViewById(R.id.tv_activity_address);
        tv_activity_distance = (TextView) view.findViewById(R.id.tv_activity_distance);
        tv_activity_time = (TextView) view.findViewById(R.id.tv_activity_time);
        tv_activity_type = (TextView) view.findViewById(R.id.tv_activity_type);

        img_activity_company = (ImageView) view.findViewById(R.id.img_activity_company);
        tv_activity_companyName = (TextView) view.findViewById(R.id.tv_activity_company_name);
        tv_btn_name = (TextView) view.findViewById(R.id.tv_btn_name);
        tv_activity_addtion = (TextView) view.findViewById(R.id.tv_activity_addtion);
        tv_activity_collect = (TextView) view.findViewById(R.id.tv_activity_collect);
        img_activity_collect = (ImageView) view.findViewById(R.id.img_activity_collect);
        newsContainer = (RelativeLayout) view.findViewById(R.id.rl_news);
        ll_activity_newsInfo = (LinearLayout) view.findViewById(R.id.ll_activity_newsinfo);
        ll_coolect = (LinearLayout) view.findViewById(R.id.ll_coolect);
        ll_share = (LinearLayout) view.findViewById(R.id.ll_share);

        bg_webView = (BridgeWebView) view.findViewById(R.id.bw_webview);
        rv_news = (RecyclerView) view.findViewById(R.id.rv_news);
        tv_acvitity_line = (TextView) view.findViewById(R.id.tv_acvitity_line);
        tv_detail_line = (TextView) view.findViewById(R.id.tv_detail_line);
        tv_news_line = (TextView) view.findViewById(R.id.tv_news_line);
        rv_news.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView, whose scroll
        // position the tab logic tracks.
        rv_news.setNestedScrollingEnabled(false);
        rv_news.setHasFixedSize(true);
        adapter = new NewsInformationHeadLineAdapter();
        rv_news.setAdapter(adapter);
    }

    /**
     * When hasNews is true, list must be non-null. The news section is then shown and its bottom
     * is padded when there are fewer than five items: 3 items with a row height of 230 give
     * 230*(5-3) = 460. The other three sides get 32 px. When hasNews is false, both containers are
     * hidden and the list is ignored.
     */
    public void setAdapterData(List<NewsInformationRecommendMainListBean.DataBean.ListBean> list, boolean hasNews) {
        if (hasNews) {
            ll_activity_newsInfo.setVisibility(View.VISIBLE);
            newsContainer.setVisibility(View.VISIBLE);
            newsList = list;

            if (list.size()>0&&list.size()<5){
                rv_paddingbottom=itemheight*(5-list.size());
            }
            ll_activity_newsInfo.setPadding(32,32,32,rv_paddingbottom);
            adapter.setData(newsList);
        } else {
            ll_activity_newsInfo.setVisibility(View.GONE);
            newsContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Maps status 1, status 2, and statuses 3 to 5 to three button backgrounds. Any other value
     * leaves the current background in place.
     */
    public void setBtnStatus(int status) {
        switch (status) {
            case 1:
                tv_btn_name.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_2f7bff_2));
                break;
            case 2:
                tv_btn_name.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_ff910c_2));
                break;
            case 3:
            case 4:
            case 5:
                tv_btn_name.setBackground(context.getResources().getDrawable(R.drawable.shape_cus_accaff_2));
                break;
        }
    }

    public void setClickBtnLinster(ClickBtnLinster linster) {
        this.linster = linster;
    }

    public interface ClickBtnLinster {
        void onShareClick();

        void onCollectClick(LinearLayout v);

        void onJoinClick();

        void onToMap();
    }

    /**
     * Switches text, text color and icon together between the collected and not-collected looks.
     */
    public void setCollectStatus(boolean isCollected) {
        tv_activity_collect.setText(isCollected ? "已收藏" : "收藏");
        tv_activity_collect.setTextColor(context.getResources().getColor(isCollected ? R.color.NC37 : R.color.NC43));
        img_activity_collect.setImageDrawable(context.getResources().getDrawable(isCollected ? R.drawable.activity_bottom_collected : R.drawable.activity_collect_bottom));

    }

    /**
     * Text fields are overwritten only when the value is non-null and non-empty, so a missing
     * value leaves whatever the view already shows; read count, times and price are always
     * written. A price of 0 shows as free, otherwise the price followed by 元. The collect state is
     * taken from isCanCollect. The web content loads last, and only when a content URL is present.
     */
    public void setDetailData(ActivityDetailBean activityDetailBean) {
        ActivityDetailBean.DataBean dataBean = activityDetailBean.getData();
        if (dataBean.getTitle() != null && !TextUtils.isEmpty(dataBean.getTitle())) {
            tv_activity_title.setText(dataBean.getTitle());
        }
        tv_activity_num.setText("浏览" + dataBean.getReadCount() + "次");
        if (dataBean.getAddress() != null && !TextUtils.isEmpty(dataBean.getAddress())) {
            tv_activity_address.setText(dataBean.getAddress());
        }
        if (dataBean.getIntervalKm() != null && !TextUtils.isEmpty(dataBean.getIntervalKm())) {
            tv_activity_distance.setText(dataBean.getIntervalKm());
        }
        tv_activity_time.setText(DateUtil.MDHM(dataBean.getStartTime()) + "至" + DateUtil.MDHM(dataBean.getEndTime()));
        tv_activity_type.setText(dataBean.getPrice() == 0 ? "免费" : dataBean.getPrice()+"元");
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getUserIcon(), img_activity_company, R.drawable.default_image);
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getImageUrl(), img_bigPic, R.drawable.default_image);
        if (dataBean.getSponsorName() != null && !TextUtils.isEmpty(dataBean.getSponsorName())) {
            tv_activity_companyName.setText(dataBean.getSponsorName());
        }
        setCollectStatus(dataBean.isCanCollect());
        setBtnStatus(dataBean.getStatus());
        tv_btn_name.setText(dataBean.getStatusName());
        if (dataBean.getContentUrl() != null && !TextUtils.isEmpty(dataBean.getContentUrl())){
            bg_webView.loadUrl(dataBean.getContentUrl());
        }
    }
}
