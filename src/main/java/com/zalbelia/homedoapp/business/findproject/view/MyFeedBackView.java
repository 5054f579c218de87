/*
 * Shows a project's details and its feedback list inside a Window. The constructor finds the
 * views, sets up a vertical RecyclerView with a MyFeedBackRvListAdapter and attaches the click
 * handlers. Callers then push data in: updateInfo fills the project summary and one chosen trade
 * record's company, resident area and ability tags, and updataFeedBackList fills the feedback rows
 * or shows the empty hint. The chosen trade record is shared state that both click handlers read.
 * Clicks are passed outward through IFeedBackView, which should be set with setiFeedBackView
 * before the user can tap.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.zalbelia.homedoapp.business.findproject.adapter.MyFeedBackRvListAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.AbilityLayoutResult;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackListBean;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   项目反馈 View
 */
public class MyFeedBackView {

    private Context context;

    private TextView buildingName,systemName,time,price,projectRemark,
            inputFeedbackTv,contact,title,address,feedBackEmptyTv;
    private LinearLayout contactLl;

    private Window view;

    private RecyclerView feedbackRv;


    private MyFeedBackRvListAdapter feedBackRvListAdapter;
    private AbilityLayout systemList;

    private OrdinaryDetailBean.DataBean data;

    private OrdinaryDetailBean.TradeRecordResp tradeRecordResp;

    private FragmentManager fragmentManager;


    private IFeedBackView iFeedBackView;

    private int isInput;

    /**
     * Only the context, window, fragment manager and flag are stored here; no data is shown until
     * updateInfo or updataFeedBackList is called.
     */
    public MyFeedBackView(Context context, Window view, FragmentManager supportFragmentManager,int isInput) {
        this.context = context;
        this.view = view;
        fragmentManager = supportFragmentManager;
        this.isInput = isInput;
        // initView must run before initEvent, because the listeners are attached to the TextViews
        // that initView looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        inputFeedbackTv.setOnClickListener(v -> {

            // Before updateInfo has stored a trade record, tapping the input link does nothing and
            // no dialog opens.
            if (tradeRecordResp == null){
                return;
            }

            // When the dialog returns text, the callback sends it with the buyer id of the record
            // stored at that moment, so a later updateInfo call changes which buyer receives it.
            InputDialogForFeedBack feedBack = new InputDialogForFeedBack(new InputDialogForFeedBack.IInputFinishCallback() {
                @Override
                public void sendStr(String str) {
                    iFeedBackView.onInputFeedBackFinished(str,tradeRecordResp.getBuyerId());
                }
            });

            // showNow adds the dialog fragment at once under the tag "input", using the fragment
            // manager passed to the constructor.
            feedBack.showNow(fragmentManager,"input");
        });

        // Unlike the input link, this handler has no null check; it passes the stored record as it
        // is, so the receiver can get null if no record was ever chosen.
        contact.setOnClickListener(view -> iFeedBackView.onClickPhoneListener(tradeRecordResp));

    }

    private void initView() {

        buildingName = view.findViewById(R.id.building_name);
        systemName = view.findViewById(R.id.system_name);
        time = view.findViewById(R.id.time);
        price = view.findViewById(R.id.price);
        projectRemark = view.findViewById(R.id.project_remark);
        feedbackRv = view.findViewById(R.id.my_feed_back_rv);
        inputFeedbackTv = view.findViewById(R.id.input_feedback_tv);
        systemList = view.findViewById(R.id.system_list);

        contact = view.findViewById(R.id.content);
        title = view.findViewById(R.id.title);
        address = view.findViewById(R.id.address);
        contactLl = view.findViewById(R.id.contact_layout);
        feedBackEmptyTv = view.findViewById(R.id.my_feed_back_empty_tv);



        //init recycle view
        feedbackRv.setLayoutManager(new LinearLayoutManager(context));
        // The value 1 is DividerItemDecoration's vertical orientation, so dividers are drawn
        // between stacked rows.
        feedbackRv.addItemDecoration(new DividerItemDecoration(context, 1));

        if (feedBackRvListAdapter == null){
            feedBackRvListAdapter = new MyFeedBackRvListAdapter(context,R.layout.findproject_my_feedback_item_layout);
        }

        feedbackRv.setAdapter(feedBackRvListAdapter);
    }

    /**
     * 供外部注入view点击事件的实现
     * @param iFeedBackView 点击事件回调
     */
    public void setiFeedBackView(IFeedBackView iFeedBackView) {
        this.iFeedBackView = iFeedBackView;
    }

    /**
     * data must not be null, since getList is called on it directly.
     */
    public void updataFeedBackList(ProjectFeedBackListBean.DataDTO data) {
        List<ProjectFeedBackListBean.DataDTO.ListDTO> list = data.getList();

        // A null or empty list shows the empty hint and leaves the adapter's current rows as they
        // were.
        if  (list == null || list.size() == 0){
            feedBackEmptyTv.setVisibility(View.VISIBLE);
        }else {
            feedbackRv.setVisibility(View.VISIBLE);
            feedBackEmptyTv.setVisibility(View.GONE);
            feedBackRvListAdapter.setData(data.getList());
        }

    }

    /**
     * bean and its getSystemNames list must not be null. When trade records exist, index must be a
     * valid position in them, or list.get throws IndexOutOfBoundsException.
     */
    public void updateInfo(OrdinaryDetailBean.DataBean bean, int index) {

        data = bean;
        if (TextUtils.isEmpty(bean.getBuildingName())){
            buildingName.setText("");
            buildingName.setVisibility(View.GONE);
        }else {
            buildingName.setText(String.format("所属业态：%s", data.getBuildingName()));
            buildingName.setVisibility(View.VISIBLE);
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (!data.getSystemNames().isEmpty()){
            for (String s : data.getSystemNames()) {
                // A comma goes in only once the builder holds text, so ["A","B"] becomes "A,B"
                // with no leading or trailing comma.
                if (!TextUtils.isEmpty(stringBuilder)){
                    stringBuilder.append(",");
                }
                stringBuilder.append(s);
            }
        }


        if (TextUtils.isEmpty(stringBuilder.toString())){
            systemName.setText("");
            systemName.setVisibility(View.GONE);
        }else {
            systemName.setText(String.format("施工系统：%s", stringBuilder.toString()));
            systemName.setVisibility(View.VISIBLE);
        }

        // The period line needs both dates. If either is empty, the whole line is hidden rather
        // than showing half a range.
        if (TextUtils.isEmpty(data.getWorkStartDate()) || TextUtils.isEmpty(data.getWorkEndDate())){
            time.setText("");
            time.setVisibility(View.GONE);
        }else {
            time.setText(String.format("施工周期：%s至%s", data.getWorkStartDate(), data.getWorkEndDate()));
            time.setVisibility(View.VISIBLE);
        }

        StringBuilder budget = new StringBuilder();

        budget.append(StringUtils.subZeroAndDot(data.getBudget()));
        budget.append("元");

        if (TextUtils.isEmpty(budget.toString())){
            price.setText("");
            price.setVisibility(View.GONE);
        }else {
            price.setText(String.format("    拦标价：%s", budget.toString()));
            price.setVisibility(View.VISIBLE);

        }

        if (TextUtils.isEmpty(data.getDesc())){
            projectRemark.setText("");
            projectRemark.setVisibility(View.GONE);
        }else {
            projectRemark.setText(String.format("项目简介：%s", data.getDesc()));
            projectRemark.setVisibility(View.VISIBLE);
        }

        List<OrdinaryDetailBean.TradeRecordResp> list = data.getTradeRecords();
        // With no trade records the method returns here. The summary above is updated, but the
        // record views and tradeRecordResp keep their earlier values.
        if (list != null && list.size() > 0){
            tradeRecordResp = list.get(index);
        }else {
            return;
        }



        title.setText(tradeRecordResp.getTradeTime());

        StringBuilder com = new StringBuilder();
        StringBuilder addr = new StringBuilder();

        if (!TextUtils.isEmpty(tradeRecordResp.getCompanyName())){
             com.append(tradeRecordResp.getCompanyName());
        }

        // The city alone is used when the province is empty. With both present they are joined by
        // a dash, for example province P and city C give the resident label followed by "P-C".
        if (TextUtils.isEmpty(tradeRecordResp.getResidentProvinceName())){
            if (!TextUtils.isEmpty(tradeRecordResp.getResidentCityName())){
                addr.append("常驻地：");
                addr.append(tradeRecordResp.getResidentCityName());
            }
        }else {
            addr.append("常驻地：");
            addr.append(tradeRecordResp.getResidentProvinceName());
            if (!TextUtils.isEmpty(tradeRecordResp.getResidentCityName())){
                addr.append("-");
                addr.append(tradeRecordResp.getResidentCityName());
            }
        }

        // The space is added only when both the company and the area are present. Otherwise
        // whichever one exists is used alone, and an empty result hides the address view.
        if (!com.toString().isEmpty() && !addr.toString().isEmpty()){
            com.append(" ");
            com.append(addr);
        }else {
            com.append(addr);
        }

        if (TextUtils.isEmpty(com.toString())){
            address.setVisibility(View.GONE);
        }else {
            address.setText(com.toString());
        }


        //拼装能力标签（0 系统能力，1 单项能力）
        List<AbilityLayoutResult> resultList = new ArrayList<>() ;

        // System abilities are added first with type 0, then single abilities with type 1. The
        // order of each source list is kept, so the tags appear in that order.
        if (!(tradeRecordResp.getSystemAbilitiesName() == null ||tradeRecordResp.getSystemAbilitiesName().isEmpty())){
            for (String s : tradeRecordResp.getSystemAbilitiesName()) {
                AbilityLayoutResult result = new AbilityLayoutResult();
                result.setName(s);
                result.setType(0);
                resultList.add(result);
            }
        }


        if (!(tradeRecordResp.getSingleAbilitiesName() == null ||tradeRecordResp.getSingleAbilitiesName().isEmpty())){
            for (String s : tradeRecordResp.getSingleAbilitiesName()) {
                AbilityLayoutResult result = new AbilityLayoutResult();
                result.setName(s);
                result.setType(1);
                resultList.add(result);
            }
        }

        if (resultList.isEmpty()){
            systemList.setVisibility(View.GONE);
        }else {
            // The tags are passed with false as the second argument. An empty list hides the tag
            // view instead.
            systemList.setLables(resultList,false);
        }

    }

    /**
     * 反向接口，由外部实现
     */
    public interface IFeedBackView{
        /**
         * Called with the typed text and the current record's buyer id once the input dialog
         * finishes.
         */
        void onInputFeedBackFinished(String message,String buyId);
        void onClickPhoneListener(OrdinaryDetailBean.TradeRecordResp tradeRecordResp);
    }

}
