/*
 * Turns the ZalbeLia detail response into HeDouDetailBean rows, one per item in order, each with a
 * scene title, a signed amount text, a formatted insert time, an expiry label, the operation type
 * and a give-away flag. A null result, data or items, or an empty items list, gives an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.HeDouDetailBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaDetailResult;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class ZalbeLiaDetailDataBinding implements IUiDataBinding<List<HeDouDetailBean>,ZalbeLiaDetailResult> {

    private ZalbeLiaDetailResult mResult;
    private Context mContext;


    public ZalbeLiaDetailDataBinding(Context mContext, ZalbeLiaDetailResult mResult) {
        this.mResult = mResult;
        this.mContext = mContext;
    }

    @Override
    public List<HeDouDetailBean> getUiData() {
        List<HeDouDetailBean> list = new ArrayList<>();

        if (null != mResult && null != mResult.getData()
                &&null!=mResult.getData().getItems()
                &&mResult.getData().getItems().size()>0) {
            List<ZalbeLiaDetailResult.DataBean.ItemsBean> listData = mResult.getData().getItems();
            for (ZalbeLiaDetailResult.DataBean.ItemsBean item : listData) {
                HeDouDetailBean bean=new HeDouDetailBean();
                bean.setTitle(item.getSceneName());
                // Negative amounts show a minus and the absolute value, others a plus: -30 gives
                // "- 30", 50 gives "+ 50", 0 gives "+ 0".
                int number=item.getAmount();
                //使用的时候添加负数
                if(number <0 ){
                    bean.setTotlal("- "+Math.abs(number));
                }else {
                    bean.setTotlal("+ "+number);
                }
                // The insert time is formatted down to the minute, while the expiry below uses the
                // day-only pattern.
                bean.setTime(DateTools.dealDataComment(item.getInsertTime(),"yyyy-MM-dd HH:mm"));
                String endTime= DateTools.dealDataComment(item.getExpiryTime(),"yyyy-MM-dd");
                StringBuilder end = new StringBuilder();
                // A formatted expiry in yyyy-MM-dd form becomes yyyy.MM.dd followed by " 到期"; an
                // empty result or one without "-" leaves the end time as an empty string.
                if(!TextUtils.isEmpty(endTime)&&endTime.contains("-")){
                    end.append(endTime.replaceAll("-","."))
                            .append(" 到期");
                }else {
                    end.append("");
                }
                bean.setEndTime(end.toString());
                bean.setType(item.getOperationType());
                bean.setConsumeGiveAwayZalbeLiaBean(item.isConsumeGiveAwayZalbeLiaBean());
                list.add(bean);
            }
        }
        return list;
    }
}
