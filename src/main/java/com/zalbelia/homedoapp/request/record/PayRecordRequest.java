package com.zalbelia.homedoapp.request.record;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.DeleteAttentionGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.AddAttentionGoodsCmd;
import com.zalbelia.homedoapp.net.http.member.DeleteAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 搜索记录、联想词点击记录；商品关注
 * ApiService 中没有搜索记录的接口，搜索和联想词点击只记日志
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    private static final String TAG = "PayRecordRequest";

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    /**
     * 记录搜索词
     */
    public void recordSearch(String keyword, boolean isNeicai) {
        LogUtil.debug(TAG, "search: " + keyword + " neicai: " + isNeicai);
    }

    /**
     * 记录联想词的点击
     */
    public void recordRelationWordClick(String wordId, String word, int position, String searchWords) {
        LogUtil.debug(TAG, "relation word: " + wordId + " " + word + " at " + position + " for " + searchWords);
    }

    /**
     * 关注商品；cancel 为 true 时取消关注
     */
    public void send(String goodsId, boolean cancel) {
        RequestParams params = new RequestParams();
        HttpCommand command;
        if (cancel) {
            params.putParams("id", goodsId);
            command = new DeleteAttentionGoodsCmd(mContext, params);
            command.setCallback(new NewBaseCallback<DeleteAttentionGoodsResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (mListener != null) {
                        mListener.onFailed(msg, code);
                    }
                }

                @Override
                public void onSuccess(Response<DeleteAttentionGoodsResult> response) {
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            });
        } else {
            params.putParams("productId", goodsId);
            command = new AddAttentionGoodsCmd(mContext, params);
            command.setCallback(new NewBaseCallback<StringResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (mListener != null) {
                        mListener.onFailed(msg, code);
                    }
                }

                @Override
                public void onSuccess(Response<StringResult> response) {
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            });
        }
        command.execute();
    }
}
