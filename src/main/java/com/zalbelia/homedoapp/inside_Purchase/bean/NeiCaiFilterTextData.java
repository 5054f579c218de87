/*
 * Serializable single filter option: a skuData string plus a selected flag that is false until
 * setSelected changes it.
 */
package com.zalbelia.homedoapp.inside_Purchase.bean;

import java.io.Serializable;

public class NeiCaiFilterTextData implements Serializable {
	
	private boolean selected;
	private String skuData;
	
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getSkuData() {
		return skuData;
	}
	public void setSkuData(String skuData) {
		this.skuData = skuData;
	}
	

}
