/*
 * Starts MainActivity with the "tabNo" extra set to the string "4" and ignores the bean. The value
 * is a String, not an int, so the receiving side has to read it with getStringExtra.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AppMemberCenterAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tabNo", "4");
        context.startActivity(intent);
    }
}
