/*
 * Accepts brand link clicks and does nothing; neither the context nor the bean is used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/***
 * Description:品牌链接
 */
public class BrandEntryAction implements IH5ClickAction{
    @Override
    public void action(Context context, H5Bean h5Bean) {
    }
}
