/*
 * Shows the user's service cities and per-category service zones, and routes to the pages that
 * edit them. On each fetch it shows a loading dialog and requests ServiceScopeData. It then passes
 * the parsed cities to SkillRangePresenter and turns the six category zone strings into
 * SkillRangeItem rows. navigateNext opens SelectServiceTypeActivity or SelectCityActivity using
 * data from the last successful fetch.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.SkillRangePresenter;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.need.bean.SkillRangeItem;
import com.zalbelia.homedoapp.cps.net.user_page.ServiceScopeRequest;
import com.zalbelia.homedoapp.util.CityUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

// 这个页面是用来确定 服务范围和技能的界面。标题栏中间是“技能管理”。
public class SkillRangeNewActivity extends BlueTitleActivity implements SkillRangePresenter.SkillRangeListener {

   private SkillRangePresenter rangePresenter;
    /**
     * Labels indexed by category type 0..5, in the same order as SelectServiceTypeActivity's list.
     * addRangeItem indexes this array directly, so type must stay within 0..5.
     */
    private String[] skillCategoryNames = {
            "系统调试",
            "工程造价",
            "物业维保",
            "敷设安装",
            "工程设计",
            "规划咨询"
    };

    private LoadingDialog loadingDialog;
    private ServiceScopeData scopeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_skill_range_new);
        initState();
        // onResume also calls findTitleViews, and the platform calls it right after onCreate, so
        // the first open sends two scope requests.
        findTitleViews();
        
    }

    private void findTitleViews() {
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // 检查用户技能范围情况
        ServiceScopeRequest request = new ServiceScopeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceScopeData>() {
            @Override
            public void onSuccess(ServiceScopeData result) {
                // Stored first so that navigateNext works as soon as any response has arrived.
                scopeData = result;
                rangePresenter.setServiceCities(CityUtil.parseCities(result.getServiceCities()));
                ArrayList<SkillRangeItem> listRanges = new ArrayList<SkillRangeItem>();
                // Value1..Value6 map to types 0..5, and a category whose zone string is null or
                // empty gets no row. For example, if only Value2 and Value5 are set, two rows
                // result, labelled with names 1 and 4.
                addRangeItem(0, result.getServiceWork().getValue1(), listRanges);
                addRangeItem(1, result.getServiceWork().getValue2(), listRanges);
                addRangeItem(2, result.getServiceWork().getValue3(), listRanges);
                addRangeItem(3, result.getServiceWork().getValue4(), listRanges);
                addRangeItem(4, result.getServiceWork().getValue5(), listRanges);
                addRangeItem(5, result.getServiceWork().getValue6(), listRanges);
                rangePresenter.setSkillRanges(listRanges);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtil.show(msg);
                loadingDialog.dismiss();
            }
        });
        request.send();
    }

    private void addRangeItem(int type, String zone, List<SkillRangeItem> rangeItems) {
        if (!TextUtils.isEmpty(zone)) {
            SkillRangeItem rangeItem = new SkillRangeItem();
            rangeItem.setCategoryName(skillCategoryNames[type]);
            rangeItem.setCities(CityUtil.parseCities(zone));
            rangeItems.add(rangeItem);
        }

    }

    /**
     * Must run before findTitleViews, which shows loadingDialog and feeds rangePresenter.
     */
    private void initState() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        rangePresenter = new SkillRangePresenter(this, getWindow());
        rangePresenter.setListener(this);

    }
    @Override
    protected void onLoginSuccess() {
        setTitleText("技能管理");
    }

    @Override
    public void navigateNext(boolean selectServiceType) {
        if (scopeData == null) {
            return;
        }
        if (selectServiceType) {
            Intent intent = new Intent(this, SelectServiceTypeActivity.class);
            intent.putExtra("select.city", scopeData.getServiceWork());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SelectCityActivity.class);
            if (!TextUtils.isEmpty(scopeData.getServiceCities())) {
                intent.putExtra("select.city", scopeData.getServiceCities());
            }
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("onActivityResult","1---------");
        findTitleViews();
    }
}
