/*
 * Turns each BGABanner page into a three-column grid of home recommendation items and handles taps
 * on them. Every call to fillBannerItem gives its page a new SimpleRecommendGoodsAdapter, while
 * one ItemSimpleLongClickMaskHelper is shared by all pages. Scrolling or tapping a grid dismisses
 * that mask, and while it is visible an item tap only dismisses it. Otherwise a tap navigates by
 * sales type and then posts a resource_click event through ObtarenDataGetter. The mask's bargain,
 * find-similar and share actions act on the item stored by moreMenu and then dismiss the mask.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.xiaoneng.coreapi.ChatParamsBody;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.SimpleRecommendGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.view.ScrollCallbackRecyclerView;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.zalbelia.homedoapp.view.recycleview.ItemSimpleLongClickMaskHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleRecommendBannerAdapter implements BGABanner.Adapter<LinearLayout,
        List<MainRecommendGoodsResult.Items>> {

    private Context context;

    /**
     * Posts the click events assembled in fillBannerItem; it is built once from the adapter's
     * context.
     */
    private final ObtarenDataGetter mObtarenDataGetter;

    public SimpleRecommendBannerAdapter(Context mContext) {
        this.context = mContext;
        mObtarenDataGetter = new ObtarenDataGetter(context);
        mMaskHelper = new ItemSimpleLongClickMaskHelper(context);
    }
    /**
     * A single mask helper is shared by every page, so whether a mask is showing is one flag for
     * the whole banner.
     */
    private final ItemSimpleLongClickMaskHelper mMaskHelper;
    /**
     * Made lazily on the first share and kept for reuse by all pages.
     */
    private ShareView shareView;
    private CallBackListener listener;




    /**
     * Creates the share payload for an item: the title and image come from the item, and the URL
     * is SHARE_URL + productId + &r= + accountId, e.g. product 77 and account 5 give SHARE_URL
     * followed by 77&r=5.
     */
    private ShareParams getShareParams(MainRecommendGoodsResult.Items element) {
        ShareParams properties = new ShareParams();
        properties.setTitle(element.getGoodsName());
        //分享链接
        int accountId = UserInfoConfig.getInstance(context).getAccountId();
        properties.setUrl(ConstUrl.SHARE_URL + element.getProductId()
                + "&r=" + accountId);
        properties.setLocalImgPath(element.getGoodsImgUrl());
        return properties;
    }

    public interface CallBackListener {
        void onItemListener(StreetIndexResult.FirstCategoryList category);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked by the banner once per page with that page's items; position is the page index,
     * which later becomes the rank in the click event.
     */
    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<MainRecommendGoodsResult.Items> model, int position) {
        // The inflated page must contain a ScrollCallbackRecyclerView with this id, otherwise the
        // following calls fail on null.
        ScrollCallbackRecyclerView list = itemView.findViewById(R.id.category_banner_list);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        list.setLayoutManager(manager);
        // A fresh goods adapter is created on each fill, so each grid only ever shows the items
        // given for that page.
        SimpleRecommendGoodsAdapter recommendGoodsAdapter = new SimpleRecommendGoodsAdapter(context, null);
        recommendGoodsAdapter.setResId(R.layout.view_item_recommend_goods);
        recommendGoodsAdapter.setData(model);
        list.setAdapter(recommendGoodsAdapter);

        // Scrolling closes any open mask so it never floats over an item that has scrolled away.
        list.setScrollCallbackListener(new ScrollCallbackRecyclerView.ScrollCallbackListener() {
            @Override
            public void scrollChanged() {
                mMaskHelper.dismissMaskLayout();
            }

            @Override
            public void onTouch() {

            }
        });

        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaskHelper.dismissMaskLayout();
            }
        });

        recommendGoodsAdapter.setIRecommendListener(new SimpleRecommendGoodsAdapter.IRecommendListener() {
            @Override
            public void moreMenu(View view, MainRecommendGoodsResult.Items data) {
                // The cast requires the item's root view to be a FrameLayout; the helper hangs its
                // mask on it and keeps the item for the actions registered below.
                mMaskHelper.setRootFrameLayout((FrameLayout) view);
                mMaskHelper.setData(data);
            }
        });


        recommendGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<MainRecommendGoodsResult.Items>() {
            @Override
            public void onItemClick(MainRecommendGoodsResult.Items data) {
                // A tap while the mask is up is spent closing it: no screen opens and no event is
                // posted.
                if (mMaskHelper.maskLayoutShow()){
                    mMaskHelper.dismissMaskLayout();
                }else{
                    // Sales type 1 goes to GoodsDetailActivity with the id as a string; other
                    // types go to the alternate detail screen, native or web according to the app
                    // config flag.
                    if (data.getSalesType() == 1) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", String.valueOf(data.getProductId()));
                        context.startActivity(intent);
                    } else {
                        if (HttpConfig.newInstance(context).getApp_IsNativePage()){
                            GoodsAllDetailActivity.ToGoodsLianYinActivity(context,data.getProductId()+"", "");
                        }else{
                            // The web fallback loads URL_SHOP_GOODS_DETAIL followed by the product
                            // id with the browser title hidden.
                            Intent intent = new Intent(context, BrowserWebViewActivity.class);
                            intent.putExtra("hide.title", true);
                            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getProductId());
                            context.startActivity(intent);
                        }

                    }
                    // The event fields are sent as JSON; rank holds the page index passed to
                    // fillBannerItem, so items sharing a page share a rank.
                    Map<String, Object> map = new HashMap<>();
                    map.put("desc", "其他");
                    map.put("type", "其他");
                    map.put("module_name", "商详-买家同时还关注");
                    map.put("rank", position);
                    map.put("name", data.getGoodsName());
                    map.put("content_type","其他");
                    map.put("item_id",String.valueOf(data.getProductId()));
                    map.put("item_name",data.getGoodsName());
                    map.put("price",data.getGoodsPrice());
                    Gson gson = new Gson();
                    ObtarenHolder holder = new ObtarenHolder();
                    holder.setEventId("resource_click");
                    holder.setJsonString(gson.toJson(map));
                    holder.setProductId(data.getProductId());
                    holder.setPrice(String.valueOf(data.getGoodsPrice()));
                    // The logged type follows the same sales-type test as the navigation, keeping
                    // the event consistent with the screen opened.
                    if (data.getSalesType() == 1) {
                        holder.setType(ObtarenHolder.SELF_SUPPORTING);
                    } else {
                        holder.setType(ObtarenHolder.JOINT_OPERATION);
                    }
                    mObtarenDataGetter.uploadObtaren(holder);
                }

            }

            @Override
            public void onItemClick(MainRecommendGoodsResult.Items dataBean, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });

        // Re-registered on every fill; since the listener uses only its argument and adapter
        // fields, the current registration handles items from any page identically.
        mMaskHelper.setMaskItemListener(new ItemSimpleLongClickMaskHelper.ItemMaskClickListener() {

            @Override
            public void onBargain(MainRecommendGoodsResult.Items data) {

                final ChatParamsBody body = new ChatParamsBody();
                body.startPageTitle = "";
                body.startPageUrl = "";
                body.itemparams.appgoodsinfo_type = 3;
                body.itemparams.goods_name = data.getGoodsName(); // 设置商品名字（goods_name）
                // The price goes through a string into a double: exactly 0 shows the
                // negotiable-price label, otherwise the price is prefixed with ￥, e.g. 8.9 becomes
                // ￥8.9.
                if (Double.valueOf(String.valueOf(data.getGoodsPrice())) == 0) {
                    body.itemparams.goods_price = "面议";
                } else { //设置商品价格（goods_price）
                    body.itemparams.goods_price = "￥" + data.getGoodsPrice();
                }
                body.itemparams.goods_image = data.getGoodsImgUrl(); // 设置商品图片URL（goods_image）
                LogUtil.e("bargain","----"+ body.itemparams.goods_image);
                // When logged in, the operate id follows wap after a comma; otherwise the value is
                // wap alone.
                if (AppConfig.getInstance(context).isLogin()) {
                    body.itemparams.itemparam = "wap"
                            + "," + UserInfoConfig.getInstance(context).getOperateId();
                } else {
                    body.itemparams.itemparam = "wap";
                }
                body.itemparams.clientgoodsinfo_type = 1;
                body.itemparams.goods_id = String.valueOf(data.getProductId());
                body.itemparams.clicktoshow_type = 1;
                // The chat screen is entered using the product id, and the mask is closed once it
                // opens.
                TianRunChatUtil.entryChat(context, 1, String.valueOf(data.getProductId()));
                mMaskHelper.dismissMaskLayout();
            }

            @Override
            public void onFindSimilar(MainRecommendGoodsResult.Items data) {
                Intent intent = new Intent(context, GoodsListNewActivity.class);
                // The similar-goods list is given the third-level category id plus its level, e.g.
                // category 301 becomes 301,3.
                intent.putExtra("category", data.getCategoryId3() + ",3");
                context.startActivity(intent);
                mMaskHelper.dismissMaskLayout();

            }

            @Override
            public void onShare(MainRecommendGoodsResult.Items data) {
                if (shareView ==null){
                    shareView = new ShareView(context);
                }
                // The context has to be an Activity, since the share popup is shown over its
                // window's decor view.
                shareView.showPop(((Activity) context).getWindow().getDecorView(),getShareParams(data));

                mMaskHelper.dismissMaskLayout();
            }
        });
    }



}
