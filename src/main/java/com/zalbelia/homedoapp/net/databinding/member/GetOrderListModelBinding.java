package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the order list reply to view items.
 */
public class GetOrderListModelBinding implements
        IUiDataBinding<List<UserOrderData>, GetOrderListResult> {

    private GetOrderListResult mResult;

    public GetOrderListModelBinding(GetOrderListResult result) {
        this.mResult = result;
    }

    private void bindData(List<UserOrderData> lsDatas) {

    }


    private void setWaitSattus(UserOrderData uiOrder,
                               GetOrderListResult.DataBean httpRow) {


    }


    /**
     * Returns a new list on every call, filled by bindData.
     */
    @Override
    public List<UserOrderData> getUiData() {
        List<UserOrderData> lsDatas = new ArrayList<>();
        bindData(lsDatas);
        return lsDatas;
    }

}
