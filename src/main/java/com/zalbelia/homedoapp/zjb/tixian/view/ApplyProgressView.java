/*
 * Passes the window and an ApplyProgressBean straight to TixianProgressView, which
 * ApplyProgressBean fits as a TixianInfoBean subclass.
 */
package com.zalbelia.homedoapp.zjb.tixian.view;

import android.view.Window;

import com.zalbelia.homedoapp.view.member.TixianProgressView;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;

/**
 * 提现申请进度页的内容(与当前版本的申请进度同一布局)
 */
public class ApplyProgressView extends TixianProgressView {

    public ApplyProgressView(Window window, ApplyProgressBean bean) {
        super(window, bean);
    }
}
