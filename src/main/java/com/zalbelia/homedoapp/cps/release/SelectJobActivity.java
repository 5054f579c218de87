/*
 * Lets the user pick job types from a list fetched from the server and returns the picks to the
 * caller. onCreate reads the earlier selection and a type id from the launching intent, builds the
 * list with a JobAdapter over selectedJobIds, then shows a loading dialog and requests the types.
 * The response listener stores the data in buildingTypeData and fills the adapter. The confirm
 * button, back and onAlreadyRegistered all end in finishWithResult, which matches selectedJobIds
 * against the loaded data and returns names and ids with RESULT_OK.
 */
package com.zalbelia.homedoapp.cps.release;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.bean.BuildingTypeData;
import com.zalbelia.homedoapp.cps.net.building.BuildingTypeRequest;
import com.zalbelia.homedoapp.cps.release.adapter.JobAdapter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

public class SelectJobActivity extends BlueTitleActivity {
    private ListView listView;
    private BuildingTypeRequest request;
    /**
     * Last successful response, read by finishWithResult to turn the selected ids into names.
     */
    private BuildingTypeData buildingTypeData;
    private LoadingDialog loadingDialog;
    private int typeId;
    /**
     * String ids of the chosen jobs: replaced in onCreate by the intent's list, handed to the
     * adapter, and read again at exit.
     */
    private ArrayList<String> selectedJobIds = new ArrayList<String>();
    private String selectedJobNames = "";
    private JobAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_building_type);
        selectedJobIds = getIntent().getStringArrayListExtra("2222");
        // Defaults to 0 when the caller passes no type id; sent as the second argument of
        // fetchTypes.
        typeId = getIntent().getIntExtra("type.id", 0);
        findTitleViews();
        // Must run after findTitleViews, because it uses request, adapter and loadingDialog, which
        // are created there.
        requestBuildingTypes();
    }


//====================> 自定义方法 <===========================================/

    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setLoadingText("\u52a0\u8f7d\u4e2d...");
        // Not cancelable, so the dialog stays up until the request either succeeds or fails and
        // dismisses it.
        loadingDialog.setCancelable(false);
        initRightButton();
        listView = (ListView) findViewById(R.id.lv_building_type);
        request = new BuildingTypeRequest(this);
        adapter = new JobAdapter(this, selectedJobIds);
        listView.setAdapter(adapter);
    }

    /**
     * @Description: 右侧确定按钮，点击返回选择结果
     */
    private void initRightButton() {
        TextView tvDetail = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        tvDetail.setText("\u786e\u5b9a");
        setRightView(tvDetail);
        tvDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                finishWithResult();
            }
        });
    }

    /**
     * @Description: 发送网络请求
     */
    private void requestBuildingTypes() {
        LoadingDialog dialog = loadingDialog;
        // Both branches show the same dialog; when it is a Dialog, the GrowingIO VdsAgent call is
        // used so that the show is tracked.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        request.fetchTypes("2", "" + typeId);
        request.setListener(new BaseHttpRequest.IRequestListener() {

            @Override
            public void onSuccess(Object responseEntity) {
                // The cast expects the request to deliver a BuildingTypeData; onBuildingTypes then
                // keeps it for finishWithResult and fills the list.
                BuildingTypeData responseEntity1 = (BuildingTypeData) responseEntity;
                onBuildingTypes(responseEntity1);
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                ToastUtil.showToast(errorMessage);
                // The dialog is dismissed on failure too, since the user cannot cancel it;
                // buildingTypeData keeps its earlier value.
                loadingDialog.dismiss();
            }

            public void onBuildingTypes(BuildingTypeData buildingTypeData1) {
                buildingTypeData = buildingTypeData1;
                adapter.setData(buildingTypeData.getData());
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        // The title is set only when the base class reports a successful login.
        setTitleText("\u9009\u62e9\u5de5\u79cd");
    }

//=================================基类方法==========================================

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        finishWithResult();
    }

    /**
     * Results follow the order of the server list, not the order of selection; a selected id that
     * is missing from the loaded data is left out of finalJobIds and the names, but stays in the
     * returned string list.
     */
    private void finishWithResult() {
        ArrayList<Integer> finalJobIds = new ArrayList<Integer>();
        // Reset on each call so the names are rebuilt from the current selection only.
        selectedJobNames = "";
        int index = 0;
        // buildingTypeData is only set on a successful response, so pressing back or confirm
        // before it arrives skips the loop.
        for (int i = 0; buildingTypeData != null && i < buildingTypeData.getData().size(); i++) {
            int dataId = buildingTypeData.getData().get(i).getId();
            // Ids are compared as strings: for an item whose id is 12, the list must contain "12".
            if (selectedJobIds.contains("" + dataId)) {
                finalJobIds.add(dataId);
                index++;
                // The first match is added without a separator and later ones with a comma, so
                // matches A then B give "A,B".
                if (index == 1) {
                    selectedJobNames = selectedJobNames + buildingTypeData.getData().get(i).getName();
                } else {
                    selectedJobNames = selectedJobNames + "," + buildingTypeData.getData().get(i).getName();
                }
            }
        }

        Intent intent = new Intent();
        intent.setClass(SelectJobActivity.this, ReleaseBudgetActivity.class);
        intent.putExtra("select.job", selectedJobNames);
        // The string ids go back under the same key that onCreate reads, so reopening the screen
        // restores the selection.
        intent.putStringArrayListExtra("2222", selectedJobIds);
        intent.putIntegerArrayListExtra("6789", finalJobIds);
        setResult(RESULT_OK, intent);
        this.finish();
    }
}
