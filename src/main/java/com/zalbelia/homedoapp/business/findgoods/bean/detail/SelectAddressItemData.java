/*
 * Extends the settle_accounts address type with four extra fields, each with a getter and a
 * setter. One object can therefore be handed to code written for the parent type while still
 * carrying this extra data.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

/**
 * 收货地址：在 settle_accounts 的地址数据上加上完整地址、定位城市和选中状态
 */
public class SelectAddressItemData extends com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData {
    private String address;
    /**
     * identiy is kept as spelled, and its getter and setter use the same spelling.
     */
    private String identiy;
    private String locatedCity;
    /**
     * selected starts false, so a new item is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public String getIdentiy() {
        return identiy;
    }

    public String getLocatedCity() {
        return locatedCity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdentiy(String identiy) {
        this.identiy = identiy;
    }

    public void setLocatedCity(String locatedCity) {
        this.locatedCity = locatedCity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
