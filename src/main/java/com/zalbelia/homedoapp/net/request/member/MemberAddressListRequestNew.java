/*
 * Fetches the member's address list and delivers it to the listener as a list of
 * SelectAddressItemData. requestAddrList builds an empty parameter set, attaches a callback to a
 * MemberAddressListCmdNew, and executes it. The callback reaches into the body's data for the raw
 * list and maps it with GetAddressBinding.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.databinding.member.GetAddressBinding;
import com.zalbelia.homedoapp.net.http.member.MemberAddressListCmdNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class MemberAddressListRequestNew extends BaseHttpRequest<List<SelectAddressItemData>> {
    private Context context;

    public MemberAddressListRequestNew(Context context){
        this.context = context;
    }

    private RequestParams getParams(){
        RequestParams requestParams = new RequestParams();
        // The parameter object stays empty, so no paging or filter values are sent with this list
        // request.
        return requestParams;
    }


    private HttpCommand newHttpCommand(){
        RequestParams requestParams = getParams();
        // The command is held as a plain HttpCommand because only setCallback and execute are used
        // on it.
        HttpCommand addressCmd = new MemberAddressListCmdNew(context,requestParams);
        addressCmd.setCallback(new NewBaseCallback<UserAddressListResultNew>() {
            @Override
            public void onFailed(String errorInfo,int code) {
                if(null != mListener){
                    mListener.onFailed(errorInfo,code);
                }
            }

            @Override
            public void onSuccess(Response<UserAddressListResultNew> result) {
                if(null != mListener){
                    // body().getData().getList() unwraps two levels to reach the raw address list.
                    // The binding also receives the context, and only its converted result is
                    // passed on.
                    GetAddressBinding getAddressBinding = new GetAddressBinding(context,result.body().getData().getList());
                    mListener.onSuccess(getAddressBinding.getUiData());
                }
            }
        });

        return addressCmd;
    }

    public void requestAddrList(){
        HttpCommand addrCmd = newHttpCommand();
        addrCmd.execute();
    }


}
