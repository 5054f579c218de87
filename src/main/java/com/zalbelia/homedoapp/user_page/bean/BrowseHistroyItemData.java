package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.CommonGoodsData;

/**
 * 浏览历史数据
 */
public class BrowseHistroyItemData extends CommonGoodsData {
}
