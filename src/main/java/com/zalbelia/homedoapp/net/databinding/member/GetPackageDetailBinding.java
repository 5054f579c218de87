/*
 * Copies the name, description and validity date of a package-detail response into a new
 * GetPackageDetailData.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetPackageDetailData;
import com.zalbelia.homedoapp.bean.member.GetPackageDetailResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetPackageDetailBinding implements IUiDataBinding<GetPackageDetailData, GetPackageDetailResult> {
    private Context context;
    private GetPackageDetailResult mResult;
    public GetPackageDetailBinding(Context context,GetPackageDetailResult result){
        this.context = context;
        this.mResult = result;
    }

    /**
     * Returns a new object on each call; when the response data is null, its fields stay unset.
     */
    @Override
    public GetPackageDetailData getUiData() {
        GetPackageDetailData packageDetailData = new GetPackageDetailData();
        bindData(packageDetailData);
        return packageDetailData;
    }

    private void bindData(GetPackageDetailData data){
        // Only the data is checked, so the result passed to the constructor must be non-null.
        if(mResult.getData() == null ){
            return;
        }
        data.setPDetailName(mResult.getData().getPackageName());
        data.setPDetailDescribe(mResult.getData().getDescribe());
        data.setPDetailDate(mResult.getData().getValidityDate());
    }
}
