/*
 * Fetches the user's saved delivery addresses with MemberAddressListCmdNew and hands them to the
 * listener as SelectAddressItemData items built by GetAddressBinding. Set the listener before
 * calling load. A successful reply with no listener set is dropped, and a failure passes on the
 * server's message and code.
 */
package com.zalbelia.homedoapp.settle_accounts.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.net.databinding.member.GetAddressBinding;
import com.zalbelia.homedoapp.net.http.member.MemberAddressListCmdNew;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 获取收货地址列表，转换为可选择的地址项交给监听
 */
public class AddressListRequest {

    public interface AddressListListener {
        void onLoaded(List<SelectAddressItemData> selectAddressItemDatas);

        void onLoadFailed(String message, int code);
    }

    private Context context;
    private AddressListListener listener;

    public AddressListRequest(Context context) {
        this.context = context;
    }

    public void setAddressListListener(AddressListListener listener) {
        this.listener = listener;
    }

    /**
     * @param isDefault 调用方是否只要默认地址（"true"/"false"）；地址列表接口不带筛选参数，
     *                  总是返回全部地址，默认地址由 isDefuateAddress 标出
     */
    public void load(String isDefault) {
        HttpCommand command = new MemberAddressListCmdNew(context, new RequestParams());
        command.setCallback(new NewBaseCallback<UserAddressListResultNew>() {
            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onLoadFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserAddressListResultNew> response) {
                // Nothing is converted when there is no listener.
                if (listener == null) {
                    return;
                }
                // A missing body or missing data leaves list null, and that null is passed to
                // GetAddressBinding unchanged.
                List<UserAddressListResultNew.DataBean.ListBean> list = null;
                UserAddressListResultNew body = response.body();
                if (body != null && body.getData() != null) {
                    list = body.getData().getList();
                }
                listener.onLoaded(toItems(list));
            }
        });
        command.execute();
    }

    /**
     * 地址项为 business.findgoods 的地址数据（settle_accounts 地址数据的子类），列表页可直接显示
     */
    private List<SelectAddressItemData> toItems(List<UserAddressListResultNew.DataBean.ListBean> list) {
        // Copied into a new ArrayList of the base type, so the listener gets its own list object
        // and not the binding's.
        return new ArrayList<SelectAddressItemData>(new GetAddressBinding(context, list).getUiData());
    }
}
