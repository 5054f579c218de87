/*
 * Runs a hot search term clicked in an H5 page. The term is first passed to the search data
 * getter, then the goods list screen opens searching for it.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsSearchDataGetter;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 搜索热词
 */
public class HotSearchGoodAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		// A null or empty term does nothing at all.
		if (!TextUtils.isEmpty(value.getValue())) {
			addSearchHistory(context, value.getValue());
			Intent intent = new Intent(context, GoodsListNewActivity.class);
			intent.putExtra("onSearch", value.getValue());
			context.startActivity(intent);
		}
	}

	/**
	 * A new getter is built on every call, and only searchGoods is invoked on it.
	 */
	private void addSearchHistory(Context context, String searchStr) {
		GoodsSearchDataGetter dataGetter = new GoodsSearchDataGetter(context);
		dataGetter.searchGoods(searchStr);
	}

}
