/*
 * Drives a project-publishing form inside a given window. It binds the input widgets, opens
 * pickers and choice dialogs, and writes each choice straight into the AddProjectBean.DataBean
 * passed to setAddProjectBean, so that call must come before any picker or the release button is
 * used. Building types and service systems are fetched over the network on first use, cached in
 * lists and shown in dialogs that are built once. releaseData checks the fields in a fixed order,
 * copies the typed text into the same bean and passes it to the IHomePageViewListener, at most
 * once per second.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findproject.bean.AddProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.BuildingTypeResult;
import com.zalbelia.homedoapp.business.findproject.bean.DemandReadGradeBean;
import com.zalbelia.homedoapp.business.findproject.bean.ServiceSystemResult;
import com.zalbelia.homedoapp.business.findproject.net.request.BuildingTypeRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ServiceSystemRequest;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.view.MoreChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.view.TextEditDialog;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;
import com.zalbelia.homedoapp.business.integreateorder.dialog.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布项目，信息编辑视图
 */
public class ReleaseProjectView {
    private Context context;
    /**
     * The host window: every view is looked up in it, and its decor view anchors the address
     * popup.
     */
    private Window view;
    /**
     * Set through setListener. It receives the finished bean, the budget used for the max-read
     * choice, and each parseable budget edit.
     */
    private IHomePageViewListener mListener;
    private FragmentManager fragmentManager;

    /**
     * 业务布局
     */
    private CheckBox companyCheck, personalCheck, provide, noProvide;
    private LinearLayout companyNameLayout;
    private EditText companyName, contacts, contactPhone, jobName, projectPrice;
    private TextView money, format, workArea, startTime, endTime,
            maxPhone, jobRemark;
    private ChooseDialog chooseBusinessDialog;
    private BuildingTypeRequest buildingTypeRequest;

    /**
     * The bean that picker callbacks, choice dialogs and releaseData write into. It is set by
     * setAddProjectBean and is null until then.
     */
    private AddProjectBean.DataBean addProjectBean;

    private SelectDeliveryAddressPop mSelectAddressPop;

    /**
     * Millis at midnight of the chosen start and end days, taken from parseDateMillis. 0 means no
     * date, which is also what each picker's clear button restores.
     */
    private long startLong = 0L, endLong = 0L;

    /**
     * 项目简介，文本编辑弹框
     */
    private TextEditDialog jobRemarkTextEditDialog;
    /**
     * 施工系统源数据
     */
    private List<ServiceSystemResult.DataBean> sysTemList = new ArrayList<>();

    /**
     * 所属业态
     */
    private List<BuildingTypeResult.BuildingTypeRespList> buildingTypeRespLists = new ArrayList<>();
    /**
     * 施工系统
     */
    private MoreChooseDialog moreServiceChooseDialog;

    /**
     * Makes the budget watcher ignore only the first text change. If setAddProjectBean fills the
     * budget before any typing, that fill is therefore not reported through onSetDefault.
     */
    private boolean isFirstSetValue = true;

    /**
     * Views and click handlers are bound before the building-type request is built, so
     * projectFormatLayout always finds a request to send.
     */
    public ReleaseProjectView(Context context, Window view, FragmentManager fragmentManager) {
        this.context = context;
        this.view = view;
        this.fragmentManager = fragmentManager;
        initView(view);
        initRequest();
    }

    /**
     * 地址选择
     *
     * @param view
     */
    private void areaChoose(View view) {
        // The popup is built once, and its starting address chain comes from getAddressBeans at
        // that moment. Later opens reuse the same popup.
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, this.view, getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> list) {
                    //回调
                    updateAddressInfo(list);

                }
            });
        }
        mSelectAddressPop.showAtLocation(this.view.getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the window behind the popup to half opacity.
        mSelectAddressPop.backgroundAlpha(0.5f);

    }

    private void endTimeLayout() {
        long now = System.currentTimeMillis();
        // A new picker is built on every tap. The range is fifty 365-day years on either side of
        // now: 50*365*24*60*60*1000 = 1,576,800,000,000 ms, which is too large for int, so the
        // leading (long) cast keeps the whole product in long arithmetic.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择结束时间")
                .setCancelStringId("清空")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(now - (long) 50 * 365 * 24 * 60 * 60 * 1000)
                .setMaxMillseconds(now + (long) 50 * 365 * 24 * 60 * 60 * 1000)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build();
        mDialogAll.setListener(new TimePickerDialog.OnCallBackListener() {
            @Override
            public void onCancel(TimePickerDialog timePickerView) {
                // The cancel button works as a clear: the label, the millis and the bean field are
                // all reset, so releaseData sees no end date.
                endLong = 0L;
                endTime.setText("");
                addProjectBean.setWorkEndDate("");
            }

            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = simpleDateFormat.format(date);
                // Re-parsing the formatted day drops the time of day, so start and end are
                // compared by calendar date. Picking the same day for both gives equal values,
                // which passes the order check.
                endLong = parseDateMillis(strDate);
                endTime.setText(strDate);
                addProjectBean.setWorkEndDate(strDate);
            }
        });
        mDialogAll.show(fragmentManager, "YEAR_MONTH_DAY");
    }

    /**
     * 省
     */
    private String contentProvinceId, contentCityId, contentAreaId, contentProvinceName, contentCityName, contentAreaName;


    /**
     * Builds the chain the address popup starts from. If any of the three ids is missing, it
     * returns one selected placeholder with id 0. Otherwise it returns province, city and area
     * entries, where addressId is the parent's id (0 for the province) and addressIdOr is the
     * entry's own id, and only the area is marked selected. For example, ids 11, 1101 and 110105
     * give the pairs (0,11), (11,1101) and (1101,110105).
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> selectAddressBeans = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName("请选择");
            addressBean.setAddressId(0);

            addressBean.setSelected(true);
            selectAddressBeans.add(addressBean);
        } else {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName(contentProvinceName);
            addressBean.setAddressId(0);
            addressBean.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
            addressBean.setSelected(false);

            selectAddressBeans.add(addressBean);

            addressBean = new SelectAddressBean();
            addressBean.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                addressBean.setAddressId(Integer.valueOf(contentProvinceId));
            }
            addressBean.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
            addressBean.setSelected(false);

            selectAddressBeans.add(addressBean);

            addressBean = new SelectAddressBean();
            addressBean.setAddressName(contentAreaName);
            // This branch runs only when contentCityId is non-empty, so it is parsed here without
            // an empty check.
            addressBean.setAddressId(Integer.valueOf(contentCityId));
            addressBean.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
            addressBean.setSelected(true);

            selectAddressBeans.add(addressBean);
        }

        return selectAddressBeans;
    }

    /**
     * Splits the comma-joined system names shown in workArea back into a list: "A,B" gives [A, B],
     * and an empty field gives an empty list. It reverses the joining done in showSysTemDialog and
     * setAddProjectBean.
     */
    private List<String> getSelName() {
        List<String> resName = new ArrayList<>();
        if (!TextUtils.isEmpty(workArea.getText())) {
            String name = workArea.getText().toString();
            if (name.contains(",")) {
                String[] names = name.split(",");
                for (int i = 0; i < names.length; i++) {
                    resName.add(names[i]);
                }
            } else {
                resName.add(name);
            }
        }
        return resName;
    }

    /**
     * One listener serves every clickable view. The soft keyboard is hidden first on each click,
     * before any picker or dialog opens.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);

            switch (view.getId()) {
                // A CheckBox toggles itself before its click listener runs, so isCompany and
                // isProvide force each pair back to exactly one checked box. Tapping a box that is
                // already checked therefore leaves it checked.
                case R.id.company_check:
                    isCompany(true);
                    break;
                case R.id.personal_check:
                    isCompany(false);
                    break;
                case R.id.provide:
                    isProvide(true);
                    break;
                case R.id.no_provide:
                    isProvide(false);
                    break;
                case R.id.money_layout:
                    areaChoose(view);
                    break;
                case R.id.format_layout:
                    projectFormatLayout();
                    break;
                case R.id.start_time:
                    startTimeLayout();
                    break;
                case R.id.end_time:
                    endTimeLayout();
                    break;
                case R.id.max_phone_layout:
                    if (mListener != null) {
                        // The max-read choice depends on the budget. An empty or non-numeric
                        // budget stops here with a toast, and the listener is not called.
                        if (TextUtils.isEmpty(projectPrice.getText().toString())) {
                            ToastUtils.show("请输入施工预算");
                            return;
                        }

                        double buget = 0.0;

                        try {
                            buget = Double.valueOf(projectPrice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showNormalCenter("请填写正确施工预算金额数值");
                            return;
                        }

                        mListener.onSelectMaxReadListener(buget);
                    }
                    break;
                case R.id.work_area_layout:
                    initSysTemListRequest();
                    break;
                case R.id.job_remark:
                    // The dialog is created once, but its title, text and done-listener are set
                    // again on every open, so it always starts from the current summary text.
                    if (jobRemarkTextEditDialog == null) {
                        jobRemarkTextEditDialog = new TextEditDialog(context, jobRemark.getText().toString());
                    }
                    jobRemarkTextEditDialog.setTextTitle("项目整体施工的介绍");
                    jobRemarkTextEditDialog.setFeedbackInput(jobRemark.getText().toString());
                    jobRemarkTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            jobRemark.setText(text);
                        }
                    });
                    jobRemarkTextEditDialog.show();
                    break;
                case R.id.release:
                    releaseData();
                    break;
            }
        }
    };

    /**
     * Shows the service-system dialog and fetches the list only while the cache is empty. A
     * successful reply replaces the cache and opens the dialog. An empty reply or a failure only
     * shows a toast and leaves the cache empty, so the next tap sends the request again.
     */
    private void initSysTemListRequest() {
        ServiceSystemRequest serviceSystemRequest = new ServiceSystemRequest(context);
        serviceSystemRequest.setListener(new BaseHttpRequest.IRequestListener<ServiceSystemResult>() {
            @Override
            public void onSuccess(ServiceSystemResult result) {
                if (result != null && result.getData() != null) {
                    sysTemList.clear();
                    sysTemList.addAll(result.getData());
                    showSysTemDialog();
                } else {
                    ToastUtils.showNormalCenter("获取施工系统数据异常");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取施工系统数据失败");
            }
        });
        if (sysTemList.isEmpty()) {
            serviceSystemRequest.request();
        } else {
            showSysTemDialog();
        }
    }

    /**
     * Looks up every form widget in the window and sends clicks on the picker layouts, date
     * labels, summary, paired check boxes and release button to onClickListener.
     */
    private void initView(Window view) {
        companyCheck = view.findViewById(R.id.company_check);
        companyCheck.setOnClickListener(onClickListener);
        personalCheck = view.findViewById(R.id.personal_check);
        personalCheck.setOnClickListener(onClickListener);
        companyNameLayout = view.findViewById(R.id.company_name_layout);
        companyName = view.findViewById(R.id.company_name);
        contacts = view.findViewById(R.id.contacts);
        contactPhone = view.findViewById(R.id.contact_phone);
        jobName = view.findViewById(R.id.job_name);
        LinearLayout moneyLayout = view.findViewById(R.id.money_layout);
        money = view.findViewById(R.id.money);
        moneyLayout.setOnClickListener(onClickListener);
        LinearLayout formatLayout = view.findViewById(R.id.format_layout);
        format = view.findViewById(R.id.format);
        formatLayout.setOnClickListener(onClickListener);
        LinearLayout workAreaLayout = view.findViewById(R.id.work_area_layout);
        workArea = view.findViewById(R.id.work_area);
        workAreaLayout.setOnClickListener(onClickListener);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
        startTime.setOnClickListener(onClickListener);
        endTime.setOnClickListener(onClickListener);
        projectPrice = view.findViewById(R.id.project_price);
        LinearLayout maxPhoneLayout = view.findViewById(R.id.max_phone_layout);
        maxPhone = view.findViewById(R.id.max_phone);
        maxPhoneLayout.setOnClickListener(onClickListener);
        jobRemark = view.findViewById(R.id.job_remark);
        jobRemark.setOnClickListener(onClickListener);
        provide = view.findViewById(R.id.provide);
        provide.setOnClickListener(onClickListener);
        noProvide = view.findViewById(R.id.no_provide);
        noProvide.setOnClickListener(onClickListener);
        TextView release = view.findViewById(R.id.release);
        release.setOnClickListener(onClickListener);
        projectPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isFirstSetValue) {
                    isFirstSetValue = false;
                    return;
                }

                try {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        double newValue = Double.parseDouble(editable.toString());
                        // Values above 999,999,999.99 are replaced by that cap. The setText call
                        // re-enters this watcher with the capped text, which is not above the
                        // limit and is reported there. This outer call then returns without
                        // reporting the oversized value.
                        if (newValue > 9.9999999999E8) {
                            projectPrice.setText("999999999.99");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                double value = 0;
                try {
                    // Empty or non-numeric text ends here without a report, so only parseable
                    // values reach onSetDefault.
                    value = Double.valueOf(editable.toString());
                } catch (NumberFormatException e) {
                    return;
                }

                mListener.onSetDefault(value);
            }
        });
    }

    /**
     * Keeps the company and personal boxes mutually exclusive. Choosing personal also clears and
     * hides the company name, so releaseData has no leftover name to send.
     */
    private void isCompany(boolean isChecked) {
        if (isChecked) {
            companyCheck.setChecked(true);
            personalCheck.setChecked(false);
            companyNameLayout.setVisibility(View.VISIBLE);
        } else {
            companyCheck.setChecked(false);
            personalCheck.setChecked(true);
            companyName.setText("");
            companyNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same one-of-two rule to the pair of boxes for providing drawings.
     */
    private void isProvide(boolean isChecked) {
        if (isChecked) {
            provide.setChecked(true);
            noProvide.setChecked(false);
        } else {
            provide.setChecked(false);
            noProvide.setChecked(true);
        }
    }

    /**
     * Uses the cached building types when there are any. Otherwise it sends the request, whose
     * success callback fills the cache and opens the dialog.
     */
    private void projectFormatLayout() {
        if (!buildingTypeRespLists.isEmpty()) {
            showBuildingDialog(buildingTypeRespLists);
            return;
        }
        if (buildingTypeRequest != null) {
            buildingTypeRequest.request();
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, so the user sees one
     * message at a time. Values are copied into the bean only after every check passes. Address,
     * building type, systems, dates and max reads were already written by their pickers.
     */
    private void releaseData() {
        if (!companyCheck.isChecked() && !personalCheck.isChecked()) {
            ToastUtils.showNormalCenter("请选择企业类型");
            return;
        }

        String companyNameContent = "";
        if (companyCheck.isChecked()) {
            companyNameContent = companyName.getText().toString().trim();
            if (TextUtils.isEmpty(companyNameContent)) {
                ToastUtils.showNormalCenter("请填写您的企业名称");
                return;
            }
        }

        String contactsContent = contacts.getText().toString().trim();
        if (TextUtils.isEmpty(contactsContent)) {
            ToastUtils.showNormalCenter("请填写联系人姓名");
            return;
        } else if (contactsContent.length() < 2 || contactsContent.length() > 20) {
            ToastUtils.showNormalCenter("联系人姓名允许2-20个字符");
            return;
        }

        // Every space is removed, not just those at the ends, so a number typed with spaces still
        // validates. A number passes if either the mobile check or the other phone check accepts
        // it.
        String contactPhoneContent = contactPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(contactPhoneContent)) {
            ToastUtils.showNormalCenter("请填写联系人手机号");
            return;
        } else if (!PhoneUtil.isMobile(contactPhoneContent) && !PhoneUtil.isPhome(contactPhoneContent)) {
            ToastUtils.showNormalCenter("联系人手机号格式错误");
            return;
        }

        String jobNameContent = jobName.getText().toString().trim();

        if (jobNameContent.length() > 100) {
            ToastUtils.showNormalCenter("项目名称允许100个字符以内");
            return;
        }

        // The address, building-type and system labels are filled only by their pickers, so an
        // empty label means no choice was made.
        if (TextUtils.isEmpty(money.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择施工地址");
            return;
        }


        if (TextUtils.isEmpty(format.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择所属业态");
            return;
        }

        if (TextUtils.isEmpty(workArea.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择施工系统");
            return;
        }

        String startTimeContent = startTime.getText().toString().trim();
        String endTimeContent = endTime.getText().toString().trim();

        // Together with the next check, this allows both dates or neither, never just one.
        if (TextUtils.isEmpty(startTimeContent) && !TextUtils.isEmpty(endTimeContent)) {
            ToastUtils.showNormalCenter("请选择完整施工起止时间");
            return;
        }

        if (!TextUtils.isEmpty(startTimeContent) && TextUtils.isEmpty(endTimeContent)) {
            ToastUtils.showNormalCenter("请选择完整施工起止时间");
            return;
        }

        // With no dates, both millis are 0 and this check passes. With dates, a start after the
        // end fails, while the same day passes.
        if (startLong > endLong) {
            ToastUtils.showNormalCenter("施工开始时间不能大于结束时间");
            return;
        }

        String projectPriceContent = projectPrice.getText().toString().trim();

        if (TextUtils.isEmpty(projectPriceContent)) {
            ToastUtils.showNormalCenter("请填写金额数值");
            return;
        } else {
            try {
                Double.valueOf(projectPriceContent);
            } catch (NumberFormatException e) {
                ToastUtils.showNormalCenter("请填写正确金额数值");
                return;
            }
        }

        if (TextUtils.isEmpty(maxPhone.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择最多联系人次");
            return;
        }

        String jobRemarkContent = jobRemark.getText().toString().trim();

        if (jobRemarkContent.length() > 2000) {
            ToastUtils.showNormalCenter("项目简介允许2000个字符以内");
            return;
        }

        if (!provide.isChecked() && !noProvide.isChecked()) {
            ToastUtils.showNormalCenter("请选择能否提供图纸和清单");
            return;
        }

        // Company type is sent as 1 for company and 2 for personal.
        addProjectBean.setCompanyType(companyCheck.isChecked() ? 1 : 2);

        if (companyCheck.isChecked()) {
            addProjectBean.setCompanyName(companyNameContent);
        } else {
            addProjectBean.setCompanyName("");
        }

        if (!TextUtils.isEmpty(contactsContent)) {
            addProjectBean.setContactName(contactsContent);
        }

        if (!TextUtils.isEmpty(contactPhoneContent)) {
            addProjectBean.setContactPhone(contactPhoneContent);
        }

        // An empty project name is allowed and leaves the bean's existing name as it is. The same
        // applies to the summary below.
        if (!TextUtils.isEmpty(jobNameContent)) {
            addProjectBean.setName(jobNameContent);
        }

        addProjectBean.setBudget(projectPriceContent);

        if (!TextUtils.isEmpty(jobRemarkContent)) {
            addProjectBean.setDesc(jobRemarkContent);
        }

        addProjectBean.setProvide(provide.isChecked());

        //防连续点击处理
        if (mListener != null) {
            // The listener is called only if more than 1000 ms have passed since the last accepted
            // release. Taps at t, t+600 and t+1200 send at t and t+1200, because lastClickTime
            // moves only on an accepted tap. The first tap always passes, since lastClickTime
            // starts at 0.
            final long MIN_CLICK_DELAY_TIME = 1000;
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                mListener.onReleaseListener(addProjectBean);
            }
        }
    }

    private long lastClickTime = 0L;//记录双击时间

    /**
     * The dialog is built once, from the first non-empty list passed in, and later calls just show
     * it again. The second constructor argument is 1 for more than five names and 0 otherwise. A
     * chosen name is mapped back to the id of the first type with an equal name.
     */
    private void showBuildingDialog(List<BuildingTypeResult.BuildingTypeRespList> buildingTypes) {
        if (chooseBusinessDialog == null) {
            if (buildingTypes == null || buildingTypes.isEmpty()) {
                ToastUtils.showNormalCenter("暂无业态数据");
                return;
            }

            List<String> dialogDataList = new ArrayList<>();
            for (BuildingTypeResult.BuildingTypeRespList buildingType : buildingTypes) {
                dialogDataList.add(buildingType.getBuildTypeName());
            }

            chooseBusinessDialog = new ChooseDialog(context, dialogDataList.size() > 5 ? 1 : 0);
            chooseBusinessDialog.setListener(new ChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(String chooseItemName) {
                    format.setText(chooseItemName);

                    for (BuildingTypeResult.BuildingTypeRespList buildingType : buildingTypes) {
                        if (TextUtils.equals(buildingType.getBuildTypeName(), chooseItemName)) {
                            addProjectBean.setBuildingType(buildingType.getId());
                            return;
                        }
                    }
                }
            });
            chooseBusinessDialog.setChooseData(dialogDataList);
        }
        chooseBusinessDialog.show();
    }

    /**
     * Rebuilds the item list on every call, pre-checking each system whose name appears in the
     * current workArea text, then hands the list to a dialog created once. On confirm, the chosen
     * names are joined with commas into workArea. The names and ids go into the bean as two lists
     * in the same order.
     */
    private void showSysTemDialog() {
        List<ChooseItemBean> datas = new ArrayList<>();

        for (ServiceSystemResult.DataBean serviceSystem : sysTemList) {
            ChooseItemBean chooseItemBean = new ChooseItemBean();

            for (int i = 0; i < getSelName().size(); i++) {
                if (getSelName().get(i).equals(serviceSystem.getSystemName())) {
                    chooseItemBean.setCheck(true);
                    break;
                }
            }
            chooseItemBean.setName(serviceSystem.getSystemName());
            chooseItemBean.setId(serviceSystem.getSystemId());
            datas.add(chooseItemBean);
        }

        if (moreServiceChooseDialog == null) {
            moreServiceChooseDialog = new MoreChooseDialog(context, 1);
            moreServiceChooseDialog.setTitleText("请选择项目系统");
            moreServiceChooseDialog.setListener(new MoreChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(List<ChooseItemBean> chooseItemBeans) {
                    StringBuilder stringBuilderName = new StringBuilder();
                    StringBuilder stringBuilderId = new StringBuilder();
                    for (ChooseItemBean chosenItem : chooseItemBeans) {
                        if (!TextUtils.isEmpty(stringBuilderName)) {
                            stringBuilderName.append(",");
                            stringBuilderId.append(",");
                        }
                        stringBuilderName.append(chosenItem.getName());
                        stringBuilderId.append(chosenItem.getId());
                    }
                    workArea.setText(stringBuilderName.toString());

                    List<String> systemName = new ArrayList<>();
                    List<String> systemId = new ArrayList<>();

                    for (ChooseItemBean chosenItem : chooseItemBeans) {
                        systemName.add(chosenItem.getName());
                        systemId.add(chosenItem.getId());
                    }

                    addProjectBean.setSystemIds(systemId);
                    addProjectBean.setServiceSystems(systemName);
                }
            });
        }
        moreServiceChooseDialog.setChooseData(datas);
        moreServiceChooseDialog.show();
    }

    /**
     * Works like endTimeLayout, but for the start date, writing startLong, startTime and the
     * bean's start date.
     */
    private void startTimeLayout() {
        long now = System.currentTimeMillis();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择开始时间")
                .setCancelStringId("清空")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(now - (long) 50 * 365 * 24 * 60 * 60 * 1000)
                .setMaxMillseconds(now + (long) 50 * 365 * 24 * 60 * 60 * 1000)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build();
        mDialogAll.setListener(new TimePickerDialog.OnCallBackListener() {
            @Override
            public void onCancel(TimePickerDialog timePickerView) {
                startLong = 0L;
                startTime.setText("");
                addProjectBean.setWorkStartDate("");
            }

            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = simpleDateFormat.format(date);
                startLong = parseDateMillis(strDate);
                startTime.setText(strDate);
                addProjectBean.setWorkStartDate(strDate);
            }
        });
        mDialogAll.show(fragmentManager, "YEAR_MONTH_DAY");
    }

    /**
     * Expects at least three entries: province, city and area, in that order. It stores the ids as
     * text, builds the label, and parses the ids back into the bean. When the city and province
     * names match, the label is city plus area, so X, X, Y gives "XY". The one province name
     * checked below keeps all three parts. In every other case the label is province, city and
     * area joined.
     */
    private void updateAddressInfo(List<SelectAddressBean> addressBeans) {
        contentProvinceId = String.valueOf(addressBeans.get(0).getAddressIdOr());

        contentProvinceName = addressBeans.get(0).getAddressName();
        contentCityId = String.valueOf(addressBeans.get(1).getAddressIdOr());
        contentCityName = addressBeans.get(1).getAddressName();
        contentAreaId = String.valueOf(addressBeans.get(2).getAddressIdOr());
        contentAreaName = addressBeans.get(2).getAddressName();
        String moneyResult = "";
        if (!TextUtils.isEmpty(contentCityName) && TextUtils.equals(contentCityName, contentProvinceName)) {
            if (TextUtils.equals(contentProvinceName, "吉林")) {
                moneyResult = String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName);
            } else {
                moneyResult = String.format("%s%s", contentCityName, contentAreaName);
            }
        } else {
            moneyResult = String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName);
        }
        money.setText(moneyResult);

        addProjectBean.setProvinceId(Integer.valueOf(contentProvinceId));
        addProjectBean.setCityId(Integer.valueOf(contentCityId));
        addProjectBean.setDistrictId(Integer.valueOf(contentAreaId));
    }

    /**
     * Builds the building-type request once. On success it replaces the cached list and opens the
     * dialog. An empty reply or a failure shows a toast and leaves the cache as it was.
     */
    public void initRequest() {
        buildingTypeRequest = new BuildingTypeRequest(context);
        buildingTypeRequest.setListener(new BaseHttpRequest.IRequestListener<BuildingTypeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取所属业态失败");
            }

            @Override
            public void onSuccess(BuildingTypeResult data) {
                if (data != null && data.getData() != null) {
                    buildingTypeRespLists.clear();
                    buildingTypeRespLists.addAll(data.getData().getBuildingTypeRespList());
                    showBuildingDialog(data.getData().getBuildingTypeRespList());
                } else {
                    ToastUtils.showNormalCenter("获取所属业态数据异常");
                }
            }
        });
    }

    /**
     * Stores the bean the form edits and fills the widgets from it. Most fields change only when
     * the bean has a value, but the budget is always set, so it can reach the budget watcher.
     * Company type 1 selects company, and any other value selects personal. The address label
     * shows only the stored province name, and max reads is shown only when above 0. Both date
     * millis are rebuilt, so the order check in releaseData also works for stored dates.
     */
    public void setAddProjectBean(AddProjectBean.DataBean addProjectBean) {
        this.addProjectBean = addProjectBean;
        if (addProjectBean.getCompanyType() == 1) {
            isCompany(true);
            companyName.setText(TextUtils.isEmpty(addProjectBean.getCompanyName()) ? "" : addProjectBean.getCompanyName());
        } else {
            isCompany(false);
        }

        if (!TextUtils.isEmpty(addProjectBean.getContactName())) {
            contacts.setText(addProjectBean.getContactName());
        }

        if (!TextUtils.isEmpty(addProjectBean.getContactPhone())) {
            contactPhone.setText(addProjectBean.getContactPhone());
        }

        if (!TextUtils.isEmpty(addProjectBean.getName())) {
            jobName.setText(addProjectBean.getName());
        }

        if (!TextUtils.isEmpty(addProjectBean.getProvinceName())) {
            money.setText(addProjectBean.getProvinceName());
        }

        if (!TextUtils.isEmpty(addProjectBean.getBuildingType())) {
            format.setText(addProjectBean.getBuildingName());
        }

        // The names are joined with commas so getSelName can split them back when the system
        // dialog opens.
        if (addProjectBean.getServiceSystems() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String serviceSystem : addProjectBean.getServiceSystems()) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(serviceSystem);
            }
            if (!TextUtils.isEmpty(stringBuilder)) {
                workArea.setText(stringBuilder.toString());
            }
        }

        if (!TextUtils.isEmpty(addProjectBean.getWorkStartDate())) {
            startTime.setText(addProjectBean.getWorkStartDate());
            startLong = parseDateMillis(addProjectBean.getWorkStartDate());
        }

        if (!TextUtils.isEmpty(addProjectBean.getWorkEndDate())) {
            endTime.setText(addProjectBean.getWorkEndDate());
            endLong = parseDateMillis(addProjectBean.getWorkEndDate());
        }

        projectPrice.setText(addProjectBean.getBudget());

        if (!(addProjectBean.getReadInitTimes() <= 0)) {
            maxPhone.setText(String.valueOf(addProjectBean.getReadInitTimes()));
        }

        if (!TextUtils.isEmpty(addProjectBean.getDesc())) {
            jobRemark.setText(addProjectBean.getDesc());
        }

        // Always checks one of the two provide boxes, so that check in releaseData cannot fail
        // after this call.
        isProvide(addProjectBean.isProvide());
    }

    /**
     * Parses a yyyy-MM-dd string to midnight of that day in the default time zone. Text that
     * cannot be parsed gives 0, the same value used for no date.
     */
    private long parseDateMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Callbacks to the host: the validated bean on release, the numeric budget when max reads is
     * tapped, and each parseable budget edit.
     */
    public interface IHomePageViewListener {
        void onReleaseListener(AddProjectBean.DataBean addProjectBean);

        void onSelectMaxReadListener(double buget);

        void onSetDefault(double value);
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the given count and stores it in the bean. The text must be a decimal integer, because
     * Integer.parseInt throws otherwise, and the bean must already be set.
     */
    public void setMaxPhone(String maxPhone) {
        if (this.maxPhone != null) {
            this.maxPhone.setText(maxPhone);
            addProjectBean.setReadInitTimes(Integer.parseInt(maxPhone));
        }
    }

    /**
     * Offers every count from min to max inclusive: min 3 and max 10 give eight options, and since
     * eight is more than six the second dialog argument is 1. A new dialog is built on each call.
     * The chosen count is shown and stored in the bean as an integer.
     */
    public void showMaxReadDialog(DemandReadGradeBean.DataBean dataBean) {
        List<String> dialogDataList = new ArrayList<>();
        for (int i = dataBean.getMinReadTimes(); i <= dataBean.getMaxReadTimes(); i++) {
            dialogDataList.add(String.valueOf(i));
        }

        ChooseDialog chooseDialog = new ChooseDialog(context, dialogDataList.size() > 6 ? 1 : 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String chooseItemName) {
                maxPhone.setText(chooseItemName);
                addProjectBean.setReadInitTimes(Integer.valueOf(chooseItemName));
            }
        });
        chooseDialog.setChooseData(dialogDataList);
        if (!chooseDialog.isShowing()) {
            chooseDialog.show();
        }
    }
}
