/*
 * Sends a register click to LoginActivity with h5.register set to true and the whole bean under
 * h5_data. H5Bean must therefore be Parcelable or Serializable for putExtra to accept it.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 用户点注册
 */

public class RegisterAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("h5.register", true);
        intent.putExtra("h5_data", h5Bean);
        context.startActivity(intent);

    }
}
