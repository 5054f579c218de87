/*
 * Loads a list of building types from the server into a ListView and returns the selected name and
 * id to the caller. onCreate seeds a shared ChooseBean from the intent, and findTitleViews wires
 * the loading dialog, confirm button, request object and adapter. loadBuildingData then shows the
 * dialog, fills the adapter on success or toasts the error on failure. Confirm and back both
 * finish with RESULT_OK but use different extra keys.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.bean.BuildingTypeData;
import com.zalbelia.homedoapp.bean.ChooseBean;
import com.zalbelia.homedoapp.cps.net.building.BuildingTypeRequest;
import com.zalbelia.homedoapp.cps.release.adapter.BuildingTypeAdapter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**CPS_提交需求_提交页_【建筑类型页】
 */
public class BuildingTypeActivity extends BlueTitleActivity implements BuildingTypeAdapter.AdapterListener {

    private BuildingTypeAdapter adapter;
    private ListView buildingList;
    private LoadingDialog loadingDialog;
    private String buildingName, pendingChoice;
    /**
     * Holds the last successful response; replaced on each success.
     */
    private BuildingTypeData buildingData;

    /**
     * Selected building name and id, seeded from the "3456" and "huixianId" extras and handed to
     * the adapter, so the result is read from the same object the list is given.
     */
    private ChooseBean chooseBean = new ChooseBean();

    private BuildingTypeRequest buildingRequest;

    public BuildingTypeActivity() {
        super();
        buildingName = "";
        pendingChoice = "";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_building_type);
        //得到上一页传过来的信息
        chooseBean.setChooseObj(getIntent().getStringExtra("3456"));
        chooseBean.setChooseId(getIntent().getStringExtra("huixianId"));
        findTitleViews();
        loadBuildingData();
    }
    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        // Not cancelable, so the user waits until the request succeeds or fails; both callbacks
        // dismiss it.
        loadingDialog.setCancelable(false);
        initRightButton();
        buildingList = (ListView) findViewById(R.id.lv_building_type);
        buildingRequest = new BuildingTypeRequest(this);
        adapter = new BuildingTypeAdapter(this, chooseBean);
        adapter.setAdapterListener(this);
        buildingList.setAdapter(adapter);
    }
    private void initRightButton() {
        TextView view = (TextView) View.inflate(this, R.layout.view_cps_title_right_text, null);
        view.setText("确定");
        setRightView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回ReleaseBaseInfoActivity页面
                Intent data = new Intent();
                data.setClass(BuildingTypeActivity.this, ReleaseBaseInfoActivity.class);
                // Confirm returns the name under both "building.type" and "3456" and the id under
                // "huixianId", the keys this page reads on entry; back returns the id under
                // "building.type.id" instead.
                data.putExtra("building.type", chooseBean.getChooseObj());
                data.putExtra("3456", chooseBean.getChooseObj());
                data.putExtra("huixianId", chooseBean.getChooseId());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
    private void loadBuildingData() {
        loadingDialog.show();
        buildingRequest.request("1","0");
        buildingRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // The response is cast to BuildingTypeData and its list feeds the adapter.
                showBuildingData((BuildingTypeData) object);
            }
            public void showBuildingData(BuildingTypeData data) {
                buildingData = data;
                adapter.setData(data.getData());
                loadingDialog.dismiss();
            }
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtil.show(errorMsg);
                loadingDialog.dismiss();
            }
        });
    }
    @Override
    protected void onLoginSuccess() {
        setTitleText("建筑信息");
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        returnResult();
    }

    /**
     * Back and onAlreadyRegistered end here with RESULT_OK, so leaving without confirming still
     * returns the current selection.
     */
    private void returnResult() {
        //返回ReleaseBaseInfoActivity页面
        Intent data = new Intent();
        data.setClass(BuildingTypeActivity.this, ReleaseBaseInfoActivity.class);
        data.putExtra("building.type", chooseBean.getChooseObj());
        data.putExtra("building.type.id", chooseBean.getChooseId());
        setResult(RESULT_OK, data);
        finish();
    }
}
