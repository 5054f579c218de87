/*
 * Opens the liked-items list for a logged-in user and the login screen otherwise. One activity
 * serves several lists, and a numeric sign chooses which one.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsMoreOpetRationActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到赞列表，未登录时跳转到登录
 */
public class ToPraiseAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // Users who are not logged in go to login and return early, so the list is never opened
        // for them from here.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The sign value below picks the list, as the inline comment lists.
        Intent intent = new Intent(context, NewsMoreOpetRationActivity.class);
        // 0 收藏，1 评论，2 点赞，3 浏览历史
        intent.putExtra(NewsMoreOpetRationActivity.SIGN_KEY, 2);
        context.startActivity(intent);
    }
}
