/*
 * Fills each page of a BGABanner with a three-column grid of recommended goods and wires up taps
 * on those goods. fillBannerItem builds a fresh RecommendGoodsAdapter for every page, but all
 * pages share one ItemLongClickMaskHelper. Scrolling or tapping any grid closes an open overflow
 * mask, and a tap on an item while the mask shows only closes it. An ordinary tap opens a detail
 * screen chosen by the item's sales type, then uploads a click event through ObtarenDataGetter.
 * The mask's bargain, find-similar and share actions each close the mask after acting.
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
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.RecommendGoodsAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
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
import com.zalbelia.homedoapp.view.recycleview.ItemLongClickMaskHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendBannerAdapter implements BGABanner.Adapter<LinearLayout, List<GoodsDetailRecommendGoodsList
        .DataBean.GoodsList>> {

    private Context context;

    /**
     * Sends the click events built in fillBannerItem; it is created once per banner adapter from
     * the same context.
     */
    private final ObtarenDataGetter mObtarenDataGetter;

    public RecommendBannerAdapter(Context mContext) {
        this.context = mContext;
        mObtarenDataGetter = new ObtarenDataGetter(context);
        mMaskHelper = new ItemLongClickMaskHelper(context);
    }
    /**
     * One helper serves every banner page, so the mask state checked in onItemClick is shared
     * across pages rather than kept per grid.
     */
    private final ItemLongClickMaskHelper mMaskHelper;
    /**
     * Created on the first share and reused for later shares from any page.
     */
    private ShareView shareView;
    private CallBackListener listener;




    /**
     * Builds the share payload for one item. The link joins SHARE_URL, the product id and the
     * current account id as the r parameter; for example, product 1001 and account 42 give
     * SHARE_URL followed by 1001&r=42.
     */
    private ShareParams getShareParams(GoodsDetailRecommendGoodsList.DataBean.GoodsList element) {
        ShareParams properties = new ShareParams();
        properties.setTitle(element.getGoodsName());
        //分享链接
        int accountId = UserInfoConfig.getInstance(context).getAccountId();
        properties.setUrl(ConstUrl.SHARE_URL + element.getProductId()+"&r="+accountId);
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
     * Called by the banner for each page with that page's list of goods as model; position is the
     * page index and is later recorded as the click rank.
     */
    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> model, int position) {
        // The page layout must contain a ScrollCallbackRecyclerView with this id, or the next call
        // fails on null.
        ScrollCallbackRecyclerView list = itemView.findViewById(R.id.category_banner_list);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        list.setLayoutManager(manager);
        // A new adapter is made on each fill, so each page's grid holds only the goods passed in
        // for that page.
        RecommendGoodsAdapter recommendGoodsAdapter = new RecommendGoodsAdapter(context, null);
        recommendGoodsAdapter.setResId(R.layout.view_item_recommend_goods);
        recommendGoodsAdapter.setData(model);
        list.setAdapter(recommendGoodsAdapter);

        // Any scroll of the grid hides an open mask so it does not stay over an item that has
        // moved.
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

        recommendGoodsAdapter.setIRecommendListener(new RecommendGoodsAdapter.IRecommendListener() {
            @Override
            public void moreMenu(View view, GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
                // The view handed back by the goods adapter must be a FrameLayout, or this cast
                // throws; the helper attaches its mask there and keeps the item for the mask
                // actions below.
                mMaskHelper.setRootFrameLayout((FrameLayout) view);
                mMaskHelper.setData(data);
            }
        });


        recommendGoodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GoodsDetailRecommendGoodsList.DataBean.GoodsList>() {
            @Override
            public void onItemClick(GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
                // With a mask open, the first tap only closes it; nothing is opened and no event
                // is uploaded.
                if (mMaskHelper.maskLayoutShow()){
                    mMaskHelper.dismissMaskLayout();
                }else{
                    // Sales type 1 opens the native GoodsDetailActivity; any other value opens the
                    // other detail screen, either natively or in the web view depending on the app
                    // config flag.
                    if (data.getSalesType() == 1) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", String.valueOf(data.getProductId()));
                        context.startActivity(intent);
                    } else {
                        if (HttpConfig.newInstance(context).getApp_IsNativePage()){
                            GoodsAllDetailActivity.ToGoodsLianYinActivity(context,data.getProductId()+"", "");
                        }else{
                            // In the web fallback the page URL is URL_SHOP_GOODS_DETAIL plus the
                            // product id, and the browser's own title bar is hidden.
                            Intent intent = new Intent(context, BrowserWebViewActivity.class);
                            intent.putExtra("hide.title", true);
                            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getProductId());
                            context.startActivity(intent);
                        }

                    }
                    // 上传埋点数据
                    Map<String, Object> map = new HashMap<>();
                    // The event fields are serialized to JSON below; rank is the banner page
                    // index, so every item on the same page reports the same rank.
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
                    // This uses the same sales-type split as the navigation above, so the logged
                    // type matches the screen that was opened.
                    if (data.getSalesType() == 1) {
                        holder.setType(ObtarenHolder.SELF_SUPPORTING);
                    } else {
                        holder.setType(ObtarenHolder.JOINT_OPERATION);
                    }
                    mObtarenDataGetter.uploadObtaren(holder);
                }

            }

            @Override
            public void onItemClick(GoodsDetailRecommendGoodsList.DataBean.GoodsList dataBean, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });

        // Registered again on each fill; the listener reads only its argument and this adapter's
        // fields, so it acts the same for an item from any page.
        mMaskHelper.setMaskItemListener(new ItemLongClickMaskHelper.ItemMaskClickListener() {

            @Override
            public void onBargain(GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
                final ChatParamsBody body = new ChatParamsBody();
                body.startPageTitle = "";
                body.startPageUrl = "";
                body.itemparams.appgoodsinfo_type = 3;
                body.itemparams.goods_name = data.getGoodsName(); // 设置商品名字（goods_name）
                // The price is compared as a double after a round trip through a string: 0 yields
                // the negotiable-price label, and any other value, e.g. 12.5, yields ￥12.5.
                if (Double.valueOf(String.valueOf(data.getGoodsPrice())) == 0) {
                    body.itemparams.goods_price = "面议";
                } else { //设置商品价格（goods_price）
                    body.itemparams.goods_price = "￥" + data.getGoodsPrice();
                }
                body.itemparams.goods_image = data.getGoodsImgUrl(); // 设置商品图片URL（goods_image）
                LogUtil.e("bargain","----"+ body.itemparams.goods_image);
                // Logged-in users get their operate id appended, giving wap followed by a comma
                // and the id; guests get just wap.
                if (AppConfig.getInstance(context).isLogin()) {
                    body.itemparams.itemparam = "wap"
                            + "," + UserInfoConfig.getInstance(context).getOperateId();
                } else {
                    body.itemparams.itemparam = "wap";
                }
                body.itemparams.clientgoodsinfo_type = 1;
                body.itemparams.goods_id = String.valueOf(data.getProductId());
                body.itemparams.clicktoshow_type = 1;

                // The chat screen is opened from the product id, and the mask is closed
                // afterwards.
                TianRunChatUtil.entryChat(context, 1, String.valueOf(data.getProductId()));
                mMaskHelper.dismissMaskLayout();
            }

            @Override
            public void onFindSimilar(GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
                Intent intent = new Intent(context, GoodsListNewActivity.class);
                // The list screen receives the third-level category id tagged with its level; for
                // example, 512 becomes 512,3.
                intent.putExtra("category", data.getCategoryId3() + ",3");
                context.startActivity(intent);
                mMaskHelper.dismissMaskLayout();

            }

            @Override
            public void onShare(GoodsDetailRecommendGoodsList.DataBean.GoodsList data) {
                if (shareView ==null){
                    shareView = new ShareView(context);
                }
                // The context must be an Activity, because the popup is anchored to that window's
                // decor view.
                shareView.showPop(((Activity) context).getWindow().getDecorView(),getShareParams(data));

                mMaskHelper.dismissMaskLayout();
            }
        });
    }



}
