/*
 * Holds a page of RightHistoryResult.MyInterestItem rows with a total kept as a string. It also
 * holds the member's profile fields: picture file name, account name, grade, end date, VIP status
 * and design count. Every field is a plain string or list, read and set through pass-through
 * accessors, and nothing converts total or DesignCount to numbers.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.retrofit_http_library.http.member.account.RightHistoryResult;

import java.io.Serializable;
import java.util.List;

public class MyRightsInterestsData implements Serializable {


    public List<RightHistoryResult.MyInterestItem> getRows() {
        return rows;
    }

    public void setRows(List<RightHistoryResult.MyInterestItem> rows) {
        this.rows = rows;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private List<RightHistoryResult.MyInterestItem> rows;
    /**
     * total is text, so code that compares it with rows.size() has to parse it first.
     */
    private String total;
    private String FileName;//图片地址*
    private String AccountName;//账户名称*
    private String GradeName;
    private String EndDate;
    /**
     * VipStatus is a free string; no set of allowed values is checked here.
     */
    private String VipStatus;
    private String DesignCount;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getVipStatus() {
        return VipStatus;
    }

    public void setVipStatus(String vipStatus) {
        VipStatus = vipStatus;
    }

    public String getDesignCount() {
        return DesignCount;
    }

    public void setDesignCount(String designCount) {
        DesignCount = designCount;
    }
}
