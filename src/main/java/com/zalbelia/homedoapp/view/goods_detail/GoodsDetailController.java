package com.zalbelia.homedoapp.view.goods_detail;

public class GoodsDetailController {

    public interface GoodsDetailHelperListener {
    }
}
