/*
 * Shows a calculation result in CalculatorDetailActivity, loading the bean's value as the URL. The
 * title is the fixed text "计算结果", not the bean's title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.CalculatorDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/** 
 * Description:计算器
 */
public class CalculatorAction implements IH5ClickAction{
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context,CalculatorDetailActivity.class);
        intent.putExtra("url",h5Bean.getValue());
        intent.putExtra("title","计算结果");
        context.startActivity(intent);
    }
}
