/*
 * Holds one index letter and the cities filed under it. CityPresenter draws one titled grid for
 * each instance.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

import java.util.List;

/**
 * 按字母分组的城市
 */
public class CityGroup {
    /**
     * 索引字母
     */
    private String letter;
    /**
     * 该字母下的城市
     */
    private List<CityItem> cityItems;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<CityItem> getCityItems() {
        return cityItems;
    }

    public void setCityItems(List<CityItem> cityItems) {
        this.cityItems = cityItems;
    }
}
