/*
 * Holds a list of application rows, each a TixianBean with an id, applicant name, amount, numeric
 * status plus its display name, a time and two display flags. Every method reads or writes one
 * field, with no checks, conversion or copying.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class TixianData {

    private List<TixianBean> tixianBeanList;

    public List<TixianBean> getTixianBeanList() {
        // Returns the held list itself, not a copy, so changes made through it are seen by later
        // readers; it is null until setTixianBeanList runs.
        return tixianBeanList;
    }

    public void setTixianBeanList(List<TixianBean> tixianBeanList) {
        this.tixianBeanList = tixianBeanList;
    }

    public static class TixianBean{
        private String applyId;
        private String applyName;
        /**
         * The amount is kept as text and nothing here parses it, so callers must handle null or
         * non-numeric values themselves.
         */
        private String applyMoney;
        /**
         * Read through getApplyStutus, spelled as the field is. An unset status reads 0, which
         * cannot be told apart from a real 0.
         */
        private int applyStutus;
        private String StatusName;
        private String applyTime;
        private boolean showCancel;
        private boolean showView;

        public String getApplyId() {
            return applyId;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public String getApplyName() {
            return applyName;
        }

        public int getApplyStutus() {
            return applyStutus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public boolean isShowCancel() {
            return showCancel;
        }

        public boolean isShowView() {
            return showView;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public void setApplyStutus(int applyStutus) {
            this.applyStutus = applyStutus;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
        }

        public void setShowView(boolean showView) {
            this.showView = showView;
        }

        public void setStatusName(String statusName) {
            // The field starts with a capital S, so no this is needed: the parameter statusName is
            // a different name.
            StatusName = statusName;
        }
    }
}
