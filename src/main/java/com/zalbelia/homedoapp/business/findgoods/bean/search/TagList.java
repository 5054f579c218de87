/*
 * Serializable bean that pairs a tag's text value with an int type code, read and written through
 * plain getters and setters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class TagList implements Serializable {

	private static final long serialVersionUID = -1508939958369997601L;
	private String tagValue;
	private int type;

	public String getTagValue() {
		return tagValue;
	}

	public int getType() {
		return type;
	}

	public void setTagValue(String tagValue) {
		this.tagValue = tagValue;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	
}
