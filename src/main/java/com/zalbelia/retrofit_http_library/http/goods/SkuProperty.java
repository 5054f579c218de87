/*
 * Pairs an int product id with a list of PropertyDetail entries. Java serialization needs the
 * concrete list and each element to be serializable.
 */
package com.zalbelia.retrofit_http_library.http.goods;

import java.io.Serializable;
import java.util.List;

public class SkuProperty implements Serializable {

    private int ProductId;

    private List<PropertyDetail> Property;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public List<PropertyDetail> getProperty() {
        return Property;
    }

    public void setProperty(List<PropertyDetail> property) {
        Property = property;
    }

    @Override
    public String toString() {
        // Property prints through the list's own toString, which for standard lists calls
        // PropertyDetail.toString per element. A null list prints as null.
        return "SkuProperty{" +
                "ProductId=" + ProductId +
                ", Property=" + Property +
                '}';
    }
}
