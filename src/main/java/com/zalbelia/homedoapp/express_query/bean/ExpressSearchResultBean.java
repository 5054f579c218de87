package com.zalbelia.homedoapp.express_query.bean;

import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;

import java.io.Serializable;

/**
 * 快递查询列表的一条物流记录(与订单物流信息的记录同名字段)
 */
public class ExpressSearchResultBean extends OrderExpressInfoResult.DataBean implements Serializable {
}
