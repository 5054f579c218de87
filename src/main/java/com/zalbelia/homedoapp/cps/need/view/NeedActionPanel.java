/*
 * Shows one need in a given window and rebuilds a column of action buttons from its data each time
 * bindData runs. The buttons depend on the user's role and the need's progress flags. Each button
 * only forwards the matching values to the listener, which does the actual opening or submitting.
 * bindData fills the texts, rebuilds the buttons and then calls findTitleViews, so the listener
 * learns the panel is ready only after all views are current.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.bean.ProjectDetailData;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

import java.util.List;

/**
 * 需求详情：显示需求信息，并按用户身份和需求进度给出可做的操作。
 * 用户身份 userRole："1"为发布方，"2"为服务方
 */
public class NeedActionPanel {

    public interface NeedActionListener {
        void openPersonRequirement(ProjectDetailResult.DataBean.workerDemand detailData, ProjectDetailResult.DataBean.taskDemand taskDemand,
                                   ProjectDetailResult.DataBean.serviceDemand serviceDemand, String qualityAmount, String qualityTime,
                                   ProjectDetailResult.DataBean.projectReceiptResponseBean pbean, boolean showGuarantee, boolean showReceipt);

        void openHirePurchase(List<ProjectDetailResult.DataBean.stageReponseBeans> listData, String status, String p_name, String p_id,
                              String p_address, String p_businesstype, String amount, String p_businesstype_name);

        void openWork(ProjectDetailResult.DataBean.taskDemand taskDemand, String demand);

        void openSignUp(ProjectDetailData data);

        /**
         * 需求信息显示完成
         */
        void findTitleViews();

        void showMoreMenu();

        void openRegistered(String p_name, String p_id, String p_address, String p_businesstype, String create_time, String typeName);

        void openUploadJob();

        void openSelectJob(String pname, String pid, String status);

        void openPaymentPage(ProjectDetailData data);

        void showCancelMenu();

        void openConfirmDelay();

        void openPaymentList(String pid, String pname, String status);

        void confirmClose();

        void openSkillRange();
    }

    private Activity activity;
    private NeedActionListener listener;
    private TextView nameText;
    private TextView pidText;
    private TextView statusText;
    private TextView typeText;
    private TextView addressText;
    private TextView amountText;
    private TextView timeText;
    private TextView operateText;
    private LinearLayout actionLayout;

    /**
     * All views are looked up once here, so the window must already hold the need-detail layout
     * before the panel is built.
     */
    public NeedActionPanel(Activity activity, Window window) {
        this.activity = activity;
        nameText = (TextView) window.findViewById(R.id.need_detail_name);
        pidText = (TextView) window.findViewById(R.id.need_detail_pid);
        statusText = (TextView) window.findViewById(R.id.need_detail_status);
        typeText = (TextView) window.findViewById(R.id.need_detail_type);
        addressText = (TextView) window.findViewById(R.id.need_detail_address);
        amountText = (TextView) window.findViewById(R.id.need_detail_amount);
        timeText = (TextView) window.findViewById(R.id.need_detail_time);
        operateText = (TextView) window.findViewById(R.id.need_detail_operate);
        actionLayout = (LinearLayout) window.findViewById(R.id.need_detail_actions);
    }

    public void setListener(NeedActionListener listener) {
        this.listener = listener;
    }

    public void bindData(final ProjectDetailData data) {
        nameText.setText(data.getName());
        pidText.setText("需求编号：" + text(data.getPid()));
        statusText.setText(data.getOperateInfo());
        typeText.setText("服务类型：" + text(data.getBusinessTypeName()));
        // Zone and address are joined with no separator, and a null part becomes empty: zone "A"
        // with a null address shows "地址：A".
        addressText.setText("地址：" + text(data.getZone()) + text(data.getAddress()));
        // When isQuotation is "0", the amount label says the provider quotes instead of showing
        // the amount; any other value, null included, shows the amount.
        amountText.setText("金额：" + ("0".equals(data.getIsQuotation()) ? "服务方报价" : text(data.getAmount())));
        timeText.setText("开工时间：" + text(data.getStartTime()) + "  工期：" + text(data.getSchedule())
                + "\n报名截止：" + text(data.getApplyDealineTime()));
        operateText.setText(data.getPscopeContent());
        addActions(data);
        if (listener != null) {
            listener.findTitleViews();
        }
    }

    private void addActions(final ProjectDetailData data) {
        // Clearing first makes bindData repeatable: binding new data replaces the buttons instead
        // of adding a second set.
        actionLayout.removeAllViews();
        // Roles are compared as strings, so any value other than "1" or "2", or null, counts as
        // neither role.
        boolean publisher = "1".equals(data.getUserRole());
        boolean provider = "2".equals(data.getUserRole());
        // Both task-related buttons depend on taskDemand being present; the 作业 button reads its
        // demand text from that object when clicked.
        if (data.getTaskDemand() != null) {
            addAction("更多要求", new Runnable() {
                @Override
                public void run() {
                    listener.openPersonRequirement(data.getWorkerDemand(), data.getTaskDemand(), data.getServiceDemand(),
                            data.getQualityAmount(), data.getQualityTime(), data.getmProjectReceiptResponseBean(),
                            data.isNeedGuarantee(), data.isNeedReceipt());
                }
            });
            addAction("作业", new Runnable() {
                @Override
                public void run() {
                    listener.openWork(data.getTaskDemand(), data.getTaskDemand().getTaskDemand());
                }
            });
        }
        // 付款记录 appears only when the stage list is non-null and non-empty, and it passes the
        // user's role as the status argument.
        if (data.getmProjectStageReponseBean() != null && data.getmProjectStageReponseBean().size() > 0) {
            addAction("付款记录", new Runnable() {
                @Override
                public void run() {
                    listener.openHirePurchase(data.getmProjectStageReponseBean(), data.getUserRole(), data.getName(), data.getPid(),
                            data.getAddress(), data.getBusinessType(), data.getAmount(), data.getBusinessTypeName());
                }
            });
        }
        // 付款申请 likewise passes the user's role as the status argument of openPaymentList.
        if (data.isHaveApplyPayment()) {
            addAction("付款申请", new Runnable() {
                @Override
                public void run() {
                    listener.openPaymentList(data.getPid(), data.getName(), data.getUserRole());
                }
            });
        }
        // The publisher branch is checked first, so a publisher never gets the provider or sign-up
        // buttons. 报名服务方 and 关闭需求 are always added for a publisher; the other three are added only
        // when their flags allow.
        if (publisher) {
            addAction("报名服务方", new Runnable() {
                @Override
                public void run() {
                    listener.openRegistered(data.getName(), data.getPid(), data.getAddress(), data.getBusinessType(),
                            data.getCreateTime(), data.getBusinessTypeName());
                }
            });
            // Payment is offered only after a match and only until payment is confirmed.
            if (data.isMatched() && !data.isConfirmPay()) {
                addAction("去付款", new Runnable() {
                    @Override
                    public void run() {
                        listener.openPaymentPage(data);
                    }
                });
            }
            if (data.isHasAuditTask()) {
                addAction("审核作业", new Runnable() {
                    @Override
                    public void run() {
                        listener.openSelectJob(data.getName(), data.getPid(), data.getStatus());
                    }
                });
            }
            if (data.isALLLoseBidServers()) {
                addAction("同意关闭", new Runnable() {
                    @Override
                    public void run() {
                        listener.confirmClose();
                    }
                });
            }
            addAction("关闭需求", new Runnable() {
                @Override
                public void run() {
                    listener.showCancelMenu();
                }
            });
        } else if (provider && data.isMatched()) {
            // Reached only for a provider whose need is matched; 申请延期 is added only while no
            // postponement has been applied for.
            addAction("上传作业", new Runnable() {
                @Override
                public void run() {
                    listener.openUploadJob();
                }
            });
            if (!data.isApplPostpone()) {
                addAction("申请延期", new Runnable() {
                    @Override
                    public void run() {
                        listener.openConfirmDelay();
                    }
                });
            }
        } else if (!data.isApplied()) {
            // Reached by any user who is neither the publisher nor a matched provider, including a
            // provider not yet matched, and who has not applied. After applying, such a user gets
            // only the common buttons.
            addAction("我要报名", new Runnable() {
                @Override
                public void run() {
                    listener.openSignUp(data);
                }
            });
            addAction("技能范围", new Runnable() {
                @Override
                public void run() {
                    listener.openSkillRange();
                }
            });
        }
        // 合同 is added last for every user, so it always ends the column. Example: a matched
        // provider with task demand, no stages, no payment requests and no postponement sees 更多要求,
        // 作业, 上传作业, 申请延期 and 合同.
        addAction("合同", new Runnable() {
            @Override
            public void run() {
                listener.showMoreMenu();
            }
        });
    }

    private void addAction(String text, final Runnable action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lives here, so every action above may call the listener directly;
                // with no listener, a tap does nothing.
                if (listener != null) {
                    action.run();
                }
            }
        });
        // Each button fills the column width and takes its own height, stacking in the order
        // added.
        actionLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private String text(String value) {
        return value == null ? "" : value;
    }
}
