package com.zalbelia.retrofit_http_library.http.member.goods_attention;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * @Description: 添加关注商品的网络返回信息实体
 */
public class AddAttentionGoodsResult extends BaseHttpResult {
}
