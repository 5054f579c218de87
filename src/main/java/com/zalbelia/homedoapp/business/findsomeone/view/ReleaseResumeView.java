/*
 * Drives a resume form hosted in a Window: it binds the form's widgets, fills them from an
 * AddResumeBean.DataBean handed to setReleaseResumeInfo, and writes each picker choice back into
 * that same bean as a code while showing the matching label. Tapping a row goes through one shared
 * click listener, which opens a choice dialog, a year picker, a location picker or a free-text
 * dialog. Work and project experience entries are edited in separate activities started for
 * result. The host passes their results back through updateWorkAdapter and updateProjectAdapter,
 * which act on the entry whose choose flag was set when it was tapped. release validates the typed
 * and displayed fields in order and hands the bean to the registered listener.
 * setReleaseResumeInfo must run before any picker callback, release or experience action, because
 * all of them dereference the stored bean.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findsomeone.activity.ProjectExperienceActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.WorkExperienceActivity;
import com.zalbelia.homedoapp.business.findsomeone.adapter.ResumeProjectExperienceAdapter;
import com.zalbelia.homedoapp.business.findsomeone.adapter.ResumeWorkExperienceAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.ChooseItemBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.AddressChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.dialog.FullTimeSalaryChooseDialog;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetTypesRequest;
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

/**
 * Not a View itself: it holds references to widgets in the given Window and keeps per-form state,
 * such as the section expansion flags, dialogs built on first use and the last location picked.
 */
public class ReleaseResumeView {

    private Context context;
    /**
     * The hosting window. Widgets are looked up in it, and its decor view anchors the location
     * popup.
     */
    private Window view;
    /**
     * Free-typed fields. Their text is read only in release and copied into the bean there, after
     * every check has passed.
     */
    private EditText name, iphone, koukou, email, weixin, wantWork;
    /**
     * Display fields for picked values. release only checks that their text is non-empty, because
     * the matching codes were already written into the bean at the moment of the pick.
     */
    private TextView sex, dateOfBirth, workTime, education,
            locationCity, jobHuntingStatus, jobNameCategory, workNature,
            wantAddress, wantMoney, personalRemark, ability;
    private RecyclerView workRecyclerView, projectRecyclerView;
    private ImageView personalInfoExpand, jobIntentionExpand, resumeExpand;
    /**
     * Expansion flags for the three collapsible sections. Each starts true (expanded) and is
     * flipped by a tap on its arrow, so the flag always tells the next tap which way to go.
     */
    private boolean isPersonalInfo = true;
    private boolean isResumeIntention = true;
    private boolean isResumeinfo = true;
    private LinearLayout personalInfoLayout, resumeIntentionLayout, resumeinfoLayout;
    /**
     * Built by initJobTypeView on first use and reused afterwards, together with its listener.
     */
    private ChooseDialog jobChooseDialog = null;
    /**
     * Refilled in place by the category request. The category dialog's listener captures this same
     * list object, so lookups after a refill see the new contents.
     */
    private List<GetTypesBean.DataBean> jobTypeList = new ArrayList<>();
    private IHomePageViewListener mListener;
    private GetTypesRequest getTypesRequest;
    /**
     * The bean being edited. setReleaseResumeInfo sets it and it is shared by reference with the
     * caller. Every picker callback and release write into it directly.
     */
    private AddResumeBean.DataBean addResumeBean;
    private MoreChooseDialog workNatureChooseDialog;
    private AddressChooseDialog addressChooseDialog;
    private TextEditDialog remarkTextEditDialog, abilityTextEditDialog;
    private SelectDeliveryAddressPop mSelectAddressPop;
    private ResumeWorkExperienceAdapter workExperienceAdapter;
    private ResumeProjectExperienceAdapter projectExperienceAdapter;
    /**
     * The last location chosen in the location popup, kept as strings. updateAddressInfo sets them
     * and getAddressBeans reads them to build the popup's starting path.
     */
    private String contentCityId, contentCityName, contentAreaId, contentAreaName, contentProvinceId, contentProvinceName;

    /**
     * The FragmentManager is kept only to show the year picker. Constructing the view just
     * prepares the category request: nothing is fetched until the category row is first tapped.
     */
    public ReleaseResumeView(Context context, Window view, FragmentManager fragmentManager) {
        this.context = context;
        this.view = view;
        this.fragmentManager = fragmentManager;
        // Widgets are bound before the request is set up because the request's success path shows
        // a dialog that writes into the bound category field.
        initView(view);
        initJobCategoryRequest();
    }

    /**
     * Each tappable row gets the same onClickListener, which dispatches on view id. Rows whose
     * only role is to be tapped stay local variables, while the text views shown inside them are
     * kept as fields because release and setReleaseResumeInfo read and write their text.
     */
    private void initView(Window view) {
        personalInfoExpand = view.findViewById(R.id.personal_info_expand);
        personalInfoExpand.setOnClickListener(onClickListener);
        name = view.findViewById(R.id.name);
        LinearLayout sex_layout = view.findViewById(R.id.sex_layout);
        sex = view.findViewById(R.id.sex);
        sex_layout.setOnClickListener(onClickListener);
        LinearLayout date_of_birth_layout = view.findViewById(R.id.date_of_birth_layout);
        dateOfBirth = view.findViewById(R.id.date_of_birth);
        date_of_birth_layout.setOnClickListener(onClickListener);
        LinearLayout workTime_layout = view.findViewById(R.id.work_time_layout);
        workTime = view.findViewById(R.id.work_time);
        workTime_layout.setOnClickListener(onClickListener);
        LinearLayout education_layout = view.findViewById(R.id.education_layout);
        education = view.findViewById(R.id.education);
        education_layout.setOnClickListener(onClickListener);
        LinearLayout locationCity_layout = view.findViewById(R.id.location_city_layout);
        locationCity = view.findViewById(R.id.location_city);
        locationCity_layout.setOnClickListener(onClickListener);
        iphone = view.findViewById(R.id.iphone);
        koukou = view.findViewById(R.id.koukou);
        email = view.findViewById(R.id.email);
        weixin = view.findViewById(R.id.weixin);
        jobIntentionExpand = view.findViewById(R.id.job_intention_expand);
        jobIntentionExpand.setOnClickListener(onClickListener);
        LinearLayout job_hunting_status_layout = view.findViewById(R.id.job_hunting_status_layout);
        jobHuntingStatus = view.findViewById(R.id.job_hunting_status);
        job_hunting_status_layout.setOnClickListener(onClickListener);
        wantWork = view.findViewById(R.id.want_work);
        LinearLayout job_name_category_layout = view.findViewById(R.id.want_work_category_layout);
        jobNameCategory = view.findViewById(R.id.want_work_category);
        job_name_category_layout.setOnClickListener(onClickListener);
        LinearLayout work_nature_layout = view.findViewById(R.id.work_nature_layout);
        workNature = view.findViewById(R.id.work_nature);
        work_nature_layout.setOnClickListener(onClickListener);
        LinearLayout want_address_layout = view.findViewById(R.id.want_address_layout);
        wantAddress = view.findViewById(R.id.want_address);
        want_address_layout.setOnClickListener(onClickListener);
        LinearLayout want_money_layout = view.findViewById(R.id.want_money_layout);
        wantMoney = view.findViewById(R.id.want_money);
        want_money_layout.setOnClickListener(onClickListener);
        resumeExpand = view.findViewById(R.id.resume_expand);
        resumeExpand.setOnClickListener(onClickListener);
        personalRemark = view.findViewById(R.id.personal_remark);
        personalRemark.setOnClickListener(onClickListener);
        ability = view.findViewById(R.id.ability);
        ability.setOnClickListener(onClickListener);
        TextView addWorkExperience = view.findViewById(R.id.add_work_experience);
        addWorkExperience.setOnClickListener(onClickListener);
        TextView addProjectExperience = view.findViewById(R.id.add_project_experience);
        addProjectExperience.setOnClickListener(onClickListener);
        TextView release = view.findViewById(R.id.release);
        release.setOnClickListener(onClickListener);

        // These section containers are hidden or shown by the three expand arrows in the click
        // listener.
        personalInfoLayout = view.findViewById(R.id.personal_info_layout);
        resumeIntentionLayout = view.findViewById(R.id.resume_intention_layout);
        resumeinfoLayout = view.findViewById(R.id.resume_info_layout);
        LinearLayoutManager linearLayoutManager01 = new LinearLayoutManager(context);
        workRecyclerView = view.findViewById(R.id.category_home_rv);
        workRecyclerView.setLayoutManager(linearLayoutManager01);
        // Nested scrolling is turned off so each list scrolls with the surrounding page instead of
        // on its own.
        workRecyclerView.setHasFixedSize(true);
        workRecyclerView.setNestedScrollingEnabled(false);
        workExperienceAdapter = new ResumeWorkExperienceAdapter(context, R.layout.resume_work_experience_item);
        workRecyclerView.setAdapter(workExperienceAdapter);
        // Tapping a work entry clears the choose flag on every entry and then sets it only on the
        // tapped one. updateWorkAdapter uses that flag to find exactly which entry to overwrite or
        // remove when the edit screen returns.
        workExperienceAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<AddResumeBean.WorkExpReqList>() {

            @Override
            public void onItemClick(AddResumeBean.WorkExpReqList data) {
                // The bean's work list is iterated directly, so setReleaseResumeInfo must have
                // stored a bean with a non-null list before any entry can be tapped.
                List<AddResumeBean.WorkExpReqList> workExpReqLists = addResumeBean.getPostResumeWorkExpReqList();
                for (AddResumeBean.WorkExpReqList workExpReqList : workExpReqLists) {
                    workExpReqList.setChoose(false);
                }
                data.setChoose(true);
                Intent intent = new Intent(context, WorkExperienceActivity.class);
                // edit_type "1" opens the screen in edit mode with the entry passed as the "data"
                // extra; the result comes back under its REQUEST_CODE_SETTING.
                intent.putExtra("edit_type", "1");
                // is_have is "0" when the bean reports an existing resume and "1" otherwise. All
                // four experience launches in this class use the same mapping.
                intent.putExtra("is_have", addResumeBean.isHaveResume() ? "0" : "1");
                intent.putExtra("data", data);
                ((Activity) context).startActivityForResult(intent, WorkExperienceActivity.REQUEST_CODE_SETTING);
            }

            @Override
            public void onItemClick(AddResumeBean.WorkExpReqList data, int position) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        LinearLayoutManager linearLayoutManager02 = new LinearLayoutManager(context);
        projectRecyclerView = view.findViewById(R.id.category_home_rv_button);
        projectRecyclerView.setLayoutManager(linearLayoutManager02);
        projectRecyclerView.setHasFixedSize(true);
        projectRecyclerView.setNestedScrollingEnabled(false);
        projectExperienceAdapter = new ResumeProjectExperienceAdapter(context, R.layout.resume_project_experience_item);
        projectRecyclerView.setAdapter(projectExperienceAdapter);
        // Project entries follow the same tap-to-edit flow as work entries, but launch
        // ProjectExperienceActivity and read the bean's project list.
        projectExperienceAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<AddResumeBean.ProjectExpReqList>() {

            @Override
            public void onItemClick(AddResumeBean.ProjectExpReqList data) {
                // As with work entries, only the tapped project is marked chosen so
                // updateProjectAdapter can find it; the result returns under its REQUEST_CODE_SETTING.
                List<AddResumeBean.ProjectExpReqList> projectExpReqLists = addResumeBean.getPostResumeProjectExpReqList();
                for (AddResumeBean.ProjectExpReqList projectExpReqList : projectExpReqLists) {
                    projectExpReqList.setChoose(false);
                }
                data.setChoose(true);
                Intent intent = new Intent(context, ProjectExperienceActivity.class);
                intent.putExtra("edit_type", "1");
                intent.putExtra("is_have", addResumeBean.isHaveResume() ? "0" : "1");
                intent.putExtra("data", data);
                ((Activity) context).startActivityForResult(intent, ProjectExperienceActivity.REQUEST_CODE_SETTING);

            }

            @Override
            public void onItemClick(AddResumeBean.ProjectExpReqList data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Only configures the request and its callbacks. jobNameCategoryLayout fires the request when
     * the category list is still empty.
     */
    private void initJobCategoryRequest() {
        // 获取岗位分类数据
        getTypesRequest = new GetTypesRequest(context);
        getTypesRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onFailed(String er, int err) {
                ToastUtils.showNormalCenter("获取岗位分类数据失败");
            }

            @Override
            public void onSuccess(GetTypesBean bean) {
                // A null body or null data counts as a failure: the list is left untouched and the
                // same toast shows as for a network failure.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.showNormalCenter("获取岗位分类数据失败");
                    return;
                }
                // Clearing before adding keeps a repeated response from duplicating names. The
                // dialog is then shown at once, so a tap made while the list was empty opens the
                // dialog as soon as the response arrives.
                jobTypeList.clear();
                jobTypeList.addAll(bean.getData());
                initJobTypeView(jobTypeList);
            }
        });
    }

    /**
     * Used only to show the year picker dialog. It is set in the constructor before anything can
     * call dateOfBirthLayout.
     */
    private FragmentManager fragmentManager;

    private void dateOfBirthLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // A year-only wheel between now and now minus 1576800000000 ms, which is 50 × 365 ×
        // 86,400,000 ms. Because leap days are not counted, the earliest selectable moment falls
        // about twelve days after fifty calendar years ago.
        TimePickerDialog timePickerDialog =
                new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date d = new Date(millseconds);
                                // Only the year survives. Any pick within 1990 gives the text
                                // "1990" and the int birthdate 1990, which setReleaseResumeInfo
                                // shows again because it is positive.
                                SimpleDateFormat sf = new SimpleDateFormat("yyyy");
                                String text = sf.format(d);
                                dateOfBirth.setText(text);
                                addResumeBean.setBirthdate(Integer.valueOf(text));
                            }
                        })
                        .setType(Type.YEAR) //精确到年
                        .setTitleStringId("请选择出生年份")
                        .setCyclic(false)
                        .setThemeColor(Color.parseColor("#2177FF"))
                        .setMinMillseconds(currentTimeMillis - 1576800000000L) //50年前
                        .setMaxMillseconds(currentTimeMillis)
                        .setToolBarTextColor(Color.parseColor("#1E1F22"))
                        .setWheelItemTextSelectorColor(Color.parseColor("#2177FF"))
                        .build();
        // The tag "YEAR" names the dialog fragment inside the manager.
        timePickerDialog.show(fragmentManager, "YEAR");
    }

    /**
     * The two labels map to codes: the first to "1" and the second to "0". setReleaseResumeInfo
     * decodes them with the same table. Text that matches neither label still updates the row but
     * leaves the bean's code unchanged.
     */
    private void sexLayout() {
        List<String> data = new ArrayList<>();
        data.add("男");
        data.add("女");
        // A new dialog is built on every tap for this row, unlike the work-nature and category
        // dialogs, which are kept.
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String text) {
                sex.setText(text);
                if (TextUtils.equals("男", text)) {
                    addResumeBean.setSex("1");
                } else if (TextUtils.equals("女", text)) {
                    addResumeBean.setSex("0");
                }
            }
        });
        chooseDialog.setChooseData(data);
        chooseDialog.show();
    }

    /**
     * Education labels map in list order to the codes "1" through "6". For example, picking the
     * fourth label stores "4", and setReleaseResumeInfo turns "4" back into that label.
     */
    private void educationLayout() {
        List<String> data = new ArrayList<>();
        data.add("初中及以下");
        data.add("高中/中专");
        data.add("大专");
        data.add("本科");
        data.add("硕士");
        data.add("博士");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String text) {
                education.setText(text);
                if(TextUtils.equals("初中及以下", text)){
                    addResumeBean.setEducation("1");
                }else if(TextUtils.equals("高中/中专", text)){
                    addResumeBean.setEducation("2");
                }else if(TextUtils.equals("大专", text)){
                    addResumeBean.setEducation("3");
                }else if(TextUtils.equals("本科", text)){
                    addResumeBean.setEducation("4");
                }else if(TextUtils.equals("硕士", text)){
                    addResumeBean.setEducation("5");
                }else if(TextUtils.equals("博士", text)){
                    addResumeBean.setEducation("6");
                }
            }
        });
        chooseDialog.setChooseData(data);
        chooseDialog.show();
    }

    /**
     * Seniority labels map in list order to "1" through "5". The displayed text and the stored
     * code only stay in step because setReleaseResumeInfo uses the same order.
     */
    private void workLayout() {
        List<String> data = new ArrayList<>();
        data.add("无经验");
        data.add("1-3年");
        data.add("3-5年");
        data.add("5-10年");
        data.add("10年以上");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String text) {
                workTime.setText(text);
                if (TextUtils.equals("无经验", text)) {
                    addResumeBean.setWorkingSeniority("1");
                } else if (TextUtils.equals("1-3年", text)) {
                    addResumeBean.setWorkingSeniority("2");
                } else if (TextUtils.equals("3-5年", text)) {
                    addResumeBean.setWorkingSeniority("3");
                } else if (TextUtils.equals("5-10年", text)) {
                    addResumeBean.setWorkingSeniority("4");
                } else if (TextUtils.equals("10年以上", text)) {
                    addResumeBean.setWorkingSeniority("5");
                }
            }
        });
        chooseDialog.setChooseData(data);
        chooseDialog.show();
    }

    /**
     * Job-status labels map in list order to "1" through "4", the same table setReleaseResumeInfo
     * decodes.
     */
    private void jobHuntingStatusLayout() {
        List<String> data = new ArrayList<>();
        data.add("随时到岗");
        data.add("月内到岗");
        data.add("考虑机会");
        data.add("暂不考虑");
        ChooseDialog chooseDialog = new ChooseDialog(context, 0);
        chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String text) {
                jobHuntingStatus.setText(text);
                if (TextUtils.equals("随时到岗", text)) {
                    addResumeBean.setJobStatus("1");
                } else if (TextUtils.equals("月内到岗", text)) {
                    addResumeBean.setJobStatus("2");
                } else if (TextUtils.equals("考虑机会", text)) {
                    addResumeBean.setJobStatus("3");
                } else if (TextUtils.equals("暂不考虑", text)) {
                    addResumeBean.setJobStatus("4");
                }
            }
        });
        chooseDialog.setChooseData(data);
        chooseDialog.show();

    }

    /**
     * Multi-choice, unlike the single-choice rows, so it uses ChooseItemBean to carry an id with
     * each label. The ids are "0", "1" and "2" in list order, matching the decoding of jobProperty
     * in setReleaseResumeInfo.
     */
    private void workNatureLayout() {
        List<ChooseItemBean> data = new ArrayList<>();
        ChooseItemBean chooseItemBean0 = new ChooseItemBean();
        chooseItemBean0.setId("0");
        chooseItemBean0.setName("全职");
        ChooseItemBean chooseItemBean1 = new ChooseItemBean();
        chooseItemBean1.setId("1");
        chooseItemBean1.setName("兼职");
        ChooseItemBean chooseItemBean2 = new ChooseItemBean();
        chooseItemBean2.setId("2");
        chooseItemBean2.setName("点工");
        data.add(chooseItemBean0);
        data.add(chooseItemBean1);
        data.add(chooseItemBean2);
        // The dialog and its listener are created once. Later taps only hand it a fresh item list
        // before showing it.
        if (workNatureChooseDialog == null) {
            workNatureChooseDialog = new MoreChooseDialog(context, 0);
            workNatureChooseDialog.setTitleText("请选择工作性质");
            workNatureChooseDialog.setListener(new MoreChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(List<ChooseItemBean> chooseBeans) {

                    StringBuilder builder = new StringBuilder();
                    StringBuilder builder_id = new StringBuilder();
                    // Names and ids are joined with commas in the order the dialog returns them.
                    // The separator check on the name builder also serves the id builder, since
                    // both grow together. Picking the first and third items stores "0,2", and an
                    // empty selection stores an empty string.
                    for (int i = 0; i < chooseBeans.size(); i++) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(",");
                            builder_id.append(",");
                        }
                        builder.append(chooseBeans.get(i).getName());
                        builder_id.append(chooseBeans.get(i).getId());
                    }
                    workNature.setText(builder.toString());
                    addResumeBean.setJobProperty(builder_id.toString());
                }
            });
        }
        workNatureChooseDialog.setChooseData(data);
        workNatureChooseDialog.show();
    }

    /**
     * Fetches categories on the first tap. Once the list holds entries, later taps show the dialog
     * straight from it without refetching.
     */
    private void jobNameCategoryLayout() {
        if (jobTypeList.isEmpty()) {
            getTypesRequest.request(1);
        } else {
            initJobTypeView(jobTypeList);
        }
    }

    /**
     * Builds the display names from the given list. When a name is picked, it is looked up in the
     * same list to recover its id. Both callers pass jobTypeList itself.
     */
    private void initJobTypeView(final List<GetTypesBean.DataBean> types) {
        final List<String> data = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            data.add(types.get(i).getName());
        }
        if (jobChooseDialog == null) {
            // The second argument is 1 when there are more than seven names and 0 otherwise. It is
            // fixed when the dialog is first built, so a later list of a different size keeps the
            // original value.
            jobChooseDialog = new ChooseDialog(context, data.size() > 7 ? 1 : 0);
            jobChooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(String text) {
                    GetTypesBean.DataBean jobData = null;
                    // Lookup is by name, so if two categories share a name the first one wins. A
                    // name that is not found changes nothing.
                    for (int i = 0; i < types.size(); i++) {
                        if (TextUtils.equals(types.get(i).getName(), text)) {
                            jobData = types.get(i);
                            break;
                        }
                    }
                    if (jobData != null) {
                        jobNameCategory.setText(jobData.getName());
                        // Both the id (as text) and the name are stored, so setReleaseResumeInfo
                        // can show the category name later without fetching the list.
                        addResumeBean.setCategoryId(String.valueOf(jobData.getKeyId()));
                        addResumeBean.setCategoryName(jobData.getName());
                    }
                }
            });
        }
        jobChooseDialog.setChooseData(data);
        jobChooseDialog.show();
    }

    /**
     * type 0 stores code "1" with blank bounds; type 1 stores a monthly range under "2"; any other
     * type stores a yearly range under "3". For example, type 1 with min "3000" and max "5000"
     * shows "3000-5000元/月" and stores both bounds as given.
     */
    private void wantMoneyLayout() {
        FullTimeSalaryChooseDialog dialog = new FullTimeSalaryChooseDialog(context);
        dialog.setListener(new FullTimeSalaryChooseDialog.OnCallBackListener() {
            @Override
            public void onCallBackListener(int type, String min, String max) {
                StringBuilder salary = new StringBuilder();
                if (type == 0) {
                    salary.append("面议");
                    addResumeBean.setExpectSalary("1");
                    addResumeBean.setExpectSalaryMax("");
                    addResumeBean.setExpectSalaryMin("");
                } else if (type == 1) {
                    salary.append(min);
                    salary.append("-");
                    salary.append(max);
                    salary.append("元");
                    salary.append("/");
                    salary.append("月");
                    addResumeBean.setExpectSalary("2");
                    addResumeBean.setExpectSalaryMax(max);
                    addResumeBean.setExpectSalaryMin(min);

                } else {
                    salary.append(min);
                    salary.append("-");
                    salary.append(max);
                    salary.append("元");
                    salary.append("/");
                    salary.append("年");
                    addResumeBean.setExpectSalary("3");
                    addResumeBean.setExpectSalaryMax(max);
                    addResumeBean.setExpectSalaryMin(min);
                }
                wantMoney.setText(salary.toString());
            }
        });
        dialog.show();
    }

    /**
     * The popup is created once, seeded from getAddressBeans at that moment, and shown anchored at
     * the bottom of the window's decor view. Later taps show the same popup again with its own
     * retained state.
     */
    private void areaChoose(View view) {
        if (null == mSelectAddressPop) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, this.view, getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> datas) {
                    updateAddressInfo(datas);
                }
            });
        }
        mSelectAddressPop.showAtLocation(this.view.getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);//设置背景透明度
    }

    /**
     * The dialog is kept between taps, but its listener is replaced on every tap before it is
     * shown.
     */
    private void areaExpectChoose() {
        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(context);
        }
        addressChooseDialog.setOnRegisterListener(new AddressChooseDialog.OnRegisterListener() {
            @Override
            public void onRegisterListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> citys) {
                // A null province clears only the displayed text. The expected-location codes
                // already in the bean keep their earlier values.
                if (province == null) {
                    wantAddress.setText("");
                } else {
                    if (citys != null && !citys.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        StringBuilder builder_cityId = new StringBuilder();
                        // Every city is prefixed with the province name. For province P with
                        // cities A and B, the row and site name become "P-A,P-B", the city ids are
                        // joined the same way, and the area id is "0".
                        for (GetDeliveryAddressData.DataBean city : citys) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            if (!TextUtils.isEmpty(builder_cityId)) {
                                builder_cityId.append(",");
                            }
                            builder.append(province.getName());
                            builder.append("-");
                            builder.append(city.getName());
                            builder_cityId.append(city.getId());
                        }
                        wantAddress.setText(builder.toString());
                        addResumeBean.setExpectProvinceId(String.valueOf(province.getId()));
                        addResumeBean.setExpectCityId(builder_cityId.toString());
                        addResumeBean.setExpectAreaId("0");
                        addResumeBean.setExpectSiteName(builder.toString());
                    } else {
                        wantAddress.setText(province.getName());
                        addResumeBean.setExpectProvinceId(String.valueOf(province.getId()));
                        addResumeBean.setExpectCityId("0");
                        addResumeBean.setExpectAreaId("0");
                        addResumeBean.setExpectSiteName(province.getName());
                    }
                }
            }
        });
        addressChooseDialog.show();
    }

    /**
     * Expects the popup to return at least three entries in province, city, area order, each with
     * a numeric id. Integer.valueOf throws NumberFormatException on non-numeric text, and fewer
     * entries make get throw an index error.
     */
    private void updateAddressInfo(List<SelectAddressBean> datas) {
        contentProvinceId = String.valueOf(datas.get(0).getAddressIdOr());
        contentProvinceName = datas.get(0).getAddressName();
        contentCityId = String.valueOf(datas.get(1).getAddressIdOr());
        contentCityName = datas.get(1).getAddressName();
        contentAreaId = String.valueOf(datas.get(2).getAddressIdOr());
        contentAreaName = datas.get(2).getAddressName();
        // The row shows the province name followed by the city name with no separator. The bean
        // stores the province name as siteName and the city name as areaName, so
        // setReleaseResumeInfo rebuilds the same text from siteName + areaName.
        locationCity.setText(String.format("%s%s", contentProvinceName, contentCityName));

        addResumeBean.setCityId(Integer.valueOf(contentCityId));
        addResumeBean.setSiteName(contentProvinceName);
        addResumeBean.setAreaId(Integer.valueOf(contentAreaId));
        addResumeBean.setAreaName(contentCityName);
        addResumeBean.setProvinceId(Integer.valueOf(contentProvinceId));
    }


    /**
     * One listener serves every tappable row and arrow in the form, dispatching on view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The soft keyboard is closed before any action, so tapping a row while a text field
            // has focus dismisses the keyboard before the dialog or picker appears.
            InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //使用隐藏键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            switch (v.getId()) {

                case R.id.sex_layout:
                    sexLayout();
                    break;
                case R.id.work_time_layout:
                    workLayout();
                    break;
                case R.id.education_layout:
                    educationLayout();
                    break;
                case R.id.job_hunting_status_layout:
                    jobHuntingStatusLayout();
                    break;
                case R.id.want_work_category_layout:
                    jobNameCategoryLayout();
                    break;
                case R.id.work_nature_layout:
                    workNatureLayout();
                    break;
                case R.id.location_city_layout:
                    areaChoose(v);
                    break;
                case R.id.date_of_birth_layout:
                    dateOfBirthLayout();
                    break;
                case R.id.want_address_layout:
                    areaExpectChoose();
                    break;
                case R.id.want_money_layout:
                    wantMoneyLayout();
                    break;
                case R.id.release:
                    release();
                    break;
                case R.id.personal_info_expand://个人信息:展开/收缩
                    // Collapsing hides the section with GONE and swaps in the collapsed arrow. The
                    // flag records the new state, so the next tap reverses it.
                    if (isPersonalInfo) {
                        personalInfoLayout.setVisibility(View.GONE);
                        personalInfoExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_shousuo));
                        isPersonalInfo = false;
                    } else {
                        personalInfoLayout.setVisibility(View.VISIBLE);
                        personalInfoExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_zhankai));
                        isPersonalInfo = true;
                    }
                    break;
                case R.id.job_intention_expand://求职意向:展开/收缩
                    if (isResumeIntention) {
                        resumeIntentionLayout.setVisibility(View.GONE);
                        jobIntentionExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_shousuo));
                        isResumeIntention = false;
                    } else {
                        resumeIntentionLayout.setVisibility(View.VISIBLE);
                        jobIntentionExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_zhankai));
                        isResumeIntention = true;
                    }
                    break;
                case R.id.resume_expand://简历信息:展开/收缩
                    if (isResumeinfo) {
                        resumeinfoLayout.setVisibility(View.GONE);
                        resumeExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_shousuo));
                        isResumeinfo = false;
                    } else {
                        resumeinfoLayout.setVisibility(View.VISIBLE);
                        resumeExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.list_icon_arrow_zhankai));
                        isResumeinfo = true;
                    }
                    break;
                case R.id.personal_remark://个人简介
                    // Created on the first tap with the field's current text. Later taps reuse the
                    // same dialog, set its title and a fresh listener again, and only a Done
                    // callback writes text back into the field.
                    if (remarkTextEditDialog == null) {
                        remarkTextEditDialog = new TextEditDialog(context, personalRemark.getText().toString());
                    }
                    remarkTextEditDialog.setTextTitle("请输入个人简介");
                    remarkTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            personalRemark.setText(text);
                        }
                    });
                    remarkTextEditDialog.show();
                    break;
                case R.id.ability://能力资质
                    // Same pattern as the personal introduction, for the ability field. Its text
                    // reaches the bean only when release succeeds.
                    if (abilityTextEditDialog == null) {
                        abilityTextEditDialog = new TextEditDialog(context, ability.getText().toString());
                    }
                    abilityTextEditDialog.setTextTitle("请输入能力资质");
                    abilityTextEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                        @Override
                        public void onDoneListener(String text) {
                            ability.setText(text);
                        }
                    });
                    abilityTextEditDialog.show();
                    break;
                case R.id.add_work_experience://增加工作经验
                    addWorkExprience();
                    break;
                case R.id.add_project_experience://增加项目经验
                    addProjectExprience();
                    break;
            }
        }
    };

    /**
     * Add mode sends edit_type "0" with the resume id; the result returns under the
     * same request code that item edits use.
     */
    private void addWorkExprience() {
        Intent intent = new Intent(context, WorkExperienceActivity.class);
        intent.putExtra("edit_type", "0");
        intent.putExtra("is_have", addResumeBean.isHaveResume() ? "0" : "1");
        intent.putExtra("resume_id", String.valueOf(addResumeBean.getId()));
        ((Activity) context).startActivityForResult(intent, WorkExperienceActivity.REQUEST_CODE_SETTING);
    }

    /**
     * Add mode for projects returns under the request code shared with project item edits.
     */
    private void addProjectExprience() {
        Intent intent = new Intent(context, ProjectExperienceActivity.class);
        intent.putExtra("edit_type", "0");
        intent.putExtra("is_have", addResumeBean.isHaveResume() ? "0" : "1");
        intent.putExtra("resume_id", String.valueOf(addResumeBean.getId()));
        ((Activity) context).startActivityForResult(intent, ProjectExperienceActivity.REQUEST_CODE_SETTING);
    }

    /**
     * Checks fields in display order and stops at the first failure with a toast, so each tap
     * shows at most one message. Picked fields are judged only by their displayed text, since
     * their codes were stored at pick time.
     */
    private void release() {
        String nameText = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameText)) {
            ToastUtils.showNormalCenter("请输入姓名");
            return;
        }
        //姓名允许2~10个字符
        if (nameText.length() < 2 || nameText.length() > 10) {
            ToastUtils.showNormalCenter("姓名允许2～10个文字");
            return;
        }
        // Only non-empty text is needed here. A row filled by setReleaseResumeInfo passes even if
        // the user made no new pick.
        if (TextUtils.isEmpty(sex.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(dateOfBirth.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择出生年份");
            return;
        }
        if (TextUtils.isEmpty(workTime.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择工作年限");
            return;
        }
        if (TextUtils.isEmpty(education.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(locationCity.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择所在城市");
            return;
        }
        // Only spaces are removed, so "138 0000 0000" becomes one run of digits. The result must
        // pass either the mobile check or the landline check of PhoneUtil.
        String phone = iphone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showNormalCenter("请输入联系电话");
            return;
        }
        if (!PhoneUtil.isMobile(phone) && !PhoneUtil.isPhome(phone)) {
            ToastUtils.showNormalCenter("联系电话格式错误");
            return;
        }
        // Email is optional. When the trimmed text is non-empty, it must pass
        // StringTypeVertifyUtil.isEmail.
        if (!TextUtils.isEmpty(email.getText().toString().trim()) && !StringTypeVertifyUtil.isEmail(email.getText().toString().trim())) {
            ToastUtils.showNormalCenter("邮箱格式错误");
            return;
        }
        if (TextUtils.isEmpty(jobHuntingStatus.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择求职状态");
            return;
        }
        String wantWorkText = wantWork.getText().toString().trim();
        if (TextUtils.isEmpty(wantWorkText)) {
            ToastUtils.showNormalCenter("请输入期望岗位");
            return;
        }
        //期望岗位允许最多20个文字
        if (wantWorkText.length() > 20) {
            ToastUtils.showNormalCenter("期望岗位允许最多20个文字");
            return;
        }

        if (TextUtils.isEmpty(jobNameCategory.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择岗位分类");
            return;
        }

        if (TextUtils.isEmpty(wantMoney.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请选择期望薪资");
            return;
        }

        //个人简介：允许输入20~2000个文字，默认不强制必填。
        String remarkStr = personalRemark.getText().toString().trim();
        // Lengths are counted in chars after trimming. An empty introduction passes, a 15-char one
        // fails, and 20 to 2000 chars pass.
        if (!TextUtils.isEmpty(remarkStr)) {
            if (remarkStr.length() < 20 || remarkStr.length() > 2000) {
                ToastUtils.showNormalCenter("个人简介允许输入20~2000个文字");
                return;
            }
        }

        //能力资质
        String abilityStr = ability.getText().toString().trim();
        // There is no minimum here: an empty ability passes, and only text over 1000 chars is
        // rejected.
        if (abilityStr.length() > 1000) {
            ToastUtils.showNormalCenter("能力资质允许最多1000个文字");
            return;
        }
        // Typed fields are copied into the bean only after every check has passed, so a failed
        // release leaves the bean's typed values as they were.
        addResumeBean.setName(nameText);
        addResumeBean.setTelephone(phone);
        addResumeBean.setQq(koukou.getText().toString().trim());
        addResumeBean.setEmail(email.getText().toString().trim());
        addResumeBean.setWechat(weixin.getText().toString().trim());
        addResumeBean.setExpectJob(wantWorkText);

        //个人简介
        addResumeBean.setPersonalIntroduce(remarkStr);
        //能力资质
        if (!TextUtils.isEmpty(abilityStr)) {
            // Ability is written only when non-empty, so an empty field keeps whatever the bean
            // already held. The introduction above is written even when it is empty.
            addResumeBean.setAbilityQualification(abilityStr);
        }

        // With no listener registered, a release that passes validation has no further effect.
        if (mListener != null) {
            mListener.onReleaseListener(addResumeBean);
        }
    }

    /**
     * Builds the popup's starting path. If any of the three stored ids is empty, it returns a
     * single selected placeholder entry with id 0. Otherwise it returns three entries in which
     * addressId holds the parent's id (0 for the province) and addressIdOr the entry's own id,
     * with only the area marked selected.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean selectAddressBean2 = new SelectAddressBean();
            selectAddressBean2.setAddressName("请选择");
            selectAddressBean2.setAddressId(0);
            selectAddressBean2.setSelected(true);
            list.add(selectAddressBean2);
        } else {
            SelectAddressBean selectAddressBean2 = new SelectAddressBean();
            selectAddressBean2.setAddressName(contentProvinceName);
            selectAddressBean2.setAddressId(0);
            selectAddressBean2.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
            selectAddressBean2.setSelected(false);
            list.add(selectAddressBean2);
            SelectAddressBean selectAddressBean4 = new SelectAddressBean();
            selectAddressBean4.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                selectAddressBean4.setAddressId(Integer.valueOf(contentProvinceId));
            }
            selectAddressBean4.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
            selectAddressBean4.setSelected(false);
            list.add(selectAddressBean4);
            SelectAddressBean selectAddressBean3 = new SelectAddressBean();
            selectAddressBean3.setAddressName(contentAreaName);
            selectAddressBean3.setAddressId(Integer.valueOf(contentCityId));
            selectAddressBean3.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
            selectAddressBean3.setSelected(true);
            list.add(selectAddressBean3);
        }
        return list;
    }

    /**
     * Registers the receiver of the bean on a successful release. Only the latest listener is
     * kept.
     */
    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    public interface IHomePageViewListener {
        void onReleaseListener(AddResumeBean.DataBean dataBean);
    }

    /**
     * Stores the bean by reference, then turns its codes back into labels with the same tables the
     * pickers use. An empty field leaves its widget untouched, and a code outside a table shows an
     * empty label.
     */
    public void setReleaseResumeInfo(AddResumeBean.DataBean bean) {
        addResumeBean = bean;
        if (workExperienceAdapter != null) {
            // The adapters receive the bean's own lists, so the update methods below change the
            // same lists the adapters display.
            workExperienceAdapter.setData(bean.getPostResumeWorkExpReqList());
        }
        if (projectExperienceAdapter != null) {
            projectExperienceAdapter.setData(bean.getPostResumeProjectExpReqList());
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            name.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getSex())) {
            String str = "";
            if (TextUtils.equals("1", bean.getSex())) {
                str = "男";
            } else if (TextUtils.equals("0", bean.getSex())) {
                str = "女";
            }
            sex.setText(str);
        }
        // Birthdate is an int year, and zero or below counts as unset.
        if (bean.getBirthdate() > 0) {
            dateOfBirth.setText(String.valueOf(bean.getBirthdate()));
        }
        if (!TextUtils.isEmpty(bean.getWorkingSeniority())) {
            String str = "";
            if (TextUtils.equals("1", bean.getWorkingSeniority())) {
                str = "无经验";
            } else if (TextUtils.equals("2", bean.getWorkingSeniority())) {
                str = "1-3年";
            } else if (TextUtils.equals("3", bean.getWorkingSeniority())) {
                str = "3-5年";
            } else if (TextUtils.equals("4", bean.getWorkingSeniority())) {
                str = "5-10年";
            } else if (TextUtils.equals("5", bean.getWorkingSeniority())) {
                str = "10年以上";
            }
            workTime.setText(str);
        }
        if (!TextUtils.isEmpty(bean.getEducation())) {
            String str = "";
            if (TextUtils.equals("1", bean.getEducation())) {
                str = "初中及以下";
            } else if (TextUtils.equals("2", bean.getEducation())) {
                str = "高中/中专";
            } else if (TextUtils.equals("3", bean.getEducation())) {
                str = "大专";
            } else if (TextUtils.equals("4", bean.getEducation())) {
                str = "本科";
            } else if (TextUtils.equals("5", bean.getEducation())) {
                str = "硕士";
            } else if (TextUtils.equals("6", bean.getEducation())) {
                str = "博士";
            }
            education.setText(str);
        }
        // Shown when either part is present, concatenating siteName and areaName exactly as
        // updateAddressInfo laid them out.
        if (!TextUtils.isEmpty(bean.getSiteName()) || !TextUtils.isEmpty(bean.getAreaName())) {
            String siteName = bean.getSiteName();
            String areaName = bean.getAreaName();
            locationCity.setText(siteName + areaName);
        }
        if (!TextUtils.isEmpty(bean.getTelephone())) {
            iphone.setText(bean.getTelephone());
        }
        if (!TextUtils.isEmpty(bean.getQq())) {
            koukou.setText(bean.getQq());
        }
        if (!TextUtils.isEmpty(bean.getEmail())) {
            email.setText(bean.getEmail());
        }
        if (!TextUtils.isEmpty(bean.getWechat())) {
            weixin.setText(bean.getWechat());
        }
        if (!TextUtils.isEmpty(bean.getJobStatus())) {
            String str = "";
            if (TextUtils.equals("1", bean.getJobStatus())) {
                str = "随时到岗";
            } else if (TextUtils.equals("2", bean.getJobStatus())) {
                str = "月内到岗";
            } else if (TextUtils.equals("3", bean.getJobStatus())) {
                str = "考虑机会";
            } else if (TextUtils.equals("4", bean.getJobStatus())) {
                str = "暂不考虑";
            }
            jobHuntingStatus.setText(str);
        }
        if (!TextUtils.isEmpty(bean.getExpectJob())) {
            wantWork.setText(bean.getExpectJob());
        }
        if (!TextUtils.isEmpty(bean.getJobProperty())) {
            // Codes are decoded one by one and unknown codes are skipped. For example, "0,9,2"
            // shows the first and third work-nature labels joined by a comma.
            String[] split = bean.getJobProperty().split(",");
            StringBuilder builder = new StringBuilder();
            for (String s : split) {
                if (TextUtils.equals("0", s)) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append("全职");
                } else if (TextUtils.equals("1", s)) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append("兼职");
                } else if (TextUtils.equals("2", s)) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",");
                    }
                    builder.append("点工");
                }
            }
            workNature.setText(builder.toString());
        }
        if (!TextUtils.isEmpty(bean.getExpectSiteName())) {
            wantAddress.setText(bean.getExpectSiteName());
        }
        // Codes follow wantMoneyLayout: "1" is negotiable, "2" a monthly range and "3" a yearly
        // range. Any other code shows an empty row.
        if (!TextUtils.isEmpty(bean.getExpectSalary())) {
            StringBuilder builder = new StringBuilder();
            if (TextUtils.equals("1", bean.getExpectSalary())) {
                builder.append("面议");
            } else if (TextUtils.equals("2", bean.getExpectSalary())) {
                builder.append(bean.getExpectSalaryMin());
                builder.append("-");
                builder.append(bean.getExpectSalaryMax());
                builder.append("元");
                builder.append("/");
                builder.append("月");
            } else if (TextUtils.equals("3", bean.getExpectSalary())) {
                builder.append(bean.getExpectSalaryMin());
                builder.append("-");
                builder.append(bean.getExpectSalaryMax());
                builder.append("元");
                builder.append("/");
                builder.append("年");
            }
            wantMoney.setText(builder.toString());
        }

        if (!TextUtils.isEmpty(bean.getPersonalIntroduce())) {
            personalRemark.setText(bean.getPersonalIntroduce());
        }
        if (!TextUtils.isEmpty(bean.getAbilityQualification())) {
            ability.setText(bean.getAbilityQualification());
        }
        if (!TextUtils.isEmpty(bean.getCategoryName())) {
            jobNameCategory.setText(bean.getCategoryName());
        }
    }

    /**
     * If isAdd is "0", the entry is appended, and the list is created if absent. Otherwise, type
     * "yes" copies the returned fields onto every entry whose choose flag is set, and any other
     * type removes those entries. Only the tapped entry carries the flag, because the item click
     * clears all the others first.
     */
    public void updateWorkAdapter(AddResumeBean.WorkExpReqList workExpReqList, String type, String isAdd) {
        if (TextUtils.equals("0", isAdd)) {
            if (addResumeBean.getPostResumeWorkExpReqList() == null) {
                List<AddResumeBean.WorkExpReqList> workExpReqLists = new ArrayList<>();
                workExpReqLists.add(workExpReqList);
                addResumeBean.setPostResumeWorkExpReqList(workExpReqLists);
            } else {
                addResumeBean.getPostResumeWorkExpReqList().add(workExpReqList);
            }
            // The adapter is refreshed with the bean's own list so that later taps iterate the
            // same list that is displayed.
            workExperienceAdapter.setData(addResumeBean.getPostResumeWorkExpReqList());
        } else {
            if (TextUtils.equals("yes", type)) {
                List<AddResumeBean.WorkExpReqList> list = addResumeBean.getPostResumeWorkExpReqList();
                for (AddResumeBean.WorkExpReqList req : list) {
                    if (req.isChoose()) {
                        req.setJobDescription(workExpReqList.getJobDescription());
                        req.setSalary(workExpReqList.getSalary());
                        req.setJobName(workExpReqList.getJobName());
                        req.setCompanyName(workExpReqList.getCompanyName());
                        req.setEndTime(workExpReqList.getEndTime());
                        req.setStartTime(workExpReqList.getStartTime());
                        req.setId(workExpReqList.getId());
                        req.setResumeId(workExpReqList.getResumeId());
                    }
                }
            } else {
                // Chosen entries are gathered first and removed afterwards, because removing
                // inside a for-each over the same list throws ConcurrentModificationException.
                List<AddResumeBean.WorkExpReqList> list = new ArrayList<>();
                List<AddResumeBean.WorkExpReqList> workExpReqLists = addResumeBean.getPostResumeWorkExpReqList();
                for (AddResumeBean.WorkExpReqList workExpReqList1 : workExpReqLists) {
                    if (workExpReqList1.isChoose()) {
                        list.add(workExpReqList1);
                    }
                }
                addResumeBean.getPostResumeWorkExpReqList().removeAll(list);
            }
            workExperienceAdapter.setData(addResumeBean.getPostResumeWorkExpReqList());
        }
    }

    /**
     * Mirrors updateWorkAdapter for project entries: "0" appends, "yes" overwrites the chosen
     * entry's fields and anything else deletes the chosen entries. The adapter is then refreshed
     * with the bean's list.
     */
    public void updateProjectAdapter(AddResumeBean.ProjectExpReqList projectExpReqList, String type, String isAdd) {
        if (TextUtils.equals("0", isAdd)) {
            if (addResumeBean.getPostResumeProjectExpReqList() == null) {
                List<AddResumeBean.ProjectExpReqList> projectExpReqLists = new ArrayList<>();
                projectExpReqLists.add(projectExpReqList);
                addResumeBean.setPostResumeProjectExpReqList(projectExpReqLists);
            } else {
                addResumeBean.getPostResumeProjectExpReqList().add(projectExpReqList);
            }
            projectExperienceAdapter.setData(addResumeBean.getPostResumeProjectExpReqList());
        } else {
            if (TextUtils.equals("yes", type)) {
                List<AddResumeBean.ProjectExpReqList> datas = addResumeBean.getPostResumeProjectExpReqList();
                for (AddResumeBean.ProjectExpReqList data : datas) {
                    if (data.isChoose()) {
                        data.setEndTime(projectExpReqList.getEndTime());
                        data.setId(projectExpReqList.getId());
                        data.setProjectDescription(projectExpReqList.getProjectDescription());
                        data.setProjectName(projectExpReqList.getProjectName());
                        data.setProjectRole(projectExpReqList.getProjectRole());
                        data.setResumeId(projectExpReqList.getResumeId());
                        data.setStartTime(projectExpReqList.getStartTime());
                    }
                }
            } else {
                List<AddResumeBean.ProjectExpReqList> list = new ArrayList<>();
                List<AddResumeBean.ProjectExpReqList> projectExpReqLists = addResumeBean.getPostResumeProjectExpReqList();
                // As with work entries, the chosen set comes from the flag the item click left on
                // the tapped project, so at most one entry is removed per result.
                for (AddResumeBean.ProjectExpReqList data : projectExpReqLists) {
                    if (data.isChoose()) {
                        list.add(data);
                    }
                }
                addResumeBean.getPostResumeProjectExpReqList().removeAll(list);
            }
            projectExperienceAdapter.setData(addResumeBean.getPostResumeProjectExpReqList());
        }
    }
}
