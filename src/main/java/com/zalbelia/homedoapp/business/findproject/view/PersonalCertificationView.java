/*
 * Fills the detail screen's contact and requirement views from one detail record. The constructor
 * finds every view in the given Window once, so the layout must already be set on that Window
 * before construction. updateInfo then writes labelled text into those views. Company name and the
 * four requirement fields are hidden when empty. Contact name and phone always keep their views
 * and get empty text instead. When typeFrom is 1, name and phone go through PhoneUtil masking
 * helpers.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.UserStraightProjectDetailBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;

/**
 * 详情界面 个人认证回购  通用的view
 */

public class PersonalCertificationView {
    private Context context;
    private Window view;
    private TextView companyName;
    private TextView people;
    private TextView phone;
    private TextView technology;
    private TextView skill;
    private TextView project;
    private TextView remark;
    private LinearLayout moreDetail;
    private LinearLayout detailLayout;

    /**
     * The Window must already hold this layout, since initView runs here and caches every view; a
     * missing id leaves that field null and the later updateInfo call fails on it.
     */
    public PersonalCertificationView(Context context,Window view) {
        this.context = context;
        this.view=view;
        initView();
    }

    private void initView() {
        companyName = (TextView) view.findViewById(R.id.company_name); //企业名称
        people = (TextView) view.findViewById(R.id.people); //联系人
        phone = (TextView) view.findViewById(R.id.phone); //联系人电话
        moreDetail = (LinearLayout) view.findViewById(R.id.more_detail); //更多详情
        detailLayout = (LinearLayout) view.findViewById(R.id.detail_layout);
        technology = (TextView) view.findViewById(R.id.technology); //工艺要求
        skill = (TextView) view.findViewById(R.id.skill); //技术要求
        project = (TextView) view.findViewById(R.id.project); //项目要求
        remark = (TextView) view.findViewById(R.id.remark); //备注

    }

    //设置数据
    public void updateInfo(UserStraightProjectDetailBean.DataBean dataBean) {
        if (dataBean==null) return;
        // The outer detail block is made visible on every non-null update, even when all fields
        // are empty.
        detailLayout.setVisibility(View.VISIBLE);
        // Text and visibility are set from the same emptiness test, so an empty name gives a
        // hidden view with "" rather than a bare label.
        companyName.setText(TextUtils.isEmpty(dataBean.getCompanyName()) ? "" : "企业名称：" + dataBean.getCompanyName()); //企业名称
        companyName.setVisibility(TextUtils.isEmpty(dataBean.getCompanyName()) ? View.GONE : View.VISIBLE); //企业名称
        //联系人： typeFrom 为 1 时，返回的数据需要脱敏显示
        people.setText(TextUtils.isEmpty(dataBean.getContactName()) ? "" :("联系人：" + (dataBean.getTypeFrom() == 1
                ? PhoneUtil.replaceLianXiRenString(dataBean.getContactName()) : dataBean.getContactName())));//联系人
        // The phone always goes through a PhoneUtil helper: replacePhoneString when typeFrom is 1,
        // formatSpacePhone otherwise, so the raw string is never shown directly.
        phone.setText(TextUtils.isEmpty(dataBean.getContactPhone()) ? "" : "联系人电话：" + (dataBean.getTypeFrom() == 1
                ?PhoneUtil.replacePhoneString(dataBean.getContactPhone()) :PhoneUtil.formatSpacePhone(dataBean.getContactPhone()))); //联系人电话
        // Empty-string fallback for the four requirement fields below; each is also set to GONE in
        // that case.
        String content = "";
        // When all four fields are empty, this block is skipped, so moreDetail and its children
        // keep whatever visibility and text they had before.
        if (!TextUtils.isEmpty(dataBean.getTechnologyRequire()) || !TextUtils.isEmpty(dataBean.getTechnicalRequire())
                || !TextUtils.isEmpty(dataBean.getRequire()) || !TextUtils.isEmpty(dataBean.getRemark())) { //其中的一个有数据就显示更多详情
            moreDetail.setVisibility(View.VISIBLE);
            technology.setText(TextUtils.isEmpty(dataBean.getTechnologyRequire()) ? content : "工艺要求：" + dataBean.getTechnologyRequire());
            technology.setVisibility(TextUtils.isEmpty(dataBean.getTechnologyRequire()) ? View.GONE : View.VISIBLE);//工艺要求

            skill.setText(TextUtils.isEmpty(dataBean.getTechnicalRequire()) ? content : "技术要求：" + dataBean.getTechnicalRequire());//技术要求
            skill.setVisibility(TextUtils.isEmpty(dataBean.getTechnicalRequire()) ? View.GONE : View.VISIBLE);//技术要求

            project.setText(TextUtils.isEmpty(dataBean.getRequire()) ? content : "项目要求：" + dataBean.getRequire());//项目要求
            project.setVisibility(TextUtils.isEmpty(dataBean.getRequire()) ? View.GONE : View.VISIBLE);//项目要求

            remark.setText(TextUtils.isEmpty(dataBean.getRemark()) ? content : "备注：" + dataBean.getRemark()); //备注
            remark.setVisibility(TextUtils.isEmpty(dataBean.getRemark()) ? View.GONE : View.VISIBLE); //备注

        }

    }

}
