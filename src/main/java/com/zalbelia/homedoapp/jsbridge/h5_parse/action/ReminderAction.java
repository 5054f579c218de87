package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * Does nothing on purpose; the click is accepted and ignored.
 */
public class ReminderAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
    }
}
