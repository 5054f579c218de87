/*
 * Submits company details taken from an AddCompanyInfo. request() copies the bean's fields into
 * JSON params, wraps them in a PerfectInformationCmd with a callback, and executes the command.
 * The callback forwards the error text and code, or the StringResult body, to the inherited
 * mListener, and drops them when no listener is set.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddCompanyInfo;
import com.zalbelia.homedoapp.business.findsomeone.net.http.PerfectInformationCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PerfectInformationRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public PerfectInformationRequest(Context context) {
        this.context = context;
    }

    /**
     * addPostBean must not be null, since its getters are called with no check; each field is put
     * as returned, so null or empty values are not filtered out as they are in the home list
     * request.
     */
    private RequestParams getParams(AddCompanyInfo addPostBean) {
        RequestParams params=new RequestParams();
        params.putJson("companyAddress",addPostBean.getCompanyAddress());
        params.putJson("companyIntroduction",addPostBean.getCompanyIntroduction());
        params.putJson("companyNature",addPostBean.getCompanyNature());
        params.putJson("companyNumber",addPostBean.getCompanyNumber());
        params.putJson("companyNumber",addPostBean.getCompanyNumber());
        params.putJson("registerAddress",addPostBean.getRegisterAddress());
        return  params;
    }

    private HttpCommand newHttpCommand(AddCompanyInfo addPostBean){
        HttpCommand httpCommand= new PerfectInformationCmd(context,getParams(addPostBean));
        NewBaseCallback<StringResult> callback=new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }
    /**
     * Params are read from the bean during this call, so later edits to the bean do not affect a
     * request already executed.
     */
    public void request(AddCompanyInfo addPostBean){
        newHttpCommand(addPostBean).execute();
    }
}
