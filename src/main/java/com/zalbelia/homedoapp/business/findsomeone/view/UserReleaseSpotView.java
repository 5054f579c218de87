/*
 * Drives a form for publishing a job post with several recruitment rows, bound to views already
 * laid out in a Window. Taps open choice dialogs, text-edit dialogs, a date picker or an address
 * popup, and each result is written both to a view and to the shared addPostBean model. release()
 * checks the form in a fixed order and then hands the filled bean to the listener. setAddPostBean
 * must run before any handler touches the bean, and initRequest must run before the format or
 * system rows are tapped. Row edits go through RecruitmentActivity for a result, which the host
 * passes back to updateAdapter.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findsomeone.activity.RecruitmentActivity;
import com.zalbelia.homedoapp.business.findsomeone.adapter.RecruitmentAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.BusinessBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.ServiceSystemBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetBusinessRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetserviceSystemRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserReleaseSpotView {
    private RecruitmentAdapter recruitmentAdapter;
    private SelectDeliveryAddressPop mSelectAddressPop;
    /**
     * The six address fields below are set only by updateAddressInfo, from the address popup; ids
     * are kept as decimal strings and parsed back to ints when the bean is filled.
     */
    private String contentProvinceId;  //省Id
    private String contentProvinceName; //省内容
    private String contentCityId;   //市ID
    private String contentCityName;//市内容
    private String contentAreaId;  //区ID
    private String contentAreaName; //区内容
    /**
     * Shared model that every handler writes into; it stays null until setAddPostBean is called,
     * so any tap before that fails.
     */
    private AddSpotPostBean.DataBean addPostBean;
    private EditText contacts, contactPhone, koukou, email, weixin;
    private TextView projectFormat, projectSystem, projectAddress, certificate, board, computer, electricTool, manualTool, otherTool, startTime, constructionTime, highAltitude;
    private EditText constructionDay;
    private GetBusinessRequest getBusinessRequest;
    private GetserviceSystemRequest getserviceSystemRequest;
    /**
     * Created on the first successful business response and reused for later ones; only its choice
     * list is replaced each time.
     */
    private ChooseDialog chooseBusinessDialog;
    private MoreChooseDialog moreServiceChooseDialog;
    /**
     * The four text-edit dialogs are created lazily on the first tap of their field, so their
     * starting text is the field's text at that moment; later taps reshow the same instance.
     */
    private TextEditDialog electricToolTextEditDialog;
    private TextEditDialog manualToolTextEditDialog;
    private TextEditDialog otherToolTextEditDialog;
    private TextEditDialog certificateTextEditDialog;
    private IHomePageViewListener mListener;
    private FragmentManager fragmentManager;
    /**
     * The host Window, used both to look up the form's views and to anchor the address popup at
     * its decor view.
     */
    private Window view;
    private LinearLayout perfectCompanyLayout;
    /**
     * Passed unchanged to RecruitmentActivity as the "is_add" extra in both add and edit mode.
     */
    private String isAdd = "0";
    private Context context;

    /**
     * Callbacks to the host: onReleaseListener gets the bean only after release() has passed every
     * check; onPerfectCompanyListener fires when the company prompt is tapped.
     */
    public interface IHomePageViewListener {
        void onReleaseListener(AddSpotPostBean.DataBean addPostBean);


        void onPerfectCompanyListener();
    }

    /**
     * Binds the views at once, but neither loads data nor creates the network requests;
     * setAddPostBean and initRequest have to follow.
     */
    public UserReleaseSpotView(Context context, Window view, FragmentManager fragmentManager, String isAdd) {
        this.context = context;
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.isAdd = isAdd;
        initView(view);
    }

    /**
     * Every id looked up here must exist in the Window's current content, since each result is
     * cast and, for the clickable ones, given a listener straight away.
     */
    private void initView(Window view) {
        perfectCompanyLayout = (LinearLayout) view.findViewById(R.id.perfect_company_layout);
        TextView perfectCompany = (TextView) view.findViewById(R.id.perfect_company);
        perfectCompany.setOnClickListener(onClickListener);
        contacts = (EditText) view.findViewById(R.id.contacts);
        contactPhone = (EditText) view.findViewById(R.id.contact_phone);
        koukou = (EditText) view.findViewById(R.id.koukou);
        email = (EditText) view.findViewById(R.id.email);
        weixin = (EditText) view.findViewById(R.id.weixin);
        LinearLayout projectFormatLayout = (LinearLayout) view.findViewById(R.id.project_format_layout);
        projectFormat = (TextView) view.findViewById(R.id.project_format);
        projectFormatLayout.setOnClickListener(onClickListener);
        LinearLayout projectSystemLayout = (LinearLayout) view.findViewById(R.id.project_system_layout);
        projectSystem = (TextView) view.findViewById(R.id.project_system);
        projectSystemLayout.setOnClickListener(onClickListener);
        LinearLayout projectAddressLayout = (LinearLayout) view.findViewById(R.id.project_address_layout);
        projectAddress = (TextView) view.findViewById(R.id.project_address);
        projectAddressLayout.setOnClickListener(onClickListener);
        TextView addRecruitment = (TextView) view.findViewById(R.id.add_recruitment);
        addRecruitment.setOnClickListener(onClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView categoryHomeRv = (RecyclerView) view.findViewById(R.id.category_home_rv);
        categoryHomeRv.setLayoutManager(layoutManager);
        categoryHomeRv.setHasFixedSize(true);
        categoryHomeRv.setNestedScrollingEnabled(false);
        recruitmentAdapter = new RecruitmentAdapter(context, R.layout.recritment_adapter_item);
        categoryHomeRv.setAdapter(recruitmentAdapter);
        // Edit path for a recruitment row: the tapped row is flagged and sent to the editor with
        // edit_type "1".
        recruitmentAdapter.setListener(new RecruitmentAdapter.OnEditListener() {
            @Override
            public void onEditListener(AddSpotPostBean.PostJobHourlyDetailsReq data) {
                // Clears the flag on every row so that only the tapped row is marked;
                // updateAdapter later finds the row to overwrite or delete by this flag alone.
                for (AddSpotPostBean.PostJobHourlyDetailsReq itemReq : addPostBean.getPostJobHourlyDetailsReqList()) {
                    itemReq.setChoose(false);
                }
                data.setChoose(true);
                //编辑
                Intent intent = new Intent(UserReleaseSpotView.this.context, RecruitmentActivity.class);
                intent.putExtra("edit_type", "1");
                // The row object itself goes in as an extra, so the row type must be storable in
                // an Intent (Serializable or Parcelable).
                intent.putExtra("data", data);
                intent.putExtra("is_add", isAdd);
                ((Activity) UserReleaseSpotView.this.context).startActivityForResult(intent, RecruitmentActivity.REQUEST_CODE_SETTING);
            }
        });
        certificate = (TextView) view.findViewById(R.id.certificate);
        certificate.setOnClickListener(onClickListener);
        LinearLayout boardLayout = (LinearLayout) view.findViewById(R.id.board_layout);
        board = (TextView) view.findViewById(R.id.board);
        boardLayout.setOnClickListener(onClickListener);
        LinearLayout computerLayout = (LinearLayout) view.findViewById(R.id.computer_layout);
        computer = (TextView) view.findViewById(R.id.computer);
        computerLayout.setOnClickListener(onClickListener);
        electricTool = (TextView) view.findViewById(R.id.electric_tool);
        electricTool.setOnClickListener(onClickListener);
        manualTool = (TextView) view.findViewById(R.id.manual_tool);
        manualTool.setOnClickListener(onClickListener);
        otherTool = (TextView) view.findViewById(R.id.other_tool);
        otherTool.setOnClickListener(onClickListener);
        LinearLayout startTimeLayout = (LinearLayout) view.findViewById(R.id.start_time_layout);
        startTime = (TextView) view.findViewById(R.id.start_time);
        startTimeLayout.setOnClickListener(onClickListener);
        constructionDay = (EditText) view.findViewById(R.id.construction_day);
        LinearLayout constructionTimeLayout = (LinearLayout) view.findViewById(R.id.construction_time_layout);
        constructionTime = (TextView) view.findViewById(R.id.construction_time);
        constructionTimeLayout.setOnClickListener(onClickListener);
        LinearLayout highAltitudeLayout = (LinearLayout) view.findViewById(R.id.high_altitude_layout);
        highAltitude = (TextView) view.findViewById(R.id.high_altitude);
        highAltitudeLayout.setOnClickListener(onClickListener);
        TextView release = (TextView) view.findViewById(R.id.release);
        release.setOnClickListener(onClickListener);
    }

    /**
     * One shared handler for every clickable view, dispatched on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            switch (v.getId()) {
                case R.id.add_recruitment: //新增招工
                    addRecruitment();
                    break;
                case R.id.perfect_company://完善企业

                    if (mListener != null) {
                        mListener.onPerfectCompanyListener();
                    }
                    break;
                case R.id.release: //发布
                    release();
                    break;
                case R.id.project_format_layout: //项目业态
                    projectFormatLayout();
                    break;
                case R.id.project_system_layout: //项目系统
                    projectSystemLayout();
                    break;
                case R.id.project_address_layout://项目地区
                    projectAddresslayout();
                    break;
                case R.id.certificate: //资质证书
                    // The dialog is built only once; its done listener is set again on each tap
                    // and copies the entered text back into the certificate field.
                    if (certificateTextEditDialog == null) {
                        certificateTextEditDialog = new TextEditDialog(context, certificate.getText().toString());
                    }
                    certificateTextEditDialog.setTextTitle("请输入资质证书");
                    certificateTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String textEdit) {
                            certificate.setText(textEdit);
                        }

                    });
                    certificateTextEditDialog.show();
                    break;
                case R.id.board_layout://食宿公寓
                    boardLayout();
                    break;
                case R.id.computer_layout://电脑办公
                    computerLayout();
                    break;

                case R.id.electric_tool: //电动工具
                    // Same lazy pattern as the certificate dialog, writing into the electric tool
                    // field.
                    if (electricToolTextEditDialog == null) {
                        electricToolTextEditDialog = new TextEditDialog(context, electricTool.getText().toString());
                    }
                    electricToolTextEditDialog.setTextTitle("请输入电动工具");
                    electricToolTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String textEdit) {
                            electricTool.setText(textEdit);
                        }

                    });
                    electricToolTextEditDialog.show();
                    break;
                case R.id.manual_tool://手动工具
                    // Same lazy pattern, writing into the manual tool field.
                    if (manualToolTextEditDialog == null) {
                        manualToolTextEditDialog = new TextEditDialog(context, manualTool.getText().toString());
                    }
                    manualToolTextEditDialog.setTextTitle("请输入手动工具");
                    manualToolTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String textEdit) {
                            manualTool.setText(textEdit);
                        }

                    });
                    manualToolTextEditDialog.show();
                    break;
                case R.id.other_tool://其他工具
                    // Same lazy pattern, writing into the other tool field.
                    if (otherToolTextEditDialog == null) {
                        otherToolTextEditDialog = new TextEditDialog(context, otherTool.getText().toString());
                    }
                    otherToolTextEditDialog.setTextTitle("请输入其他测试工具");
                    otherToolTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String textEdit) {
                            otherTool.setText(textEdit);
                        }

                    });
                    otherToolTextEditDialog.show();
                    break;
                case R.id.start_time_layout://开工时间
                    startTimeLayout();
                    break;
                case R.id.construction_time_layout://施工时间段
                    constructionTimeLayout();
                    break;
                case R.id.high_altitude_layout://高空作业
                    highAltitudeLayout();
                    break;
            }
        }
    };

    /**
     * Opens the editor in add mode ("0"), passing the current post id. The result must return
     * through RecruitmentActivity.REQUEST_CODE_SETTING and then updateAdapter.
     */
    private void addRecruitment() {
        //新增
        Intent intent = new Intent(context, RecruitmentActivity.class);
        intent.putExtra("edit_type", "0");
        intent.putExtra("is_add", isAdd);
        // Add mode carries the post id instead of a row; the new row comes back through
        // updateAdapter with editType "0".
        intent.putExtra("job_id", String.valueOf(addPostBean.getId()));
        ((Activity) context).startActivityForResult(intent, RecruitmentActivity.REQUEST_CODE_SETTING);
    }


    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so nothing is
     * written to the bean unless every check passes. For example, a contact name of one character
     * stops here with the 2-10 message even if every other field is also wrong.
     */
    private void release() {
        String contactsStr = contacts.getText().toString().trim();
        if (TextUtils.isEmpty(contactsStr)) {
            ToastUtils.showNormalCenter("请输入联系人");
            return;
        }
        if (contactsStr.length() < 2 || contactsStr.length() > 10) {
            ToastUtils.showNormalCenter("联系人允许2～10个文字");
            return;
        }
        // All spaces are stripped, not just the ends, so "138 0000 0000" becomes "13800000000"
        // before it is tested as a mobile or a landline number.
        String contactPhoneStr = contactPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(contactPhoneStr)) {
            ToastUtils.showNormalCenter("请输入联系电话");
            return;
        }
        if (!PhoneUtil.isMobile(contactPhoneStr) && !PhoneUtil.isPhome(contactPhoneStr)) {
            ToastUtils.showNormalCenter("联系电话格式错误");
            return;
        }
        // Email is optional: only a non-empty value is checked for format.
        if (!TextUtils.isEmpty(email.getText().toString().trim()) && !StringTypeVertifyUtil.isEmail(email.getText().toString().trim())) {
            ToastUtils.showNormalCenter("邮箱格式错误");
            return;
        }
        // Format, system and address are required, and this is judged by the text on screen, not
        // by the ids stored in the bean.
        if (TextUtils.isEmpty(projectFormat.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请输入项目业态");
            return;
        }
        if (TextUtils.isEmpty(projectSystem.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请输入项目系统");
            return;
        }
        if (TextUtils.isEmpty(projectAddress.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请输入项目地区");
            return;
        }
        // The certificate and the three tool fields are optional but capped at 100 characters
        // after trimming; 101 characters fails.
        String certificateStr = certificate.getText().toString().trim();
        if (certificateStr.length() > 100) {
            ToastUtils.showNormalCenter("资质证书允许100个以内文字");
            return;
        }
        String electricToolStr = electricTool.getText().toString().trim();
        if (electricToolStr.length() > 100) {
            ToastUtils.showNormalCenter("电动工具允许100个以内文字");
            return;
        }
        String manualToolStr = manualTool.getText().toString().trim();
        if (manualToolStr.length() > 100) {
            ToastUtils.showNormalCenter("手动工具允许100个以内文字");
            return;
        }
        String otherToolStr = otherTool.getText().toString().trim();
        if (otherToolStr.length() > 100) {
            ToastUtils.showNormalCenter("其他工具允许100个以内文字");
            return;
        }
        // The duration is optional; when given it must parse as an int from 1 to 1000. "0" and
        // "1001" fail the range, and "abc" or "2.5" throw NumberFormatException and show the
        // format message.
        String gongqi = constructionDay.getText().toString().trim();
        if (!TextUtils.isEmpty(gongqi)) {
            try {
                Integer data = Integer.valueOf(gongqi);
                if (data < 1 || data > 1000) {
                    ToastUtils.showNormalCenter("工期允许输入范围1～1000");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showNormalCenter("工期数格式错误");
                return;
            }
        }
        // At least one recruitment row is required, whether the list is null or empty.
        if (addPostBean.getPostJobHourlyDetailsReqList() == null || addPostBean.getPostJobHourlyDetailsReqList().isEmpty()) {
            ToastUtils.showNormalCenter("请填写招工信息");
            return;
        }
        addPostBean.setContactsName(contactsStr);
        addPostBean.setContactsTelephone(contactPhoneStr);
        // QQ, email and WeChat are always overwritten, even with an empty string.
        addPostBean.setQq(koukou.getText().toString().trim());
        addPostBean.setEmail(email.getText().toString().trim());
        addPostBean.setWechat(weixin.getText().toString().trim());
        // The optional fields below are written only when non-empty, so a field the user cleared
        // keeps whatever value the bean already held.
        if (!TextUtils.isEmpty(certificateStr)) {
            addPostBean.setQualificationsCertificate(certificateStr);
        }
        if (!TextUtils.isEmpty(electricToolStr)) {
            addPostBean.setElectricTool(electricToolStr);
        }
        if (!TextUtils.isEmpty(manualToolStr)) {
            addPostBean.setHandTools(manualToolStr);
        }
        if (!TextUtils.isEmpty(otherToolStr)) {
            addPostBean.setOtherTools(otherToolStr);
        }
        if (!TextUtils.isEmpty(gongqi)) {
            addPostBean.setTimeLimit(gongqi);
        }
        if (mListener != null) {
            mListener.onReleaseListener(addPostBean);
        }
    }

    /**
     * Single choice of working height, stored as code "1" to "4" in the order listed;
     * setAddPostBean maps the codes back to these labels.
     */
    private void highAltitudeLayout() {
        List<String> chooseData = new ArrayList<>();
        chooseData.add("无高空作业");
        chooseData.add("3-5米");
        chooseData.add("5-10米");
        chooseData.add("10米以上");
        ChooseDialog chooseHighAltitudeDialog = new ChooseDialog(context, 0);
        chooseHighAltitudeDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String data) {
                highAltitude.setText(data);
                if (TextUtils.equals(data, "无高空作业")) {
                    addPostBean.setIsAerialWork("1");
                } else if (TextUtils.equals(data, "3-5米")) {
                    addPostBean.setIsAerialWork("2");
                } else if (TextUtils.equals(data, "5-10米")) {
                    addPostBean.setIsAerialWork("3");
                } else {
                    addPostBean.setIsAerialWork("4");
                }
            }
        });
        chooseHighAltitudeDialog.setChooseData(chooseData);
        chooseHighAltitudeDialog.show();
    }

    /**
     * Multi-choice of day and night work; both items start unchecked each time the dialog opens.
     * The ids picked are joined, so day only gives "1", night only gives "2" and both give "1,2".
     */
    private void constructionTimeLayout() {
        List<ChooseItemBean> chooseItemBeanList = new ArrayList<>();
        ChooseItemBean chooseItemBean = new ChooseItemBean();
        chooseItemBean.setCheck(false);
        chooseItemBean.setName("白天");
        chooseItemBean.setId("1");
        chooseItemBeanList.add(chooseItemBean);
        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setCheck(false);
        chooseItemBean2.setName("夜间");
        chooseItemBean2.setId("2");
        chooseItemBeanList.add(chooseItemBean2);
        MoreChooseDialog moreChooseDialog = new MoreChooseDialog(context, 0);
        moreChooseDialog.setTitleText("请选择施工时间");
        moreChooseDialog.setListener(new MoreChooseDialog.OnCallBackListener() {

            @Override
            public void onChooseListener(List<ChooseItemBean> chooseItemBeans) {
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                for (ChooseItemBean itemBean : chooseItemBeans) {
                    // A comma goes before every item except the first, e.g. two picks give "白天,夜间"
                    // and "1,2"; with no picks both strings stay empty.
                    if (!TextUtils.isEmpty(name)) {
                        name.append(",");
                        id.append(",");
                    }
                    name.append(itemBean.getName());
                    id.append(itemBean.getId());
                }
                constructionTime.setText(name.toString());
                addPostBean.setConstructionWay(id.toString());
            }
        });
        moreChooseDialog.setChooseData(chooseItemBeanList);
        moreChooseDialog.show();
    }

    /**
     * Yes/no choice: "是" stores "1" and any other pick stores "0".
     */
    private void boardLayout() {
        List<String> chooseData = new ArrayList<>();
        chooseData.add("是");
        chooseData.add("否");
        ChooseDialog chooseBoardDialog = new ChooseDialog(context, 0);
        chooseBoardDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String data) {
                board.setText(data);
                addPostBean.setIsHaveFoodhome(TextUtils.equals("是", data) ? "1" : "0");
            }
        });
        chooseBoardDialog.setChooseData(chooseData);
        chooseBoardDialog.show();
    }

    /**
     * Same yes/no mapping as the board choice, stored in the computer flag.
     */
    private void computerLayout() {
        List<String> chooseData = new ArrayList<>();
        chooseData.add("是");
        chooseData.add("否");
        ChooseDialog chooseComputerDialog = new ChooseDialog(context, 0);
        chooseComputerDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String data) {
                computer.setText(data);
                addPostBean.setIsUseComputer(TextUtils.equals("是", data) ? "1" : "0");
            }
        });
        chooseComputerDialog.setChooseData(chooseData);
        chooseComputerDialog.show();
    }

    /**
     * Date-only picker whose result is stored in the bean as epoch milliseconds in string form,
     * while the field shows it as yyyy-MM-dd in the device's default time zone.
     */
    private void startTimeLayout() {
        final long curTime = System.currentTimeMillis();
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sDateFormat.format(date);
                startTime.setText(dateStr);
                // setAddPostBean detects this digits-only form and formats it again for display.
                addPostBean.setCommencementDate(String.valueOf(millseconds));
            }
        })
                .setType(Type.YEAR_MONTH_DAY)//不显示时分秒
                .setTitleStringId("请选择开工日期")
                .setCyclic(false)
                .setThemeColor(Color.parseColor("#2177FF"))
                .setMinMillseconds(curTime - (long) 365 * 24 * 60 * 60 * 1000 * 50L)
                .setMaxMillseconds(curTime + (long) 365 * 24 * 60 * 60 * 1000 * 50L)
                .setToolBarTextColor(Color.parseColor("#1E1F22"))
                .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                .build()
                .show(fragmentManager, "YEAR_MONTH_DAY");
    }

    /**
     * Only starts the request; the system dialog is built and shown in the success callback set up
     * in initRequest.
     */
    private void projectSystemLayout() {
        getserviceSystemRequest.request();
    }

    /**
     * Only starts the request; the format dialog is shown from the success callback set up in
     * initRequest.
     */
    private void projectFormatLayout() {
        getBusinessRequest.request();
    }

    /**
     * The popup is built on the first tap only, seeded from getAddressBeans at that moment; later
     * taps reshow the same instance.
     */
    private void projectAddresslayout() {
        //如果第一次初始化
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, view, getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            //填充选中好的地址数据
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> list) {
                    updateAddressInfo(list);
                }
            });
        }
        //从底部弹出
        mSelectAddressPop.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * Builds the popup's starting tabs. If any of the three ids is empty, a single selected "请选择"
     * placeholder tab is returned. setAddPostBean never fills these ids, so a loaded post still
     * opens with the placeholder.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean bean = new SelectAddressBean();
            bean.setAddressName("请选择");
            bean.setAddressId(0);
            bean.setSelected(true);
            list.add(bean);
            return list;
        }
        // Three tabs follow, each holding its parent's id as addressId (0 for the province) and
        // its own id as addressIdOr; only the area tab is marked selected. For province "11", city
        // "1101" and area "110101" this gives (0,11), (11,1101), (1101,110101).
        SelectAddressBean selectAddressBean = new SelectAddressBean();
        selectAddressBean.setAddressName(contentProvinceName);
        selectAddressBean.setAddressId(0);
        selectAddressBean.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
        selectAddressBean.setSelected(false);
        list.add(selectAddressBean);
        selectAddressBean = new SelectAddressBean();
        selectAddressBean.setAddressName(contentCityName);
        if (!TextUtils.isEmpty(contentProvinceId)) {
            selectAddressBean.setAddressId(Integer.valueOf(contentProvinceId));
        }
        selectAddressBean.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
        selectAddressBean.setSelected(false);
        list.add(selectAddressBean);
        selectAddressBean = new SelectAddressBean();
        selectAddressBean.setAddressName(contentAreaName);
        selectAddressBean.setAddressId(Integer.valueOf(contentCityId));
        selectAddressBean.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
        selectAddressBean.setSelected(true);
        list.add(selectAddressBean);
        return list;
    }

    /**
     * Expects the popup to return at least three levels: index 0 province, 1 city, 2 area; a
     * shorter list throws.
     */
    private void updateAddressInfo(List<SelectAddressBean> list) {
        contentProvinceId = String.valueOf(list.get(0).getAddressIdOr());
        contentProvinceName = list.get(0).getAddressName();
        contentCityId = String.valueOf(list.get(1).getAddressIdOr());
        contentCityName = list.get(1).getAddressName();
        contentAreaId = String.valueOf(list.get(2).getAddressIdOr());
        contentAreaName = list.get(2).getAddressName();
        // When the city name equals the province name, the province is not repeated, e.g. "北京" +
        // "北京" + "东城区" shows "北京东城区". A province named "吉林" always shows all three parts.
        if (!TextUtils.isEmpty(contentCityName) && TextUtils.equals(contentCityName, contentProvinceName) && !TextUtils.equals(contentProvinceName, "吉林")) {
            projectAddress.setText(contentCityName + contentAreaName);
        } else {
            projectAddress.setText(contentProvinceName + contentCityName + contentAreaName);
        }
        // The ids go into the bean as ints, and the site name is always the full three-part text,
        // whatever is shown on screen.
        addPostBean.setJobProvinceId(Integer.valueOf(contentProvinceId));
        addPostBean.setJobCityId(Integer.valueOf(contentCityId));
        addPostBean.setJobAreaId(Integer.valueOf(contentAreaId));
        addPostBean.setJobSiteName(contentProvinceName + contentCityName + contentAreaName);
    }

    /**
     * Creates the two requests used by the format and system rows; it must run before either row
     * is tapped.
     */
    public void initRequest() {
        getBusinessRequest = new GetBusinessRequest(context);
        getBusinessRequest.setListener(new BaseHttpRequest.IRequestListener<BusinessBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取项目业态失败");
            }

            @Override
            public void onSuccess(final BusinessBean businessBean) {
                // Each success rebuilds the choice list from the response's dictValue entries in
                // response order.
                if (businessBean != null && businessBean.getData() != null) {
                    List<String> chooseData = new ArrayList<>();
                    for (BusinessBean.DataBean dataBean : businessBean.getData()) {
                        chooseData.add(dataBean.getDictValue());
                    }
                    if (chooseBusinessDialog == null) {
                        chooseBusinessDialog = new ChooseDialog(context, 1);
                        chooseBusinessDialog.setListener(new ChooseDialog.OnCallBackListener() {
                            @Override
                            public void onChooseListener(String data) {
                                projectFormat.setText(data);
                                // Maps the picked label back to the first entry with the same
                                // dictValue and stores its dictKey parsed as an int; if no label
                                // matches, the id in the bean is left as it was.
                                for (BusinessBean.DataBean dataBean : businessBean.getData()) {
                                    if (TextUtils.equals(dataBean.getDictValue(), data)) {
                                        addPostBean.setTypeBusinessId(Integer.valueOf(dataBean.getDictKey()));
                                        break;
                                    }
                                }
                            }
                        });
                    }
                    chooseBusinessDialog.setChooseData(chooseData);
                    chooseBusinessDialog.show();
                } else {
                    ToastUtils.showNormalCenter("获取项目业态数据异常");
                }
            }
        });
        getserviceSystemRequest = new GetserviceSystemRequest(context);
        getserviceSystemRequest.setListener(new BaseHttpRequest.IRequestListener<ServiceSystemBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取项目系统失败");
            }

            @Override
            public void onSuccess(ServiceSystemBean cityBean) {
                // Every item is built unchecked, with the system name as its label and the system
                // id as its id.
                if (cityBean != null && cityBean.getData() != null) {
                    List<ChooseItemBean> chooseData = new ArrayList<>();
                    for (ServiceSystemBean.DataBean dataBean : cityBean.getData()) {
                        ChooseItemBean chooseItemBean = new ChooseItemBean();
                        chooseItemBean.setCheck(false);
                        chooseItemBean.setName(dataBean.getSystemName());
                        chooseItemBean.setId(dataBean.getSystemId());
                        chooseData.add(chooseItemBean);
                    }
                    if (moreServiceChooseDialog == null) {
                        moreServiceChooseDialog = new MoreChooseDialog(context, 1);
                        moreServiceChooseDialog.setTitleText("请选择项目系统");
                        moreServiceChooseDialog.setListener(new MoreChooseDialog.OnCallBackListener() {

                            @Override
                            public void onChooseListener(List<ChooseItemBean> chooseItemBeans) {
                                // Joins the picks as in the construction-time dialog, e.g. names
                                // "A","B" with ids "3","7" give "A,B" and "3,7". The name string
                                // is also stored so that setAddPostBean can show it again.
                                StringBuilder name = new StringBuilder();
                                StringBuilder id = new StringBuilder();
                                for (ChooseItemBean itemBean : chooseItemBeans) {
                                    if (!TextUtils.isEmpty(name)) {
                                        name.append(",");
                                        id.append(",");
                                    }
                                    name.append(itemBean.getName());
                                    id.append(itemBean.getId());
                                }
                                projectSystem.setText(name.toString());
                                addPostBean.setSystemId(id.toString());
                                addPostBean.setSystemName(name.toString());
                            }
                        });
                    }
                    moreServiceChooseDialog.setChooseData(chooseData);
                    moreServiceChooseDialog.show();
                } else {
                    ToastUtils.showNormalCenter("获取项目系统数据异常");
                }
            }
        });
    }

    /**
     * Replaces any previous listener; with none set, release and the company prompt do nothing
     * after their checks.
     */
    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * The company prompt is visible only when accountType is "1" and the company-info flag is "0";
     * every other pair of values hides it.
     */
    public void notifyAccountType(AddSpotPostBean.DataBean data) {
        if (TextUtils.equals(data.getAccountType(), "1")) {
            if (TextUtils.equals("0", data.getIsCompanyInformationComplete())) { //是否完善企业信息:0为企业信息不完整，1为企业信息完整
                perfectCompanyLayout.setVisibility(View.VISIBLE);
            } else {
                perfectCompanyLayout.setVisibility(View.GONE);
            }
        } else {
            perfectCompanyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the bean for every handler, then fills each view only from non-empty values, so an
     * empty value leaves the view's current text in place.
     */
    public void setAddPostBean(AddSpotPostBean.DataBean addPostBean) {
        this.addPostBean = addPostBean;
        notifyAccountType(addPostBean);
        if (recruitmentAdapter != null) {
            // The adapter gets the bean's row list, the same list that release() checks and
            // updateAdapter changes.
            recruitmentAdapter.setData(addPostBean.getPostJobHourlyDetailsReqList());
        }
        if (!TextUtils.isEmpty(addPostBean.getContactsName())) {
            contacts.setText(addPostBean.getContactsName());
        }
        if (!TextUtils.isEmpty(addPostBean.getContactsTelephone())) {
            contactPhone.setText(addPostBean.getContactsTelephone());
        }
        if (!TextUtils.isEmpty(addPostBean.getQq())) {
            koukou.setText(addPostBean.getQq());
        }
        if (!TextUtils.isEmpty(addPostBean.getEmail())) {
            email.setText(addPostBean.getEmail());
        }
        if (!TextUtils.isEmpty(addPostBean.getWechat())) {
            weixin.setText(addPostBean.getWechat());
        }
        // The stored business name is shown, while the format dialog itself writes only the
        // business id.
        if (!TextUtils.isEmpty(addPostBean.getTypeBusiness())) {
            projectFormat.setText(addPostBean.getTypeBusiness());
        }
        if (!TextUtils.isEmpty(addPostBean.getSystemName())) {
            projectSystem.setText(addPostBean.getSystemName());
        }
        if (!TextUtils.isEmpty(addPostBean.getJobSiteName())) {
            projectAddress.setText(addPostBean.getJobSiteName());
        }
        if (!TextUtils.isEmpty(addPostBean.getQualificationsCertificate())) {
            certificate.setText(addPostBean.getQualificationsCertificate());
        }
        // "1" shows "是"; any other non-empty value shows "否".
        if (!TextUtils.isEmpty(addPostBean.getIsHaveFoodhome())) {
            if (TextUtils.equals("1", addPostBean.getIsHaveFoodhome())) {
                board.setText("是");
            } else {
                board.setText("否");
            }
        }
        if (!TextUtils.isEmpty(addPostBean.getIsUseComputer())) {
            if (TextUtils.equals("1", addPostBean.getIsUseComputer())) {
                computer.setText("是");
            } else {
                computer.setText("否");
            }
        }
        if (!TextUtils.isEmpty(addPostBean.getElectricTool())) {
            electricTool.setText(addPostBean.getElectricTool());
        }
        if (!TextUtils.isEmpty(addPostBean.getHandTools())) {
            manualTool.setText(addPostBean.getHandTools());
        }
        if (!TextUtils.isEmpty(addPostBean.getOtherTools())) {
            otherTool.setText(addPostBean.getOtherTools());
        }
        if (!TextUtils.isEmpty(addPostBean.getCommencementDate())) {
            String commencementDate = addPostBean.getCommencementDate();
            // A digits-only value is read as epoch milliseconds, as the date picker stores it, and
            // formatted as yyyy-MM-dd; a value containing any other character, such as a dash, is
            // shown unchanged.
            startTime.setText(TextUtils.isDigitsOnly(commencementDate) ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(commencementDate))) : commencementDate);
        }
        if (!TextUtils.isEmpty(addPostBean.getTimeLimit())) {
            constructionDay.setText(addPostBean.getTimeLimit());
        }
        if (!TextUtils.isEmpty(addPostBean.getConstructionWay())) {
            // "1" shows day, "2" shows night, and any other non-empty value, such as "1,2", shows
            // both.
            if (TextUtils.equals("1", addPostBean.getConstructionWay())) {
                constructionTime.setText("白天");
            } else if (TextUtils.equals("2", addPostBean.getConstructionWay())) {
                constructionTime.setText("夜晚");
            } else {
                constructionTime.setText("白天，夜晚");
            }
        }
        // Codes "1" to "4" follow the height dialog's order; any other code leaves the field's
        // text unchanged.
        if (!TextUtils.isEmpty(addPostBean.getIsAerialWork())) {
            if (TextUtils.equals("1", addPostBean.getIsAerialWork())) {
                highAltitude.setText("无高空作业");
            } else if (TextUtils.equals("2", addPostBean.getIsAerialWork())) {
                highAltitude.setText("3-5米");
            } else if (TextUtils.equals("3", addPostBean.getIsAerialWork())) {
                highAltitude.setText("5-10米");
            } else if (TextUtils.equals("4", addPostBean.getIsAerialWork())) {
                highAltitude.setText("10米以上");
            }
        }
    }

    /**
     * Applies a result from RecruitmentActivity. With editType "0" the row is appended, and the
     * list is created if the bean had none. Otherwise type "yes" copies the edited values into the
     * flagged row, and any other type removes the flagged row. The adapter is given the list again
     * in every case.
     */
    public void updateAdapter(AddSpotPostBean.PostJobHourlyDetailsReq data, String type, String editType) {
        if (TextUtils.equals("0", editType)) {
            if (addPostBean.getPostJobHourlyDetailsReqList() == null) {
                List<AddSpotPostBean.PostJobHourlyDetailsReq> list = new ArrayList<>();
                list.add(data);
                addPostBean.setPostJobHourlyDetailsReqList(list);
            } else {
                addPostBean.getPostJobHourlyDetailsReqList().add(data);
            }
            recruitmentAdapter.setData(addPostBean.getPostJobHourlyDetailsReqList());
        } else {
            if (TextUtils.equals("yes", type)) {
                // The flagged row is the one set by onEditListener; eight fields are copied from
                // the returned object onto it, so that row object stays in the list.
                for (AddSpotPostBean.PostJobHourlyDetailsReq itemReq : addPostBean.getPostJobHourlyDetailsReqList()) {
                    if (itemReq.isChoose()) {
                        itemReq.setRequirement(data.getRequirement());
                        itemReq.setJobDescribe(data.getJobDescribe());
                        itemReq.setHourlyNum(data.getHourlyNum());
                        itemReq.setTypeName(data.getTypeName());
                        itemReq.setPayWay(data.getPayWay());
                        itemReq.setJobSalaryType(data.getJobSalaryType());
                        itemReq.setJobSalaryMax(data.getJobSalaryMax());
                        itemReq.setJobSalaryMin(data.getJobSalaryMin());
                    }
                }
            } else {
                // Flagged rows are first collected and then removed in one removeAll call, because
                // removing them inside the for-each would throw ConcurrentModificationException.
                List ops = new ArrayList();
                for (AddSpotPostBean.PostJobHourlyDetailsReq itemReq : addPostBean.getPostJobHourlyDetailsReqList()) {
                    if (itemReq.isChoose()) {
                        ops.add(itemReq);
                    }
                }
                addPostBean.getPostJobHourlyDetailsReqList().removeAll(ops);
            }
            recruitmentAdapter.setData(addPostBean.getPostJobHourlyDetailsReqList());
        }
    }
}
