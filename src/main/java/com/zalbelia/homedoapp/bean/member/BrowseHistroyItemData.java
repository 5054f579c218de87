/*
 * Subclass of CommonGoodsData that declares no members of its own.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;

public class BrowseHistroyItemData extends CommonGoodsData {
}
