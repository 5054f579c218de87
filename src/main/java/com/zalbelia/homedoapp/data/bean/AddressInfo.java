package com.zalbelia.homedoapp.data.bean;

import java.io.Serializable;

/**
 * 地区选择弹窗选中的地区（商品列表按所选地区显示）
 */
public class AddressInfo implements Serializable {
}
