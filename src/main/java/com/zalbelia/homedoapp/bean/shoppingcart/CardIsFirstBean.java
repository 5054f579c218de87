/*
 * Wraps a single boolean reached through getData().isResult(); data is null until set, and an
 * unset result reads as false.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CardIsFirstBean extends NewBaseHttpResult {


    private DataB data;

    public DataB getData() {
        return data;
    }

    public void setData(DataB data) {
        this.data = data;
    }

    public static class DataB {
        boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
