/*
 * Opens the news home screen on every click. No bean field is read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.news.NewsInformationMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 新闻首页
 */
public class NewsHomeAction implements IH5ClickAction {
    @Override
    public void action(Context implContext, H5Bean h5Bean) {
        Intent intent=new Intent(implContext, NewsInformationMainActivity.class);
        implContext.startActivity(intent);
    }
}
