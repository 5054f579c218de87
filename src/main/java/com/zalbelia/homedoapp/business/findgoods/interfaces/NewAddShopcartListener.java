/*
 * Callback interface with one addShopcart method, receiving a ProductInfoList entry, a start View
 * and two ints.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import android.view.View;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;

public interface NewAddShopcartListener {
    void addShopcart(GoodsListResult.ProductInfoList productInfoList, View startView, int viewId,int bellNum);
}
