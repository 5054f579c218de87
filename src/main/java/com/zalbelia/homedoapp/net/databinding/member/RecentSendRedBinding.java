/*
 * Builds one SendPackageData from the result of a recent red packet query. getUiData creates an
 * empty object and bindData fills it from the result's data: name, remaining count, style,
 * validity date, id, counselor flag, share message and share link. When the result carries no
 * data, the object comes back with nothing set.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.bean.member.RecentSendRedResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class RecentSendRedBinding implements IUiDataBinding<GetSendPackageData.SendPackageData, RecentSendRedResult> {
    private RecentSendRedResult mResult;//返回数据信息
    private Context mContext; //上下文

    public RecentSendRedBinding(Context context, RecentSendRedResult result) {
        this.mContext = context;
        this.mResult = result;
    }

    //绑定UI数据
    private void bindData(GetSendPackageData.SendPackageData data) {

        // Only the data part is checked here; mResult itself must be non-null.
        if(mResult.getData() == null){
            return;
        }

        // 红包名字
        data.setRpName(mResult.getData().getPackageName());
        //个数
        data.setRpCount(mResult.getData().getResidue());
        //样式
        data.setRpStyle(mResult.getData().getType());
        //时间
        data.setRpTime(mResult.getData().getValidityDate());
        //ID
        data.setRpTypeId(mResult.getData().getPackageId());

        //分享出去的内容数据
        data.setIsCounselor(mResult.getData().isCounselor());
        data.setMessage(mResult.getData().getMessage());

        //设置分享链接
        data.setUrl(mResult.getData().getPackageShareUrl());
    }

    @Override
    public GetSendPackageData.SendPackageData getUiData() {
        GetSendPackageData.SendPackageData sendRedData = new GetSendPackageData.SendPackageData();
        //把数据进行包装
        bindData(sendRedData);
        return sendRedData;
    }
}
