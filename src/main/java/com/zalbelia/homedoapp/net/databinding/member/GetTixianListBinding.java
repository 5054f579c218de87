/*
 * Builds TixianData from a list response. Each row becomes a TixianBean with its id, amount,
 * status, time, account name, status name and two button flags.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetTixianResult;
import com.zalbelia.homedoapp.bean.member.TixianData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetTixianListBinding implements IUiDataBinding<TixianData, GetTixianResult> {
    private Context context;
    private GetTixianResult mResult;

    public GetTixianListBinding(Context context, GetTixianResult mResult) {
        this.context = context;
        this.mResult = mResult;
    }

    @Override
    public TixianData getUiData() {
        TixianData data = new TixianData();
        List<TixianData.TixianBean> tempList = new ArrayList<>();
        // A null result, data or rows, or an empty rows list, leaves the list empty, but it is
        // still set on the result.
        if(mResult!=null){
            if(mResult.getData()!=null){
                if(mResult.getData().getRows()!=null){
                    if(mResult.getData().getRows().size()>0){
                        for(GetTixianResult.DataBean.RowsBean bean:mResult.getData().getRows()){
                            TixianData.TixianBean bean2= new TixianData.TixianBean();
                            // Each flag is set only when the button list contains "view" or
                            // "cancel"; otherwise it keeps the bean's default. A null button list
                            // leaves both unset.
                            if(bean.getButtonList()!=null){
                                if(bean.getButtonList().contains("view")){
                                    bean2.setShowView(true);
                                }
                                if(bean.getButtonList().contains("cancel")){
                                    bean2.setShowCancel(true);
                                }
                            }
                            // The empty-string prefix turns the id and the amount into text.
                            bean2.setApplyId(""+bean.getIds());
                            bean2.setApplyMoney(""+bean.getAmount());
                            bean2.setApplyStutus(bean.getStatus());
                            bean2.setApplyTime(bean.getInsertTime());
                            bean2.setApplyName(bean.getAccountName());
                            bean2.setStatusName(bean.getStatusName());
                            tempList.add(bean2);
                        }
                    }
                }

            }
        }
        // Always set, so callers get a list, possibly empty, rather than null.
        data.setTixianBeanList(tempList);
        return data;
    }
}
