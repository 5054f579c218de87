/*
 * Fetches company names matching a keyword. getCompanyName puts the text under "keyword" and
 * executes CompanyNameCmd with a callback. The callback forwards the whole HotKeyWordBean body to
 * mListener or passes failures on unchanged, skipping both when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.net.http.user.login.CompanyNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 根据关键词获取企业名称接口
 */
public class CompanyNameRequest extends BaseHttpRequest<HotKeyWordBean> {
    private Context context;

    public CompanyNameRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String companyName) {
        RequestParams params = new RequestParams();
        // Uses the same "keyword" key as the real-name lookup, but goes through a different
        // command and yields a HotKeyWordBean.
        params.putParams("keyword", companyName);
        return params;
    }

    private HttpCommand newHttpCommand(String companyName) {
        RequestParams params = getParams(companyName);
        HttpCommand httpCommand = new CompanyNameCmd(context, params);
        NewBaseCallback<HotKeyWordBean> baseCallback = new NewBaseCallback<HotKeyWordBean>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<HotKeyWordBean> response) {
                if (null != mListener) {
                    // The listener receives the raw body and must extract the names itself.
                    mListener.onSuccess(response.body());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Each call builds and runs its own command; nothing is returned here.
     */
    public void getCompanyName(String companyName) {
        HttpCommand httpCommand = newHttpCommand(companyName);
        httpCommand.execute();
    }
}
