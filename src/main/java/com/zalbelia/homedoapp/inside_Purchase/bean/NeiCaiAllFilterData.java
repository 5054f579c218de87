/*
 * Serializable holder for the whole filter: a list of NeiCaiFilterListData groups, which stays
 * null until setmData is called.
 */
package com.zalbelia.homedoapp.inside_Purchase.bean;

import java.io.Serializable;
import java.util.List;

public class NeiCaiAllFilterData implements Serializable {

	private List<NeiCaiFilterListData> mData = null;
   
	public List<NeiCaiFilterListData> getmData() {
		return mData;
	}
	public void setmData(List<NeiCaiFilterListData> mData) {
		this.mData = mData;
	}
	
	
}
