/*
 * Fetches one page of save-result records and hands them to the listener as UI-ready items.
 * getParams turns the page index into a string map with a fixed page size of 20 and lets
 * HttpTransParentUtils build the request for the member/currentCounter/getResultList path.
 * newHttpCommand attaches a callback that, on success, runs the SaveCounterListResult body through
 * AccSaveResultModelBinding and passes its getUiData list on.
 */
package com.zalbelia.homedoapp.net.request.user;

import android.content.Context;

import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.bean.user.SaveCounterListResult;
import com.zalbelia.homedoapp.net.databinding.user.AccSaveResultModelBinding;
import com.zalbelia.homedoapp.net.http.user.GetSaveResultListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class AccSaveResultRequest extends BaseHttpRequest<List<AccountSaveResultItemData>> {

    private Context context;

    public AccSaveResultRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int index) {
        Map<String, String> params = new HashMap();
        // The index is sent as text, so 3 becomes "3". This code does not shift or check it.
        params.put("index", "" + index);
        // Page size is fixed here, and callers cannot change it.
        params.put("pageSize", "20");
        return HttpTransParentUtils.transParentEasyGet(params, "member/currentCounter/getResultList");
    }

    private HttpCommand newHttpCommand(int index) {
        HttpCommand cmd = new GetSaveResultListCmd(context, getParams(index));
        cmd.setCallback(new NewBaseCallback<SaveCounterListResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Failures are passed through unchanged, with the error text and the state code.
                IRequestListener<List<AccountSaveResultItemData>> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<SaveCounterListResult> response) {
                IRequestListener<List<AccountSaveResultItemData>> listener = mListener;
                if (listener != null) {
                    // The conversion into UI items runs only when a listener is present, so no
                    // binding is built for a result nobody receives.
                    AccSaveResultModelBinding binding = new AccSaveResultModelBinding(context,response.body());
                    listener.onSuccess(binding.getUiData());
                }
            }
        });
        return cmd;
    }

    public void requestSaveResult(int index) {
        // A new command is built for each page requested.
        HttpCommand cmd = newHttpCommand(index);
        cmd.execute();
    }
}
