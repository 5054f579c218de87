package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品详情的阶梯价格
 */
public class StepPrice implements Serializable {
}
