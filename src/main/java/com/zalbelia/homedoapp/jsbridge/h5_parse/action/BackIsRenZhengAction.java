/*
 * Only writes a log entry with the bean's name when the name is "cpscertification". No screen is
 * opened and nothing is sent back to the page.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/***
 * Description:点击返回后带回的认证信息
 */
public class BackIsRenZhengAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // getName() must be non-null, because equals is called on it.
        if (h5Bean.getName().equals("cpscertification")) {
            LogUtil.e("1312321321",""+h5Bean.getName());
        }
    }
}
