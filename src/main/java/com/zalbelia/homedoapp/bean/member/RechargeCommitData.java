package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class RechargeCommitData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
