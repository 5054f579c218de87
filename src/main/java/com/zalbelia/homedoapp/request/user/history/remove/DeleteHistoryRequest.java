/*
 * Deletes one goods browsing-history entry. Each request builds a new DeleteGoodsBrowseCmd that
 * carries the entry id and the goods data type. Its callback passes either the
 * DeleteGoodsBrowseResult body or the failure message and code to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.request.user.history.remove;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeleteGoodsBrowseResult;
import com.zalbelia.homedoapp.net.http.member.DeleteGoodsBrowseCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 删除一条商品浏览记录
 */
public class DeleteHistoryRequest extends BaseHttpRequest<DeleteGoodsBrowseResult> {

    // 浏览记录的类型：普通商品
    private static final int DATA_TYPE_GOODS = 1;

    private Context mContext;

    public DeleteHistoryRequest(Context context) {
        mContext = context;
    }

    /**
     * goodsId is stored as given; a null id becomes a null entry rather than being rejected.
     */
    private RequestParams getParams(String goodsId) {
        RequestParams params = new RequestParams();
        params.putParams("id", goodsId);
        // dataType is put as the int 1, not as a string, so getJson would emit it as a JSON
        // number.
        params.putParams("dataType", DATA_TYPE_GOODS);
        return params;
    }

    private HttpCommand newHttpCommand(String goodsId) {
        HttpCommand command = new DeleteGoodsBrowseCmd(mContext, getParams(goodsId));
        command.setCallback(new NewBaseCallback<DeleteGoodsBrowseResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DeleteGoodsBrowseResult> response) {
                // If the body is a NewBaseHttpResult with respCode 0003, NewBaseCallback still
                // routes it here, so the listener must check the result itself.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String goodsId) {
        newHttpCommand(goodsId).execute();
    }
}
