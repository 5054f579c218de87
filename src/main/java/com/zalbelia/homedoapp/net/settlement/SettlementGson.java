/*
 * Holds one Gson, built once when the class loads and shared for settlement JSON in both
 * directions; it differs from a plain Gson only by skipping canReturn declared on CommonGoodsData.
 */
package com.zalbelia.homedoapp.net.settlement;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalbelia.homedoapp.bean.CommonGoodsData;

/**
 * 结算数据（立即购买结算、提交订单、积分兑换）与 json 互转用的 Gson。
 * 订单商品 OrderProductData 与父类 CommonGoodsData 各有一个 canReturn 字段，Gson 不能直接转换；
 * OrderProductData 的 getter/setter 只读写自己的那个，所以这里略过父类的
 */
public class SettlementGson {

    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // The test is on the declaring class, so canReturn of a plain CommonGoodsData object
            // is skipped as well, while a subclass's own canReturn is kept.
            return f.getDeclaringClass() == CommonGoodsData.class && "canReturn".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static Gson getGson() {
        return gson;
    }
}
