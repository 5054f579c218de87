package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;

import java.util.List;

/**
 * 我的红包的一页：红包列表和合计的金额、个数
 */
public class RedPackageListData {
    private List<GetPackageItemListData.RedPackageData> list;
    // 红包总金额
    private int totalAmount;
    // 红包总个数
    private int totalCount;

    public List<GetPackageItemListData.RedPackageData> getList() {
        return list;
    }

    public void setList(List<GetPackageItemListData.RedPackageData> list) {
        this.list = list;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
