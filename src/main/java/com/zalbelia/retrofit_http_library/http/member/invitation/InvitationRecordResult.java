/*
 * Holds the reply to an invitation-record request: the top-level object carries ip and date
 * strings plus one Data object, and Data holds summary counts together with a list of
 * InvitationBody rows, one per invited account. Every accessor reads or writes its field directly
 * with no checks, so a value never set stays at the Java default, which is null for strings, lists
 * and Data and 0 for the counts.
 */
package com.zalbelia.retrofit_http_library.http.member.invitation;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * @Description: 获取邀请记录的网络返回信息实体
 */
public class InvitationRecordResult extends BaseHttpResult {

    private String ip;
    private String date;
    /**
     * Null until setData is called, and the counts and the list are reached only through this
     * object, so check it before reading further.
     */
    private Data data;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int InvitationNumber;//邀请用户数量
        /**
         * Kept as text rather than a number, unlike the counts beside it, so parse it before doing
         * arithmetic with it.
         */
        private String RewardCoins;//奖励邀币
        private int CheckingNumber;//审核中账户数量
        private int CheckedNumber;//审核通过账户数量
        /**
         * getInvitationList hands back this same list object, not a copy, so changes made through
         * it show up in this Data; it is null, not empty, when never set.
         */
        private List<InvitationBody> InvitationList;

        public String getRewardCoins() {
            return RewardCoins;
        }

        public void setRewardCoins(String rewardCoins) {
            RewardCoins = rewardCoins;
        }

        public int getCheckingNumber() {
            return CheckingNumber;
        }

        public void setCheckingNumber(int checkingNumber) {
            CheckingNumber = checkingNumber;
        }

        public int getCheckedNumber() {
            return CheckedNumber;
        }

        public void setCheckedNumber(int checkedNumber) {
            CheckedNumber = checkedNumber;
        }

        public int getInvitationNumber() {
            return InvitationNumber;
        }

        public void setInvitationNumber(int invitationNumber) {
            InvitationNumber = invitationNumber;
        }

        public List<InvitationBody> getInvitationList() {
            return InvitationList;
        }

        public void setInvitationList(List<InvitationBody> invitationList) {
            InvitationList = invitationList;
        }
    }

    public static class InvitationBody {

        private String InsertTime;//添加时间
        private String Name;//手机号
        private String CheckStatus;//审核状态  已通过|审核中

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCheckStatus() {
            return CheckStatus;
        }

        public void setCheckStatus(String checkStatus) {
            CheckStatus = checkStatus;
        }
    }
}
