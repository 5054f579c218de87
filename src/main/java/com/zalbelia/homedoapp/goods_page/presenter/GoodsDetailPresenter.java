package com.zalbelia.homedoapp.goods_page.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductBrowseRequest;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页的数据加载：详情、评价分页、浏览记录、加入进货单、规格选择
 */
public class GoodsDetailPresenter {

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
    private String currentSpecKey;

    public GoodsDetailPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(GoodsDetailCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载商品详情。ApiService 中没有返回 NewGoodsBaseDetailResult 的接口，只能回调加载失败
     */
    public void loadDetail(String goodsId, String promotionId) {
        if (callback != null) {
            callback.onLoadFailed("商品详情暂时无法加载");
        }
    }

    /**
     * 加载评价分页。ApiService 中没有商品评价列表的接口，回调该页出错
     */
    public void loadComments(String goodsId, int pageNo, int pageSize) {
        if (callback != null) {
            callback.onPageError("comments", pageNo);
        }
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
                    callback.onBrowseLoaded(data == null ? new ArrayList<BrowseGoodsData>() : data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onBrowseLoaded(new ArrayList<BrowseGoodsData>());
                }
            }
        });
        browseRequest.requestBrowse();
    }

    /**
     * 浏览记录由服务端在查看详情时记下，ApiService 中没有单独添加浏览记录的接口
     */
    public void addBrowseHistory(String skuId, String goodsId, String promotionId) {
    }

    /**
     * ApiService 中没有按商品查询优惠券的接口
     */
    public void loadCoupons(String goodsId) {
    }

    /**
     * 把商品加入进货单
     */
    public void loadStock(String goodsId, boolean isNeiCai) {
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> addList = new ArrayList<>();
        ShopCartAddHolder.ShopCartAddList item = new ShopCartAddHolder.ShopCartAddList();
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
        request.request(holder);
    }

    public void selectSpec(String key, String value) {
        selectedSpecs.put(key, value);
    }

    public void selectSpec(String key) {
        currentSpecKey = key;
    }
}
