/*
 * Builds the JSON string of app data handed to a web page. For a logged-in user it serializes the
 * stored SendData with Gson after setting its version. Otherwise it writes a minimal object with
 * the formatted version and OperatorId "0".
 */
package com.zalbelia.homedoapp.jsbridge;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.H5SendDataConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.SendData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TextUtil;

public class H5SendDataUtil {
    public static String getSendData(Context context) {
        String sendDataResult;
        String versionCode = AppConfig.getInstance(context).getCurrentVersion();
        if (AppConfig.getInstance(context).isLogin()) {
            SendData sendData = H5SendDataConfig.getInstance(context).getSendData();
            sendData.setVersion(TextUtil.formatVersion(versionCode));
            sendDataResult = new Gson().toJson(sendData);
            LogUtil.e("sendData", sendDataResult);
        } else {
            // Built by hand, so no SendData from H5SendDataConfig is read when the user is logged
            // out.
            sendDataResult = "{\"Version\":\"" + TextUtil.formatVersion(versionCode) + "\",\"OperatorId\":\"0\"}";
        }
        return sendDataResult;

    }
}
