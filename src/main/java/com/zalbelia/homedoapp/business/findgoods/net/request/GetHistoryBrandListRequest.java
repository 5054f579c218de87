/*
 * Looks up the brands that match a keyword through GetHistoryBrandListCmd and delivers them as a
 * List<NewSearchBean>. Unlike most requests in this package, it does not pass on the raw
 * GetHistoryBrandResult. onSuccess runs the result through GetHistoryBrandBinding with the context
 * and hands getUiData() to mListener, so the listener's type differs from the command's result
 * type. Failures are forwarded with their message and code.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetHistoryBrandResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.NewSearchBean;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetHistoryBrandBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetHistoryBrandListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 获取后台搜索品牌列表
 */
public class GetHistoryBrandListRequest extends BaseHttpRequest<List<NewSearchBean>> {

    /**
     * Context used both by the command and by GetHistoryBrandBinding when converting the response.
     */
    private Context mContext;

    public GetHistoryBrandListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String keyWords){
        RequestParams requestParams = new RequestParams();
        // The key comes from the command's HISTORY_KEYWORDS constant, so the name stays in step
        // with the command. The keyword is added with putParams, not putJson.
        requestParams.putParams(GetHistoryBrandListCmd.HISTORY_KEYWORDS,keyWords);

        return requestParams;
    }

    private HttpCommand newCommand(String keyWords){
        HttpCommand command = new GetHistoryBrandListCmd(mContext,getParams(keyWords));
        command.setCallback(new NewBaseCallback<GetHistoryBrandResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null){
                    mListener.onFailed(errorMsg,resultCode);
                }
            }

            @Override
            public void onSuccess(Response<GetHistoryBrandResult> response) {

                if (mListener != null){
                    // The binding conversion runs only when a listener is set; with no listener,
                    // the response is discarded without being converted.
                    mListener.onSuccess(new GetHistoryBrandBinding(response.body(),mContext).getUiData());
                }
            }
        });

        return command;
    }

    /**
     * 获取后台搜索品牌列表
     * @param keyWords 搜索的品牌名称
     */
    public void requestHistoryBrandList(String keyWords){
        // Each call builds and executes its own command.
        newCommand(keyWords).execute();
    }

}
