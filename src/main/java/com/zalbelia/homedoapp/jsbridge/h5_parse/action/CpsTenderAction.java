/*
 * Logs the bean's name on every click and otherwise opens nothing, whatever the name is.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/***
 * Description:承包人提交领投
 */
public class CpsTenderAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The log line runs before the comparison. getName() must be non-null for the equals call
        // that follows.
        LogUtil.e("1312321321",""+h5Bean.getName());
        if (h5Bean.getName().equals("cpstender")){

        }
    }
}
