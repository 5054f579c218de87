/*
 * Shows the user's personal card as a dialog fragment. The QR content comes from value, and the
 * name, nickname and company come from the stored user info.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.view.user_page.SaveIdCardFragment;

/**
 * 个人直推：显示带二维码（value）的个人名片，长按保存到相册
 */
public class SendIdCardAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // Showing a fragment needs a FragmentActivity for its support fragment manager; other
        // contexts do nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        UserInfoConfig userInfo = UserInfoConfig.getInstance(context);
        // The tag SaveIdCardFragment is fixed, so each call adds another dialog under the same
        // tag.
        SaveIdCardFragment.newInstance(h5Bean.getValue(), userInfo.getFullFileName(), userInfo.getNickName(), userInfo.getCompayName())
                .show(((FragmentActivity) context).getSupportFragmentManager(), "SaveIdCardFragment");
    }
}
