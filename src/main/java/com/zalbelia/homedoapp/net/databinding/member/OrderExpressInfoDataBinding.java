/*
 * Converts an order's logistics result into a list of OrderExpressInfoData rows, one per entry and
 * in the same order, for display. getUiData walks result.getData() and copies each entry's fields
 * across. It passes each insert time through dealData, which turns a 10-digit seconds or 13-digit
 * milliseconds epoch string into a yyyy-MM-dd date. A null entry list gives an empty list, not
 * null.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.OrderExpressInfoData;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//订单物流信息数据绑定
public class OrderExpressInfoDataBinding implements IUiDataBinding<List<OrderExpressInfoData>,OrderExpressInfoResult>{

    private Context context;
    private OrderExpressInfoResult result;

    public OrderExpressInfoDataBinding(Context context, OrderExpressInfoResult result) {
        this.context = context;
        this.result = result;
    }

    /**
     * The string's length alone picks the unit: "1500000000" (10 digits) is multiplied to
     * 1500000000000 ms, and a 13-digit value is used as milliseconds. Any other length, e.g.
     * "2020-01-01 10:00", is returned unchanged, and null or empty gives "". A 10 or 13 character
     * string that is not numeric makes Long.parseLong throw NumberFormatException.
     */
    private String dealData(String time) {
        String dataTime = "";
        if (TextUtils.isEmpty(time)) {
            return dataTime;
        }
        long millisecond = 0;
        if (time.length() == 10) {
            millisecond = Long.parseLong(time) * 1000;
        } else if (time.length() == 13) {
            millisecond = Long.parseLong(time);
        } else {
            return time;
        }
        // The date is formatted in the device's default time zone and locale, so a timestamp near
        // midnight can show different days on different devices.
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
        dataTime = sdfDay.format(new Date(millisecond));
        return dataTime;

    }

    @Override
    public List<OrderExpressInfoData> getUiData() {
        List<OrderExpressInfoData> datas =  new ArrayList<>();
        List<OrderExpressInfoResult.DataBean> dataResult = result.getData();
        if(dataResult == null){
            return datas;
        }
        if(dataResult.size() > 0){
            for (OrderExpressInfoResult.DataBean dataBean : dataResult){
                OrderExpressInfoData orderExpressInfoData = new OrderExpressInfoData();
                if(!TextUtils.isEmpty(dataBean.getExpressType())){
                    // The type is parsed only when it is non-empty; an empty type leaves the row's
                    // default. A non-numeric value throws NumberFormatException and stops the
                    // whole list.
                    orderExpressInfoData.setType( Integer.parseInt(dataBean.getExpressType()));
                }
                String time = dealData(dataBean.getInsertTime());
                orderExpressInfoData.setTime(time);
                orderExpressInfoData.setStatus(dataBean.getState());
                orderExpressInfoData.setStateDesc(dataBean.getStateDesc());
                orderExpressInfoData.setExpressCompany(dataBean.getExpressCompany());
                orderExpressInfoData.setFileName(dataBean.getImageUrl());
                orderExpressInfoData.setGoodsName(dataBean.getName());
                orderExpressInfoData.setExpressNummber(dataBean.getExpressNumber());
                orderExpressInfoData.setInvoiceId(dataBean.getInvoiceId());
                // The invoice number is filled from the express number, the same source as the
                // express number field above, and the product id from the express company id.
                orderExpressInfoData.setInvoiceNumber(dataBean.getExpressNumber());
                orderExpressInfoData.setProductId(dataBean.getExpressCompanyId());
                orderExpressInfoData.setDataType(dataBean.getDataType());
                datas.add(orderExpressInfoData);
            }
        }
        return datas;
    }
}
