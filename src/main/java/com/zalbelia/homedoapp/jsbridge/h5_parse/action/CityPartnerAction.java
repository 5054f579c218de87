/*
 * Turns a tapped H5 item into a screen launch: the bean's name picks a branch, whose value is
 * joined to the server address to form a page URL passed with a title to a web activity, or a
 * native partner screen opens. The names are distinct and compared case-sensitively, so at most
 * one branch runs, and an unknown name does nothing. Two branches check the joined URL with
 * isServerUrl before appending the access token.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/***
 * Description:合伙人
 */
public class CityPartnerAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        if (h5Bean.getName().equals("CityPRecommendfriend")) {//推荐有奖
            String pageUrl = ConstUrl.getServerAddress() + h5Bean.getValue();
            // Returns without launching when the joined URL's host differs from the server's, so
            // the token below is only attached to server-host URLs.
            if (!isServerUrl(pageUrl)) {
                return;
            }
            Intent intent = new Intent(context, NowMonthWebActivity.class);
            intent.putExtra("url", pageUrl + AppConfig.getInstance(context).getAccesstoken());
            intent.putExtra("title", h5Bean.getTitle());
            intent.putExtra("show", "isShow");
            context.startActivity(intent);
        }
        if (h5Bean.getName().equals("CityPMybusiness")) {//业务中心
            Intent intent = new Intent(context, NowMonthWebActivity.class);
            intent.putExtra("url", ConstUrl.getServerAddress() + h5Bean.getValue());
            intent.putExtra("title", "业务中心");
            context.startActivity(intent);
        }
        if (h5Bean.getName().equals("CityPmycommission")) {//我的费用
            String pageUrl = ConstUrl.getServerAddress() + h5Bean.getValue();
            if (!isServerUrl(pageUrl)) {
                return;
            }
            Intent intent = new Intent(context, NowMonthWebActivity.class);
            // The token goes in as a key parameter after an ampersand, so the joined URL needs an
            // existing query string to stay well formed.
            intent.putExtra("url", pageUrl + "&key=" + AppConfig.getInstance(context).getAccesstoken());
            intent.putExtra("title", h5Bean.getTitle());
            intent.putExtra("show", "chaxun");
            context.startActivity(intent);
        }
         if (h5Bean.getName().equals("CityPnewmyInvitation")) {//我的邀请
             Intent intent = new Intent(context, NowMonthWebActivity.class);
             intent.putExtra("url", ConstUrl.getServerAddress() + h5Bean.getValue());
             intent.putExtra("title", "我的邀请");
             context.startActivity(intent);
         }
        if (h5Bean.getName().equals("cityPartner")) {
            Intent cityPartner = new Intent(context, CityPartnerActivity.class);
            context.startActivity(cityPartner);
        }
    }

    /**
     * Hosts are compared case-insensitively; a null URL, or one with no host such as a relative
     * path, returns false.
     */
    public static boolean isServerUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ConstUrl.getServerAddress()).getHost());
    }
}
