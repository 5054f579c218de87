/*
 * Request command that searches shop lists by sending getBody() to getSearchShopList. Most of the
 * class is string constants. Some are key names for filters, keyword, sort, paging, areas and new
 * shops. Others are the accepted values for the shop type and sort keys. The Chinese comments on
 * each constant describe what the server expects.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 搜索供应商（店铺）列表
 */
public class ShopListCmd extends BaseHttpCmdJava {

    public ShopListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Protected like HomeSearchListCmd; callers run it through the base class instead of
        // calling this directly.
        return getApiService().getSearchShopList(getBody());
    }

    //经纬度
    public static final String K_ADDRESS = "address";


    /**
     * 商品类型（从搜索页、广告页面带入）
     * 相关枚举：
     * ProductCategoryEnum（商品类目类型）
     * description（描述）
     * SKIRTINGBOARD,//"踢脚板"
     * EVA,//"eva膜"
     */
    public static final String K_CATEGORYID1 = "categoryId1";

    /**
     * 供应商类型(若筛选时分品类返回供应商列表做筛选并且该品类只取相应供应商类型，
     * 如果没有则不传)
     */
    public static final String K_SHOPTYPE = "shopType";

    //供应商name传入
    public static final String K_KEYWORD = "keyword";

    //排序方式
    public static final String K_SORT = "sort";

    //频次（筛选页传入则会过滤掉该频次以后的供应商下的商品）
    public static final String K_ISSTOCKSEARCH = "isStockSearch";

    //服务产品(仅搜索页使用true。该接口需分页)
    public static final String K_ISRETURNPRODUCT = "isReturnProduct";

    //销量可按照销量降序取
    public static final String K_PAGE = "page";//页码
    /**
     * Paging here uses "page" with "pageSize", while other search commands use "pageNum".
     */
    public static final String K_PAGESIZE = "pageSize";//页大小

    //开发列表页选中的区域id,与abtest关联
    public static final String K_AREAIDS = "areaIds";

    //是否新店
    public static final String K_ISNEWSHOP = "isNewShop";

    /**
     * 供应商类型
     */
    public static final String SHOP_TYPE_ALL = "ALL";// 全部
    //生产厂家
    public static final String SHOP_TYPE_FACTORY = "FACTORY";
    //分销商
    public static final String SHOP_TYPE_DISTRIBUTOR = "DISTRIBUTOR";
    //个人
    public static final String SHOP_TYPE_PERSONAL = "PERSONAL";
    //普通供应商
    public static final String SHOP_TYPE_PERSONAL_SHOP = "PERSONAL_SHOP";
    //自营
    public static final String SHOP_TYPE_SELF = "SELF";
    //第三方渠道
    public static final String SHOP_TYPE_AGENT = "AGENT";

    /**
     * 排序方式
     */
    public static final String SORT_SALE_COUNT = "SALE_COUNT";//销量
    /**
     * Value strings for the K_SORT key: sales, new shop, rating or general ordering.
     */
    public static final String SORT_NEW_SHOP_TIME = "NEW_SHOP_TIME";//新店
    public static final String SORT_EVALUATE = "EVALUATE";//综合评分
    public static final String SORT_MULTIPLE = "MULTIPLE";//综合排序


    /**
     * Same "listMap" string as HomeGetSearchGoodsBaseCmd.K_J; the comment marks it as a fixed tag.
     */
    public static final String K_J = "listMap";//固定标识
}
