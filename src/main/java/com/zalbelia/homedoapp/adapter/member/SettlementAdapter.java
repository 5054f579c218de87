/*
 * Settlement list adapter that only passes the context through to CommonListAdapter.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;

/**
 * 结算-公共适配器
 */
@SuppressWarnings({ "rawtypes" })
public class SettlementAdapter extends CommonListAdapter {

	public SettlementAdapter(Context mContext) {
		super(mContext);
	}
}
