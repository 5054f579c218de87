/*
 * Opens the CPS main screen with "tabNo" set to 0, so it always starts on the first tab. The
 * bean's contents are not used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.cps.main_cps.CpsMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * CPS 点击详情入口
 */

public class EntryCpsAction implements IH5ClickAction {
    @Override
    public void action(final Context context, H5Bean bean) {
        Intent intent = new Intent(context, CpsMainActivity.class);
        intent.putExtra("tabNo", 0);
        context.startActivity(intent);
    }
}
