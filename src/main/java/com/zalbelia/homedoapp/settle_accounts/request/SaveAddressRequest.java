/*
 * Sends an address to AddAddressCmdNew to create or update it. The choice between the two is made
 * through a static flag on EditOrAddAdressActivityNew, which is set just before the command is
 * built. getParams copies every address field into JSON parameters. The listener hears about
 * success, or gets the server's failure message and code.
 */
package com.zalbelia.homedoapp.settle_accounts.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.member.EditOrAddAdressActivityNew;
import com.zalbelia.homedoapp.net.http.member.AddAddressCmdNew;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.retrofit_http_library.http.address.AddAddressResult;

import retrofit2.Response;

/**
 * 保存收货地址：没有地址id时新增，有地址id时修改
 */
public class SaveAddressRequest {

    public interface SaveAddressListener {
        /**
         * @param result AddAddressResult（服务端未返回新地址id时其data为null）
         */
        void onSaved(Object result);

        void onSaveFailed(String message, int code);
    }

    private Context context;
    private SaveAddressListener listener;

    public SaveAddressRequest(Context context) {
        this.context = context;
    }

    public void setSaveListener(SaveAddressListener listener) {
        this.listener = listener;
    }

    /**
     * Every field is sent on every save, whether empty or not. The address id is sent even when it
     * is empty, and the district id goes under the city key.
     */
    private RequestParams getParams(SelectAddressItemData address) {
        RequestParams params = new RequestParams();
        params.putJson(AddAddressCmdNew.K_USER_NAME, address.getUserName());
        params.putJson(AddAddressCmdNew.K_USER_PHONE, address.getUserPhone());
        params.putJson(AddAddressCmdNew.K_USER_CITY, address.getDistructId());
        params.putJson(AddAddressCmdNew.K_USER_ADDRESS, address.getDetailAdress());
        params.putJson(AddAddressCmdNew.K_USER_COMPANY, address.getUserCompany());
        params.putJson(AddAddressCmdNew.K_USER_FIX_PHONE, address.getFixPhone());
        params.putJson(AddAddressCmdNew.K_USER_TAG_ADDRESS, address.getAddressTag());
        params.putJson(AddAddressCmdNew.K_USER_ADDRESS_ID, address.getAddressId());
        params.putJson(AddAddressCmdNew.K_USER_EMAIL, address.getEmail());
        // The default flag is sent as the text "true" or "false".
        params.putJson(AddAddressCmdNew.K_USER_DEFAULT_ADDRESS, String.valueOf(address.isDefuateAddress()));
        return params;
    }

    /**
     * A null or empty address id means a new address. The flag is static, so it has to be set
     * before the command is built, and saves running at the same time share it.
     */
    public void save(SelectAddressItemData address) {
        // AddAddressCmdNew 按此标记选择新增或修改接口
        EditOrAddAdressActivityNew.IS_ADD_OR_UPDATAE = TextUtils.isEmpty(address.getAddressId()) ? "add" : "update";
        HttpCommand command = new AddAddressCmdNew(context, getParams(address));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onSaveFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (listener != null) {
                    // The listener receives a newly created AddAddressResult; the response body is
                    // not read here.
                    listener.onSaved(new AddAddressResult());
                }
            }
        });
        command.execute();
    }
}
