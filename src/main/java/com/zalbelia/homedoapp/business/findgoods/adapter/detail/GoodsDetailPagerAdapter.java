/*
 * Goods detail image pager that only passes the context up to CommonPicPagerAdapter and adds no
 * behaviour.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.adapter.CommonPicPagerAdapter;

public class GoodsDetailPagerAdapter extends CommonPicPagerAdapter {

    public GoodsDetailPagerAdapter(Context context){
        super(context);
    }
}
