/*
 * Wraps the balance detail response's rows in a new MyBalanceDetailData on each getUiData call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDetailData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetMyBalanceDetailModeBinging implements
        IUiDataBinding<MyBalanceDetailData, GetMyBalanceDetailResult> {
    private GetMyBalanceDetailResult result;

    public GetMyBalanceDetailModeBinging(GetMyBalanceDetailResult result) {
        this.result = result;
    }

    @Override
    public MyBalanceDetailData getUiData() {
        MyBalanceDetailData data = new MyBalanceDetailData();
        // result must be non-null; a null data object returns an item whose rows were never set.
        if (result.getData() != null) {
            data.setRows(result.getData().getRows());
        }

        return data;
    }

}
