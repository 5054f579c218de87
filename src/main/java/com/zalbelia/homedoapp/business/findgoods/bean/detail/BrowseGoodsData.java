package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class BrowseGoodsData implements Serializable {
    private String dataType;
    private String goodsId;
    private String goodsImg;
    private String id;
    private String name;
    private String price;
    private String realProductId;

    public String getDataType() {
        return dataType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRealProductId() {
        return realProductId;
    }
}
