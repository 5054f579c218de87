/*
 * Carries one address choice: a name, an int id, a separate long id and a selected flag, each set
 * and read through plain accessors. Being Serializable lets it pass through Java serialization.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class SelectAddressBean implements Serializable {

	private String addressName;
	private int addressId;
	private boolean isSelected;

	/**
	 * Independent of addressId; setting one never changes the other.
	 */
	private long addressIdOr;
	
	public long getAddressIdOr() {
		return addressIdOr;
	}

	public void setAddressIdOr(long addressIdOr) {
		this.addressIdOr = addressIdOr;
	}

	public String getAddressName() {
		return addressName;
	}

	public int getAddressId() {
		return addressId;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Prints only the name and the int id, so with name Home and id 5 the result is
	 * SelectAddressBean{addressName='Home', addressId='5'}.
	 */
	@Override
	public String toString() {
		return "SelectAddressBean{" +
				"addressName='" + addressName + '\'' +
				", addressId='" + addressId + '\'' +
				'}';
	}
}
