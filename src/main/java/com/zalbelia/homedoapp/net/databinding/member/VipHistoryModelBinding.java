/*
 * Builds the VIP purchase history model from a VipHistoryResult. getUiData turns each
 * design-service row into a MyInterestItem with a readable summary line. It then copies the
 * account, grade, file name, end date, VIP status and design count onto one MyRightsInterestsData.
 * When the payload is null, the caller gets an empty model.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.bean.member.VipHistoryResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师VIP包
 *
 */
public class VipHistoryModelBinding implements IUiDataBinding<MyRightsInterestsData,VipHistoryResult> {

    private Context context;
    /**
     * Source response; getUiData reads it on every call and builds a new model each time.
     */
    private VipHistoryResult result;

    public VipHistoryModelBinding(Context context, VipHistoryResult result){
        this.context = context;
        this.result = result;
    }
    @Override
    public MyRightsInterestsData getUiData() {
        MyRightsInterestsData data=new MyRightsInterestsData();
        if(result.getData()!=null){
            List<RightHistoryResult.MyInterestItem> list= new ArrayList<RightHistoryResult.MyInterestItem>();
            // A null or empty row list leaves the model's rows unset rather than set to an empty
            // list.
            if(result.getData().getDesignServicesList().getRows()!=null&&result.getData().getDesignServicesList().getRows().size()>0){
                for(int i=0;i<result.getData().getDesignServicesList().getRows().size();i++){
                    RightHistoryResult.MyInterestItem rightdata=new RightHistoryResult.MyInterestItem();
                    VipHistoryResult.MyVipInsertItem info= result.getData().getDesignServicesList().getRows().get(i);
                    // The summary joins "付费金额", the amount, ",  有效期至" and the first ten characters
                    // of endDate, so an end date shorter than ten characters makes substring
                    // throw.
                    rightdata.setName("付费金额"+info.getAmount()+",  有效期至"+info.getEndDate().substring(0,10));
                    rightdata.setAmountName(info.getAmount());
                    rightdata.setTitleName(info.getGrade());
                    rightdata.setStatus(info.getStatus());
                    rightdata.setInsertTime(info.getInsertTime());
                    // The row's status name is stored in the item's packageCount field.
                    rightdata.setPackageCount(info.getStatusName());
                    rightdata.setPayType(info.getPayType());
                    rightdata.setOrderId(info.getOrderId());
                    list.add(rightdata);
                }
                data.setRows(list);
            }
            // Null header fields are skipped, so the model keeps its own values for them; the
            // design count below is copied without a check.
            if(result.getData().getAccountName()!=null){
                data.setAccountName(result.getData().getAccountName());
            }
            if(result.getData().getFileName()!=null){
                data.setFileName(result.getData().getFileName());
            }
            if(result.getData().getGradeName()!=null){
                data.setGradeName(result.getData().getGradeName());
            }
            if(result.getData().getEndDate()!=null){
                data.setEndDate(result.getData().getEndDate());
            }
            if(result.getData().getVipStatus()!=null){
                data.setVipStatus(result.getData().getVipStatus());
            }
            data.setDesignCount(result.getData().getDesignCount());
        }
        return data;
    }
}
