/*
 * Holds the request body for submitting an installment plan: a project id and a list of stage
 * entries, which DownPaymentActivity fills and serializes to JSON with Gson.
 */
package com.zalbelia.homedoapp.cps.down_payment;

import com.zalbelia.homedoapp.cps.down_payment.bean.AtageCommitBean;

import java.util.List;

/**
 * 分期还款提交实体
 *
 */
public class AtageCommitData {
    private String pid;
    private List<AtageCommitBean> stageInfos;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<AtageCommitBean> getStageInfos() {
        return stageInfos;
    }

    public void setStageInfos(List<AtageCommitBean> stageInfos) {
        this.stageInfos = stageInfos;
    }
}
