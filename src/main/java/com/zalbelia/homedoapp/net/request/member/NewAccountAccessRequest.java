/*
 * Loads sub-account permission names and caches them globally. request executes a
 * NewAccountAccessCmd created with null parameters, and on success stores the returned string list
 * in NewSubAccountConfig. Neither callback touches mListener, so the outcome is visible only
 * through NewSubAccountConfig.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.NewAccountAccessData;
import com.zalbelia.homedoapp.bean.member.SubAccountPermissionResult;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.net.http.member.NewAccountAccessCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class NewAccountAccessRequest extends BaseHttpRequest<List<NewAccountAccessData>> {
    private Context context;

    public NewAccountAccessRequest(Context context) {
        this.context=context;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand command=new NewAccountAccessCmd(context,null);
        NewBaseCallback<SubAccountPermissionResult> callback=new NewBaseCallback<SubAccountPermissionResult>() {
            @Override
            public void onSuccess(Response<SubAccountPermissionResult> response) {
                SubAccountPermissionResult result=response.body();
                // A null body, or a null or empty list, skips setAccountList, so whatever
                // NewSubAccountConfig already holds is left as it was rather than cleared.
                if (result!=null){
                    List<String> lists=result.getData();
                    if (lists!=null&&lists.size()>0){
                        NewSubAccountConfig.setAccountList(lists);
                    }
                }
            }

            @Override
            public void onFailed(String message,int code) {
            }
        };
        command.setCallback(callback);
        return command;
    }

    public void request(){
        newHttpCommand().execute();
    }
}
