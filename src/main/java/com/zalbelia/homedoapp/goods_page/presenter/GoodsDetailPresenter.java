/*
 * Loads and sends the data of the product detail page: the detail itself, pages of comments,
 * browsing history, browse-history recording, a coupon lookup and adding one unit to the cart.
 * Each load builds its JSON parameters, wraps them in a command or request object and starts it.
 * Results come back asynchronously through GoodsDetailCallback, and each result is skipped when no
 * callback is set. The presenter also keeps the user's chosen spec values and the key of the spec
 * being chosen, without any network call. Call setCallback before any load, since results that
 * arrive earlier are dropped.
 */
package com.zalbelia.homedoapp.goods_page.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductBrowseRequest;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.request.goods.detail.AddBrowseHistoryCmd;
import com.zalbelia.homedoapp.request.goods.detail.GoodsCommentsCmd;
import com.zalbelia.homedoapp.request.goods.detail.GoodsCouponsCmd;
import com.zalbelia.homedoapp.request.goods.detail.GoodsDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 商品详情页的数据加载：详情、评价分页、浏览记录、加入进货单、规格选择
 */
public class GoodsDetailPresenter {

    /**
     * Implemented by the page. onLoadFailed is shared by detail and cart failures. Comment
     * failures go to onPageError instead, and browsing-history failures arrive as an empty list.
     */
    public interface GoodsDetailCallback {
        void onDetailLoaded(NewGoodsBaseDetailResult result);

        void onAddToCartSuccess();

        void onLoadFailed(String errMsg);

        void onCommentsLoaded(GoodsCouponBean result);

        void onBrowseLoaded(List<BrowseGoodsData> datas);

        void onPageError(String pageName, int position);
    }

    private Context context;
    private GoodsDetailCallback callback;
    /**
     * 已选规格：规格名 -> 规格值
     */
    private Map<String, String> selectedSpecs = new HashMap<>();
    /**
     * Set only by selectSpec(key), separately from the selectedSpecs map.
     */
    private String currentSpecKey;

    public GoodsDetailPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(GoodsDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载商品详情
     */
    public void loadDetail(String goodsId, String promotionId) {
        RequestParams params = new RequestParams();
        params.putJson("goodsId", goodsId);
        params.putJson("promotionId", promotionId);
        HttpCommand command = new GoodsDetailCmd(context, params);
        // Passes response.body() through without a null check.
        command.setCallback(new NewBaseCallback<NewGoodsBaseDetailResult>() {
            @Override
            public void onSuccess(Response<NewGoodsBaseDetailResult> response) {
                if (callback != null) {
                    callback.onDetailLoaded(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onLoadFailed(msg);
                }
            }
        });
        command.execute();
    }

    /**
     * 加载评价分页，出错时回调该页出错
     */
    public void loadComments(String goodsId, final int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        params.putJson("goodsId", goodsId);
        // pageNo and pageSize are sent as given, with no range check. pageNo is captured so a
        // failure can report which page it was.
        params.putJson("pageNo", pageNo);
        params.putJson("pageSize", pageSize);
        HttpCommand command = new GoodsCommentsCmd(context, params);
        command.setCallback(new NewBaseCallback<GoodsCouponBean>() {
            @Override
            public void onSuccess(Response<GoodsCouponBean> response) {
                if (callback != null) {
                    callback.onCommentsLoaded(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    // Reports the failure as the "comments" page plus the requested page number,
                    // for example ("comments", 3) when page 3 fails.
                    callback.onPageError("comments", pageNo);
                }
            }
        });
        command.execute();
    }

    /**
     * 加载浏览记录
     */
    public void start() {
        ProductBrowseRequest browseRequest = new ProductBrowseRequest(context);
        browseRequest.setListener(new BaseHttpRequest.IRequestListener<List<BrowseGoodsData>>() {
            @Override
            public void onSuccess(List<BrowseGoodsData> data) {
                if (callback != null) {
                    // A null list becomes an empty one, so onBrowseLoaded always receives a
                    // non-null list.
                    callback.onBrowseLoaded(data == null ? new ArrayList<BrowseGoodsData>() : data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    // A failure is turned into an empty list rather than an error callback, so the
                    // page simply shows no browsed goods.
                    callback.onBrowseLoaded(new ArrayList<BrowseGoodsData>());
                }
            }
        });
        browseRequest.requestBrowse();
    }

    /**
     * 添加浏览记录
     */
    public void addBrowseHistory(String skuId, String goodsId, String promotionId) {
        RequestParams params = new RequestParams();
        params.putJson("skuId", skuId);
        params.putJson("goodsId", goodsId);
        params.putJson("promotionId", promotionId);
        HttpCommand command = new AddBrowseHistoryCmd(context, params);
        // Both the result and any failure are ignored, so the page is never told whether recording
        // succeeded.
        command.setCallback(new IgnoredResultCallback());
        command.execute();
    }

    /**
     * 查询商品可领的优惠券
     */
    public void loadCoupons(String goodsId) {
        RequestParams params = new RequestParams();
        params.putJson("goodsId", goodsId);
        HttpCommand command = new GoodsCouponsCmd(context, params);
        // The coupon response also goes to the no-op callback, so it never reaches
        // GoodsDetailCallback.
        command.setCallback(new IgnoredResultCallback());
        command.execute();
    }

    /**
     * 结果不回调给页面的请求
     */
    private static class IgnoredResultCallback extends NewBaseCallback<StringResult> {
        @Override
        public void onSuccess(Response<StringResult> response) {
        }

        @Override
        public void onFailed(String msg, int code) {
        }
    }

    /**
     * 把商品加入进货单
     */
    public void loadStock(String goodsId, boolean isNeiCai) {
        // An empty or null id returns silently, with no callback.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> addList = new ArrayList<>();
        ShopCartAddHolder.ShopCartAddList item = new ShopCartAddHolder.ShopCartAddList();
        // Always adds exactly one unit of one product. goodsId must be a decimal number within
        // long range, because Long.valueOf parses it.
        item.setCount(1);
        item.setProductId(Long.valueOf(goodsId));
        addList.add(item);
        holder.setShopCartAddList(addList);
        ShopCartAddRequest request = new ShopCartAddRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult data) {
                if (callback != null) {
                    callback.onAddToCartSuccess();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onLoadFailed(msg);
                }
            }
        });
        // Success sends no data, only onAddToCartSuccess. Failure reuses onLoadFailed with the
        // message from the request.
        request.request(holder);
    }

    public void selectSpec(String key, String value) {
        // Choosing again under the same spec name replaces the earlier value, so the map holds at
        // most one value per name.
        selectedSpecs.put(key, value);
    }

    public void selectSpec(String key) {
        // Records only which spec name is in focus and leaves selectedSpecs unchanged.
        currentSpecKey = key;
    }
}
