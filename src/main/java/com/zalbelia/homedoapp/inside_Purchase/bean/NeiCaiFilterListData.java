/*
 * Serializable filter group that pairs a Name and CategoryId with its list of NeiCaiFilterTextData
 * options and a fold flag for showing or hiding them.
 */
package com.zalbelia.homedoapp.inside_Purchase.bean;

import java.io.Serializable;
import java.util.List;

public class NeiCaiFilterListData implements Serializable {

	private List<NeiCaiFilterTextData> data = null;
	private String Name;
	private String CategoryId;
	/**
	 * Every group starts folded; data stays null until setData is called, so callers must handle a
	 * null option list.
	 */
	private boolean isFold=true;
	public boolean isFold() {
		return isFold;
	}
	public void setIsFold(boolean isFold) {
		this.isFold = isFold;
	}
	public String getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public List<NeiCaiFilterTextData> getData() {
		return data;
	}
	public void setData(List<NeiCaiFilterTextData> data) {
		this.data = data;
	}
	
   
    
}
