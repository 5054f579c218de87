/*
 * Offers turn-by-turn navigation to the bean's destination through whichever of three map apps is
 * installed. action stores longitude, latitude and destination in argMap. If at least one map app
 * is present, it shows a bottom sheet whose rows for missing apps are hidden. Tapping a row builds
 * that app's deep-link URI from argMap and starts it, then closes the sheet; otherwise a toast
 * says no navigation app is installed.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityNavigationAction implements IH5ClickAction {

    /**
     * One map per action instance, overwritten on every action call. The sheet's click listeners
     * read it at tap time, so they use whatever the latest call stored.
     */
    private Map<String, String> argMap = new HashMap<>();

    /**
     * 调用高德
     *
     * @param mContext 上下文
     * @param arg      目的地的数据
     */
    private void invokeAuToNaveMap(Context mContext, Map arg) {
        try {

            // gd_lat and gd_lng fill dlat and dlon, and destination fills dname. For example, lat
            // 30.1, lng 120.2 and destination "A" give dlat=30.1&dlon=120.2&dname=A.
            Uri uri = Uri.parse("androidamap://route?sourceApplication="
                    + "{示例商城}&dlat=" + arg.get("gd_lat") + "&dlon=" + arg.get("gd_lng") + "&dname="
                    + arg.get("destination") + "&dev=0&m=0&t=0");

            Intent gdMap = new Intent("android.intent.action.VIEW", uri);

            gdMap.addCategory("android.intent.category.DEFAULT");
            // Launch failures land in the empty catch, so a tap that starts nothing gives no
            // feedback.
            mContext.startActivity(gdMap);
        } catch (Exception e) {
        }
    }

    /**
     * 调用百度地图
     */
    private void invokeBaiDuMap(Context mContext, Map arg) {
        try {

            // Uses the same gd_lat and gd_lng pair, joined as "lat,lng", with coord_type=gcj02
            // declaring the coordinate system.
            Uri uri = Uri.parse("baidumap://map/geocoder?" + "location=" + arg.get("gd_lat") + "," + arg.get("gd_lng")
                    + "&" + "name=" + arg.get("destination") + "&" + "coord_type=gcj02");

            Intent baiduMapStartLocation = new Intent();
            // Limits resolution to that one package, so the intent goes only to that app.
            baiduMapStartLocation.setPackage("com.baidu.BaiduMap");
            baiduMapStartLocation.setData(uri);
            mContext.startActivity(baiduMapStartLocation);
        } catch (Exception e) {
        }
    }

    /**
     * 调用腾讯地图
     */
    private void invokeQQMap(Context mContext, Map arg) {
        try {

            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive"
                    + "&to=" + arg.get("destination")
                    + "&tocoord=" + arg.get("gd_lat") + "," + arg.get("gd_lng")
                    + "&referer={示例商城}");
            Intent qqMapStartLocation = new Intent();
            qqMapStartLocation.setData(uri);
            mContext.startActivity(qqMapStartLocation);
        } catch (Exception e) {
        }
    }

    /**
     * 判断手机是否安装指定应用
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            // Returns true only when getPackageInfo finds the package; NameNotFoundException falls
            // through to false.
            return packageManager.getPackageInfo(packageName, 1) != null;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;

    }

    /**
     * 是否安装其他导航应用
     */
    private boolean isInstallOtherMap(Context context) {
        // True when any one of the three map packages is installed, which decides between showing
        // the sheet and showing the toast.
        return isAvilible(context, "com.baidu.BaiduMap") || isAvilible(context, "com.autonavi.minimap")
                || isAvilible(context, "com.tencent.map");
    }

    /**
     * 打开导航
     */
    private void showMapDirector(Context context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.Dialog_NoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.my_activity_map_director_dialog_layout, null);
        TextView gaodeTv = (TextView) view.findViewById(R.id.map_dialog_gaode);
        View gaodeDivider = view.findViewById(R.id.map_dialog_gaode_v);
        TextView baiduTv = (TextView) view.findViewById(R.id.map_dialog_baidu);
        View baiduDivider = view.findViewById(R.id.map_dialog_baidu_v);
        TextView tencentTv = (TextView) view.findViewById(R.id.map_dialog_tecent);
        View tencentDivider = view.findViewById(R.id.map_dialog_tecent_v);
        TextView cancleTv = (TextView) view.findViewById(R.id.map_dialog_cancel);
        //高德：com.autonavi.minimap
        //百度：com.baidu.BaiduMap
        //腾讯：com.tencent.map
        if (!isAvilible(context, "com.autonavi.minimap")) {
            gaodeTv.setVisibility(View.GONE);
            gaodeDivider.setVisibility(View.GONE);
        }
        if (!isAvilible(context, "com.baidu.BaiduMap")) {
            baiduTv.setVisibility(View.GONE);
            baiduDivider.setVisibility(View.GONE);
        }
        if (!isAvilible(context, "com.tencent.map")) {
            tencentTv.setVisibility(View.GONE);
            tencentDivider.setVisibility(View.GONE);
        }
        gaodeTv.setOnClickListener(v -> {
            invokeAuToNaveMap(context, argMap);
            dialog.dismiss();
        });
        baiduTv.setOnClickListener(v -> {
            invokeBaiDuMap(context, argMap);
            dialog.dismiss();
        });

        tencentTv.setOnClickListener(v -> {
            invokeQQMap(context, argMap);
            dialog.dismiss();
        });
        cancleTv.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }


    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        argMap.put("gd_lng", mH5Bean.getLongitude());
        argMap.put("gd_lat", mH5Bean.getLatitude());
        // Only the destination is guarded; a null destination becomes an empty string so the URIs
        // do not contain "null" in its place.
        argMap.put("destination", mH5Bean.getDestination() == null ? "" : mH5Bean.getDestination());

        if (isInstallOtherMap(mContext)) {
            showMapDirector(mContext);
        } else {
            ToastUtils.showSmallCenter("没有安装导航软件");
        }
    }
}
