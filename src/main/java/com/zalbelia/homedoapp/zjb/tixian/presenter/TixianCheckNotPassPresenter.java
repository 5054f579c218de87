/*
 * Passes the window and an ApplyProgressBean straight to TixianNotPassView and adds nothing of its
 * own. The bean is accepted because ApplyProgressBean extends TixianInfoBean.
 */
package com.zalbelia.homedoapp.zjb.tixian.presenter;

import android.view.Window;

import com.zalbelia.homedoapp.view.member.TixianNotPassView;
import com.zalbelia.homedoapp.zjb.tixian.bean.ApplyProgressBean;

/**
 * 提现审核未通过页的内容(与当前版本的审核未通过同一布局)
 */
public class TixianCheckNotPassPresenter extends TixianNotPassView {

    public TixianCheckNotPassPresenter(Window window, ApplyProgressBean bean) {
        super(window, bean);
    }
}
