/*
 * Implements IH5ClickAction with an empty action, so this click type is accepted but ignored.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 发布问答
 */

public class PublishQuestionAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
    }
}
