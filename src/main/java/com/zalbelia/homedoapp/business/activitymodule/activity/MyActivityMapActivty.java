/*
 * Shows one activity's place on an AMap 2D map along with its title, address, times and status.
 * initView reads these values from the intent. initMap then either centres on the given
 * coordinates or geocodes the address asynchronously. Both paths store latLng and call toPosition
 * to move the camera and drop a marker. The MapView's lifecycle is forwarded from the activity's
 * own callbacks.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.view.MyActivityMapView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 类描述：活动地图
 */

public class MyActivityMapActivty extends NewBaseActivity implements MyActivityMapView.IMyActivityMap, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private AMap aMap;
    private MyActivityMapView myActivityMapView;

    /**
     * All intent values are kept as strings and are null when the extra is missing.
     */
    private String longtitude;
    private String latitude;
    private String title;
    private String address;
    private String startTime;
    private String endTime;
    private String activityStatus;
    private ImageView backIv;

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_activitymoudle_map_layout;
    }

    @Override
    protected void initData() {

    }
    /**
     * Target for toPosition, filled from the intent coordinates or from the first geocoding match,
     * and null until then.
     */
    private LatLng latLng=null;
    @Override
    protected void initView() {
        latitude = getIntent().getStringExtra("latitude");
        longtitude = getIntent().getStringExtra("longtitude");
        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        activityStatus = getIntent().getStringExtra("activityStatus");
        backIv = findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(v -> finish());
        // Built once with the intent values, then given coordinates by initMap or by the geocoding
        // callback.
        if (myActivityMapView == null) {
            StatusBarUtils.setStatusFont(this, true);
            myActivityMapView = new MyActivityMapView(getWindow(), this);
            myActivityMapView.setData(title, address, startTime, endTime,activityStatus);
            myActivityMapView.setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int systemUIViSibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(systemUIViSibility);
                getWindow().setStatusBarColor(0x00000000);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // initMap runs after super.onCreate and reads latitude, longtitude and address, so it
        // relies on initView having filled them by then.
        initMap(savedInstanceState);
    }

    /**
     * 初始化地图
     * 有经纬度信息直接定位，没有则根据地址解析
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        /** 初始化地图控制器对象 */
        mapView = findViewById(R.id.my_activity_map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            // The map controller is taken from the view once and reused.
            aMap = mapView.getMap();
        }
        /**设置显示定位按钮 并且可以点击*/
        UiSettings settings = aMap.getUiSettings();
        // Zoom and scale controls are hidden, while panning and the my-location button stay on.
        settings.setScaleControlsEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setScrollGesturesEnabled(true);
        settings.setMyLocationButtonEnabled(true);

        // Coordinates take priority over the address when present; both must then be numeric
        // strings, since parseDouble throws on anything else.
        if(!TextUtils.isEmpty(latitude)){
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longtitude));
            if(myActivityMapView!=null){
                // This call passes (longitude, latitude), as the geocoding callback does.
                myActivityMapView.setLongLat(longtitude,latitude);
            }
            toPosition();
        }else{
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
            GeocodeQuery query = new GeocodeQuery(address, "");
            // The result arrives later in onGeocodeSearched, and there is no marker or camera move
            // until then.
            geocodeSearch.setOnGeocodeSearchListener(this);
            geocodeSearch.getFromLocationNameAsyn(query);
        }

    }
    private void  toPosition(){
        CameraUpdate aCameraUpdate = CameraUpdateFactory.
                newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(aCameraUpdate);

        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(latLng);
        markOptions.title(address);
        markOptions.draggable(false);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.activity_map_location_icon)));
        // Each call adds a new marker, and nothing here removes earlier ones.
        aMap.addMarker(markOptions);

    }

    //逆地址解析回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    //地址解析完成
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {// 返回成功
            // Any other result code, or an empty list, leaves the map without a marker.
            if (geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first match is used when the address resolves to several places.
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint point=geocodeAddress.getLatLonPoint();
                // LatLng takes latitude first, while setLongLat below takes longitude first.
                latLng = new LatLng( point.getLatitude(),point.getLongitude());
                if(myActivityMapView!=null){
                    myActivityMapView.setLongLat(String.valueOf(point.getLongitude()),String.valueOf(point.getLatitude()));
                }
                toPosition();
            }
        }
    }

    /**
     * 当activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
     */
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 当activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
     */
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 当activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 当activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }



}
