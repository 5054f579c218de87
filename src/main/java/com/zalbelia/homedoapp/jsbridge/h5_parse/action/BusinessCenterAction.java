/*
 * Handles business-center clicks by the bean's name. "ClientSearch" and "SearchClient" both open
 * QueryCommissionActivity with "SEARCH_CLIENT" set to "clientsearch", and every other name opens
 * nothing.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.QueryCommissionActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class BusinessCenterAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        String  url=ConstUrl.getServerAddress()+h5Bean.getValue();
        //客户管理
        if (h5Bean.getName().equals("MyClient")){
        }
        //全部订单
        if (h5Bean.getName().equals("AllOrder")){
        }
        //客户查询
        if (h5Bean.getName().equals("ClientSearch")){
            // getName() must be non-null for these comparisons. The two search names build
            // identical intents, so a page can send either one and get the same screen.
            Intent intent = new Intent(context, QueryCommissionActivity.class);
            intent.putExtra("SEARCH_CLIENT","clientsearch");
            context.startActivity(intent);

        }
        //查询
        if (h5Bean.getName().equals("SearchClient")){
            Intent intent = new Intent(context, QueryCommissionActivity.class);
            intent.putExtra("SEARCH_CLIENT","clientsearch");
            context.startActivity(intent);

        }



    }
}
