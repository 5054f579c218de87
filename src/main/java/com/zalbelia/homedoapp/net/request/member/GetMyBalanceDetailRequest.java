/*
 * Requests one page of the member's balance history and delivers it to the inherited listener as
 * MyBalanceDetailData. requestMyBalanceDetail forwards the page index and a screen value to
 * newCommand. getParams turns them into a string map with a fixed page size and passes it, with a
 * relative path, to HttpTransParentUtils.transParentEasyGet. The GetMyBalanceRetailCmd callback
 * converts the body with GetMyBalanceDetailModeBinging.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDetailData;
import com.zalbelia.homedoapp.net.databinding.member.GetMyBalanceDetailModeBinging;
import com.zalbelia.homedoapp.net.http.member.GetMyBalanceRetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 获取余额明细
 */

public class GetMyBalanceDetailRequest extends BaseHttpRequest<MyBalanceDetailData> {
    private Context mContext;
    public GetMyBalanceDetailRequest(Context mContext) {
        this.mContext= mContext;
    }








    /**
     * The screen value goes under "type" and the page under "index". For example,
     * requestMyBalanceDetail(3, 1) sends type "1", pageSize "10" and index "3".
     */
    private RequestParams getParams(int mCurPage,int mScreen) {
        HashMap<String,String> maps=new HashMap<>();

        maps.put("type",""+mScreen);
        // The page size is fixed here, so callers cannot change it; moving between pages is done
        // only through mCurPage.
        maps.put("pageSize","10");//分页大小
        maps.put("index",""+mCurPage);

        String url="member/zjb/getBalaceDetails";
       return HttpTransParentUtils.transParentEasyGet(maps,url);
    }

    private HttpCommand newCommand(int mCurPage,int mScreen) {
        HttpCommand command = new GetMyBalanceRetailCmd(mContext, getParams( mCurPage, mScreen));
        command.setCallback(new NewBaseCallback<GetMyBalanceDetailResult>() {
            @Override
            public void onSuccess(Response<GetMyBalanceDetailResult> response) {
                if (mListener != null) {
                    GetMyBalanceDetailModeBinging binding = new GetMyBalanceDetailModeBinging(response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }



            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return command;
    }
    public void requestMyBalanceDetail(int mCurPage,int mScreen){
        newCommand(mCurPage, mScreen).execute();
    }
}
