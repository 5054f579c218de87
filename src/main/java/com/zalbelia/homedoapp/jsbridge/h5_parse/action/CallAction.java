/*
 * Hands the bean's value to CallPhoneUtil.callPhoneService as the number to call; nothing is
 * checked here first.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;

/** 
 * Description:拨打电话
 */
public class CallAction implements IH5ClickAction{
    @Override
    public void action(Context context, H5Bean h5Bean) {
        CallPhoneUtil.callPhoneService(context, h5Bean.getValue()   );
    }
}
