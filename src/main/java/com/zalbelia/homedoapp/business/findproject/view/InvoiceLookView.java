/*
 * Helper for the invoice preview screen that, when constructed, sets the host activity's title to
 * a fixed page counter of "1/3".
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.view.Window;

import com.zalbelia.homedoapp.business.findproject.activity.InvoiceLookActivity;

public class InvoiceLookView {

    private Window mWindow;
    private InvoiceLookActivity mContext;


    public InvoiceLookView(InvoiceLookActivity mContext, Window window) {
        this.mContext = mContext;
        this.mWindow = window;
        initView();
    }

    private void initView() {
        setTitle("1/3");
    }

    private void initData() {

    }

    /**
     * 设置标题内容
     * @param title 内容
     */
    private void setTitle(String title){
        // A null activity leaves the title untouched.
        if (mContext != null){
            mContext.setTitle(title);
        }
    }


}
