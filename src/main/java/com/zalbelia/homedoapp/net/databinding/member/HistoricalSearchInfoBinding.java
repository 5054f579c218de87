/*
 * Maps the historical search response into HistroyBean rows, where each row is either a past order
 * lookup or a plain keyword search. getUiData walks the data list in order and returns an empty
 * list when the result or its data is null.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.GetHistoricalSearchInfoResult;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoricalSearchInfoBinding implements IUiDataBinding<List<HistroyBean>,GetHistoricalSearchInfoResult> {

    private GetHistoricalSearchInfoResult mResult;
    private Context mContext;

    public HistoricalSearchInfoBinding(GetHistoricalSearchInfoResult item,Context context){
        mResult=item;
        mContext=context;
    }
    @Override
    public List<HistroyBean> getUiData() {
        List<HistroyBean> list=new ArrayList<>();
        if(null!=mResult&&null!=mResult.getData()){
            List<GetHistoricalSearchInfoResult.DataBean> data=mResult.getData();
            for (int i=0;i<data.size();i++) {
                GetHistoricalSearchInfoResult.DataBean item=data.get(i);
                HistroyBean bean = new HistroyBean();
                // The name first holds the order id as text; the else branch below replaces it
                // with the keyword for rows that are not orders.
                bean.setName(item.getOrderId()+"");
                bean.setTime(item.getOrderDate());
                bean.setExpressName(item.getExpressCompany());
                bean.setId(item.getID()+"");
                bean.setIsAssociateItem(false);
                // Order id 12345 gives an order row named "12345"; order id 0 becomes "0" and
                // gives a keyword row named after getKeyWord.
                if(!TextUtils.isEmpty(item.getOrderId()+"")&&!"0".equals(""+item.getOrderId())){
                    bean.setIsOrder(true);
                }else {
                    bean.setIsOrder(false);
                    bean.setName(item.getKeyWord());
                }
                list.add(bean);
            }
        }
        return list;
    }
}
