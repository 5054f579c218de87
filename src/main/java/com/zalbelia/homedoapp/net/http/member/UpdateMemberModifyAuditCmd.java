/*
 * Returns the Retrofit Call for UpdateMemberModifyAudit with getBody() as its argument; the
 * command holds no state of its own beyond what BaseHttpCmdJava keeps.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class UpdateMemberModifyAuditCmd extends BaseHttpCmdJava {

    public UpdateMemberModifyAuditCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().UpdateMemberModifyAudit(getBody());
    }
}
