/*
 * Opens the product list screen using the code, platform code, goods type and second- and
 * third-level category ids from the bean's AdslistPara.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemProductListActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemCateDetailAction implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        // getAdslistPara must not be null, since every argument is read from it.
        AdSystemProductListActivity.toMyProCateActivity(mContext, mH5Bean.getAdslistPara().getCode(),
                mH5Bean.getAdslistPara().getPlatformCode(), mH5Bean.getAdslistPara().getGoodsType(),
                mH5Bean.getAdslistPara().getCategoryId2(), mH5Bean.getAdslistPara().getCategoryId3());
    }
}
