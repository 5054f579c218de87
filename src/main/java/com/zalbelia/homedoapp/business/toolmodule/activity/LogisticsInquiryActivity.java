/*
 * Shows a parcel-tracking screen: a number field with scan, search and share buttons, a list of
 * logistics entries, and a map with a driving route. onCreate binds the views, starts the map,
 * sends an asynchronous drive-route query between two fixed points and fills the alert text and
 * list. The route arrives in onDriveRouteSearched, which draws only the first returned path. The
 * scan button opens QrCodingActivity for a result, and onActivityResult copies the scanned text
 * into the field. The MapView is fed every lifecycle callback it relies on.
 */
package com.zalbelia.homedoapp.business.toolmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.scan.QrCodingActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.business.toolmodule.adapter.LogisticsAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.DrivingOverlay;
import com.zalbelia.homedoapp.business.toolmodule.bean.LogisticsInfo;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class LogisticsInquiryActivity extends OldBaseActivity implements RouteSearch.OnRouteSearchListener {
    private LogisticsAdapter adapter;
    private MapView mMapView;
    private EditText editText;
    private TextView logisticsAlert;
    /**
     * Fixed start of the route query built in setFormantToMarker; LatLonPoint takes latitude
     * first, so the trailing comment gives the same pair in longitude, latitude order.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);//终点，116.481288,39.995576
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * onActivityResult acts only when this request code returns together with QR_RESULT_CODE, a
     * custom result code the scanner must set, with the text stored under QR__CODE.
     */
    public static final int QR_REQUEST_CODE = 10001;
    public static final int QR_RESULT_CODE = 10002;
    public static final String QR__CODE = "code";

    /**
     * One listener serves all five views. Tapping the field only shows the cursor, while scan,
     * search and share first hide the cursor and the keyboard.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_edit:
                    setFocusable();
                    break;
                case R.id.search_img:
                    clearFocusable();
                    Intent intent = new Intent(LogisticsInquiryActivity.this, QrCodingActivity.class);
                    intent.putExtra("scan_type", "logistics_inquiry");
                    startActivityForResult(intent, QR_REQUEST_CODE);
                    break;
                case R.id.search_button:
                    clearFocusable();
                    searchCode();
                    break;
                case R.id.black_image:
                    finish();
                    break;
                case R.id.share_image:
                    clearFocusable();
                    break;
            }
        }
    };


    /**
     * Both codes must match, so a cancelled scan (RESULT_CANCELED) leaves the field unchanged;
     * with a match, a null extra would set empty text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QR_REQUEST_CODE && resultCode == QR_RESULT_CODE) {
            String code = data.getStringExtra(QR__CODE);
            editText.setText(code);
        }
    }

    /**
     * The order matters: initView must run first because initMapView uses mMapView and initData
     * uses the adapter, and initMapView must run before setFormantToMarker because the query goes
     * through routeSearch.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.logistics_inquiry_activity);
        initView();
        initMapView(bundle);
        setFormantToMarker();
        initData();
    }

    /**
     * Fills the arrival alert with a fixed string and pushes the list from
     * LogisticsInfo.getTestInfoLIst into the adapter; nothing here depends on the entered number.
     */
    private void initData() {
        logisticsAlert.setText("预计于2019-09-30 12时到达");
        List<LogisticsInfo> testInfoLIst = LogisticsInfo.getTestInfoLIst();
        adapter.notifyDatas(testInfoLIst);
    }

    /**
     * MapView.onCreate must get the activity's saved bundle before getMap is used. Registering
     * this activity as the listener is what routes the search results to onDriveRouteSearched.
     */
    private void initMapView(Bundle bundle) {
        mMapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    private void initView() {
        mMapView = findViewById(R.id.map);
        editText = findViewById(R.id.search_edit);
        editText.setOnClickListener(onClickListener);
        ((ImageView) findViewById(R.id.search_img)).setOnClickListener(onClickListener);
        ((TextView) findViewById(R.id.search_button)).setOnClickListener(onClickListener);
        ((ImageView) findViewById(R.id.black_image)).setOnClickListener(onClickListener);
        ((ImageView) findViewById(R.id.share_image)).setOnClickListener(onClickListener);
        logisticsAlert = findViewById(R.id.logistics_alert);
        ListView listView = (ListView) findViewById(R.id.logistics_list_view);

        adapter = new LogisticsAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Builds a single-path default driving query from mStartPoint to mEndPoint with no waypoints,
     * avoid areas or avoid roads. The call returns at once, and the result comes later through
     * onDriveRouteSearched.
     */
    private void setFormantToMarker() {
        //DriveRouteQuery，第一个参数表示路径规划的起点和终点，
        // 第二个参数表示驾车模式，
        // 第三个参数表示途经点，
        // 第四个参数表示避让区域，
        // 第五个参数表示避让道路
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        //DRIVING_SINGLE_DEFAULT：驾车单路径默认
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);//异步路径规划驾车模式查询

    }

    /**
     * Only result code 1000 with a non-null result and path list reaches drawing. A null result or
     * null list shows a "no data" toast, an empty list draws nothing, and any other code shows
     * "code:" plus the number.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Clearing first removes an earlier route and markers even when this search fails.
        aMap.clear();// 清理地图上的所有覆盖物
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {

                    // Only the first path is drawn, even if the result holds several.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingOverlay drivingOverlay = new DrivingOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // Step markers are hidden and the line is drawn in one color, not colored by
                    // traffic.
                    drivingOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    drivingOverlay.removeFromMap();
                    // The route is added after removeFromMap, and the camera is then fitted to its
                    // span.
                    drivingOverlay.addToMap();
                    drivingOverlay.zoomToSpan();
                } else if (driveRouteResult == null || driveRouteResult.getPaths() == null) {
                    ToastUtils.show("对不起，搜索不到相关数据");
                }
            } else {
                ToastUtils.show("对不起，搜索不到相关数据");
            }
        } else {
            ToastUtils.showSmallCenter("code:" + i);
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Used before every action except tapping the field, so the cursor and keyboard go away once
     * the user acts.
     */
    private void clearFocusable() {
        if (editText != null)
            editText.setCursorVisible(false);
        hideKeyboard();
    }

    private void setFocusable() {
        if (editText != null)
            editText.setCursorVisible(true);

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Each lifecycle callback is forwarded to the MapView, which needs them to pause, resume, save
     * and release the map along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus.
     */
    private void hideKeyboard() {
        InputMethodManager inm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inm != null) {
            inm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Input made only of spaces counts as empty after trim, so "  " shows the prompt and stops.
     */
    private void searchCode() {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showSmallCenter("请填写快递单号");
            return;
        }
        ToastUtils.showSmallCenter("");
    }
}
