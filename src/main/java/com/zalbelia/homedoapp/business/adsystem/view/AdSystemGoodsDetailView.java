/*
 * Binds an ad-plan product detail screen, found in a Window, to a detail response. The constructor
 * looks up the views and wires the banner pager, the hot-goods grid and the click and scroll
 * handlers. setDetailData then fills the banner, buy button, price, texts, HTML detail and hot
 * list, and can reopen the SKU dialog. Host events (back, video, SKU change) go out through
 * IAdSysDetailListener, which is read at event time, so setListener may come after construction.
 * The SKU dialog reports back through updateGoodInfo, and showBuyDialog does nothing until
 * setDetailData has stored data.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemProductDetailActivity;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemBannerPicPagerAdapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemProductDetialHotAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.dialog.AdSystemProDetailSkuDialog;
import com.zalbelia.homedoapp.business.findgoods.interfaces.PhotoClickListener;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.viewpager.GoodsPicViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 1 监听返回按钮
 * 2 监听购物多选框弹出
 * 3 监听热销商品跳转
 * 4 设置轮播图 详情信息
 */
public class AdSystemGoodsDetailView implements AdSystemProDetailSkuDialog.UpdateGoods{
    /**
     * Last positionOffsetPixels seen by onPageScrolled, kept so the next callback can tell whether
     * the drag is still moving forward.
     */
    private int pageScrollOffset;
    private Context context;
    private RelativeLayout bannerRl;
    private AdSystemProDetailSkuDialog dialog;
    private TextView priceTv;
    private TextView titleTv;
    private TextView subtitleTv;
    private TextView channelTv;
    private WebView webView;
    private TextView buyTv;
    private ImageView backIv;
    private GoodsPicViewPager goodsPicViewPager;
    private TextView pageIndicateTv;
    private TextView plateFormTv;
    /**
     * Plan-detail section of the current response; setGoodsInfo reads price, unit, texts, HTML and
     * slide index from it.
     */
    private AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean bean;
    private RecyclerView hotGoodsRv;
    private TextView detailSelectTv;
    private AdSystemProDetailResponse.DataBean data;
    private String goodsid;
    /**
     * Banner files of the current plan; its size is the total shown in the page indicator, both in
     * onPageSelected and in setPicList.
     */
    private List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> bizFileAResp;
    private IAdSysDetailListener listener;
    private AdSystemBannerPicPagerAdapter mPicAdapter;
    private PhotoClickListener mPhotoClickListener;
    private NestedScrollView nestedScrollView;
    private TabLayout tabLayout;
    private LinearLayout webTv;
    private TextView unitTv;
    Boolean reachedLastPage = false;   //判断是否达到轮播图最后一页

    private AdSystemProductDetialHotAdapter hotAdapter;
    /**
     * Callbacks to the host: back for the back arrow, initDeal before each banner reload,
     * setVideoView and setVideoClose for video banner pages, updateProInfo for a spec chosen in
     * the SKU dialog.
     */
    public interface  IAdSysDetailListener{
        void back();
        void initDeal();

        void setVideoView(AliyunVodPlayerView vodPlayerView, RelativeLayout srlAdSystemBanner);

        void setVideoClose(boolean isClose);

        void  updateProInfo(String goodsid);
    }
    /**
     * Index of the selected banner page, set by onPageSelected and used by setPicList to redraw
     * the indicator; setPicList does not reset it.
     */
    private int cuposition=0;
    /**
     * When setDetailData receives true, the SKU dialog is shown again once the new data has been
     * applied.
     */
    private boolean isRefresh;
    private TextView hotRecommendTv;

    /**
     * All views are bound and all handlers attached here, before any listener or data exists;
     * every handler except updateGoodInfo checks the listener when it fires.
     */
    public AdSystemGoodsDetailView(Context context, Window view){
        this.context=context;
        initView(view);

    }

    /**
     * Maps each banner file to its URL, keeping order, for the full-screen photo viewer; an empty
     * list gives an empty result, and the list must not be null because size() is called on it.
     */
    private  List<String> filterBannerList(List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> mBannerList){
        List <String> mList=new ArrayList<>();
        if(mBannerList.size()>0){
            for (AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean item:mBannerList) {
                mList.add(item.getFileUrl());
            }
        }
        return  mList;
    }

    public void setListener(IAdSysDetailListener listener) {
        this.listener = listener;
    }

    /**
     * 重置图片大小
     */
    private void imgReset() {
        // Runs a script on the loaded page that limits every img to the view width and keeps its
        // aspect ratio; it relies on JavaScript being enabled in setGoodsInfo.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }


    /**
     * Keeps link taps inside this WebView by loading the URL itself and returning true, and
     * resizes images each time a page finishes.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，调用imgReset()方法
            super.onPageFinished(view, url);
            imgReset();
        }

    }

    private void initBanner(){
        mPicAdapter = new AdSystemBannerPicPagerAdapter(context);
        mPicAdapter.setOnPageClickListener(new AdSystemBannerPicPagerAdapter.OnPageClickListener() {
            @Override
            public void onClick(int position, String bean) {
                if (mPhotoClickListener != null) {
                    // Page positions are shifted down by one for the photo list, so positions 0
                    // and 1 both open photo 0, and position 3 opens photo 2.
                    if (position >= 1) {
                        mPhotoClickListener.onPhotoClick(position - 1);
                    } else {
                        mPhotoClickListener.onPhotoClick(0);

                    }
                }
            }

            @Override
            public void onVideoClick(int position, String bean, AliyunVodPlayerView vodPlayerView, RelativeLayout srlAdSystemBanner) {
                // Video pages hand their player and container to the host; closing a video reports
                // false, while any page change reports true in onPageSelected.
                if (listener!= null) {
                    listener.setVideoView(vodPlayerView,srlAdSystemBanner );
                }
            }

            @Override
            public void onVideoClose() {
                if (listener!= null) {
                    listener.setVideoClose(false);
                }

            }
        });
        goodsPicViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // One third of the pager width is the threshold: for a 1080px pager it is 360px,
                // so the drag must pass 360px of offset and the motion value must be below -360.
                final int pageLeft = (goodsPicViewPager.getWidth()/3);
                final float motionValue = goodsPicViewPager.getMotionValue();
                // Positive or zero when this callback's offset is not smaller than the previous
                // one, meaning the drag is not turning back.
                final int pageScrollOffsetDiff = positionOffsetPixels - pageScrollOffset;
                    //由于轮播图有内容，有步进值， 当前页处于索引为倒数第二个， 且翻到最后一页
                if (mPicAdapter.getCount()==2) {
                    //后一页不存在了， 由于motionValue是负值， 因此使用不等式
                    if ((motionValue + pageLeft < 0) && (positionOffsetPixels > pageLeft)) {
                        reachedLastPage = true;
                    }
                } else {
                    // With more than two pages only the second-to-last position is checked, so
                    // with 5 pages only position 3 can set the flag, and only while the offset
                    // does not shrink; with exactly 2 pages any position counts and direction is
                    // ignored.
                    if (position == mPicAdapter.getCount() - 2) {
                        //后一页不存在了， 由于motionValue是负值， 因此使用不等式
                        if ((motionValue + pageLeft < 0) && (positionOffsetPixels > pageLeft) && (pageScrollOffsetDiff >= 0)) {
                            reachedLastPage = true;
                        }
                    }
                }
                // Stored after the checks so the next callback compares against this one.
                pageScrollOffset = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                cuposition=position;
                if (listener!= null) {
                    listener.setVideoClose(true);
                }
                // Uses the file count, not the adapter count: selecting position 0 of 4 files
                // shows "1/4".
                pageIndicateTv.setText((position + 1) + "/" + bizFileAResp.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

    });
    // The adapter starts empty; setPicList fills it and sets it on the pager again.
    goodsPicViewPager.setAdapter(mPicAdapter);
    }

    private void initEvent() {
        // The spec text and the buy button both open the same SKU dialog.
        detailSelectTv.setOnClickListener(v -> {
            showBuyDialog();
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.back();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               int index= tab.getPosition();

               // Tab index 1 scrolls to the top of the HTML container; any other tab scrolls back
               // to the banner.
               if(index==1){
                    int webViewPisiton=webTv.getTop();
                    nestedScrollView.smoothScrollTo(0,webViewPisiton);

                }else {
                   int bannerTop=bannerRl.getTop();
                   nestedScrollView.smoothScrollTo(0,bannerTop);
               }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int webViewPisiton=webTv.getTop();
                int bannerTop=bannerRl.getTop();
                // Scrolling down past the HTML container selects tab 1, and scrolling up (or a
                // zero change) to at or above the banner top selects tab 0; switching tabs this
                // way also fires onTabSelected, which smooth-scrolls to that section.
                if(scrollY - oldScrollY > 0){
                    if(scrollY>=webViewPisiton){
                        tabLayout.getTabAt(1).select();
                    }
                }else {
                    if(scrollY<=bannerTop){
                        tabLayout.getTabAt(0).select();
                    }
                }
            }
        });
       // Attaching a click listener makes the button clickable; setDetailData later turns that off
       // for sold-out or removed plans.
       buyTv.setOnClickListener(v->{
           showBuyDialog();
        });
    }

    private void initHot() {

        // Three-column grid of hot-selling items.
        hotGoodsRv.setLayoutManager(new GridLayoutManager(context,3));
        hotAdapter = new AdSystemProductDetialHotAdapter(R.layout.ad_system_product_detail_hot_list_item_layout);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped item opens another detail page for its plan detail id.
            AdSystemProDetailResponse.DataBean.GetHotSaleListARespBean.HotSaleListARespListBean itemData= (AdSystemProDetailResponse.DataBean.GetHotSaleListARespBean.HotSaleListARespListBean) adapter.getData().get(position);
            AdSystemProductDetailActivity.toGoodsDetail(context,itemData.getAdvertisingPlanDetailId());

        });

        hotGoodsRv.setAdapter(hotAdapter);
    }

    /**
     * Every view must be bound before initBanner, initHot and initEvent, because each of them uses
     * the fields straight away; the two tabs added here are indexes 0 (goods) and 1 (detail), as
     * initEvent expects.
     */
    private void initView(Window view) {
        backIv=view.findViewById(R.id.title_left_back_iv);
        tabLayout=view.findViewById(R.id.detail_tab_tl);
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        buyTv=view.findViewById(R.id.detail_buy_bt);
        goodsPicViewPager=view.findViewById(R.id.goods_pic_page);
        pageIndicateTv=view.findViewById(R.id.pic_page_tv);
        priceTv=view.findViewById(R.id.detail_price_tv);
        titleTv=view.findViewById(R.id.detail_pro_name_tv);
        subtitleTv=view.findViewById(R.id.detail_pro_remark_tv);
        plateFormTv=view.findViewById(R.id.detail_pro_plateform_tv);
        channelTv=view.findViewById(R.id.detail_pro_channel_tv);
        hotGoodsRv=view.findViewById(R.id.detail_hot_pro_rv);
        webView=view.findViewById(R.id.browse_evaluate_picture_web);
        nestedScrollView=view.findViewById(R.id.detail_scroll);
        webTv=view.findViewById(R.id.detail_html_ll);
        bannerRl=view.findViewById(R.id.good_pic_layout);
        detailSelectTv=view.findViewById(R.id.detail_select_pro_tv);
        unitTv=view.findViewById(R.id.detail_unit_tv);
        hotRecommendTv=view.findViewById(R.id.detail_hot_recommend_tv);
        initBanner();
        initHot();
        initEvent();
    }

    private void setGoodsInfo() {
        if (TextUtils.isEmpty(bean.getMobilePrice())) {
            priceTv.setText(TextUtil.changMoneySimilarTextSize("¥0.00",12));
        } else {
            // The price string must be numeric for BigDecimal; it is rounded half-up to two
            // decimals, so "12.345" shows as ¥12.35 and "8" as ¥8.00.
            BigDecimal b = new BigDecimal(bean.getMobilePrice());
            String ratePrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            priceTv.setText(TextUtil.changMoneySimilarTextSize("¥" + ratePrice, 12));
        }
        // Sale unit 1 is per day, 2 per month, 3 per week; any other value leaves the unit text as
        // it was.
        switch (bean.getSaleUnit()) {
            case 1:
                unitTv.setText("元/天");
                break;
            case 2:
                unitTv.setText("元/月");
                break;
            case 3:
                unitTv.setText("元/周");
                break;
        }
        titleTv.setText(bean.getAdvertisingPlanDetailName());
        subtitleTv.setText(bean.getSubhead());
        plateFormTv.setText("投放平台:  " + bean.getPlatformName());
        channelTv.setText("所属频道:  " + bean.getChannelName());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The user agent is set to the JVM's http.agent system property.
        webView.getSettings().setUserAgentString(System.getProperty("http.agent"));
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        webView.setWebViewClient(new MyWebViewClient());
        // loadDataWithBaseURL with a null detail string loads an empty page; image widths are then
        // capped by imgReset once the page finishes.
        webView.loadDataWithBaseURL(null,bean.getDetail(),"text/html","UTF-8",null);
        // Looks for the first slide entry whose index equals the plan's slide index: with slide
        // index 2, the entry with index 2 supplies the text; with no match or an empty list the
        // text stays unchanged.
        List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean> list=bean.getAdvertisingPlanDetailIndexAndStateAResp();
        int slidIndex=bean.getAdSpaceSlideIndex();
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
               if(slidIndex==list.get(i).getAdSpaceSlideIndex()){
                   detailSelectTv.setText("轮播位置: "+list.get(i).getAdSpaceSlideIndexDesc());
                   break;
               }
            }
        }

    }

    private void setHotGoodsList(){
        // The heading is hidden first so it stays hidden when the hot list is null or empty, and
        // is shown only when the list has items.
        hotRecommendTv.setVisibility(View.GONE);
        if(data.getGetHotSaleListAResp()!=null&&data.getGetHotSaleListAResp().getHotSaleListARespList()!=null
                &&data.getGetHotSaleListAResp().getHotSaleListARespList().size()>0){
            hotRecommendTv.setVisibility(View.VISIBLE);
            hotAdapter.setNewData(data.getGetHotSaleListAResp().getHotSaleListARespList());
        }
    }

    /**
     * The dialog is created once, with this view registered to receive spec changes, and reused;
     * its data is refreshed on every call, and it is shown only if not already visible.
     */
    private void showBuyDialog(){
 if(data==null){
     return;
 }
        if(dialog==null){
            dialog=new AdSystemProDetailSkuDialog(context);
            dialog.setUpdateGoods(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        dialog.setData(data);
        if(dialog!=null&&!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * data must contain plan-detail info; the fields are assigned before setPicList, which reads
     * bizFileAResp for the indicator, and before setGoodsInfo and setHotGoodsList.
     */
    public void setDetailData(AdSystemProDetailResponse.DataBean data, boolean isRefresh){
        this.isRefresh=isRefresh;
        this.data=data;
        bean=data.getGetAdvertisingPlanDetailInfoAResp();
        bizFileAResp=data.getGetAdvertisingPlanDetailInfoAResp().getBizFileAResp();
        setPicList(bizFileAResp);
        // State 1 is buyable, 2 sold out and 3 removed from sale; any other state leaves the
        // button as it was.
        switch (bean.getState()){
            case 1:
                buyTv.setText("立即购买");
                buyTv.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_bg);
                buyTv.setClickable(true);
                break;
            case 2:
                buyTv.setText("已售罄");
                buyTv.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_sale_out_bg);
                buyTv.setClickable(false);
                break;
            case 3:
                buyTv.setText("已下架");
                buyTv.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_sale_out_bg);
                buyTv.setClickable(false);
                break;
        }

        setGoodsInfo();
        setHotGoodsList();
        if(isRefresh){
            showBuyDialog();
        }
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    /**
     * Notifies the host before reloading, then sets the data and re-sets the adapter so the pager
     * rebuilds its pages; the indicator total comes from the bizFileAResp field, while the photo
     * viewer gets a new listener built from the parameter's URLs.
     */
    public void setPicList(  List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> bean){
        if(listener!=null){
            listener.initDeal();
        }
        mPicAdapter.setData(bean);
        goodsPicViewPager.setAdapter(mPicAdapter);
        pageIndicateTv.setText((cuposition + 1) + "/" + bizFileAResp.size());
        mPhotoClickListener=new PhotoClickListener(context);
        mPhotoClickListener.setImgList(filterBannerList(bean));
    }

    @Override
    public void updateGoodInfo(String speId) {
        listener.updateProInfo(speId);

    }
}
