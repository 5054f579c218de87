/*
 * Looks up words associated with a typed keyword and delivers them as a list of HistroyBean. The
 * keyword and a fixed limit go into a map, which HttpTransParentUtils.transParentEasyPost pairs
 * with the order/Logistic/AssociativeWordSearch path. GetAssociativeWordSearchCmd sends the
 * result, and AssociativeWordSearchBinding converts the AssociativeWordSearchResult into the list.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AssociativeWordSearchResult;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.net.databinding.member.AssociativeWordSearchBinding;
import com.zalbelia.homedoapp.net.http.member.GetAssociativeWordSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 关键字搜索
 */

public class AssociativeWordSearchRequest extends BaseHttpRequest<List<HistroyBean>> {
    private Context mContext;
    public AssociativeWordSearchRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String keyWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyWord);
        // The limit is the string "5" because the map holds only String values; callers cannot
        // change it.
        params.put("limit", "5");
        return HttpTransParentUtils.transParentEasyPost(params,"order/Logistic/AssociativeWordSearch");
    }

    private HttpCommand newCommand(String keyWord) {
        HttpCommand command = new GetAssociativeWordSearchCmd(mContext, getParams(keyWord));
        command.setCallback(new NewBaseCallback<AssociativeWordSearchResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AssociativeWordSearchResult> response) {
                if (mListener != null) {
                    // Like AgainBuyBinding, this binding takes the body first and the context
                    // second.
                    mListener.onSuccess(new AssociativeWordSearchBinding(response.body(),mContext).getUiData());
                }
            }
        });
        return command;
    }

    /**
     * keyWord is sent unchanged; an empty or null term still sends a request.
     */
    public void requestAssociativeWordSearchList(String keyWord) {
        newCommand(keyWord).execute();
    }
}
