/*
 * Shows an activity's title, address, time range and status on a map screen and offers navigation
 * through external map apps. setData and setLongLat both write into argMap under DESTINATION,
 * GCJO2_LNG and GCJO2_LAT, and the three invoke methods build app-specific URIs from those same
 * keys. Tapping the use-other view checks for installed apps through isInstallOtherMap, then
 * either opens a bottom sheet of map choices or shows a toast. Callers should supply both setData
 * and setLongLat before the user taps, since each URI is built from whatever argMap holds at that
 * moment.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动地图
 */

public class MyActivityMapView {


    private  Context mContext;

    private TextView mapTitleTv;
    private TextView mapAddress;
    private TextView mapState;
    private TextView mapTime;
    private TextView userOther;

    private String longtitude = "";
    private String latitude = "";
    private String address = "";
    private TextView barTitle;

    //地图客户端包名
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";

    //传递地图参数
    public static final String DESTINATION = "destination";  //目的地
    public static final String GCJO2_LNG = "gd_lng";//经度
    public static final String GCJO2_LAT = "gd_lat";//纬度

    /**
     * Holds the destination name and coordinates. A missing key reads as null, and string
     * concatenation puts the text null into the URI.
     */
    private Map<String, String> argMap = new HashMap<>();

    private Window view;


    public MyActivityMapView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {

        userOther.setOnClickListener(view -> {
            if (isInstallOtherMap()) {
                showMapDirector();
            } else {
                ToastUtils.showSmallCenter("没有安装导航软件");
            }
        });
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(((Activity) mContext));
            view.findViewById(R.id.title_bar_rl).setPadding(0, statusBarHeight, 0, 0);
        }

        userOther = view.findViewById(R.id.map_use_other_director_tv);
        mapTitleTv = view.findViewById(R.id.my_activity_map_title_tv);
        mapAddress = view.findViewById(R.id.my_activity_map_address_tv);
        mapState = view.findViewById(R.id.my_activity_map_state_tv);
        mapTime = view.findViewById(R.id.my_activity_map_time_tv);
        barTitle = view.findViewById(R.id.bar_title_tv);
    }

    /**
     * 跳转高德地图
     *
     * @param context
     * @param arg
     */
    private void invokeAuToNaveMap(Context context, Map arg) {
        try {
            // Builds a route request with the destination latitude as dlat, the longitude as dlon
            // and the address as dname, then launches it with a VIEW action in the DEFAULT
            // category.
            Uri uri = Uri.parse("androidamap://route?sourceApplication={示例商城}&dlat="
                    + arg.get(GCJO2_LAT) + "&dlon=" + arg.get(GCJO2_LNG) + "&dname="
                    + arg.get(DESTINATION) + "&dev=0&m=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 百度地图
     */
    private void invokeBaiDuMap(Context context, Map arg) {
        try {
            // Latitude comes before longitude: setLongLat("116.4", "39.9") with address Hall A
            // gives location=39.9,116.4&name=Hall A&coord_type=gcj02. setPackage limits the intent
            // to BAIDUMAP_PACKAGENAME.
            Uri uri = Uri.parse("baidumap://map/geocoder?" + "location="
                    + arg.get(GCJO2_LAT) + "," + arg.get(GCJO2_LNG)
                    + "&name=" + arg.get(DESTINATION)
                    + "&coord_type=gcj02");
            Intent intent = new Intent();
            intent.setPackage(BAIDUMAP_PACKAGENAME);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 腾讯地图
     */
    private void invokeQQMap(Context context, Map arg) {
        try {
            // Here the destination name comes first, followed by tocoord as latitude,longitude;
            // the intent carries only this data URI.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to="
                    + arg.get(DESTINATION) + "&tocoord="
                    + arg.get(GCJO2_LAT) + "," + arg.get(GCJO2_LNG)
                    + "&referer={示例商城}");
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    private boolean isAvilible(Context context, String packageName) {
        return false;
    }

    private boolean isInstallOtherMap() {
        // Short-circuits on the first package that isAvilible reports, so the sheet opens if any
        // one of the three checks succeeds.
        return isAvilible(mContext, BAIDUMAP_PACKAGENAME) ||
                isAvilible(mContext, AUTONAVI_PACKAGENAME) ||
                isAvilible(mContext, QQMAP_PACKAGENAME);
    }


    private void showMapDirector() {
        // A new bottom sheet is built on every tap. Rows for apps that isAvilible does not report
        // are hidden along with their divider views, and each row launches its app and then
        // dismisses the sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.Dialog_NoTitle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.my_activity_map_director_dialog_layout, null);

        TextView gaodeTv = (TextView) contentView.findViewById(R.id.map_dialog_gaode);
        View gaodeLine = contentView.findViewById(R.id.map_dialog_gaode_v);

        TextView baiduTv = (TextView) contentView.findViewById(R.id.map_dialog_baidu);
        View baiduLine = contentView.findViewById(R.id.map_dialog_baidu_v);

        TextView tencentTv = (TextView) contentView.findViewById(R.id.map_dialog_tecent);
        View tencentLine = contentView.findViewById(R.id.map_dialog_tecent_v);

        TextView cancelTv = (TextView) contentView.findViewById(R.id.map_dialog_cancel);


        //设置是否已经安装
        if (!isAvilible(mContext, AUTONAVI_PACKAGENAME)) {
            gaodeTv.setVisibility(View.GONE);
            gaodeLine.setVisibility(View.GONE);
        }

        if (!isAvilible(mContext, BAIDUMAP_PACKAGENAME)) {
            baiduTv.setVisibility(View.GONE);
            baiduLine.setVisibility(View.GONE);
        }
        if (!isAvilible(mContext, QQMAP_PACKAGENAME)) {
            tencentTv.setVisibility(View.GONE);
            tencentLine.setVisibility(View.GONE);
        }


        // Each handler reads argMap at click time, so coordinates set after the sheet opens are
        // still used.
        gaodeTv.setOnClickListener(view -> {
            invokeAuToNaveMap(mContext, argMap);
            dialog.dismiss();
        });
        baiduTv.setOnClickListener(view -> {
            invokeBaiDuMap(mContext, argMap);
            dialog.dismiss();
        });
        tencentTv.setOnClickListener(view -> {
            invokeQQMap(mContext, argMap);
            dialog.dismiss();
        });
        cancelTv.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setContentView(contentView);
        dialog.show();


    }

    /**
     * The address is stored and also copied into argMap under DESTINATION. The time text is set
     * only when both ends are non-empty, for example 09:00 and 18:00 give 09:00至18:00; otherwise
     * mapTime keeps its previous text.
     */
    public void setData(String title, String address, String startTime, String endTime, String activityStatus) {
        this.address = address;
        mapTitleTv.setText(title);
        barTitle.setText(title);
        mapAddress.setText(address);
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mapTime.setText(startTime + "至" + endTime);
        }

        // Codes 1, 2 and 3 map to upcoming, ongoing and ended; any other code leaves mapState
        // unchanged, and a null activityStatus throws NullPointerException in the string switch.
        switch (activityStatus) {
            case "1":
                mapState.setText("即将开始");
                break;
            case "2":
                mapState.setText("正在进行");
                break;
            case "3":
                mapState.setText("已结束");
                break;
        }

        //传递目的地
        argMap.put(DESTINATION, address);
    }

    private IMyActivityMap myActivityMap;

    public void setListener(IMyActivityMap myActivityMap) {
        this.myActivityMap = myActivityMap;
    }

    /**
     * Longitude is the first parameter. Both values go into argMap under GCJO2_LNG and GCJO2_LAT
     * for the URI builders.
     */
    public void setLongLat(String longtitude, String latitude) {
        this.latitude = latitude;
        this.longtitude = longtitude;

        //设置经纬度
        argMap.put(GCJO2_LNG, longtitude);
        argMap.put(GCJO2_LAT, latitude);

    }

    private void initData() {

    }


    public interface IMyActivityMap {

    }

}
