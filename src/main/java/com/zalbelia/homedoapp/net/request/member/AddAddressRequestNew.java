/*
 * Sends a delivery address taken from a SelectAddressItemData holder. requestAddAddr copies the
 * holder's fields into putJson parameters and executes an AddAddressCmdNew. The AddressResult body
 * is forwarded to the listener, even though the class is typed to Object.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.http.member.AddAddressCmdNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 新添加地址
 */

public class AddAddressRequestNew extends BaseHttpRequest<Object> {
    private Context context;
    public AddAddressRequestNew(Context context) {
        this.context = context;
    }

    /**
     * Each server key maps to one holder getter, and every line calls into holder, so holder must
     * not be null. The getter names keep their own spelling, so renaming one means changing the
     * call here too.
     */
    private RequestParams getParams(SelectAddressItemData holder){
        RequestParams params = new RequestParams();
        params.putJson("recipient", holder.getUserName());
        params.putJson("mobile", holder.getUserPhone());
        params.putJson("districtId", holder.getDistructId());
        params.putJson("address", holder.getDetailAdress());
        params.putJson("company", holder.getUserCompany());
        params.putJson("telephone", holder.getFixPhone());
        params.putJson("addressTag", holder.getAddressTag());
        // defId is filled from getAddressId, so the holder's address id is sent under a different
        // key name.
        params.putJson("defId", holder.getAddressId());
        params.putJson("email", holder.getEmail());
        // Only isDefault goes through String.valueOf before it is sent; for a boolean flag this
        // gives "true" or "false".
        params.putJson("isDefault",String.valueOf(holder.isDefuateAddress()));
        return params;
    }

    private HttpCommand newHttpCommand(SelectAddressItemData holder) {
        HttpCommand command = new AddAddressCmdNew(context, getParams(holder));
        command.setCallback(new NewBaseCallback<AddressResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AddressResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestAddAddr(SelectAddressItemData holder) {
        newHttpCommand(holder).execute();
    }
}
