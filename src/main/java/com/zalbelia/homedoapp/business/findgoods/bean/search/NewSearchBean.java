/*
 * Mutable pair of a name and a list of brand strings; setBrands stores the given list reference
 * itself, so later changes to that list show through getBrands.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class NewSearchBean implements Serializable {
    private List<String> brands;
    private String name;

    public List<String> getBrands() {
        return brands;
    }

    public String getName() {
        return name;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public void setName(String name) {
        this.name = name;
    }
}
