/*
 * Handles two clicks from the evaluation page, chosen by the bean's name. "toBackdiss" finishes
 * the hosting screen, and "bigPic" opens the picture browser on the bean's value with its title
 * hidden.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.BrowseEvaluatePicActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 评价页面操作：关闭页面或查看大图
 */

public class EvaluateAction implements IH5ClickAction {

    @Override
    public void action( Context context, H5Bean bean) {

        /**关闭页面*/
        if(bean.getName().equals("toBackdiss")){
            // The context must be an Activity here, because it is cast in order to close it.
            Activity activity = (Activity) context;
            activity.finish();
        }

        // The two checks are independent; a name that matches neither does nothing.
        if(bean.getName().equals("bigPic")){ //查看大图
            Intent intent = new Intent(context, BrowseEvaluatePicActivity.class);
            intent.putExtra("url",bean.getValue());
            intent.putExtra("hide_title",true);
            context.startActivity(intent);
        }


    }

}
