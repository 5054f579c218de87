/*
 * Response body for the totals of the selected cart items. It inherits the common fields of
 * NewBaseHttpResult and nests a DataBean holding the selected count, the saved amount and the
 * total amount.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class SelectedTotalAmountResult extends NewBaseHttpResult {

    /**
     * Null until it is set or filled, so callers must check it before reading the totals.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int selectedCount;
        /**
         * Amounts are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004; round them
         * before display or comparison.
         */
        private double selectedSaveAmount;
        private double selectedTotalAmount;

        public int getSelectedCount() {
            return selectedCount;
        }

        public void setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
        }

        public double getSelectedSaveAmount() {
            return selectedSaveAmount;
        }

        public void setSelectedSaveAmount(double selectedSaveAmount) {
            this.selectedSaveAmount = selectedSaveAmount;
        }

        public double getSelectedTotalAmount() {
            return selectedTotalAmount;
        }

        public void setSelectedTotalAmount(double selectedTotalAmount) {
            this.selectedTotalAmount = selectedTotalAmount;
        }
    }
}
