/*
 * Opens CountDetailNewActivity for calculator-rule links. It passes the bean's value as "url" and
 * its title as "title", the same pair of extras the other web screens take.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/** 
 * Description:计算器跳转规则
 */
public class CountDetailAction implements IH5ClickAction{
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, CountDetailNewActivity.class);
        intent.putExtra("url",h5Bean.getValue());
        intent.putExtra("title",h5Bean.getTitle());
        context.startActivity(intent);
    }
}
