package com.zalbelia.homedoapp.zjb.tixian.bean;

import com.zalbelia.homedoapp.bean.member.TixianData;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录的一页
 */
public class TixianListBean implements Serializable {
    private List<TixianData.TixianBean> list;

    public List<TixianData.TixianBean> getList() {
        return list;
    }
}
