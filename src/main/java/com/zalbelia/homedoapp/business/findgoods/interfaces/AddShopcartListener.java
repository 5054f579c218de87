/*
 * Callback interface with one method, addShopcart, receiving a product-list row, a start View and
 * two ints.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import android.view.View;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

public interface AddShopcartListener {
    void addShopcart(GetProductListResult.Row row, View startView, int viewId,int bellEim);
}
