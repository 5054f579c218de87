/*
 * One page of the user's red packages plus summary counts. The items reuse
 * GetPackageItemListData.RedPackageData instead of a type of their own. All counts and the total
 * amount are plain ints, so an unset value reads as 0, never null.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;

import java.util.List;

/**
 * 我的红包的一页：红包列表、合计的金额和个数，以及可使用、已使用、已过期的个数
 */
public class RedPackageListData {
    /**
     * list has no initializer and is null until it is set or parsed, so callers must check it
     * before iterating.
     */
    private List<GetPackageItemListData.RedPackageData> list;
    // 红包总金额
    private int totalAmount;
    // 红包总个数
    private int totalCount;
    /**
     * usableCount, usedCount and expiredCount are stored separately; nothing here checks that they
     * add up to totalCount.
     */
    private int usableCount;
    private int usedCount;
    private int expiredCount;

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

    public int getUsableCount() {
        return usableCount;
    }

    public void setUsableCount(int usableCount) {
        this.usableCount = usableCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }
}
