/*
 * Opens the user's order list, filtered by status when the H5 bean carries a type. A logged-out
 * user is sent to the login screen instead.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 商城订单页面
 */

public class EntryOrderAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        // Both branches assign this intent, so the single startActivity below launches whichever
        // screen was chosen.
        Intent intent;
        boolean iislogin =AppConfig.getInstance(context).isLogin();
        if(iislogin){
            intent =  new Intent(context, UserOrdersActivity.class);
            if(bean.getType()!=null){
                String type = bean.getType();
                // Types "1" to "4" map in order to wait-pay, wait-receive, finish and cancel. For
                // example, type "2" puts WAIT_RECEIVE under "order.show.status".
                switch (type){
                    case "1":
                        intent.putExtra("order.show.status",
                                EUserOrderStatus.WAIT_PAY);
                        break;
                    case "2":
                        intent.putExtra("order.show.status",
                                EUserOrderStatus.WAIT_RECEIVE);
                        break;
                    case "3":
                        intent.putExtra("order.show.status",
                                EUserOrderStatus.FINISH);
                        break;
                    case "4":
                        intent.putExtra("order.show.status",
                                EUserOrderStatus.CANCEL);
                        break;
                    // Any other type, or a null one, leaves "order.show.status" unset.
                    default:break;
                }
            }
        }else{
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);

    }
}
