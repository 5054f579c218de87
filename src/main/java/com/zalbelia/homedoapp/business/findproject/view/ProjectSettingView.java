/*
 * Drives a service-provider profile form whose views already live in an Android Window. setData
 * copies an UnofficalProviderResult.DataBean into the widgets and, from the bean's authentication
 * flag and pass state, leaves the form either editable or locked. compleValues checks the inputs,
 * writes them back into that same bean and passes it to the IHomePageViewListener. Picking images
 * is left to the host: clicks on the identity slots or certificate cells call the listener, and
 * the host reports the chosen path through setIdentityImageUrl. Ability lists are fetched lazily
 * through the AbilityRequest objects built by initSingleAbilityRequest and
 * initSystemAbilityRequest, and click handlers are attached only from setData.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findproject.adapter.IdentityAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.AbilityResult;
import com.zalbelia.homedoapp.business.findproject.bean.IdentityResult;
import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.business.findproject.dialog.ServiceMoreChooseDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.AbilityRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds to views that already exist in the supplied Window instead of inflating its own layout.
 * Its state moves from setData through the editing callbacks to compleValues, all on the same
 * dataBean.
 */
public class ProjectSettingView {
    private Context context;
    /**
     * A Window rather than a View. It serves both for findViewById and, through getDecorView, as
     * the anchor for the bottom address popups.
     */
    private Window view;
    private ImageView image;
    private TextView name;
    private TextView remark;
    private TextView phone;
    private LinearLayout alertLayout;
    private CheckBox personalCheck;
    private CheckBox companyCheck;
    private TextView companyTitle;
    private EditText companyName;
    private ImageView companyClear;
    private EditText phoneEdit;
    private TextView contactAddress;
    private EditText detailedAddress;
    private EditText detailedReferrerId;

    private TextView identityText;
    private RelativeLayout identityOneLayout;
    private RelativeLayout identityTwoLayout;
    private ImageView oneImage;
    private ImageView twoImage;
    private ImageView oneCamera;
    private ImageView twoCamera;
    private TextView oneName;
    private TextView twoName;
    private ImageView oneDeleted;
    private ImageView twoDeleted;

    /**
     * A three-column grid of certificate images. In editable mode it may also hold one placeholder
     * cell, marked by an empty image, which the user taps to add a picture.
     */
    private RecyclerView qualificationsList; //资质证书图片
    private IdentityAdapter identityAdapter;

    private TextView singleAbility;
    private TextView serviceAbility;
    /**
     * Shows up to two ability labels. The matching TextView beside it shows either a hint or the
     * "等N个能力" total.
     */
    private SpotWorkSystemLayout singleLayout;     //单项服务能力
    private SpotWorkSystemLayout systemLayout;  //系统服务能力

    private LinearLayout singleSystemLayout;
    private LinearLayout systemSystemLayout;

    private TextView locationArea; //现居住地
    private LinearLayout serviceLayout; //可服务区域
    private LinearLayout addServiceArea;  //添加可服务区域布局
    /**
     * Mirrors the children of serviceLayout in the same order. addServiceAreaListener caps it at
     * five, and compleValues reads each row's selection from it.
     */
    private List<ServiceAddressView> serviceAddressViewList = new ArrayList<>();
    private TextView submit; //提交审核

    private TextView examineAlert;
    private LinearLayout settingLayout;
    private LinearLayout submitLayout; //提交布局

    /**
     * May be null. Every call through it is guarded, so without a listener the image taps and the
     * submit step quietly do nothing.
     */
    private IHomePageViewListener listener;

    /**
     * Both dialogs are built on first use and then reused. Each later show only replaces their
     * option and selection data.
     */
    private ServiceMoreChooseDialog systemChooseDialog; //系统服务能力弹框
    private ServiceMoreChooseDialog singleChooseDialog; //单项服务能力弹框
    /**
     * Stays null until the matching init method runs. Until then a tap on the ability row cannot
     * start a fetch.
     */
    private AbilityRequest singleAbilityRequest; //单项服务能力请求
    private AbilityRequest systemAbilityRequest; //系统服务能力请求

    /**
     * Cached ability options. An empty list means nothing has been fetched yet, and the
     * request-or-show methods use that emptiness to choose between a network call and opening the
     * dialog.
     */
    private List<AbilityResult.ItemList> singleList = new ArrayList<>();
    private List<AbilityResult.ItemList> systemList = new ArrayList<>();
    /**
     * Front identity image in personal mode, or business licence in company mode. An empty string
     * means no image. compleValues sends it to either IdCardPhotoHand or BusinessLicensePhoto,
     * depending on user type.
     */
    private String oneImageUrl = "";
    private String twoImageUrl = "";


    /**
     * The address* fields hold the contact-address choice and the content* fields hold the place
     * of residence. Ids are kept as decimal strings from String.valueOf and read back with
     * Integer.valueOf; an empty or null id becomes 0 at submit time.
     */
    private String addressProvinceId; //联系地址
    private String addressProvinceName;
    private String addressCityId;
    private String addressCityName;
    private String addressAreaId;
    private String addressAreaName;
    private String contentProvinceId; //居住地点
    private String contentProvinceName;
    private String contentCityId;
    private String contentCityName;
    private String contentAreaId;
    private String contentAreaName;

    /**
     * Two separate popups, one for the contact address and one for residence, so each keeps its
     * own selection between openings.
     */
    private SelectDeliveryAddressPop mAddressSelectAddressPop;
    private SelectDeliveryAddressPop mSelectAddressPop;

    /**
     * Set by setData, then changed in place by the ability dialogs and by compleValues. The same
     * instance is handed to onSaveListener. Most handlers read it without a null check.
     */
    private UnofficalProviderResult.DataBean dataBean;

    /**
     * Kept so that the locked branch of isEditSetting can unregister the watcher added by the
     * editable branch.
     */
    private TextWatcher companyWatcher;

    /**
     * One shared handler that dispatches on view id. isEditSetting(false) and setSubmitStatus(0)
     * attach it, and the locked paths detach it again.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.personal_check: //个人
                    refreshCheck(true);
                    break;
                case R.id.company_check: //公司
                    refreshCheck(false);
                    break;
                case R.id.company_clear: //清空
                    companyName.setText("");
                    break;
                case R.id.contact_address: //联系地址
                    addressAreaChoose(contactAddress);
                    break;
                case R.id.identity_one_layout: //身份证正面
                    identityOneLayout();
                    break;
                case R.id.identity_two_layout: //身份证反面
                    identityTwoLayout();
                    break;
                case R.id.one_deleted: //删除身份证
                    oneDeleted();
                    break;
                case R.id.two_deleted: //删除身份证
                    twoDeleted();
                    break;
                case R.id.single_system_layout: //单项服务
                    requestShowSingleDialog();
                    break;
                case R.id.system_layout: //系统服务
                    requestShowSystemDialog();
                    break;
                case R.id.location_area: //选择地址
                    areaChoose(locationArea);
                    break;
                case R.id.add_service_area: //添加可服务区域
                    addServiceAreaListener();
                    break;
                case R.id.submit: //提交审核
                    compleValues();
                    break;
            }
        }
    };

    /**
     * Looks up the views only. No listener is attached and no data is shown until setData runs.
     */
    public ProjectSettingView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView(view);
    }

    /**
     * Passing true makes alertLayout visible and passing false removes it from layout. setData
     * passes true only for an authenticated bean.
     */
    private void setAlertLayoutHide(boolean isHide) {
        alertLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 1 clears and hides the banner. Type 2 shows a rejection with the remark in parentheses;
     * for example, an empty remark arrives from setData as "无" and displays "审核不通过(无)". Any other
     * value shows the yellow "审核中" banner.
     */
    private void setExamineAlert(int authenticationType, String remark) {
        if (authenticationType == 1) {
            examineAlert.setText("");
            examineAlert.setCompoundDrawables(null, null, null, null);
            examineAlert.setVisibility(View.GONE);
        } else if (authenticationType == 2) {
            examineAlert.setText(String.format("审核不通过(%s)", remark));
            examineAlert.setBackground(context.getResources().getDrawable(R.drawable.examine_alert_shape));
            Drawable drawable = context.getResources().getDrawable(R.drawable.examine_no);
            // setCompoundDrawables draws nothing unless the drawable already has bounds. The
            // bounds are therefore set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            examineAlert.setCompoundDrawables(drawable, null, null, null);
            examineAlert.setVisibility(View.VISIBLE);
        } else {
            examineAlert.setText("审核中");
            examineAlert.setBackground(context.getResources().getDrawable(R.drawable.examine_yellow_alert_shape));
            Drawable drawable = context.getResources().getDrawable(R.drawable.examine_yellow_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            examineAlert.setCompoundDrawables(drawable, null, null, null);
            examineAlert.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 shows grey text with the not-authenticated icon, and 1 shows darker text with the
     * authenticated icon. Any other value leaves the badge as it was.
     */
    private void setRemarkAlert(int authen) {
        if (authen == 0) {
            remark.setTextColor(Color.parseColor("#CFCFD8"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_authentication);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            remark.setCompoundDrawables(drawable, null, null, null);
        } else if (authen == 1) {
            remark.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = context.getResources().getDrawable(R.drawable.authentication);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            remark.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Only looks up views and sets up the certificate grid. Listeners and watchers are attached
     * later through isEditSetting and setSubmitStatus.
     */
    private void initView(Window view) {
        settingLayout = view.findViewById(R.id.setting_layout);
        examineAlert = view.findViewById(R.id.examine_alert);

        image = view.findViewById(R.id.image);
        name = view.findViewById(R.id.name);
        remark = view.findViewById(R.id.remark);
        phone = view.findViewById(R.id.phone);
        alertLayout = view.findViewById(R.id.alert_layout);
        personalCheck = view.findViewById(R.id.personal_check);
        companyCheck = view.findViewById(R.id.company_check);
        companyTitle = view.findViewById(R.id.company_title);
        companyName = view.findViewById(R.id.company_name);
        companyClear = view.findViewById(R.id.company_clear);
        phoneEdit = view.findViewById(R.id.phone_edit);
        contactAddress = view.findViewById(R.id.contact_address);
        detailedAddress = view.findViewById(R.id.detailed_address);
        detailedReferrerId = view.findViewById(R.id.detailed_referrer_id);

        identityText = view.findViewById(R.id.identity_text);
        identityOneLayout = view.findViewById(R.id.identity_one_layout);
        identityTwoLayout = view.findViewById(R.id.identity_two_layout);
        oneImage = view.findViewById(R.id.one_image);
        twoImage = view.findViewById(R.id.two_image);
        oneCamera = view.findViewById(R.id.one_camera);
        twoCamera = view.findViewById(R.id.two_camera);
        oneName = view.findViewById(R.id.one_name);
        twoName = view.findViewById(R.id.two_name);
        oneDeleted = view.findViewById(R.id.one_deleted);
        twoDeleted = view.findViewById(R.id.two_deleted);

        qualificationsList = view.findViewById(R.id.qualifications_list);
        // Certificates are laid out three per row. The decoration receives spacing converted from
        // dp, so the gaps scale with screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        qualificationsList.setLayoutManager(gridLayoutManager);
        qualificationsList.addItemDecoration(new AddressListDecoration(context,
                DisplayUtil.dip2px(context, 8), 0, DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5)));
        qualificationsList.setHasFixedSize(true);
        qualificationsList.setNestedScrollingEnabled(false);
        // The adapter starts empty. setData later fills it with certificate items and, in editable
        // mode, with a trailing placeholder.
        identityAdapter = new IdentityAdapter(context, R.layout.identity_adapter_item);
        qualificationsList.setAdapter(identityAdapter);

        singleAbility = view.findViewById(R.id.single_ability);
        serviceAbility = view.findViewById(R.id.service_ability);
        singleLayout = view.findViewById(R.id.single_system_list);
        systemLayout = view.findViewById(R.id.system_list);
        singleSystemLayout = view.findViewById(R.id.single_system_layout);
        systemSystemLayout = view.findViewById(R.id.system_layout);

        locationArea = view.findViewById(R.id.location_area);
        serviceLayout = view.findViewById(R.id.service_layout);
        addServiceArea = view.findViewById(R.id.add_service_area);
        submit = view.findViewById(R.id.submit);

        submitLayout = view.findViewById(R.id.submit_layout);
    }

    /**
     * true locks the form: inputs are disabled and every click, watcher and adapter callback is
     * detached. false unlocks it and attaches them again. Each unlocking call registers a new
     * TextWatcher and keeps only the newest in companyWatcher, so only that one can be removed
     * later.
     */
    private void isEditSetting(boolean isOption) {
        if (isOption) {
            personalCheck.setEnabled(false);
            personalCheck.setOnClickListener(null);
            companyCheck.setEnabled(false);
            companyCheck.setOnClickListener(null);
            companyName.setEnabled(false);
            phoneEdit.setEnabled(false);
            contactAddress.setOnClickListener(null);
            detailedAddress.setEnabled(false);
            detailedReferrerId.setEnabled(false);
            singleSystemLayout.setOnClickListener(null);
            systemSystemLayout.setOnClickListener(null);
            locationArea.setOnClickListener(null);
            addServiceArea.setOnClickListener(null);
            // The submit listener is cleared here as well. In the pass-state "3" path,
            // setSubmitStatus(1) runs afterwards and also leaves it null.
            submit.setOnClickListener(null);
            companyClear.setOnClickListener(null);
            companyName.removeTextChangedListener(companyWatcher);
            identityOneLayout.setOnClickListener(null);
            identityTwoLayout.setOnClickListener(null);
            oneDeleted.setOnClickListener(null);
            twoDeleted.setOnClickListener(null);
            identityAdapter.setOnListener(null);
        } else {
            personalCheck.setEnabled(true);
            personalCheck.setOnClickListener(onClickListener);
            companyCheck.setEnabled(true);
            companyCheck.setOnClickListener(onClickListener);
            companyName.setEnabled(true);
            phoneEdit.setEnabled(true);
            contactAddress.setOnClickListener(onClickListener);
            detailedAddress.setEnabled(true);
            detailedReferrerId.setEnabled(true);
            singleSystemLayout.setOnClickListener(onClickListener);
            systemSystemLayout.setOnClickListener(onClickListener);
            locationArea.setOnClickListener(onClickListener);
            addServiceArea.setOnClickListener(onClickListener);
            submit.setOnClickListener(onClickListener);
            companyClear.setOnClickListener(onClickListener);
            identityOneLayout.setOnClickListener(onClickListener);
            identityTwoLayout.setOnClickListener(onClickListener);
            oneDeleted.setOnClickListener(onClickListener);
            twoDeleted.setOnClickListener(onClickListener);
            // The clear button follows the trimmed text. Typing "  " leaves it INVISIBLE, and any
            // visible character shows it.
            companyName.addTextChangedListener(companyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        companyClear.setVisibility(View.INVISIBLE);
                    } else {
                        companyClear.setVisibility(View.VISIBLE);
                    }
                }
            });

            // A certificate tap is forwarded with type 2. The host is expected to answer with
            // setIdentityImageUrl(path, 2, bean, position), which fills the cell in place.
            identityAdapter.setOnListener(new IdentityAdapter.OnListener() {
                @Override
                public void onChooseImage(IdentityResult bean, int position) {
                    if (listener != null) {
                        listener.onChooseImage(bean, position, 2);
                    }
                }

                // Removes every cell whose image equals the deleted one's, so duplicate images go
                // together. It also notes whether any empty placeholder existed. Example: nine
                // filled cells and one deleted leave eight; no placeholder was found, so one is
                // appended, giving nine cells again.
                @Override
                public void onDeleteImage(IdentityResult bean, int position) {
                    List<IdentityResult> resultList = new ArrayList<>();
                    boolean isHas = false;
                    for (IdentityResult result : identityAdapter.getData()) {
                        if (TextUtils.equals(result.getImage(), bean.getImage())) {
                            resultList.add(result);
                        }
                        if (TextUtils.isEmpty(result.getImage())) {
                            isHas = true;
                        }
                    }
                    // Removal is collected first and applied after the loop, because removing
                    // items while iterating the adapter's list would throw a
                    // ConcurrentModificationException.
                    identityAdapter.getData().removeAll(resultList);

                    if (!isHas) {
                        IdentityResult result = new IdentityResult();
                        result.setName("上传资质证书 （最多9张）");
                        result.setHideDelete(true);
                        result.setImage("");
                        identityAdapter.getData().add(result);
                    }
                    identityAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds the starting path for the residence picker. If any of the three ids is empty, it
     * returns a single selected "请选择" tab. Otherwise it returns three entries where addressId
     * holds the parent id (0 for the province) and addressIdOr holds the entry's own id; for
     * example, ids "11","1101","110101" give (0,11), (11,1101), (1101,110101), with the last one
     * selected.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId)
                || TextUtils.isEmpty(contentCityId)
                || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean selectAddressBean = new SelectAddressBean();
            selectAddressBean.setAddressName("请选择");
            selectAddressBean.setAddressId(0);
            selectAddressBean.setSelected(true);
            list.add(selectAddressBean);
        } else {
            SelectAddressBean selectAddressBean1 = new SelectAddressBean();
            selectAddressBean1.setAddressName(contentProvinceName);
            selectAddressBean1.setAddressId(0);
            selectAddressBean1.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
            selectAddressBean1.setSelected(false);
            list.add(selectAddressBean1);

            SelectAddressBean selectAddressBean2 = new SelectAddressBean();
            selectAddressBean2.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                selectAddressBean2.setAddressId(Integer.valueOf(contentProvinceId));
            }
            selectAddressBean2.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
            selectAddressBean2.setSelected(false);
            list.add(selectAddressBean2);

            SelectAddressBean selectAddressBean3 = new SelectAddressBean();
            selectAddressBean3.setAddressName(contentAreaName);
            // Reached only when contentCityId is non-empty, because the guard above already sent
            // empty ids to the "请选择" branch. The unguarded parse therefore sees a non-empty
            // string.
            selectAddressBean3.setAddressId(Integer.valueOf(contentCityId));
            selectAddressBean3.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
            selectAddressBean3.setSelected(true);
            list.add(selectAddressBean3);
        }
        return list;
    }

    /**
     * Same construction as getAddressBeans, but it reads the contact-address fields, so the two
     * pickers start from independent selections.
     */
    private List<SelectAddressBean> getAddressAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(addressProvinceId)
                || TextUtils.isEmpty(addressCityId)
                || TextUtils.isEmpty(addressAreaId)) {
            SelectAddressBean selectAddressBean = new SelectAddressBean();
            selectAddressBean.setAddressName("请选择");
            selectAddressBean.setAddressId(0);
            selectAddressBean.setSelected(true);
            list.add(selectAddressBean);
        } else {
            SelectAddressBean selectAddressBean1 = new SelectAddressBean();
            selectAddressBean1.setAddressName(addressProvinceName);
            selectAddressBean1.setAddressId(0);
            selectAddressBean1.setAddressIdOr(TextUtils.isEmpty(addressProvinceId) ? 0 : Integer.valueOf(addressProvinceId));
            selectAddressBean1.setSelected(false);
            list.add(selectAddressBean1);

            SelectAddressBean selectAddressBean2 = new SelectAddressBean();
            selectAddressBean2.setAddressName(addressCityName);
            if (!TextUtils.isEmpty(addressProvinceId)) {
                selectAddressBean2.setAddressId(Integer.valueOf(addressProvinceId));
            }
            selectAddressBean2.setAddressIdOr(TextUtils.isEmpty(addressCityId) ? 0 : Integer.valueOf(addressCityId));
            selectAddressBean2.setSelected(false);
            list.add(selectAddressBean2);

            SelectAddressBean selectAddressBean3 = new SelectAddressBean();
            selectAddressBean3.setAddressName(addressAreaName);
            selectAddressBean3.setAddressId(Integer.valueOf(addressCityId));
            selectAddressBean3.setAddressIdOr(TextUtils.isEmpty(addressAreaId) ? 0 : Integer.valueOf(addressAreaId));
            selectAddressBean3.setSelected(true);
            list.add(selectAddressBean3);
        }
        return list;
    }

    /**
     * The popup is built on the first tap using the residence fields as they are at that moment.
     * Later taps reuse it, so it keeps its own last selection. The callback writes the picked path
     * back through updateAddressInfo, and the background is dimmed to half alpha while it is
     * shown.
     */
    private void areaChoose(final TextView textView) {
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, view, getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> selectAddressBeans) {
                    updateAddressInfo(selectAddressBeans, textView);
                }
            });
        }
        mSelectAddressPop.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * Contact-address counterpart of areaChoose. It has the same build-once rule and writes back
     * through updateAddressAddressInfo.
     */
    private void addressAreaChoose(final TextView textView) {
        if (mAddressSelectAddressPop == null) {
            mAddressSelectAddressPop = new SelectDeliveryAddressPop(context, view, getAddressAddressBeans());
            mAddressSelectAddressPop.setAddressTitle("");
            mAddressSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> selectAddressBeans) {
                    updateAddressAddressInfo(selectAddressBeans, textView);
                }
            });
        }
        mAddressSelectAddressPop.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
        mAddressSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * Expects the picker to return at least three entries: province at index 0, city at 1 and area
     * at 2. Ids are stored as strings of addressIdOr. The label joins the three names with no
     * separator, so "A","B","C" display as "ABC".
     */
    private void updateAddressAddressInfo(List<SelectAddressBean> selectAddressBeans, TextView textView) {
        addressProvinceId = String.valueOf(selectAddressBeans.get(0).getAddressIdOr());
        addressProvinceName = selectAddressBeans.get(0).getAddressName();
        addressCityId = String.valueOf(selectAddressBeans.get(1).getAddressIdOr());
        addressCityName = selectAddressBeans.get(1).getAddressName();
        addressAreaId = String.valueOf(selectAddressBeans.get(2).getAddressIdOr());
        addressAreaName = selectAddressBeans.get(2).getAddressName();
        textView.setText(String.format("%s%s%s", addressProvinceName, addressCityName, addressAreaName));
    }

    /**
     * Stores all three levels but shows only "province-city". For example, "A","B","C" display as
     * "A-B", while the area id and name are still kept for the picker's next preset.
     */
    private void updateAddressInfo(List<SelectAddressBean> selectAddressBeans, TextView textView) {
        contentProvinceId = String.valueOf(selectAddressBeans.get(0).getAddressIdOr());
        contentProvinceName = selectAddressBeans.get(0).getAddressName();
        contentCityId = String.valueOf(selectAddressBeans.get(1).getAddressIdOr());
        contentCityName = selectAddressBeans.get(1).getAddressName();
        contentAreaId = String.valueOf(selectAddressBeans.get(2).getAddressIdOr());
        contentAreaName = selectAddressBeans.get(2).getAddressName();
        textView.setText(String.format("%s-%s", contentProvinceName, contentCityName));
    }

    /**
     * Clearing the URL is enough for compleValues to send an empty front image. The slot falls
     * back to the camera prompt whatever the isDeleted flag is.
     */
    private void oneDeleted() {
        oneImageUrl = "";
        setIdentityOneLayout("", false);
    }

    private void twoDeleted() {
        twoImageUrl = "";
        setIdentityTwoLayout("", false);
    }

    /**
     * true switches to personal mode and false to company mode. Both branches wipe both image URLs
     * and reset both slots, so switching type drops images already chosen. Personal mode clears
     * the name field. Company mode refills it from dataBean and hides the second slot, because a
     * licence needs only one image.
     */
    private void refreshCheck(boolean isCheck) {
        if (isCheck) {
            personalCheck.setChecked(true);
            companyCheck.setChecked(false);
            companyName.setText("");
            companyName.setHint("请输入您的真实姓名");
            companyTitle.setText("真实姓名");
            identityText.setText("身份证照片");
            oneName.setText("身份证正面");
            oneImageUrl = "";
            twoImageUrl = "";
            setIdentityOneLayout("", true);
            setIdentityTwoLayout("", true);
            identityTwoLayout.setVisibility(View.VISIBLE);
        } else {
            personalCheck.setChecked(false);
            companyCheck.setChecked(true);
            companyName.setHint("请输入您所属公司的名称");
            // Reads dataBean directly, so company mode can only be entered after setData has
            // stored a bean.
            companyName.setText(TextUtils.isEmpty(dataBean.getCompnayName()) ? "" : dataBean.getCompnayName());
            companyTitle.setText("企业名称");
            identityText.setText("营业执照");
            oneName.setText("上传营业执照");
            oneImageUrl = "";
            twoImageUrl = "";
            setIdentityOneLayout("", true);
            setIdentityTwoLayout("", true);
            identityTwoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row while fewer than five exist. The label numbers from the current count; for
     * example, with two rows the new one is "可服务区域3". The boolean given to the row follows the
     * same rule setData uses: true when authenticated or when the pass state is "3".
     */
    private void addServiceAreaListener() {
        if (serviceAddressViewList.size() < 5) {
            ServiceAddressView serviceAddressView = new ServiceAddressView(context);
            serviceAddressView.setKeyText("可服务区域" + (serviceAddressViewList.size() + 1));
            if (dataBean.isAuthentication()) {
                serviceAddressView.setOnClickListener(true);
            } else {
                if (TextUtils.equals(dataBean.getPassState(), "3")) {
                    serviceAddressView.setOnClickListener(true);
                } else {
                    serviceAddressView.setOnClickListener(false);
                }
            }

            serviceLayout.addView(serviceAddressView);
            serviceAddressViewList.add(serviceAddressView);
        } else {
            ToastUtils.showNormalCenter("最多添加5个可服务区域");
        }
    }

    /**
     * 0 and 1 are the selectType values that setIdentityImageUrl uses for the front and back
     * slots.
     */
    private void identityOneLayout() {
        if (listener != null) {
            listener.onIdentityOneLayout(0);
        }
    }

    private void identityTwoLayout() {
        if (listener != null) {
            listener.onIdentityTwoLayout(1);
        }
    }

    /**
     * With no cached options, a tap only starts the "single" fetch, and the request's onSuccess
     * opens the dialog. With cached options, the dialog opens at once, preselected from the bean's
     * current choices. The cache fills only inside onSuccess, which also makes sure the bean's
     * list is non-null, so this loop has a list to read.
     */
    private void requestShowSingleDialog() {
        if (singleList.isEmpty()) {
            if (singleAbilityRequest != null) {
                singleAbilityRequest.request("single");
            }
        } else {
            List<AbilityResult.ItemList> selectList = new ArrayList<>();
            for (UnofficalProviderResult.SingleAbilitiesName name : dataBean.getSingleAbilitiesName()) {
                AbilityResult.ItemList bean = new AbilityResult.ItemList();
                bean.setAbilityId(name.getAbilityId());
                bean.setAbilityName(name.getAbilityName());
                bean.setEnable(name.isEnable());
                selectList.add(bean);
            }
            showSingleDialog(singleList, selectList);
        }
    }

    /**
     * System-ability counterpart of requestShowSingleDialog. It uses the "system" request key and
     * the system lists.
     */
    private void requestShowSystemDialog() {
        if (systemList.isEmpty()) {
            if (systemAbilityRequest != null) {
                systemAbilityRequest.request("system");
            }
        } else {
            List<AbilityResult.ItemList> selectList = new ArrayList<>();
            for (UnofficalProviderResult.SystemAbilitiesName name : dataBean.getSystemAbilitiesName()) {
                AbilityResult.ItemList bean = new AbilityResult.ItemList();
                bean.setAbilityId(name.getAbilityId());
                bean.setAbilityName(name.getAbilityName());
                bean.setEnable(name.isEnable());
                selectList.add(bean);
            }
            showServiceDialog(systemList, selectList);
        }
    }


    /**
     * The dialog and its callback are created once. The callback reads the dataBean field rather
     * than the parameters, so it always updates the current bean. Options and preselection are
     * replaced on every show.
     */
    private void showSingleDialog(final List<AbilityResult.ItemList> singleList, final List<AbilityResult.ItemList> selectList) {
        if (singleChooseDialog == null) {
            singleChooseDialog = new ServiceMoreChooseDialog(context, 0);
            singleChooseDialog.setListener(new ServiceMoreChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(List<AbilityResult.ItemList> chooseData) {
                    // The bean's list is replaced with the chosen items, copying only id and name.
                    // Labels are then rebuilt from the new list, so the screen and the bean stay
                    // in step.
                    if (dataBean.getSingleAbilitiesName() == null) {
                        dataBean.setSingleAbilitiesName(new ArrayList<UnofficalProviderResult.SingleAbilitiesName>());
                    }
                    dataBean.getSingleAbilitiesName().clear();
                    for (AbilityResult.ItemList list : chooseData) {
                        UnofficalProviderResult.SingleAbilitiesName name = new UnofficalProviderResult.SingleAbilitiesName();
                        name.setAbilityId(list.getAbilityId());
                        name.setAbilityName(list.getAbilityName());
                        dataBean.getSingleAbilitiesName().add(name);
                    }

                    List<String> singleAbilityName = new ArrayList<>();
                    for (UnofficalProviderResult.SingleAbilitiesName name : dataBean.getSingleAbilitiesName()) {
                        singleAbilityName.add(name.getAbilityName());
                    }
                    notifySingleService(singleAbilityName);
                }
            });
        }
        singleChooseDialog.setChooseData(singleList);
        singleChooseDialog.setSelectData(selectList);
        singleChooseDialog.show();
    }

    /**
     * An empty list shows the hint and hides the label row. One or two names show as labels only.
     * More than two show the first two labels plus "等N个能力"; for example, five names give two
     * labels and "等5个能力".
     */
    private void notifySingleService(List<String> serviceList) {
        if (serviceList.isEmpty()) {
            singleAbility.setText("");
            singleAbility.setHint("请选择单项服务能力");
            singleLayout.setVisibility(View.GONE);
            singleAbility.setVisibility(View.VISIBLE);
        } else {
            List<String> arr = new ArrayList<>();
            if (serviceList.size() > 2) {
                arr.addAll(serviceList.subList(0, 2));
                singleAbility.setHint(null);
                // Locale.CHINA fixes how %d is formatted, whatever the device locale.
                singleAbility.setText(String.format(Locale.CHINA, "等%d个能力", serviceList.size()));
                singleLayout.setVisibility(View.VISIBLE);
                singleAbility.setVisibility(View.VISIBLE);
            } else {
                arr.addAll(serviceList);
                singleLayout.setVisibility(View.VISIBLE);
                singleAbility.setVisibility(View.GONE);
            }
            singleLayout.setLables(arr, false);
        }
    }

    /**
     * System-ability counterpart of showSingleDialog. It writes into getSystemAbilitiesName and
     * refreshes through notifySystemService.
     */
    private void showServiceDialog(final List<AbilityResult.ItemList> systemList, final List<AbilityResult.ItemList> selectList) {
        if (systemChooseDialog == null) {
            systemChooseDialog = new ServiceMoreChooseDialog(context, 0);
            systemChooseDialog.setListener(new ServiceMoreChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(List<AbilityResult.ItemList> chooseData) {
                    if (dataBean.getSystemAbilitiesName() == null) {
                        dataBean.setSystemAbilitiesName(new ArrayList<UnofficalProviderResult.SystemAbilitiesName>());
                    }
                    dataBean.getSystemAbilitiesName().clear();
                    for (AbilityResult.ItemList list : chooseData) {
                        UnofficalProviderResult.SystemAbilitiesName name = new UnofficalProviderResult.SystemAbilitiesName();
                        name.setAbilityId(list.getAbilityId());
                        name.setAbilityName(list.getAbilityName());
                        dataBean.getSystemAbilitiesName().add(name);
                    }

                    List<String> systemAbilityName = new ArrayList<>();
                    for (UnofficalProviderResult.SystemAbilitiesName name : dataBean.getSystemAbilitiesName()) {
                        systemAbilityName.add(name.getAbilityName());
                    }
                    notifySystemService(systemAbilityName);
                }
            });
        }
        systemChooseDialog.setChooseData(systemList);
        systemChooseDialog.setSelectData(selectList);
        systemChooseDialog.show();
    }

    /**
     * Same display rule as notifySingleService, applied to the system-ability widgets.
     */
    private void notifySystemService(List<String> serviceList) {
        if (serviceList.isEmpty()) {
            serviceAbility.setText("");
            serviceAbility.setHint("请选择系统服务能力");
            systemLayout.setVisibility(View.GONE);
            serviceAbility.setVisibility(View.VISIBLE);
        } else {
            List<String> arr = new ArrayList<>();
            if (serviceList.size() > 2) {
                arr.addAll(serviceList.subList(0, 2));
                serviceAbility.setHint(null);
                serviceAbility.setText(String.format(Locale.CHINA, "等%d个能力", serviceList.size()));
                systemLayout.setVisibility(View.VISIBLE);
                serviceAbility.setVisibility(View.VISIBLE);
            } else {
                arr.addAll(serviceList);
                systemLayout.setVisibility(View.VISIBLE);
                serviceAbility.setVisibility(View.GONE);
            }
            systemLayout.setLables(arr, false);
        }
    }

    /**
     * An empty URL shows the camera icon and caption, hides the delete button and passes null to
     * the image loader. A non-empty URL loads the image and hides the caption, and the delete
     * button appears only when isDeleted is true, which is how locked mode shows images without
     * letting users remove them.
     */
    private void setIdentityOneLayout(String imageUrl, boolean isDeleted) {
        if (TextUtils.isEmpty(imageUrl)) {
            oneCamera.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, null, oneImage);
            oneName.setVisibility(View.VISIBLE);
            oneDeleted.setVisibility(View.GONE);
        } else {
            oneCamera.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(context, imageUrl, oneImage);
            oneName.setVisibility(View.GONE);
            oneDeleted.setVisibility(isDeleted ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same rule as setIdentityOneLayout, applied to the second slot.
     */
    private void setIdentityTwoLayout(String imageUrl, boolean isDeleted) {
        if (TextUtils.isEmpty(imageUrl)) {
            twoCamera.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, null, twoImage);
            twoName.setVisibility(View.VISIBLE);
            twoDeleted.setVisibility(View.GONE);
        } else {
            twoCamera.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(context, imageUrl, twoImage);
            twoName.setVisibility(View.GONE);
            twoDeleted.setVisibility(isDeleted ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 0 gives a blue, clickable "提交审核" button. 1 gives an inert "审核中" button. Any other value
     * leaves the button as it is.
     */
    private void setSubmitStatus(int status) {
        if (status == 0) {
            submit.setText("提交审核");
            submit.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            submit.setOnClickListener(onClickListener);
        } else if (status == 1) {
            submit.setText("审核中");
            submit.setBackground(context.getResources().getDrawable(R.drawable.find_project_setting_btn_shape));
            submit.setOnClickListener(null);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before dataBean
     * is touched. The order is: name or company name present, company name no longer than 20
     * chars, phone present and either mobile or landline, contact address chosen, detailed address
     * present, and every service row has a province or a city. Residence and identity images are
     * not checked.
     */
    private void compleValues() {
        String name = companyName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            if (personalCheck.isChecked()) {
                ToastUtils.showNormalCenter("请输入真实姓名");
            } else {
                ToastUtils.showNormalCenter("请输入您所属公司的名称");
            }
            return;
        }

        if (companyCheck.isChecked()) { //公司的情况下
            // length() counts UTF-16 chars. A 21-character company name is rejected, and a
            // 20-character one passes.
            if (name.length() > 20) {
                ToastUtils.showNormalCenter("企业名称允许20字内");
                return;
            }
        }

        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showNormalCenter("请输入联系电话");
            return;
        }
        if (!PhoneUtil.isMobile(phone) && !PhoneUtil.isPhome(phone)) { //不是手机 也不是座机
            ToastUtils.showNormalCenter("联系电话格式错误");
            return;
        }

        if (TextUtils.isEmpty(contactAddress.getText().toString())) {
            ToastUtils.showNormalCenter("请选择联系地址");
            return;
        }

        String detailed = detailedAddress.getText().toString();
        if (TextUtils.isEmpty(detailed)) {
            ToastUtils.showNormalCenter("请输入详细地址");
            return;
        }

        locationArea.getText().toString();

        boolean isCompleted = false;
        // isCompleted becomes true when a row with neither a province nor a city is found. The
        // loop stops at the first such row.
        for (ServiceAddressView view : serviceAddressViewList) {
            UnofficalProviderResult.Workplaces workplaces = view.getSelect();
            if (TextUtils.isEmpty(workplaces.getProvinceName())
                    && TextUtils.isEmpty(workplaces.getCityName())) {
                isCompleted = true;
                break;
            }
        }
        if (isCompleted) {
            ToastUtils.showNormalCenter("请选择可服务区域");
            return;
        }


        // The checkboxes set the user type. If neither is checked, the bean keeps the type it
        // arrived with.
        if (personalCheck.isChecked()) {
            dataBean.setUserType(1);
        }

        if (companyCheck.isChecked()) {
            dataBean.setUserType(2);
        }

        // Type 1 writes the real name and both ID images and blanks the company fields. Any other
        // type writes the company name and licence and blanks the ID images. The setUserPhone call
        // below runs after both branches, so the typed phone is the value stored.
        if (dataBean.getUserType() == 1) {
            dataBean.setName(name);
            dataBean.setCompnayName("");
            dataBean.setPhone("");
            dataBean.setIdCardPhotoHand(oneImageUrl);
            dataBean.setIdCardPhotoBack(twoImageUrl);
            dataBean.setBusinessLicensePhoto("");

        } else {
            dataBean.setName("");
            dataBean.setCompnayName(name);
            dataBean.setUserPhone("");
            dataBean.setIdCardPhotoHand("");
            dataBean.setIdCardPhotoBack("");
            dataBean.setBusinessLicensePhoto(oneImageUrl);
        }
        dataBean.setUserPhone(phone);
        // Ids come from String.valueOf of picker ints or of bean ints, so they parse back cleanly.
        // An id that was never set becomes 0.
        if (TextUtils.isEmpty(addressProvinceId)) {
            dataBean.setContactProvinceId(0);
        } else {
            dataBean.setContactProvinceId(Integer.valueOf(addressProvinceId));
        }

        if (TextUtils.isEmpty(addressCityId)) {
            dataBean.setContactCityId(0);
        } else {
            dataBean.setContactCityId(Integer.valueOf(addressCityId));
        }

        if (TextUtils.isEmpty(addressAreaId)) {
            dataBean.setContactDistrictId(0);
        } else {
            dataBean.setContactDistrictId(Integer.valueOf(addressAreaId));
        }

        dataBean.setContactProvinceName(addressProvinceName);
        dataBean.setContactCityName(addressCityName);
        dataBean.setContactDistrictName(addressAreaName);
        dataBean.setContactAddress(detailed);

        String referrerId = detailedReferrerId.getText().toString();
        dataBean.setReferrerId(referrerId);

        // The bean's certificate list is rebuilt from the adapter, skipping the placeholder and
        // any cell without an image. Names are sent blank, and only URLs carry data.
        if (dataBean.getQualificationCertificate() == null) {
            dataBean.setQualificationCertificate(new ArrayList<UnofficalProviderResult.QualificationCertificate>());
        }
        dataBean.getQualificationCertificate().clear();
        for (IdentityResult bean : identityAdapter.getData()) {
            if (!TextUtils.isEmpty(bean.getImage())) {
                UnofficalProviderResult.QualificationCertificate certificate = new UnofficalProviderResult.QualificationCertificate();
                certificate.setName("");
                certificate.setUrl(bean.getImage());
                dataBean.getQualificationCertificate().add(certificate);
            }
        }

        // Only the resident province and city are written. The area that the residence picker also
        // stores is not sent.
        if (TextUtils.isEmpty(contentProvinceId)) {
            dataBean.setResidentProvinceId(0);
        } else {
            dataBean.setResidentProvinceId(Integer.valueOf(contentProvinceId));
        }

        if (TextUtils.isEmpty(contentCityId)) {
            dataBean.setResidentCityId(0);
        } else {
            dataBean.setResidentCityId(Integer.valueOf(contentCityId));
        }
        dataBean.setResidentProvinceName(contentProvinceName);
        dataBean.setResidentCityName(contentCityName);

        // Rebuilt from the rows in display order. Validation above has already made sure each row
        // has a province or city, so every row is kept.
        if (dataBean.getWorkplaces() == null) {
            dataBean.setWorkplaces(new ArrayList<UnofficalProviderResult.Workplaces>());
        }
        dataBean.getWorkplaces().clear();
        for (ServiceAddressView view : serviceAddressViewList) {
            UnofficalProviderResult.Workplaces workplaces = view.getSelect();
            if (!TextUtils.isEmpty(workplaces.getProvinceName()) || !TextUtils.isEmpty(workplaces.getCityName())) {
                dataBean.getWorkplaces().add(workplaces);
            }
        }


        if (listener != null) {
            listener.onSaveListener(dataBean);
        }
    }

    /**
     * Must run before the first single-ability tap, or that tap cannot start a fetch. On success
     * it refreshes the cache, builds the preselection from the bean and opens the dialog. A
     * failure and a null payload both show the same toast.
     */
    public void initSingleAbilityRequest() {
        singleAbilityRequest = new AbilityRequest(context);
        singleAbilityRequest.setListener(new BaseHttpRequest.IRequestListener<AbilityResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter("获取单项能力数据失败");
            }

            @Override
            public void onSuccess(AbilityResult data) {
                if (data != null && data.getData() != null) {
                    singleList.clear();
                    singleList.addAll(data.getData().getList());

                    if (dataBean.getSingleAbilitiesName() == null) {
                        dataBean.setSingleAbilitiesName(new ArrayList<UnofficalProviderResult.SingleAbilitiesName>());
                    }
                    List<AbilityResult.ItemList> selectList = new ArrayList<>();
                    for (UnofficalProviderResult.SingleAbilitiesName name : dataBean.getSingleAbilitiesName()) {
                        AbilityResult.ItemList bean = new AbilityResult.ItemList();
                        bean.setAbilityId(name.getAbilityId());
                        bean.setAbilityName(name.getAbilityName());
                        bean.setEnable(name.isEnable());
                        selectList.add(bean);
                    }
                    showSingleDialog(singleList, selectList);
                } else {
                    ToastUtils.showNormalCenter("获取单项能力数据失败");
                }
            }
        });
    }


    /**
     * System-ability version of initSingleAbilityRequest. It fills systemList and opens the system
     * dialog.
     */
    public void initSystemAbilityRequest() {
        systemAbilityRequest = new AbilityRequest(context);
        systemAbilityRequest.setListener(new BaseHttpRequest.IRequestListener<AbilityResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter("获取系统能力数据失败");
            }

            @Override
            public void onSuccess(AbilityResult data) {
                if (data != null && data.getData() != null) {
                    systemList.clear();
                    systemList.addAll(data.getData().getList());

                    if (dataBean.getSystemAbilitiesName() == null) {
                        dataBean.setSystemAbilitiesName(new ArrayList<UnofficalProviderResult.SystemAbilitiesName>());
                    }
                    List<AbilityResult.ItemList> selectList = new ArrayList<>();
                    for (UnofficalProviderResult.SystemAbilitiesName name : dataBean.getSystemAbilitiesName()) {
                        AbilityResult.ItemList bean = new AbilityResult.ItemList();
                        bean.setAbilityId(name.getAbilityId());
                        bean.setAbilityName(name.getAbilityName());
                        bean.setEnable(name.isEnable());
                        selectList.add(bean);
                    }
                    showServiceDialog(systemList, selectList);
                } else {
                    ToastUtils.showNormalCenter("获取系统能力数据失败");
                }
            }
        });
    }


    /**
     * Fills the whole form from the bean in this order: status banner, header, name and type,
     * phone, contact address, identity images, certificates, abilities, residence, service rows,
     * and finally the edit mode. The form becomes visible only after all of it is done.
     */
    public void setData(UnofficalProviderResult.DataBean bean) {
        dataBean = bean;

        // An authenticated bean hides the banner, and so does any pass state other than "2" or
        // "3". State "3" shows "审核中", and state "2" shows the rejection, using "无" when the remark
        // is empty.
        if (bean.isAuthentication()) {
            setExamineAlert(1, ""); //审核通过
        } else if (TextUtils.equals(bean.getPassState(), "3")) {
            setExamineAlert(3, "");
        } else if (TextUtils.equals(bean.getPassState(), "2")) {
            setExamineAlert(2, TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());
        } else {
            setExamineAlert(1, "");
        }

        GlideLoadUtils.getInstance().glideLoad(context, bean.getImage(),
                image, R.drawable.head_touxiang_btn_normal);
        name.setText(TextUtils.isEmpty(bean.getAccountName()) ? "" : bean.getAccountName());

        // The badge shows as authenticated when either isAuthentication or isAuthen is true.
        if (bean.isAuthentication()) {
            setRemarkAlert(1);
        } else {
            if (bean.isAuthen()) {
                setRemarkAlert(1);
            } else {
                setRemarkAlert(0);
            }
        }

        remark.setText(TextUtils.isEmpty(bean.getAccountRemark()) ? "" : bean.getAccountRemark());
        phone.setText(TextUtils.isEmpty(bean.getAccountPhone()) ? "" : PhoneUtil.formatSpacePhone(bean.getAccountPhone()));

        if (dataBean.isAuthentication()) {
            setAlertLayoutHide(true);
        } else {
            setAlertLayoutHide(false);
        }

        // refreshCheck runs before the name is set because it resets the name field; the bean's
        // own value then overwrites that reset. In locked modes the clear button is left as it
        // was.
        if (bean.getUserType() == 1) { //个人
            refreshCheck(true);
            companyName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            if (dataBean.isAuthentication() || TextUtils.equals(dataBean.getPassState(), "3")) { //当前自己审核通过，或管理端审核通过
                //参数控制是否显示
            } else {
                companyClear.setVisibility((TextUtils.isEmpty(bean.getName())) ? View.GONE : View.VISIBLE);
            }
        } else { //企业
            refreshCheck(false);
            companyName.setText(TextUtils.isEmpty(bean.getCompnayName()) ? "" : bean.getCompnayName());
            if (dataBean.isAuthentication() || TextUtils.equals(dataBean.getPassState(), "3")) {  //当前自己审核通过，或管理端审核通过
                //参数控制是否显示
            } else {
                companyClear.setVisibility((TextUtils.isEmpty(bean.getCompnayName())) ? View.GONE : View.VISIBLE);
            }
        }

        // An authenticated bean fills the phone from getPhone, and any other bean from
        // getUserPhone.
        if (dataBean.isAuthentication()) {
            phoneEdit.setText(TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
        } else {
            phoneEdit.setText(TextUtils.isEmpty(bean.getUserPhone()) ? "" : bean.getUserPhone());
        }

        // The label joins whichever names are present. Ids are copied only when at least one name
        // exists, so the contact picker is preset only for a saved address. A missing district id
        // becomes "0", not empty, so getAddressAddressBeans still builds the three-entry path.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getContactProvinceName())) {
            builder.append(bean.getContactProvinceName());
        }
        if (!TextUtils.isEmpty(bean.getContactCityName())) {
            builder.append(bean.getContactCityName());
        }
        if (!TextUtils.isEmpty(bean.getContactDistrictName())) {
            builder.append(bean.getContactDistrictName());
        }

        if (!TextUtils.isEmpty(builder.toString())) {
            contactAddress.setText(builder.toString());
            addressProvinceId = String.valueOf(bean.getContactProvinceId());
            addressProvinceName = bean.getContactProvinceName();
            addressCityId = String.valueOf(bean.getContactCityId());
            addressCityName = bean.getContactCityName();
            addressAreaId = String.valueOf(bean.getContactDistrictId());
            addressAreaName = bean.getContactDistrictName();
        } else {
            contactAddress.setText("");
        }
        detailedAddress.setText(TextUtils.isEmpty(bean.getContactAddress()) ? "" : bean.getContactAddress());
        detailedReferrerId.setText(TextUtils.isEmpty(bean.getReferrerId()) ? "" : bean.getReferrerId());
        // In locked mode each slot shows its saved image without a delete button, and a slot with
        // no image is hidden altogether. In editable mode the slots stay visible with delete
        // enabled, and the saved URLs are copied into oneImageUrl and twoImageUrl so that
        // resubmitting unchanged keeps them.
        if (dataBean.isAuthentication() || TextUtils.equals(dataBean.getPassState(), "3")) { //当前自己审核通过，或管理端审核通过
            //参数控制是否显示
            if (bean.getUserType() == 1) {
                if (TextUtils.isEmpty(bean.getIdCardPhotoHand())) {
                    identityOneLayout.setVisibility(View.GONE);
                } else {
                    setIdentityOneLayout(bean.getIdCardPhotoHand(), false);
                    identityOneLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(bean.getIdCardPhotoBack())) {
                    identityTwoLayout.setVisibility(View.GONE);
                } else {
                    setIdentityTwoLayout(bean.getIdCardPhotoBack(), false);
                    identityTwoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.isEmpty(bean.getBusinessLicensePhoto())) {
                    identityOneLayout.setVisibility(View.GONE);
                } else {
                    setIdentityOneLayout(bean.getBusinessLicensePhoto(), false);
                    identityOneLayout.setVisibility(View.VISIBLE);
                }
                identityTwoLayout.setVisibility(View.GONE);
            }
        } else {
            if (bean.getUserType() == 1) {
                setIdentityOneLayout(bean.getIdCardPhotoHand(), true);
                oneName.setText("身份证正面");
                identityOneLayout.setVisibility(View.VISIBLE);
                setIdentityTwoLayout(bean.getIdCardPhotoBack(), true);
                identityTwoLayout.setVisibility(View.VISIBLE);

                oneImageUrl = bean.getIdCardPhotoHand();
                twoImageUrl = bean.getIdCardPhotoBack();
            } else {
                setIdentityOneLayout(bean.getBusinessLicensePhoto(), true);
                oneName.setText("上传营业执照");
                identityOneLayout.setVisibility(View.VISIBLE);

                oneImageUrl = bean.getBusinessLicensePhoto();

                identityTwoLayout.setVisibility(View.GONE);
            }
        }
        // Locked mode lists only saved images and hides the grid when there are none. Editable
        // mode lists the saved images and appends the placeholder while there are fewer than nine;
        // for example, three images give four cells, and nine images give nine cells with no
        // placeholder.
        if (dataBean.isAuthentication() || TextUtils.equals(dataBean.getPassState(), "3")) { //当前自己审核通过，或管理端审核通过
            //参数控制是否显示
            if (bean.getQualificationCertificate() == null || bean.getQualificationCertificate().isEmpty()) {
                qualificationsList.setVisibility(View.GONE);
            } else {
                List<IdentityResult> resultList = new ArrayList<>();
                for (UnofficalProviderResult.QualificationCertificate certificate : bean.getQualificationCertificate()) {
                    IdentityResult result = new IdentityResult();
                    result.setImage(certificate.getUrl());
                    result.setHideDelete(false);
                    result.setName("");
                    resultList.add(result);
                }
                identityAdapter.setData(resultList);
                qualificationsList.setVisibility(View.VISIBLE);
            }
        } else {
            List<IdentityResult> resultList = new ArrayList<>();
            if (bean.getQualificationCertificate() != null && !bean.getQualificationCertificate().isEmpty()) {
                for (UnofficalProviderResult.QualificationCertificate certificate : bean.getQualificationCertificate()) {
                    IdentityResult result = new IdentityResult();
                    result.setImage(certificate.getUrl());
                    result.setHideDelete(true);
                    result.setName("");
                    resultList.add(result);
                }
            }
            if (resultList.size() < 9) {
                IdentityResult result = new IdentityResult();
                result.setName("上传资质证书 （最多9张）");
                result.setHideDelete(true);
                result.setImage("");
                resultList.add(result);
            }
            identityAdapter.setData(resultList);
            qualificationsList.setVisibility(View.VISIBLE);
        }

        // Labels are rebuilt from the bean. A null or empty list goes through the empty path,
        // which shows the hint.
        if (bean.getSingleAbilitiesName() == null || bean.getSingleAbilitiesName().isEmpty()) { //为空
            notifySingleService(new ArrayList<String>());
        } else {
            List<String> stringList = new ArrayList<>();
            for (UnofficalProviderResult.SingleAbilitiesName name : bean.getSingleAbilitiesName()) {
                stringList.add(name.getAbilityName());
            }
            notifySingleService(stringList);
        }

        if (bean.getSystemAbilitiesName() == null || bean.getSystemAbilitiesName().isEmpty()) { //为空
            notifySystemService(new ArrayList<String>());
        } else {
            List<String> stringList = new ArrayList<>();
            for (UnofficalProviderResult.SystemAbilitiesName name : bean.getSystemAbilitiesName()) {
                stringList.add(name.getAbilityName());
            }
            notifySystemService(stringList);
        }


        // Shows "province-city", or whichever of the two exists. When anything shows, the area id
        // is set to "0" with an empty name, because the bean carries no resident district; the
        // non-empty id lets getAddressBeans build a full three-entry preset.
        StringBuilder builder1 = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getResidentProvinceName())) {
            builder1.append(bean.getResidentProvinceName());
            if (!TextUtils.isEmpty(bean.getResidentCityName())) {
                builder1.append("-").append(bean.getResidentCityName());
            }
        } else {
            if (!TextUtils.isEmpty(bean.getResidentCityName())) {
                builder1.append(bean.getResidentCityName());
            }
        }

        if (!TextUtils.isEmpty(builder1.toString())) {
            locationArea.setText(builder1.toString());
            contentAreaId = "0";
            contentAreaName = "";
            contentCityId = String.valueOf(bean.getResidentCityId());
            contentCityName = bean.getResidentCityName();
            contentProvinceId = String.valueOf(bean.getResidentProvinceId());
            contentProvinceName = bean.getResidentProvinceName();
        } else {
            locationArea.setText("");
        }

        // Existing rows are always cleared first, so calling setData again does not duplicate
        // them. Rows are numbered from 1 in bean order, and this path does not apply the five-row
        // cap.
        if (bean.getWorkplaces() == null || bean.getWorkplaces().isEmpty()) {
            serviceLayout.removeAllViews();
            serviceAddressViewList.clear();
        } else {
            serviceLayout.removeAllViews();
            serviceAddressViewList.clear();
            int index = 1;
            for (UnofficalProviderResult.Workplaces workplaces : bean.getWorkplaces()) {
                final ServiceAddressView serviceAddressView = new ServiceAddressView(context);
                serviceAddressView.setKeyText("可服务区域" + index);
                StringBuilder builder2 = new StringBuilder();
                if (!TextUtils.isEmpty(workplaces.getProvinceName())) {
                    builder2.append(workplaces.getProvinceName());
                    if (!TextUtils.isEmpty(workplaces.getCityName())) {
                        builder2.append("-").append(workplaces.getCityName());
                    }
                } else {
                    if (!TextUtils.isEmpty(workplaces.getCityName())) {
                        builder2.append(workplaces.getCityName());
                    }
                }
                serviceAddressView.setValueText(builder2.toString());


                if (dataBean.isAuthentication()) {
                    serviceAddressView.setOnClickListener(true);
                } else {
                    if (TextUtils.equals(dataBean.getPassState(), "3")) {
                        serviceAddressView.setOnClickListener(true);
                    } else {
                        serviceAddressView.setOnClickListener(false);
                    }
                }

                // The row keeps the bean's workplace object. compleValues later reads it back
                // through getSelect for both validation and submission.
                serviceAddressView.setSelect(workplaces);
                serviceLayout.addView(serviceAddressView);
                serviceAddressViewList.add(serviceAddressView);
                index++;
            }
        }

        // Authenticated gives a locked form with no add button and no submit area. Pass state "3"
        // gives a locked form whose submit area shows an inert "审核中". Anything else gives an
        // editable form with an active submit button and the add button visible.
        if (dataBean.isAuthentication()) { //审核通过的情况
            // 初始化状态都是不可编辑状态
            isEditSetting(true);
            addServiceArea.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(dataBean.getPassState(), "3")) { //管理端审核通过的时候需要隐藏添加
                addServiceArea.setVisibility(View.GONE);
                // 初始化状态都是不可编辑状态
                isEditSetting(true);
                setSubmitStatus(1);
            } else {
                addServiceArea.setVisibility(View.VISIBLE);
                setSubmitStatus(0);
                // 初始化状态都是可编辑状态
                isEditSetting(false);
            }

            submitLayout.setVisibility(View.VISIBLE);
        }

        settingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param imagePath 照片路径
     * @param selectType 选择类型 0身份证正面 1身份证背面  2资质证书
     * @param resultBean 单个资质证书
     * @param position   单个资质证书位置
     */
    public void setIdentityImageUrl(String imagePath, int selectType, IdentityResult resultBean, int position) {
        if (selectType == 0) {
            oneImageUrl = imagePath;
            setIdentityOneLayout(imagePath, true);
        } else if (selectType == 1) {
            twoImageUrl = imagePath;
            setIdentityTwoLayout(imagePath, true);
        } else if (selectType == 2) {
            if (resultBean == null) {
                return;
            }
            resultBean.setImage(imagePath);
            resultBean.setName("");

            boolean isHas  = false;
            for (IdentityResult result : identityAdapter.getData()) {
                if (TextUtils.isEmpty(result.getImage())) {
                    isHas = true;
                }
            }
            if (identityAdapter.getData().size() < 9 && !isHas) {
                IdentityResult result = new IdentityResult();
                result.setName("上传资质证书 （最多9张）");
                result.setHideDelete(true);
                result.setImage("");
                identityAdapter.getData().add(result);
            }
            identityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Can be called at any time. Passing null turns off image requests and saving, because every
     * use is null-checked.
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * The host's side of the form: image picking for the identity slots and certificate cells, and
     * receiving the filled bean on submit.
     */
    public interface IHomePageViewListener {

        /**
         * @param type 0身份证正面 1身份证背面  2资质证书
         */
        void onChooseImage(IdentityResult resultBean, int position, int type);

        /**
         * Receives the same dataBean instance that setData was given, already changed in place by
         * compleValues.
         */
        void onSaveListener(UnofficalProviderResult.DataBean bean);

        void onIdentityOneLayout(int position);

        void onIdentityTwoLayout(int position);

    }


}
