package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class NewSearchBean implements Serializable {
    private String brands;
    private String name;

    public String getBrands() {
        return brands;
    }

    public String getName() {
        return name;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public void setName(String name) {
        this.name = name;
    }
}
