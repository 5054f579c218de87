/*
 * One logistics order: a shipment number SN, the real delivery time as a string, its progress
 * entries and its products. Java serialization of it needs the lists and their elements to be
 * Serializable, and both element types implement Serializable.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物流 vo层
 */
public class List_LogisticOrderInfos implements Serializable{
    /**
     * The field shares its name with its element type; the accessors below name the type by its
     * full package path.
     */
    private List<List_ET_LogisticProcessInfos> List_ET_LogisticProcessInfos;
    private String SN;
    private String RealDeliveryTime;
    private List<Products> Products;

    public List<com.zalbelia.homedoapp.user_page.bean.List_ET_LogisticProcessInfos> getList_ET_LogisticProcessInfos() {
        return List_ET_LogisticProcessInfos;
    }

    public void setList_ET_LogisticProcessInfos(
            List<com.zalbelia.homedoapp.user_page.bean.List_ET_LogisticProcessInfos> list_ET_LogisticProcessInfos) {
        List_ET_LogisticProcessInfos = list_ET_LogisticProcessInfos;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRealDeliveryTime() {
        return RealDeliveryTime;
    }

    public void setRealDeliveryTime(String realDeliveryTime) {
        RealDeliveryTime = realDeliveryTime;
    }

    public List<com.zalbelia.homedoapp.user_page.bean.Products> getProducts() {
        return Products;
    }

    public void setProducts(List<com.zalbelia.homedoapp.user_page.bean.Products> products) {
        Products = products;
    }
}
