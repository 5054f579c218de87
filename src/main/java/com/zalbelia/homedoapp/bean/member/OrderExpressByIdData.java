/*
 * Wraps a list of ExpressInfoItem entries; the list is null until set and is stored and returned
 * as the same object.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class OrderExpressByIdData {

	private List<ExpressInfoItem> expressInfoItem;

	public List<ExpressInfoItem> getExpressInfoItem() {
		return expressInfoItem;
	}

	public void setExpressInfoItem(List<ExpressInfoItem> expressInfoItem) {
		this.expressInfoItem = expressInfoItem;
	}

}
