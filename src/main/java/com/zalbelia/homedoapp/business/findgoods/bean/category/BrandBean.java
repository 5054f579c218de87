package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;

/**
 * Mutable Serializable record of one brand: index, name, picture, id and a title flag, each with a
 * getter and a setter.
 */
public class BrandBean implements Serializable {
    private String brandIndex;
    private String brandName;
    private String brandPic;
    private String id;
    /**
     * Primitive, so it reads false until setTitle(true) is called; the getter is isTitle, so bean
     * tools see a property named title.
     */
    private boolean title;

    public String getBrandIndex() {
        return brandIndex;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public String getId() {
        return id;
    }

    public boolean isTitle() {
        return title;
    }

    public void setBrandIndex(String brandIndex) {
        this.brandIndex = brandIndex;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
