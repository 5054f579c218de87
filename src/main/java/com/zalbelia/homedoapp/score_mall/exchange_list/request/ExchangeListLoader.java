/*
 * Fetches goods details one after another rather than in parallel. Each success appends a row and
 * starts the request for the next id, so rows keep the id order. The first failure ends the chain
 * with nothing delivered. The loader itself keeps no state; everything travels through the
 * parameters of loadNext.
 */
package com.zalbelia.homedoapp.score_mall.exchange_list.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.request.score.detail.IntegralGoodsLoader;
import com.zalbelia.homedoapp.score_mall.exchange_list.bean.ExchangeCart;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载兑换清单：本地清单里只有商品id和数量，每件商品的名称、图片、河币价和起订量
 * 用积分商品详情请求逐个取回，全部取回后组成一个分组交给回调；任一件失败即报失败。
 */
public class ExchangeListLoader {

    private static final ExchangeListLoader INSTANCE = new ExchangeListLoader();

    public static ExchangeListLoader getInstance() {
        return INSTANCE;
    }

    /**
     * @param goodsIds 逗号分隔的商品id，如 "12,34"
     */
    public void load(final ExchangeListLoadCallback callback, final Context context, String goodsIds) {
        // An empty or null string gives no ids and an immediate success with one empty group.
        // String.split drops trailing empty entries, so "12,34," gives two ids, but spaces are
        // kept, and "12,,34" yields an empty id in the middle.
        final String[] ids = TextUtils.isEmpty(goodsIds) ? new String[0] : goodsIds.split(",");
        final ExchangeCart.ExchangeGoodsGroup group = new ExchangeCart.ExchangeGoodsGroup();
        group.setId("score_mall");
        group.setName("积分商城");
        loadNext(callback, context, ids, 0, group);
    }

    private void loadNext(final ExchangeListLoadCallback callback, final Context context, final String[] ids,
                          final int index, final ExchangeCart.ExchangeGoodsGroup group) {
        if (index >= ids.length) {
            ExchangeCart cart = new ExchangeCart();
            List<ExchangeCart.ExchangeGoodsGroup> groups = new ArrayList<ExchangeCart.ExchangeGoodsGroup>();
            groups.add(group);
            cart.setGroups(groups);
            callback.onLoadSuccess(cart);
            return;
        }
        final String productId = ids[index];
        IntegralGoodsLoader loader = new IntegralGoodsLoader(context);
        loader.setListener(new IntegralGoodsLoader.IntegralGoodsLoadListener() {
            @Override
            public void onSuccess(IntergalGoodsDetailData detail) {
                ExchangeCart.ExchangeGoods goods = new ExchangeCart.ExchangeGoods();
                goods.setProductId(productId);
                goods.setName(detail.getIntergalName());
                goods.setPictureUrl(detail.getIntergalPictureUrl());
                goods.setPrice(toLong(detail.getIntergalHebiPrice()));
                goods.setMinCount((int) toLong(detail.getIntergalOrderMinCount()));
                // The count comes from the local store, not from the detail response; name,
                // picture, price and minimum come from the server.
                goods.setCount(new ExchangeListDao(context).getCount(productId));
                group.getGoods().add(goods);
                loadNext(callback, context, ids, index + 1, group);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                // Stops the chain: no later ids are requested and onLoadSuccess is not called.
                callback.onLoadError(error);
            }
        });
        loader.load(productId);
    }

    /**
     * Parses through double so decimal strings work, truncating: "12.9" gives 12. Empty or
     * unparsable text gives 0.
     */
    private static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface ExchangeListLoadCallback {
        void onLoadSuccess(ExchangeCart cart);

        void onLoadError(String errorMsg);
    }
}
