/*
 * The action is empty, so clicks routed here have no effect, matching its "coming soon" label.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 敬请期待
 */

public class FindEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {

    }
}
