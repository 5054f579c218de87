/*
 * Opens the score mall home page. The bean is ignored, so every click lands on the same screen
 * with no extras.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 积分商城主页面
 */

public class EntryCoinStoreAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        context.startActivity(new Intent(context, ScoreMallHomePageActivity.class));
    }
}
