/*
 * Shows the agreement checklist for one stage of an order: a TabLayout of stage names above a
 * single-column expandable list. Stage data arrives as a CheckLogBean through setDate. setDate
 * flattens the chosen stage's rule types into group rows, with each type's rule details as child
 * rows. Tab selections and checkbox changes are not handled locally but forwarded to the host
 * listener.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.AgreementAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.AgreementOneBean;
import com.zalbelia.homedoapp.business.findproject.bean.AgreementTwoBean;
import com.zalbelia.homedoapp.business.findproject.bean.CheckLogBean;

import java.util.ArrayList;
import java.util.List;

public class UserServiceOrderAgreemnetView {

    private TabLayout tabLayout;
    private RecyclerView agreement_rv;
    private Context context;
    private Window view;
    private AgreementAdapter agreementAdapter;
    private IHomePageViewListener mListener;
    /**
     * Stage shown by the previous setDate call, used only to pick the slide direction. It starts
     * at 0, so the first load always slides in from the right.
     */
    int lastIndex = 0;

    public UserServiceOrderAgreemnetView(Context c, Window v) {
        context = c;
        view = v;
        initView();

    }

    /**
     * Tab selection is reported by position only. Unselect and reselect are ignored, so tapping
     * the current tab again triggers nothing.
     */
    private void initView() {
        tabLayout = view.findViewById(R.id.tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    mListener.onSelectListener(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        agreement_rv = view.findViewById(R.id.agreement_rv);
        // One column makes the grid behave as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        agreementAdapter = new AgreementAdapter(new ArrayList<>());
        agreement_rv.setLayoutManager(manager);
        agreement_rv.setAdapter(agreementAdapter);
        // Checkbox changes inside the list are relayed unchanged to the host.
        agreementAdapter.setmListener(new AgreementAdapter.IHomeListener() {
            @Override
            public void onCheckedChanged(AgreementTwoBean bean) {
                if (mListener != null) {
                    mListener.onCheckedChanged(bean);
                }
            }
        });



    }

    /**
     * currentStage must be a valid index into the stage list, and every rule type must carry a
     * non-null details list.
     */
    public void setDate(CheckLogBean date,int currentStage) {
        //接口查询到的对应阶段checkRuleTypeMates
        ArrayList<CheckLogBean.checkRuleTypeMate> currentCheckRuleTypeMates = date.getData().getData().get(currentStage).getCheckRuleTypeMates();

        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

        //循环添加AgreementOneBean，如果有checkRuleDetails的话，循环添加AgreementTwoBean
        for (int i = 0; i < currentCheckRuleTypeMates.size(); i++) {
            CheckLogBean.checkRuleTypeMate checkRuleTypeMate = currentCheckRuleTypeMates.get(i);
            // Each rule type becomes one group row. Its details are attached as sub-items so the
            // adapter can expand them beneath it.
            AgreementOneBean agreementOneBean = new AgreementOneBean();
            agreementOneBean.setTypeName(checkRuleTypeMate.getTypeName());
            agreementOneBean.setType(checkRuleTypeMate.getType());

            ArrayList<CheckLogBean.checkRuleDetail> checkRuleDetails = checkRuleTypeMate.getCheckRuleDetails();
            for (int j = 0; j < checkRuleDetails.size(); j++) {
                CheckLogBean.checkRuleDetail currentCheckRuleDetail = checkRuleDetails.get(j);
                AgreementTwoBean currentAgreementTwoBean = new AgreementTwoBean();
                currentAgreementTwoBean.setContent(currentCheckRuleDetail.getContent());
                currentAgreementTwoBean.setSort(currentCheckRuleDetail.getSort());
                currentAgreementTwoBean.setCheckRuleId(currentCheckRuleDetail.getCheckRuleId());
                // The check flag is copied from the data, so boxes start in the state the data
                // records.
                currentAgreementTwoBean.setCheck(currentCheckRuleDetail.isCheck());

                agreementOneBean.addSubItem(currentAgreementTwoBean);
            }
            multiItemEntityList.add(agreementOneBean);
        }

        agreementAdapter.setNewData(multiItemEntityList);
        agreementAdapter.notifyDataSetChanged();
        // Moving to the same or a later stage slides rows in from the right, and moving to an
        // earlier one slides them in from the left. For example, going from stage 2 to stage 1
        // uses SLIDEIN_LEFT.
        if(lastIndex <= currentStage){
            agreementAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        }else{
            agreementAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        }
        lastIndex = currentStage;
        // Expanding after the data is set shows every group's details without the user opening
        // them.
        agreementAdapter.expandAll();
    }

    /**
     * tabSize is used as a tab index and must name an existing tab. Selecting a tab that was not
     * already selected fires onSelectListener.
     */
    public void setTabChoose(int tabSize){
        if(tabLayout != null){
            tabLayout.getTabAt(tabSize).select();
        }
    }
    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 更新标签栏
     */
    public void updateTabLayout(List<String> mTabs) {
        // Existing tabs are relabeled in place, and new ones are appended only when the list is
        // longer. With 2 tabs and 3 names, tabs 0 and 1 get new text and one tab is added. Tabs
        // beyond the list length are left as they are, and a null or empty list changes nothing.
        if (mTabs != null && !mTabs.isEmpty()) {
            for (int i = 0; i < mTabs.size(); i++) {
                String tab = mTabs.get(i);
                TabLayout.Tab newTab = null;
                if (i <= tabLayout.getTabCount() - 1) {
                    newTab = tabLayout.getTabAt(i);
                } else {
                    newTab = tabLayout.newTab();
                    tabLayout.addTab(newTab);
                }
                if (newTab != null) {
                    newTab.setText(tab);
                    // The name also serves as the tab's tag.
                    newTab.setTag(tab);
                }
            }
        }
    }

    /**
     * Host side of this view: it receives tab position changes and checkbox toggles.
     */
    public interface IHomePageViewListener {
        void onSelectListener(int position);

        void onCheckedChanged(AgreementTwoBean bean);


    }
}
