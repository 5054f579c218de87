/*
 * Fills a personnel résumé detail screen held in a Window and reports button clicks to a
 * caller-supplied listener. The constructor looks up every view and sets up two vertical
 * RecyclerViews at once, so the window must already show its layout. A later call to
 * setPersonnelInfo stores the bean's data and writes it into those views, choosing which sections,
 * buttons and titles are visible. The stored data object is what the contact, follow and
 * call-phone clicks hand to the IHomePageViewListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findsomeone.adapter.ProjectExperienceAdapter;
import com.zalbelia.homedoapp.business.findsomeone.adapter.WorkExperienceAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.util.List;

public class PersonnelDetailView {
    private Context context;
    private LinearLayout detailLayout, buttonLayout;
    /**
     * Stays null until setListener is called; until then every click on the three buttons is
     * ignored.
     */
    private IHomePageViewListener mListener;
    private CustomImageView customImageView;
    private TextView name, remark, money, time, job, phone, follow,
            jobWantedStatus, workerNature, wantAddress, resumeInfo,
            abilityInfo, workExperienceTitle, projectExperienceTitle, abilityInfoTitle, resumeDetailPersonInfoTitle;
    private LinearLayout callPhone, resumeMoudleLl;
    private Window view;
    /**
     * Null until setPersonnelInfo runs, so a click before that passes null to the listener.
     */
    private PersonnelDetailBean.DataBean data;
    private WorkExperienceAdapter workExperienceAdapter;
    private ProjectExperienceAdapter projectExperienceAdapter;

    private ImageView statusImage;

    /**
     * Looks up views right away, so the window's content must already contain every id used below,
     * or a null lookup fails when its click listener is set.
     */
    public PersonnelDetailView(Context mContext, Window view) {
        this.context = mContext;
        this.view = view;
        initView();
    }

    /**
     * 初始化页面
     */
    private void initPersonnelInfo(Window window) {
        customImageView = window.findViewById(R.id.image);

        name = window.findViewById(R.id.name);

        remark = window.findViewById(R.id.remark);

        money = window.findViewById(R.id.money);

        time = window.findViewById(R.id.time);

        job = window.findViewById(R.id.job);

        phone = window.findViewById(R.id.phone);

        callPhone = window.findViewById(R.id.call_phone);
        // onClickListener is already assigned here because field initializers run before the
        // constructor body that calls initView.
        callPhone.setOnClickListener(onClickListener);

        jobWantedStatus = window.findViewById(R.id.job_wanted_status);

        workerNature = window.findViewById(R.id.worker_nature);

        wantAddress = window.findViewById(R.id.want_address);

        resumeInfo = window.findViewById(R.id.resume_info);

        abilityInfoTitle = window.findViewById(R.id.ability_info_title);

        abilityInfo = window.findViewById(R.id.ability_info);

        TextView contactImmediately = window.findViewById(R.id.contact_immediately);
        contactImmediately.setOnClickListener(onClickListener);

        follow = window.findViewById(R.id.follow);
        follow.setOnClickListener(onClickListener);

        detailLayout = window.findViewById(R.id.detail_layout);

        buttonLayout = window.findViewById(R.id.button_layout);
        statusImage = window.findViewById(R.id.status_image);
        resumeDetailPersonInfoTitle = window.findViewById(R.id.resume_detail_person_info_title);

        resumeMoudleLl = window.findViewById(R.id.resume_info_moudle_ll);
    }

    /**
     * 初始化简历列表
     */
    private void initResumeList(Window window) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        workExperienceTitle = window.findViewById(R.id.work_experience_title);

        // This RecyclerView gets projectExperienceAdapter, which setWorkExperienceAdapter later
        // fills with the work-experience list.
        RecyclerView workExperienceRv = window.findViewById(R.id.category_home_rv);
        workExperienceRv.setLayoutManager(mLayoutManager);
        workExperienceRv.setHasFixedSize(true);
        //禁止滑动
        workExperienceRv.setNestedScrollingEnabled(false);
        projectExperienceAdapter = new ProjectExperienceAdapter(context, R.layout.resume_work_experience_item);
        workExperienceRv.setAdapter(projectExperienceAdapter);


        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        projectExperienceTitle = window.findViewById(R.id.project_experience_title);

        // This RecyclerView gets workExperienceAdapter, which setProjectExperienceAdapter later
        // fills with the project-experience list.
        RecyclerView projectExperienceRv = window.findViewById(R.id.category_home_rv_top);
        projectExperienceRv.setLayoutManager(mLayoutManager2);
        projectExperienceRv.setHasFixedSize(true);
        //禁止滑动
        projectExperienceRv.setNestedScrollingEnabled(false);
        workExperienceAdapter = new WorkExperienceAdapter(context, R.layout.work_experience_item);
        projectExperienceRv.setAdapter(workExperienceAdapter);
    }

    private void initView() {
        initPersonnelInfo(view);
        initResumeList(view);
    }

    /**
     * Returns true when the project list is null or empty, meaning there is nothing to show; it
     * reads data, so call it only after setPersonnelInfo.
     */
    private boolean isHasProExp() {
        if (data.getResumeProjectExpResps() == null || data.getResumeProjectExpResps().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the work list is null or empty, with the same precondition on data.
     */
    private boolean isHasWorkExp() {
        if (data.getRemoteWorkExpRespList() == null || data.getRemoteWorkExpRespList().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Sends the project list to workExperienceAdapter, which is bound to category_home_rv_top; a
     * null list clears it instead.
     */
    private void setProjectExperienceAdapter(List<PersonnelDetailBean.ResumeProjectExpResps> projectExperienceList) {
        if (projectExperienceList == null) {
            workExperienceAdapter.clearData();
        } else {
            workExperienceAdapter.setData(projectExperienceList);
        }
    }

    /**
     * Sends the work list to projectExperienceAdapter, which is bound to category_home_rv; a null
     * list clears it instead.
     */
    private void setWorkExperienceAdapter(List<PersonnelDetailBean.RemoteWorkExpRespList> projectExperienceList) {
        if (projectExperienceList == null) {
            projectExperienceAdapter.clearData();
        } else {
            projectExperienceAdapter.setData(projectExperienceList);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * personnelInfo and its data must be non-null, since both are dereferenced at once; the data
     * replaces whatever the buttons passed before.
     */
    public void setPersonnelInfo(PersonnelDetailBean personnelInfo) {
        data = personnelInfo.getData();
        detailLayout.setVisibility(View.VISIBLE);

        //设置头像
        GlideLoadUtils.getInstance().glideLoad(context, data.getUserPhoto(), customImageView, R.drawable.default_image);
        //简历已经失效，不显示按钮和领取电话
        if (TextUtils.equals(data.getJobStatus(), "暂不考虑")) {
            // When the job status text equals "暂不考虑", the status image shows, the call button
            // hides but keeps its space, and the bottom buttons are removed from the layout.
            statusImage.setVisibility(View.VISIBLE);
            callPhone.setVisibility(View.INVISIBLE);
            buttonLayout.setVisibility(View.GONE);
            phone.setText("简历已失效，快去看看其他简历吧！");
        } else {
            statusImage.setVisibility(View.GONE);
            callPhone.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            // The phone number goes through PhoneUtil.replacePhoneString before display, inside a
            // labelled format string.
            phone.setText(String.format("联系人电话：%s", PhoneUtil.replacePhoneString(data.getTelephone())));
        }
        //设置名字
        name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        //设置备注信息
        StringBuilder remarkbuilder = new StringBuilder();
        // Site and area are joined with no separator. Example: site "A", area "B", age 30,
        // seniority "5年", empty education gives "AB | 30 | 5年".
        if (!TextUtils.isEmpty(data.getSiteName())) {
            remarkbuilder.append(data.getSiteName());
        }
        if (!TextUtils.isEmpty(data.getAreaName())) {
            remarkbuilder.append(data.getAreaName());
        }
        // This adds a separator only when text is already there, so the string never starts with "
        // | ".
        if (!TextUtils.isEmpty(remarkbuilder)) {
            remarkbuilder.append(" | ");
            remarkbuilder.append(data.getAge());
        } else {
            remarkbuilder.append(data.getAge());
        }
        if (!TextUtils.isEmpty(data.getWorkingSeniority())) {
            if (!TextUtils.isEmpty(remarkbuilder)) {
                remarkbuilder.append(" | ");
                remarkbuilder.append(data.getWorkingSeniority());
            } else {
                remarkbuilder.append(data.getWorkingSeniority());
            }
        }
        if (!TextUtils.isEmpty(data.getEducation())) {
            if (!TextUtils.isEmpty(remarkbuilder)) {
                remarkbuilder.append(" | ");
                remarkbuilder.append(data.getEducation());
            } else {
                remarkbuilder.append(data.getEducation());
            }
        }
        // When the built text is empty, the remark view keeps whatever text it had before.
        if (!TextUtils.isEmpty(remarkbuilder)) {
            remark.setText(remarkbuilder.toString());
        }
        //设置薪资
        money.setText(data.getSalaryPackage());
        //设置时间
        time.setText(data.getLastModifiedTime());
        //设置期望岗位
        job.setText(String.format("期望岗位：%s", data.getExpectJob()));
        //设置求职状态
        jobWantedStatus.setText(String.format("求职状态：%s", data.getJobStatus()));
        //设置工作性质
        if (TextUtils.isEmpty(data.getJobProperty())) {
            // An empty value clears the field, so no bare label is left without a value.
            workerNature.setText("");
        } else {
            workerNature.setText(String.format("工作性质：%s", data.getJobProperty()));
        }
        //设置期望工作地址
        if (TextUtils.isEmpty(data.getExpectSiteName())) {
            wantAddress.setText("");
        } else {
            wantAddress.setText(String.format("期望地点：%s", data.getExpectSiteName()));
        }

        // The whole résumé module is hidden only when introduction, ability text, project list and
        // work list are all missing; if any one is present it shows, and each part then sets its
        // own visibility below.
        if(TextUtils.isEmpty(data.getPersonalIntroduce())
                && TextUtils.isEmpty(data.getAbilityQualification())
                && isHasProExp() && isHasWorkExp()){
            resumeMoudleLl.setVisibility(View.GONE);
        }else {
            resumeMoudleLl.setVisibility(View.VISIBLE);
        }

        //设置个人介绍信息
        if (TextUtils.isEmpty(data.getPersonalIntroduce())) {
            resumeDetailPersonInfoTitle.setVisibility(View.GONE);
            resumeInfo.setText("");
        } else {
            resumeDetailPersonInfoTitle.setVisibility(View.VISIBLE);
            resumeInfo.setText(data.getPersonalIntroduce());
        }

        //设置关注
        follow.setText(data.getIsAtt() == 0 ? "已关注" : "关注");
        //设置能力资格信息
        if (TextUtils.isEmpty(data.getAbilityQualification())) {
            abilityInfoTitle.setVisibility(View.GONE);
            abilityInfo.setVisibility(View.GONE);
            abilityInfo.setText("");
        } else {
            abilityInfoTitle.setVisibility(View.VISIBLE);
            abilityInfo.setVisibility(View.VISIBLE);
            abilityInfo.setText(data.getAbilityQualification());
        }
        //设置项目经验和工作经验列表
        if (data.getRemoteWorkExpRespList() != null && !data.getRemoteWorkExpRespList().isEmpty()) {
            setWorkExperienceAdapter(data.getRemoteWorkExpRespList());
            workExperienceTitle.setVisibility(View.VISIBLE);
        } else {
            workExperienceTitle.setVisibility(View.GONE);
        }
        if (data.getResumeProjectExpResps() != null && !data.getResumeProjectExpResps().isEmpty()) {
            setProjectExperienceAdapter(data.getResumeProjectExpResps());
            projectExperienceTitle.setVisibility(View.VISIBLE);
        } else {
            projectExperienceTitle.setVisibility(View.GONE);
        }


    }

    /**
     * A single listener serves all three buttons, and it tells them apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.contact_immediately:
                    if (mListener != null) {
                        mListener.onContactImmediately(data);
                    }
                    break;
                case R.id.follow:
                    if (mListener != null) {
                        mListener.onFollow(data);
                    }
                    break;
                case R.id.call_phone:
                    if (mListener != null) {
                        mListener.onCallPhoneListener(data);
                    }
                    break;
            }
        }
    };

    /**
     * Each callback gets the data field as it is at click time, so it is null if setPersonnelInfo
     * has not run yet.
     */
    public interface IHomePageViewListener {
        /**
         * 立即联系
         */
        void onContactImmediately(PersonnelDetailBean.DataBean data);

        /**
         * 关注
         */
        void onFollow(PersonnelDetailBean.DataBean data);

        /**
         * 领取电话号码
         */
        void onCallPhoneListener(PersonnelDetailBean.DataBean data);
    }
}
