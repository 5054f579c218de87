/*
 * Closes the current screen when the page's back button is clicked.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * Java 文件描述: [点击返回按钮的处理]
 */
public class BackAction implements IH5ClickAction{
    /**
     * The cast requires the context to be an OldBaseActivity; any other Context throws
     * ClassCastException.
     */
    @Override
    public void action(Context context, H5Bean h5Bean) {
        ((OldBaseActivity)context).finish();
    }
}
